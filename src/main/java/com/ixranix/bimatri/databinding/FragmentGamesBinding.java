/*
 * Binds the fragment_games layout, rooted in a ConstraintLayout, to eleven child views: two
 * CustomButtons, a CustomWebViewWrapper, two Lottie animation views, two text views, a Shimmer
 * placeholder and plain containers. Either inflate overload leads to bind, which looks each id up
 * in field order and builds the binding only when all of them are present. Otherwise it throws
 * NullPointerException naming the first missing id. Fields are final and set once in the
 * constructor, so the references never change for the life of the binding.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.selvifen.controls.CustomButton;
import com.selvifen.controls.CustomTextView;
import com.selvifen.controls.CustomWebViewWrapper;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.ixranix.bimatri.R;

/**
 * FragmentGamesBinding binding class.
 */
public final class FragmentGamesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CustomButton btnBackToHome;

  @NonNull
  public final CustomButton btnContinue;

  @NonNull
  public final CustomWebViewWrapper cvw;

  @NonNull
  public final FrameLayout flMainView;

  /**
   * ivMainImage and ivTopImage are both LottieAnimationView instances, not plain image views, so
   * callers drive them through that class.
   */
  @NonNull
  public final LottieAnimationView ivMainImage;

  @NonNull
  public final LottieAnimationView ivTopImage;

  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final ShimmerFrameLayout shimmerView;

  @NonNull
  public final CustomTextView tvDesc;

  @NonNull
  public final CustomTextView tvTitle;

  /**
   * Bound as a bare View, so only View methods are available without a cast.
   */
  @NonNull
  public final View viewLanding;

  /**
   * Private; bind is the only caller and passes only views whose lookups succeeded.
   */
  private FragmentGamesBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomButton btnBackToHome, @NonNull CustomButton btnContinue,
      @NonNull CustomWebViewWrapper cvw, @NonNull FrameLayout flMainView,
      @NonNull LottieAnimationView ivMainImage, @NonNull LottieAnimationView ivTopImage,
      @NonNull RelativeLayout rlMain, @NonNull ShimmerFrameLayout shimmerView,
      @NonNull CustomTextView tvDesc, @NonNull CustomTextView tvTitle, @NonNull View viewLanding) {
    this.rootView = rootView;
    this.btnBackToHome = btnBackToHome;
    this.btnContinue = btnContinue;
    this.cvw = cvw;
    this.flMainView = flMainView;
    this.ivMainImage = ivMainImage;
    this.ivTopImage = ivTopImage;
    this.rlMain = rlMain;
    this.shimmerView = shimmerView;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
    this.viewLanding = viewLanding;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGamesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must not be null, since addView is called on it directly.
   */
  @NonNull
  public static FragmentGamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so root is the layout's own ConstraintLayout, which bind
    // expects, rather than parent.
    View root = inflater.inflate(R.layout.fragment_games, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGamesBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the throw below can still name the view whose lookup broke
    // out.
    int id;
    missingId: {
      // Lookup order follows field order, so btnBackToHome is reported first if several views are
      // absent.
      id = R.id.btnBackToHome;
      CustomButton btnBackToHome = ViewBindings.findChildViewById(rootView, id);
      if (btnBackToHome == null) {
        break missingId;
      }

      id = R.id.btnContinue;
      CustomButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.cvw;
      // The generic lookup casts to CustomWebViewWrapper at this assignment, so a view with this
      // id but of another class throws ClassCastException instead of breaking out.
      CustomWebViewWrapper cvw = ViewBindings.findChildViewById(rootView, id);
      if (cvw == null) {
        break missingId;
      }

      id = R.id.flMainView;
      FrameLayout flMainView = ViewBindings.findChildViewById(rootView, id);
      if (flMainView == null) {
        break missingId;
      }

      id = R.id.ivMainImage;
      LottieAnimationView ivMainImage = ViewBindings.findChildViewById(rootView, id);
      if (ivMainImage == null) {
        break missingId;
      }

      id = R.id.ivTopImage;
      LottieAnimationView ivTopImage = ViewBindings.findChildViewById(rootView, id);
      if (ivTopImage == null) {
        break missingId;
      }

      id = R.id.rlMain;
      RelativeLayout rlMain = ViewBindings.findChildViewById(rootView, id);
      if (rlMain == null) {
        break missingId;
      }

      id = R.id.shimmerView;
      ShimmerFrameLayout shimmerView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      CustomTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewLanding;
      View viewLanding = ViewBindings.findChildViewById(rootView, id);
      if (viewLanding == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; rootView is cast last, so a root that is
      // not a ConstraintLayout throws ClassCastException here.
      return new FragmentGamesBinding((ConstraintLayout) rootView, btnBackToHome, btnContinue, cvw,
          flMainView, ivMainImage, ivTopImage, rlMain, shimmerView, tvDesc, tvTitle, viewLanding);
    }
    // For example, if only viewLanding is missing, id still equals R.id.viewLanding and the
    // message ends in a name of the form <package>:id/viewLanding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
