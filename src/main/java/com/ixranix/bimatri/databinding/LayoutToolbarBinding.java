/*
 * Holds typed references to the views of the layout_toolbar layout, whose root is a LinearLayout.
 * Callers either inflate the layout through an inflate overload or pass an already inflated view
 * to bind. Both paths end in bind, which looks up twelve child views by id and hands them, with
 * the root, to the private constructor. Every field is final and set once, so a binding keeps
 * pointing at the view tree it was built from.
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

public final class LayoutToolbarBinding implements ViewBinding {
  /**
   * Same object that getRoot returns. bind casts the passed view to LinearLayout, so a layout
   * whose root is any other type fails there with ClassCastException.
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
   * Private, so instances come only from bind, which has checked every argument for null before
   * this runs.
   */
  private LayoutToolbarBinding(@NonNull LinearLayout rootView,
      @NonNull CustomLifestyleHeader chiLifeStyleView, @NonNull ConstraintLayout clProfile,
      @NonNull CustomImageControl ivChatMenu, @NonNull ImageView ivEnd,
      @NonNull ImageView ivNotification, @NonNull ImageView ivSearch, @NonNull ImageView ivStart,
      @NonNull LottieAnimationView ivUnread, @NonNull CustomProfile profile,
      @NonNull ConstraintLayout toolbarView, @NonNull CustomTextView tvEnd,
      @NonNull CustomTextView tvText) {
    this.rootView = rootView;
    this.chiLifeStyleView = chiLifeStyleView;
    this.clProfile = clProfile;
    this.ivChatMenu = ivChatMenu;
    this.ivEnd = ivEnd;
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
  public static LayoutToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters are not resolved against any container, and
    // nothing is attached; the caller must add getRoot() somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attachToParent is true, then adds the root by hand,
    // while the parent still supplies layout parameters. Passing true with a null parent fails at
    // addView with NullPointerException.
    View root = inflater.inflate(R.layout.layout_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToolbarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each step sets id before searching, and lookups run in a fixed order. If ivEnd and ivSearch
    // are both absent, the break happens at ivEnd, and only that id is reported.
    missingId: {
      id = R.id.chiLifeStyleView;
      // findChildViewById searches below rootView and returns null when rootView is not a
      // ViewGroup, so such a view already fails on this first lookup.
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

      // Reached only after all twelve lookups succeed; the cast assumes the layout's root is a
      // LinearLayout.
      return new LayoutToolbarBinding((LinearLayout) rootView, chiLifeStyleView, clProfile,
          ivChatMenu, ivEnd, ivNotification, ivSearch, ivStart, ivUnread, profile, toolbarView,
          tvEnd, tvText);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry, for
    // example ending in :id/tvText. It throws Resources.NotFoundException if those resources do
    // not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // No partly filled binding is ever returned: any absent view ends here with an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
