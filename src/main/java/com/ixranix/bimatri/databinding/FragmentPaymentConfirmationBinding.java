/*
 * Connects the fragment_payment_confirmation layout to typed, final references to its views, so
 * callers can reach each one without repeated lookups. Callers either inflate the layout through
 * one of the two inflate methods, which then call bind, or pass an already inflated root straight
 * to bind. bind looks up each required view by id in a fixed order and hands the included
 * inChannel view to RowPaymentChannelsBinding. Only when every view is found does it build the
 * instance through the private constructor. The first absent id stops the lookups and becomes a
 * NullPointerException naming that resource, so no field is ever set from a failed lookup.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomButton;
import com.selvifen.controls.CustomTextView;
import com.selvifen.controls.CustomToastView;
import com.selvifen.controls.CustomWebViewWrapper;
import com.selvifen.controls.E2ECustomToastView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.ixranix.bimatri.R;

/**
 * Holds one final reference per bound view. Because the constructor is private, instances come
 * only from bind, and the references stay fixed for the binding's lifetime.
 */
public final class FragmentPaymentConfirmationBinding implements ViewBinding {
    /**
     * Top-level view of the inflated layout, returned by getRoot; it must be a ConstraintLayout or
     * the cast in bind fails.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CustomButton cbPayNow;

    @NonNull
    public final ConstraintLayout clBonus;

    /**
     * Same object as rootView: bind fills it by casting the root rather than by an id lookup.
     */
    @NonNull
    public final ConstraintLayout clPaymentConfirmation;

    @NonNull
    public final ConstraintLayout clSelectPaymentChannel;

    @NonNull
    public final CustomToastView ctvAlert;

    @NonNull
    public final E2ECustomToastView ctvContractExpire;

    @NonNull
    public final CustomWebViewWrapper cvw;

    @NonNull
    public final ConstraintLayout ecLayoutDetails;

    @NonNull
    public final FrameLayout flPaymentWaiting;

    @NonNull
    public final LinearLayout flSelectedChannel;

    @NonNull
    public final Guideline guideline7;

    @NonNull
    public final Guideline guideline9;

    /**
     * Holds the binding of the included row layout instead of a plain View, so callers reach the
     * row's views through it.
     */
    @NonNull
    public final RowPaymentChannelsBinding inChannel;

    @NonNull
    public final AppCompatImageView ivArrow;

    @NonNull
    public final ConstraintLayout layoutDetails;

    @NonNull
    public final LinearLayout llChangeMind;

    @NonNull
    public final LinearLayout llChannelsList;

    @NonNull
    public final LinearLayout llECItems;

    @NonNull
    public final LinearLayout llItems;

    @NonNull
    public final NestedScrollView nsvChannels;

    @NonNull
    public final NestedScrollView nsvConfirmation;

    @NonNull
    public final NestedScrollView nsvWaitingPage;

    @NonNull
    public final RecyclerView rvBonusList;

    @NonNull
    public final ShimmerFrameLayout sflIcon;

    @NonNull
    public final ConstraintLayout topupCard;

    @NonNull
    public final CustomTextView tvBonus;

    @NonNull
    public final CustomTextView tvPayModeTitle;

    @NonNull
    public final CustomTextView tvPayment;

    @NonNull
    public final CustomTextView tvPromoCount;

    @NonNull
    public final CustomTextView tvPurchase;

    @NonNull
    public final CustomTextView tvTitleCount;

    @NonNull
    public final CustomTextView tvTittle;

    @NonNull
    public final CustomTextView tvTopupBonus;

    @NonNull
    public final CustomTextView tvTopupName;

    @NonNull
    public final View view2;

