/*
 * Wraps one inflated tab layout whose root is a ConstraintLayout holding an image, ivTag, and a
 * text view, tvTab. Both inflate overloads inflate the layout unattached, add it to the parent if
 * asked, and call bind. bind casts the root, looks up ivTag and then tvTab, and throws a
 * NullPointerException naming the first missing one.
 */
package com.selvifen.controls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomTextView;
import com.selvifen.controls.R;

public final class TemplateCustomtabFifteenBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Not looked up by id: bind stores the cast root here, so clTab and rootView are one object.
   */
  @NonNull
  public final ConstraintLayout clTab;

  @NonNull
  public final AppCompatImageView ivTag;

  @NonNull
  public final CustomTextView tvTab;

  private TemplateCustomtabFifteenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTab, @NonNull AppCompatImageView ivTag,
      @NonNull CustomTextView tvTab) {
    this.rootView = rootView;
    this.clTab = clTab;
    this.ivTag = ivTag;
    this.tvTab = tvTab;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateCustomtabFifteenBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached view with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateCustomtabFifteenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the layout root as the return value, which bind casts. Any parent
    // passed in still sets layout params.
    View root = inflater.inflate(R.layout.template_customtab_fifteen, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateCustomtabFifteenBinding bind(@NonNull View rootView) {
    // A root that is not a ConstraintLayout throws ClassCastException before ivTag is searched
    // for.
    ConstraintLayout clTab = (ConstraintLayout) rootView;

    int id;
    missingId: {
      id = R.id.ivTag;
      // The generic result is cast on assignment, so a view of another class with this id throws
      // ClassCastException rather than breaking out.
      AppCompatImageView ivTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.tvTab;
      CustomTextView tvTab = ViewBindings.findChildViewById(rootView, id);
      if (tvTab == null) {
        break missingId;
      }

      return new TemplateCustomtabFifteenBinding((ConstraintLayout) rootView, clTab, ivTag, tvTab);
    }
    // id names the failed lookup. It is R.id.ivTag if the image is absent, even when tvTab is also
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
