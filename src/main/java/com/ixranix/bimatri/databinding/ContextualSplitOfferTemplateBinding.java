/*
 * Binds the view tree of the contextual_split_offer_template layout, holding its root FrameLayout
 * and twenty-five required descendants in final fields. Callers either inflate through one of the
 * two inflate overloads, both of which finish in bind, or call bind directly on a tree that is
 * already inflated. bind searches for each child in a fixed order, stops at the first id it cannot
 * find and throws with that id's name. Only when all twenty-five resolve does it cast the root and
 * call the constructor, so every field of a built instance is non-null.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomButton;
import com.selvifen.controls.CustomTextView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.ixranix.bimatri.R;

/**
 * Holds references to the live views, not copies, so setting text or images through these fields
 * acts on the displayed layout.
 */
public final class ContextualSplitOfferTemplateBinding implements ViewBinding {
    /**
     * Obtained by casting the view given to bind, so the layout's top element must be a
     * FrameLayout, or bind throws ClassCastException after all lookups succeed.
     */
    @NonNull
    public final FrameLayout rootView;

    /**
     * Each view field below is found by id among the root's descendants. findChildViewById returns
     * a generic result, so if a declared type does not match the layout element, bind fails with a
     * ClassCastException.
     */
    @NonNull
    public final AppCompatImageView appCompatImageView8;

    @NonNull
    public final ConstraintLayout clSplitCheck;

    @NonNull
    public final ConstraintLayout constraintLayout4;

    @NonNull
    public final ConstraintLayout constraintLayout7;

    @NonNull
    public final CustomButton customButton;

    @NonNull
    public final CustomTextView customTextView36;

    @NonNull
    public final CustomTextView customTextView37;

    @NonNull
    public final CustomTextView cvGbDay;

    /**
     * A second FrameLayout, distinct from rootView; unlike the root, it is searched for by id
     * rather than cast.
     */
    @NonNull
    public final FrameLayout flWelcomeOffer;

    @NonNull
    public final ImageView ivArrow;

    /**
     * Five fields of one type, declared and looked up in alphabetical order of their names rather
     * than by the number word in each name.
     */
    @NonNull
    public final AppCompatImageView rbSplitFive;

    @NonNull
    public final AppCompatImageView rbSplitFour;

    @NonNull
    public final AppCompatImageView rbSplitOne;

    @NonNull
    public final AppCompatImageView rbSplitThree;

    @NonNull
    public final AppCompatImageView rbSplitTwo;

    /**
     * Typed as the shimmer library's ShimmerFrameLayout, so that library must be on the classpath
     * for this class to load.
     */
    @NonNull
    public final ShimmerFrameLayout sflIcon;

    /**
     * A plain android.widget.Space that is still required: bind throws if the layout lacks it.
     */
    @NonNull
    public final Space space;

    /**
     * The CustomTextView fields from here on, together with customTextView36, customTextView37 and
     * cvGbDay above, share one type, eleven in all.
     */
    @NonNull
    public final CustomTextView tvDaysColon;

    @NonNull
    public final CustomTextView tvGbDayCount;

    @NonNull
    public final CustomTextView tvGbHours;

    @NonNull
    public final CustomTextView tvGbHoursCount;

    @NonNull
    public final CustomTextView tvGbMin;

    @NonNull
    public final CustomTextView tvGbMinCount;

    @NonNull
    public final CustomTextView tvHoursColon;

    @NonNull
    public final CustomTextView tvProductType;

