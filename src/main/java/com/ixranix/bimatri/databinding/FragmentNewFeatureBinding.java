/*
 * Wraps the fragment_new_feature layout so callers reach its two buttons, image and two text views
 * through typed fields instead of repeated lookups. Either inflate overload creates the view tree
 * and hands it to bind, which finds every required child and builds one immutable instance. bind
 * can also be called directly on a tree inflated elsewhere. The root must be a ConstraintLayout,
 * and clNewFeature is that same root object rather than a child.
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

import com.selvifen.controls.CustomButton;
import com.selvifen.controls.CustomTextView;
import com.ixranix.bimatri.R;

public final class FragmentNewFeatureBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CustomButton btnUpdateApps;

  @NonNull
  public final CustomButton btnUpdateLater;

  @NonNull
  public final ConstraintLayout clNewFeature;

  @NonNull
  public final AppCompatImageView ivImage;

  @NonNull
  public final CustomTextView tvDesc;

  @NonNull
  public final CustomTextView tvTitle;

  private FragmentNewFeatureBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomButton btnUpdateApps, @NonNull CustomButton btnUpdateLater,
      @NonNull ConstraintLayout clNewFeature, @NonNull AppCompatImageView ivImage,
      @NonNull CustomTextView tvDesc, @NonNull CustomTextView tvTitle) {
    this.rootView = rootView;
    this.btnUpdateApps = btnUpdateApps;
    this.btnUpdateLater = btnUpdateLater;
    this.clNewFeature = clNewFeature;
    this.ivImage = ivImage;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewFeatureBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is left unattached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the parent only supplies layout params and
    // attaching happens separately below. When attachToParent is true, the parent must be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_new_feature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewFeatureBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnUpdateApps;
      CustomButton btnUpdateApps = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdateApps == null) {
        break missingId;
      }

      id = R.id.btnUpdateLater;
      CustomButton btnUpdateLater = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdateLater == null) {
        break missingId;
      }

      // The root doubles as clNewFeature, so no lookup is needed. A root that is not a
      // ConstraintLayout fails here with ClassCastException.
      ConstraintLayout clNewFeature = (ConstraintLayout) rootView;

      id = R.id.ivImage;
      AppCompatImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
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
        // Lookups run in field order, so if both tvDesc and tvTitle are absent, the error names
        // tvDesc.
        break missingId;
      }

      return new FragmentNewFeatureBinding((ConstraintLayout) rootView, btnUpdateApps,
          btnUpdateLater, clNewFeature, ivImage, tvDesc, tvTitle);
    }
    // Example: if only ivImage is absent, id still holds R.id.ivImage, and the message ends with
    // its full resource name, such as <package>:id/ivImage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
