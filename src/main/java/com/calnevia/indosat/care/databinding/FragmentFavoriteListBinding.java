/*
 * Holds typed references to the views of the fragment_favorite_list layout: a RecyclerView for the
 * list and an empty-state group with an icon, a title and a buy-now text. The static bind and
 * inflate entry points pass that layout id to ViewDataBinding's bind or inflateInternal and cast
 * the result to this type. The short overloads fill in DataBindingUtil's default component. A
 * subclass supplies the actual views through the constructor.
 */
package com.calnevia.indosat.care.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.controls.CustomTextView;

public abstract class FragmentFavoriteListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivEmptyIcon;

  @NonNull
  public final LinearLayout layoutEmpty;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CustomTextView tvBuyNow;

  @NonNull
  public final CustomTextView tvEmptyTitle;

  /**
   * Only stores the views; a subclass must pass them in this parameter order, whatever slots it
   * reads them from.
   */
  public FragmentFavoriteListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivEmptyIcon, LinearLayout layoutEmpty, RecyclerView recyclerView,
      CustomTextView tvBuyNow, CustomTextView tvEmptyTitle) {
    // _localFieldCount tells the base class how many observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivEmptyIcon = ivEmptyIcon;
    this.layoutEmpty = layoutEmpty;
    this.recyclerView = recyclerView;
    this.tvBuyNow = tvBuyNow;
    this.tvEmptyTitle = tvEmptyTitle;
  }

  /**
   * Wraps a hierarchy that was already inflated from fragment_favorite_list, using the default
   * binding component.
   */
  public static FragmentFavoriteListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentFavoriteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // As with LayoutInflater, attachToRoot set to true adds the inflated view to root; when it is
    // false, root is used only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFavoriteListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes that the binding produced for fragment_favorite_list is of this type; a
    // view from another layout would fail here.
    return (FragmentFavoriteListBinding)bind(component, view, R.layout.fragment_favorite_list);
  }

  @Deprecated
  @NonNull
  public static FragmentFavoriteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id and returns its binding, which is cast to this type.
    return (FragmentFavoriteListBinding)inflateInternal(inflater, R.layout.fragment_favorite_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFavoriteListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result is detached and its root has no parent-derived layout
    // parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFavoriteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false explicitly gives the same detached result as the parentless overload
    // above.
    return (FragmentFavoriteListBinding)inflateInternal(inflater, R.layout.fragment_favorite_list, null, false, component);
  }
}
