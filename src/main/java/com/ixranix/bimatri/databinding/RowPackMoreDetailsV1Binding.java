/*
 * Binds a pack-details row whose RelativeLayout root holds an active-pack tag, data-used, key and
 * valid-for-days texts and one plain View. inflate builds the root, optionally attaches it and
 * hands it to bind; bind looks up each child in declaration order and either returns a fully
 * populated binding or throws naming the first absent id. The public fields are set once in the
 * private constructor, and getRoot returns the same root for placing the row in a list or
 * container.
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

public final class RowPackMoreDetailsV1Binding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CustomTextView tvActivePackTag;

  @NonNull
  public final CustomTextView tvDataUsed;

  @NonNull
  public final CustomTextView tvKey;

  @NonNull
  public final CustomTextView tvValidForDays;

  @NonNull
  public final View view;

  private RowPackMoreDetailsV1Binding(@NonNull RelativeLayout rootView,
      @NonNull CustomTextView tvActivePackTag, @NonNull CustomTextView tvDataUsed,
      @NonNull CustomTextView tvKey, @NonNull CustomTextView tvValidForDays, @NonNull View view) {
    this.rootView = rootView;
    this.tvActivePackTag = tvActivePackTag;
    this.tvDataUsed = tvDataUsed;
    this.tvKey = tvKey;
    this.tvValidForDays = tvValidForDays;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowPackMoreDetailsV1Binding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for a detached row with no parent supplying layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowPackMoreDetailsV1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches to parent; attachToParent is honoured through the explicit addView
    // below, so parent must not be null when it is true.
    View root = inflater.inflate(R.layout.row_pack_more_details_v1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowPackMoreDetailsV1Binding bind(@NonNull View rootView) {
    int id;
    // The five lookups run tvActivePackTag, tvDataUsed, tvKey, tvValidForDays, view; a missing
    // tvKey, for instance, leaves id at the tvKey id and skips the last two searches.
    missingId: {
      id = R.id.tvActivePackTag;
      CustomTextView tvActivePackTag = ViewBindings.findChildViewById(rootView, id);
      if (tvActivePackTag == null) {
        break missingId;
      }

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

      id = R.id.tvValidForDays;
      CustomTextView tvValidForDays = ViewBindings.findChildViewById(rootView, id);
      if (tvValidForDays == null) {
        break missingId;
      }

      id = R.id.view;
      // view is typed as a plain View, so any widget type carrying this id satisfies the lookup.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Every child is known to be non-null here; the cast demands a RelativeLayout root.
      return new RowPackMoreDetailsV1Binding((RelativeLayout) rootView, tvActivePackTag, tvDataUsed,
          tvKey, tvValidForDays, view);
    }
    // Converts the id stored before the failed lookup into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
