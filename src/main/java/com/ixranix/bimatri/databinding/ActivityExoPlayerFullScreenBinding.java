/*
 * Declares typed handles for the nine named views of the full-screen player screen on top of the
 * data binding base class, leaving the update logic to a subclass. Every inflate and bind entry
 * point ends in ViewDataBinding, which creates the binding object for this layout. The overloads
 * without a component argument pass DataBindingUtil's default component, while the deprecated ones
 * let a caller supply one. The fields are set once in the constructor and never reassigned.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.PlayerView;

import com.selvifen.controls.CustomButton;
import com.selvifen.controls.CustomTextView;
import com.ixranix.bimatri.R;

public abstract class ActivityExoPlayerFullScreenBinding extends ViewDataBinding {
  @NonNull
  public final CustomButton btBaka;

  @NonNull
  public final RelativeLayout clHeader;

  @NonNull
  public final PlayerView idExoPlayerVIew;

  @NonNull
  public final AppCompatImageView ivShare;

  @NonNull
  public final ImageView ivStart;

  @NonNull
  public final AppCompatImageView ivVideoFooterImage;

  @NonNull
  public final LinearLayout llRightShare;

  @NonNull
  public final CustomTextView tvShare;

  @NonNull
  public final CustomTextView tvVideoTitle;

  /**
   * Called by the subclass with views already resolved from the layout; _localFieldCount is passed
   * through unchanged to the base class.
   */
  public ActivityExoPlayerFullScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomButton btBaka, RelativeLayout clHeader, PlayerView idExoPlayerVIew,
      AppCompatImageView ivShare, ImageView ivStart, AppCompatImageView ivVideoFooterImage,
      LinearLayout llRightShare, CustomTextView tvShare, CustomTextView tvVideoTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btBaka = btBaka;
    this.clHeader = clHeader;
    this.idExoPlayerVIew = idExoPlayerVIew;
    this.ivShare = ivShare;
    this.ivStart = ivStart;
    this.ivVideoFooterImage = ivVideoFooterImage;
    this.llRightShare = llRightShare;
    this.tvShare = tvShare;
    this.tvVideoTitle = tvVideoTitle;
  }

  @NonNull
  public static ActivityExoPlayerFullScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Reads the default component at call time, so whatever DataBindingUtil holds as the default
    // at that moment is used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityExoPlayerFullScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout ID is fixed here, so every overload inflates the same layout whatever root is
    // given; attachToRoot decides whether the new tree is added to root.
    return ViewDataBinding.<ActivityExoPlayerFullScreenBinding>inflateInternal(inflater, R.layout.activity_exo_player_full_screen, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityExoPlayerFullScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityExoPlayerFullScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attach set to false, the tree comes back detached.
    return ViewDataBinding.<ActivityExoPlayerFullScreenBinding>inflateInternal(inflater, R.layout.activity_exo_player_full_screen, null, false, component);
  }

  public static ActivityExoPlayerFullScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityExoPlayerFullScreenBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast expects the base bind to return an instance of this class for the given view.
    return (ActivityExoPlayerFullScreenBinding)bind(component, view, R.layout.activity_exo_player_full_screen);
  }
}
