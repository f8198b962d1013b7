/*
 * Binds the template_comic layout: a ConstraintLayout root holding a RecyclerView, a title text
 * view and a plain View. Both inflate methods funnel into bind, which fetches the three children
 * by id in order and throws a NullPointerException naming the first absent one, so a returned
 * binding has no null fields.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomTextView;
import com.ixranix.bimatri.R;

public final class TemplateComicBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvComic;

  @NonNull
  public final CustomTextView tvComicTitle;

  @NonNull
  public final View viewComic;

  private TemplateComicBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvComic,
      @NonNull CustomTextView tvComicTitle, @NonNull View viewComic) {
    this.rootView = rootView;
    this.rvComic = rvComic;
    this.tvComicTitle = tvComicTitle;
    this.viewComic = viewComic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateComicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateComicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false lets the root take layout params from parent
    // while inflate still returns the layout's own root; the addView below does the attaching,
    // which needs parent to be non-null.
    View root = inflater.inflate(R.layout.template_comic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateComicBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be reported by name.
    int id;
    // A break leaves id at the failed lookup: with rvComic present but tvComicTitle absent, the
    // thrown message names tvComicTitle.
    missingId: {
      id = R.id.rvComic;
      RecyclerView rvComic = ViewBindings.findChildViewById(rootView, id);
      if (rvComic == null) {
        break missingId;
      }

      id = R.id.tvComicTitle;
      CustomTextView tvComicTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvComicTitle == null) {
        break missingId;
      }

      id = R.id.viewComic;
      View viewComic = ViewBindings.findChildViewById(rootView, id);
      if (viewComic == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's top view is not a
      // ConstraintLayout.
      return new TemplateComicBinding((ConstraintLayout) rootView, rvComic, tvComicTitle, viewComic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
