/*
 * Holds typed references to the views of the terms layout, whose root is a NestedScrollView. The
 * static inflate methods build the view tree from R.layout.fragment_t_n_c and hand it to bind.
 * bind looks up each child by id, stops at the first one that is absent and throws naming it, and
 * otherwise passes every view to the private constructor. Callers use getRoot to reach the top
 * view once binding has succeeded.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomTextView;
import com.selvifen.controls.customrecycler.CustomRecyclerView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.ixranix.bimatri.R;

public final class FragmentTNCBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout clTermsCondition;

  @NonNull
  public final AppCompatImageView ivIcon;

  /**
   * Same object as rootView: bind casts the root itself into this field instead of searching for a
   * child.
   */
  @NonNull
  public final NestedScrollView nsvMain;

  @NonNull
  public final CustomRecyclerView rvFaq;

  @NonNull
  public final ShimmerFrameLayout shimmerTermsConditionApp;

  @NonNull
  public final CustomTextView tvDescription;

  @NonNull
  public final CustomTextView tvLastUpdate;

  @NonNull
  public final CustomTextView tvTitle;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  /**
   * Private, so instances come only from bind after each view has been found non-null.
   */
  private FragmentTNCBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout clTermsCondition, @NonNull AppCompatImageView ivIcon,
      @NonNull NestedScrollView nsvMain, @NonNull CustomRecyclerView rvFaq,
      @NonNull ShimmerFrameLayout shimmerTermsConditionApp, @NonNull CustomTextView tvDescription,
      @NonNull CustomTextView tvLastUpdate, @NonNull CustomTextView tvTitle, @NonNull View view1,
      @NonNull View view2) {
    this.rootView = rootView;
    this.clTermsCondition = clTermsCondition;
    this.ivIcon = ivIcon;
    this.nsvMain = nsvMain;
    this.rvFaq = rvFaq;
    this.shimmerTermsConditionApp = shimmerTermsConditionApp;
    this.tvDescription = tvDescription;
    this.tvLastUpdate = tvLastUpdate;
    this.tvTitle = tvTitle;
    this.view1 = view1;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTNCBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTNCBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because inflating with attach set would return
    // the parent rather than the layout's root, which bind needs. Passing the parent still lets
    // its layout params apply to the root.
    View root = inflater.inflate(R.layout.fragment_t_n_c, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and in that case parent has to be a real
      // ViewGroup.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTNCBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each lookup either assigns its view or breaks out of this block, and falling out of it means
    // the view whose id was stored last is absent. For example, if clTermsCondition and ivIcon are
    // found but rvFaq is not, id still equals R.id.rvFaq when the break happens, and no later
    // views are searched.
    missingId: {
      id = R.id.clTermsCondition;
      ConstraintLayout clTermsCondition = ViewBindings.findChildViewById(rootView, id);
      if (clTermsCondition == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // nsvMain is not searched for: the root view is cast, so the root must be a NestedScrollView
      // or this throws ClassCastException.
      NestedScrollView nsvMain = (NestedScrollView) rootView;

      id = R.id.rvFaq;
      CustomRecyclerView rvFaq = ViewBindings.findChildViewById(rootView, id);
      if (rvFaq == null) {
        break missingId;
      }

      id = R.id.shimmerTermsConditionApp;
      ShimmerFrameLayout shimmerTermsConditionApp = ViewBindings.findChildViewById(rootView, id);
      if (shimmerTermsConditionApp == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      CustomTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvLastUpdate;
      CustomTextView tvLastUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvLastUpdate == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      return new FragmentTNCBinding((NestedScrollView) rootView, clTermsCondition, ivIcon, nsvMain,
          rvFaq, shimmerTermsConditionApp, tvDescription, tvLastUpdate, tvTitle, view1, view2);
    }
    // Converts the numeric id to its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
