/*
 * Binds the language-choice dialog layout: its confirm button, close icon, header icon, title and
 * a radio group holding two language options. inflate produces the view tree and bind resolves
 * each child by ID, failing fast on the first one that is absent; the resulting object keeps the
 * root and all children in final fields. Which option is checked is not stored here; callers read
 * it from rgLang or the two radio buttons.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomButton;
import com.selvifen.controls.CustomRadioButton;
import com.selvifen.controls.CustomTextView;
import com.ixranix.bimatri.R;

/**
 * Immutable holder; every field refers to a view inside the same tree as rootView.
 */
public final class DialogChangeLanguageBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CustomButton btnPositive;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final CustomRadioButton rbEnglish;

  @NonNull
  public final CustomRadioButton rbIndo;

  @NonNull
  public final RadioGroup rgLang;

  @NonNull
  public final CustomTextView tvTitle;

  /**
   * Reached only from bind after all seven lookups returned a view, so none of these arguments is
   * null.
   */
  private DialogChangeLanguageBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomButton btnPositive, @NonNull ImageView ivClose,
      @NonNull AppCompatImageView ivIcon, @NonNull CustomRadioButton rbEnglish,
      @NonNull CustomRadioButton rbIndo, @NonNull RadioGroup rgLang,
      @NonNull CustomTextView tvTitle) {
    this.rootView = rootView;
    this.btnPositive = btnPositive;
    this.ivClose = ivClose;
    this.ivIcon = ivIcon;
    this.rbEnglish = rbEnglish;
    this.rbIndo = rbIndo;
    this.rgLang = rgLang;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangeLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching: the root comes back detached and
    // without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangeLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps inflation from attaching; the parent, when given, only shapes the
    // root's layout params. Attaching happens once, through addView, and only if attachToParent is
    // true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_change_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangeLanguageBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Lookups run in the same alphabetical order as the fields, from btnPositive to tvTitle; that
    // order decides which ID is reported when more than one view is absent.
    missingId: {
      id = R.id.btnPositive;
      CustomButton btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.rbEnglish;
      // The two radio buttons are looked up separately from their group, so a layout that keeps
      // rgLang but renames either button still fails here.
      CustomRadioButton rbEnglish = ViewBindings.findChildViewById(rootView, id);
      if (rbEnglish == null) {
        break missingId;
      }

      id = R.id.rbIndo;
      CustomRadioButton rbIndo = ViewBindings.findChildViewById(rootView, id);
      if (rbIndo == null) {
        break missingId;
      }

      id = R.id.rgLang;
      RadioGroup rgLang = ViewBindings.findChildViewById(rootView, id);
      if (rgLang == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException, even when
      // every child was found.
      return new DialogChangeLanguageBinding((ConstraintLayout) rootView, btnPositive, ivClose,
          ivIcon, rbEnglish, rbIndo, rgLang, tvTitle);
    }
    // For example, if rbEnglish and rgLang are both missing, only rbEnglish is named, because the
    // break fires at its lookup and later ones never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
