/*
 * Gives typed access to the item_help_template layout, whose root is a CardView rather than a
 * ConstraintLayout. inflate builds the tree, and bind finds three children by id, throwing a
 * NullPointerException with the resource name of the first one missing.
 */
package com.selvifen.uitemplates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomTextView;
import com.selvifen.uitemplates.R;

public final class ItemHelpTemplateBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ConstraintLayout constraintLayout6;

  @NonNull
  public final AppCompatImageView ivHelp;

  @NonNull
  public final CustomTextView tvHelpTrack;

  private ItemHelpTemplateBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout constraintLayout6, @NonNull AppCompatImageView ivHelp,
      @NonNull CustomTextView tvHelpTrack) {
    this.rootView = rootView;
    this.constraintLayout6 = constraintLayout6;
    this.ivHelp = ivHelp;
    this.tvHelpTrack = tvHelpTrack;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHelpTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHelpTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_help_template, parent, false);
    // With attachToParent false, adding the root is left to the caller. With true, the root is
    // appended as the parent's last child via addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHelpTemplateBinding bind(@NonNull View rootView) {
    // Declared outside the block so its last value survives the break and can name the missing
    // view.
    int id;
    missingId: {
      id = R.id.constraintLayout6;
      ConstraintLayout constraintLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout6 == null) {
        break missingId;
      }

      id = R.id.ivHelp;
      AppCompatImageView ivHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivHelp == null) {
        break missingId;
      }

      id = R.id.tvHelpTrack;
      CustomTextView tvHelpTrack = ViewBindings.findChildViewById(rootView, id);
      if (tvHelpTrack == null) {
        break missingId;
      }

      // The cast demands a CardView root; a top element of another type fails with a
      // ClassCastException before any binding exists.
      return new ItemHelpTemplateBinding((CardView) rootView, constraintLayout6, ivHelp,
          tvHelpTrack);
    }
    // Reached only through a break, so id is the resource that was searched for and not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
