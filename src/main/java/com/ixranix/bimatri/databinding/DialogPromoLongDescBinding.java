/*
 * Binds the dialog_promo_long_desc layout to typed, final references: an ImageView, a
 * RecyclerView, five text views and two plain views, all under a LinearLayout root. inflate builds
 * the layout and passes its root to bind. bind looks up the nine children in order and throws,
 * naming the first one that is absent, so a returned instance never holds a null view.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomTextView;
import com.ixranix.bimatri.R;

public final class DialogPromoLongDescBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvDescription;

  @NonNull
  public final CustomTextView tvDayLeft;

  @NonNull
  public final CustomTextView tvHeader;

  @NonNull
  public final CustomTextView tvShortDesc;

  @NonNull
  public final CustomTextView tvTitle;

  @NonNull
  public final CustomTextView tvValidity;

  @NonNull
  public final View vLine;

  @NonNull
  public final View vLine2;

  /**
   * Only bind calls this, and only after every lookup has returned a view.
   */
  private DialogPromoLongDescBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull RecyclerView rvDescription, @NonNull CustomTextView tvDayLeft,
      @NonNull CustomTextView tvHeader, @NonNull CustomTextView tvShortDesc,
      @NonNull CustomTextView tvTitle, @NonNull CustomTextView tvValidity, @NonNull View vLine,
      @NonNull View vLine2) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rvDescription = rvDescription;
    this.tvDayLeft = tvDayLeft;
    this.tvHeader = tvHeader;
    this.tvShortDesc = tvShortDesc;
    this.tvTitle = tvTitle;
    this.tvValidity = tvValidity;
    this.vLine = vLine;
    this.vLine2 = vLine2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPromoLongDescBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must place getRoot in a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPromoLongDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, which bind needs. parent,
    // when given, only shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.dialog_promo_long_desc, parent, false);
    // Passing true for attachToParent with a null parent fails on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPromoLongDescBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id so the error can name it.
    int id;
    // A null from any lookup exits the block. For example, if rvDescription is missing, only
    // ivClose has been found, the remaining seven lookups are skipped, and id still equals
    // R.id.rvDescription for the message.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rvDescription;
      RecyclerView rvDescription = ViewBindings.findChildViewById(rootView, id);
      if (rvDescription == null) {
        break missingId;
      }

      id = R.id.tvDayLeft;
      CustomTextView tvDayLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvDayLeft == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      CustomTextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tvShortDesc;
      CustomTextView tvShortDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvShortDesc == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvValidity;
      CustomTextView tvValidity = ViewBindings.findChildViewById(rootView, id);
      if (tvValidity == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.vLine2;
      View vLine2 = ViewBindings.findChildViewById(rootView, id);
      if (vLine2 == null) {
        break missingId;
      }

      // This is reached only when all nine lookups have succeeded.
      return new DialogPromoLongDescBinding((LinearLayout) rootView, ivClose, rvDescription,
          tvDayLeft, tvHeader, tvShortDesc, tvTitle, tvValidity, vLine, vLine2);
    }
    // The name is resolved only on failure, turning the numeric id into a readable resource name
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
