/*
 * Binds the emergency status layout: a close button, an included toolbar, an animated icon, an
 * image, an item container, a note card and five text views. inflate creates the view tree without
 * attaching it, adds it to a parent only when asked, and passes it to bind. bind resolves the
 * children in a fixed order and stops at the first one missing, throwing with its resource name.
 * Partway through, it wraps the included toolbar in that layout's own binding before the remaining
 * lookups continue, and the constructor then receives the views in the same order.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;
import com.ixranix.bimatri.R;
import com.selvifen.controls.CustomButton;
import com.selvifen.controls.CustomTextView;

/**
 * Holds typed references to the views of the fragment_emergency_status layout. Every field is non-null once bind
 * returns, because bind throws rather than return with a view missing.
 */
public final class FragmentEmergencyStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomButton cbClose;

  /**
   * Holds the binding of the included toolbar layout rather than a view, so the toolbar's children
   * are reached through that object's own fields.
   */
  @NonNull
  public final LayoutToolbarChildFragmentBinding incToolbar;

  @NonNull
  public final LottieAnimationView ivIcon;

  @NonNull
  public final AppCompatImageView ivMainEmg;

  @NonNull
  public final LinearLayout llItems;

  @NonNull
  public final MaterialCardView mcNote;

  @NonNull
  public final CustomTextView tvBalance;

  @NonNull
  public final CustomTextView tvBprice;

  @NonNull
  public final CustomTextView tvDescription;

  @NonNull
  public final CustomTextView tvHeading;

  @NonNull
  public final CustomTextView tvTittle;

  /**
   * Private, so instances only come from bind after every lookup has succeeded.
   */
  private FragmentEmergencyStatusBinding(@NonNull LinearLayout rootView,
      @NonNull CustomButton cbClose, @NonNull LayoutToolbarChildFragmentBinding incToolbar,
      @NonNull LottieAnimationView ivIcon, @NonNull AppCompatImageView ivMainEmg,
      @NonNull LinearLayout llItems, @NonNull MaterialCardView mcNote,
      @NonNull CustomTextView tvBalance, @NonNull CustomTextView tvBprice,
      @NonNull CustomTextView tvDescription, @NonNull CustomTextView tvHeading,
      @NonNull CustomTextView tvTittle) {
    this.rootView = rootView;
    this.cbClose = cbClose;
    this.incToolbar = incToolbar;
    this.ivIcon = ivIcon;
    this.ivMainEmg = ivMainEmg;
    this.llItems = llItems;
    this.mcNote = mcNote;
    this.tvBalance = tvBalance;
    this.tvBprice = tvBprice;
    this.tvDescription = tvDescription;
    this.tvHeading = tvHeading;
    this.tvTittle = tvTittle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmergencyStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmergencyStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_emergency_status, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmergencyStatusBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID to id first, so a break leaves id naming the first missing view.
    missingId: {
      // Lookup order decides which ID the message names. For example, if cbClose is found but
      // incToolbar is not, id holds R.id.incToolbar at the break, so the exception names
      // incToolbar even when later views are absent too.
      id = R.id.cbClose;
      CustomButton cbClose = ViewBindings.findChildViewById(rootView, id);
      if (cbClose == null) {
        break missingId;
      }

      id = R.id.incToolbar;
      // Fetched as a plain View because only the included layout's binding gives it a type; the
      // null check comes first because this view is handed to that binding directly.
      View incToolbar = ViewBindings.findChildViewById(rootView, id);
      if (incToolbar == null) {
        break missingId;
      }
      // Runs in the middle of the lookups, so a failure inside the included layout surfaces before
      // ivIcon and the rest are checked; nothing here catches what the nested bind throws.
      LayoutToolbarChildFragmentBinding binding_incToolbar = LayoutToolbarChildFragmentBinding.bind(incToolbar);

      id = R.id.ivIcon;
      LottieAnimationView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivMainEmg;
      AppCompatImageView ivMainEmg = ViewBindings.findChildViewById(rootView, id);
      if (ivMainEmg == null) {
        break missingId;
      }

      id = R.id.llItems;
      LinearLayout llItems = ViewBindings.findChildViewById(rootView, id);
      if (llItems == null) {
        break missingId;
      }

      id = R.id.mcNote;
      MaterialCardView mcNote = ViewBindings.findChildViewById(rootView, id);
      if (mcNote == null) {
        break missingId;
      }

      id = R.id.tvBalance;
      CustomTextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tvBprice;
      CustomTextView tvBprice = ViewBindings.findChildViewById(rootView, id);
      if (tvBprice == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      CustomTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvHeading;
      CustomTextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      id = R.id.tvTittle;
      CustomTextView tvTittle = ViewBindings.findChildViewById(rootView, id);
      if (tvTittle == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; tvBalance through tvTittle share one
      // type, so swapping two of them would still compile but would put each field on the wrong
      // view.
      return new FragmentEmergencyStatusBinding((LinearLayout) rootView, cbClose, binding_incToolbar, ivIcon, ivMainEmg, llItems, mcNote, tvBalance, tvBprice, tvDescription, tvHeading, tvTittle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
