/*
 * Binds the financial-service fragment layout to typed fields. inflate builds the view tree from
 * fragment_financial_service and hands its root to bind; callers holding an already inflated root
 * can call bind directly. bind finds twelve descendants by id, one after another. It constructs
 * the immutable holder only once all twelve exist, and otherwise throws with the resource name of
 * the first id it could not find.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomAccountProfile;
import com.selvifen.controls.CustomEditText;
import com.selvifen.controls.CustomNestedScrollView;
import com.selvifen.controls.CustomTextView;
import com.google.android.material.card.MaterialCardView;
import com.ixranix.bimatri.R;

public final class FragmentFinancialServiceBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts its argument to ConstraintLayout only at the end, so a root of
   * another type surfaces as ClassCastException rather than as a missing-view error.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CustomAccountProfile clLoginView;

  @NonNull
  public final ImageView cvExploreView;

  @NonNull
  public final MaterialCardView cvTopHeaderCardView;

  @NonNull
  public final CustomEditText etSearch;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llLSContainer;

  @NonNull
  public final LinearLayout llScrollContent;

  @NonNull
  public final RelativeLayout rlForHeaderView;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final CustomNestedScrollView scrollView;

  @NonNull
  public final CustomTextView tvMFSDesc;

  @NonNull
  public final CustomTextView tvMFSTitle;

  /**
   * Only bind calls this, after checking every argument against null, which is what keeps the
   * NonNull annotations true.
   */
  private FragmentFinancialServiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomAccountProfile clLoginView, @NonNull ImageView cvExploreView,
      @NonNull MaterialCardView cvTopHeaderCardView, @NonNull CustomEditText etSearch,
      @NonNull ImageView ivClose, @NonNull LinearLayout llLSContainer,
      @NonNull LinearLayout llScrollContent, @NonNull RelativeLayout rlForHeaderView,
      @NonNull RelativeLayout rlSearch, @NonNull CustomNestedScrollView scrollView,
      @NonNull CustomTextView tvMFSDesc, @NonNull CustomTextView tvMFSTitle) {
    this.rootView = rootView;
    this.clLoginView = clLoginView;
    this.cvExploreView = cvExploreView;
    this.cvTopHeaderCardView = cvTopHeaderCardView;
    this.etSearch = etSearch;
    this.ivClose = ivClose;
    this.llLSContainer = llLSContainer;
    this.llScrollContent = llScrollContent;
    this.rlForHeaderView = rlForHeaderView;
    this.rlSearch = rlSearch;
    this.scrollView = scrollView;
    this.tvMFSDesc = tvMFSDesc;
    this.tvMFSTitle = tvMFSTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so no LayoutParams are generated for the root and it is left
   * unattached.
   */
  @NonNull
  public static FragmentFinancialServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFinancialServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A non-null parent still shapes the root's LayoutParams,
    // but the returned view stays the layout's root instead of the parent, keeping bind's cast and
    // lookups pointed at the right tree.
    View root = inflater.inflate(R.layout.fragment_financial_service, parent, false);
    if (attachToParent) {
      // Adding the child manually gives the same attached result as letting the inflater do it,
      // while the method keeps a reference to the child.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFinancialServiceBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Order matters for diagnostics only. If etSearch and tvMFSTitle were both missing,
    // clLoginView through cvTopHeaderCardView would be found, the etSearch lookup would break out,
    // and etSearch alone would be named.
    missingId: {
      id = R.id.clLoginView;
      CustomAccountProfile clLoginView = ViewBindings.findChildViewById(rootView, id);
      if (clLoginView == null) {
        break missingId;
      }

      id = R.id.cvExploreView;
      ImageView cvExploreView = ViewBindings.findChildViewById(rootView, id);
      if (cvExploreView == null) {
        break missingId;
      }

      id = R.id.cvTopHeaderCardView;
      MaterialCardView cvTopHeaderCardView = ViewBindings.findChildViewById(rootView, id);
      if (cvTopHeaderCardView == null) {
        break missingId;
      }

      id = R.id.etSearch;
      CustomEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.llLSContainer;
      LinearLayout llLSContainer = ViewBindings.findChildViewById(rootView, id);
      if (llLSContainer == null) {
        break missingId;
      }

      id = R.id.llScrollContent;
      LinearLayout llScrollContent = ViewBindings.findChildViewById(rootView, id);
      if (llScrollContent == null) {
        break missingId;
      }

      id = R.id.rlForHeaderView;
      RelativeLayout rlForHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (rlForHeaderView == null) {
        break missingId;
      }

      id = R.id.rlSearch;
      RelativeLayout rlSearch = ViewBindings.findChildViewById(rootView, id);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.scrollView;
      CustomNestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvMFSDesc;
      CustomTextView tvMFSDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvMFSDesc == null) {
        break missingId;
      }

      id = R.id.tvMFSTitle;
      CustomTextView tvMFSTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMFSTitle == null) {
        break missingId;
      }

      // Every local here is non-null because each lookup above would otherwise have left the
      // block.
      return new FragmentFinancialServiceBinding((ConstraintLayout) rootView, clLoginView,
          cvExploreView, cvTopHeaderCardView, etSearch, ivClose, llLSContainer, llScrollContent,
          rlForHeaderView, rlSearch, scrollView, tvMFSDesc, tvMFSTitle);
    }
    // Turns the numeric id held at the exit into a readable name such as the package followed by
    // ":id/scrollView", so the message points at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning null, so callers cannot receive a holder with missing views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
