/*
 * Binds the PIN verification layout: a CoordinatorLayout root with seventeen required children.
 * These include an app bar with a collapsing toolbar layout and a Toolbar, six number TextViews
 * inside a LinearLayout answer container, and a RelativeLayout rlLoading with a ProgressBar. The
 * inflate methods create the tree and pass its root to bind. bind looks up all seventeen children
 * and either constructs the binding or throws a NullPointerException with the name of the first
 * missing ID. The constructor only stores what it is given, so the non-null guarantee on the
 * fields comes from bind's checks.
 */
package renvaro.sdk.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import renvaro.sdk.lib.R;

public final class ActivityPinVerificationBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout answerContainer;

  @NonNull
  public final AppBarLayout appBarbar;

  @NonNull
  public final ImageView expandedImage;

  /**
   * fab is declared and looked up as an ImageView, so the view under this ID must be an ImageView
   * or a subclass of it.
   */
  @NonNull
  public final ImageView fab;

  @NonNull
  public final ImageView ivLeftButton;

  @NonNull
  public final ProgressBar loadingProgress;

  /**
   * The six number fields are separate views with distinct IDs. Nothing here groups them, so code
   * using them refers to each field by name.
   */
  @NonNull
  public final TextView numberFirst;

  @NonNull
  public final TextView numberFive;

  @NonNull
  public final TextView numberFour;

  @NonNull
  public final TextView numberSecond;

  @NonNull
  public final TextView numberSix;

  @NonNull
  public final TextView numberThird;

  @NonNull
  public final RelativeLayout rlLoading;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final Toolbar toolbarMy;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvMasterTitle;

  /**
   * The arguments follow the field order, which is the alphabetical order of the IDs rather than
   * the numeric order of the number views.
   */
  public ActivityPinVerificationBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout answerContainer, @NonNull AppBarLayout appBarbar,
      @NonNull ImageView expandedImage, @NonNull ImageView fab, @NonNull ImageView ivLeftButton,
      @NonNull ProgressBar loadingProgress, @NonNull TextView numberFirst,
      @NonNull TextView numberFive, @NonNull TextView numberFour, @NonNull TextView numberSecond,
      @NonNull TextView numberSix, @NonNull TextView numberThird, @NonNull RelativeLayout rlLoading,
      @NonNull CollapsingToolbarLayout toolbarLayout, @NonNull Toolbar toolbarMy,
      @NonNull TextView tvInfo, @NonNull TextView tvMasterTitle) {
    this.rootView = rootView;
    this.answerContainer = answerContainer;
    this.appBarbar = appBarbar;
    this.expandedImage = expandedImage;
    this.fab = fab;
    this.ivLeftButton = ivLeftButton;
    this.loadingProgress = loadingProgress;
    this.numberFirst = numberFirst;
    this.numberFive = numberFive;
    this.numberFour = numberFour;
    this.numberSecond = numberSecond;
    this.numberSix = numberSix;
    this.numberThird = numberThird;
    this.rlLoading = rlLoading;
    this.toolbarLayout = toolbarLayout;
    this.toolbarMy = toolbarMy;
    this.tvInfo = tvInfo;
    this.tvMasterTitle = tvMasterTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the CoordinatorLayout passed to the constructor, typed as such instead of as View.
    return rootView;
  }

  @NonNull
  public static ActivityPinVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPinVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. addView attaches when attachToParent is true, and it
    // throws if parent is null.
    View root = inflater.inflate(R.layout.activity_pin_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPinVerificationBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.answer_container;
      LinearLayout answerContainer = ViewBindings.findChildViewById(rootView, id);
      if (answerContainer == null) {
        break missingId;
      }

      // The ID is app_barbar, not appBarLayout as in the insurance product layout, so a layout
      // using the other name fails this check.
      id = R.id.app_barbar;
      AppBarLayout appBarbar = ViewBindings.findChildViewById(rootView, id);
      if (appBarbar == null) {
        break missingId;
      }

      id = R.id.expandedImage;
      ImageView expandedImage = ViewBindings.findChildViewById(rootView, id);
      if (expandedImage == null) {
        break missingId;
      }

      id = R.id.fab;
      ImageView fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.iv_left_button;
      ImageView ivLeftButton = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftButton == null) {
        break missingId;
      }

      id = R.id.loadingProgress;
      ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      // The number views are checked in alphabetical ID order: first, five, four, second, six,
      // third. If number_four and number_six are both missing, the error names number_four, since
      // five passes and four comes next.
      id = R.id.number_first;
      TextView numberFirst = ViewBindings.findChildViewById(rootView, id);
      if (numberFirst == null) {
        break missingId;
      }

      id = R.id.number_five;
      TextView numberFive = ViewBindings.findChildViewById(rootView, id);
      if (numberFive == null) {
        break missingId;
      }

      id = R.id.number_four;
      TextView numberFour = ViewBindings.findChildViewById(rootView, id);
      if (numberFour == null) {
        break missingId;
      }

      id = R.id.number_second;
      TextView numberSecond = ViewBindings.findChildViewById(rootView, id);
      if (numberSecond == null) {
        break missingId;
      }

      id = R.id.number_six;
      TextView numberSix = ViewBindings.findChildViewById(rootView, id);
      if (numberSix == null) {
        break missingId;
      }

      id = R.id.number_third;
      TextView numberThird = ViewBindings.findChildViewById(rootView, id);
      if (numberThird == null) {
        break missingId;
      }

      id = R.id.rlLoading;
      RelativeLayout rlLoading = ViewBindings.findChildViewById(rootView, id);
      if (rlLoading == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      CollapsingToolbarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_my;
      Toolbar toolbarMy = ViewBindings.findChildViewById(rootView, id);
      if (toolbarMy == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_master_title;
      TextView tvMasterTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMasterTitle == null) {
        break missingId;
      }

      // Every lookup has succeeded by now, but the cast still requires the root to be a
      // CoordinatorLayout.
      return new ActivityPinVerificationBinding((CoordinatorLayout) rootView, answerContainer,
          appBarbar, expandedImage, fab, ivLeftButton, loadingProgress, numberFirst, numberFive,
          numberFour, numberSecond, numberSix, numberThird, rlLoading, toolbarLayout, toolbarMy,
          tvInfo, tvMasterTitle);
    }
    // Only the break paths reach this line. id is the ID of the failed lookup, and getResourceName
    // turns it into its package-qualified name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
