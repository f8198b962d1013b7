/*
 * Binds the views of the row_payment_channels_new layout, whose root is a LinearLayout, to 25
 * typed, final child fields plus rootView. Both inflate overloads create the layout and pass its
 * root to bind. bind resolves every child by ID in a fixed order, stops at the first one it cannot
 * find and throws NullPointerException with that ID's resource name. Only when all 25 are present
 * is the root cast and the binding built, so a caller holding an instance can rely on every field
 * being set.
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

import com.selvifen.controls.CustomButton;
import com.selvifen.controls.CustomTextView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.ixranix.bimatri.R;

public final class RowPaymentChannelsNewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CustomButton btnActiveNow;

  @NonNull
  public final ConstraintLayout clChannelDetail;

  @NonNull
  public final ConstraintLayout clChannelNameDetail;

  @NonNull
  public final ConstraintLayout clLowBalanceAlert;

  @NonNull
  public final ConstraintLayout clPaymentDescription;

  @NonNull
  public final ConstraintLayout clPromo;

  /**
   * cvRow is a child found by ID, not the root; unlike the header bindings, no field here aliases
   * rootView.
   */
  @NonNull
  public final ConstraintLayout cvRow;

  @NonNull
  public final FrameLayout flNumberUIReplace;

  @NonNull
  public final AppCompatImageView ivChannel;

  @NonNull
  public final AppCompatImageView ivPromo;

  /**
   * ivToastIcon is a plain ImageView, while ivChannel and ivPromo must be AppCompatImageView; each
   * field's type is what bind casts the found view to.
   */
  @NonNull
  public final ImageView ivToastIcon;

  /**
   * Both shimmer fields are ShimmerFrameLayout containers from the com.facebook.shimmer library,
   * looked up like any other child.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerBalance;

  @NonNull
  public final ShimmerFrameLayout shimmerChannelId;

  @NonNull
  public final CustomTextView tvAction;

  @NonNull
  public final CustomTextView tvBalance;

  @NonNull
  public final CustomTextView tvChannelID;

  @NonNull
  public final CustomTextView tvChannelName;

  @NonNull
  public final CustomTextView tvDateTime;

  @NonNull
  public final CustomTextView tvDescription;

  @NonNull
  public final CustomTextView tvInSufficient;

  @NonNull
  public final CustomTextView tvMessage;

  @NonNull
  public final CustomTextView tvPromo;

  @NonNull
  public final CustomTextView tvSeeDetail;

  @NonNull
  public final CustomTextView tvStatus;

  /**
   * A plain View, bound by its ID R.id.view, with no narrower type expected.
   */
  @NonNull
  public final View view;

  private RowPaymentChannelsNewBinding(@NonNull LinearLayout rootView,
      @NonNull CustomButton btnActiveNow, @NonNull ConstraintLayout clChannelDetail,
      @NonNull ConstraintLayout clChannelNameDetail, @NonNull ConstraintLayout clLowBalanceAlert,
      @NonNull ConstraintLayout clPaymentDescription, @NonNull ConstraintLayout clPromo,
      @NonNull ConstraintLayout cvRow, @NonNull FrameLayout flNumberUIReplace,
      @NonNull AppCompatImageView ivChannel, @NonNull AppCompatImageView ivPromo,
      @NonNull ImageView ivToastIcon, @NonNull ShimmerFrameLayout shimmerBalance,
      @NonNull ShimmerFrameLayout shimmerChannelId, @NonNull CustomTextView tvAction,
      @NonNull CustomTextView tvBalance, @NonNull CustomTextView tvChannelID,
      @NonNull CustomTextView tvChannelName, @NonNull CustomTextView tvDateTime,
      @NonNull CustomTextView tvDescription, @NonNull CustomTextView tvInSufficient,
      @NonNull CustomTextView tvMessage, @NonNull CustomTextView tvPromo,
      @NonNull CustomTextView tvSeeDetail, @NonNull CustomTextView tvStatus, @NonNull View view) {
    // Stores the references as passed; with every field final, a binding keeps pointing at the
    // same views for its whole life.
    this.rootView = rootView;
    this.btnActiveNow = btnActiveNow;
    this.clChannelDetail = clChannelDetail;
    this.clChannelNameDetail = clChannelNameDetail;
    this.clLowBalanceAlert = clLowBalanceAlert;
    this.clPaymentDescription = clPaymentDescription;
    this.clPromo = clPromo;
    this.cvRow = cvRow;
    this.flNumberUIReplace = flNumberUIReplace;
    this.ivChannel = ivChannel;
    this.ivPromo = ivPromo;
    this.ivToastIcon = ivToastIcon;
    this.shimmerBalance = shimmerBalance;
    this.shimmerChannelId = shimmerChannelId;
    this.tvAction = tvAction;
    this.tvBalance = tvBalance;
    this.tvChannelID = tvChannelID;
    this.tvChannelName = tvChannelName;
    this.tvDateTime = tvDateTime;
    this.tvDescription = tvDescription;
    this.tvInSufficient = tvInSufficient;
    this.tvMessage = tvMessage;
    this.tvPromo = tvPromo;
    this.tvSeeDetail = tvSeeDetail;
    this.tvStatus = tvStatus;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root typed as LinearLayout, matching the cast in bind, so callers need no cast
    // of their own.
    return rootView;
  }

  @NonNull
  public static RowPaymentChannelsNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: nothing is attached, and the root's layout_ attributes have no
    // container to become layout params for.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowPaymentChannelsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; the root is added by addView below only when
    // asked, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.row_payment_channels_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowPaymentChannelsNewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and its ID is reported.
    int id;
    missingId: {
      // The 25 lookups run in field order, and id is updated before each so the break below
      // reports the one that failed; for example, with everything up to clPromo present and cvRow
      // absent, the message names cvRow.
      id = R.id.btnActiveNow;
      // findChildViewById returns its match as the declared type, so a view with the right ID but
      // another class throws ClassCastException rather than breaking out.
      CustomButton btnActiveNow = ViewBindings.findChildViewById(rootView, id);
      if (btnActiveNow == null) {
        break missingId;
      }

      id = R.id.clChannelDetail;
      ConstraintLayout clChannelDetail = ViewBindings.findChildViewById(rootView, id);
      if (clChannelDetail == null) {
        break missingId;
      }

      id = R.id.clChannelNameDetail;
      ConstraintLayout clChannelNameDetail = ViewBindings.findChildViewById(rootView, id);
      if (clChannelNameDetail == null) {
        break missingId;
      }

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

      id = R.id.clPromo;
      ConstraintLayout clPromo = ViewBindings.findChildViewById(rootView, id);
      if (clPromo == null) {
        break missingId;
      }

      id = R.id.cvRow;
      ConstraintLayout cvRow = ViewBindings.findChildViewById(rootView, id);
      if (cvRow == null) {
        break missingId;
      }

      // flNumberUIReplace is bound as a FrameLayout, so the view with this ID must be a
      // FrameLayout or a subclass.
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

      id = R.id.ivPromo;
      AppCompatImageView ivPromo = ViewBindings.findChildViewById(rootView, id);
      if (ivPromo == null) {
        break missingId;
      }

      id = R.id.ivToastIcon;
      ImageView ivToastIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivToastIcon == null) {
        break missingId;
      }

      // The two shimmer containers come before the text views, so a layout missing both
      // shimmerBalance and tvBalance reports shimmerBalance.
      id = R.id.shimmerBalance;
      ShimmerFrameLayout shimmerBalance = ViewBindings.findChildViewById(rootView, id);
      if (shimmerBalance == null) {
        break missingId;
      }

      id = R.id.shimmerChannelId;
      ShimmerFrameLayout shimmerChannelId = ViewBindings.findChildViewById(rootView, id);
      if (shimmerChannelId == null) {
        break missingId;
      }

      // From here on, all but the last lookup expect CustomTextView, and the absence of any one of
      // them is enough to abort the whole bind.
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

      id = R.id.tvChannelID;
      CustomTextView tvChannelID = ViewBindings.findChildViewById(rootView, id);
      if (tvChannelID == null) {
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

      id = R.id.tvInSufficient;
      CustomTextView tvInSufficient = ViewBindings.findChildViewById(rootView, id);
      if (tvInSufficient == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      CustomTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvPromo;
      CustomTextView tvPromo = ViewBindings.findChildViewById(rootView, id);
      if (tvPromo == null) {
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

      // Last lookup; if it succeeds, no break can follow and the block always ends in the return
      // below.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all children are found, so a missing
      // child is reported before a root of the wrong class would fail.
      return new RowPaymentChannelsNewBinding((LinearLayout) rootView, btnActiveNow,
          clChannelDetail, clChannelNameDetail, clLowBalanceAlert, clPaymentDescription, clPromo,
          cvRow, flNumberUIReplace, ivChannel, ivPromo, ivToastIcon, shimmerBalance,
          shimmerChannelId, tvAction, tvBalance, tvChannelID, tvChannelName, tvDateTime,
          tvDescription, tvInSufficient, tvMessage, tvPromo, tvSeeDetail, tvStatus, view);
    }
    // Reached only through a break, with id still holding the ID that was not found;
    // getResourceName converts that number into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
