/*
 * Binds the row_payment_channels layout, whose LinearLayout root is also published as
 * llPaymentChannel, to seventeen typed fields. Both inflate overloads route through bind, which
 * resolves sixteen children by id and casts the root, in the constructor's parameter order. The
 * first lookup that returns null ends the search. bind then throws a NullPointerException naming
 * that view's resource, so a partially filled binding is never returned. Fields are final and set
 * once in the private constructor.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomTextView;
import com.ixranix.bimatri.R;

public final class RowPaymentChannelsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clLowBalanceAlert;

  @NonNull
  public final ConstraintLayout clPaymentDescription;

  /**
   * This field is declared as ConstraintLayout, so the view with the cvRow id must be a
   * ConstraintLayout or a subclass. Otherwise the typed assignment in bind fails with
   * ClassCastException.
   */
  @NonNull
  public final ConstraintLayout cvRow;

  @NonNull
  public final FrameLayout flNumberUIReplace;

  @NonNull
  public final AppCompatImageView ivChannel;

  @NonNull
  public final ImageView ivToastIcon;

  /**
   * This is the same object as rootView; bind casts the root for it instead of searching by id.
   */
  @NonNull
  public final LinearLayout llPaymentChannel;

  @NonNull
  public final CustomTextView tvAction;

  @NonNull
  public final CustomTextView tvBalance;

  @NonNull
  public final CustomTextView tvChannelName;

  @NonNull
  public final CustomTextView tvDateTime;

  @NonNull
  public final CustomTextView tvDescription;

  @NonNull
  public final CustomTextView tvInfoMsg;

  @NonNull
  public final CustomTextView tvMessage;

  @NonNull
  public final CustomTextView tvSeeDetail;

  @NonNull
  public final CustomTextView tvStatus;

  /**
   * This is a plain View, so any view type carrying the view id satisfies the lookup.
   */
  @NonNull
  public final View view;

  /**
   * The constructor is private, so instances are built only by bind, after all seventeen views are
   * in hand.
   */
  private RowPaymentChannelsBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clLowBalanceAlert,
      @NonNull ConstraintLayout clPaymentDescription, @NonNull ConstraintLayout cvRow,
      @NonNull FrameLayout flNumberUIReplace, @NonNull AppCompatImageView ivChannel,
      @NonNull ImageView ivToastIcon, @NonNull LinearLayout llPaymentChannel,
      @NonNull CustomTextView tvAction, @NonNull CustomTextView tvBalance,
      @NonNull CustomTextView tvChannelName, @NonNull CustomTextView tvDateTime,
      @NonNull CustomTextView tvDescription, @NonNull CustomTextView tvInfoMsg,
      @NonNull CustomTextView tvMessage, @NonNull CustomTextView tvSeeDetail,
      @NonNull CustomTextView tvStatus, @NonNull View view) {
    this.rootView = rootView;
    this.clLowBalanceAlert = clLowBalanceAlert;
    this.clPaymentDescription = clPaymentDescription;
    this.cvRow = cvRow;
    this.flNumberUIReplace = flNumberUIReplace;
    this.ivChannel = ivChannel;
    this.ivToastIcon = ivToastIcon;
    this.llPaymentChannel = llPaymentChannel;
    this.tvAction = tvAction;
    this.tvBalance = tvBalance;
    this.tvChannelName = tvChannelName;
    this.tvDateTime = tvDateTime;
    this.tvDescription = tvDescription;
    this.tvInfoMsg = tvInfoMsg;
    this.tvMessage = tvMessage;
    this.tvSeeDetail = tvSeeDetail;
    this.tvStatus = tvStatus;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowPaymentChannelsBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the row detached; callers that need it in a hierarchy add getRoot() themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowPaymentChannelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params, with attachToRoot false. Attaching is left to the
    // addView below, which needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.row_payment_channels, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowPaymentChannelsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each failed lookup breaks out with id still set to that view, so the code after the block
    // knows which one was not found.
    missingId: {
      // Lookup order matches the constructor. If clLowBalanceAlert and tvStatus were both absent,
      // only clLowBalanceAlert would be reported.
      id = R.id.clLowBalanceAlert;
      ConstraintLayout clLowBalanceAlert = ViewBindings.findChildViewById(rootView, id);
      if (clLowBalanceAlert == null) {
        break missingId;
      }

      id = R.id.clPaymentDescription;
      ConstraintLayout clPaymentDescription = ViewBindings.findChildViewById(rootView, id);
      if (clPaymentDescription == null) {
        break missingId;
      }

      id = R.id.cvRow;
      ConstraintLayout cvRow = ViewBindings.findChildViewById(rootView, id);
      if (cvRow == null) {
        break missingId;
      }

      id = R.id.flNumberUIReplace;
      FrameLayout flNumberUIReplace = ViewBindings.findChildViewById(rootView, id);
      if (flNumberUIReplace == null) {
        break missingId;
      }

      id = R.id.ivChannel;
      AppCompatImageView ivChannel = ViewBindings.findChildViewById(rootView, id);
      if (ivChannel == null) {
        break missingId;
      }

      id = R.id.ivToastIcon;
      ImageView ivToastIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivToastIcon == null) {
        break missingId;
      }

      // This field is cast, not looked up, because it is the root itself and the child search does
      // not examine the root. A root that is not a LinearLayout throws ClassCastException here,
      // before any later child is searched.
      LinearLayout llPaymentChannel = (LinearLayout) rootView;

      // From here on, a view is reported as absent only if all six views above were found.
      id = R.id.tvAction;
      CustomTextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tvBalance;
      CustomTextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tvChannelName;
      CustomTextView tvChannelName = ViewBindings.findChildViewById(rootView, id);
      if (tvChannelName == null) {
        break missingId;
      }

      id = R.id.tvDateTime;
      CustomTextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      CustomTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvInfoMsg;
      CustomTextView tvInfoMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoMsg == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      CustomTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvSeeDetail;
      CustomTextView tvSeeDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeDetail == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      CustomTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // This is the last lookup. A null here means the fifteen earlier lookups all succeeded and
      // only view is absent.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new RowPaymentChannelsBinding((LinearLayout) rootView, clLowBalanceAlert,
          clPaymentDescription, cvRow, flNumberUIReplace, ivChannel, ivToastIcon, llPaymentChannel,
          tvAction, tvBalance, tvChannelName, tvDateTime, tvDescription, tvInfoMsg, tvMessage,
          tvSeeDetail, tvStatus, view);
    }
    // getResourceName maps the stored id back to its resource name, which becomes the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
