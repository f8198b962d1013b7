/*
 * Builds the account screen: the profile header, the prepaid balance or postpaid bill, the
 * emergency credit card, smart alerts, active packages grouped by benefit type, content
 * subscriptions and server-driven promo modules. Data enters through loadProfile, which reads the
 * host activity's view model and stored account data and hands packdata to bindPackData. Network
 * calls go through HTTPPostTask with this fragment as the callback. onFinish and onError route
 * each result by task code: 1 special packages, 2 billing history, 4 subscription list, 5 package
 * deactivation, 6 content deactivation. The pack lists, packagesList and selectedPackage are
 * shared state: bindPackData clears and refills the lists, parseSpecialPackages later adds
 * unlimited bars to them, and the package picked through the options button drives the later
 * popups and deactivation requests.
 */
package com.calnevia.indosat.care.modules.account;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.adapters.AccountMyPackagesAdapterNew;
import com.calnevia.indosat.care.adapters.AccountMySubscriptionsAdapter;
import com.calnevia.indosat.care.adapters.AccountPacksAdapter;
import com.calnevia.indosat.care.adapters.BenifitAdapterNew;
import com.calnevia.indosat.care.callbacks.IDialogCallbacks;
import com.calnevia.indosat.care.common.AppAnalytic;
import com.calnevia.indosat.care.common.AppPreferences;
import com.calnevia.indosat.care.common.DashboardDataUpdates;
import com.calnevia.indosat.care.common.GlobalSettings;
import com.calnevia.indosat.care.common.PageModuleDataUpdates;
import com.calnevia.indosat.care.common.PermissionManager;
import com.calnevia.indosat.care.common.ProfileDataUpdates;
import com.calnevia.indosat.care.common.TopBannersUpdates;
import com.calnevia.indosat.care.controls.BindBanners;
import com.calnevia.indosat.care.controls.CustomBanners;
import com.calnevia.indosat.care.controls.livedataevent.EventObserver;
import com.calnevia.indosat.care.controls.tooltip.TooltipModel;
import com.calnevia.indosat.care.controls.tooltip.TooltipWalkthrough;
import com.calnevia.indosat.care.controls.tooltip.ViewTooltipNew;
import com.calnevia.indosat.care.databinding.FragmentAccountNewBinding;
import com.calnevia.indosat.care.databinding.TemplatePostpaidBillAccountBinding;
import com.calnevia.indosat.care.dialogs.ContractRenewalPackInfoDialog;
import com.calnevia.indosat.care.dialogs.CustomLoadingBottomSheetDialog;
import com.calnevia.indosat.care.dialogs.PackageOptionsBottomSheetDialog;
import com.calnevia.indosat.care.model.Pack;
import com.calnevia.indosat.care.model.PackDetails;
import com.calnevia.indosat.care.modules.advpayment.AdvPaymentDenomsFragment;
import com.calnevia.indosat.care.modules.buy.BuyNewFragment;
import com.calnevia.indosat.care.modules.common.BaseFragment;
import com.calnevia.indosat.care.modules.contractrenewal.ContractRenewalSelectPlanTypeFragment;
import com.calnevia.indosat.care.modules.history.fragments.TransactionHistoryTabFragment;
import com.calnevia.indosat.care.tasks.HTTPPostTask;
import com.calnevia.indosat.care.utils.DateTimeUtils;
import com.calnevia.indosat.care.utils.PDFTools;
import com.calnevia.indosat.care.utils.TraceUtils;
import com.calnevia.indosat.care.utils.Utils;

import app.core.common.helpers.AppHelpers;
import app.ui.screens.main.account.listeners.AppBarOffsetListener;
import app.ui.screens.main.account.listeners.RenewalClickListener;

import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fragment is the single listener for clicks, dialog results, HTTP task results, profile,
 * dashboard and page-module update broadcasts, banner clicks and permission results. Each callback
 * must therefore first branch on a view id or a task code to know which flow it is serving.
 */
public class AccountFragmentNew extends BaseFragment implements View.OnClickListener, IDialogCallbacks, PageModuleDataUpdates.OnDataRefresh, ProfileDataUpdates.OnProfileRefresh, DashboardDataUpdates.OnDashboardRefresh, CustomBanners.OnTopBannerClickListener, PermissionManager.PermissionAskListener, TopBannersUpdates.TopBannersCallback {

