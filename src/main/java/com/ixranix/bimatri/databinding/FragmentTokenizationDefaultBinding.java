/*
 * Wraps the default-choice layout: bind resolves seven required children and hands them, together
 * with the root cast to ConstraintLayout, to a private constructor. Both inflate overloads inflate
 * the layout, optionally attach it to a parent, and then delegate to bind. A missing child raises
 * an exception carrying that child's resource name.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomMaterialButton;
import com.selvifen.controls.CustomTextView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.ixranix.bimatri.R;

/**
 * Instances exist only after bind has confirmed every child, so no field needs a null check at the
 * use site.
 */
public final class FragmentTokenizationDefaultBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CustomMaterialButton btnLater;

  @NonNull
  public final CustomMaterialButton btnSetDefault;

  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final ShimmerFrameLayout shimmerLogo;

  @NonNull
  public final CustomTextView tvDesc;

  @NonNull
  public final CustomTextView tvInfo;

  @NonNull
  public final CustomTextView tvTitle;

  /**
   * btnLater and btnSetDefault share a type, as do tvDesc, tvInfo and tvTitle, so a reordered
   * argument in bind would compile yet bind the wrong view.
   */
  private FragmentTokenizationDefaultBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomMaterialButton btnLater, @NonNull CustomMaterialButton btnSetDefault,
      @NonNull AppCompatImageView ivLogo, @NonNull ShimmerFrameLayout shimmerLogo,
      @NonNull CustomTextView tvDesc, @NonNull CustomTextView tvInfo,
      @NonNull CustomTextView tvTitle) {
    this.rootView = rootView;
    this.btnLater = btnLater;
    this.btnSetDefault = btnSetDefault;
    this.ivLogo = ivLogo;
    this.shimmerLogo = shimmerLogo;
    this.tvDesc = tvDesc;
    this.tvInfo = tvInfo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTokenizationDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, leaving the root without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTokenizationDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater create matching layout params, while false keeps the return
    // value the layout root.
    View root = inflater.inflate(R.layout.fragment_tokenization_default, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, or this call throws before binding
      // starts.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTokenizationDefaultBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    // Any null lookup breaks to the throw below. Lookups run in declaration order, so the first
    // absent view in that order is the one reported.
    missingId: {
      id = R.id.btnLater;
      CustomMaterialButton btnLater = ViewBindings.findChildViewById(rootView, id);
      if (btnLater == null) {
        break missingId;
      }

      id = R.id.btnSetDefault;
      CustomMaterialButton btnSetDefault = ViewBindings.findChildViewById(rootView, id);
      if (btnSetDefault == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.shimmerLogo;
      ShimmerFrameLayout shimmerLogo = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLogo == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      CustomTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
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

      // Runs only when all seven lookups succeeded. The root is cast here and must be a
      // ConstraintLayout.
      return new FragmentTokenizationDefaultBinding((ConstraintLayout) rootView, btnLater,
          btnSetDefault, ivLogo, shimmerLogo, tvDesc, tvInfo, tvTitle);
    }
    // Example: if btnLater and btnSetDefault resolve but ivLogo does not, id equals R.id.ivLogo
    // and the message carries that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
