/*
 * Base class for the app's screen fragments that binds each one to the host MyIM3New activity and
 * reshapes that activity's shared chrome to suit whichever subclass is showing. onAttach must run
 * first: it stores the host both as mActivity and as the interaction listener and applies the
 * saved language. On activity creation and whenever the fragment is unhidden, it hides purchase
 * progress and calls applyFragmentLayout, which picks toolbar, header, bottom navigation and
 * margin settings by testing the concrete subclass. Subclasses also share one non-cancelable
 * loading dialog and default request callbacks that turn errors into pop-ups or alerts.
 */
package com.calnevia.indosat.care.modules.common;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.appbar.AppBarLayout;
import com.calnevia.indosat.care.MyIM3New;
import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.callbacks.IRequestHandler;
import com.calnevia.indosat.care.common.AppDeeplinks;
import com.calnevia.indosat.care.modules.account.AccountFragmentNew;
import com.calnevia.indosat.care.modules.buy.BrandFragment;
import com.calnevia.indosat.care.modules.buy.BuyCategoryDetailsTabFragment;
import com.calnevia.indosat.care.modules.buy.BuyNewFragment;
import com.calnevia.indosat.care.modules.buy.CategoryDetailsFragment;
import com.calnevia.indosat.care.modules.buy.PackageDetailsFragment;
import com.calnevia.indosat.care.modules.home.HomeFragment;
import com.calnevia.indosat.care.modules.more.MoreFragment;
import com.calnevia.indosat.care.modules.nativecontent.NativeContentEcommercePartnerFragment;
import com.calnevia.indosat.care.modules.payment.fragments.PaymentStatusFragment;
import com.calnevia.indosat.care.modules.rewards.MGMRewardsFragment;
import com.calnevia.indosat.care.modules.rewards.RewardsNewLoyaltyFragment;
import com.calnevia.indosat.care.utils.TraceUtils;

import appcore.common.util.helpers.AppHelpers;

import org.json.JSONArray;

/**
 * Base fragment class.
 */

public class BaseFragment extends Fragment implements IRequestHandler, View.OnClickListener {

