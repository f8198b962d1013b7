/*
 * Wraps one inflated tab layout with a LinearLayoutCompat root and two text children, tvCount and
 * tvTab. inflate always inflates without attaching, optionally adds the root to the parent, and
 * then calls bind. bind casts the root, looks up both children in order, and throws a
 * NullPointerException naming the first one that is missing.
 */
package com.selvifen.controls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomTextView;
import com.selvifen.controls.R;

public final class TemplateCustomtabBimaVoucherBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  /**
   * Not looked up: bind stores the cast root here, so llTab and rootView are the same view.
   */
  @NonNull
  public final LinearLayoutCompat llTab;

  @NonNull
  public final CustomTextView tvCount;

  @NonNull
  public final CustomTextView tvTab;

  private TemplateCustomtabBimaVoucherBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat llTab, @NonNull CustomTextView tvCount,
      @NonNull CustomTextView tvTab) {
    this.rootView = rootView;
    this.llTab = llTab;
    this.tvCount = tvCount;
    this.tvTab = tvTab;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateCustomtabBimaVoucherBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the caller is responsible for placing the returned root
    // in a layout.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateCustomtabBimaVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root rather than the parent, which
    // is what bind expects. A non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.template_customtab_bima_voucher, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateCustomtabBimaVoucherBinding bind(@NonNull View rootView) {
    // A root of any type other than LinearLayoutCompat throws ClassCastException here, before
    // either child lookup.
    LinearLayoutCompat llTab = (LinearLayoutCompat) rootView;

    int id;
    // tvCount is searched for before tvTab. If both are absent, only tvCount is reported, because
    // the block exits at the first null.
    missingId: {
      id = R.id.tvCount;
      CustomTextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvTab;
      CustomTextView tvTab = ViewBindings.findChildViewById(rootView, id);
      if (tvTab == null) {
        break missingId;
      }

      return new TemplateCustomtabBimaVoucherBinding((LinearLayoutCompat) rootView, llTab, tvCount,
          tvTab);
    }
    // id holds whichever lookup failed last. For example, it is R.id.tvTab when tvCount was found
    // but tvTab was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
