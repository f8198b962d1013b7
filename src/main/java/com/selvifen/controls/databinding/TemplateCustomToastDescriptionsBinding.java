/*
 * Binds the template_custom_toast_descriptions layout, exposing eight children of mixed types: a
 * ConstraintLayout, an ImageView, a LinearLayout and five CustomTextViews. Inflation and binding
 * run in one direction only: each inflate overload creates the root, optionally adds it to a
 * parent, and passes it to bind. bind resolves the eight IDs in the order clEndDate, ivToastIcon,
 * llTimeLimit, tvEndDate, tvExpired, tvMessage, tvPackageName, tvToastDesc. It returns only when
 * every one is present, and otherwise throws naming the first that is missing. The instance holds
 * no other state and never re-queries the tree after construction.
 */
package com.selvifen.controls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomTextView;
import com.selvifen.controls.R;

/**
 * Holds typed references to the views of the template_custom_toast_descriptions layout. Every field is non-null once bind
 * returns, because bind throws rather than return with a view missing.
 */
public final class TemplateCustomToastDescriptionsBinding implements ViewBinding {
  /**
   * The whole inflated tree; it is a different view from llTimeLimit, even though both are typed
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clEndDate;

  @NonNull
  public final ImageView ivToastIcon;

  @NonNull
  public final LinearLayout llTimeLimit;

  @NonNull
  public final CustomTextView tvEndDate;

  @NonNull
  public final CustomTextView tvExpired;

  @NonNull
  public final CustomTextView tvMessage;

  @NonNull
  public final CustomTextView tvPackageName;

  @NonNull
  public final CustomTextView tvToastDesc;

  /**
   * Private, with nine arguments in the same order bind finds them; only bind calls it.
   */
  private TemplateCustomToastDescriptionsBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clEndDate, @NonNull ImageView ivToastIcon,
      @NonNull LinearLayout llTimeLimit, @NonNull CustomTextView tvEndDate,
      @NonNull CustomTextView tvExpired, @NonNull CustomTextView tvMessage,
      @NonNull CustomTextView tvPackageName, @NonNull CustomTextView tvToastDesc) {
    this.rootView = rootView;
    this.clEndDate = clEndDate;
    this.ivToastIcon = ivToastIcon;
    this.llTimeLimit = llTimeLimit;
    this.tvEndDate = tvEndDate;
    this.tvExpired = tvExpired;
    this.tvMessage = tvMessage;
    this.tvPackageName = tvPackageName;
    this.tvToastDesc = tvToastDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateCustomToastDescriptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is neither sized for nor added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateCustomToastDescriptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here means the inflater never attaches; attaching happens only through the addView
    // call below, so a true flag does not add the view twice.
    View root = inflater.inflate(R.layout.template_custom_toast_descriptions, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateCustomToastDescriptionsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID to id first, so a break leaves id naming the first missing view.
    missingId: {
      // Every lookup in this block follows the same pattern: the ID is stored first, the search
      // runs beneath rootView, and a null result jumps straight to the throw below, skipping the
      // remaining lookups.
      id = R.id.clEndDate;
      ConstraintLayout clEndDate = ViewBindings.findChildViewById(rootView, id);
      if (clEndDate == null) {
        break missingId;
      }

      id = R.id.ivToastIcon;
      ImageView ivToastIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivToastIcon == null) {
        break missingId;
      }

      id = R.id.llTimeLimit;
      // The assignment casts the found view to LinearLayout, so a view with this ID of another
      // class throws ClassCastException rather than being reported as missing.
      LinearLayout llTimeLimit = ViewBindings.findChildViewById(rootView, id);
      if (llTimeLimit == null) {
        break missingId;
      }

      id = R.id.tvEndDate;
      CustomTextView tvEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tvExpired;
      CustomTextView tvExpired = ViewBindings.findChildViewById(rootView, id);
      if (tvExpired == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      CustomTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvPackageName;
      CustomTextView tvPackageName = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageName == null) {
        break missingId;
      }

      id = R.id.tvToastDesc;
      CustomTextView tvToastDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvToastDesc == null) {
        break missingId;
      }

      // Reached only when all eight views were found; the root itself must also be a LinearLayout
      // for this cast to succeed.
      return new TemplateCustomToastDescriptionsBinding((LinearLayout) rootView, clEndDate, ivToastIcon, llTimeLimit, tvEndDate, tvExpired, tvMessage, tvPackageName, tvToastDesc);
    }
    // Example: if clEndDate, ivToastIcon and llTimeLimit are found but tvEndDate is not, id holds
    // R.id.tvEndDate and the four later IDs are never checked, so a second missing view would show
    // up only after this one is restored.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
