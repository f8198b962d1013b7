/*
 * Binds the item_send_gift_template layout: a ConstraintLayout root and nine required descendants,
 * each held in a final field. These include two images, three text views, two LinearLayouts, a
 * card and a plain divider View. The inflate overloads inflate the layout and pass its root to
 * bind. bind looks up the nine views by id one after another and throws on the first it cannot
 * find, so an instance exists only when every field is non-null.
 */
package com.selvifen.uitemplates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomTextView;
import com.selvifen.uitemplates.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemSendGiftTemplateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView appCompatImageView5;

  @NonNull
  public final CustomTextView customTextView5;

  /**
   * Bound as a plain View, so only View members are available on it without a cast.
   */
  @NonNull
  public final View divider15;

  @NonNull
  public final ShapeableImageView ivSendGift;

  @NonNull
  public final LinearLayout llPinTitle;

  @NonNull
  public final MaterialCardView materialCardView;

  @NonNull
  public final LinearLayout pinLL;

  @NonNull
  public final CustomTextView tvGiftTitle;

  @NonNull
  public final CustomTextView tvSendGiftTitle;

  private ItemSendGiftTemplateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView appCompatImageView5, @NonNull CustomTextView customTextView5,
      @NonNull View divider15, @NonNull ShapeableImageView ivSendGift,
      @NonNull LinearLayout llPinTitle, @NonNull MaterialCardView materialCardView,
      @NonNull LinearLayout pinLL, @NonNull CustomTextView tvGiftTitle,
      @NonNull CustomTextView tvSendGiftTitle) {
    this.rootView = rootView;
    this.appCompatImageView5 = appCompatImageView5;
    this.customTextView5 = customTextView5;
    this.divider15 = divider15;
    this.ivSendGift = ivSendGift;
    this.llPinTitle = llPinTitle;
    this.materialCardView = materialCardView;
    this.pinLL = pinLL;
    this.tvGiftTitle = tvGiftTitle;
    this.tvSendGiftTitle = tvSendGiftTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSendGiftTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSendGiftTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout params for the root. Adding the view afterwards keeps
    // the returned view the layout itself. attachToParent true with a null parent fails at addView
    // with NullPointerException.
    View root = inflater.inflate(R.layout.item_send_gift_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSendGiftTemplateBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first stores its id and breaks out of this block on null, so the code after the
    // block reads the id of the first missing view. The order of these checks decides which view
    // is reported when several are absent.
    missingId: {
      id = R.id.appCompatImageView5;
      AppCompatImageView appCompatImageView5 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView5 == null) {
        break missingId;
      }

      id = R.id.customTextView5;
      CustomTextView customTextView5 = ViewBindings.findChildViewById(rootView, id);
      if (customTextView5 == null) {
        break missingId;
      }

      id = R.id.divider15;
      // findChildViewById is generic, so its result is typed by the variable it is assigned to.
      // Here the plain View type accepts any view that has this id.
      View divider15 = ViewBindings.findChildViewById(rootView, id);
      if (divider15 == null) {
        break missingId;
      }

      id = R.id.ivSendGift;
      ShapeableImageView ivSendGift = ViewBindings.findChildViewById(rootView, id);
      if (ivSendGift == null) {
        break missingId;
      }

      id = R.id.llPinTitle;
      LinearLayout llPinTitle = ViewBindings.findChildViewById(rootView, id);
      if (llPinTitle == null) {
        break missingId;
      }

      id = R.id.materialCardView;
      MaterialCardView materialCardView = ViewBindings.findChildViewById(rootView, id);
      if (materialCardView == null) {
        break missingId;
      }

      id = R.id.pinLL;
      LinearLayout pinLL = ViewBindings.findChildViewById(rootView, id);
      if (pinLL == null) {
        break missingId;
      }

      id = R.id.tvGiftTitle;
      CustomTextView tvGiftTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftTitle == null) {
        break missingId;
      }

      id = R.id.tvSendGiftTitle;
      CustomTextView tvSendGiftTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSendGiftTitle == null) {
        break missingId;
      }

      return new ItemSendGiftTemplateBinding((ConstraintLayout) rootView, appCompatImageView5,
          customTextView5, divider15, ivSendGift, llPinTitle, materialCardView, pinLL, tvGiftTitle,
          tvSendGiftTitle);
    }
    // For example, if the first five views are found but materialCardView is not, id is
    // R.id.materialCardView and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
