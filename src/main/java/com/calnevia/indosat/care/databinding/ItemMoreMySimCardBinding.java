/*
 * Exposes typed, final references to 44 identified views of the item_more_my_sim_card layout. It
 * also has static factories that inflate that layout or bind a view already inflated from it. The
 * fields are set once in the constructor, whose parameter order is alphabetical by field name, not
 * by position in the layout. The subclass supplies each argument from the view's slot in a mapped
 * array. Every factory ends in a ViewDataBinding helper keyed by the layout ID, and the overloads
 * without a component fetch DataBindingUtil's default component first.
 */
package com.calnevia.indosat.care.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.controls.CustomTextView;

public abstract class ItemMoreMySimCardBinding extends ViewDataBinding {

	public final CustomTextView btnReload;
	public final androidx.constraintlayout.widget.ConstraintLayout cl4gPhone;
	public final androidx.constraintlayout.widget.ConstraintLayout cl4gPlus;
	public final androidx.constraintlayout.widget.ConstraintLayout cl4gSim;
	public final androidx.constraintlayout.widget.ConstraintLayout clHeader;
	public final androidx.constraintlayout.widget.ConstraintLayout clMain;
	public final androidx.constraintlayout.widget.ConstraintLayout clRoamingStatus;
	public final androidx.constraintlayout.widget.ConstraintLayout clSim;
	public final androidx.constraintlayout.widget.ConstraintLayout clViewPkView;
	public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;
	public final androidx.cardview.widget.CardView cvMySimCard;
	/**
	 * Declared as a plain View, so only View methods are reachable without a cast.
	 */
	public final View divider;
	/**
	 * The three guidelines are ConstraintLayout helpers. Moving one through its layout params
	 * shifts every view constrained to it.
	 */
	public final androidx.constraintlayout.widget.Guideline guideline10;
	public final androidx.constraintlayout.widget.Guideline guideline8;
	public final androidx.constraintlayout.widget.Guideline guideline9;
	public final ImageView iv4gPhoneStatus;
	public final ImageView iv4gSimStatus;
	public final ImageView ivCheckVolte;
	public final ImageView ivEmptyIcon;
	public final ImageView ivInfo;
	public final ImageView ivRoamingInfo;
	public final ImageView ivSim;
	public final LinearLayout layoutEmpty;
	public final LinearLayout llCheck4gPlusCoverage;
	public final LinearLayout llPrepaidActivation;
	public final LinearLayout llPurchaseNumber;
	public final LinearLayout llViewPin;
	public final LinearLayout llViewPuk;
	/**
	 * The four shimmer containers are separate views, so each one's animation is started and
	 * stopped on its own.
	 */
	public final com.facebook.shimmer.ShimmerFrameLayout shimmer4gDevice;
	public final com.facebook.shimmer.ShimmerFrameLayout shimmer4gSim;
	public final com.facebook.shimmer.ShimmerFrameLayout shimmerSimRegistration;
	public final com.facebook.shimmer.ShimmerFrameLayout shimmerSimStatus;
	public final Space space;
	public final CustomTextView textView;
	public final CustomTextView textView1;
	public final CustomTextView textView3;
	public final CustomTextView tv4gPhoneCard;
	public final CustomTextView tv4gSimCard;
	public final CustomTextView tvCheckVolte;
	public final CustomTextView tvEmptyTitle;
	public final CustomTextView tvReload;
	public final CustomTextView tvRoamingStatus;
	public final CustomTextView tvSimRegistration;
	public final CustomTextView tvTitle;

