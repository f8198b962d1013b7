/*
 * Runs a member-get-member rewards screen. It gets referral data either from a JSON string in the
 * "mgm" argument or from request 101 ("getmgminfo"), then fills a bottom sheet with counts, a
 * numbered list of reward steps and limit messages. handleMgmResponse stores the redeem code,
 * share text, invite icon and title, URL and the limit_settings array in fields that
 * showPopupIfNeeded and openInviteFragment read later, so taps only do something useful after a
 * response has been handled. Taps on the invite button or on a top banner go through
 * showPopupIfNeeded, which either shows a limit popup or opens InviteFragment. The fragment joins
 * the profile and banner observers in onCreate and leaves them in onDestroy.
 */
package com.calnevia.indosat.care.modules.rewards;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.target.Target;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.callbacks.IDialogCallbacks;
import com.calnevia.indosat.care.common.AppAnalytic;
import com.calnevia.indosat.care.common.AppPreferences;
import com.calnevia.indosat.care.common.GlobalSettings;
import com.calnevia.indosat.care.common.ProfileDataUpdates;
import com.calnevia.indosat.care.common.TopBannersUpdates;
import com.calnevia.indosat.care.controls.CustomBanners;
import com.calnevia.indosat.care.databinding.FragmentRewardsNewBinding;
import com.calnevia.indosat.care.modules.common.BaseFragment;
import com.calnevia.indosat.care.tasks.HTTPPostTask;
import com.calnevia.indosat.care.utils.SpannableUtils;
import com.calnevia.indosat.care.utils.TraceUtils;
import com.calnevia.indosat.care.utils.Utils;

import app.core.ui.common.tasks.view.MGMRewardsViewRunnable;

import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

