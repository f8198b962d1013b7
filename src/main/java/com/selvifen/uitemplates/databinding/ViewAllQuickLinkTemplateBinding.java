/*
 * Plain view binding for the view_all_quick_link_template layout, whose root is a LinearLayout.
 * inflate never lets the inflater attach the view; it adds the root to parent itself when asked,
 * then passes the root to bind. bind looks up the four child views by ID in a fixed order and
 * either builds the binding from all of them or throws, so a caller never receives a partly filled
 * binding.
 */
package com.selvifen.uitemplates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomTextView;
import com.selvifen.uitemplates.R;

/**
 * Holds typed references to the views of the view_all_quick_link_template layout. Every field is non-null once bind
 * returns, because bind throws rather than return with a view missing.
 */
public final class ViewAllQuickLinkTemplateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final RecyclerView rvQuickLink;

  @NonNull
  public final View seperator;

  @NonNull
  public final CustomTextView tvTitle;

  private ViewAllQuickLinkTemplateBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivArrow, @NonNull RecyclerView rvQuickLink,
      @NonNull View seperator, @NonNull CustomTextView tvTitle) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.rvQuickLink = rvQuickLink;
    this.seperator = seperator;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAllQuickLinkTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAllQuickLinkTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false still gives the root layout params generated from
    // parent, while the attach step below stays under this method's control.
    View root = inflater.inflate(R.layout.view_all_quick_link_template, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAllQuickLinkTemplateBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID to id first, so a break leaves id naming the first missing view.
    missingId: {
      id = R.id.ivArrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.rvQuickLink;
      RecyclerView rvQuickLink = ViewBindings.findChildViewById(rootView, id);
      if (rvQuickLink == null) {
        break missingId;
      }

      id = R.id.seperator;
      View seperator = ViewBindings.findChildViewById(rootView, id);
      if (seperator == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast needs rootView to be a LinearLayout; any other view type throws
      // ClassCastException here, even after every child was found.
      return new ViewAllQuickLinkTemplateBinding((LinearLayout) rootView, ivArrow, rvQuickLink, seperator, tvTitle);
    }
    // Example: when tvTitle is the only absent view, id still holds R.id.tvTitle, so the exception
    // message names the tvTitle resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
