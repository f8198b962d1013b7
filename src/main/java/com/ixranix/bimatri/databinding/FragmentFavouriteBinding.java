/*
 * Binds the fragment_favourite layout to typed fields: a ConstraintLayout root and twelve required
 * child views. These include a text input with its layout, a filter layout, a recycler view, a tab
 * layout and a ViewPager2. inflate creates the hierarchy and delegates to bind, which resolves
 * each ID in sequence and builds the binding only when all are found. The first null lookup aborts
 * with a NullPointerException naming that ID, so no partly filled binding is ever returned. Fields
 * are public and final, so callers read the views directly for as long as they hold the binding.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.selvifen.controls.CustomTextInputEditText;
import com.selvifen.controls.CustomTextInputLayout;
import com.selvifen.controls.CustomTextView;
import com.selvifen.controls.customfilter.CustomFilterLayout;
import com.selvifen.controls.customrecycler.CustomRecyclerView;
import com.selvifen.controls.customtabs.CustomTabLayout;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.ixranix.bimatri.R;

@SuppressWarnings("VisibleForTests")
public final class FragmentFavouriteBinding implements ViewBinding {
  /**
   * Set from the view passed to bind, cast to ConstraintLayout; a root of another class makes bind
   * throw ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintSubCategory;

  @NonNull
  public final CustomTextInputEditText etSearchFavourite;

  /**
   * A separate ID and type from etSearchFavourite, so bind looks up and checks each one on its
   * own; both must exist in the layout.
   */
  @NonNull
  public final CustomTextInputLayout etSearchFavourite1;

  @NonNull
  public final AppCompatImageView ivClose;

  /**
   * The field type, not the name prefix, sets what bind casts this view to. The layout must
   * declare a CustomFilterLayout under this ID.
   */
  @NonNull
  public final CustomFilterLayout ivFilter;

  @NonNull
  public final RelativeLayout rlFilterResult;

  @NonNull
  public final CustomRecyclerView rvAppliedFilterList;

  @NonNull
  public final ShimmerFrameLayout shimmerView;

  @NonNull
  public final CustomTabLayout tlFavourite;

  @NonNull
  public final CustomTextView tvReset;

  @NonNull
  public final CustomTextView tvSearchData;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * Private, so only bind creates instances, and only after all twelve lookups have succeeded.
   */
  private FragmentFavouriteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintSubCategory,
      @NonNull CustomTextInputEditText etSearchFavourite,
      @NonNull CustomTextInputLayout etSearchFavourite1, @NonNull AppCompatImageView ivClose,
      @NonNull CustomFilterLayout ivFilter, @NonNull RelativeLayout rlFilterResult,
      @NonNull CustomRecyclerView rvAppliedFilterList, @NonNull ShimmerFrameLayout shimmerView,
      @NonNull CustomTabLayout tlFavourite, @NonNull CustomTextView tvReset,
      @NonNull CustomTextView tvSearchData, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.constraintSubCategory = constraintSubCategory;
    this.etSearchFavourite = etSearchFavourite;
    this.etSearchFavourite1 = etSearchFavourite1;
    this.ivClose = ivClose;
    this.ivFilter = ivFilter;
    this.rlFilterResult = rlFilterResult;
    this.rvAppliedFilterList = rvAppliedFilterList;
    this.shimmerView = shimmerView;
    this.tlFavourite = tlFavourite;
    this.tvReset = tvReset;
    this.tvSearchData = tvSearchData;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach. The caller is responsible for placing the returned root
   * in a hierarchy.
   */
  @NonNull
  public static FragmentFavouriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavouriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root, while attaching is left to the flag check
    // below instead of the inflater.
    View root = inflater.inflate(R.layout.fragment_favourite, parent, false);
    if (attachToParent) {
      // Dereferences parent, so attachToParent as true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavouriteBinding bind(@NonNull View rootView) {
    int id;
    // The lookups break out on the first null in this order. With ivClose and viewpager both
    // missing, only ivClose is reported, since it is checked first.
    missingId: {
      id = R.id.constraintSubCategory;
      // findChildViewById looks through the root's children and their subtrees, not at the root
      // itself. Its generic result is cast to this variable's type, so a view of the wrong class
      // fails here with ClassCastException.
      ConstraintLayout constraintSubCategory = ViewBindings.findChildViewById(rootView, id);
      if (constraintSubCategory == null) {
        break missingId;
      }

      id = R.id.etSearchFavourite;
      CustomTextInputEditText etSearchFavourite = ViewBindings.findChildViewById(rootView, id);
      if (etSearchFavourite == null) {
        break missingId;
      }

      id = R.id.etSearchFavourite1;
      CustomTextInputLayout etSearchFavourite1 = ViewBindings.findChildViewById(rootView, id);
      if (etSearchFavourite1 == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivFilter;
      CustomFilterLayout ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.rlFilterResult;
      RelativeLayout rlFilterResult = ViewBindings.findChildViewById(rootView, id);
      if (rlFilterResult == null) {
        break missingId;
      }

      id = R.id.rvAppliedFilterList;
      CustomRecyclerView rvAppliedFilterList = ViewBindings.findChildViewById(rootView, id);
      if (rvAppliedFilterList == null) {
        break missingId;
      }

      id = R.id.shimmerView;
      ShimmerFrameLayout shimmerView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView == null) {
        break missingId;
      }

      id = R.id.tlFavourite;
      CustomTabLayout tlFavourite = ViewBindings.findChildViewById(rootView, id);
      if (tlFavourite == null) {
        break missingId;
      }

      id = R.id.tvReset;
      CustomTextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tvSearchData;
      CustomTextView tvSearchData = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchData == null) {
        break missingId;
      }

      id = R.id.viewpager;
      // The last check: reaching the constructor below means every one of the twelve views was
      // found.
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The root cast holds for views produced by inflate, because they come from this layout.
      // Views passed to bind directly must share that root type.
      return new FragmentFavouriteBinding((ConstraintLayout) rootView, constraintSubCategory,
          etSearchFavourite, etSearchFavourite1, ivClose, ivFilter, rlFilterResult,
          rvAppliedFilterList, shimmerView, tlFavourite, tvReset, tvSearchData, viewpager);
    }
    // For example, "Missing required view with ID: com.ixranix.bimatri:id/viewpager" when only the
    // pager is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown message carries the resolved resource name held in id when the block was left.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
