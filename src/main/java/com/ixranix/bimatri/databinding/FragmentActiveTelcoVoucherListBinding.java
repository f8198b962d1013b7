/*
 * Binds the fragment_active_telco_voucher_list layout. It keeps its ConstraintLayout root and
 * eight children by id: a filter container, two dividers, a CustomRecyclerView, three text views
 * and an empty-state view. Callers either inflate, which creates the tree and then calls bind, or
 * call bind on an existing tree. bind throws naming the first id it cannot resolve.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomTextView;
import com.selvifen.controls.customrecycler.CustomRecyclerView;
import com.ixranix.bimatri.R;

@SuppressWarnings("unused")
public final class FragmentActiveTelcoVoucherListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clFilter;

  /**
   * Typed as plain View, so whatever widget the layout places under divider21 satisfies the
   * lookup.
   */
  @NonNull
  public final View divider21;

  @NonNull
  public final View divider22;

  @NonNull
  public final CustomRecyclerView recyclerView;

  @NonNull
  public final CustomTextView tvActiveFilter;

  @NonNull
  public final CustomTextView tvNewestFilter;

  @NonNull
  public final CustomTextView tvVoucherCount;

  /**
   * Also a plain View; bind requires it to exist like every other field.
   */
  @NonNull
  public final View viewEmpty;

  /**
   * Called only by bind, after all eight lookups have succeeded.
   */
  private FragmentActiveTelcoVoucherListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clFilter, @NonNull View divider21, @NonNull View divider22,
      @NonNull CustomRecyclerView recyclerView, @NonNull CustomTextView tvActiveFilter,
      @NonNull CustomTextView tvNewestFilter, @NonNull CustomTextView tvVoucherCount,
      @NonNull View viewEmpty) {
    this.rootView = rootView;
    this.clFilter = clFilter;
    this.divider21 = divider21;
    this.divider22 = divider22;
    this.recyclerView = recyclerView;
    this.tvActiveFilter = tvActiveFilter;
    this.tvNewestFilter = tvNewestFilter;
    this.tvVoucherCount = tvVoucherCount;
    this.viewEmpty = viewEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActiveTelcoVoucherListBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is built without parent LayoutParams
    // and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActiveTelcoVoucherListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the root is added to parent at most once, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_active_telco_voucher_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActiveTelcoVoucherListBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // The lookups below share one id variable; whichever assignment ran last before a break
    // identifies the missing view for the exception message.
    missingId: {
      id = R.id.clFilter;
      ConstraintLayout clFilter = ViewBindings.findChildViewById(rootView, id);
      if (clFilter == null) {
        break missingId;
      }

      id = R.id.divider21;
      View divider21 = ViewBindings.findChildViewById(rootView, id);
      if (divider21 == null) {
        break missingId;
      }

      id = R.id.divider22;
      View divider22 = ViewBindings.findChildViewById(rootView, id);
      if (divider22 == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // The assignment casts to CustomRecyclerView, so a plain RecyclerView under this id would
      // throw ClassCastException here instead of reaching the null check.
      CustomRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvActiveFilter;
      CustomTextView tvActiveFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveFilter == null) {
        break missingId;
      }

      id = R.id.tvNewestFilter;
      CustomTextView tvNewestFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvNewestFilter == null) {
        break missingId;
      }

      id = R.id.tvVoucherCount;
      CustomTextView tvVoucherCount = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherCount == null) {
        break missingId;
      }

      id = R.id.viewEmpty;
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }

      // The root cast succeeds only for a ConstraintLayout root.
      return new FragmentActiveTelcoVoucherListBinding((ConstraintLayout) rootView, clFilter,
          divider21, divider22, recyclerView, tvActiveFilter, tvNewestFilter, tvVoucherCount,
          viewEmpty);
    }
    // Example: if clFilter and both dividers resolve but recyclerView does not, id holds
    // R.id.recyclerView, and that name appears in the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
