/*
 * Binds the views of the fragment_kios_history_v1 layout to typed final fields, so callers reach
 * each view without their own findViewById calls. The inflate overloads build the view tree and
 * pass its root to bind. bind looks up twenty-six required ids in a fixed order and wraps the
 * historyShimmer include in its own binding class. Only then does it call the private constructor.
 * If any lookup returns null, bind throws instead of returning a partly filled object, so every
 * field of a constructed instance is non-null.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomKiosBalance;
import com.selvifen.controls.CustomMaterialButton;
import com.selvifen.controls.CustomNestedScrollView;
import com.selvifen.controls.CustomTextView;
import com.selvifen.controls.customfilter.CustomFilterLayout;
import com.selvifen.controls.customrecycler.CustomRecyclerView;
import com.selvifen.controls.customtabs.CustomTabLayout;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.ixranix.bimatri.R;

/**
 * Holds references only and never searches the tree again, so a view replaced or removed after
 * bind leaves its field pointing at the old object.
 */
public final class FragmentKiosHistoryV1Binding implements ViewBinding {
  /**
   * Cast to ConstraintLayout in bind. A root of any other type makes bind fail with
   * ClassCastException rather than with the missing-view error.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final CustomMaterialButton btnDownloadStatement;

  @NonNull
  public final ConstraintLayout clFilter;

  @NonNull
  public final ConstraintLayout clMainTopCard;

  @NonNull
  public final ConstraintLayout clSalesCard;

  @NonNull
  public final Guideline guideline;

  /**
   * Unlike the other fields, this is a binding of an included layout, not a View. It is built from
   * the view found under R.id.historyShimmer, and the include's children are reached through its
   * fields.
   */
  @NonNull
  public final ShimmerKiosHistoryBinding historyShimmer;

  @NonNull
  public final LinearLayout horizontalScrollView;

  @NonNull
  public final AppCompatImageView ivImageLeft;

  @NonNull
  public final AppCompatImageView ivTransaction;

  @NonNull
  public final CustomKiosBalance kiosBalance;

  @NonNull
  public final LinearLayout llkiostab;

  @NonNull
  public final CustomNestedScrollView nsvKios;

  @NonNull
  public final CustomFilterLayout rlFilter;

  @NonNull
  public final CustomRecyclerView rvHistoryList;

  @NonNull
  public final RecyclerView rvSelectedItemList;

  @NonNull
  public final ShimmerFrameLayout sflTab;

  @NonNull
  public final ShimmerFrameLayout shimmerView;

  @NonNull
  public final CustomTabLayout tabLayout;

  @NonNull
  public final CustomTextView tvBottomText;

  @NonNull
  public final CustomTextView tvDetails;

  @NonNull
  public final CustomTextView tvReset;

  @NonNull
  public final CustomTextView tvSales;

  @NonNull
  public final CustomTextView tvTitleLeft;

  @NonNull
  public final CustomTextView tvTitleRight;

