/*
 * Sends text through the system chooser, titled 分享, as a plain-text ACTION_SEND intent.
 */
package com.wellalin.app.wellalin.utils

import android.content.Context
import android.content.Intent

object ShareUtil {

    fun shareTxt(context: Context, text: String) {
        val intent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
        context.startActivity(Intent.createChooser(intent, "分享"))
    }
}
