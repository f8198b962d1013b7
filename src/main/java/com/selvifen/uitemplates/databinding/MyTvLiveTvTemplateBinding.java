/*
 * Gives typed access to the my_tv_live_tv_template layout, a ConstraintLayout root with a plain
 * View, an AppCompatImageView, a RecyclerView and a CustomTextView. inflate builds the tree and
 * passes its root to bind, which looks up those four children by id in a fixed order and throws a
 * NullPointerException naming the first that is missing. bind is the only caller of the private
 * constructor, so every field of an instance refers to a found view.
 */
package com.selvifen.uitemplates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomTextView;
import com.selvifen.uitemplates.R;

public final class MyTvLiveTvTemplateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as plain View, so the lookup accepts any view class under this id.
   */
  @NonNull
  public final View divider8;

  @NonNull
  public final AppCompatImageView ivPartnerImage;

  @NonNull
  public final RecyclerView rvMyTvLiveTv;

  @NonNull
  public final CustomTextView tvSeeMore;

  private MyTvLiveTvTemplateBinding(@NonNull ConstraintLayout rootView, @NonNull View divider8,
      @NonNull AppCompatImageView ivPartnerImage, @NonNull RecyclerView rvMyTvLiveTv,
      @NonNull CustomTextView tvSeeMore) {
    this.rootView = rootView;
    this.divider8 = divider8;
    this.ivPartnerImage = ivPartnerImage;
    this.rvMyTvLiveTv = rvMyTvLiveTv;
    this.tvSeeMore = tvSeeMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyTvLiveTvTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyTvLiveTvTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach off so parent only shapes the layout parameters; addView then attaches,
    // so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.my_tv_live_tv_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyTvLiveTvTemplateBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      // Lookup order is divider8, ivPartnerImage, rvMyTvLiveTv, tvSeeMore; when several are
      // absent, only the first in this order is reported.
      id = R.id.divider8;
      View divider8 = ViewBindings.findChildViewById(rootView, id);
      if (divider8 == null) {
        break missingId;
      }

      id = R.id.ivPartnerImage;
      AppCompatImageView ivPartnerImage = ViewBindings.findChildViewById(rootView, id);
      if (ivPartnerImage == null) {
        break missingId;
      }

      id = R.id.rvMyTvLiveTv;
      RecyclerView rvMyTvLiveTv = ViewBindings.findChildViewById(rootView, id);
      if (rvMyTvLiveTv == null) {
        break missingId;
      }

      id = R.id.tvSeeMore;
      CustomTextView tvSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeMore == null) {
        break missingId;
      }

      return new MyTvLiveTvTemplateBinding((ConstraintLayout) rootView, divider8, ivPartnerImage,
          rvMyTvLiveTv, tvSeeMore);
    }
    // With divider8 and ivPartnerImage present but rvMyTvLiveTv absent, for example, id holds
    // R.id.rvMyTvLiveTv and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
