/*
 * Checks the server's version code against the installed one. When the server's is newer, it opens
 * the download URL with ACTION_VIEW, after first asking for the install-unknown-apps permission if
 * needed. The activity and URL wait in fields between checkUpdate and onActivityResult, and the
 * host must forward its results. A request-code 1001 result before any such check throws, because
 * activity is still uninitialised.
 */
package com.wellalin.app.wellalin.utils

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.widget.Toast
import com.wp.commonlib.resp.VersionResp

object UpdateManager {

    private const val REQUEST_INSTALL = 1001
    private lateinit var activity: Activity
    private lateinit var url: String

    fun getInstance() = this

    fun checkUpdate(activity: Activity, resp: VersionResp?) {
        val versionCode = activity.packageManager.getPackageInfo(activity.packageName, 0).longVersionCode
        // For example, installed code 3 with server code 3 gives the up-to-date toast, and only a
        // server code of 4 or more goes on.
        if (resp == null || resp.version_code <= versionCode) {
            Toast.makeText(activity, if (resp == null) "检查更新失败" else "已是最新版本", Toast.LENGTH_SHORT).show()
            return
        }
        this.activity = activity
        url = resp.url
        val uri = Uri.parse("package:" + activity.packageName)
        if (activity.packageManager.canRequestPackageInstalls()) download()
        else activity.startActivityForResult(Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, uri), REQUEST_INSTALL)
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_INSTALL && activity.packageManager.canRequestPackageInstalls()) download()
    }

    private fun download() = activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
}
