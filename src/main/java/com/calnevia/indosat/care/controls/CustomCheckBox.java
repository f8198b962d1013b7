/*
 * Checkbox that sets its typeface from a font code attribute in the CustomTextView styleable, with
 * faces taken from the AppFonts instance. init runs from both constructors once the base checkbox
 * is built. Codes 1 through 7 map to named faces, and every other value falls back to the default
 * face.
 */
package com.calnevia.indosat.care.controls;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.common.AppFonts;

/**
 * Custom CheckBox class that uses custom font
 *
 */
public class CustomCheckBox extends AppCompatCheckBox
{

    public CustomCheckBox(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init(context, attrs);
    }

    public void init(Context context, AttributeSet attrs)
    {
        // The attributes are read once and recycled before any typeface call, so only the int
        // fontCode is needed afterwards.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomTextView);

        // Position 3 in the styleable holds the font code; -1 stands for not set.
        int fontCode = typedArray.getInteger(3, -1);

        typedArray.recycle();
        switch (fontCode)
        {
            // Sharing the branch with case 0 means an unset code (-1) or an unknown one, such as
            // 9, still gets the default face.
            default:
            case 0:
                setTypeface(AppFonts.getInstance(context).getDefault());
                break;
            case 1:
                setTypeface(AppFonts.getInstance(context).getNotosanRegular());
                break;
            case 2:
                setTypeface(AppFonts.getInstance(context).getNotosanBold());
                break;
            case 3:
                setTypeface(AppFonts.getInstance(context).getNotosanBoldItalic());
                break;
            case 4:
                setTypeface(AppFonts.getInstance(context).getNotosanItalic());
                break;
            case 5:
                setTypeface(AppFonts.getInstance(context).getNotosanLight());
                break;
            case 6:
                setTypeface(AppFonts.getInstance(context).getNotosanLightItalic());
                break;
            case 7:
                setTypeface(AppFonts.getInstance(context).getOoredooHeavy());
                break;
        }

    }

    public CustomCheckBox(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

}
