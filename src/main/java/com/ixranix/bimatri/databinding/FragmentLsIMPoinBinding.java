/*
 * Holds direct references to the eleven child views of the fragment_ls_i_m_poin layout plus its
 * scroll-view root, so callers reach them as fields instead of repeated lookups. Either inflate
 * overload builds the view tree and hands it to bind. bind looks up every required child by id and
 * returns a binding only when all of them are present. Otherwise it throws, naming the first
 * absent id. All fields are final and set once by the private constructor, so a binding keeps
 * pointing at the tree it was bound to.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomNestedScrollView;
import com.selvifen.controls.CustomTextView;
import com.selvifen.controls.customfilter.CustomFilterLayout;
import com.selvifen.controls.customrecycler.CustomRecyclerView;
import com.selvifen.controls.customtabs.CustomTabLayout;
import com.ixranix.bimatri.R;

public final class FragmentLsIMPoinBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the view it is given to this type, so it must be the
   * layout's top-level view.
   */
  @NonNull
  public final CustomNestedScrollView rootView;

  @NonNull
  public final ConstraintLayout clFilter;

  @NonNull
  public final ConstraintLayout constraintLayout16;

  @NonNull
  public final CustomRecyclerView crvReward;

  @NonNull
  public final View divider13;

  @NonNull
  public final LinearLayout hslIMPoin;

  @NonNull
  public final CustomFilterLayout rlFilter;

  @NonNull
  public final RecyclerView rvSelectedItemList;

  @NonNull
  public final CustomTabLayout tlReward;

  @NonNull
  public final CustomTextView tvFoundPackageCount;

  @NonNull
  public final CustomTextView tvLSRedeem;

  @NonNull
  public final CustomTextView tvReset;

  /**
   * Reached only from bind after every lookup has succeeded, which is why every argument can be
   * declared non-null and none is checked here.
   */
  private FragmentLsIMPoinBinding(@NonNull CustomNestedScrollView rootView,
      @NonNull ConstraintLayout clFilter, @NonNull ConstraintLayout constraintLayout16,
      @NonNull CustomRecyclerView crvReward, @NonNull View divider13,
      @NonNull LinearLayout hslIMPoin, @NonNull CustomFilterLayout rlFilter,
      @NonNull RecyclerView rvSelectedItemList, @NonNull CustomTabLayout tlReward,
      @NonNull CustomTextView tvFoundPackageCount, @NonNull CustomTextView tvLSRedeem,
      @NonNull CustomTextView tvReset) {
    this.rootView = rootView;
    this.clFilter = clFilter;
    this.constraintLayout16 = constraintLayout16;
    this.crvReward = crvReward;
    this.divider13 = divider13;
    this.hslIMPoin = hslIMPoin;
    this.rlFilter = rlFilter;
    this.rvSelectedItemList = rvSelectedItemList;
    this.tlReward = tlReward;
    this.tvFoundPackageCount = tvFoundPackageCount;
    this.tvLSRedeem = tvLSRedeem;
    this.tvReset = tvReset;
  }

  @Override
  @NonNull
  public CustomNestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLsIMPoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLsIMPoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching, so the parent only supplies layout params
    // and the returned view is the layout root itself; attaching happens through addView below,
    // and with attachToParent true the parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_ls_i_m_poin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLsIMPoinBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // failed.
    int id;
    missingId: {
      // Lookups run in a fixed order and stop at the first miss; if both clFilter and tvReset were
      // absent, only clFilter would be reported.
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

      id = R.id.divider13;
      View divider13 = ViewBindings.findChildViewById(rootView, id);
      if (divider13 == null) {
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

      id = R.id.rvSelectedItemList;
      RecyclerView rvSelectedItemList = ViewBindings.findChildViewById(rootView, id);
      if (rvSelectedItemList == null) {
        break missingId;
      }

      id = R.id.tlReward;
      CustomTabLayout tlReward = ViewBindings.findChildViewById(rootView, id);
      if (tlReward == null) {
        break missingId;
      }

      id = R.id.tvFoundPackageCount;
      CustomTextView tvFoundPackageCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFoundPackageCount == null) {
        break missingId;
      }

      id = R.id.tvLSRedeem;
      CustomTextView tvLSRedeem = ViewBindings.findChildViewById(rootView, id);
      if (tvLSRedeem == null) {
        break missingId;
      }

      id = R.id.tvReset;
      CustomTextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given something other than a
      // CustomNestedScrollView, for example a child view instead of the layout root.
      return new FragmentLsIMPoinBinding((CustomNestedScrollView) rootView, clFilter,
          constraintLayout16, crvReward, divider13, hslIMPoin, rlFilter, rvSelectedItemList,
          tlReward, tvFoundPackageCount, tvLSRedeem, tvReset);
    }
    // Turns the numeric id into its full resource name, such as one ending in id/tvReset when that
    // lookup failed, so the message names the view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
