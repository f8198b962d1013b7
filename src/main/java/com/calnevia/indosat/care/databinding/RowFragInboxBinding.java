/*
 * Holds final references to the views of the row_frag_inbox layout and offers static inflate and
 * bind factories for it. Among those views are a swipe menu container, a selection checkbox, a
 * shimmer wrapper around the icon and several text views. Overloads without a component use
 * DataBindingUtil's default component; the rest go through ViewDataBinding.inflateInternal or bind
 * with R.layout.row_frag_inbox. The constructor stores the views a subclass resolves for it.
 */
package com.calnevia.indosat.care.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.controls.CircleImageView;
import com.calnevia.indosat.care.controls.CustomTextView;
import com.calnevia.indosat.care.controls.swipe.EasySwipeMenuLayout;

/**
 * Abstract: the factories return the concrete binding that the data binding library chooses for
 * row_frag_inbox.
 */
public abstract class RowFragInboxBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final AppCompatCheckBox cbSelect;

  @NonNull
  public final ImageView divider;

  @NonNull
  public final View divider1;

  @NonNull
  public final EasySwipeMenuLayout easySwipeMenuLayout;

  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivInfoBanner;

  @NonNull
  public final CircleImageView ivUnread;

  @NonNull
  public final LinearLayout layoutDelete;

  @NonNull
  public final LinearLayout layoutUnread;

  @NonNull
  public final ShimmerFrameLayout shimmerViewIcon;

  @NonNull
  public final CustomTextView tvDate;

  @NonNull
  public final CustomTextView tvDesc;

  @NonNull
  public final CustomTextView tvSectionTitle;

  @NonNull
  public final CustomTextView tvTitle;

  @NonNull
  public final CustomTextView tvType;

  public RowFragInboxBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, AppCompatCheckBox cbSelect, ImageView divider, View divider1,
      EasySwipeMenuLayout easySwipeMenuLayout, ConstraintLayout itemLayout, ImageView ivIcon,
      ImageView ivInfoBanner, CircleImageView ivUnread, LinearLayout layoutDelete,
      LinearLayout layoutUnread, ShimmerFrameLayout shimmerViewIcon, CustomTextView tvDate,
      CustomTextView tvDesc, CustomTextView tvSectionTitle, CustomTextView tvTitle,
      CustomTextView tvType) {
    // The base constructor receives _localFieldCount, the number of observable fields it tracks,
    // before the views are assigned in parameter order.
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.cbSelect = cbSelect;
    this.divider = divider;
    this.divider1 = divider1;
    this.easySwipeMenuLayout = easySwipeMenuLayout;
    this.itemLayout = itemLayout;
    this.ivIcon = ivIcon;
    this.ivInfoBanner = ivInfoBanner;
    this.ivUnread = ivUnread;
    this.layoutDelete = layoutDelete;
    this.layoutUnread = layoutUnread;
    this.shimmerViewIcon = shimmerViewIcon;
    this.tvDate = tvDate;
    this.tvDesc = tvDesc;
    this.tvSectionTitle = tvSectionTitle;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
  }

  @NonNull
  public static RowFragInboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated row to root; false keeps it detached and only uses root
    // for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowFragInboxBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the row's root view gets no parent layout parameters until it is
    // added to one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static RowFragInboxBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated from row_frag_inbox, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowFragInboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // component may be null; the layout id is fixed, so this always inflates the row layout.
    return ViewDataBinding.<RowFragInboxBinding>inflateInternal(inflater, R.layout.row_frag_inbox, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static RowFragInboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowFragInboxBinding>inflateInternal(inflater, R.layout.row_frag_inbox, null, false, component);
  }

  @Deprecated
  public static RowFragInboxBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view coming from row_frag_inbox, since the layout id decides which
    // binding type the base bind returns.
    return (RowFragInboxBinding)bind(component, view, R.layout.row_frag_inbox);
  }
}
