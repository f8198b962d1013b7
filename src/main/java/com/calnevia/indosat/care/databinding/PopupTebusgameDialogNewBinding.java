/*
 * Declares the base binding for a dialog layout that exposes one image view, one shimmer layout,
 * one info text view and four custom text views as public final fields. Through the static bind
 * and inflate overloads, callers either attach to an existing view or inflate
 * popup_tebusgame_dialog_new. Overloads without a component pass along DataBindingUtil's default
 * one, and each casts the base-class result to this type. The constructor only stores the view
 * references a concrete subclass supplies.
 */
package com.calnevia.indosat.care.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.controls.CustomTextView;
import com.calnevia.indosat.care.controls.InfoTextView;

public abstract class PopupTebusgameDialogNewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ShimmerFrameLayout shimmerView;

  @NonNull
  public final InfoTextView tvInfo;

  @NonNull
  public final CustomTextView tvMessage;

  @NonNull
  public final CustomTextView tvOutline;

  @NonNull
  public final CustomTextView tvSolid;

  @NonNull
  public final CustomTextView tvTitle;

  /**
   * _localFieldCount is forwarded to ViewDataBinding, which sizes its observable field tracking
   * from it; each view argument is assigned to the field of the same name.
   */
  public PopupTebusgameDialogNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIcon, ShimmerFrameLayout shimmerView, InfoTextView tvInfo, CustomTextView tvMessage,
      CustomTextView tvOutline, CustomTextView tvSolid, CustomTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.shimmerView = shimmerView;
    this.tvInfo = tvInfo;
    this.tvMessage = tvMessage;
    this.tvOutline = tvOutline;
    this.tvSolid = tvSolid;
    this.tvTitle = tvTitle;
  }

  public static PopupTebusgameDialogNewBinding bind(@NonNull View view) {
    // The default component stays null unless the app has registered one with DataBindingUtil.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PopupTebusgameDialogNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupTebusgameDialogNewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind resolves the binding for this view against the given layout id, and the
    // result is narrowed to this class.
    return (PopupTebusgameDialogNewBinding)bind(component, view, R.layout.popup_tebusgame_dialog_new);
  }

  @Deprecated
  @NonNull
  public static PopupTebusgameDialogNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id and builds its binding in one step, so the returned
    // fields already point into the new tree.
    return (PopupTebusgameDialogNewBinding)inflateInternal(inflater, R.layout.popup_tebusgame_dialog_new, root, attachToRoot, component);
  }

  @NonNull
  public static PopupTebusgameDialogNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the top view's layout_ attributes are not resolved against a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopupTebusgameDialogNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false is what makes this overload detached; the caller must add the
    // returned root itself.
    return (PopupTebusgameDialogNewBinding)inflateInternal(inflater, R.layout.popup_tebusgame_dialog_new, null, false, component);
  }
}
