/*
 * Gives typed field access to the child views of the template_welcome_reward_joined layout, so
 * callers use fields instead of repeated id lookups. Both inflate overloads build the view tree
 * and pass its root to bind. bind finds the 16 required children by id in a fixed order and hands
 * them to the private constructor. If any child is absent, bind throws a NullPointerException
 * naming the first missing id instead of returning a partly filled binding. All fields are final
 * and set once, so an instance always refers to the views of one inflated tree.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomButton;
import com.selvifen.controls.CustomTextView;
import com.selvifen.controls.customrecycler.CustomRecyclerView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.ixranix.bimatri.R;

/**
 * Implements ViewBinding so code that only knows the interface can still reach the root through
 * getRoot; views from another inflation need their own bind call.
 */
public final class TemplateWelcomeRewardJoinedBinding implements ViewBinding {
  /**
   * The same object getRoot returns; it is the view passed to bind, after a cast to
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CustomButton btnPositive;

  @NonNull
  public final ConstraintLayout clLayout;

  @NonNull
  public final ConstraintLayout clParentLayout;

  @NonNull
  public final ConstraintLayout clRewardBottom;

  @NonNull
  public final Barrier iconbarrier;

  @NonNull
  public final AppCompatImageView ivEndIcon;

  @NonNull
  public final AppCompatImageView ivStartIcon;

  @NonNull
  public final LinearLayout llTextDetail;

  @NonNull
  public final CustomRecyclerView rvRewardsMonth;

  @NonNull
  public final ShimmerFrameLayout sfStartIcon;

  @NonNull
  public final ShimmerFrameLayout sfivEndIcon;

  @NonNull
  public final CustomTextView tvDesc;

  @NonNull
  public final CustomTextView tvEndTextValue;

  @NonNull
  public final CustomTextView tvInfo;

  @NonNull
  public final CustomTextView tvTitle;

  /**
   * Typed only as View, so a caller needs a cast to use anything beyond plain View methods.
   */
  @NonNull
  public final View view;

  /**
   * Private so that instances come only from bind, which calls it only after every lookup returned
   * a non-null view; the constructor itself checks nothing.
   */
  private TemplateWelcomeRewardJoinedBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomButton btnPositive, @NonNull ConstraintLayout clLayout,
      @NonNull ConstraintLayout clParentLayout, @NonNull ConstraintLayout clRewardBottom,
      @NonNull Barrier iconbarrier, @NonNull AppCompatImageView ivEndIcon,
      @NonNull AppCompatImageView ivStartIcon, @NonNull LinearLayout llTextDetail,
      @NonNull CustomRecyclerView rvRewardsMonth, @NonNull ShimmerFrameLayout sfStartIcon,
      @NonNull ShimmerFrameLayout sfivEndIcon, @NonNull CustomTextView tvDesc,
      @NonNull CustomTextView tvEndTextValue, @NonNull CustomTextView tvInfo,
      @NonNull CustomTextView tvTitle, @NonNull View view) {
    this.rootView = rootView;
    this.btnPositive = btnPositive;
    this.clLayout = clLayout;
    this.clParentLayout = clParentLayout;
    this.clRewardBottom = clRewardBottom;
    this.iconbarrier = iconbarrier;
    this.ivEndIcon = ivEndIcon;
    this.ivStartIcon = ivStartIcon;
    this.llTextDetail = llTextDetail;
    this.rvRewardsMonth = rvRewardsMonth;
    this.sfStartIcon = sfStartIcon;
    this.sfivEndIcon = sfivEndIcon;
    this.tvDesc = tvDesc;
    this.tvEndTextValue = tvEndTextValue;
    this.tvInfo = tvInfo;
    this.tvTitle = tvTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container from which to build LayoutParams for the root,
   * and nothing is attached; the caller places the returned root itself.
   */
  @NonNull
  public static TemplateWelcomeRewardJoinedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateWelcomeRewardJoinedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is requested, so here the parent only supplies
    // LayoutParams and the explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.template_welcome_reward_joined, parent, false);
    // attachToParent set to true with a null parent throws NullPointerException at addView, so a
    // parent is required whenever attaching is requested.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a child is missing, the root is already inside the parent
    // when the exception is thrown.
    return bind(root);
  }

  /**
   * Also usable on its own for a root inflated elsewhere, provided that root is a ConstraintLayout
   * and contains all 16 ids checked below.
   */
  @NonNull
  public static TemplateWelcomeRewardJoinedBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      // Setting id before each lookup is what lets the code after the block report the right name;
      // dropping one of these assignments would make a miss there blame the previous id instead.
      id = R.id.btnPositive;
      CustomButton btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.clLayout;
      ConstraintLayout clLayout = ViewBindings.findChildViewById(rootView, id);
      if (clLayout == null) {
        break missingId;
      }

      id = R.id.clParentLayout;
      ConstraintLayout clParentLayout = ViewBindings.findChildViewById(rootView, id);
      if (clParentLayout == null) {
        break missingId;
      }

      id = R.id.clRewardBottom;
      ConstraintLayout clRewardBottom = ViewBindings.findChildViewById(rootView, id);
      if (clRewardBottom == null) {
        break missingId;
      }

      id = R.id.iconbarrier;
      Barrier iconbarrier = ViewBindings.findChildViewById(rootView, id);
      if (iconbarrier == null) {
        break missingId;
      }

      id = R.id.ivEndIcon;
      AppCompatImageView ivEndIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivEndIcon == null) {
        break missingId;
      }

      id = R.id.ivStartIcon;
      AppCompatImageView ivStartIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivStartIcon == null) {
        break missingId;
      }

      id = R.id.llTextDetail;
      LinearLayout llTextDetail = ViewBindings.findChildViewById(rootView, id);
      if (llTextDetail == null) {
        break missingId;
      }

      id = R.id.rvRewardsMonth;
      CustomRecyclerView rvRewardsMonth = ViewBindings.findChildViewById(rootView, id);
      if (rvRewardsMonth == null) {
        break missingId;
      }

      id = R.id.sfStartIcon;
      ShimmerFrameLayout sfStartIcon = ViewBindings.findChildViewById(rootView, id);
      if (sfStartIcon == null) {
        break missingId;
      }

      id = R.id.sfivEndIcon;
      ShimmerFrameLayout sfivEndIcon = ViewBindings.findChildViewById(rootView, id);
      if (sfivEndIcon == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      CustomTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvEndTextValue;
      CustomTextView tvEndTextValue = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTextValue == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      CustomTextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view;
      // Any View subclass found under this id is accepted, because the local and the field are
      // typed as plain View.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only when all 16 lookups succeeded; the cast of rootView throws ClassCastException
      // if the root is not a ConstraintLayout, even though every child was found.
      return new TemplateWelcomeRewardJoinedBinding((ConstraintLayout) rootView, btnPositive,
          clLayout, clParentLayout, clRewardBottom, iconbarrier, ivEndIcon, ivStartIcon,
          llTextDetail, rvRewardsMonth, sfStartIcon, sfivEndIcon, tvDesc, tvEndTextValue, tvInfo,
          tvTitle, view);
    }
    // id still holds the last lookup tried, which is the first missing view in the order above.
    // Reordering the lookups changes which id is reported when several are absent. Example
    // message: "Missing required view with ID: com.ixranix.bimatri:id/btnPositive".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here rather than returning null means inflate and bind never hand a null binding to
    // their callers.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
