// Stand-in for the number picker library copied into the older generation's controls (its sources are not in
// the tree): the platform's NumberPicker wheel, with the np_min, np_max and np_value attributes read.
package com.calnevia.indosat.care.controls.customcalander.customnumberpicker;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.calnevia.indosat.care.R;

public class NumberPicker extends android.widget.NumberPicker {

    public NumberPicker(Context context) {
        this(context, null);
    }

    public NumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.NumberPicker);
        setMinValue(a.getInt(R.styleable.NumberPicker_np_min, 1));
        setMaxValue(a.getInt(R.styleable.NumberPicker_np_max, 100));
        setValue(a.getInt(R.styleable.NumberPicker_np_value, getMinValue()));
        a.recycle();
    }
}
