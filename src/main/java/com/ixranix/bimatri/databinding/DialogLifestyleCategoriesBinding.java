/*
 * Binds the lifestyle-categories dialog layout to a LinearLayout root and seven required
 * descendants, among them a LifeStyleCategoriesControl and a plain View. Callers normally use an
 * inflate overload, which inflates R.layout.dialog_lifestyle_categories and delegates to bind.
 * bind may also be called directly on a root inflated elsewhere, as long as that root is a
 * LinearLayout holding all seven ids. Nothing is bound partially: either every reference is found
 * or bind throws.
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

import com.selvifen.controls.CustomTextView;
import com.selvifen.controls.LifeStyleCategoriesControl;
import com.ixranix.bimatri.R;

/**
 *  this is auto generated class for binding views with UI.
 *  if you want to change anything here then make sure to synchronize it with layout resource file.
 *
 */
public final class DialogLifestyleCategoriesBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the object given to bind, only cast, so it is the top of the same
   * tree the other fields point into.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LifeStyleCategoriesControl lccForYou;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final CustomTextView tvLCHeaderForYou;

  @NonNull
  public final CustomTextView tvLCHeaderOther;

  /**
   * Typed only as View, so the lookup accepts any widget carrying R.id.view.
   */
  @NonNull
  public final View view;

  private DialogLifestyleCategoriesBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivClose, @NonNull LifeStyleCategoriesControl lccForYou,
      @NonNull LinearLayout llContainer, @NonNull LinearLayout llParent,
      @NonNull CustomTextView tvLCHeaderForYou, @NonNull CustomTextView tvLCHeaderOther,
      @NonNull View view) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.lccForYou = lccForYou;
    this.llContainer = llContainer;
    this.llParent = llParent;
    this.tvLCHeaderForYou = tvLCHeaderForYou;
    this.tvLCHeaderOther = tvLCHeaderOther;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLifestyleCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): with no parent, the root is created without layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLifestyleCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because inflating with true would return parent instead of
    // the new root, which bind could not use.
    View root = inflater.inflate(R.layout.dialog_lifestyle_categories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLifestyleCategoriesBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the throw below, skipping the
    // constructor call.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.lccForYou;
      LifeStyleCategoriesControl lccForYou = ViewBindings.findChildViewById(rootView, id);
      if (lccForYou == null) {
        break missingId;
      }

      id = R.id.llContainer;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.llParent;
      LinearLayout llParent = ViewBindings.findChildViewById(rootView, id);
      if (llParent == null) {
        break missingId;
      }

      id = R.id.tvLCHeaderForYou;
      CustomTextView tvLCHeaderForYou = ViewBindings.findChildViewById(rootView, id);
      if (tvLCHeaderForYou == null) {
        break missingId;
      }

      id = R.id.tvLCHeaderOther;
      CustomTextView tvLCHeaderOther = ViewBindings.findChildViewById(rootView, id);
      if (tvLCHeaderOther == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new DialogLifestyleCategoriesBinding((LinearLayout) rootView, ivClose, lccForYou,
          llContainer, llParent, tvLCHeaderForYou, tvLCHeaderOther, view);
    }
    // Because the checks run in order, a layout missing both llParent and view reports only
    // llParent, the earlier one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
