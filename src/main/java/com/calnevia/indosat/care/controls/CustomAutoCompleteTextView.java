/*
 * Sets the typeface of an auto-complete text field from the CustomTextView styleable when it is
 * inflated. Both constructors call init, which reads one integer attribute and maps the values 1
 * to 7 to specific AppFonts faces.
 */
package com.calnevia.indosat.care.controls;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.common.AppFonts;

public class CustomAutoCompleteTextView extends AppCompatAutoCompleteTextView {
    public CustomAutoCompleteTextView(final Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public CustomAutoCompleteTextView(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public void init(final Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomTextView);
        // index 3 of the CustomTextView styleable holds the font choice
        int typefaceAttr = typedArray.getInteger(3, -1);
        // The array is recycled as soon as the value is read, and it is not used again after that.
        typedArray.recycle();
        switch (typefaceAttr) {
            // Case order is irrelevant in a Java switch, so the default branch catches the missing
            // attribute (-1), 0 and any value above 7.
            default: {
                this.setTypeface(AppFonts.getInstance(context).getDefault());
            }
            break;
            case 1: {
                this.setTypeface(AppFonts.getInstance(context).getNotosanRegular());
            }
            break;
            case 2: {
                this.setTypeface(AppFonts.getInstance(context).getNotosanBold());
            }
            break;
            case 3: {
                this.setTypeface(AppFonts.getInstance(context).getNotosanBoldItalic());
            }
            break;
            case 4: {
                this.setTypeface(AppFonts.getInstance(context).getNotosanItalic());
            }
            break;
            case 5: {
                this.setTypeface(AppFonts.getInstance(context).getNotosanLight());
            }
            break;
            case 6: {
                this.setTypeface(AppFonts.getInstance(context).getNotosanLightItalic());
            }
            break;
            case 7: {
                this.setTypeface(AppFonts.getInstance(context).getOoredooHeavy());
            }
            break;
        }
    }
}
