/*
 * Binds the item_row_grid_rect_template layout: a MaterialCardView root and four required
 * children, each held in a final field. The inflate overloads inflate the layout and hand the root
 * to bind. bind looks each child up by id in a fixed order and throws on the first one it cannot
 * find.
 */
package com.selvifen.uitemplates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomTextView;
import com.selvifen.uitemplates.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;

public final class ItemRowGridRectTemplateBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageView appCompatImageView3;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final ShimmerFrameLayout shimmerView;

  @NonNull
  public final CustomTextView tvSelectNumberTxt;

  private ItemRowGridRectTemplateBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageView appCompatImageView3, @NonNull AppCompatImageView ivIcon,
      @NonNull ShimmerFrameLayout shimmerView, @NonNull CustomTextView tvSelectNumberTxt) {
    this.rootView = rootView;
    this.appCompatImageView3 = appCompatImageView3;
    this.ivIcon = ivIcon;
    this.shimmerView = shimmerView;
    this.tvSelectNumberTxt = tvSelectNumberTxt;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRowGridRectTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRowGridRectTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view afterwards keeps the returned view the
    // layout root rather than the parent. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_row_grid_rect_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRowGridRectTemplateBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the view just sought, so
    // the code after the block reports exactly that view. For example, if appCompatImageView3 and
    // ivIcon are found but shimmerView is not, id is R.id.shimmerView and the message names that
    // resource.
    missingId: {
      id = R.id.appCompatImageView3;
      AppCompatImageView appCompatImageView3 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView3 == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.shimmerView;
      ShimmerFrameLayout shimmerView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView == null) {
        break missingId;
      }

      id = R.id.tvSelectNumberTxt;
      CustomTextView tvSelectNumberTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectNumberTxt == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed, so every field of the new instance is
      // non-null.
      return new ItemRowGridRectTemplateBinding((MaterialCardView) rootView, appCompatImageView3,
          ivIcon, shimmerView, tvSelectNumberTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
