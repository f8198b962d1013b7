/*
 * Binds the hp_home_template layout, whose root is a LinearLayoutCompat, to eleven typed child
 * fields. Inflation goes through inflate, which hands the new root to bind. bind finds each child
 * by id in field order and builds the object only when all are present; otherwise it throws,
 * naming the first id it could not find. Several ids are snake_case while their fields are
 * camelCase, so look a view up in the layout by its id rather than by its field name.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomTextView;
import com.ixranix.bimatri.R;

public final class HpHomeTemplateBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final ConstraintLayout clAction;

  @NonNull
  public final CardView cvPromo;

  /**
   * Group is a ConstraintLayout helper that extends View, which is why the same child lookup can
   * return it; it is as required as any visible view.
   */
  @NonNull
  public final Group hpHomeGroup;

  @NonNull
  public final AppCompatImageView imgArrow;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final AppCompatImageView ivPayIcon;

  @NonNull
  public final AppCompatImageView ivPromo;

  /**
   * Only the reference is kept; no adapter or layout manager is set here, so the list shows
   * nothing until the caller supplies them.
   */
  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final CustomTextView tvActionText;

  @NonNull
  public final CustomTextView tvMessage;

  @NonNull
  public final CustomTextView tvTitle;

  /**
   * Assigns the views without checks; bind is the path that guarantees none is null.
   */
  public HpHomeTemplateBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ConstraintLayout clAction, @NonNull CardView cvPromo, @NonNull Group hpHomeGroup,
      @NonNull AppCompatImageView imgArrow, @NonNull AppCompatImageView ivArrow,
      @NonNull AppCompatImageView ivPayIcon, @NonNull AppCompatImageView ivPromo,
      @NonNull RecyclerView rvContent, @NonNull CustomTextView tvActionText,
      @NonNull CustomTextView tvMessage, @NonNull CustomTextView tvTitle) {
    this.rootView = rootView;
    this.clAction = clAction;
    this.cvPromo = cvPromo;
    this.hpHomeGroup = hpHomeGroup;
    this.imgArrow = imgArrow;
    this.ivArrow = ivArrow;
    this.ivPayIcon = ivPayIcon;
    this.ivPromo = ivPromo;
    this.rvContent = rvContent;
    this.tvActionText = tvActionText;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static HpHomeTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root receives no container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HpHomeTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's own root, which bind casts to
    // LinearLayoutCompat; inflating with true would return parent instead.
    View root = inflater.inflate(R.layout.hp_home_template, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HpHomeTemplateBinding bind(@NonNull View rootView) {
    // Each lookup that fails breaks out with the id of the missing view.
    int id;
    // Example: with clAction and cvPromo present but no view with id hp_home_group, id is
    // R.id.hp_home_group at the break, and the message carries that resource name even though the
    // field is called hpHomeGroup.
    missingId: {
      id = R.id.clAction;
      ConstraintLayout clAction = ViewBindings.findChildViewById(rootView, id);
      if (clAction == null) {
        break missingId;
      }

      id = R.id.cvPromo;
      CardView cvPromo = ViewBindings.findChildViewById(rootView, id);
      if (cvPromo == null) {
        break missingId;
      }

      id = R.id.hp_home_group;
      Group hpHomeGroup = ViewBindings.findChildViewById(rootView, id);
      if (hpHomeGroup == null) {
        break missingId;
      }

      id = R.id.img_arrow;
      AppCompatImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_pay_icon;
      AppCompatImageView ivPayIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPayIcon == null) {
        break missingId;
      }

      id = R.id.ivPromo;
      AppCompatImageView ivPromo = ViewBindings.findChildViewById(rootView, id);
      if (ivPromo == null) {
        break missingId;
      }

      id = R.id.rvContent;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.tv_action_text;
      CustomTextView tvActionText = ViewBindings.findChildViewById(rootView, id);
      if (tvActionText == null) {
        break missingId;
      }

      id = R.id.tv_message;
      CustomTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast to LinearLayoutCompat runs only after all eleven lookups succeed, so a root of
      // another type surfaces as ClassCastException only when no child is missing.
      return new HpHomeTemplateBinding((LinearLayoutCompat) rootView, clAction, cvPromo, hpHomeGroup,
          imgArrow, ivArrow, ivPayIcon, ivPromo, rvContent, tvActionText, tvMessage, tvTitle);
    }
    // Resolves the id left by the break into its readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
