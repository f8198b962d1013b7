/*
 * Binds the views of the fragment_byop_send_gift layout to typed fields. inflate builds the
 * layout, may add it to a parent, and hands the root to bind. bind checks nine required ids in
 * order and calls the constructor only when all are found; otherwise it throws a
 * NullPointerException naming the first missing id. Several ids, such as btnBuy, cvBottomMenu and
 * tvFinalPrice, also appear in fragment_byop. Each binding searches only under its own root, so
 * those shared ids do not clash.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomButton;
import com.selvifen.controls.CustomListCardLayout;
import com.selvifen.controls.CustomTextView;
import com.selvifen.controls.RecipientNumberWidget;
import com.ixranix.bimatri.R;

public final class FragmentByopSendGiftBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CustomButton btnBuy;

  /**
   * Found by id like any other view; this class stores the widget but never reaches into its
   * children.
   */
  @NonNull
  public final CustomListCardLayout clclPackDetails;

  @NonNull
  public final ConstraintLayout cvBottomMenu;

  @NonNull
  public final LinearLayout llView;

  @NonNull
  public final RecipientNumberWidget rnMobileNumber;

  @NonNull
  public final CustomTextView tvChangePack;

  @NonNull
  public final TextView tvFinalPrice;

  @NonNull
  public final CustomTextView tvTitle1;

  @NonNull
  public final TextView tvTitlePrice;

  /**
   * No checks happen here, so direct callers must supply non-null views themselves; bind does this
   * for them.
   */
  public FragmentByopSendGiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomButton btnBuy, @NonNull CustomListCardLayout clclPackDetails,
      @NonNull ConstraintLayout cvBottomMenu, @NonNull LinearLayout llView,
      @NonNull RecipientNumberWidget rnMobileNumber, @NonNull CustomTextView tvChangePack,
      @NonNull TextView tvFinalPrice, @NonNull CustomTextView tvTitle1,
      @NonNull TextView tvTitlePrice) {
    this.rootView = rootView;
    this.btnBuy = btnBuy;
    this.clclPackDetails = clclPackDetails;
    this.cvBottomMenu = cvBottomMenu;
    this.llView = llView;
    this.rnMobileNumber = rnMobileNumber;
    this.tvChangePack = tvChangePack;
    this.tvFinalPrice = tvFinalPrice;
    this.tvTitle1 = tvTitle1;
    this.tvTitlePrice = tvTitlePrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentByopSendGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Requires a non-null parent when attachToParent is true, since attaching calls parent.addView.
   */
  @NonNull
  public static FragmentByopSendGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the returned view is the layout root and not parent; that root is
    // what bind needs.
    View root = inflater.inflate(R.layout.fragment_byop_send_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run btnBuy, clclPackDetails, cvBottomMenu, llView, rnMobileNumber, tv_change_pack,
   * tvFinalPrice, tv_title1 and then tvTitlePrice. If llView and tvTitlePrice are both missing,
   * the error names llView.
   */
  @NonNull
  public static FragmentByopSendGiftBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is updated before each lookup, so after a break it holds the id that was not found.
    missingId: {
      id = R.id.btnBuy;
      CustomButton btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.clclPackDetails;
      CustomListCardLayout clclPackDetails = ViewBindings.findChildViewById(rootView, id);
      if (clclPackDetails == null) {
        break missingId;
      }

      id = R.id.cvBottomMenu;
      ConstraintLayout cvBottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (cvBottomMenu == null) {
        break missingId;
      }

      id = R.id.llView;
      LinearLayout llView = ViewBindings.findChildViewById(rootView, id);
      if (llView == null) {
        break missingId;
      }

      id = R.id.rnMobileNumber;
      RecipientNumberWidget rnMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (rnMobileNumber == null) {
        break missingId;
      }

      id = R.id.tv_change_pack;
      CustomTextView tvChangePack = ViewBindings.findChildViewById(rootView, id);
      if (tvChangePack == null) {
        break missingId;
      }

      id = R.id.tvFinalPrice;
      TextView tvFinalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvFinalPrice == null) {
        break missingId;
      }

      id = R.id.tv_title1;
      CustomTextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tvTitlePrice;
      TextView tvTitlePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePrice == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout.
      return new FragmentByopSendGiftBinding((ConstraintLayout) rootView, btnBuy, clclPackDetails,
          cvBottomMenu, llView, rnMobileNumber, tvChangePack, tvFinalPrice, tvTitle1, tvTitlePrice);
    }
    // Converts the int id to its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
