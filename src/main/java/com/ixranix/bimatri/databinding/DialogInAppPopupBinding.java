/*
 * Binds the three child views of dialog_in_app_popup, a layout whose root is a LinearLayout, to
 * final fields. The inflate overloads build the tree and hand it to bind. bind looks up ivClose,
 * llIndicators and vpInAppPopup in that order and either returns a complete binding or throws an
 * exception naming the first missing id.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.ixranix.bimatri.R;

public final class DialogInAppPopupBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llIndicators;

  /**
   * The ViewPager2 is stored as it was found; this class sets no adapter or page state on it.
   */
  @NonNull
  public final ViewPager2 vpInAppPopup;

  private DialogInAppPopupBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull LinearLayout llIndicators, @NonNull ViewPager2 vpInAppPopup) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llIndicators = llIndicators;
    this.vpInAppPopup = vpInAppPopup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInAppPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInAppPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching is requested, so the call returns the new root rather
    // than parent. The attach is done by hand on the next lines.
    View root = inflater.inflate(R.layout.dialog_in_app_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInAppPopupBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.llIndicators;
      LinearLayout llIndicators = ViewBindings.findChildViewById(rootView, id);
      if (llIndicators == null) {
        break missingId;
      }

      id = R.id.vpInAppPopup;
      ViewPager2 vpInAppPopup = ViewBindings.findChildViewById(rootView, id);
      if (vpInAppPopup == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout fails this cast with ClassCastException, after
      // all three lookups have passed.
      return new DialogInAppPopupBinding((LinearLayout) rootView, ivClose, llIndicators,
          vpInAppPopup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
