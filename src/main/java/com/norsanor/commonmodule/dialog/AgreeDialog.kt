/*
 * Shows a consent dialog whose body text links two agreement titles to an in-app web page, then
 * either reports consent or ends the app. The caller sets mOnAgreeListener before showing it.
 * onCreateView builds a SpannableString from content, adds clickable and color spans at positions
 * found with indexOf, and wires up the two buttons. Agree calls the listener and then dismisses
 * the dialog; disagree dismisses it and ends the process.
 */
package com.norsanor.commonmodule.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import com.norsanor.commonmodule.R
import com.lanrotro.basicmodule.router.RouterHelper
import com.lanrotro.basicmodule.utils.ChannelHelper
import com.lanrotro.basicmodule.utils.VersionUtils

import kotlin.system.exitProcess

class AgreeDialog : DialogFragment() {

    interface OnAgreeListener {
        fun agree()
    }

    /**
     * Callback set by the host; when it is null, agreeing only dismisses the dialog.
     */
    var mOnAgreeListener: OnAgreeListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate because the style must be in place before the fragment creates its
        // Dialog.
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The span ranges below are found by indexOf on this text, so the bracketed titles and the
        // phrases after them must stay in it word for word; a missing phrase gives -1 and setSpan
        // throws.
        val content =
            "欢迎使用${VersionUtils.getAppName()}APP，您的信任对我们至关重要，我们深知您对个人信息和隐私保护的重视，您可以通过阅读《用户协议》和《隐私政策》了解详细信息，未成年人应在监护人陪同下阅读。以下是进入应用需要用到的权限："

        // Clears the window background so only the inflated layout's own background is drawn.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val contentView = inflater.inflate(R.layout.dialog_agree, container, false)
        val agreeView = contentView.findViewById<TextView>(R.id.tv_agree)
        val disagreeView = contentView.findViewById<TextView>(R.id.tv_disagree)
        val contentTextView = contentView.findViewById<TextView>(R.id.tv_content)

        SpannableString(content).let {
            // Runs from the user-agreement title up to, but not including, the text that starts
            // the second title; a tap opens the H5Activity route with the user-agreement address.
            it.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    if (TextUtils.equals("huawei", ChannelHelper.getChannel()) || TextUtils.equals("samsung", ChannelHelper.getChannel())) {
                        RouterHelper.build("/basic_module/H5Activity")
                            .withString("url", "http://location.example/?s=V1.Agreement.User")
                            .navigation()
                    } else {
                        RouterHelper.build("/basic_module/H5Activity")
                            .withString("url", "http://location.example/?s=V1.Agreement.User")
                            .navigation()
                    }
                }

                // Not calling super leaves out the default link color and underline, so the color
                // comes only from the spans added below.
                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = false
                }
            }, content.indexOf("《用户协议》"), content.indexOf("和《隐私政策》"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            // Same pattern for the privacy-policy title, ending just before the phrase that
            // follows it.
            it.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    if (TextUtils.equals("huawei", ChannelHelper.getChannel()) || TextUtils.equals("samsung", ChannelHelper.getChannel())) {
                        RouterHelper.build("/basic_module/H5Activity")
                            .withString("url", "http://location.example/?s=V1.Agreement.Privacy")
                            .navigation()
                    } else {
                        RouterHelper.build("/basic_module/H5Activity")
                            .withString("url", "http://location.example/?s=V1.Agreement.Privacy")
                            .navigation()
                    }
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = false
                }
            }, content.indexOf("《隐私政策》"), content.indexOf("了解详细信息"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            // Gray for the whole text is added before the two teal spans; the later spans are
            // drawn over it, so only the titles show teal.
            it.setSpan(
                ForegroundColorSpan(resources.getColor(R.color.gray_6e6e6e)),
                0,
                content.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            it.setSpan(
                ForegroundColorSpan(resources.getColor(R.color.color_51CBD3)),
                content.indexOf("《用户协议》"),
                content.indexOf("和《隐私政策》"),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            it.setSpan(
                ForegroundColorSpan(resources.getColor(R.color.color_51CBD3)),
                content.indexOf("《隐私政策》"),
                content.indexOf("了解详细信息"),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            contentTextView.text = it
            // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpans.
            contentTextView.movementMethod = LinkMovementMethod.getInstance()
        }
        disagreeView.setOnClickListener {
            dismiss()
            // Refusing consent ends the whole process with status 0 right after dismissing, so no
            // later code runs.
            exitProcess(0)
        }
        agreeView.setOnClickListener {
            // The listener runs before dismiss, while the dialog is still attached.
            mOnAgreeListener?.agree()
            dismiss()
        }
        return contentView
    }
}
