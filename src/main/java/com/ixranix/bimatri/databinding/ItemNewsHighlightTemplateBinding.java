/*
 * Binds item_news_highlight_template, a ConstraintLayout holding a ViewPager2 and a
 * LinePageIndicator. inflate builds the layout and bind finds both children. This class sets no
 * adapter and does not link the two views to each other.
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
import androidx.viewpager2.widget.ViewPager2;

import com.selvifen.controls.LinePageIndicator;
import com.ixranix.bimatri.R;

public final class ItemNewsHighlightTemplateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinePageIndicator lpiPromotion;

  @NonNull
  public final ViewPager2 vpNewsHighlight;

  private ItemNewsHighlightTemplateBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinePageIndicator lpiPromotion, @NonNull ViewPager2 vpNewsHighlight) {
    this.rootView = rootView;
    this.lpiPromotion = lpiPromotion;
    this.vpNewsHighlight = vpNewsHighlight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsHighlightTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsHighlightTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Adding the root by hand only when asked keeps inflate returning the layout root either way.
    // A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_news_highlight_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsHighlightTemplateBinding bind(@NonNull View rootView) {
    int id;
    // lpiPromotion is looked up first, so when both views are absent the exception names
    // lpiPromotion.
    missingId: {
      id = R.id.lpiPromotion;
      LinePageIndicator lpiPromotion = ViewBindings.findChildViewById(rootView, id);
      if (lpiPromotion == null) {
        break missingId;
      }

      id = R.id.vpNewsHighlight;
      ViewPager2 vpNewsHighlight = ViewBindings.findChildViewById(rootView, id);
      if (vpNewsHighlight == null) {
        break missingId;
      }

      // The root cast runs only once both children are found, so a wrong root type shows up as
      // ClassCastException rather than as the missing-view message.
      return new ItemNewsHighlightTemplateBinding((ConstraintLayout) rootView, lpiPromotion,
          vpNewsHighlight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
