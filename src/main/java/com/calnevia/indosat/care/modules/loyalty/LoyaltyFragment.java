/*
 * Shows the member's loyalty points and tier ladder: one tab per tier from a tiers request, a
 * points card that changes with the selected tab, and a list of page modules below it. Point data
 * comes from the fragment arguments or the host activity, is copied into string fields by
 * updateLmsPoints, and is read by showTierDetails each time a tab is chosen. Two HTTP requests use
 * this fragment as their callback and are told apart by request type, 1 for tiers and 2 for
 * enrollment. Their failures open retry dialogs, and onOK maps each dialog code back to a new
 * request. The raw tier response is cached, so a later point update from LMSPointStatusUpdates can
 * rebuild the tabs with fresh figures, or reload them if the last fetch failed.
 */
package com.calnevia.indosat.care.modules.loyalty;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.tabs.TabLayout;
import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.callbacks.IAppBannersHandler;
import com.calnevia.indosat.care.callbacks.IDialogCallbacks;
import com.calnevia.indosat.care.common.AppAnalytic;
import com.calnevia.indosat.care.common.AppBanners;
import com.calnevia.indosat.care.common.AppFonts;
import com.calnevia.indosat.care.common.AppPreferences;
import com.calnevia.indosat.care.common.AppSettings;
import com.calnevia.indosat.care.common.LMSPointStatusUpdates;
import com.calnevia.indosat.care.common.PageModuleDataUpdates;
import com.calnevia.indosat.care.controls.BindBanners;
import com.calnevia.indosat.care.controls.livedataevent.EventObserver;
import com.calnevia.indosat.care.controls.tooltip.TooltipModel;
import com.calnevia.indosat.care.controls.tooltip.TooltipWalkthrough;
import com.calnevia.indosat.care.controls.tooltip.ViewTooltipNew;
import com.calnevia.indosat.care.databinding.FragmentLoyaltyBinding;
import com.calnevia.indosat.care.dialogs.LoyaltyBenefitsDialog;
import com.calnevia.indosat.care.dialogs.LoyaltyQRCodeDialogNew;
import com.calnevia.indosat.care.modules.buy.favourite.IMPoinRewardsTabFragment;
import com.calnevia.indosat.care.modules.common.BaseFragment;
import com.calnevia.indosat.care.tasks.HTTPPostTask;
import com.calnevia.indosat.care.utils.TraceUtils;
import com.calnevia.indosat.care.utils.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the callback for its own HTTP tasks and retry dialogs, and as an observer of two
 * singleton broadcasters that it registers in onCreate and removes in onDestroy.
 */
public class LoyaltyFragment extends BaseFragment implements PageModuleDataUpdates.OnDataRefresh, View.OnClickListener, LMSPointStatusUpdates.LMSPointStatusListener, IDialogCallbacks {

    /**
     * Tab position used when the member's tier matches no tab, and the only position whose
     * reselection re-runs the selection styling.
     */
    private static final int DEFAULT_INDEX = 0;
    public FragmentLoyaltyBinding binding;
    /**
     * Raw point status for the member. It is read field by field in updateLmsPoints and is
     * otherwise not consulted by the tab code.
     */
    public JSONObject lmsPointObj;
    /**
     * Tier name from the point data. setupTierTabs matches it case-insensitively against each
     * tier's "tier" value to find the active tab.
     */
    public String tierLevel = "";
    /**
     * Starts as the member's tier but is overwritten with the selected tab's tier in
     * showTierDetails, so the benefits dialog title follows the tab on screen.
     */
    public String tierName = "";
    /**
     * Kept as raw strings. showTierDetails parses them only when they are all digits and otherwise
     * treats them as zero.
     */
    public String pointsToNextTier = "";
    public String redeemablePoints = "";
    public String redeemableBasicPoints = "";
    public String redeemableBonusPoints = "";
    public String basicExpiryMsg = "";
    public String bonusExpiryMsg = "";
    /**
     * The "maxpoints" of the tier matching tierLevel. It is used to work out progress toward tiers
     * above the next one.
     */
    public String maxPoints = "";
    public BindBanners bindBanners;
    /**
     * The tier object passed to the rewards screen as "active_tier". It stays null until a current
     * tier is found or shown.
     */
    public JSONObject activeTierJsonObj;
    public JSONArray tiersArray;
    /**
     * Runs parallel to tiersArray. Entry i is true when tier i is at or below the member's tier,
     * and every entry is false if no tier matched.
     */
    public List<Boolean> tabUnlocked;
    /**
     * Equals -1 while no tier in tiersArray matches tierLevel. That value changes both the tab
     * styling and the initial selection.
     */
    public int activeTierIndex = -1;
    /**
     * The tier of the tab last passed to showTierDetails. The tab listener reads it right after
     * that call for colours, and the benefits click reads it for its list.
     */
    public JSONObject selectedTierObj;
    /**
     * Set when the last tiers request failed, so that the next point update reloads tiers instead
     * of replaying cachedTiersResponse.
     */
    public boolean lmsFetchFailed = false;
    /**
     * The last raw tiers response, stored before it is handled and cleared on a tiers error.
     */
    public Object cachedTiersResponse = null;
    /**
     * Kept so setupTierTabs can detach the previous listener before rebuilding, since that method
     * can run again for each point update.
     */
    private TabLayout.OnTabSelectedListener tierTabListener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Logs the screen view once per fragment instance, not each time the view is recreated.
        AppAnalytic.getInstance(mActivity).logScreenView(mActivity, "Loyalty Page");

