/*
 * Gives typed, non-null references to the views of the quote_template layout, whose root is a
 * ConstraintLayout. The inflate overloads build the layout and hand its root to bind. bind finds
 * five child views by ID and stores them through the private constructor, or throws a
 * NullPointerException naming the first ID not found.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomTextView;
import com.selvifen.uitemplates.vsp.CustomVerticalScrollPage;
import com.ixranix.bimatri.R;

public final class QuoteTemplateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CustomVerticalScrollPage cvspQuote;

  /**
   * Typed as plain View, so bind accepts a view of any class under this ID.
   */
  @NonNull
  public final View dividerGridRect;

  @NonNull
  public final LinearLayout llPinTitle;

  @NonNull
  public final LinearLayout pinLL;

  @NonNull
  public final CustomTextView tvQuoteTitle;

  private QuoteTemplateBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomVerticalScrollPage cvspQuote, @NonNull View dividerGridRect,
      @NonNull LinearLayout llPinTitle, @NonNull LinearLayout pinLL,
      @NonNull CustomTextView tvQuoteTitle) {
    this.rootView = rootView;
    this.cvspQuote = cvspQuote;
    this.dividerGridRect = dividerGridRect;
    this.llPinTitle = llPinTitle;
    this.pinLL = pinLL;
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

  /**
   * If attachToParent is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static QuoteTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root, not parent, is returned and then bound.
    View root = inflater.inflate(R.layout.quote_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuoteTemplateBinding bind(@NonNull View rootView) {
    int id;
    // For example, if pinLL is absent, id holds R.id.pinLL at the break, tvQuoteTitle is never
    // looked up, and the message names pinLL.
    missingId: {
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

      id = R.id.tvQuoteTitle;
      CustomTextView tvQuoteTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvQuoteTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new QuoteTemplateBinding((ConstraintLayout) rootView, cvspQuote, dividerGridRect,
          llPinTitle, pinLL, tvQuoteTitle);
    }
    // Converts the failing ID to its resource name so the exception message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
