/*
 * Inflating either way ends in bind, which resolves ivToastIcon, tvRenvaRoOne, tvRenvaRoTwo and
 * tvTitle by id in that order. The first one not found stops the search and is reported by
 * resource name in a NullPointerException, so the returned object never carries a null view.
 * layoutToast costs no lookup and cannot be reported missing.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomTextView;
import com.ixranix.bimatri.R;

/**
 * Typed view holder for template_dialog_note_icon_text_top_linear: an icon, a title and two text
 * lines tvRenvaRoOne and tvRenvaRoTwo. layoutToast is the root.
 */
public final class TemplateDialogNoteIconTextTopLinearBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivToastIcon;

  /**
   * Same instance as rootView; bind assigns the root here rather than searching for it.
   */
  @NonNull
  public final ConstraintLayout layoutToast;

  @NonNull
  public final CustomTextView tvRenvaRoOne;

  @NonNull
  public final CustomTextView tvRenvaRoTwo;

  @NonNull
  public final CustomTextView tvTitle;

  /**
   * Private, so bind is the only way to build a binding, and it passes only views it has already
   * found.
   */
  private TemplateDialogNoteIconTextTopLinearBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivToastIcon, @NonNull ConstraintLayout layoutToast,
      @NonNull CustomTextView tvRenvaRoOne, @NonNull CustomTextView tvRenvaRoTwo,
      @NonNull CustomTextView tvTitle) {
    this.rootView = rootView;
    this.ivToastIcon = ivToastIcon;
    this.layoutToast = layoutToast;
    this.tvRenvaRoOne = tvRenvaRoOne;
    this.tvRenvaRoTwo = tvRenvaRoTwo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateDialogNoteIconTextTopLinearBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateDialogNoteIconTextTopLinearBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below, so inflate always returns the layout's own root and
    // a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.template_dialog_note_icon_text_top_linear, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateDialogNoteIconTextTopLinearBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be reported by name.
    int id;
    // For example, if ivToastIcon and tvRenvaRoOne are found but tvRenvaRoTwo is not, the block
    // ends with id at R.id.tvRenvaRoTwo, and tvTitle is never searched.
    missingId: {
      id = R.id.ivToastIcon;
      ImageView ivToastIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivToastIcon == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the top view is not a ConstraintLayout; it runs
      // after the ivToastIcon check and before the text lookups.
      ConstraintLayout layoutToast = (ConstraintLayout) rootView;

      id = R.id.tvRenvaRoOne;
      CustomTextView tvRenvaRoOne = ViewBindings.findChildViewById(rootView, id);
      if (tvRenvaRoOne == null) {
        break missingId;
      }

      id = R.id.tvRenvaRoTwo;
      CustomTextView tvRenvaRoTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvRenvaRoTwo == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The same cast root fills both rootView and layoutToast.
      return new TemplateDialogNoteIconTextTopLinearBinding((ConstraintLayout) rootView, ivToastIcon,
          layoutToast, tvRenvaRoOne, tvRenvaRoTwo, tvTitle);
    }
    // Only a break reaches here, so id is the first required view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
