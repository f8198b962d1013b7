/*
 * Binds the row_sim_options layout, whose root is a ConstraintLayout, to typed fields for the root
 * and eleven child views, among them a Barrier, a CustomButton, a SwitchCompat, a
 * LottieAnimationView and a ShimmerFrameLayout. The inflate overloads inflate and optionally
 * attach the layout and then call bind, which also accepts a view inflated elsewhere. bind looks
 * up every child by id in a fixed order and reaches the private constructor only when all eleven
 * were found. Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.selvifen.controls.CustomButton;
import com.selvifen.controls.CustomTextView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.ixranix.bimatri.R;

public final class RowSimOptionsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final CustomButton cbJoin;

  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final AppCompatImageView ivIcon;

  /**
   * Typed as a LottieAnimationView, not as an AppCompatImageView like ivArrow and ivIcon.
   */
  @NonNull
  public final LottieAnimationView ivUnread;

  @NonNull
  public final ShimmerFrameLayout sflIcon;

  @NonNull
  public final SwitchCompat switchButtonChangeTheme;

  @NonNull
  public final CustomTextView tvStatus;

  @NonNull
  public final CustomTextView tvTitle;

  @NonNull
  public final View vLine;

  /**
   * Several parameters share a type, such as ivArrow and ivIcon or tvStatus and tvTitle. Arguments
   * passed in the wrong order would still compile but bind views to the wrong fields, so bind
   * passes them in declaration order.
   */
  private RowSimOptionsBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull CustomButton cbJoin, @NonNull ConstraintLayout constraint,
      @NonNull AppCompatImageView ivArrow, @NonNull AppCompatImageView ivIcon,
      @NonNull LottieAnimationView ivUnread, @NonNull ShimmerFrameLayout sflIcon,
      @NonNull SwitchCompat switchButtonChangeTheme, @NonNull CustomTextView tvStatus,
      @NonNull CustomTextView tvTitle, @NonNull View vLine) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.cbJoin = cbJoin;
    this.constraint = constraint;
    this.ivArrow = ivArrow;
    this.ivIcon = ivIcon;
    this.ivUnread = ivUnread;
    this.sflIcon = sflIcon;
    this.switchButtonChangeTheme = switchButtonChangeTheme;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSimOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSimOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout root rather than the
    // parent, which bind needs; addView attaches it only when requested.
    View root = inflater.inflate(R.layout.row_sim_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSimOptionsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Checks stop at the first lookup that returns null, leaving id set to that lookup's id. For
    // example, with switchButtonChangeTheme and vLine both absent, the message names
    // switchButtonChangeTheme.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.cbJoin;
      CustomButton cbJoin = ViewBindings.findChildViewById(rootView, id);
      if (cbJoin == null) {
        break missingId;
      }

      id = R.id.constraint;
      ConstraintLayout constraint = ViewBindings.findChildViewById(rootView, id);
      if (constraint == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivUnread;
      LottieAnimationView ivUnread = ViewBindings.findChildViewById(rootView, id);
      if (ivUnread == null) {
        break missingId;
      }

      id = R.id.sflIcon;
      ShimmerFrameLayout sflIcon = ViewBindings.findChildViewById(rootView, id);
      if (sflIcon == null) {
        break missingId;
      }

      id = R.id.switchButtonChangeTheme;
      SwitchCompat switchButtonChangeTheme = ViewBindings.findChildViewById(rootView, id);
      if (switchButtonChangeTheme == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      CustomTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The root cast comes after all eleven lookups, so missing children are reported before a
      // root of another type would raise ClassCastException.
      return new RowSimOptionsBinding((ConstraintLayout) rootView, barrier, cbJoin, constraint,
          ivArrow, ivIcon, ivUnread, sflIcon, switchButtonChangeTheme, tvStatus, tvTitle, vLine);
    }
    // getResourceName converts the stored numeric id into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
