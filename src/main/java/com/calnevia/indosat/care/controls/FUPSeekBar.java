package com.calnevia.indosat.care.controls;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

/** The fair-usage quota bar of the legacy package cards: a seek bar. */
public class FUPSeekBar extends AppCompatSeekBar {

    public FUPSeekBar(Context context) {
        this(context, null);
    }

    public FUPSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, androidx.appcompat.R.attr.seekBarStyle);
    }

    public FUPSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
