/*
 * Holds the views of the fragment_latest_update_details layout under a NestedScrollView root: a
 * play button, a shadow frame, two images, three linear layouts, two shimmer placeholders and four
 * text views. An instance comes from inflate, which inflates the layout and passes the root to
 * bind, or from bind called on a root that already exists. bind searches for the thirteen children
 * in a fixed order and constructs the object only when all are found, throwing on the first one
 * that is absent, so every field is non-null in a built instance.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomMaterialButton;
import com.selvifen.controls.CustomTextView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.ixranix.bimatri.R;

public final class FragmentLatestUpdateDetailsBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final CustomMaterialButton btnPlay;

  @NonNull
  public final FrameLayout flShadow;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ShapeableImageView ivShort;

  @NonNull
  public final LinearLayout llContainer;

  /**
   * Both llData and llNoData must exist in the layout; bind throws if either id is absent.
   */
  @NonNull
  public final LinearLayout llData;

  @NonNull
  public final LinearLayout llNoData;

  /**
   * sflBanner and shimmerView are separate placeholders found under different ids, so each must be
   * present for bind to succeed.
   */
  @NonNull
  public final ShimmerFrameLayout sflBanner;

  @NonNull
  public final ShimmerFrameLayout shimmerView;

  @NonNull
  public final CustomTextView tvEditorNewsDesc;

  @NonNull
  public final CustomTextView tvEditorNewsTitle;

  @NonNull
  public final CustomTextView tvMessage;

  @NonNull
  public final CustomTextView tvTitle;

  /**
   * Private, so instances come only from bind, after each argument has been found.
   */
  private FragmentLatestUpdateDetailsBinding(@NonNull NestedScrollView rootView,
      @NonNull CustomMaterialButton btnPlay, @NonNull FrameLayout flShadow,
      @NonNull ImageView ivIcon, @NonNull ShapeableImageView ivShort,
      @NonNull LinearLayout llContainer, @NonNull LinearLayout llData,
      @NonNull LinearLayout llNoData, @NonNull ShimmerFrameLayout sflBanner,
      @NonNull ShimmerFrameLayout shimmerView, @NonNull CustomTextView tvEditorNewsDesc,
      @NonNull CustomTextView tvEditorNewsTitle, @NonNull CustomTextView tvMessage,
      @NonNull CustomTextView tvTitle) {
    this.rootView = rootView;
    this.btnPlay = btnPlay;
    this.flShadow = flShadow;
    this.ivIcon = ivIcon;
    this.ivShort = ivShort;
    this.llContainer = llContainer;
    this.llData = llData;
    this.llNoData = llNoData;
    this.sflBanner = sflBanner;
    this.shimmerView = shimmerView;
    this.tvEditorNewsDesc = tvEditorNewsDesc;
    this.tvEditorNewsTitle = tvEditorNewsTitle;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLatestUpdateDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent false so the parent only lends layout parameters, then attaches
   * the root by hand; asking to attach with a null parent fails at addView.
   */
  @NonNull
  public static FragmentLatestUpdateDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_latest_update_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLatestUpdateDetailsBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    // id is assigned before each search, so when a lookup returns null and breaks out, id names
    // that view for the message below.
    missingId: {
      id = R.id.btnPlay;
      CustomMaterialButton btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.flShadow;
      FrameLayout flShadow = ViewBindings.findChildViewById(rootView, id);
      if (flShadow == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivShort;
      // findChildViewById returns the view typed to the variable it is assigned to, so a widget
      // under this id that is not a ShapeableImageView would fail with ClassCastException here.
      ShapeableImageView ivShort = ViewBindings.findChildViewById(rootView, id);
      if (ivShort == null) {
        break missingId;
      }

      id = R.id.llContainer;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.llData;
      LinearLayout llData = ViewBindings.findChildViewById(rootView, id);
      if (llData == null) {
        break missingId;
      }

      id = R.id.llNoData;
      LinearLayout llNoData = ViewBindings.findChildViewById(rootView, id);
      if (llNoData == null) {
        break missingId;
      }

      id = R.id.sflBanner;
      ShimmerFrameLayout sflBanner = ViewBindings.findChildViewById(rootView, id);
      if (sflBanner == null) {
        break missingId;
      }

      id = R.id.shimmerView;
      ShimmerFrameLayout shimmerView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView == null) {
        break missingId;
      }

      id = R.id.tvEditorNewsDesc;
      CustomTextView tvEditorNewsDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvEditorNewsDesc == null) {
        break missingId;
      }

      id = R.id.tvEditorNewsTitle;
      CustomTextView tvEditorNewsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEditorNewsTitle == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      CustomTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to NestedScrollView only after all thirteen lookups succeed; a root of
      // another type throws ClassCastException.
      return new FragmentLatestUpdateDetailsBinding((NestedScrollView) rootView, btnPlay, flShadow,
          ivIcon, ivShort, llContainer, llData, llNoData, sflBanner, shimmerView, tvEditorNewsDesc,
          tvEditorNewsTitle, tvMessage, tvTitle);
    }
    // For example, if every view through shimmerView is found but tvEditorNewsDesc is not, id is
    // R.id.tvEditorNewsDesc here and the message ends with id/tvEditorNewsDesc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
