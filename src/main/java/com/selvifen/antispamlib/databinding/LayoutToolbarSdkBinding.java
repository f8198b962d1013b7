/*
 * Gives typed access to the layout_toolbar_sdk layout, whose root is a Toolbar holding a back
 * image, a custom title text view and a ConstraintLayout. bind fills the fields from an inflated
 * root, checking each child in order and throwing a NullPointerException for the first one
 * missing. inflate is only a way to obtain that root first.
 */
package com.selvifen.antispamlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.antispamlib.R;
import com.selvifen.antispamlib.callmonitor.controls.CustomTextView;

public final class LayoutToolbarSdkBinding implements ViewBinding {
  @NonNull
  public final Toolbar rootView;

  @NonNull
  public final AppCompatImageView ivBackSdk;

  /**
   * Same Toolbar instance as rootView, assigned from the cast root in bind.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CustomTextView toolbarTitleSdk;

  @NonNull
  public final ConstraintLayout toolbarViewSdk;

  private LayoutToolbarSdkBinding(@NonNull Toolbar rootView, @NonNull AppCompatImageView ivBackSdk,
      @NonNull Toolbar toolbar, @NonNull CustomTextView toolbarTitleSdk,
      @NonNull ConstraintLayout toolbarViewSdk) {
    this.rootView = rootView;
    this.ivBackSdk = ivBackSdk;
    this.toolbar = toolbar;
    this.toolbarTitleSdk = toolbarTitleSdk;
    this.toolbarViewSdk = toolbarViewSdk;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToolbarSdkBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no LayoutParams from a container, since no parent is given.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToolbarSdkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's Toolbar root is returned instead of parent; parent
    // still provides matching LayoutParams.
    View root = inflater.inflate(R.layout.layout_toolbar_sdk, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToolbarSdkBinding bind(@NonNull View rootView) {
    // On a missing child, id holds the id of the view that was not found.
    int id;
    missingId: {
      id = R.id.ivBack_sdk;
      AppCompatImageView ivBackSdk = ViewBindings.findChildViewById(rootView, id);
      if (ivBackSdk == null) {
        break missingId;
      }

      // Cast rather than looked up, since findChildViewById searches the root's children; it comes
      // after ivBack_sdk, so a missing back icon is reported before a non-Toolbar root throws
      // ClassCastException.
      Toolbar toolbar = (Toolbar) rootView;

      id = R.id.toolbarTitle_sdk;
      CustomTextView toolbarTitleSdk = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitleSdk == null) {
        break missingId;
      }

      id = R.id.toolbarView_sdk;
      ConstraintLayout toolbarViewSdk = ViewBindings.findChildViewById(rootView, id);
      if (toolbarViewSdk == null) {
        break missingId;
      }

      return new LayoutToolbarSdkBinding((Toolbar) rootView, ivBackSdk, toolbar, toolbarTitleSdk,
          toolbarViewSdk);
    }
    // For example, with toolbarTitle_sdk missing, toolbarView_sdk is never searched and the
    // message names toolbarTitle_sdk.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
