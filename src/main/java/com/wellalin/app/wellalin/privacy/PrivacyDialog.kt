/*
 * Opens the user agreement or the privacy policy in WebViewActivity, always passing through
 * ApiService.checkApi first. The URL is a lambda, so Url.api is read only when checkApi calls
 * back.
 */
package com.wellalin.app.wellalin.privacy

import android.content.Context
import com.wellalin.app.wellalin.web.WebViewActivity
import com.wp.commonlib.http.ApiService
import com.wp.commonlib.http.api.Url

// The second argument is not used here.
object PrivacyDialog {

    fun toUserAgreement(context: Context, extra: Any?) = open(context, "用户协议") { Url.api.RULE }

    fun toPrivacyAgreement(context: Context, extra: Any?) = open(context, "隐私政策") { Url.api.PRIVACY }

    private fun open(context: Context, title: String, url: () -> String) =
        ApiService.checkApi(object : ApiService.OnLoadApiResp() {
            override fun onResp() = WebViewActivity.startSelf(context, url(), title)
        })
}
