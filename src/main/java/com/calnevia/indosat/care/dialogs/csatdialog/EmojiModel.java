/*
 * Groups the three views of one rating slot (the clickable container, the text view that shows the
 * emoji glyph, and its label) so CSATFeedbackDialog can fill and wire the slots by index.
 */
package com.calnevia.indosat.care.dialogs.csatdialog;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public class EmojiModel {
    public ConstraintLayout emogiLayout;
    /**
     * A TextView, not an ImageView, because the emoji is drawn as text made from a code point.
     */
    public TextView ivEmogi;
    public TextView tvEmogiText;

    public EmojiModel(ConstraintLayout emogiLayout, TextView ivEmogi, TextView tvEmogiText) {
        this.emogiLayout = emogiLayout;
        this.ivEmogi = ivEmogi;
        this.tvEmogiText = tvEmogiText;
    }

    public ConstraintLayout getEmogiLayout() {
        return emogiLayout;
    }

    public TextView getIvEmogi() {
        return ivEmogi;
    }

    public TextView getTvEmogiText() {
        return tvEmogiText;
    }

    public void setEmogiLayout(ConstraintLayout emogiLayout) {
        this.emogiLayout = emogiLayout;
    }

    public void setIvEmogi(TextView ivEmogi) {
        this.ivEmogi = ivEmogi;
    }

    public void setTvEmogiText(TextView tvEmogiText) {
        this.tvEmogiText = tvEmogiText;
    }
}
