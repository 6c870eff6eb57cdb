/*
 * Chains two dialogs before the About screen. The line chooser is shown only from the agreement
 * dialog's callback, and About starts and the splash finishes only from the chooser's callback.
 */
package com.wellalin.app.wellalin

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.wellalin.app.wellalin.about.AboutActivity
import com.wellalin.app.wellalin.dialog.AgreeDialog
import com.wellalin.app.wellalin.dialog.ChooseApiDialog

class SplashActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AgreeDialog(this) {
            ChooseApiDialog(this) {
                startActivity(Intent(this, AboutActivity::class.java))
                finish()
            }.show()
        }.show()
    }
}
