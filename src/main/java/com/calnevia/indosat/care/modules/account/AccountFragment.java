/*
 * Builds the account screen from dashboard JSON held by the host activity: a prepaid balance or
 * postpaid bill summary, an emergency credit card, a contract renewal alert, smart alerts, pack
 * lists grouped by benefit, content subscriptions and banners. onViewCreated binds the views and
 * adapters, renders cached data and starts the requests. HTTPPostTask results come back through
 * onFinish, keyed by an integer type: 1 special packages, 2 billing history, 3 page modules, 4 VAS
 * list, 5 pack deactivation, 6 VAS deactivation. Parsing refills five ArrayList fields that are
 * handed to the adapters, and refreshPackSections then sets which sections are visible. Observers
 * registered in onCreate push dashboard, profile, module and banner updates until onDestroy
 * removes them.
 */
package com.calnevia.indosat.care.modules.account;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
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
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.adapters.AccountPacksAdapter;
import com.calnevia.indosat.care.adapters.BenifitAdapter;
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
import com.calnevia.indosat.care.controls.CircleImageView;
import com.calnevia.indosat.care.controls.CustomBanners;
import com.calnevia.indosat.care.dialogs.ContractRenewalPackInfoDialog;
import com.calnevia.indosat.care.dialogs.PackageOptionsBottomSheetDialog;
import com.calnevia.indosat.care.model.Pack;
import com.calnevia.indosat.care.model.PackDetails;
import com.calnevia.indosat.care.modules.advpayment.AdvPaymentDenomsFragment;
import com.calnevia.indosat.care.modules.common.BaseFragment;
import com.calnevia.indosat.care.modules.contractrenewal.ContractRenewalSelectPlanTypeFragment;
import com.calnevia.indosat.care.modules.history.fragments.TransactionHistoryTabFragment;
import com.calnevia.indosat.care.tasks.HTTPPostTask;
import com.calnevia.indosat.care.utils.PDFTools;
import com.calnevia.indosat.care.utils.TraceUtils;
import com.calnevia.indosat.care.utils.Utils;

