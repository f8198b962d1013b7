/*
 * Binds template_dialog_note_icon_text_desc: an icon image and a message text inside a
 * ConstraintLayout root. Both inflate variants end in bind, which looks up ivToastIcon and then
 * tvMessage and throws a NullPointerException naming the first one missing. The root is also
 * stored as layoutToast, so that field and rootView point to the same view.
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

public final class TemplateDialogNoteIconTextDescBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivToastIcon;

  @NonNull
  public final ConstraintLayout layoutToast;

  @NonNull
  public final CustomTextView tvMessage;

  private TemplateDialogNoteIconTextDescBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivToastIcon, @NonNull ConstraintLayout layoutToast,
      @NonNull CustomTextView tvMessage) {
    this.rootView = rootView;
    this.ivToastIcon = ivToastIcon;
    this.layoutToast = layoutToast;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateDialogNoteIconTextDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateDialogNoteIconTextDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent but not attached by inflate; when attachToParent is
    // true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.template_dialog_note_icon_text_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateDialogNoteIconTextDescBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be reported by name.
    int id;
    // Only two ids are checked; if ivToastIcon is found and tvMessage is not, id ends as
    // R.id.tvMessage and the message names it.
    missingId: {
      id = R.id.ivToastIcon;
      ImageView ivToastIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivToastIcon == null) {
        break missingId;
      }

      // No lookup here, so this cannot fail as missing; it throws ClassCastException instead if
      // the root is not a ConstraintLayout.
      ConstraintLayout layoutToast = (ConstraintLayout) rootView;

      id = R.id.tvMessage;
      CustomTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      return new TemplateDialogNoteIconTextDescBinding((ConstraintLayout) rootView, ivToastIcon,
          layoutToast, tvMessage);
    }
    // Reached only through a break, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
