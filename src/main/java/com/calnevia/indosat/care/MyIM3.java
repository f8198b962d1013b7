/*
 * Hosts the main tab screens and every screen opened over them, routes deep links and header
 * clicks to those screens, and wraps the backend requests whose replies are kept in fields or
 * posted to the update singletons. Navigation rests on two stacks of fragment tags: showTab moves
 * a tab to the top of fragHomeStack, and swiftFragments pushes a screen onto fragStack. Back, pop
 * and clear unwind fragStack before they touch the tabs. getTopFragment reads only those stacks,
 * so each fragment transaction here has to be matched by a stack change. Requests go through
 * sendRequest or HTTPPostTask, and their handlers judge each reply with isSuccess.
 */
package com.calnevia.indosat.care;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.clevertap.android.sdk.CleverTapAPI;
import com.clevertap.android.sdk.InAppNotificationButtonListener;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.calnevia.indosat.care.activities.BaseActivity;
import com.calnevia.indosat.care.callbacks.IDialogCallbacks;
import com.calnevia.indosat.care.callbacks.IRequestHandler;
import com.calnevia.indosat.care.callbacks.OnFinishCallback;
import com.calnevia.indosat.care.common.AppAnalytic;
import com.calnevia.indosat.care.common.AppBanners;
import com.calnevia.indosat.care.common.AppDeeplinks;
import com.calnevia.indosat.care.common.AppPreferences;
import com.calnevia.indosat.care.common.AppSettings;
import com.calnevia.indosat.care.common.FavoriteUpdates;
import com.calnevia.indosat.care.common.GlobalSettings;
import com.calnevia.indosat.care.common.LMSPointStatusUpdates;
import com.calnevia.indosat.care.common.MyAgentBalanceUpdates;
import com.calnevia.indosat.care.common.PageModuleDataUpdates;
import com.calnevia.indosat.care.common.PermissionManager;
import com.calnevia.indosat.care.common.ProfileDataUpdates;
import com.calnevia.indosat.care.common.TopBannersUpdates;
import com.calnevia.indosat.care.controls.ContactsPicker;
import com.calnevia.indosat.care.controls.CustomTextView;
import com.calnevia.indosat.care.controls.CustomToastView;
import com.calnevia.indosat.care.controls.tooltip.ITooltipListner;
import com.calnevia.indosat.care.controls.tooltip.TooltipModel;
import com.calnevia.indosat.care.controls.tooltip.ViewTooltipNew;
import com.calnevia.indosat.care.databinding.ActivityMyim3Binding;
import com.calnevia.indosat.care.dialogs.ManageNumberBottomSheetDialog;
import com.calnevia.indosat.care.dialogs.csatdialog.CSATFeedbackDialog;
import com.calnevia.indosat.care.model.ManageNumber;
import com.calnevia.indosat.care.modules.account.AccountFragmentNew;
import com.calnevia.indosat.care.modules.buy.BrandFragment;
import com.calnevia.indosat.care.modules.buy.BuyNewFragment;
import com.calnevia.indosat.care.modules.buy.CategoryDetailsFragment;
import com.calnevia.indosat.care.modules.buy.PackageDetailsFragmentNew;
import com.calnevia.indosat.care.modules.common.BaseFragment;
import com.calnevia.indosat.care.modules.common.KartuQTermsConditionsFragment;
import com.calnevia.indosat.care.modules.history.fragments.TransactionHistoryTabFragment;
import com.calnevia.indosat.care.modules.home.HomeFragment;
import com.calnevia.indosat.care.modules.loyalty.LoyaltyFragment;
import com.calnevia.indosat.care.modules.more.MoreFragment;
import com.calnevia.indosat.care.modules.payment.fragments.PaymentOptionsOldFragment;
import com.calnevia.indosat.care.modules.payment.fragments.TopUpFragment;
import com.calnevia.indosat.care.modules.rewards.RewardsNewLoyaltyFragment;
import com.calnevia.indosat.care.tasks.HTTPPostTask;
import com.calnevia.indosat.care.utils.TraceUtils;
import com.calnevia.indosat.care.utils.Utils;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Stack;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The main screen of the older generation: the mini dashboard and toolbar above, the bottom tabs
 * (home, buy, rewards, account, more) below, and a stack of screens opened over the current tab.
 * Screens are fragments added to the container under their class name; fragHomeStack keeps the
 * tabs in the order they were visited, fragStack the screens opened over them.
 */
