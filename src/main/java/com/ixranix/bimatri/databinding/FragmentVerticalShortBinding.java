/*
 * Declares the typed views of the fragment_vertical_short layout on top of the data-binding base
 * class, together with static factories that inflate or bind that layout. The class is abstract:
 * the calls go through ViewDataBinding, which creates the concrete binding, and that subclass
 * finds the views and passes them to this constructor. Overloads without a component argument
 * forward DataBindingUtil.getDefaultComponent().
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.PlayerView;

import com.selvifen.controls.CustomButton;
import com.selvifen.controls.CustomTextView;
import com.ixranix.bimatri.R;

public abstract class FragmentVerticalShortBinding extends ViewDataBinding {
  @NonNull
  public final CustomButton btBaka;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final PlayerView idExoPlayerVIew;

  @NonNull
  public final AppCompatImageView ivShare;

  @NonNull
  public final ConstraintLayout llRightShare;

  @NonNull
  public final CustomTextView tvShare;

  @NonNull
  public final CustomTextView tvVideoTitle;

  /**
   * The views arrive already found, because the constructor only stores them; _localFieldCount
   * tells the base class how many observable fields it tracks.
   */
  public FragmentVerticalShortBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomButton btBaka, ConstraintLayout clHeader, PlayerView idExoPlayerVIew,
      AppCompatImageView ivShare, ConstraintLayout llRightShare, CustomTextView tvShare,
      CustomTextView tvVideoTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btBaka = btBaka;
    this.clHeader = clHeader;
    this.idExoPlayerVIew = idExoPlayerVIew;
    this.ivShare = ivShare;
    this.llRightShare = llRightShare;
    this.tvShare = tvShare;
    this.tvVideoTitle = tvVideoTitle;
  }

  @NonNull
  public static FragmentVerticalShortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the deprecated overload, using the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentVerticalShortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding created for it; with
    // attachToRoot true the inflated view is added to root.
    return ViewDataBinding.<FragmentVerticalShortBinding>inflateInternal(inflater, R.layout.fragment_vertical_short, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVerticalShortBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, through the deprecated overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentVerticalShortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentVerticalShortBinding>inflateInternal(inflater, R.layout.fragment_vertical_short, null, false, component);
  }

  public static FragmentVerticalShortBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVerticalShortBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for this layout id and casts it, so view must have been inflated from
    // fragment_vertical_short.
    return (FragmentVerticalShortBinding)bind(component, view, R.layout.fragment_vertical_short);
  }
}
