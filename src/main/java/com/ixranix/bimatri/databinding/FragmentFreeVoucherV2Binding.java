/*
 * Binds the fragment_free_voucher_v2 layout, rooted in a LinearLayoutCompat, to ten child views:
 * the filter, tab, list, count and reset views, without btnClaim, the card views,
 * progressFreeVoucher or the shimmer views of the first voucher binding. Both inflate overloads
 * lead into bind, which checks ids in field order and throws on the first one absent, so a built
 * instance has no null fields.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomTextView;
import com.selvifen.controls.customfilter.CustomFilterLayout;
import com.selvifen.controls.customrecycler.CustomRecyclerView;
import com.selvifen.controls.customtabs.CustomTabLayout;
import com.ixranix.bimatri.R;

/**
 * FragmentFreeVoucherV2Binding binding class.
 */
public final class FragmentFreeVoucherV2Binding implements ViewBinding {
  /**
   * A view that passes FragmentFreeVoucherBinding.bind also holds all ten ids checked here, so
   * handing it to this bind passes every lookup and then fails with ClassCastException, because
   * its root is a NestedScrollView.
   */
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final ConstraintLayout clFilter;

  @NonNull
  public final View divider13;

  @NonNull
  public final LinearLayout hslFreeVoucher;

  @NonNull
  public final CustomFilterLayout rlFilter;

  @NonNull
  public final CustomRecyclerView rvAllTabs;

  @NonNull
  public final RecyclerView rvSelectedItemList;

  @NonNull
  public final CustomTabLayout tabFreeVoucher;

  @NonNull
  public final CustomTextView tvFoundPackageCount;

  @NonNull
  public final CustomTextView tvFreeAllVoucherTitle;

  @NonNull
  public final CustomTextView tvReset;

  /**
   * Private; bind is its only caller and calls it only after all ten lookups have succeeded.
   */
  private FragmentFreeVoucherV2Binding(@NonNull LinearLayoutCompat rootView,
      @NonNull ConstraintLayout clFilter, @NonNull View divider13,
      @NonNull LinearLayout hslFreeVoucher, @NonNull CustomFilterLayout rlFilter,
      @NonNull CustomRecyclerView rvAllTabs, @NonNull RecyclerView rvSelectedItemList,
      @NonNull CustomTabLayout tabFreeVoucher, @NonNull CustomTextView tvFoundPackageCount,
      @NonNull CustomTextView tvFreeAllVoucherTitle, @NonNull CustomTextView tvReset) {
    this.rootView = rootView;
    this.clFilter = clFilter;
    this.divider13 = divider13;
    this.hslFreeVoucher = hslFreeVoucher;
    this.rlFilter = rlFilter;
    this.rvAllTabs = rvAllTabs;
    this.rvSelectedItemList = rvSelectedItemList;
    this.tabFreeVoucher = tabFreeVoucher;
    this.tvFoundPackageCount = tvFoundPackageCount;
    this.tvFreeAllVoucherTitle = tvFreeAllVoucherTitle;
    this.tvReset = tvReset;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFreeVoucherV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Parent only supplies the root's layout params, and attaching happens through addView
   * afterwards, so attachToParent true with a null parent throws NullPointerException.
   */
  @NonNull
  public static FragmentFreeVoucherV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False here even when attaching, so the inflated root, not parent, is what gets passed to
    // bind.
    View root = inflater.inflate(R.layout.fragment_free_voucher_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFreeVoucherV2Binding bind(@NonNull View rootView) {
    // Holds the id currently being tried, so after a break it identifies the missing view for the
    // message.
    int id;
    missingId: {
      // Check order decides which id is reported when several are absent: clFilter is checked
      // first and tvReset last.
      id = R.id.clFilter;
      ConstraintLayout clFilter = ViewBindings.findChildViewById(rootView, id);
      if (clFilter == null) {
        break missingId;
      }

      id = R.id.divider13;
      View divider13 = ViewBindings.findChildViewById(rootView, id);
      if (divider13 == null) {
        break missingId;
      }

      id = R.id.hslFreeVoucher;
      LinearLayout hslFreeVoucher = ViewBindings.findChildViewById(rootView, id);
      if (hslFreeVoucher == null) {
        break missingId;
      }

      id = R.id.rlFilter;
      CustomFilterLayout rlFilter = ViewBindings.findChildViewById(rootView, id);
      if (rlFilter == null) {
        break missingId;
      }

      id = R.id.rvAllTabs;
      CustomRecyclerView rvAllTabs = ViewBindings.findChildViewById(rootView, id);
      if (rvAllTabs == null) {
        break missingId;
      }

      id = R.id.rvSelectedItemList;
      RecyclerView rvSelectedItemList = ViewBindings.findChildViewById(rootView, id);
      if (rvSelectedItemList == null) {
        break missingId;
      }

      id = R.id.tabFreeVoucher;
      CustomTabLayout tabFreeVoucher = ViewBindings.findChildViewById(rootView, id);
      if (tabFreeVoucher == null) {
        break missingId;
      }

      id = R.id.tvFoundPackageCount;
      CustomTextView tvFoundPackageCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFoundPackageCount == null) {
        break missingId;
      }

      id = R.id.tvFreeAllVoucherTitle;
      CustomTextView tvFreeAllVoucherTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeAllVoucherTitle == null) {
        break missingId;
      }

      id = R.id.tvReset;
      CustomTextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      // Reached only after all ten views were found; a root that is not a LinearLayoutCompat fails
      // at this cast.
      return new FragmentFreeVoucherV2Binding((LinearLayoutCompat) rootView, clFilter, divider13,
          hslFreeVoucher, rlFilter, rvAllTabs, rvSelectedItemList, tabFreeVoucher,
          tvFoundPackageCount, tvFreeAllVoucherTitle, tvReset);
    }
    // For example, with only tvReset absent, the message ends in a name of the form
    // <package>:id/tvReset.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
