/*
 * Holds typed references to the eleven required views of the fragment_biller_games_pack_detail
 * layout plus its ConstraintLayout root. Callers get an instance from one of the inflate
 * overloads, which inflate the layout and delegate to bind, or they call bind directly on a view
 * that is already inflated. bind resolves each view by id in a fixed order. It either builds the
 * holder through the constructor or throws at the first lookup that fails, so an instance returned
 * by bind has no null field.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomMaterialButton;
import com.selvifen.controls.CustomTextView;
import com.selvifen.controls.customrecycler.CustomRecyclerView;
import com.selvifen.controls.customtabs.CustomTabLayout;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.ixranix.bimatri.R;

public final class FragmentBillerGamesPackDetailBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CustomMaterialButton btnContinue;

    @NonNull
    public final ConstraintLayout clHeader;

    @NonNull
    public final ConstraintLayout constraint;

    @NonNull
    public final ConstraintLayout constraintLayout4;

    @NonNull
    public final LinearLayoutCompat llcButton;

    @NonNull
    public final CustomRecyclerView rvPackList;

    @NonNull
    public final ShimmerFrameLayout shimmerView;

    @NonNull
    public final CustomTabLayout tabLayout;

    @NonNull
    public final CustomTextView tv1;

    @NonNull
    public final CustomTextView tvMsg;

    @NonNull
    public final CustomTextView tvTitle;

    /**
     * Assigns each argument to its field without checking it, so the non-null guarantee holds only
     * for instances that come from bind.
     */
    public FragmentBillerGamesPackDetailBinding(@NonNull ConstraintLayout rootView,
            @NonNull CustomMaterialButton btnContinue, @NonNull ConstraintLayout clHeader,
            @NonNull ConstraintLayout constraint, @NonNull ConstraintLayout constraintLayout4,
            @NonNull LinearLayoutCompat llcButton, @NonNull CustomRecyclerView rvPackList,
            @NonNull ShimmerFrameLayout shimmerView, @NonNull CustomTabLayout tabLayout, @NonNull CustomTextView tv1,
            @NonNull CustomTextView tvMsg, @NonNull CustomTextView tvTitle) {
        this.rootView = rootView;
        this.btnContinue = btnContinue;
        this.clHeader = clHeader;
        this.constraint = constraint;
        this.constraintLayout4 = constraintLayout4;
        this.llcButton = llcButton;
        this.rvPackList = rvPackList;
        this.shimmerView = shimmerView;
        this.tabLayout = tabLayout;
        this.tv1 = tv1;
        this.tvMsg = tvMsg;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBillerGamesPackDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the layout's root-level layout attributes are not resolved
        // against any container and the view is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBillerGamesPackDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is handed to the inflater only to build fitting layout parameters; attachment
        // happens by hand below, so attachToParent set to true with a null parent fails with a
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.fragment_biller_games_pack_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBillerGamesPackDetailBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress; when a lookup fails, control breaks out of the
        // labelled block with this still set, which lets the message below name exactly that view.
        int id;
        missingId: {
            id = R.id.btnContinue;
            CustomMaterialButton btnContinue = ViewBindings.findChildViewById(rootView, id);
            if (btnContinue == null) {
                break missingId;
            }

            id = R.id.clHeader;
            ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
            if (clHeader == null) {
                break missingId;
            }

            id = R.id.constraint;
            ConstraintLayout constraint = ViewBindings.findChildViewById(rootView, id);
            if (constraint == null) {
                break missingId;
            }

            id = R.id.constraintLayout4;
            ConstraintLayout constraintLayout4 = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout4 == null) {
                break missingId;
            }

            id = R.id.llcButton;
            LinearLayoutCompat llcButton = ViewBindings.findChildViewById(rootView, id);
            if (llcButton == null) {
                break missingId;
            }

            id = R.id.rvPackList;
            CustomRecyclerView rvPackList = ViewBindings.findChildViewById(rootView, id);
            if (rvPackList == null) {
                break missingId;
            }

            id = R.id.shimmerView;
            ShimmerFrameLayout shimmerView = ViewBindings.findChildViewById(rootView, id);
            if (shimmerView == null) {
                break missingId;
            }

            // The field names tabLayout and tvMsg differ from their resource ids tab_layout and
            // tv_msg, so a rename in the layout must be matched here by id, not by field name.
            id = R.id.tab_layout;
            CustomTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.tv1;
            CustomTextView tv1 = ViewBindings.findChildViewById(rootView, id);
            if (tv1 == null) {
                break missingId;
            }

            id = R.id.tv_msg;
            CustomTextView tvMsg = ViewBindings.findChildViewById(rootView, id);
            if (tvMsg == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Casting the root assumes the layout's top-level element is a ConstraintLayout; any
            // other root type fails here with a ClassCastException rather than the missing-view
            // error.
            return new FragmentBillerGamesPackDetailBinding((ConstraintLayout) rootView, btnContinue, clHeader,
                    constraint, constraintLayout4, llcButton, rvPackList, shimmerView, tabLayout, tv1, tvMsg, tvTitle);
        }
        // Example: if every lookup before tv1 succeeds but tv1 is absent, id still holds R.id.tv1,
        // and getResourceName turns it into a package:id/tv1 style name that is appended to the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
