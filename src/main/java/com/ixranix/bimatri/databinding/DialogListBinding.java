/*
 * Gives typed access to seven views of R.layout.dialog_list under a LinearLayout root, among them
 * a RecyclerView and a ShimmerFrameLayout from the Shimmer library. inflate loads the layout and
 * passes its root to bind. bind looks each id up once, in declaration order, and the constructor
 * only stores what it found, so later field reads cost no searches.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomTextView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.ixranix.bimatri.R;

/**
 *  this is auto generated class for binding views with UI.
 *  if you want to change anything here then make sure to synchronize it with layout resource file.
 *
 */
public final class DialogListBinding implements ViewBinding {
  /**
   * Points to the same object bind received; getRoot returns it unchanged.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clNote;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final AppCompatImageView ivNoteIcon;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final ShimmerFrameLayout sflNoteIcon;

  @NonNull
  public final CustomTextView tvNote;

  @NonNull
  public final CustomTextView tvTitle;

  /**
   * tvNote and tvTitle share the CustomTextView type, so swapping them at the call in bind would
   * still compile while wiring the wrong views.
   */
  private DialogListBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clNote,
      @NonNull ImageView ivClose, @NonNull AppCompatImageView ivNoteIcon,
      @NonNull RecyclerView rvList, @NonNull ShimmerFrameLayout sflNoteIcon,
      @NonNull CustomTextView tvNote, @NonNull CustomTextView tvTitle) {
    this.rootView = rootView;
    this.clNote = clNote;
    this.ivClose = ivClose;
    this.ivNoteIcon = ivNoteIcon;
    this.rvList = rvList;
    this.sflNoteIcon = sflNoteIcon;
    this.tvNote = tvNote;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always happens unattached; when attachToParent is true the root is added
    // afterwards, which throws if parent is null.
    View root = inflater.inflate(R.layout.dialog_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first miss: if clNote exists but ivClose does
    // not, id ends as R.id.ivClose and the remaining five ids are never searched.
    missingId: {
      id = R.id.clNote;
      ConstraintLayout clNote = ViewBindings.findChildViewById(rootView, id);
      if (clNote == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivNoteIcon;
      AppCompatImageView ivNoteIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivNoteIcon == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.sflNoteIcon;
      ShimmerFrameLayout sflNoteIcon = ViewBindings.findChildViewById(rootView, id);
      if (sflNoteIcon == null) {
        break missingId;
      }

      id = R.id.tvNote;
      CustomTextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The LinearLayout cast assumes the layout's top element has that type; any other root class
      // throws ClassCastException here.
      return new DialogListBinding((LinearLayout) rootView, clNote, ivClose, ivNoteIcon, rvList,
          sflNoteIcon, tvNote, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
