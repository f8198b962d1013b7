/*
 * Holds references to the close icon, the filter row and the text view of the
 * inflate_selected_subcategory_item layout, and offers static factories to obtain them. Inflate
 * overloads create a new view tree from the layout resource, while bind overloads wrap a view that
 * is already inflated. Each overload without a component supplies DataBindingUtil's default
 * component and delegates to a variant marked deprecated that calls ViewDataBinding's
 * inflateInternal or bind. The root CardView is not exposed here; only the subclass keeps it.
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

import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.controls.CustomTextView;

public abstract class InflateSelectedSubcategoryItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout selectedFilterLayout;

  @NonNull
  public final CustomTextView tvSelectedItem;

  /**
   * The subclass passes 0 for _localFieldCount and supplies each view from its mapped slot.
   */
  public InflateSelectedSubcategoryItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivClose, LinearLayout selectedFilterLayout,
      CustomTextView tvSelectedItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.selectedFilterLayout = selectedFilterLayout;
    this.tvSelectedItem = tvSelectedItem;
  }

  /**
   * The default component applies any DataBindingComponent installed globally through
   * DataBindingUtil.
   */
  public static InflateSelectedSubcategoryItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static InflateSelectedSubcategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params and the view is returned
    // unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InflateSelectedSubcategoryItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout resource argument ties the bind to inflate_selected_subcategory_item; the result
    // is cast from ViewDataBinding.
    return (InflateSelectedSubcategoryItemBinding)bind(component, view, R.layout.inflate_selected_subcategory_item);
  }

  @Deprecated
  @NonNull
  public static InflateSelectedSubcategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (InflateSelectedSubcategoryItemBinding)inflateInternal(inflater, R.layout.inflate_selected_subcategory_item, root, attachToRoot, component);
  }

  @NonNull
  public static InflateSelectedSubcategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static InflateSelectedSubcategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false yields a detached view whose root layout params come only from the
    // layout itself.
    return (InflateSelectedSubcategoryItemBinding)inflateInternal(inflater, R.layout.inflate_selected_subcategory_item, null, false, component);
  }
}