  @NonNull
  public final CustomTextView tvTransactionCount;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private FragmentKiosHistoryV1Binding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull CustomMaterialButton btnDownloadStatement,
      @NonNull ConstraintLayout clFilter, @NonNull ConstraintLayout clMainTopCard,
      @NonNull ConstraintLayout clSalesCard, @NonNull Guideline guideline,
      @NonNull ShimmerKiosHistoryBinding historyShimmer,
      @NonNull LinearLayout horizontalScrollView, @NonNull AppCompatImageView ivImageLeft,
      @NonNull AppCompatImageView ivTransaction, @NonNull CustomKiosBalance kiosBalance,
      @NonNull LinearLayout llkiostab, @NonNull CustomNestedScrollView nsvKios,
      @NonNull CustomFilterLayout rlFilter, @NonNull CustomRecyclerView rvHistoryList,
      @NonNull RecyclerView rvSelectedItemList, @NonNull ShimmerFrameLayout sflTab,
      @NonNull ShimmerFrameLayout shimmerView, @NonNull CustomTabLayout tabLayout,
      @NonNull CustomTextView tvBottomText, @NonNull CustomTextView tvDetails,
      @NonNull CustomTextView tvReset, @NonNull CustomTextView tvSales,
      @NonNull CustomTextView tvTitleLeft, @NonNull CustomTextView tvTitleRight,
      @NonNull CustomTextView tvTransactionCount) {
    // Plain reference assignment with no validation here; the null checks all happen in bind.
    this.rootView = rootView;
    this.barrier = barrier;
    this.btnDownloadStatement = btnDownloadStatement;
    this.clFilter = clFilter;
    this.clMainTopCard = clMainTopCard;
    this.clSalesCard = clSalesCard;
    this.guideline = guideline;
    this.historyShimmer = historyShimmer;
    this.horizontalScrollView = horizontalScrollView;
    this.ivImageLeft = ivImageLeft;
    this.ivTransaction = ivTransaction;
    this.kiosBalance = kiosBalance;
    this.llkiostab = llkiostab;
    this.nsvKios = nsvKios;
    this.rlFilter = rlFilter;
    this.rvHistoryList = rvHistoryList;
    this.rvSelectedItemList = rvSelectedItemList;
    this.sflTab = sflTab;
    this.shimmerView = shimmerView;
    this.tabLayout = tabLayout;
    this.tvBottomText = tvBottomText;
    this.tvDetails = tvDetails;
    this.tvReset = tvReset;
    this.tvSales = tvSales;
    this.tvTitleLeft = tvTitleLeft;
    this.tvTitleRight = tvTitleRight;
    this.tvTransactionCount = tvTransactionCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root that was passed to bind, which callers use as the top-level view to
    // display or attach.
    return rootView;
  }

  @NonNull
  public static FragmentKiosHistoryV1Binding inflate(@NonNull LayoutInflater inflater) {
    // Used when there is no parent: no parent layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKiosHistoryV1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets LayoutInflater create layout params from the parent while
    // still returning the layout's own root. Passing true would return the parent instead, which
    // bind could not use as this layout's root.
    View root = inflater.inflate(R.layout.fragment_kios_history_v1, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves every required child of rootView. Either all are found and an instance is returned,
   * or a NullPointerException names the first missing id.
   */
  @NonNull
  public static FragmentKiosHistoryV1Binding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that the code after the block can still read the id
    // whose lookup failed.
    int id;
    // Any break out of this block skips the return and falls through to the throw, so all lookups
    // share one failure path.
    missingId: {
      id = R.id.barrier;
      // findChildViewById searches rootView's descendants. A view absent from the inflated layout
      // yields null and stops the lookups at this point.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.btnDownloadStatement;
      CustomMaterialButton btnDownloadStatement = ViewBindings.findChildViewById(rootView, id);
      if (btnDownloadStatement == null) {
        break missingId;
      }

      id = R.id.clFilter;
      ConstraintLayout clFilter = ViewBindings.findChildViewById(rootView, id);
      if (clFilter == null) {
        break missingId;
      }

      id = R.id.clMainTopCard;
      ConstraintLayout clMainTopCard = ViewBindings.findChildViewById(rootView, id);
      if (clMainTopCard == null) {
        break missingId;
      }

      id = R.id.clSalesCard;
      ConstraintLayout clSalesCard = ViewBindings.findChildViewById(rootView, id);
      if (clSalesCard == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.historyShimmer;
      // The include is found as a plain View and then handed to its own binding class rather than
      // stored directly.
      View historyShimmer = ViewBindings.findChildViewById(rootView, id);
      if (historyShimmer == null) {
        break missingId;
      }
      // Any error raised while binding the include surfaces here, before the ids below are
      // checked.
      ShimmerKiosHistoryBinding binding_historyShimmer = ShimmerKiosHistoryBinding.bind(historyShimmer);

      id = R.id.horizontalScrollView;
      LinearLayout horizontalScrollView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScrollView == null) {
        break missingId;
      }

      id = R.id.ivImageLeft;
      AppCompatImageView ivImageLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivImageLeft == null) {
        break missingId;
      }

      id = R.id.ivTransaction;
      AppCompatImageView ivTransaction = ViewBindings.findChildViewById(rootView, id);
      if (ivTransaction == null) {
        break missingId;
      }

      id = R.id.kiosBalance;
      CustomKiosBalance kiosBalance = ViewBindings.findChildViewById(rootView, id);
      if (kiosBalance == null) {
        break missingId;
      }

      id = R.id.llkiostab;
      LinearLayout llkiostab = ViewBindings.findChildViewById(rootView, id);
      if (llkiostab == null) {
        break missingId;
      }

      id = R.id.nsvKios;
      CustomNestedScrollView nsvKios = ViewBindings.findChildViewById(rootView, id);
      if (nsvKios == null) {
        break missingId;
      }

      id = R.id.rlFilter;
      CustomFilterLayout rlFilter = ViewBindings.findChildViewById(rootView, id);
      if (rlFilter == null) {
        break missingId;
      }

      id = R.id.rvHistoryList;
      CustomRecyclerView rvHistoryList = ViewBindings.findChildViewById(rootView, id);
      if (rvHistoryList == null) {
        break missingId;
      }

      id = R.id.rvSelectedItemList;
      RecyclerView rvSelectedItemList = ViewBindings.findChildViewById(rootView, id);
      if (rvSelectedItemList == null) {
        break missingId;
      }

      id = R.id.sflTab;
      ShimmerFrameLayout sflTab = ViewBindings.findChildViewById(rootView, id);
      if (sflTab == null) {
        break missingId;
      }

      id = R.id.shimmerView;
      ShimmerFrameLayout shimmerView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      CustomTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvBottomText;
      CustomTextView tvBottomText = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomText == null) {
        break missingId;
      }

      id = R.id.tvDetails;
      CustomTextView tvDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDetails == null) {
        break missingId;
      }

      id = R.id.tvReset;
      CustomTextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tvSales;
      CustomTextView tvSales = ViewBindings.findChildViewById(rootView, id);
      if (tvSales == null) {
        break missingId;
      }

      id = R.id.tvTitleLeft;
      CustomTextView tvTitleLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleLeft == null) {
        break missingId;
      }

      id = R.id.tvTitleRight;
      CustomTextView tvTitleRight = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleRight == null) {
        break missingId;
      }

      id = R.id.tvTransactionCount;
      CustomTextView tvTransactionCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionCount == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The arguments must stay in the constructor's
      // parameter order, because many share a type and a swap would still compile but bind the
      // wrong views.
      return new FragmentKiosHistoryV1Binding((ConstraintLayout) rootView, barrier,
          btnDownloadStatement, clFilter, clMainTopCard, clSalesCard, guideline,
          binding_historyShimmer, horizontalScrollView, ivImageLeft, ivTransaction, kiosBalance,
          llkiostab, nsvKios, rlFilter, rvHistoryList, rvSelectedItemList, sflTab, shimmerView,
          tabLayout, tvBottomText, tvDetails, tvReset, tvSales, tvTitleLeft, tvTitleRight,
          tvTransactionCount);
    }
    // id still holds the last value assigned, which is the failed lookup. For example, if barrier
    // and btnDownloadStatement are found but clFilter is not, id equals R.id.clFilter, and
    // getResourceName returns its full name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown unchecked, so a missing view fails at bind time rather than showing up later as a
    // null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