    /**
     * Parameters are positional and many share a type, so reordering the arguments in bind's call
     * still compiles but wires views to the wrong fields. The constructor does no null checks and
     * relies on bind to pass only views it found.
     */
    public ContextualSplitOfferTemplateBinding(@NonNull FrameLayout rootView,
            @NonNull AppCompatImageView appCompatImageView8,
            @NonNull ConstraintLayout clSplitCheck, @NonNull ConstraintLayout constraintLayout4,
            @NonNull ConstraintLayout constraintLayout7, @NonNull CustomButton customButton,
            @NonNull CustomTextView customTextView36, @NonNull CustomTextView customTextView37,
            @NonNull CustomTextView cvGbDay, @NonNull FrameLayout flWelcomeOffer,
            @NonNull ImageView ivArrow, @NonNull AppCompatImageView rbSplitFive,
            @NonNull AppCompatImageView rbSplitFour, @NonNull AppCompatImageView rbSplitOne,
            @NonNull AppCompatImageView rbSplitThree, @NonNull AppCompatImageView rbSplitTwo,
            @NonNull ShimmerFrameLayout sflIcon, @NonNull Space space,
            @NonNull CustomTextView tvDaysColon, @NonNull CustomTextView tvGbDayCount,
            @NonNull CustomTextView tvGbHours, @NonNull CustomTextView tvGbHoursCount,
            @NonNull CustomTextView tvGbMin, @NonNull CustomTextView tvGbMinCount,
            @NonNull CustomTextView tvHoursColon, @NonNull CustomTextView tvProductType) {
        this.rootView = rootView;
        this.appCompatImageView8 = appCompatImageView8;
        this.clSplitCheck = clSplitCheck;
        this.constraintLayout4 = constraintLayout4;
        this.constraintLayout7 = constraintLayout7;
        this.customButton = customButton;
        this.customTextView36 = customTextView36;
        this.customTextView37 = customTextView37;
        this.cvGbDay = cvGbDay;
        this.flWelcomeOffer = flWelcomeOffer;
        this.ivArrow = ivArrow;
        this.rbSplitFive = rbSplitFive;
        this.rbSplitFour = rbSplitFour;
        this.rbSplitOne = rbSplitOne;
        this.rbSplitThree = rbSplitThree;
        this.rbSplitTwo = rbSplitTwo;
        this.sflIcon = sflIcon;
        this.space = space;
        this.tvDaysColon = tvDaysColon;
        this.tvGbDayCount = tvGbDayCount;
        this.tvGbHours = tvGbHours;
        this.tvGbHoursCount = tvGbHoursCount;
        this.tvGbMin = tvGbMin;
        this.tvGbMinCount = tvGbMinCount;
        this.tvHoursColon = tvHoursColon;
        this.tvProductType = tvProductType;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        // Returns the same root on every call; no lookup happens here.
        return rootView;
    }

    @NonNull
    public static ContextualSplitOfferTemplateBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for no parent and no attach: the root is left detached and gets no layout
        // params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContextualSplitOfferTemplateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is always false here, so the inflater only uses the parent to build
        // layout params; the explicit addView below does any attaching.
        View root = inflater.inflate(R.layout.contextual_split_offer_template, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, since it is dereferenced here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContextualSplitOfferTemplateBinding bind(@NonNull View rootView) {
        // Leaves the block at the first required view that is missing; id then names it.
        int id;
        missingId: {
            // Checks run top to bottom in field order and the first failure wins, so if both
            // ivArrow and tvProductType were absent, the exception would name ivArrow.
            id = R.id.appCompatImageView8;
            AppCompatImageView appCompatImageView8 = ViewBindings.findChildViewById(rootView, id);
            if (appCompatImageView8 == null) {
                break missingId;
            }

            id = R.id.clSplitCheck;
            ConstraintLayout clSplitCheck = ViewBindings.findChildViewById(rootView, id);
            if (clSplitCheck == null) {
                break missingId;
            }

            id = R.id.constraintLayout4;
            ConstraintLayout constraintLayout4 = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout4 == null) {
                break missingId;
            }

            id = R.id.constraintLayout7;
            ConstraintLayout constraintLayout7 = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout7 == null) {
                break missingId;
            }

            id = R.id.customButton;
            CustomButton customButton = ViewBindings.findChildViewById(rootView, id);
            if (customButton == null) {
                break missingId;
            }

            id = R.id.customTextView36;
            CustomTextView customTextView36 = ViewBindings.findChildViewById(rootView, id);
            if (customTextView36 == null) {
                break missingId;
            }

            id = R.id.customTextView37;
            CustomTextView customTextView37 = ViewBindings.findChildViewById(rootView, id);
            if (customTextView37 == null) {
                break missingId;
            }

            id = R.id.cvGbDay;
            CustomTextView cvGbDay = ViewBindings.findChildViewById(rootView, id);
            if (cvGbDay == null) {
                break missingId;
            }

            id = R.id.flWelcomeOffer;
            FrameLayout flWelcomeOffer = ViewBindings.findChildViewById(rootView, id);
            if (flWelcomeOffer == null) {
                break missingId;
            }

            id = R.id.ivArrow;
            ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivArrow == null) {
                break missingId;
            }

