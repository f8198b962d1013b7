/*
 * Wraps the call-block maintenance layout in typed, non-null view references, either by inflating
 * that layout or by taking a root that was already inflated. Both inflate overloads end in bind.
 * Bind looks up the close icon, the icon and the title by id in that order, and throws with the
 * resource name of the first one it cannot find. The root view also serves as layoutBlock, so the
 * layout's root has to be a ConstraintLayout.
 */
package com.selvifen.antispamlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.antispamlib.R;
import com.selvifen.antispamlib.callmonitor.controls.CustomTextView;

public final class TemplateCallBlockMaintenanceBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivCloseIcon;

  @NonNull
  public final AppCompatImageView ivIcon;

  /**
   * Holds the same object as rootView, because bind takes it from the root instead of looking it
   * up.
   */
  @NonNull
  public final ConstraintLayout layoutBlock;

  @NonNull
  public final CustomTextView tvTitle;

  private TemplateCallBlockMaintenanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivCloseIcon, @NonNull AppCompatImageView ivIcon,
      @NonNull ConstraintLayout layoutBlock, @NonNull CustomTextView tvTitle) {
    this.rootView = rootView;
    this.ivCloseIcon = ivCloseIcon;
    this.ivIcon = ivIcon;
    this.layoutBlock = layoutBlock;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateCallBlockMaintenanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateCallBlockMaintenanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the inflater returns the new root rather than parent, and bind
    // needs that root. Parent still supplies layout params, and the manual addView throws if
    // attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.template_call_block_maintenance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateCallBlockMaintenanceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivCloseIcon;
      AppCompatImageView ivCloseIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseIcon == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // This cast throws ClassCastException when the root is not a ConstraintLayout, so tvTitle is
      // never checked in that case.
      ConstraintLayout layoutBlock = (ConstraintLayout) rootView;

      id = R.id.tvTitle;
      CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new TemplateCallBlockMaintenanceBinding((ConstraintLayout) rootView, ivCloseIcon,
          ivIcon, layoutBlock, tvTitle);
    }
    // For example, with ivIcon absent, id still holds R.id.ivIcon, so the message names that
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
