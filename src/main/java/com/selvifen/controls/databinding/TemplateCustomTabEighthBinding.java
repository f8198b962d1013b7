package com.selvifen.controls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomTextView;
import com.selvifen.controls.R;

/**
 * View binding for the template_custom_tab_eighth layout, whose RelativeLayout root doubles as
 * llCustomTab and holds a left image, a right RelativeLayout and two CustomTextViews. inflate
 * builds the tree unattached, adds it to parent only on request, then calls bind. bind resolves
 * the children in order and throws a NullPointerException naming the first one missing.
 */
public final class TemplateCustomTabEighthBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView imgLeft;

  /**
   * The same object as rootView, since the layout's root carries this id.
   */
  @NonNull
  public final RelativeLayout llCustomTab;

  @NonNull
  public final RelativeLayout rlRight;

  @NonNull
  public final CustomTextView tvNotifyTextRight;

  @NonNull
  public final CustomTextView tvTab;

  public TemplateCustomTabEighthBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgLeft, @NonNull RelativeLayout llCustomTab,
      @NonNull RelativeLayout rlRight, @NonNull CustomTextView tvNotifyTextRight,
      @NonNull CustomTextView tvTab) {
    this.rootView = rootView;
    this.imgLeft = imgLeft;
    this.llCustomTab = llCustomTab;
    this.rlRight = rlRight;
    this.tvNotifyTextRight = tvNotifyTextRight;
    this.tvTab = tvTab;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateCustomTabEighthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateCustomTabEighthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent supplies only layout params. If attachToParent is true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.template_custom_tab_eighth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateCustomTabEighthBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is imgLeft, rlRight, tvNotifyTextRight, tvTab, and each sets id before it
    // searches. If imgLeft is present but rlRight is absent, the break leaves id equal to
    // R.id.rlRight and the later views go unchecked.
    missingId: {
      id = R.id.imgLeft;
      ImageView imgLeft = ViewBindings.findChildViewById(rootView, id);
      if (imgLeft == null) {
        break missingId;
      }

      // The root is cast rather than searched for; a root that is not a RelativeLayout throws
      // ClassCastException here instead of the missing-id error.
      RelativeLayout llCustomTab = (RelativeLayout) rootView;

      id = R.id.rlRight;
      RelativeLayout rlRight = ViewBindings.findChildViewById(rootView, id);
      if (rlRight == null) {
        break missingId;
      }

      id = R.id.tvNotifyTextRight;
      CustomTextView tvNotifyTextRight = ViewBindings.findChildViewById(rootView, id);
      if (tvNotifyTextRight == null) {
        break missingId;
      }

      id = R.id.tvTab;
      CustomTextView tvTab = ViewBindings.findChildViewById(rootView, id);
      if (tvTab == null) {
        break missingId;
      }

      return new TemplateCustomTabEighthBinding((RelativeLayout) rootView, imgLeft, llCustomTab,
          rlRight, tvNotifyTextRight, tvTab);
    }
    // Only reached through a break, so id is always assigned; the name comes back in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
