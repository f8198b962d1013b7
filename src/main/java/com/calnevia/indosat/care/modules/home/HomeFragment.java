/*
 * Builds the home page: it asks the screen's view model for the "home_v5" page modules, scans that
 * module list to find the telco, favourite and card modules, and hands each module response to
 * BindBanners, which fills llContainer. Shared activity state drives three areas that refresh on
 * their own: the kios/ucan telco card in updateTelcoModules, the emergency-credit cards in
 * setUpECData, and the MyIM3 World banner. That state is the activity view model's kios, ucan,
 * dashboard and RENVARO LiveData plus the low-quota flags. getPageModules runs resetHomeState
 * first, so counters, the kept telco card and the container are empty before responses arrive. Two
 * API counters and a global-layout listener gate the one-time walkthrough prompt and the delayed
 * tooltip tour. The full-version button, number changes and profile updates each lead back into a
 * reset and rebuild.
 */
package com.calnevia.indosat.care.modules.home;

import android.animation.ValueAnimator;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.clevertap.android.sdk.displayunits.model.CleverTapDisplayUnit;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;
import com.calnevia.indosat.care.MyIM3;
import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.callbacks.IDialogCallbacks;
import com.calnevia.indosat.care.common.AppAnalytic;
import com.calnevia.indosat.care.common.AppDeeplinks;
import com.calnevia.indosat.care.common.AppPreferences;
import com.calnevia.indosat.care.common.Constants;
import com.calnevia.indosat.care.common.GlobalSettings;
import com.calnevia.indosat.care.common.PageModuleDataUpdates;
import com.calnevia.indosat.care.common.ProfileDataUpdates;
import com.calnevia.indosat.care.controls.BindBanners;
import com.calnevia.indosat.care.controls.CustomFingerGestures;
import com.calnevia.indosat.care.controls.DecentViewFlipper;
import com.calnevia.indosat.care.controls.OnSwipeTouchListener;
import com.calnevia.indosat.care.controls.livedataevent.EventWrapperLiveData;
import com.calnevia.indosat.care.controls.tooltip.TooltipModel;
import com.calnevia.indosat.care.controls.tooltip.TooltipWalkthrough;
import com.calnevia.indosat.care.controls.tooltip.ViewTooltipNew;
import com.calnevia.indosat.care.databinding.FragmentHomeBinding;
import com.calnevia.indosat.care.modules.common.BaseFragment;
import com.calnevia.indosat.care.modules.more.MoreFragment;
import com.calnevia.indosat.care.modules.myagent.MyAgentAccountFragment;
import com.calnevia.indosat.care.modules.myagent.MyAgentDenomsSellFragment;
import com.calnevia.indosat.care.modules.myagent.MyAgentPINCreateResetFragment;
import com.calnevia.indosat.care.modules.myagent.MyAgentRegistrationFragment;
import com.calnevia.indosat.care.modules.myagent.MyAgentSecurityQuestionsSelectFragment;
import com.calnevia.indosat.care.utils.RenvaRoUtils;
import com.calnevia.indosat.care.utils.TraceUtils;
import com.calnevia.indosat.care.utils.UcanUtils;
import com.calnevia.indosat.care.utils.Utils;

import renvaro.sdk.lib.RenvaroWidget;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Besides its own views, the fragment listens to PageModuleDataUpdates for module responses,
 * BindBanners for reload requests of failed modules, dialog callbacks for the walkthrough (request
 * 101) and reload (request 2000) prompts, and profile and number updates.
 */