public class MyIM3 extends BaseActivity implements BaseFragment.OnFragmentInteractionListener, IDialogCallbacks,
        View.OnClickListener, InAppNotificationButtonListener {

    /**
     * Fully qualified class names, used both to instantiate these screens and as their fragment
     * tags; a name with no matching class makes instantiate throw, and swiftFragments logs it.
     */
    public static final String FRAGMENT_BROWSER = "com.calnevia.indosat.care.modules.common.IndosatBrowserFragment";
    public static final String FRAGMENT_PROFILE = "com.calnevia.indosat.care.modules.more.ProfileFragment";
    public static final String FRAGMENT_PROFILE_EDIT = "com.calnevia.indosat.care.modules.more.ProfileEditFragment";
    public static final String FRAGMENT_USAGE_HISTORY = "com.calnevia.indosat.care.modules.history.fragments.UsageStatisticsFragment";
    public static final String FRAGMENT_FAVORITES = "com.calnevia.indosat.care.modules.buy.favourite.FavoritesFragment";
    public static final String FRAGMENT_NEWS_ITEM = "com.calnevia.indosat.care.modules.nativecontent.NativeContentNewsItemFragment";
    public static final String FRAGMENT_MANAGE_NUMBERS = "com.calnevia.indosat.care.modules.managenumbers.ManageNumberFragment";
    public static final String FRAGMENT_READINESS = "com.calnevia.indosat.care.modules.more.ReadinessFragment";

    /**
     * Request ids passed to showCustomBottomPopup and read back in onOK; DIALOG_LOGOUT and
     * DIALOG_LOW_QUOTA each have their own branch there.
     */
    public static final int DIALOG_MOBO_LIMIT = 7001;
    public static final int DIALOG_TEBUS = 7002;
    public static final int DIALOG_LOW_QUOTA = 7004;
    public static final int DIALOG_LOGOUT = 7005;
    public static final int DIALOG_INAPP_POPUP = 7006;

    /**
     * Tags handed to sendRequest for each backend call; REQUEST_PHONE_CALL is used instead as the
     * permission request code that onRequestPermissionsResult checks.
     */
    public static final int REQUEST_KIOS_BALANCE = 5001;
    public static final int REQUEST_TOP_BANNERS = 5002;
    public static final int REQUEST_INAPP_NOTIFICATIONS = 5003;
    public static final int REQUEST_ONLY_FOR_YOU = 5004;
    public static final int REQUEST_EC_PACKAGES = 5005;
    public static final int REQUEST_NUMBERS = 5006;
    public static final int REQUEST_ECOMMERCE_VOUCHER = 5007;
    public static final int REQUEST_LMS_POINTS = 5008;
    public static final int REQUEST_FAVOURITE = 5009;
    public static final int REQUEST_PROFILE = 5010;
    public static final int REQUEST_PHONE_CALL = 5011;

    /**
     * Both are set in onCreate, so any code that reads them earlier finds null.
     */
    public ActivityMyim3Binding mBinding;
    public MyIM3ViewModel mViewModel;

    /**
     * Tags of the screens opened over the tabs, newest on top; each tag is also that fragment's
     * tag in the fragment manager.
     */
    public final Stack<String> fragStack = new Stack<>();
    /**
     * Tab tags in visit order, each present at most once because showTab removes a tag before
     * pushing it; its top is the visible tab while fragStack is empty.
     */
    public final Stack<String> fragHomeStack = new Stack<>();

    public String cvmPVRCode = "";
    public String ecAmountToPay = "";
    public boolean isKartuqDeeplink, isKartuqFaqDeeplink, hasPrepaidLineExpiry;
    /**
     * Objects handed between screens: a screen stores one here before opening the next screen,
     * which reads it back through the getters below.
     */
    public JSONObject packageDetailObj, lmsPointObj, categoryDetailObj, selectedEcommerceObj, kiosBalanceObj;
    public JSONObject inAppNotifications;
    /** The in-app notifications that the notification dialogs page through; they remove those dismissed. */
    public JSONArray inAppNotificationsArray = new JSONArray();
    /** The numbers of the line (getnumbers' "data"), kept until cleared; the managed-number screens' hint and empty icon. */
    public JSONArray msisdnArray = new JSONArray();
    public String linesHintMsg = "", linesEmptyIcon = "";
    /** The world's page is open in the browser; the screen came from the welcome page (its back leaves the app's flow). */
    public boolean isMyim3World, isFromWelcomePage;
    /**
     * Insertion order is the display order; setTransactionDetails swaps null for an empty map, so
     * the field stays non-null.
     */
    public LinkedHashMap<String, String> transactionDetails = new LinkedHashMap<>();

    /**
     * Flags that tell the buy screens which section to open; switchToUnlimitedFragment and
     * showFavoritesFragment set theirs before opening.
     */
    public boolean showPackagesBuy, showVASContentBuy, showIMStoreBuy, showFavoritesBuy;
    /**
     * Starts true, so the first check asks for the agent balance; getKiosBalance then sets it from
     * whether a balance came back.
     */
    public boolean shouldCallMyAgentBalanceAPI = true, tebusFromCheckStatusAPI;
    /**
     * Agent transactions counted during this activity's life; within this class only
     * setTransactionsLimitWarningMessage raises it.
     */
    public int moboTransactionsCount;

    public PermissionManager permissionManager;
    public ContactsPicker contactsPicker;
    /**
     * At most one popup of each kind is kept; showing a new one first dismisses the old one
     * through dismissTooltip or dismissP2PTour.
     */
    public PopupWindow tooltipWindow;
    public PopupWindow p2pTourWindow;

    /**
     * The referral of the next package view, with all five keys overwritten on each
     * setEventTrackingReferral call.
     */
    public final Map<String, String> eventTrackingReferral = new HashMap<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before the listeners below are attached; the view model is scoped
        // to this activity, so it survives configuration changes.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_myim3);
        mViewModel = new ViewModelProvider(this).get(MyIM3ViewModel.class);
        permissionManager = new PermissionManager();
        try {
            // Only the home, buy and rewards items open tabs, but every item is reported as
            // selected because the lambda always returns true.
            mBinding.bottomNav.setOnItemSelectedListener(item -> {
                int id = item.getItemId();
                if (id == R.id.navigation_my_im3) {
                    showHomeFragment();
                } else if (id == R.id.navigation_buy) {
                    showBuyNewFragment();
                } else if (id == R.id.navigation_rewards) {
                    showRewardFragment();
                }
                return true;
            });
            // The spinner stops at once, the dashboard is requested again, and setting a new
            // Object notifies observers of homeSwipeRefreshListener that a pull happened.
            mBinding.swipeRefresh.setOnRefreshListener(() -> {
                mBinding.swipeRefresh.setRefreshing(false);
                refreshDashBoard();
                mViewModel.homeSwipeRefreshListener.setValue(new Object());
            });
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
        // Deep-link flags from the launching intent, false when they are absent.
        isKartuqDeeplink = getIntent().getBooleanExtra("isKartuqDeeplink", false);
        isKartuqFaqDeeplink = getIntent().getBooleanExtra("isKartuqFaqDeeplink", false);
        // After a restore, the fragment manager brings the fragments back itself, so the home tab
        // is only added on a fresh start.
        if (savedInstanceState == null) {
            showHomeFragment();
        }
        // The profile and the dashboard are requested on every creation, a restore included, with
        // reload set.
        initAPIs(true);
    }

    /** Asks the backend again for the profile and the dashboard, passing reload on to the dashboard request. */
    public void initAPIs(boolean reload) {
        // The profile refresh always passes false; only the dashboard request takes reload, which
        // onCreate passes as true and setDashboardChildProfile as false.
        mViewModel.refreshProfile(this, false);
        mViewModel.getDashBoard(this, reload);
    }

    /** The time of day as HH:mm:ss.SSS, for the trace lines of the home modules. */
    public static String getCustomSystemTime() {
        // A new formatter on each call, since SimpleDateFormat is not thread-safe; Locale.US keeps
        // the digits Western, as in 14:05:09.123.
        return new SimpleDateFormat("HH:mm:ss.SSS", Locale.US).format(new Date());
    }

    // Screens

    public Stack<String> getFragStack() {
        return fragStack;
    }

    public Stack<String> getFragHomeStack() {
        return fragHomeStack;
    }

    /** The screen open under the tag; null when none is, or when what is open there is not a screen. */
    public BaseFragment getFragmentByTag(String tag) {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);
        // A fragment of another type, such as a dialog fragment, gives null rather than a cast
        // failure.
        return fragment instanceof BaseFragment ? (BaseFragment) fragment : null;
    }

    /** The screen on top: the last one opened over the tabs, else the current tab. */
    public final Fragment getTopFragment() {
        // fragStack wins over the tabs; with both stacks empty the result is null, and a tag whose
        // fragment is gone also gives null.
        if (!fragStack.isEmpty()) {
            return getSupportFragmentManager().findFragmentByTag(fragStack.peek());
        }
        return fragHomeStack.isEmpty() ? null : getSupportFragmentManager().findFragmentByTag(fragHomeStack.peek());
    }

    /** Opens the fragment class over the current screen with the given arguments. */
    public void swiftFragments(String fragmentClassName, Bundle args) {
        try {
            // The fragment factory builds the class by name through its no-argument constructor;
            // an unknown name throws and is logged, so nothing opens.
            Fragment fragment = getSupportFragmentManager().getFragmentFactory().instantiate(getClassLoader(), fragmentClassName);
            // With null args the fragment gets no arguments at all, rather than an empty Bundle.
            if (args != null) {
                fragment.setArguments(args);
            }
            // The class name doubles as the tag, so opening the same class again replaces the
            // instance of it that is already on fragStack.
            swiftFragments(fragment, fragmentClassName);
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    /** Opens the fragment over the current screen under the tag; a screen open under the same tag is replaced. */
    public void swiftFragments(Fragment fragment, String tag) {
        try {
            FragmentManager manager = getSupportFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();
            // The top is read before the stack changes, so it is the screen shown right now.
            Fragment current = getTopFragment();
            Fragment existing = manager.findFragmentByTag(tag);
            // Only a tag already on fragStack is replaced: its old fragment is removed and the tag
            // taken out, so it is pushed again on top below.
            if (existing != null && fragStack.contains(tag)) {
                transaction.remove(existing);
                fragStack.remove(tag);
            }
            // The current screen is hidden, not removed, so it keeps its state and comes back on
            // pop; when it is the one being replaced, it was removed above instead.
            if (current != null && current != existing) {
                transaction.hide(current);
            }
            transaction.add(R.id.container, fragment, tag);
            // commitAllowingStateLoss lets this run after onSaveInstanceState without throwing,
            // but the change is lost if that saved state is later restored.
            transaction.commitAllowingStateLoss();
            // The tag is pushed only after the commit, so an exception before this point leaves
            // the stack unchanged.
            fragStack.push(tag);
            // The previous screen's keyboard is closed, and a failure to close it does not stop
            // the navigation.
            hideSoftKeyboardSafely();
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    /** Closes every screen opened over the tabs and shows the current tab again. */
    public void clearStackFragments() {
        try {
            FragmentManager manager = getSupportFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();
            // Every tag is popped into one transaction, so all screens go in a single commit; tags
            // whose fragments are already gone are simply dropped.
            while (!fragStack.isEmpty()) {
                Fragment fragment = manager.findFragmentByTag(fragStack.pop());
                if (fragment != null) {
                    transaction.remove(fragment);
                }
            }
            // The tab beneath is shown again, since swiftFragments hid whatever was on top when a
            // screen opened over it.
            if (!fragHomeStack.isEmpty()) {
                Fragment tab = manager.findFragmentByTag(fragHomeStack.peek());
                if (tab != null) {
                    transaction.show(tab);
                }
            }
            transaction.commitAllowingStateLoss();
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    /**
     * Two separate commits: the clear runs first, then the new screen is added over the tab,
     * leaving fragStack with just its tag.
     */
    public void clearFragStackAndDisplayFragment(String fragmentClassName, Bundle args) {
        clearStackFragments();
        swiftFragments(fragmentClassName, args);
    }

    /** Shows the tab screen of the class, creating it the first time; any screens opened over the tabs are closed. */
    public final void showTab(String fragmentClassName) {
        try {
            // The screens over the tabs are cleared in their own commit first, which also shows
            // the current tab before this transaction may hide it.
            clearStackFragments();
            FragmentManager manager = getSupportFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();
            if (!fragHomeStack.isEmpty()) {
                Fragment current = manager.findFragmentByTag(fragHomeStack.peek());
                // Asking for the tab already on top neither hides it nor adds it again.
                if (current != null && !fragHomeStack.peek().equals(fragmentClassName)) {
                    transaction.hide(current);
                }
            }
            Fragment tab = manager.findFragmentByTag(fragmentClassName);
            // A tab is created once and afterwards only shown and hidden, so it keeps its state
            // between visits.
            if (tab == null) {
                tab = manager.getFragmentFactory().instantiate(getClassLoader(), fragmentClassName);
                transaction.add(R.id.container, tab, fragmentClassName);
            } else {
                transaction.show(tab);
            }
            transaction.commitAllowingStateLoss();
            // Remove, then push, keeps one entry per tab: visiting home, buy and home again leaves
            // [buy, home] with home on top.
            fragHomeStack.remove(fragmentClassName);
            fragHomeStack.push(fragmentClassName);
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    public void showHomeFragment() {
        showTab(HomeFragment.class.getName());
    }

    public void switchToDashboardFragment() {
        // No fragment changes here: the dashboard is the sliding panel, which is expanded.
        expandMiniDashboard();
    }

    /** In low-quota mode the full version's page is the buy page with its packages. */
    public void switchToUnlimitedFragment() {
        // The flag is set first, so it is already true when the buy tab is shown.
        setShowPackagesBuy(true);
        showBuyNewFragment();
    }

    public void showBuyNewFragment() {
        showTab(BuyNewFragment.class.getName());
    }

    public void showRewardFragment() {
        showTab(RewardsNewLoyaltyFragment.class.getName());
    }

    public void showAccountFragment() {
        showTab(AccountFragmentNew.class.getName());
    }

    public void navigateToLoyaltyPage() {
        swiftFragments(LoyaltyFragment.class.getName(), null);
    }

    public void showFavoritesFragment() {
        // The favourites flag is set before the favourites screen opens over the current one.
        setShowFavoritesBuy(true);
        swiftFragments(FRAGMENT_FAVORITES, null);
    }

    public void showTopUp(boolean isVoucher) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isVoucher", isVoucher);
        swiftFragments(TopUpFragment.class.getName(), bundle);
    }

    public void showBillingHistory() {
        swiftFragments(TransactionHistoryTabFragment.class.getName(), null);
    }

    public void showUsageHistoryFrag(int tabIndex) {
        Bundle bundle = new Bundle();
        // The index travels under the key "tab", and no range check is made here.
        bundle.putInt("tab", tabIndex);
        swiftFragments(FRAGMENT_USAGE_HISTORY, bundle);
    }

    public void showEditProfileFrag(String customerType) {
        Bundle bundle = new Bundle();
        bundle.putString("aCustType", customerType);
        swiftFragments(FRAGMENT_PROFILE_EDIT, bundle);
    }

    public void showProfileFrag(boolean socialConnect, String customerType) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("socialconnect", socialConnect);
        bundle.putString("aCustType", customerType);
        swiftFragments(FRAGMENT_PROFILE, bundle);
    }

    public void showManageNumberDialog() {
        swiftFragments(FRAGMENT_MANAGE_NUMBERS, null);
    }

    /** The package is kept for the details screen, which reads it back through getPackageDetailObj. */
    public void showPackageDetailsFrag(Bundle args, JSONObject packageObj) {
        packageDetailObj = packageObj;
        // packageObj may be null, as when redirectToPage passes only a pvr_code in args, and the
        // field is overwritten in that case too.
        swiftFragments(PackageDetailsFragmentNew.class.getName(), args);
    }

    public void showPaymentOptionsFrag(JSONObject payObj, boolean addToStack) {
        Bundle bundle = new Bundle();
        // A null payObj travels as "", not as the text null.
        bundle.putString("payObj", payObj != null ? payObj.toString() : "");
        // With addToStack the screens below stay for back; otherwise they are cleared first, and
        // back returns straight to the tab.
        if (addToStack) {
            swiftFragments(PaymentOptionsOldFragment.class.getName(), bundle);
        } else {
            clearFragStackAndDisplayFragment(PaymentOptionsOldFragment.class.getName(), bundle);
        }
    }

    public void showCategoryDetailsFrag(Bundle args, JSONObject categoryObj) {
        // Kept for getCategoryDetailObj in the same way as packageDetailObj.
        categoryDetailObj = categoryObj;
        swiftFragments(CategoryDetailsFragment.class.getName(), args);
    }

    public void showBrandFrag(String categoryId, String title) {
        // The short form sends no "json" key at all.
        showBrandFrag(categoryId, title, null);
    }

    public void showBrandFrag(String categoryId, String title, JSONObject categoryObj) {
        Bundle bundle = new Bundle();
        bundle.putString("categoryId", categoryId);
        // The title travels under the key "search".
        bundle.putString("search", title);
        if (categoryObj != null) {
            bundle.putString("json", categoryObj.toString());
        }
        swiftFragments(BrandFragment.class.getName(), bundle);
    }

    public void openNativeContentNewsItemDeailPage(String title, String url) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("url", url);
        swiftFragments(FRAGMENT_NEWS_ITEM, bundle);
    }

    /** Opens the page in the app's browser screen. */
    public void showInAppBrowser(String url, String title) {
        // An empty or null url opens nothing; the title is passed on as it is, null included.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("link", url);
        bundle.putString("title", title);
        swiftFragments(FRAGMENT_BROWSER, bundle);
    }

    /**
     * Opens the config's "url" in the app's browser with its options ("title", "headers",
     * "hideOnlyBottomBar", "useWideViewPort"); withHeaders sends the app's headers when the config
     * does not say; an "external" config opens outside the app.
     */
    public void launchBrowser(JSONObject config, boolean withHeaders) {
        if (config == null || TextUtils.isEmpty(config.optString("url"))) {
            return;
        }
        // An external config leaves the app, and its other options are ignored.
        if (config.optBoolean("external")) {
            lauchExternalBrowser(config.optString("url"));
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("link", config.optString("url"));
        bundle.putString("title", config.optString("title"));
        // The config's own headers value wins, and withHeaders is only the default for a missing
        // key: {headers:false} with withHeaders true sends no headers.
        bundle.putBoolean("headers", config.optBoolean("headers", withHeaders));
        bundle.putBoolean("hideOnlyBottomBar", config.optBoolean("hideOnlyBottomBar"));
        bundle.putBoolean("useWideViewPort", config.optBoolean("useWideViewPort"));
        swiftFragments(FRAGMENT_BROWSER, bundle);
    }

    public void navigateToIMStorePage(String url, String title) {
        showInAppBrowser(url, title);
    }

    public void navigateToGamesPage(String url, boolean external, boolean isGamesTab) {
        // External games skip the browser screen, so no title is used; internal ones are passed
        // isInternalGamePage true, plus isGamesTab.
        if (external) {
            lauchExternalBrowser(url);
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("link", url);
        bundle.putBoolean("isGamesTab", isGamesTab);
        bundle.putBoolean("isInternalGamePage", true);
        swiftFragments(FRAGMENT_BROWSER, bundle);
    }

    /** The app's web pages: 1 help (for the app's language), 3 buy a SIM number, 4 prepaid activation. */
    public void showAppWebPage(int page) {
        // Any page other than 3 and 4, including 1 and 2, opens help.
        switch (page) {
            case 3:
                showInAppBrowser(GlobalSettings.getInstance().getStringProperty("BUY_NUMBER_URL"), getResources().getString(R.string.buysimcard));
                break;
            case 4:
                showInAppBrowser(GlobalSettings.getInstance().getStringProperty("REGISTRATION_WEBVIEW_URL"), getResources().getString(R.string.prepaidactivation));
                break;
            default:
                // The help address depends on the language code from getLCode.
                showInAppBrowser(Utils.getDefaultHelpURL(getLCode()), getResources().getString(R.string.help));
                break;
        }
    }

    /**
     * Opens the page a link names: "redirect##page##data" opens an app page (home, buy, rewards,
     * account, topup, history, packagelist...), a web address opens in the app's browser.
     */
    public void redirectToPage(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        try {
            // Plain web addresses skip the deep-link routing and are not recorded with
            // AppDeeplinks.
            if (url.startsWith("http://") || url.startsWith("https://")) {
                showInAppBrowser(url, "");
                return;
            }
            // "redirect##topup##" splits into [redirect, topup], since split drops trailing empty
            // parts, so the page is topup and the data is ""; a bare "buy" gives the page buy.
            String[] parts = url.split("##");
            // Trimmed and lower-cased with Locale.US, so matching does not depend on the device
            // language.
            String page = parts.length > 1 ? parts[1].trim().toLowerCase(Locale.US) : parts[0].trim().toLowerCase(Locale.US);
            String data = parts.length > 2 ? parts[2] : "";
            // The page is recorded before routing, even when routing ends in the default case.
            AppDeeplinks.getInstance().setDeeplinkPage(page);
            // Any page not listed below falls back to the home tab.
            switch (page) {
                case "home":
                case "dashboard":
                    showHomeFragment();
                    break;
                case "buy":
                case "packagelist":
                    showBuyNewFragment();
                    break;
                case "rewards":
                    showRewardFragment();
                    break;
                case "loyalty":
                case "impoin":
                    navigateToLoyaltyPage();
                    break;
                case "account":
                    showAccountFragment();
                    break;
                case "more":
                case "puk":
                    showTab(MoreFragment.class.getName());
                    break;
                case "topup":
                    showTopUp(false);
                    break;
                case "history":
                case "transactionhistory":
                    showBillingHistory();
                    break;
                case "packagedetails":
                    // The third part is the package's pvr_code; no package object is passed, so
                    // the details screen gets only the code.
                    Bundle bundle = new Bundle();
                    bundle.putString("pvr_code", data);
                    showPackageDetailsFrag(bundle, null);
                    break;
                case "kartuqfaq":
                    openKartuQKartuQFAQDeeplinks();
                    break;
                case "browser":
                    // The third part is the address; when it is empty, showInAppBrowser opens
                    // nothing.
                    showInAppBrowser(data, "");
                    break;
                default:
                    showHomeFragment();
                    break;
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    /** The object's "url" (else "redirect", else "pageurl") names the page. */
    public void redirectToPage(JSONObject obj) {
        if (obj == null) {
            return;
        }
        // optString gives "" for a missing key, so each fallback is tried in turn; with none
        // present, redirectToPage returns on the empty string.
        String url = obj.optString("url");
        if (TextUtils.isEmpty(url)) {
            url = obj.optString("redirect");
        }
        if (TextUtils.isEmpty(url)) {
            url = obj.optString("pageurl");
        }
        redirectToPage(url);
    }

    public void handleSmartAlertDeeplink(CustomToastView alertView, String pageUrl) {
        if (alertView != null) {
            // The alert is hidden before routing, so it does not stay over the new screen.
            alertView.hide();
        }
        redirectToPage(pageUrl);
    }

    public void openKartuQKartuQFAQDeeplinks() {
        // The flag is raised before getUcanInfo is requested with this activity.
        isKartuqFaqDeeplink = true;
        mViewModel.getUcanInfo(this);
    }

    /** Tells a tab screen to refresh: the MoreFragment tab gets onNumberChanged for "refreshMore". */
    public void refreshMoreFragments(String tag, String action) {
        Fragment fragment = getFragmentByTag(tag);
        // The action is matched ignoring case; any other action, or a tag with no screen behind
        // it, does nothing.
        if (fragment instanceof BaseFragment && "refreshMore".equalsIgnoreCase(action)) {
            ((BaseFragment) fragment).onNumberChanged();
        }
    }

    public void onViewAllInfoClick(JSONObject metaData) {
        if (metaData == null) {
            return;
        }
        // A module with a url routes through redirectToPage; without one, the buy tab opens.
        if (!TextUtils.isEmpty(metaData.optString("url"))) {
            redirectToPage(metaData.optString("url"));
        } else {
            showBuyNewFragment();
        }
    }

    @Override
    public void onBackPressed() {
        try {
            Fragment top = getTopFragment();
            // The top screen gets the first chance at back, and its back returning true ends the
            // handling here.
            if (top instanceof BaseFragment && ((BaseFragment) top).back()) {
                return;
            }
            // Next, the screens over the tabs close one at a time.
            if (!fragStack.isEmpty()) {
                doFragmentPop();
                return;
            }
            // On a tab other than home, back goes to home, so the system back runs only from home
            // or when no tab is known.
            if (!fragHomeStack.isEmpty() && !fragHomeStack.peek().equals(HomeFragment.class.getName())) {
                showHomeFragment();
                return;
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
        // Also reached after an exception, so an error in the steps above still lets back leave
        // the screen.
        super.onBackPressed();
    }

    // Toolbar, header and bottom bar

    @Override
    public void setUpHomeToolBarUI() {
        try {
            // The home look: the screen toolbar hides, the profile header and bottom bar show, and
            // the app bar is expanded.
            mBinding.toolbarNew.setVisibility(View.GONE);
            mBinding.layoutProfile.getRoot().setVisibility(View.VISIBLE);
            mBinding.bottomNav.setVisibility(View.VISIBLE);
            mBinding.appBarLayout.setExpanded(true);
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    @Override
    public void onFragmentInteraction(int requestCode, int resultCode, int itemID, int menuId) {
        // Parameters are reused by position: requestCode becomes the back icon, resultCode is a
        // string resource id for the title (0 for none), itemID is the bottom bar visibility and
        // menuId is the help icon.
        onFragmentInteraction(requestCode, resultCode != 0 ? getResources().getString(resultCode) : "", itemID, menuId);
    }

    /** Sets the screen's toolbar: back icon, title, the bottom bar's visibility and the help icon. */
    @Override
    public void onFragmentInteraction(int backIcon, String title, int bottomBarVisibility, int helpIcon) {
        try {
            mBinding.toolbarNew.setVisibility(View.VISIBLE);
            ImageView back = mBinding.toolbarNew.findViewById(R.id.ivBack);
            TextView titleView = mBinding.toolbarNew.findViewById(R.id.tvToolbarTitleNew);
            ImageView help = mBinding.toolbarNew.findViewById(R.id.ivHelp);
            if (back != null) {
                // A 0 icon keeps the current back image; the click always goes to onBackPressed,
                // replacing any earlier listener.
                if (backIcon != 0) {
                    back.setImageResource(backIcon);
                }
                back.setOnClickListener(v -> onBackPressed());
            }
            if (titleView != null) {
                titleView.setText(title);
            }
            if (help != null) {
                // A help icon above 0 is shown and set; 0 or less hides it.
                help.setVisibility(helpIcon > 0 ? View.VISIBLE : View.GONE);
                if (helpIcon > 0) {
                    help.setImageResource(helpIcon);
                }
            }
            // bottomBarVisibility is a View visibility constant such as View.GONE.
            mBinding.bottomNav.setVisibility(bottomBarVisibility);
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    public void setToolbarElevation() {
        mBinding.toolbarNew.setElevation(getResources().getDimension(R.dimen._4sdp));
    }

    public void removeToolbarElevation() {
        // Both the toolbar and the app bar lose their elevation, so no shadow shows under a
        // transparent header.
        mBinding.toolbarNew.setElevation(0);
        mBinding.appBarLayout.setElevation(0);
    }

    public void setTransparentToolbar() {
        setToolbarColor(R.color.transparent);
        removeToolbarElevation();
    }

    public void setToolbarColor(int colorRes) {
        mBinding.toolbarNew.setBackgroundColor(ContextCompat.getColor(this, colorRes));
    }

    public void setToolbar(int backgroundColorRes, int helpIcon) {
        setToolbarColor(backgroundColorRes);
        // The same help-icon rule as onFragmentInteraction: a positive id shows it, and anything
        // else hides it.
        ImageView help = mBinding.toolbarNew.findViewById(R.id.ivHelp);
        if (help != null) {
            help.setVisibility(helpIcon > 0 ? View.VISIBLE : View.GONE);
            if (helpIcon > 0) {
                help.setImageResource(helpIcon);
            }
        }
    }

    public void resetToolbarItems() {
        // Back to the default white, raised toolbar with black icons, as after a transparent
        // header.
        setToolbarColor(R.color.white);
        setToolbarElevation();
        tintHeaderIcons(R.color.black);
    }

    /** Shows the icon drawable in the bar item iconId; textId is the item's label. */
    public void updatedActionIcons(int iconId, int textId, int drawable) {
        // Both ids are looked up in the whole activity layout; ids that are missing or of another
        // view type are skipped.
        View icon = findViewById(iconId);
        if (icon instanceof ImageView) {
            ((ImageView) icon).setImageResource(drawable);
        }
        View text = findViewById(textId);
        // The label is always set to black40, whatever drawable is chosen.
        if (text instanceof TextView) {
            ((TextView) text).setTextColor(ContextCompat.getColor(this, R.color.black40));
        }
    }

    public void addTopMarginToRootView() {
        // Before the toolbar is laid out its height is 0, so the _50sdp dimension stands in for
        // it.
        setContainerTopMargin(mBinding.toolbarNew.getHeight() > 0 ? mBinding.toolbarNew.getHeight()
                : (int) getResources().getDimension(R.dimen._50sdp));
    }

    public void removeTopMarginToRootView() {
        setContainerTopMargin(0);
    }

    public final void setContainerTopMargin(int margin) {
        ViewGroup.LayoutParams params = mBinding.container.getLayoutParams();
        // Only margin-aware layout params can take a top margin, and others are left as they are;
        // setLayoutParams is called again so the new margin is laid out.
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) params).topMargin = margin;
            mBinding.container.setLayoutParams(params);
        }
    }

    /** The toolbar fades in as the screen's header scrolls away; transparent screens keep no elevation until it is gone. */
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset, boolean isTransparent) {
        // A null app bar gives a range of 0, which the next method treats as fully scrolled.
        int range = appBarLayout != null ? appBarLayout.getTotalScrollRange() : 0;
        // The offset is negative while the header scrolls up, so its absolute value is passed on.
        onOffsetChanged(range, Math.abs(verticalOffset), appBarLayout, isTransparent);
    }

    public void onOffsetChanged(int maxOffset, float offset, AppBarLayout appBarLayout, boolean isTransparent) {
        // The fraction of the header scrolled away, capped at 1: an offset of 70 out of 140 gives
        // 0.5, and a range of 0 or less counts as fully scrolled.
        float fraction = maxOffset <= 0 ? 1f : Math.min(1f, offset / maxOffset);
        // Alpha grows with the fraction: 0.5 gives (int) 127.5 = 127, a half-opaque white.
        mBinding.toolbarNew.setBackgroundColor(Color.argb((int) (255 * fraction), 255, 255, 255));
        // A transparent header gets elevation only at fraction 1, while other headers always keep
        // _4sdp.
        mBinding.toolbarNew.setElevation(isTransparent && fraction < 1f ? 0 : getResources().getDimension(R.dimen._4sdp));
        // Icons stay white on a transparent header until half of it has scrolled away, then turn
        // black.
        tintHeaderIcons(fraction < 0.5f && isTransparent ? R.color.white : R.color.black);
    }

    /** The account header: its icons take colorRes until the header has scrolled away, then black. */
    public void onOffsetChanged(int verticalOffset, AppBarLayout appBarLayout, int colorRes) {
        int range = appBarLayout != null ? appBarLayout.getTotalScrollRange() : 0;
        // Collapsed only once the whole range has scrolled: with a range of 200, an offset of -200
        // is collapsed and -199 is not; a range of 0 never collapses.
        boolean collapsed = range > 0 && Math.abs(verticalOffset) >= range;
        tintHeaderIcons(collapsed ? R.color.black : colorRes);
    }

    public final void tintHeaderIcons(int colorRes) {
        int color = ContextCompat.getColor(this, colorRes);
        // findViewById returns the first match, so one view per id is tinted, and ids missing from
        // the layout are skipped.
        for (int id : new int[]{R.id.ivBack, R.id.ivHelp, R.id.ivSearch, R.id.ivFavorite, R.id.ivNotification, R.id.ivChat}) {
            View view = findViewById(id);
            if (view instanceof ImageView) {
                ((ImageView) view).setColorFilter(color);
            }
        }
        View title = findViewById(R.id.tvToolbarTitleNew);
        if (title instanceof TextView) {
            ((TextView) title).setTextColor(color);
        }
    }

    /** The header scrolls with the page (a page taller than the screen) or stays. */
    public void startScroll() {
        // SCROLL makes the header move with the content, and EXIT_UNTIL_COLLAPSED stops it at its
        // collapsed height.
        setHeaderScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);
    }

    public void stopScroll() {
        // No flags, so the header stays put while the content scrolls.
        setHeaderScrollFlags(0);
    }

    public final void setHeaderScrollFlags(int flags) {
        ViewGroup.LayoutParams params = mBinding.collapsingToolbarLayout.getLayoutParams();
        // Flags only apply when the collapsing layout sits directly in an AppBarLayout;
        // setLayoutParams is called again so the change takes effect.
        if (params instanceof AppBarLayout.LayoutParams) {
            ((AppBarLayout.LayoutParams) params).setScrollFlags(flags);
            mBinding.collapsingToolbarLayout.setLayoutParams(params);
        }
    }

    public void setUpBottomSheet(BottomSheetBehavior<?> behavior, ViewGroup sheet) {
        try {
            // Half the device height shows while collapsed; since the sheet is not hideable,
            // dragging it down stops at that height.
            behavior.setPeekHeight(getDeviceHeight() / 2);
            behavior.setHideable(false);
            behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            // The sheet becomes visible only after its behaviour is set up.
            sheet.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    public void showPurchaseProgress(int step) {
        showLoadingDialog();
    }

    public void hidePurchaseProgress() {
        hideLoadingDialog();
    }

    public final void hideSoftKeyboardSafely() {
        try {
            // Any error while closing the keyboard is logged, so it does not stop the navigation
            // that called this.
            hideOnlySoftKeyboard();
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    // Mini dashboard

    public void expandMiniDashboard() {
        mBinding.slidingPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
    }

    /** Collapses the dashboard panel, then runs afterCollapse when one is given. */
    public void collapseMiniDashboard(Runnable afterCollapse) {
        mBinding.slidingPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        if (afterCollapse != null) {
            // Posted to the panel's message queue, so afterCollapse runs later on the UI thread
            // rather than inside this call.
            mBinding.slidingPanelLayout.post(afterCollapse);
        }
    }

    /** Shows the dashboard data in the collapsed header: balance, and the error view when there is none. */
    public void updateMiniDashboard() {
        try {
            JSONObject dashboard = getUserAccountData();
            View error = findViewById(R.id.dashboardError);
            if (error != null) {
                // A null or empty dashboard shows the error view, and any data hides it.
                error.setVisibility(dashboard == null || dashboard.length() == 0 ? View.VISIBLE : View.GONE);
            }
            TextView balance = findViewById(R.id.tvBalance);
            if (balance != null) {
                // getBalanceText gives "" when no balance is known, which clears any old text.
                balance.setText(getBalanceText());
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    public View getAnimatorLineView() {
        return findViewById(R.id.ivAnimator);
    }

    public View getExploreViewInExpandedDialog() {
        return findViewById(R.id.layoutExploreAccount);
    }

    public void setUserName(String name, CustomTextView nameView) {
        if (nameView != null) {
            // With no name, the profile's number shows instead; otherwise each word is
            // capitalised.
            nameView.setText(TextUtils.isEmpty(name) ? getProfileProperty("msisdn") : Utils.capitalizeWords(name));
        }
    }

    /** The usage title and the user type label follow the account: postpaid shows the bill, prepaid the balance. */
    public void loadSubscriptionType(CustomTextView usageTitle, CustomTextView userType) {
        // Compared with postpaid ignoring case; any other stored type, the empty one included, is
        // treated as prepaid.
        boolean postpaid = AppPreferences.getInstance(this).getFromStore("usertype").equalsIgnoreCase("postpaid");
        if (usageTitle != null) {
            usageTitle.setText(getResources().getString(postpaid ? R.string.currentusage : R.string.balance));
        }
        if (userType != null) {
            userType.setText(AppPreferences.getInstance(this).getFromStore("subscriptiontype"));
        }
    }

    /** The profile picture when there is one, else the name's initials in the placeholder. */
    public void updateUserImageForToolbarOrMinidashboard(CustomTextView placeHolder, ImageView imageView, String name, String imageLoc) {
        try {
            if (!TextUtils.isEmpty(imageLoc)) {
                placeHolder.setVisibility(View.GONE);
                imageView.setVisibility(View.VISIBLE);
                loadProfileImage(imageView, imageLoc, null);
            } else {
                imageView.setVisibility(View.GONE);
                placeHolder.setVisibility(View.VISIBLE);
                // The name's first letters, limited by the 2 passed; a null name is turned into ""
                // first.
                placeHolder.setText(Utils.getFirstLettersOfWords(TextUtils.isEmpty(name) ? "" : name, 2));
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    // Tooltips and tours

    /** Shows the tip beside its anchor; the tour's button calls the listener with the anchor and the tip. */
    public void showUpdatedTooltip(final View anchorView, final TooltipModel tip, final ITooltipListner listener, String screenName) {
        // Nothing shows without an anchor or a tip, or when Utils.isInValidContext rejects this
        // activity.
        if (anchorView == null || tip == null || Utils.isInValidContext(this)) {
            return;
        }
        // Any open tip is closed first, so only one tooltip window exists at a time.
        dismissTooltip();
        // The tour buttons close this tip before the listener hears of it, so the listener is free
        // to open the next tip.
        tooltipWindow = showTourWindow(anchorView, tip.getTitle(), tip.getDescription(), tip.getPosition(), v -> {
            dismissTooltip();
            if (listener != null) {
                listener.onTooltipItemClick(anchorView, tip);
            }
        });
    }

    public final void dismissTooltip() {
        if (tooltipWindow != null) {
            tooltipWindow.dismiss();
            tooltipWindow = null;
        }
    }

    /**
     * The agent feature tour over the view; the step shown is kept under "P2P_TOUR_STEP", so a step
     * is not shown again, and the host screen stays behind it.
     */
    public void onShowP2PTour(View anchorView, String title, String description, Object hostFragment, int step) {
        if (anchorView == null || Utils.isInValidContext(this)) {
            return;
        }
        // The step is stored through addIntegerToStore before the window opens.
        AppPreferences.getInstance(this).addIntegerToStore("P2P_TOUR_STEP", step, true);
        dismissP2PTour();
        // The tour always sits below its anchor, and its buttons only close it.
        p2pTourWindow = showTourWindow(anchorView, title, description, ViewTooltipNew.Position.BOTTOM, v -> dismissP2PTour());
    }

    public void dismissP2PTour() {
        if (p2pTourWindow != null) {
            p2pTourWindow.dismiss();
            p2pTourWindow = null;
        }
    }

    public final PopupWindow showTourWindow(View anchorView, String title, String description,
                                            ViewTooltipNew.Position position, View.OnClickListener onNext) {
        // Inflated without a parent, so the popup takes its own wrap-content size.
        View content = LayoutInflater.from(this).inflate(R.layout.template_tour_buttons, null);
        TextView titleView = content.findViewById(R.id.tvInfoTitle);
        TextView descView = content.findViewById(R.id.tvInfoDesc);
        if (titleView != null) {
            titleView.setText(title);
        }
        if (descView != null) {
            descView.setText(description);
        }
        // Either tour button runs onNext, and a template missing one of them simply skips it.
        for (int id : new int[]{R.id.btnTourNext, R.id.btGotit}) {
            View button = content.findViewById(id);
            if (button != null) {
                button.setOnClickListener(onNext);
            }
        }
        // A focusable popup, so it takes key input such as back while it is open.
        PopupWindow window = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setOutsideTouchable(false);
        // Measured before showing, so its size is known for the TOP and LEFT offsets below.
        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int[] location = new int[2];
        anchorView.getLocationOnScreen(location);
        int x = location[0];
        int y = location[1];
        // Offsets from the anchor's top-left corner on screen: TOP puts the popup above, LEFT to
        // its left, RIGHT past its right edge, and any other position below it. An anchor at (40,
        // 300) that is 60 high gives y 360 for BOTTOM.
        if (position == ViewTooltipNew.Position.TOP) {
            y -= content.getMeasuredHeight();
        } else if (position == ViewTooltipNew.Position.LEFT) {
            x -= content.getMeasuredWidth();
        } else if (position == ViewTooltipNew.Position.RIGHT) {
            x += anchorView.getWidth();
        } else {
            y += anchorView.getHeight();
        }
        // Negative coordinates are clamped to 0, so a tip near the top or left edge stays on
        // screen.
        window.showAtLocation(anchorView.getRootView(), Gravity.NO_GRAVITY, Math.max(0, x), Math.max(0, y));
        return window;
    }

    // Account data

    public JSONObject getUserAccountData() {
        // The view model's current dashboard value, which is null until one has been set.
        return mViewModel.dashboardData.getValue();
    }

    /** The balance in the app's amount style, or "" before the dashboard is known. */
    public String getBalanceText() {
        JSONObject dashboard = getUserAccountData();
        if (dashboard == null || TextUtils.isEmpty(dashboard.optString("balance"))) {
            return "";
        }
        // Formatted with Utils.getAmountWithConversion in this activity's context.
        return Utils.getAmountWithConversion(dashboard.optString("balance"), this);
    }

    public void refreshDashBoard() {
        // Always asks with reload set, unlike setDashboardChildProfile.
        mViewModel.getDashBoard(this, true);
    }

    /** Requests the profile; the listener gets it (null on failure) through ProfileDataUpdates. */
    public void fetchProfile(final ProfileDataUpdates.OnProfileRefresh listener) {
        sendRequest(REQUEST_PROFILE, "getprofile", new JSONObject(), new IRequestHandler() {
            @Override
            public void onFinish(int tag, Object data, boolean cached) {
                // Read before the success test; on failure the listener gets null, and the view
                // model keeps its old profile.
                JSONObject profile = Utils.getJSONObject(toJSON(data), "data");
                ProfileDataUpdates.getInstance().postUpdate(isSuccess(data) ? profile : null, listener);
                if (isSuccess(data)) {
                    mViewModel.profileData.setValue(profile);
                }
            }

            @Override
            public void onError(int tag, String message) {
                // An error reaches the listener as well, with null.
                ProfileDataUpdates.getInstance().postUpdate((JSONObject) null, listener);
            }
        });
    }

    public JSONObject getKiosBalanceObj() {
        return kiosBalanceObj;
    }

    /** Requests the agent balance; it is kept and posted to MyAgentBalanceUpdates. */
    public void getKiosBalance() {
        sendRequest(REQUEST_KIOS_BALANCE, "mobobalance", new JSONObject(), new IRequestHandler() {
            @Override
            public void onFinish(int tag, Object data, boolean cached) {
                kiosBalanceObj = isSuccess(data) ? Utils.getJSONObject(toJSON(data), "data") : null;
                // A reply without data keeps the flag on, so the balance is asked for again; a
                // good reply turns it off.
                shouldCallMyAgentBalanceAPI = kiosBalanceObj == null;
                MyAgentBalanceUpdates.getInstance().postUpdate(kiosBalanceObj);
            }

            @Override
            public void onError(int tag, String message) {
                // On error the kept balance is dropped and listeners get null, while the request
                // flag stays as it was.
                kiosBalanceObj = null;
                MyAgentBalanceUpdates.getInstance().postUpdate((JSONObject) null);
            }
        });
    }

    public JSONObject getLmsPointObj() {
        // Returns the kept points at once; the first call starts a request and returns null, and
        // LMSPointStatusUpdates listeners get the result later.
        if (lmsPointObj == null) {
            sendRequest(REQUEST_LMS_POINTS, "lmspointstatus", new JSONObject(), new IRequestHandler() {
                @Override
                public void onFinish(int tag, Object data, boolean cached) {
                    // A failed reply leaves lmsPointObj null, so the next call asks again.
                    if (isSuccess(data)) {
                        lmsPointObj = Utils.getJSONObject(toJSON(data), "data");
                        LMSPointStatusUpdates.getInstance().postUpdate(lmsPointObj);
                    }
                }

                @Override
                public void onError(int tag, String message) {
                }
            });
        }
        return lmsPointObj;
    }

    /** Requests the top banners of every page; TopBannersUpdates gets each location's list. */
    public void getTopBanners() {
        sendRequest(REQUEST_TOP_BANNERS, "bannersall", new JSONObject(), new IRequestHandler() {
            @Override
            public void onFinish(int tag, Object data, boolean cached) {
                if (!isSuccess(data)) {
                    return;
                }
                JSONObject banners = Utils.getJSONObject(toJSON(data), "data");
                // The whole banner object is kept in the view model before the per-location
                // updates go out.
                mViewModel.topBannerObject = banners;
                // Each key names a banner location, and keys whose value is not an array are
                // skipped.
                for (Iterator<String> keys = banners.keys(); keys.hasNext(); ) {
                    String location = keys.next();
                    JSONArray list = banners.optJSONArray(location);
                    if (list != null) {
                        TopBannersUpdates.getInstance().postUpdate(list, location);
                    }
                }
            }

            @Override
            public void onError(int tag, String message) {
            }
        });
    }

    /** Requests the in-app notifications; a waiting one shows through showInAppPopup. */
    public void getInAppNotifications() {
        sendRequest(REQUEST_INAPP_NOTIFICATIONS, "getnotifications", new JSONObject(), new IRequestHandler() {
            @Override
            public void onFinish(int tag, Object data, boolean cached) {
                // A failed reply clears inAppNotifications, so showInAppPopup then shows nothing.
                inAppNotifications = isSuccess(data) ? toJSON(data) : null;
                JSONArray list = inAppNotifications != null ? Utils.getJSONArray(inAppNotifications, "data") : null;
                // The array is never left null: a reply without data gives an empty one.
                inAppNotificationsArray = list != null ? list : new JSONArray();
                showInAppPopup();
            }

            @Override
            public void onError(int tag, String message) {
                inAppNotifications = null;
            }
        });
    }

    public void showInAppPopup() {
        if (inAppNotifications == null || Utils.isInValidContext(this)) {
            return;
        }
        JSONArray list = Utils.getJSONArray(inAppNotifications, "data");
        // Only the first notification in the list is shown.
        JSONObject popup = list != null && list.length() > 0 ? list.optJSONObject(0) : null;
        if (popup == null) {
            return;
        }
        // Cleared before showing, so the same reply cannot pop up a second time.
        inAppNotifications = null;
        // The description falls back to "message" and the button text to the OK string; the
        // notification goes along as the dialog's data, so onOK routes by its url.
        showCustomBottomPopup(DIALOG_INAPP_POPUP, popup.optString("image"), R.drawable.ic_dialog_question,
                popup.optString("title"), popup.optString("desc", popup.optString("message")), "", R.color.black60,
                "", "", -1, popup.optString("button", getResources().getString(R.string.ok)), "", popup, this);
    }

    public void getOnlyForYou() {
        sendRequest(REQUEST_ONLY_FOR_YOU, "onlyforyou", new JSONObject(), new IRequestHandler() {
            @Override
            public void onFinish(int tag, Object data, boolean cached) {
                if (isSuccess(data)) {
                    // The whole reply goes out under the key onlyforyou with index 0, and failures
                    // post nothing.
                    PageModuleDataUpdates.getInstance().postUpdate("onlyforyou", 0, toJSON(data));
                }
            }

            @Override
            public void onError(int tag, String message) {
            }
        });
    }

    /** Requests the emergency credit packages; the view model's category packages take them. */
    public void getECServicePackages() {
        sendRequest(REQUEST_EC_PACKAGES, "getspecialpackages", new JSONObject(), new IRequestHandler() {
            @Override
            public void onFinish(int tag, Object data, boolean cached) {
                if (isSuccess(data)) {
                    // The whole reply is posted under ecpackages with index 0.
                    PageModuleDataUpdates.getInstance().postUpdate("ecpackages", 0, toJSON(data));
                }
            }

            @Override
            public void onError(int tag, String message) {
                // Unlike the other background requests here, an error shows an alert.
                showTopAlert(getResources().getString(R.string.error), message);
            }
        });
    }

    /** The numbers the user can send to; the callback gets the "data" list, empty on failure. */
    public void getNumbersList(final BaseFragment.OnResponseOfNumbers callback) {
        // Kept numbers come back at once with no request; refreshNumbersList empties the array to
        // force a new one.
        if (msisdnArray.length() > 0) {
            callback.onFetchNumbersList(msisdnArray);
            return;
        }
        sendRequest(REQUEST_NUMBERS, "getnumbers", new JSONObject(), new IRequestHandler() {
            @Override
            public void onFinish(int tag, Object data, boolean cached) {
                JSONArray numbers = isSuccess(data) ? Utils.getJSONArray(toJSON(data), "data") : null;
                // A failed reply stores an empty array, so the next call asks again.
                msisdnArray = numbers != null ? numbers : new JSONArray();
                callback.onFetchNumbersList(msisdnArray);
            }

            @Override
            public void onError(int tag, String message) {
                // Errors give the callback an empty list but leave msisdnArray as it was.
                callback.onFetchNumbersList(new JSONArray());
            }
        });
    }

    /** The module's content: kept banners come at once, else the module's own method is requested. */
    public void getModulesData(final String pageName, int index, final JSONObject moduleObj,
                               final PageModuleDataUpdates.OnDataRefresh callback) {
        if (moduleObj == null) {
            return;
        }
        // AppBanners chooses between the kept content and a new request by which of the two
        // handler methods it calls.
        AppBanners.getInstance().getAppBanners(index, moduleObj.optString("sourceid"), moduleObj,
                new com.calnevia.indosat.care.callbacks.IAppBannersHandler() {
                    @Override
                    public void onDataAvailable(int tag, Object o) {
                        // The tag AppBanners reports is passed on as the index.
                        callback.postPageModuleData(pageName, tag, o);
                    }

                    @Override
                    public void onDataNotAvailable(int tag, JSONObject module) {
                        try {
                            JSONObject input = new JSONObject();
                            input.put("sourceid", module.optString("sourceid"));
                            // The request address is the domain setting followed by the module's
                            // method path.
                            String url = AppSettings.getInstance().getPropertyValue("domain") + module.optString("method");
                            continuePageModuleDataRequest(input, url, pageName, tag, module, callback);
                        } catch (JSONException e) {
                            TraceUtils.logException(e);
                        }
                    }
                });
    }

    /**
     * Posts the module request; the reply (or an error reply with status "1") goes to the callback
     * as postPageModuleData(pageName, index, data), and a good reply is kept for the module's source.
     */
    public void continuePageModuleDataRequest(JSONObject input, String url, final String pageName, final int index,
                                              final JSONObject moduleObj, final PageModuleDataUpdates.OnDataRefresh callback) {
        try {
            HTTPPostTask postTask = new HTTPPostTask(this, new IRequestHandler() {
                @Override
                public void onFinish(int tag, Object data, boolean cached) {
                    if (isSuccess(data) && moduleObj != null) {
                        // Only good replies are stored under the module's sourceid.
                        AppBanners.getInstance().setAppBanners(moduleObj.optString("sourceid"), data);
                    }
                    // The callback gets every reply, good or not, together with the index it was
                    // asked for.
                    callback.postPageModuleData(pageName, index, data);
                }

                @Override
                public void onError(int tag, String message) {
                    try {
                        // An error becomes a reply with status "1", which isSuccess rejects, so
                        // callbacks treat it like any failed reply.
                        callback.postPageModuleData(pageName, index, new JSONObject().put("status", "1").put("message", message));
                    } catch (JSONException e) {
                        TraceUtils.logException(e);
                    }
                }
            });
            // No progress dialog is shown for module requests.
            postTask.disableProgress();
            postTask.setPageName(pageName);
            postTask.setPageModuleDataRequest();
            // url is a full address here, not a request name as in sendRequest; a null input is
            // sent as an empty object.
            postTask.initRequest(index, url, input != null ? input.toString() : "{}");
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    /** Requests the voucher of the partner's feed and opens its page with the module title. */
    public void getEcommerceVoucherDetails(String feedId, final String url, final String title) {
        try {
            JSONObject input = new JSONObject();
            input.put("feedid", feedId);
            sendRequest(REQUEST_ECOMMERCE_VOUCHER, "ecommercepartner", input, new IRequestHandler() {
                @Override
                public void onFinish(int tag, Object data, boolean cached) {
                    if (isSuccess(data)) {
                        openNativeContentNewsItemDeailPage(title, url);
                    } else {
                        // On a failed reply, the server's message shows as an error alert.
                        showTopAlert(getResources().getString(R.string.error), toJSON(data).optString("message"));
                    }
                }

                @Override
                public void onError(int tag, String message) {
                    showTopAlert(getResources().getString(R.string.error), message);
                }
            });
        } catch (JSONException e) {
            TraceUtils.logException(e);
        }
    }

    /** Adds the package to the favourites; FavoriteUpdates and the callback hear of it. */
    public void addToFavourite(String pvrCode, OnFinishCallback callback) {
        updateFavourite("addfav", pvrCode, true, callback);
    }

    public void removeFromFavourite(String pvrCode, OnFinishCallback callback) {
        updateFavourite("removefav", pvrCode, false, callback);
    }

    public final void updateFavourite(String requestName, final String pvrCode, final boolean favourite, final OnFinishCallback callback) {
        try {
            JSONObject input = new JSONObject();
            input.put("pvr_code", pvrCode);
            sendRequest(REQUEST_FAVOURITE, requestName, input, new IRequestHandler() {
                @Override
                public void onFinish(int tag, Object data, boolean cached) {
                    if (isSuccess(data)) {
                        // Listeners hear of the change before the caller's callback does.
                        FavoriteUpdates.getInstance().postUpdate(pvrCode, favourite);
                        if (callback != null) {
                            callback.onFinish(data);
                        }
                    } else if (callback != null) {
                        // A reply that is not a success passes its message to onError.
                        callback.onError(toJSON(data).optString("message"));
                    }
                }

                @Override
                public void onError(int tag, String message) {
                    if (callback != null) {
                        callback.onError(message);
                    }
                }
            });
        } catch (JSONException e) {
            TraceUtils.logException(e);
            // A JSON failure while building the input reaches the callback too.
            if (callback != null) {
                callback.onError(e.getMessage());
            }
        }
    }

    public final void sendRequest(int requestId, String requestName, JSONObject input, IRequestHandler handler) {
        try {
            HTTPPostTask postTask = new HTTPPostTask(this, handler);
            // No progress dialog, and the request is named rather than addressed, unlike
            // continuePageModuleDataRequest.
            postTask.disableProgress();
            postTask.initRequest(requestId, requestName, input.toString());
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    public static JSONObject toJSON(Object data) {
        if (data instanceof JSONObject) {
            return (JSONObject) data;
        }
        // Any other value is parsed from its text: a JSON string reply becomes an object, and null
        // or unparsable data gives an empty object.
        try {
            return new JSONObject(String.valueOf(data));
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    public static boolean isSuccess(Object data) {
        JSONObject json = toJSON(data);
        // Both tests must hold: {"status":"0","data":{}} passes, status "0" without data fails,
        // and so does the status "1" that error replies carry.
        return json.optString("status").equalsIgnoreCase("0") && json.has("data");
    }

    // Buy state

    public JSONObject getPackageDetailObj() {
        return packageDetailObj;
    }

    public JSONObject getCategoryDetailObj() {
        return categoryDetailObj;
    }

    public JSONObject getSelectedEcommerceObj() {
        // Never null for callers; an unset value gives a new empty object on each call, so edits
        // to it are not kept.
        return selectedEcommerceObj != null ? selectedEcommerceObj : new JSONObject();
    }

    public void setSelectedEcommerceObj(JSONObject selectedEcommerceObj) {
        this.selectedEcommerceObj = selectedEcommerceObj;
    }

    /** The buy template of the tab: its entry in the buy template, else the category itself. */
    public JSONObject getBuyTemplateCateoryObj(String tabName, JSONObject categoryObj) {
        // The tab's template wins over the category, and with neither an empty object comes back,
        // so callers need no null check.
        JSONObject template = mViewModel.buyTemplateObj != null ? mViewModel.buyTemplateObj.optJSONObject(tabName) : null;
        return template != null ? template : (categoryObj != null ? categoryObj : new JSONObject());
    }

    /** The index of the item whose "pvr_code" (or "id") is code, or null. */
    public Integer getItemPosition(JSONArray items, String code) {
        if (items == null || code == null) {
            return null;
        }
        for (int i = 0; i < items.length(); i++) {
            JSONObject item = items.optJSONObject(i);
            // Matching ignores case and tries pvr_code, then id; the first match wins, and items
            // that are not objects are skipped.
            if (item != null && (code.equalsIgnoreCase(item.optString("pvr_code")) || code.equalsIgnoreCase(item.optString("id")))) {
                return i;
            }
        }
        // Null, not -1, means not found, so callers must check before unboxing.
        return null;
    }

    /** The bonus lines of a payment's additional info: its "bonus" list (name and value), else its plain fields. */
    public Map<String, String> getBonusDetails(JSONObject addnlInfo) {
        Map<String, String> bonus = new LinkedHashMap<>();
        if (addnlInfo == null) {
            return bonus;
        }
        JSONArray list = addnlInfo.optJSONArray("bonus");
        // A bonus list, when present, is the only source: {bonus:[{name:Data,value:2GB}]} gives
        // Data=2GB, and the other fields are ignored.
        if (list != null) {
            for (int i = 0; i < list.length(); i++) {
                JSONObject item = list.optJSONObject(i);
                if (item != null) {
                    bonus.put(item.optString("name"), item.optString("value"));
                }
            }
            return bonus;
        }
        for (Iterator<String> keys = addnlInfo.keys(); keys.hasNext(); ) {
            String key = keys.next();
            // Without that list, every plain field becomes a line, in the order the keys come,
            // while nested objects and arrays are left out.
            if (!(addnlInfo.opt(key) instanceof JSONObject) && !(addnlInfo.opt(key) instanceof JSONArray)) {
                bonus.put(key, addnlInfo.optString(key));
            }
        }
        return bonus;
    }

    public LinkedHashMap<String, String> getTransactionDetails() {
        return transactionDetails;
    }

    public void setTransactionDetails(LinkedHashMap<String, String> transactionDetails) {
        this.transactionDetails = transactionDetails != null ? transactionDetails : new LinkedHashMap<>();
    }

    public boolean isShowPackagesBuy() {
        return showPackagesBuy;
    }

    public void setShowPackagesBuy(boolean showPackagesBuy) {
        this.showPackagesBuy = showPackagesBuy;
    }

    public boolean isShowVASContentBuy() {
        return showVASContentBuy;
    }

    public void setShowVASContentBuy(boolean showVASContentBuy) {
        this.showVASContentBuy = showVASContentBuy;
    }

    public boolean isShowIMStoreBuy() {
        return showIMStoreBuy;
    }

    public void setShowIMStoreBuy(boolean showIMStoreBuy) {
        this.showIMStoreBuy = showIMStoreBuy;
    }

    public void setShowFavoritesBuy(boolean showFavoritesBuy) {
        this.showFavoritesBuy = showFavoritesBuy;
    }

    public boolean isShouldCallMyAgentBalanceAPI() {
        return shouldCallMyAgentBalanceAPI;
    }

    public void setShouldCallMyAgentBalanceAPI(boolean shouldCallMyAgentBalanceAPI) {
        this.shouldCallMyAgentBalanceAPI = shouldCallMyAgentBalanceAPI;
    }

    public void setTebusFromCheckStatusAPI(boolean tebusFromCheckStatusAPI) {
        this.tebusFromCheckStatusAPI = tebusFromCheckStatusAPI;
    }

    /** The referral of the next package view: item, module, position, order and the screen it came from. */
    public void setEventTrackingReferral(String itemId, String moduleId, String position, String orderId, String screenName) {
        // Each call overwrites all five keys, and a null argument is stored as null.
        eventTrackingReferral.put("referral_itemId", itemId);
        eventTrackingReferral.put("referral_moduleId", moduleId);
        eventTrackingReferral.put("referral_position", position);
        eventTrackingReferral.put("referral_orderId", orderId);
        eventTrackingReferral.put("referral_screen_name", screenName);
        mViewModel.referralScreenName = screenName;
    }

    // Settings

    public boolean isMyAgentEnabledInSettings() {
        // Each feature flag is read from GlobalSettings whenever it is asked for, not cached here.
        return GlobalSettings.getInstance().hasFeatureEnabled("MYAGENT");
    }

    public boolean isUcanEnabledInSettings() {
        return GlobalSettings.getInstance().hasFeatureEnabled("UCAN");
    }

    public boolean isIMKASSDKEnabledInSettings() {
        return GlobalSettings.getInstance().hasFeatureEnabled("IMKAS_SDK");
    }

    public boolean isEmergencyCreditEnabledInSettings() {
        return GlobalSettings.getInstance().hasFeatureEnabled("EMERGENCY_CREDIT");
    }

    public boolean isAdvPaymentDisabledInSettings() {
        // This one asks whether the feature is disabled, so true means the feature is off.
        return GlobalSettings.getInstance().isFeatureDisabled("ADVPAYMENT");
    }

    public boolean isContractRenewalEnabledInSettings() {
        return GlobalSettings.getInstance().hasFeatureEnabled("CONTRACT_RENEWAL");
    }

    public boolean isVolteEnabledInSettings() {
        return GlobalSettings.getInstance().hasFeatureEnabled("VOLTE");
    }

    public boolean isIMPoinEnabledInSettings() {
        return GlobalSettings.getInstance().hasFeatureEnabled("IMPOIN");
    }

    public boolean isMyim3SwipeLeftEnabled() {
        return GlobalSettings.getInstance().hasFeatureEnabled("MYIM3_SWIPE_LEFT");
    }

    /** On the travel plan the feature (e.g. "buy_content") is restricted when the settings list it. */
    public boolean spTravelOnRestricted(String feature) {
        // Off the travel plan nothing is restricted.
        if (!mViewModel.isSpTravel) {
            return false;
        }
        String restricted = GlobalSettings.getInstance().getStringProperty("SPTRAVEL_RESTRICTED");
        // A comma-separated list compared trimmed and ignoring case: "buy_content, games"
        // restricts Buy_Content.
        for (String item : restricted.split(",")) {
            if (item.trim().equalsIgnoreCase(feature)) {
                return true;
            }
        }
        return false;
    }

    /** The agent's daily limit of transactions ("P2P_MAX_TRANSACTIONS", no limit when not set). */
    public boolean hasReachedMaxMoboTransactionsLimit() {
        int limit = GlobalSettings.getInstance().getIntProperty("P2P_MAX_TRANSACTIONS");
        // A limit of 0 or less means no limit; with a limit of 5, the fifth counted transaction
        // reaches it.
        return limit > 0 && moboTransactionsCount >= limit;
    }

    public void showMoboMaxTransacionsLimitReachedDialog(int requestId, IDialogCallbacks callbacks) {
        // Without callbacks, this activity handles the dialog's button in onOK.
        showCustomBottomPopup(requestId, "", R.drawable.ic_dialog_question,
                getResources().getString(R.string.error), getResources().getString(R.string.daily_limit),
                "", R.color.black60, "", "", -1, getResources().getString(R.string.ok), "", null,
                callbacks != null ? callbacks : this);
    }

    /** The warning under the agent's transactions: shown while the limit is reached or near. */
    public void setTransactionsLimitWarningMessage(TextView warningText, boolean show, boolean afterTransaction) {
        if (warningText == null) {
            return;
        }
        if (afterTransaction) {
            // Counted before the check, so the transaction just made is included.
            moboTransactionsCount++;
        }
        boolean reached = hasReachedMaxMoboTransactionsLimit();
        // Shown only when the caller asks for it and the limit is reached.
        warningText.setVisibility(show && reached ? View.VISIBLE : View.GONE);
        warningText.setText(getResources().getString(R.string.daily_limit));
    }

    // Dialogs

    public void showCSATFeedbackDialog(JSONObject voceData) {
        // An empty or missing survey, or an activity that Utils.isInValidContext rejects, shows
        // nothing.
        if (voceData == null || voceData.length() == 0 || Utils.isInValidContext(this)) {
            return;
        }
        new CSATFeedbackDialog(this, this, voceData).show();
    }

    /** The promo kept under "tebuspromo" after a payment; shown once, then cleared. */
    public void showTEBUSDialog(boolean fromHome, boolean fromPayment) {
        try {
            String promo = AppPreferences.getInstance(this).getFromStore("tebuspromo");
            if (TextUtils.isEmpty(promo) || Utils.isInValidContext(this)) {
                return;
            }
            // From a payment, the promo shows only when the status check has set
            // tebusFromCheckStatusAPI.
            if (fromPayment && !tebusFromCheckStatusAPI) {
                return;
            }
            // A promo that is not valid JSON throws here and is logged, and it stays stored.
            JSONObject promoData = new JSONObject(promo);
            // The stored promo is cleared and the flag reset before showing, so each promo appears
            // once.
            AppPreferences.getInstance(this).addToStore("tebuspromo", "", true);
            tebusFromCheckStatusAPI = false;
            showCustomBottomPopup(DIALOG_TEBUS, promoData.optString("image"), R.drawable.ic_dialog_question,
                    promoData.optString("title"), promoData.optString("desc"), "", R.color.black60, "", "", -1,
                    promoData.optString("button", getResources().getString(R.string.ok)), "", promoData, this);
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    public void showLowQuotaDialog(String featureName) {
        // The feature name becomes the dialog title; the button leads to onOK, which leaves
        // low-quota mode.
        showCustomBottomPopup(DIALOG_LOW_QUOTA, "", R.drawable.ic_dialog_question, featureName,
                getResources().getString(R.string.yacatmwqttbtatfvom), "", R.color.black60, "", "", -1,
                getResources().getString(R.string.vfv), "", null, this);
    }

    /** Level 3 leaves low-quota mode: the full version's header and bar come back. */
    public void handleLowQuota(int level) {
        // Only level 3 leaves low-quota mode, and every other level enters it.
        if (level == 3) {
            isLowQuotamyIM3 = false;
            isForceLowQuotamyIM3 = false;
            // The full header and the dashboard come back after the flags change.
            setUpHomeToolBarUI();
            updateMiniDashboard();
        } else {
            isLowQuotamyIM3 = true;
        }
    }

    public void showLoyaltyTermsCoditionsDialog() {
        swiftFragments(KartuQTermsConditionsFragment.class.getName(), null);
    }

    /** Asks before logging out; onOK with DIALOG_LOGOUT clears the session and starts over. */
    public void initialteLogout() {
        // Two buttons: the confirm button leads to onOK's logout branch, and the cancel button
        // does not.
        showCustomBottomPopup(DIALOG_LOGOUT, "", R.drawable.ic_dialog_question, getResources().getString(R.string.logout1),
                getResources().getString(R.string.aysywtlmw), "", R.color.black60, "", "", -1,
                getResources().getString(R.string.logout1), getResources().getString(R.string.cancel), null, this);
    }

    public void checkVolteReadiness() {
        swiftFragments(FRAGMENT_READINESS, null);
    }

    // Payment apps

    public void openDanaApp(String actionData) {
        // Each wallet is only a package name handed to openPaymentApp.
        openPaymentApp(actionData, "id.dana");
    }

    public void openGoPayApp(String actionData) {
        openPaymentApp(actionData, "com.gojek.app");
    }

    public void openOVOApp(String actionData) {
        openPaymentApp(actionData, "ovo.id");
    }

    public void openShopeeApp(String actionData) {
        openPaymentApp(actionData, "com.shopee.id");
    }

    /** The payment's link opens in its app; without a link the app itself opens, or its store page. */
    public final void openPaymentApp(String actionData, String packageName) {
        try {
            // A link wins over the app, and it opens in whatever app handles it.
            if (!TextUtils.isEmpty(actionData)) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(actionData)));
                return;
            }
            // Null when the app is not installed, which sends the user to the store page.
            Intent launch = getPackageManager().getLaunchIntentForPackage(packageName);
            if (launch != null) {
                startActivity(launch);
            } else {
                lauchExternalBrowser("market://details?id=" + packageName);
            }
        } catch (ActivityNotFoundException e) {
            // When no app can take the link or the launch, the package's store page opens instead.
            lauchExternalBrowser("market://details?id=" + packageName);
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    public int getPaymentImage(String paymentChannelId, boolean isColored) {
        // Ids are trimmed and upper-cased, so a lower-case or padded id still matches, and unknown
        // or null ids get the card icon.
        String id = paymentChannelId == null ? "" : paymentChannelId.trim().toUpperCase(Locale.US);
        switch (id) {
            case "DANA":
                return isColored ? R.drawable.dana : R.drawable.dana_grey;
            case "GOPAY":
                return isColored ? R.drawable.gopay : R.drawable.gopay_grey;
            case "OVO":
                return isColored ? R.drawable.ovo : R.drawable.ovo_grey;
            case "SHOPEE":
            // Both spellings give the same pair of images.
            case "SHOPEEPAY":
                return isColored ? R.drawable.shopee : R.drawable.shopee_grey;
            default:
                return R.drawable.ic_credit_card;
        }
    }

    /** The user's own picture for their number, the default profile image for another number. */
    public void setImageBasedOnPayment(ImageView imageView, String msisdn) {
        if (imageView == null) {
            return;
        }
        String own = Utils.getMsisdnZeroAppended(getProfileProperty("msisdn"));
        String image = getProfileProperty("profileimage");
        // Both numbers go through getMsisdnZeroAppended before comparing, so they are compared in
        // one form; without a stored image the default picture shows even for the user's own
        // number.
        if (msisdn != null && own.equals(Utils.getMsisdnZeroAppended(msisdn)) && !TextUtils.isEmpty(image)) {
            loadProfileImage(imageView, image, null);
        } else {
            imageView.setImageResource(R.drawable.ic_profile_default);
        }
    }

    // Analytics

    public void logBannerClick(String source, String screenName, String position) {
        try {
            JSONObject object = new JSONObject();
            object.put("screen_name", screenName);
            object.put("banner", source);
            object.put("position", position);
            object.put("msisdn", getProfileProperty("msisdn").trim());
            // A failure while building the JSON is logged, and the event is then not sent.
            AppAnalytic.getInstance(this).logEventView("banner_click", object);
        } catch (JSONException e) {
            TraceUtils.logException(e);
        }
    }

    public void logInputNumber(String screenName) {
        try {
            JSONObject object = new JSONObject();
            object.put("screen_name", screenName);
            object.put("msisdn", getProfileProperty("msisdn").trim());
            AppAnalytic.getInstance(this).logEventView("input_number", object);
        } catch (JSONException e) {
            TraceUtils.logException(e);
        }
    }

    /** Closes the screen on top and shows the one below it. */
    public void doFragmentPop() {
        // Tabs are never popped here; with an empty stack, onBackPressed handles back instead.
        if (fragStack.isEmpty()) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Fragment closing = getSupportFragmentManager().findFragmentByTag(fragStack.pop());
        if (closing != null) {
            transaction.remove(closing);
        }
        // Read after the pop, so this is the screen now on top, or the current tab.
        Fragment below = getTopFragment();
        if (below != null) {
            // Shown again because swiftFragments hid it when the closing screen opened.
            transaction.show(below);
        }
        transaction.commitAllowingStateLoss();
    }

    // Managed numbers

    public JSONArray getMSISDNArray() {
        return msisdnArray;
    }

    public void setMSISDNArray(JSONArray msisdnArray) {
        this.msisdnArray = msisdnArray;
    }

    /** Forgets the kept numbers, so that the next getNumbersList asks the backend again. */
    public void refreshNumbersList(Context context) {
        msisdnArray = new JSONArray();
    }

    /** Shows the dashboard of the chosen number: the requests carry it as the child line from now on. */
    public void setDashboardChildProfile(ManageNumber number) {
        // Stored before the dashboard and profile are requested again, with the dashboard asked
        // for without reload.
        AppPreferences.getInstance(this).addToStore("selectedMSISDN", number.getMsisdn());
        initAPIs(false);
    }

    public void dismissManageNumberDialog() {
        // The sheet is found by its class-name tag, and allowing state loss lets it close after
        // onSaveInstanceState.
        Fragment dialog = getSupportFragmentManager().findFragmentByTag(ManageNumberBottomSheetDialog.class.getName());
        if (dialog instanceof ManageNumberBottomSheetDialog) {
            ((ManageNumberBottomSheetDialog) dialog).dismissAllowingStateLoss();
        }
    }

    /** A picked contact with several numbers: only one may be added. */
    public void showSingleNumberError() {
        showToast(getString(R.string.choose_single_number));
    }

    /** Greys the (disabled number's) picture. */
    public void setImageGrayOverlay(ImageView imageView) {
        ColorMatrix matrix = new ColorMatrix();
        // Saturation 0 turns every colour into its grey level.
        matrix.setSaturation(0);
        imageView.setColorFilter(new ColorMatrixColorFilter(matrix));
    }

    /**
     * The UCAN texts of a section ("payment", "more", ...) for the line's state: the banner
     * settings under the subscription type, the section and the language, read with the state's
     * prefix (registered, billready, billoverdue, unregistered).
     */
    public JSONObject getUcanObject(String section) {
        JSONObject ucanObject = new JSONObject();
        JSONObject banners = mViewModel.ucanBannerData.getValue();
        JSONObject info = mViewModel.ucanData.getValue();
        // Without both the banner settings and the line's status, an empty object is returned.
        if (banners == null || info == null) {
            return ucanObject;
        }
        String category;
        // The status picks a key prefix: BILL_READY reads billready_title and the like, and any
        // status not listed reads the registered texts.
        switch (info.optString("status")) {
            case "BILL_READY":
                category = "billready";
                break;
            case "BILL_OVERDUE":
                category = "billoverdue";
                break;
            case "NEW":
            case "NOT_APPLICABLE":
            case "PROCESSING":
                category = "unregistered";
                break;
            default:
                category = "registered";
        }
        try {
            // The path is subscription type (lower-cased), then section, then language code; a
            // missing level leaves the object empty.
            JSONObject texts = banners.optJSONObject(AppPreferences.getInstance(this).getFromStore("subscriptiontype").toLowerCase());
            texts = texts != null ? texts.optJSONObject(section) : null;
            texts = texts != null ? texts.optJSONObject(getLCode()) : null;
            if (texts != null) {
                ucanObject.put("button_title", texts.optString(category + "_button_title"));
                ucanObject.put("image", texts.optString(category + "_image"));
                ucanObject.put("icon", texts.optString(category + "_icon"));
                ucanObject.put("title", texts.optString(category + "_title"));
                ucanObject.put("description", texts.optString(category + "_desc"));
                ucanObject.put("url", texts.optString(category + "_url"));
                // type is set only when texts were found, so an object without it has no texts.
                ucanObject.put("type", "UCAN");
            }
        } catch (JSONException e) {
            TraceUtils.logException(e);
        }
        return ucanObject;
    }

    /** A spin-the-wheel notification: its page ("url") opens in the app's browser. */
    public void redirectToSpinTheWheel(JSONObject notification) {
        // A notification without a url opens nothing, because showInAppBrowser returns on it.
        showInAppBrowser(notification.optString("url"), notification.optString("title"));
    }

    /** Calls the help number the view model holds, once the call permission is granted. */
    public void checkPhoneCallPermission() {
        // Either path ends in callHelpNumber: through the lambda, or through
        // onRequestPermissionsResult with REQUEST_PHONE_CALL after a grant.
        permissionManager.checkPermission(this, Manifest.permission.CALL_PHONE, requestCode -> callHelpNumber(), REQUEST_PHONE_CALL);
    }

    public final void callHelpNumber() {
        String number = mViewModel.helpMobileNumber.getValue();
        if (TextUtils.isEmpty(number)) {
            return;
        }
        try {
            // ACTION_CALL dials at once, which is why the call permission is checked first.
            startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + number)));
        } catch (ActivityNotFoundException e) {
            TraceUtils.logException(e);
        }
    }

    /** Opens the screen under its name; one open under the same name is closed first. */
    public void removeIfExistsAndSwiftFragment(String fragmentClassName, Bundle args) {
        // The replacing is done by swiftFragments, and only for tags already on fragStack.
        swiftFragments(fragmentClassName, args);
    }

    /** Closes every screen opened over the tabs and shows the tab. */
    public void swiftHomeFragments(String fragmentClassName) {
        // showTab clears the stack as well, so after this first clear it finds nothing left to
        // clear.
        clearStackFragments();
        showTab(fragmentClassName);
    }

    /** A full-screen page: the toolbar and the bottom tabs go. */
    public void hideNavigations() {
        // showNavigations brings both back.
        mBinding.toolbarNew.setVisibility(View.GONE);
        mBinding.bottomNav.setVisibility(View.GONE);
    }

    public void showNavigations() {
        mBinding.toolbarNew.setVisibility(View.VISIBLE);
        mBinding.bottomNav.setVisibility(View.VISIBLE);
    }

    /** Opens the page in the app's browser under the title (a setting's link). */
    public void navigateToBrowserFromSettings(String title, String url) {
        showInAppBrowser(url, title);
    }

    // Chat

    /** Whether the chat answers (settings' "INDIRA_CHAT"); otherwise the help numbers show. */
    public boolean isIndraChatEnabledAPIStatus() {
        return GlobalSettings.getInstance().hasFeatureEnabled("INDIRA_CHAT");
    }

    /** Whether the chat answers in the low-quota version (settings' "INDIRA_CHAT_LOW_QUOTA"). */
    public boolean isIndraChatEnabledLowQuota() {
        return GlobalSettings.getInstance().hasFeatureEnabled("INDIRA_CHAT_LOW_QUOTA");
    }

    /** Opens the chat's page (settings' "INDIRA_CHAT_URL") in the app's browser. */
    public void launchChat() {
        // An empty chat address opens nothing, since showInAppBrowser returns on it.
        showInAppBrowser(GlobalSettings.getInstance().getStringProperty("INDIRA_CHAT_URL"), getString(R.string.help));
    }

    // Redeem offers (tebus)

    /** The redeem offer that a page or message started: the kept offer shows with its button. */
    public void tebusInit() {
        // All three tebus entry points take the same path with no payment check, so any kept promo
        // shows.
        showTEBUSDialog(false, false);
    }

    /** A page activated the kept redeem offer: it shows with its button. */
    public void activeTebusOffer() {
        showTEBUSDialog(false, false);
    }

    /** The redeem game is over: the kept offer shows. */
    public void displayTebusGameFinishDialog() {
        showTEBUSDialog(false, false);
    }

    // Inbox

    /** Counts the unread inbox messages; the header's bell shows whether any are unread. */
    public void getNotificationsCount(int requestId) {
        sendRequest(requestId, "getnotifications", new JSONObject(), new IRequestHandler() {
            @Override
            public void onFinish(int tag, Object data, boolean cached) {
                JSONArray list = isSuccess(data) ? Utils.getJSONArray(toJSON(data), "data") : null;
                boolean unread = false;
                // Any message whose status is not V, ignoring case, counts as unread; an empty or
                // failed reply counts as all read.
                for (int i = 0; list != null && i < list.length(); i++) {
                    unread |= !list.optJSONObject(i).optString("status").equalsIgnoreCase("V");
                }
                // postValue allows this to be set from any thread, and observers read the string
                // it holds.
                MyIM3ViewModel.isNotificationReceived.postValue(unread ? "UnReadNotification" : "ReadNotification");
            }

            @Override
            public void onError(int tag, String message) {
            }
        });
    }

    /** Records that a message (push or inbox) was opened, with where it was opened from. */
    public void logPushNotification(String messageId, String source) {
        try {
            JSONObject object = new JSONObject();
            object.put("category", "UI");
            object.put("message_id", messageId);
            object.put("source", source);
            AppAnalytic.getInstance(this).logEventView("notification_open", object);
        } catch (JSONException e) {
            TraceUtils.logException(e);
        }
    }

    /** CleverTap starts from the manifest's account: without one it has no instance, and the inbox does without its messages. */
    public void initializeCleverTap() {
        // Only creates or fetches the default instance; it is not kept, since getmCleverTapAPI
        // fetches it again on each call.
        CleverTapAPI.getDefaultInstance(getApplicationContext());
    }

    // Helpers the screens share

    public PermissionManager getPermissionManager() {
        return permissionManager;
    }

    public ContactsPicker getContactsPicker() {
        return contactsPicker;
    }

    public void setContactsPicker(ContactsPicker contactsPicker) {
        this.contactsPicker = contactsPicker;
    }

    public CleverTapAPI getmCleverTapAPI() {
        return CleverTapAPI.getDefaultInstance(getApplicationContext());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed to the contacts picker when one is set.
        if (contactsPicker != null) {
            contactsPicker.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The help call's request is handled here and not passed on to any screen.
        if (requestCode == REQUEST_PHONE_CALL) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                callHelpNumber();
            }
            return;
        }
        // Other results go only to the screen on top.
        Fragment top = getTopFragment();
        if (top != null) {
            top.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /** The header's icons: search, favourites and notifications. */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ivFavorite) {
            showFavoritesFragment();
        } else if (id == R.id.ivNotification) {
            // The notification icon goes through the deep-link router with the page inbox.
            redirectToPage("redirect##inbox##");
        } else if (id == R.id.ivSearch) {
            // Search opens the buy tab.
            showBuyNewFragment();
        }
    }

    @Override
    public void onOK(int requestId, Object data) {
        if (requestId == DIALOG_LOGOUT) {
            // The token is cleared, and the launcher intent restarts the app on a fresh task
            // before this screen finishes.
            AppPreferences.getInstance(this).addToStore("tokenid", "", false);
            Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
            if (intent != null) {
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
            finish();
        } else if (requestId == DIALOG_LOW_QUOTA) {
            // Accepting the low-quota dialog leaves low-quota mode.
            handleLowQuota(3);
        } else if (requestId == MyIM3ViewModel.DIALOG_ADVPAYMENT_INFO) {
            // The advance-payment info dialog opens the denominations screen.
            swiftFragments(com.calnevia.indosat.care.modules.advpayment.AdvPaymentDenomsFragment.class.getName(), null);
        } else if (data instanceof JSONObject) {
            // Other dialogs that carry a JSON object route by its url, redirect or pageurl.
            redirectToPage((JSONObject) data);
        }
    }

    @Override
    public void onCancel(int requestId, Object data) {
    }

    @Override
    public void onInAppButtonClick(HashMap<String, String> payload) {
        if (payload == null) {
            return;
        }
        // deeplink wins over url; a payload with neither passes null, which redirectToPage
        // ignores.
        String link = payload.containsKey("deeplink") ? payload.get("deeplink") : payload.get("url");
        redirectToPage(link);
    }

    /** Starts this screen anew (after a language change), on a cleared task when clearTask. */
    public void restartApplication(boolean clearTask) {
        // A new instance of this same class; clearTask removes the whole task, so back cannot
        // reach the old screens.
        Intent intent = new Intent(this, getClass());
        if (clearTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        startActivity(intent);
        // This instance finishes in either case.
        finish();
    }
}
