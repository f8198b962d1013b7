/*
 * Concrete binding for item_more_complete_things. It maps the layout's views into an array, hands
 * them to the parent's final fields, and marks itself dirty. Its binding pass only resets that
 * dirty flag.
 */
package com.calnevia.indosat.care.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.controls.CustomTextView;

public class ItemMoreCompleteThingsBindingImpl extends ItemMoreCompleteThingsBinding {

	@Nullable
	public static final SparseIntArray sViewsWithIds;

	static {
		// Slot 0 is reserved for the root, so tvTitle lands in slot 1 and autoScrollViewPager in
		// slot 2.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.tvTitle, 1);
		sViewsWithIds.put(R.id.autoScrollViewPager, 2);
	}

	// dirty flag
	public long mDirtyFlags = -1;

	public ItemMoreCompleteThingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// Three slots: the root in 0 plus the two mapped IDs.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
	}
	private ItemMoreCompleteThingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (androidx.recyclerview.widget.RecyclerView) bindings[2]
			, (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
			, (CustomTextView) bindings[1]
			);
		this.llThings.setTag(null);
		this.setRootTag(root);
		// Marks the binding dirty and schedules a pass that ends in executeBindings.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// Bit 0 set makes hasPendingBindings report true until executeBindings resets the
				// flags to 0.
				mDirtyFlags = 0x1L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			return mDirtyFlags != 0;
		}
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
		return variableSet;
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public void executeBindings() {
		synchronized(this) {
			// Clearing the flags makes hasPendingBindings return false until the next
			// invalidateAll.
			mDirtyFlags = 0;
		}
	}
}
