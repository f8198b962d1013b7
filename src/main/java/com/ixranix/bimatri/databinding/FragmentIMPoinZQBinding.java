/*
 * Gives typed access to fourteen views of the fragment_i_m_poin_z_q layout plus its
 * NestedScrollView root. Inflation goes through inflate, which passes the new root to bind. bind
 * finds each view by id in declaration order, then either builds the binding or throws, naming the
 * first id it could not find. Compared with the V3 binding in the same package, this set adds a
 * search field and its RelativeLayout container and drops the shimmer, show-all and reward-tab
 * views.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomEditText;
import com.selvifen.controls.CustomTextView;
import com.selvifen.controls.IMPoinDashboardPoint;
import com.selvifen.controls.customfilter.CustomFilterLayout;
import com.selvifen.controls.customrecycler.CustomRecyclerView;
import com.selvifen.controls.customtabs.CustomTabLayout;
import com.ixranix.bimatri.R;

/**
 * Every field is final and set once by the private constructor. The references therefore stay
 * fixed for the life of the instance, even if views are later removed from the tree.
 */
public final class FragmentIMPoinZQBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout clFilter;

  @NonNull
  public final ConstraintLayout constraintLayout16;

  @NonNull
  public final CustomRecyclerView crvReward;

  @NonNull
  public final IMPoinDashboardPoint dashBoard;

  @NonNull
  public final View divider13;

  @NonNull
  public final CustomEditText etSearch;

  @NonNull
  public final LinearLayout hslIMPoin;

  @NonNull
  public final CustomFilterLayout rlFilter;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final RecyclerView rvSelectedItemList;

  @NonNull
  public final CustomTabLayout tlImpoin;

  @NonNull
  public final CustomTextView tvFoundPackageCount;

  @NonNull
  public final CustomTextView tvRedeem;

  @NonNull
  public final CustomTextView tvReset;

  /**
   * Private so that only bind, after its null checks, can create an instance. It stores the
   * references it is given and nothing else.
   */
  private FragmentIMPoinZQBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout clFilter, @NonNull ConstraintLayout constraintLayout16,
      @NonNull CustomRecyclerView crvReward, @NonNull IMPoinDashboardPoint dashBoard,
      @NonNull View divider13, @NonNull CustomEditText etSearch, @NonNull LinearLayout hslIMPoin,
      @NonNull CustomFilterLayout rlFilter, @NonNull RelativeLayout rlSearch,
      @NonNull RecyclerView rvSelectedItemList, @NonNull CustomTabLayout tlImpoin,
      @NonNull CustomTextView tvFoundPackageCount, @NonNull CustomTextView tvRedeem,
      @NonNull CustomTextView tvReset) {
    this.rootView = rootView;
    this.clFilter = clFilter;
    this.constraintLayout16 = constraintLayout16;
    this.crvReward = crvReward;
    this.dashBoard = dashBoard;
    this.divider13 = divider13;
    this.etSearch = etSearch;
    this.hslIMPoin = hslIMPoin;
    this.rlFilter = rlFilter;
    this.rlSearch = rlSearch;
    this.rvSelectedItemList = rvSelectedItemList;
    this.tlImpoin = tlImpoin;
    this.tvFoundPackageCount = tvFoundPackageCount;
    this.tvRedeem = tvRedeem;
    this.tvReset = tvReset;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIMPoinZQBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is inflated without parent-derived layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIMPoinZQBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false here keeps the return value as the inflated root rather than the
    // parent, while parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.fragment_i_m_poin_z_q, parent, false);
    // Attaching is done by hand, so with attachToParent true a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIMPoinZQBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Falling out of this block means a break fired, and id holds the last id tried. For example,
    // if etSearch is missing, id is R.id.etSearch at the break, and hslIMPoin onward are never
    // searched.
    missingId: {
      id = R.id.clFilter;
      ConstraintLayout clFilter = ViewBindings.findChildViewById(rootView, id);
      if (clFilter == null) {
        break missingId;
      }

      id = R.id.constraintLayout16;
      ConstraintLayout constraintLayout16 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout16 == null) {
        break missingId;
      }

      id = R.id.crvReward;
      CustomRecyclerView crvReward = ViewBindings.findChildViewById(rootView, id);
      if (crvReward == null) {
        break missingId;
      }

      id = R.id.dashBoard;
      IMPoinDashboardPoint dashBoard = ViewBindings.findChildViewById(rootView, id);
      if (dashBoard == null) {
        break missingId;
      }

      id = R.id.divider13;
      View divider13 = ViewBindings.findChildViewById(rootView, id);
      if (divider13 == null) {
        break missingId;
      }

      id = R.id.etSearch;
      CustomEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.hslIMPoin;
      LinearLayout hslIMPoin = ViewBindings.findChildViewById(rootView, id);
      if (hslIMPoin == null) {
        break missingId;
      }

      id = R.id.rlFilter;
      CustomFilterLayout rlFilter = ViewBindings.findChildViewById(rootView, id);
      if (rlFilter == null) {
        break missingId;
      }

      id = R.id.rlSearch;
      // The view with this id must be a RelativeLayout or a subclass. A view of another type
      // throws ClassCastException at this assignment rather than taking the missing-view path.
      RelativeLayout rlSearch = ViewBindings.findChildViewById(rootView, id);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.rvSelectedItemList;
      RecyclerView rvSelectedItemList = ViewBindings.findChildViewById(rootView, id);
      if (rvSelectedItemList == null) {
        break missingId;
      }

      id = R.id.tlImpoin;
      CustomTabLayout tlImpoin = ViewBindings.findChildViewById(rootView, id);
      if (tlImpoin == null) {
        break missingId;
      }

      id = R.id.tvFoundPackageCount;
      CustomTextView tvFoundPackageCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFoundPackageCount == null) {
        break missingId;
      }

      id = R.id.tvRedeem;
      CustomTextView tvRedeem = ViewBindings.findChildViewById(rootView, id);
      if (tvRedeem == null) {
        break missingId;
      }

      id = R.id.tvReset;
      CustomTextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups returned views. The root cast requires the
      // layout's top view to be a NestedScrollView.
      return new FragmentIMPoinZQBinding((NestedScrollView) rootView, clFilter, constraintLayout16,
          crvReward, dashBoard, divider13, etSearch, hslIMPoin, rlFilter, rlSearch,
          rvSelectedItemList, tlImpoin, tvFoundPackageCount, tvRedeem, tvReset);
    }
    // Resolves the id that caused the break into its resource name so the exception text
    // identifies the missing view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
