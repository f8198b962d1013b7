/*
 * Styles parts of TextView text with Android spans: bold style flags and typefaces from AppFonts,
 * colours, absolute and relative sizes, underlines, click handlers, a vertical gradient, hashtag
 * highlighting and a collapse/expand toggle. Many methods take a full message and a piece of it,
 * find the piece literally or else through a regular-expression search, attach spans over that
 * range and set the result on the TextView. A message containing "^^" is a template plus pieces:
 * the text before the first "^^" holds placeholders $B1$, $B2$ and so on, which are replaced by
 * the pieces that follow, and then every piece is styled. Several methods first call
 * setBoldTextSpanStyle once per piece, and each of those calls replaces the TextView's text, so
 * only the final write stays visible. makeTextViewResizable and the gradient method wait for a
 * global layout pass because they need measured lines or a laid-out paint.
 */
package com.selvifen.antispamlib.callmonitor.utils

import android.annotation.TargetApi
import android.content.Context
import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.Typeface
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.CharacterStyle
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.MetricAffectingSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.text.style.TypefaceSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

import com.selvifen.antispamlib.R
import com.selvifen.antispamlib.callmonitor.common.AppFonts

import java.util.regex.Pattern

/**
 * Declares no fields, so a call never depends on earlier calls on the same instance. The only
 * state shared between calls lives on the TextView: its text, its tag and its layout listeners.
 */
class SpannableUtilsSdk {

