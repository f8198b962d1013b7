/*
 * Binds low_quota_version_dialog by keeping final references to its two CardView containers and
 * three CustomTextView views. It also provides static factories to inflate that layout or to wrap
 * an existing root. Overloads without a component argument fetch DataBindingUtil's default
 * component and forward it. Every path therefore reaches ViewDataBinding with
 * R.layout.low_quota_version_dialog.
 */
package com.calnevia.indosat.care.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.controls.CustomTextView;

public abstract class LowQuotaVersionDialogBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvBtn;

  @NonNull
  public final CardView cvLowQuotaVersion;

  @NonNull
  public final CustomTextView tvClose;

  @NonNull
  public final CustomTextView tvDescription;

  @NonNull
  public final CustomTextView tvTitle;

  /**
   * Called by a concrete subclass with the views already found. The two CardView parameters share
   * a type, so their order alone decides which becomes cvBtn and which becomes cvLowQuotaVersion.
   */
  public LowQuotaVersionDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cvBtn, CardView cvLowQuotaVersion, CustomTextView tvClose,
      CustomTextView tvDescription, CustomTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvBtn = cvBtn;
    this.cvLowQuotaVersion = cvLowQuotaVersion;
    this.tvClose = tvClose;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static LowQuotaVersionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, so the caller must attach the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LowQuotaVersionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LowQuotaVersionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal builds the binding for this layout id. When attachToRoot is true, the views
    // are added to root immediately; otherwise root only lends layout params.
    return ViewDataBinding.<LowQuotaVersionDialogBinding>inflateInternal(inflater, R.layout.low_quota_version_dialog, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LowQuotaVersionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LowQuotaVersionDialogBinding>inflateInternal(inflater, R.layout.low_quota_version_dialog, null, false, component);
  }

  public static LowQuotaVersionDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LowQuotaVersionDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of the inherited bind down to this class. The view is expected to be the
    // layout's root.
    return (LowQuotaVersionDialogBinding)bind(component, view, R.layout.low_quota_version_dialog);
  }
}
