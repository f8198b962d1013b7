/*
 * Gives typed access to the mfs_special_for_you_template layout: a ConstraintLayout root holding a
 * DCRecyclerView and two CustomTextView children. inflate builds the tree and hands its root to
 * bind, which looks up rvQuickLink, tvSeeMore and tvTitle in that order and throws a
 * NullPointerException naming the first id not found. The private constructor is reached only from
 * bind.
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

public final class MfsSpecialForYouTemplateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final DCRecyclerView rvQuickLink;

  @NonNull
  public final CustomTextView tvSeeMore;

  @NonNull
  public final CustomTextView tvTitle;

  private MfsSpecialForYouTemplateBinding(@NonNull ConstraintLayout rootView,
      @NonNull DCRecyclerView rvQuickLink, @NonNull CustomTextView tvSeeMore,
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
  public static MfsSpecialForYouTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root gets no layout parameters from a container and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MfsSpecialForYouTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mfs_special_for_you_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MfsSpecialForYouTemplateBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      // Each lookup first stores its id in id, so a break leaves id on the view that was missing;
      // e.g. if rvQuickLink is found but tvSeeMore is not, the exception names R.id.tvSeeMore.
      id = R.id.rvQuickLink;
      DCRecyclerView rvQuickLink = ViewBindings.findChildViewById(rootView, id);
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

      // The root is cast, not searched for, so a root that is not a ConstraintLayout throws
      // ClassCastException only after all three children were found.
      return new MfsSpecialForYouTemplateBinding((ConstraintLayout) rootView, rvQuickLink, tvSeeMore,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
