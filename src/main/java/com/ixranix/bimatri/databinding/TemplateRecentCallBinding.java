/*
 * Wraps the template_recent_call layout and gives typed access to fourteen required children: a
 * custom recycler list, a shimmer container and its LinearLayout, two ConstraintLayout panels, a
 * frame overlay, an image, a barrier and six text views. The inflate overloads produce the view
 * tree and delegate to bind. Bind looks each child up by id in a fixed order and either returns a
 * fully populated holder or throws, naming the first absent view. Every field is final and checked
 * before construction, so code using the holder can touch any of them without null checks.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomTextView;
import com.selvifen.controls.customrecycler.CustomRecyclerView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.ixranix.bimatri.R;

public final class TemplateRecentCallBinding implements ViewBinding {
    /**
     * Root of the tree, which getRoot returns. Bind takes it by casting rather than by id lookup,
     * so the layout root must be a LinearLayout or bind throws ClassCastException.
     */
    @NonNull
    public final LinearLayout rootView;

    /**
     * Required like every other field. Removing or renaming this id in the layout makes bind
     * throw, even though no code shown here reads the view.
     */
    @NonNull
    public final Barrier barrier;

    @NonNull
    public final ConstraintLayout clAntiScamPeace;

    @NonNull
    public final ConstraintLayout clNoRecentCall;

    @NonNull
    public final CustomRecyclerView crvRecentCallList;

    @NonNull
    public final FrameLayout flReportOverlay;

    @NonNull
    public final AppCompatImageView ivCall;

    @NonNull
    public final LinearLayout llShimmer;

    @NonNull
    public final ShimmerFrameLayout sfCall;

    @NonNull
    public final CustomTextView tvGotItBtn;

    @NonNull
    public final CustomTextView tvNoCallTitle;

    @NonNull
    public final CustomTextView tvShowAll;

    @NonNull
    public final CustomTextView tvTitle;

    @NonNull
    public final CustomTextView tvWelcomeDescription;

    @NonNull
    public final CustomTextView tvWelcomeTitle;

    private TemplateRecentCallBinding(@NonNull LinearLayout rootView, @NonNull Barrier barrier,
            @NonNull ConstraintLayout clAntiScamPeace, @NonNull ConstraintLayout clNoRecentCall,
            @NonNull CustomRecyclerView crvRecentCallList, @NonNull FrameLayout flReportOverlay,
            @NonNull AppCompatImageView ivCall, @NonNull LinearLayout llShimmer,
            @NonNull ShimmerFrameLayout sfCall, @NonNull CustomTextView tvGotItBtn,
            @NonNull CustomTextView tvNoCallTitle, @NonNull CustomTextView tvShowAll,
            @NonNull CustomTextView tvTitle, @NonNull CustomTextView tvWelcomeDescription,
            @NonNull CustomTextView tvWelcomeTitle) {
        this.rootView = rootView;
        this.barrier = barrier;
        this.clAntiScamPeace = clAntiScamPeace;
        this.clNoRecentCall = clNoRecentCall;
        this.crvRecentCallList = crvRecentCallList;
        this.flReportOverlay = flReportOverlay;
        this.ivCall = ivCall;
        this.llShimmer = llShimmer;
        this.sfCall = sfCall;
        this.tvGotItBtn = tvGotItBtn;
        this.tvNoCallTitle = tvNoCallTitle;
        this.tvShowAll = tvShowAll;
        this.tvTitle = tvTitle;
        this.tvWelcomeDescription = tvWelcomeDescription;
        this.tvWelcomeTitle = tvWelcomeTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * For callers that attach the root themselves. No parent is passed, so the root gets no
     * parent-derived layout params.
     */
    @NonNull
    public static TemplateRecentCallBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TemplateRecentCallBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A non-null parent only shapes the root's layout params at this point. When
        // attachToParent is true, parent must be non-null because addView is called on it.
        View root = inflater.inflate(R.layout.template_recent_call, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TemplateRecentCallBinding bind(@NonNull View rootView) {
        int id;
        // Any failed lookup breaks out of this block with id left at the failing id. For example,
        // if only ivCall and tvShowAll were absent, the break happens at ivCall and the message
        // names ivCall, never tvShowAll.
        missingId: {
            id = R.id.barrier;
            // findChildViewById returns null rather than throwing when no view under rootView has
            // the id. That is what lets each step test the result and break.
            Barrier barrier = ViewBindings.findChildViewById(rootView, id);
            if (barrier == null) {
                break missingId;
            }

            id = R.id.clAntiScamPeace;
            ConstraintLayout clAntiScamPeace = ViewBindings.findChildViewById(rootView, id);
            if (clAntiScamPeace == null) {
                break missingId;
            }

            id = R.id.clNoRecentCall;
            ConstraintLayout clNoRecentCall = ViewBindings.findChildViewById(rootView, id);
            if (clNoRecentCall == null) {
                break missingId;
            }

            id = R.id.crvRecentCallList;
            CustomRecyclerView crvRecentCallList = ViewBindings.findChildViewById(rootView, id);
            if (crvRecentCallList == null) {
                break missingId;
            }

            id = R.id.flReportOverlay;
            FrameLayout flReportOverlay = ViewBindings.findChildViewById(rootView, id);
            if (flReportOverlay == null) {
                break missingId;
            }

            id = R.id.ivCall;
            AppCompatImageView ivCall = ViewBindings.findChildViewById(rootView, id);
            if (ivCall == null) {
                break missingId;
            }

            id = R.id.llShimmer;
            LinearLayout llShimmer = ViewBindings.findChildViewById(rootView, id);
            if (llShimmer == null) {
                break missingId;
            }

            id = R.id.sfCall;
            ShimmerFrameLayout sfCall = ViewBindings.findChildViewById(rootView, id);
            if (sfCall == null) {
                break missingId;
            }

            id = R.id.tvGotItBtn;
            CustomTextView tvGotItBtn = ViewBindings.findChildViewById(rootView, id);
            if (tvGotItBtn == null) {
                break missingId;
            }

            id = R.id.tvNoCallTitle;
            CustomTextView tvNoCallTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvNoCallTitle == null) {
                break missingId;
            }

            id = R.id.tvShowAll;
            CustomTextView tvShowAll = ViewBindings.findChildViewById(rootView, id);
            if (tvShowAll == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tvWelcomeDescription;
            CustomTextView tvWelcomeDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvWelcomeDescription == null) {
                break missingId;
            }

            id = R.id.tvWelcomeTitle;
            CustomTextView tvWelcomeTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvWelcomeTitle == null) {
                break missingId;
            }

            // Reached only after all fourteen lookups succeed. The root cast happens here, after
            // the children, so a missing child is reported before a wrongly typed root.
            return new TemplateRecentCallBinding((LinearLayout) rootView, barrier, clAntiScamPeace,
                    clNoRecentCall, crvRecentCallList, flReportOverlay, ivCall, llShimmer, sfCall,
                    tvGotItBtn, tvNoCallTitle, tvShowAll, tvTitle, tvWelcomeDescription,
                    tvWelcomeTitle);
        }
        // getResourceName turns the numeric id into its package:type/entry name, so the message
        // identifies the view by its layout id rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
