/*
 * Wraps one inflated counter tab layout with a LinearLayoutCompat root and two text children,
 * tvCount and tvTab. Each inflate path inflates the layout unattached, optionally adds it to the
 * parent, and then calls bind. bind casts the root, finds the two children in a fixed order, and
 * throws at the first one it cannot find.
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

public final class TemplateCustomtabCounterBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  /**
   * The root itself, cast by bind, so it always equals rootView.
   */
  @NonNull
  public final LinearLayoutCompat llTab;

  @NonNull
  public final CustomTextView tvCount;

  @NonNull
  public final CustomTextView tvTab;

  private TemplateCustomtabCounterBinding(@NonNull LinearLayoutCompat rootView,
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
  public static TemplateCustomtabCounterBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the result carries no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateCustomtabCounterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout root for bind. addView below
    // performs any attaching.
    View root = inflater.inflate(R.layout.template_customtab_counter, parent, false);
    // Passing true with a null parent makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateCustomtabCounterBinding bind(@NonNull View rootView) {
    // A wrong root type throws ClassCastException here, before any child is looked up.
    LinearLayoutCompat llTab = (LinearLayoutCompat) rootView;

    int id;
    // The lookups run in order tvCount then tvTab. The first one that returns null ends the block
    // with id set to its resource id.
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

      return new TemplateCustomtabCounterBinding((LinearLayoutCompat) rootView, llTab, tvCount,
          tvTab);
    }
    // For example, with tvCount present and tvTab missing, the message names tvTab's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