    /**
     * Private so that every instance passes through bind's checks; it only stores the arguments,
     * in the same order as the fields.
     */
    private FragmentPaymentConfirmationBinding(@NonNull ConstraintLayout rootView,
            @NonNull CustomButton cbPayNow, @NonNull ConstraintLayout clBonus,
            @NonNull ConstraintLayout clPaymentConfirmation,
            @NonNull ConstraintLayout clSelectPaymentChannel, @NonNull CustomToastView ctvAlert,
            @NonNull E2ECustomToastView ctvContractExpire, @NonNull CustomWebViewWrapper cvw,
            @NonNull ConstraintLayout ecLayoutDetails, @NonNull FrameLayout flPaymentWaiting,
            @NonNull LinearLayout flSelectedChannel, @NonNull Guideline guideline7,
            @NonNull Guideline guideline9, @NonNull RowPaymentChannelsBinding inChannel,
            @NonNull AppCompatImageView ivArrow, @NonNull ConstraintLayout layoutDetails,
            @NonNull LinearLayout llChangeMind, @NonNull LinearLayout llChannelsList,
            @NonNull LinearLayout llECItems, @NonNull LinearLayout llItems,
            @NonNull NestedScrollView nsvChannels, @NonNull NestedScrollView nsvConfirmation,
            @NonNull NestedScrollView nsvWaitingPage, @NonNull RecyclerView rvBonusList,
            @NonNull ShimmerFrameLayout sflIcon, @NonNull ConstraintLayout topupCard,
            @NonNull CustomTextView tvBonus, @NonNull CustomTextView tvPayModeTitle,
            @NonNull CustomTextView tvPayment, @NonNull CustomTextView tvPromoCount,
            @NonNull CustomTextView tvPurchase, @NonNull CustomTextView tvTitleCount,
            @NonNull CustomTextView tvTittle, @NonNull CustomTextView tvTopupBonus,
            @NonNull CustomTextView tvTopupName, @NonNull View view2) {
        this.rootView = rootView;
        this.cbPayNow = cbPayNow;
        this.clBonus = clBonus;
        this.clPaymentConfirmation = clPaymentConfirmation;
        this.clSelectPaymentChannel = clSelectPaymentChannel;
        this.ctvAlert = ctvAlert;
        this.ctvContractExpire = ctvContractExpire;
        this.cvw = cvw;
        this.ecLayoutDetails = ecLayoutDetails;
        this.flPaymentWaiting = flPaymentWaiting;
        this.flSelectedChannel = flSelectedChannel;
        this.guideline7 = guideline7;
        this.guideline9 = guideline9;
        this.inChannel = inChannel;
        this.ivArrow = ivArrow;
        this.layoutDetails = layoutDetails;
        this.llChangeMind = llChangeMind;
        this.llChannelsList = llChannelsList;
        this.llECItems = llECItems;
        this.llItems = llItems;
        this.nsvChannels = nsvChannels;
        this.nsvConfirmation = nsvConfirmation;
        this.nsvWaitingPage = nsvWaitingPage;
        this.rvBonusList = rvBonusList;
        this.sflIcon = sflIcon;
        this.topupCard = topupCard;
        this.tvBonus = tvBonus;
        this.tvPayModeTitle = tvPayModeTitle;
        this.tvPayment = tvPayment;
        this.tvPromoCount = tvPromoCount;
        this.tvPurchase = tvPurchase;
        this.tvTitleCount = tvTitleCount;
        this.tvTittle = tvTittle;
        this.tvTopupBonus = tvTopupBonus;
        this.tvTopupName = tvTopupName;
        this.view2 = view2;
    }

