/*
 * Wraps the news list card layout, whose only bound view is its ConstraintLayout root. No child is
 * looked up, so bind has no missing-ID path.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixranix.bimatri.R;

public final class ItemNewsListCardsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemNewsListCardsBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsListCardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsListCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout must have a ConstraintLayout root, or the cast in bind throws.
    View root = inflater.inflate(R.layout.item_news_list_cards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsListCardsBinding bind(@NonNull View rootView) {
    // Rejects null explicitly, because casting null to ConstraintLayout would succeed and yield a
    // binding with a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemNewsListCardsBinding((ConstraintLayout) rootView);
  }
}
