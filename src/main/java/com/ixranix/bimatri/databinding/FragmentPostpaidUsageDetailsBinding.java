/*
 * Connects the layout fragment_postpaid_usage_details to typed, final references to forty-eight of
 * its views, two bindings for included layouts, and the root, so screen code can reach each one
 * without its own lookups. Callers either inflate the layout through one of the two inflate
 * methods, which both end in bind, or pass an already inflated root straight to bind. bind looks
 * up each required id under the root in a fixed order and stops at the first one it cannot find,
 * turning that id into an exception message. Only when all fifty lookups succeed does it call the
 * private constructor.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.selvifen.controls.ContextualControl;
import com.selvifen.controls.CustomMaterialButton;
import com.selvifen.controls.CustomTextView;
import com.selvifen.controls.CustomToastView;
import com.selvifen.controls.customtabs.CustomTabLayout;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.ixranix.bimatri.R;

/**
 * Every field is public, final and set exactly once by the private constructor, so a binding is a
 * fixed snapshot of the view tree it was built from; if views are later removed or replaced in
 * that tree, the fields still point at the old objects.
 */
public final class FragmentPostpaidUsageDetailsBinding implements ViewBinding {
    /**
     * Root of the inflated layout; bind casts the view it receives to ConstraintLayout, so a root
     * of any other type fails with a ClassCastException, but only after all fifty child lookups
     * have succeeded.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ContextualControl cccMain;

    @NonNull
    public final LinearLayout clAdvPayment;

    @NonNull
    public final LinearLayout clBillingHistory;

    @NonNull
    public final ConstraintLayout clCreditCard;

    @NonNull
    public final ConstraintLayout clDashboard;

    @NonNull
    public final ConstraintLayout clPlatinumFamDetail;

    @NonNull
    public final ConstraintLayout clRoamingDetail;

    @NonNull
    public final ConstraintLayout clText;

    @NonNull
    public final CustomToastView ctvPlatinumFamToast;

    @NonNull
    public final CustomToastView ctvRoamingToast;

    @NonNull
    public final ShimmerFrameLayout detailShimmer;

    /**
     * Holds a binding for the included toolbar layout rather than the view itself, built by
     * passing the view found under incToolbar to LayoutToolbarChildFragmentBinding.bind; its child
     * views are reached through this object.
     */
    @NonNull
    public final LayoutToolbarChildFragmentBinding incToolbar;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final LottieAnimationView ivMainUsageDetails;

    @NonNull
    public final AppCompatImageView ivPlatinumFam;

    @NonNull
    public final AppCompatImageView ivPlatinumFamArrow;

    @NonNull
    public final AppCompatImageView ivRoam;

    @NonNull
    public final AppCompatImageView ivRoamArrow;

    @NonNull
    public final ImageView ivUsage;

    @NonNull
    public final LinearLayout llLayout;

    @NonNull
    public final ConstraintLayout llMainDashboard;

    @NonNull
    public final LinearLayout llMainLayout;

    @NonNull
    public final LinearLayout llUpgradePlan;

    /**
     * Same pattern as incToolbar: a nested binding built from the view found under mainNoData, not
     * the raw view.
     */
    @NonNull
    public final LayoutNoDataFoundBinding mainNoData;

    @NonNull
    public final NestedScrollView nsv;

    @NonNull
    public final ShimmerFrameLayout sflPlatinumFam;

    @NonNull
    public final ShimmerFrameLayout sflRoam;

    @NonNull
    public final ShimmerFrameLayout shimmerView;

    @NonNull
    public final CustomTabLayout tlUsageHistory;

    @NonNull
    public final CustomTextView tvAdvPayment;

    @NonNull
    public final CustomMaterialButton tvBalanceTransfer;

    @NonNull
    public final CustomTextView tvBillingHist;

    @NonNull
    public final CustomTextView tvCredit;

    @NonNull
    public final CustomTextView tvCreditPrice;

    @NonNull
    public final CustomTextView tvLastUpdate;

    @NonNull
    public final CustomMaterialButton tvPayBill;

    @NonNull
    public final CustomTextView tvPlatinumFam;

    @NonNull
    public final CustomTextView tvPlatinumFamValidity;

