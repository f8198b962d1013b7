/*
 * Gives typed access to a pack-details row made of a RelativeLayout root holding data-used, key,
 * tag and valid-for-days texts plus one plain View. Callers either inflate a new root or bind an
 * existing one; both routes end in bind, which resolves the five children in a fixed order and
 * constructs the binding only when all are present. Fields are final, so a binding's view
 * references cannot change after bind returns.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomTextView;
import com.ixranix.bimatri.R;

public final class RowPackMoreDetailsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CustomTextView tvDataUsed;

  @NonNull
  public final CustomTextView tvKey;

  @NonNull
  public final CustomTextView tvTag;

  @NonNull
  public final CustomTextView tvValidForDays;

  @NonNull
  public final View view;

  private RowPackMoreDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomTextView tvDataUsed, @NonNull CustomTextView tvKey,
      @NonNull CustomTextView tvTag, @NonNull CustomTextView tvValidForDays, @NonNull View view) {
    this.rootView = rootView;
    this.tvDataUsed = tvDataUsed;
    this.tvKey = tvKey;
    this.tvTag = tvTag;
    this.tvValidForDays = tvValidForDays;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowPackMoreDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the row gets no layout parameters from a container until someone adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowPackMoreDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView does so afterwards when asked, which requires parent to
    // be non-null in that case.
    View root = inflater.inflate(R.layout.row_pack_more_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowPackMoreDetailsBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so on a break it names the child that was not found; if
    // tvDataUsed is absent, the first check breaks immediately and none of the other four are
    // searched.
    missingId: {
      id = R.id.tvDataUsed;
      CustomTextView tvDataUsed = ViewBindings.findChildViewById(rootView, id);
      if (tvDataUsed == null) {
        break missingId;
      }

      id = R.id.tvKey;
      CustomTextView tvKey = ViewBindings.findChildViewById(rootView, id);
      if (tvKey == null) {
        break missingId;
      }

      id = R.id.tvTag;
      CustomTextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tvValidForDays;
      CustomTextView tvValidForDays = ViewBindings.findChildViewById(rootView, id);
      if (tvValidForDays == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Unlike the ConstraintLayout rows, this binding requires the root to be a RelativeLayout
      // for the cast to succeed.
      return new RowPackMoreDetailsBinding((RelativeLayout) rootView, tvDataUsed, tvKey, tvTag,
          tvValidForDays, view);
    }
    // The message carries the resource name of the failing id, which is the only detail bind
    // reports about the failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
