package com.selvifen.modules.activepacks

import androidx.recyclerview.widget.GridLayoutManager

class GridSpanSizeLookup(val size: Int) : GridLayoutManager.SpanSizeLookup() {
    // With an odd item count, the last item takes the full row of two spans.
    override fun getSpanSize(position: Int): Int {
        // For example, size 5 gives spans 1,1,1,1,2, while size 4 gives all 1.
        return if (size % 2 != 0) if (position == size - 1) 2 else 1 else 1
    }
}
