package com.selvifen.controls

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration

import androidx.recyclerview.widget.RecyclerView

import kotlin.math.abs

/**
 * A RecyclerView that claims clearly horizontal drags from an enclosing scrolling parent and
 * leaves other drags to that parent.
 */
class DCRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    // Touch slop to properly detect and ignore minor movements
    val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    // Store the initial touch position. The following properties are needed to differentiate between horizontal and vertical drag
    var startX = 0f
    var startY = 0f
    /**
     * Once true, direction is not checked again until UP or CANCEL.
     */
    var isDragging = false

    /**
     * Returning true here takes the rest of the gesture for this view's own onTouchEvent. This
     * happens once the horizontal distance passes the slop and exceeds the vertical distance.
     */
    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        when (e.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Store the initial touch location
                startX = e.x
                startY = e.y
                // Assume no dragging at first
                isDragging = false
            }

            MotionEvent.ACTION_MOVE -> {
                if (!isDragging) {
                    val x = e.x
                    val y = e.y
                    val dx = x - startX
                    val dy = y - startY

                    // Horizontal drag exceeds the touch slope
                    if (abs(dx) > touchSlop && abs(dx) > abs(dy)) {
                        // Tell the parent (Recyclerview) not to intercept the touch event
                        parent.requestDisallowInterceptTouchEvent(true)
                        isDragging = true
                        // Consume the event, we now handle horizontal drags!
                        return true
                    }
                }
            }

            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                // Reset the dragging state and notify the parent (Recyclerview) about the event
                isDragging = false
                parent.requestDisallowInterceptTouchEvent(false)
            }
        }

        return super.onInterceptTouchEvent(e)
    }

    /**
     * Runs before onInterceptTouchEvent for each event. On DOWN it blocks the parent until the
     * direction is known.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        when (ev?.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Store the initial touch location and reset the dragging state
                startX = ev.x
                startY = ev.y
                isDragging = false
                // Don't let the parent (Recyclerview) intercept the touch event
                parent.requestDisallowInterceptTouchEvent(true)
            }

            MotionEvent.ACTION_MOVE -> {
                if (!isDragging) {
                    val dx = ev.x - startX
                    val dy = ev.y - startY

                    // Horizontal or vertical drag exceeds the touch slope
                    if (abs(dx) > touchSlop || abs(dy) > touchSlop) {
                        // This check is stricter than the one in onInterceptTouchEvent. For
                        // example, dx = 30 and dy = 20 pass there (30 > 20) but fail here (30 <
                        // 40), so the parent is allowed to intercept.
                        if(abs(dx)>2* abs(dy)){
                            // Never let the parent embedding Recyclerview intercept any horizantal move
                            isDragging = true
                            parent.requestDisallowInterceptTouchEvent(true)
                        }else{
                            // Let the parent embedding Recyclerview do its stuff
                            parent.requestDisallowInterceptTouchEvent(false)
                        }


                    }
                }
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Reset the dragging state and notify the parent (Recyclerview) about the event
                isDragging = false
                // Let the parent embedding Recyclerview do its stuff
                parent.requestDisallowInterceptTouchEvent(false)
            }
        }

        return super.dispatchTouchEvent(ev)
    }

}