            id = R.id.rbSplitFive;
            AppCompatImageView rbSplitFive = ViewBindings.findChildViewById(rootView, id);
            if (rbSplitFive == null) {
                break missingId;
            }

            id = R.id.rbSplitFour;
            AppCompatImageView rbSplitFour = ViewBindings.findChildViewById(rootView, id);
            if (rbSplitFour == null) {
                break missingId;
            }

            id = R.id.rbSplitOne;
            AppCompatImageView rbSplitOne = ViewBindings.findChildViewById(rootView, id);
            if (rbSplitOne == null) {
                break missingId;
            }

            id = R.id.rbSplitThree;
            AppCompatImageView rbSplitThree = ViewBindings.findChildViewById(rootView, id);
            if (rbSplitThree == null) {
                break missingId;
            }

            id = R.id.rbSplitTwo;
            AppCompatImageView rbSplitTwo = ViewBindings.findChildViewById(rootView, id);
            if (rbSplitTwo == null) {
                break missingId;
            }

            // findChildViewById searches only below rootView, so an id carried by the root itself
            // would not count as found here.
            id = R.id.sflIcon;
            ShimmerFrameLayout sflIcon = ViewBindings.findChildViewById(rootView, id);
            if (sflIcon == null) {
                break missingId;
            }

            id = R.id.space;
            Space space = ViewBindings.findChildViewById(rootView, id);
            if (space == null) {
                break missingId;
            }

            id = R.id.tvDaysColon;
            CustomTextView tvDaysColon = ViewBindings.findChildViewById(rootView, id);
            if (tvDaysColon == null) {
                break missingId;
            }

            id = R.id.tvGbDayCount;
            CustomTextView tvGbDayCount = ViewBindings.findChildViewById(rootView, id);
            if (tvGbDayCount == null) {
                break missingId;
            }

            id = R.id.tvGbHours;
            CustomTextView tvGbHours = ViewBindings.findChildViewById(rootView, id);
            if (tvGbHours == null) {
                break missingId;
            }

            id = R.id.tvGbHoursCount;
            CustomTextView tvGbHoursCount = ViewBindings.findChildViewById(rootView, id);
            if (tvGbHoursCount == null) {
                break missingId;
            }

            id = R.id.tvGbMin;
            CustomTextView tvGbMin = ViewBindings.findChildViewById(rootView, id);
            if (tvGbMin == null) {
                break missingId;
            }

            id = R.id.tvGbMinCount;
            CustomTextView tvGbMinCount = ViewBindings.findChildViewById(rootView, id);
            if (tvGbMinCount == null) {
                break missingId;
            }

            id = R.id.tvHoursColon;
            CustomTextView tvHoursColon = ViewBindings.findChildViewById(rootView, id);
            if (tvHoursColon == null) {
                break missingId;
            }

            // Last check; reaching the return below means all twenty-five ids resolved.
            id = R.id.tvProductType;
            CustomTextView tvProductType = ViewBindings.findChildViewById(rootView, id);
            if (tvProductType == null) {
                break missingId;
            }

            // The cast of rootView happens only now, after every lookup has passed.
            return new ContextualSplitOfferTemplateBinding((FrameLayout) rootView,
                    appCompatImageView8, clSplitCheck, constraintLayout4, constraintLayout7,
                    customButton, customTextView36, customTextView37, cvGbDay, flWelcomeOffer,
                    ivArrow, rbSplitFive, rbSplitFour, rbSplitOne, rbSplitThree, rbSplitTwo,
                    sflIcon, space, tvDaysColon, tvGbDayCount, tvGbHours, tvGbHoursCount, tvGbMin,
                    tvGbMinCount, tvHoursColon, tvProductType);
        }
        // Reached only through a break; getResourceName turns the numeric id into its
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
