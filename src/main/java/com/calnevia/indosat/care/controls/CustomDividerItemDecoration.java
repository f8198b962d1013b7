/*
 * Vertical RecyclerView divider that uses the theme's listDivider drawable, indented by margin
 * pixels on both the left and right.
 */
package com.calnevia.indosat.care.controls;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;

import androidx.recyclerview.widget.DividerItemDecoration;

public class CustomDividerItemDecoration extends DividerItemDecoration {

	public CustomDividerItemDecoration(Context context, int margin) {
		super(context, VERTICAL);

		TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
		Drawable divider = a.getDrawable(0);

		// The top and bottom insets are 0, so only the divider's horizontal extent shrinks.
		InsetDrawable inset = new InsetDrawable(divider, margin, 0, margin, 0);
		a.recycle();
		this.setDrawable(inset);
	}

}
