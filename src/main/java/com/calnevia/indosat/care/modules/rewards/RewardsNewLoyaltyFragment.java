/*
 * Shows the rewards page as a vertical list of banners built from the "rewards_v5" page-module
 * data, with a shimmer placeholder while loading. getPageModules clears the list and asks the
 * activity's view model for modules. The rewardsPageModules observer wraps the result and passes
 * it to postPageModuleData, which passes it to handleBannerInfo. handleBannerInfo fills the
 * banners and, depending on each banner's url, starts a "getmgminfo" POST (answered in onFinish)
 * or loads point data (handleLmsPoin); both results are stored in static fields on Constants and
 * the adapter is refreshed. Failures open a retry dialog with code 2000, and its OK button reloads
 * through onOK.
 */
package com.calnevia.indosat.care.modules.rewards;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.adapters.RewardsBannerAdapter;
import com.calnevia.indosat.care.callbacks.IDialogCallbacks;
import com.calnevia.indosat.care.callbacks.IRequestHandler;
import com.calnevia.indosat.care.common.AppAnalytic;
import com.calnevia.indosat.care.common.AppPreferences;
import com.calnevia.indosat.care.common.Constants;
import com.calnevia.indosat.care.common.LMSPointStatusUpdates;
import com.calnevia.indosat.care.common.PageModuleDataUpdates;
import com.calnevia.indosat.care.common.ProfileDataUpdates;
import com.calnevia.indosat.care.controls.livedataevent.EventObserver;
import com.calnevia.indosat.care.databinding.FragmentNewLoyaltyRewardsBinding;
import com.calnevia.indosat.care.modules.common.BaseFragment;
import com.calnevia.indosat.care.tasks.HTTPPostTask;
import com.calnevia.indosat.care.utils.TraceUtils;

import app.common.util.helpers.AppHelpers;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registers with three update singletons in onCreate and removes itself in onDestroy, so those
 * callbacks can arrive whenever the fragment exists, not only while its view does.
 */
