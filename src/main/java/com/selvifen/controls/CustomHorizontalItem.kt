package com.selvifen.controls

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.ixranix.bimatri.R

/**
 * Horizontal row of items of which one is selected: a tapped item takes the selected_drawable as
 * its background and, when it is a text, the selTextColor.
 */
class CustomHorizontalItem @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val mSelectedDrawable: Drawable?
    private val mSelectedTextColor: Int

    init {
        orientation = HORIZONTAL
        val a = context.obtainStyledAttributes(attrs, R.styleable.CustomHorizontalItem)
        mSelectedDrawable = a.getDrawable(R.styleable.CustomHorizontalItem_selected_drawable)
        mSelectedTextColor = a.getColor(R.styleable.CustomHorizontalItem_selTextColor, 0)
        a.recycle()
    }

    override fun onViewAdded(child: View) {
        super.onViewAdded(child)
        child.setOnClickListener { select(it) }
    }

    private fun select(item: View) {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            child.isSelected = child == item
        }
        item.background = mSelectedDrawable?.constantState?.newDrawable()
        if (item is TextView && mSelectedTextColor != 0) item.setTextColor(mSelectedTextColor)
    }
}
