/*
 * Holds direct references to the views of the tebus_bottomsheet_dialog layout so callers reach
 * them without repeated ID lookups. Both inflate overloads build the view tree and hand its root
 * to bind, which can also wrap a tree that already exists. bind finds each of the nine required
 * children by ID and passes them to the private constructor. If any ID is absent, bind throws
 * instead of returning a partly filled holder, so every public field of an instance is non-null.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomButton;
import com.selvifen.controls.CustomMaterialButton;
import com.selvifen.controls.CustomTextView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.ixranix.bimatri.R;

public final class TebusBottomsheetDialogBinding implements ViewBinding {
  /**
   * The top view of the tree, which getRoot returns; bind casts the view it receives to
   * RelativeLayout, so a root of another type fails with ClassCastException.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CustomButton btnLater;

  @NonNull
  public final CustomMaterialButton btnPlayNow;

  @NonNull
  public final LinearLayout customBottom;

  @NonNull
  public final AppCompatImageView imClose;

  @NonNull
  public final AppCompatImageView ivInfo;

  @NonNull
  public final NestedScrollView nested;

  @NonNull
  public final ShimmerFrameLayout shimmerViewIcon;

  @NonNull
  public final CustomTextView tvDesciption;

  @NonNull
  public final CustomTextView tvTitle;

  private TebusBottomsheetDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomButton btnLater, @NonNull CustomMaterialButton btnPlayNow,
      @NonNull LinearLayout customBottom, @NonNull AppCompatImageView imClose,
      @NonNull AppCompatImageView ivInfo, @NonNull NestedScrollView nested,
      @NonNull ShimmerFrameLayout shimmerViewIcon, @NonNull CustomTextView tvDesciption,
      @NonNull CustomTextView tvTitle) {
    this.rootView = rootView;
    this.btnLater = btnLater;
    this.btnPlayNow = btnPlayNow;
    this.customBottom = customBottom;
    this.imClose = imClose;
    this.ivInfo = ivInfo;
    this.nested = nested;
    this.shimmerViewIcon = shimmerViewIcon;
    this.tvDesciption = tvDesciption;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TebusBottomsheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to derive the root's layout params from, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TebusBottomsheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the parent only supplies layout params; with true, inflate
    // would return the parent rather than the inflated layout.
    View root = inflater.inflate(R.layout.tebus_bottomsheet_dialog, parent, false);
    // With attachToParent true, a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TebusBottomsheetDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so breaking out leaves id naming the first
    // view not found; if btnLater is found but btnPlayNow is not, id holds R.id.btnPlayNow and the
    // later lookups are skipped.
    missingId: {
      id = R.id.btnLater;
      CustomButton btnLater = ViewBindings.findChildViewById(rootView, id);
      if (btnLater == null) {
        break missingId;
      }

      id = R.id.btnPlayNow;
      CustomMaterialButton btnPlayNow = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayNow == null) {
        break missingId;
      }

      id = R.id.customBottom;
      LinearLayout customBottom = ViewBindings.findChildViewById(rootView, id);
      if (customBottom == null) {
        break missingId;
      }

      id = R.id.imClose;
      AppCompatImageView imClose = ViewBindings.findChildViewById(rootView, id);
      if (imClose == null) {
        break missingId;
      }

      id = R.id.ivInfo;
      AppCompatImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.nested;
      NestedScrollView nested = ViewBindings.findChildViewById(rootView, id);
      if (nested == null) {
        break missingId;
      }

      id = R.id.shimmerViewIcon;
      ShimmerFrameLayout shimmerViewIcon = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewIcon == null) {
        break missingId;
      }

      id = R.id.tvDesciption;
      CustomTextView tvDesciption = ViewBindings.findChildViewById(rootView, id);
      if (tvDesciption == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded.
      return new TebusBottomsheetDialogBinding((RelativeLayout) rootView, btnLater, btnPlayNow,
          customBottom, imClose, ivInfo, nested, shimmerViewIcon, tvDesciption, tvTitle);
    }
    // getResourceName turns the numeric ID into its resource name, so the message names the
    // missing view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
