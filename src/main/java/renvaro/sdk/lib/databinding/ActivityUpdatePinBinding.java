/*
 * Holds typed references to the views of the activity_update_pin layout, including two separate
 * PinView fields, so callers use final fields rather than id lookups. Either inflate overload
 * inflates the layout and passes the root to bind, and bind can also take a tree inflated
 * elsewhere. bind looks up fourteen child ids one after another and builds the object only when
 * every lookup succeeds, which makes every field of a returned binding non-null. The first id that
 * cannot be found is reported in a thrown NullPointerException.
 */
package renvaro.sdk.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import renvaro.sdk.lib.util.PinView;

public final class ActivityUpdatePinBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to CoordinatorLayout; getRoot returns it as is.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarbar;

  @NonNull
  public final Button btnResend;

  @NonNull
  public final LinearLayout buttonSelanjutnya;

  @NonNull
  public final ImageView expandedImage;

  @NonNull
  public final ImageView fab;

  /**
   * firstPinView and firstPinView2 come from two distinct ids, firstPinView and firstPinView2, so
   * the two fields refer to separate PinView instances.
   */
  @NonNull
  public final PinView firstPinView;

  @NonNull
  public final PinView firstPinView2;

  @NonNull
  public final ImageView ivLeftButton;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final Toolbar toolbarMy;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvInfo2;

  @NonNull
  public final TextView tvMasterTitle;

  @NonNull
  public final TextView tvPin;

  /**
   * Assigns the references without checking them, so only bind guarantees that the fields are
   * non-null.
   */
  public ActivityUpdatePinBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarbar, @NonNull Button btnResend,
      @NonNull LinearLayout buttonSelanjutnya, @NonNull ImageView expandedImage,
      @NonNull ImageView fab, @NonNull PinView firstPinView, @NonNull PinView firstPinView2,
      @NonNull ImageView ivLeftButton, @NonNull CollapsingToolbarLayout toolbarLayout,
      @NonNull Toolbar toolbarMy, @NonNull TextView tvInfo, @NonNull TextView tvInfo2,
      @NonNull TextView tvMasterTitle, @NonNull TextView tvPin) {
    this.rootView = rootView;
    this.appBarbar = appBarbar;
    this.btnResend = btnResend;
    this.buttonSelanjutnya = buttonSelanjutnya;
    this.expandedImage = expandedImage;
    this.fab = fab;
    this.firstPinView = firstPinView;
    this.firstPinView2 = firstPinView2;
    this.ivLeftButton = ivLeftButton;
    this.toolbarLayout = toolbarLayout;
    this.toolbarMy = toolbarMy;
    this.tvInfo = tvInfo;
    this.tvInfo2 = tvInfo2;
    this.tvMasterTitle = tvMasterTitle;
    this.tvPin = tvPin;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root is neither attached nor given container layout params; the caller
   * places it, for example with setContentView(binding.getRoot()).
   */
  @NonNull
  public static ActivityUpdatePinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdatePinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed on purpose: with attachToRoot set to true, LayoutInflater returns the
    // parent, and bind would receive the container instead of this layout's root. The parent, when
    // given, still determines the root's layout params.
    View root = inflater.inflate(R.layout.activity_update_pin, parent, false);
    // The parent gets the root added once, by hand, after inflation has returned the root itself.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdatePinBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to the error below.
    int id;
    // Each lookup first stores its id, so a break out of this block leaves id set to the one that
    // was missing. Because the checks run top to bottom, a layout missing both iv_left_button and
    // tv_master_title is reported for iv_left_button.
    missingId: {
      id = R.id.app_barbar;
      // findChildViewById looks only among the descendants of rootView, never at rootView itself,
      // and returns null when nothing carries the id.
      AppBarLayout appBarbar = ViewBindings.findChildViewById(rootView, id);
      if (appBarbar == null) {
        break missingId;
      }

      id = R.id.btn_resend;
      Button btnResend = ViewBindings.findChildViewById(rootView, id);
      if (btnResend == null) {
        break missingId;
      }

      id = R.id.button_selanjutnya;
      LinearLayout buttonSelanjutnya = ViewBindings.findChildViewById(rootView, id);
      if (buttonSelanjutnya == null) {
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

      id = R.id.firstPinView;
      PinView firstPinView = ViewBindings.findChildViewById(rootView, id);
      if (firstPinView == null) {
        break missingId;
      }

      id = R.id.firstPinView2;
      PinView firstPinView2 = ViewBindings.findChildViewById(rootView, id);
      if (firstPinView2 == null) {
        break missingId;
      }

      id = R.id.iv_left_button;
      ImageView ivLeftButton = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftButton == null) {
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

      id = R.id.tv_info2;
      TextView tvInfo2 = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo2 == null) {
        break missingId;
      }

      id = R.id.tv_master_title;
      TextView tvMasterTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMasterTitle == null) {
        break missingId;
      }

      id = R.id.tv_pin;
      TextView tvPin = ViewBindings.findChildViewById(rootView, id);
      if (tvPin == null) {
        break missingId;
      }

      // Only reachable once all fourteen views were found; throws ClassCastException if rootView
      // is not a CoordinatorLayout.
      return new ActivityUpdatePinBinding((CoordinatorLayout) rootView, appBarbar, btnResend,
          buttonSelanjutnya, expandedImage, fab, firstPinView, firstPinView2, ivLeftButton,
          toolbarLayout, toolbarMy, tvInfo, tvInfo2, tvMasterTitle, tvPin);
    }
    // getResourceName gives the full name, for example "<package>:id/firstPinView2", which makes
    // the exception message point at the layout id directly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
