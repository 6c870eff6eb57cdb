/*
 * Shows a page in a full-screen WebView, with the activity title and URL taken from the extras
 * that startSelf puts in.
 */
package com.wellalin.app.wellalin.web

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView

class WebViewActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = intent.getStringExtra("title")
        // A missing url extra leaves the WebView blank rather than failing.
        setContentView(WebView(this).apply { intent.getStringExtra("url")?.let(::loadUrl) })
    }

    companion object {
        fun startSelf(context: Context, url: String?, title: String?) =
            context.startActivity(Intent(context, WebViewActivity::class.java).putExtra("url", url).putExtra("title", title))
    }
}