public class RewardsNewLoyaltyFragment extends BaseFragment implements IRequestHandler, ProfileDataUpdates.OnProfileRefresh, IDialogCallbacks,
        PageModuleDataUpdates.OnDataRefresh, LMSPointStatusUpdates.LMSPointStatusListener, RewardsBannerAdapter.ActionCallBack {

    /**
     * Assigned in onCreateView; every handler that stops the shimmer or touches the list reads it.
     */
    public FragmentNewLoyaltyRewardsBinding binding;
    /**
     * Created in onViewCreated with this fragment as its action callback, so banner taps come back
     * to onBannerRedirection.
     */
    public RewardsBannerAdapter bannerAdapter;
    /**
     * Starts true and becomes false only when onHiddenChanged reports the fragment shown;
     * postUpdateProfile acts only while it is false.
     */
    public boolean isHidden = true;
    /**
     * Given to the adapter in onViewCreated; getPageModules clears it and handleBannerInfo appends
     * to it, with the adapter notified after each change.
     */
    public final ArrayList<JSONObject> banners = new ArrayList<>();
    /**
     * Used as the emptiness threshold for the banner array and the cached point data.
     */
    public static final int DEFAULT_INT = 0;
    /**
     * Raw "getmgminfo" result, reset to null on every reload and forwarded as a string under "mgm"
     * when the rewards banner is tapped.
     */
    public Object rewardsResponse;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        try {
            JSONObject animationParam = new JSONObject();
            animationParam.put("category", "UI");
            animationParam.put("screen_name", "MGM LMS Page");
            animationParam.put("msisdn", mActivity.getProfileProperty("msisdn").trim());
            AppAnalytic.getInstance(mActivity).logEventView("loyalty_home_open", animationParam);
        } catch (JSONException e) {
            TraceUtils.logException(e);
        }
        // Any stored language other than "en", including none, switches the activity to "id".
        mActivity.changeLanguage(!AppHelpers.isPreferenceEqual(mActivity, "language", "en") ? "id" : "en");
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_new_loyalty_rewards, container, false);
        return binding.getRoot();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PageModuleDataUpdates.getInstance().addObserver(this);
        ProfileDataUpdates.getInstance().addObserver(this);
        LMSPointStatusUpdates.getInstance().addObserver(this);
        AppAnalytic.getInstance(mActivity).logScreenView(mActivity, "MGM LMS Page");
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The shimmer stays visible until a banner or point result, an error, or a failed status
        // stops it.
        binding.shimmerView.startShimmer();
        binding.shimmerView.setVisibility(View.VISIBLE);

        bannerAdapter = new RewardsBannerAdapter(mActivity);
        bannerAdapter.setActionCallBack(this);
        bannerAdapter.setBannerItems(banners);
        binding.rvBannerList.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        binding.rvBannerList.setAdapter(bannerAdapter);
        getPageModules();
        // Bound to the fragment's own lifecycle. The event is acted on only while the fragment is
        // visible and the payload equals this class's name, so refreshes aimed at other pages are
        // ignored.
        mActivity.mViewModel.homeSwipeRefreshListener.observe(this, new EventObserver<Object>() {
            @Override
            public void onEvent(Object content) {
                super.onEvent(content);
                try {
                    if (isVisible() && content instanceof String) {
                        if (((String) content).equalsIgnoreCase(RewardsNewLoyaltyFragment.class.getName())) {
                            logPullToRefresh(RewardsNewLoyaltyFragment.this);
                            getPageModules();
                        }
                    }
                } catch (Exception e) {
                    TraceUtils.logException(e);
                }
            }
        });

        // Tied to the view lifecycle, so results stop arriving once the view is destroyed.
        // The view model posts the page's module array on status "0" and null otherwise; the
        // banners are in the array's first entry.
        mActivity.mViewModel.rewardsPageModules.observe(getViewLifecycleOwner(), rewardsApiResponse -> {
            try {
                String message = "";
                // A null response maps to "1" and opens the retry dialog. Otherwise the first
                // array element is wrapped as {"status":"0","data":...} so it matches the shape
                // postPageModuleData parses.
                String status = rewardsApiResponse == null ? "1" : "0";
                Object data = rewardsApiResponse == null ? null
                        : new JSONObject().put("status", status).put("data", rewardsApiResponse.optJSONObject(0));
                if (!TextUtils.isEmpty(status) && status.equalsIgnoreCase("1")) {
                    // Inside the lambda, this is still the fragment, so the dialog's OK reaches
                    // onOK with code 2000.
                    mActivity.showRetryOopsDialog(2000, message, this);
                    return;
                }
                if (!TextUtils.isEmpty(status) && status.equalsIgnoreCase("0") && data != null) {
                    // The argument count is not read by postPageModuleData.
                    postPageModuleData("rewards_v5", 2, data);
                }
            } catch (Exception e) {
                TraceUtils.logException(e);
            }
        });

        // Enable scrolling only when the banner list is taller than the visible area
        binding.rvBannerList.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Waits until the list has laid out at least one child. The listener then removes
                // itself, so it measures once per registration.
                if (binding.rvBannerList.getLayoutManager() != null && binding.rvBannerList.getLayoutManager().getChildCount() > 0) {
                    DisplayMetrics metrics = new DisplayMetrics();
                    mActivity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
                    // Available height is the screen height minus two fixed dimensions. For
                    // example, on a 2000 px screen with dimensions of 150 and 120 px it is 1730,
                    // so a 1800 px list calls startScroll and a 1500 px list calls stopScroll.
                    int screenHeight = metrics.heightPixels - ((int) mActivity.getResources().getDimension(R.dimen._60sdp) + (int) mActivity.getResources().getDimension(R.dimen._50sdp));
                    TraceUtils.logE("HEIGHT", binding.rvBannerList.getHeight() + " :: " + metrics.heightPixels + " :: " + screenHeight + " COUNT::" + binding.rvBannerList.getLayoutManager().getChildCount());
                    if (binding.rvBannerList.getHeight() > screenHeight) {
                        mActivity.startScroll();
                    } else {
                        mActivity.stopScroll();
                    }
                    binding.rvBannerList.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });

        try {
            JSONObject animationParam = new JSONObject();
            animationParam.put("category", "UI");
            animationParam.put("screen_name", "MGM LMS Page");
            AppAnalytic.getInstance(mActivity).logEventView("ui_rewards", animationParam);
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        PageModuleDataUpdates.getInstance().removeObserver(this);
        ProfileDataUpdates.getInstance().removeObserver(this);
        LMSPointStatusUpdates.getInstance().removeObserver(this);
    }

    @Override
    public void onFinish(int reqType, Object result, boolean isOfflineData) {
        if (reqType == 1) {
            try {
                handleRewardsResponse(result);
            } catch (Exception e) {
                TraceUtils.logException(e);
            }
        }
    }

    @Override
    public void onError(int reqType, String error) {
        // Any request error only hides the shimmer; no retry dialog is shown here.
        binding.shimmerView.stopShimmer();
        binding.shimmerView.setVisibility(View.GONE);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        try {
            if (!hidden) {
                isHidden = false;
                // The flag is removed before reloading, so one stored request causes exactly one
                // reload.
                if (mActivity != null && AppPreferences.getInstance(mActivity).getBooleanFromStore("refreshNewReward")) {
                    AppPreferences.getInstance(mActivity).removeFromStore("refreshNewReward", false);
                    getPageModules();
                }
                // Registered again on every show so the scroll decision matches the list's current
                // height.
                binding.rvBannerList.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        if (binding.rvBannerList.getLayoutManager() != null && binding.rvBannerList.getLayoutManager().getChildCount() > 0) {
                            DisplayMetrics metrics = new DisplayMetrics();
                            mActivity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
                            int screenHeight = metrics.heightPixels - ((int) mActivity.getResources().getDimension(R.dimen._60sdp) + (int) mActivity.getResources().getDimension(R.dimen._50sdp));
                            TraceUtils.logE("HEIGHT", binding.rvBannerList.getHeight() + " :: " + metrics.heightPixels + " :: " + screenHeight + " COUNT::" + binding.rvBannerList.getLayoutManager().getChildCount());
                            if (binding.rvBannerList.getHeight() > screenHeight) {
                                mActivity.startScroll();
                            } else {
                                mActivity.stopScroll();
                            }
                            binding.rvBannerList.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        }
                    }
                });
            } else {
                isHidden = true;
                // Hiding calls startScroll regardless of the list's height.
                mActivity.startScroll();
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    @Override
    public void postPageModuleData(String action, int argCount, Object data) {
        try {
            if (!TextUtils.isEmpty(action) && action.equalsIgnoreCase("rewards_v5")) {
                JSONObject dataObj = new JSONObject(data.toString());
                // Status "1" stops the shimmer animation but leaves it visible behind the retry
                // dialog.
                if (dataObj.optString("status").equalsIgnoreCase("1")) {
                    binding.shimmerView.stopShimmer();
                    mActivity.showRetryOopsDialog(2000, "", this);
                    return;
                }
                if (dataObj.optString("status").equalsIgnoreCase("0") && dataObj.has("data")) {
                    JSONObject obj = dataObj.optJSONObject("data");
                    handleBannerInfo(obj);
                    binding.shimmerView.stopShimmer();
                    binding.shimmerView.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
        // Runs after every call, including other actions and parse failures, so the list always
        // redraws.
        if (bannerAdapter != null) {
            bannerAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onOK(int code, Object obj) {
        // 2000 is the code every retry dialog in this class is opened with.
        if (code == 2000) {
            getPageModules();
        }
    }

    @Override
    public void onCancel(int i, Object o) {

    }

    /**
     * Walks "banner_info" and appends every banner to the list, whatever its url. A missing array
     * throws and is logged, leaving the list unchanged.
     */
    public final void handleBannerInfo(Object rewardsPageModulesData) {
        try {
            // A null module object opens the retry dialog instead of showing an empty page.
            if (rewardsPageModulesData == null) {
                binding.shimmerView.stopShimmer();
                mActivity.showRetryOopsDialog(2000, "", this);
                return;
            }
            JSONObject obj = new JSONObject(rewardsPageModulesData.toString());
            JSONArray arr = obj.getJSONArray("banner_info");
            if (arr.length() > DEFAULT_INT) {
                for (int i = 0; i < arr.length(); i++) {
                    JSONObject arrayObj = arr.getJSONObject(i);
                    // Urls are matched case-insensitively. Each "rewards" banner starts its own
                    // POST with an empty JSON body and no progress UI, and its result returns
                    // through onFinish as type 1.
                    if (arrayObj.optString("url").equalsIgnoreCase("rewards")) {
                        try {
                            HTTPPostTask httpPostTask = new HTTPPostTask(mActivity, this);
                            httpPostTask.disableProgress();
                            httpPostTask.initRequest(1, "getmgminfo", "{}");
                        } catch (Exception e) {
                            TraceUtils.logException(e);
                        }
                    } else if (arrayObj.optString("url").equalsIgnoreCase("lmsmainpage") ||
                            arrayObj.optString("url").equalsIgnoreCase("impoin")) {
                        // Non-empty cached point data is applied at once; otherwise the view model
                        // is asked to fetch it.
                        if (mActivity.mViewModel.iMPoinData.getValue() != null && mActivity.mViewModel.iMPoinData.getValue().length() != DEFAULT_INT) {
                            handleLmsPoin(mActivity.mViewModel.iMPoinData.getValue());
                        } else {
                            mActivity.mViewModel.getIMPoinStatus(mActivity, true, false);
                        }
                    }
                    banners.add(arrayObj);
                }
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    /**
     * The order matters: show the shimmer, drop stale banners and the old rewards response, and
     * redraw the now-empty list before requesting. The result arrives through the
     * rewardsPageModules observer.
     */
    public final void getPageModules() {
        try {
            binding.shimmerView.startShimmer();
            binding.shimmerView.setVisibility(View.VISIBLE);

            banners.clear();
            rewardsResponse = null;

            bannerAdapter.notifyDataSetChanged();

            mActivity.mViewModel.getPageModules(mActivity, "rewards_v5");
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    @Override
    public void onBannerRedirection(JSONObject imageActionObject) {
        if (imageActionObject != null) {
            try {
                Bundle bundle = new Bundle();
                if (imageActionObject.optString("url").equalsIgnoreCase("rewards")) {
                    if (rewardsResponse != null) {
                        bundle.putString("mgm", rewardsResponse.toString());
                    }
                    mActivity.swiftFragments(MGMRewardsFragment.class.getName(), bundle);
                } else if (imageActionObject.optString("url").equalsIgnoreCase("lmsmainpage")) {
                    mActivity.navigateToLoyaltyPage();
                } else {
                    mActivity.redirectToPage(imageActionObject);
                }
            } catch (Exception e) {
                TraceUtils.logException(e);
            }
        }
    }

    @Override
    public void postUpdateProfile(JSONObject data) {
        if (!isHidden) {
            mActivity.showRewardFragment();
        }
    }

    @Override
    public void onNumberChanged() {
        if (bannerAdapter != null) {
            bannerAdapter.clearData();
        }
        getPageModules();
    }

    @Override
    public void onLMSPointAvailable(JSONObject response) {
        handleLmsPoin(response);
    }

    /**
     * Stores the point response in a static field on Constants, then refreshes the list. The
     * shimmer is hidden even if the refresh throws.
     */
    public final void handleLmsPoin(JSONObject response) {
        try {
            Constants.mLmsImpoinObject = response;
            bannerAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            TraceUtils.logException(e);
        }

        binding.shimmerView.stopShimmer();
        binding.shimmerView.setVisibility(View.GONE);
    }

    /**
     * Keeps the raw response before checking its status, so a later tap forwards it even when the
     * status is not "0". A non-JSONObject result fails the cast and is logged.
     */
    public final void handleRewardsResponse(Object data) {
        try {
            rewardsResponse = data;
            JSONObject dto = (JSONObject) data;
            if (dto.optString("status").equalsIgnoreCase("0") && dto.has("data")) {
                JSONObject obj = dto.getJSONObject("data");
                if (obj != null) {
                    try {
                        Constants.mRewardsObject = obj;
                        bannerAdapter.notifyDataSetChanged();
                    } catch (Exception e) {
                        TraceUtils.logException(e);
                    }
                }
                // The shimmer is hidden only for a status "0" response that has data.
                binding.shimmerView.stopShimmer();
                binding.shimmerView.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    /**
     * Static, but it reads the given fragment's activity to reach the analytics instance.
     */
    public static void logPullToRefresh(RewardsNewLoyaltyFragment fragment) {
        try {
            JSONObject dataJSONObject = new JSONObject();
            dataJSONObject.put("page", "rewards");
            dataJSONObject.put("category", "UI");
            dataJSONObject.put("screen_name", "MGM LMS Page");
            AppAnalytic.getInstance(fragment.mActivity).logEventView("pull_to_refresh", dataJSONObject);
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }
}
