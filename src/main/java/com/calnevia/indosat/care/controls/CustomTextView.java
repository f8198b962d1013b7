/*
 * Text view that sets its typeface and compound-drawable styling from the CustomTextView
 * styleable. init reads the style number and drawable colour and size, applies them through Utils,
 * and picks a typeface. The colour and size are kept in fields, so every later call to
 * setCompoundDrawablesWithIntrinsicBounds styles the new drawables the same way, and
 * setDrawableColor can recolour them later.
 */
package com.calnevia.indosat.care.controls;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.common.AppFonts;
import com.calnevia.indosat.care.utils.TraceUtils;
import com.calnevia.indosat.care.utils.Utils;

public class CustomTextView extends androidx.appcompat.widget.AppCompatTextView {


    public CustomTextView(Context context, AttributeSet attributeSet){
        super(context, attributeSet);
        init(context, attributeSet);
    }
    public CustomTextView(Context context, AttributeSet attributeSet, int defSyleAttr){
        super(context, attributeSet, defSyleAttr);
        init(context, attributeSet);
    }


    /**
     * -999 marks that no colour was given; init overwrites it with index 1 of the styled
     * attributes, keeping -999 when that attribute is absent.
     */
    public Integer drawableColor = -999;
    /**
     * Reads drawable colour and size into the fields and applies them at once; a null array
     * returns early and leaves both fields at their defaults.
     */
    private void setDrawableProperties(TypedArray typedArray) {
        if (typedArray == null) {
            return;
        }
        try {
            // Size comes from index 2 in pixels, with -1 when absent; the later int cast
            // truncates, so 24.5 becomes 24.
            drawableColor = typedArray.getColor(1, -999);
            drawableSize = typedArray.getDimension(2, -1f);
            // Errors from the styling helper are logged, so a bad drawable never stops the view
            // from being built.
            Utils.setUpTextViewDrawable(this, drawableColor, (int) drawableSize);
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }
    /**
     * -1 marks that no drawable size was given; it is passed through as -1 when unset.
     */
    public float drawableSize = -1f;
    /**
     * Called from both constructors; field initializers have already run by then, so the sentinels
     * are set before the attributes overwrite them.
     */
    public void init(Context context, AttributeSet attrs) {
        // The array is recycled in the finally block, so it is released even if reading attributes
        // or setting the typeface throws.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomTextView);
        try {
            // Index 3 is the style number; a missing attribute gives -1, which selects the default
            // face in the switch.
            int style = typedArray.getInteger(3, -1);
            setKeyText(typedArray.getString(3));

            setDrawableProperties(typedArray);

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
        } finally {
            // The attributes are recycled only after setDrawableProperties has finished reading
            // from the array.
            typedArray.recycle();
        }


    }
    public void setKeyText(String key) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
    }

    /**
     * Reapplies the stored colour and size whenever drawables are replaced, so drawables set from
     * code match the XML styling.
     */
    @Override
    public void setCompoundDrawablesWithIntrinsicBounds(@Nullable Drawable left, @Nullable Drawable top,
                                                        @Nullable Drawable right, @Nullable Drawable bottom) {
        super.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
        try {
            // If this runs during the superclass constructor, before the field initializers,
            // drawableColor is still null and the styling is skipped.
            if (drawableColor != null ) {
                Utils.setUpTextViewDrawable(this, drawableColor, (int)drawableSize);
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }

    }
    /**
     * Recolours the current compound drawables through Utils; any exception is logged rather than
     * thrown to the caller.
     */
    public void setDrawableColor(int mTint) {
        try {
            Utils.setTextViewDrawableColor(this, mTint);
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }



}