    /**
     * Bolds msgSpan inside msg with the style flags of AppFonts typeface 2, colours it with the
     * msgSpanColor resource, optionally sizes it to spanTextSize dp, and sets the result on
     * textView. An empty msg falls back to the view's current text, and an empty msgSpan renders
     * msg as HTML. With "^^" the pieces are styled instead of msgSpan. A null textView, or a piece
     * that cannot be found, ends the call without a final setText.
     */
    fun setBoldTextSpanStyle(
        context: Context?,
        textView: TextView?,
        msg: String,
        msgSpan: String,
        @ColorRes msgSpanColor: Int,
        spanTextSize: Int? = null
    ) {
        // Shadows the parameter so that the empty-text fallback below can reassign it.
        var msg = msg
        if (textView == null) return
        try {
            val spannable: Spannable
            // Falls back to the text already on the view, so a caller can style text that was set
            // earlier, for example from a layout, by passing an empty msg.
            if (msg.isEmpty()) msg = textView.text.toString()
            if (msg.contains("^^")) { // Has Nested Bold
                // dropLastWhile removes trailing empty pieces. Example: "A $B1$^^x^^" splits into
                // ["A $B1$", "x", ""] and becomes ["A $B1$", "x"].
                val strings = msg.split("\\^\\^".toRegex()).dropLastWhile { it.isEmpty() }
                    .toTypedArray()
                var formattedMsg = strings[0]
                for (i in 1 until strings.size) {
                    // "\$B$i$" is $B, then the number, then $. Example: the template "Call $B1$
                    // from $B2$" with pieces "home" and "work" becomes "Call home from $B2$" after
                    // i = 1, and "Call home from work" after i = 2.
                    formattedMsg =
                        formattedMsg.replace("\$B$i$", strings[i])
                    // Each inner call sets the view's text with only piece i styled, and at i = 1
                    // the higher placeholders are still unfilled. The setText at the end of this
                    // method replaces these intermediate texts.
                    setBoldTextSpanStyle(context, textView, formattedMsg, strings[i], msgSpanColor)
                }
                spannable = SpannableString(formattedMsg)
                for (i in 1 until strings.size) {
                    try {
                        // Takes the first literal occurrence. In the example above, "home" gives
                        // start 5 and end 9.
                        var start = formattedMsg.indexOf(strings[i])
                        if (start < 0) {
                            // Fallback when the piece is not found literally: the piece text is
                            // compiled as a regular expression, and the loop keeps the start of
                            // the last match. An invalid pattern throws, and the catch below logs
                            // it for this piece only.
                            val pattern = Pattern.compile(strings[i])
                            val matcher = pattern.matcher(formattedMsg)
                            while (matcher.find()) start =
                                matcher.start()
                            // No match ends the whole method, not just this piece, so the view
                            // keeps whatever the last inner call set.
                            if (start < 0) return
                        }
                        // The end is start plus the piece's own length, however start was found.
                        val end = start + strings[i].length
                        // StyleSpan takes only the style flags of this typeface, such as bold, not
                        // the font itself. When AppFonts returns null, the piece gets neither bold
                        // nor colour.
                        val typeFacePro = AppFonts.getInstance(context).getTypeface(2)
                        if (typeFacePro != null) {
                            val span = StyleSpan(typeFacePro.style)
                            spannable.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                            // A null context throws at context!! here. The per-piece catch logs
                            // it, and the remaining pieces are still tried.
                            spannable.setSpan(
                                ForegroundColorSpan(
                                    ContextCompat.getColor(
                                        context!!,
                                        msgSpanColor
                                    )
                                ), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                    } catch (e: Exception) {
                        TraceUtils.logException(e)
                    }
                }
            } else {
                // An empty msg here means both the argument and the view's text were empty, so
                // there is nothing to show.
                if (msg.isEmpty()) {
                    return
                }
                // With no piece to highlight, msg is parsed as HTML markup. Android N and later
                // use FROM_HTML_MODE_LEGACY, and older versions use the one-argument fromHtml.
                if (msgSpan.isEmpty()) {
                    if (SDK_INT >= Build.VERSION_CODES.N) {
                        textView.text = Html.fromHtml(msg, Html.FROM_HTML_MODE_LEGACY)
                    } else {
                        textView.text = Html.fromHtml(msg)
                    }
                    return
                }
                spannable = SpannableString(msg)
                try {
                    // Same lookup as for the pieces: a literal search first, then the last regex
                    // match. If neither finds the piece, the method returns without touching the
                    // view.
                    var start = msg.indexOf(msgSpan)
                    if (start < 0) {
                        val pattern = Pattern.compile(msgSpan)
                        val matcher = pattern.matcher(msg)
                        while (matcher.find()) start =
                            matcher.start()
                        if (start < 0) return
                    }
                    val end = start + msgSpan.length
                    val typeFacePro = AppFonts.getInstance(context).getTypeface(2)
                    // Stays null when AppFonts has no typeface, and is still passed to setSpan
                    // below.
                    var span: StyleSpan? = null
                    if (typeFacePro != null) {
                        span = StyleSpan(typeFacePro.style)
                    }
                    spannable.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    spannable.setSpan(
                        ForegroundColorSpan(
                            ContextCompat.getColor(
                                context!!,
                                msgSpanColor
                            )
                        ), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    // AbsoluteSizeSpan with dip set to true reads spanTextSize as
                    // density-independent pixels. For example, 18 becomes 36 px at density 2.0.
                    // Without a size, a null span is passed instead.
                    spannable.setSpan(
                        if (spanTextSize != null) AbsoluteSizeSpan(
                            spanTextSize,
                            true
                        ) else null, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                } catch (e: Exception) {
                    TraceUtils.logException(e)
                }
            }
            // Both branches reach this line. In the "^^" case, this write overwrites the
            // intermediate texts set by the inner calls.
            textView.setText(spannable)
        } catch (e: Exception) {
            // Exceptions outside the per-piece try blocks are logged, and the view is left with
            // whatever text it had at that moment.
            TraceUtils.logException(e)
        }
    }

    /**
     * Works like setBoldTextSpanStyle, but attaches AppFonts typeface 7 itself as a span rather
     * than only its style flags. It needs a context that Utils.isInValidContext accepts. For a
     * "^^" message, setOoredoHeavyTextMultipleSpanStyle does the final styling, and msgSpan is not
     * used.
     */
    fun setOoredoHeavyTextSpanStyle(
        context: Context,
        textView: TextView?,
        msg: String,
        msgSpan: String,
        @ColorRes msgSpanColor: Int
    ) {
        var msg = msg
        try {
            // The guard runs before the empty checks, so an invalid context leaves the view
            // untouched even when msg is empty.
            if (textView == null || Utils.isInValidContext(context)) return
            if (msg.isEmpty()) msg = textView.text.toString()
            // Both the argument and the view's text are empty, so nothing is shown.
            if (msg.isEmpty()) return
            if (msg.contains("^^")) { // Has Nested Bold
                val strings = msg.split("\\^\\^".toRegex()).dropLastWhile { it.isEmpty() }
                    .toTypedArray()
                // The template is the text before the first "^^". Each loop step fills one more
                // placeholder before the inner call.
                var formattedMsg = strings[0]
                for (i in 1 until strings.size) {
                    formattedMsg =
                        formattedMsg.replace("\$B$i$", strings[i])
                    // Each recursive call replaces the whole text with only its own piece styled.
                    setOoredoHeavyTextSpanStyle(
                        context,
                        textView,
                        formattedMsg,
                        strings[i],
                        msgSpanColor
                    )
                }
                // The final text gets every piece in the heavy typeface and msgSpanColor.
                setOoredoHeavyTextMultipleSpanStyle(context, textView, msg, arrayOf(msgSpanColor))
                // Returns here so that the single-piece code below never runs on the raw "^^"
                // message.
                return
            }
            if (msgSpan.isEmpty()) {
                if (SDK_INT >= Build.VERSION_CODES.N) {
                    textView.text = Html.fromHtml(msg, Html.FROM_HTML_MODE_LEGACY)
                } else {
                    textView.text = Html.fromHtml(msg)
                }
                return
            }
            // Non-"^^" path: only msgSpan is styled.
            val spannable = SpannableString(msg)
            try {
                // A literal search first. Otherwise msgSpan is compiled as a regex and the start
                // of the last match is used. No match returns with the view's text unchanged.
                var start = msg.indexOf(msgSpan)
                if (start < 0) {
                    val pattern = Pattern.compile(msgSpan)
                    val matcher = pattern.matcher(msg)
                    while (matcher.find()) start =
                        matcher.start()
                    if (start < 0) return
                }
                val end = start + msgSpan.length
                // When AppFonts returns null, the piece keeps the view's own font but still gets
                // the colour below.
                val typeFacePro = AppFonts.getInstance(context).getTypeface(7)
                if (typeFacePro != null) {
                    // The TypefaceSpan(Typeface) constructor exists only from API 28 (P). Older
                    // versions use CustomTypefaceSpan, which sets the same typeface on the paint
                    // for both drawing and measuring.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        spannable.setSpan(
                            typeFacePro.getTypefaceSpan(), start, end,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    } else {
                        spannable.setSpan(
                            CustomTypefaceSpan(typeFacePro), start, end,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                }
                // ContextCompat.getColor turns the @ColorRes id into an ARGB int, because
                // ForegroundColorSpan takes a colour value, not a resource id.
                spannable.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(context, msgSpanColor)),
                    start,
                    end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            } catch (e: Exception) {
                TraceUtils.logException(e)
            }
            // Also runs after the lookup above threw. In that case msg appears with whatever spans
            // were attached before the failure.
            textView.setText(spannable)
        } catch (e: Exception) {
            TraceUtils.logException(e)
        }
    }


    /**
     * Same flow as setBoldTextSpanStyle, except that the bold comes from the style flags of
     * AppFonts typeface 7. The "^^" path fills every placeholder first and makes no intermediate
     * calls, so the view's text is set only once.
     */
    fun setOoredoHeavyBoldTextSpanStyle(
        context: Context?,
        textView: TextView?,
        msg: String,
        msgSpan: String,
        @ColorRes msgSpanColor: Int,
        spanTextSize: Int? = null
    ) {
        var msg = msg
        if (textView == null) return

        try {
            val spannable: Spannable
            if (msg.isEmpty()) msg = textView.text.toString()
            if (msg.contains("^^")) { // Has Nested Bold
                val strings = msg.split("\\^\\^".toRegex()).dropLastWhile { it.isEmpty() }
                    .toTypedArray()
                var formattedMsg = strings[0]
                // Every placeholder is filled before any span is placed, so the piece positions
                // below are measured on the final text.
                for (i in 1 until strings.size) {
                    formattedMsg =
                        formattedMsg.replace("\$B$i$", strings[i])

                }
                spannable = SpannableString(formattedMsg)
                for (i in 1 until strings.size) {
                    try {
                        // Takes the first literal occurrence. A piece whose text also appears
                        // earlier, for example inside another piece, is styled at that earlier
                        // place.
                        var start = formattedMsg.indexOf(strings[i])
                        if (start < 0) {
                            val pattern = Pattern.compile(strings[i])
                            val matcher = pattern.matcher(formattedMsg)
                            while (matcher.find()) start =
                                matcher.start()
                            // Ends the method before setText, so nothing from this call reaches
                            // the view.
                            if (start < 0) return
                        }
                        val end = start + strings[i].length
                        // Looked up for each piece. A null typeface leaves that piece without bold
                        // and without colour.
                        val typeFacePro = AppFonts.getInstance(context).getTypeface(7)
                        if (typeFacePro != null) {
                            val span = StyleSpan(typeFacePro.style)
                            spannable.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                            spannable.setSpan(
                                ForegroundColorSpan(
                                    ContextCompat.getColor(
                                        context!!,
                                        msgSpanColor
                                    )
                                ), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                    } catch (e: Exception) {
                        TraceUtils.logException(e)
                    }
                }
            } else {
                if (msg.isEmpty()) {
                    return
                }
                // Same HTML fallback as setBoldTextSpanStyle when no piece is named.
                if (msgSpan.isEmpty()) {
                    if (SDK_INT >= Build.VERSION_CODES.N) {
                        textView.text = Html.fromHtml(msg, Html.FROM_HTML_MODE_LEGACY)
                    } else {
                        textView.text = Html.fromHtml(msg)
                    }
                    return
                }
                spannable = SpannableString(msg)
                try {
                    var start = msg.indexOf(msgSpan)
                    if (start < 0) {
                        val pattern = Pattern.compile(msgSpan)
                        val matcher = pattern.matcher(msg)
                        while (matcher.find()) start =
                            matcher.start()
                        if (start < 0) return
                    }
                    val end = start + msgSpan.length
                    val typeFacePro = AppFonts.getInstance(context).getTypeface(7)
                    var span: StyleSpan? = null
                    if (typeFacePro != null) {
                        span = StyleSpan(typeFacePro.style)
                    }
                    spannable.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    spannable.setSpan(
                        ForegroundColorSpan(
                            ContextCompat.getColor(
                                context!!,
                                msgSpanColor
                            )
                        ), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    // Optional size in dp, as in setBoldTextSpanStyle. A null spanTextSize passes
                    // a null span.
                    spannable.setSpan(
                        if (spanTextSize != null) AbsoluteSizeSpan(
                            spanTextSize,
                            true
                        ) else null, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                } catch (e: Exception) {
                    TraceUtils.logException(e)
                }
            }
            // The single write of the result, for both branches.
            textView.setText(spannable)
        } catch (e: Exception) {
            TraceUtils.logException(e)
        }
    }


    /**
     * Makes one piece of msg tappable, bold and coloured with clickableSpanColor, and forwards
     * taps to onClickListener. Without "^^", that piece is msgSpan. With "^^", it is the piece at
     * applyClickToSpanPosition, counted from 1 like $B1$, $B2$, and every other piece is bolded in
     * black_sdk. The clickable piece is drawn without an underline.
     */
    fun setClickableBoldSpanText(
        context: Context?,
        textView: TextView?,
        msg: String,
        msgSpan: String,
        applyClickToSpanPosition: Int,
        @ColorRes clickableSpanColor: Int,
        onClickListener: View.OnClickListener?
    ) {
        try {
            var spanText = msgSpan
            // The "^^" pieces other than the clickable one, bold in black_sdk in the final text.
            val boldPieces = ArrayList<String>()
            var msg = msg
            if (textView == null || Utils.isInValidContext(context)) return
            // LinkMovementMethod sends touch events to ClickableSpan. Without it the span is
            // drawn, but onClick is never called.
            textView.movementMethod = LinkMovementMethod.getInstance()
            if (msg.isEmpty()) msg = textView.text.toString()
            if (msg.contains("^^")) { // Has Nested Bold
                val strings = msg.split("\\^\\^".toRegex()).dropLastWhile { it.isEmpty() }
                    .toTypedArray()
                // msg itself becomes the filled template, so the checks and lookups below work on
                // the final text.
                msg = strings[0]
                for (i in 1 until strings.size) {
                    msg = msg.replace("\$B$i$", strings[i])
                    // An intermediate call that sets the view's text with this piece bold, in the
                    // colour it will finally have. The final setText below overwrites it.
                    setBoldTextSpanStyle(
                        context, textView, msg, strings[i],
                        if (applyClickToSpanPosition == i) clickableSpanColor else R.color.black_sdk
                    )
                    // Example: pieces "Terms" and "Privacy" with applyClickToSpanPosition 2 give
                    // spanText "Privacy" and boldPieces ["Terms"]. A position outside 1 until
                    // strings.size leaves spanText as msgSpan.
                    if (i == applyClickToSpanPosition) spanText = strings[i]
                    else boldPieces.add(strings[i])
                }
                // When no position matched and msgSpan is empty, the view keeps the last
                // intermediate text.
                if (spanText.isEmpty()) return
            }
            if (msg.isEmpty()) return
            // With no piece to click, msg is shown as plain text, without HTML parsing.
            if (spanText.isEmpty()) {
                textView.text = msg
                return
            }
            val spannableString = SpannableString(msg)
            try {
                var start = msg.indexOf(spanText)
                // Logs the literal index. A value of -1 means the regex fallback below is taken.
                TraceUtils.logE("start", start.toString())
                if (start < 0) {
                    val pattern = Pattern.compile(spanText)
                    val matcher = pattern.matcher(msg)
                    while (matcher.find()) start =
                        matcher.start()
                    // When neither search finds the piece, msg is still shown, with no spans,
                    // instead of leaving the old text.
                    if (start < 0) {
                        textView.setText(spannableString)
                        return
                    }
                }
                val end = start + spanText.length
                val typeFacePro = AppFonts.getInstance(context).getTypeface(2)
                // typeFacePro!! throws when AppFonts returns null. The catch below logs it, and
                // msg is then shown without spans.
                val span = StyleSpan(typeFacePro!!.style)
                spannableString.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                // Each other piece is found by its first occurrence and skipped when it is absent.
                for (piece in boldPieces) {
                    val pieceStart = msg.indexOf(piece)
                    if (pieceStart < 0) continue
                    val pieceEnd = pieceStart + piece.length
                    spannableString.setSpan(
                        StyleSpan(typeFacePro.style), pieceStart, pieceEnd,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    spannableString.setSpan(
                        ForegroundColorSpan(ContextCompat.getColor(context!!, R.color.black_sdk)),
                        pieceStart, pieceEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                // An anonymous span, so the tap can be forwarded to a nullable listener. With a
                // null listener the text is still tappable but nothing happens.
                val status = object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        onClickListener?.onClick(widget)
                    }

                    // super applies the link colour and underline, and both are then overridden:
                    // the underline is turned off, and the paint colour is set to 0, the fully
                    // transparent ARGB value.
                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.isUnderlineText = false
                        ds.color = 0
                    }
                }
                spannableString.setSpan(status, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannableString.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            context!!,
                            clickableSpanColor
                        )
                    ),
                    start,
                    end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            } catch (e: Exception) {
                TraceUtils.logException(e)
            }
            // Also runs after a logged failure in the inner try, showing msg with the spans
            // attached so far.
            textView.setText(spannableString)
        } catch (e: Exception) {
            TraceUtils.logException(e)
        }
    }


    /**
     * Same as setClickableBoldSpanText, except that the clickable piece keeps the paint colour
     * ClickableSpan gives it in updateDrawState and also gets an UnderlineSpan after its colour
     * span.
     */
    fun setUnderlineTextWithClickableSpan(
        context: Context?,
        textView: TextView?,
        msg: String,
        msgSpan: String,
        applyClickToSpanPosition: Int,
        @ColorRes clickableSpanColor: Int,
        onClickListener: View.OnClickListener?
    ) {
        try {
            var spanText = msgSpan
            // The "^^" pieces other than the clickable one, bold in black_sdk in the final text.
            val boldPieces = ArrayList<String>()
            var msg = msg
            if (textView == null || Utils.isInValidContext(context)) return
            // Needed so that the ClickableSpan below receives taps.
            textView.movementMethod = LinkMovementMethod.getInstance()
            if (msg.isEmpty()) msg = textView.text.toString()
            if (msg.contains("^^")) { // Has Nested Bold
                val strings = msg.split("\\^\\^".toRegex()).dropLastWhile { it.isEmpty() }
                    .toTypedArray()
                msg = strings[0]
                for (i in 1 until strings.size) {
                    msg = msg.replace("\$B$i$", strings[i])
                    // An intermediate text with this piece bold. The final setText below replaces
                    // it.
                    setBoldTextSpanStyle(
                        context, textView, msg, strings[i],
                        if (applyClickToSpanPosition == i) clickableSpanColor else R.color.black_sdk
                    )
                    // Same piece selection as setClickableBoldSpanText: position i becomes the
                    // clickable text, and the other pieces go to boldPieces.
                    if (i == applyClickToSpanPosition) spanText = strings[i]
                    else boldPieces.add(strings[i])
                }
                if (spanText.isEmpty()) return
            }
            if (msg.isEmpty()) return
            if (spanText.isEmpty()) {
                textView.text = msg
                return
            }
            val spannableString = SpannableString(msg)
            try {
                var start = msg.indexOf(spanText)
                TraceUtils.logE("start", start.toString())
                if (start < 0) {
                    val pattern = Pattern.compile(spanText)
                    val matcher = pattern.matcher(msg)
                    while (matcher.find()) start =
                        matcher.start()
                    // When neither search finds the piece, msg is still shown, with no spans.
                    if (start < 0) {
                        textView.setText(spannableString)
                        return
                    }
                }
                val end = start + spanText.length
                val typeFacePro = AppFonts.getInstance(context).getTypeface(2)
                // !! throws when there is no typeface. The inner catch logs it, and msg is shown
                // without spans.
                val span = StyleSpan(typeFacePro!!.style)
                spannableString.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                for (piece in boldPieces) {
                    val pieceStart = msg.indexOf(piece)
                    if (pieceStart < 0) continue
                    val pieceEnd = pieceStart + piece.length
                    spannableString.setSpan(
                        StyleSpan(typeFacePro.style), pieceStart, pieceEnd,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    spannableString.setSpan(
                        ForegroundColorSpan(ContextCompat.getColor(context!!, R.color.black_sdk)),
                        pieceStart, pieceEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                val status: ClickableSpan = object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        onClickListener?.onClick(widget)
                    }

                    // Only the underline is turned off here, and the link colour from super is
                    // kept. An UnderlineSpan is added separately below.
                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.isUnderlineText = false
                    }
                }
                spannableString.setSpan(status, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannableString.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            context!!,
                            clickableSpanColor
                        )
                    ),
                    start,
                    end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spannableString.setSpan(UnderlineSpan(), start, end, 0)
            } catch (e: Exception) {
                TraceUtils.logException(e)
            }
            textView.setText(spannableString)
        } catch (e: Exception) {
            TraceUtils.logException(e)
        }
    }


    /**
     * Makes msgSpan tappable, bold through the style flags of AppFonts typeface 7, underlined and
     * coloured scam_red_sdk. It has no "^^" handling and no fallback to the view's text: an empty
     * msg returns at once. With an invalid context, msg is still shown, unstyled.
     */
    fun setUnderlineBoldTextWithClickableSpan(
        context: Context?,
        textView: TextView?,
        msg: String,
        msgSpan: String,
        onClickListener: View.OnClickListener?
    ) {

        try {
            var spanText = msgSpan
            var msg = msg
            // Built before the guards so that the invalid-context and not-found paths can show msg
            // as plain text.
            val ss = SpannableString(msg)
            if (textView == null || msg.isEmpty()) return
            textView.movementMethod = LinkMovementMethod.getInstance()
            if (Utils.isInValidContext(context)) {
                textView.setText(ss)
                return
            }
            var start = msg.indexOf(spanText)
            // Fetched before the lookup. Its null check happens only at the !! below, and that
            // exception reaches the outer catch, leaving the view's text unchanged.
            val typeFacePro = AppFonts.getInstance(context).getTypeface(7)
            if (start < 0) {
                val pattern = Pattern.compile(spanText)
                val matcher = pattern.matcher(msg)
                while (matcher.find()) start =
                    matcher.start()
                if (start < 0) {
                    textView.setText(ss)
                    return
                }
            }
            val end = start + spanText.length
            val span = StyleSpan(typeFacePro!!.style)
            ss.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            // updateDrawState is not overridden here, so ClickableSpan's default link colour and
            // underline also apply.
            val status = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    onClickListener?.onClick(widget)
                }
            }
            ss.setSpan(status, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            ss.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context!!, R.color.scam_red_sdk)),
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            ss.setSpan(UnderlineSpan(), start, end, 0)
            textView.setText(ss)
        } catch (e: Exception) {
            TraceUtils.logException(e)
        }
    }


    /**
     * Shows a value with an optional prefix and suffix. The whole text is bold through typeface 7
     * style flags, the number is coloured black_sdk, and the prefix and suffix are shrunk with
     * RelativeSizeSpan. An empty text or an invalid context returns without changing the view.
     */
    fun setCustomProgressTextSpan(
        context: Context?,
        textView: TextView?,
        text: String,
        prefix: String?,
        suffix: String?
    ) {
        var prefix = prefix
        var suffix = suffix
        var text = text
        if (textView != null && !Utils.isInValidContext(context)) {
            if (text.isEmpty()) {
                return
            }
            if (prefix == null) prefix = ""
            if (suffix == null) suffix = ""
            // The unit is split off only when no suffix is given and the prefix is not "rp" in any
            // case. Letters become the suffix, and digits and dots stay as the number.
            if (suffix.isEmpty() && !prefix.equals("rp", ignoreCase = true)) {
                try {
                    // Example: text "12.5GB" with null prefix and suffix gives suffix "GB" and
                    // text "12.5". Characters that are neither letters, digits nor dots, such as
                    // "%" or spaces, are dropped from both.
                    suffix = text.replace("[^a-zA-Z]+".toRegex(), "")
                    text = text.replace("[^\\d.]".toRegex(), "")
                } catch (e: Exception) {
                    TraceUtils.logException(e)
                }
            }
            // This initial value is replaced inside the try. It only remains if building fullText
            // throws.
            var spannable: Spannable = SpannableString(text)

            try {
                val fullText = prefix + text + suffix
                spannable = SpannableString(fullText)
                // Shows the unstyled text first, so an early return below still leaves the full
                // text on the view.
                textView.text = spannable

                // fullText is prefix + text + suffix. Example: prefix "Rp" and text "5000" give
                // "Rp5000", start 2 and end 6.
                var start = fullText.indexOf(text)
                if (start < 0) {
                    val pattern = Pattern.compile(text)
                    val matcher = pattern.matcher(fullText)
                    while (matcher.find()) start =
                        matcher.start()
                    if (start < 0) return
                }
                val end = start + text.length
                val typeFacePro = AppFonts.getInstance(context).getTypeface(7)
                val span = StyleSpan(typeFacePro!!.style)
                // The bold style covers the whole of fullText, prefix and suffix included. The
                // colour below covers only the number.
                spannable.setSpan(span, 0, fullText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannable.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            context!!,
                            R.color.black_sdk
                        )
                    ), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                // Apply for currency prefix
                if (prefix!!.isNotEmpty()) {

                    // The range 0 until start is the prefix, since the number normally follows it
                    // directly.
                    spannable.setSpan(
                        ForegroundColorSpan(
                            ContextCompat.getColor(
                                context,
                                R.color.black_sdk
                            )
                        ), 0, start, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )

                    // An "Rp" prefix is scaled to 56%, any other prefix to 45%
                    val prefixFontSize = if (prefix.equals(
                            "Rp",
                            ignoreCase = true
                        )
                    ) 0.56f else 0.45f
                    // RelativeSizeSpan multiplies the view's text size. For example, 0.56 on 20 sp
                    // text draws the prefix at 11.2 sp.
                    spannable.setSpan(
                        RelativeSizeSpan(prefixFontSize), 0, start,
                        0
                    )


                }

                // Apply for suffix
                if (!suffix.isEmpty()) {

                    // The range end until fullText.length is the suffix.
                    spannable.setSpan(
                        ForegroundColorSpan(
                            ContextCompat.getColor(
                                context,
                                R.color.black_sdk
                            )
                        ), end, fullText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )

                    // The suffix is scaled to 45% unless the prefix is "Rp"
                    if (!prefix.equals("Rp", ignoreCase = true)) {
                        // Example: on 20 sp text the suffix is drawn at 9 sp. With an "Rp" prefix
                        // it keeps the full 20 sp.
                        spannable.setSpan(
                            RelativeSizeSpan(0.45f), end, fullText.length,
                            0
                        )
                    }
                }
            } catch (e: Exception) {
                TraceUtils.logException(e)
            }
            // Replaces the plain text set above with the styled one. It also runs after a caught
            // exception, showing the spans attached before it.
            textView.text = spannable
        }

    }

    /**
     * Bolds msgSpan through typeface 2 style flags, colours it and scales it by relativeSize. For
     * example, 1.5 draws it at 150% of the view's text size. With "^^", every piece gets this
     * styling. An empty msgSpan shows msg as plain text, not HTML.
     */
    fun setRelativeSizeBoldTextSpanStyle(
        context: Context?,
        textView: TextView?,
        msg: String,
        msgSpan: String,
        @ColorRes msgSpanColor: Int,
        relativeSize: Float
    ) {
        var msg = msg
        if (textView == null || Utils.isInValidContext(context)) return
        if (msg.isEmpty()) msg = textView.text.toString()
        if (msg.contains("^^")) { // Has Nested Bold
            val strings = msg.split("\\^\\^".toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray()
            // msg becomes the template filled piece by piece, and the pieces are later found in
            // this final text.
            msg = strings[0]
            for (i in 1 until strings.size) {
                msg = msg.replace("\$B$i$", strings[i])
                // Each setBoldTextSpanStyle call sets the text with only its own piece styled and
                // without relativeSize.
                setBoldTextSpanStyle(context, textView, msg, strings[i], msgSpanColor)
            }
            // The final text gets every piece bold, in msgSpanColor and at relativeSize.
            try {
                val spannableString = SpannableString(msg)
                val typeFacePro = AppFonts.getInstance(context).getTypeface(2)
                for (i in 1 until strings.size) {
                    // Pieces missing from the final text are skipped instead of ending the method.
                    // No regex fallback is tried here.
                    val start = msg.indexOf(strings[i])
                    if (start < 0) continue
                    val end = start + strings[i].length
                    // Without a typeface, the piece still gets its colour and size, just not bold.
                    if (typeFacePro != null) spannableString.setSpan(
                        StyleSpan(typeFacePro.style), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    spannableString.setSpan(
                        ForegroundColorSpan(ContextCompat.getColor(context!!, msgSpanColor)),
                        start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    spannableString.setSpan(RelativeSizeSpan(relativeSize), start, end, 0)
                }
                // This single write replaces all the intermediate texts set by the loop above.
                textView.text = spannableString
            } catch (e: Exception) {
                TraceUtils.logException(e)
            }
            return
        }
        if (msg.isEmpty()) return
        // An empty msgSpan shows msg unchanged, without HTML parsing, unlike setBoldTextSpanStyle.
        if (msgSpan.isEmpty()) {
            textView.text = msg
            return
        }
        val spannableString = SpannableString(msg)
        try {
            var start = msg.indexOf(msgSpan)
            if (start < 0) {
                val pattern = Pattern.compile(msgSpan)
                val matcher = pattern.matcher(msg)
                while (matcher.find()) start =
                    matcher.start()
                // No match returns before this call sets any text.
                if (start < 0) return
            }
            val end = start + msgSpan.length
            val typeFacePro = AppFonts.getInstance(context).getTypeface(2)
            // !! throws when AppFonts has no typeface. The catch logs it, and the view keeps its
            // earlier text.
            val span = StyleSpan(typeFacePro!!.style)
            spannableString.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannableString.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        context!!,
                        msgSpanColor
                    )
                ), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableString.setSpan(
                RelativeSizeSpan(relativeSize),
                start,
                end,
                0
            )
            textView.text = spannableString
        } catch (e: Exception) {
            TraceUtils.logException(e)
        }
    }

    /**
     * Outside the "^^" case, colours msgSpan and scales it by relativeSize, with no bold and no
     * typeface. A "^^" message is passed on to setRelativeSizeBoldTextSpanStyle after the
     * intermediate bold calls.
     */
    fun setRelativeSizeTextSpanStyle(
        context: Context?,
        textView: TextView?,
        msg: String,
        msgSpan: String,
        @ColorRes msgSpanColor: Int,
        relativeSize: Float
    ) {
        var msg = msg
        if (textView == null || Utils.isInValidContext(context)) return
        if (msg.isEmpty()) msg = textView.text.toString()
        if (msg.contains("^^")) { // Has Nested Bold
            val strings = msg.split("\\^\\^".toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray()
            msg = strings[0]
            for (i in 1 until strings.size) {
                msg = msg.replace("\$B$i$", strings[i])
                // Intermediate texts. The delegated call below sets the final text, and it makes
                // the same intermediate calls again.
                setBoldTextSpanStyle(context, textView, msg, strings[i], msgSpanColor)
            }
            // The final text is styled as setRelativeSizeBoldTextSpanStyle styles "^^" text: every
            // piece bold, in msgSpanColor and at relativeSize.
            setRelativeSizeBoldTextSpanStyle(
                context, textView, strings.joinToString("^^"), msgSpan, msgSpanColor, relativeSize
            )
            // Returns so that the single-piece code does not also run on the "^^" message.
            return
        }
        if (msg.isEmpty()) return
        if (msgSpan.isEmpty()) {
            textView.text = msg
            return
        }
        val spannableString = SpannableString(msg)
        try {
            // A literal search, then the regex fallback that keeps the last match. No match
            // returns and leaves the view untouched.
            var start = msg.indexOf(msgSpan)
            if (start < 0) {
                val pattern = Pattern.compile(msgSpan)
                val matcher = pattern.matcher(msg)
                while (matcher.find()) start =
                    matcher.start()
                if (start < 0) return
            }
            val end = start + msgSpan.length
            spannableString.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        context!!,
                        msgSpanColor
                    )
                ), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableString.setSpan(
                RelativeSizeSpan(relativeSize),
                start,
                end,
                0
            )
            textView.text = spannableString
        } catch (e: Exception) {
            TraceUtils.logException(e)
        }
    }

    /**
     * Shortens tv to maxLine lines and appends expandText as a tappable toggle. With maxLine -1,
     * it shows the full text followed by expandText. The measuring runs in a one-shot global
     * layout listener, because line positions exist only after layout. The full text kept in
     * tv.tag is restored by each toggle tap.
     */
    fun makeTextViewResizable(
        tv: TextView,
        maxLine: Int,
        expandText: String,
        viewMore: Boolean
    ) {
        // Only the first call stores the text. Later calls, including those from the toggle, would
        // otherwise save the shortened text. A tag that other code has already set is used as the
        // full text.
        if (tv.tag == null) {
            tv.tag = tv.text
        }
        tv.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val text: String
                tv.viewTreeObserver.removeOnGlobalLayoutListener(this) // Remove listener to avoid repeated calls

                // The end offset of the last kept line. It is also passed as the maxLine argument
                // of addClickablePartTextViewResizable.
                val textSpan: Int
                // maxLine 0 keeps only the first line.
                if (maxLine == 0) {
                    textSpan = tv.layout.getLineEnd(0)
                    // Trims expandText.length - 1 characters off the line end to make room for the
                    // space and expandText. Example: a line ending at 40 with "View More" (9
                    // characters) keeps 32 characters and appends " View More", 42 in all. The
                    // kept part must be at least expandText.length - 1 characters long, or
                    // subSequence gets a negative end.
                    text = tv.text.subSequence(0, textSpan - expandText.length + 1)
                        .toString() + " " + expandText
                } else if (maxLine > 0 && tv.lineCount >= maxLine) {
                    // Line maxLine - 1 is the last kept line, because layout lines are counted
                    // from 0. This branch runs only when the text has at least maxLine lines.
                    textSpan = tv.layout.getLineEnd(maxLine - 1)
                    text = tv.text.subSequence(0, textSpan - expandText.length + 1)
                        .toString() + " " + expandText
                } else {
                    // A negative maxLine, such as the -1 used for the expanded state, or text
                    // shorter than maxLine lines, keeps every line and only appends expandText.
                    textSpan = tv.layout.getLineEnd(tv.layout.lineCount - 1)
                    text =
                        tv.text.subSequence(0, textSpan) // Keep text same as before
                        .toString() + " " + expandText

                }
                // Plain text first. The next setText replaces it with the clickable version, and
                // the layout that new text triggers no longer reaches the removed listener.
                tv.text = (text)
                tv.movementMethod = LinkMovementMethod.getInstance()
                // BufferType.SPANNABLE keeps the ClickableSpan on the text that the view stores.
                tv.setText(
                    addClickablePartTextViewResizable(
                        SpannableString(tv.text.toString()), tv,
                        textSpan, expandText, viewMore
                    ), TextView.BufferType.SPANNABLE
                )
            }
        })
    }

    /**
     * Copies strSpanned into a builder and makes the first occurrence of spanableText a toggle. A
     * tap restores the full text from tv.tag and calls makeTextViewResizable again. It switches
     * between the expanded state (-1 lines, "See Less") and the collapsed state (3 lines, "View
     * More").
     */
    private fun addClickablePartTextViewResizable(
        strSpanned: Spanned, tv: TextView,
        maxLine: Int, spanableText: String, viewMore: Boolean
    ): SpannableStringBuilder {
        val str = strSpanned.toString()
        val ssb = SpannableStringBuilder(strSpanned)
        // Without an occurrence, the text is returned with no click span.
        if (str.contains(spanableText)) {
            ssb.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // Reassigning the same layout params makes the view request a new layout, so
                    // the listener registered by the following makeTextViewResizable call gets to
                    // run.
                    tv.layoutParams = tv.layoutParams
                    tv.setText(tv.tag.toString(), TextView.BufferType.SPANNABLE)
                    tv.invalidate()
                    // viewMore true means the tapped link was the collapsed "more" link, so the
                    // next state is expanded.
                    if (viewMore) {
                        makeTextViewResizable(tv, -1, "See Less", false)
                    } else {
                        makeTextViewResizable(tv, 3, "View More", true)
                    }
                }
            }, str.indexOf(spanableText), str.indexOf(spanableText) + spanableText.length, 0)
        }
        return ssb
    }

    /**
     * This Support to take a list of string and apply  text clickable and other option of clickable span
     */
    fun setClickableString(
        context: Context, wholeValue: String, textView: TextView,
        clickableValue: Array<String>,
        clickableSpans: Array<ClickableSpan>, msgSpanColor: Int
    ) {
        // Spans from every value build up on this one string, which is set once after the loop.
        val ss = SpannableString(wholeValue)

        // For each index i, clickableSpans[i] goes on the first occurrence of clickableValue[i],
        // together with typeface 7 when AppFonts has it, and msgSpanColor used as an ARGB value,
        // not a resource id. clickableSpans must be at least as long as clickableValue. Each value
        // must occur in wholeValue, because the indexOf result is used as the span start.
        for (i in clickableValue.indices) {
            val cs: ClickableSpan = clickableSpans[i]
            val value = clickableValue[i]
            val beginIndex = wholeValue.indexOf(value)
            // endIndex holds the value itself. The end offset is beginIndex + endIndex.length.
            val endIndex = value
            // LinkMovementMethod lets the ClickableSpans receive taps.
            textView.movementMethod = LinkMovementMethod.getInstance()
            val font = AppFonts.getInstance(context).getTypeface(7)
            if (font != null) {
                // Uses TypefaceSpan(Typeface) on API 28 and later, and CustomTypefaceSpan below
                // that.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    ss.setSpan(
                        font.getTypefaceSpan(),
                        beginIndex,
                        endIndex.length + beginIndex,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                } else {
                    ss.setSpan(
                        CustomTypefaceSpan(font),
                        beginIndex,
                        endIndex.length + beginIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
            ss.setSpan(cs, beginIndex, endIndex.length + beginIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            ss.setSpan(
                ForegroundColorSpan(msgSpanColor),
                beginIndex,
                endIndex.length + beginIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

        }
        textView.setText(ss, TextView.BufferType.SPANNABLE)

    }

    /**
     * This Support to take a list of string and apply bold
     */
    fun setBoldString(
        context: Context, wholeValue: String, textView: TextView,
        boldValues: Array<String>, msgSpanColor: Int
    ) {
        // Applies typeface 2 and the colour value msgSpanColor, an ARGB int, to the first
        // occurrence of each entry in boldValues. No click handling is added.
        val ss = SpannableString(wholeValue)

        // Each entry must occur in wholeValue, because its indexOf result is used as the span
        // start without a check.
        for (boldValue in boldValues) {
            val beginIndex = wholeValue.indexOf(boldValue)
            val endIndex = boldValue
            val font = AppFonts.getInstance(context).getTypeface(2)
            textView.movementMethod = LinkMovementMethod.getInstance()

            // On API 28 and later, getTypefaceSpan gives a TypefaceSpan. Below that,
            // CustomTypefaceSpan is built directly. A null font passes a null span in both cases.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                ss.setSpan(
                    font?.getTypefaceSpan(),
                    beginIndex,
                    endIndex.length + beginIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            } else {
                ss.setSpan(
                    if (font != null) CustomTypefaceSpan(font) else null,
                    beginIndex,
                    endIndex.length + beginIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            ss.setSpan(
                ForegroundColorSpan(msgSpanColor),
                beginIndex,
                endIndex.length + beginIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )


        }
        textView.setText(ss, TextView.BufferType.SPANNABLE)

    }

    /**
     * A member extension, so callers need this class as a receiver, either inside the class or
     * through with. From API 28 it wraps the typeface in the framework TypefaceSpan. Below that it
     * uses CustomTypefaceSpan, which sets the typeface on the paint.
     */
    fun Typeface.getTypefaceSpan(): MetricAffectingSpan =
        if (SDK_INT >= Build.VERSION_CODES.P) typefaceSpanCompatV28(this)
        else CustomTypefaceSpan(this)

    // There's no TypefaceSpan(Typeface) constructor prior Api 28 , so let's put this code in a private function to avoid crashes
    @TargetApi(Build.VERSION_CODES.P)
    private fun typefaceSpanCompatV28(typeface: Typeface): TypefaceSpan =
        TypefaceSpan(typeface)

    /**
     * Builds the same bold, coloured, optionally sized text as setBoldTextSpanStyle but returns it
     * instead of setting it, leaving display to the caller. Returns null for a null textView, for
     * a "^^" piece that cannot be found, or after an exception outside the per-piece tries. The
     * "^^" path still calls setBoldTextSpanStyle for each piece, and those calls do change
     * textView's text.
     */
    fun setBulletBoldTextSpanStyle(
        context: Context?,
        textView: TextView?,
        msg: String,
        msgSpan: String,
        @ColorRes msgSpanColor: Int,
        spanTextSize: Int? = null
    ): Spannable? {
        var msg = msg
        if (textView == null) return null
        try {
            val spannable: Spannable
            // An empty msg falls back to the view's text. Unlike setBoldTextSpanStyle, there is no
            // early return for empty text or an empty msgSpan.
            if (msg.isEmpty()) msg = textView.text.toString()
            if (msg.contains("^^")) { // Has Nested Bold
                val strings = msg.split("\\^\\^".toRegex()).dropLastWhile { it.isEmpty() }
                    .toTypedArray()
                var formattedMsg = strings[0]
                for (i in 1 until strings.size) {
                    formattedMsg =
                        formattedMsg.replace("\$B$i$", strings[i])
                    setBoldTextSpanStyle(context, textView, formattedMsg, strings[i], msgSpanColor)
                }
                spannable = SpannableString(formattedMsg)
                for (i in 1 until strings.size) {
                    try {
                        var start = formattedMsg.indexOf(strings[i])
                        if (start < 0) {
                            val pattern = Pattern.compile(strings[i])
                            val matcher = pattern.matcher(formattedMsg)
                            while (matcher.find()) start =
                                matcher.start()
                            if (start < 0) return null
                        }
                        val end = start + strings[i].length
                        val typeFacePro = AppFonts.getInstance(context).getTypeface(2)
                        if (typeFacePro != null) {
                            val span = StyleSpan(typeFacePro.style)
                            spannable.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                            spannable.setSpan(
                                ForegroundColorSpan(
                                    ContextCompat.getColor(
                                        context!!,
                                        msgSpanColor
                                    )
                                ), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                    } catch (e: Exception) {
                        TraceUtils.logException(e)
                    }
                }
            } else {
                spannable = SpannableString(msg)
                try {
                    // An empty msgSpan is found at index 0, so the spans below get zero length,
                    // with start 0 and end 0.
                    var start = msg.indexOf(msgSpan)
                    if (start < 0) {
                        val pattern = Pattern.compile(msgSpan)
                        val matcher = pattern.matcher(msg)
                        while (matcher.find()) start =
                            matcher.start()
                        // No match returns the unstyled text instead of null.
                        if (start < 0) return spannable
                    }
                    val end = start + msgSpan.length
                    val typeFacePro = AppFonts.getInstance(context).getTypeface(2)
                    var span: StyleSpan? = null
                    if (typeFacePro != null) {
                        span = StyleSpan(typeFacePro.style)
                    }
                    spannable.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    spannable.setSpan(
                        ForegroundColorSpan(
                            ContextCompat.getColor(
                                context!!,
                                msgSpanColor
                            )
                        ), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    spannable.setSpan(
                        if (spanTextSize != null) AbsoluteSizeSpan(
                            spanTextSize,
                            true
                        ) else null, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                } catch (e: Exception) {
                    TraceUtils.logException(e)
                }
            }
            // Also returned after a logged failure in the inner try, with the spans attached
            // before it.
            return spannable
        } catch (e: Exception) {
            TraceUtils.logException(e)
        }
        return null
    }

    /**
     * Converts dp to pixels using the display density. For example, 8 dp at density 2.0 gives 16f.
     * A null context gives 0f.
     */
    private fun dp(context: Context?, dp: Int): Float {
        return if (context !== null) dp * context.resources.displayMetrics.density else 0f
    }

    /**
     * Bolds and colours msgSpan, or the "^^" pieces, and sets the text once, with no intermediate
     * calls. The "^^" pieces use the style flags of typeface 7, and a single msgSpan uses typeface
     * 2.
     */
    fun setBoldTextSpanStyleDynamicText(
        context: Context?,
        textView: TextView?,
        message: String,
        msgSpan: String,
        @ColorRes msgSpanColor: Int
    ) {
        // Every "$B" becomes "B". Example: "Pay $B1$ now^^twice" becomes "Pay B1$ now^^twice", and
        // its template then fills to "Pay twice now". The replacement also changes any "$B" inside
        // the pieces themselves.
        var msg = message.replace("\$B", "B")
        try {
            if (textView == null || Utils.isInValidContext(context)) return
            if (msg.isEmpty()) msg = textView.text.toString()
            if (msg.contains("^^")) { // Has Nested Bold
                val strings = msg.split("\\^\\^".toRegex()).dropLastWhile { it.isEmpty() }
                    .toTypedArray()
                var formattedMsg = strings[0]
                for (i in 1 until strings.size) {
                    // Matches the placeholders left by that rewrite: "B$i$" is B, then the number,
                    // then $.
                    formattedMsg =
                        formattedMsg.replace("B$i$", strings[i])
                }
                val spannable = SpannableString(formattedMsg)
                for (i in 1 until strings.size) {
                    try {
                        var start = formattedMsg.indexOf(strings[i])
                        if (start < 0) {
                            val pattern = Pattern.compile(strings[i])
                            val matcher = pattern.matcher(formattedMsg)
                            while (matcher.find()) start =
                                matcher.start()
                            // No match ends the method before the view is set, so the view keeps
                            // its previous text.
                            if (start < 0) return
                        }
                        val end = start + strings[i].length
                        val typeFacePro = AppFonts.getInstance(context).getTypeface(7)
                        // !! throws without a typeface. The per-piece catch logs it, that piece
                        // stays unstyled, and later pieces are still tried.
                        val span = StyleSpan(typeFacePro!!.style)
                        spannable.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        spannable.setSpan(
                            ForegroundColorSpan(
                                ContextCompat.getColor(
                                    context!!,
                                    msgSpanColor
                                )
                            ), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    } catch (e: Exception) {
                        TraceUtils.logException(e)
                    }
                }
                // The only write in the "^^" path.
                textView.text = spannable
                return
            }
            if (msg.isEmpty()) return
            if (msgSpan.isEmpty()) {
                if (SDK_INT >= Build.VERSION_CODES.N) {
                    textView.text = Html.fromHtml(msg, Html.FROM_HTML_MODE_LEGACY)
                } else {
                    textView.text = Html.fromHtml(msg)
                }
                return
            }
            val spannable = SpannableString(msg)
            try {
                var start = msg.indexOf(msgSpan)
                if (start < 0) {
                    val pattern = Pattern.compile(msgSpan)
                    val matcher = pattern.matcher(msg)
                    while (matcher.find()) start =
                        matcher.start()
                    if (start < 0) return
                }
                val end = start + msgSpan.length
                // The single-piece path uses typeface 2, and its !! failure is logged by the catch
                // below, after which msg is shown unstyled.
                val typeFacePro = AppFonts.getInstance(context).getTypeface(2)
                val span = StyleSpan(typeFacePro!!.style)
                spannable.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannable.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            context!!,
                            msgSpanColor
                        )
                    ), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            } catch (e: Exception) {
                TraceUtils.logException(e)
            }
            textView.text = spannable
        } catch (e: Exception) {
            TraceUtils.logException(e)
        }
    }


    /**
     * Same as setUnderlineTextWithClickableSpan, but the shown text starts with a bullet and two
     * spaces. Every span therefore ends up three characters further right than in msg.
     */
    fun setUnderlineTextWithClickableSpanBullet(
        context: Context?,
        textView: TextView?,
        msg: String, msgSpan: String,
        applyClickToSpanPosition: Int, @ColorRes
        clickableSpanColor: Int, onClickListener: View.OnClickListener?
    ) {
        try {
            var spanText = msgSpan
            // The "^^" pieces other than the clickable one, bold in black_sdk in the final text.
            val boldPieces = ArrayList<String>()
            var msg = msg
            if (textView == null || Utils.isInValidContext(context)) return
            textView.movementMethod = LinkMovementMethod.getInstance()
            if (msg.isEmpty()) msg = textView.text.toString()
            if (msg.contains("^^")) { // Has Nested Bold
                val strings = msg.split("\\^\\^".toRegex()).dropLastWhile { it.isEmpty() }
                    .toTypedArray()
                msg = strings[0]
                for (i in 1 until strings.size) {
                    msg = msg.replace("\$B$i$", strings[i])
                    // These intermediate texts have no bullet. Only the final write below adds it.
                    setBoldTextSpanStyle(
                        context, textView, msg, strings[i],
                        if (applyClickToSpanPosition == i) clickableSpanColor else R.color.black_sdk
                    )
                    // Position i becomes the clickable text, and the other pieces go to boldPieces
                    // for black bold styling.
                    if (i == applyClickToSpanPosition) spanText = strings[i]
                    else boldPieces.add(strings[i])
                }
                if (spanText.isEmpty()) return
            }
            if (msg.isEmpty()) return
            if (spanText.isEmpty()) {
                textView.text = msg
                return
            }
            val spannableString = SpannableString(msg)
            try {
                var start = msg.indexOf(spanText)
                TraceUtils.logE("start", start.toString())
                if (start < 0) {
                    val pattern = Pattern.compile(spanText)
                    val matcher = pattern.matcher(msg)
                    while (matcher.find()) start =
                        matcher.start()
                    if (start < 0) {
                        // String concatenation turns the SpannableString into plain text, and it
                        // has no spans at this point anyway.
                        textView.text = "\u2022  " + spannableString
                        return
                    }
                }
                val end = start + spanText.length
                val typeFacePro = AppFonts.getInstance(context).getTypeface(2)
                // !! throws without a typeface. The catch below logs it, and msg is still shown
                // with the bullet, unstyled.
                val span = StyleSpan(typeFacePro!!.style)
                spannableString.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                for (piece in boldPieces) {
                    val pieceStart = msg.indexOf(piece)
                    if (pieceStart < 0) continue
                    val pieceEnd = pieceStart + piece.length
                    spannableString.setSpan(
                        StyleSpan(typeFacePro.style), pieceStart, pieceEnd,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    spannableString.setSpan(
                        ForegroundColorSpan(ContextCompat.getColor(context!!, R.color.black_sdk)),
                        pieceStart, pieceEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                val status = object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        onClickListener?.onClick(widget)
                    }

                    // Only the underline is turned off, and the link colour from super stays. An
                    // UnderlineSpan is added separately below.
                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.isUnderlineText = false
                    }
                }
                spannableString.setSpan(status, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannableString.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            context!!,
                            clickableSpanColor
                        )
                    ),
                    start,
                    end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spannableString.setSpan(UnderlineSpan(), start, end, 0)
            } catch (e: Exception) {
                TraceUtils.logException(e)
            }
            // Concatenate as CharSequence so the spans are kept
            textView.text = TextUtils.concat("\u2022  ", spannableString)
        } catch (e: Exception) {
            TraceUtils.logException(e)
        }
    }

    /**
     * Returns a copy of text in which every hashtag, "#" followed by one or more word characters,
     * gets typeface 7 when AppFonts has it, the clickableSpanColor resource and bold style. No
     * click handler is attached and no TextView is touched. A null context throws at the colour
     * lookup once a hashtag is found.
     */
    fun formatTags(
        context: Context?,
        text: SpannableString,
        @ColorRes clickableSpanColor: Int
    ): SpannableStringBuilder {
        val spannableStringBuilder = SpannableStringBuilder(text)

        // Define a regex pattern for hashtags
        val pattern = "#\\w+".toRegex()

        // Find all matches for hashtags
        val hashtagMatches = pattern.findAll(text)
        // Example: in "Block #spam now" the match range is 6..10, so start is 6 and the exclusive
        // end is 11.
        for (match in hashtagMatches) {
            val start = match.range.first
            val end = match.range.last + 1


            // Looked up once per hashtag. A null result skips only the typeface span.
            val typeFacePro = AppFonts.getInstance(context).getTypeface(7)
            // Apply typeface span (custom font)
            if (typeFacePro != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    spannableStringBuilder.setSpan(
                        typeFacePro.getTypefaceSpan(),
                        start,
                        end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                } else {
                    spannableStringBuilder.setSpan(
                        CustomTypefaceSpan(typeFacePro),
                        start,
                        end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }

            // Apply color and bold styles
            spannableStringBuilder.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context!!, clickableSpanColor)),
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // Typeface.BOLD is applied directly here, not taken from the AppFonts typeface.
            spannableStringBuilder.setSpan(
                StyleSpan(Typeface.BOLD),
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return spannableStringBuilder
    }

    /**
     * This function apply multiple colors to bolded text segments.
    It iterates over nested text segments defined by "^^" and applies bold font and color from the provided colors array.
     * @param context The context used for accessing resources.
     * @param textView The TextView to apply the spans.
     * @param msg The message containing segmented text with nested "^^" markers.
     * @param colors Array of colors to apply to bolded segments.
     */
    fun setOoredoHeavyTextMultipleSpanStyle(
        context: Context,
        textView: TextView?,
        msg: String,
        colors: Array<Int>
    ) {
        var msg = msg
        try {
            if (textView == null || Utils.isInValidContext(context)) return
            if (msg.isEmpty()) msg = textView.text.toString()
            // An empty message and an empty view text both end the call with nothing set.
            if (msg.isEmpty()) return
            if (msg.contains("^^")) { // Handle nested bold segments
                val strings = msg.split("\\^\\^".toRegex()).dropLastWhile { it.isEmpty() }
                    .toTypedArray()
                var formattedMsg = strings[0] // Start with the first segment
                for (i in 1 until strings.size) {
                    formattedMsg = formattedMsg.replace("\$B$i$", strings[i]) // Replace placeholders with segments
                }
                // Now apply spans for each marked segment
                val spannable = SpannableString(formattedMsg)
                for (i in 1 until strings.size) {
                    try {
                        // The first literal occurrence, otherwise the start of the last regex
                        // match. No match ends the method before the view is set.
                        var start = formattedMsg.indexOf(strings[i])
                        if (start < 0) {
                            val pattern = Pattern.compile(strings[i])
                            val matcher = pattern.matcher(formattedMsg)
                            while (matcher.find()) start = matcher.start()
                            if (start < 0) return
                        }
                        val end = start + strings[i].length
                        val typeFacePro = AppFonts.getInstance(context).getTypeface(7)
                        if (typeFacePro != null) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                                spannable.setSpan(
                                    typeFacePro.getTypefaceSpan(), start, end,
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                            } else {
                                spannable.setSpan(
                                    CustomTypefaceSpan(typeFacePro), start, end,
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                            }
                        }

                        // Apply color based on index cycling through colors array
                        val colorIndex = (i - 1) % colors.size
                        // Example: three pieces with colors [a, b] get a, b, a, because (i - 1) %
                        // 2 gives 0, 1, 0. An empty colors array makes % throw. Each piece then
                        // keeps its typeface but gets no colour, as the catch below logs the error
                        // and moves on.
                        spannable.setSpan(
                            ForegroundColorSpan(ContextCompat.getColor(context, colors[colorIndex])),
                            start,
                            end,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    } catch (e: Exception) {
                        TraceUtils.logException(e)
                    }
                }
                // The single write of the styled text. This method makes no intermediate writes.
                textView.text = spannable
            } else {
                // If no nested bold segments, treat it as HTML
                if (SDK_INT >= Build.VERSION_CODES.N) {
                    textView.text = Html.fromHtml(msg, Html.FROM_HTML_MODE_LEGACY)
                } else {
                    textView.text = Html.fromHtml(msg)
                }
            }
        } catch (e: Exception) {
            TraceUtils.logException(e)
        }
    }

    /**
     * Dynamically applies a gradient color span to a specific part of the text inside a TextView.
     *
     * This method finds the specified `msgSpan` within the `msg` string and applies a gradient color
     * effect from `gradientStartColor` to `gradientEndColor` to that portion of the text.
     *
     * If `msg` contains `"^^"`, it assumes multiple segments and recursively processes each piece.
     *
     * @param context The context used to access resources.
     * @param textView The TextView where the text will be styled.
     * @param msg The full text message (can contain nested format with "^^" for segmenting).
     * @param msgSpan The portion of `msg` to which the gradient effect will be applied.
     * @param gradientStartColor The start color of the gradient.
     * @param gradientEndColor The ending color of the gradient.
     */
    fun setOoredoHeavyGradientTextSpanStyle(
        context: Context,
        textView: TextView?,
        msg: String,
        msgSpan: String,
        @ColorRes gradientStartColor: Int,
        @ColorRes gradientEndColor: Int
    ) {
        var msg = msg
        try {
            // The TextView and the context must pass these checks before any work is done or any
            // listener is registered.
            if (textView == null || Utils.isInValidContext(context)) return
            if (msg.isEmpty()) msg = textView.text.toString()
            if (msg.isEmpty()) return

            // Handle nested segments by recursively applying style
            if (msg.contains("^^")) {
                // The pieces after the template, with trailing empty ones dropped.
                val strings = msg.split("\\^\\^".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                var formattedMsg = strings[0]
                for (i in 1 until strings.size) {
                    formattedMsg = formattedMsg.replace("\$B$i$", strings[i])
                }
                for (i in 1 until strings.size) {
                    // Each recursive call registers its own layout listener for the full message.
                    // Every listener keeps the pieces that the listeners before it styled.
                    setOoredoHeavyGradientTextSpanStyle(
                        context, textView, formattedMsg,
                        strings[i], gradientStartColor, gradientEndColor
                    )
                }
                // Returns so that the single-piece path below does not also run on the raw "^^"
                // message.
                return
            }

            if (msgSpan.isEmpty()) {
                textView.text = if (SDK_INT >= Build.VERSION_CODES.N) {
                    Html.fromHtml(msg, Html.FROM_HTML_MODE_LEGACY)
                } else {
                    Html.fromHtml(msg)
                }
                return
            }

            // Captured by the layout listener below, which adds the gradient and shows the text.
            // Nothing is set on the view before that runs.
            val spannable = SpannableString(msg)

            // Locate the span substring
            var start = msg.indexOf(msgSpan)
            if (start < 0) {
                // Pattern.quote makes the fallback match msgSpan literally, so regex characters in
                // it have no special meaning here.
                val pattern = Pattern.compile(Pattern.quote(msgSpan))
                val matcher = pattern.matcher(msg)
                while (matcher.find()) start = matcher.start()
                if (start < 0) return
            }

            val end = start + msgSpan.length

            // The typeface span is attached now. The gradient span waits for layout.
            val typeFacePro = AppFonts.getInstance(context).getTypeface(7)
            if (typeFacePro != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    spannable.setSpan(
                        typeFacePro.getTypefaceSpan(), start, end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                } else {
                    spannable.setSpan(
                        CustomTypefaceSpan(typeFacePro), start, end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }

            // Wait for layout to be ready to apply gradient
            textView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Removed first so that the text set at the end of this callback does not
                    // trigger it again.
                    textView.viewTreeObserver.removeOnGlobalLayoutListener(this)

                    val paint = textView.paint
                    val prefix = msg.substring(0, start)
                    val left = paint.measureText(prefix)
                    val width = paint.measureText(msgSpan)

                    // A vertical gradient from y 0 down to one line height. CLAMP keeps the end
                    // colour beyond that height. The colour resources are resolved when the layout
                    // pass runs, not when the method is called.
                    val gradient = LinearGradient(
                        0f, 0f, 0f, textView.lineHeight.toFloat(),
                        ContextCompat.getColor(context, gradientStartColor),
                        ContextCompat.getColor(context, gradientEndColor),
                        Shader.TileMode.CLAMP
                    )

                    // A plain CharacterStyle that only installs the shader on the paint. It does
                    // not affect measuring, so the text layout is unchanged.
                    val shaderSpan = object : CharacterStyle() {
                        override fun updateDrawState(ds: TextPaint) {
                            ds.shader = gradient
                        }
                    }

                    spannable.setSpan(shaderSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    // The same message already shown keeps its styled pieces, such as the other
                    // "^^" pieces.
                    val shown = textView.text
                    // Spans are copied only when the shown string equals msg exactly, for example
                    // the text set by an earlier listener for another piece of the same message.
                    // Otherwise only this call's spans are shown.
                    if (shown is Spanned && shown.toString() == msg) {
                        TextUtils.copySpansFrom(shown, 0, shown.length, null, spannable, 0)
                    }
                    textView.text = spannable
                }
            })
            // A view that is already laid out gets no layout pass by itself, so one is asked for.
            textView.requestLayout()
        } catch (e: Exception) {
            TraceUtils.logException(e)
        }
    }



    /**
     * Sets typeface on the paint in both updateDrawState and updateMeasureState, so text is
     * measured with the same font it is drawn with and line widths match. A null typeface clears
     * the paint's typeface, which falls back to the default font.
     */
    class CustomTypefaceSpan(val typeface: Typeface?) : MetricAffectingSpan() {
        override fun updateDrawState(paint: TextPaint) {
            paint.typeface = typeface
        }

        override fun updateMeasureState(paint: TextPaint) {
            paint.typeface = typeface
        }
    }


}