import app.util.common.helpers.AppHelpers;
import app.ui.common.view.account.listeners.PressTouchListener;
import app.ui.common.view.account.listeners.ScrollToViewRunnable;
import app.ui.common.view.account.listeners.SmartAlertClickListener;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AccountFragment extends BaseFragment implements View.OnClickListener, IDialogCallbacks, PageModuleDataUpdates.OnDataRefresh, ProfileDataUpdates.OnProfileRefresh, DashboardDataUpdates.OnDashboardRefresh, CustomBanners.OnTopBannerClickListener, PermissionManager.PermissionAskListener, TopBannersUpdates.TopBannersCallback {

    public static final int DEFAULT_VALUE = 0;
    public LinearLayout bannerContainer;
    public BenifitAdapter benefitAdapter;
    public View alertLayout;
    public LinearLayout benefitContainer;
    /**
     * Pack whose options menu was opened most recently, taken from the tapped ivDots view's tag.
     * The tvExtra, tvDeactivate and onOK paths read it, so it must be set by an ivDots tap before
     * any of them runs.
     */
    public PackDetails selectedPack;
    public TextView badgeText;
    public TextView refreshText;
    public CircleImageView profileImage;
    public ProgressBar progressBar;
    public TextView nameText;
    public OnFragmentInteractionListener fragmentListener;
    public NestedScrollView scrollView;
    public BindBanners bannerBinder;
    public TextView mobileText;
    public ViewGroup ecLayout;
    public ViewGroup failedLayout;
    public CardView payBillCard;
    public LinearLayout dataContainer;
    public LinearLayout creditContainer;
    public LinearLayout smsContainer;
    public LinearLayout voiceContainer;
    public ViewGroup topUpLimitLayout;
    public RecyclerView contentRecycler;
    public AccountPacksAdapter voiceAdapter;
    public AccountPacksAdapter smsAdapter;
    public AccountPacksAdapter creditAdapter;
    public AccountPacksAdapter dataAdapter;
    public AccountPacksAdapter emptyPackAdapter;
    public BottomSheetBehavior<?> bottomSheetBehavior;
    public ViewGroup contractRenewalCard;
    /**
     * The "packdata" object from the last parsePackData call. It is passed to the contract renewal
     * info dialog as a string, and "{}" is sent when it is still null.
     */
    public JSONObject packData;
    public TextView subscriptionText;
    public ViewGroup billingHistoryLayout;
    public View payBillButton;
    /**
     * The data, voice, credit and SMS lists get one entry per package for each benefit type that
     * has quotas, so one package can appear in several lists. emptyPacks holds the packages with
     * no recognised quota, and contentPacks holds the VAS content subscriptions.
     */
    public ArrayList<PackDetails> dataPacks = new ArrayList<>();
    public ArrayList<PackDetails> voicePacks = new ArrayList<>();
    public ArrayList<PackDetails> creditPacks = new ArrayList<>();
    public ArrayList<PackDetails> smsPacks = new ArrayList<>();
    public ArrayList<PackDetails> emptyPacks = new ArrayList<>();
    public ArrayList<PackDetails> contentPacks = new ArrayList<>();
    public ViewGroup noPacksLayout;
    public TextView usageText;
    public TextView topUpTipText;
    public View payBillView;
    public ViewGroup viewAllLayout;
    public TextView topUpAmountText;
    public TextView payBillAmountText;
    public TextView dueDateText;
    public View billLayout;
    /**
     * Module list from the last getmodules response. postPageModuleData hands it to bannerBinder
     * along with a position, so it has to stay set while module data is still arriving.
     */
    public JSONArray modulesArray;
    public CustomBanners topBanners;
    /**
     * True when packdata.samuflag, trimmed, equals "SAMU" ignoring case. updatePostpaidBalance
     * reads it to hide billing history, the pay button and view-all.
     */
    public boolean isSamu;
    public AccountPacksAdapter contentAdapter;
    public ProgressBar contentProgress;
    /**
     * The raw "packageslist" array from the last packdata. parseSpecialPackages matches special
     * package ids against it, so it must be set before a type 1 response arrives.
     * loadSpecialPackages is only started after it has been assigned.
     */
    public JSONArray packagesArray;
    public TextView subscribeText;
    public TextView notSubscribedText;
    public TextView checkAgainText;
    public TextView checkSubscriptionText;
    /**
     * URL of the first invoice from the billing history response. While it is empty, downloadBill
     * does nothing.
     */
    public String billDownloadUrl = "";
    public ViewGroup advPaymentLayout;
    public ProgressBar contentRefreshProgress;
    public JSONObject invoiceObject;

    public AccountFragment() {
    }

    /**
     * Attaches one synthetic quota to the pack in the list for benefitType that has the same
     * PackageCode as packagesObj. If no pack matches, it appends a new PackDetails built from
     * packagesObj that holds only that quota. The loop does not stop at the first match, so every
     * matching index gets the quota. Example: voicePacks holds packs with codes A and B,
     * packagesObj has code B and the type is VOICE, so the quota is appended to voicePacks[1]. Any
     * benefitType other than VOICE, SMS or DATA adds nothing.
     */
    public final void addQuota(JSONObject packagesObj, ArrayList<PackDetails> masterList, Pack singleQuota, String benefitType) {
        boolean addQuotaToNew = false;
        int index = 0;
        // index++ sits outside the try, so an element that throws is logged and skipped instead of
        // looping forever. If PackageCode is missing, every iteration throws, no match is recorded
        // and a new pack is created with an empty code.
        while (true) {
            try {
                if (index >= masterList.size()) {
                    break;
                }
                String pkgCode = masterList.get(index).getPackageCode();
                String temp = packagesObj.getString("PackageCode");
                // The index found in masterList is used on the typed list named by benefitType.
                // Callers pass the same list as masterList, so the index points to the same pack.
                if (temp.equals(pkgCode)) {
                    addQuotaToNew = true;
                    if (benefitType.equalsIgnoreCase("VOICE")) {
                        voicePacks.get(index).getQuotas().add(singleQuota);
                    } else if (benefitType.equalsIgnoreCase("SMS")) {
                        smsPacks.get(index).getQuotas().add(singleQuota);
                    } else if (benefitType.equalsIgnoreCase("DATA")) {
                        dataPacks.get(index).getQuotas().add(singleQuota);
                    }
                }
            } catch (Exception e) {
                TraceUtils.logException(e);
            }
            index++;
        }

        // No pack in the list shares this code, for example a package whose only quotas were DATA
        // when a VOICE bar is being added. The fields are copied from packagesObj so the new entry
        // looks like the other rows of that package.
        if (!addQuotaToNew) {
            PackDetails packDetails = new PackDetails();
            packDetails.setPackageName(packagesObj.optString("PackageName"));
            packDetails.setPackageCode(packagesObj.optString("PackageCode"));
            packDetails.setServiceDescription(packagesObj.optString("ServiceDescription"));
            packDetails.setServiceName(packagesObj.optString("ServiceName"));
            packDetails.setEndDate(packagesObj.optString("EndDate"));
            packDetails.setBuyExtra(packagesObj.optString("BuyExtra"));
            packDetails.setUnreg(packagesObj.optString("Unreg"));
            packDetails.setUnregKeyword(packagesObj.optString("UnregKeyword"));
            packDetails.setUnregShortcode(packagesObj.optString("UnregShortcode"));
            packDetails.setBuyExtraCatagory(packagesObj.optString("buyextracatagory"));
            packDetails.setAdditional_info(packagesObj.optString("additional_info"));

            ArrayList<Pack> quotas = new ArrayList<>();
            quotas.add(singleQuota);
            packDetails.setQuotas(quotas);
            if (benefitType.equalsIgnoreCase("VOICE")) {
                voicePacks.add(packDetails);
            } else if (benefitType.equalsIgnoreCase("SMS")) {
                smsPacks.add(packDetails);
            } else if (benefitType.equalsIgnoreCase("DATA")) {
                dataPacks.add(packDetails);
            }
        }
    }

    /**
     * Re-renders the whole account section from the dashboard object cached by the activity. It is
     * called on first view creation and on every dashboard update.
     */
    public final void updateAccountView() {
        try {
            JSONObject dashboardObj = mActivity.getUserAccountData();

            boolean packDataFound = false;
            if (dashboardObj != null) {
                // Contract renewal has to be set up before parsePackData, because
                // updateSmartAlerts inside it checks whether the renewal card is visible and skips
                // the alerts if it is.
                setUpECData(mActivity.getJSONObject(dashboardObj, "emergencyCredit"));
                setUpContractRenewal(mActivity.getJSONObject(dashboardObj, "contract_renewal"));
                if (dashboardObj.has("packdata")) {
                    packDataFound = true;
                    parsePackData(dashboardObj);
                }
            }

            // Reached both when no dashboard is cached and when the dashboard has no "packdata".
            // An empty JSONObject makes updatePrepaidBalance show a zero balance in red, and every
            // pack section is hidden in favour of the failed-to-load layout.
            if (!packDataFound) {
                contractRenewalCard.setVisibility(View.GONE);
                ecLayout.setVisibility(View.GONE);
                updatePrepaidBalance(new JSONObject());
                dataContainer.setVisibility(View.GONE);
                creditContainer.setVisibility(View.GONE);
                smsContainer.setVisibility(View.GONE);
                voiceContainer.setVisibility(View.GONE);
                payBillCard.setVisibility(View.GONE);
                failedLayout.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    /**
     * Requests the content subscriptions as type 4 without a progress dialog. The answer arrives
     * in onContentListResult, or in onError with type 4, and both hide the refresh spinner.
     */
    public final void loadVasList() {
        try {
            HTTPPostTask task = new HTTPPostTask(mActivity, this);
            task.disableProgress();
            task.setPageName(AccountFragment.class.getName());
            JSONObject request = new JSONObject();
            request.put("name", "account");
            task.initRequest(4, "getvaslist", request.toString());
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    /**
     * Downloads and opens the invoice PDF recorded by onBillResult. invoiceObject goes to PDFTools
     * together with the URL.
     */
    public final void downloadBill() {
        if (!TextUtils.isEmpty(billDownloadUrl)) {

            PDFTools tools = new PDFTools(mActivity, invoiceObject);
            tools.downloadAndOpenPDF(billDownloadUrl);
        }
    }

    /**
     * Sends a UI analytics event for a content deactivation, using the service name as vas_name. A
     * JSON failure is only logged.
     */
    public final void logVasDeactivate(String vasName) {
        try {
            JSONObject requestBody = new JSONObject();
            requestBody.put("action", "dactivate");
            requestBody.put("vas_name", vasName);
            requestBody.put("category", "UI");
            requestBody.put("screen_name", "Account Page");

            AppAnalytic.getInstance(mActivity).logEventView("UI_vas_deactivate", requestBody);
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    /**
     * Requests the page modules as type 3, with a cache name that changes whenever the stored
     * module version for the user type or the language code changes. Example: a usertype of
     * "Prepaid " becomes "prepaid", the lookup key is module_account_v5_version_prepaid, and a
     * stored version "7" with language "en" gives getmodulesaccount_7_prepaid_en.
     */
    public final void getPageModules() {
        try {
            JSONObject requestBody = new JSONObject();
            requestBody.put("name", "account_v5");
            HTTPPostTask task = new HTTPPostTask(mActivity, this);
            task.disableProgress();
            String usertype = AppPreferences.getInstance(mActivity).getFromStore("usertype").trim().toLowerCase();
            String key = "module_account_v5_version_" + usertype;
            String cacheURLName = "getmodulesaccount_" + AppPreferences.getInstance(mActivity).getFromStore(key) + "_" + usertype + "_" + mActivity.getLCode();
            task.setCacheURLName(cacheURLName);
            task.setPageName(getClass().getName());
            task.initRequest(3, "getmodules", requestBody.toString());
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    /**
     * Parses the "packdata" part of the dashboard: the balance or bill area, the smart alerts,
     * then the pack lists. It starts the special packages request once the package list is known.
     */
    public final void parsePackData(JSONObject dashboardObj) {
        try {
            JSONObject packdata = dashboardObj.getJSONObject("packdata");
            // Set before the balance update because updatePostpaidBalance reads isSamu.
            isSamu = packdata.optString("samuflag").trim().equalsIgnoreCase("SAMU");
            packData = packdata;
            String subscriptionType = packdata.optString("substype");
            if (subscriptionType.equalsIgnoreCase("prepaid")) {
                updatePrepaidBalance(dashboardObj.optJSONObject("prepaidinfo"));
                // Prepaid accounts never show the pay bill card. updateAdvPayment(false) hides it
                // without touching the advance payment layout.
                updateAdvPayment(false);
            } else {
                updatePostpaidBalance(packdata);
            }

            updateSmartAlerts(dashboardObj);

            // The lists are cleared and handed back to the adapters before parsing, so a response
            // without "packageslist", or one that fails part way, does not leave rows from the
            // previous dashboard.
            dataPacks.clear();
            creditPacks.clear();
            smsPacks.clear();
            voicePacks.clear();
            emptyPacks.clear();

            smsAdapter.setItems(smsPacks);
            creditAdapter.setItems(creditPacks);
            dataAdapter.setItems(dataPacks);
            voiceAdapter.setItems(voicePacks);

            // A missing packageslist leaves every list empty, so refreshPackSections shows the
            // no-packs layout and the failed layout keeps its current visibility.
            packagesArray = packdata.optJSONArray("packageslist");
            if (packagesArray != null) {
                parsePackages(packagesArray);
                // Special packages have to be requested after parsePackages, because they add
                // quotas to packs already in the lists and read packagesArray.
                loadSpecialPackages();

                failedLayout.setVisibility(View.GONE);
            }

            refreshPackSections();
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    /**
     * Converts each package into PackDetails rows by splitting its quotas into four buckets by
     * benefitType. Each non-empty bucket becomes its own row with the package fields copied.
     * Example: Quotas [DATA, DATA, SMS] adds one row with two quotas to dataPacks and one row with
     * one quota to smsPacks. Quotas of any other benefit type are dropped. An exception anywhere
     * ends the whole loop, and packages parsed before it stay in the lists.
     */
    public final void parsePackages(JSONArray packagesArray) {
        try {
            // A null array gives zero iterations. Rows are appended, so the caller clears the
            // lists first.
            for (int i = 0; i < (packagesArray != null ? packagesArray.length() : 0); i++) {
                JSONObject packagesObj = packagesArray.optJSONObject(i);
                String packagename = packagesObj.optString("PackageName");
                String packagecode = packagesObj.optString("PackageCode");
                String endDate = packagesObj.optString("EndDate");
                String buyExtra = packagesObj.optString("BuyExtra");
                String serviceDescription = packagesObj.optString("ServiceDescription");
                String serviceName = packagesObj.optString("ServiceName");
                String serviceType = packagesObj.optString("ServiceType");
                String unreg = packagesObj.optString("Unreg");
                String unregKeyword = packagesObj.optString("UnregKeyword");
                String unregShortcode = packagesObj.optString("UnregShortcode");
                String buyextracatagory = packagesObj.optString("buyextracatagory");
                String addinfo = packagesObj.optString("additional_info");
                JSONArray quotas = packagesObj.optJSONArray("Quotas");

                ArrayList<Pack> packDataFreeUnits = new ArrayList<>();
                ArrayList<Pack> packVoiceFreeUnits = new ArrayList<>();
                ArrayList<Pack> packRupiahFreeUnits = new ArrayList<>();
                ArrayList<Pack> packSMSFreeUnits = new ArrayList<>();

                // A package without a Quotas array skips this loop, and all four buckets stay
                // empty.
                for (int j = 0; j < (quotas != null ? quotas.length() : 0); j++) {
                    JSONObject quotasObj = quotas.optJSONObject(j);
                    Pack adMs = new Pack();
                    String benifittype = quotasObj.optString("benefitType");

                    adMs.setSubTitle(quotasObj.optString("subtitle"));
                    adMs.setShowRemaining(quotasObj.optString("showremaining"));
                    adMs.setRoaming(quotasObj.optBoolean("roaming"));
                    adMs.setBenefitType(benifittype);
                    adMs.setName(quotasObj.optString("name"));
                    adMs.setDescription(quotasObj.optString("description"));
                    adMs.setRawInitialQuota(quotasObj.optString("rawInitialQuota"));
                    adMs.setRawRemainingQuota(quotasObj.optString("rawRemainingQuota"));
                    adMs.setRawUsedQuota(quotasObj.optString("rawUsedQuota"));
                    adMs.setInitialQuota(quotasObj.optString("initialQuota"));
                    adMs.setAdditionalQuota(quotasObj.optString("additionalQuota"));
                    adMs.setUsedQuota(quotasObj.optString("usedQuota"));
                    adMs.setRemainingQuota(quotasObj.optString("remainingQuota"));
                    adMs.setQuotaUnit(quotasObj.optString("quotaUnit"));
                    adMs.setExpiryDate(quotasObj.optString("expiryDate"));
                    adMs.setShow(quotasObj.optString("show"));
                    adMs.setUnlimitedFlag(quotasObj.optString("unlimitedFlag"));
                    adMs.setFup(quotasObj.optString("isfup"));
                    adMs.setSpecialPackage(quotasObj.optString("N"));
                    if (benifittype.equalsIgnoreCase("VOICE")) {
                        packVoiceFreeUnits.add(adMs);
                    } else if (benifittype.equalsIgnoreCase("DATA")) {
                        packDataFreeUnits.add(adMs);
                    } else if (benifittype.equalsIgnoreCase("SMS")) {
                        packSMSFreeUnits.add(adMs);
                    } else if (benifittype.equalsIgnoreCase("RUPIAH")) {
                        packRupiahFreeUnits.add(adMs);
                    }
                }

                // Packages with no recognised quota, including those whose quotas all have other
                // benefit types, go to emptyPacks without any quota list.
                if (packDataFreeUnits.isEmpty() && packSMSFreeUnits.isEmpty() && packRupiahFreeUnits.isEmpty() && packVoiceFreeUnits.isEmpty()) {
                    // set free units & pack values from upper values
                    PackDetails packFreeUnits = new PackDetails();
                    packFreeUnits.setPackageName(packagename);
                    packFreeUnits.setPackageCode(packagecode);
                    packFreeUnits.setServiceName(serviceName);
                    packFreeUnits.setServiceType(serviceType);
                    packFreeUnits.setServiceDescription(serviceDescription);
                    packFreeUnits.setEndDate(endDate);
                    packFreeUnits.setBuyExtra(buyExtra);
                    packFreeUnits.setUnreg(unreg);
                    packFreeUnits.setUnregKeyword(unregKeyword);
                    packFreeUnits.setUnregShortcode(unregShortcode);
                    packFreeUnits.setBuyExtraCatagory(buyextracatagory);
                    packFreeUnits.setAdditional_info(addinfo);
                    emptyPacks.add(packFreeUnits);
                } else {
                    // filter pack
                    if (!packDataFreeUnits.isEmpty()) {
                        // set free units & pack values from upper values
                        PackDetails packFreeUnits = new PackDetails();
                        // The same package-level fields are copied into each bucket's row, so
                        // deactivation and buy-extra work from whichever section the pack is
                        // opened.
                        packFreeUnits.setPackageName(packagename);
                        packFreeUnits.setServiceDescription(serviceDescription);
                        packFreeUnits.setServiceName(serviceName);
                        packFreeUnits.setServiceType(serviceType);
                        packFreeUnits.setPackageCode(packagecode);
                        packFreeUnits.setEndDate(endDate);
                        packFreeUnits.setBuyExtra(buyExtra);
                        packFreeUnits.setUnreg(unreg);
                        packFreeUnits.setUnregKeyword(unregKeyword);
                        packFreeUnits.setUnregShortcode(unregShortcode);
                        packFreeUnits.setBuyExtraCatagory(buyextracatagory);
                        packFreeUnits.setAdditional_info(addinfo);

                        // Each package gets fresh bucket lists, so rows never share a quota list
                        // across packages.
                        packFreeUnits.setQuotas(packDataFreeUnits);
                        // add to master list of packs for adapter
                        dataPacks.add(packFreeUnits);
                    }

                    // SMS quotas go to smsPacks and show under the SMS section.
                    if (!packSMSFreeUnits.isEmpty()) {
                        // set free units & pack values from upper values
                        PackDetails packFreeUnits = new PackDetails();
                        packFreeUnits.setPackageName(packagename);
                        packFreeUnits.setServiceDescription(serviceDescription);
                        packFreeUnits.setServiceName(serviceName);
                        packFreeUnits.setServiceType(serviceType);
                        packFreeUnits.setPackageCode(packagecode);
                        packFreeUnits.setEndDate(endDate);
                        packFreeUnits.setBuyExtra(buyExtra);
                        packFreeUnits.setUnreg(unreg);
                        packFreeUnits.setUnregKeyword(unregKeyword);
                        packFreeUnits.setUnregShortcode(unregShortcode);
                        packFreeUnits.setBuyExtraCatagory(buyextracatagory);
                        packFreeUnits.setAdditional_info(addinfo);

                        packFreeUnits.setQuotas(packSMSFreeUnits);

                        // add to master list of packs for adapter
                        smsPacks.add(packFreeUnits);
                    }

                    // RUPIAH quotas go to creditPacks and show under the credit section.
                    if (!packRupiahFreeUnits.isEmpty()) {
                        // set free units & pack values from upper values
                        PackDetails packFreeUnits = new PackDetails();
                        packFreeUnits.setPackageName(packagename);
                        packFreeUnits.setServiceDescription(serviceDescription);
                        packFreeUnits.setServiceName(serviceName);
                        packFreeUnits.setServiceType(serviceType);
                        packFreeUnits.setPackageCode(packagecode);
                        packFreeUnits.setEndDate(endDate);
                        packFreeUnits.setBuyExtra(buyExtra);
                        packFreeUnits.setUnreg(unreg);
                        packFreeUnits.setUnregKeyword(unregKeyword);
                        packFreeUnits.setUnregShortcode(unregShortcode);
                        packFreeUnits.setBuyExtraCatagory(buyextracatagory);
                        packFreeUnits.setAdditional_info(addinfo);

                        // The quota list is attached here because addQuota later appends to a
                        // row's getQuotas(), and a row built here has a non-null list.
                        packFreeUnits.setQuotas(packRupiahFreeUnits);

                        // add to master list of packs for adapter
                        creditPacks.add(packFreeUnits);
                    }

                    // VOICE quotas go to voicePacks and show under the voice section.
                    if (!packVoiceFreeUnits.isEmpty()) {
                        // set free units & pack values from upper values
                        PackDetails packFreeUnits = new PackDetails();
                        packFreeUnits.setPackageName(packagename);
                        packFreeUnits.setServiceName(serviceName);
                        packFreeUnits.setServiceType(serviceType);
                        packFreeUnits.setServiceDescription(serviceDescription);
                        packFreeUnits.setPackageCode(packagecode);
                        packFreeUnits.setEndDate(endDate);
                        packFreeUnits.setBuyExtra(buyExtra);
                        packFreeUnits.setUnreg(unreg);
                        packFreeUnits.setUnregKeyword(unregKeyword);
                        packFreeUnits.setUnregShortcode(unregShortcode);
                        packFreeUnits.setBuyExtraCatagory(buyextracatagory);
                        packFreeUnits.setAdditional_info(addinfo);

                        packFreeUnits.setQuotas(packVoiceFreeUnits);
                        voicePacks.add(packFreeUnits);
                    }
                }
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    /**
     * Handles the type 6 VAS deactivation response. Status "0" with data refreshes the dashboard
     * and reloads the VAS list. The server message is shown on both success and failure, even when
     * it is empty.
     */
    public final void onVasDeactivateResult(JSONObject objResult) {
        try {

            if (objResult.optString("status").equalsIgnoreCase("0") && objResult.has("data")) {
                mActivity.refreshDashBoard();
                loadVasList();
            }

            mActivity.showTopAlert("", objResult.optString("message"));


        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    /**
     * Handles the type 2 billing history response. Only the first invoice is used: its download
     * URL and object are stored, and the download starts at once or after the storage permission
     * is granted with request code 101. Every other outcome, including a failed status or an empty
     * invoice list, falls through to the generic alert.
     */
    public final void onBillResult(Object objResult) {
        try {
            JSONObject objVal = (JSONObject) objResult;
            if (objVal.optString("status").equalsIgnoreCase("0") && objVal.has("data")) {
                JSONObject dataVal = mActivity.getJSONObject(objVal, "data");
                if (dataVal.has("invoiceslist")) {
                    JSONArray invoiceslist = dataVal.getJSONArray("invoiceslist");
                    if (invoiceslist.length() > 0) {
                        JSONObject bill = invoiceslist.getJSONObject(0);
                        billDownloadUrl = bill.optString("downloadbill");
                        invoiceObject = bill;
                        if (mActivity.getPermissionManager().shouldAskPermission()) {
                            mActivity.getPermissionManager().checkPermission(mActivity, "android.permission.WRITE_EXTERNAL_STORAGE", this, 101);
                        } else {
                            downloadBill();
                        }

                        // Returning here skips the error alert below, which is shown only when no
                        // invoice could be taken.
                        return;

                    }
                }
            }
            mActivity.showTopAlert("", mActivity.getResources().getString(R.string.oswwptaas));


        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    /**
     * Handles the type 3 modules response. Each module is handed to the activity with its index,
     * and the module data comes back through postPageModuleData with this class name and that
     * index.
     */
    public final void onModulesResult(JSONObject objResult) {
        try {

            if (objResult.optString("status").equalsIgnoreCase("0") && objResult.has("data")) {
                modulesArray = objResult.getJSONArray("data");
                for (int i = 0; i < modulesArray.length(); i++) {
                    JSONObject moduleObj = modulesArray.getJSONObject(i);
                    mActivity.getModulesData(AccountFragment.class.getName(), i, moduleObj, this);
                }
            }


        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    /**
     * Applies the special package rules. For each entry, every id in pvr_id is compared with every
     * PackageCode in packagesArray. On a match, attributes with a non-empty home_banner are queued
     * as benefit banners, and each isDisplayUnlimited*Bar flag set to "true" adds a synthetic
     * quota through addQuota. Example: pvr_id ["P1"] matching package P1 with
     * isDisplayUnlimitedDataBar "true" adds a DATA quota named by UnlimitedDataBarString to P1's
     * data row, or to a new row if P1 had none.
     */
    public final void parseSpecialPackages(JSONObject objResult) {
        try {
            JSONArray dataArray = objResult.optJSONArray("data");
            JSONArray bannerList = new JSONArray();
            int size = dataArray != null ? dataArray.length() : 0;
            if (size > 0) {
                for (int i = 0; i < size; i++) {
                    JSONObject result = dataArray.optJSONObject(i);
                    // getJSONArray throws when pvr_id is missing, which ends the whole parse in
                    // the catch below and leaves the benefit container visibility as it was.
                    JSONArray pvrId = result.getJSONArray("pvr_id");
                    if (pvrId.length() > 0) {
                        for (int j = 0; j < pvrId.length(); j++) {
                            String packID = pvrId.getString(j);
                            JSONObject att = result.optJSONObject("attributes");
                            // packagesArray is read without a null check. Other exceptions are not
                            // caught here, so they reach onFinish's catch, and refreshPackSections
                            // is then skipped for that response.
                            for (int k = 0; k < packagesArray.length(); k++) {
                                String packcode = packagesArray.getJSONObject(k).getString("PackageCode");
                                if (packID.equals(packcode)) {
                                    if (!att.optString("home_banner").trim().isEmpty()) {
                                        bannerList.put(att);
                                    }

                                    if (att.optString("isDisplayUnlimitedPhoneBar").equalsIgnoreCase("true")) {
                                        Pack ad = new Pack();
                                        ad.setSpecialPackage("Y");
                                        ad.setName(att.optString("UnlimitedPhoneBarString"));
                                        // Remaining and initial are both "100", so the bar reports
                                        // the whole quota as remaining.
                                        ad.setRemainingQuota("100");
                                        ad.setInitialQuota("100");
                                        ad.setDescription(att.optString("UnlimitedPhoneBarString"));
                                        ad.setUnlimitedFlag("N");
                                        ad.setBenefitType("VOICE");
                                        addQuota(packagesArray.getJSONObject(k), voicePacks, ad, "VOICE");
                                    }
                                    if (att.optString("isDisplayUnlimitedSMSBar").equalsIgnoreCase("true")) {
                                        Pack ad = new Pack();
                                        ad.setSpecialPackage("Y");
                                        ad.setName(att.optString("UnlimitedSMSBarString"));
                                        ad.setRemainingQuota("100");
                                        ad.setInitialQuota("100");
                                        ad.setDescription(att.optString("UnlimitedSMSBarString"));
                                        ad.setUnlimitedFlag("N");
                                        ad.setBenefitType("SMS");
                                        addQuota(packagesArray.getJSONObject(k), smsPacks, ad, "SMS");
                                    }
                                    if (att.optString("isDisplayUnlimitedDataBar").equalsIgnoreCase("true")) {
                                        Pack ad = new Pack();
                                        ad.setSpecialPackage("Y");
                                        ad.setName(att.optString("UnlimitedDataBarString"));
                                        ad.setRemainingQuota("100");
                                        ad.setInitialQuota("100");
                                        ad.setDescription(att.optString("UnlimitedDataBarString"));
                                        ad.setUnlimitedFlag("N");
                                        ad.setBenefitType("DATA");
                                        addQuota(packagesArray.getJSONObject(k), dataPacks, ad, "DATA");
                                    }
                                }
                            }
                        }
                    }
                }


            }

            // Matching banner attributes replace the benefit adapter items. With no match, the
            // benefit row is hidden.
            if (bannerList.length() > 0) {
                benefitAdapter.setItems(bannerList);
                benefitContainer.setVisibility(View.VISIBLE);
            } else {
                benefitContainer.setVisibility(View.GONE);
            }

        } catch (JSONException e) {
            TraceUtils.logException(e);

        }
    }

    /**
     * Syncs section visibility with the five lists. The no-packs layout appears only when all five
     * are empty, and each benefit container is visible exactly when its list is non-empty.
     * emptyPacks has no container toggled here, so only its adapter items are refreshed.
     */
    public final void refreshPackSections() {
        if (dataPacks.isEmpty() && smsPacks.isEmpty() && creditPacks.isEmpty() && voicePacks.isEmpty() && emptyPacks.isEmpty()) {
            noPacksLayout.setVisibility(View.VISIBLE);
        } else {
            noPacksLayout.setVisibility(View.GONE);
        }

        if (!dataPacks.isEmpty()) {
            dataAdapter.setItems(dataPacks);
            dataContainer.setVisibility(View.VISIBLE);
        } else {
            dataContainer.setVisibility(View.GONE);
        }

        if (!creditPacks.isEmpty()) {
            creditAdapter.setItems(creditPacks);
            creditContainer.setVisibility(View.VISIBLE);
        } else {
            creditContainer.setVisibility(View.GONE);
        }

        if (!smsPacks.isEmpty()) {
            smsAdapter.setItems(smsPacks);
            smsContainer.setVisibility(View.VISIBLE);
        } else {
            smsContainer.setVisibility(View.GONE);
        }

        if (!voicePacks.isEmpty()) {
            voiceAdapter.setItems(voicePacks);
            voiceContainer.setVisibility(View.VISIBLE);
        } else {
            voiceContainer.setVisibility(View.GONE);
        }

        if (!emptyPacks.isEmpty()) {
            emptyPackAdapter.setItems(emptyPacks);
        }
    }

    /**
     * Rebuilds the content subscription rows from the VAS list. Only a subset of fields is copied,
     * and serviceName is read with a lowercase key.
     */
    public final void showContentPackages(JSONArray contentArray) {
        contentPacks.clear();
        // The adapter is pointed at the cleared list before parsing starts.
        contentAdapter.setItems(contentPacks);
        try {
            int count = contentArray != null ? contentArray.length() : 0;

            for (int i = 0; i < count; i++) {
                JSONObject packagesObj = contentArray.optJSONObject(i);
                PackDetails packDetails = new PackDetails();
                packDetails.setServiceType(packagesObj.optString("ServiceType"));
                packDetails.setPackageName(packagesObj.optString("PackageName"));
                packDetails.setEndDate(packagesObj.optString("EndDate"));
                packDetails.setServiceName(packagesObj.optString("serviceName"));
                packDetails.setServiceDescription(packagesObj.optString("ServiceDescription"));
                // The unregister keyword is stored as Unreg, and onOK sends getUnreg() as the
                // keyword when deactivating a content pack.
                packDetails.setUnreg(packagesObj.optString("UnregKeyword"));
                packDetails.setUnregShortcode(packagesObj.optString("UnregShortcode"));
                contentPacks.add(packDetails);
            }

            contentAdapter.setItems(contentPacks);
            contentAdapter.notifyDataSetChanged();

            // No subscriptions gives the not-subscribed state, with subscribe and check-again
            // links. Otherwise the progress row is hidden and the refresh link comes back.
            if (contentPacks.isEmpty()) {
                updateContentState(false, false);
            } else {
                ((ViewGroup) contentProgress.getParent()).setVisibility(View.GONE);
                refreshText.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    /**
     * Handles the type 4 VAS list response. The refresh spinner is hidden first, whatever the
     * outcome.
     */
    public final void onContentListResult(JSONObject objResult) {
        contentRefreshProgress.setVisibility(View.GONE);
        try {

            String specialMessage = objResult.optString("message");


            // Falls back to the generic failure text when the server sends no message, so the
            // alert below is never blank.
            if (specialMessage.isEmpty()) {
                specialMessage = mActivity.getResources().getString(R.string.oops_msg_failure);
            }

            // A success without packageslist counts as not subscribed. A failed status shows the
            // alert and the check-subscription state, which lets the user retry.
            if (objResult.optString("status").equalsIgnoreCase("0") && objResult.has("data")) {
                JSONObject objVal = objResult.getJSONObject("data");
                if (objVal.has("packageslist")) {
                    contentRecycler.setVisibility(View.VISIBLE);
                    showContentPackages(objVal.getJSONArray("packageslist"));
                } else {
                    updateContentState(false, false);
                }
            } else {
                mActivity.showTopAlert("", specialMessage);
                updateContentState(true, false);
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    /**
     * Sets the account title, icons and home toolbar through the host listener. onHiddenChanged
     * repeats the same calls when the fragment is shown again.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        fragmentListener.onFragmentInteraction(R.drawable.add_number_light, mActivity.getResources().getString(R.string.accountdetail), 0, R.drawable.ic_help);
        fragmentListener.onFragmentInteraction(0, 0, 0, View.GONE);
        fragmentListener.setUpHomeToolBarUI();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host activity must implement OnFragmentInteractionListener, or this cast throws
        // ClassCastException during attach.
        fragmentListener = (OnFragmentInteractionListener) context;
    }

    /**
     * Every click listener registered by this fragment, including those passed to the adapters and
     * dialogs, lands here, and the view id selects the action. Any exception, such as a missing
     * selectedPack or tag, is logged and the tap is ignored.
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        try {
            switch (view.getId()) {
                case R.id.tvContentSubscribe: {
                    mActivity.setShowVASContentBuy(true);
                    break;
                }

                case R.id.tvExtra: {
                    if (selectedPack != null) {
                        JSONObject packsUrlKey = new JSONObject();
                        // Builds a redirect URL for the selected pack's buy-extra category.
                        // Example: category "data" gives "redirect##packagelist##data".
                        packsUrlKey.put("url", "redirect##packagelist##" + selectedPack.getBuyExtraCatagory());
                        mActivity.redirectToPage(packsUrlKey);
                    }

                    break;
                }

                case R.id.tvContentRefresh: {
                    // Swaps the refresh link for a spinner. onContentListResult or onError type 4
                    // hides the spinner again.
                    refreshText.setVisibility(View.GONE);
                    contentRefreshProgress.setVisibility(View.VISIBLE);
                    loadVasList();
                    break;
                }

                case R.id.tvContentCheckAgain:
                case R.id.tvContentCheckSubscription: {
                    // isChecking true hides the list and every link and shows only the progress
                    // bar until the VAS list response arrives.
                    updateContentState(true, true);
                    loadVasList();
                    break;
                }

                case R.id.layoutBill:
                case R.id.layoutBillingHistory: {
                    mActivity.showBillingHistory();
                    break;
                }

                case R.id.ivInfoAdvPayment: {
                    try {
                        mActivity.mViewModel.getAdvPaymentInfo(mActivity);
                    } catch (Exception e) {
                        TraceUtils.logException(e);
                    }
                    break;
                }

                case R.id.layoutAdvPayment: {
                    try {
                        JSONObject request = new JSONObject();
                        request.put("origin", "Account Page");
                        request.put("category", "UI");
                        request.put("screen_name", "Account Page");
                        request.put("msisdn", mActivity.getProfileProperty("msisdn").trim());
                        AppAnalytic.getInstance(getActivity()).logEventView("adv_payment_start", request);
                    } catch (JSONException e) {
                        TraceUtils.logException(e);
                    }

                    mActivity.swiftFragments(AdvPaymentDenomsFragment.class.getName(), null);
                    break;
                }
                case R.id.tvPayBill: {
                    mActivity.mViewModel.inquiryBill(mActivity);
                    break;
                }

                case R.id.layoutTrascationHistory: {
                    mActivity.swiftFragments(TransactionHistoryTabFragment.class.getName(), null);
                    break;
                }

                case R.id.layoutUsageHistory: {
                    mActivity.showUsageHistoryFrag(-1);
                    break;
                }

                case R.id.tvChange:
                case R.id.llNoPacksAvailable: {
                    mActivity.showBuyNewFragment();
                    break;
                }

                case R.id.llViewAll: {
                    // request the latest bill for download
                    try {
                        JSONObject billPayment = new JSONObject();
                        // An empty BillingAccountNumber is sent as is, and the response goes to
                        // onBillResult as type 2.
                        billPayment.put("BillingAccountNumber", "");
                        HTTPPostTask task = new HTTPPostTask(mActivity, this);
                        task.initRequest(2, "billingHistory", billPayment.toString());

                    } catch (Exception e) {
                        TraceUtils.logException(e);
                    }

                    break;
                }
                case R.id.cvNoEC: {
                    // Starts the emergency credit flow first, then logs the analytics event. A
                    // JSON error only skips the event.
                    mActivity.getECServicePackages();
                    try {
                        JSONObject request = new JSONObject();
                        request.put("origin", "Account Page");
                        request.put("category", "UI");
                        request.put("screen_name", "Account Page");
                        request.put("msisdn", mActivity.getProfileProperty("msisdn").trim());

                        AppAnalytic.getInstance(getActivity()).logEventView("emergency_loan_start", request);
                    } catch (JSONException e) {
                        TraceUtils.logException(e);
                    }

                    break;
                }
                case R.id.ivECHelp: {
                    mActivity.showInAppBrowser(Utils.getHelpURL(mActivity, "EMG_SERVICE_HELP"), mActivity.getResources().getString(R.string.help));
                    break;
                }

                case R.id.tvDeactivate: {
                    // Wraps the uppercased service description in bold HTML for the confirmation
                    // title. Example: "Freedom" becomes " <b>FREEDOM?</b>".
                    String pck_desc = " <b>" + selectedPack.getServiceDescription().toUpperCase() + "?</b>";
                    String title_desc = mActivity.getResources().getString(R.string.delete_pack_title).concat(" ").concat(pck_desc);
                    // The value 1 passed here is the from value that onOK acts on. This fragment
                    // is the dialog callback.
                    mActivity.showCustomPopUp(R.drawable.girl_ask, title_desc, mActivity.getResources().getString(R.string.delete_pack_body), 1, mActivity.getResources().getString(R.string.button_remove), mActivity.getResources().getString(R.string.cancel), this, null);
                    break;
                }

                case R.id.tvTopUp: {
                    mActivity.showTopUp(false);
                    break;
                }

                case R.id.fupInfo: {
                    mActivity.showInAppBrowser(GlobalSettings.getInstance().getStringProperty("FUP_INFO_URL"), mActivity.getResources().getString(R.string.fair_usage_policy_unlimited_apps));
                    break;
                }


                case R.id.tvCheckVolte: {
                    mActivity.checkVolteReadiness();
                    break;
                }

                case R.id.ivBannerBenifit: {
                    // The banner view's tag carries the URL to open. A null tag throws and is
                    // logged by the outer catch.
                    String url = view.getTag().toString();
                    mActivity.showInAppBrowser(url, mActivity.getResources().getString(R.string.your_benifit));
                    break;
                }

                case R.id.tvFullName:
                case R.id.iv_profilepic: {
                    mActivity.showEditProfileFrag("");
                    break;
                }

                case R.id.layoutRenewalAction: {
                    // The tag decides the action. Detail tags return before analytics.
                    // "renewmyplan" opens plan type selection and then logs
                    // contract_renewal_start. A non-string tag only logs the event.
                    if (view.getTag() instanceof String) {
                        String type = (String) view.getTag();

                        if (type.trim().equalsIgnoreCase("renewaltransactiondetail")) {
                            return;
                        } else if (type.trim().equalsIgnoreCase("renewalnewplandetail") ||
                                type.trim().equalsIgnoreCase("renewalplandetail")) {
                            Bundle bundle = new Bundle();
                            // The dialog receives the cached packdata as a JSON string, or "{}"
                            // when no dashboard has been parsed yet.
                            bundle.putString("data", packData != null ? packData.toString() : "{}");
                            ContractRenewalPackInfoDialog dialog = ContractRenewalPackInfoDialog.newInstance(bundle);
                            dialog.setContext(mActivity);
                            dialog.show(mActivity.getSupportFragmentManager(), dialog.getClass().getName());
                            return;
                        } else if (type.trim().equalsIgnoreCase("renewmyplan")) {
                            mActivity.swiftFragments(ContractRenewalSelectPlanTypeFragment.class.getName(), null);

                        }

                    }

                    try {
                        JSONObject request = new JSONObject();
                        request.put("category", "UI");
                        request.put("screen_name", "Account Page");
                        AppAnalytic.getInstance(mActivity).logEventView("contract_renewal_start", request);
                    } catch (Exception e) {
                        TraceUtils.logException(e);
                    }

                    break;
                }

                case R.id.ivDots: {

                    if (view.getTag() != null) {
                        // A view without a tag keeps the previous selectedPack. If none was ever
                        // chosen, the calls below throw and the tap is dropped.
                        selectedPack = (PackDetails) view.getTag();
                    }
                    Dialog dialog;
                    // Content subscriptions get fixed menu flags and their renew value. Regular
                    // packs take the unregister and buy-extra flags from the pack.
                    if (selectedPack.getServiceType() != null && selectedPack.getServiceType().equalsIgnoreCase("content")) {
                        dialog = new PackageOptionsBottomSheetDialog(mActivity, this, selectedPack.getServiceDescription(), "Y", "N", "N", "Y", selectedPack.getRenew(), true);
                    } else {
                        dialog = new PackageOptionsBottomSheetDialog(mActivity, this, selectedPack.getServiceDescription(), selectedPack.getUnreg(), "Y", selectedPack.getBuyExtra(), "", false, false);
                    }

                    // The dialog is shown only while the activity is not finishing, which avoids
                    // showing a window on a closing activity.
                    if (mActivity != null && !mActivity.isFinishing()) {
                        dialog.show();
                    }
                    break;
                }
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    /**
     * Logs the screen view and subscribes to the profile, dashboard, page module and top banner
     * ("ACCOUNT") updates. Each registration has a matching removal in onDestroy.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppAnalytic.getInstance(mActivity).logScreenView(mActivity, "Account Page");
        ProfileDataUpdates.getInstance().addObserver(this);
        DashboardDataUpdates.getInstance().addObserver(this);
        PageModuleDataUpdates.getInstance().addObserver(this);
        TopBannersUpdates.getInstance().addObserver(this, "ACCOUNT");

        try {
            JSONObject requestBody = new JSONObject();
            requestBody.put("category", "UI");
            requestBody.put("click", "");
            requestBody.put("screen_name", "Account Page");
            AppAnalytic.getInstance(mActivity).logEventView("ui_quota_details", requestBody);
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The layout is inflated without attaching, and onViewCreated does all the view lookup.
        return inflater.inflate(R.layout.fragment_account, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ProfileDataUpdates.getInstance().removeObserver(this);
        DashboardDataUpdates.getInstance().removeObserver(this);
        PageModuleDataUpdates.getInstance().removeObserver(this);
        TopBannersUpdates.getInstance().removeObserver(this, "ACCOUNT");
        // The observers are removed here so that updates stop reaching a destroyed fragment, and
        // the toolbar elevation is reset for the next screen.
        mActivity.removeToolbarElevation();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The listener is cleared once the host is gone, so the toolbar calls that use it must not
        // run after detach.
        fragmentListener = null;
        PageModuleDataUpdates.getInstance().removeObserver(this);
    }

    @Override
    public void onError(int type, String message) {
        // Only the VAS list failure is handled. Failures of other request types show nothing here.
        if (type == 4) {
            contentRefreshProgress.setVisibility(View.GONE);
            String messageStr = mActivity.getResources().getString(R.string.oops_msg_failure);
            mActivity.showTopAlert("", messageStr);
            // (true, false) puts the content area in the check-subscription state so the user can
            // retry.
            updateContentState(true, false);
        }
    }

    /**
     * Routes each finished HTTPPostTask to its handler by the type given in initRequest. A result
     * that is not a JSONObject throws at the cast and is logged.
     */
    @Override
    public void onFinish(int type, Object objResult, boolean cachedResult) {

        try {
            JSONObject objVal = (JSONObject) objResult;
            if (type == 1) {
                if (objVal.optString("status").equalsIgnoreCase("0") && objVal.has("data")) {
                    parseSpecialPackages(objVal);
                    // Sections are refreshed after the special packages because addQuota may have
                    // created rows in lists that were empty before.
                    refreshPackSections();
                }
            } else if (type == 2) {
                onBillResult(objVal);
            } else if (type == 3) {
                onModulesResult(objVal);
            } else if (type == 4) {
                onContentListResult(objVal);

            } else if (type == 5) {
                // Type 5 is the regular pack deactivation from onOK. A success asks the activity
                // to refresh the dashboard, and the server message is shown in every case.
                try {

                    if (objVal.optString("status").equalsIgnoreCase("0") && objVal.has("data")) {
                        mActivity.refreshDashBoard();
                    }

                    mActivity.showTopAlert("", objVal.optString("message"));


                } catch (Exception e) {
                    TraceUtils.logException(e);
                }
            } else if (type == 6) {
                onVasDeactivateResult(objVal);
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    /**
     * When the fragment is shown again, restores the focused section, toolbar, nav icon and
     * elevation, and runs a one-time reload if the "refreshAccount" flag is set. When hidden,
     * banner auto-scroll stops and the elevation is removed.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        try {
            if (!hidden) {
                scrollToFocusedSection();
                fragmentListener.onFragmentInteraction(R.drawable.add_number_light, mActivity.getResources().getString(R.string.accountdetail), 0, R.drawable.ic_help);
                fragmentListener.onFragmentInteraction(0, 0, 0, View.GONE);
                fragmentListener.setUpHomeToolBarUI();
                mActivity.updatedActionIcons(R.id.ivAccountIcon, R.id.tvAccountTxt, R.drawable.account_grey);

                // Elevation follows the bottom sheet, added only when the sheet is fully expanded.
                if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                    mActivity.setToolbarElevation();
                } else {
                    mActivity.removeToolbarElevation();
                }

                if (mActivity != null) {
                    if (AppPreferences.getInstance(mActivity).getBooleanFromStore("refreshAccount")) {
                        // The flag is removed before reloading, so one setting triggers one
                        // reload. This path resets the content area to the check-subscription
                        // state without calling loadVasList.
                        AppPreferences.getInstance(mActivity).removeFromStore("refreshAccount", false);
                        bannerContainer.removeAllViews();
                        mActivity.getTopBanners();

                        getPageModules();
                        updateContentState(true, false);
                    }
                }

                topBanners.startAutoScroll();
            } else {
                topBanners.stopAutoScroll();
                mActivity.removeToolbarElevation();
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }

    }

    /**
     * After the active number changes, banners, page modules and the VAS list are all reloaded,
     * and the content area shows the check-subscription state until the list arrives.
     */
    @Override
    public void onNumberChanged() {
        bannerContainer.removeAllViews();
        mActivity.getTopBanners();

        getPageModules();
        loadVasList();
        updateContentState(true, false);
    }

    /**
     * Runs the confirmed deactivation for from value 1, the tvDeactivate popup. Content packs are
     * sent as type 6 "vasdeactivate", with the service name as offerid and the Unreg value as
     * keyword. Other packs log an analytics event and are sent as type 5 "deactivate", with the
     * package code and UnregKeyword.
     */
    @Override
    public void onOK(int from, Object object) {
        if (from == 1) {
            if (selectedPack.getServiceType() != null && selectedPack.getServiceType().equalsIgnoreCase("content")) {
                try {
                    logVasDeactivate(selectedPack.getServiceName());
                    JSONObject jsobj = new JSONObject();
                    jsobj.put("offerid", selectedPack.getServiceName());
                    jsobj.put("keyword", selectedPack.getUnreg());
                    jsobj.put("shortcode", selectedPack.getUnregShortcode());
                    jsobj.put("operationtype", "");
                    jsobj.put("tomsisdn", "");
                    jsobj.put("packagename", selectedPack.getPackageName());

                    HTTPPostTask task = new HTTPPostTask(mActivity, this);
                    task.initRequest(6, "vasdeactivate", jsobj.toString());


                } catch (Exception e) {
                    TraceUtils.logException(e);
                }
            } else {
                try {
                    JSONObject requestBody = new JSONObject();
                    requestBody.put("action", "dactivate");
                    requestBody.put("category", "Package");
                    requestBody.put("screen_name", "Account Page");
                    AppAnalytic.getInstance(mActivity).logEventView("Ui_deactivate_package", requestBody);
                } catch (Exception e) {
                    TraceUtils.logException(e);
                }

                try {
                    HTTPPostTask task = new HTTPPostTask(mActivity, this);
                    JSONObject jsobj = new JSONObject();
                    jsobj.put("offerid", selectedPack.getPackageCode());
                    jsobj.put("keyword", selectedPack.getUnregKeyword());
                    jsobj.put("shortcode", selectedPack.getUnregShortcode());
                    jsobj.put("operationtype", "");
                    jsobj.put("tomsisdn", "");
                    jsobj.put("packagename", selectedPack.getPackageName());

                    task.initRequest(5, "deactivate", jsobj.toString());

                } catch (Exception e) {
                    TraceUtils.logException(e);
                }
            }
        }
    }

    @Override
    public void onPermissionGranted(int requestFromFragment) {
        // 101 is the request code used in onBillResult, so granting that permission resumes the
        // pending bill download.
        if (requestFromFragment == 101) {
            downloadBill();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissionsList, @NonNull int[] grantResults) {
        if (requestCode == 101) {
            try {
                boolean isGranted = false;
                // Any granted entry counts. Example: grantResults [-1, 0] contains 0,
                // PackageManager.PERMISSION_GRANTED, so the download proceeds.
                for (int permission : grantResults) {
                    if (permission == 0) {
                        isGranted = true;
                        break;
                    }
                }
                if (isGranted) {
                    downloadBill();
                } else {
                    mActivity.showTopAlert("", mActivity.getResources().getString(R.string.read_write_permissions_required));
                }
            } catch (Exception e) {
                TraceUtils.logException(e);
            }
        }
    }

    @Override
    public void onTopBannerClick(JSONObject banner) {
        try {
            // Navigates first, then logs the click with the banner's "src".
            mActivity.redirectToPage(banner);
            mActivity.logBannerClick(banner.optString("src"), "Account Page", "");
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    @Override
    public void onTopBannersAvailable(JSONArray topBannerArray, String from) {
        // A null or empty array leaves the banner view as it was, so it is not cleared on an empty
        // update.
        if (topBannerArray != null) {
            if (topBannerArray.length() > 0) {
                topBanners.setVisibility(View.VISIBLE);
                topBanners.setItems(topBannerArray);
            }
        }
    }

    /**
     * Looks up and wires every view, builds one adapter per list, then renders cached data and
     * starts the network loads. The data calls run last because they touch the views bound above,
     * and isAdded() stops everything if the fragment has already been removed.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (isAdded()) {
            bannerBinder = new BindBanners(mActivity, "Account Page");

            contractRenewalCard = view.findViewById(R.id.cvAlertContractRenewal);
            contractRenewalCard.setVisibility(View.GONE);
            badgeText = view.findViewById(R.id.tvBT);
            ViewGroup layoutBottomSheet = view.findViewById(R.id.layoutBottomSheet);
            bannerContainer = view.findViewById(R.id.llContainer);
            alertLayout = view.findViewById(R.id.llAlert);
            benefitContainer = view.findViewById(R.id.llBanner);
            topBanners = view.findViewById(R.id.topbanners);

            // The banner height comes from the activity's viewport scaling, so the carousel keeps
            // its proportion across screen sizes.
            int topBannerHeight = mActivity.getSizeByViewport(298);
            topBanners.getLayoutParams().height = topBannerHeight;
            topBanners.setmActivity(mActivity);
            topBanners.setOnTopBannerClickListener(this);

            // The bottom sheet root has to be a NestedScrollView in the layout, or this cast
            // throws. scrollToTop and scrollToFocusedSection scroll this view.
            scrollView = (NestedScrollView) layoutBottomSheet;
            progressBar = layoutBottomSheet.findViewById(R.id.progress_bar);
            profileImage = layoutBottomSheet.findViewById(R.id.iv_profilepic);
            profileImage.setOnClickListener(this);
            nameText = layoutBottomSheet.findViewById(R.id.tvFullName);
            mobileText = layoutBottomSheet.findViewById(R.id.tvMobileNo);
            subscriptionText = layoutBottomSheet.findViewById(R.id.tvSubscriptionType);
            ecLayout = layoutBottomSheet.findViewById(R.id.layoutEC);
            ViewGroup noEcLayout = layoutBottomSheet.findViewById(R.id.cvNoEC);
            noEcLayout.setOnClickListener(this);
            payBillCard = layoutBottomSheet.findViewById(R.id.cvPayBill);
            payBillCard.setOnClickListener(this);
            advPaymentLayout = payBillCard.findViewById(R.id.layoutAdvPayment);
            dataContainer = layoutBottomSheet.findViewById(R.id.llData);
            creditContainer = layoutBottomSheet.findViewById(R.id.llCredit);
            smsContainer = layoutBottomSheet.findViewById(R.id.llSms);
            voiceContainer = layoutBottomSheet.findViewById(R.id.llVoice);
            topUpTipText = layoutBottomSheet.findViewById(R.id.tvTopUpTip);
            usageText = layoutBottomSheet.findViewById(R.id.tvUsage);
            topUpAmountText = layoutBottomSheet.findViewById(R.id.tvTopUpAmount);
            payBillAmountText = layoutBottomSheet.findViewById(R.id.tvPayBillAmount);
            noPacksLayout = layoutBottomSheet.findViewById(R.id.llNoPacksAvailable);
            failedLayout = layoutBottomSheet.findViewById(R.id.llFailedToLoad);
            layoutBottomSheet.findViewById(R.id.tvTopUp).setOnClickListener(this);
            viewAllLayout = layoutBottomSheet.findViewById(R.id.llViewAll);
            viewAllLayout.setOnClickListener(this);
            billLayout = layoutBottomSheet.findViewById(R.id.layoutBill);
            payBillView = layoutBottomSheet.findViewById(R.id.layoutPayBillView);
            payBillButton = layoutBottomSheet.findViewById(R.id.tvPayBill);
            payBillButton.setOnClickListener(this);
            noPacksLayout.setOnClickListener(this);
            topUpLimitLayout = layoutBottomSheet.findViewById(R.id.layoutTopUpLimit);
            dueDateText = layoutBottomSheet.findViewById(R.id.tvPayBillDueDate);

            layoutBottomSheet.findViewById(R.id.layoutTrascationHistory).setOnClickListener(this);
            layoutBottomSheet.findViewById(R.id.layoutUsageHistory).setOnClickListener(this);

            billingHistoryLayout = layoutBottomSheet.findViewById(R.id.layoutBillingHistory);
            billingHistoryLayout.setOnClickListener(this);

            // The same sheet view becomes the BottomSheetBehavior whose state onHiddenChanged and
            // scrollToTop read and set.
            bottomSheetBehavior = BottomSheetBehavior.from(layoutBottomSheet);
            mActivity.setUpBottomSheet(bottomSheetBehavior, layoutBottomSheet);

            TextView volteCheck = view.findViewById(R.id.tvCheckVolte);
            volteCheck.setOnClickListener(this);

            if (mActivity.isVolteEnabledInSettings()) {
                volteCheck.setVisibility(View.VISIBLE);
            } else {
                volteCheck.setVisibility(View.GONE);
            }

            // Each RecyclerView needs its own LayoutManager, because one manager cannot be
            // attached to two RecyclerViews. Only the benefit row scrolls horizontally.
            LinearLayoutManager voiceLayoutManager = new LinearLayoutManager(mActivity);
            voiceLayoutManager.setOrientation(RecyclerView.VERTICAL);

            LinearLayoutManager smsLayoutManager = new LinearLayoutManager(mActivity);
            smsLayoutManager.setOrientation(RecyclerView.VERTICAL);

            LinearLayoutManager dataLayoutManager = new LinearLayoutManager(mActivity);
            dataLayoutManager.setOrientation(RecyclerView.VERTICAL);

            LinearLayoutManager creditLayoutManager = new LinearLayoutManager(mActivity);
            creditLayoutManager.setOrientation(RecyclerView.VERTICAL);

            LinearLayoutManager emptyPackLayoutManager = new LinearLayoutManager(mActivity);
            emptyPackLayoutManager.setOrientation(RecyclerView.VERTICAL);

            LinearLayoutManager benifitlayoutManager = new LinearLayoutManager(mActivity);
            benifitlayoutManager.setOrientation(RecyclerView.HORIZONTAL);
            LinearLayoutManager contentLayoutManager = new LinearLayoutManager(mActivity);
            contentLayoutManager.setOrientation(RecyclerView.VERTICAL);

            RecyclerView voiceRecycler = view.findViewById(R.id.rvVoice);
            RecyclerView smsRecycler = view.findViewById(R.id.rvSms);
            RecyclerView dataRecycler = view.findViewById(R.id.rvData);
            RecyclerView creditRecycler = view.findViewById(R.id.rvCredit);
            RecyclerView emptyPackRecycler = view.findViewById(R.id.rvEmptyPack);
            RecyclerView benefitRecycler = view.findViewById(R.id.rvbenifit);
            contentRecycler = view.findViewById(R.id.rvContent);

            voiceRecycler.setLayoutManager(voiceLayoutManager);
            smsRecycler.setLayoutManager(smsLayoutManager);
            dataRecycler.setLayoutManager(dataLayoutManager);
            creditRecycler.setLayoutManager(creditLayoutManager);
            emptyPackRecycler.setLayoutManager(emptyPackLayoutManager);
            benefitRecycler.setLayoutManager(benifitlayoutManager);
            contentRecycler.setLayoutManager(contentLayoutManager);

            voiceAdapter = new AccountPacksAdapter(mActivity);
            smsAdapter = new AccountPacksAdapter(mActivity);
            creditAdapter = new AccountPacksAdapter(mActivity);
            dataAdapter = new AccountPacksAdapter(mActivity);
            emptyPackAdapter = new AccountPacksAdapter(mActivity);
            contentAdapter = new AccountPacksAdapter(mActivity);
            benefitAdapter = new BenifitAdapter(mActivity);

            // The benefit banner size is scaled by the banner binder's viewport calculation.
            benefitAdapter.setWidth(bannerBinder.getSizeByViewport(220));
            benefitAdapter.setHeight(bannerBinder.getSizeByViewport(75));

            voiceRecycler.setAdapter(voiceAdapter);
            smsRecycler.setAdapter(smsAdapter);
            creditRecycler.setAdapter(creditAdapter);
            dataRecycler.setAdapter(dataAdapter);
            emptyPackRecycler.setAdapter(emptyPackAdapter);
            benefitRecycler.setAdapter(benefitAdapter);
            contentRecycler.setAdapter(contentAdapter);

            // The adapters start on the field lists, which parsePackData and showContentPackages
            // later clear and refill.
            voiceAdapter.setItems(voicePacks);
            smsAdapter.setItems(smsPacks);
            creditAdapter.setItems(creditPacks);
            dataAdapter.setItems(dataPacks);
            contentAdapter.setItems(contentPacks);
            emptyPackAdapter.setItems(emptyPacks);

            // Pack rows report clicks such as ivDots, tvExtra and tvDeactivate back to onClick.
            voiceAdapter.setOnClickListener(this);
            smsAdapter.setOnClickListener(this);
            creditAdapter.setOnClickListener(this);
            dataAdapter.setOnClickListener(this);
            emptyPackAdapter.setOnClickListener(this);
            contentAdapter.setOnClickListener(this);
            refreshText = view.findViewById(R.id.tvContentRefresh);
            contentProgress = view.findViewById(R.id.pbContent);
            contentRefreshProgress = view.findViewById(R.id.pbContentRefresh);
            subscribeText = view.findViewById(R.id.tvContentSubscribe);
            notSubscribedText = view.findViewById(R.id.tvContentNotSubscribed);
            checkAgainText = view.findViewById(R.id.tvContentCheckAgain);
            checkSubscriptionText = view.findViewById(R.id.tvContentCheckSubscription);
            subscribeText.setOnClickListener(this);

            checkSubscriptionText.setOnClickListener(this);
            checkAgainText.setOnClickListener(this);
            refreshText.setOnClickListener(this);
            // The content area starts in the check-subscription state. The VAS list is not
            // requested here, only after a user tap, a number change or the refresh link.
            updateContentState(true, false);

            mActivity.getTopBanners();
            mActivity.fetchProfile(this);

            getPageModules();
            // Renders from the dashboard already cached by the activity. Fresh dashboards arrive
            // later through postUpdateDashboard.
            updateAccountView();
            updateSubscriptionType();
            scrollToFocusedSection();
        }

    }

    /**
     * Requests special packages as type 1 with an empty body. The cache name depends on the
     * language code, so each language keeps its own cached copy.
     */
    public final void loadSpecialPackages() {
        try {
            HTTPPostTask task = new HTTPPostTask(mActivity, this);
            task.disableProgress();
            task.setCacheType(4);
            task.setCacheURLName("getspecialpackages" + mActivity.getLCode());
            task.initRequest(1, "getspecialpackages", "{}");

        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    @Override
    public void postPageModuleData(String pageName, int position, Object object) {
        try {

            // The module observer is shared across screens, so only data tagged with this class's
            // name, the name onModulesResult passed, is handled here.
            if (TextUtils.isEmpty(pageName) || !pageName.equalsIgnoreCase(getClass().getName())) {
                return;
            }

            // position is the module index sent in onModulesResult, and it is resolved against
            // modulesArray into bannerContainer.
            bannerBinder.parseModulesData(position, object, modulesArray, bannerContainer, this, this);
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    @Override
    public void postUpdateDashboard(JSONObject accObj) {
        // A pushed dashboard re-renders from the activity's cached account data. The accObj
        // argument itself is not read.
        updateAccountView();
        updateSubscriptionType();
    }

    @Override
    public void postUpdateProfile(JSONObject profileData) {
        // A null profile changes nothing. Otherwise the picture, name and number are updated.
        if (profileData != null) {
            String profileImgUrl = profileData.optString("imagelocation");
            mActivity.loadImage(mActivity, profileImage, profileImgUrl, new RequestListener() {
                private boolean hideProgressBar() {
                    progressBar.setVisibility(View.GONE);
                    // Returning false lets Glide set the image on the target as usual. The
                    // listener only hides the spinner, on failure as well as success.
                    return false;
                }

                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
                    return hideProgressBar();
                }

                @Override
                public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                    Drawable imageDrawable = (Drawable) resource;
                    return hideProgressBar();
                }
            });

            String firstname = profileData.optString("firstname");

            nameText.setTextSize(mActivity.getResources().getDimensionPixelSize(R.dimen._6sdp));
            nameText.setTextColor(ContextCompat.getColor(mActivity, R.color.dark));
            // A blank first name is replaced by the greeting text, shown in grey at a smaller size
            // than a real name.
            if (firstname.trim().isEmpty()) {
                firstname = mActivity.getResources().getString(R.string.hithere);
                nameText.setTextColor(ContextCompat.getColor(mActivity, R.color.greyish));
                nameText.setTextSize(mActivity.getResources().getDimensionPixelSize(R.dimen._4sdp));
            }

            String mobileNumber = profileData.optString("msisdn");

            nameText.setText(firstname);
            nameText.setOnClickListener(this);

            mobileText.setText(mobileNumber);
        }
    }

    /**
     * Scrolls to the benefit section named by the stored "account_focus" value (VOICE, SMS, DATA
     * or CREDIT). The value is removed after any attempt, so it acts once, and an unknown value is
     * discarded without scrolling.
     */
    public final void scrollToFocusedSection() {
        String focusSection = AppPreferences.getInstance(mActivity).getFromStore("account_focus");

        if (scrollView != null && !TextUtils.isEmpty(focusSection)) {
            switch (focusSection) {
                case "VOICE":
                    scrollToView(scrollView, voiceContainer);
                    break;
                case "SMS":
                    scrollToView(scrollView, smsContainer);
                    break;
                case "DATA":
                    scrollToView(scrollView, dataContainer);
                    break;
                case "CREDIT":
                    scrollToView(scrollView, creditContainer);
                    break;
            }
            AppPreferences.getInstance(mActivity).removeFromStore("account_focus", true);
        }

    }

    /**
     * Scrolls to the target after its next layout. Hidden (GONE) targets are ignored because they
     * have no position to scroll to.
     */
    public final void scrollToView(final NestedScrollView scrollView,
                              View targetView) {

        try {

            if (targetView.getVisibility() == View.GONE) {
                return;
            }

            Runnable scrollAction = new ScrollToViewRunnable(this, scrollView, targetView);

            // wait for the next layout pass so the target has its final position
            targetView.getViewTreeObserver().addOnPreDrawListener(
                    new ViewTreeObserver.OnPreDrawListener() {
                        @Override
                        public boolean onPreDraw() {
                            // The listener removes itself on the first pre-draw, so the scroll
                            // runs once. Returning true lets that frame draw.
                            targetView.getViewTreeObserver()
                                    .removeOnPreDrawListener(this);
                            scrollAction.run();
                            return true;
                        }
                    });
        } catch (Exception e) {
            TraceUtils.logException(e);
        }

    }

    /**
     * Decides whether the pay bill card shows and how the advance payment "pay now" looks. It
     * reads billLayout's visibility, so callers must set the bill area first, as
     * updatePostpaidBalance does. false hides the card outright.
     */
    public final void updateAdvPayment(boolean visible) {

        if (!visible) {
            payBillCard.setVisibility(View.GONE);
            return;
        }

        // With advance payment disabled, the card stays only if there is a bill to show, and no
        // listeners are attached on this path.
        if (mActivity.isAdvPaymentDisabledInSettings()) {
            advPaymentLayout.setVisibility(View.GONE);
            if (billLayout.getVisibility() == View.GONE) {
                payBillCard.setVisibility(View.GONE);
            } else {
                payBillCard.setVisibility(View.VISIBLE);
            }
            return;
        } else {
            payBillCard.setVisibility(View.VISIBLE);
            advPaymentLayout.setVisibility(View.VISIBLE);
        }

        billLayout.setOnClickListener(this);
        advPaymentLayout.setOnClickListener(this);
        advPaymentLayout.findViewById(R.id.ivInfoAdvPayment).setOnClickListener(this);

        View divider = advPaymentLayout.findViewById(R.id.divider);
        TextView payBill = advPaymentLayout.findViewById(R.id.tvAdvPaymentPayNow);

        // Next to a bill, "pay now" is styled as a red text link with a divider. On its own, it
        // becomes an uppercase filled button.
        if (billLayout.getVisibility() == View.VISIBLE) {
            divider.setVisibility(View.VISIBLE);
            payBill.setText(mActivity.getResources().getString(R.string.pay_now_1).concat(" >"));
            payBill.setTextColor(ContextCompat.getColor(mActivity, R.color.pinkish_red));
            payBill.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.transparent));
        } else {
            divider.setVisibility(View.GONE);
            payBill.setText(mActivity.getResources().getString(R.string.pay_now_1).toUpperCase());
            payBill.setTextColor(ContextCompat.getColor(mActivity, R.color.white));
            payBill.setBackgroundResource(R.drawable.button_bg);
        }

    }

    @Override
    public void scrollToTop() {
        super.scrollToTop();
        try {
            if (scrollView != null) {
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                scrollView.smoothScrollTo(0, 0);
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    /**
     * Shows either the user's emergency credit details or a promotion card. It shows nothing
     * unless the stored subscription type is PREPAID, the feature is enabled in settings and the
     * object is non-empty.
     */
    public final void setUpECData(JSONObject ecSrcObj) {

        if (!AppHelpers.isStoreValueEqual(mActivity, "subscriptiontype", "PREPAID")) {
            ecLayout.setVisibility(View.GONE);
            return;
        } else {
            if (!mActivity.isEmergencyCreditEnabledInSettings()) {
                ecLayout.setVisibility(View.GONE);
                return;
            }
        }

        if (ecSrcObj.length() == 0) {
            ecLayout.setVisibility(View.GONE);
            return;
        }

        ecLayout.setVisibility(View.VISIBLE);
        ViewGroup ecDataLayout = ecLayout.findViewById(R.id.layoutECData);
        ecDataLayout.findViewById(R.id.ivECHelp).setOnClickListener(this);
        ViewGroup noEcLayout = ecLayout.findViewById(R.id.cvNoEC);

        ProgressBar ecProgressBar = ecDataLayout.findViewById(R.id.pbECKuota);

        if (ecSrcObj.has("ecDetails")) {
            JSONObject ecBundleObj = mActivity.getJSONObject(ecSrcObj, "ecDetails");
            if (!AppHelpers.isEmptyValue(ecBundleObj, "initial")) {
                String amount = ecBundleObj.optString("initial").trim();
            }
            // remaining defaults to "0" when the "remaning" key is empty.
            String remaining = "0";
            if (!AppHelpers.isEmptyValue(ecBundleObj, "remaning")) {
                remaining = ecBundleObj.optString("remaning").trim();
            }

            if (ecBundleObj.length() > 0) {
                noEcLayout.setVisibility(View.GONE);
                ecDataLayout.setVisibility(View.VISIBLE);
                ecLayout.findViewById(R.id.divider).setVisibility(View.VISIBLE);

                String dueAmount = ecBundleObj.optString("dueamount");
                String type;
                String remainQuota;
                String amountToPay;
                int textColor;
                // PULSA balances are formatted as currency amounts. Other types are treated as a
                // byte count with the given unit, and a non-numeric remaining value makes
                // Long.parseLong throw out of this method.
                if (AppHelpers.isValueEqual(ecBundleObj, "type", "PULSA")) {
                    type = mActivity.getResources().getString(R.string.pulsa_durarat);
                    remainQuota = Utils.getAmountWithConversion(remaining, mActivity);
                    amountToPay = mActivity.getResources().getString(R.string.pulsa_darurat_amount_to_pay_, Utils.getAmountWithConversion(dueAmount, mActivity));
                } else {
                    type = mActivity.getResources().getString(R.string.kuota_darurat);
                    remainQuota = Utils.convertBytesToReadableFormat(Long.parseLong(remaining), ecBundleObj.optString("unit"));
                    amountToPay = mActivity.getResources().getString(R.string.kuota_darurat_amount_to_pay_, Utils.getAmountWithConversion(dueAmount, mActivity));
                }

                // A "red" color flag highlights the validity message. Anything else uses the
                // neutral grey.
                if (AppHelpers.isValueEqual(ecBundleObj, "color", "red")) {
                    textColor = ContextCompat.getColor(mActivity, R.color.pinkish_red);
                } else {
                    textColor = ContextCompat.getColor(mActivity, R.color.warm_grey_two);
                }

                ((TextView) ecDataLayout.findViewById(R.id.tvECType)).setText(type);
                ((TextView) ecDataLayout.findViewById(R.id.tvECBalance)).setText(remainQuota);
                ((TextView) ecDataLayout.findViewById(R.id.tvECValidity)).setText(ecBundleObj.optString("validitymsg"));
                ((TextView) ecDataLayout.findViewById(R.id.tvECValidity)).setTextColor(textColor);
                ((TextView) ecDataLayout.findViewById(R.id.tvECAmountToPay)).setText(Html.fromHtml(amountToPay));
                // Returning here skips the promotion card below, which is only for users without
                // an active emergency credit.
                return;
            }
        }

        // no emergency credit taken: show the promotion card instead
        ecLayout.findViewById(R.id.divider).setVisibility(View.GONE);
        ecDataLayout.setVisibility(View.GONE);
        noEcLayout.setVisibility(View.VISIBLE);

        // Title and description fall back to local strings when empty, and the icon shows a
        // placeholder while it loads.
        JSONObject ecCardFields = mActivity.getJSONObject(ecSrcObj, "eccard");
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.drawable.ecrphome);

        // Glide's timeout is in milliseconds, so 180000 allows three minutes for the icon.
        Glide.with(mActivity)
                .load(ecCardFields.optString("icon"))
                .timeout(180000)
                .apply(requestOptions)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into((ImageView) noEcLayout.findViewById(R.id.ivECIcon));
        ((TextView) noEcLayout.findViewById(R.id.tvECTitle)).setText(AppHelpers.isEmptyValue(ecCardFields, "title") ? mActivity.getResources().getString(R.string.do_you_know_pulsa_kuota_msg) : ecCardFields.optString("title"));
        ((TextView) noEcLayout.findViewById(R.id.tvECMsg)).setText(AppHelpers.isEmptyValue(ecCardFields, "description") ? mActivity.getResources().getString(R.string.tap_here_to_learn_more) : ecCardFields.optString("description"));

    }

    /**
     * Shows the first smart alert as a tip and colours the balance red for a "lowbalance" rule. It
     * is skipped whenever the contract renewal card is visible, so the renewal card takes
     * precedence.
     */
    public final void updateSmartAlerts(JSONObject accRooObj) {

        if (contractRenewalCard.getVisibility() == View.VISIBLE) {
            return;
        }

        try {
            JSONArray smartAlerts = accRooObj.optJSONArray("smartAlerts");
            if (smartAlerts != null && smartAlerts.length() > 0) {
                String title = smartAlerts.getJSONObject(0).optString("title");


                // An alert with a blank title hides the alert row and clears its click listener.
                if (title.length() > 0) {
                    alertLayout.setVisibility(View.VISIBLE);
                    topUpTipText.setText(Html.fromHtml(mActivity.getResources().getString(R.string.error_, title)));
                    ((ViewGroup) topUpTipText.getParent()).setVisibility(View.VISIBLE);

                    String pageUrl = smartAlerts.getJSONObject(0).optString("pageurl").trim();
                    // With a page URL, the alert row opens it when tapped. Without one, the
                    // listener is cleared so a stale URL cannot open.
                    if (!Utils.isNullOrEmpty(pageUrl)) {
                        alertLayout.setOnClickListener(new SmartAlertClickListener(this, pageUrl));
                    } else {
                        alertLayout.setOnClickListener(null);
                    }

                } else {
                    alertLayout.setVisibility(View.GONE);
                    alertLayout.setOnClickListener(null);
                    ((ViewGroup) topUpTipText.getParent()).setVisibility(View.GONE);
                }

                if (smartAlerts.getJSONObject(0).has("rule")) {
                    String ruleVal = smartAlerts.getJSONObject(0).optString("rule").trim();
                    if (!ruleVal.isEmpty()) {
                        // This runs after the balance methods set the amount colour, so the
                        // low-balance red overrides the dark colour they chose.
                        if (ruleVal.equalsIgnoreCase("lowbalance")) {
                            topUpAmountText.setTextColor(ContextCompat.getColor(mActivity, R.color.pinkish_red));
                        }
                    }
                }

            } else {
                ((ViewGroup) topUpTipText.getParent()).setVisibility(View.GONE);
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    /**
     * Sets one of three states for the content area. isChecking shows only the spinner. refresh,
     * without checking, shows only the check-subscription link. Neither shows not-subscribed with
     * subscribe and check-again. In every state the progress row is visible and the refresh link
     * is hidden. Example: onError type 4 passes (true, false) and gets the check-subscription
     * state.
     */
    public final void updateContentState(boolean refresh, boolean isChecking) {
        ((ViewGroup) contentProgress.getParent()).setVisibility(View.VISIBLE);
        refreshText.setVisibility(View.GONE);
        contentProgress.setVisibility(View.INVISIBLE);
        if (isChecking) {
            contentRecycler.setVisibility(View.GONE);
            contentProgress.setVisibility(View.VISIBLE);
            notSubscribedText.setVisibility(View.INVISIBLE);
            subscribeText.setVisibility(View.INVISIBLE);
            checkAgainText.setVisibility(View.INVISIBLE);
            checkSubscriptionText.setVisibility(View.INVISIBLE);
        } else {
            if (refresh) {
                contentRecycler.setVisibility(View.GONE);
                notSubscribedText.setVisibility(View.INVISIBLE);
                subscribeText.setVisibility(View.INVISIBLE);
                checkAgainText.setVisibility(View.INVISIBLE);
                checkSubscriptionText.setVisibility(View.VISIBLE);
            } else {
                checkSubscriptionText.setVisibility(View.INVISIBLE);
                notSubscribedText.setVisibility(View.VISIBLE);
                subscribeText.setVisibility(View.VISIBLE);
                checkAgainText.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Renders the postpaid summary: the usage total, then either a credit, an outstanding bill or
     * no bill. The SAMU rules and the advance payment card follow, in a separate try so they still
     * run if the first block fails.
     */
    public final void updatePostpaidBalance(JSONObject packData) {
        try {
            usageText.setText(mActivity.getResources().getString(R.string.currentusage));
            String lCode = mActivity.getLCode().trim();
            if (lCode.length() > 0 && lCode.equalsIgnoreCase("id")) {
                usageText.setText(mActivity.getResources().getString(R.string.current_usage_id));
            }
            billingHistoryLayout.setVisibility(View.VISIBLE);

            // A totaltagihan of zero or less shows the currency prefix plus zero in red.
            if (Utils.getDoubleValue(packData, "totaltagihan") <= 0) {
                String zeroValue = mActivity.getResources().getString(R.string.rp).concat(mActivity.getResources().getString(R.string.zero));
                topUpAmountText.setText(String.format("%s", zeroValue));
                topUpAmountText.setTextColor(ContextCompat.getColor(mActivity, R.color.pinkish_red));
            } else {
                topUpAmountText.setText(Utils.getAmountWithConversion(packData.optString("totaltagihan"), mActivity));
                topUpAmountText.setTextColor(ContextCompat.getColor(mActivity, R.color.dark));
            }

            badgeText.setVisibility(View.GONE);

            // A credits value starting with "-" is shown as a credit. Example: "-50000" drops the
            // minus, is formatted as 50000 and gets the credit badge. The pay button and due date
            // are hidden, and a negative top margin pulls payBillView up into the gap.
            if (packData.has("credits") && packData.optString("credits").startsWith("-")) {
                billLayout.setVisibility(View.VISIBLE);
                payBillAmountText.setText(Utils.getAmountWithConversion(packData.optString("credits").replace("-", ""), mActivity));
                payBillAmountText.setTextColor(ContextCompat.getColor(mActivity, R.color.yellowish_green));
                badgeText.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.bg_green_bh));
                badgeText.setTextColor(ContextCompat.getColor(mActivity, R.color.dark));
                badgeText.setText(mActivity.getResources().getString(R.string.credit));
                badgeText.setVisibility(View.VISIBLE);
                dueDateText.setText("");
                dueDateText.setVisibility(View.GONE);
                payBillButton.setVisibility(View.GONE);
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) payBillView.getLayoutParams();

                params.topMargin = (int) mActivity.getResources().getDimension(R.dimen._minus25sdp);
                payBillView.invalidate();
            } else if (packData.has("tagihanskr") && !(Utils.getDoubleValue(packData, "tagihanskr") <= 0)) {
                billLayout.setVisibility(View.VISIBLE);
                payBillButton.setVisibility(View.VISIBLE);
                payBillAmountText.setText(Utils.getAmountWithConversion(packData.optString("tagihanskr"), mActivity));
                payBillAmountText.setTextColor(ContextCompat.getColor(mActivity, R.color.dark));
                dueDateText.setText(mActivity.getResources().getString(R.string.payment_due, packData.optString("paymentduedate")));
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) payBillView.getLayoutParams();

                params.topMargin = (int) mActivity.getResources().getDimension(R.dimen._1sdp);
                payBillView.invalidate();
            } else {
                billLayout.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }

        try {
            // The due date row is shown whenever its text is non-empty.
            if (!dueDateText.getText().toString().trim().isEmpty()) {
                dueDateText.setVisibility(View.VISIBLE);
            }

            // SAMU accounts lose billing history, the bill tap, the pay button and view-all.
            if (isSamu) {
                billingHistoryLayout.setVisibility(View.GONE);
                billLayout.setOnClickListener(null);
                payBillButton.setVisibility(View.GONE);
                viewAllLayout.setVisibility(View.GONE);
            } else {
                billingHistoryLayout.setVisibility(View.VISIBLE);
                billLayout.setOnClickListener(this);
                viewAllLayout.setVisibility(View.VISIBLE);
            }

            // payBillView stays only while it has a due date or the view-all link to show.
            if (dueDateText.getVisibility() == View.VISIBLE || viewAllLayout.getVisibility() == View.VISIBLE) {
                payBillView.setVisibility(View.VISIBLE);
            } else {
                payBillView.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }

        // Called last because updateAdvPayment reads the billLayout visibility set above.
        updateAdvPayment(true);
    }

    /**
     * Renders the prepaid balance and hides the postpaid-only layouts. A missing or zero balance
     * shows the currency prefix plus zero in red. A null prepaidObj throws at optLong after the
     * labels and layouts are already set, and the amount text keeps its previous value.
     */
    public final void updatePrepaidBalance(JSONObject prepaidObj) {
        try {
            usageText.setText(mActivity.getResources().getString(R.string.your_balance));
            String lCode = mActivity.getLCode().trim();
            if (lCode.length() > 0 && lCode.equalsIgnoreCase("id")) {
                usageText.setText(mActivity.getResources().getString(R.string.your_balance_id));
            }
            billingHistoryLayout.setVisibility(View.GONE);
            topUpLimitLayout.setVisibility(View.GONE);
            payBillCard.setVisibility(View.GONE);

            long balance = prepaidObj.optLong("balance");

            if (balance <= 0) {
                String zeroValue = mActivity.getResources().getString(R.string.rp).concat(mActivity.getResources().getString(R.string.zero));
                topUpAmountText.setText(String.format("%s", zeroValue));
                topUpAmountText.setTextColor(ContextCompat.getColor(mActivity, R.color.pinkish_red));
            } else {
                topUpAmountText.setText(Utils.getAmountWithConversion(prepaidObj.optString("balance"), mActivity));
                topUpAmountText.setTextColor(ContextCompat.getColor(mActivity, R.color.dark));
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    /**
     * Shows the renewal card only when the feature is enabled, the object is non-null and
     * non-empty, and the stored user type is POSTPAID. Every failed check hides the card, and
     * updateSmartAlerts relies on that visibility.
     */
    public final void setUpContractRenewal(JSONObject objVal) {
        if (!mActivity.isContractRenewalEnabledInSettings()) {
            contractRenewalCard.setVisibility(View.GONE);
            return;
        }

        if (objVal == null) {
            contractRenewalCard.setVisibility(View.GONE);
            return;
        }

        if (objVal.length() == 0) {
            contractRenewalCard.setVisibility(View.GONE);
            return;
        }

        if (!AppHelpers.isStoreValueEqual(mActivity, "usertype", "POSTPAID")) {
            contractRenewalCard.setVisibility(View.GONE);
            return;
        }

        contractRenewalCard.setVisibility(View.VISIBLE);

        ((TextView) contractRenewalCard.findViewById(R.id.tvTitle)).setText(objVal.optString("title"));

        // "$$" splits the description into the main text and a second message line. The regex uses
        // [$] because $ is a regex anchor. Example: "Renew now$$Offer ends soon" gives tvDesc
        // "Renew now" and tvMessage "Offer ends soon".
        if (objVal.optString("description").contains("$$")) {
            String[] values = objVal.optString("description").split("[$][$]");
            ((TextView) contractRenewalCard.findViewById(R.id.tvDesc)).setText(values[0]);
            if (values.length > 1) {
                ((TextView) contractRenewalCard.findViewById(R.id.tvMessage)).setText(values[1]);
            }
        } else {
            ((TextView) contractRenewalCard.findViewById(R.id.tvDesc)).setText(objVal.optString("description"));
        }


        ViewGroup renewal = contractRenewalCard.findViewById(R.id.layoutRenewalAction);
        renewal.setOnClickListener(this);
        renewal.setOnTouchListener(PressTouchListener.INSTANCE);
        // The second setTag replaces the first, so the tag onClick reads from this card is
        // "renewmyplan".
        renewal.setTag(objVal.optString("pageurl"));
        renewal.setTag("renewmyplan");
        ((TextView) contractRenewalCard.findViewById(R.id.tvAction)).setText(objVal.optString("buttontext"));
    }

    /**
     * Shows the stored subscription type. When it is blank, the stored user type is used and saved
     * as the subscription type.
     */
    public final void updateSubscriptionType() {
        try {
            String subType = AppPreferences.getInstance(mActivity).getFromStore("subscriptiontype");
            if (subType.trim().isEmpty()) {
                subType = AppPreferences.getInstance(mActivity).getFromStore("usertype");
                AppPreferences.getInstance(mActivity).addToStore("subscriptiontype", subType, true);
            }

            // When both stored values are empty, the label is hidden.
            if (!TextUtils.isEmpty(subType)) {
                subscriptionText.setVisibility(View.VISIBLE);
                subscriptionText.setText(subType);
            } else {
                subscriptionText.setVisibility(View.GONE);
            }


        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    @Override
    public void onCancel(int from, Object object) {
    }


}
