/*
 * Presenter for the About screen. It gives the view the installed version name and asks ApiService
 * for the newest version and the share list, handing each answer on from a callback. It casts its
 * view to Activity when it is constructed, so the AboutView passed in must be an Activity.
 */
package com.wellalin.app.wellalin.about

import android.app.Activity
import android.view.View
import com.wellalin.app.wellalin.utils.UpdateManager
import com.wp.commonlib.http.ApiService
import com.wp.commonlib.resp.ShareResp
import com.wp.commonlib.resp.VersionResp

interface AboutView {

    fun setVersion(version: String)

    fun checkUpdate(view: View)

    fun share(view: View)

    fun toWebView(view: View)

    fun setShare(resp: List<ShareResp>)
}

class AboutPresenter(private val view: AboutView) {

    private val activity = view as Activity

    fun start() {
        view.setVersion(activity.packageManager.getPackageInfo(activity.packageName, 0).versionName)
    }

    fun checkUpdate() = ApiService.getNewVersion(object : ApiService.OnFinishListener<VersionResp>() {
        // A null answer is passed on as well, and UpdateManager then shows its check-failed toast.
        override fun onResp(t: VersionResp?) = UpdateManager.checkUpdate(activity, t)
    })

    fun getShare() = ApiService.getShareList(object : ApiService.OnFinishListener<List<ShareResp>>() {
        override fun onResp(t: List<ShareResp>?) {
            // A null list is dropped without telling the view.
            if (t != null) view.setShare(t)
        }
    })
}
