/*
 * Binds a rect_template view tree to a root ConstraintLayout plus twelve typed child references.
 * inflate builds the tree, optionally adds it to a parent, and then defers to bind. bind checks
 * the ids one after another in a fixed order and constructs the binding only once each one is
 * found. Otherwise it throws a NullPointerException carrying the resource name of the first absent
 * id.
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

import com.selvifen.controls.CustomHorizontalScrollView;
import com.selvifen.controls.CustomTextView;
import com.selvifen.controls.GradientTextView;
import com.google.android.material.card.MaterialCardView;
import com.ixranix.bimatri.R;

/**
 * Every field is final and non-null once the object exists. No setters exist, so rebinding means
 * calling bind again on another tree.
 */
public final class RectTemplateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView appCompatImageView;

  @NonNull
  public final MaterialCardView cardView2;

  @NonNull
  public final CustomHorizontalScrollView customHorizontalScrollView2;

  @NonNull
  public final GradientTextView customTextView;

  /**
   * It is typed as a bare View, so the lookup accepts whatever view class carries divider32.
   */
  @NonNull
  public final View divider32;

  @NonNull
  public final AppCompatImageView ivRactSquareSeeAll;

  @NonNull
  public final LinearLayout llPinTitle;

  @NonNull
  public final LinearLayout pinLL;

  @NonNull
  public final RecyclerView rvRectSquare;

  @NonNull
  public final CustomTextView tvHeaderDesc;

  @NonNull
  public final GradientTextView tvHeaderTitle;

  @NonNull
  public final CustomTextView tvShowAll;

  /**
   * The constructor does no validation of its own. Its only caller is bind, which has already
   * rejected nulls.
   */
  private RectTemplateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView appCompatImageView, @NonNull MaterialCardView cardView2,
      @NonNull CustomHorizontalScrollView customHorizontalScrollView2,
      @NonNull GradientTextView customTextView, @NonNull View divider32,
      @NonNull AppCompatImageView ivRactSquareSeeAll, @NonNull LinearLayout llPinTitle,
      @NonNull LinearLayout pinLL, @NonNull RecyclerView rvRectSquare,
      @NonNull CustomTextView tvHeaderDesc, @NonNull GradientTextView tvHeaderTitle,
      @NonNull CustomTextView tvShowAll) {
    this.rootView = rootView;
    this.appCompatImageView = appCompatImageView;
    this.cardView2 = cardView2;
    this.customHorizontalScrollView2 = customHorizontalScrollView2;
    this.customTextView = customTextView;
    this.divider32 = divider32;
    this.ivRactSquareSeeAll = ivRactSquareSeeAll;
    this.llPinTitle = llPinTitle;
    this.pinLL = pinLL;
    this.rvRectSquare = rvRectSquare;
    this.tvHeaderDesc = tvHeaderDesc;
    this.tvHeaderTitle = tvHeaderTitle;
    this.tvShowAll = tvShowAll;
  }

  /**
   * Returns the root handed to bind, which is the tree to add to a container when inflate was told
   * not to attach.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RectTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload has no parent to attach to, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RectTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root itself, while parent still
    // supplies layout params for that root.
    View root = inflater.inflate(R.layout.rect_template, parent, false);
    // A true flag with a null parent fails at addView, so callers must pair attachToParent with a
    // real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is already in parent at this point, so a failing lookup in bind throws after the
    // view has been attached.
    return bind(root);
  }

  @NonNull
  public static RectTemplateBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // The successful path returns from inside the labeled block. Reaching the code after it
    // therefore always means some lookup produced null.
    missingId: {
      id = R.id.appCompatImageView;
      AppCompatImageView appCompatImageView = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView == null) {
        break missingId;
      }

      id = R.id.cardView2;
      MaterialCardView cardView2 = ViewBindings.findChildViewById(rootView, id);
      if (cardView2 == null) {
        break missingId;
      }

      id = R.id.customHorizontalScrollView2;
      CustomHorizontalScrollView customHorizontalScrollView2 = ViewBindings.findChildViewById(rootView, id);
      if (customHorizontalScrollView2 == null) {
        break missingId;
      }

      id = R.id.customTextView;
      // The view found for this id must be a GradientTextView or a subclass; otherwise the
      // implicit cast fails with ClassCastException.
      GradientTextView customTextView = ViewBindings.findChildViewById(rootView, id);
      if (customTextView == null) {
        break missingId;
      }

      id = R.id.divider32;
      View divider32 = ViewBindings.findChildViewById(rootView, id);
      if (divider32 == null) {
        break missingId;
      }

      id = R.id.ivRactSquareSeeAll;
      AppCompatImageView ivRactSquareSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (ivRactSquareSeeAll == null) {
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

      id = R.id.tvHeaderTitle;
      GradientTextView tvHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderTitle == null) {
        break missingId;
      }

      id = R.id.tvShowAll;
      CustomTextView tvShowAll = ViewBindings.findChildViewById(rootView, id);
      if (tvShowAll == null) {
        break missingId;
      }

      // The first argument is cast to ConstraintLayout, so a tree with a different root class
      // fails here even though every child was found.
      return new RectTemplateBinding((ConstraintLayout) rootView, appCompatImageView, cardView2,
          customHorizontalScrollView2, customTextView, divider32, ivRactSquareSeeAll, llPinTitle,
          pinLL, rvRectSquare, tvHeaderDesc, tvHeaderTitle, tvShowAll);
    }
    // getResourceName turns the int id into its full package:type/entry form. If cardView2 is
    // absent, for example, appCompatImageView is found first, id still holds R.id.cardView2, and
    // that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
