/*
 * Draws a fixed suffix string just after whatever the user typed, so the suffix stays attached to
 * the end of the text. The constructors call init, which blocks the text-selection menu and long
 * click, reads a face style and colour from the CustomTextView styleable, and sets the typeface.
 * onFinishInflate sizes the shared textPaint to the field's text size, and onDraw then paints the
 * suffix with that paint after the normal text.
 */
package com.calnevia.indosat.care.controls;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.MenuItem;

import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.common.AppFonts;

public class CustomSuffixEditText extends androidx.appcompat.widget.AppCompatEditText {


    /**
     * Paint used only for the suffix; init sets its colour, onFinishInflate its size and
     * alignment, and onDraw copies the current typeface into it on each draw.
     */
    public TextPaint textPaint = new TextPaint();
    /**
     * Text painted after the typed value; assigning a new string takes effect on the next redraw.
     */
    public String suffix = ".000";

    public CustomSuffixEditText(Context context, AttributeSet attributeSet){
        super(context, attributeSet);
        init(context, attributeSet);
    }
    public CustomSuffixEditText(Context context, AttributeSet attributeSet, int defSyleAttr){
        super(context, attributeSet, defSyleAttr);
        init(context, attributeSet);
    }

    /**
     * Inner class that do nothing when an action mode renders
     */
    public static class ActionModeCallbackInterceptor implements android.view.ActionMode.Callback {

        @Override
        public boolean onCreateActionMode(android.view.ActionMode mode, Menu menu) {
            return false;
        }

        @Override
        public boolean onPrepareActionMode(android.view.ActionMode mode, Menu menu) {
            return false;
        }

        @Override
        public boolean onActionItemClicked(android.view.ActionMode mode, MenuItem item) {
            return false;
        }

        @Override
        public void onDestroyActionMode(android.view.ActionMode mode) {
        }

    }


    /**
     * Runs from both constructors after the superclass has finished, so setTypeface here replaces
     * any typeface the superclass applied.
     */
    public final void init(Context context, AttributeSet attrs) {

        // The interceptor returns false from onCreateActionMode, so the cut, copy and paste action
        // mode never starts; together with disabling long click, the text cannot be selected or
        // pasted over.
        setCustomSelectionActionModeCallback(new ActionModeCallbackInterceptor());
        setLongClickable(false);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomTextView);
        // Index 3 is read as a face style number; -1 when the attribute is absent, which falls to
        // the default branch of the switch.
        int style = typedArray.getInteger(3, -1);
        // Suffix colour from index 6, falling back to the field's own text colour so the suffix
        // matches the text when nothing is set.
        int textcolor =typedArray.getColor(6, getCurrentTextColor());
        textPaint.setColor(textcolor);
        typedArray.recycle();

        // Values 1 to 7 each pick a face from AppFonts; any other value, including the -1
        // fallback, uses AppFonts' default face.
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
     * Lets the superclass draw the text first, then paints the suffix over the same line using the
     * same baseline.
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        textPaint.setTypeface(getTypeface());
        // Width of the typed text in the suffix paint; for example, "25" measuring 30 px with a 16
        // px left padding puts the suffix at x = 46.
        int startPoint = (int) textPaint.measureText(getText().toString());
        // Math.max keeps the x position from going below 0; y is the text baseline, so suffix and
        // text line up vertically.
        canvas.drawText(suffix, Math.max(startPoint + getPaddingLeft(), 0), getBaseline(), textPaint);
    }

    /**
     * The paint's text size is set only here, so the suffix size follows the field's text size at
     * inflation time.
     */
    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        textPaint.setTextSize(getTextSize());
        textPaint.setTextAlign(Paint.Align.LEFT);
    }
}
