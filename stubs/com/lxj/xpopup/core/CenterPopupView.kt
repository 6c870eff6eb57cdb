// Stand-in for XPopup's CenterPopupView: a popup centred over the activity.
package com.lxj.xpopup.core

import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout

abstract class CenterPopupView(context: Context) : FrameLayout(context) {

    abstract fun getImplLayoutId(): Int

    open fun onCreate() {}

    fun show() {
        addView(inflate(context, getImplLayoutId(), null), LayoutParams(-2, -2, Gravity.CENTER))
        (context as Activity).findViewById<ViewGroup>(android.R.id.content).addView(this)
        onCreate()
    }

    /**
     * Removes the popup at once here, whereas XPopup's dismiss plays an animation first.
     */
    fun dismiss() = (parent as ViewGroup).removeView(this)
}
