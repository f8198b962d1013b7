/*
 * Edit field that takes the same numeric font code as the other controls and suppresses the
 * text-selection and paste UI. Long click is turned off, the custom action mode callback refuses
 * to create the selection menu, and suggestions are reported as disabled. On each touch-down,
 * reflection clears the framework Editor's insertion-controller flag before the touch reaches the
 * normal handling, so the insertion handle is kept off. Both constructors route through init.
 */
package com.calnevia.indosat.care.controls;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.common.AppFonts;
import com.calnevia.indosat.care.utils.TraceUtils;

import java.lang.reflect.Field;

public class CustomEditText extends AppCompatEditText
{


    public CustomEditText(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init(context, attrs);
    }

    public void init(Context context, AttributeSet attrs)
    {
        // onCreateActionMode returns false, which cancels any selection action mode, so no copy or
        // paste toolbar opens.
        setCustomSelectionActionModeCallback(new ActionModeCallbackInterceptor());
        setLongClickable(false);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomTextView);

        // Font code at styleable position 3, -1 when unset; unknown codes fall to the default
        // face.
        int fontCode = typedArray.getInteger(3, -1);

        typedArray.recycle();
        switch (fontCode)
        {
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

    @Override
    public boolean isSuggestionsEnabled()
    {
        // Returning false keeps spelling suggestions from being offered for this field.
        return false;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        // This runs on every ACTION_DOWN, before super handles the event, so the flag is already
        // cleared when the framework processes the touch; if the reflection fails, the error is
        // logged and the touch is still passed on.
        if (event.getAction() == MotionEvent.ACTION_DOWN)
        {
            try
            {
                //force disable!
                Field mEditorField = TextView.class.getDeclaredField("mEditor");
                mEditorField.setAccessible(true);
                Object mEditor = mEditorField.get(this);
                // Looks up the private field on the framework's android.widget.Editor class; if
                // the field does not exist on the running platform, the exception lands in the
                // catch.
                Field mInsertionControllerEnabledField = Class.forName("android.widget.Editor").getDeclaredField("mInsertionControllerEnabled");
                mInsertionControllerEnabledField.setAccessible(true);
                mInsertionControllerEnabledField.set(mEditor, false);
            }
            catch (Exception e)
            {
                TraceUtils.logException(e);
            }
        }
        return super.onTouchEvent(event);
    }

    /**
     * Refuses every action mode: creation and preparation return false, and item clicks are not
     * handled.
     */
    private static class ActionModeCallbackInterceptor implements ActionMode.Callback
    {

        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu)
        {
            return false;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu)
        {
            return false;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item)
        {
            return false;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode)
        {
        }

    }

    public CustomEditText(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }
}
