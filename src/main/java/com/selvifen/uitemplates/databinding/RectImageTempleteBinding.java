/*
 * Gives direct access to the root of R.layout.rect_image_templete plus a divider, a
 * LinePageIndicator, a header title and a ViewPager2. Both inflate overloads build the view tree
 * and hand it to bind. bind looks up the four children by ID in order and constructs the binding
 * only when every one exists. The first missing child aborts bind with an exception naming its
 * resource ID.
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
import androidx.viewpager2.widget.ViewPager2;

import com.selvifen.controls.CustomTextView;
import com.selvifen.controls.LinePageIndicator;
import com.selvifen.uitemplates.R;

public final class RectImageTempleteBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Declared as plain View, so the lookup accepts any view type that carries this ID.
   */
  @NonNull
  public final View divider2;

  @NonNull
  public final LinePageIndicator lpiPromotion;

  @NonNull
  public final CustomTextView tvHeaderTitle;

  @NonNull
  public final ViewPager2 vpPromotions;

  public RectImageTempleteBinding(@NonNull ConstraintLayout rootView, @NonNull View divider2,
      @NonNull LinePageIndicator lpiPromotion, @NonNull CustomTextView tvHeaderTitle,
      @NonNull ViewPager2 vpPromotions) {
    this.rootView = rootView;
    this.divider2 = divider2;
    this.lpiPromotion = lpiPromotion;
    this.tvHeaderTitle = tvHeaderTitle;
    this.vpPromotions = vpPromotions;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RectImageTempleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RectImageTempleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to derive LayoutParams; the add below runs only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.rect_image_templete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RectImageTempleteBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      // Each step writes id before searching, so on the first null the block is left with id still
      // naming that view. For example, id is R.id.lpiPromotion when only the indicator is absent.
      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.lpiPromotion;
      LinePageIndicator lpiPromotion = ViewBindings.findChildViewById(rootView, id);
      if (lpiPromotion == null) {
        break missingId;
      }

      id = R.id.tvHeaderTitle;
      CustomTextView tvHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderTitle == null) {
        break missingId;
      }

      id = R.id.vpPromotions;
      ViewPager2 vpPromotions = ViewBindings.findChildViewById(rootView, id);
      if (vpPromotions == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new RectImageTempleteBinding((ConstraintLayout) rootView, divider2, lpiPromotion,
          tvHeaderTitle, vpPromotions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
