/*
 * Binds the layout item_welcome_reward_tnc, a LinearLayout root holding two CustomTextViews,
 * tvBullet and tvTitle. The inflate overloads inflate the tree and pass it to bind, which returns
 * a binding only if both children are found and otherwise throws a NullPointerException naming the
 * missing id.
 */
package com.selvifen.uitemplates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomTextView;
import com.selvifen.uitemplates.R;

public final class ItemWelcomeRewardTncBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CustomTextView tvBullet;

  @NonNull
  public final CustomTextView tvTitle;

  private ItemWelcomeRewardTncBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextView tvBullet, @NonNull CustomTextView tvTitle) {
    this.rootView = rootView;
    this.tvBullet = tvBullet;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWelcomeRewardTncBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWelcomeRewardTncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added to parent afterwards only when attachToParent is
    // true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_welcome_reward_tnc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWelcomeRewardTncBinding bind(@NonNull View rootView) {
    int id;
    // tvBullet is checked first, so if both children are absent the error names tvBullet.
    missingId: {
      id = R.id.tvBullet;
      CustomTextView tvBullet = ViewBindings.findChildViewById(rootView, id);
      if (tvBullet == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout and throws ClassCastException otherwise.
      return new ItemWelcomeRewardTncBinding((LinearLayout) rootView, tvBullet, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