public class MGMRewardsFragment extends BaseFragment
        implements View.OnClickListener, ProfileDataUpdates.OnProfileRefresh, IDialogCallbacks, CustomBanners.OnTopBannerClickListener, TopBannersUpdates.TopBannersCallback {

    public ViewGroup bottomSheetView;
    public BottomSheetBehavior<?>  bottomSheetBehavior;
    public String       redeemCode        = "";
    public String       message           = "";
    public String       inviteIcon        = "";
    public String       inviteTitle       = "";
    public String       url               = "";
    public String       header    = "";
    public int          quotaMax;
    public int          quotaCurrent;
    public String       quotaLimitMessage = "";
    public String       dailyLimitMessage = "";
    /**
     * Starts true and turns false only when onHiddenChanged reports the fragment as shown;
     * postUpdateProfile reacts only while it is false.
     */
    public boolean      hiddenFlag = true;
    public FragmentRewardsNewBinding binding;
    /**
     * Kept from the last handled response: entry 0 is read as the daily limit and entry 1 as the
     * lifetime quota. It is null or empty until a response with "limit_settings" arrives.
     */
    public JSONArray    limitSettings;

    public OnFragmentInteractionListener interactionListener;

    /**
     * Sends "{}" to "getmgminfo" with request ID 101. The reply comes back through onFinish, which
     * routes it to handleMgmResponse. Passing false skips the progress indicator for silent
     * refreshes. A failure while building the request is only logged, and nothing retries it.
     */
    public final void loadMgmInfo(boolean showProgress) {
        try {
            HTTPPostTask httpPostTask = new HTTPPostTask(this.mActivity, this);
            if (!showProgress) {
                httpPostTask.disableProgress();
            }
            httpPostTask.initRequest(101, "getmgminfo", "{}");
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    /**
     * Has three outcomes: a limit-reached popup, a lifetime-quota popup, or (only when
     * openInviteFlag is true) the invite screen. It does nothing while limitSettings is null or
     * empty, so a tap before any response opens nothing. Example: entry 0 with max "3" and current
     * "3" shows the first popup; with current "1" while quotaCurrent is 20 and quotaMax is 20, the
     * second popup shows; with quotaCurrent 5 the invite screen opens.
     */
    public final void showPopupIfNeeded(boolean openInviteFlag) {
        if (limitSettings != null && limitSettings.length() > 0) {
            // max and current are read as strings and parsed, so a missing or non-numeric value
            // throws NumberFormatException to the caller, where each call site catches it.
            int maxPerMonth = Integer.parseInt(limitSettings.optJSONObject(0).optString("max"));
            int currPerMonth = Integer.parseInt(limitSettings.optJSONObject(0).optString("current"));
            if (currPerMonth >= maxPerMonth) {
                String msgTitle = GlobalSettings.getInstance().getTranslationFromAppStrings(this.mActivity, "dqlr", R.string.dqlr);
                String btnOKTxt = GlobalSettings.getInstance().getTranslationFromAppStrings(this.mActivity, "understand", R.string.understand);
                String reachedLimitMsg = this.quotaLimitMessage;

                this.mActivity.showCustomBottomPopup(0, null, R.drawable.ic_dialog_info, msgTitle ,
                        reachedLimitMsg, "20GB bonus quota ", R.color.black60,
                        this.mActivity.getResources().getString(R.string.tntyutrcwngyaqb), "", R.color.black60,
                        btnOKTxt, "", null, this);
            } else {
                // quotaMax and quotaCurrent come from entry 1 of limitSettings, parsed in
                // handleMgmResponse.
                if (this.quotaCurrent >= this.quotaMax) {
                    String msgTitle = GlobalSettings.getInstance().getTranslationFromAppStrings(this.mActivity, "cygatr", R.string.cygatr);
                    String msgTxt2 = GlobalSettings.getInstance().getTranslationFromAppStrings(this.mActivity, "yhgtmqbtycgtyfypitmgm", R.string.yhgtmqbtycgtyfypitmgm);
                    String cancelTxt = GlobalSettings.getInstance().getTranslationFromAppStrings(this.mActivity, "tntyutrcwngyaqb", R.string.tntyutrcwngyaqb);
                    String btnOKTxt = GlobalSettings.getInstance().getTranslationFromAppStrings(this.mActivity, "understand", R.string.understand);
                    this.mActivity.showCustomBottomPopup(0, null, R.drawable.ic_dialog_success, msgTitle ,
                            msgTxt2, "", R.color.black,
                            cancelTxt, "", R.color.black60,
                            btnOKTxt, "", null, this);
                } else {
                    if (openInviteFlag) {
                        openInviteFragment();
                    }
                }
            }
        }
    }

    /**
     * The invite button is hidden on every call. When both limits are reached, handleMgmResponse
     * calls this twice and the second call (lifetime card shown, daily card gone) wins.
     */
    public final void setButtonsVisibility(int daily, int lifetime) {
        binding.btInvite.setVisibility(View.GONE);
        binding.mcvDailyLimitReached.setVisibility(daily);
        binding.mcvLifeTimeQuotaLimitReached.setVisibility(lifetime);
    }

    /**
     * Changes the screen only when "status" is "0" and "data" is present. Any exception, such as a
     * failed cast of obj or a missing "text" array, is logged, and the fields keep whatever they
     * held before.
     */
    public final void handleMgmResponse(Object obj) {
        try {
            JSONObject json = (JSONObject) obj;
            if (json.optString("status").equalsIgnoreCase("0")) {
                if (json.has("data")) {
                    JSONObject dataObj = json.optJSONObject("data");

                    if (dataObj != null) {
                        String tvFriendsRedeemed = dataObj.optString("friends_redeemed");
                        String tvQuotaEarned = dataObj.optString("quota_earned");
                        binding.layoutBottomSheet.tvFriendsRedeemed.setText(tvFriendsRedeemed);
                        // quota_earned is split by Utils into its numeric and non-numeric parts,
                        // and each part goes into its own view.
                        binding.layoutBottomSheet.tvQuotaEarned.setText(Utils.extractNumericString(tvQuotaEarned));
                        binding.layoutBottomSheet.tvQuotaUnits.setText(Utils.extractNonNumericString(tvQuotaEarned));

                        redeemCode = dataObj.optString("redeemcode");
                        message = dataObj.optString("message");

                        JSONObject infoObj = Utils.getJSONObject(dataObj, "info");
                        // Texts come from the "info" block keyed by the activity's language code
                        // in lower case.
                        JSONObject textSingleJsonObj = Utils.getJSONObject(infoObj, mActivity.getLCode().toLowerCase());
                        inviteIcon = textSingleJsonObj.optString("invitefriend_icon", "");
                        inviteTitle = textSingleJsonObj.optString("invitefriend_title", "");
                        url = textSingleJsonObj.optString("url");
                        textSingleJsonObj.optString("msg");
                        header = textSingleJsonObj.optString("header");
                        // getJSONArray throws when "text" is absent, which skips everything below,
                        // limit settings included.
                        JSONArray jsonArray = textSingleJsonObj.getJSONArray("text");

                        binding.layoutBottomSheet.tvRewardTitle.setText(header);

                        if (jsonArray.length() > 0) {
                            // Clears the old rows so a refresh doesn't add duplicates. Clearing
                            // happens only when the new list is non-empty, so an empty list keeps
                            // the previous rows.
                            binding.layoutBottomSheet.llInvite.removeAllViews();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject obj1 = jsonArray.getJSONObject(i);
                                // Each row shows its 1-based position, and its title and
                                // description are parsed as HTML.
                                View v = View.inflate(mActivity, R.layout.bottomsheet_rewards_item, null);
                                ((TextView) v.findViewById(R.id.tvCount)).setText(String.valueOf(i+1));
                                ((TextView) v.findViewById(R.id.tvRewardTitle1)).setText(Html.fromHtml(obj1.optString("title")));
                                ((TextView) v.findViewById(R.id.tvRewardTxt1)).setText(Html.fromHtml(obj1.optString("desc")));
                                // The shimmer acts as a placeholder until the row's icon request
                                // finishes.
                                ShimmerFrameLayout shimmerView = v.findViewById(R.id.shimmerView);
                                shimmerView.startShimmer();
                                shimmerView.setVisibility(View.VISIBLE);
                                // Both callbacks return false, so Glide still applies its normal
                                // success or error result to the ImageView.
                                mActivity.loadImage((ImageView) v.findViewById(R.id.ivRewardIcon), obj1.optString("icon"),
                                        -1, -1, 0, new com.bumptech.glide.request.RequestListener() {
                                    @Override
                                    public boolean onLoadFailed(@org.jetbrains.annotations.Nullable com.bumptech.glide.load.engine.GlideException e, Object model, Target target, boolean isFirstResource) {
                                        // On failure the shimmer stops but stays visible; only a
                                        // successful load also hides it.
                                        shimmerView.stopShimmer();
                                        return false;
                                    }

                                    @Override
                                    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                                        return hideShimmer();
                                    }

                                    // Hide Shimmer
                                    boolean hideShimmer() {
                                        shimmerView.stopShimmer();
                                        shimmerView.setVisibility(View.GONE);
                                        return false;
                                    }
                                });

                                binding.layoutBottomSheet.llInvite.addView(v);
                                // Only the last row's description is set to black.
                                if (i == jsonArray.length() - 1) {
                                    ((TextView) v.findViewById(R.id.tvRewardTxt1)).setTextColor(Color.BLACK);
                                }
                            }
                        }

                        // Replaced on every successful response, and set to null when the key is
                        // missing, which turns showPopupIfNeeded into a no-op.
                        limitSettings = dataObj.optJSONArray("limit_settings");

                        if (limitSettings != null) {
                            // Entry 1 is assumed to exist and to hold the lifetime quota as
                            // numeric strings.
                            quotaMax = Integer.parseInt(limitSettings.optJSONObject(1).optString("max"));
                            quotaCurrent = Integer.parseInt(limitSettings.optJSONObject(1).optString("current"));
                            // The limit cards change only when entry 0 has type "daily". Neither
                            // check hides a card that is already visible.
                            if (limitSettings.optJSONObject(0).optString("type").equalsIgnoreCase("daily")) {
                                int dailyMax = limitSettings.optJSONObject(0).optInt("max");
                                int dailyCurrent = limitSettings.optJSONObject(0).optInt("current");

                                // Example: dailyMax 5 and dailyCurrent 5 hide the invite button
                                // and show the daily-limit card.
                                if (dailyMax <= dailyCurrent) {
                                    setButtonsVisibility(View.VISIBLE, View.GONE);
                                }

                                int lifetimeMax = limitSettings.optJSONObject(1).optInt("max");
                                int lifetimeCurrent = limitSettings.optJSONObject(1).optInt("current");

                                if (lifetimeMax <= lifetimeCurrent) {
                                    setButtonsVisibility(View.GONE, View.VISIBLE);
                                }
                            }
                        }

                        dailyLimitMessage = textSingleJsonObj.optString("daily_limit_reached");
                        binding.tvReachedLimitTitle.setText(dailyLimitMessage);

                        quotaLimitMessage = textSingleJsonObj.optString("quota_limit_reached");
                        // The [MAX_QUOTA] placeholder is replaced with the raw quota_earned
                        // string, units included.
                        quotaLimitMessage = quotaLimitMessage.replace("[MAX_QUOTA]", dataObj.optString("quota_earned"));

                        SpannableUtils.setBoldTextSpanStyle(mActivity, binding.tvQuotaDailyLimitTitle,
                                quotaLimitMessage, null, R.color.red_primary);
                    }
                }
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
        // Runs even after a failure status or an exception. Because the flag is false, it can show
        // a popup but never navigate.
        showPopupIfNeeded(false);
    }

    /**
     * Passes the fields stored by handleMgmResponse. Before any response they are still their
     * initial empty strings.
     */
    public final void openInviteFragment() {
        Bundle bundle = new Bundle();
        bundle.putString("code", redeemCode);
        bundle.putString("url", url);
        bundle.putString("msg", message);
        bundle.putString("invitefriend_icon", inviteIcon);
        bundle.putString("invitefriend_title", inviteTitle);

        mActivity.swiftFragments(InviteFragment.class.getName(), bundle);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mActivity.setTransparentToolbar();
        // interactionListener is set in onAttach, which runs before this callback.
        interactionListener.onFragmentInteraction(R.drawable.ic_basic_back, this.mActivity.getResources().getString(R.string.mgm), View.GONE, R.drawable.ic_help);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host activity does not implement
        // OnFragmentInteractionListener.
        interactionListener = (OnFragmentInteractionListener) context;
    }

    @Override
    public void onClick(View view) {
        try {
            // The analytics event has its own try block, so a logging failure doesn't stop the
            // limit check that follows.
            if (view.getId() == R.id.btInvite) {
                try {
                    JSONObject eventJSON = new JSONObject();
                    eventJSON.put("category", "UI");
                    eventJSON.put("screen_name", "Reward Page");
                    AppAnalytic.getInstance(mActivity).logEventView("UI_Whatsnew_mgm_close", eventJSON);
                } catch (Exception e) {
                    TraceUtils.logException(e);
                }
                // true lets the invite screen open when neither limit is reached.
                showPopupIfNeeded(true);
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    @Override
    public void onCreate(@androidx.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppAnalytic.getInstance(this.mActivity).logScreenView(this.mActivity, "Reward Page");
        // Both registrations must be undone in onDestroy with the same "REWARDS" key.
        ProfileDataUpdates.getInstance().addObserver(this);
        TopBannersUpdates.getInstance().addObserver(this, "REWARDS");
    }

    public View rootView;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup container, @androidx.annotation.Nullable Bundle savedInstanceState) {
        // binding is created here. handleMgmResponse and the banner callbacks write into it, so
        // they need the view to exist.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_rewards_new, container, false);
        rootView = binding.getRoot();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared in both onDestroy and onDetach, whichever runs first.
        interactionListener = null;
        ProfileDataUpdates.getInstance().removeObserver(this);
        TopBannersUpdates.getInstance().removeObserver(this, "REWARDS");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        interactionListener = null;
    }

    @Override
    public void onFinish(int requestID, Object obj, boolean success) {
        // Only request 101 is handled, and the success flag is not checked. handleMgmResponse
        // decides by the "status" field instead.
        if (requestID == 101) {
            try {
                handleMgmResponse(obj);
            } catch (Exception e) {
                TraceUtils.logException(e);
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        try {
            // When the fragment is shown again, it restores the toolbar and action icons and
            // reloads the referral data.
            if (!hidden) {
                hiddenFlag = false;
                mActivity.setTransparentToolbar();
                interactionListener.onFragmentInteraction(R.drawable.ic_basic_back, this.mActivity.getResources().getString(R.string.mgm), View.GONE, R.drawable.ic_help);

                interactionListener.onFragmentInteraction(0, 0, 0, 0);
                mActivity.updatedActionIcons(R.id.ivRewardIcon, R.id.tvRewardTxt, R.drawable.reward_grey);

                // Toolbar elevation is restored only if the sheet was left expanded.
                if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                    mActivity.setToolbarElevation();
                }

                // "refreshReward" is a one-shot flag: it is removed, then banners and referral
                // data are reloaded with progress. Otherwise the data reloads silently and banner
                // auto-scroll resumes.
                if (mActivity != null && AppPreferences.getInstance(mActivity).getBooleanFromStore("refreshReward")) {
                    AppPreferences.getInstance(mActivity).removeFromStore("refreshReward", false);
                    mActivity.getTopBanners();
                    loadMgmInfo(true);
                } else {
                    loadMgmInfo(false);
                    binding.banner.topbanners.startAutoScroll();
                }
            } else {
                // Banner auto-scroll stops while the fragment is hidden.
                hiddenFlag = true;
                binding.banner.topbanners.stopAutoScroll();
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    @Override
    public void onNumberChanged() {
        mActivity.getTopBanners();
        loadMgmInfo(true);
    }

    @Override
    public void onOK(int reqID, Object obj2) {
        // Request IDs 1 and 2 lead to the invite screen; any other ID is ignored.
        if (reqID == 1 || reqID == 2) {
            openInviteFragment();
        }
    }

    @Override
    public void onTopBannerClick(JSONObject json) {
        try {
            showPopupIfNeeded(true);
            mActivity.logBannerClick(json.optString("src"), "Reward Page", "");
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    @Override
    public void onTopBannersAvailable(JSONArray jsonArray, String screen) {
        // A null or empty list leaves the banner's visibility unchanged.
        if (jsonArray != null && jsonArray.length() > 0) {
            binding.banner.topbanners.setVisibility(View.VISIBLE);
            binding.banner.topbanners.setItems(jsonArray);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @androidx.annotation.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Banner height is 192 units converted by the activity's viewport scaling.
        binding.banner.topbanners.getLayoutParams().height = mActivity.getSizeByViewport(192);
        binding.banner.topbanners.setmActivity(mActivity);
        binding.banner.topbanners.setOnTopBannerClickListener(this);
        bottomSheetView = view.findViewById(R.id.layoutBottomSheet);
        binding.btInvite.setOnClickListener(this);

        // BottomSheetBehavior.from throws IllegalArgumentException unless the view is a child of a
        // CoordinatorLayout with a bottom-sheet behavior.
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetView);
        mActivity.setUpBottomSheet(bottomSheetBehavior, binding.layoutBottomSheet.nestedScrollViewReward);
        // The runnable is queued on the view's message queue, so it runs after the current pass
        // instead of inside onViewCreated.
        view.post(new MGMRewardsViewRunnable(this, view));

        mActivity.getTopBanners();

        Bundle bundle = getArguments();
        // A JSON string passed as "mgm" avoids a network call. A null value, a parse error or any
        // exception from handling it falls back to loadMgmInfo(true).
        if (bundle != null && bundle.containsKey("mgm")) {
            try {
                String temp = bundle.getString("mgm");
                Objects.requireNonNull(temp);
                String mgmInfo = temp;
                handleMgmResponse(new JSONObject(mgmInfo));
            } catch (Exception e) {
                TraceUtils.logException(e);
                loadMgmInfo(true);
            }
        } else {
            loadMgmInfo(true);
        }
    }

    @Override
    public void postUpdateProfile(JSONObject respJson) {
        if (!hiddenFlag) {
            mActivity.showRewardFragment();
        }
    }

    @Override
    public void scrollToTop() {
        super.scrollToTop();
        try {
            binding.layoutBottomSheet.nestedScrollViewReward.smoothScrollTo(0, 0);
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    /**
     * Cancelled dialogs need no action here.
     */
    @Override
    public void onCancel(int reqID, Object obj) {}
}
