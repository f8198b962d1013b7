/*
 * Gives typed access to the connect_with_us_directly_template layout: two divider views, two
 * LinearLayouts, a RecyclerView and a title CustomTextView under a ConstraintLayout root. Callers
 * use an inflate overload or pass an inflated view to bind, and both routes end in bind. bind
 * looks up the six children in a fixed order and throws a NullPointerException naming the first id
 * it cannot find. The constructor is private, so bind is the only way to build an instance.
 */
package com.selvifen.uitemplates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomTextView;
import com.selvifen.uitemplates.R;

public final class ConnectWithUsDirectlyTemplateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View divider15;

  @NonNull
  public final View divider16;

  @NonNull
  public final LinearLayout llPinTitle;

  @NonNull
  public final LinearLayout pinLL;

  @NonNull
  public final RecyclerView rvCategory;

  @NonNull
  public final CustomTextView tvTitle;

  private ConnectWithUsDirectlyTemplateBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider15, @NonNull View divider16, @NonNull LinearLayout llPinTitle,
      @NonNull LinearLayout pinLL, @NonNull RecyclerView rvCategory,
      @NonNull CustomTextView tvTitle) {
    this.rootView = rootView;
    this.divider15 = divider15;
    this.divider16 = divider16;
    this.llPinTitle = llPinTitle;
    this.pinLL = pinLL;
    this.rvCategory = rvCategory;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConnectWithUsDirectlyTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so nothing is attached and the root gets no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConnectWithUsDirectlyTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the explicit addView below; passing the parent still lets the inflater
    // build layout params that match its type.
    View root = inflater.inflate(R.layout.connect_with_us_directly_template, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException when attachToParent is true and parent is null, before any
      // child lookup runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConnectWithUsDirectlyTemplateBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // If several views are missing, only the first in this order is reported; for example,
      // lacking divider16 and tvTitle gives a message naming divider16.
      id = R.id.divider15;
      View divider15 = ViewBindings.findChildViewById(rootView, id);
      if (divider15 == null) {
        break missingId;
      }

      id = R.id.divider16;
      View divider16 = ViewBindings.findChildViewById(rootView, id);
      if (divider16 == null) {
        break missingId;
      }

      id = R.id.llPinTitle;
      LinearLayout llPinTitle = ViewBindings.findChildViewById(rootView, id);
      if (llPinTitle == null) {
        break missingId;
      }

      id = R.id.pinLL;
      LinearLayout pinLL = ViewBindings.findChildViewById(rootView, id);
      if (pinLL == null) {
        break missingId;
      }

      // Typed as RecyclerView, so the view with this id must be a RecyclerView or a subclass for
      // the assignment to hold.
      id = R.id.rvCategory;
      RecyclerView rvCategory = ViewBindings.findChildViewById(rootView, id);
      if (rvCategory == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the cast needs the layout root to be a
      // ConstraintLayout.
      return new ConnectWithUsDirectlyTemplateBinding((ConstraintLayout) rootView, divider15,
          divider16, llPinTitle, pinLL, rvCategory, tvTitle);
    }
    // Only a break reaches this line, so id is the lookup that returned null and its resource name
    // goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
