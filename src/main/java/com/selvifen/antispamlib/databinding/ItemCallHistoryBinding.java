/*
 * Holds typed references to the views of one row from R.layout.item_call_history: two constraint
 * Barrier helpers, two images, four text views and a divider. Creation follows the same path as
 * the sibling bindings. inflate hands the new root to bind, and bind resolves all nine children in
 * field order before constructing the instance. If any child is absent, bind throws with that ID's
 * resource name instead of returning.
 */
package com.selvifen.antispamlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.antispamlib.R;
import com.selvifen.antispamlib.callmonitor.controls.CustomTextView;

@SuppressWarnings("unchecked")
public final class ItemCallHistoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Barriers draw nothing themselves, but because they are required fields the layout must define
   * both IDs or bind fails.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Barrier iconbarrier;

  @NonNull
  public final AppCompatImageView ivCallLogStatus;

  @NonNull
  public final AppCompatImageView ivlogo;

  @NonNull
  public final CustomTextView tvCallDuration;

  @NonNull
  public final CustomTextView tvCallStatus;

  @NonNull
  public final CustomTextView tvOthers;

  @NonNull
  public final CustomTextView tvTime;

  @NonNull
  public final View viewDivider;

  /**
   * Stores the nine looked-up children plus the root as given; the constructor does no validation
   * of its own.
   */
  private ItemCallHistoryBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull Barrier iconbarrier, @NonNull AppCompatImageView ivCallLogStatus,
      @NonNull AppCompatImageView ivlogo, @NonNull CustomTextView tvCallDuration,
      @NonNull CustomTextView tvCallStatus, @NonNull CustomTextView tvOthers,
      @NonNull CustomTextView tvTime, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.iconbarrier = iconbarrier;
    this.ivCallLogStatus = ivCallLogStatus;
    this.ivlogo = ivlogo;
    this.tvCallDuration = tvCallDuration;
    this.tvCallStatus = tvCallStatus;
    this.tvOthers = tvOthers;
    this.tvTime = tvTime;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCallHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCallHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView separately adds the row to the
    // parent at most once; attachToParent true with a null parent fails on addView.
    View root = inflater.inflate(R.layout.item_call_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCallHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.iconbarrier;
      Barrier iconbarrier = ViewBindings.findChildViewById(rootView, id);
      if (iconbarrier == null) {
        break missingId;
      }

      id = R.id.ivCallLogStatus;
      AppCompatImageView ivCallLogStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivCallLogStatus == null) {
        break missingId;
      }

      id = R.id.ivlogo;
      AppCompatImageView ivlogo = ViewBindings.findChildViewById(rootView, id);
      if (ivlogo == null) {
        break missingId;
      }

      id = R.id.tvCallDuration;
      CustomTextView tvCallDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvCallDuration == null) {
        break missingId;
      }

      id = R.id.tvCallStatus;
      CustomTextView tvCallStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvCallStatus == null) {
        break missingId;
      }

      id = R.id.tvOthers;
      CustomTextView tvOthers = ViewBindings.findChildViewById(rootView, id);
      if (tvOthers == null) {
        break missingId;
      }

      id = R.id.tvTime;
      CustomTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      // Looked up as a plain View, so any view type may carry this ID.
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout; a different root type
      // makes bind fail with ClassCastException even when all nine children were found.
      return new ItemCallHistoryBinding((ConstraintLayout) rootView, barrier, iconbarrier,
          ivCallLogStatus, ivlogo, tvCallDuration, tvCallStatus, tvOthers, tvTime, viewDivider);
    }
    // The message carries the resource name instead of the raw integer, so the failing ID is
    // readable in the stack trace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
