/*
 * Holds typed references to the three identified views of the item_more_complete_things layout. It
 * also has static factories that either inflate that layout or bind a view already inflated from
 * it. Every factory ends in a ViewDataBinding helper keyed by that layout ID, which builds the
 * concrete subclass and its view array. The overloads without a component argument fetch
 * DataBindingUtil's default component first.
 */
package com.calnevia.indosat.care.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.controls.CustomTextView;

public abstract class ItemMoreCompleteThingsBinding extends ViewDataBinding {

	public final androidx.recyclerview.widget.RecyclerView autoScrollViewPager;
	public final androidx.constraintlayout.widget.ConstraintLayout llThings;
	public final CustomTextView tvTitle;

	public ItemMoreCompleteThingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
			androidx.recyclerview.widget.RecyclerView autoScrollViewPager, androidx.constraintlayout.widget.ConstraintLayout llThings,
			CustomTextView tvTitle) {
		// The base class sizes its observer slots from _localFieldCount, and the concrete subclass
		// passes 0, so no observable fields are watched.
		super(_bindingComponent, _root, _localFieldCount);

		this.autoScrollViewPager = autoScrollViewPager;
		this.llThings = llThings;
		this.tvTitle = tvTitle;
	}

	public static ItemMoreCompleteThingsBinding bind(@NonNull View root) {
		// Fetches the default binding component and forwards to the two-argument bind, so both
		// overloads return the same binding.
		return bind(root, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static ItemMoreCompleteThingsBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root,
			boolean attachToParent) {
		// attachToParent true adds the inflated view to root; with false, root only supplies
		// layout params.
		return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static ItemMoreCompleteThingsBinding bind(@NonNull View root, @Nullable Object bindingComponent) {
		// The cast relies on root having been inflated from item_more_complete_things, because the
		// layout ID decides which binding class the shared helper builds.
		return (ItemMoreCompleteThingsBinding) bind(bindingComponent, root, R.layout.item_more_complete_things);
	}

	@Deprecated
	@NonNull
	public static ItemMoreCompleteThingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
			boolean attachToParent,
			@Nullable Object bindingComponent) {
		return (ItemMoreCompleteThingsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_more_complete_things, root, attachToParent, bindingComponent);
	}

	@Deprecated
	@NonNull
	public static ItemMoreCompleteThingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
		// Passes a null parent and attachToParent false, so the returned root has no parent layout
		// params until it is added to a container.
		return (ItemMoreCompleteThingsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_more_complete_things, null, false, bindingComponent);
	}

	@NonNull
	public static ItemMoreCompleteThingsBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}
}
