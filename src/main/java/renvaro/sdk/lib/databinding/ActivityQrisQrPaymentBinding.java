/*
 * View binding for the QRIS QR payment screen: inflate loads the layout and hands its root to
 * bind, which finds the next button, left image, keyboard include, loading panel and title by ID.
 * The keyboard include is bound in turn through LayoutKeyboardBinding.
 */
package renvaro.sdk.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renvaro.sdk.lib.R;

/**
 * Holds typed references to the views of the activity_qris_qr_payment layout. Every field is non-null once bind
 * returns, because bind throws rather than return with a view missing.
 */
public final class ActivityQrisQrPaymentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final ImageView ivLeftButton;

  @NonNull
  public final LayoutKeyboardBinding key;

  @NonNull
  public final RelativeLayout rlLoading;

  @NonNull
  public final TextView tvMasterTitle;

  private ActivityQrisQrPaymentBinding(@NonNull LinearLayout rootView, @NonNull Button btnNext,
      @NonNull ImageView ivLeftButton, @NonNull LayoutKeyboardBinding key,
      @NonNull RelativeLayout rlLoading, @NonNull TextView tvMasterTitle) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.ivLeftButton = ivLeftButton;
    this.key = key;
    this.rlLoading = rlLoading;
    this.tvMasterTitle = tvMasterTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQrisQrPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no parent layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrisQrPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens by hand below, so bind always
    // receives the layout's own root.
    View root = inflater.inflate(R.layout.activity_qris_qr_payment, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQrisQrPaymentBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so it is still in scope after a break, naming the view
    // that was missing.
    int id;
    // Each lookup writes its ID to id first, so a break leaves id naming the first missing view.
    missingId: {
      id = R.id.btnNext;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.ivLeftButton;
      ImageView ivLeftButton = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftButton == null) {
        break missingId;
      }

      id = R.id.key;
      View key = ViewBindings.findChildViewById(rootView, id);
      if (key == null) {
        break missingId;
      }
      // A missing keypad button makes this throw LayoutKeyboardBinding's missing-view exception,
      // naming that button.
      LayoutKeyboardBinding binding_key = LayoutKeyboardBinding.bind(key);

      id = R.id.rlLoading;
      RelativeLayout rlLoading = ViewBindings.findChildViewById(rootView, id);
      if (rlLoading == null) {
        break missingId;
      }

      id = R.id.tvMasterTitle;
      TextView tvMasterTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMasterTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the cast fails with ClassCastException if the
      // layout root is not a LinearLayout.
      return new ActivityQrisQrPaymentBinding((LinearLayout) rootView, btnNext, ivLeftButton, binding_key, rlLoading, tvMasterTitle);
    }
    // getResourceName gives the ID's name, of the form package:id/entry, so the message names the
    // view, e.g. ending in id/btnNext.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
