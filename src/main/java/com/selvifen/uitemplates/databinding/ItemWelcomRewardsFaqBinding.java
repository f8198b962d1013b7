/*
 * Binds the layout item_welcom_rewards_faq, rooted in a ConstraintLayout, to six children: an
 * AppCompatImageView, a WebView, three CustomTextViews and a plain View. Inflating hands the tree
 * to bind, which checks each id in order and returns a binding only when every child exists, so no
 * field of a returned object is null. The first missing id becomes a NullPointerException naming
 * that resource.
 */
package com.selvifen.uitemplates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomTextView;
import com.selvifen.uitemplates.R;

public final class ItemWelcomRewardsFaqBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivDownArrow;

  @NonNull
  public final WebView rewardWebview;

  @NonNull
  public final CustomTextView tvDesc;

  @NonNull
  public final CustomTextView tvExpandDesc;

  @NonNull
  public final CustomTextView tvTitle;

  /**
   * Typed only as View, so any widget carrying this id satisfies the lookup in bind.
   */
  @NonNull
  public final View view;

  private ItemWelcomRewardsFaqBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivDownArrow, @NonNull WebView rewardWebview,
      @NonNull CustomTextView tvDesc, @NonNull CustomTextView tvExpandDesc,
      @NonNull CustomTextView tvTitle, @NonNull View view) {
    this.rootView = rootView;
    this.ivDownArrow = ivDownArrow;
    this.rewardWebview = rewardWebview;
    this.tvDesc = tvDesc;
    this.tvExpandDesc = tvExpandDesc;
    this.tvTitle = tvTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWelcomRewardsFaqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWelcomRewardsFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent informs the root's layout params only. The root is added to parent after inflation
    // when attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_welcom_rewards_faq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWelcomRewardsFaqBinding bind(@NonNull View rootView) {
    int id;
    // Six lookups run in a fixed order, and each null breaks out with id holding that lookup's id.
    // So with no rewardWebview in the tree, the error names rewardWebview even if later children
    // are also missing.
    missingId: {
      id = R.id.ivDownArrow;
      AppCompatImageView ivDownArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivDownArrow == null) {
        break missingId;
      }

      id = R.id.rewardWebview;
      WebView rewardWebview = ViewBindings.findChildViewById(rootView, id);
      if (rewardWebview == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      CustomTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvExpandDesc;
      CustomTextView tvExpandDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvExpandDesc == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only after all six lookups succeeded. The cast fails with ClassCastException
      // unless the root is a ConstraintLayout.
      return new ItemWelcomRewardsFaqBinding((ConstraintLayout) rootView, ivDownArrow, rewardWebview,
          tvDesc, tvExpandDesc, tvTitle, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
