/*
 * Binds the offer grid item. inflate builds the tree from R.layout.item_kios_offer_grid and passes
 * it to bind. bind finds six descendants by id, in a fixed order, and wraps them with the root
 * card in a holder whose fields are final. The root must be a MaterialCardView and is stored as
 * both rootView and cvVoucher, while cvAllVoucher is a ConstraintLayout found inside it. A missing
 * descendant ends binding with a NullPointerException that names its resource id.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomTextView;
import com.selvifen.controls.RoundedCornerImageView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.ixranix.bimatri.R;

public final class ItemKiosOfferGridBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  /**
   * A ConstraintLayout found by lookup, not a card. Code that needs card methods must use
   * cvVoucher or rootView.
   */
  @NonNull
  public final ConstraintLayout cvAllVoucher;

  /**
   * The root card itself, the same object as rootView.
   */
  @NonNull
  public final MaterialCardView cvVoucher;

  /**
   * Typed as RoundedCornerImageView, so the layout must declare that class under this id.
   * Otherwise the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final RoundedCornerImageView ivVoucherImage;

  @NonNull
  public final ShimmerFrameLayout shimmerView;

  @NonNull
  public final CustomTextView tvPeriodTitle;

  @NonNull
  public final CustomTextView tvVoucherPeriodValue;

  @NonNull
  public final CustomTextView tvVoucherTitle;

  private ItemKiosOfferGridBinding(@NonNull MaterialCardView rootView,
      @NonNull ConstraintLayout cvAllVoucher, @NonNull MaterialCardView cvVoucher,
      @NonNull RoundedCornerImageView ivVoucherImage, @NonNull ShimmerFrameLayout shimmerView,
      @NonNull CustomTextView tvPeriodTitle, @NonNull CustomTextView tvVoucherPeriodValue,
      @NonNull CustomTextView tvVoucherTitle) {
    this.rootView = rootView;
    this.cvAllVoucher = cvAllVoucher;
    this.cvVoucher = cvVoucher;
    this.ivVoucherImage = ivVoucherImage;
    this.shimmerView = shimmerView;
    this.tvPeriodTitle = tvPeriodTitle;
    this.tvVoucherPeriodValue = tvVoucherPeriodValue;
    this.tvVoucherTitle = tvVoucherTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKiosOfferGridBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout attributes give no LayoutParams. Use the
    // three-argument form inside a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKiosOfferGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the item root, not the parent, is returned. The parent only supplies
    // LayoutParams.
    View root = inflater.inflate(R.layout.item_kios_offer_grid, parent, false);
    // When this flag is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKiosOfferGridBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id to report it.
    int id;
    // Order matters for the error. For example, if shimmerView and tvVoucherTitle are both absent,
    // id stops at R.id.shimmerView and only that view is reported.
    missingId: {
      id = R.id.cvAllVoucher;
      ConstraintLayout cvAllVoucher = ViewBindings.findChildViewById(rootView, id);
      if (cvAllVoucher == null) {
        break missingId;
      }

      // Cast, not lookup, and no break follows before id changes. A non-card root throws
      // ClassCastException instead of the missing-view error.
      MaterialCardView cvVoucher = (MaterialCardView) rootView;

      id = R.id.ivVoucherImage;
      RoundedCornerImageView ivVoucherImage = ViewBindings.findChildViewById(rootView, id);
      if (ivVoucherImage == null) {
        break missingId;
      }

      id = R.id.shimmerView;
      ShimmerFrameLayout shimmerView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView == null) {
        break missingId;
      }

      id = R.id.tvPeriodTitle;
      CustomTextView tvPeriodTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriodTitle == null) {
        break missingId;
      }

      id = R.id.tvVoucherPeriodValue;
      CustomTextView tvVoucherPeriodValue = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherPeriodValue == null) {
        break missingId;
      }

      id = R.id.tvVoucherTitle;
      CustomTextView tvVoucherTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherTitle == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view; the root is cast again here.
      return new ItemKiosOfferGridBinding((MaterialCardView) rootView, cvAllVoucher, cvVoucher,
          ivVoucherImage, shimmerView, tvPeriodTitle, tvVoucherPeriodValue, tvVoucherTitle);
    }
    // Resolves the id left by the failed lookup into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
