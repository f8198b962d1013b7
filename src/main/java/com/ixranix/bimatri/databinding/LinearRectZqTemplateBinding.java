/*
 * Binds the linear_rect_zq_template layout, a ConstraintLayout holding an image, three text views,
 * a plain divider view, two linear layouts, a card and a RecyclerView, to typed public fields. The
 * inflate overloads inflate the layout and pass its root to bind. bind resolves each child by id
 * in a fixed order, then either builds the binding, whose fields never change, or throws naming
 * the first id it could not find.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomTextView;
import com.google.android.material.card.MaterialCardView;
import com.ixranix.bimatri.R;

public final class LinearRectZqTemplateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView appCompatImageView;

  @NonNull
  public final CustomTextView customTextView;

  /**
   * Typed as plain View, so its lookup accepts any view class. The other lookups cast the result
   * to the field's type and throw ClassCastException if the layout declares a different class
   * under that id.
   */
  @NonNull
  public final View divider2;

  @NonNull
  public final LinearLayout llPinTitle;

  @NonNull
  public final MaterialCardView mcvShowAll;

  @NonNull
  public final LinearLayout pinLL;

  @NonNull
  public final RecyclerView rvRectSquare;

  @NonNull
  public final CustomTextView tvHeaderDesc;

  @NonNull
  public final CustomTextView tvSeeAll;

  private LinearRectZqTemplateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView appCompatImageView, @NonNull CustomTextView customTextView,
      @NonNull View divider2, @NonNull LinearLayout llPinTitle,
      @NonNull MaterialCardView mcvShowAll, @NonNull LinearLayout pinLL,
      @NonNull RecyclerView rvRectSquare, @NonNull CustomTextView tvHeaderDesc,
      @NonNull CustomTextView tvSeeAll) {
    this.rootView = rootView;
    this.appCompatImageView = appCompatImageView;
    this.customTextView = customTextView;
    this.divider2 = divider2;
    this.llPinTitle = llPinTitle;
    this.mcvShowAll = mcvShowAll;
    this.pinLL = pinLL;
    this.rvRectSquare = rvRectSquare;
    this.tvHeaderDesc = tvHeaderDesc;
    this.tvSeeAll = tvSeeAll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinearRectZqTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent; the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinearRectZqTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the inflater build layout params for the root from
    // the parent's type while still returning the root, which bind requires. The manual addView
    // then attaches it.
    View root = inflater.inflate(R.layout.linear_rect_zq_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinearRectZqTemplateBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump past the constructor call. id always holds the
    // id of the lookup in progress, so the exception names the exact missing view. For example, a
    // layout lacking rvRectSquare fails with a name ending in id/rvRectSquare even if tvHeaderDesc
    // and tvSeeAll are also absent.
    missingId: {
      id = R.id.appCompatImageView;
      AppCompatImageView appCompatImageView = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView == null) {
        break missingId;
      }

      id = R.id.customTextView;
      CustomTextView customTextView = ViewBindings.findChildViewById(rootView, id);
      if (customTextView == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.llPinTitle;
      LinearLayout llPinTitle = ViewBindings.findChildViewById(rootView, id);
      if (llPinTitle == null) {
        break missingId;
      }

      id = R.id.mcvShowAll;
      MaterialCardView mcvShowAll = ViewBindings.findChildViewById(rootView, id);
      if (mcvShowAll == null) {
        break missingId;
      }

      id = R.id.pinLL;
      LinearLayout pinLL = ViewBindings.findChildViewById(rootView, id);
      if (pinLL == null) {
        break missingId;
      }

      id = R.id.rvRectSquare;
      RecyclerView rvRectSquare = ViewBindings.findChildViewById(rootView, id);
      if (rvRectSquare == null) {
        break missingId;
      }

      id = R.id.tvHeaderDesc;
      CustomTextView tvHeaderDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderDesc == null) {
        break missingId;
      }

      id = R.id.tvSeeAll;
      CustomTextView tvSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeAll == null) {
        break missingId;
      }

      // Requires rootView to be a ConstraintLayout; a view of another type passed to bind throws
      // ClassCastException.
      return new LinearRectZqTemplateBinding((ConstraintLayout) rootView, appCompatImageView,
          customTextView, divider2, llPinTitle, mcvShowAll, pinLL, rvRectSquare, tvHeaderDesc,
          tvSeeAll);
    }
    // A missing view is reported as a NullPointerException, so callers that catch binding failures
    // must catch that type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
