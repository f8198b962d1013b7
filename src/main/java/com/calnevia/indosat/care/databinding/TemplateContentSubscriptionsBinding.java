/*
 * Declares the typed view references for the template_content_subscriptions layout, along with
 * static entry points that produce a binding either from an existing view or by inflating the
 * layout. Each non-deprecated entry point calls a deprecated overload with
 * DataBindingUtil.getDefaultComponent(). Those overloads pass
 * R.layout.template_content_subscriptions to the ViewDataBinding helpers and cast the result to
 * this type. The five view fields are final and filled once by the constructor, so a subclass must
 * supply every view at construction.
 */
package com.calnevia.indosat.care.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.controls.CustomTextView;

public abstract class TemplateContentSubscriptionsBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar pbContent;

  @NonNull
  public final CustomTextView tvContentCheckAgain;

  @NonNull
  public final CustomTextView tvContentCheckSubscription;

  @NonNull
  public final CustomTextView tvContentNotSubscribed;

  @NonNull
  public final CustomTextView tvContentSubscribe;

  /**
   * Called by a concrete binding with views it has already looked up; _localFieldCount is the
   * number of observable fields the subclass tracks and goes straight to ViewDataBinding.
   */
  public TemplateContentSubscriptionsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProgressBar pbContent, CustomTextView tvContentCheckAgain,
      CustomTextView tvContentCheckSubscription, CustomTextView tvContentNotSubscribed,
      CustomTextView tvContentSubscribe) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pbContent = pbContent;
    this.tvContentCheckAgain = tvContentCheckAgain;
    this.tvContentCheckSubscription = tvContentCheckSubscription;
    this.tvContentNotSubscribed = tvContentNotSubscribed;
    this.tvContentSubscribe = tvContentSubscribe;
  }

  /**
   * Binds a view already inflated from this layout, using the default component.
   */
  public static TemplateContentSubscriptionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout, attaching it to root only when attachToRoot is true and root is non-null.
   */
  @NonNull
  public static TemplateContentSubscriptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TemplateContentSubscriptionsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library's bind returns a ViewDataBinding tied to this layout id, which the cast narrows
    // to this type.
    return (TemplateContentSubscriptionsBinding)bind(component, view, R.layout.template_content_subscriptions);
  }

  @Deprecated
  @NonNull
  public static TemplateContentSubscriptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and builds its binding in one step.
    return (TemplateContentSubscriptionsBinding)inflateInternal(inflater, R.layout.template_content_subscriptions, root, attachToRoot, component);
  }

  @NonNull
  public static TemplateContentSubscriptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TemplateContentSubscriptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the returned root is detached, and its XML layout params are not resolved
    // against any parent.
    return (TemplateContentSubscriptionsBinding)inflateInternal(inflater, R.layout.template_content_subscriptions, null, false, component);
  }
}
