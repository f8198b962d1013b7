/*
 * Binds the three required children of the quick_link_template layout (a list and two text views)
 * to final fields over a ConstraintLayout root. inflate builds the tree and passes its root to
 * bind. bind looks up each child by id and either returns the binding or throws an exception
 * naming the first id it could not find.
 */
package com.selvifen.uitemplates.databinding;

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
import com.selvifen.uitemplates.R;

public final class QuickLinkTemplateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvQuickLink;

  @NonNull
  public final CustomTextView tvSeeMore;

  @NonNull
  public final CustomTextView tvTitle;

  private QuickLinkTemplateBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvQuickLink, @NonNull CustomTextView tvSeeMore,
      @NonNull CustomTextView tvTitle) {
    this.rootView = rootView;
    this.rvQuickLink = rvQuickLink;
    this.tvSeeMore = tvSeeMore;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuickLinkTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so that bind runs on a standalone root, then adds the root to
   * parent only when attachToParent is true. parent is still passed so the inflater can build
   * matching layout parameters, and a true flag requires a non-null parent.
   */
  @NonNull
  public static QuickLinkTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.quick_link_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuickLinkTemplateBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the throw, with id
    // still holding the failed lookup. For example, if tvSeeMore is absent, id is R.id.tvSeeMore
    // when the break happens.
    missingId: {
      id = R.id.rvQuickLink;
      RecyclerView rvQuickLink = ViewBindings.findChildViewById(rootView, id);
      if (rvQuickLink == null) {
        break missingId;
      }

      id = R.id.tvSeeMore;
      CustomTextView tvSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeMore == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only here, after all three lookups succeed, so a missing child is
      // reported before a wrong root type.
      return new QuickLinkTemplateBinding((ConstraintLayout) rootView, rvQuickLink, tvSeeMore,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