    /**
     * Satisfies ViewBinding; the returned root is the view that inflate produced or that was
     * passed to bind.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPaymentConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and stays
        // detached; the caller must add it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPaymentConfirmationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false to the inflater, even when attaching. The parent is used only to
        // build matching layout params, and attaching is done by hand below. This keeps root as
        // the inflated layout itself rather than the parent, which the inflater would return if it
        // attached.
        View root = inflater.inflate(R.layout.fragment_payment_confirmation, parent, false);
        // A true attachToParent needs a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind then checks that every required id exists inside the new tree.
        return bind(root);
    }

    /**
     * Works on any view already inflated from this layout. The root must be a ConstraintLayout and
     * every listed id must exist beneath it; a new binding is returned on each successful call.
     */
    @NonNull
    public static FragmentPaymentConfirmationBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block, leaving its id for the error message.
        int id;
        missingId: {
            // Ids are checked in this order and id always holds the current one, so when several
            // views are absent the error names only the first. For example, if both tvBonus and
            // view2 were missing, the message would end with the resource name of tvBonus, such as
            // com.ixranix.bimatri:id/tvBonus.
            id = R.id.cbPayNow;
            // The generic lookup infers its type from the variable, so a view of a different class
            // under this id fails with a ClassCastException instead of the missing-view error.
            CustomButton cbPayNow = ViewBindings.findChildViewById(rootView, id);
            if (cbPayNow == null) {
                break missingId;
            }

            id = R.id.clBonus;
            ConstraintLayout clBonus = ViewBindings.findChildViewById(rootView, id);
            if (clBonus == null) {
                break missingId;
            }

            // The root is this layout's outer container, so it is taken by cast instead of being
            // looked up, because the lookup used here searches the root's children. A root of
            // another class throws ClassCastException at this point.
            ConstraintLayout clPaymentConfirmation = (ConstraintLayout) rootView;

            id = R.id.clSelectPaymentChannel;
            ConstraintLayout clSelectPaymentChannel = ViewBindings.findChildViewById(rootView, id);
            if (clSelectPaymentChannel == null) {
                break missingId;
            }

            id = R.id.ctvAlert;
            CustomToastView ctvAlert = ViewBindings.findChildViewById(rootView, id);
            if (ctvAlert == null) {
                break missingId;
            }

            id = R.id.ctvContractExpire;
            E2ECustomToastView ctvContractExpire = ViewBindings.findChildViewById(rootView, id);
            if (ctvContractExpire == null) {
                break missingId;
            }

            id = R.id.cvw;
            CustomWebViewWrapper cvw = ViewBindings.findChildViewById(rootView, id);
            if (cvw == null) {
                break missingId;
            }

            id = R.id.ecLayoutDetails;
            ConstraintLayout ecLayoutDetails = ViewBindings.findChildViewById(rootView, id);
            if (ecLayoutDetails == null) {
                break missingId;
            }

            id = R.id.flPaymentWaiting;
            FrameLayout flPaymentWaiting = ViewBindings.findChildViewById(rootView, id);
            if (flPaymentWaiting == null) {
                break missingId;
            }

            id = R.id.flSelectedChannel;
            LinearLayout flSelectedChannel = ViewBindings.findChildViewById(rootView, id);
            if (flSelectedChannel == null) {
                break missingId;
            }

            id = R.id.guideline7;
            Guideline guideline7 = ViewBindings.findChildViewById(rootView, id);
            if (guideline7 == null) {
                break missingId;
            }

            id = R.id.guideline9;
            Guideline guideline9 = ViewBindings.findChildViewById(rootView, id);
            if (guideline9 == null) {
                break missingId;
            }

            // The included row is found as a plain View first and only then wrapped, so an absent
            // include is reported here under its own id.
            id = R.id.inChannel;
            View inChannel = ViewBindings.findChildViewById(rootView, id);
            if (inChannel == null) {
                break missingId;
            }
            // The row's inner views are resolved by RowPaymentChannelsBinding.bind, and anything
            // that call throws passes straight out of this method.
            RowPaymentChannelsBinding binding_inChannel = RowPaymentChannelsBinding.bind(inChannel);

            id = R.id.ivArrow;
            AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivArrow == null) {
                break missingId;
            }

            id = R.id.layoutDetails;
            ConstraintLayout layoutDetails = ViewBindings.findChildViewById(rootView, id);
            if (layoutDetails == null) {
                break missingId;
            }

            id = R.id.llChangeMind;
            LinearLayout llChangeMind = ViewBindings.findChildViewById(rootView, id);
            if (llChangeMind == null) {
                break missingId;
            }

            id = R.id.llChannelsList;
            LinearLayout llChannelsList = ViewBindings.findChildViewById(rootView, id);
            if (llChannelsList == null) {
                break missingId;
            }

            id = R.id.llECItems;
            LinearLayout llECItems = ViewBindings.findChildViewById(rootView, id);
            if (llECItems == null) {
                break missingId;
            }

            id = R.id.llItems;
            LinearLayout llItems = ViewBindings.findChildViewById(rootView, id);
            if (llItems == null) {
                break missingId;
            }

