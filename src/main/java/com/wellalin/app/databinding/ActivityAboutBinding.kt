/*
 * Builds the About screen's view binding by looking up each view by id under root, once, when the
 * object is created. Every lookup is typed TextView, so an id that is missing or names a view of
 * another type fails while the binding is being built.
 */
package com.wellalin.app.databinding

import android.view.View
import android.widget.TextView
import com.wellalin.app.R

// Hand-written: what view binding would make of activity_about.xml.
class ActivityAboutBinding(private val root: View) {
    val tvVersion = find(R.id.tv_version)
    val tvVersion2 = find(R.id.tv_version2)
    val textView = find(R.id.textView)
    val tvRecord = find(R.id.tv_record)
    val tvMain = find(R.id.tv_main)
    val tvPrivacy = find(R.id.tv_privacy)
    val tvAgreement = find(R.id.tv_agreement)
    val tvLog = find(R.id.tv_log)
    val rlCheck = find(R.id.rl_check)
    val rlHelp = find(R.id.rl_help)
    val rlService = find(R.id.rl_service)
    val rlShare = find(R.id.rl_share)
    val rlPerson = find(R.id.rl_person)

    private fun find(id: Int): TextView = root.findViewById(id)

    companion object {
        // @JvmStatic puts bind on this class itself, which MvpActivity needs because it finds bind
        // by reflection and invokes it with a null receiver.
        @JvmStatic
        fun bind(view: View) = ActivityAboutBinding(view)
    }
}
