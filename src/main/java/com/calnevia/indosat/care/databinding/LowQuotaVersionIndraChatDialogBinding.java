/*
 * Declares typed handles for the seven views of the low-quota chat dialog layout, plus the static
 * ways to get an instance of it. The inflate overloads create the views from
 * R.layout.low_quota_version_indra_chat_dialog, and bind wraps a view that was already inflated
 * from that layout. Each short overload passes DataBindingUtil's default component on to the
 * deprecated overload that takes one explicitly, so all paths end in the same two library calls.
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

public abstract class LowQuotaVersionIndraChatDialogBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvBtn;

  @NonNull
  public final CardView cvLowQuotaVersion;

  @NonNull
  public final CustomTextView tvCall1;

  @NonNull
  public final CustomTextView tvCall2;

  @NonNull
  public final CustomTextView tvClose;

  @NonNull
  public final CustomTextView tvDescription;

  @NonNull
  public final CustomTextView tvTitle;

  /**
   * Subclasses pass views that are already resolved, in this parameter order. Each view is stored
   * once in a final field, so a handle never changes after construction.
   */
  public LowQuotaVersionIndraChatDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cvBtn, CardView cvLowQuotaVersion, CustomTextView tvCall1,
      CustomTextView tvCall2, CustomTextView tvClose, CustomTextView tvDescription,
      CustomTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvBtn = cvBtn;
    this.cvLowQuotaVersion = cvLowQuotaVersion;
    this.tvCall1 = tvCall1;
    this.tvCall2 = tvCall2;
    this.tvClose = tvClose;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static LowQuotaVersionIndraChatDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters, and the new view stays
    // detached from it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LowQuotaVersionIndraChatDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attach, which the two-argument deprecated overload
    // below spells out.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static LowQuotaVersionIndraChatDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LowQuotaVersionIndraChatDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the fixed layout and returns the binding created for it, typed as
    // this class.
    return ViewDataBinding.<LowQuotaVersionIndraChatDialogBinding>inflateInternal(inflater, R.layout.low_quota_version_indra_chat_dialog, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LowQuotaVersionIndraChatDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false are passed here, so the new view gets no layout parameters from a
    // parent until it is added somewhere.
    return ViewDataBinding.<LowQuotaVersionIndraChatDialogBinding>inflateInternal(inflater, R.layout.low_quota_version_indra_chat_dialog, null, false, component);
  }

  @Deprecated
  public static LowQuotaVersionIndraChatDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library returns a general ViewDataBinding, and the cast holds when the view was inflated
    // from this layout.
    return (LowQuotaVersionIndraChatDialogBinding)bind(component, view, R.layout.low_quota_version_indra_chat_dialog);
  }
}
