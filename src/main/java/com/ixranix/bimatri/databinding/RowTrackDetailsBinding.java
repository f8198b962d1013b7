/*
 * Holds typed references to a row layout whose root is a ConstraintLayout, exposing the root, a
 * guideline, an image view, a LinearLayout and two text views. The inflate overloads expand the
 * layout and pass its root to bind. bind takes the root itself as clRowTrack and looks up the
 * other five views by id, in order. The first missing id stops the lookups and raises an exception
 * naming it, so a returned binding always has every field set.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomTextView;
import com.ixranix.bimatri.R;

public final class RowTrackDetailsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The same object as rootView, because bind casts the root and stores it under both names.
   */
  @NonNull
  public final ConstraintLayout clRowTrack;

  /**
   * A Guideline draws nothing and only positions other views, yet bind still requires it, so
   * taking it out of the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final LinearLayout llValue;

  @NonNull
  public final CustomTextView tvKey;

  @NonNull
  public final CustomTextView tvValue;

  private RowTrackDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRowTrack, @NonNull Guideline guideline,
      @NonNull AppCompatImageView ivIcon, @NonNull LinearLayout llValue, @NonNull CustomTextView tvKey,
      @NonNull CustomTextView tvValue) {
    this.rootView = rootView;
    this.clRowTrack = clRowTrack;
    this.guideline = guideline;
    this.ivIcon = ivIcon;
    this.llValue = llValue;
    this.tvKey = tvKey;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowTrackDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowTrackDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view while still deriving layout params
    // from parent. Attaching is done below and needs a non-null parent.
    View root = inflater.inflate(R.layout.row_track_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowTrackDetailsBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the lookup in progress, so breaking out reaches the exception with the id
    // that failed. For example, a missing llValue gives a message ending in llValue's resource
    // name.
    missingId: {
      // The root is cast directly rather than looked up, so a root that is not a ConstraintLayout
      // throws ClassCastException before any id lookup runs.
      ConstraintLayout clRowTrack = (ConstraintLayout) rootView;

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.llValue;
      LinearLayout llValue = ViewBindings.findChildViewById(rootView, id);
      if (llValue == null) {
        break missingId;
      }

      id = R.id.tvKey;
      CustomTextView tvKey = ViewBindings.findChildViewById(rootView, id);
      if (tvKey == null) {
        break missingId;
      }

      id = R.id.tvValue;
      CustomTextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      return new RowTrackDetailsBinding((ConstraintLayout) rootView, clRowTrack, guideline, ivIcon,
          llValue, tvKey, tvValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
