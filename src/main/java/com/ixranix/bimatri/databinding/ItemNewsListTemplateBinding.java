/*
 * Wraps item_news_list_template: a title text, a RecyclerView for the list, and a plain View under
 * the divider25 ID. inflate and bind follow the same pattern as the other bindings. bind checks
 * all three children before building the binding, and names the first one absent in a
 * NullPointerException.
 */
package com.ixranix.bimatri.databinding;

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
import com.ixranix.bimatri.R;

public final class ItemNewsListTemplateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view class under this ID satisfies the lookup.
   */
  @NonNull
  public final View divider25;

  @NonNull
  public final RecyclerView rvNewsList;

  @NonNull
  public final CustomTextView tvListTitle;

  private ItemNewsListTemplateBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider25, @NonNull RecyclerView rvNewsList,
      @NonNull CustomTextView tvListTitle) {
    this.rootView = rootView;
    this.divider25 = divider25;
    this.rvNewsList = rvNewsList;
    this.tvListTitle = tvListTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsListTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsListTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_news_list_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsListTemplateBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order divider25, rvNewsList, tvListTitle. id keeps the value of whichever
    // lookup failed first, and getResourceName turns it into the name in the message.
    missingId: {
      id = R.id.divider25;
      View divider25 = ViewBindings.findChildViewById(rootView, id);
      if (divider25 == null) {
        break missingId;
      }

      id = R.id.rvNewsList;
      RecyclerView rvNewsList = ViewBindings.findChildViewById(rootView, id);
      if (rvNewsList == null) {
        break missingId;
      }

      id = R.id.tvListTitle;
      CustomTextView tvListTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvListTitle == null) {
        break missingId;
      }

      // This class sets no adapter or layout manager on rvNewsList.
      return new ItemNewsListTemplateBinding((ConstraintLayout) rootView, divider25, rvNewsList,
          tvListTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
