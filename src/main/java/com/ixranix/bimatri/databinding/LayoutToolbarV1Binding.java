/*
 * Binds layout_toolbar_v1, a toolbar under a LinearLayout root with thirteen child views, among
 * them ivLike. Inflation goes through the inflate overloads and ends in bind. bind resolves every
 * child by id, in the order the fields are declared, and constructs the binding only when all of
 * them are found. Each field is final and assigned once in the private constructor, so a binding
 * stays tied to the tree it was made from.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.selvifen.controls.CustomImageControl;
import com.selvifen.controls.CustomLifestyleHeader;
import com.selvifen.controls.CustomProfile;
import com.selvifen.controls.CustomTextView;
import com.ixranix.bimatri.R;

public final class LayoutToolbarV1Binding implements ViewBinding {
  /**
   * Same object that getRoot returns. bind casts the passed view to LinearLayout, so a root of
   * another type throws ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CustomLifestyleHeader chiLifeStyleView;

  @NonNull
  public final ConstraintLayout clProfile;

  @NonNull
  public final CustomImageControl ivChatMenu;

  @NonNull
  public final ImageView ivEnd;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivNotification;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivStart;

  @NonNull
  public final LottieAnimationView ivUnread;

  @NonNull
  public final CustomProfile profile;

  @NonNull
  public final ConstraintLayout toolbarView;

  @NonNull
  public final CustomTextView tvEnd;

  @NonNull
  public final CustomTextView tvText;

  /**
   * Private, so the only way to get an instance is bind, after all thirteen lookups have returned
   * non-null views.
   */
  private LayoutToolbarV1Binding(@NonNull LinearLayout rootView,
      @NonNull CustomLifestyleHeader chiLifeStyleView, @NonNull ConstraintLayout clProfile,
      @NonNull CustomImageControl ivChatMenu, @NonNull ImageView ivEnd, @NonNull ImageView ivLike,
      @NonNull ImageView ivNotification, @NonNull ImageView ivSearch, @NonNull ImageView ivStart,
      @NonNull LottieAnimationView ivUnread, @NonNull CustomProfile profile,
      @NonNull ConstraintLayout toolbarView, @NonNull CustomTextView tvEnd,
      @NonNull CustomTextView tvText) {
    this.rootView = rootView;
    this.chiLifeStyleView = chiLifeStyleView;
    this.clProfile = clProfile;
    this.ivChatMenu = ivChatMenu;
    this.ivEnd = ivEnd;
    this.ivLike = ivLike;
    this.ivNotification = ivNotification;
    this.ivSearch = ivSearch;
    this.ivStart = ivStart;
    this.ivUnread = ivUnread;
    this.profile = profile;
    this.toolbarView = toolbarView;
    this.tvEnd = tvEnd;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToolbarV1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the root's layout parameters are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToolbarV1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false at inflation; the root is added by hand below. attachToParent true with a
    // null parent fails at addView with NullPointerException.
    View root = inflater.inflate(R.layout.layout_toolbar_v1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToolbarV1Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // id is updated before each search. With ivLike and tvText both absent, the block is left at
    // ivLike, and tvText is never looked up.
    missingId: {
      id = R.id.chiLifeStyleView;
      // findChildViewById searches below rootView and returns null when rootView is not a
      // ViewGroup, so such a view fails on this first lookup.
      CustomLifestyleHeader chiLifeStyleView = ViewBindings.findChildViewById(rootView, id);
      if (chiLifeStyleView == null) {
        break missingId;
      }

      id = R.id.clProfile;
      ConstraintLayout clProfile = ViewBindings.findChildViewById(rootView, id);
      if (clProfile == null) {
        break missingId;
      }

      id = R.id.ivChatMenu;
      CustomImageControl ivChatMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivChatMenu == null) {
        break missingId;
      }

      id = R.id.ivEnd;
      ImageView ivEnd = ViewBindings.findChildViewById(rootView, id);
      if (ivEnd == null) {
        break missingId;
      }

      id = R.id.ivLike;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.ivNotification;
      ImageView ivNotification = ViewBindings.findChildViewById(rootView, id);
      if (ivNotification == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ivStart;
      ImageView ivStart = ViewBindings.findChildViewById(rootView, id);
      if (ivStart == null) {
        break missingId;
      }

      id = R.id.ivUnread;
      LottieAnimationView ivUnread = ViewBindings.findChildViewById(rootView, id);
      if (ivUnread == null) {
        break missingId;
      }

      id = R.id.profile;
      CustomProfile profile = ViewBindings.findChildViewById(rootView, id);
      if (profile == null) {
        break missingId;
      }

      id = R.id.toolbarView;
      ConstraintLayout toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }

      id = R.id.tvEnd;
      CustomTextView tvEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvEnd == null) {
        break missingId;
      }

      id = R.id.tvText;
      CustomTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // Reached only when all thirteen children are present; the cast then requires a LinearLayout
      // root.
      return new LayoutToolbarV1Binding((LinearLayout) rootView, chiLifeStyleView, clProfile,
          ivChatMenu, ivEnd, ivLike, ivNotification, ivSearch, ivStart, ivUnread, profile,
          toolbarView, tvEnd, tvText);
    }
    // Converts the id being searched at the break into a name of the form package:id/entry. An id
    // unknown to these resources makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Every absent view ends here, so bind never returns a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
