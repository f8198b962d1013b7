/*
 * Holds references to the root of R.layout.quote_template and its four required children: a
 * CustomVerticalScrollPage, a divider View, a pin image and a title text view. Both inflate
 * overloads create the tree and end in bind. bind looks each child up by ID in a fixed order and
 * builds the binding only if all four are present. An absent child stops bind with an exception
 * naming that child's resource ID, so a layout edit that drops or renames one of these IDs fails
 * on the first bind.
 */
package com.selvifen.uitemplates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomTextView;
import com.selvifen.uitemplates.R;
import com.selvifen.uitemplates.vsp.CustomVerticalScrollPage;

public final class QuoteTemplateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CustomVerticalScrollPage cvspQuote;

  /**
   * Typed as plain View, so any view class with this ID in the layout satisfies the lookup.
   */
  @NonNull
  public final View dividerGridRect;

  @NonNull
  public final AppCompatImageView ivQuotePin;

  @NonNull
  public final CustomTextView tvQuoteTitle;

  public QuoteTemplateBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomVerticalScrollPage cvspQuote, @NonNull View dividerGridRect,
      @NonNull AppCompatImageView ivQuotePin, @NonNull CustomTextView tvQuoteTitle) {
    this.rootView = rootView;
    this.cvspQuote = cvspQuote;
    this.dividerGridRect = dividerGridRect;
    this.ivQuotePin = ivQuotePin;
    this.tvQuoteTitle = tvQuoteTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuoteTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuoteTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies LayoutParams only; the root is added to it below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.quote_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuoteTemplateBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      // The order matters only for which ID is reported: if both cvspQuote and ivQuotePin were
      // absent, id would still hold R.id.cvspQuote at the break.
      id = R.id.cvspQuote;
      CustomVerticalScrollPage cvspQuote = ViewBindings.findChildViewById(rootView, id);
      if (cvspQuote == null) {
        break missingId;
      }

      id = R.id.dividerGridRect;
      View dividerGridRect = ViewBindings.findChildViewById(rootView, id);
      if (dividerGridRect == null) {
        break missingId;
      }

      id = R.id.ivQuotePin;
      AppCompatImageView ivQuotePin = ViewBindings.findChildViewById(rootView, id);
      if (ivQuotePin == null) {
        break missingId;
      }

      id = R.id.tvQuoteTitle;
      CustomTextView tvQuoteTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvQuoteTitle == null) {
        break missingId;
      }

      return new QuoteTemplateBinding((ConstraintLayout) rootView, cvspQuote, dividerGridRect,
          ivQuotePin, tvQuoteTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
