// Stand-in for the number picker library copied into the app (its sources are not in the tree): the
// platform's NumberPicker wheel, with the np_min, np_max and np_value attributes read.
package com.selvifen.customcalander.customnumberpicker

import android.content.Context
import android.util.AttributeSet
import com.ixranix.bimatri.R

class NumberPicker @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : android.widget.NumberPicker(context, attrs) {

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.NumberPicker)
        minValue = a.getInt(R.styleable.NumberPicker_np_min, 1)
        maxValue = a.getInt(R.styleable.NumberPicker_np_max, 100)
        value = a.getInt(R.styleable.NumberPicker_np_value, minValue)
        a.recycle()
    }
}