    /**
     * Created in onCreateView. Every bind method writes through it, so none of them may run before
     * onCreateView has returned.
     */
    public FragmentAccountNewBinding binding;
    /**
     * Renders the account_v5 page modules into llContainer through bindPageModule.
     */
    public BindBanners topBanners;
    public static final int DEFAULT_POSITION = 0;
    /**
     * Renders the single Ucan banner module into its own container during onViewCreated.
     */
    public BindBanners ucanBanners;
    /**
     * The package whose options button was tapped last. onClick reads it for the remove,
     * unsubscribe and buy-extra actions, and onCancel reads it to build the deactivation request.
     * It keeps its value until the next tap, so a popup confirmed later acts on that same package.
     */
    public JSONObject selectedPackage;
    /**
     * Subscription list view. updateContentsEmptyState and handlePackagesResponse switch
     * visibility between it and the empty view.
     */
    public RecyclerView contentList;
    public BenifitAdapterNew benefitAdapter;
    public AccountPacksAdapter voicePacksAdapter, smsPacksAdapter, rupiahPacksAdapter, dataPacksAdapter;
    public AccountMySubscriptionsAdapter subscriptionsAdapter;
    public AccountMyPackagesAdapterNew packagesAdapter;
    /**
     * The packageslist array taken from packdata. Besides the server entries it can grow during
     * parseSpecialPackages, because addQuotaEntry appends cloned entries that carry an extra
     * quota.
     */
    public JSONArray packagesList;
    /**
     * Module descriptors last received from accountPageModules. They are passed along with each
     * module response so the banner binder can match a response index to its module.
     */
    public JSONArray moduleIds;
    /**
     * Per-benefit groups built by parsePackagesList. A package with several benefit types appears
     * in several of these lists, with one PackDetails per type holding only that type's quotas.
     * Packages with no recognised quota go to noQuotaPacks.
     */
    public final ArrayList<PackDetails> dataPacks = new ArrayList<>();
    public final ArrayList<PackDetails> voicePacks = new ArrayList<>();
    public final ArrayList<PackDetails> rupiahPacks = new ArrayList<>();
    public final ArrayList<PackDetails> smsPacks = new ArrayList<>();
    public final ArrayList<PackDetails> noQuotaPacks = new ArrayList<>();
    /**
     * Index of the module that owns the special-for-you header. With the initial -1 no module
     * index matches, because modules are requested from index 0 upward, so the header is then
     * neither shown nor hidden through this check.
     */
    public int specialPosition = -1;
    /**
     * packdata from the last bound account data. The bill amounts, the SAMU flag and the renewal
     * dialog's data all come from it.
     */
    public JSONObject packData;
    /**
     * Latest invoice taken from the billing history response, together with its download link.
     * downloadInvoicePdf acts only when pdfUrl is non-empty.
     */
    public JSONObject invoiceData;
    public String pdfUrl = "";
    /**
     * Set back to true on each options tap and cleared when the options dialog for a non-content
     * package should not appear. In that case the dialog is built but never shown.
     */
    public boolean showPackageOptions = true;
    /**
     * Loader shown while the subscription list loads. It is dismissed and nulled when task 4
     * finishes or fails, and a new fetch with a loader overwrites the reference.
     */
    public CustomLoadingBottomSheetDialog customLoadingDialog;
    /**
     * True when packdata's samuflag is SAMU. It hides the bill report, pay and billing-history
     * entries and removes the action text from the postpaid alert.
     */
    public boolean isSamu;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment manager attaches the returned root
        // view itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_account_new, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Skips all setup once the fragment is no longer attached, since every step below calls
        // into mActivity.
        if (isAdded()) {
            //Init Top Banners
            topBanners = new BindBanners(mActivity, "Account Page");
            ucanBanners = new BindBanners(mActivity, "Account Page Ucan Banner");

            mActivity.mViewModel.referralScreenName = "Account Page";
            // Order matters: click listeners and list views must exist before
            // updateContentsEmptyState touches contentList and before loadProfile feeds the pack
            // adapters.
            setupClickListeners();
            setupRecyclerViews();
            updateContentsEmptyState(true, false);
            // fetchProfile receives this fragment, and the refreshed profile comes back through
            // postUpdateProfile.
            mActivity.fetchProfile(this);
            // Starts the module list request. The list arrives through the accountPageModules
            // observer registered below, and each module's data then arrives in
            // postPageModuleData.
            getPageModules();
            loadProfile();
            // Runs after loadProfile, so on a first start with a blank subscriptiontype the value
            // is filled only for later readers such as the Ucan banner lookup below.
            ensureSubscriptionType();

            // The module list keeps its order in moduleIds. Each module's data is requested with
            // its index under the page name "account_v5" and comes back through
            // postPageModuleData.
            mActivity.mViewModel.accountPageModules.observe(getViewLifecycleOwner(), new EventObserver<JSONArray>() {
                @Override
                public void onEvent(JSONArray modules) {
                    try {
                        // A null or empty module list leaves moduleIds and the module container
                        // untouched.
                        if (modules != null && modules.length() > 0) {
                            moduleIds = modules;
                            for (int i = 0; i < modules.length(); i++) {
                                mActivity.getModulesData("account_v5", i, modules.getJSONObject(i), AccountFragmentNew.this);
                            }
                        }
                    } catch (JSONException e) {
                        TraceUtils.logException(e);
                    }
                }
            });

            //try Ucan Binding
            try {
                // This return leaves onViewCreated itself, so any setup placed after this block
                // would also be skipped when no Ucan data exists.
                if (mActivity.mViewModel.ucanBannerData.getValue() == null) return;
                String userName = mActivity.mViewModel.ucanData.getValue().optString("status");
                binding.layoutBottomSheetNew.llUcanBannerContainer.setVisibility(View.GONE);
                // String.matches needs the whole status to equal one alternative: NEW passes,
                // while NEW_USER would not. The banner also stays hidden while the isLowQuotamyIM3
                // preference is true.
                if (userName.matches("NOT_APPLICABLE|PROCESSING|NEW") && !AppPreferences.getInstance(mActivity).getBooleanFromStore("isLowQuotamyIM3")) {
                    binding.layoutBottomSheetNew.llUcanBannerContainer.setVisibility(View.VISIBLE);
                    // Banner data is looked up by lowercased subscription type, then the account
                    // key, then the language code, and bound as one module with moduleid 1993 at
                    // index 0. A missing level ends in a call on null, which the catch below logs.
                    ucanBanners.parseModulesData(0, mActivity.mViewModel.ucanBannerData.getValue().optJSONObject(AppPreferences.getInstance(mActivity).getFromStore("subscriptiontype").toLowerCase()).optJSONObject("account").optJSONObject(mActivity.getLCode()), new JSONArray().put(new JSONObject().put("moduleid", 1993)), binding.layoutBottomSheetNew.llUcanBannerContainer, this, this);
                }
            } catch (Exception e) {
                TraceUtils.logException(e);
            }
        }
    }

    public final void updateToolbar() {
        try {
            // usertype decides both the toolbar background and the help icon: postpaid gives
            // postpaid_bg with ic_help_basic, and any other value gives black10 with ic_help.
            String nameSuffix = AppPreferences.getInstance(mActivity).getFromStore("usertype");
            boolean isPostpaid = nameSuffix.equalsIgnoreCase("postpaid");
            mListener.onFragmentInteraction(R.drawable.ic_basic_back, mActivity.getResources().getString(R.string.accountdetail), 0, isPostpaid ? R.drawable.ic_help_basic : R.drawable.ic_help);
            if (isPostpaid) {
                mListener.onFragmentInteraction(R.color.white, R.color.white, 0, View.GONE);
            } else {
                mListener.onFragmentInteraction(0, 0, 0, View.GONE);
            }
            int bg = isPostpaid ? R.color.postpaid_bg : R.color.black10;
            int helpImg = isPostpaid ? R.drawable.ic_help_basic : R.drawable.ic_help;
            mActivity.setToolbar(bg, helpImg);
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    public final void setupRecyclerViews() {
        // Each list gets its own LinearLayoutManager, because a RecyclerView takes sole ownership
        // of its layout manager and one instance cannot be shared between lists.
        LinearLayoutManager voicePacksLayoutManager = new LinearLayoutManager(mActivity);
        voicePacksLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        LinearLayoutManager smsPacksLayoutManager = new LinearLayoutManager(mActivity);
        smsPacksLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        LinearLayoutManager rupiahPacksLayoutManager = new LinearLayoutManager(mActivity);
        rupiahPacksLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        LinearLayoutManager dataPackLayoutManager = new LinearLayoutManager(mActivity);
        dataPackLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        LinearLayoutManager noQuotaPacksLayoutManager = new LinearLayoutManager(mActivity);
        noQuotaPacksLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        LinearLayoutManager benifitLayoutManager = new LinearLayoutManager(mActivity);
        // The benefit banners scroll sideways; every other list here is vertical.
        benifitLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        LinearLayoutManager subListLayoutManager = new LinearLayoutManager(mActivity);
        subListLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        LinearLayoutManager myPackagesLayoutManager = new LinearLayoutManager(mActivity);
        myPackagesLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        //Init all recycler views
        RecyclerView rvEmptyPacks = binding.layoutBottomSheetNew.rvEmptyPacks;
        RecyclerView rvPacks = binding.layoutBottomSheetNew.rvPacks;
        RecyclerView rvbenifit = binding.rvbenifit;
        contentList = binding.layoutBottomSheetNew.rvContent;
        rvEmptyPacks.setLayoutManager(voicePacksLayoutManager);
        rvbenifit.setLayoutManager(benifitLayoutManager);
        contentList.setLayoutManager(subListLayoutManager);
        rvPacks.setLayoutManager(myPackagesLayoutManager);

        //init adapter
        voicePacksAdapter = new AccountPacksAdapter(mActivity);
        smsPacksAdapter = new AccountPacksAdapter(mActivity);
        rupiahPacksAdapter = new AccountPacksAdapter(mActivity);
        dataPacksAdapter = new AccountPacksAdapter(mActivity);
        subscriptionsAdapter = new AccountMySubscriptionsAdapter(mActivity);
        benefitAdapter = new BenifitAdapterNew(mActivity);
        packagesAdapter = new AccountMyPackagesAdapterNew(mActivity);

        // Benefit cards are sized through getSizeByViewport from the base values 188 and 64.
        benefitAdapter.setWidth(mActivity.getSizeByViewport(188));
        benefitAdapter.setHeight(mActivity.getSizeByViewport(64));

        rvbenifit.setAdapter(benefitAdapter);
        contentList.setAdapter(subscriptionsAdapter);
        rvPacks.setAdapter(packagesAdapter);

        voicePacksAdapter.setItems(voicePacks);
        smsPacksAdapter.setItems(smsPacks);
        rupiahPacksAdapter.setItems(rupiahPacks);
        dataPacksAdapter.setItems(dataPacks);
        // On first creation packagesList is still null here, because loadProfile runs after this
        // method. onFinish and parseSpecialPackages pass the list to this adapter again later.
        packagesAdapter.setItems(packagesList);
        rvEmptyPacks.setVisibility(View.GONE);

        //add Listeners
        voicePacksAdapter.setOnClickListener(this);
        smsPacksAdapter.setOnClickListener(this);
        rupiahPacksAdapter.setOnClickListener(this);
        dataPacksAdapter.setOnClickListener(this);
        subscriptionsAdapter.setOnClickListener(this);
        packagesAdapter.setOnClickListener(this);
        binding.layoutBottomSheetNew.layoutPacksEmptyView.tvPurchasePackage.setOnClickListener(this);
        binding.layoutBottomSheetNew.layoutContentsEmptyView.tvContentCheckSubscription.setOnClickListener(this);
        binding.layoutBottomSheetNew.layoutContentsEmptyView.tvContentSubscribeNow.setOnClickListener(this);
        binding.layoutBottomSheetNew.layoutContentsEmptyView.layoutReload.setOnClickListener(this);
        binding.layoutBottomSheetNew.layoutReload.setOnClickListener(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The three observers registered here are removed again in both onDetach and onDestroy.
        AppAnalytic.getInstance(mActivity).logScreenView(mActivity, "Account Page");
        ProfileDataUpdates.getInstance().addObserver(this);
        DashboardDataUpdates.getInstance().addObserver(this);
        PageModuleDataUpdates.getInstance().addObserver(this);
        try {
            JSONObject params = new JSONObject();
            params.put("category", "UI");
            params.put("click", "");
            params.put("screen_name", "Account Page");
            AppAnalytic.getInstance(mActivity).logEventView("ui_quota_details", params);
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Toolbar setup waits until the activity exists, since updateToolbar calls into mListener
        // and mActivity.
        updateToolbar();
    }

    @Override
    public void onFinish(int taskcode, Object data, boolean destroy) {
        try {
            // The cast throws for a result that is not a JSONObject; the outer catch logs it and
            // no branch runs.
            JSONObject myjson = (JSONObject) data;
            // Task 1 is the getspecialpackages request sent by fetchSpecialPackages.
            if (taskcode == 1) {

                if (myjson.optString("status").equalsIgnoreCase("0") && myjson.has("data")) {
                    parseSpecialPackages(myjson);
                    updatePackAdapters();
                } else {
                    // On a failed special-package response the plain packagesList is still pushed
                    // to the adapter, so the package list renders without unlimited bars.
                    if (packagesAdapter != null) {
                        packagesAdapter.setItems(packagesList);
                        packagesAdapter.notifyDataSetChanged();
                    }

                }

            } else if (taskcode == 2) {
                // Task 2 is the billingHistory request sent by loadBillingHistory.
                handleInvoiceResponse(myjson);
            } else if (taskcode == 4) {
                try {
                    // The loader is closed before parsing, so it goes away even if
                    // handlePackagesResponse throws.
                    if (customLoadingDialog != null) customLoadingDialog.dismiss();
                    customLoadingDialog = null;
                } catch (Exception e) {
                    TraceUtils.logException(e);
                }
                handlePackagesResponse(myjson);
            } else if (taskcode == 5) {
                // for Deactivate package
                try {
                    // Only status 0 with a data field refreshes the dashboard. The server message
                    // is shown either way, including on failure.
                    if ((myjson.optString("status").equalsIgnoreCase("0"))) {
                        if (myjson.has("data")) {
                            mActivity.refreshDashBoard();
                        }
                    }
                    mActivity.showTopAlert("", myjson.optString("message"));
                } catch (Exception e) {
                    TraceUtils.logException(e);
                }
            } else if (taskcode == 6) {
                //For VAS Deactivate
                handleVasDeactivateResponse(myjson);
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    @Override
    public void onError(int taskcode, String errormessage) {
        // A failed subscription fetch closes the loader, shows the generic failure text and puts
        // the content area back into its check-subscription state.
        if (taskcode == 4) {
            try {
                if (customLoadingDialog != null) customLoadingDialog.dismiss();
                customLoadingDialog = null;
            } catch (Exception e) {
                TraceUtils.logException(e);
            }
            String error = mActivity.getResources().getString(R.string.oops_msg_failure);
            mActivity.showTopAlert("", error);
            updateContentsEmptyState(true, false);

        } else if (taskcode == 3) {
            // Task code 3 hides the promo container together with its header and divider.
            binding.layoutBottomSheetNew.llContainer.setVisibility(View.GONE);
            binding.layoutBottomSheetNew.tvSpecialForYou.setVisibility(View.GONE);
            binding.layoutBottomSheetNew.dividerPromo.setVisibility(View.GONE);

        } else if (taskcode == 1) {

            // A failed special-package request falls back to the plain package list, the same way
            // onFinish does.
            if (packagesAdapter != null) {
                packagesAdapter.setItems(packagesList);
                packagesAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onCancel(int taskcode, Object data) {
        // Code 1 is the id that the remove and unsubscribe popups in onClick are opened with, with
        // this fragment as their callback. Here the deactivation request for selectedPackage is
        // sent.
        if (taskcode == 1) {
            // Content services go to vasdeactivate as task 6; every other package, and also the
            // case where selectedPackage is null, goes to deactivate as task 5.
            if (selectedPackage != null && selectedPackage.optString("ServiceType").equalsIgnoreCase("content")) {
                try {
                    String offerId = "";
                    String packageName = "";
                    String keyword = "";
                    String shortCode = "";
                    if (selectedPackage != null) {
                        offerId = selectedPackage.optString("PackageName");
                        packageName = selectedPackage.optString("ServiceName");
                        keyword = selectedPackage.optString("UnregKeyword");
                        shortCode = selectedPackage.optString("UnregShortcode");
                    }

                    logVasDeactivate(packageName);

                    HTTPPostTask purchaseTask = new HTTPPostTask(mActivity, this);
                    JSONObject jsonObject = new JSONObject();
                    // In this request the packagename key receives PackageName and the offerid key
                    // receives ServiceName, as read above.
                    jsonObject.put("packagename", offerId);
                    jsonObject.put("offerid", packageName);
                    jsonObject.put("keyword", keyword);
                    jsonObject.put("shortcode", shortCode);
                    jsonObject.put("operationtype", "");
                    jsonObject.put("tomsisdn", "");
                    purchaseTask.initRequest(6, "vasdeactivate", jsonObject.toString());

                } catch (Exception e) {
                    TraceUtils.logException(e);
                }
            } else {
                try {
                    JSONObject params = new JSONObject();
                    params.put("action", "dactivate");
                    params.put("category", "Package");
                    params.put("screen_name", "Account Page");
                    AppAnalytic.getInstance(mActivity).logEventView("Ui_deactivate_package", params);
                } catch (Exception e) {
                    TraceUtils.logException(e);
                }
                try {
                    //DeactivateProduct
                    HTTPPostTask deactivateProductTask = new HTTPPostTask(mActivity, this);
                    JSONObject deactivateProductJObject = new JSONObject();
                    // Each field defaults to an empty string, so the request body is still built
                    // when selectedPackage is null.
                    String packageName = "", packageCode = "", keyword = "", shortCode = "";
                    if (selectedPackage != null) {
                        packageName = selectedPackage.optString("PackageName");
                        packageCode = selectedPackage.optString("PackageCode");
                        keyword = selectedPackage.optString("UnregKeyword");
                        shortCode = selectedPackage.optString("UnregShortcode");
                    }
                    deactivateProductJObject.put("packagename", packageName);
                    // Here offerid carries PackageCode; the response is handled in onFinish under
                    // task 5.
                    deactivateProductJObject.put("offerid", packageCode);
                    deactivateProductJObject.put("keyword", keyword);
                    deactivateProductJObject.put("shortcode", shortCode);
                    deactivateProductJObject.put("operationtype", "");
                    deactivateProductJObject.put("tomsisdn", "");
                    deactivateProductTask.initRequest(5, "deactivate", deactivateProductJObject.toString());
                } catch (Exception e) {
                    TraceUtils.logException(e);
                }

            }

        }
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    public void onClick(View view) {
        // The base class handles the click first. The branches below match by view id, and only
        // the first matching branch runs.
        super.onClick(view);
        try {

            if (view.getId() == R.id.tvName || view.getId() == R.id.tvFullName || view.getId() == R.id.iv_profilepic) {
                mActivity.showEditProfileFrag("");

            } else if (view.getId() == R.id.tvMobile || view.getId() == R.id.ivArrow) {
                mActivity.showManageNumberDialog();

            } else if (view.getId() == R.id.tvTopUp) {
                mActivity.showTopUp(false);

            } else if (view.getId() == R.id.cvTransactionHistory || view.getId() == R.id.layoutTrascationHistory) {
                mActivity.swiftFragments(TransactionHistoryTabFragment.class.getName(), null);

            } else if (view.getId() == R.id.cvUsageHistory || view.getId() == R.id.layoutUsageHistory) {
                mActivity.showUsageHistoryFrag(-1);

            } else if (view.getId() == R.id.cvBillingHistory || view.getId() == R.id.layoutBill || view.getId() == R.id.layoutBillingHistory) {
                mActivity.showBillingHistory();

            }else if (view.getId() == R.id.tvPayBill) {
                mActivity.mViewModel.inquiryBill(mActivity);

            }else if (view.getId() == R.id.layoutBillReport) {
                mActivity.mViewModel.getBillingReportPDF(mActivity);

            }else if (view.getId() == R.id.layoutAdvPayment) {
                // The advance payment event from the bill card is logged with Home Page as origin
                // and screen name, unlike the tvUse branch below, which logs Account Page.
                try {
                    JSONObject params = new JSONObject();
                    params.put("origin", "Home Page");
                    params.put("category", "UI");
                    params.put("screen_name", "Home Page");
                    params.put("msisdn", mActivity.getProfileProperty("msisdn").trim());
                    AppAnalytic.getInstance(mActivity).logEventView("adv_payment_start", params);
                } catch (JSONException e) {
                    TraceUtils.logException(e);
                }
                mActivity.swiftFragments(AdvPaymentDenomsFragment.class.getName(), null);

            }else if (view.getId() == R.id.tvUse) {
                try {
                    JSONObject params = new JSONObject();
                    params.put("origin", "Account Page");
                    params.put("category", "UI");
                    params.put("screen_name", "Account Page");
                    params.put("msisdn", mActivity.getProfileProperty("msisdn").trim());
                    AppAnalytic.getInstance(getActivity()).logEventView("adv_payment_start", params);
                } catch (JSONException e) {
                    TraceUtils.logException(e);
                }
                mActivity.swiftFragments(AdvPaymentDenomsFragment.class.getName(), null);

            } else if (view.getId() == R.id.ivEmergencyJoin || view.getId() == R.id.cvEmergencyJoin) {
                // The emergency credit package request starts before the analytics event is
                // logged, so an analytics failure does not block it.
                mActivity.getECServicePackages();
                try {
                    JSONObject params = new JSONObject();
                    params.put("origin", "Home Page");
                    params.put("category", "UI");
                    params.put("screen_name", "Home Page");
                    params.put("msisdn", mActivity.getProfileProperty("msisdn").trim());
                    AppAnalytic.getInstance(mActivity).logEventView("emergency_loan_start", params);
                } catch (JSONException e) {
                    TraceUtils.logException(e);
                }

            } else if (view.getId() == R.id.cvNoEC) {
                mActivity.getECServicePackages();
                try {
                    JSONObject params = new JSONObject();
                    params.put("origin", "Account Page");
                    params.put("category", "UI");
                    params.put("screen_name", "Account Page");
                    params.put("msisdn", mActivity.getProfileProperty("msisdn").trim());
                    AppAnalytic.getInstance(getActivity()).logEventView("emergency_loan_start", params);
                } catch (JSONException e) {
                    TraceUtils.logException(e);
                }

            } else if (view.getId() == R.id.ivECHelp) {
                mActivity.showInAppBrowser(Utils.getHelpURL(mActivity, "EMG_SERVICE_HELP"), mActivity.getResources().getString(R.string.help));
            } else if (view.getId() == R.id.ivInfoAdvPayment) {
                    mActivity.mViewModel.getAdvPaymentInfo(mActivity);

            } else if (view.getId() == R.id.tvPayNow1) {
                mActivity.showTopUp(false);
            } else if (view.getId() == R.id.tvPayBill) {
                mActivity.mViewModel.inquiryBill(mActivity);
            } else if (view.getId() == R.id.fupInfo) {
                mActivity.showInAppBrowser(GlobalSettings.getInstance().getStringProperty("FUP_INFO_URL"), mActivity.getResources().getString(R.string.fair_usage_policy_unlimited_apps));

            } else if (view.getId() == R.id.ivBanner || view.getId() == R.id.ivBannerBenifit) {
                // Banner views carry their target URL as the view tag. A view without a tag throws
                // here and the outer catch logs it.
                mActivity.showInAppBrowser(view.getTag().toString(), mActivity.getResources().getString(R.string.your_benifit));


            } else if (view.getId() == R.id.ivDots) {
                // The options button carries the package JSON as its tag; a tag of any other type
                // leads to no action.
                if (view.getTag() instanceof JSONObject) {
                    selectedPackage = (JSONObject) view.getTag();
                    showPackageOptions = true;
                    String serviceDesc = selectedPackage.optString("ServiceDescription");
                    Dialog bottomSheetDialog;
                    // Content services get the dialog with the flags N, N, N, Y and the package's
                    // renew value. Other packages pass their own Unreg and BuyExtra values, plus N
                    // in low-quota mode or Y otherwise.
                    if (selectedPackage.optString("ServiceType").equalsIgnoreCase("content")) {
                        // unsubscribe packages
                        bottomSheetDialog = new PackageOptionsBottomSheetDialog(mActivity, this, serviceDesc, "N", "N", "N", "Y", selectedPackage.optBoolean("renew"), true);
                    } else {
                        // deactivate all unsubscribe off/remove pack
                        bottomSheetDialog = new PackageOptionsBottomSheetDialog(mActivity, this, serviceDesc, selectedPackage.optString("Unreg"), mActivity.isLowQuotamyIM3 ? "N" : "Y", selectedPackage.optString("BuyExtra"), "", false, false);
                        // The dialog is skipped when Unreg is empty, or when BuyExtra is empty
                        // while low-quota mode is on. For example, Unreg Y with an empty BuyExtra
                        // still shows the dialog outside low-quota mode.
                        if(selectedPackage.optString("Unreg").isEmpty() || (selectedPackage.optString("BuyExtra").isEmpty() && mActivity.isLowQuotamyIM3))
                            showPackageOptions = false;
                    }
                    // A finishing activity cannot show a dialog, so the show is skipped then.
                    if (mActivity != null && !mActivity.isFinishing() && showPackageOptions) {
                        bottomSheetDialog.show();
                    }
                }

            } else if (view.getId() == R.id.tvPurchasePackage || view.getId() == R.id.tvChange || view.getId() == R.id.llNoPacksAvailable) {
                mActivity.setShowPackagesBuy(true);
                mActivity.setShowVASContentBuy(false);
                // When BuyNewFragment is already on top of the home stack, its packages tab is
                // selected directly, so showBuyNewFragment lands on the right tab.
                if (mActivity.getFragHomeStack() != null && !mActivity.getFragHomeStack().isEmpty() && mActivity.getFragHomeStack().peek().equalsIgnoreCase(BuyNewFragment.class.getName())) {
                    ((BuyNewFragment) mActivity.getFragmentByTag(BuyNewFragment.class.getName())).selectTab(0, "packages");
                }
                mActivity.showBuyNewFragment();

            } else if (view.getId() == R.id.tvDeactivate) {
                if (selectedPackage != null) {
                    // The description is wrapped in HTML bold tags before it is placed into the
                    // formatted confirmation string.
                    String serviceDesc = " <b>" + selectedPackage.optString("ServiceDescription") + " ?</b><br/>";
                    mActivity.showCustomPopUp(R.drawable.ic_dialog_info, mActivity.getResources().getString(R.string.removepackage_), mActivity.getResources().getString(R.string.aysywtrparqftpwprfya, serviceDesc), 1, mActivity.getResources().getString(R.string.cancel2), mActivity.getResources().getString(R.string.removepackage), this, null);
                }

            } else if (view.getId() == R.id.tvUnsubscribe) {
                if (selectedPackage != null) {
                    String serviceDesc = " <b>" + selectedPackage.optString("ServiceDescription").toUpperCase() + "</b>";
                    mActivity.showCustomPopUp(R.drawable.ic_dialog_info, mActivity.getResources().getString(R.string.unsubscribe1), mActivity.getResources().getString(R.string.aysywtufya, serviceDesc), 1, mActivity.getResources().getString(R.string.cancel), mActivity.getResources().getString(R.string.unsubscribe), this, null);
                }

            } else if (view.getId() == R.id.tvExtra) {
                if (selectedPackage != null) {
                    JSONObject obj = new JSONObject();
                    // Builds a redirect URL made of redirect##packagelist## followed by the
                    // package's buyextracatagory value, which redirectToPage then resolves.
                    obj.put("url", "redirect##packagelist##" + selectedPackage.optString("buyextracatagory"));
                    mActivity.redirectToPage(obj);
                }

            } else if (view.getId() == R.id.tvContentCheckAgain || view.getId() == R.id.tvContentCheckSubscription) {
                // With isReload true, updateContentsEmptyState returns at once, so the current
                // view stays as it is until the fetchVasList response arrives.
                updateContentsEmptyState(true, true);
                fetchVasList(true);

            } else if (view.getId() == R.id.tvContentSubscribe || view.getId() == R.id.tvContentSubscribeNow || view.getId() == R.id.tvRenew || view.getId() == R.id.tvRenewSubscription) {
                mActivity.setShowPackagesBuy(false);
                mActivity.setShowVASContentBuy(true);
                // Same top-of-stack check as the purchase branch, but it selects tab 1, contents.
                if (mActivity.getFragHomeStack() != null && !mActivity.getFragHomeStack().isEmpty() && mActivity.getFragHomeStack().peek().equalsIgnoreCase(BuyNewFragment.class.getName())) {
                    ((BuyNewFragment) mActivity.getFragmentByTag(BuyNewFragment.class.getName())).selectTab(1, "contents");
                }
                mActivity.showBuyNewFragment();
            } else if (view.getId() == R.id.layoutRenewalAction) {
                // for renewal Plans/Content
                if (view.getTag() instanceof String) {
                    // Tag actions: renewaltransactiondetail does nothing and skips analytics. The
                    // two plan-detail actions open the pack info dialog with packData, or an empty
                    // object when it is null, and also skip analytics. renewmyplan, any other tag
                    // and a missing tag all fall through to the contract_renewal_start event.
                    String action = (String) view.getTag();
                    if (action.trim().equalsIgnoreCase("renewaltransactiondetail")) {
                        return;
                    } else if (action.trim().equalsIgnoreCase("renewalnewplandetail") || action.trim().equalsIgnoreCase("renewalplandetail")) {
                        Bundle bundle = new Bundle();
                        bundle.putString("data", packData != null ? packData.toString() : "{}");
                        ContractRenewalPackInfoDialog newDialog = ContractRenewalPackInfoDialog.newInstance(bundle);
                        newDialog.setContext(mActivity);
                        newDialog.show(mActivity.getSupportFragmentManager(), newDialog.getClass().getName());
                        return;
                    } else if (action.trim().equalsIgnoreCase("renewmyplan")) {
                        mActivity.swiftFragments(ContractRenewalSelectPlanTypeFragment.class.getName(), null);
                    }
                }
                //Analytics
                try {
                    JSONObject params = new JSONObject();
                    params.put("category", "UI");
                    params.put("screen_name", "Account Page");
                    AppAnalytic.getInstance(mActivity).logEventView("contract_renewal_start", params);
                } catch (Exception e) {
                    TraceUtils.logException(e);
                }
            } else if (view.getId() == R.id.layoutReload || view.getId() == R.id.tvContentRefresh) {
                fetchVasList(true);
            } else if (view.getId() == R.id.tvCheckVolte) {
                mActivity.checkVolteReadiness();
            } else if (view.getId() == R.id.llViewAll) {
               // View all fetches billing history, and handleInvoiceResponse then downloads the
               // newest invoice PDF.
               loadBillingHistory();
            }

        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    @Override
    public void postUpdateProfile(JSONObject postresponse) {
        // Only a non-null response triggers the reload.
        if (postresponse != null) reloadProfile();
    }

    @Override
    public void postUpdateDashboard(JSONObject postresponse) {
        // A dashboard update rebinds the profile header and packages from the activity's stored
        // account data.
        loadProfile();
        ensureSubscriptionType();

    }

    @Override
    public void onDetach() {
        super.onDetach();
        mActivity.resetToolbarItems();
        // Removal is repeated in onDestroy, so the singletons drop this fragment whichever of the
        // two callbacks runs.
        ProfileDataUpdates.getInstance().removeObserver(this);
        DashboardDataUpdates.getInstance().removeObserver(this);
        PageModuleDataUpdates.getInstance().removeObserver(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ProfileDataUpdates.getInstance().removeObserver(this);
        DashboardDataUpdates.getInstance().removeObserver(this);
        PageModuleDataUpdates.getInstance().removeObserver(this);
        mActivity.removeToolbarElevation();

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        try {
            if (!hidden) {
                updateToolbar();

                // refreshAccount works as a one-shot flag: it is removed before the reload so the
                // next show does not reload again. The module container is emptied first because
                // the banner binder adds new views into it.
                if (mActivity != null && AppPreferences.getInstance(mActivity).getBooleanFromStore("refreshAccount")) {
                    AppPreferences.getInstance(mActivity).removeFromStore("refreshAccount", false);
                    binding.layoutBottomSheetNew.llContainer.removeAllViews();
                    getPageModules();
                    updateContentsEmptyState(true, false);
                }
            } else {
                // When hidden, the toolbar changes made by updateToolbar are undone for the next
                // screen.
                mActivity.resetToolbarItems();
                mActivity.removeToolbarElevation();
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    public final void updatePackAdapters() {
        // The empty view appears only when all five groups are empty; noQuotaPacks counts toward
        // that although it has no adapter here. Only the non-empty quota groups are passed to
        // their adapters again.
        if (dataPacks.isEmpty() && smsPacks.isEmpty() && rupiahPacks.isEmpty() && voicePacks.isEmpty() && noQuotaPacks.isEmpty()) {
            binding.layoutBottomSheetNew.layoutPacksEmptyView.getRoot().setVisibility(View.VISIBLE);
        } else {
            binding.layoutBottomSheetNew.layoutPacksEmptyView.getRoot().setVisibility(View.GONE);
        }
        if (!dataPacks.isEmpty()) {
            dataPacksAdapter.setItems(dataPacks);
        }
        if (!rupiahPacks.isEmpty()) {
            rupiahPacksAdapter.setItems(rupiahPacks);
        }
        if (!smsPacks.isEmpty()) {
            smsPacksAdapter.setItems(smsPacks);
        }
        if (!voicePacks.isEmpty()) {
            voicePacksAdapter.setItems(voicePacks);
        }
    }

    /**
     * Appends to the pack lists without clearing them, so callers clear first, as bindPackData
     * does. Each package's Quotas are sorted into VOICE, DATA, SMS and RUPIAH by benefitType,
     * ignoring case, and other types are dropped. Example: quotas DATA, DATA, SMS give one
     * PackDetails in dataPacks with two quotas and one in smsPacks with one quota. A package with
     * no quotas, or only other types, lands in noQuotaPacks.
     */
    public final void parsePackagesList(JSONArray myjsonarray) {
        try {
            JSONObject obj;
            int numberofuserpackages = (myjsonarray != null) ? myjsonarray.length() : 0;
            for (int i = 0; i < numberofuserpackages; i++) {
                String packageName = "", serviceName = "", endDate = "", buyExtra = "", packageCode = "", serviceDesc = "";
                JSONArray quotalist;
                ArrayList<Pack> dataPacksList = new ArrayList<>();
                ArrayList<Pack> rupiahPacksList = new ArrayList<>();
                ArrayList<Pack> voicePacksList = new ArrayList<>();
                ArrayList<Pack> smsPacksList = new ArrayList<>();

                // A null entry throws on the next call; the outer catch logs it and stops parsing
                // the remaining packages, keeping those already added.
                obj = myjsonarray.optJSONObject(i);
                packageName = obj.optString("PackageName");
                packageCode = obj.optString("PackageCode");
                endDate = obj.optString("EndDate");
                buyExtra = obj.optString("BuyExtra");
                serviceDesc = obj.optString("ServiceDescription");
                serviceName = obj.optString("ServiceName");
                String serviceType = obj.optString("ServiceType");
                String unreg = obj.optString("Unreg");
                String unregKeyword = obj.optString("UnregKeyword");
                String unregShortCode = obj.optString("UnregShortcode");
                String buyextracatagory = obj.optString("buyextracatagory");
                String additional_info = obj.optString("additional_info");
                quotalist = obj.optJSONArray("Quotas");
                for (int j = 0; j < (quotalist != null ? quotalist.length() : 0); j++) {
                    // obj is reused for each quota, so every package field must be read before
                    // this loop starts.
                    obj = quotalist.optJSONObject(j);
                    Pack quota = new Pack();
                    String benefitType = obj.optString("benefitType");
                    quota.setSubTitle(obj.optString("subtitle"));
                    quota.setShowRemaining(obj.optString("showremaining"));
                    quota.setRoaming(obj.optBoolean("roaming"));
                    quota.setBenefitType(benefitType);
                    quota.setName(obj.optString("name"));
                    quota.setDescription(obj.optString("description"));
                    quota.setRawInitialQuota(obj.optString("rawInitialQuota"));
                    quota.setRawRemainingQuota(obj.optString("rawRemainingQuota"));
                    quota.setRawUsedQuota(obj.optString("rawUsedQuota"));
                    quota.setInitialQuota(obj.optString("initialQuota"));
                    quota.setAdditionalQuota(obj.optString("additionalQuota"));
                    quota.setUsedQuota(obj.optString("usedQuota"));
                    quota.setRemainingQuota(obj.optString("remainingQuota"));
                    quota.setQuotaUnit(obj.optString("quotaUnit"));
                    quota.setExpiryDate(obj.optString("expiryDate"));
                    quota.setShow(obj.optString("show"));
                    quota.setUnlimitedFlag(obj.optString("unlimitedFlag"));
                    quota.setFup(obj.optString("isfup"));
                    quota.setSpecialPackage(obj.optString("N"));

                    if (benefitType.equalsIgnoreCase("VOICE")) {
                        voicePacksList.add(quota);
                    } else if (benefitType.equalsIgnoreCase("DATA")) {
                        dataPacksList.add(quota);
                    } else if (benefitType.equalsIgnoreCase("SMS")) {
                        smsPacksList.add(quota);
                    } else if (benefitType.equalsIgnoreCase("RUPIAH")) {
                        rupiahPacksList.add(quota);
                    }
                }

                // This first instance is used for the data group or for the no-quota case; every
                // other group gets a fresh instance, so no two lists share one PackDetails.
                PackDetails specialPackage = new PackDetails();
                specialPackage.setPackageObj(myjsonarray.optJSONObject(i));

                //if the package has no quota then it is added to noQuotaPacks array
                if (dataPacksList.isEmpty() && smsPacksList.isEmpty() && rupiahPacksList.isEmpty() && voicePacksList.isEmpty()) {
                    specialPackage.setPackageName(packageName);
                    specialPackage.setPackageCode(packageCode);
                    specialPackage.setServiceName(serviceName);
                    specialPackage.setServiceType(serviceType);
                    specialPackage.setServiceDescription(serviceDesc);
                    specialPackage.setEndDate(endDate);
                    specialPackage.setBuyExtra(buyExtra);
                    specialPackage.setUnreg(unreg);
                    specialPackage.setUnregKeyword(unregKeyword);
                    specialPackage.setUnregShortcode(unregShortCode);
                    specialPackage.setBuyExtraCatagory(buyextracatagory);
                    specialPackage.setAdditional_info(additional_info);
                    noQuotaPacks.add(specialPackage);
                } else {
                    //packs having quota will be added to one of the below arrays based on keywords
                    if (!dataPacksList.isEmpty()) {

                        specialPackage.setPackageName(packageName);
                        specialPackage.setServiceDescription(serviceDesc);
                        specialPackage.setServiceName(serviceName);
                        specialPackage.setServiceType(serviceType);
                        specialPackage.setPackageCode(packageCode);
                        specialPackage.setEndDate(endDate);
                        specialPackage.setBuyExtra(buyExtra);
                        specialPackage.setUnreg(unreg);
                        specialPackage.setUnregKeyword(unregKeyword);
                        specialPackage.setUnregShortcode(unregShortCode);
                        specialPackage.setBuyExtraCatagory(buyextracatagory);
                        specialPackage.setAdditional_info(additional_info);
                        specialPackage.setQuotas(dataPacksList);
                        dataPacks.add(specialPackage);

                    }
                    if (!smsPacksList.isEmpty()) {
                        specialPackage = new PackDetails();
                        specialPackage.setPackageObj(myjsonarray.optJSONObject(i));
                        specialPackage.setPackageName(packageName);
                        specialPackage.setServiceDescription(serviceDesc);
                        specialPackage.setServiceName(serviceName);
                        specialPackage.setServiceType(serviceType);
                        specialPackage.setPackageCode(packageCode);
                        specialPackage.setEndDate(endDate);
                        specialPackage.setBuyExtra(buyExtra);
                        specialPackage.setUnreg(unreg);
                        specialPackage.setUnregKeyword(unregKeyword);
                        specialPackage.setUnregShortcode(unregShortCode);
                        specialPackage.setBuyExtraCatagory(buyextracatagory);
                        specialPackage.setAdditional_info(additional_info);
                        specialPackage.setQuotas(smsPacksList);
                        smsPacks.add(specialPackage);
                    }
                    if (!rupiahPacksList.isEmpty()) {

                        specialPackage = new PackDetails();
                        specialPackage.setPackageObj(myjsonarray.optJSONObject(i));
                        specialPackage.setPackageName(packageName);
                        specialPackage.setServiceDescription(serviceDesc);
                        specialPackage.setServiceName(serviceName);
                        specialPackage.setServiceType(serviceType);
                        specialPackage.setPackageCode(packageCode);
                        specialPackage.setEndDate(endDate);
                        specialPackage.setBuyExtra(buyExtra);
                        specialPackage.setUnreg(unreg);
                        specialPackage.setUnregKeyword(unregKeyword);
                        specialPackage.setUnregShortcode(unregShortCode);
                        specialPackage.setBuyExtraCatagory(buyextracatagory);
                        specialPackage.setAdditional_info(additional_info);
                        specialPackage.setQuotas(rupiahPacksList);
                        rupiahPacks.add(specialPackage);

                    }
                    if (!voicePacksList.isEmpty()) {
                        specialPackage = new PackDetails();
                        specialPackage.setPackageObj(myjsonarray.optJSONObject(i));
                        specialPackage.setPackageName(packageName);
                        specialPackage.setServiceName(serviceName);
                        specialPackage.setServiceType(serviceType);
                        specialPackage.setServiceDescription(serviceDesc);
                        specialPackage.setPackageCode(packageCode);
                        specialPackage.setEndDate(endDate);
                        specialPackage.setBuyExtra(buyExtra);
                        specialPackage.setUnreg(unreg);
                        specialPackage.setUnregKeyword(unregKeyword);
                        specialPackage.setUnregShortcode(unregShortCode);
                        specialPackage.setBuyExtraCatagory(buyextracatagory);
                        specialPackage.setAdditional_info(additional_info);
                        specialPackage.setQuotas(voicePacksList);
                        voicePacks.add(specialPackage);

                    }
                }
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    /**
     * Appends newObj to packageObject's Quotas in place, creating the array when it is missing.
     * When a quota with the same pvr_id already exists nothing is added, and a null newObj is
     * ignored.
     */
    public final void mergeQuota(JSONObject packageObject, JSONObject newObj) {
        if (newObj != null) {
            try {
                JSONArray activePacksQuota;
                if (packageObject.optJSONArray("Quotas") != null) {
                    activePacksQuota = packageObject.getJSONArray("Quotas");
                    if (isQuotaDuplicate(packageObject, newObj)) return;
                    activePacksQuota.put(newObj);
                } else {
                    packageObject.put("Quotas", new JSONArray().put(newObj));
                }
            } catch (JSONException e) {
                TraceUtils.logException(e);
            }
        }
    }

    // Adds a copy of packageObject, extended with newObj as a quota, to packagesList
    public final void addQuotaEntry(JSONObject packageObject, JSONObject newObj) {
        if (newObj != null) {
            try {
                JSONArray activePacksQuota;
                // Rebuilding from the string form gives an independent copy, so the original
                // packagesList entry keeps its quotas unchanged.
                JSONObject objClone = new JSONObject(packageObject.toString());
                if (objClone.optJSONArray("Quotas") != null) {
                    activePacksQuota = objClone.getJSONArray("Quotas");
                    // The duplicate check reads the original, which still has the same content as
                    // the clone at this point.
                    if (isQuotaDuplicate(packageObject, newObj)) return;
                    activePacksQuota.put(newObj);
                } else {
                    objClone.put("Quotas", new JSONArray().put(newObj));
                }
                // The clone is appended as a new entry, so packagesList grows by one for every
                // call that gets this far.
                packagesList.put(objClone);
            } catch (JSONException e) {
                TraceUtils.logException(e);
            }
        }
    }

    public final void logVasDeactivate(String packageName) {
        try {
            JSONObject params = new JSONObject();
            params.put("action", "dactivate");
            params.put("vas_name", packageName);
            params.put("category", "UI");
            params.put("screen_name", "Account Page");
            AppAnalytic.getInstance(mActivity).logEventView("UI_vas_deactivate", params);
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    /**
     * Returns true when any quota in activeData has the same pvr_id as newObj, compared as strings
     * through optString. Example: an existing quota with pvr_id P1 and a newObj with pvr_id P1
     * give true. An empty activeData or newObj returns false straight away.
     */
    public final boolean isQuotaDuplicate(JSONObject activeData, JSONObject newObj) {
        if (activeData.length() == 0 || newObj.length() == 0) return false;
        JSONArray activePacks = null;
        try {
            activePacks = Utils.getJSONArray(activeData, "Quotas");
            for (int i = 0; i < activePacks.length(); i++) {
                JSONObject activePack = activePacks.getJSONObject(i);
                if (activePack.optString("pvr_id").equals(newObj.optString("pvr_id")))
                    return true;
            }
        } catch (JSONException e) {
            TraceUtils.logException(e);
        }
        return false;
    }

    /**
     * Looks in targetBenefits for entries whose code equals vasObj's PackageCode. Callers pass the
     * same list that matchingBenefitType names, so index i lines up with voicePacks, smsPacks or
     * dataPacks. On each match the special package JSON is merged into vasObj's Quotas and the bar
     * model is added to that entry. Without any match a new PackDetails holding only the bar is
     * added, and a clone of vasObj carrying the quota is appended to packagesList.
     */
    public final void attachUnlimitedBenefit(JSONObject packageObject, JSONObject vasObj, ArrayList<PackDetails> targetBenefits, Pack unlimBenefitModel, String matchingBenefitType) {
        boolean found = false;
        for (int i = 0; i < targetBenefits.size(); i++) {
            try {
                String targetBenefitPackCode = targetBenefits.get(i).getPackageCode();
                // getString throws when vasObj has no PackageCode; the catch logs it for each
                // iteration and found stays false, so the no-match branch runs.
                if (vasObj.getString("PackageCode").equals(targetBenefitPackCode)) {
                    found = true;
                    if (matchingBenefitType.equalsIgnoreCase("VOICE")) {
                        mergeQuota(vasObj, packageObject);
                        voicePacks.get(i).getQuotas().add(unlimBenefitModel);
                    } else if (matchingBenefitType.equalsIgnoreCase("SMS")) {
                        mergeQuota(vasObj, packageObject);
                        smsPacks.get(i).getQuotas().add(unlimBenefitModel);
                    } else if (matchingBenefitType.equalsIgnoreCase("DATA")) {
                        mergeQuota(vasObj, packageObject);
                        dataPacks.get(i).getQuotas().add(unlimBenefitModel);
                    }
                }
            } catch (Exception e) {
                TraceUtils.logException(e);
            }
        }
        if (!found) {
            // No matching package yet: create a new benefit item
            PackDetails specialPackage = new PackDetails();
            specialPackage.setPackageName(vasObj.optString("PackageName"));
            specialPackage.setPackageCode(vasObj.optString("PackageCode"));
            specialPackage.setServiceDescription(vasObj.optString("ServiceDescription"));
            specialPackage.setServiceName(vasObj.optString("ServiceName"));
            specialPackage.setEndDate(vasObj.optString("EndDate"));
            specialPackage.setBuyExtra(vasObj.optString("BuyExtra"));
            specialPackage.setUnreg(vasObj.optString("Unreg"));
            specialPackage.setUnregKeyword(vasObj.optString("UnregKeyword"));
            specialPackage.setUnregShortcode(vasObj.optString("UnregShortcode"));
            specialPackage.setBuyExtraCatagory(vasObj.optString("buyextracatagory"));
            specialPackage.setAdditional_info(vasObj.optString("additional_info"));
            ArrayList<Pack> packListDummy = new ArrayList<>();
            packListDummy.add(unlimBenefitModel);

            specialPackage.setQuotas(packListDummy);
            if (matchingBenefitType.equalsIgnoreCase("VOICE")) {
                addQuotaEntry(vasObj, packageObject);
                voicePacks.add(specialPackage);
            } else if (matchingBenefitType.equalsIgnoreCase("SMS")) {
                addQuotaEntry(vasObj, packageObject);
                smsPacks.add(specialPackage);
            } else if (matchingBenefitType.equalsIgnoreCase("DATA")) {
                addQuotaEntry(vasObj, packageObject);
                dataPacks.add(specialPackage);
            }
        }
    }

    /**
     * Reads the header fields from profileData, then the stored account data. Each half has its
     * own try, so a profile failure still lets the packages bind.
     */
    public final void loadProfile() {
        try {
            // A null profileData value throws here, and the catch then skips the whole header.
            String imageLoc = mActivity.mViewModel.profileData.getValue().optString("imagelocation");
            String name = mActivity.mViewModel.profileData.getValue().optString("firstname");
            String msisdn = Utils.getMsisdnWithZeroPrefix(mActivity.mViewModel.profileData.getValue().optString("msisdn"));

            binding.layoutProfile.tvMobile.setText(msisdn);
            mActivity.setUserName(name, binding.layoutProfile.tvName);
            mActivity.loadSubscriptionType(binding.tvCurrentUsageTitle, binding.layoutProfile.tvUserType);
            mActivity.updateUserImageForToolbarOrMinidashboard(binding.layoutProfile.tvNamePlaceHolder, binding.layoutProfile.ivProfilepic, name, imageLoc);

        } catch (Exception e) {
            TraceUtils.logException(e);
        }

        try {
            JSONObject packageData = mActivity.getUserAccountData();
            // With packdata present, bindPackData does the full bind and calls showTooltips
            // itself, so the return skips the fallback below. Otherwise the screen falls back to
            // the prepaid layout with an empty info object, which shows Rp zero.
            if (packageData != null && packageData.length() > 0) {
                setUpECData(mActivity.getJSONObject(packageData, "emergencyCredit"));
                mActivity.getJSONObject(packageData, "contract_renewal");
                onPageReady();
                if (packageData.has("packdata")) {
                    bindPackData(packageData);
                    return;
                }
            }

            bindPrepaidInfo(new JSONObject());
            showTooltips();

        } catch (Exception e) {
            TraceUtils.logException(e);
        }

    }

    public final void loadBillingHistory() {
        try {
            // The request carries an empty BillingAccountNumber, and its response arrives in
            // onFinish as task 2.
            JSONObject obj = new JSONObject();
            obj.put("BillingAccountNumber", "");
            HTTPPostTask task = new HTTPPostTask(mActivity, this);
            task.initRequest(2, "billingHistory", obj.toString());
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    public final void onPageReady() {
    }

    public final void reloadProfile() {
    }

    /**
     * Sent as task 4. disableProgress turns off the task's own progress display, so only the
     * custom loader is shown, and only when showLoader is true.
     */
    public final void fetchVasList(boolean showLoader) {
        try {
            if (showLoader) {
                customLoadingDialog = mActivity.showCustomLoading("", R.drawable.ic__custom_loader_header_image, mActivity.getResources().getString(R.string.checkingsubscription), mActivity.getResources().getString(R.string.pwfam), null);
            }
            HTTPPostTask task = new HTTPPostTask(mActivity, this);
            task.disableProgress();
            task.setPageName(AccountFragmentNew.class.getName());
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("name", "account");
            task.initRequest(4, "getvaslist", jsonObject.toString());
        } catch (Exception e) {
            TraceUtils.logException(e);
        }

    }

    public final void getPageModules() {
        try {
            // Requests the module list for account_v5; the list arrives through accountPageModules
            // in onViewCreated.
            mActivity.mViewModel.getPageModules(mActivity, "account_v5");
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    /**
     * Fills a blank subscriptiontype from usertype, so later lookups such as the Ucan banner key
     * have a value. A non-blank value is left alone, and the trim is used only for the emptiness
     * test.
     */
    public final void ensureSubscriptionType() {

        try {
            String userType = AppPreferences.getInstance(mActivity).getFromStore("subscriptiontype").trim();
            if (userType.isEmpty()) {
                userType = AppPreferences.getInstance(mActivity).getFromStore("usertype");
                AppPreferences.getInstance(mActivity).addToStore("subscriptiontype", userType, true);
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    /**
     * Applied when task 1 succeeds. For each special package, each pvr_id and each original
     * packagesList entry with an equal PackageCode, it collects the benefit banner and adds the
     * unlimited voice, SMS or data bars the attributes ask for. It then updates the benefits
     * section and pushes the grown packagesList to the adapter.
     */
    public final void parseSpecialPackages(JSONObject mydata) {
        try {
            JSONArray myjsonarray = mydata.optJSONArray("data");
            JSONArray benefitsLayouts = new JSONArray();
            int dataarraylength = (myjsonarray != null) ? myjsonarray.length() : 0;
            if (dataarraylength > 0) {
                int packagesCount = packagesList.length();
                for (int i = 0; i < myjsonarray.length(); i++) {
                    JSONObject myspecialpackage = myjsonarray.optJSONObject(i);
                    // A special package without a pvr_id array throws; the catch below then ends
                    // the whole parse and skips the benefits visibility step.
                    JSONArray mypvrid = myspecialpackage.getJSONArray("pvr_id");
                    if (mypvrid.length() > 0) {
                        for (int j = 0; j < mypvrid.length(); j++) {
                            String targetVasPackCode = mypvrid.getString(j);
                            JSONObject vasAttributes = myspecialpackage.optJSONObject("attributes");
                            // The packagesList length is read once before the loops, so entries
                            // appended by addQuotaEntry during this loop are not visited.
                            for (int k = 0; k < packagesCount; k++) {
                                String currentPackcode = packagesList.getJSONObject(k).getString("PackageCode");
                                if (targetVasPackCode.equals(currentPackcode)) {
                                    // A non-blank home_banner adds the attributes to the benefit
                                    // banner list. A special package that matches several packages
                                    // adds them once per match.
                                    if (vasAttributes != null && !vasAttributes.optString("home_banner").trim().isEmpty()) {
                                        benefitsLayouts.put(vasAttributes);
                                    }
                                    // Each flag adds a full bar: remaining and initial both 100
                                    // give 100 percent. The same fields are written into the
                                    // special package JSON, so the copy merged into packagesList
                                    // carries them too.
                                    if (vasAttributes != null && vasAttributes.optString("isDisplayUnlimitedPhoneBar").equalsIgnoreCase("true")) {
                                        Pack targetModel = new Pack();
                                        targetModel.setSpecialPackage("Y");
                                        targetModel.setName(vasAttributes.optString("UnlimitedPhoneBarString"));
                                        targetModel.setRemainingQuota("100");
                                        targetModel.setInitialQuota("100");
                                        targetModel.setDescription(vasAttributes.optString("UnlimitedPhoneBarString"));
                                        targetModel.setUnlimitedFlag("N");
                                        targetModel.setBenefitType("VOICE");
                                        myspecialpackage.put("isSpecialPackage", "Y");
                                        myspecialpackage.put("name", vasAttributes.optString("UnlimitedPhoneBarString"));
                                        myspecialpackage.put("remainingQuota", "100");
                                        myspecialpackage.put("initialQuota", "100");
                                        myspecialpackage.put("description", vasAttributes.optString("UnlimitedPhoneBarString"));
                                        myspecialpackage.put("unlimitedFlag", "N");
                                        myspecialpackage.put("benefitType", "VOICE");
                                        attachUnlimitedBenefit(myspecialpackage, packagesList.getJSONObject(k), voicePacks, targetModel, "VOICE");
                                    }
                                    if (vasAttributes != null && vasAttributes.optString("isDisplayUnlimitedSMSBar").equalsIgnoreCase("true")) {
                                        Pack targetModel = new Pack();
                                        targetModel.setSpecialPackage("Y");
                                        targetModel.setName(vasAttributes.optString("UnlimitedSMSBarString"));
                                        targetModel.setRemainingQuota("100");
                                        targetModel.setInitialQuota("100");
                                        targetModel.setDescription(vasAttributes.optString("UnlimitedSMSBarString"));
                                        targetModel.setUnlimitedFlag("N");
                                        targetModel.setBenefitType("SMS");
                                        myspecialpackage.put("isSpecialPackage", "Y");
                                        myspecialpackage.put("name", vasAttributes.optString("UnlimitedSMSBarString"));
                                        myspecialpackage.put("remainingQuota", "100");
                                        myspecialpackage.put("initialQuota", "100");
                                        myspecialpackage.put("description", vasAttributes.optString("UnlimitedSMSBarString"));
                                        myspecialpackage.put("unlimitedFlag", "N");
                                        myspecialpackage.put("benefitType", "SMS");
                                        attachUnlimitedBenefit(myspecialpackage, packagesList.getJSONObject(k), smsPacks, targetModel, "SMS");
                                    }
                                    if (vasAttributes != null && vasAttributes.optString("isDisplayUnlimitedDataBar").equalsIgnoreCase("true")) {
                                        Pack targetModel = new Pack();
                                        targetModel.setSpecialPackage("Y");
                                        targetModel.setName(vasAttributes.optString("UnlimitedDataBarString"));
                                        targetModel.setRemainingQuota("100");
                                        targetModel.setInitialQuota("100");
                                        targetModel.setDescription(vasAttributes.optString("UnlimitedDataBarString"));
                                        targetModel.setUnlimitedFlag("N");
                                        targetModel.setBenefitType("DATA");
                                        myspecialpackage.put("isSpecialPackage", "Y");
                                        myspecialpackage.put("name", vasAttributes.optString("UnlimitedDataBarString"));
                                        myspecialpackage.put("remainingQuota", "100");
                                        myspecialpackage.put("initialQuota", "100");
                                        myspecialpackage.put("description", vasAttributes.optString("UnlimitedDataBarString"));
                                        myspecialpackage.put("unlimitedFlag", "N");
                                        myspecialpackage.put("benefitType", "DATA");
                                        attachUnlimitedBenefit(myspecialpackage, packagesList.getJSONObject(k), dataPacks, targetModel, "DATA");
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // The benefits section stays hidden in low-quota mode even when banners exist.
            if (benefitsLayouts.length() > 0) {
                benefitAdapter.setItems(benefitsLayouts);
                binding.layoutBenefits.setVisibility(mActivity.isLowQuotamyIM3 ? View.GONE : View.VISIBLE);
            } else {
                binding.layoutBenefits.setVisibility(View.GONE);
            }
        } catch (JSONException e) {
            TraceUtils.logException(e);
        }

        // The title colour follows the stored usertype: white on the postpaid background, black
        // otherwise.
        if (AppHelpers.isStoredValue(mActivity, "usertype", "postpaid")) {
            binding.tvYourBenefits.setTextColor(Color.WHITE);
        } else {
            binding.tvYourBenefits.setTextColor(Color.BLACK);
        }

        // Pushed after parsing, so entries appended by addQuotaEntry also reach the package list.
        if (packagesAdapter != null) {
            packagesAdapter.setItems(packagesList);
            packagesAdapter.notifyDataSetChanged();
        }

    }

    public final void downloadInvoicePdf() {
        // pdfUrl is set only by handleInvoiceResponse, so nothing is downloaded before a
        // successful billing history response.
        if (!TextUtils.isEmpty(pdfUrl)) {
            new PDFTools(mActivity, invoiceData).downloadAndOpenPDF(pdfUrl);
        }
    }


    public final void bindSmartAlerts(JSONObject packageData) {
        try {
            String userType = AppPreferences.getInstance(mActivity).getFromStore("usertype").trim().toLowerCase();
            JSONArray smartAlerts = packageData.optJSONArray("smartAlerts");
            // Both alert views are hidden first, so an alert from a previous bind does not stay
            // visible when the new data has none.
            binding.layoutBottomSheetNew.layoutPayBill.errorViewPostpaid.setVisibility(View.GONE);
            binding.errorViewBalance.setVisibility(View.GONE);
            if (smartAlerts != null && smartAlerts.length() > 0 && smartAlerts.length() > 0) {
                int i;
                String rule;
                boolean emergencyAlert = false;
                // Alerts are applied in order and each one overwrites the same view, so the last
                // alert routed to a view is the one shown. Example for prepaid: groups balance
                // then quota show only the balance alert, since quota groups are skipped.
                for (i = 0; i < smartAlerts.length(); i++) {
                    try {
                        rule = smartAlerts.getJSONObject(i).optString("rule");
                        String pageUrl = smartAlerts.getJSONObject(i).optString("pageurl").trim();
                        String msg = smartAlerts.getJSONObject(i).optString("title");
                        String group = smartAlerts.getJSONObject(i).optString("group");
                        String buttonText = smartAlerts.getJSONObject(i).optString("button_text");
                        // The button text falls back from the button_text key to buttontext.
                        if(Utils.isNullOrEmpty(buttonText)){
                            buttonText = smartAlerts.getJSONObject(i).optString("buttontext");
                        }
                        // PREPAID_LINEEXPIRY anywhere in the list turns on the red expiry style
                        // that prepaid users get below.
                        if (rule.equalsIgnoreCase("PREPAID_LINEEXPIRY"))
                            emergencyAlert = true;
                        if (userType.equalsIgnoreCase("prepaid")) {//Prepaid Flow Starts
                            if (!group.contains("quota")) {
                                binding.errorViewBalance.setVisibility(View.VISIBLE);
                                binding.errorViewBalance.setText(msg.trim());
                                binding.errorViewBalance.setActionText(buttonText);
                                mActivity.handleSmartAlertDeeplink(binding.errorViewBalance, pageUrl);
                            }
                        }//-------Prepaid FLow Ends here
                        else {//Postpaid Flow Starts
                            // Postpaid alerts whose group contains sim go to the bill card, and
                            // SAMU users get no action text there; every other postpaid alert goes
                            // to the balance view.
                            if (group.contains("sim")) {
                                binding.layoutBottomSheetNew.layoutPayBill.errorViewPostpaid.setVisibility(View.VISIBLE);
                                binding.layoutBottomSheetNew.layoutPayBill.errorViewPostpaid.setText(msg.trim());
                                binding.layoutBottomSheetNew.layoutPayBill.errorViewPostpaid.setActionText(isSamu ? "" : buttonText);
                                mActivity.handleSmartAlertDeeplink(binding.layoutBottomSheetNew.layoutPayBill.errorViewPostpaid, pageUrl);
                            } else {
                                binding.errorViewBalance.setVisibility(View.VISIBLE);
                                binding.errorViewBalance.setText(msg.trim());
                                binding.errorViewBalance.setActionText(buttonText);
                                mActivity.handleSmartAlertDeeplink(binding.errorViewBalance, pageUrl);
                            }
                            // A renewal alert makes the balance view open renewal through
                            // RenewalClickListener, and only while contract renewal is enabled in
                            // settings.
                            if (rule.equalsIgnoreCase("renewal") && mActivity.isContractRenewalEnabledInSettings()) {
                                binding.errorViewBalance.setOnClickListener(new RenewalClickListener(this));
                            }
                        }//---------Postpaid Flow Ends here
                    } catch (Exception e) {
                        TraceUtils.logException(e);
                    }
                }

                if (smartAlerts.length() <= 0) {
                    binding.errorViewBalance.setVisibility(View.GONE);
                    binding.layoutBottomSheetNew.layoutPayBill.errorViewPostpaid.setVisibility(View.GONE);
                }
                // For prepaid users the card validity text turns red with an alert icon when the
                // expiry rule was seen, and grey without an icon otherwise.
                if (userType.equalsIgnoreCase("prepaid")) {
                    if (emergencyAlert) {
                        binding.tvMaxLimit.setTextColor(ContextCompat.getColor(mActivity, R.color.red_primary));
                        binding.tvMaxLimit.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(mActivity, R.drawable.ic_notifications_alert_triangle_), null, null, null);
                        binding.tvBalance.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(mActivity, R.drawable.ic_notifications_alert_triangle_), null, null, null);
                    } else {
                        binding.tvMaxLimit.setTextColor(ContextCompat.getColor(mActivity, R.color.black40));
                        binding.tvMaxLimit.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                        binding.tvBalance.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(mActivity, R.drawable.ic_notifications_alert_triangle_), null, null, null);

                    }
                }
            }
        } catch (Exception ex) {
            TraceUtils.logException(ex);
        }
    }



    public final void handleVasDeactivateResponse(JSONObject data) {
        try {
            // On success the dashboard is refreshed and the subscription list reloads without a
            // loader; the server message is shown in either case.
            if (data.optString("status").equalsIgnoreCase("0") && data.has("data")) {
                mActivity.refreshDashBoard();
                fetchVasList(false);
            }
            mActivity.showTopAlert("", data.optString("message"));
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    public final void handleInvoiceResponse(Object myJsonData) {
        try {
            JSONObject myjsondata = (JSONObject) myJsonData;
            // Only the first entry of invoiceslist is used. Any missing level or an empty list
            // falls through to the error alert, and the return after starting the download skips
            // that alert.
            if ((myjsondata.optString("status").equalsIgnoreCase("0")) && myjsondata.has("data")) {
                JSONObject dataobj = mActivity.getJSONObject(myjsondata, "data");
                if (dataobj.has("invoiceslist")) {
                    JSONArray arr = dataobj.getJSONArray("invoiceslist");
                    if (arr.length() > 0) {
                        JSONObject invoiceJObj = arr.getJSONObject(0);
                        pdfUrl = invoiceJObj.optString("downloadbill");
                        invoiceData = invoiceJObj;
                        // When the permission manager says to ask, request code 101 is used and
                        // the download continues in onRequestPermissionsResult or
                        // onPermissionGranted.
                        if (mActivity.getPermissionManager().shouldAskPermission()) {
                            mActivity.getPermissionManager().checkPermission(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE, this, 101);
                        } else {
                            downloadInvoicePdf();
                        }
                        return;
                    }
                }
            }
            String error = mActivity.getResources().getString(R.string.oswwptaas);
            mActivity.showTopAlert("", error);
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == 101) {
            try {
                boolean granted = false;
                // Any single granted result counts; with the one storage permission requested,
                // that is its own result.
                for (int i : grantResults) {
                    if (i == PackageManager.PERMISSION_GRANTED) {
                        granted = true;
                        break;
                    }
                }
                if (granted) {
                    downloadInvoicePdf();
                } else {
                    String permissionFailed = mActivity.getResources().getString(R.string.read_write_permissions_required);
                    mActivity.showTopAlert("", permissionFailed);
                }
            } catch (Exception e) {
                TraceUtils.logException(e);
            }
        }
    }

    @Override
    public void onPermissionGranted(int requestCode) {
        if (requestCode == 101) {
            downloadInvoicePdf();
        }
    }


    @Override
    public void postPageModuleData(String pageModuleDataName, int idx, Object data) {
        try {
            // Only account_v5 responses are handled. Status 1 skips binding and, for the special
            // module, hides its header; every other status is bound.
            if (!TextUtils.isEmpty(pageModuleDataName) && pageModuleDataName.equalsIgnoreCase("account_v5")) {
                // data is parsed again from its string form, so any object whose toString yields
                // JSON text is accepted.
                JSONObject response = new JSONObject(data.toString());
                if (response.optString("status").equalsIgnoreCase("1")) {
                    if (idx == specialPosition) {
                        binding.layoutBottomSheetNew.tvSpecialForYou.setVisibility(View.GONE);
                    }
                } else {
                    bindPageModule(idx, data);
                }
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    public final void bindPageModule(int idx, Object data) {
        try {

            // The binder adds views into llContainer, and its child count then decides whether the
            // promo area shows at all.
            topBanners.parseModulesData(idx, data, moduleIds, binding.layoutBottomSheetNew.llContainer, this, this);
            if (binding.layoutBottomSheetNew.llContainer.getChildCount() > 0) {
                binding.layoutBottomSheetNew.llContainer.setVisibility(View.VISIBLE);
                binding.layoutBottomSheetNew.dividerPromo.setVisibility(View.VISIBLE);
                // The special header appears only for the matching module and only when that
                // response's data array is non-empty.
                if (idx == specialPosition && Utils.getJSONArray(new JSONObject(data.toString()), "data").length() > 0) {
                    binding.layoutBottomSheetNew.tvSpecialForYou.setVisibility(View.VISIBLE);
                }

            } else {
                binding.layoutBottomSheetNew.llContainer.setVisibility(View.GONE);
                binding.layoutBottomSheetNew.tvSpecialForYou.setVisibility(View.GONE);
                binding.layoutBottomSheetNew.dividerPromo.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }


    public void setUpECData(JSONObject obj) {
        try {

            // The EC card is shown only to prepaid users with emergency credit enabled and a
            // non-empty object; otherwise the transfer balance card takes its place.
            if (!AppPreferences.getInstance(mActivity).getFromStore("usertype").equalsIgnoreCase("PREPAID") || !mActivity.isEmergencyCreditEnabledInSettings() || obj == null || obj.length() == 0) {
                binding.layoutECData1.setVisibility(View.GONE);
                binding.layoutTransferBalance.getRoot().setVisibility(View.VISIBLE);
                binding.cvEmergencyJoin.setVisibility(View.GONE);
                return;
            }
            binding.tvPayNow1.setOnClickListener(this);
            binding.cvEmergencyJoin.setOnClickListener(this);
            // The icon and banner come from dashboardData's info.eccard, not from obj.
            JSONObject promoicon = Utils.getJSONObject(Utils.getJSONObject(mActivity.mViewModel.dashboardData.getValue(), "info"), "eccard");

            if (obj.has("ecDetails")) {
                JSONObject details = Utils.getJSONObject(obj, "ecDetails");
                // Blank amounts default to 0, so the parse below does not fail on them.
                String minCredit = details.optString("initial").trim().isEmpty() ? "0" : details.optString("initial").trim();
                String credit = details.optString("remaning").trim().isEmpty() ? "0" : details.optString("remaning").trim();
                if (details.length() > 0) {
                    binding.cvEmergencyJoin.setVisibility(View.GONE);
                    binding.layoutECData1.setVisibility(View.VISIBLE);
                    binding.layoutTransferBalance.getRoot().setVisibility(View.GONE);

                    //Set Logo/Icon
                    String icon = promoicon.optString("icon");
                    mActivity.loadImage(binding.ivECIcon1, icon, R.drawable.ec_main);

                    //Get & set the % and progress
                    int percent;
                    percent = 0;
                    // Non-PULSA credit shows a progress bar. Example: initial 1000 and remaining
                    // 250 give 250*100/1000 = 25. Multiplying before dividing keeps the integer
                    // result; an initial of 0 leaves 0. A non-numeric value throws and the catch
                    // ends the bind.
                    if (!details.optString("type").trim().equalsIgnoreCase("PULSA")) {
                        long initialCredit = Long.parseLong(minCredit);
                        long remainingCredit = Long.parseLong(credit);
                        if (initialCredit != 0) {
                            percent = (int) (remainingCredit * 100 / initialCredit);
                        }
                        binding.pbECKuota1.setMax(100);
                        binding.pbECKuota1.setProgress(percent);
                        binding.pbECKuota1.setVisibility(View.VISIBLE);
                        binding.divider.setVisibility(View.GONE);
                    } else {
                        binding.pbECKuota1.setVisibility(View.GONE);
                        binding.divider.setVisibility(View.VISIBLE);
                    }

                    //Set Emergency Credit Head text & amount
                    if (details.optString("type").trim().equalsIgnoreCase("PULSA")) {
                        binding.tvECBalance1.setText(Utils.getAmountWithConversion(credit, mActivity));
                        binding.tvECBalance1.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(mActivity, R.drawable.ic_emergency_service_wallet), null, null, null);
                    } else {
                        Utils.setEmergencyQuotaBalanceString(mActivity, binding.tvECBalance1, credit, minCredit, details.optString("unit"));
                        binding.tvECBalance1.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(mActivity, R.drawable.ic_basic_globe_im_3), null, null, null);
                    }

                    //Show Validity | Get Validity Color
                    int colorValidity = details.optString("color").trim().equalsIgnoreCase("red") ? ContextCompat.getColor(mActivity, R.color.red_primary) : ContextCompat.getColor(mActivity, R.color.black60);
                    binding.tvECValidity1.setText(details.optString("validitymsg"));
                    binding.tvECValidity1.setTextColor(colorValidity);
                    binding.tvECValidity1.setBackgroundTintList(ColorStateList.valueOf(details.optString("color").trim().equalsIgnoreCase("red") ? ContextCompat.getColor(mActivity, R.color.red10) : ContextCompat.getColor(mActivity, R.color.black10)));
                    Utils.setTextViewDrawableColor(binding.tvECValidity1, !details.optString("color").trim().equalsIgnoreCase("red") ? R.color.black50 : R.color.red_primary);

                    //Set Amount to pay
                    binding.tvECAmountToPay1.setText(Utils.getAmountWithConversion(details.optString("dueamount"), mActivity));
                } else {
                    binding.layoutECData1.setVisibility(View.GONE);
                    binding.cvEmergencyJoin.setVisibility(View.VISIBLE);
                    binding.layoutTransferBalance.getRoot().setVisibility(View.VISIBLE);
                    // Low-quota mode uses a bundled image chosen by language code, en or the other
                    // one, and needs no shimmer; otherwise the remote banner loads behind a
                    // running shimmer.
                    if (mActivity.isLowQuotamyIM3)
                    {
                        binding.ivEmergencyJoin.setImageDrawable(ContextCompat.getDrawable(mActivity, mActivity.getLCode().equalsIgnoreCase("en") ?
                                R.drawable.low_quota_emergency_loan_en :R.drawable.low_quota_emergency_loan_id));
                        binding.shimmerView.stopShimmer();
                        binding.shimmerView.setVisibility(View.GONE);
                    }
                    else {
                        binding.shimmerView.startShimmer();
                        binding.shimmerView.setVisibility(View.VISIBLE);
                        // The shimmer runs until Glide reports. Returning false lets Glide still
                        // apply the image or the error drawable. On failure the shimmer stops but
                        // stays visible.
                        mActivity.loadImage(mActivity, binding.ivEmergencyJoin, promoicon.optString("banner"), new RequestListener() {
                            @Override
                            public boolean onLoadFailed(@Nullable @org.jetbrains.annotations.Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
                                binding.shimmerView.stopShimmer();
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                                binding.shimmerView.stopShimmer();
                                binding.shimmerView.setVisibility(View.GONE);
                                return false;
                            }
                        });
                    }
                }
            } else {
                // An object without ecDetails gets the same join-card state as an empty ecDetails.
                binding.layoutECData1.setVisibility(View.GONE);
                binding.cvEmergencyJoin.setVisibility(View.VISIBLE);
                binding.layoutTransferBalance.getRoot().setVisibility(View.VISIBLE);
                if (mActivity.isLowQuotamyIM3) {
                    binding.ivEmergencyJoin.setImageDrawable(ContextCompat.getDrawable(mActivity, mActivity.getLCode().equalsIgnoreCase("en") ?
                            R.drawable.low_quota_emergency_loan_en : R.drawable.low_quota_emergency_loan_id));
                    binding.shimmerView.stopShimmer();
                    binding.shimmerView.setVisibility(View.GONE);
                } else {
                    binding.shimmerView.startShimmer();
                    binding.shimmerView.setVisibility(View.VISIBLE);
                    mActivity.loadImage(mActivity, binding.ivEmergencyJoin, promoicon.optString("banner"), new RequestListener() {
                        @Override
                        public boolean onLoadFailed(@Nullable @org.jetbrains.annotations.Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
                            binding.shimmerView.stopShimmer();
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                            binding.shimmerView.stopShimmer();
                            binding.shimmerView.setVisibility(View.GONE);
                            return false;
                        }
                    });
                }
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }

    }

    public final void bindPackData(JSONObject packageData) {
        try {
            // getJSONObject throws when packdata is not an object, and the catch then ends the
            // whole bind.
            packData = packageData.getJSONObject("packdata");
            if (packagesAdapter != null) {
                packagesAdapter.setPackData(packData);
            }
            isSamu = packData.optString("samuflag").trim().equalsIgnoreCase("SAMU");
            binding.layoutBottomSheetNew.tvMyPackageTitle.setDrawableColor(ContextCompat.getColor(mActivity,R.color.black80));
            binding.layoutBottomSheetNew.tvMySubscriptionTitle.setDrawableColor(ContextCompat.getColor(mActivity,R.color.black80));
            binding.layoutBottomSheetNew.tvMyPackageTitle.setTextColor(ContextCompat.getColor(mActivity,R.color.black80));
            binding.layoutBottomSheetNew.tvMySubscriptionTitle.setTextColor(ContextCompat.getColor(mActivity,R.color.black80));
            boolean isPrepaid;
            // substype from packdata takes priority; a blank value falls back to the stored
            // usertype.
            String substype = packData.optString("substype").isEmpty() ? AppPreferences.getInstance(mActivity).getFromStore("usertype").toLowerCase() : packData.optString("substype");
            isPrepaid = substype.equalsIgnoreCase("prepaid");

            if (isPrepaid) {
                bindPrepaidInfo(packageData.optJSONObject("prepaidinfo"));
            } else {
                bindPostpaidBill();
                binding.rootLayout.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.postpaid_bg));
            }
            // Alerts bind after the balance views because they override the text colours and icons
            // those views were just given.
            bindSmartAlerts(packageData);

            // The lists are cleared before parsing because parsePackagesList only appends; without
            // this a rebind would duplicate every pack.
            dataPacks.clear();
            noQuotaPacks.clear();
            smsPacks.clear();
            voicePacks.clear();
            rupiahPacks.clear();
            rupiahPacksAdapter.setItems(rupiahPacks);
            dataPacksAdapter.setItems(dataPacks);
            voicePacksAdapter.setItems(voicePacks);
            smsPacksAdapter.setItems(smsPacks);

            packagesList = packData.optJSONArray("packageslist");
            if (packagesList != null) {
                // The special-package request starts before the local parse. Its result is applied
                // in onFinish task 1 on top of the lists filled here.
                fetchSpecialPackages();
                parsePackagesList(packagesList);
            }

            updatePackAdapters();
            showTooltips();
        } catch (Exception e) {
            TraceUtils.logException(e);
        }

    }

    public final void bindPrepaidInfo(JSONObject obj) {
        try {

            binding.tvMaxLimitTitle.setVisibility(View.VISIBLE);
            binding.tvMaxLimit.setVisibility(View.VISIBLE);
            binding.layoutTransferBalance.getRoot().setVisibility(View.VISIBLE);
            binding.tvMaxLimit.setText(obj.optString("cardactiveuntil"));
            // optLong gives 0 for a missing or non-numeric balance, so those cases show Rp zero.
            if (obj.optLong("balance") <= 0) {
                binding.tvBalance.setText(getResources().getString(R.string.rp_, getResources().getString(R.string.zero)));
            } else {
                binding.tvBalance.setText(Utils.getAmountWithConversion(obj.optString("balance"), mActivity));
            }
            binding.rootLayout.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.black10));
            binding.nsvBottomAccount.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.black10));
            binding.cvBillingHistory.setVisibility(View.GONE);
            binding.layoutBottomSheetNew.layoutPayBill.cvPayBill.setVisibility(View.GONE);

        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    public final void bindPostpaidBill() {
        try {
            binding.rootLayout.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.postpaid_bg));
            binding.nsvBottomAccount.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.postpaid_bg));
            binding.cvBillingHistory.setVisibility(View.VISIBLE);
            binding.layoutBottomSheetNew.layoutPayBill.cvPayBill.setVisibility(View.VISIBLE);

            binding.tvMaxLimitTitle.setVisibility(View.GONE);
            binding.tvMaxLimit.setVisibility(View.GONE);
            //----Payment--
            if (Utils.getDoubleValue(packData, "totaltagihan") <= 0) {
                binding.tvBalance.setText(getResources().getString(R.string.rp_, getResources().getString(R.string.zero)));
            } else {
                binding.tvBalance.setText(Utils.getAmountWithConversion(packData.optString("totaltagihan"), mActivity));
            }
            if (mActivity.isAdvPaymentDisabledInSettings()) {
                binding.layoutBottomSheetNew.layoutPayBill.layoutAdvPayment.setVisibility(View.GONE);
            } else {
                binding.layoutBottomSheetNew.layoutPayBill.layoutAdvPayment.setVisibility(View.VISIBLE);
            }

            TemplatePostpaidBillAccountBinding payBillBinding = binding.layoutBottomSheetNew.layoutPayBill;
            TextView tvBillTitle = payBillBinding.tvBillTitle;
            ViewGroup layoutPayBill = payBillBinding.layoutBill;
            ViewGroup layoutNoBilling = payBillBinding.layoutNoBilling;
            ViewGroup layoutBillReport = payBillBinding.layoutBillReport;
            ViewGroup downloadReport = payBillBinding.downloadReport;
            ViewGroup layoutAdvPayment = payBillBinding.layoutAdvPayment;
            TextView tvPayBillAmount = payBillBinding.tvPayBillAmount;
            ViewGroup layoutPayBillDueDate = payBillBinding.layoutDueDate;
            TextView tvPayBillDueDateTitle = payBillBinding.tvPayBillDueDateTitle;
            TextView tvPayBillDueDate = payBillBinding.tvPayBillDueDate;
            TextView tvPayBill = payBillBinding.tvPayBill;
            TextView tvPayBillBT = payBillBinding.tvBT;
            TextView tvPayBillCreditAlert = payBillBinding.tvCreditAlert;
            Space space = payBillBinding.space;

            // The bill card's listeners are attached on every bind, since this card is bound only
            // for postpaid users.
            tvPayBill.setOnClickListener(this);
            layoutAdvPayment.setOnClickListener(this);
            binding.layoutBottomSheetNew.layoutPayBill.tvUse.setOnClickListener(this);

            binding.layoutBottomSheetNew.layoutPayBill.layoutBillReport.setOnClickListener(this);
            binding.layoutBottomSheetNew.layoutPayBill.layoutBillingHistory.setOnClickListener(this);

            tvPayBillBT.setVisibility(View.GONE);
            // Set Bill View here
            tvBillTitle.setText(getResources().getString(R.string.currentbill));
            tvPayBillDueDateTitle.setText(getResources().getString(R.string.ddo));
            tvPayBillDueDateTitle.setTextColor(ContextCompat.getColor(mActivity, R.color.black50));
            tvPayBillDueDate.setTextColor(ContextCompat.getColor(mActivity, R.color.black50));

            // Three states: a negative credits value shows a credit, so -50000 shows 50000 in
            // green with the credit title and no pay button. Otherwise a positive tagihanskr shows
            // the bill with its due date. Otherwise the no-billing view appears.
            if (packData.has("credits") && packData.optString("credits").startsWith("-")) {
                tvPayBillAmount.setText(Utils.getAmountWithConversion(packData.optString("credits").replace("-", ""), mActivity));
                tvPayBillAmount.setTextColor(ContextCompat.getColor(mActivity, R.color.green_secondary));
                tvBillTitle.setText(getResources().getString(R.string.credit));
                tvPayBillDueDate.setText("");
                tvPayBillCreditAlert.getLayoutParams().height = mActivity.getSizeByViewport(28);
                tvPayBillCreditAlert.setVisibility(View.VISIBLE);
                space.setVisibility(View.VISIBLE);
                layoutBillReport.setVisibility(View.GONE);
                downloadReport.setVisibility(View.GONE);
                tvPayBill.setVisibility(View.GONE);
                layoutPayBillDueDate.setVisibility(View.GONE);
                layoutNoBilling.setVisibility(View.GONE);
                layoutPayBill.setVisibility(View.VISIBLE);
            } else if (packData.has("tagihanskr") && Utils.getDoubleValue(packData, "tagihanskr") > 0) {
                tvPayBillAmount.setText(Utils.getAmountWithConversion(packData.optString("tagihanskr"), mActivity));
                tvPayBillAmount.setTextColor(ContextCompat.getColor(mActivity, R.color.black50));
                String dateStr = packData.optString("paymentduedate");
                tvPayBillDueDate.setText(dateStr);
                //Stuff to set Billing cycle, Due date etc components here.
                try {
                    // Both dates use the MMM dd yyyy pattern. daysDiff below 0 means the due date
                    // has passed and 0 means it is today; later dates keep the grey title set
                    // above, and a parse failure also keeps that title.
                    Date d1 = DateTimeUtils.getFormattedDate(dateStr, "MMM dd yyyy", "MMM dd yyyy", true);
                    Date d2 = DateTimeUtils.getTodayDate("MMM dd yyyy", true);
                    long daysDiff = DateTimeUtils.getDifferenceInDays(d2, d1);
                    if (daysDiff < 0) {
                        tvPayBillDueDateTitle.setText(getResources().getString(R.string.duesince));
                        tvPayBillDueDateTitle.setTextColor(ContextCompat.getColor(mActivity, R.color.red_primary));
                        tvPayBillDueDate.setTextColor(ContextCompat.getColor(mActivity, R.color.red_primary));
                    } else if (daysDiff == 0) {
                        tvPayBillDueDateTitle.setText(getResources().getString(R.string.duetoday));
                        tvPayBillDueDateTitle.setTextColor(ContextCompat.getColor(mActivity, R.color.red_primary));
                        tvPayBillDueDate.setTextColor(ContextCompat.getColor(mActivity, R.color.red_primary));                    }
                } catch (Exception e) {
                    TraceUtils.logException(e);
                }
                layoutNoBilling.setVisibility(View.GONE);
                layoutBillReport.setVisibility(View.VISIBLE);
                downloadReport.setVisibility(View.VISIBLE);
                layoutPayBill.setVisibility(View.VISIBLE);
                tvPayBill.setVisibility(View.VISIBLE);
                layoutPayBillDueDate.setVisibility(View.VISIBLE);
            } else {
                layoutPayBill.setVisibility(View.GONE);
                layoutNoBilling.setVisibility(View.VISIBLE);
                layoutBillReport.setVisibility(View.GONE);
                downloadReport.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }

        try {
            // SAMU users lose the report, pay and history entries. For others the in-card history
            // link is hidden and the separate billing history card is shown instead.
            if (isSamu) {//for samu hide bill report and view all views
                binding.layoutBottomSheetNew.layoutPayBill.layoutBillReport.setVisibility(View.GONE);
                binding.layoutBottomSheetNew.layoutPayBill.downloadReport.setVisibility(View.GONE);
                binding.layoutBottomSheetNew.layoutPayBill.tvPayBill.setVisibility(View.GONE);
                binding.layoutBottomSheetNew.layoutPayBill.layoutBillingHistory.setVisibility(View.GONE);
                binding.cvBillingHistory.setVisibility(View.GONE);
            }else {
                binding.layoutBottomSheetNew.layoutPayBill.layoutBillingHistory.setVisibility(View.GONE);
                binding.cvBillingHistory.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
        mActivity.isAdvPaymentDisabledInSettings();
    }

    public final void fetchSpecialPackages() {
        try {
            HTTPPostTask task = new HTTPPostTask(mActivity, this);
            task.disableProgress();
            task.setCacheType(4);
            // Cached under a per-language name, so a response cached for one language is not
            // reused for another.
            task.setCacheURLName("getspecialpackages" + mActivity.getLCode());
            task.initRequest(1, "getspecialpackages", "{}");
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    public final void showTooltips() {
        // Walkthrough tooltips for this screen
        ArrayList<TooltipModel> locations = new ArrayList<>();
        // Tips come from the account tip list. favorites points below ivFavorite, and
        // packagedetails1 points above the package list only when there are at least two packages.
        View ivTip1 = binding.layoutProfile.ivFavorite;
        View ivTip2 = binding.layoutBottomSheetNew.rvPacks;
        JSONArray menuArray = TooltipWalkthrough.getInstance().getTipsArray("account");
        if (menuArray != null && menuArray.length() > 0) {
            for (int i = 0; i < menuArray.length(); i++) {
                if (menuArray.optJSONObject(i).optString("rule").equalsIgnoreCase("favorites")) {
                    locations.add(new TooltipModel(ivTip1, "", "", ViewTooltipNew.Position.BOTTOM, ""));
                } else if (menuArray.optJSONObject(i).optString("rule").equalsIgnoreCase("packagedetails1")) {
                    if (packagesList != null && packagesList.length() >= 2)
                        locations.add(new TooltipModel(ivTip2, "", "", ViewTooltipNew.Position.TOP, ""));
                }
            }
            // Called whenever the tip list is non-empty, even when no location was added.
            TooltipWalkthrough.getInstance().showTipsForCurrentScreen(mActivity, "account", locations, AccountFragmentNew.class.getName());
        }
    }

    public final void setupClickListeners() {
        binding.layoutProfile.ivChat.setVisibility(View.GONE);
        binding.layoutProfile.ivFavorite.setVisibility(View.VISIBLE);
        // Favourite, search and notification icons are handled by the activity; the other header
        // views are handled by this fragment's onClick.
        binding.layoutProfile.ivFavorite.setOnClickListener(mActivity);
        binding.layoutProfile.ivSearch.setOnClickListener(mActivity);
        binding.layoutProfile.ivNotification.setOnClickListener(mActivity);
        binding.layoutProfile.tvName.setOnClickListener(this);
        binding.layoutProfile.tvMobile.setOnClickListener(this);
        binding.layoutProfile.ivArrow.setOnClickListener(this);
        binding.tvTopUp.setOnClickListener(this);
        binding.cvTransactionHistory.setOnClickListener(this);
        binding.cvUsageHistory.setOnClickListener(this);
        binding.cvBillingHistory.setOnClickListener(this);
        final boolean isPostpaid = AppHelpers.isStoredValue(mActivity, "usertype", "postpaid");
        // Sets the initial toolbar colour for offset 0, white for postpaid and black otherwise;
        // AppBarOffsetListener then follows scrolling with the same postpaid flag.
        mActivity.onOffsetChanged(0, null, isPostpaid ? R.color.white : R.color.black);
        binding.appBarLayout.addOnOffsetChangedListener(new AppBarOffsetListener(this, isPostpaid));

    }

    public void passNewArguments(Bundle mybundle) {
        if (mybundle == null) return;
        // A deeplink arrival refreshes the dashboard, and the result then comes back through
        // postUpdateDashboard.
        if (mybundle.getBoolean("isFromDeeplink", false)) {
            mActivity.mViewModel.getDashBoard(mActivity, false);
        }
    }

    public final void setContentItems(JSONArray subList) {
        try {
            subscriptionsAdapter.setItems(new JSONArray());//clear old dataSet from Recycler Adapter
            subscriptionsAdapter.notifyDataSetChanged();
            subscriptionsAdapter.setItems(subList);
            subscriptionsAdapter.notifyDataSetChanged();
            // An empty list shows the subscribe-now state; otherwise the empty view hides and the
            // reload link below the list appears.
            if (subList.length() == 0) {
                updateContentsEmptyState(false, false);
            } else {
                binding.layoutBottomSheetNew.layoutContentsEmptyView.getRoot().setVisibility(View.GONE);
                binding.layoutBottomSheetNew.layoutReload.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    public final void updateContentsEmptyState(boolean isGone, boolean isReload) {
        // With isReload true nothing changes. isGone true shows the check-subscription state;
        // false shows subscribe-now with a reload link. The list itself is hidden in both states.
        if (isReload) return;
        if (isGone) {
            contentList.setVisibility(View.GONE);
            binding.layoutBottomSheetNew.layoutContentsEmptyView.tvContentCheckSubscription.setVisibility(View.VISIBLE);
            binding.layoutBottomSheetNew.layoutContentsEmptyView.tvContentSubscribeNow.setVisibility(View.GONE);
            binding.layoutBottomSheetNew.layoutContentsEmptyView.layoutReload.setVisibility(View.GONE);
            binding.layoutBottomSheetNew.layoutReload.setVisibility(View.GONE);
            binding.layoutBottomSheetNew.layoutContentsEmptyView.getRoot().setVisibility(View.VISIBLE);
        } else {
            contentList.setVisibility(View.GONE);
            binding.layoutBottomSheetNew.layoutContentsEmptyView.tvContentCheckSubscription.setVisibility(View.GONE);
            binding.layoutBottomSheetNew.layoutContentsEmptyView.tvContentSubscribeNow.setVisibility(View.VISIBLE);
            binding.layoutBottomSheetNew.layoutContentsEmptyView.layoutReload.setVisibility(View.VISIBLE);
            binding.layoutBottomSheetNew.layoutReload.setVisibility(View.GONE);
            binding.layoutBottomSheetNew.layoutContentsEmptyView.getRoot().setVisibility(View.VISIBLE);
        }
    }

    public final void handlePackagesResponse(JSONObject myjsondata) {
        try {
            String error = myjsondata.optString("message");
            // A missing server message falls back to the generic failure text.
            if (error.isEmpty()) error = mActivity.getResources().getString(R.string.oops_msg_failure);
            if ((myjsondata.optString("status").equalsIgnoreCase("0")) && myjsondata.has("data")) {
                JSONObject dataObject = myjsondata.getJSONObject("data");
                // Success without packageslist shows the subscribe-now state; any failure shows
                // the message and the check-subscription state.
                if (dataObject.has("packageslist")) {
                    contentList.setVisibility(View.VISIBLE);
                    setContentItems((dataObject.getJSONArray("packageslist")));
                } else {
                    updateContentsEmptyState(false, false);
                }
            } else {
                mActivity.showTopAlert("", error);
                updateContentsEmptyState(true, false);
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    @Override
    public void onTopBannerClick(JSONObject data) {
        try {
            // Redirects first, then logs the click with the banner's src value against Account
            // Page.
            mActivity.redirectToPage(data);
            mActivity.logBannerClick(data.optString("src"), "Account Page", "");
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    @Override
    public void onTopBannersAvailable(JSONArray banners, String screen) {
        if (banners != null) {
            banners.length();
        }
    }

    @Override
    public void onOK(int id, Object data) {

    }


    @Override
    public void onNumberChanged() {
        // A number change clears the modules and reloads them, fetches subscriptions again without
        // a loader and resets the content area to the check-subscription state.
        binding.layoutBottomSheetNew.llContainer.removeAllViews();
        getPageModules();
        fetchVasList(false);
        updateContentsEmptyState(true, false);
    }
}
