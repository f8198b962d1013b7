/*
 * Binds dialog_join_impoin, a layout rooted at a FrameLayout, to ten final fields: a button, two
 * images, two LinearLayouts, a RecyclerView and four text views. inflate builds the tree and
 * passes it to bind. bind is also the entry point for a tree that already exists, and it is the
 * only caller of the private constructor. Ids are looked up in declaration order, and the first
 * one absent stops the process with a NullPointerException naming it.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomMaterialButton;
import com.selvifen.controls.CustomTextView;
import com.ixranix.bimatri.R;

public final class DialogJoinImpoinBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final CustomMaterialButton btnPositive;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final LinearLayout linearLayout4;

  /**
   * Stored as it was found; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvIMPoin;

  @NonNull
  public final CustomTextView tvIMPoinTermsCond;

  @NonNull
  public final CustomTextView tvMessage;

  @NonNull
  public final CustomTextView tvMoreDesc;

  @NonNull
  public final CustomTextView tvTitle;

  private DialogJoinImpoinBinding(@NonNull FrameLayout rootView,
      @NonNull CustomMaterialButton btnPositive, @NonNull ImageView ivClose,
      @NonNull ImageView ivIcon, @NonNull LinearLayout linearLayout3,
      @NonNull LinearLayout linearLayout4, @NonNull RecyclerView rvIMPoin,
      @NonNull CustomTextView tvIMPoinTermsCond, @NonNull CustomTextView tvMessage,
      @NonNull CustomTextView tvMoreDesc, @NonNull CustomTextView tvTitle) {
    this.rootView = rootView;
    this.btnPositive = btnPositive;
    this.ivClose = ivClose;
    this.ivIcon = ivIcon;
    this.linearLayout3 = linearLayout3;
    this.linearLayout4 = linearLayout4;
    this.rvIMPoin = rvIMPoin;
    this.tvIMPoinTermsCond = tvIMPoinTermsCond;
    this.tvMessage = tvMessage;
    this.tvMoreDesc = tvMoreDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout the binding was built from, not a new inflation.
    return rootView;
  }

  @NonNull
  public static DialogJoinImpoinBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false), so no parent supplies layout params for the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogJoinImpoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so that this call returns the new root. With true the inflater would return
    // parent, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.dialog_join_impoin, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogJoinImpoinBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    // Every failed lookup jumps past the constructor call to the code after this block. The return
    // is the only way to leave the block without reaching that code.
    missingId: {
      id = R.id.btnPositive;
      CustomMaterialButton btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.rvIMPoin;
      RecyclerView rvIMPoin = ViewBindings.findChildViewById(rootView, id);
      if (rvIMPoin == null) {
        break missingId;
      }

      id = R.id.tvIMPoinTermsCond;
      CustomTextView tvIMPoinTermsCond = ViewBindings.findChildViewById(rootView, id);
      if (tvIMPoinTermsCond == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      CustomTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvMoreDesc;
      CustomTextView tvMoreDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreDesc == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all ten lookups pass, so a layout with a
      // different root type fails here with ClassCastException.
      return new DialogJoinImpoinBinding((FrameLayout) rootView, btnPositive, ivClose, ivIcon,
          linearLayout3, linearLayout4, rvIMPoin, tvIMPoinTermsCond, tvMessage, tvMoreDesc,
          tvTitle);
    }
    // For example, a layout without tvTitle yields "Missing required view with ID:
    // com.ixranix.bimatri:id/tvTitle".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
