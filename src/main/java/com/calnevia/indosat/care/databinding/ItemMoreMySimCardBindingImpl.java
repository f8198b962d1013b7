/*
 * Concrete binding for item_more_my_sim_card. A static table gives each of 44 view IDs a slot from
 * 1 to 44. mapBindings fills a 45-slot array in which slot 0 holds the root. The constructor
 * passes slots 1 to 44 to the parent's fields and keeps slot 0 as rootLayout. After wiring, it
 * marks the binding dirty and requests a rebind, and executeBindings then only clears the flag.
 */
package com.calnevia.indosat.care.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.controls.CustomTextView;

public class ItemMoreMySimCardBindingImpl extends ItemMoreMySimCardBinding {

	/**
	 * Shared by every instance and filled once when the class loads.
	 */
	@Nullable
	public static final SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new SparseIntArray();
		// Slot numbers follow this order. For example, clMain gets 1, so the constructor passes
		// bindings[1] as the clMain argument.
		sViewsWithIds.put(R.id.clMain, 1);
		sViewsWithIds.put(R.id.cvMySimCard, 2);
		sViewsWithIds.put(R.id.clHeader, 3);
		sViewsWithIds.put(R.id.ivSim, 4);
		sViewsWithIds.put(R.id.tvTitle, 5);
		sViewsWithIds.put(R.id.tvSimRegistration, 6);
		sViewsWithIds.put(R.id.shimmerSimRegistration, 7);
		sViewsWithIds.put(R.id.ivInfo, 8);
		sViewsWithIds.put(R.id.constraintLayout, 9);
		sViewsWithIds.put(R.id.layoutEmpty, 10);
		sViewsWithIds.put(R.id.ivEmptyIcon, 11);
		sViewsWithIds.put(R.id.tvEmptyTitle, 12);
		sViewsWithIds.put(R.id.btnReload, 13);
		sViewsWithIds.put(R.id.clSim, 14);
		sViewsWithIds.put(R.id.cl4gPlus, 15);
		sViewsWithIds.put(R.id.cl4gSim, 16);
		sViewsWithIds.put(R.id.iv4gSimStatus, 17);
		sViewsWithIds.put(R.id.textView, 18);
		sViewsWithIds.put(R.id.tv4gSimCard, 19);
		sViewsWithIds.put(R.id.shimmer4gSim, 20);
		sViewsWithIds.put(R.id.cl4gPhone, 21);
		sViewsWithIds.put(R.id.iv4gPhoneStatus, 22);
		sViewsWithIds.put(R.id.textView1, 23);
		sViewsWithIds.put(R.id.tv4gPhoneCard, 24);
		sViewsWithIds.put(R.id.shimmer4gDevice, 25);
		sViewsWithIds.put(R.id.guideline8, 26);
		sViewsWithIds.put(R.id.tvReload, 27);
		sViewsWithIds.put(R.id.llCheck4gPlusCoverage, 28);
		sViewsWithIds.put(R.id.ivCheckVolte, 29);
		sViewsWithIds.put(R.id.tvCheckVolte, 30);
		sViewsWithIds.put(R.id.clRoamingStatus, 31);
		sViewsWithIds.put(R.id.ivRoamingInfo, 32);
		sViewsWithIds.put(R.id.tvRoamingStatus, 33);
		sViewsWithIds.put(R.id.shimmerSimStatus, 34);
		sViewsWithIds.put(R.id.textView3, 35);
		sViewsWithIds.put(R.id.clViewPkView, 36);
		sViewsWithIds.put(R.id.divider, 37);
		sViewsWithIds.put(R.id.guideline9, 38);
		sViewsWithIds.put(R.id.llViewPin, 39);
		sViewsWithIds.put(R.id.llViewPuk, 40);
		sViewsWithIds.put(R.id.guideline10, 41);
		sViewsWithIds.put(R.id.space, 42);
		sViewsWithIds.put(R.id.llPurchaseNumber, 43);
		// The highest slot is 44, which is why the array below has 45 entries.
		sViewsWithIds.put(R.id.llPrepaidActivation, 44);
	}

	// dirty flag
	public long mDirtyFlags = -1;
	/**
	 * The root view is kept only in this subclass, so code holding the abstract type reaches it
	 * through getRoot().
	 */
	@NonNull
	public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

	public ItemMoreMySimCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// 45 covers slot 0 for the root plus the 44 mapped slots.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 45, null, sViewsWithIds));
	}
	private ItemMoreMySimCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Each cast takes its slot from the table. For example, btnReload maps to 13, so the first
		// view argument is bindings[13]. A wrong index still compiles, and then either the cast
		// fails at runtime or a view of the same type lands in the wrong field.
		super(bindingComponent, root, 0
			, (CustomTextView) bindings[13]
			, (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
			, (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
			, (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
			, (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
			, (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
			, (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
			, (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
			, (androidx.constraintlayout.widget.ConstraintLayout) bindings[36]
			, (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
			, (androidx.cardview.widget.CardView) bindings[2]
			, (View) bindings[37]
			, (androidx.constraintlayout.widget.Guideline) bindings[41]
			, (androidx.constraintlayout.widget.Guideline) bindings[26]
			, (androidx.constraintlayout.widget.Guideline) bindings[38]
			, (ImageView) bindings[22]
			, (ImageView) bindings[17]
			, (ImageView) bindings[29]
			, (ImageView) bindings[11]
			, (ImageView) bindings[8]
			, (ImageView) bindings[32]
			, (ImageView) bindings[4]
			, (LinearLayout) bindings[10]
			, (LinearLayout) bindings[28]
			, (LinearLayout) bindings[44]
			, (LinearLayout) bindings[43]
			, (LinearLayout) bindings[39]
			, (LinearLayout) bindings[40]
			, (com.facebook.shimmer.ShimmerFrameLayout) bindings[25]
			, (com.facebook.shimmer.ShimmerFrameLayout) bindings[20]
			, (com.facebook.shimmer.ShimmerFrameLayout) bindings[7]
			, (com.facebook.shimmer.ShimmerFrameLayout) bindings[34]
			, (Space) bindings[42]
			, (CustomTextView) bindings[18]
			, (CustomTextView) bindings[23]
			, (CustomTextView) bindings[35]
			, (CustomTextView) bindings[24]
			, (CustomTextView) bindings[19]
			, (CustomTextView) bindings[30]
			, (CustomTextView) bindings[12]
			, (CustomTextView) bindings[27]
			, (CustomTextView) bindings[33]
			, (CustomTextView) bindings[6]
			, (CustomTextView) bindings[5]
			);
		// Slot 0 is the root, which is not among the parent's fields.
		this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		// Attaches this binding to the root view so a later lookup from that view finds it.
		this.setRootTag(root);
		// Sets the dirty flag and schedules the first binding pass.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// Bit 0 set makes hasPendingBindings report true until executeBindings resets the
				// flags.
				mDirtyFlags = 0x1L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			// Read under the same lock used by the writes in invalidateAll and executeBindings.
			return mDirtyFlags != 0;
		}
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		// Returns true for any variableId without storing the value.
		boolean variableSet = true;
		return variableSet;
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Returns false, so no field change ever requests a rebind.
		return false;
	}

	@Override
	public void executeBindings() {
		synchronized(this) {
			// The whole binding pass is this reset, so pending bindings clear without touching any
			// view.
			mDirtyFlags = 0;
		}
	}
}
