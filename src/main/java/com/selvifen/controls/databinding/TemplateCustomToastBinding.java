/*
 * Binds the template_custom_toast layout, exposing two ImageViews and two CustomTextViews as final
 * fields next to a private LinearLayout root. The inflate overloads only produce a root view, and
 * possibly add it to a parent, before delegating to bind. bind searches for ivClose, ivToastIcon,
 * tvAction and tvMessage one after another and stops at the first miss. It then converts the
 * remembered ID into a resource name for the exception message.
 */
package com.selvifen.controls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomTextView;
import com.selvifen.controls.R;

/**
 * Holds typed references to the views of the template_custom_toast layout. Every field is non-null once bind
 * returns, because bind throws rather than return with a view missing.
 */
public final class TemplateCustomToastBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivToastIcon;

  @NonNull
  public final CustomTextView tvAction;

  @NonNull
  public final CustomTextView tvMessage;

  /**
   * Reached only from bind, which has checked all five arguments for null first.
   */
  private TemplateCustomToastBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivToastIcon, @NonNull CustomTextView tvAction,
      @NonNull CustomTextView tvMessage) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivToastIcon = ivToastIcon;
    this.tvAction = tvAction;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateCustomToastBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateCustomToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then calling addView keeps a single path through bind whether or
    // not the view is attached.
    View root = inflater.inflate(R.layout.template_custom_toast, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateCustomToastBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID to id first, so a break leaves id naming the first missing view.
    missingId: {
      id = R.id.ivClose;
      // Returns null when no view beneath rootView carries this ID, which is the only case that
      // takes the break.
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivToastIcon;
      ImageView ivToastIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivToastIcon == null) {
        break missingId;
      }

      // A later ID is set only after the earlier views were found, so id always matches the lookup
      // that just ran.
      id = R.id.tvAction;
      CustomTextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      CustomTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // Reached only when none of the four lookups broke out; a root that is not a LinearLayout
      // throws ClassCastException here.
      return new TemplateCustomToastBinding((LinearLayout) rootView, ivClose, ivToastIcon, tvAction, tvMessage);
    }
    // Example: a layout lacking only tvMessage runs all four lookups and reports tvMessage,
    // because id was overwritten with R.id.tvMessage just before the failing check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
