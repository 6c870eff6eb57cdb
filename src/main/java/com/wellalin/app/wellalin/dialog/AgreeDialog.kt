/*
 * Shows a centred consent popup whose prompt holds two tappable links, one opening the user
 * agreement and one the privacy policy through PrivacyDialog. Tapping agree runs the caller's
 * listener and then dismisses the popup; declining only dismisses it. onCreate looks up tvInfo,
 * tvAgree and tvNotAgree by id, so the layout must provide all three.
 */
package com.wellalin.app.wellalin.dialog

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.flyco.roundview.RoundTextView
import com.wellalin.app.R
import com.wellalin.app.wellalin.privacy.PrivacyDialog
import com.lxj.xpopup.core.CenterPopupView
import com.wp.commonlib.utils.FocusViewManager

class AgreeDialog(context: Context, var onSureClickListener: View.OnClickListener) :
    CenterPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_show_privacy
    }

    override fun onCreate() {
        super.onCreate()

        val str = "是否同意《用户协议》《隐私政策》"
        val builder = SpannableStringBuilder()
        builder.append(str)
        // The offsets index the 16-character prompt: 4 to 10 covers 《用户协议》 with both brackets, and
        // 10 to 16 covers 《隐私政策》 up to the end. Editing the prompt means recomputing both ranges
        // and their matching colour spans.
        builder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                PrivacyDialog.toUserAgreement(context, null)
            }

            // Turns off the underline that the default link drawing adds; the colour comes from
            // the separate ForegroundColorSpan.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }
        }, 4, 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        //设置文字的前景色
        builder.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorPrimary)),
            4,
            10,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        builder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                PrivacyDialog.toPrivacyAgreement(context, null)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }
        }, 10, 16, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        //设置文字的前景色
        builder.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorPrimary)),
            10,
            16,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        findViewById<TextView>(R.id.tvInfo).text = builder
        // Without LinkMovementMethod the ClickableSpans are drawn but never receive taps.
        findViewById<TextView>(R.id.tvInfo).movementMethod = LinkMovementMethod.getInstance()
        findViewById<RoundTextView>(R.id.tvAgree).setOnClickListener {
            // The caller's action runs first, then the popup closes.
            onSureClickListener.onClick(it)
            dismiss()
        }
        findViewById<TextView>(R.id.tvNotAgree).setOnClickListener {
            dismiss()
        }
        FocusViewManager.setFocus(
            findViewById<RoundTextView>(R.id.tvAgree),
            findViewById<TextView>(R.id.tvNotAgree),
        )
    }
}
