/*
 * Binds the views of the template_sub_categories layout to typed final fields, exposing the root
 * and six children. Both inflate overloads build the tree and delegate to bind, which looks up
 * each child by id in declaration order, throws on the first one missing, and otherwise wraps the
 * root and children in an immutable instance.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomTextView;
import com.selvifen.controls.GradientTextView;
import com.ixranix.bimatri.R;

public final class TemplateSubCategoriesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Barrier is a helper with a view id rather than a visible widget, which is
   * why it can be looked up and required here like any other child.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final AppCompatImageView ivLifestyleBg;

  @NonNull
  public final RecyclerView rvCategories;

  @NonNull
  public final CustomTextView tvDesc;

  @NonNull
  public final CustomTextView tvExplore;

  @NonNull
  public final GradientTextView tvExploreGra;

  private TemplateSubCategoriesBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull AppCompatImageView ivLifestyleBg,
      @NonNull RecyclerView rvCategories, @NonNull CustomTextView tvDesc,
      @NonNull CustomTextView tvExplore, @NonNull GradientTextView tvExploreGra) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.ivLifestyleBg = ivLifestyleBg;
    this.rvCategories = rvCategories;
    this.tvDesc = tvDesc;
    this.tvExplore = tvExplore;
    this.tvExploreGra = tvExploreGra;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateSubCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateSubCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for LayoutParams, and attachToRoot stays false so the new root is
    // returned; callers that pass attachToParent as true must also supply a non-null parent.
    View root = inflater.inflate(R.layout.template_sub_categories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateSubCategoriesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The barrier is checked first, so if several ids are missing, the exception names the
      // barrier ahead of the others.
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.ivLifestyleBg;
      AppCompatImageView ivLifestyleBg = ViewBindings.findChildViewById(rootView, id);
      if (ivLifestyleBg == null) {
        break missingId;
      }

      id = R.id.rvCategories;
      RecyclerView rvCategories = ViewBindings.findChildViewById(rootView, id);
      if (rvCategories == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      CustomTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvExplore;
      CustomTextView tvExplore = ViewBindings.findChildViewById(rootView, id);
      if (tvExplore == null) {
        break missingId;
      }

      id = R.id.tvExploreGra;
      GradientTextView tvExploreGra = ViewBindings.findChildViewById(rootView, id);
      if (tvExploreGra == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast requires the root to be a
      // ConstraintLayout.
      return new TemplateSubCategoriesBinding((ConstraintLayout) rootView, barrier, ivLifestyleBg,
          rvCategories, tvDesc, tvExplore, tvExploreGra);
    }
    // id still holds the value from the lookup that returned null, so the message names the first
    // absent view in the order above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