        // Registering here and not in a view callback pairs these observers with the removal in
        // onDestroy.
        PageModuleDataUpdates.getInstance().addObserver(this);
        LMSPointStatusUpdates.getInstance().addObserver(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_loyalty, container, false);
        View view = binding.getRoot();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Members not yet enrolled get an enrollment request. Its response opens the terms dialog
        // through handleEnrollmentResponse.
        if (!AppPreferences.getInstance(mActivity).getBooleanFromStore("lmsenrolled")) {
            requestLmsEnrollment();
        }

        if (isAdded()) {
            // Any stored language other than "en" falls back to "id".
            String language = AppPreferences.getInstance(mActivity).getFromStore("language").equalsIgnoreCase("en") ? "en" : "id";
            mActivity.changeLanguage(language);

            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("tier", tierName);
                jsonObject.put("category", "UI");
                jsonObject.put("screen_name", "Loyalty Page");
                jsonObject.put("msisdn", mActivity.getProfileProperty("msisdn").trim());
                AppAnalytic.getInstance(mActivity).logEventView("ui_loyalty_home", jsonObject);
            } catch (JSONException e) {
                TraceUtils.logException(e);
            }

            // Point data passed as a JSON string under "lms" takes priority. If parsing fails, the
            // exception is logged and the field stays null, so the activity's copy below is used.
            if (getArguments() != null) {
                try {
                    String lpobj = "";
                    if (getArguments().containsKey("lms")) {
                        lpobj = getArguments().getString("lms");
                    }
                    if (lpobj != null)
                        lmsPointObj = new JSONObject(lpobj);
                } catch (Exception ex) {
                    TraceUtils.logException(ex);
                }
            }
            if (lmsPointObj == null)
                lmsPointObj = mActivity.getLmsPointObj();

            // Fills the point fields before any tab exists, so the first showTierDetails call
            // after the tiers response already sees the member's figures.
            updateLmsPoints();
            bindBanners = new BindBanners(mActivity, "Loyalty Page");

            binding.cvPoints.cvIMPoinHistory.setOnClickListener(this);
            binding.cvPoints.cvQRCode.setOnClickListener(this);
            binding.tvRedeemPoints.setOnClickListener(this);
            binding.cvMyRewards.setOnClickListener(this);
            binding.tvSeeBenefits.setOnClickListener(this);
            binding.tvViewAll.setOnClickListener(this);
            binding.cvPoints.tvEarnPointsInactive.setOnClickListener(this);

            // With no usable point data, the fragment asks for the point status. The result
            // returns through onLMSPointAvailable, which refreshes the fields and the tabs.
            if (lmsPointObj == null || lmsPointObj.length() == 0) {
                mActivity.mViewModel.getIMPoinStatus(mActivity, false, false);
            }

            // Passing false hides the content behind the shimmer until handleTiersResponse reveals
            // it.
            loadTiers(false);

