/*
 * Holds typed references to the help-article detail layout: title and description text, a web
 * view, and a feedback group with yes and no buttons. inflate builds
 * R.layout.help_article_detail_template and hands it to bind. bind checks all eleven children in a
 * fixed order and builds the immutable holder only when every one is present. Otherwise it throws,
 * naming the first missing id.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomMaterialButton;
import com.selvifen.controls.CustomTextView;
import com.selvifen.controls.CustomWebView;
import com.ixranix.bimatri.R;

public final class HelpArticleDetailTemplateBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root view to ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clFeedback;

  /**
   * Typed as plain View, so any widget with this id satisfies the lookup. Typed fields such as
   * tvNo instead fail with ClassCastException if the found view has another class.
   */
  @NonNull
  public final View divider5;

  @NonNull
  public final CustomTextView tvArticleDescription;

  @NonNull
  public final CustomTextView tvArticleTitle;

  @NonNull
  public final CustomTextView tvFbDesc;

  @NonNull
  public final CustomTextView tvFbTitle;

  @NonNull
  public final CustomTextView tvFullYes;

  @NonNull
  public final CustomMaterialButton tvNo;

  @NonNull
  public final CustomTextView tvTitle;

  @NonNull
  public final CustomMaterialButton tvYes;

  @NonNull
  public final CustomWebView wvPackInfo;

  private HelpArticleDetailTemplateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clFeedback, @NonNull View divider5,
      @NonNull CustomTextView tvArticleDescription, @NonNull CustomTextView tvArticleTitle,
      @NonNull CustomTextView tvFbDesc, @NonNull CustomTextView tvFbTitle,
      @NonNull CustomTextView tvFullYes, @NonNull CustomMaterialButton tvNo,
      @NonNull CustomTextView tvTitle, @NonNull CustomMaterialButton tvYes,
      @NonNull CustomWebView wvPackInfo) {
    this.rootView = rootView;
    this.clFeedback = clFeedback;
    this.divider5 = divider5;
    this.tvArticleDescription = tvArticleDescription;
    this.tvArticleTitle = tvArticleTitle;
    this.tvFbDesc = tvFbDesc;
    this.tvFbTitle = tvFbTitle;
    this.tvFullYes = tvFullYes;
    this.tvNo = tvNo;
    this.tvTitle = tvTitle;
    this.tvYes = tvYes;
    this.wvPackInfo = wvPackInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HelpArticleDetailTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root receives no container LayoutParams at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HelpArticleDetailTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for LayoutParams but attaches through addView, so bind receives the
    // template root rather than parent; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.help_article_detail_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelpArticleDetailTemplateBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id for the error below.
    int id;
    // Lookups stop at the first absent view, leaving id set to it. Example: if the first six views
    // resolve but tvNo is missing, id is R.id.tvNo, and tvTitle, tvYes and wvPackInfo are never
    // searched.
    missingId: {
      id = R.id.clFeedback;
      ConstraintLayout clFeedback = ViewBindings.findChildViewById(rootView, id);
      if (clFeedback == null) {
        break missingId;
      }

      id = R.id.divider5;
      View divider5 = ViewBindings.findChildViewById(rootView, id);
      if (divider5 == null) {
        break missingId;
      }

      id = R.id.tvArticleDescription;
      CustomTextView tvArticleDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvArticleDescription == null) {
        break missingId;
      }

      id = R.id.tvArticleTitle;
      CustomTextView tvArticleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvArticleTitle == null) {
        break missingId;
      }

      id = R.id.tvFbDesc;
      CustomTextView tvFbDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvFbDesc == null) {
        break missingId;
      }

      id = R.id.tvFbTitle;
      CustomTextView tvFbTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFbTitle == null) {
        break missingId;
      }

      id = R.id.tvFullYes;
      CustomTextView tvFullYes = ViewBindings.findChildViewById(rootView, id);
      if (tvFullYes == null) {
        break missingId;
      }

      id = R.id.tvNo;
      CustomMaterialButton tvNo = ViewBindings.findChildViewById(rootView, id);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvYes;
      CustomMaterialButton tvYes = ViewBindings.findChildViewById(rootView, id);
      if (tvYes == null) {
        break missingId;
      }

      id = R.id.wvPackInfo;
      CustomWebView wvPackInfo = ViewBindings.findChildViewById(rootView, id);
      if (wvPackInfo == null) {
        break missingId;
      }

      // Reached only when all eleven lookups found a view; the order of arguments must match the
      // constructor's parameters.
      return new HelpArticleDetailTemplateBinding((ConstraintLayout) rootView, clFeedback, divider5,
          tvArticleDescription, tvArticleTitle, tvFbDesc, tvFbTitle, tvFullYes, tvNo, tvTitle, tvYes,
          wvPackInfo);
    }
    // getResourceName turns the int id into a package:type/entry string, so the exception names
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
