/*
 * Holds typed references to the views of the fragment_byop layout, so callers reach them without
 * repeated id lookups. Both inflate methods build the layout and end in bind; bind can also be
 * called directly with a root that is already inflated. bind looks up twenty-two required ids in a
 * fixed order and wraps the graph_layout sub-view in its own ByopGraphCardLayoutBinding. Only
 * after all of that does it call the constructor, so every field is set and non-null once an
 * instance exists. If any id is absent, no instance is made and a NullPointerException names the
 * first missing id.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomButton;
import com.selvifen.controls.CustomTextView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.ixranix.bimatri.R;

public final class FragmentByopBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the view it receives to ConstraintLayout, so the layout's top
   * element must be one.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group sets visibility for every view it references at once, so changing it
   * affects several views rather than one.
   */
  @NonNull
  public final Group addonGroup;

  @NonNull
  public final CustomButton btnBuy;

  @NonNull
  public final ConstraintLayout cvBottomMenu;

  @NonNull
  public final ConstraintLayout cvFinalData;

  @NonNull
  public final MaterialCardView cvSendGift;

  /**
   * Not a view but a nested binding around the graph_layout sub-view; that card's children are
   * reached through its fields.
   */
  @NonNull
  public final ByopGraphCardLayoutBinding graphLayout;

  @NonNull
  public final AppCompatImageView ivInfo;

  @NonNull
  public final RecyclerView rvAddon;

  /**
   * Only stored here; nothing in this class starts or stops the shimmer.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerOfferPrice;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView tvFinalPrice;

  @NonNull
  public final CustomTextView tvFinalQuota;

  @NonNull
  public final CustomTextView tvFinalValidity;

  @NonNull
  public final CustomTextView tvOfferPrice;

  @NonNull
  public final CustomTextView tvTitle1;

  @NonNull
  public final CustomTextView tvTitle4;

  @NonNull
  public final CustomTextView tvTitle5;

  @NonNull
  public final CustomTextView tvTitle6;

  @NonNull
  public final CustomTextView tvTitle7;

  @NonNull
  public final CustomTextView tvTitle8;

  @NonNull
  public final TextView tvTitlePrice;

  @NonNull
  public final WebView wvTnC;

  /**
   * Stores the views as given with no checks; only bind guarantees they are non-null, so direct
   * callers must pass real views themselves.
   */
  public FragmentByopBinding(@NonNull ConstraintLayout rootView, @NonNull Group addonGroup,
      @NonNull CustomButton btnBuy, @NonNull ConstraintLayout cvBottomMenu,
      @NonNull ConstraintLayout cvFinalData, @NonNull MaterialCardView cvSendGift,
      @NonNull ByopGraphCardLayoutBinding graphLayout, @NonNull AppCompatImageView ivInfo,
      @NonNull RecyclerView rvAddon, @NonNull ShimmerFrameLayout shimmerOfferPrice,
      @NonNull TextView textView3, @NonNull TextView tvFinalPrice,
      @NonNull CustomTextView tvFinalQuota, @NonNull CustomTextView tvFinalValidity,
      @NonNull CustomTextView tvOfferPrice, @NonNull CustomTextView tvTitle1,
      @NonNull CustomTextView tvTitle4, @NonNull CustomTextView tvTitle5,
      @NonNull CustomTextView tvTitle6, @NonNull CustomTextView tvTitle7,
      @NonNull CustomTextView tvTitle8, @NonNull TextView tvTitlePrice, @NonNull WebView wvTnC) {
    this.rootView = rootView;
    this.addonGroup = addonGroup;
    this.btnBuy = btnBuy;
    this.cvBottomMenu = cvBottomMenu;
    this.cvFinalData = cvFinalData;
    this.cvSendGift = cvSendGift;
    this.graphLayout = graphLayout;
    this.ivInfo = ivInfo;
    this.rvAddon = rvAddon;
    this.shimmerOfferPrice = shimmerOfferPrice;
    this.textView3 = textView3;
    this.tvFinalPrice = tvFinalPrice;
    this.tvFinalQuota = tvFinalQuota;
    this.tvFinalValidity = tvFinalValidity;
    this.tvOfferPrice = tvOfferPrice;
    this.tvTitle1 = tvTitle1;
    this.tvTitle4 = tvTitle4;
    this.tvTitle5 = tvTitle5;
    this.tvTitle6 = tvTitle6;
    this.tvTitle7 = tvTitle7;
    this.tvTitle8 = tvTitle8;
    this.tvTitlePrice = tvTitlePrice;
    this.wvTnC = wvTnC;
  }

  /**
   * Returns the same object bind received, typed as its ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root's layout params are not built for any container and nothing is
   * attached.
   */
  @NonNull
  public static FragmentByopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because attaching calls parent.addView.
   */
  @NonNull
  public static FragmentByopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the layout root rather than
    // parent; parent is still passed so the root's layout params suit that container.
    View root = inflater.inflate(R.layout.fragment_byop, parent, false);
    // Attaching here keeps root pointing at the layout's own top view, which is what bind must
    // receive.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches under rootView, and the first null result stops the search. If tv_title4
   * and wvTnC are both absent, the exception names only tv_title4, because it comes first in this
   * order.
   */
  @NonNull
  public static FragmentByopBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The block ends in a return, so the code after it runs only after a break, with id still
    // holding the lookup that failed.
    missingId: {
      id = R.id.addon_group;
      Group addonGroup = ViewBindings.findChildViewById(rootView, id);
      if (addonGroup == null) {
        break missingId;
      }

      id = R.id.btnBuy;
      CustomButton btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.cvBottomMenu;
      ConstraintLayout cvBottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (cvBottomMenu == null) {
        break missingId;
      }

      id = R.id.cv_final_data;
      ConstraintLayout cvFinalData = ViewBindings.findChildViewById(rootView, id);
      if (cvFinalData == null) {
        break missingId;
      }

      id = R.id.cv_send_gift;
      MaterialCardView cvSendGift = ViewBindings.findChildViewById(rootView, id);
      if (cvSendGift == null) {
        break missingId;
      }

      id = R.id.graph_layout;
      View graphLayout = ViewBindings.findChildViewById(rootView, id);
      if (graphLayout == null) {
        break missingId;
      }
      // The included card is bound as soon as it is found, before iv_info and later ids are
      // checked, so it is bound even when a later required view is missing.
      ByopGraphCardLayoutBinding binding_graphLayout = ByopGraphCardLayoutBinding.bind(graphLayout);

      id = R.id.iv_info;
      AppCompatImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.rv_addon;
      RecyclerView rvAddon = ViewBindings.findChildViewById(rootView, id);
      if (rvAddon == null) {
        break missingId;
      }

      id = R.id.shimmer_offer_price;
      ShimmerFrameLayout shimmerOfferPrice = ViewBindings.findChildViewById(rootView, id);
      if (shimmerOfferPrice == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.tvFinalPrice;
      TextView tvFinalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvFinalPrice == null) {
        break missingId;
      }

      id = R.id.tv_final_quota;
      CustomTextView tvFinalQuota = ViewBindings.findChildViewById(rootView, id);
      if (tvFinalQuota == null) {
        break missingId;
      }

      id = R.id.tv_final_validity;
      CustomTextView tvFinalValidity = ViewBindings.findChildViewById(rootView, id);
      if (tvFinalValidity == null) {
        break missingId;
      }

      id = R.id.tv_offer_price;
      CustomTextView tvOfferPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOfferPrice == null) {
        break missingId;
      }

      id = R.id.tv_title1;
      CustomTextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_title4;
      CustomTextView tvTitle4 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle4 == null) {
        break missingId;
      }

      id = R.id.tv_title5;
      CustomTextView tvTitle5 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle5 == null) {
        break missingId;
      }

      id = R.id.tv_title6;
      CustomTextView tvTitle6 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle6 == null) {
        break missingId;
      }

      id = R.id.tv_title7;
      CustomTextView tvTitle7 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle7 == null) {
        break missingId;
      }

      id = R.id.tv_title8;
      CustomTextView tvTitle8 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle8 == null) {
        break missingId;
      }

      id = R.id.tvTitlePrice;
      TextView tvTitlePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePrice == null) {
        break missingId;
      }

      id = R.id.wvTnC;
      WebView wvTnC = ViewBindings.findChildViewById(rootView, id);
      if (wvTnC == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; if rootView is not a ConstraintLayout, the cast
      // throws ClassCastException instead of the missing-view error.
      return new FragmentByopBinding((ConstraintLayout) rootView, addonGroup, btnBuy, cvBottomMenu,
          cvFinalData, cvSendGift, binding_graphLayout, ivInfo, rvAddon, shimmerOfferPrice,
          textView3, tvFinalPrice, tvFinalQuota, tvFinalValidity, tvOfferPrice, tvTitle1, tvTitle4,
          tvTitle5, tvTitle6, tvTitle7, tvTitle8, tvTitlePrice, wvTnC);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // a readable id; an id unknown to these resources throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
