/*
 * Holds typed references to the views of the activity_forgot_pin layout so callers reach each
 * child through a final field instead of repeated id lookups. Both inflate overloads inflate the
 * layout and end in bind; callers that already have the inflated tree can call bind directly. bind
 * resolves all thirteen child ids in a fixed order and constructs an instance only when every one
 * is found, so each field of a returned binding is non-null. When a lookup fails, it throws and
 * names the first absent id.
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

import cn.iwgang.countdownview.CountdownView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import renvaro.sdk.lib.R;
import renvaro.sdk.lib.util.PinView;

public final class ActivityForgotPinBinding implements ViewBinding {
  /**
   * Top of the inflated tree, typed CoordinatorLayout because bind casts the view it receives to
   * that class; getRoot hands back this same reference.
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
  public final CountdownView countdownView;

  @NonNull
  public final ImageView expandedImage;

  @NonNull
  public final ImageView fab;

  @NonNull
  public final PinView pinView;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final Toolbar toolbarMy;

  @NonNull
  public final TextView tvDefaultCountdown;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvOtpWrong;

  @NonNull
  public final TextView tvPin;

  /**
   * Only stores the references and checks nothing itself, so the non-null guarantee on the fields
   * holds for instances built through bind, not for direct construction.
   */
  public ActivityForgotPinBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarbar, @NonNull Button btnResend,
      @NonNull LinearLayout buttonSelanjutnya, @NonNull CountdownView countdownView,
      @NonNull ImageView expandedImage, @NonNull ImageView fab, @NonNull PinView pinView,
      @NonNull CollapsingToolbarLayout toolbarLayout, @NonNull Toolbar toolbarMy,
      @NonNull TextView tvDefaultCountdown, @NonNull TextView tvInfo, @NonNull TextView tvOtpWrong,
      @NonNull TextView tvPin) {
    this.rootView = rootView;
    this.appBarbar = appBarbar;
    this.btnResend = btnResend;
    this.buttonSelanjutnya = buttonSelanjutnya;
    this.countdownView = countdownView;
    this.expandedImage = expandedImage;
    this.fab = fab;
    this.pinView = pinView;
    this.toolbarLayout = toolbarLayout;
    this.toolbarMy = toolbarMy;
    this.tvDefaultCountdown = tvDefaultCountdown;
    this.tvInfo = tvInfo;
    this.tvOtpWrong = tvOtpWrong;
    this.tvPin = tvPin;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached; the caller adds it, for example through setContentView(binding.getRoot()).
   */
  @NonNull
  public static ActivityForgotPinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgotPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching. With true, LayoutInflater returns the parent instead of
    // the new root, and bind would then search and cast the wrong view. A non-null parent still
    // supplies the root's layout params here.
    View root = inflater.inflate(R.layout.activity_forgot_pin, parent, false);
    // Attaching by hand after inflation adds the root to the parent once and keeps root pointing
    // at the inflated view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgotPinBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to the error below.
    int id;
    // id is reassigned before every lookup, so when a break leaves this block it still holds the
    // id that failed. The lookups run in the listed order: if both btn_resend and tv_pin are
    // absent, the error names btn_resend.
    missingId: {
      id = R.id.app_barbar;
      // ViewBindings.findChildViewById searches the descendants of rootView, not rootView itself,
      // and yields null when no view has the id.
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

      id = R.id.countdownView;
      CountdownView countdownView = ViewBindings.findChildViewById(rootView, id);
      if (countdownView == null) {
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

      id = R.id.pinView;
      PinView pinView = ViewBindings.findChildViewById(rootView, id);
      if (pinView == null) {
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

      id = R.id.tv_default_countdown;
      TextView tvDefaultCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvDefaultCountdown == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_otp_wrong;
      TextView tvOtpWrong = ViewBindings.findChildViewById(rootView, id);
      if (tvOtpWrong == null) {
        break missingId;
      }

      id = R.id.tv_pin;
      TextView tvPin = ViewBindings.findChildViewById(rootView, id);
      if (tvPin == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed. The cast throws ClassCastException if the
      // supplied root is not a CoordinatorLayout.
      return new ActivityForgotPinBinding((CoordinatorLayout) rootView, appBarbar, btnResend,
          buttonSelanjutnya, countdownView, expandedImage, fab, pinView, toolbarLayout, toolbarMy,
          tvDefaultCountdown, tvInfo, tvOtpWrong, tvPin);
    }
    // Turns the numeric id into its full resource name, shaped like "<package>:id/tv_pin", so the
    // message names the child by its layout id rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
