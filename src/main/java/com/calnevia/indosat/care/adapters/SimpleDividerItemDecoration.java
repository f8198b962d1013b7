/*
 * Draws a horizontal divider drawable beneath each visible child of a RecyclerView and can inset
 * every item on the left and right by a fixed space. The drawable is loaded once in the
 * constructor and reused for every child on every draw pass. The space starts at 0 and changes
 * only through addHorizontalSpaceItemDecoration, so until that is called no horizontal offsets are
 * applied.
 */
package com.calnevia.indosat.care.adapters;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.calnevia.indosat.care.R;

public class SimpleDividerItemDecoration extends RecyclerView.ItemDecoration {

    public Drawable divider;
    /**
     * Applied equally to both sides of every item by getItemOffsets; a value of 0 leaves items
     * flush with the list edges.
     */
    public int space = 0;

    public SimpleDividerItemDecoration(Context context) {

        divider = ContextCompat.getDrawable(context, R.drawable.horizontal_divider);
    }

    public void addHorizontalSpaceItemDecoration(int space) {

        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {

        // The base implementation zeroes the rect, so top and bottom stay 0 and only the two sides
        // below change.
        super.getItemOffsets(outRect, view, parent, state);
        if (outRect != null) {

            outRect.left = space;
        }
        if (outRect != null) {

            outRect.right = space;
        }
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, RecyclerView parent, @NonNull RecyclerView.State state) {

        // The divider spans the parent's content width, inside its left and right padding, and is
        // not inset by the per-item space.
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();

        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);

            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            // Each divider starts just past the child's bottom margin and is as tall as the
            // drawable's intrinsic height; for example, a bottom of 200, a margin of 8 and an
            // intrinsic height of 2 give bounds from 208 to 210. No vertical offset is reserved,
            // so the divider is painted over whatever lies in that strip.
            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + divider.getIntrinsicHeight();

            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }
}
