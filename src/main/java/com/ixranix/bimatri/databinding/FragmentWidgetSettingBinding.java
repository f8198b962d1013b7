/*
 * Keeps direct, final references to the widget-setting screen's views so callers can use them
 * without looking each one up by id. Either inflate overload builds the view tree from
 * R.layout.fragment_widget_setting and passes it to bind. bind checks that all seven required
 * children are present and then builds the holder through the private constructor. bind can also
 * be called on a tree that was inflated elsewhere.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomMaterialButton;
import com.selvifen.controls.CustomTextView;
import com.selvifen.controls.CustomToastView;
import com.selvifen.controls.customrecycler.CustomRecyclerView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.ixranix.bimatri.R;

public final class FragmentWidgetSettingBinding implements ViewBinding {
  /**
   * Root of the layout and the value getRoot returns; bind casts the view it is given to
   * ConstraintLayout, so the layout root must be one.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CustomMaterialButton btnSelectAccount;

  @NonNull
  public final CustomToastView ctvManageInfo;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final NestedScrollView nsvContent;

  @NonNull
  public final CustomRecyclerView rvOtherNumberList;

  @NonNull
  public final ShimmerFrameLayout shimmerView;

  @NonNull
  public final CustomTextView tvTitle;

  private FragmentWidgetSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomMaterialButton btnSelectAccount, @NonNull CustomToastView ctvManageInfo,
      @NonNull LinearLayout llContent, @NonNull NestedScrollView nsvContent,
      @NonNull CustomRecyclerView rvOtherNumberList, @NonNull ShimmerFrameLayout shimmerView,
      @NonNull CustomTextView tvTitle) {
    this.rootView = rootView;
    this.btnSelectAccount = btnSelectAccount;
    this.ctvManageInfo = ctvManageInfo;
    this.llContent = llContent;
    this.nsvContent = nsvContent;
    this.rvOtherNumberList = rvOtherNumberList;
    this.shimmerView = shimmerView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWidgetSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without LayoutParams from any container until some
    // other code places it in one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWidgetSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root LayoutParams that suit that container, but attaching is left
    // to addView below. With attachToRoot true, inflate would return parent instead of the layout
    // root, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.fragment_widget_setting, parent, false);
    // Passing true requires a non-null parent; otherwise addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWidgetSettingBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id for the error below.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the first absent view, and
    // later views are never searched. Example: if btnSelectAccount is found but ctvManageInfo is
    // not, the block exits with id equal to R.id.ctvManageInfo.
    missingId: {
      id = R.id.btnSelectAccount;
      CustomMaterialButton btnSelectAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectAccount == null) {
        break missingId;
      }

      id = R.id.ctvManageInfo;
      CustomToastView ctvManageInfo = ViewBindings.findChildViewById(rootView, id);
      if (ctvManageInfo == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.nsvContent;
      NestedScrollView nsvContent = ViewBindings.findChildViewById(rootView, id);
      if (nsvContent == null) {
        break missingId;
      }

      id = R.id.rvOtherNumberList;
      CustomRecyclerView rvOtherNumberList = ViewBindings.findChildViewById(rootView, id);
      if (rvOtherNumberList == null) {
        break missingId;
      }

      id = R.id.shimmerView;
      ShimmerFrameLayout shimmerView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. A root that is not a ConstraintLayout fails
      // here with ClassCastException.
      return new FragmentWidgetSettingBinding((ConstraintLayout) rootView, btnSelectAccount,
          ctvManageInfo, llContent, nsvContent, rvOtherNumberList, shimmerView, tvTitle);
    }
    // Turns the numeric id into its package:type/entry name so the error message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
