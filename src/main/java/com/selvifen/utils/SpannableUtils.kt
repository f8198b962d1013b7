package com.selvifen.utils

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.TypefaceSpan
import android.view.View
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

import com.selvifen.antispamlib.callmonitor.utils.SpannableUtilsSdk
import com.selvifen.common.AppFonts

/**
 * Span helpers for the app's text views. The styles shared with the anti-spam module are the
 * ones of SpannableUtilsSdk, which does the work; the rest are here. Texts may carry "^^" markup
 * with $B1$, $B2$ placeholders, as there.
 */
class SpannableUtils {
    private val mSdk = SpannableUtilsSdk()

    @JvmOverloads
    fun setBoldTextSpanStyle(
        context: Context?,
        textView: TextView?,
        msg: String,
        msgSpan: String,
        @ColorRes msgSpanColor: Int,
        spanTextSize: Int? = null
    ) = mSdk.setBoldTextSpanStyle(context, textView, msg, msgSpan, msgSpanColor, spanTextSize)

    fun setOoredoHeavyTextSpanStyle(
        context: Context,
        textView: TextView?,
        msg: String,
        msgSpan: String,
        @ColorRes msgSpanColor: Int
    ) = mSdk.setOoredoHeavyTextSpanStyle(context, textView, msg, msgSpan, msgSpanColor)

    @JvmOverloads
    fun setOoredoHeavyBoldTextSpanStyle(
        context: Context?,
        textView: TextView?,
        msg: String,
        msgSpan: String,
        @ColorRes msgSpanColor: Int,
        spanTextSize: Int? = null
    ) = mSdk.setOoredoHeavyBoldTextSpanStyle(context, textView, msg, msgSpan, msgSpanColor, spanTextSize)

    fun setClickableBoldSpanText(
        context: Context?,
        textView: TextView?,
        msg: String,
        msgSpan: String,
        applyClickToSpanPosition: Int,
        @ColorRes clickableSpanColor: Int,
        onClickListener: View.OnClickListener?
    ) = mSdk.setClickableBoldSpanText(context, textView, msg, msgSpan, applyClickToSpanPosition,
        clickableSpanColor, onClickListener)

    /**
     * msgSpanColor is a colour int.
     */
    fun setClickableString(
        context: Context, wholeValue: String, textView: TextView,
        clickableValue: Array<String>,
        clickableSpans: Array<ClickableSpan>, msgSpanColor: Int
    ) = mSdk.setClickableString(context, wholeValue, textView, clickableValue, clickableSpans, msgSpanColor)

    /**
     * As setClickableString, with the colour given as a colour string ("#1F5A9E"). A string that
     * does not parse leaves the text uncoloured.
     */
    fun setClickableString1(
        context: Context, wholeValue: String, textView: TextView,
        clickableValue: Array<String>,
        clickableSpans: Array<ClickableSpan>, msgSpanColor: String
    ) {
        val color = try {
            Color.parseColor(msgSpanColor)
        } catch (e: IllegalArgumentException) {
            TraceUtils.logException(e)
            textView.currentTextColor
        }
        // A value missing from wholeValue would make setSpan throw, so such pairs are left out.
        val present = clickableValue.indices.filter { it < clickableSpans.size && clickableValue[it].isNotEmpty() &&
            wholeValue.contains(clickableValue[it]) }
        mSdk.setClickableString(context, wholeValue, textView,
            present.map { clickableValue[it] }.toTypedArray(),
            present.map { clickableSpans[it] }.toTypedArray(), color)
    }

    /**
     * msgSpanColor is a colour int.
     */
    fun setBoldString(
        context: Context, wholeValue: String, textView: TextView,
        boldValues: Array<String>, msgSpanColor: Int
    ) = mSdk.setBoldString(context, wholeValue, textView, boldValues, msgSpanColor)

    @JvmOverloads
    fun setBulletBoldTextSpanStyle(
        context: Context?,
        textView: TextView?,
        msg: String,
        msgSpan: String,
        @ColorRes msgSpanColor: Int,
        spanTextSize: Int? = null
    ): Spannable? = mSdk.setBulletBoldTextSpanStyle(context, textView, msg, msgSpan, msgSpanColor, spanTextSize)

    fun setOoredoHeavyTextMultipleSpanStyle(
        context: Context,
        textView: TextView?,
        msg: String,
        colors: Array<Int>
    ) = mSdk.setOoredoHeavyTextMultipleSpanStyle(context, textView, msg, colors)

    fun setOoredoHeavyGradientTextSpanStyle(
        context: Context,
        textView: TextView?,
        msg: String,
        msgSpan: String,
        @ColorRes gradientStartColor: Int,
        @ColorRes gradientEndColor: Int
    ) = mSdk.setOoredoHeavyGradientTextSpanStyle(context, textView, msg, msgSpan, gradientStartColor,
        gradientEndColor)

    /**
     * Like setOoredoHeavyTextMultipleSpanStyle, with the bold font: each "^^" piece of msg
     * replaces its $Bn$ placeholder in the first piece and is set bold in the colour resource
     * colors[(n - 1) % colors.size]. Without "^^", msg is shown as HTML.
     */
    fun setBoldTextMultipleSpanStyle(
        context: Context,
        textView: TextView?,
        msg: String,
        colors: Array<Int>
    ) {
        try {
            if (textView == null) return
            val text = msg.ifEmpty { textView.text.toString() }
            if (text.isEmpty()) return
            if (!text.contains("^^")) {
                textView.text = Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY)
                return
            }
            val strings = text.split("\\^\\^".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            var formattedMsg = strings[0]
            for (i in 1 until strings.size) {
                formattedMsg = formattedMsg.replace("\$B$i$", strings[i])
            }
            val spannable = SpannableString(formattedMsg)
            val typeface = AppFonts.getInstance(context).getTypeface(2)
            for (i in 1 until strings.size) {
                val start = formattedMsg.indexOf(strings[i])
                // A piece that is not in the text is left unstyled.
                if (start < 0) continue
                val end = start + strings[i].length
                if (typeface != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    spannable.setSpan(TypefaceSpan(typeface), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                } else if (typeface != null) {
                    spannable.setSpan(SpannableUtilsSdk.CustomTypefaceSpan(typeface), start, end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                if (colors.isNotEmpty()) {
                    spannable.setSpan(
                        ForegroundColorSpan(ContextCompat.getColor(context, colors[(i - 1) % colors.size])),
                        start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
            textView.text = spannable
        } catch (e: Exception) {
            TraceUtils.logException(e)
        }
    }
}
