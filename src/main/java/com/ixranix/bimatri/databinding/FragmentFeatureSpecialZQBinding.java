/*
 * Binds the views of the fragment_feature_special_z_q layout to typed final fields so callers can
 * reach them without doing their own id lookups. A caller either inflates the layout through one
 * of the two inflate overloads, which both end in bind, or passes an already inflated root to bind
 * directly. bind looks up eleven required children in a fixed order and builds the object only
 * when all are present. Otherwise it throws, naming the first missing id. Once an instance exists,
 * every field points at a view inside the tree returned by getRoot.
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
import com.ixranix.bimatri.R;

public final class FragmentFeatureSpecialZQBinding implements ViewBinding {
    /**
     * This is the same view that was handed to bind, cast to ConstraintLayout, so getRoot returns
     * that exact instance rather than a copy or a wrapper.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout constraintSubCategory;

    @NonNull
    public final CustomTextInputEditText etSearchFavourite;

    @NonNull
    public final CustomTextInputLayout etSearchFavourite1;

    @NonNull
    public final AppCompatImageView ivClose;

    @NonNull
    public final CustomFilterLayout ivFilter;

    @NonNull
    public final RelativeLayout rlFilterResult;

    @NonNull
    public final CustomRecyclerView rvAppliedFilterList;

    @NonNull
    public final CustomTabLayout tlCategory;

    @NonNull
    public final CustomTextView tvReset;

    @NonNull
    public final CustomTextView tvSearchData;

    @NonNull
    public final ViewPager2 vpOffer;

    /**
     * The constructor is private, so instances come only from bind, which has already checked
     * every argument for null.
     */
    private FragmentFeatureSpecialZQBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout constraintSubCategory,
            @NonNull CustomTextInputEditText etSearchFavourite,
            @NonNull CustomTextInputLayout etSearchFavourite1,
            @NonNull AppCompatImageView ivClose, @NonNull CustomFilterLayout ivFilter,
            @NonNull RelativeLayout rlFilterResult,
            @NonNull CustomRecyclerView rvAppliedFilterList, @NonNull CustomTabLayout tlCategory,
            @NonNull CustomTextView tvReset, @NonNull CustomTextView tvSearchData,
            @NonNull ViewPager2 vpOffer) {
        this.rootView = rootView;
        this.constraintSubCategory = constraintSubCategory;
        this.etSearchFavourite = etSearchFavourite;
        this.etSearchFavourite1 = etSearchFavourite1;
        this.ivClose = ivClose;
        this.ivFilter = ivFilter;
        this.rlFilterResult = rlFilterResult;
        this.rvAppliedFilterList = rvAppliedFilterList;
        this.tlCategory = tlCategory;
        this.tvReset = tvReset;
        this.tvSearchData = tvSearchData;
        this.vpOffer = vpOffer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFeatureSpecialZQBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent with attachToRoot false, so the inflated root gets no layout
        // parameters from a parent and stays detached until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFeatureSpecialZQBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToRoot) {
        // Always inflates with attachToRoot false so the parent only supplies layout parameters.
        // With true, LayoutInflater would return the parent instead of the layout root, and bind
        // would then search and cast the wrong view.
        View root = inflater.inflate(R.layout.fragment_feature_special_z_q, parent, false);
        // When attachToRoot is true the parent must be non-null, because a null parent here fails
        // with a NullPointerException from addView.
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFeatureSpecialZQBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first missing one breaks out with its id.
        int id;
        missingId: {
            // The checks run in the order written. If both ivClose and tvReset are absent, id
            // still holds the ivClose id when the block exits, so only that name is reported.
            id = R.id.constraintSubCategory;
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

            id = R.id.tlCategory;
            CustomTabLayout tlCategory = ViewBindings.findChildViewById(rootView, id);
            if (tlCategory == null) {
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

            id = R.id.vpOffer;
            ViewPager2 vpOffer = ViewBindings.findChildViewById(rootView, id);
            if (vpOffer == null) {
                break missingId;
            }

            // The cast runs only after every child has been found. A root that is not a
            // ConstraintLayout therefore fails here with a ClassCastException, not with the
            // missing-id message.
            return new FragmentFeatureSpecialZQBinding((ConstraintLayout) rootView,
                    constraintSubCategory, etSearchFavourite, etSearchFavourite1, ivClose, ivFilter,
                    rlFilterResult, rvAppliedFilterList, tlCategory, tvReset, tvSearchData,
                    vpOffer);
        }
        // This is reached only through a break, with id holding the lookup that failed.
        // getResourceName returns the package:type/entry form, so a missing vpOffer is reported as
        // a name ending in ":id/vpOffer".
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means a caller never receives a partly filled
        // binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
