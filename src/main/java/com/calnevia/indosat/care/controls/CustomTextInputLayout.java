/*
 * Material text input layout that re-lays out its prefix label and hooks error clearing into its
 * edit text. The constructors call init, which centres the prefix view, then, if an edit text is
 * present, adds a CustomTextWatcher that switches off the error display on edits and passes them
 * to a PrefixTextCallback for this layout.
 */
package com.calnevia.indosat.care.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.callbacks.PrefixTextCallback;
import com.calnevia.indosat.care.utils.TraceUtils;

public class CustomTextInputLayout extends TextInputLayout {
    public CustomTextInputLayout(Context context, AttributeSet attributeSet){
        super(context, attributeSet);
        init(context, attributeSet);

    }
    public CustomTextInputLayout(Context context, AttributeSet attributeSet, int defSyleAttr){
        super(context, attributeSet, defSyleAttr);
        init(context, attributeSet);

    }

    /**
     * Everything runs inside one try block, so a missing view or other failure is logged and
     * construction carries on without the prefix layout or watcher.
     */
    public void init(Context context, AttributeSet attributeSet) {
        try {
            // Looks up the prefix label by the Material library's own view id inside this layout.
            TextView textView = findViewById(R.id.textinput_prefix_text);
            // The label gets content width and full parent height with centred gravity, so its
            // text sits vertically centred against the input.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
            textView.setLayoutParams(lp);
            textView.setGravity(Gravity.CENTER);


            // The watcher is attached only if an edit text is already attached when init runs;
            // otherwise nothing is hooked up here.
            if(getEditText() != null) {
                getEditText().addTextChangedListener(new CustomTextWatcher(this,
                        new PrefixTextCallback(this)));
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }


}
