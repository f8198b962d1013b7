package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixranix.bimatri.R;
import com.selvifen.controls.CustomTextView;

/**
 * Holds typed references to the views of the help_features_template layout. Every field is non-null once bind
 * returns, because bind throws rather than return with a view missing.
 */
public final class HelpFeaturesTemplateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvFeatures;

  @NonNull
  public final CustomTextView tvHelpFeatureTitle;

  private HelpFeaturesTemplateBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvFeatures, @NonNull CustomTextView tvHelpFeatureTitle) {
    this.rootView = rootView;
    this.rvFeatures = rvFeatures;
    this.tvHelpFeatureTitle = tvHelpFeatureTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HelpFeaturesTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HelpFeaturesTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.help_features_template, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelpFeaturesTemplateBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID to id first, so a break leaves id naming the first missing view.
    missingId: {
      id = R.id.rvFeatures;
      RecyclerView rvFeatures = ViewBindings.findChildViewById(rootView, id);
      if (rvFeatures == null) {
        break missingId;
      }

      id = R.id.tvHelpFeatureTitle;
      CustomTextView tvHelpFeatureTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHelpFeatureTitle == null) {
        break missingId;
      }

      return new HelpFeaturesTemplateBinding((LinearLayout) rootView, rvFeatures, tvHelpFeatureTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
