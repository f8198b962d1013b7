/*
 * A LinearLayout subclass whose two constructors both pass their context and attributes into init.
 */
package com.selvifen.controls.splitoffer

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

class CustomSplitOfferLayout : LinearLayout {
    constructor(ctx: Context) : super(ctx) {
        init(ctx, null)
    }

    constructor(ctx: Context, attrs: AttributeSet) : super(ctx, attrs) {
        init(ctx, attrs)
    }

    /**
     * attrs is nullable so the code-only constructor can pass null.
     */
    fun init(context: Context, attrs: AttributeSet?) {
    }

}