	/**
	 * Arguments must come in exactly this order. Nine share the ConstraintLayout type and twelve
	 * the CustomTextView type, so swapping two of the same type still compiles but puts the wrong
	 * view in a field.
	 */
	public ItemMoreMySimCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
			CustomTextView btnReload, androidx.constraintlayout.widget.ConstraintLayout cl4gPhone,
			androidx.constraintlayout.widget.ConstraintLayout cl4gPlus, androidx.constraintlayout.widget.ConstraintLayout cl4gSim,
			androidx.constraintlayout.widget.ConstraintLayout clHeader, androidx.constraintlayout.widget.ConstraintLayout clMain,
			androidx.constraintlayout.widget.ConstraintLayout clRoamingStatus, androidx.constraintlayout.widget.ConstraintLayout clSim,
			androidx.constraintlayout.widget.ConstraintLayout clViewPkView, androidx.constraintlayout.widget.ConstraintLayout constraintLayout,
			androidx.cardview.widget.CardView cvMySimCard, View divider, androidx.constraintlayout.widget.Guideline guideline10,
			androidx.constraintlayout.widget.Guideline guideline8, androidx.constraintlayout.widget.Guideline guideline9,
			ImageView iv4gPhoneStatus, ImageView iv4gSimStatus, ImageView ivCheckVolte, ImageView ivEmptyIcon, ImageView ivInfo,
			ImageView ivRoamingInfo, ImageView ivSim, LinearLayout layoutEmpty, LinearLayout llCheck4gPlusCoverage,
			LinearLayout llPrepaidActivation, LinearLayout llPurchaseNumber, LinearLayout llViewPin, LinearLayout llViewPuk,
			com.facebook.shimmer.ShimmerFrameLayout shimmer4gDevice, com.facebook.shimmer.ShimmerFrameLayout shimmer4gSim,
			com.facebook.shimmer.ShimmerFrameLayout shimmerSimRegistration, com.facebook.shimmer.ShimmerFrameLayout shimmerSimStatus,
			Space space, CustomTextView textView, CustomTextView textView1, CustomTextView textView3, CustomTextView tv4gPhoneCard,
			CustomTextView tv4gSimCard, CustomTextView tvCheckVolte, CustomTextView tvEmptyTitle, CustomTextView tvReload,
			CustomTextView tvRoamingStatus, CustomTextView tvSimRegistration, CustomTextView tvTitle) {
		// A local field count of 0 from the subclass leaves the base class with no observable
		// slots to manage.
		super(_bindingComponent, _root, _localFieldCount);

		// Each argument is stored as given with no null check, so a null argument leaves its field
		// null.
		this.btnReload = btnReload;
		this.cl4gPhone = cl4gPhone;
		this.cl4gPlus = cl4gPlus;
		this.cl4gSim = cl4gSim;
		this.clHeader = clHeader;
		this.clMain = clMain;
		this.clRoamingStatus = clRoamingStatus;
		this.clSim = clSim;
		this.clViewPkView = clViewPkView;
		this.constraintLayout = constraintLayout;
		this.cvMySimCard = cvMySimCard;
		this.divider = divider;
		this.guideline10 = guideline10;
		this.guideline8 = guideline8;
		this.guideline9 = guideline9;
		this.iv4gPhoneStatus = iv4gPhoneStatus;
		this.iv4gSimStatus = iv4gSimStatus;
		this.ivCheckVolte = ivCheckVolte;
		this.ivEmptyIcon = ivEmptyIcon;
		this.ivInfo = ivInfo;
		this.ivRoamingInfo = ivRoamingInfo;
		this.ivSim = ivSim;
		this.layoutEmpty = layoutEmpty;
		this.llCheck4gPlusCoverage = llCheck4gPlusCoverage;
		this.llPrepaidActivation = llPrepaidActivation;
		this.llPurchaseNumber = llPurchaseNumber;
		this.llViewPin = llViewPin;
		this.llViewPuk = llViewPuk;
		this.shimmer4gDevice = shimmer4gDevice;
		this.shimmer4gSim = shimmer4gSim;
		this.shimmerSimRegistration = shimmerSimRegistration;
		this.shimmerSimStatus = shimmerSimStatus;
		this.space = space;
		this.textView = textView;
		this.textView1 = textView1;
		this.textView3 = textView3;
		this.tv4gPhoneCard = tv4gPhoneCard;
		this.tv4gSimCard = tv4gSimCard;
		this.tvCheckVolte = tvCheckVolte;
		this.tvEmptyTitle = tvEmptyTitle;
		this.tvReload = tvReload;
		this.tvRoamingStatus = tvRoamingStatus;
		this.tvSimRegistration = tvSimRegistration;
		this.tvTitle = tvTitle;
	}

	public static ItemMoreMySimCardBinding bind(@NonNull View root) {
		// Fetches the default binding component and forwards to the two-argument bind.
		return bind(root, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static ItemMoreMySimCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
			boolean attachToParent) {
		// attachToParent true adds the inflated view to root; with false, root only supplies
		// layout params.
		return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static ItemMoreMySimCardBinding bind(@NonNull View root, @Nullable Object bindingComponent) {
		// The cast relies on root having been inflated from item_more_my_sim_card, because the
		// layout ID decides which binding class the shared helper builds.
		return (ItemMoreMySimCardBinding) bind(bindingComponent, root, R.layout.item_more_my_sim_card);
	}

	@Deprecated
	@NonNull
	public static ItemMoreMySimCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
			boolean attachToParent,
			@Nullable Object bindingComponent) {
		// inflateInternal inflates the layout with the given parent and then binds the result
		// through the supplied component.
		return (ItemMoreMySimCardBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_more_my_sim_card, root, attachToParent, bindingComponent);
	}

	@Deprecated
	@NonNull
	public static ItemMoreMySimCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
		// Passes a null parent and attachToParent false, so the returned root has no parent layout
		// params until it is added to a container.
		return (ItemMoreMySimCardBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_more_my_sim_card, null, false, bindingComponent);
	}

	@NonNull
	public static ItemMoreMySimCardBinding inflate(@NonNull LayoutInflater inflater) {
		// Same as the two-argument overload, with DataBindingUtil's default component filled in.
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}
}
