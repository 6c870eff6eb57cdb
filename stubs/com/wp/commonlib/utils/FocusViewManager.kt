// Stand-in for FocusViewManager: focusable views, marked by the system's focus highlight.
package com.wp.commonlib.utils

import android.view.View

object FocusViewManager {

    fun setFocus(vararg views: View) = views.forEach { it.isFocusable = true }

    fun setFocusWithLineBg(vararg views: View) = setFocus(*views)
}
