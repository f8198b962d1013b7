/*
 * Wraps the anti_protection_callerid layout and gives typed access to its linear-layout root, a
 * close image, a nested linear layout and a header title. inflate builds the tree and hands it to
 * bind, which checks each child by ID and builds the object only when all three are found.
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

public final class AntiProtectionCalleridBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  /**
   * Looked up by ID, unlike the root, which is taken as passed to bind.
   */
  @NonNull
  public final LinearLayout llCallerId;

  @NonNull
  public final CustomTextView tvHeaderTitle;

  private AntiProtectionCalleridBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivClose, @NonNull LinearLayout llCallerId,
      @NonNull CustomTextView tvHeaderTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llCallerId = llCallerId;
    this.tvHeaderTitle = tvHeaderTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AntiProtectionCalleridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AntiProtectionCalleridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens after inflation, so attachToParent set to true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.anti_protection_callerid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AntiProtectionCalleridBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the exception can name the missing one.
    int id;
    // The order is ivClose, llCallerId, tvHeaderTitle. If only tvHeaderTitle is missing, the first
    // two are found and the exception names tvHeaderTitle.
    missingId: {
      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.llCallerId;
      LinearLayout llCallerId = ViewBindings.findChildViewById(rootView, id);
      if (llCallerId == null) {
        break missingId;
      }

      id = R.id.tvHeaderTitle;
      CustomTextView tvHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, or ClassCastException is thrown.
      return new AntiProtectionCalleridBinding((LinearLayout) rootView, ivClose, llCallerId,
          tvHeaderTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
