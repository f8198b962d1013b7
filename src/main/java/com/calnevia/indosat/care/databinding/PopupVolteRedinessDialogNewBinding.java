/*
 * Holds final references to the views of the popup_volte_rediness_dialog_new layout and offers
 * static factories that create or attach the binding. The inflate variants inflate that layout
 * through ViewDataBinding.inflateInternal, and bind wraps a view already inflated from it.
 * Overloads without a component pass DataBindingUtil's default component. The constructor only
 * stores the views it is given, so a subclass decides which view fills each field.
 */
package com.calnevia.indosat.care.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.controls.CustomTextView;

/**
 * Abstract: the factories below return the concrete subclass that the data binding library chooses
 * for this layout.
 */
public abstract class PopupVolteRedinessDialogNewBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clDevice;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final ConstraintLayout clNetwork;

  @NonNull
  public final ConstraintLayout clSim;

  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final CustomTextView customTextView1;

  @NonNull
  public final CustomTextView customTextView2;

  @NonNull
  public final View divider;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  /**
   * divider3 is typed ImageView while the other dividers are plain View, so only it exposes image
   * methods.
   */
  @NonNull
  public final ImageView divider3;

  @NonNull
  public final ImageView ivCheckVolte;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivDeviceStatus;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final ImageView ivMessageStatus;

  @NonNull
  public final ImageView ivVolteDevice;

  @NonNull
  public final ImageView ivVolteNetwork;

  @NonNull
  public final ImageView ivVolteSimcard;

  @NonNull
  public final LinearLayout llCheckVolteRediness;

  @NonNull
  public final LinearLayout llMessage;

  @NonNull
  public final LinearLayout llPhoneSupport;

  @NonNull
  public final CustomTextView tv4g;

  @NonNull
  public final CustomTextView tvDevice;

  @NonNull
  public final CustomTextView tvHeader;

  @NonNull
  public final CustomTextView tvMessage;

  @NonNull
  public final CustomTextView tvNetwork;

  @NonNull
  public final CustomTextView tvSimCard;

  @NonNull
  public final CustomTextView tvTitle;

  @NonNull
  public final CustomTextView tvTitleDevice;

  @NonNull
  public final CustomTextView tvTitleNetwork;

  @NonNull
  public final CustomTextView tvTitleSim;

  @NonNull
  public final CustomTextView tvVolteHelp;

  /**
   * Takes every view already resolved by the subclass. _localFieldCount tells the base class how
   * many observable fields this binding tracks.
   */
  public PopupVolteRedinessDialogNewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clDevice, ConstraintLayout clHeader,
      ConstraintLayout clNetwork, ConstraintLayout clSim, ConstraintLayout constraint,
      CustomTextView customTextView1, CustomTextView customTextView2, View divider, View divider1,
      View divider2, ImageView divider3, ImageView ivCheckVolte, ImageView ivClose,
      ImageView ivDeviceStatus, ImageView ivHeader, ImageView ivMessageStatus, ImageView ivVolteDevice,
      ImageView ivVolteNetwork, ImageView ivVolteSimcard, LinearLayout llCheckVolteRediness,
      LinearLayout llMessage, LinearLayout llPhoneSupport, CustomTextView tv4g, CustomTextView tvDevice,
      CustomTextView tvHeader, CustomTextView tvMessage, CustomTextView tvNetwork,
      CustomTextView tvSimCard, CustomTextView tvTitle, CustomTextView tvTitleDevice,
      CustomTextView tvTitleNetwork, CustomTextView tvTitleSim, CustomTextView tvVolteHelp) {
    // The base constructor runs first, then each field is assigned in parameter order; none of the
    // arguments is checked for null here.
    super(_bindingComponent, _root, _localFieldCount);
    this.clDevice = clDevice;
    this.clHeader = clHeader;
    this.clNetwork = clNetwork;
    this.clSim = clSim;
    this.constraint = constraint;
    this.customTextView1 = customTextView1;
    this.customTextView2 = customTextView2;
    this.divider = divider;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.ivCheckVolte = ivCheckVolte;
    this.ivClose = ivClose;
    this.ivDeviceStatus = ivDeviceStatus;
    this.ivHeader = ivHeader;
    this.ivMessageStatus = ivMessageStatus;
    this.ivVolteDevice = ivVolteDevice;
    this.ivVolteNetwork = ivVolteNetwork;
    this.ivVolteSimcard = ivVolteSimcard;
    this.llCheckVolteRediness = llCheckVolteRediness;
    this.llMessage = llMessage;
    this.llPhoneSupport = llPhoneSupport;
    this.tv4g = tv4g;
    this.tvDevice = tvDevice;
    this.tvHeader = tvHeader;
    this.tvMessage = tvMessage;
    this.tvNetwork = tvNetwork;
    this.tvSimCard = tvSimCard;
    this.tvTitle = tvTitle;
    this.tvTitleDevice = tvTitleDevice;
    this.tvTitleNetwork = tvTitleNetwork;
    this.tvTitleSim = tvTitleSim;
    this.tvVolteHelp = tvVolteHelp;
  }

  @NonNull
  public static PopupVolteRedinessDialogNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // As with LayoutInflater, attachToRoot true adds the inflated view to root, while false only
    // uses root for layout parameters. This overload delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PopupVolteRedinessDialogNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view has no layout parameters from a parent until it is
    // added somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static PopupVolteRedinessDialogNewBinding bind(@NonNull View view) {
    // Expects the root view of this layout and delegates with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopupVolteRedinessDialogNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is passed explicitly, so this always inflates this one layout; component may
    // be null.
    return ViewDataBinding.<PopupVolteRedinessDialogNewBinding>inflateInternal(inflater, R.layout.popup_volte_rediness_dialog_new, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static PopupVolteRedinessDialogNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PopupVolteRedinessDialogNewBinding>inflateInternal(inflater, R.layout.popup_volte_rediness_dialog_new, null, false, component);
  }

  @Deprecated
  public static PopupVolteRedinessDialogNewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view comes from this layout, since the layout id decides which
    // binding type the base bind returns.
    return (PopupVolteRedinessDialogNewBinding)bind(component, view, R.layout.popup_volte_rediness_dialog_new);
  }
}
