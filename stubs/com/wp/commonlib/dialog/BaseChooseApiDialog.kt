// Stand-ins for the API line chooser.
package com.wp.commonlib.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.ScrollView
import com.wp.commonlib.http.api.Url
import com.wp.commonlib.resp.ChooseApiEntity

class LineCheckNetworkDialog {

    fun interface OnChooseNetListener {
        fun onChoose(entity: ChooseApiEntity)
    }
}

abstract class BaseChooseApiDialog(
    context: Context,
    private val listener: LineCheckNetworkDialog.OnChooseNetListener
) : Dialog(context) {

    abstract fun getApiList(): List<ChooseApiEntity>

    abstract fun getFirstEntity(): ChooseApiEntity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val group = RadioGroup(context)
        for (entity in getApiList()) {
            val button = RadioButton(context)
            button.text = entity.label + "\n" + entity.host
            button.setOnClickListener {
                Url.api = Url(entity.host)
                listener.onChoose(entity)
                dismiss()
            }
            group.addView(button)
            button.isChecked = entity.host == getFirstEntity().host
        }
        setContentView(ScrollView(context).apply { addView(group) })
    }
}
