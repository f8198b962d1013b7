/*
 * Wraps a form layout with two text inputs, a category spinner, an attachment row with a capture
 * image, a button, and several labels. inflate builds the tree from the layout resource and passes
 * it to bind, which resolves fourteen children by ID in alphabetical order of their names before
 * constructing the holder. The first missing child stops the lookup and is reported by resource
 * name in a NullPointerException, so a partially filled binding is never returned. getRoot returns
 * the ConstraintLayout at the top of the layout.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomButton;
import com.selvifen.controls.CustomTextInputEditText;
import com.selvifen.controls.CustomTextView;
import com.ixranix.bimatri.R;

public final class FragmentE2ECaseBinding implements ViewBinding {
  /**
   * All fields are final and set once in the private constructor, so a binding holds every view or
   * is never created.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CustomButton btnCreateCase;

  @NonNull
  public final CustomTextView customTextView8;

  @NonNull
  public final CustomTextInputEditText edTvDescription;

  @NonNull
  public final CustomTextInputEditText edTvSubject;

  @NonNull
  public final AppCompatImageView ivCaptureImage;

  @NonNull
  public final LinearLayout llUserAttachment;

  @NonNull
  public final AppCompatSpinner spinnerCategory;

  @NonNull
  public final CustomTextView tvAttachment;

  @NonNull
  public final CustomTextView tvCategoryTitle;

  @NonNull
  public final CustomTextView tvCharacterLimit;

  @NonNull
  public final CustomTextView tvDescription;

  @NonNull
  public final CustomTextView tvDescriptionLimit;

  @NonNull
  public final CustomTextView tvMaxFiles;

  @NonNull
  public final CustomTextView tvSubject;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private FragmentE2ECaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomButton btnCreateCase, @NonNull CustomTextView customTextView8,
      @NonNull CustomTextInputEditText edTvDescription,
      @NonNull CustomTextInputEditText edTvSubject, @NonNull AppCompatImageView ivCaptureImage,
      @NonNull LinearLayout llUserAttachment, @NonNull AppCompatSpinner spinnerCategory,
      @NonNull CustomTextView tvAttachment, @NonNull CustomTextView tvCategoryTitle,
      @NonNull CustomTextView tvCharacterLimit, @NonNull CustomTextView tvDescription,
      @NonNull CustomTextView tvDescriptionLimit, @NonNull CustomTextView tvMaxFiles,
      @NonNull CustomTextView tvSubject) {
    this.rootView = rootView;
    this.btnCreateCase = btnCreateCase;
    this.customTextView8 = customTextView8;
    this.edTvDescription = edTvDescription;
    this.edTvSubject = edTvSubject;
    this.ivCaptureImage = ivCaptureImage;
    this.llUserAttachment = llUserAttachment;
    this.spinnerCategory = spinnerCategory;
    this.tvAttachment = tvAttachment;
    this.tvCategoryTitle = tvCategoryTitle;
    this.tvCharacterLimit = tvCharacterLimit;
    this.tvDescription = tvDescription;
    this.tvDescriptionLimit = tvDescriptionLimit;
    this.tvMaxFiles = tvMaxFiles;
    this.tvSubject = tvSubject;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentE2ECaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, layout_ attributes on the root element produce no layout params, and the
    // view stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentE2ECaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching through addView below, rather than through the inflater, keeps root pointing at
    // the layout's own top view, which bind casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.fragment_e2_e_case, parent, false);
    // attachToParent true with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentE2ECaseBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The block's normal exit is the return. Any break lands on the lines after it, with id set to
    // the view that failed.
    missingId: {
      id = R.id.btnCreateCase;
      // findChildViewById is generic, so the cast happens at this assignment. A view with the
      // right ID but a different class fails with ClassCastException rather than the missing-view
      // error.
      CustomButton btnCreateCase = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateCase == null) {
        break missingId;
      }

      id = R.id.customTextView8;
      CustomTextView customTextView8 = ViewBindings.findChildViewById(rootView, id);
      if (customTextView8 == null) {
        break missingId;
      }

      id = R.id.edTvDescription;
      CustomTextInputEditText edTvDescription = ViewBindings.findChildViewById(rootView, id);
      if (edTvDescription == null) {
        break missingId;
      }

      id = R.id.edTvSubject;
      CustomTextInputEditText edTvSubject = ViewBindings.findChildViewById(rootView, id);
      if (edTvSubject == null) {
        break missingId;
      }

      id = R.id.ivCaptureImage;
      AppCompatImageView ivCaptureImage = ViewBindings.findChildViewById(rootView, id);
      if (ivCaptureImage == null) {
        break missingId;
      }

      id = R.id.llUserAttachment;
      LinearLayout llUserAttachment = ViewBindings.findChildViewById(rootView, id);
      if (llUserAttachment == null) {
        break missingId;
      }

      id = R.id.spinnerCategory;
      AppCompatSpinner spinnerCategory = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCategory == null) {
        break missingId;
      }

      id = R.id.tvAttachment;
      CustomTextView tvAttachment = ViewBindings.findChildViewById(rootView, id);
      if (tvAttachment == null) {
        break missingId;
      }

      id = R.id.tvCategoryTitle;
      CustomTextView tvCategoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryTitle == null) {
        break missingId;
      }

      id = R.id.tvCharacterLimit;
      CustomTextView tvCharacterLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvCharacterLimit == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      CustomTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvDescriptionLimit;
      CustomTextView tvDescriptionLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionLimit == null) {
        break missingId;
      }

      id = R.id.tvMaxFiles;
      CustomTextView tvMaxFiles = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxFiles == null) {
        break missingId;
      }

      id = R.id.tvSubject;
      CustomTextView tvSubject = ViewBindings.findChildViewById(rootView, id);
      if (tvSubject == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list. Many neighbours share the
      // CustomTextView type, so swapping two of them would still compile but bind the wrong views.
      return new FragmentE2ECaseBinding((ConstraintLayout) rootView, btnCreateCase,
          customTextView8, edTvDescription, edTvSubject, ivCaptureImage, llUserAttachment,
          spinnerCategory, tvAttachment, tvCategoryTitle, tvCharacterLimit, tvDescription,
          tvDescriptionLimit, tvMaxFiles, tvSubject);
    }
    // For example, if every view but tvMaxFiles is present, the first twelve lookups pass, the
    // thirteenth breaks out, and the message ends with id/tvMaxFiles. An ID unknown to these
    // resources makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
