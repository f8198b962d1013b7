/*
 * Binds the control_lifestyle_header layout's icon, menu text, tag image and title to final
 * fields, and takes the header container from the root itself. Both inflate overloads end in bind.
 * bind first casts the root, then resolves four child IDs in order, and throws with the resource
 * name of the first one it does not find.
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

import com.selvifen.controls.CustomTextView;
import com.ixranix.bimatri.R;

public final class ControlLifestyleHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This holds the same object as rootView, because bind passes the cast root for both fields.
   */
  @NonNull
  public final ConstraintLayout clLifestyleHeader;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final CustomTextView tvMenu;

  /**
   * This field is an AppCompatImageView despite its tv prefix, and bind assigns its lookup to that
   * type, so the layout must use an image view under this ID.
   */
  @NonNull
  public final AppCompatImageView tvTag;

  @NonNull
  public final CustomTextView tvTitle;

  private ControlLifestyleHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLifestyleHeader, @NonNull AppCompatImageView ivIcon,
      @NonNull CustomTextView tvMenu, @NonNull AppCompatImageView tvTag,
      @NonNull CustomTextView tvTitle) {
    this.rootView = rootView;
    this.clLifestyleHeader = clLifestyleHeader;
    this.ivIcon = ivIcon;
    this.tvMenu = tvMenu;
    this.tvTag = tvTag;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControlLifestyleHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlLifestyleHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false, so bind receives the layout's root;
    // attaching happens by hand, and a non-null parent is required when attachToParent is true.
    View root = inflater.inflate(R.layout.control_lifestyle_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlLifestyleHeaderBinding bind(@NonNull View rootView) {
    // id is updated before each lookup so that after a break it names the view that was missing.
    int id;
    // The root is cast before any child lookup, so a root that is not a ConstraintLayout fails
    // with ClassCastException before any ID is checked.
    missingId: {
      // The root view itself is the header layout
      ConstraintLayout clLifestyleHeader = (ConstraintLayout) rootView;

      id = R.id.ivIcon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvMenu;
      CustomTextView tvMenu = ViewBindings.findChildViewById(rootView, id);
      if (tvMenu == null) {
        break missingId;
      }

      id = R.id.tvTag;
      AppCompatImageView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This second cast of rootView cannot fail, because the same cast already succeeded at the
      // start of the block.
      return new ControlLifestyleHeaderBinding((ConstraintLayout) rootView, clLifestyleHeader,
          ivIcon, tvMenu, tvTag, tvTitle);
    }
    // The ID left in id is converted to its full resource name; for example, if tvMenu is absent,
    // the message names tvMenu and tvTag is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
