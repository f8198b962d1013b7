/*
 * Exposes the vertical short page item's views through the data binding base class. Unlike the
 * plain view-binding classes, this one is abstract, and instances come from the data binding
 * library's inflateInternal and bind, keyed by this layout's resource ID. The three overloads
 * without a component argument pass the default component from DataBindingUtil and delegate to the
 * deprecated overloads that take one. The constructor stores eight view references after handing
 * the component, root and local field count to ViewDataBinding.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvifen.controls.CustomButton;
import com.selvifen.controls.CustomTextView;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.ixranix.bimatri.R;

public abstract class ItemVerticalPageShortBinding extends ViewDataBinding {
  @NonNull
  public final CustomButton btBaka;

  @NonNull
  public final RelativeLayout clHeader;

  @NonNull
  public final StyledPlayerView idExoPlayerVIew;

  @NonNull
  public final AppCompatImageView ivShare;

  @NonNull
  public final AppCompatImageView ivVideoFooterImage;

  @NonNull
  public final LinearLayout llRightShare;

  @NonNull
  public final CustomTextView tvShare;

  @NonNull
  public final CustomTextView tvVideoTitle;

  /**
   * The first three parameters go unchanged to the ViewDataBinding constructor, which runs before
   * any view field is set.
   */
  public ItemVerticalPageShortBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomButton btBaka, RelativeLayout clHeader, StyledPlayerView idExoPlayerVIew,
      AppCompatImageView ivShare, AppCompatImageView ivVideoFooterImage,
      LinearLayout llRightShare, CustomTextView tvShare, CustomTextView tvVideoTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btBaka = btBaka;
    this.clHeader = clHeader;
    this.idExoPlayerVIew = idExoPlayerVIew;
    this.ivShare = ivShare;
    this.ivVideoFooterImage = ivVideoFooterImage;
    this.llRightShare = llRightShare;
    this.tvShare = tvShare;
    this.tvVideoTitle = tvVideoTitle;
  }

  @NonNull
  public static ItemVerticalPageShortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so callers that do not supply their own go through the
    // same path as the component overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemVerticalPageShortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Unlike inflate, this overload is not marked NonNull; it returns whatever the component
   * overload of bind returns.
   */
  public static ItemVerticalPageShortBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemVerticalPageShortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout with root and attachToRoot, then asks the data binding
    // runtime for the binding registered for this layout ID.
    return ViewDataBinding.<ItemVerticalPageShortBinding>inflateInternal(inflater, R.layout.item_vertical_page_short, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemVerticalPageShortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches, matching the plain inflate(inflater) path.
    return ViewDataBinding.<ItemVerticalPageShortBinding>inflateInternal(inflater, R.layout.item_vertical_page_short, null, false, component);
  }

  @Deprecated
  public static ItemVerticalPageShortBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind is keyed by this layout's resource ID and returns a ViewDataBinding, so the
    // result is narrowed to this type here.
    return (ItemVerticalPageShortBinding)bind(component, view, R.layout.item_vertical_page_short);
  }
}
