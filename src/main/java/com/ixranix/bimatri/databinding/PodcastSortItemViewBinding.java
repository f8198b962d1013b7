/*
 * Binds the podcast_sort_item_view layout, in which llMain is the root itself and tv_item is the
 * only child that is looked up. bind throws if tv_item is absent.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomTextView;
import com.ixranix.bimatri.R;

public final class PodcastSortItemViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout llMain;

  @NonNull
  public final CustomTextView tvItem;

  private PodcastSortItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout llMain, @NonNull CustomTextView tvItem) {
    this.rootView = rootView;
    this.llMain = llMain;
    this.tvItem = tvItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PodcastSortItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PodcastSortItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.podcast_sort_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PodcastSortItemViewBinding bind(@NonNull View rootView) {
    // llMain and rootView end up as the same ConstraintLayout object; a root of another type
    // throws ClassCastException before tv_item is searched.
    ConstraintLayout llMain = (ConstraintLayout) rootView;

    int id = R.id.tv_item;
    CustomTextView tvItem = ViewBindings.findChildViewById(rootView, id);
    // With a single required child there is no labelled block; a missing tv_item throws at once
    // with its resource name.
    if (tvItem == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new PodcastSortItemViewBinding((ConstraintLayout) rootView, llMain, tvItem);
  }
}