            try {
                mActivity.mViewModel.getPageModules(mActivity, "loyalty_v5");
            } catch (Exception e) {
                TraceUtils.logException(e);
            }
        }

        // Each module in the list is either served from the AppBanners cache, which renders it at
        // once, or fetched from the server. That fetched result comes back later through
        // postPageModuleData with the same index.
        mActivity.mViewModel.loyaltyPageModules.observe(getViewLifecycleOwner(), new EventObserver() {
            @Override
            public void onEvent(Object value) {
                JSONArray jsonArray = (JSONArray) value;
                super.onEvent(jsonArray);

                try {
                    if (jsonArray != null && jsonArray.length() != 0) {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject bannerObj = jsonArray.getJSONObject(i);
                            AppBanners.getInstance().getAppBanners(i, bannerObj.optString("sourceid"), bannerObj, new IAppBannersHandler() {
                                @Override
                                public void onDataAvailable(int index, Object content) {
                                    renderPageModules(index, content);
                                }

                                @Override
                                public void onDataNotAvailable(int indexed, JSONObject bannerObj) {
                                    try {
                                        // The request URL is the configured domain followed by the
                                        // module's own "method" path, and the request body carries
                                        // only the module's "sourceid".
                                        String url = AppSettings.getInstance().getPropertyValue("domain") + bannerObj.optString("method");

                                        JSONObject inputJson = new JSONObject();
                                        inputJson.put("sourceid", bannerObj.optString("sourceid"));
                                        mActivity.continuePageModuleDataRequest(inputJson, url, "loyalty_v5", indexed, bannerObj, LoyaltyFragment.this);
                                    } catch (Exception ex) {
                                        TraceUtils.logException(ex);
                                    }
                                }
                            });
                        }
                    } else {
                        // An empty or missing module list hides the whole module container.
                        binding.llContainer.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    TraceUtils.logException(e);
                }
            }
        });
    }


    /**
     * Sends request type 2. onFinish routes its response to handleEnrollmentResponse, and onError
     * opens retry dialog 2, whose OK calls this method again.
     */
    public final void requestLmsEnrollment() {
        try {
            HTTPPostTask task = new HTTPPostTask(mActivity, this);
            JSONObject request = new JSONObject();
            request.put("type", "LMSENROLLMENT_V5");
            task.initRequest(2, "templatejson", request.toString());
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    /**
     * Copies the point status into the string fields that showTierDetails reads. It does not touch
     * the tabs, so callers rebuild or reselect them to show new values.
     */
    public final void updateLmsPoints() {
        try {
            if (lmsPointObj != null) {
                tierLevel = lmsPointObj.optString("tierlevel");
                tierName = lmsPointObj.optString("tierlevel");
                binding.cvPoints.tvCurrentTier.setText(tierLevel);
                // The benefits label shows the member's own tier until a tab selection replaces it
                // with the selected tier.
                binding.tvSeeBenefits.setText(mActivity.getResources().getString(R.string.smb, tierLevel));

                String maxpoints = Utils.fetchDecimalformatter(lmsPointObj.optString("pointstoexpire"));
                String maxpointsbasic = Utils.fetchDecimalformatter(lmsPointObj.optString("pointstoexpirebasic"));
                String maxpointsBonus = Utils.fetchDecimalformatter(lmsPointObj.optString("pointstoexpirebonus"));

                pointsToNextTier = lmsPointObj.optString("pointstonexttierlevel");
                redeemablePoints = lmsPointObj.optString("redeemablepoints");
                redeemableBasicPoints = lmsPointObj.optString("redeemablepointsbasic");
                redeemableBonusPoints = lmsPointObj.optString("redeemablepointsbonus");

                String expiryMsg = lmsPointObj.optString("expirymsg");
                basicExpiryMsg = lmsPointObj.optString("basicexpirymsg");
                bonusExpiryMsg = lmsPointObj.optString("bonusexpirymsg");

                String maxpointsExpireson = lmsPointObj.optString("expireson");
                String maxpointsbasicExpiryon = lmsPointObj.optString("basicexpireson");
                String maxpointsbonusExpiryon = lmsPointObj.optString("bonusexpireson");
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    /**
     * Sends request type 1 for the tier list with the progress dialog off. useCache only decides
     * whether the shimmer replaces the content, and the request is built the same way in both
     * cases.
     */
    public final void loadTiers(boolean useCache) {
        try {
            HTTPPostTask task = new HTTPPostTask(mActivity, this);
            task.disableProgress();
            task.setCacheType(0);

            if (!useCache) {
                binding.nestedScrollViewLoyalty.setVisibility(View.GONE);
                binding.shimmerView.setVisibility(View.VISIBLE);
                binding.shimmerView.startShimmer();
            }

            JSONObject request = new JSONObject();
            request.put("type", "LMSV5");
            task.initRequest(1, "templatejson", request.toString());
        } catch (Exception e) {
            TraceUtils.logException(e);
            // If building the request fails, the shimmer is hidden, but the content the branch
            // above may have hidden is left as it was.
            binding.shimmerView.setVisibility(View.GONE);
            binding.shimmerView.stopShimmer();
        }
    }

    /**
     * A status of "0" with a "data" member means success. The data is stored as the popup template
     * before the terms dialog opens; any other response opens retry dialog 2.
     */
    public final void handleEnrollmentResponse(Object data) {
        JSONObject jsonObject = (JSONObject) data;

        if (jsonObject.optString("status").equalsIgnoreCase("0") && jsonObject.has("data")) {
            JSONObject dataObj = mActivity.getJSONObject(jsonObject, "data");
            AppPreferences.getInstance(mActivity).addToStore("LMS_POPUP_TEMPLATE", dataObj.toString(), true);
            mActivity.showLoyaltyTermsCoditionsDialog();
        } else {
            mActivity.showRetryOopsDialog(2, "", LoyaltyFragment.this);
        }
    }

    /**
     * Only the success path returns early. A failed status or any exception falls through to the
     * end, which marks the fetch as failed and clears the shared template value.
     */
    public final void handleTiersResponse(Object data) {
        try {
            JSONObject jsonObject = (JSONObject) data;

            if (jsonObject.optString("status").equalsIgnoreCase("0") && jsonObject.has("data")) {
                lmsFetchFailed = false;

                JSONObject dataObj = jsonObject.getJSONObject("data");
                // Published to the view model before the tabs are built, so observers get the
                // template even if tab setup runs into errors.
                mActivity.mViewModel.lmsTiersTemplateObj.setValue(dataObj);

                tiersArray = dataObj.getJSONArray("tiers");

                if (tiersArray != null && tiersArray.length() != 0)
                    setupTierTabs();

                binding.shimmerView.stopShimmer();
                binding.shimmerView.setVisibility(View.GONE);
                binding.nestedScrollViewLoyalty.setVisibility(View.VISIBLE);

                JSONObject products = mActivity.getJSONObject(dataObj, "products");
                // The "View all" link and the module container are shown only when parsing added
                // at least one child view.
                bindBanners.parseModulesData(92, products, null, binding.llContainer, this, this);
                if (binding.llContainer.getChildCount() > 0) {
                    binding.tvViewAll.setVisibility(View.VISIBLE);
                    binding.llContainer.setVisibility(View.VISIBLE);
                } else {
                    binding.tvViewAll.setVisibility(View.GONE);
                    binding.llContainer.setVisibility(View.GONE);
                }

                // Tooltips here run only for enrolled members. setupTierTabs also schedules them
                // when no tier matched.
                if (AppPreferences.getInstance(mActivity).getBooleanFromStore("lmsenrolled"))
                    showTierTooltips();

                return;
            } else {
                // A bad status stops the shimmer animation and opens retry dialog 3, whose OK
                // calls loadTiers(false).
                mActivity.showRetryOopsDialog(3, "", LoyaltyFragment.this);
                binding.shimmerView.stopShimmer();
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
            binding.shimmerView.stopShimmer();
            binding.shimmerView.setVisibility(View.GONE);
        }

        lmsFetchFailed = true;
        mActivity.mViewModel.lmsTiersTemplateObj.setValue(null);
    }

    /**
     * Renders one page module by index into the shared container, passing the full module list
     * from the view model, and then syncs the "View all" link and container visibility with the
     * resulting child count.
     */
    public final void renderPageModules(int index, Object content) {
        try {
            bindBanners.parseModulesData(index, content, mActivity.mViewModel.loyaltyPageModules.getValue(), binding.llContainer, LoyaltyFragment.this, LoyaltyFragment.this);
            if (binding.llContainer.getChildCount() > 0) {
                binding.tvViewAll.setVisibility(View.VISIBLE);
                binding.llContainer.setVisibility(View.VISIBLE);
            } else {
                binding.tvViewAll.setVisibility(View.GONE);
                binding.llContainer.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    /**
     * Rebuilds the tier tabs from tiersArray: works out unlocked flags and the active index,
     * styles each tab's custom view, attaches a fresh listener, and then selects the starting tab
     * so its details are drawn.
     */
    public final void setupTierTabs() {
        if (tiersArray == null || tiersArray.length() == 0) {
            return;
        }

        binding.tabLayout.setVisibility(View.VISIBLE);
        tabUnlocked = new ArrayList<>();
        activeTierIndex = -1;
        // The old listener is removed before the tabs are cleared and re-added, so rebuilding
        // fires no callbacks and repeated calls never stack listeners.
        if (tierTabListener != null) {
            binding.tabLayout.removeOnTabSelectedListener(tierTabListener);
        }
        binding.tabLayout.removeAllTabs();

        // For tiers A, B and C with tierLevel "B", the flags are added as true, true, false and
        // activeTierIndex ends at 1, because each flag is recorded before the match check.
        for (int i = 0; i < tiersArray.length(); i++) {
            try {
                JSONObject tierObj = tiersArray.getJSONObject(i);
                // tiers up to and including the member's current tier count as unlocked
                tabUnlocked.add(activeTierIndex == -1);
                if (tierObj.optString("tier").equalsIgnoreCase(tierLevel)) {
                    activeTierIndex = i;
                    maxPoints = tierObj.optString("maxpoints");
                }
                TabLayout tabLayout = binding.tabLayout;
                // TabLayout selects the first tab added to an empty bar on its own, and no
                // listener is attached yet to react to it.
                tabLayout.addTab(tabLayout.newTab());
            } catch (Exception tabEx) {
                TraceUtils.logException(tabEx);
            }
        }
        // With no match, every add above recorded true, so the flags are reset to all locked.
        if (activeTierIndex == -1) {
            Collections.fill(tabUnlocked, false);
        }

        // The TabLayout's first child is its tab strip, which holds one view per tab in the same
        // order as tiersArray.
        ViewGroup slidingTabStrip = (ViewGroup) binding.tabLayout.getChildAt(0);
        for (int i = 0; i < slidingTabStrip.getChildCount(); i++) {
            try {
                JSONObject tierObj = tiersArray.getJSONObject(i);
                ViewGroup customTab = (ViewGroup) LayoutInflater.from(mActivity).inflate(R.layout.custom_tab_loyalty_new, null);

                TextView tvTierName = customTab.findViewById(R.id.tvTierName);
                tvTierName.setText(tierObj.optString("title"));

                ImageView lockIcon = customTab.findViewById(R.id.ivTierLock);

                if (i == activeTierIndex) {
                    lockIcon.setImageTintList(ColorStateList.valueOf(Color.WHITE));
                    tvTierName.setTextColor(Color.WHITE);
                    // Spaces are stripped because Color.parseColor rejects them. A colour that
                    // still cannot be parsed throws, and the catch below skips only this tab's
                    // styling.
                    String tabBgcolor = tierObj.optString("tab_bgcolor").replaceAll(" ", "");
                    customTab.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(tabBgcolor)));
                } else {
                    tvTierName.setTextColor(ContextCompat.getColor(mActivity, R.color.black40));
                    customTab.setBackgroundTintList(ColorStateList.valueOf(Color.TRANSPARENT));
                }

                if (i == activeTierIndex) {
                    lockIcon.setImageResource(R.drawable.ic__4_basic_circle_checked);
                } else if (tabUnlocked.get(i)) {
                    lockIcon.setImageResource(R.drawable.ic__4_security_unlock_gray);
                } else {
                    lockIcon.setImageResource(R.drawable.ic__4_security_lock_gray);
                }

                TabLayout.Tab tab = binding.tabLayout.getTabAt(i);
                Objects.requireNonNull(tab).setCustomView(customTab);

                View tabView = slidingTabStrip.getChildAt(i);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                DisplayMetrics displayMetrics = new DisplayMetrics();
                mActivity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

                // Each tab except the last gets an end margin, which leaves a gap only between
                // tabs.
                if (i < slidingTabStrip.getChildCount() - 1) {
                    int marginInDp = (int) mActivity.getResources().getDimension(R.dimen._5sdp);
                    layoutParams.setMarginEnd(marginInDp);
                }

                tabView.setLayoutParams(layoutParams);
                binding.tabLayout.setClipToPadding(false);
            } catch (Exception tabStyleEx) {
                TraceUtils.logException(tabStyleEx);
            }
        }

        tierTabListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // showTierDetails must run first because it sets selectedTierObj, which the colour
                // code below reads.
                showTierDetails(tab.getPosition());

                ViewGroup customTab = (ViewGroup) tab.getCustomView();
                if (customTab != null) {
                    try {
                        String start;
                        String end;

                        // The points card background uses a left-to-right gradient when both ends
                        // are given, the tier's tab colour when only the start is given, and the
                        // app's primary red when no gradient is given.
                        if (selectedTierObj.has("gradient_start")) {
                            start = selectedTierObj.optString("gradient_start").replaceAll(" ", "");
                            if (selectedTierObj.has("gradient_end")) {
                                end = selectedTierObj.optString("gradient_end").replaceAll(" ", "");
                                int startColor = Color.parseColor(start);
                                int endColor = Color.parseColor(end);
                                int[] colors = {startColor, endColor};
                                GradientDrawable gradient = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
                                gradient.setCornerRadius(0f);
                                binding.cvPoints.layoutPoints.setBackground(gradient);
                            } else {
                                binding.cvPoints.layoutPoints.setBackgroundColor(Color.parseColor(selectedTierObj
                                        .optString("tab_bgcolor")
                                        .replaceAll(" ", "")));
                            }
                        } else {
                            binding.cvPoints.layoutPoints.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.red_primary));
                        }

                        TextView tvTierName = customTab.findViewById(R.id.tvTierName);
                        tvTierName.setTextColor(Color.WHITE);
                        ImageView lockIcon = customTab.findViewById(R.id.ivTierLock);
                        lockIcon.setImageTintList(ColorStateList.valueOf(Color.WHITE));
                        String tabBgcolor = selectedTierObj.optString("tab_bgcolor").replaceAll(" ", "");
                        customTab.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(tabBgcolor)));
                    } catch (Exception ex) {
                        TraceUtils.logException(ex);
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                ViewGroup customTab = (ViewGroup) tab.getCustomView();
                if (customTab != null) {
                    try {
                        TextView tvTierName = customTab.findViewById(R.id.tvTierName);
                        tvTierName.setTextColor(ContextCompat.getColor(mActivity, R.color.black40));
                        ImageView lockIcon = customTab.findViewById(R.id.ivTierLock);
                        lockIcon.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(mActivity, R.color.black50)));
                        // The member's own tier keeps a light tint when it is not selected, so it
                        // stays visible among the plain tabs.
                        if (tab.getPosition() == activeTierIndex) {
                            customTab.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(mActivity, R.color.black10)));
                        } else {
                            customTab.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(mActivity, R.color.transparent)));
                        }
                    } catch (Exception ex) {
                        TraceUtils.logException(ex);
                    }
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // When the active tier is at position 0, the select() call below lands on the tab
                // that TabLayout already selected. That reaches this callback, which then runs the
                // full selection handling.
                if (tab.getPosition() == DEFAULT_INDEX) {
                    onTabSelected(tab);
                }
            }
        };
        binding.tabLayout.addOnTabSelectedListener(tierTabListener);

        try {
            // Selecting the active tab draws its details through the listener. Without a match,
            // tab 0 is drawn directly and tooltips follow 500 ms later on the main thread.
            if (activeTierIndex != -1) {
                activeTierJsonObj = tiersArray.getJSONObject(activeTierIndex);
                TabLayout.Tab tab = binding.tabLayout.getTabAt(activeTierIndex);
                Objects.requireNonNull(tab).select();
            } else {
                showTierDetails(DEFAULT_INDEX);

                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showTierTooltips();
                    }
                }, 500);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Builds one tooltip anchored to the tab bar for each "impoin" tip whose rule is "tierLevel1",
     * and hands the list to the walkthrough keyed by this class name. Nothing happens when there
     * are no tips.
     */
    public final void showTierTooltips() {
        ArrayList<TooltipModel> tooltipModels = new ArrayList<>();

        JSONArray tipsArray = TooltipWalkthrough.getInstance().getTipsArray("impoin");
        if (tipsArray != null && tipsArray.length() > 0) {
            for (int j = 0; j < tipsArray.length(); j++) {
                ViewTooltipNew.Position position = ViewTooltipNew.Position.BOTTOM;
                JSONObject currentObjectAtJ = tipsArray.optJSONObject(j);
                String rule = currentObjectAtJ.optString("rule");

                if (rule.equalsIgnoreCase("tierLevel1")) {
                    tooltipModels.add(new TooltipModel(binding.tabLayout, "", "", position, ""));
                }
            }
            TooltipWalkthrough.getInstance().showTipsForCurrentScreen(mActivity, "impoin", tooltipModels, LoyaltyFragment.class.getName());
        }
    }

    /**
     * Fills the points card for the tier at index. The member's own tier shows live points and
     * progress to the next tier, a lower tier shows an unlocked notice, and a higher tier shows
     * locked progress worked out from the previous tier.
     */
    public final void showTierDetails(int index) {
        JSONObject tierObj = null;
        try {
            tierObj = tiersArray.getJSONObject(index);
        } catch (JSONException e) {
            TraceUtils.logException(e);
        }

        selectedTierObj = tierObj;

        // An index outside tiersArray leaves selectedTierObj null and the card untouched.
        if (selectedTierObj == null) {
            return;
        }

        tierName = selectedTierObj.optString("tier");

        boolean unlocked = tabUnlocked != null ? tabUnlocked.get(index) : false;
        // Both checks are needed because activeTierIndex can point at a tab whose flags were reset
        // to false.
        boolean isCurrentTier = unlocked && (activeTierIndex == index);

        binding.tvSeeBenefits.setText(mActivity.getResources().getString(R.string.smb, Utils.capitalizeWords(selectedTierObj.optString("tier"))));
        binding.cvPoints.getRoot().setVisibility(View.VISIBLE);

        if (isCurrentTier) {
            try {
                activeTierJsonObj = tiersArray.getJSONObject(index);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            binding.cvPoints.layoutInactive.setVisibility(View.GONE);
            binding.cvPoints.layoutActive.setVisibility(View.VISIBLE);
            binding.tvRedeemPoints.setVisibility(View.VISIBLE);
            binding.cvMyRewards.setVisibility(View.VISIBLE);
            Utils.setTextwithPointsStyle(mActivity, binding.cvPoints.tvCurrentPoints, redeemablePoints, null);

            int maxPoint = 0;
            // Non-numeric strings leave both values at 0. For example, pointsToNextTier "1000" and
            // redeemablePoints "250" fill a quarter of the bar.
            if (Utils.isDigitsOnly(pointsToNextTier)) {
                maxPoint = Integer.parseInt(pointsToNextTier);
            }
            int progressPoint = 0;
            if (Utils.isDigitsOnly(redeemablePoints)) {
                progressPoint = Integer.parseInt(redeemablePoints);
            }

            binding.cvPoints.pbLoyaltyActive.setMax(maxPoint);
            binding.cvPoints.pbLoyaltyActive.setProgress(progressPoint);
            binding.cvPoints.tvBasicPoints.setText(Utils.fetchDecimalformatter(redeemableBasicPoints));
            binding.cvPoints.tvBonusPoints.setText(Utils.fetchDecimalformatter(redeemableBonusPoints));
            if (!TextUtils.isEmpty(basicExpiryMsg)) {
                binding.cvPoints.tvBasicPointsExpiry.setText(Html.fromHtml(basicExpiryMsg));
            }
            if (!TextUtils.isEmpty(bonusExpiryMsg)) {
                binding.cvPoints.tvBonusPointsExpiry.setText(Html.fromHtml(bonusExpiryMsg));
            }

            // The last tier has no next tier, so only its message is shown. Otherwise the
            // formatted point count and the "poin" label are bolded in front of the message, for
            // example "<b>" + formatted 1500 + label + "</b> " + unlockmsg.
            if (index == tiersArray.length() - 1) {
                binding.cvPoints.tvNextTierMsgActive.setText(selectedTierObj.optString("unlockmsg"));
            } else {
                StringBuilder stringBuilder = new StringBuilder("<b>");
                String fetchDecimalformatter = Utils.fetchDecimalformatter(pointsToNextTier);
                stringBuilder.append(fetchDecimalformatter.concat(mActivity.getResources().getString(R.string.poin)).concat("</b> ").concat(
                        selectedTierObj.optString("unlockmsg")));
                String nextTier = stringBuilder.toString();
                binding.cvPoints.tvNextTierMsgActive.setText(Html.fromHtml(nextTier));
            }

        } else {
            binding.cvPoints.layoutActive.setVisibility(View.INVISIBLE);
            binding.tvRedeemPoints.setVisibility(View.GONE);
            binding.cvMyRewards.setVisibility(View.GONE);
            binding.cvPoints.layoutInactive.setVisibility(View.VISIBLE);
            binding.cvPoints.tvUnlocked.setVisibility(View.VISIBLE);
            // The unlocked branch hides the progress and earn-points views, while a locked tier
            // shows its progress message instead.
            if (unlocked) {
                binding.cvPoints.pbLoyaltyInactive.setVisibility(View.INVISIBLE);
                binding.cvPoints.ivUnlocked.setImageResource(R.drawable.ic__4_security_unlock_gray);
                binding.cvPoints.tvUnlocked.setText(R.string.youve_unlocked_this);
                binding.cvPoints.tvEarnPointsInactive.setVisibility(View.INVISIBLE);
                binding.cvPoints.tvPointsMsgInactive.setVisibility(View.INVISIBLE);
            } else {
                binding.cvPoints.tvUnlocked.setText(R.string.nep);
                binding.cvPoints.ivUnlocked.setImageResource(R.drawable.ic__4_security_lock_white);
                binding.cvPoints.tvPointsMsgInactive.setVisibility(View.VISIBLE);

                // Progress toward a locked tier is measured against the previous tier's
                // "maxpoints", so the first tier, which has no previous tier, hides the bar and
                // the notice.
                if (index > 0 && index < tiersArray.length()) {
                    binding.cvPoints.pbLoyaltyInactive.setVisibility(View.VISIBLE);

                    try {
                        JSONObject previousTierObj = tiersArray.getJSONObject(index - 1);
                        String previousTier = previousTierObj.optString("tier");
                        String previousTierMaxPoints = previousTierObj.optString("maxpoints");
                        String unlockMsg = previousTierObj.optString("unlockmsg");

                        // The remaining points and the member's tier here are read from stored
                        // preferences, not from the lmsPointObj fields.
                        String pointsLeft = AppPreferences.getInstance(mActivity).getFromStore("pointstonexttierlevel");

                        if (Utils.isDigitsOnly(previousTierMaxPoints)) {
                            int previousTierMaxPointsInt = Integer.parseInt(previousTierMaxPoints);
                            binding.cvPoints.pbLoyaltyInactive.setMax(previousTierMaxPointsInt);

                            int earnedPoints;

                            // For the tier right after the member's own, earnedPoints is the
                            // stored remainder: a previous max of 1000 and 300 left give
                            // earnedPoints 300 and progress 700. For a higher tier, maxPoints 1000
                            // and 300 left give 700, a previous max of 3000 gives earnedPoints
                            // 2300, and progress is again 700. Values that are not numbers throw
                            // and are logged by the catch below.
                            if (AppPreferences.getInstance(mActivity).getFromStore("tierlevel").equalsIgnoreCase(previousTier)) {
                                earnedPoints = Integer.parseInt(pointsLeft);
                            } else {
                                int currentTierLevel = Integer.parseInt(maxPoints) - Integer.parseInt(pointsLeft);
                                earnedPoints = Integer.parseInt(previousTierMaxPoints) - currentTierLevel;
                            }

                            int progress = Integer.parseInt(previousTierMaxPoints) - earnedPoints;
                            binding.cvPoints.pbLoyaltyInactive.setProgress(progress);

                            // the message carries a placeholder for the points value; prepend one if missing
                            String pointsText = "!POINTS!";
                            if (!unlockMsg.contains("!POINTS!")) {
                                unlockMsg = pointsText + "\n" + unlockMsg;
                            }

                            // The value put into the message is earnedPoints, formatted and
                            // followed by a space and the "poin" label.
                            String points = Utils.fetchDecimalformatter(earnedPoints + "").concat(" ").concat(mActivity.getResources().getString(R.string.poin));
                            String nextMsg = unlockMsg.replace(pointsText, points);
                            SpannableString nextMsgSpannable = new SpannableString(nextMsg);

                            Typeface notoBold = AppFonts.getInstance(mActivity).getNotosanBold();
                            // The bold span covers the first place that text appears in the final
                            // message, using the style flags of the bold Noto typeface.
                            int startIndex = nextMsg.indexOf(points);
                            int endIndex = startIndex + points.length();

                            nextMsgSpannable.setSpan(new StyleSpan(notoBold.getStyle()), startIndex, endIndex, 0);
                            binding.cvPoints.tvPointsMsgInactive.setText(nextMsgSpannable, TextView.BufferType.SPANNABLE);
                        }
                    } catch (Exception ex) {
                        TraceUtils.logException(ex);
                    }
                } else {
                    binding.cvPoints.pbLoyaltyInactive.setVisibility(View.GONE);
                    binding.cvPoints.tvUnlocked.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // Showing the fragment again re-sends the same toolbar setup as onActivityCreated: back
        // icon, the impoin title and help icon.
        if (!hidden) {
            try {
                mListener.onFragmentInteraction(R.drawable.ic_basic_back, mActivity.getResources().getString(R.string.impoin),
                        View.GONE, R.drawable.ic_help);
                mListener.onFragmentInteraction(0, 0, 0, View.GONE);
                mActivity.setToolbarElevation();
            } catch (Exception ex) {
                TraceUtils.logException(ex);
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mListener.onFragmentInteraction(R.drawable.ic_basic_back, mActivity.getResources().getString(R.string.impoin),
                View.GONE, R.drawable.ic_help);
        mListener.onFragmentInteraction(0, 0, 0, View.GONE);
        mActivity.setToolbarElevation();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the host listener and removes both observers added in onCreate, so the singletons
        // stop calling back into this fragment.
        mListener = null;
        PageModuleDataUpdates.getInstance().removeObserver(this);
        LMSPointStatusUpdates.getInstance().removeObserver(this);
    }

    @Override
    public void onError(int requestType, String jsonObject) {
        super.onError(requestType, jsonObject);

        // Request 2 opens enrollment retry dialog 2. Request 1 drops the cached response and marks
        // the fetch as failed, so the next point update reloads tiers, then opens retry dialog 3.
        if (requestType == 2) {
            mActivity.showRetryOopsDialog(2, "", LoyaltyFragment.this);
        } else if (requestType == 1) {
            cachedTiersResponse = null;
            lmsFetchFailed = true;
            binding.shimmerView.stopShimmer();
            mActivity.showRetryOopsDialog(3, "", LoyaltyFragment.this);
        }
    }

    @Override
    public void onFinish(int requestType, Object jsonObject, boolean isModified) {
        try {
            if (requestType == 1) { // tiers view
                // The response is stored before it is handled, so onLMSPointAvailable can replay
                // it after an exception in handling.
                cachedTiersResponse = jsonObject;
                handleTiersResponse(jsonObject);
            } else if (requestType == 2) { // enroll
                handleEnrollmentResponse(jsonObject);
            }
        } catch (Exception ex) {
            TraceUtils.logException(ex);
        }
    }

    @Override
    public void onCancel(int requestType, Object data) {

    }

    @Override
    public void onOK(int requesType, Object data) {
        // Dialog codes map back to their requests: 2 re-enrolls, 3 reloads tiers with the shimmer,
        // and 1 acts as a back key press on the activity.
        if (requesType == 2) {
            requestLmsEnrollment();
        } else if (requesType == 3) {
            loadTiers(false);
        } else if (requesType == 1) {
            mActivity.onKeyDown(KeyEvent.KEYCODE_BACK, null);
        }
    }

    @Override
    public void postPageModuleData(String pageName, int index, Object content) {
        try {
            // The update broadcaster is a shared singleton, so only data for the "loyalty_v5" page
            // is rendered here.
            if (!TextUtils.isEmpty(pageName) && pageName.equalsIgnoreCase("loyalty_v5")) {
                renderPageModules(index, content);
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    @Override
    public void onClick(View v) {
        Bundle args = new Bundle();
        switch (v.getId()) {
            // The QR dialog gets only the stored loyalty id.
            case R.id.cvQRCode:
                try {

                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("loyaltyid", AppPreferences.getInstance(mActivity).getFromStore("loyaltyid"));
                    LoyaltyQRCodeDialogNew qrCodeDialog = new LoyaltyQRCodeDialogNew(mActivity, jsonObject);
                    qrCodeDialog.show();
                } catch (Exception ex) {
                    TraceUtils.logException(ex);
                }
                break;

            case R.id.tvEarnPoints:
            case R.id.tvEarnPointsInactive:
                mActivity.showBuyNewFragment();
                break;

            // Both rewards paths pass the active tier as a JSON string, or "{}" when none is
            // known. Only "My rewards" also sets select_tab to 1.
            case R.id.cvMyRewards:
                args.putInt("select_tab", 1);
                args.putString("active_tier", activeTierJsonObj != null ? activeTierJsonObj.toString() : "{}");
                mActivity.swiftFragments(IMPoinRewardsTabFragment.class.getName(), args);
                break;

            case R.id.tvRedeemPoints:
            case R.id.tvViewAll:
                args.putString("active_tier", activeTierJsonObj != null ? activeTierJsonObj.toString() : "{}");
                mActivity.swiftFragments(IMPoinRewardsTabFragment.class.getName(), args);
                break;

            case R.id.tvSeeBenefits:
                try {
                    // The benefit list comes from the selected tab's tier, and the title uses
                    // tierName, which showTierDetails set to that same tier.
                    JSONArray benfitsArray = Utils.getJSONArray(selectedTierObj, "benfits");
                    LoyaltyBenefitsDialog benefitsDialog = new LoyaltyBenefitsDialog(mActivity,
                            mActivity.getResources().getString(R.string.memberbenefit, Utils.capitalizeWords(tierName)), benfitsArray);
                    benefitsDialog.show();
                } catch (Exception ex) {
                    TraceUtils.logException(ex);
                }
                break;

            case R.id.cvIMPoinHistory:
                mActivity.swiftFragments(LoyaltyMyActivityFragmentNew.class.getName(), null);
                break;

            default:
                break;
        }
    }

    @Override
    public void scrollToTop() {
        super.scrollToTop();
        try {
            binding.nestedScrollViewLoyalty.smoothScrollTo(0, 0);
        } catch (Exception ex) {
            TraceUtils.logException(ex);
        }
    }

    @Override
    public void onLMSPointAvailable(JSONObject result) {
        // The listener argument is ignored, and the activity's current point object is read again
        // instead.
        lmsPointObj = mActivity.getLmsPointObj();
        updateLmsPoints();

        // After a failed fetch, tiers are requested again without the shimmer. Otherwise the
        // cached response is handled again so tabs and the card pick up the new points. If nothing
        // is cached yet, that handling ends in its catch block and marks the fetch as failed.
        if (lmsFetchFailed) {
            loadTiers(true);
        } else {
            handleTiersResponse(cachedTiersResponse);
        }
    }

}