    /**
     * Set in onAttach and read without null checks by onError, onActivityCreated, onHiddenChanged
     * and applyFragmentLayout, so those rely on attach having run.
     */
    public MyIM3New mActivity;
    public boolean isInitMode = true;
    /**
     * At most one dialog is held; showLoadingDialog replaces it and hideLoadingDialog dismisses
     * and nulls it.
     */
    public Dialog loadingDialog;
    /**
     * Same object as mActivity, seen through the listener interface; cleared again in onDetach.
     */
    public OnFragmentInteractionListener mListener;


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

    }

    /**
     * Returns false unless a subclass overrides it.
     */
    public boolean back() {

        return false;
    }

    @Override
    public void onError(int requestCode, String errorString) {

        // Request code 1000 ignores errorString and shows a fixed login pop-up, 123456 is silently
        // dropped, and any other code shows the error text in a top alert, e.g. onError(500,
        // "Timeout") shows "Timeout" under the error title.
        if (requestCode == 1000)
            mActivity.showCustomPopUp(R.drawable.girl_fail, mActivity.getResources().getString(R.string.yhbloomyim3),
                    mActivity.getResources().getString(R.string.tcpl), 1000, mActivity.getResources().getString(R.string.loginnow), "", mActivity, null);
        else if (requestCode != 123456)
            mActivity.showTopAlert(mActivity.getResources().getString(R.string.error), errorString);
    }

    public void scrollToTop() {

    }

    /**
     * No-op default so subclasses only override the callbacks they need.
     */
    @Override
    public void onFinish(int requestCode, Object object, boolean back) {

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mActivity.hidePurchaseProgress();
        // Passing true lets the generic branch animate and show the toolbar on first creation.
        applyFragmentLayout(true);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Both casts throw ClassCastException unless the host is a MyIM3New that also implements
        // OnFragmentInteractionListener.
        mListener = (OnFragmentInteractionListener) context;
        mActivity = (MyIM3New) context;
        // Any stored value other than "en", including no value at all, switches the activity to
        // "id".
        mActivity.changeLanguage(AppHelpers.isPreferenceEqual(mActivity, "language", "en") ? "en" : "id");
    }

    @Override
    public void onClick(View v) {
        // Subclasses that call super.onClick clear the pending deeplink page on every click.
        AppDeeplinks.getInstance().resetDeeplinkPage();
    }

    public void showLoadingDialog() {
        try {
            // A detached fragment has no context, so the call returns without creating or
            // dismissing anything.
            if (getContext() == null)
                return;
            // Each call dismisses any previous dialog, then builds a new one and replaces the stored reference.
            hideLoadingDialog();
            loadingDialog = new Dialog(getContext());
            loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            if (loadingDialog.getWindow() != null) {
                loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                WindowManager.LayoutParams lp = new WindowManager.LayoutParams();

                lp.copyFrom(loadingDialog.getWindow().getAttributes());
                // WindowManager sizes are in pixels, so the dialog is a fixed 130 by 130 square
                // centred on screen.
                lp.width = 130;
                lp.height = 130;
                lp.gravity = Gravity.CENTER;

                loadingDialog.getWindow().setAttributes(lp);
            }
            // Back presses and outside taps cannot close it; only hideLoadingDialog does.
            loadingDialog.setCancelable(false);
            View dialogView = View.inflate(getContext(), R.layout.dialog_progress, null);
            ImageView showLoading = (ImageView) dialogView.findViewById(R.id.av_ooredoo);
            // Glide is tied to this fragment's lifecycle, and the animation drawable is
            // disk-cached in its decoded form.
            Glide.with(this).load(R.drawable.loadinganimation).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE)).into(showLoading);
            loadingDialog.setContentView(dialogView);
            // The dialog is built either way but shown only while the activity is alive, because
            // showing it on a finishing or destroyed window would fail.
            if (mActivity != null && !mActivity.isFinishing() && !mActivity.isDestroyed())
                loadingDialog.show();
        } catch (Exception e) {
            // Failures are logged and swallowed, so callers never see an exception from here.
            TraceUtils.logException(e);
        }
    }

    public void hideLoadingDialog() {
        try {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
            // Cleared even when already null, so repeated calls are harmless.
            loadingDialog = null;
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Only the listener is cleared; mActivity keeps its reference after detach.
        mListener = null;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        mActivity.hidePurchaseProgress();
        if (!hidden) {
            // Passes false so re-showing a generic fragment does not re-run the toolbar animation
            // or force it visible.
            applyFragmentLayout(false);
        }
    }

    public final void applyFragmentLayout(boolean redraw) {
        // adjusts the host activity's toolbar, header and margins for this fragment type
        try {
            // Nested child fragments leave the host chrome alone; only top-level fragments change
            // it.
            if (getParentFragment() != null) return;

            mActivity.findViewById(R.id.toolbarNew).setElevation(0);

            // Branches are tested in order and the first match wins, so a subclass of several
            // listed types takes the earliest branch.
            if (this instanceof HomeFragment || this instanceof BuyNewFragment || this instanceof RewardsNewLoyaltyFragment) {

                mActivity.mBinding.swipeRefresh.setEnabled(true);
                // The rewards screen gets an elevated app bar and hides the collapsed balance;
                // home and buy keep them flat and visible.
                mActivity.findViewById(R.id.appBarLayout).setElevation(this instanceof RewardsNewLoyaltyFragment ? 10 : 0);
                ((AppBarLayout) mActivity.findViewById(R.id.appBarLayout)).setExpanded(true);
                mActivity.findViewById(R.id.collapsedLayoutBalance).setVisibility(this instanceof RewardsNewLoyaltyFragment ? View.GONE : View.VISIBLE);
                mActivity.findViewById(R.id.layoutProfile).setVisibility(View.VISIBLE);
                mActivity.findViewById(R.id.bottomNav).setVisibility(View.VISIBLE);
                // The error view shows whenever dashboard data is null or an empty array, e.g.
                // length 0 shows it while length 3 hides it.
                if (mActivity.mViewModel.dashboardData.getValue() != null && mActivity.mViewModel.dashboardData.getValue().length() > 0)
                    mActivity.findViewById(R.id.dashboardError).setVisibility(View.GONE);
                else mActivity.findViewById(R.id.dashboardError).setVisibility(View.VISIBLE);

            } else if (this instanceof MoreFragment) {
                mActivity.mBinding.swipeRefresh.setEnabled(false);
                mActivity.findViewById(R.id.layoutProfile).setVisibility(View.GONE);
                mActivity.findViewById(R.id.collapsedLayoutBalance).setVisibility(View.GONE);
                mActivity.findViewById(R.id.dashboardError).setVisibility(View.GONE);
                mActivity.findViewById(R.id.bottomNav).setVisibility(View.VISIBLE);

            } else if (this instanceof PaymentStatusFragment) {
                // The payment status screen runs full height with no toolbar and no top margin.
                mActivity.findViewById(R.id.toolbarNew).setVisibility(View.GONE);
                mActivity.removeTopMarginToRootView();

            } else {
                if (redraw) {
                    ((ViewGroup) mActivity.findViewById(R.id.toolbarNew)).scheduleLayoutAnimation();
                    mActivity.findViewById(R.id.toolbarNew).setVisibility(View.VISIBLE);
                }

                // These screens draw under the toolbar area with no top margin; every other
                // generic screen gets the margin added back.
                if (this instanceof BrandFragment || this instanceof BuyCategoryDetailsTabFragment || this instanceof PackageDetailsFragment ||
                        this instanceof MGMRewardsFragment || this instanceof AccountFragmentNew ||
                        this instanceof NativeContentEcommercePartnerFragment || this instanceof CategoryDetailsFragment)
                    mActivity.removeTopMarginToRootView();
                else mActivity.addTopMarginToRootView();
            }
        } catch (Exception e) {
            // A missing view or null activity stops the remaining steps, and the error is only
            // logged.
            TraceUtils.logException(e);
        }
    }

    /**
     * Implemented by the host activity; the two onFragmentInteraction overloads differ only in
     * taking an int result code or a String subtype.
     */
    public interface OnFragmentInteractionListener {
        void setUpHomeToolBarUI();

        void onFragmentInteraction(int requestCode, int resultCode, int itemID, int menuId);

        void onFragmentInteraction(int requestCode, String subType, int itemID, int menuId);
    }

    public interface OnResponseOfNumbers {

        /**
         * Receives the fetched numbers as a raw JSONArray, left for the implementer to parse.
         */
        void onFetchNumbersList(JSONArray jsonArrayNumberlist);
    }

    public void onNumberChanged() {
        // hook for subclasses to update the view after a number change
    }
}
