// Stand-in for EnvLogActivity: shows the app's environment.
package com.wp.commonlib.log

import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.widget.TextView
import com.wp.commonlib.http.api.Url

class EnvLogActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val version = packageManager.getPackageInfo(packageName, 0).versionName
        setContentView(TextView(this).apply {
            text = "版本：$version\n设备：${Build.MODEL}\nAndroid：${Build.VERSION.RELEASE}\n线路：${Url.api.host}"
        })
    }
}
