/*
 * Wraps each child as it is added. Its background becomes a StateListDrawable that shows a fresh
 * copy of selected_drawable when selected and the child's earlier background otherwise. A TextView
 * child also gets a color list that pairs selTextColor with its current color. A click listener on
 * every child makes the tapped child the only selected one.
 */
package com.selvifen.controls

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.ixranix.bimatri.R

/**
 * Horizontal row of items of which one is selected: the tapped item shows the selected_drawable as
 * its background and, when it is a text, the selTextColor; the others keep their own.
 */
class CustomHorizontalItem @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Null when selected_drawable is not set, and then children keep their own backgrounds.
     */
    private val mSelectedDrawable: Drawable?
    private val mSelectedTextColor: Int

    init {
        orientation = HORIZONTAL
        val a = context.obtainStyledAttributes(attrs, R.styleable.CustomHorizontalItem)
        mSelectedDrawable = a.getDrawable(R.styleable.CustomHorizontalItem_selected_drawable)
        // 0 is the "not set" value, so a fully transparent selTextColor cannot be used.
        mSelectedTextColor = a.getColor(R.styleable.CustomHorizontalItem_selTextColor, 0)
        a.recycle()
    }

    override fun onViewAdded(child: View) {
        super.onViewAdded(child)
        // newDrawable gives each child its own instance, so one child's state never shows on
        // another child.
        mSelectedDrawable?.constantState?.newDrawable()?.let { selected ->
            child.background = StateListDrawable().apply {
                addState(intArrayOf(android.R.attr.state_selected), selected)
                // The empty state set matches any state, so it has to follow the selected entry. A
                // child with no earlier background shows nothing when not selected.
                child.background?.let { addState(intArrayOf(), it) }
            }
        }
        if (child is TextView && mSelectedTextColor != 0) {
            child.setTextColor(
                ColorStateList(
                    arrayOf(intArrayOf(android.R.attr.state_selected), intArrayOf()),
                    intArrayOf(mSelectedTextColor, child.currentTextColor)
                )
            )
        }
        // Replaces any click listener the child had before it was added; a listener set afterwards
        // replaces the selection handling.
        child.setOnClickListener { select(it) }
    }

    private fun select(item: View) {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            child.isSelected = child == item
        }
    }
}
