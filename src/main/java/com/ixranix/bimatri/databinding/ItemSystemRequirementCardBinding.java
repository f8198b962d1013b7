/*
 * Binds the system-requirement card layout into a holder with final fields: a MaterialCardView
 * root, a LinearLayout container and a title text view. inflate builds the view tree and hands it
 * to bind, which checks that both children exist before the private constructor runs.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomTextView;
import com.google.android.material.card.MaterialCardView;
import com.ixranix.bimatri.R;

public final class ItemSystemRequirementCardBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final LinearLayout llSReq;

  @NonNull
  public final CustomTextView tvSRTitle;

  private ItemSystemRequirementCardBinding(@NonNull MaterialCardView rootView,
      @NonNull LinearLayout llSReq, @NonNull CustomTextView tvSRTitle) {
    this.rootView = rootView;
    this.llSReq = llSReq;
    this.tvSRTitle = tvSRTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSystemRequirementCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSystemRequirementCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params only; addView attaches the root when attachToParent is true,
    // so parent must then be non-null.
    View root = inflater.inflate(R.layout.item_system_requirement_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSystemRequirementCardBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so a break leaves the ID of the missing view; llSReq is
    // checked before tvSRTitle.
    missingId: {
      id = R.id.llSReq;
      LinearLayout llSReq = ViewBindings.findChildViewById(rootView, id);
      if (llSReq == null) {
        break missingId;
      }

      id = R.id.tvSRTitle;
      CustomTextView tvSRTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSRTitle == null) {
        break missingId;
      }

      // The root cast here throws ClassCastException if the layout root is not a MaterialCardView,
      // and only after both children were found.
      return new ItemSystemRequirementCardBinding((MaterialCardView) rootView, llSReq, tvSRTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views are reported by full resource name through a NullPointerException, so no
    // binding with an absent child is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