public class HomeFragment extends BaseFragment
        implements PageModuleDataUpdates.OnDataRefresh, View.OnClickListener, BindBanners.OnFailedPageModuleListener, IDialogCallbacks, ProfileDataUpdates.OnProfileRefresh {

    /**
     * Start value of both API counters; resetHomeState also sets them back to 0.
     */
    public static final int DEFAULT_CODE = 0;
    public String pendingDeeplink;
    /**
     * Incremented once for each balance or auth request started (kios, ucan, RENVARO).
     * showHomeTooltips only needs both counters to hold a non-null value; the two counts are never
     * compared.
     */
    public EventWrapperLiveData<Integer> requestApisCount = new EventWrapperLiveData<>(DEFAULT_CODE);
    /**
     * Incremented once for every module response passed to parseModuleResponse.
     */
    public EventWrapperLiveData<Integer> responseApisCount = new EventWrapperLiveData<>(DEFAULT_CODE);
    public BindBanners bindBanners;
    public FragmentHomeBinding binding;
    public HomeViewModel viewModel;
    /**
     * Last MyIM3 World payload. setupMyIm3WorldBanner does nothing while it is null and reads
     * banner_big and banner_small from it.
     */
    public JSONObject bannerObject;
    /**
     * Main-thread handler created in onViewCreated; in this class it posts only the tooltip tour.
     */
    public Handler handler;
    public CustomFingerGestures fingerGestures;
    public ArrayList<CleverTapDisplayUnit> cleverTapDisplay = new ArrayList<>();
    /**
     * Tour anchors. showHomeTooltips rebuilds the list and tooltipRunnable reads it when it runs.
     */
    public List<TooltipModel> tooltipModels = new ArrayList<>();
    /**
     * Positions in the home module array, -1 until found. telcoModuleIndex is sent to BindBanners
     * as {"index": n} with apiIndex 35; packageModuleIndex and favouriteModuleIndex choose where
     * onFinish binds package and favourite results.
     */
    public int telcoModuleIndex = -1;
    public int packageModuleIndex = -1;
    public int favouriteModuleIndex = -1;
    /**
     * Root of the kios/ucan telco card once updateTelcoModules adopts it. Null means no card is
     * held, and clearing it lets the next non-null layout be adopted.
     */
    public View telcoModulesView;
    /**
     * Child count of llContainer already handled; the layout listener reacts only when the
     * container grows past it.
     */
    public int lastChildCount = 0;
    /**
     * Snapshots taken at the end of updateTelcoModules; openKartuQDeeplink relies on
     * isUcanVisible.
     */
    public boolean isKiosVisible;
    public boolean isUcanVisible;
    /**
     * Set when the low-quota strings are incomplete. Nothing in this class clears it, so once it
     * is true every later applyLowQuotaFullVersionText ends by writing the resource texts.
     */
    public boolean lowQuotaFallback = false;
    public String dashboardStatus = Constants.NORMAL;

    /**
     * Fires on every layout pass of the view tree, so the count comparison keeps it from calling
     * showHomeTooltips unless llContainer has gained children. For example, 3 children after a
     * stored count of 2 triggers once and stores 3.
     */
    public ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            if (binding.llContainer.getChildCount() > lastChildCount) {
                lastChildCount = binding.llContainer.getChildCount();
                showHomeTooltips();
            }
        }
    };

    /**
     * Posted with a 200 ms delay. showHomeTooltips removes any pending copy first, so a burst of
     * calls yields one tour built from the latest tooltipModels.
     */
    public Runnable tooltipRunnable = () -> TooltipWalkthrough.getInstance().showWalkthrough(mActivity, tooltipModels);
    /**
     * Comma-separated telco names taken from module 23's data.value, for example "kios,ucan";
     * loadTelcoBalances splits it.
     */
    public String telcoModuleList = "";
    /**
     * Read only in setUpECData, where it gates starting the EC join shimmers.
     */
    public boolean showEcShimmer = true;
    /**
     * Written to preferences as showRENVARO by setupRENVAROWidgetLayout.
     */
    public boolean renvaroEnabled = true;
    /**
     * True until showAnimationMyIM3World plays its pulse. Nothing sets it back, so the banner
     * pulses at most once per fragment instance.
     */
    public boolean bannerAnimationPending = true;

    // Requests the balances of the telco modules listed for the home page.
    public static void loadTelcoBalances(HomeFragment homeFragment) {
        // An empty list still splits into one empty entry, which matches neither name. Entries are
        // compared case-insensitively but are not trimmed, so " ucan" with a leading space is
        // skipped.
        String[] list = homeFragment.telcoModuleList.split(",");
        for (int i = 0; i < list.length; i++) {
            String module = list[i];
            // Each enabled telco bumps requestApisCount before its request is sent.
            if (module.equalsIgnoreCase("kios") && homeFragment.mActivity.isMyAgentEnabledInSettings()) {
                if (homeFragment.requestApisCount != null && homeFragment.requestApisCount.getValue() != null)
                    homeFragment.requestApisCount.setValue(homeFragment.requestApisCount.getValue() + 1);
                homeFragment.mActivity.getKiosBalance();
            } else if (module.equalsIgnoreCase("ucan") && homeFragment.mActivity.isUcanEnabledInSettings()) {
                if (homeFragment.requestApisCount != null && homeFragment.requestApisCount.getValue() != null)
                    homeFragment.requestApisCount.setValue(homeFragment.requestApisCount.getValue() + 1);
                // ucan counts as a single request even though two calls start here.
                homeFragment.mActivity.mViewModel.getUcan(homeFragment.mActivity);
                homeFragment.mActivity.mViewModel.getUcanInfo(homeFragment.mActivity);
            }
        }
    }

    public static void loadTelcoModuleAtIndex(HomeFragment homeFragment) {
        // Nothing to do until the module observer has found a telco module.
        if (homeFragment.telcoModuleIndex != -1) {
            // No card adopted yet: ask BindBanners to build the telco module with apiIndex 35 and
            // the stored index, the same way the module observer does.
            if (homeFragment.telcoModulesView == null) {
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("index", homeFragment.telcoModuleIndex);
                    homeFragment.bindBanners.parseModulesData(35, jsonObject, homeFragment.mActivity.getLowQuotaArray(homeFragment.viewModel.homePageModules.getValue()), homeFragment.binding.llContainer, homeFragment, homeFragment);
                    // The container is hidden while it holds no views and shown once it has any.
                    if (homeFragment.binding.llContainer.getChildCount() > 0)
                        homeFragment.binding.llContainer.setVisibility(View.VISIBLE);
                    else
                        homeFragment.binding.llContainer.setVisibility(View.GONE);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            } else {
                // A card is already held, so it is refreshed in place from the current kios and
                // ucan data.
                homeFragment.updateTelcoModules(homeFragment.telcoModulesView);
            }
        }
    }

    public static void logPullToRefresh(HomeFragment homeFragment) {
        try {
            JSONObject eventMap = new JSONObject();
            eventMap.put("page", "home");
            eventMap.put("category", "UI");
            eventMap.put("screen_name", "Home Page");
            AppAnalytic.getInstance(homeFragment.mActivity).logEventView("pull_to_refresh", eventMap);
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    public final void loadFavouriteCategoryPackages() {
        try {
            // A favouriteModuleIndex of -1, or one past the end of the array, makes getJSONObject
            // throw. The JSONException is caught and logged, and no request is sent. The fragment
            // is passed as the listener, so results return through its callbacks.
            mActivity.mViewModel.getFavouriteCategoryPackages(mActivity, true, mActivity.getLowQuotaArray(viewModel.homePageModules.getValue()).getJSONObject(favouriteModuleIndex), this);
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    public void executeDeeplinkAction() {
        try {
            // Only the "imkasdashboard" page is acted on here; any other stored page is simply
            // dropped by the reset below.
            if (AppDeeplinks.getInstance().getDeeplinkPage().equalsIgnoreCase("imkasdashboard")) {
                RenvaRoUtils.getInstance(mActivity).openRenvaRoDashboardSDKIfInitialized();
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
        // The reset sits outside the try, so the deeplink is used up even when opening the SDK
        // throws.
        AppDeeplinks.getInstance().resetDeeplinkPage();
    }

    /**
     * Maps a ucan status to a pageModule image key. For example, "BILL_OVERDUE" gives
     * "dashboard_billoverdue_icon", while "" (no ucan data) or any unknown status gives
     * "non_registered_image". Three registered statuses share one icon. Matching is
     * case-sensitive, unlike the equalsIgnoreCase status checks elsewhere in this class.
     */
    public final String resolveDashboardIcon(String status) {
        switch (status) {
            case "ACTIVE_CREDIT_FREEZED":
            case "NORMAL":
            case "LIMIT":
                return "dashboard_registered_icon";
            case "BILL_READY":
                return "dashboard_billready_icon";
            case "BILL_OVERDUE":
                return "dashboard_billoverdue_icon";
            default:
                return "non_registered_image";
        }
    }

    public final void requestRenvaroAuth() {
        // The request is counted only when the SDK is enabled in settings, so disabled setups
        // leave requestApisCount unchanged.
        if (mActivity.isIMKASSDKEnabledInSettings()) {
            if (requestApisCount != null && requestApisCount.getValue() != null)
                requestApisCount.setValue(requestApisCount.getValue() + 1);
            mActivity.mViewModel.requestRenvaRoAuthDetails(mActivity, true, false, null);
        }
    }

    /**
     * Value written by setUpECData: the dueamount when EC details exist, otherwise "".
     */
    public String getEcAmountToPay() {
        return mActivity.ecAmountToPay;
    }

    @Override
    public void onCreate(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppAnalytic.getInstance(mActivity).logScreenView(mActivity, "Home Page");
        // Registered here and removed in onDestroy, so module responses are received for the
        // fragment's whole life, not only its view's.
        PageModuleDataUpdates.getInstance().addObserver(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull @NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Scoped to this fragment, so homePageModules outlives a recreated view.
        viewModel = new ViewModelProvider(this).get(HomeViewModel.class);
        // attachToParent is false because the fragment manager adds the returned root itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        PageModuleDataUpdates.getInstance().removeObserver(this);
        // The layout listener is removed too, so it cannot fire for a destroyed fragment.
        removeGlobalTreeObserverForContainer();
    }

    public void getPageModules() {
        // Reset comes first so stale views, counters and the kept telco card are gone before the
        // new response arrives.
        resetHomeState();
        binding.shimmerView.startShimmer();
        ((ViewGroup) binding.shimmerView.getParent()).setVisibility(View.VISIBLE);
        viewModel.getPageModules(mActivity, "home_v5");
        mActivity.isCallPageModuleAPI = false;
    }

    /**
     * Counters return to 0 and the kios, ucan and RENVARO values are cleared, which notifies their
     * active observers. The kept telco view is dropped so the next build adopts a new one. An
     * exception stops the remaining resets and is only logged.
     */
    public final void resetHomeState() {
        try {
            // Constants.position is a shared static list, cleared so entries from the last load do
            // not carry over.
            Constants.position.clear();
            telcoModuleList = "";
            telcoModuleIndex = -1;
            mActivity.mViewModel.isRENVAROAuthApiCalledOnce = false;
            if (requestApisCount != null)
                requestApisCount.setValue(0);
            if (responseApisCount != null)
                responseApisCount.setValue(0);
            // These setValue calls run before telcoModulesView is cleared. Active observers
            // therefore first refresh the old telco card with empty data, and the ucanData
            // observer also triggers the in-app popup.
            mActivity.mViewModel.kiosData.setValue(null);
            mActivity.mViewModel.ucanData.setValue(null);
            mActivity.mViewModel.renvaroAuthData.setValue(null);
            telcoModulesView = null;
            // lastChildCount is not lowered here; the module observer resets it to the container's
            // new count.
            binding.llContainer.removeAllViews();
            RenvaRoUtils.getInstance(mActivity).clearSession();
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    /**
     * This only ever turns RENVARO off. Nothing here sets renvaroEnabled back to true.
     */
    public final void disableRenvaroIfUnavailable(){
        if (!mActivity.isIMKASSDKEnabledInSettings()) {
            renvaroEnabled = false;
        }
    }


    /**
     * The BindBanners apiIndex is the module's position in the home array; for example, a response
     * for position 4 is bound as parseModulesData(4, ...). Every response counts toward
     * responseApisCount, even one BindBanners builds nothing from. Any exception stops the
     * remaining UI steps and is logged.
     */
    public final void parseModuleResponse(int apiIndex, Object data) {
        try {
            if (responseApisCount.getValue() != null)
                responseApisCount.setValue(responseApisCount.getValue() + 1);
            bindBanners.parseModulesData(apiIndex, data, mActivity.getLowQuotaArray(viewModel.homePageModules.getValue()), binding.llContainer, this, this);
            if (binding.llContainer.getChildCount() > 0)
                binding.llContainer.setVisibility(View.VISIBLE);
            else
                binding.llContainer.setVisibility(View.GONE);
            // These follow-up steps rerun after every response: low-quota texts, the page shimmer
            // and the MyIM3 World banner.
            applyLowQuotaFullVersionText();
            hideShimmer();
            setupMyIm3WorldBanner();
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    public final void hideShimmer() {
        // The shimmer is hidden as soon as either container has a child; while both are empty it
        // keeps running.
        if (binding.llContainer0.getChildCount() != 0 || binding.llContainer.getChildCount() != 0) {
            binding.shimmerView.stopShimmer();
            ((ViewGroup) binding.shimmerView.getParent()).setVisibility(View.GONE);
        }
    }

    /**
     * Walks the strings object through info, common, lowquota and fullversion, then takes the
     * child named by getLCode(). That object supplies title, description and buttontext.
     */
    public final void applyLowQuotaFullVersionText() {
        if (GlobalSettings.getInstance().getStringsObj() != null
                && GlobalSettings.getInstance().getStringsObj().has("info")) {
            JSONObject responseObject = GlobalSettings.getInstance().getStringsObj().optJSONObject("info");
            if (responseObject != null && responseObject.has("common")) {
                JSONObject common = responseObject.optJSONObject("common");
                if (common != null && common.has("lowquota")) {
                    JSONObject quota = common.optJSONObject("lowquota");
                    if (quota != null && quota.has("fullversion")) {
                        if (quota.optJSONObject("fullversion") != null) {
                            JSONObject serviceObj = Utils.getJSONObject(quota.optJSONObject("fullversion"), mActivity.getLCode());
                            // Each text falls back to its string resource when its key is missing
                            // or empty.
                            binding.lowQuotaFullVersion.tvTitle.setText(serviceObj.optString("title").isEmpty() ? mActivity.getResources().getString(R.string.mzq) : serviceObj.optString("title"));
                            binding.lowQuotaFullVersion.tvLowQuotaDescription.setText(serviceObj.optString("description").isEmpty() ? mActivity.getResources().getString(R.string.yacatmwqttbtatfvom) : serviceObj.optString("description"));
                            binding.lowQuotaFullVersion.btnVFV.setText(serviceObj.optString("buttontext").isEmpty() ? mActivity.getResources().getString(R.string.vfv) : serviceObj.optString("buttontext"));
                        } else
                            lowQuotaFallback = true;
                    } else
                        lowQuotaFallback = true;
                } else
                    lowQuotaFallback = true;
            }
        }
        // A missing level below info sets the flag. A missing strings object or missing info skips
        // the walk entirely, leaving the texts untouched unless the flag was already set by an
        // earlier call.
        if (lowQuotaFallback) {
            binding.lowQuotaFullVersion.tvTitle.setText(mActivity.getResources().getString(R.string.mzq));
            binding.lowQuotaFullVersion.tvLowQuotaDescription.setText(mActivity.getResources().getString(R.string.yacatmwqttbtatfvom));
            binding.lowQuotaFullVersion.btnVFV.setText(mActivity.getResources().getString(R.string.vfv));
        }
    }

    public void loadTopBanners() {
        // apiIndex 0 binds the activity's top banner object.
        bindBanners.parseModulesData(0, mActivity.mViewModel.topBannerObject, mActivity.getLowQuotaArray(viewModel.homePageModules.getValue()), binding.llContainer, this, this);
    }

    @Override
    public void onViewCreated(@NonNull @NotNull View view, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // These objects are created before the observers below can deliver: the module observer
        // uses bindBanners and the tour uses handler.
        fingerGestures = new CustomFingerGestures();
        handler = new Handler(Looper.getMainLooper());
        bindBanners = new BindBanners(mActivity, "Home Page");
        bindBanners.setOnFailedPageModuleListener(this);
        // Pull-to-refresh only logs and resets flags here. Unless the user chose the full version,
        // low-quota mode is cleared both in the activity and in preferences.
        mActivity.mViewModel.homeSwipeRefreshListener.observe(getViewLifecycleOwner(), s -> {
            logPullToRefresh(this);
            if (!AppPreferences.getInstance(mActivity).getBooleanFromStore("isViewFullVersion")) {
                mActivity.isLowQuotamyIM3 = false;
                AppPreferences.getInstance(mActivity).addBooleanToStore("isLowQuotamyIM3", false);
                mActivity.isForceLowQuotamyIM3 = false;
            }
            disableRenvaroIfUnavailable();
        });

        // Runs for every new module array, including the one the full-version button re-emits.
        viewModel.homePageModules.observe(getViewLifecycleOwner(), jsonArray -> {
            if (jsonArray != null && jsonArray instanceof JSONArray && jsonArray.length() > 0) {
                for (int k = 0; k < jsonArray.length(); k++)
                    try {
                        JSONObject object = jsonArray.getJSONObject(k);
                        // Module 23 is checked apart from the switch and supplies telcoModuleList.
                        if (object.optString("moduleid").equalsIgnoreCase("23"))
                            telcoModuleList = Utils.getJSONObject(object, "data").optString("value");
                        switch (object.optString("moduleid")) {
                            case Constants.CARD_SLIDER:
                            case Constants.CARD_SLIDER_SPLASH:
                            case Constants.CARD_SLIDER_AUTO:
                            case Constants.CARD_SLIDER_AUTO_COUNT:
                            case Constants.VERTICAL_LIST_TEMPLATE:
                                // Called once for each card or list module found.
                                showHomeTooltips();
                                break;
                            case Constants.TELCO_TITLE_BANNERS:
                            case Constants.MODULE_TELCO:
                                // If several modules match, the last index wins.
                                telcoModuleIndex = k;
                                break;
                            case Constants.FAVOURITE_MODULE:
                                favouriteModuleIndex = k;
                                break;
                        }
                    } catch (JSONException e) {
                        // A bad element is logged and the scan moves on to the next one.
                        TraceUtils.logException(e);
                    }
            }
            // Syncs the count so that only children added after this point trigger the layout
            // listener.
            lastChildCount = binding.llContainer.getChildCount();
            // Drops the old card so the layout built below can be adopted.
            telcoModulesView = null;
            try {
                JSONObject jsonObject5 = new JSONObject();
                // The index is still -1 when the array had no telco module.
                jsonObject5.put("index", telcoModuleIndex);
                bindBanners.parseModulesData(35, jsonObject5, mActivity.getLowQuotaArray(jsonArray), binding.llContainer, this, this);
                if (binding.llContainer.getChildCount() > 0)
                    binding.llContainer.setVisibility(View.VISIBLE);
                else
                    binding.llContainer.setVisibility(View.GONE);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        });
        mActivity.mViewModel.dashboardData.observe(getViewLifecycleOwner(), response -> setUpECData(response));
        // A null argument tells updateTelcoModules to reuse the card it already holds; with no
        // card held, it returns at once.
        mActivity.mViewModel.kiosData.observe(getViewLifecycleOwner(), new Observer<JSONObject>() {
            @Override
            public void onChanged(JSONObject object) {
                updateTelcoModules(null);
            }
        });
        // After the card refresh, ucan data also triggers the in-app popup and any pending KartuQ
        // deeplinks.
        mActivity.mViewModel.ucanData.observe(getViewLifecycleOwner(), object -> {
            updateTelcoModules(null);
            mActivity.showInAppPopup();
            mActivity.openKartuQKartuQFAQDeeplinks();
        });
        mActivity.mViewModel.ucanBannerData.observe(getViewLifecycleOwner(), object -> updateTelcoModules(null));
        mActivity.mViewModel.renvaroAuthData.observe(getViewLifecycleOwner(), new Observer<JSONObject>() {
            @Override
            public void onChanged(JSONObject object) {
            }
        });
        // The payload is kept in bannerObject so later module responses can rerun the banner
        // setup.
        mActivity.mViewModel.MyIM3World.observe(getViewLifecycleOwner(), object -> {
            bannerObject = object;
            setupMyIm3WorldBanner();
        });

        // Once donotshowwalkthrough is stored (by onCancel for request 101), the listener is not
        // added here; onOK for request 101 can still add it.
        if (!AppPreferences.getInstance(mActivity).getBooleanFromStore("donotshowwalkthrough")) {
            binding.llContainer.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        }

        binding.lowQuotaFullVersion.btnVFV.setOnClickListener(HomeFragment.this);
        binding.ivMyIM3WorldBanner.setOnClickListener(HomeFragment.this);
        binding.myim3Shimmer.setOnClickListener(HomeFragment.this);

        mActivity.mViewModel.isFavouriteUpdated.observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object o) {
                // The payload is a String. Only "added" or "removed", in any case, reload the
                // favourites module; other values are ignored.
                String isFavouriteUpdated = (String) o;
                if ((!isFavouriteUpdated.isEmpty() && isFavouriteUpdated.equalsIgnoreCase("removed")) || isFavouriteUpdated.equalsIgnoreCase("added"))
                    loadFavouriteCategoryPackages();
            }
        });

        try {
            JSONObject eventMap = new JSONObject();
            eventMap.put("category", "UI");
            eventMap.put("action", "");
            eventMap.put("screen_name", "Home Page");
            AppAnalytic.getInstance(mActivity).logEventView("ui_home", eventMap);
        } catch (Exception e) {
            TraceUtils.logException(e);
        }

        // Only a one-finger left swipe acts: it opens the unlimited screen in low-quota mode and
        // the dashboard otherwise. Two-finger swipes and all other gestures are ignored.
        fingerGestures.setOnFingerGestureListener(new CustomFingerGestures.OnFingerGestureListener() {
            @Override
            public void onSwipeLeft(int FINGERS) {
                switch (FINGERS) {
                    case 1:
                        if (mActivity.isLowQuotamyIM3)
                            mActivity.switchToUnlimitedFragment();
                        else
                            mActivity.switchToDashboardFragment();
                        break;
                    case 2:
                        break;
                }
            }

            @Override
            public void onSwipeRight(int FINGERS) {

            }

            @Override
            public void onSwipeUp(int FINGERS) {

            }

            @Override
            public void onSwipeDown(int FINGERS) {

            }

            @Override
            public void onTap(int FINGERS) {

            }
        });

        // The same gesture handler covers the banner and its shimmer, so a swipe on either works
        // while the image is loading.
        binding.ivMyIM3WorldBanner.setOnTouchListener(fingerGestures);
        binding.myim3Shimmer.setOnTouchListener(fingerGestures);

        // This strip always opens the unlimited screen, whatever the low-quota state.
        binding.llSwipeLeft.setOnTouchListener(new OnSwipeTouchListener(mActivity) {
            @Override
            public void onSwipeLeft() {
                mActivity.switchToUnlimitedFragment();
            }
        });
    }

    /**
     * Needs a banner payload, the swipe-left feature enabled and the stored low-quota flag false;
     * otherwise the banner keeps its current state. It runs after every module response, so
     * listeners and image loads are set up again each time.
     */
    public final void setupMyIm3WorldBanner() {
        if (bannerObject != null && mActivity.isMyim3SwipeLeftEnabled()) {
            if (!AppPreferences.getInstance(mActivity).getBooleanFromStore("isLowQuotamyIM3")) {
                binding.ivMyIM3WorldBanner.setVisibility(View.VISIBLE);
                binding.myim3Shimmer.setVisibility(View.VISIBLE);

                // The scroll content gets a _50sdp top padding while the banner is shown.
                binding.nestedScrollView.setPadding(0, (int) mActivity.getResources().getDimension(R.dimen._50sdp), 0, 0);
                // The banner is sized through getSizeByViewport: 328 wide by 56 high.
                binding.ivMyIM3WorldBanner.getLayoutParams().height = mActivity.getSizeByViewport(56);
                binding.ivMyIM3WorldBanner.getLayoutParams().width = mActivity.getSizeByViewport(328);
                // Each scroll passes the banner's current pixel height. The pulse plays on the
                // first scroll where that height exceeds 110 while the pulse is still pending.
                binding.nestedScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) ->
                        showAnimationMyIM3World(binding.ivMyIM3WorldBanner, bannerAnimationPending, binding.ivMyIM3WorldBanner.getHeight()));
                binding.ivMyIM3WorldBanner.getLayoutParams().height = mActivity.getSizeByViewport(56);
                binding.myim3Shimmer.getLayoutParams().height = mActivity.getSizeByViewport(56);
                // Large image: once it is ready, the shimmer goes and the pulse is requested with
                // a fixed size of 115. That passes the 110 test, so the pulse plays if still
                // pending. Returning false lets Glide set the image itself.
                mActivity.loadImageMyIM3World(mActivity, binding.ivMyIM3WorldBanner, bannerObject.optString("banner_big"), new RequestListener() {
                    @Override
                    public boolean onLoadFailed(@Nullable @org.jetbrains.annotations.Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                        binding.myim3Shimmer.stopShimmer();
                        binding.myim3Shimmer.setVisibility(View.GONE);
                        showAnimationMyIM3World(binding.ivMyIM3WorldBanner, bannerAnimationPending, 115);
                        return false;
                    }
                });

                binding.myim3Shimmer.setVisibility(View.VISIBLE);
                // The small image is only preloaded into Glide's cache. On success the shimmer is
                // removed and the banner shown. Returning true from onLoadFailed marks the failure
                // as handled, and the shimmer keeps running.
                Glide.with(mActivity).load(bannerObject.optString("banner_small")).listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable @org.jetbrains.annotations.Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return true;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        binding.myim3Shimmer.stopShimmer();
                        binding.myim3Shimmer.setVisibility(View.GONE);
                        binding.ivMyIM3WorldBanner.setVisibility(View.VISIBLE);
                        return false;
                    }
                }).preload();
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Acts only when the fragment comes back into view; hiding it does nothing.
        if (!hidden) {
            try {
                // Network refreshes are skipped for an invalid context, but the deeplink action
                // below still runs.
                if (!Utils.isInValidContext(mActivity)) {
                    mActivity.mViewModel.getDashBoard(mActivity, true);
                    if (mActivity.isShouldCallMyAgentBalanceAPI()) {
                        mActivity.getKiosBalance();
                    }
                    mActivity.showInAppPopup();
                }
            } catch (Exception e) {
                TraceUtils.logException(e);
            }
            executeDeeplinkAction();
        }
    }

    @Override
    public void onClick(View v) {
        // REFERENCE_MODULE_ID is reset on every click, before any branch.
        super.onClick(v);
        Constants.REFERENCE_MODULE_ID = 0;
        // Kios cards route by registration state. Not registered goes to registration; step "4" or
        // empty goes to the account; "3" goes to security questions; "1" or "2" goes to PIN setup
        // with isStepFromHome. Any other step logs the event and stays on this screen.
        if (v.getId() == R.id.cvKiosContent || v.getId() == R.id.cvKiosJoin) {
            mActivity.mViewModel.logMyAgentEvent(mActivity);
            if (!mActivity.mViewModel.isMyAgentRegistered) {
                mActivity.swiftFragments(MyAgentRegistrationFragment.class.getName(), null);
            } else if (mActivity.mViewModel.myAgentRegistrationStep.equalsIgnoreCase("4")
                    || mActivity.mViewModel.myAgentRegistrationStep.isEmpty()) {
                mActivity.swiftFragments(MyAgentAccountFragment.class.getName(), null);
            } else if (mActivity.mViewModel.myAgentRegistrationStep.equalsIgnoreCase("3")) {
                mActivity.swiftFragments(MyAgentSecurityQuestionsSelectFragment.class.getName(), null);
            } else if (mActivity.mViewModel.myAgentRegistrationStep.equalsIgnoreCase("1")
                    || mActivity.mViewModel.myAgentRegistrationStep.equalsIgnoreCase("2")) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("isStepFromHome", true);
                mActivity.swiftFragments(MyAgentPINCreateResetFragment.class.getName(), bundle);
            }
        } else if (v.getId() == R.id.cvUcanContent || v.getId() == R.id.cvUcanJoin) {
            UcanUtils.handleUcanClickAction(mActivity);
        } else if (v.getId() == R.id.ivEmergencyJoin || v.getId() == R.id.cvEmergencyJoin) {
            // Starts loading EC packages, then logs the start event with the trimmed msisdn.
            mActivity.getECServicePackages();
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("origin", "Home Page");
                jsonObject.put("category", "UI");
                jsonObject.put("screen_name", "Home Page");
                jsonObject.put("msisdn", mActivity.getProfileProperty("msisdn").trim());
                AppAnalytic.getInstance(mActivity).logEventView("emergency_loan_start", jsonObject);
            } catch (JSONException e) {
                TraceUtils.logException(e);
            }
        } else if (v.getId() == R.id.tvPayNow) {
            // Pay-now opens top-up with false; the kios plus button passes true instead.
            mActivity.showTopUp(false);
        } else if (v.getId() == R.id.tvSellPulsa) {
            Bundle bundle = new Bundle();
            // The two flags are exclusive and choose between selling airtime and selling packages.
            bundle.putBoolean("MOBO SELL AIRTIME", true);
            bundle.putBoolean("MOBO SELL PACKAGE", false);
            mActivity.swiftFragments(MyAgentDenomsSellFragment.class.getName(), bundle);
        } else if (v.getId() == R.id.tvSellPackage) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("MOBO SELL AIRTIME", false);
            bundle.putBoolean("MOBO SELL PACKAGE", true);
            mActivity.swiftFragments(MyAgentDenomsSellFragment.class.getName(), bundle);
        }
        // Checked with its own if, separate from the chain above.
        if (v.getId() == R.id.btnVFV) {
            // Stored so that later pull-to-refresh calls skip clearing low-quota state; the flags
            // are cleared right here instead.
            AppPreferences.getInstance(mActivity).addBooleanToStore("isViewFullVersion", true);
            binding.shimmerView.startShimmer();
            ((ViewGroup) binding.shimmerView.getParent()).setVisibility(View.VISIBLE);
            mActivity.isLowQuotamyIM3 = false;
            AppPreferences.getInstance(mActivity).addBooleanToStore("isLowQuotamyIM3", false);
            mActivity.isForceLowQuotamyIM3 = false;
            binding.lowQuotaFullVersion.getRoot().setVisibility(View.GONE);
            // Rebuilds the EC cards from the cached dashboard in normal mode, since
            // isLowQuotamyIM3 is now false.
            setUpECData(mActivity.mViewModel.dashboardData.getValue());
            mActivity.handleLowQuota(3);
            mActivity.refreshMoreFragments(MoreFragment.class.getName(), "refreshMore");
            // The reset must come before the re-emit below: it empties the container and drops the
            // telco card, and the module observer then rebuilds from the adjusted array.
            resetHomeState();
            mActivity.getInAppNotifications();
            mActivity.updateMiniDashboard();
            dashboardStatus = Constants.NORMAL;
            viewModel.homePageModules.setValue(mActivity.getLowQuotaArray(viewModel.homePageModules.getValue()));
            // Auth is requested last and counts toward requestApisCount.
            requestRenvaroAuth();
        }
    }

    @Override
    public void onCancel(int requestCode, Object object) {
        // Stops onViewCreated from adding the layout listener in later views.
        if (requestCode == 101) {
            AppPreferences.getInstance(mActivity).addBooleanToStore("donotshowwalkthrough", true);
        }
    }

    @Override
    public void onOK(int requestCode, Object object) {
        // Request 2000 reloads the page modules.
        if (requestCode == 2000) {
            getPageModules();
        } else if (requestCode == 101) {
            binding.llContainer.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
            showHomeTooltips();
        }
    }

    @Override
    public void onError(int apiId, String error) {
        super.onError(apiId, error);
    }

    @Override
    public void onFinish(int apiId, Object object, boolean fromCache) {
        super.onFinish(apiId, object, fromCache);
        // Packages for module 46 are bound at the position postPageModuleData stored.
        if (apiId == 2015) {
            bindBanners.parseModulesData(packageModuleIndex, object, mActivity.getLowQuotaArray(viewModel.homePageModules.getValue()), binding.llContainer, this, this);
            if (binding.llContainer.getChildCount() > 0)
                binding.llContainer.setVisibility(View.VISIBLE);
            else
                binding.llContainer.setVisibility(View.GONE);
        }

        // Favourites are stored on the activity view model before binding; unlike the 2015 branch,
        // the container visibility is not changed here.
        if (apiId == 2020) {
            mActivity.mViewModel.favouriteObject.setValue((JSONObject) object);
            bindBanners.parseModulesData(favouriteModuleIndex, object, mActivity.getLowQuotaArray(viewModel.homePageModules.getValue()), binding.llContainer, this, this);
        }
    }

    @Override
    public void onFailedPageModuleReloadRequest(int index) {
        // Indexes at or past the array's length are ignored. A negative index reaches
        // getJSONObject, whose JSONException is logged.
        if (mActivity.getLowQuotaArray(viewModel.homePageModules.getValue()) != null && mActivity.getLowQuotaArray(viewModel.homePageModules.getValue()).length() > index) {
            try {
                // Refetches just that one module under the same "home_v5" tag that
                // postPageModuleData accepts.
                mActivity.getModulesData("home_v5", index, mActivity.getLowQuotaArray(viewModel.homePageModules.getValue()).getJSONObject(index), HomeFragment.this);
            } catch (JSONException e) {
                TraceUtils.logException(e);
            }
        }
    }

    @Override
    public void postPageModuleData(String tag, int position, Object json) {
        try {
            // Responses tagged for other pages are ignored.
            if (!TextUtils.isEmpty(tag) && tag.equalsIgnoreCase("home_v5")) {
                JSONObject jsonObject = new JSONObject();
                // Position 533 is not looked up in the array. It keeps an empty object and an
                // empty module id, so it goes straight to parseModuleResponse.
                if (mActivity.getLowQuotaArray(viewModel.homePageModules.getValue()) != null && position != 533) {
                    jsonObject = mActivity.getLowQuotaArray(viewModel.homePageModules.getValue()).getJSONObject(position);
                }
                String moduleID = jsonObject.optString("moduleid");

                // Module 46 is not bound now. Its position is kept for onFinish, a copy of the
                // payload goes to flashSensaiObject, and category packages are requested by
                // data.category_id. Returning early skips parseModuleResponse and its response
                // count.
                if (moduleID.equalsIgnoreCase("46")) {
                    packageModuleIndex = position;
                    mActivity.mViewModel.flashSensaiObject.setValue(new JSONObject(json.toString()));
                    mActivity.mViewModel.getCategoryPackages(mActivity, new JSONObject(json.toString()).getJSONObject("data").optString("category_id"), true, this);
                    hideShimmer();
                    return;
                }

                // In low-quota mode, module 52 also reloads favourites, then is parsed like any
                // other module.
                if (moduleID.equalsIgnoreCase("52") && mActivity.isLowQuotamyIM3) {
                    loadFavouriteCategoryPackages();
                }

                parseModuleResponse(position, json);
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    @Override
    public void postUpdateProfile(JSONObject response) {
        try {
            // Crash reports are tagged with the msisdn in its +62 form.
            TraceUtils.logCrashlyticsUser(Utils.getMsisdnPlus62Appended(mActivity.getProfileProperty("msisdn").trim()));
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
        // A null response keeps the current page; any other response reloads all modules.
        if (response != null) {
            getPageModules();
        }
    }

    /**
     * The enabled flag is stored under "showRENVARO" only when auth data is present. initSDK leaving
     * no SDK instance also disables it. The widget is created and loaded in every case.
     */
    public LinearLayout setupRENVAROWidgetLayout() {
        try {
            if (mActivity.mViewModel.renvaroAuthData.getValue() != null) {
                disableRenvaroIfUnavailable();
                // initSDK receives the msisdn in its zero-prefixed form.
                RenvaRoUtils.getInstance(mActivity).initSDK(false, mActivity.mViewModel.renvaroAuthData.getValue(), Utils.getMsisdnZeroAppended(mActivity.getProfileProperty("msisdn")));
                if (RenvaRoUtils.getiMkasSdk() == null) {
                    renvaroEnabled = false;
                }
                AppPreferences.getInstance(mActivity).addBooleanToStore("showRENVARO", renvaroEnabled);
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
        RenvaroWidget widget = new RenvaroWidget(mActivity);
        widget.loadData();
        return widget;
    }

    public void showHomeTooltips() {
        // Nothing is shown in low-quota mode.
        if (!mActivity.isLowQuotamyIM3) {
            if (responseApisCount.getValue() != null && requestApisCount.getValue() != null) {
                // First time: show the walkthrough prompt as request 101 and mark it shown. The
                // layout listener is then removed so new modules do not re-trigger this; onOK for
                // 101 adds it back.
                if (!AppPreferences.getInstance(mActivity).getBooleanFromStore("walkthroughdialogshown")) {
                    mActivity.showCustomBottomPopup(101, "", R.drawable.walkthrugh, mActivity.getString(R.string.mnl), mActivity.getResources().getString(R.string.mnhanllga), mActivity.getResources().getString(R.string.lga), R.color.black60, "", "", -1, mActivity.getResources().getString(R.string.wcontact), mActivity.getResources().getString(R.string.later2), null, this);
                    AppPreferences.getInstance(mActivity).addBooleanToStore("walkthroughdialogshown", true);
                    removeGlobalTreeObserverForContainer();
                } else {
                    // Later calls rebuild the tour from the "homepage" tips in their given order.
                    // home1 anchors above the lifestyle separator in llContainer, home2 below the
                    // activity's animator line, and home3 above the explore view; any other rule
                    // is skipped.
                    tooltipModels.clear();
                    JSONArray homepageTooltipData = TooltipWalkthrough.getInstance().getTipsArray("homepage");
                    if (homepageTooltipData != null && homepageTooltipData.length() > 0) {
                        for (int index = 0; index < homepageTooltipData.length(); index++) {
                            View view = null;
                            ViewTooltipNew.Position position = ViewTooltipNew.Position.TOP;
                            if (homepageTooltipData.optJSONObject(index).optString("rule").equalsIgnoreCase("home1")) {
                                view = binding.llContainer.findViewById(R.id.ivTemplateLifestyleSeparator);
                                position = ViewTooltipNew.Position.TOP;
                            } else if (homepageTooltipData.optJSONObject(index).optString("rule").equalsIgnoreCase("home2")) {
                                view = mActivity.getAnimatorLineView();
                                position = ViewTooltipNew.Position.BOTTOM;
                            } else if (homepageTooltipData.optJSONObject(index).optString("rule").equalsIgnoreCase("home3")) {
                                view = mActivity.getExploreViewInExpandedDialog();
                                position = ViewTooltipNew.Position.TOP;
                            } else {
                                continue;
                            }

                            TooltipModel model = new TooltipModel(view, "", "", position, "");
                            tooltipModels.add(model);
                        }
                        // Pending tours are cancelled before the new post. The many calls from the
                        // module observer and the layout listener therefore collapse into one
                        // tour, 200 ms after the last call.
                        if (handler != null) {
                            handler.removeCallbacks(tooltipRunnable);
                            handler.postDelayed(tooltipRunnable, 200);
                        }
                    }
                }
            }
        }
    }

    public void updateTelcoModules(View layout) {
        JSONObject myUcan;
        // Only the first non-null layout is adopted. Later layouts are ignored until
        // telcoModulesView is cleared by a reset, the module observer or a number change. Passing
        // null reuses the held card.
        if (telcoModulesView == null) {
            telcoModulesView = layout;
        }

        if (telcoModulesView == null) {
            return;
        }

        // These lookups happen before the data check because the layout pass at the end uses them
        // even when kiosData is null.
        ViewGroup kiosView = telcoModulesView.findViewById(R.id.layoutKios);
        ViewGroup kiosTopUpViewGroup = kiosView.findViewById(R.id.layoutKiosContent);
        ViewGroup kiosJoinViewGroup = kiosView.findViewById(R.id.cvKiosJoin);
        ImageView ivKiosJoin = kiosView.findViewById(R.id.ivKiosJoin);
        // Without kios data, the kios section keeps whatever visibility it already had.
        if (mActivity.mViewModel.kiosData.getValue() != null) {
            try {
                DecentViewFlipper viewFlipper = kiosView.findViewById(R.id.viewFlipper);
                TabLayout scrollIndicator = kiosView.findViewById(R.id.scrollIndicator);
                JSONObject object = mActivity.mViewModel.kiosData.getValue();
                TraceUtils.logE("TELCOMODULE", "KIOS OBJECT" + object.toString());
                if (mActivity.isMyAgentEnabledInSettings()) {
                    kiosView.setVisibility(View.VISIBLE);
                    // Each tab strip child gets a _2sdp end margin, and the first one also gets a
                    // start margin, to space the indicators.
                    ViewGroup vg = (ViewGroup) scrollIndicator.getChildAt(0);
                    for (int i = 0; i < vg.getChildCount(); i++) {
                        View child = vg.getChildAt(i);
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) child.getLayoutParams();
                        layoutParams.setMarginEnd((int) mActivity.getResources().getDimension(R.dimen._2sdp));
                        if (i == 0) {
                            layoutParams.setMarginStart((int) mActivity.getResources().getDimension(R.dimen._2sdp));
                        }
                        child.setLayoutParams(layoutParams);
                        scrollIndicator.requestLayout();
                    }
                    kiosView.findViewById(R.id.cvKiosJoin).setOnClickListener(this);
                    kiosView.findViewById(R.id.cvKiosContent).setOnClickListener(this);
                    kiosView.findViewById(R.id.tvSellPulsa).setOnClickListener(this);
                    kiosView.findViewById(R.id.tvSellPackage).setOnClickListener(this);
                    // The plus icon opens top-up with true, unlike pay-now.
                    kiosView.findViewById(R.id.ivTopupPlus).setOnClickListener(topupView -> mActivity.showTopUp(true));
                    JSONObject info = Utils.getJSONObject(object, "info");
                    // info holds per-language texts, picked by the lowercased language code.
                    info = Utils.getJSONObject(info, mActivity.getLCode().toLowerCase());
                    if (!mActivity.mViewModel.isMyAgentRegistered) {
                        kiosView.findViewById(R.id.layoutKiosContent).setVisibility(View.GONE);
                        kiosView.findViewById(R.id.ivKiosHeader).setVisibility(View.GONE);
                        kiosView.findViewById(R.id.cvKiosJoin).setVisibility(View.VISIBLE);
                    } else {
                        kiosView.findViewById(R.id.cvKiosJoin).setVisibility(View.GONE);
                        kiosView.findViewById(R.id.ivKiosHeader).setVisibility(View.VISIBLE);
                        kiosView.findViewById(R.id.layoutKiosContent).setVisibility(View.VISIBLE);
                        String money = object.optString("amount");
                        // A blank amount is shown as "0".
                        money = money.trim().isEmpty() ? "0" : money;
                        ((TextView) kiosView.findViewById(R.id.tvKiosBalance)).setText(Utils.getAmountWithConversion(money, mActivity));
                        ImageView ivKios = kiosView.findViewById(R.id.ivKiosHeader);
                        String url;

                        // This reads the ucan section's visibility from before this pass, since
                        // the ucan block below has not run yet. The compact icon is used while
                        // ucan is showing, and the _full icon when kios stands alone.
                        if (telcoModulesView.findViewById(R.id.layoutUcan).getVisibility() == View.VISIBLE) {
                            url = info.optString("dashboard_module_icon");
                        } else {
                            url = info.optString("dashboard_module_icon_full");
                        }
                        mActivity.loadImage(ivKios, url, -1);
                        String kiosDashboardData;
                        kiosDashboardData = info.optString("dashboard_module_description");

                        ((TextView) kiosView.findViewById(R.id.tvScrollingInfo)).setText(kiosDashboardData);
                        // With text, the flipper changes every 4000 ms and moves the tab indicator
                        // to the flipped index. Without text, flipping stops and the indicator is
                        // hidden.
                        if (!Utils.isNullOrEmpty(kiosDashboardData)) {
                            viewFlipper.setAutoStart(true);
                            viewFlipper.setFlipInterval(4000);
                            viewFlipper.startFlipping();
                            viewFlipper.setOnViewFlipperFlippedListener((which, index) -> scrollIndicator.selectTab(scrollIndicator.getTabAt(index)));
                        } else {
                            viewFlipper.stopFlipping();
                            scrollIndicator.setVisibility(View.GONE);
                            viewFlipper.setOnViewFlipperFlippedListener(null);
                        }
                    }
                } else {
                    kiosView.setVisibility(View.GONE);
                    TraceUtils.logE("TELCOMODULE", "KIOS GONE" + MyIM3.getCustomSystemTime());
                }
            } catch (Exception e) {
                TraceUtils.logException(e);
            }
        }
        ViewGroup ucanView = telcoModulesView.findViewById(R.id.layoutUcan);
        ViewGroup ucanTopUpViewGroup = ucanView.findViewById(R.id.layoutUcanContent);
        ViewGroup ucanJoinViewGroup = ucanView.findViewById(R.id.cvUcanJoin);
        ImageView ivUcanJoin = ucanView.findViewById(R.id.ivUcanJoin);
        if (mActivity.mViewModel.ucanData.getValue() != null) {
            try {
                JSONObject object = mActivity.mViewModel.ucanData.getValue();
                TraceUtils.logE("TELCOMODULE", "UCAN OBJECT" + object.toString());
                // ucan shows only when it is enabled in settings and the data has whitelisted
                // true; otherwise the section is hidden.
                if (mActivity.isUcanEnabledInSettings() && object.optBoolean("whitelisted")) {
                    ucanView.setVisibility(View.VISIBLE);
                    DecentViewFlipper viewFlipper = ucanView.findViewById(R.id.viewFlipper);
                    TabLayout scrollIndicator = ucanView.findViewById(R.id.scrollIndicator);
                    TabLayout scrollIndicator1 = ucanView.findViewById(R.id.scrollIndicator0);
                    ViewGroup vg = (ViewGroup) scrollIndicator.getChildAt(0);
                    for (int i = 0; i < vg.getChildCount(); i++) {
                        View child = vg.getChildAt(i);
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) child.getLayoutParams();
                        layoutParams.setMarginEnd((int) mActivity.getResources().getDimension(R.dimen._2sdp));
                        if (i == 0) {
                            layoutParams.setMarginStart((int) mActivity.getResources().getDimension(R.dimen._2sdp));
                        }
                        child.setLayoutParams(layoutParams);
                        scrollIndicator.requestLayout();
                    }
                    ViewGroup vg1 = (ViewGroup) scrollIndicator1.getChildAt(0);
                    for (int i = 0; i < vg1.getChildCount(); i++) {
                        View child = vg1.getChildAt(i);
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) child.getLayoutParams();
                        layoutParams.setMarginEnd((int) mActivity.getResources().getDimension(R.dimen._2sdp));
                        if (i == 0) {
                            layoutParams.setMarginStart((int) mActivity.getResources().getDimension(R.dimen._2sdp));
                        }
                        child.setLayoutParams(layoutParams);
                        scrollIndicator1.requestLayout();
                    }

                    // The sell buttons are hidden whenever ucan is shown; only the kios-only
                    // layout below makes them visible again.
                    telcoModulesView.findViewById(R.id.tvSellPackage).setVisibility(View.GONE);
                    telcoModulesView.findViewById(R.id.tvSellPulsa).setVisibility(View.GONE);

                    ucanView.findViewById(R.id.cvUcanJoin).setOnClickListener(this);
                    ucanView.findViewById(R.id.cvUcanContent).setOnClickListener(this);

                    // Banner texts are keyed first by the stored subscription type, lowercased,
                    // then by language.
                    JSONObject myuKartu2 = mActivity.mViewModel.ucanBannerData.getValue().optJSONObject(AppPreferences.getInstance(mActivity).getFromStore("subscriptiontype").toLowerCase());
                    JSONObject pageModule = Utils.getJSONObject(myuKartu2, "pagemodule");
                    pageModule = Utils.getJSONObject(pageModule, mActivity.getLCode().toLowerCase());

                    String status = object.optString("status");
                    boolean ucanDeeplink = Utils.isNullOrEmpty(status);
                    // With a non-empty status, a pending KartuQ deeplink clicks the ucan card
                    // after 500 ms; with no deeplink pending, both flags are cleared. An empty
                    // status leaves the flags untouched.
                    if (!ucanDeeplink) {
                        if (mActivity.isKartuqDeeplink || mActivity.isKartuqFaqDeeplink) {
                            new Handler(Looper.getMainLooper()).postDelayed(ucanView.findViewById(R.id.cvUcanContent)::callOnClick, 500);
                        } else {
                            mActivity.isKartuqDeeplink = mActivity.isKartuqFaqDeeplink = false;
                        }
                    }

                    try {
                        boolean show = false;

                        // NEW, NOT_APPLICABLE and PROCESSING (trimmed, any case) show the join
                        // card; every other status shows the content card.
                        if (status.trim().equalsIgnoreCase("NEW")
                                || status.trim().equalsIgnoreCase("NOT_APPLICABLE")
                                || status.trim().equalsIgnoreCase("PROCESSING")) {
                            show = true;
                        }

                        if (show) {
                            ucanView.findViewById(R.id.layoutUcanContent).setVisibility(View.GONE);
                            ucanView.findViewById(R.id.cvUcanJoin).setVisibility(View.VISIBLE);
                        } else {
                            ucanView.findViewById(R.id.cvUcanJoin).setVisibility(View.GONE);
                            ucanView.findViewById(R.id.layoutUcanContent).setVisibility(View.VISIBLE);

                            // Content texts need the language entry. In this branch show is false,
                            // so the _explore keys are read, each falling back to a string
                            // resource when blank.
                            if (pageModule.length() > 0) {
                                String moduletitle, msg, buttonText;
                                if (pageModule.optString("dashboard_title").trim().isEmpty()) {
                                    moduletitle = mActivity.getResources().getString(R.string.ucan);
                                } else {
                                    moduletitle = pageModule.optString("dashboard_title");
                                }
                                if (pageModule.optString(show ? "dashboard_msg" : "dashboard_msg_explore").trim().isEmpty()) {
                                    msg = mActivity.getResources().getString(R.string.manage_your_account);
                                } else {
                                    msg = pageModule.optString(show ? "dashboard_msg" : "dashboard_msg_explore");
                                }
                                if (pageModule.optString(show ? "dashboard_link" : "dashboard_link_explore").trim().isEmpty()) {
                                    buttonText = mActivity.getResources().getString(R.string.exploreucan);
                                } else {
                                    buttonText = pageModule.optString(show ? "dashboard_link" : "dashboard_link_explore");
                                }

                                // Bill states replace the button text with their own link key,
                                // even when that key is empty.
                                if (status.trim().equalsIgnoreCase("BILL_READY")) {
                                    pageModule.optString("dashboard_title_billready");
                                    pageModule.optString("dashboard_msg_billready");
                                    buttonText = pageModule.optString("dashboard_link_billready");
                                }
                                if (status.trim().equalsIgnoreCase("BILL_OVERDUE")) {
                                    pageModule.optString("dashboard_title_billoverdue");
                                    pageModule.optString("dashboard_msg_billoverdue");
                                    buttonText = pageModule.optString("dashboard_link_billoverdue");
                                }
                                ((TextView) ucanView.findViewById(R.id.tvUcanBalanceTtile)).setVisibility(View.GONE);
                                ((TextView) ucanView.findViewById(R.id.tvUcanDesc)).setVisibility(View.GONE);

                                ((TextView) ucanView.findViewById(R.id.tvAction)).setText(buttonText);
                                String ucanDashboardData = pageModule.optString("dashboard_module_description");
                                ((TextView) ucanView.findViewById(R.id.tvScrollingInfo)).setText(ucanDashboardData);

                                // Same flipper rule as kios, but here both indicators follow the
                                // flipped index.
                                if (!Utils.isNullOrEmpty(ucanDashboardData)) {
                                    viewFlipper.setAutoStart(true);
                                    viewFlipper.setFlipInterval(4000);
                                    viewFlipper.startFlipping();
                                    scrollIndicator.setVisibility(View.VISIBLE);
                                    viewFlipper.setOnViewFlipperFlippedListener((which, index) -> {
                                        scrollIndicator.selectTab(scrollIndicator.getTabAt(index));
                                        scrollIndicator1.selectTab(scrollIndicator1.getTabAt(index));
                                    });
                                } else {
                                    viewFlipper.stopFlipping();
                                    scrollIndicator.setVisibility(View.GONE);
                                    scrollIndicator1.setVisibility(View.GONE);
                                    viewFlipper.setOnViewFlipperFlippedListener(null);
                                }
                            }
                        }
                    } catch (Exception e) {
                        TraceUtils.logException(e);
                    }
                } else {
                    ucanView.setVisibility(View.GONE);
                    TraceUtils.logE("TELCOMODULE", "UCAN GONE" + MyIM3.getCustomSystemTime());
                }
            } catch (Exception e) {
                TraceUtils.logException(e);
            }
        }
        // The snapshots include sections skipped above for missing data, which keep their earlier
        // visibility.
        isUcanVisible = ucanView.getVisibility() == View.VISIBLE;
        isKiosVisible = kiosView.getVisibility() == View.VISIBLE;

        // From here on, ucanBannerData and ucanData may be empty. A missing value leaves the
        // ucan image keys empty.
        JSONObject myuKartu1 = mActivity.mViewModel.ucanBannerData.getValue();
        myUcan = myuKartu1 == null ? null : myuKartu1.optJSONObject(AppPreferences.getInstance(mActivity).getFromStore("subscriptiontype").toLowerCase());
        JSONObject pageModule = Utils.getJSONObject(myUcan, "pagemodule");
        pageModule = Utils.getJSONObject(pageModule, mActivity.getLCode().toLowerCase());

        JSONObject object = Utils.getJSONObject(mActivity.mViewModel.kiosData.getValue(), "info");
        object = Utils.getJSONObject(object, mActivity.getLCode().toLowerCase());


        String kiosBanner = "";
        String ucanBanner = "";

        // Header sizes come from getSizeByViewport: 83 high for the main header and 77 wide for
        // the alternate one.
        ucanView.findViewById(R.id.ivUcanHeader).getLayoutParams().height = (int) mActivity.getSizeByViewport(83);
        ucanView.findViewById(R.id.ivUcanHeader1).getLayoutParams().width = (int) mActivity.getSizeByViewport(77);
        // With no ucan data the status is empty, so the header key becomes "non_registered_image".
        String ucanStatus = mActivity.mViewModel.ucanData.getValue() != null ? mActivity.mViewModel.ucanData.getValue().optString("status") : "";
        String ucanHeaderImage = pageModule.optString(resolveDashboardIcon(ucanStatus));
        kiosBanner = object.optString("non_registered_image");
        // The layout is chosen by which sections are visible. With both, compact images use ratio
        // H,1:0.69375, meaning height = 0.69375 × width, so a 320 px wide card is about 222 px
        // high. With only one, _full images and a join ratio of H,1:0.3384 apply (320 px gives
        // about 108 px). With neither, the whole card is hidden.
        if (isKiosVisible && isUcanVisible) {

            boolean isScrollingUcanTextEmpty = Utils.isNullOrEmpty(((TextView) ucanView.findViewById(R.id.tvScrollingInfo)).getText().toString());
            if (!isScrollingUcanTextEmpty)
                ucanView.findViewById(R.id.scrollIndicator).setVisibility(View.VISIBLE);
            else
                ucanView.findViewById(R.id.scrollIndicator).setVisibility(View.GONE);

            kiosView.findViewById(R.id.tvSellPackage).setVisibility(View.GONE);
            kiosView.findViewById(R.id.tvSellPulsa).setVisibility(View.GONE);

            ucanView.findViewById(R.id.scrollIndicator0).setVisibility(View.GONE);
            // When both show join cards, each uses the plain non_registered_image. Once either
            // shows content, both switch to the _2 images.
            if (kiosJoinViewGroup.getVisibility() == View.VISIBLE && ucanJoinViewGroup.getVisibility() == View.VISIBLE) {
                kiosBanner = object.optString("non_registered_image");
                ucanBanner = pageModule.optString("non_registered_image");
                ((ConstraintLayout.LayoutParams) kiosJoinViewGroup.getLayoutParams()).dimensionRatio = "H,1:0.69375";
                ((ConstraintLayout.LayoutParams) ucanJoinViewGroup.getLayoutParams()).dimensionRatio = "H,1:0.69375";
            } else if (kiosTopUpViewGroup.getVisibility() == View.VISIBLE || ucanTopUpViewGroup.getVisibility() == View.VISIBLE) {
                kiosBanner = object.optString("non_registered_image_2");
                ucanBanner = pageModule.optString("non_registered_image_2");
                ((ConstraintLayout.LayoutParams) kiosTopUpViewGroup.getLayoutParams()).dimensionRatio = "H,1:0.69375";
                ((ConstraintLayout.LayoutParams) kiosJoinViewGroup.getLayoutParams()).dimensionRatio = "H,1:0.69375";
                ((ConstraintLayout.LayoutParams) ucanTopUpViewGroup.getLayoutParams()).dimensionRatio = "H,1:0.69375";
                ((ConstraintLayout.LayoutParams) ucanJoinViewGroup.getLayoutParams()).dimensionRatio = "H,1:0.69375";
                ucanView.findViewById(R.id.ivUcanHeader1).setVisibility(View.GONE);
                ((ViewGroup) ucanView.findViewById(R.id.ivUcanHeader).getParent()).setVisibility(View.VISIBLE);
                ucanView.findViewById(R.id.layoutcc).setPadding(0, Math.round(mActivity.getResources().getDimension(R.dimen._15sdp)), 0, Math.round(mActivity.getResources().getDimension(R.dimen._5sdp)));
            }
        } else if (isUcanVisible) {
            kiosView.findViewById(R.id.tvSellPackage).setVisibility(View.GONE);
            kiosView.findViewById(R.id.tvSellPulsa).setVisibility(View.GONE);

            ucanView.findViewById(R.id.scrollIndicator).setVisibility(View.GONE);
            boolean isScrollingUcanTextEmpty = Utils.isNullOrEmpty(((TextView) ucanView.findViewById(R.id.tvScrollingInfo)).getText().toString());
            if (!isScrollingUcanTextEmpty)
                ucanView.findViewById(R.id.scrollIndicator0).setVisibility(View.VISIBLE);
            else
                ucanView.findViewById(R.id.scrollIndicator0).setVisibility(View.GONE);
            // For example, status BILL_READY gives the key dashboard_billready_icon_full.
            ucanHeaderImage = pageModule.optString(resolveDashboardIcon(ucanStatus) + "_full");
            ucanBanner = pageModule.optString("non_registered_image_full");
            if (ucanTopUpViewGroup.getVisibility() == View.VISIBLE) {
                ((ConstraintLayout.LayoutParams) ucanTopUpViewGroup.getLayoutParams()).dimensionRatio = "W,1:0";
                ((ViewGroup) ucanView.findViewById(R.id.ivUcanHeader).getParent()).setVisibility(View.VISIBLE);
                ucanView.findViewById(R.id.ivUcanHeader1).setVisibility(View.GONE);
                ucanView.findViewById(R.id.layoutcc).setPadding(0, Math.round(mActivity.getResources().getDimension(R.dimen._5sdp)), 0, Math.round(mActivity.getResources().getDimension(R.dimen._5sdp)));
            } else {
                ((ConstraintLayout.LayoutParams) ucanJoinViewGroup.getLayoutParams()).dimensionRatio = "H,1:0.3384";
            }
        } else if (isKiosVisible) {
            // This is the only place the sell buttons are made visible.
            kiosView.findViewById(R.id.tvSellPackage).setVisibility(View.VISIBLE);
            kiosView.findViewById(R.id.tvSellPulsa).setVisibility(View.VISIBLE);

            kiosBanner = object.optString("non_registered_image_full");
            if (kiosTopUpViewGroup.getVisibility() == View.VISIBLE) {
                ((ConstraintLayout.LayoutParams) kiosTopUpViewGroup.getLayoutParams()).dimensionRatio = "W,1:0";
            } else {
                ((ConstraintLayout.LayoutParams) kiosJoinViewGroup.getLayoutParams()).dimensionRatio = "H,1:0.3384";
            }
        } else {
            telcoModulesView.setVisibility(View.GONE);
        }

        // The final visibility follows the two snapshots, whichever branch ran.
        telcoModulesView.setVisibility(isKiosVisible || isUcanVisible ? View.VISIBLE : View.GONE);

        // Both header views get the same image; the layout above decides which one is visible.
        mActivity.loadImage((ImageView) ucanTopUpViewGroup.findViewById(R.id.ivUcanHeader), ucanHeaderImage, -1);
        mActivity.loadImage((ImageView) ucanTopUpViewGroup.findViewById(R.id.ivUcanHeader1), ucanHeaderImage, -1);


        ShimmerFrameLayout kiosShimmer = kiosJoinViewGroup.findViewById(R.id.shimmerView);
        ShimmerFrameLayout ucanShimmer = ucanJoinViewGroup.findViewById(R.id.shimmerView);

        // The join shimmers restart on every call. A successful load hides them, while a failure
        // only stops the animation.
        kiosShimmer.startShimmer();
        kiosShimmer.setVisibility(View.VISIBLE);
        ucanShimmer.startShimmer();
        ucanShimmer.setVisibility(View.VISIBLE);

        mActivity.loadImage(mActivity, ivKiosJoin, kiosBanner, new RequestListener() {

            @Override
            public boolean onLoadFailed(@Nullable @org.jetbrains.annotations.Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
                kiosShimmer.stopShimmer();
                return false;
            }

            @Override
            public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                kiosShimmer.stopShimmer();
                kiosShimmer.setVisibility(View.GONE);
                return false;
            }
        });
        mActivity.loadImage(mActivity, ivUcanJoin, ucanBanner, new RequestListener() {
            @Override
            public boolean onLoadFailed(@Nullable @org.jetbrains.annotations.Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
                ucanShimmer.stopShimmer();
                return false;
            }

            @Override
            public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                ucanShimmer.stopShimmer();
                ucanShimmer.setVisibility(View.GONE);
                return false;
            }
        });
    }

    @Override
    public void onNumberChanged() {
        // The EC cards stay hidden until new dashboard data rebuilds them.
        telcoModulesView = null;
        binding.layoutEC.getRoot().setVisibility(View.GONE);
        binding.lowQuotaEmergencyLoan.getRoot().setVisibility(View.GONE);
        getPageModules();
    }

    public void openKartuQDeeplink() {
        // Uses the snapshot from the last updateTelcoModules pass.
        if (isUcanVisible) {
            UcanUtils.handleUcanClickAction(mActivity);
        }
    }

    public final void setUpECData(JSONObject response) {
        try {
            String subscriptionType = AppPreferences.getInstance(mActivity).getFromStore("subscriptiontype");
            JSONObject eService = mActivity.getJSONObject(response, "emergencyCredit");
            // EC needs a PREPAID subscription (any case), the feature enabled in settings and a
            // non-empty emergencyCredit object; otherwise both EC cards are hidden at the end.
            if (subscriptionType.equalsIgnoreCase("PREPAID") && mActivity.isEmergencyCreditEnabledInSettings() && eService != null && eService.length() != 0) {
                // Two cards share the data: layoutEC in normal mode and lowQuotaEmergencyLoan in
                // low-quota mode, with exactly one visible.
                binding.layoutEC.getRoot().setVisibility(mActivity.isLowQuotamyIM3 ? View.GONE : View.VISIBLE);
                binding.lowQuotaEmergencyLoan.getRoot().setVisibility(mActivity.isLowQuotamyIM3 ? View.VISIBLE : View.GONE);
                binding.layoutEC.layoutECData.findViewById(R.id.tvPayNow).setOnClickListener(this);
                binding.lowQuotaEmergencyLoan.layoutECData.findViewById(R.id.tvPayNow).setOnClickListener(this);
                // The progress bar comes from whichever card is active.
                ProgressBar ecProgress = mActivity.isLowQuotamyIM3 ? binding.lowQuotaEmergencyLoan.layoutECData.findViewById(R.id.pbECKuota) : binding.layoutEC.layoutECData.findViewById(R.id.pbECKuota);
                JSONObject moduleBanner = Utils.getJSONObject(response, "info");
                moduleBanner = Utils.getJSONObject(moduleBanner, "eccard");
                mActivity.loadImage(mActivity.isLowQuotamyIM3 ? binding.lowQuotaEmergencyLoan.ivECIcon : binding.layoutEC.ivECIcon, moduleBanner.optString("icon"), R.drawable.ec_main);

                if (eService.has("ecDetails")) {
                    JSONObject ecDetailsData = Utils.getJSONObject(eService, "ecDetails");
                    // Blank initial or remaning values count as "0".
                    String ecTotalData = ecDetailsData.optString("initial").trim().isEmpty() ? "0" : ecDetailsData.optString("initial").trim();
                    String ecRemainingData = ecDetailsData.optString("remaning").trim().isEmpty() ? "0" : ecDetailsData.optString("remaning").trim();
                    // Non-empty details show the data view and return early; empty or missing
                    // details fall through to the join view.
                    if (ecDetailsData.length() > 0) {
                        binding.layoutEC.cvEmergencyJoin.setVisibility(View.GONE);
                        binding.lowQuotaEmergencyLoan.cvEmergencyJoin.setVisibility(View.GONE);
                        binding.layoutEC.shimmerView.stopShimmer();
                        binding.lowQuotaEmergencyLoan.shimmerView.stopShimmer();
                        binding.layoutEC.shimmerView.setVisibility(View.GONE);
                        binding.lowQuotaEmergencyLoan.shimmerView.setVisibility(View.GONE);
                        binding.layoutEC.layoutECData.setVisibility(mActivity.isLowQuotamyIM3 ? View.GONE : View.VISIBLE);
                        binding.lowQuotaEmergencyLoan.layoutECData.setVisibility(mActivity.isLowQuotamyIM3 ? View.VISIBLE : View.GONE);
                        mActivity.loadImage(mActivity.isLowQuotamyIM3 ? binding.lowQuotaEmergencyLoan.ivECIcon : binding.layoutEC.ivECIcon, moduleBanner.optString("icon"), -1);
                        // Stored on the activity for getEcAmountToPay and the amount-to-pay text.
                        mActivity.ecAmountToPay = ecDetailsData.optString("dueamount");
                        if (!ecDetailsData.optString("type").trim().equalsIgnoreCase("PULSA")) {
                            // Non-PULSA types show remaining as a percentage of initial; for
                            // example, 750 of 1000 gives 75, and a total of 0 leaves 0. The
                            // multiplication happens in long before the division. A non-numeric
                            // value makes parseLong throw, and the rest of the card setup stops at
                            // the catch.
                            long remaining = Long.parseLong(ecRemainingData);
                            long total = Long.parseLong(ecTotalData);
                            int ecProgressVal = 0;
                            if (total != 0) {
                                ecProgressVal = (int) (remaining * 100 / total);
                            }
                            ecProgress.setMax(100);
                            ecProgress.setProgress(ecProgressVal);
                            ecProgress.setVisibility(View.VISIBLE);
                            binding.layoutEC.divider.setVisibility(View.GONE);
                            binding.lowQuotaEmergencyLoan.divider.setVisibility(View.GONE);
                        } else {
                            ecProgress.setVisibility(View.GONE);
                            binding.layoutEC.divider.setVisibility(View.VISIBLE);
                            binding.lowQuotaEmergencyLoan.divider.setVisibility(View.VISIBLE);
                        }
                        // PULSA is shown as a currency amount on both cards. Other types get a
                        // quota string on the active card only, while the icons change on both.
                        if (ecDetailsData.optString("type").trim().equalsIgnoreCase("PULSA")) {
                            binding.layoutEC.tvECBalance.setText(Utils.getAmountWithConversion(ecRemainingData, mActivity));
                            binding.layoutEC.tvECBalance.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(mActivity, R.drawable.ic_emergency_service_wallet), null, null, null);

                            binding.lowQuotaEmergencyLoan.tvECBalance.setText(Utils.getAmountWithConversion(ecRemainingData, mActivity));
                            binding.lowQuotaEmergencyLoan.tvECBalance.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(mActivity, R.drawable.ic_emergency_service_wallet), null, null, null);
                        } else {
                            Utils.setEmergencyQuotaBalanceString(mActivity, mActivity.isLowQuotamyIM3 ? binding.lowQuotaEmergencyLoan.tvECBalance : binding.layoutEC.tvECBalance, ecRemainingData, ecTotalData, ecDetailsData.optString("unit"));
                            binding.layoutEC.tvECBalance.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(mActivity, R.drawable.ic_basic_globe_im_3), null, null, null);
                            binding.lowQuotaEmergencyLoan.tvECBalance.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(mActivity, R.drawable.ic_basic_globe_im_3), null, null, null);
                        }

                        // A color of "red" (trimmed, any case) turns the validity text and tint
                        // red; any other value uses the black60 and black10 colours.
                        int validityColor = ecDetailsData.optString("color").trim().equalsIgnoreCase("red") ? ContextCompat.getColor(mActivity, R.color.red_primary) : ContextCompat.getColor(mActivity, R.color.black60);
                        binding.layoutEC.tvECValidity.setText(ecDetailsData.optString("validitymsg"));
                        binding.layoutEC.tvECValidity.setTextColor(validityColor);
                        binding.layoutEC.tvECValidity.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(mActivity, ecDetailsData.optString("color").trim().equalsIgnoreCase("red") ? R.color.red10 : R.color.black10)));

                        binding.lowQuotaEmergencyLoan.tvECValidity.setText(ecDetailsData.optString("validitymsg"));
                        binding.lowQuotaEmergencyLoan.tvECValidity.setTextColor(validityColor);
                        binding.lowQuotaEmergencyLoan.tvECValidity.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(mActivity, !ecDetailsData.optString("color").trim().equalsIgnoreCase("red") ? R.color.black10 : R.color.red10)));
                        Utils.setTextViewDrawableColor(mActivity.isLowQuotamyIM3 ? binding.lowQuotaEmergencyLoan.tvECValidity : binding.layoutEC.tvECValidity, !ecDetailsData.optString("color").trim().equalsIgnoreCase("red") ? R.color.black50 : R.color.red_primary);
                        binding.layoutEC.tvECAmountToPay.setText(Utils.getAmountWithConversion(mActivity.ecAmountToPay, mActivity));

                        binding.lowQuotaEmergencyLoan.tvECAmountToPay.setText(Utils.getAmountWithConversion(mActivity.ecAmountToPay, mActivity));
                        return;
                    }
                }

                // No details: the amount to pay is cleared and the join views are shown.
                mActivity.ecAmountToPay = "";

                binding.layoutEC.cvEmergencyJoin.setOnClickListener(this);
                binding.layoutEC.cvEmergencyJoin.setVisibility(mActivity.isLowQuotamyIM3 ? View.GONE : View.VISIBLE);
                binding.layoutEC.layoutECData.setVisibility(View.GONE);
                binding.lowQuotaEmergencyLoan.cvEmergencyJoin.setOnClickListener(this);
                // The low-quota join is made visible here, but its card root is hidden outside
                // low-quota mode.
                binding.lowQuotaEmergencyLoan.cvEmergencyJoin.setVisibility(View.VISIBLE);
                binding.lowQuotaEmergencyLoan.layoutECData.setVisibility(View.GONE);

                if (showEcShimmer) {
                    binding.layoutEC.shimmerView.startShimmer();
                    binding.lowQuotaEmergencyLoan.shimmerView.startShimmer();
                    binding.layoutEC.shimmerView.setVisibility(mActivity.isLowQuotamyIM3 ? View.GONE : View.VISIBLE);
                }
                binding.layoutEC.ivEmergencyJoin.setVisibility(mActivity.isLowQuotamyIM3 ? View.GONE : View.VISIBLE);
                // Normal mode loads the remote banner under a shimmer. Low-quota mode uses a
                // bundled image: the en version for language code "en" and the id version for any
                // other.
                if (!mActivity.isLowQuotamyIM3) {
                    mActivity.loadImage(mActivity, binding.layoutEC.ivEmergencyJoin, moduleBanner.optString("banner"), new RequestListener() {
                        @Override
                        public boolean onLoadFailed(@Nullable @org.jetbrains.annotations.Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
                            binding.layoutEC.shimmerView.stopShimmer();
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                            binding.layoutEC.shimmerView.stopShimmer();
                            binding.layoutEC.shimmerView.setVisibility(View.GONE);
                            return false;
                        }
                    });
                } else {
                    binding.lowQuotaEmergencyLoan.shimmerView.setVisibility(View.GONE);
                    binding.lowQuotaEmergencyLoan.ivEmergencyJoin.setVisibility(View.VISIBLE);
                    binding.lowQuotaEmergencyLoan.ivEmergencyJoin.setImageDrawable(ContextCompat.getDrawable(mActivity, mActivity.getLCode().equalsIgnoreCase("en") ? R.drawable.low_quota_emergency_loan_en : R.drawable.low_quota_emergency_loan_id));
                }
                return;
            }

            binding.layoutEC.getRoot().setVisibility(View.GONE);
            binding.lowQuotaEmergencyLoan.getRoot().setVisibility(View.GONE);
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    public void removeGlobalTreeObserverForContainer() {
        try {
            // Removing a listener that is not registered has no effect. Any exception, such as one
            // from a binding that was never created, is logged.
            binding.llContainer.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    /**
     * Pulses the view from scale 1 to 1.07 over 500 ms and back, about 1000 ms in all. It plays
     * only when showAnimation is true and bannerSize exceeds 110, and it then clears
     * bannerAnimationPending, so callers passing that field get one pulse. Otherwise the unstarted
     * animator is cancelled, which changes nothing on screen.
     */
    public void showAnimationMyIM3World(View myView, boolean showAnimation, int bannerSize) {
        ValueAnimator animator = ValueAnimator.ofFloat(1f, 1.07f);
        animator.setDuration(500);

        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float scaleValue = (float) animation.getAnimatedValue();
                myView.setScaleX(scaleValue);
                myView.setScaleY(scaleValue);
            }
        });

        // One repeat in REVERSE mode produces the return leg back to scale 1.
        animator.setRepeatCount(1);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        TraceUtils.logE("BANNER_SIZE", bannerSize + "");
        if (showAnimation && bannerSize > 110) {
            TraceUtils.logE("BANNER_SIZE", bannerSize + " ****");
            bannerAnimationPending = false;
            animator.start();
        } else {
            animator.cancel();
        }
    }
}
