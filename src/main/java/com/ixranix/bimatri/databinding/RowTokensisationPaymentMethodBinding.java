/*
 * Holds typed references to the thirteen child views of a row layout whose root is a LinearLayout,
 * so callers can reach them without repeated findViewById calls. The inflate overloads expand the
 * layout and hand its root to bind. bind looks up each child by id in a fixed order, and builds
 * the instance through the private constructor only when all of them are found. If any id is
 * absent, bind throws instead. Every field is final and set once, so a returned binding always has
 * all of its views.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomTextView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.ixranix.bimatri.R;

/**
 * Implementing ViewBinding lets generic code call getRoot and receive the row's LinearLayout
 * without knowing this class.
 */
public final class RowTokensisationPaymentMethodBinding implements ViewBinding {
  /**
   * The inflated row itself. bind casts whatever view it receives to LinearLayout, so a root of
   * any other type fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CustomTextView btnActiveNow;

  @NonNull
  public final ConstraintLayout clDetail;

  /**
   * Found by id among the root's descendants, unlike the root, so it is a different view from
   * rootView.
   */
  @NonNull
  public final ConstraintLayout cvRow;

  @NonNull
  public final AppCompatImageView ivChannel;

  @NonNull
  public final ImageView ivRightArrow;

  @NonNull
  public final MaterialCardView mcvRowTokenization;

  /**
   * Each shimmer container is its own view, so starting or stopping the animation on one does not
   * touch the other two.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerView;

  @NonNull
  public final ShimmerFrameLayout shimmerViewBalance;

  @NonNull
  public final ShimmerFrameLayout shimmerViewConnected;

  @NonNull
  public final CustomTextView tvBalance;

  @NonNull
  public final CustomTextView tvChannelMsisdn;

  @NonNull
  public final CustomTextView tvChannelName;

  @NonNull
  public final CustomTextView tvNotConnected;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * is non-null.
   */
  private RowTokensisationPaymentMethodBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextView btnActiveNow, @NonNull ConstraintLayout clDetail,
      @NonNull ConstraintLayout cvRow, @NonNull AppCompatImageView ivChannel,
      @NonNull ImageView ivRightArrow, @NonNull MaterialCardView mcvRowTokenization,
      @NonNull ShimmerFrameLayout shimmerView, @NonNull ShimmerFrameLayout shimmerViewBalance,
      @NonNull ShimmerFrameLayout shimmerViewConnected, @NonNull CustomTextView tvBalance,
      @NonNull CustomTextView tvChannelMsisdn, @NonNull CustomTextView tvChannelName,
      @NonNull CustomTextView tvNotConnected) {
    this.rootView = rootView;
    this.btnActiveNow = btnActiveNow;
    this.clDetail = clDetail;
    this.cvRow = cvRow;
    this.ivChannel = ivChannel;
    this.ivRightArrow = ivRightArrow;
    this.mcvRowTokenization = mcvRowTokenization;
    this.shimmerView = shimmerView;
    this.shimmerViewBalance = shimmerViewBalance;
    this.shimmerViewConnected = shimmerViewConnected;
    this.tvBalance = tvBalance;
    this.tvChannelMsisdn = tvChannelMsisdn;
    this.tvChannelName = tvChannelName;
    this.tvNotConnected = tvNotConnected;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowTokensisationPaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until something
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowTokensisationPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater never attaches the view itself. The parent is still used
    // to build layout params of the right type, and attaching happens below only when asked.
    View root = inflater.inflate(R.layout.row_tokensisation_payment_method, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, because the parent is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowTokensisationPaymentMethodBinding bind(@NonNull View rootView) {
    // Holds the id being looked up at each step, so the failure path after the block can name the
    // view that was missing.
    int id;
    // Breaking out of this labelled block skips the constructor call and falls through to the
    // exception, so no binding is ever built with a null view.
    missingId: {
      id = R.id.btnActiveNow;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when no view has the id.
      CustomTextView btnActiveNow = ViewBindings.findChildViewById(rootView, id);
      if (btnActiveNow == null) {
        break missingId;
      }

      id = R.id.clDetail;
      ConstraintLayout clDetail = ViewBindings.findChildViewById(rootView, id);
      if (clDetail == null) {
        break missingId;
      }

      id = R.id.cvRow;
      ConstraintLayout cvRow = ViewBindings.findChildViewById(rootView, id);
      if (cvRow == null) {
        break missingId;
      }

      id = R.id.ivChannel;
      AppCompatImageView ivChannel = ViewBindings.findChildViewById(rootView, id);
      if (ivChannel == null) {
        break missingId;
      }

      id = R.id.ivRightArrow;
      ImageView ivRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivRightArrow == null) {
        break missingId;
      }

      id = R.id.mcvRowTokenization;
      MaterialCardView mcvRowTokenization = ViewBindings.findChildViewById(rootView, id);
      if (mcvRowTokenization == null) {
        break missingId;
      }

      id = R.id.shimmerView;
      ShimmerFrameLayout shimmerView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView == null) {
        break missingId;
      }

      id = R.id.shimmerViewBalance;
      ShimmerFrameLayout shimmerViewBalance = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewBalance == null) {
        break missingId;
      }

      id = R.id.shimmerViewConnected;
      ShimmerFrameLayout shimmerViewConnected = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewConnected == null) {
        break missingId;
      }

      id = R.id.tvBalance;
      CustomTextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tvChannelMsisdn;
      CustomTextView tvChannelMsisdn = ViewBindings.findChildViewById(rootView, id);
      if (tvChannelMsisdn == null) {
        break missingId;
      }

      id = R.id.tvChannelName;
      CustomTextView tvChannelName = ViewBindings.findChildViewById(rootView, id);
      if (tvChannelName == null) {
        break missingId;
      }

      id = R.id.tvNotConnected;
      CustomTextView tvNotConnected = ViewBindings.findChildViewById(rootView, id);
      if (tvNotConnected == null) {
        break missingId;
      }

      // Reaching this point means all thirteen lookups returned non-null views. The cast is the
      // only check on the root's type.
      return new RowTokensisationPaymentMethodBinding((LinearLayout) rootView, btnActiveNow,
          clDetail, cvRow, ivChannel, ivRightArrow, mcvRowTokenization, shimmerView,
          shimmerViewBalance, shimmerViewConnected, tvBalance, tvChannelMsisdn, tvChannelName,
          tvNotConnected);
    }
    // Worked example: if tvBalance is absent, the nine lookups before it succeed and id still
    // equals R.id.tvBalance. The message then ends with that id's resource name, for example
    // com.ixranix.bimatri:id/tvBalance. Only the first missing view is reported, because the later
    // lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
