/*
 * Lays out a RecyclerView like LinearLayoutManager, but sizes the list to its items. During
 * measurement it measures every adapter item and sums the sizes along the scroll axis. The
 * cross-axis size comes from the first item, and an EXACTLY spec overrides the result.
 */
package com.brirevio.connect.widget;

import android.content.Context;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

public class ScrollableLinearManager extends LinearLayoutManager {

  /**
   * Holds the width and height, margins included, of the last item measured; if the recycler gives
   * no view for a position, the previous item's sizes are counted again.
   */
  private int[] measuredSizes = new int[2];

  public ScrollableLinearManager(Context context, int orientation, boolean reverseLayout) {
    super(context, orientation, reverseLayout);
  }

  // Measures every item so the list can size itself to its content.
  @Override
  public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {

    final int widthMode = View.MeasureSpec.getMode(widthSpec);
    final int heightMode = View.MeasureSpec.getMode(heightSpec);
    final int widthSize = View.MeasureSpec.getSize(widthSpec);
    final int heightSize = View.MeasureSpec.getSize(heightSpec);

    int width = 0;
    int height = 0;

    // Example, horizontal with items 100, 120 and 80 pixels wide: width becomes 300 and height is
    // item 0's height; vertical swaps the axes.
    for (int i = 0; i < getItemCount(); i++) {
      final int widthSpecX = View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED);
      final int heightSpecY = View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED);

      final View view = recycler.getViewForPosition(i);
      if (view != null) {
        final RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) view.getLayoutParams();
        final int childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpecX,
                getPaddingLeft() + getPaddingRight(), p.width);
        final int childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpecY,
                getPaddingTop() + getPaddingBottom(), p.height);
        view.measure(childWidthSpec, childHeightSpec);
        measuredSizes[0] = view.getMeasuredWidth() + p.leftMargin + p.rightMargin;
        measuredSizes[1] = view.getMeasuredHeight() + p.bottomMargin + p.topMargin;
        // Hands the measured view back to the recycler so it can be reused.
        recycler.recycleView(view);
      }

      if (getOrientation() == LinearLayoutManager.HORIZONTAL) {
        width += measuredSizes[0];
        if (i == 0) {
          height = measuredSizes[1];
        }
      } else {
        height += measuredSizes[1];
        if (i == 0) {
          width = measuredSizes[0];
        }
      }
    }

    // Only EXACTLY replaces the content size; AT_MOST and UNSPECIFIED keep the summed size even
    // when it exceeds an AT_MOST limit. Nothing follows the assignment, so the fall-through
    // between cases has no effect.
    switch (widthMode) {
      case View.MeasureSpec.EXACTLY:
        width = widthSize;
      case View.MeasureSpec.AT_MOST:
      case View.MeasureSpec.UNSPECIFIED:
    }

    switch (heightMode) {
      case View.MeasureSpec.EXACTLY:
        height = heightSize;
      case View.MeasureSpec.AT_MOST:
      case View.MeasureSpec.UNSPECIFIED:
    }

    setMeasuredDimension(width, height);
  }
}
