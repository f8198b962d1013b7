/*
 * Builds styled text for TextViews by finding a target substring and attaching Android spans to
 * that range: style flags from an AppFonts typeface, a colour resource, relative size, underline
 * and click handling. The single-target paths first locate the range with String.indexOf. Only
 * when that fails do they compile the target as a regular expression and take the start of its
 * last match. Several methods accept a template, "text with $B1$ and $B2$^^first^^second", where
 * the parts after "^^" replace the numbered placeholders and are then styled, and the others hand
 * that format to setBoldTextSpanStyle. Most span work runs inside try blocks whose exceptions go
 * to TraceUtils.logException, and each method is void and writes its result into the given
 * TextView.
 */
package com.calnevia.indosat.care.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.common.AppFonts;

import shared.text.format.helpers.AppHelpers;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.text.Regex;

public class SpannableUtils {

    /**
     * Has two modes. With "^^" markers every inserted part is styled and BOLD_FONT is ignored.
     * Otherwise BOLD_FONT is the single target, and when it is empty the whole text is parsed as
     * HTML instead. Example: "Hi $B1$^^you" becomes "Hi you" with a bold, coloured span from 3 to
     * 6.
     */
    public static void setBoldTextSpanStyle(final Context context, TextView tv, String textToFormat, String BOLD_FONT, @ColorRes int colorId) {

        try {
            if (tv == null || Utils.isInValidContext(context))
                return;

            StyleSpan style;

            // An empty argument falls back to the view's current text, so the view's own text can
            // be restyled in place.
            if (Utils.isNullOrEmpty(textToFormat))
                textToFormat = tv.getText().toString();

            if (textToFormat.contains("^^")) {
                // split[0] is the template and split[i] is the text for placeholder $Bi$.
                // String.split drops trailing empty strings, so "A^^" yields only the template and
                // no part is styled.
                String[] split = textToFormat.split("\\^\\^");
                textToFormat = split[0];

                for (int i = 1; i < split.length; i++) {
                    String swapStr = "$B" + i + "$";
                    // All placeholders are replaced before any span is set, so the offsets found
                    // below refer to the final text. A placeholder with no matching part, such as
                    // $B3$ with two parts, stays in the text as written.
                    textToFormat = textToFormat.replace(swapStr, split[i]);
                }

                SpannableString spannableString = new SpannableString(textToFormat);
                for (int i = 1; i < split.length; i++) {
                    // Each part has its own try, so one failure, such as a part that is not a
                    // valid regular expression, skips only that part and the rest are still
                    // styled.
                    try {
                        // indexOf returns the first occurrence, so if a part's text also appears
                        // earlier in the sentence, that earlier occurrence is the one styled.
                        int start = textToFormat.indexOf(split[i]);
                        if (start < 0) {
                            // Reached only when the literal text is absent. The loop keeps
                            // overwriting start, leaving the start of the last match, and an
                            // invalid pattern throws PatternSyntaxException into the catch below.
                            Pattern pattern = Pattern.compile(split[i]); // the pattern to search for
                            Matcher matcher = pattern.matcher(textToFormat);

                            // now loop over the string with the Matcher
                            while (matcher.find()) {
                                start = matcher.start();
                            }
                            if (start < 0) {
                                continue;
                            }
                        }

                        // The end comes from the part's own length, not from the length of a regex
                        // match.
                        int end = start + split[i].length();

                        Typeface typeface;
                        typeface = AppFonts.getInstance(context).getNotosanBold();
                        // StyleSpan carries only the typeface's style flags, such as
                        // Typeface.BOLD, so the range keeps the view's font family with that style
                        // applied.
                        style = new StyleSpan(typeface.getStyle());
                        spannableString.setSpan(style, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(context, colorId));
                        spannableString.setSpan(colorSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                    } catch (Exception e) {
                        TraceUtils.logException(e);
                    }
                }

                // The view gets the substituted text even when no part could be located.
                tv.setText(spannableString);
                return;
            }

            // Reached only without markers. An empty view text ends here with the view unchanged.
            if (Utils.isNullOrEmpty(textToFormat)) {
                return;
            }

            if (Utils.isNullOrEmpty(BOLD_FONT)) {
                // The two-argument fromHtml with FROM_HTML_MODE_LEGACY exists from API 24, so
                // older devices use the single-argument overload.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    tv.setText(Html.fromHtml(textToFormat, Html.FROM_HTML_MODE_LEGACY));
                } else {
                    tv.setText(Html.fromHtml(textToFormat));
                }
                return;
            }
            SpannableString spannableString = new SpannableString(textToFormat);
            try {
                // In single-target mode only one occurrence of BOLD_FONT is styled: the first
                // literal one, or the last regex match.
                int start = textToFormat.indexOf(BOLD_FONT);
                if (start < 0) {
                    Pattern pattern = Pattern.compile(BOLD_FONT); // the pattern to search for
                    Matcher matcher = pattern.matcher(textToFormat);

                    // now loop over the string with the Matcher
                    while (matcher.find()) {
                        start = matcher.start();
                    }
                    if (start < 0) {
                        // With no match at all, the plain text is still shown.
                        tv.setText(spannableString);
                        return;
                    }
                }

                int end = start + BOLD_FONT.length();

                Typeface typeface;
                typeface = AppFonts.getInstance(context).getNotosanBold();
                style = new StyleSpan(typeface.getStyle());
                spannableString.setSpan(style, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(context, colorId));
                spannableString.setSpan(colorSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            } catch (Exception e) {
                TraceUtils.logException(e);
            }
            tv.setText(spannableString);

        } catch (
                Exception e) {
            TraceUtils.logException(e);
        }
    }


    /**
     * Styles one occurrence of BOLD_FONT, found as in the other methods, with the getNotosanLight
     * typeface's style flags, a fixed colour, an underline and a ClickableSpan that forwards taps
     * to onClickListener.
     */
    public static void setUnderlineTextWithClickableSpan(final Context context, TextView tv, String text, String BOLD_FONT, final View.OnClickListener onClickListener) {

        try {
            SpannableString spannableString = new SpannableString(text);
            if (tv == null || Utils.isNullOrEmpty(text))
                return;
            // LinkMovementMethod routes touch events to ClickableSpan. It is set before the
            // context check, so the view keeps it even on the early return.
            tv.setMovementMethod(LinkMovementMethod.getInstance());
            // Colours are resolved through the context, so with an invalid context the text is
            // shown without spans.
            if (Utils.isInValidContext(context)) {
                tv.setText(spannableString);
                return;
            }
            // A null BOLD_FONT makes String.indexOf throw. The exception is caught below and the
            // view's text is left as it was.
            int start = text.indexOf(BOLD_FONT);
            StyleSpan style;
            Typeface typeface;
            typeface = AppFonts.getInstance(context).getNotosanLight();
            if (start < 0) {
                Pattern pattern = Pattern.compile(BOLD_FONT); // the pattern to search for
                Matcher matcher = pattern.matcher(text);

                // now loop over the string with the Matcher
                while (matcher.find()) {
                    start = matcher.start();
                }
                if (start < 0) {
                    tv.setText(spannableString);
                    return;
                }
            }
            int end = start + BOLD_FONT.length();
            style = new StyleSpan(typeface.getStyle());
            spannableString.setSpan(style, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            //Create Clickable Span
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    // A null listener is allowed, and the span then still takes taps but does
                    // nothing.
                    if (onClickListener != null)
                        onClickListener.onClick(widget);
                }
            };
            spannableString.setSpan(clickableSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            // The colour is fixed to pinkish_red, because this method takes no colour parameter.
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.pinkish_red));
            spannableString.setSpan(colorSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            UnderlineSpan underlineSpan = new UnderlineSpan();
            spannableString.setSpan(underlineSpan, start, end, 0);
            tv.setText(spannableString);
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    /**
     * Follows the same steps as setUnderlineTextWithClickableSpan. The only difference is the
     * AppFonts typeface whose style flags are applied.
     */
    public static void setUnderlineBoldTextWithClickableSpan(final Context context, TextView tv, String text, String BOLD_FONT, final View.OnClickListener onClickListener) {

        try {
            SpannableString spannableString = new SpannableString(text);
            if (tv == null || Utils.isNullOrEmpty(text))
                return;
            tv.setMovementMethod(LinkMovementMethod.getInstance());
            if (Utils.isInValidContext(context)) {
                tv.setText(spannableString);
                return;
            }
            int start = text.indexOf(BOLD_FONT);
            StyleSpan style;
            Typeface typeface;
            typeface = AppFonts.getInstance(context).getOoredooHeavy();
            if (start < 0) {
                Pattern pattern = Pattern.compile(BOLD_FONT); // the pattern to search for
                Matcher matcher = pattern.matcher(text);

                // now loop over the string with the Matcher
                while (matcher.find()) {
                    start = matcher.start();
                }
                if (start < 0) {
                    tv.setText(spannableString);
                    return;
                }
            }
            int end = start + BOLD_FONT.length();
            style = new StyleSpan(typeface.getStyle());
            spannableString.setSpan(style, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            //Create Clickable Span
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    if (onClickListener != null)
                        onClickListener.onClick(widget);
                }
            };
            spannableString.setSpan(clickableSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.pinkish_red));
            spannableString.setSpan(colorSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            UnderlineSpan underlineSpan = new UnderlineSpan();
            spannableString.setSpan(underlineSpan, start, end, 0);
            tv.setText(spannableString);
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    /**
     * Renders currency, number and unit as one string with the typeface's style flags across all
     * of it. The number is coloured black80, and the currency and unit are black and scaled down.
     * Example: text "1.5GB" with no currency or unit gives unit "GB" and number "1.5", so allText
     * is "1.5GB", the number spans 0 to 3, and "GB" spans 3 to 5 at 0.45 size.
     */
    public static void setCustomProgressTextSpan(final Context context, TextView textView, final String text, String currency, String unit) {
        if (textView == null || Utils.isInValidContext(context) || Utils.isNullOrEmpty(text))
            return;

        StyleSpan style;
        Typeface typeface;

        if (currency == null)
            currency = "";

        if (unit == null)
            unit = "";

        String quotaValue = text;
        // Unit and number are split out of text only when no unit is given and the currency is not
        // Rp in any letter case. With Rp, text is used unchanged as the number.
        if (Utils.isNullOrEmpty(unit) && !currency.equalsIgnoreCase("rp")) {
            try {
                // The unit keeps only letters and the number keeps only digits and dots, so "10
                // MB" gives "MB" and "10".
                unit = text.replaceAll("[^a-zA-Z]+", "");
                quotaValue = text.replaceAll(new Regex("[^\\d.]").getPattern(), "");
            } catch (Exception e) {
                TraceUtils.logException(e);
            }
        }
        SpannableString spannableString = new SpannableString(quotaValue);
        try {
            String allText = currency.concat(quotaValue).concat(unit);
            spannableString = new SpannableString(allText);
            // The text is shown before any span is set, so the early return below still leaves the
            // combined text on the view.
            textView.setText(spannableString);
            // start normally equals the currency's length, since quotaValue follows the currency
            // in allText. It is smaller only if the number also occurs inside the currency.
            int start = allText.indexOf(quotaValue);
            if (start < 0) {
                Pattern pattern = Pattern.compile(quotaValue); // the pattern to search for
                Matcher matcher = pattern.matcher(allText);

                // now loop over the string with the Matcher
                while (matcher.find()) {
                    start = matcher.start();
                }
                if (start < 0) {
                    return;
                }
            }

            int end = start + quotaValue.length();
            typeface = AppFonts.getInstance(context).getOoredooHeavy();
            style = new StyleSpan(typeface.getStyle());
            // The style covers the whole of allText. The colours and sizes below split it into
            // prefix 0..start, number start..end and suffix end..length.
            spannableString.setSpan(style, 0, allText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.black80));
            spannableString.setSpan(colorSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            // An empty currency makes start 0 and the prefix range empty, so no prefix spans are
            // set.
            if (!currency.isEmpty()) {
                colorSpan = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.black));
                spannableString.setSpan(colorSpan, 0, start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // Example: currency "Rp" with text "50.000" gives allText "Rp50.000" and start 2,
                // so "Rp" is black at 0.56 size. Any other currency is scaled to 0.45.
                spannableString.setSpan(new RelativeSizeSpan(currency.equalsIgnoreCase("Rp") ? (float) 0.56 : (float) 0.45), 0, start, 0); // set size

            }

            if (!unit.isEmpty()) {
                colorSpan = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.black));
                spannableString.setSpan(colorSpan, end, allText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                // With Rp the unit keeps full size and only turns black.
                if (!currency.equalsIgnoreCase("Rp"))
                    spannableString.setSpan(new RelativeSizeSpan((float) 0.45), end, allText.length(), 0); // set size

            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
        // After an exception the view still gets whatever spannableString held at that point.
        textView.setText(spannableString);
    }

    /**
     * Bolds one substring and makes it clickable in colorId. With "^^" markers, the 1-based
     * position selects which inserted part becomes the clickable one. All parts are bolded by
     * setBoldTextSpanStyle, the others in black.
     */
    public static void setClickableBoldSpanText(final Context context, TextView tv, String htmlString, final String searchSpan, int position, @ColorRes final int colorId, final View.OnClickListener onClickListener) {

        try {
            if (tv == null || Utils.isInValidContext(context))
                return;
            tv.setMovementMethod(LinkMovementMethod.getInstance());
            StyleSpan style;

            if (Utils.isNullOrEmpty(htmlString))
                htmlString = tv.getText().toString();

            // searchSpan is the target unless a marker part is selected by position. A position
            // outside 1 to the number of parts keeps searchSpan.
            String bolderStr = searchSpan;
            CharSequence styledText = null;
            if (htmlString.contains("^^")) {
                // All parts are bolded in black on the view in one call; the clickable span below
                // is added on top of that text, and its colour over the black.
                setBoldTextSpanStyle(context, tv, htmlString, null, R.color.black);
                styledText = tv.getText();
                String[] split = htmlString.split("\\^\\^");
                // The same substitution is repeated here so that htmlString holds the same
                // characters as styledText, and offsets found in one apply to the other.
                htmlString = split[0];

                for (int i = 1; i < split.length; i++) {
                    String swapStr = "$B" + i + "$";
                    htmlString = htmlString.replace(swapStr, split[i]);

                    // position is 1-based and matches the placeholder number, so position 2
                    // selects the text that replaced $B2$.
                    if (position == i) {
                        bolderStr = split[i];
                    }
                }

                // With markers and no target, this returns and leaves the black bold text from
                // setBoldTextSpanStyle on the view.
                if (Utils.isNullOrEmpty(bolderStr))
                    return;
            }

            if (Utils.isNullOrEmpty(htmlString))
                return;

            if (Utils.isNullOrEmpty(bolderStr)) {
                // Without a target the raw string is shown as it is, with no HTML parsing.
                tv.setText(htmlString);
                return;
            }

            SpannableString spannableString = new SpannableString(styledText != null ? styledText : htmlString);
            try {
                // Offsets are searched in htmlString but the spans go on spannableString. In
                // marker mode the two hold the same characters.
                int start = htmlString.indexOf(bolderStr);
                if (start < 0) {
                    Pattern pattern = Pattern.compile(bolderStr); // the pattern to search for
                    Matcher matcher = pattern.matcher(htmlString);

                    // now loop over the string with the Matcher
                    while (matcher.find()) {
                        start = matcher.start();
                    }
                    if (start < 0) {
                        tv.setText(spannableString);
                        return;
                    }
                }

                int end = start + bolderStr.length();

                Typeface typeface;
                typeface = AppFonts.getInstance(context).getNotosanBold();
                style = new StyleSpan(typeface.getStyle());
                spannableString.setSpan(style, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                //Create Clickable Span
                ClickableSpan clickableSpan = new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        if (onClickListener != null)
                            onClickListener.onClick(widget);
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        // ClickableSpan underlines its text by default. Turning that off leaves
                        // the clickable part marked only by bold and colorId.
                        ds.setUnderlineText(false);
                    }
                };


                spannableString.setSpan(clickableSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(context, colorId));
                spannableString.setSpan(colorSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } catch (Exception e) {
                TraceUtils.logException(e);
            }
            tv.setText(spannableString);
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }


    /**
     * This applies NotosanBold's style flags and colorId to searchSpan. Empty searchSpan renders
     * the text as HTML. Marker text is passed to setBoldTextSpanStyle once per part, with every
     * part still marked.
     */
    public static void setOoredoHeavyTextSpanStyle(final Context context, TextView tv, String htmlString, String searchSpan, @ColorRes int colorId) {

        try {
            if (tv == null || Utils.isInValidContext(context))
                return;

            if (Utils.isNullOrEmpty(htmlString))
                htmlString = tv.getText().toString();
            // Checked after the fallback, since the view's own text may be empty too.
            if (Utils.isNullOrEmpty(htmlString))
                return;

            // Each call sets the view's text itself with every part styled, and the call for the
            // last part sets it last.
            if (htmlString.contains("^^")) {
                String[] split = htmlString.split("\\^\\^");
                // markerParts is the "^^..." tail. Example: "A $B1$ B $B2$^^x^^y" gives "^^x^^y",
                // the first call passes "A x B $B2$^^x^^y" and the second "A x B y^^x^^y", and
                // setBoldTextSpanStyle substitutes any placeholder still left.
                String markerParts = htmlString.substring(split[0].length());
                htmlString = split[0];

                for (int i = 1; i < split.length; i++) {
                    String swapStr = "$B" + i + "$";
                    htmlString = htmlString.replace(swapStr, split[i]);

                    setBoldTextSpanStyle(context, tv, htmlString.concat(markerParts), null, colorId);
                }
                return;
            }

            // With an empty target the text is parsed as HTML, whereas the relative-size methods
            // below show it raw.
            if (Utils.isNullOrEmpty(searchSpan)) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    tv.setText(Html.fromHtml(htmlString, Html.FROM_HTML_MODE_LEGACY));
                } else {
                    tv.setText(Html.fromHtml(htmlString));
                }
                return;
            }

            StyleSpan style;
            SpannableString spannableString = new SpannableString(htmlString);

            try {
                int start = htmlString.indexOf(searchSpan);
                if (start < 0) {
                    Pattern pattern = Pattern.compile(searchSpan); // the pattern to search for
                    Matcher matcher = pattern.matcher(htmlString);

                    // now loop over the string with the Matcher
                    while (matcher.find()) {
                        start = matcher.start();
                    }
                    if (start < 0) {
                        tv.setText(spannableString);
                        return;
                    }
                }

                int end = start + searchSpan.length();

                Typeface typeface;
                typeface = AppFonts.getInstance(context).getNotosanBold();
                style = new StyleSpan(typeface.getStyle());
                spannableString.setSpan(style, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(context, colorId));
                spannableString.setSpan(colorSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            } catch (Exception e) {
                TraceUtils.logException(e);
            }
            tv.setText(spannableString);
        } catch (Exception e) {
            // Failures outside the inner try are printed to standard error rather than passed to
            // TraceUtils.
            e.printStackTrace();
        }
    }

    /**
     * Colours one occurrence of searchSpan with colorId and scales it by relativeSize (1.5 gives
     * 150% of the view's text size) without changing its style. Marker text is handed part by part
     * to setBoldTextSpanStyle, so that path applies only bold and colorId and does not use
     * relativeSize.
     */
    public static void setRelativeSizeTextSpanStyle(final Context context, TextView tv, String htmlString, String searchSpan, @ColorRes int colorId, float relativeSize) {

        // The checks and the marker handling are outside the try below, so an exception raised in
        // them propagates to the caller.
        if (tv == null || Utils.isInValidContext(context))
            return;

        if (Utils.isNullOrEmpty(htmlString))
            htmlString = tv.getText().toString();

        if (htmlString.contains("^^")) {
            String[] split = htmlString.split("\\^\\^");
            String markerParts = htmlString.substring(split[0].length());
            htmlString = split[0];

            for (int i = 1; i < split.length; i++) {
                // The placeholder for part i comes from AppHelpers.buildPlaceholder instead of
                // string concatenation.
                String swapStr = AppHelpers.buildPlaceholder("$B", i, "$");
                htmlString = htmlString.replace(swapStr, split[i]);

                setBoldTextSpanStyle(context, tv, htmlString.concat(markerParts), null, colorId);
            }
            return;
        }

        if (Utils.isNullOrEmpty(htmlString))
            return;
        if (Utils.isNullOrEmpty(searchSpan)) {
            // Without a target the string is shown raw, with no HTML parsing.
            tv.setText(htmlString);
            return;
        }

        SpannableString spannableString = new SpannableString(htmlString);
        try {
            int start = htmlString.indexOf(searchSpan);
            if (start < 0) {
                Pattern pattern = Pattern.compile(searchSpan); // the pattern to search for
                Matcher matcher = pattern.matcher(htmlString);

                // now loop over the string with the Matcher
                while (matcher.find()) {
                    start = matcher.start();
                }
                if (start < 0) {
                    tv.setText(spannableString);
                    return;
                }
            }

            int end = start + searchSpan.length();

            ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(context, colorId));
            spannableString.setSpan(colorSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new RelativeSizeSpan(relativeSize), start, end, 0); // set size
            tv.setText(spannableString);

        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    /**
     * Does the same as setRelativeSizeTextSpanStyle, and also applies the getNotosanBold
     * typeface's style flags to the found range. The marker path is identical and likewise ignores
     * relativeSize.
     */
    public static void setRelativeSizeBoldTextSpanStyle(final Context context, TextView tv, String htmlString, String searchSpan, @ColorRes int colorId, float relativeSize) {

        if (tv == null || Utils.isInValidContext(context))
            return;

        if (Utils.isNullOrEmpty(htmlString))
            htmlString = tv.getText().toString();

        if (htmlString.contains("^^")) {
            String[] split = htmlString.split("\\^\\^");
            String markerParts = htmlString.substring(split[0].length());
            htmlString = split[0];

            for (int i = 1; i < split.length; i++) {
                String swapStr = AppHelpers.buildPlaceholder("$B", i, "$");
                htmlString = htmlString.replace(swapStr, split[i]);

                setBoldTextSpanStyle(context, tv, htmlString.concat(markerParts), null, colorId);
            }
            return;
        }

        if (Utils.isNullOrEmpty(htmlString))
            return;
        if (Utils.isNullOrEmpty(searchSpan)) {
            tv.setText(htmlString);
            return;
        }

        SpannableString spannableString = new SpannableString(htmlString);
        try {
            int start = htmlString.indexOf(searchSpan);
            if (start < 0) {
                Pattern pattern = Pattern.compile(searchSpan); // the pattern to search for
                Matcher matcher = pattern.matcher(htmlString);

                // now loop over the string with the Matcher
                while (matcher.find()) {
                    start = matcher.start();
                }
                if (start < 0) {
                    tv.setText(spannableString);
                    return;
                }
            }

            int end = start + searchSpan.length();

            Typeface typeface;
            typeface = AppFonts.getInstance(context).getNotosanBold();
            StyleSpan style = new StyleSpan(typeface.getStyle());
            spannableString.setSpan(style, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(context, colorId));
            spannableString.setSpan(colorSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new RelativeSizeSpan(relativeSize), start, end, 0); // set size
            tv.setText(spannableString);

        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }
}
