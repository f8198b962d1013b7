package com.selvifen.controls;

import android.content.Context;
import android.util.AttributeSet;

import com.calnevia.indosat.care.controls.CustomCheckBox;

/**
 * The layouts of this generation name the font-aware check box CustomCheckbox; it is the same
 * control as CustomCheckBox, which does all the work.
 */
public class CustomCheckbox extends CustomCheckBox
{

    public CustomCheckbox(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public CustomCheckbox(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

}
