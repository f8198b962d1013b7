/*
 * Gives typed access to the colored_rect_template layout: a DCRecyclerView list, a CustomTextView
 * title and a plain view1, under a ConstraintLayout root. Every inflate overload ends in bind, and
 * bind is the only caller of the private constructor. bind resolves the three children in order
 * and throws a NullPointerException naming the first id that is absent. Each field is final and
 * set once.
 */
package com.selvifen.uitemplates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomTextView;
import com.selvifen.controls.DCRecyclerView;
import com.selvifen.uitemplates.R;

public final class ColoredRectTemplateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final DCRecyclerView rvList;

  @NonNull
  public final CustomTextView tvTitle;

  @NonNull
  public final View view1;

  private ColoredRectTemplateBinding(@NonNull ConstraintLayout rootView,
      @NonNull DCRecyclerView rvList, @NonNull CustomTextView tvTitle, @NonNull View view1) {
    this.rootView = rootView;
    this.rvList = rvList;
    this.tvTitle = tvTitle;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ColoredRectTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes are not applied until the caller
    // adds it with its own params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ColoredRectTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here even when attachToParent is true, so addView below is the single place
    // the root joins the parent.
    View root = inflater.inflate(R.layout.colored_rect_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ColoredRectTemplateBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // Order fixes which id is reported when several are missing: rvList first, then tvTitle,
      // then view1.
      id = R.id.rvList;
      DCRecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // view1 is typed only as View, so any view class in the layout with this id satisfies the
      // lookup.
      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // Requires the layout root to be a ConstraintLayout; another root type fails with a
      // ClassCastException here.
      return new ColoredRectTemplateBinding((ConstraintLayout) rootView, rvList, tvTitle, view1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
