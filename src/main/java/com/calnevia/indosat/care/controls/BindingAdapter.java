/*
 * Holds static data-binding adapters that layouts reach through custom attributes: HTML text,
 * bolding part of a view's existing text, and loading a remote image with auth headers and a
 * placeholder. Each adapter returns early on a null view and logs exceptions instead of throwing
 * them.
 */
package com.calnevia.indosat.care.controls;

import android.os.Build;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.request.RequestOptions;
import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.common.AppPreferences;
import com.calnevia.indosat.care.utils.SpannableUtils;
import com.calnevia.indosat.care.utils.TraceUtils;
import com.calnevia.indosat.care.utils.Utils;

public class BindingAdapter {
    

    @androidx.databinding.BindingAdapter({"bind_htmlText"})
    public static void bindHtmlText(TextView textView, String htmlText) {
        // With null or empty HTML the view keeps whatever text it already has.
        if (textView == null || Utils.isNullOrEmpty(htmlText)) {
            return;
        }

        try {
            // From API 24 the flag-taking overload is used; older devices only have the
            // single-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                textView.setText(Html.fromHtml(htmlText, Html.FROM_HTML_MODE_LEGACY));
            } else {
                textView.setText(Html.fromHtml(htmlText));
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }

    }
    
    
    
    /**
     * requireAll=false lets either attribute be omitted, so boldText may be null and spanColor 0.
     */
    @androidx.databinding.BindingAdapter(value = {"bind_boldSpanText", "bind_spanColor"}, requireAll = false)
    public static void bindBoldSpanText(TextView textView, String boldText, @ColorRes int spanColor) {
        // Works on the text already set on the view, so the plain text must be bound before this
        // runs for the span to apply.
        if (textView != null && !Utils.isNullOrEmpty(textView.getText().toString())) {
            SpannableUtils.setBoldTextSpanStyle(textView.getContext(), textView, textView.getText().toString(), boldText, spanColor);
        }
    }


    @androidx.databinding.BindingAdapter(value = {"bind_imageUrl", "bind_placeholder"}, requireAll = true)
    public static void loadImage(ImageView imageView, String url, @DrawableRes int placeholderId) {
        if (imageView == null) {
            return;
        }

        // Maps the girl_* drawables to ic_dialog_* ones; girl_warning and girl_default both end up
        // as ic_dialog_info.
        if (placeholderId == R.drawable.girl_warning) {
            placeholderId = R.drawable.ic_dialog_info;
        }
        
        if (placeholderId == R.drawable.girl_ask) {
            placeholderId = R.drawable.ic_dialog_question;
        }

        if (placeholderId == R.drawable.girl_success) {
            placeholderId = R.drawable.ic_dialog_success;
        }
        
        if (placeholderId == R.drawable.girl_default) {
            placeholderId = R.drawable.ic_dialog_info;
        }
        
        try {
            // Without a URL the placeholder is set directly and no request is made.
            if (Utils.isNullOrEmpty(url)) {
                imageView.setImageResource(placeholderId);
            } else {
                
                final RequestOptions requestOptions = new RequestOptions()
                        .error(placeholderId)
                        .placeholder(placeholderId);
                // The header values are read from the store when the binding runs, so they reflect
                // the currently selected number and token at that moment.
                String msisdn = AppPreferences.getInstance(imageView.getContext()).getFromStore("selectedMSISDN");
                GlideUrl glideUrl = new GlideUrl(url, new LazyHeaders.Builder()
                        .addHeader("X-IMI-TOKENID", AppPreferences.getInstance(imageView.getContext()).getFromStore("tokenid"))
                        .addHeader("X-IMI-CHILD-LINENO", Utils.encryptChildHeader(msisdn)).build());
                // Timeout is 180000 ms, three minutes; the same drawable serves as both loading
                // placeholder and error image.
                Glide.with(imageView.getContext())
                        .load(glideUrl).timeout(180000)
                        .apply(requestOptions)
                        .into(imageView);
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }


    }


}
