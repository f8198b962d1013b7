/*
 * Material text input field that picks its typeface from the CustomTextView styleable and tells
 * the platform's autofill service it has no autofill data. Both constructors run init after the
 * superclass setup; getAutofillType is queried separately by the framework.
 */
package com.calnevia.indosat.care.controls;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.RequiresApi;

import com.google.android.material.textfield.TextInputEditText;
import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.common.AppFonts;

public class CustomTextInputEditText extends TextInputEditText {

    public CustomTextInputEditText(Context context, AttributeSet attributeSet){
        super(context, attributeSet);
        init(context, attributeSet);
    }
    public CustomTextInputEditText(Context context, AttributeSet attributeSet, int defSyleAttr){
        super(context, attributeSet, defSyleAttr);
        init(context, attributeSet);
    }

    /**
     * Reads one integer from the styled attributes and maps it to a typeface, replacing any
     * typeface the superclass applied.
     */
    public void init(Context context, AttributeSet attrs) {

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomTextView);

        int style = typedArray.getInteger(3, -1);
        // The array is recycled right after the single read because only the style number is
        // needed for the switch.
        typedArray.recycle();

        // Values 1 to 7 each select an AppFonts face; a missing attribute gives -1, and that or
        // any other value falls back to AppFonts' default face.
        switch (style) {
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
            default:
                setTypeface(AppFonts.getInstance(context).getDefault());
                break;
        }
    }

    /**
     * Returning AUTOFILL_TYPE_NONE makes the autofill framework treat this field as holding no
     * fillable value; the annotation marks it as needing API 26 (Android O), where that constant
     * exists.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    @Override
    public int getAutofillType() {
        return View.AUTOFILL_TYPE_NONE;
    }
}