            id = R.id.nsvChannels;
            NestedScrollView nsvChannels = ViewBindings.findChildViewById(rootView, id);
            if (nsvChannels == null) {
                break missingId;
            }

            id = R.id.nsvConfirmation;
            NestedScrollView nsvConfirmation = ViewBindings.findChildViewById(rootView, id);
            if (nsvConfirmation == null) {
                break missingId;
            }

            id = R.id.nsvWaitingPage;
            NestedScrollView nsvWaitingPage = ViewBindings.findChildViewById(rootView, id);
            if (nsvWaitingPage == null) {
                break missingId;
            }

            id = R.id.rvBonusList;
            RecyclerView rvBonusList = ViewBindings.findChildViewById(rootView, id);
            if (rvBonusList == null) {
                break missingId;
            }

            id = R.id.sflIcon;
            ShimmerFrameLayout sflIcon = ViewBindings.findChildViewById(rootView, id);
            if (sflIcon == null) {
                break missingId;
            }

            id = R.id.topupCard;
            ConstraintLayout topupCard = ViewBindings.findChildViewById(rootView, id);
            if (topupCard == null) {
                break missingId;
            }

            id = R.id.tvBonus;
            CustomTextView tvBonus = ViewBindings.findChildViewById(rootView, id);
            if (tvBonus == null) {
                break missingId;
            }

            id = R.id.tvPayModeTitle;
            CustomTextView tvPayModeTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvPayModeTitle == null) {
                break missingId;
            }

            id = R.id.tvPayment;
            CustomTextView tvPayment = ViewBindings.findChildViewById(rootView, id);
            if (tvPayment == null) {
                break missingId;
            }

            id = R.id.tvPromoCount;
            CustomTextView tvPromoCount = ViewBindings.findChildViewById(rootView, id);
            if (tvPromoCount == null) {
                break missingId;
            }

            id = R.id.tvPurchase;
            CustomTextView tvPurchase = ViewBindings.findChildViewById(rootView, id);
            if (tvPurchase == null) {
                break missingId;
            }

            id = R.id.tvTitleCount;
            CustomTextView tvTitleCount = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleCount == null) {
                break missingId;
            }

            id = R.id.tvTittle;
            CustomTextView tvTittle = ViewBindings.findChildViewById(rootView, id);
            if (tvTittle == null) {
                break missingId;
            }

            id = R.id.tvTopupBonus;
            CustomTextView tvTopupBonus = ViewBindings.findChildViewById(rootView, id);
            if (tvTopupBonus == null) {
                break missingId;
            }

            id = R.id.tvTopupName;
            CustomTextView tvTopupName = ViewBindings.findChildViewById(rootView, id);
            if (tvTopupName == null) {
                break missingId;
            }

            id = R.id.view2;
            // Kept as a plain View, so any view class under this id is accepted.
            View view2 = ViewBindings.findChildViewById(rootView, id);
            if (view2 == null) {
                break missingId;
            }

            // Reached only when every lookup above returned non-null. The root is cast again here
            // for the rootView field, so rootView and clPaymentConfirmation hold the same object.
            return new FragmentPaymentConfirmationBinding((ConstraintLayout) rootView, cbPayNow,
                    clBonus, clPaymentConfirmation, clSelectPaymentChannel, ctvAlert,
                    ctvContractExpire, cvw, ecLayoutDetails, flPaymentWaiting, flSelectedChannel,
                    guideline7, guideline9, binding_inChannel, ivArrow, layoutDetails, llChangeMind,
                    llChannelsList, llECItems, llItems, nsvChannels, nsvConfirmation,
                    nsvWaitingPage, rvBonusList, sflIcon, topupCard, tvBonus, tvPayModeTitle,
                    tvPayment, tvPromoCount, tvPurchase, tvTitleCount, tvTittle, tvTopupBonus,
                    tvTopupName, view2);
        }
        // Reached only through a break, with id still set to the view that was not found.
        // getResourceName turns that numeric id into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException is thrown instead of returning null, so callers of inflate or
        // bind see the failure at bind time rather than at a later field access.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
