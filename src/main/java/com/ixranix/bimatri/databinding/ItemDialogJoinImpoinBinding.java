/*
 * Gives typed access to the LinearLayout root of item_dialog_join_impoin and its two required
 * children, an info image and a title text. Inflate passes the new tree to bind, which checks the
 * image first and then the title before it builds the instance.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomTextView;
import com.ixranix.bimatri.R;

public final class ItemDialogJoinImpoinBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivIMPoinInfo;

  @NonNull
  public final CustomTextView tvIMPoinInfoTitle;

  /**
   * Only bind calls this, once both children are known to exist.
   */
  private ItemDialogJoinImpoinBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivIMPoinInfo, @NonNull CustomTextView tvIMPoinInfoTitle) {
    this.rootView = rootView;
    this.ivIMPoinInfo = ivIMPoinInfo;
    this.tvIMPoinInfoTitle = tvIMPoinInfoTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogJoinImpoinBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root; the caller decides where to add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogJoinImpoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only shapes the root's layout params here; attaching happens only through addView
    // below, which throws on a null parent.
    View root = inflater.inflate(R.layout.item_dialog_join_impoin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogJoinImpoinBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.ivIMPoinInfo;
      AppCompatImageView ivIMPoinInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivIMPoinInfo == null) {
        break missingId;
      }

      id = R.id.tvIMPoinInfoTitle;
      CustomTextView tvIMPoinInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvIMPoinInfoTitle == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root throws ClassCastException after both
      // lookups pass.
      return new ItemDialogJoinImpoinBinding((LinearLayout) rootView, ivIMPoinInfo,
          tvIMPoinInfoTitle);
    }
    // With both children missing, only ivIMPoinInfo is named, because its lookup runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
