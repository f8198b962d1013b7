/*
 * Gives typed access to the three required children of the item_help_features layout: two
 * AppCompatImageView fields and one CustomTextView. Inflating goes through bind, which checks the
 * children in the order ivArrow, ivHelpFeature, tvHelpFeatureTitle and throws at the first one
 * that is absent.
 */
package com.selvifen.uitemplates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomTextView;
import com.selvifen.uitemplates.R;

public final class ItemHelpFeaturesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final AppCompatImageView ivHelpFeature;

  @NonNull
  public final CustomTextView tvHelpFeatureTitle;

  /**
   * Only bind calls this, after all three lookups have returned non-null views.
   */
  private ItemHelpFeaturesBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivArrow, @NonNull AppCompatImageView ivHelpFeature,
      @NonNull CustomTextView tvHelpFeatureTitle) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivHelpFeature = ivHelpFeature;
    this.tvHelpFeatureTitle = tvHelpFeatureTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHelpFeaturesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHelpFeaturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params. Attaching is left to the next step, so the returned
    // root is always the inflated item, not the container.
    View root = inflater.inflate(R.layout.item_help_features, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHelpFeaturesBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the return and reaches the throw with id set to the view
    // just searched for. For example, a layout lacking tvHelpFeatureTitle reports that id after
    // ivArrow and ivHelpFeature were already found.
    missingId: {
      id = R.id.ivArrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivHelpFeature;
      AppCompatImageView ivHelpFeature = ViewBindings.findChildViewById(rootView, id);
      if (ivHelpFeature == null) {
        break missingId;
      }

      id = R.id.tvHelpFeatureTitle;
      CustomTextView tvHelpFeatureTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHelpFeatureTitle == null) {
        break missingId;
      }

      return new ItemHelpFeaturesBinding((ConstraintLayout) rootView, ivArrow, ivHelpFeature,
          tvHelpFeatureTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