    @NonNull
    public final CustomTextView tvRoamingPack;

    @NonNull
    public final CustomTextView tvRoamingValidity;

    @NonNull
    public final CustomTextView tvTitle;

    @NonNull
    public final CustomTextView tvUpgradePlan;

    @NonNull
    public final CustomTextView tvUsageHistory;

    @NonNull
    public final CustomTextView tvValid;

    @NonNull
    public final CustomTextView tvValue;

    @NonNull
    public final View vLine;

    @NonNull
    public final View vLine2;

    @NonNull
    public final View vLine3;

    @NonNull
    public final View viewStatus;

    @NonNull
    public final ViewPager2 vpUsageHistory;

    /**
     * Private, so code outside this class can obtain an instance only through bind, directly or
     * via inflate; it performs no checks itself and relies on bind having already rejected any
     * missing view. The argument order in bind must match these parameters one for one, since many
     * neighbouring parameters share a type and a swap would still compile.
     */
    private FragmentPostpaidUsageDetailsBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ContextualControl cccMain,
            @NonNull LinearLayout clAdvPayment,
            @NonNull LinearLayout clBillingHistory,
            @NonNull ConstraintLayout clCreditCard,
            @NonNull ConstraintLayout clDashboard,
            @NonNull ConstraintLayout clPlatinumFamDetail,
            @NonNull ConstraintLayout clRoamingDetail,
            @NonNull ConstraintLayout clText,
            @NonNull CustomToastView ctvPlatinumFamToast,
            @NonNull CustomToastView ctvRoamingToast,
            @NonNull ShimmerFrameLayout detailShimmer,
            @NonNull LayoutToolbarChildFragmentBinding incToolbar,
            @NonNull ImageView ivIcon,
            @NonNull LottieAnimationView ivMainUsageDetails,
            @NonNull AppCompatImageView ivPlatinumFam,
            @NonNull AppCompatImageView ivPlatinumFamArrow,
            @NonNull AppCompatImageView ivRoam,
            @NonNull AppCompatImageView ivRoamArrow,
            @NonNull ImageView ivUsage,
            @NonNull LinearLayout llLayout,
            @NonNull ConstraintLayout llMainDashboard,
            @NonNull LinearLayout llMainLayout,
            @NonNull LinearLayout llUpgradePlan,
            @NonNull LayoutNoDataFoundBinding mainNoData,
            @NonNull NestedScrollView nsv,
            @NonNull ShimmerFrameLayout sflPlatinumFam,
            @NonNull ShimmerFrameLayout sflRoam,
            @NonNull ShimmerFrameLayout shimmerView,
            @NonNull CustomTabLayout tlUsageHistory,
            @NonNull CustomTextView tvAdvPayment,
            @NonNull CustomMaterialButton tvBalanceTransfer,
            @NonNull CustomTextView tvBillingHist,
            @NonNull CustomTextView tvCredit,
            @NonNull CustomTextView tvCreditPrice,
            @NonNull CustomTextView tvLastUpdate,
            @NonNull CustomMaterialButton tvPayBill,
            @NonNull CustomTextView tvPlatinumFam,
            @NonNull CustomTextView tvPlatinumFamValidity,
            @NonNull CustomTextView tvRoamingPack,
            @NonNull CustomTextView tvRoamingValidity,
            @NonNull CustomTextView tvTitle,
            @NonNull CustomTextView tvUpgradePlan,
            @NonNull CustomTextView tvUsageHistory,
            @NonNull CustomTextView tvValid,
            @NonNull CustomTextView tvValue,
            @NonNull View vLine,
            @NonNull View vLine2,
            @NonNull View vLine3,
            @NonNull View viewStatus,
            @NonNull ViewPager2 vpUsageHistory) {
        // Plain field stores with no validation; each argument goes to the field of the same name.
        this.rootView = rootView;
        this.cccMain = cccMain;
        this.clAdvPayment = clAdvPayment;
        this.clBillingHistory = clBillingHistory;
        this.clCreditCard = clCreditCard;
        this.clDashboard = clDashboard;
        this.clPlatinumFamDetail = clPlatinumFamDetail;
        this.clRoamingDetail = clRoamingDetail;
        this.clText = clText;
        this.ctvPlatinumFamToast = ctvPlatinumFamToast;
        this.ctvRoamingToast = ctvRoamingToast;
        this.detailShimmer = detailShimmer;
        this.incToolbar = incToolbar;
        this.ivIcon = ivIcon;
        this.ivMainUsageDetails = ivMainUsageDetails;
        this.ivPlatinumFam = ivPlatinumFam;
        this.ivPlatinumFamArrow = ivPlatinumFamArrow;
        this.ivRoam = ivRoam;
        this.ivRoamArrow = ivRoamArrow;
        this.ivUsage = ivUsage;
        this.llLayout = llLayout;
        this.llMainDashboard = llMainDashboard;
        this.llMainLayout = llMainLayout;
        this.llUpgradePlan = llUpgradePlan;
        this.mainNoData = mainNoData;
        this.nsv = nsv;
        this.sflPlatinumFam = sflPlatinumFam;
        this.sflRoam = sflRoam;
        this.shimmerView = shimmerView;
        this.tlUsageHistory = tlUsageHistory;
        this.tvAdvPayment = tvAdvPayment;
        this.tvBalanceTransfer = tvBalanceTransfer;
        this.tvBillingHist = tvBillingHist;
        this.tvCredit = tvCredit;
        this.tvCreditPrice = tvCreditPrice;
        this.tvLastUpdate = tvLastUpdate;
        this.tvPayBill = tvPayBill;
        this.tvPlatinumFam = tvPlatinumFam;
        this.tvPlatinumFamValidity = tvPlatinumFamValidity;
        this.tvRoamingPack = tvRoamingPack;
        this.tvRoamingValidity = tvRoamingValidity;
        this.tvTitle = tvTitle;
        this.tvUpgradePlan = tvUpgradePlan;
        this.tvUsageHistory = tvUsageHistory;
        this.tvValid = tvValid;
        this.tvValue = tvValue;
        this.vLine = vLine;
        this.vLine2 = vLine2;
        this.vLine3 = vLine3;
        this.viewStatus = viewStatus;
        this.vpUsageHistory = vpUsageHistory;
    }

    /**
     * Fulfils ViewBinding by returning the stored root unchanged, the ConstraintLayout that bind
     * received; repeated calls return the same object.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflating with no parent and no attachment, so the returned root has no parent
     * and the XML root's layout attributes have no container to be resolved against.
     */
    @NonNull
    public static FragmentPostpaidUsageDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: when attachToParent is true, parent must be non-null, since parent.addView is
     * called on it directly and null would throw a NullPointerException. When attachToParent is
     * false, parent may be null and is used only during inflation.
     */
    @NonNull
    public static FragmentPostpaidUsageDetailsBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflation always passes false for attaching, even when the caller asked for it, so
        // LayoutInflater returns the layout's own top view rather than parent; bind needs that
        // view, and passing true here would make inflate return parent instead.
        View root = inflater.inflate(R.layout.fragment_postpaid_usage_details, parent, false);
        // Attachment is done by hand after inflation, giving the same visible result as attaching
        // during inflation while keeping root as the layout's own top view. When parent was
        // supplied, the inflater has already given root layout params suited to parent, and
        // addView keeps them.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after the root is attached, so a missing-view failure still leaves the
        // inflated tree added to parent.
        return bind(root);
    }

    /**
     * Looks up each required view inside rootView and either returns a fully populated binding or
     * throws; there is no partial result. It also accepts a root inflated elsewhere, as long as
     * the tree under it carries every id below.
     */
    @NonNull
    public static FragmentPostpaidUsageDetailsBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id, reported if that view is missing
        int id;
        // The labelled block lets any failed lookup jump past the return with break, straight to
        // the shared error path after the block; control cannot otherwise leave the block, because
        // its last statement returns.
        missingId: {
            // Each id is written to id before its lookup, so when a lookup returns null, id names
            // exactly that view. For example, if cccMain is present but clAdvPayment is not, the
            // break happens with id equal to R.id.clAdvPayment and the message names that
            // resource.
            id = R.id.cccMain;
            // findChildViewById infers the target type from the variable, so a view with this id
            // but of an unrelated class fails with a ClassCastException at this assignment rather
            // than producing null.
            ContextualControl cccMain = ViewBindings.findChildViewById(rootView, id);
            // Checks follow the lookup order, so when several views are missing only the first in
            // this sequence is reported.
            if (cccMain == null) {
                break missingId;
            }

            id = R.id.clAdvPayment;
            LinearLayout clAdvPayment = ViewBindings.findChildViewById(rootView, id);
            if (clAdvPayment == null) {
                break missingId;
            }

            id = R.id.clBillingHistory;
            LinearLayout clBillingHistory = ViewBindings.findChildViewById(rootView, id);
            if (clBillingHistory == null) {
                break missingId;
            }

            id = R.id.clCreditCard;
            ConstraintLayout clCreditCard = ViewBindings.findChildViewById(rootView, id);
            if (clCreditCard == null) {
                break missingId;
            }

            id = R.id.clDashboard;
            ConstraintLayout clDashboard = ViewBindings.findChildViewById(rootView, id);
            if (clDashboard == null) {
                break missingId;
            }

            id = R.id.clPlatinumFamDetail;
            ConstraintLayout clPlatinumFamDetail = ViewBindings.findChildViewById(rootView, id);
            if (clPlatinumFamDetail == null) {
                break missingId;
            }

            id = R.id.clRoamingDetail;
            ConstraintLayout clRoamingDetail = ViewBindings.findChildViewById(rootView, id);
            if (clRoamingDetail == null) {
                break missingId;
            }

            id = R.id.clText;
            ConstraintLayout clText = ViewBindings.findChildViewById(rootView, id);
            if (clText == null) {
                break missingId;
            }

            id = R.id.ctvPlatinumFamToast;
            CustomToastView ctvPlatinumFamToast = ViewBindings.findChildViewById(rootView, id);
            if (ctvPlatinumFamToast == null) {
                break missingId;
            }

            id = R.id.ctvRoamingToast;
            CustomToastView ctvRoamingToast = ViewBindings.findChildViewById(rootView, id);
            if (ctvRoamingToast == null) {
                break missingId;
            }

            // Views are only located and recorded here; nothing in bind configures, starts or
            // hides them, so their initial state is whatever the layout declares.
            id = R.id.detailShimmer;
            ShimmerFrameLayout detailShimmer = ViewBindings.findChildViewById(rootView, id);
            if (detailShimmer == null) {
                break missingId;
            }

            id = R.id.incToolbar;
            // The included layout is fetched as a plain View and then handed to its own binding
            // class, since its concrete view type is set by that included layout.
            View incToolbar = ViewBindings.findChildViewById(rootView, id);
            if (incToolbar == null) {
                break missingId;
            }
            // Any lookups that LayoutToolbarChildFragmentBinding.bind makes happen at this point,
            // before the remaining views of this layout are checked, so a fault inside the
            // included layout surfaces from that call rather than through this method's missingId
            // path. The raw incToolbar view is not kept; only this binding reaches the
            // constructor.
            LayoutToolbarChildFragmentBinding binding_incToolbar = LayoutToolbarChildFragmentBinding.bind(incToolbar);

            id = R.id.ivIcon;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.ivMainUsageDetails;
            LottieAnimationView ivMainUsageDetails = ViewBindings.findChildViewById(rootView, id);
            if (ivMainUsageDetails == null) {
                break missingId;
            }

            id = R.id.ivPlatinumFam;
            AppCompatImageView ivPlatinumFam = ViewBindings.findChildViewById(rootView, id);
            if (ivPlatinumFam == null) {
                break missingId;
            }

            id = R.id.ivPlatinumFamArrow;
            AppCompatImageView ivPlatinumFamArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivPlatinumFamArrow == null) {
                break missingId;
            }

            id = R.id.ivRoam;
            AppCompatImageView ivRoam = ViewBindings.findChildViewById(rootView, id);
            if (ivRoam == null) {
                break missingId;
            }

            id = R.id.ivRoamArrow;
            AppCompatImageView ivRoamArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivRoamArrow == null) {
                break missingId;
            }

            id = R.id.ivUsage;
            ImageView ivUsage = ViewBindings.findChildViewById(rootView, id);
            if (ivUsage == null) {
                break missingId;
            }

            id = R.id.llLayout;
            LinearLayout llLayout = ViewBindings.findChildViewById(rootView, id);
            if (llLayout == null) {
                break missingId;
            }

            id = R.id.llMainDashboard;
            ConstraintLayout llMainDashboard = ViewBindings.findChildViewById(rootView, id);
            if (llMainDashboard == null) {
                break missingId;
            }

            id = R.id.llMainLayout;
            LinearLayout llMainLayout = ViewBindings.findChildViewById(rootView, id);
            if (llMainLayout == null) {
                break missingId;
            }

            id = R.id.llUpgradePlan;
            LinearLayout llUpgradePlan = ViewBindings.findChildViewById(rootView, id);
            if (llUpgradePlan == null) {
                break missingId;
            }

            id = R.id.mainNoData;
            // mainNoData follows the same two steps as incToolbar: a null check on the raw view
            // first, then wrapping.
            View mainNoData = ViewBindings.findChildViewById(rootView, id);
            if (mainNoData == null) {
                break missingId;
            }
            // Only the wrapping binding is passed on to the constructor; the raw mainNoData view
            // is dropped after this line.
            LayoutNoDataFoundBinding binding_mainNoData = LayoutNoDataFoundBinding.bind(mainNoData);

            id = R.id.nsv;
            NestedScrollView nsv = ViewBindings.findChildViewById(rootView, id);
            if (nsv == null) {
                break missingId;
            }

            // sflPlatinumFam, sflRoam and shimmerView, like detailShimmer earlier, must all be
            // ShimmerFrameLayout instances or subclasses, or the assignment throws
            // ClassCastException.
            id = R.id.sflPlatinumFam;
            ShimmerFrameLayout sflPlatinumFam = ViewBindings.findChildViewById(rootView, id);
            if (sflPlatinumFam == null) {
                break missingId;
            }

            id = R.id.sflRoam;
            ShimmerFrameLayout sflRoam = ViewBindings.findChildViewById(rootView, id);
            if (sflRoam == null) {
                break missingId;
            }

            id = R.id.shimmerView;
            ShimmerFrameLayout shimmerView = ViewBindings.findChildViewById(rootView, id);
            if (shimmerView == null) {
                break missingId;
            }

            id = R.id.tlUsageHistory;
            CustomTabLayout tlUsageHistory = ViewBindings.findChildViewById(rootView, id);
            if (tlUsageHistory == null) {
                break missingId;
            }

            id = R.id.tvAdvPayment;
            CustomTextView tvAdvPayment = ViewBindings.findChildViewById(rootView, id);
            if (tvAdvPayment == null) {
                break missingId;
            }

            // The type required here is CustomMaterialButton, not CustomTextView as for most
            // neighbouring lookups, so the view under tvBalanceTransfer must be that class or a
            // subclass; tvPayBill below has the same requirement.
            id = R.id.tvBalanceTransfer;
            CustomMaterialButton tvBalanceTransfer = ViewBindings.findChildViewById(rootView, id);
            if (tvBalanceTransfer == null) {
                break missingId;
            }

            id = R.id.tvBillingHist;
            CustomTextView tvBillingHist = ViewBindings.findChildViewById(rootView, id);
            if (tvBillingHist == null) {
                break missingId;
            }

            id = R.id.tvCredit;
            CustomTextView tvCredit = ViewBindings.findChildViewById(rootView, id);
            if (tvCredit == null) {
                break missingId;
            }

            id = R.id.tvCreditPrice;
            CustomTextView tvCreditPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvCreditPrice == null) {
                break missingId;
            }

            id = R.id.tvLastUpdate;
            CustomTextView tvLastUpdate = ViewBindings.findChildViewById(rootView, id);
            if (tvLastUpdate == null) {
                break missingId;
            }

            id = R.id.tvPayBill;
            CustomMaterialButton tvPayBill = ViewBindings.findChildViewById(rootView, id);
            if (tvPayBill == null) {
                break missingId;
            }

            id = R.id.tvPlatinumFam;
            CustomTextView tvPlatinumFam = ViewBindings.findChildViewById(rootView, id);
            if (tvPlatinumFam == null) {
                break missingId;
            }

            id = R.id.tvPlatinumFamValidity;
            CustomTextView tvPlatinumFamValidity = ViewBindings.findChildViewById(rootView, id);
            if (tvPlatinumFamValidity == null) {
                break missingId;
            }

            id = R.id.tvRoamingPack;
            CustomTextView tvRoamingPack = ViewBindings.findChildViewById(rootView, id);
            if (tvRoamingPack == null) {
                break missingId;
            }

            id = R.id.tvRoamingValidity;
            CustomTextView tvRoamingValidity = ViewBindings.findChildViewById(rootView, id);
            if (tvRoamingValidity == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tvUpgradePlan;
            CustomTextView tvUpgradePlan = ViewBindings.findChildViewById(rootView, id);
            if (tvUpgradePlan == null) {
                break missingId;
            }

            id = R.id.tvUsageHistory;
            CustomTextView tvUsageHistory = ViewBindings.findChildViewById(rootView, id);
            if (tvUsageHistory == null) {
                break missingId;
            }

            id = R.id.tvValid;
            CustomTextView tvValid = ViewBindings.findChildViewById(rootView, id);
            if (tvValid == null) {
                break missingId;
            }

            id = R.id.tvValue;
            CustomTextView tvValue = ViewBindings.findChildViewById(rootView, id);
            if (tvValue == null) {
                break missingId;
            }

            // vLine, vLine2, vLine3 and viewStatus are bound as plain View, so any view class
            // under those ids is accepted; only their absence fails.
            id = R.id.vLine;
            View vLine = ViewBindings.findChildViewById(rootView, id);
            if (vLine == null) {
                break missingId;
            }

            id = R.id.vLine2;
            View vLine2 = ViewBindings.findChildViewById(rootView, id);
            if (vLine2 == null) {
                break missingId;
            }

            id = R.id.vLine3;
            View vLine3 = ViewBindings.findChildViewById(rootView, id);
            if (vLine3 == null) {
                break missingId;
            }

            id = R.id.viewStatus;
            View viewStatus = ViewBindings.findChildViewById(rootView, id);
            if (viewStatus == null) {
                break missingId;
            }

            // Last of the fifty lookups; getting past this check means every required id was
            // found.
            id = R.id.vpUsageHistory;
            ViewPager2 vpUsageHistory = ViewBindings.findChildViewById(rootView, id);
            if (vpUsageHistory == null) {
                break missingId;
            }

            // Arguments follow the constructor's parameter order; the two included layouts go in
            // as binding_incToolbar and binding_mainNoData. rootView is cast only here, after all
            // lookups, so a wrong root type surfaces as ClassCastException rather than as the
            // missing-view message.
            return new FragmentPostpaidUsageDetailsBinding((ConstraintLayout) rootView, cccMain, clAdvPayment,
                    clBillingHistory, clCreditCard, clDashboard, clPlatinumFamDetail, clRoamingDetail, clText,
                    ctvPlatinumFamToast, ctvRoamingToast, detailShimmer, binding_incToolbar, ivIcon, ivMainUsageDetails,
                    ivPlatinumFam, ivPlatinumFamArrow, ivRoam, ivRoamArrow, ivUsage, llLayout, llMainDashboard,
                    llMainLayout, llUpgradePlan, binding_mainNoData, nsv, sflPlatinumFam, sflRoam, shimmerView,
                    tlUsageHistory, tvAdvPayment, tvBalanceTransfer, tvBillingHist, tvCredit, tvCreditPrice,
                    tvLastUpdate, tvPayBill, tvPlatinumFam, tvPlatinumFamValidity, tvRoamingPack, tvRoamingValidity,
                    tvTitle, tvUpgradePlan, tvUsageHistory, tvValid, tvValue, vLine, vLine2, vLine3, viewStatus,
                    vpUsageHistory);
        }
        // Reached only through break; id still holds the id whose lookup returned null, and
        // getResourceName turns it into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as a NullPointerException with that resource name appended; for example, a
        // missing tvValue yields a message ending in the name of R.id.tvValue. No binding is
        // constructed on this path.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
