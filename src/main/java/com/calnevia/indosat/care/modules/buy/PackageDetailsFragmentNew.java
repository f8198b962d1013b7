/*
 * Shows the details of one package and starts its buy, gift, resell or contract-renewal flow.
 * onViewCreated reads the arguments and the activity's package object, logs an analytics view,
 * binds what is already known, then calls requestPackage to fetch fresh data. Each HTTPPostTask
 * request carries a numeric id (1 package, 2 resell eligibility, 3 renewal eligibility, 4 buy
 * template) that comes back through onFinish to the matching handler. Taps in onClick rebuild
 * payObj from packageObj, and the eligibility handlers and onOK read that same payObj later. So a
 * click must happen before ids 2 and 3 can be requested or answered.
 */
package com.calnevia.indosat.care.modules.buy;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.adapters.SpecialPacksAdapter;
import com.calnevia.indosat.care.callbacks.IDialogCallbacks;
import com.calnevia.indosat.care.common.AppAnalytic;
import com.calnevia.indosat.care.common.AppPreferences;
import com.calnevia.indosat.care.common.ODPRC4;
import com.calnevia.indosat.care.controls.tooltip.TooltipModel;
import com.calnevia.indosat.care.controls.tooltip.TooltipWalkthrough;
import com.calnevia.indosat.care.controls.tooltip.ViewTooltipNew;
import com.calnevia.indosat.care.databinding.FragmentBuyPackageDetailsNewBinding;
import com.calnevia.indosat.care.dialogs.MyAgentGiftTransactionEnrollDialog;
import com.calnevia.indosat.care.modules.advpayment.AdvPaymentDenomsFragment;
import com.calnevia.indosat.care.modules.common.BaseFragment;
import com.calnevia.indosat.care.modules.common.TermsConditionsFragment;
import com.calnevia.indosat.care.modules.contractrenewal.ContractRenewalReviewNewPlanFragment;
import com.calnevia.indosat.care.modules.myagent.MyAgentPaymentOptionsFragment;
import com.calnevia.indosat.care.modules.myagent.MyAgentRegistrationFragment;
import com.calnevia.indosat.care.modules.payment.fragments.PaymentOptionsFragment;
import com.calnevia.indosat.care.modules.payment.fragments.SendGiftFragment;
import com.calnevia.indosat.care.tasks.HTTPPostTask;
import com.calnevia.indosat.care.utils.TraceUtils;
import com.calnevia.indosat.care.utils.Utils;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the click listener for its own buttons and list rows, and as the callback for its HTTP
 * tasks and popups. Popup ids 2 and 4 reach onOK; every other id is ignored there.
 */
public class PackageDetailsFragmentNew extends BaseFragment implements View.OnClickListener, IDialogCallbacks {

    /**
     * Inflated in onCreateView and used by every bind step until onDetach detaches its web view.
     */
    public FragmentBuyPackageDetailsNewBinding binding;
    public OnFragmentInteractionListener interactionListener;
    /**
     * Selects the hot-promo analytics branch in logDetailView. It is also the only case in which a
     * cvm offer reads myIm3ProductCd.
     */
    public boolean isHotPromo;
    /**
     * Starts from the "type" argument but is replaced in logDetailView by referralModuleId parsed
     * as an int when that is non-empty. The values 51, 58, 45 and 15 then pick the content type.
     */
    public int type = 0;
    /**
     * Holds the activity's detail object at first, then whatever bindPackage last bound. After a
     * successful getpackage response it is the commercial_package object when one exists,
     * otherwise the whole data object. onClick reads it to build payObj.
     */
    public JSONObject packageObj;
    /**
     * Created anew on each tap in onClick. The resell, eligibility and contract-renewal paths add
     * fields to that instance before passing it on as a string.
     */
    public JSONObject payObj;
    public String packageName = "";
    /**
     * transactionId comes from the getpackage response and is sent as transid. pvrCode is
     * overwritten by the bound package's pvr_code. toMsisdn is the target number for resell and is
     * normalised by formatMsisdn.
     */
    public String transactionId = "", pvrCode = "", offerType = "", toMsisdn = "";
    public boolean isMoboSell;
    /**
     * Set from arguments. They change the analytics events, the button labels and the fragments
     * that the buy and gift buttons open.
     */
    public boolean isContractRenewal, isContractRenewalNewPlan;
    /**
     * When non-empty, requestPackage sends it instead of pvrCode, and bindPackage then copies the
     * bound pvr_code into cvmPvrCode.
     */
    public String myIm3ProductCd = "";
    /**
     * Copied to the activity on each bind. It is added to payObj as cvm_pvr_code for normal buys
     * and renewals when non-empty.
     */
    public String cvmPvrCode = "";
    /**
     * Records the pvr_code of the first package object bound in onViewCreated. Later binds change
     * pvrCode and packageObj but not this value, which is sent as initial_pvr_code.
     */
    public String initialPvrCode = "";
    /**
     * Taken from commercial_attribute when a data rollover image exists, and opened in the in-app
     * browser when that image is tapped.
     */
    public String dataRolloverLink = "";

    /**
     * Defaults to the plain buy type. It can be replaced by the content_cvm_type argument or by
     * logDetailView for module types 51, 58, 45 and 15. A normal buy sends it in payObj.
     */
    public String contentCvmType = "Package - Buy";

    /**
     * First entry of the smartAlerts array from the getpackage response. bindPackage shows its
     * title when the object is non-empty.
     */
    public JSONObject smartAlertObj;

    /**
     * Each referral value is taken from the arguments first. Only the screen name then falls back
     * to the activity view model, and all five finally fall back to the package object's fields of
     * the same name.
     */
    public String referralModuleId = "";
    public String referralPosition = "";
    public String referralScreenName = "";
    public String referralOrderId = "";
    public String referralItemId = "";
    public static final int DEFAULT_INDEX = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Logs the screen view once per creation, not on each return from a hidden state.
        AppAnalytic.getInstance(mActivity).logScreenView(mActivity, "Package Detail Page");
    }

    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_buy_package_details_new, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Clears the activity's cvm code so a previous package's value does not remain there.
        // bindPackage writes the current value back.
        this.mActivity.cvmPVRCode = "";
        // The custom web view gets its activity and fragment and is initialised before bindPackage
        // loads content into it.
        binding.webview.setActivity(mActivity);
        binding.webview.setmFragment(this);
        binding.webview.init();
        // Without arguments nothing is parsed, bound or requested, and only the sizing and the
        // terms listener below are applied.
        if (getArguments() != null) {
            Bundle args = getArguments();
            // Any exception in the parsing and binding below is logged, and the remaining steps of
            // the block are skipped.
            try {
                isHotPromo = getArguments().getBoolean("isHotPromo");
                type = getArguments().getInt("type");

                if (getArguments().containsKey("content_cvm_type")) {
                    contentCvmType = getArguments().getString("content_cvm_type");
                }
                if (getArguments().containsKey("CONTRACT_RENEWAL_PACKAGE"))
                    isContractRenewal = getArguments().getBoolean("CONTRACT_RENEWAL_PACKAGE");
                if (getArguments().containsKey("CONTRACT_RENEWAL_NEW_PLAN"))
                    isContractRenewalNewPlan = getArguments().getBoolean("CONTRACT_RENEWAL_NEW_PLAN");
                if (args.containsKey("MOBO SELL PACKAGE"))
                    isMoboSell = args.getBoolean("MOBO SELL PACKAGE");

                if (args.containsKey("tomsisdn")) {
                    toMsisdn = args.getString("tomsisdn");
                }

                if (args.containsKey("category")) {
                    args.getString("category");
                }

                if (args.containsKey("referral_moduleId")) {
                    referralModuleId = args.getString("referral_moduleId");
                }

                if (args.containsKey("referral_position")) {
                    referralPosition = args.getString("referral_position");
                }

                if (args.containsKey("referral_screen_name")) {
                    referralScreenName = args.getString("referral_screen_name");
                }

                if (args.containsKey("referral_orderId")) {
                    referralOrderId = args.getString("referral_orderId");
                }

                if (args.containsKey("referral_itemId")) {
                    referralItemId = args.getString("referral_itemId");
                }

                // Screen name fallback from the activity view model. Because it runs before the
                // package-object fallback, the package's referral_screen_name is used only when
                // both earlier sources are empty.
                referralScreenName = this.referralScreenName.isEmpty() ? this.mActivity.mViewModel.referralScreenName : referralScreenName;
                packageObj = mActivity.getPackageDetailObj();

                // Runs before the package-object fallbacks below. The logged referral values
                // therefore come only from the arguments and the view model, except for the order
                // id, which the log methods read from packageObj themselves.
                logDetailView();

                // This argument value survives only when no package object exists, and it then
                // drives requestPackage.
                if (args.containsKey("pvr_code")) {
                    pvrCode = args.getString("pvr_code");
                }
                if (packageObj != null) {
                    referralModuleId = referralModuleId.isEmpty() ? packageObj.optString("referral_moduleId") : referralModuleId;
                    referralScreenName = referralScreenName.isEmpty() ? packageObj.optString("referral_screen_name") : referralScreenName;
                    referralOrderId = referralOrderId.isEmpty() ? packageObj.optString("referral_orderId") : referralOrderId;
                    referralItemId = referralItemId.isEmpty() ? packageObj.optString("referral_itemId") : referralItemId;
                    referralPosition = referralPosition.isEmpty() ? packageObj.optString("referral_position") : referralPosition;

                    bindPackage(packageObj);
                    showTooltips();
                    // Both fields get the package object's pvr_code, or an empty string when it is
                    // absent, replacing any pvr_code argument.
                    initialPvrCode = pvrCode = packageObj.optString("pvr_code");
                    // Only a cvm offer shown as a hot promo looks up the product code, trying the
                    // upper-case key and then the lower-case one.
                    if (packageObj.optString("offertype").equalsIgnoreCase("cvm")) {
                        if (this.isHotPromo) {
                            myIm3ProductCd = packageObj.optString("MYIM3_PRODUCT_CD");
                            if (myIm3ProductCd.trim().isEmpty()) {
                                myIm3ProductCd = packageObj.optString("myim3_product_cd");
                            }
                        }
                    }
                }

                // A fetch is made when productid is present, when a cvm offer has a product code,
                // or when the offer is not cvm. A cvm offer without either keeps only the locally
                // bound data. With no package object, requestPackage still runs and returns early
                // if both codes are blank.
                if (packageObj != null) {
                    if (!packageObj.optString("productid").isEmpty()) {
                        requestPackage();
                    } else if (packageObj.optString("offertype").equalsIgnoreCase("cvm") && myIm3ProductCd.length() > 0) {
                        requestPackage();
                    } else if (!packageObj.optString("offertype").equalsIgnoreCase("cvm")) {
                        requestPackage();
                    }
                } else {
                    requestPackage();
                }

            } catch (Exception e) {
                TraceUtils.logException(e);
            }
        }

        // Sizes the image in the tebus block to 36 viewport units before bindTebus may load an
        // image into it.
        binding.ivTbus.getLayoutParams().height = mActivity.getSizeByViewport(36);
        binding.ivTbus.getLayoutParams().width = mActivity.getSizeByViewport(36);


        // Only the terms link gets its listener here. The buy, gift and rollover listeners are set
        // in bindPackage, so they respond only after a package has been bound.
        binding.tvSeeDetails.setOnClickListener(this);

    }

    /**
     * Renewal eligibility check with request id 3, answered in handleCheckEligibleResponse. It
     * reads keyword and shortcode from payObj, so onClick must have built payObj first. tomsisdn
     * is sent only when the normalised number is non-empty.
     */
    public final void requestCheckEligible() {

        try {
            HTTPPostTask httpRequest = new HTTPPostTask(mActivity, this);
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("keyword", payObj.optString("keyword"));
            jsonObject.put("shortcode", payObj.optString("shortcode"));
            if (!formatMsisdn(toMsisdn).trim().isEmpty()) {
                jsonObject.put("tomsisdn", formatMsisdn(toMsisdn));
            }
            httpRequest.initRequest(3, "checkEligible", jsonObject.toString());
        } catch (Exception e) {
            TraceUtils.logException(e);
        }

    }

    /**
     * Checks the activity's resale transaction limit first and shows its limit dialog instead of
     * sending. Otherwise it posts request id 2 with the package keyword and shortcode. The target
     * number is normalised with formatMsisdn and then encrypted with ODPRC4 before being put in
     * the body.
     */
    public final void requestMoboEligibility() {
        if (this.mActivity.hasReachedMaxMoboTransactionsLimit()) {
            this.mActivity.showMoboMaxTransacionsLimitReachedDialog(1, null);
        } else {
            try {
                HTTPPostTask httpRequest = new HTTPPostTask(this.mActivity, this);
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("keyword", packageObj.optString("keyword"));
                jsonObject.put("shortcode", packageObj.optString("shortcode"));
                jsonObject.put("tomsisdn", new ODPRC4("RC4_KEY_PLACEHOLDER").encrypt(formatMsisdn(toMsisdn)));
                httpRequest.initRequest(2, "mobocheckeligibility", jsonObject.toString());
            } catch (Exception e) {
                TraceUtils.logException(e);
            }
        }
    }

    /**
     * Asks for the buy template with request id 4. handleBuyTemplateResponse caches it in the
     * activity view model and then calls bindTebus.
     */
    public final void requestBuyTemplate() {
        try {

            JSONObject obj = new JSONObject();
            obj.put("type", "buy");
            HTTPPostTask httpRequest = new HTTPPostTask(mActivity, this);
            httpRequest.initRequest(4, "templatejson", obj.toString());
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    /**
     * Normalises a number to the 62 prefix. For example, "08123" becomes "628123", "8123" becomes
     * "628123", and "628123" is returned unchanged. Empty or null input is returned as it came.
     */
    public final String formatMsisdn(String mVal) {
        if (!TextUtils.isEmpty(mVal)) {
            if (mVal.startsWith("0")) {
                mVal = mVal.replaceFirst("0", "62");
            }
            if (!(mVal.startsWith("0")) && !mVal.startsWith("62")) {
                mVal = "62" + mVal;
            }
        }
        return mVal;
    }

    /**
     * Shows or hides the RecyclerView's parent container instead of the list itself, so any label
     * in that container follows the list. Input comes from split(","), so an empty field arrives
     * as the single-element array [""] and hides the block. "a.png,b.png" yields two rows,
     * vertical when repeatStrip is true and horizontal otherwise.
     */
    public final void populateList(RecyclerView recyclerview, String[] itemsArray, int layoutResId, boolean repeatStrip, int viewWidth, int viewHeight) {
        try {
            if (itemsArray.length > 0 && !(itemsArray.length == 1 && itemsArray[0].isEmpty())) {
                ((ViewGroup)recyclerview.getParent()).setVisibility(View.VISIBLE);
                LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
                layoutManager.setOrientation(repeatStrip ? RecyclerView.VERTICAL : RecyclerView.HORIZONTAL);
                SpecialPacksAdapter adapter = new SpecialPacksAdapter(mActivity, layoutResId);
                adapter.setHeight(viewHeight);
                adapter.setWidth(viewWidth);
                recyclerview.setLayoutManager(layoutManager);
                recyclerview.setAdapter(adapter);
                recyclerview.setNestedScrollingEnabled(false);
                adapter.setItems(itemsArray);
                adapter.notifyDataSetChanged();
                // Row taps on the adapter are routed to this fragment's onClick.
                adapter.setOnClickListener(this);
            } else {
                ((ViewGroup)recyclerview.getParent()).setVisibility(View.GONE);
            }
        } catch (Exception e) {
            // Any failure while setting up the list also hides its container, so a broken strip
            // never stays half shown.
            TraceUtils.logException(e);
            ((ViewGroup)recyclerview.getParent()).setVisibility(View.GONE);
        }
    }

    /**
     * Hot promos get an event built from packageObj. Every other case goes to logBuyView. A
     * non-numeric referralModuleId makes parseInt throw, and the exception is logged without any
     * event being sent.
     */
    public final void logDetailView() {

        if (isHotPromo) {
            try {
                JSONObject parameter = new JSONObject();
                parameter.put("category", "offer");
                parameter.put(" ", mActivity.packageDetailObj.optString("screen_origin"));
                parameter.put("offer_id", packageObj.optString("pvr_code"));
                parameter.put("offer_name", packageObj.optString("package_name"));
                parameter.put("screen_name", "Plan Detail Page");
                parameter.put("content_type", "Package - Hot Promo");
                parameter.put("price", packageObj.optString("original_tariff"));
                parameter.put("content_id", packageObj.optString("pvr_code"));
                parameter.put("referral_itemId", packageObj.optString("pvr_code"));
                parameter.put("referral_position", referralPosition);
                parameter.put("referral_moduleId", referralModuleId);
                parameter.put("referral_orderId", packageObj.optString("referral_orderId"));
                parameter.put("referral_screen_name", referralScreenName.isEmpty() ? mActivity.mViewModel.referralScreenName : referralScreenName);

                String eventName = "";
                // The module id from the referral overrides the type argument, so the branch below
                // depends on where the user came from.
                if (!referralModuleId.isEmpty()) {
                    type = Integer.parseInt(referralModuleId);
                }

                // Types 51 and 58 each log their own event name and content type. Types 45 and 15
                // only set contentCvmType, and every other type keeps the default content type and
                // logs visit_onlyforyou.
                if (type == 51) {
                    // Super Hemat
                    eventName = "visit_sensasi_super_hemat_ui";
                    parameter.put("content_type", "Package - Super Hemat");
                    contentCvmType = "Package - Super Hemat";
                } else if (type == 58) {
                    eventName = "visit_sensasi_hot_promo_cpp_ui";
                    parameter.put("content_type", "Package - Hot Promo CPP");
                    contentCvmType = "Package - Hot Promo CPP";
                } else if(type == 45 || type == 15 ){
                    contentCvmType = "Package - Hot Promo";
                }

                if (!eventName.isEmpty()) {
                    AppAnalytic.getInstance(mActivity).logEventView(eventName, parameter);

                } else {
                    AppAnalytic.getInstance(mActivity).logEventView("visit_onlyforyou", parameter);
                }

            } catch (Exception e) {
                TraceUtils.logException(e);
            }
        } else {
            logBuyView(packageObj);
        }

    }

    /**
     * Logs visit_offer for a non-hot-promo view. Only referral_orderId falls back to the package's
     * own field; the other referral values are used as they stand.
     */
    public final void logBuyView(JSONObject packageObj) {
        try {
            JSONObject parameter = new JSONObject();
            parameter.put("price", packageObj.optString("original_tariff"));
            parameter.put("origin", "default");
            parameter.put("source", "carrier");
            parameter.put("category", "offer");
            parameter.put("offer_name", packageObj.optString("package_name"));
            parameter.put("rec_flags", "");
            parameter.put("content_type", "Package - Buy");
            parameter.put("content_id", packageObj.optString("pvr_code"));
            parameter.put("screen_name", "Plan Detail Page");
            parameter.put("referral_moduleId", referralModuleId);
            parameter.put("referral_position", referralPosition);
            parameter.put("referral_screen_name", referralScreenName);
            parameter.put("referral_orderId", this.referralOrderId.isEmpty() ? packageObj.optString("referral_orderId") : this.referralOrderId);
            parameter.put("referral_itemId", this.referralItemId);
            AppAnalytic.getInstance(mActivity).logEventView("visit_offer", parameter);

        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    /**
     * Accepts a string or an object, since the response is re-parsed from toString. A missing buy
     * or filters key throws, is logged, and stops the step before bindTebus runs.
     */
    public final void handleBuyTemplateResponse(Object response) {
        try {
            JSONObject jObject = new JSONObject(response.toString());

            if (jObject.optString("status").equalsIgnoreCase("0") && jObject.has("data")) {
                JSONObject jData = jObject.getJSONObject("data");
                JSONObject jBuy = jData.getJSONObject("buy");
                // Cached in the view model. bindPackage checks its length later and calls
                // bindTebus directly instead of requesting the template again.
                this.mActivity.mViewModel.buyTemplateObj = jBuy;
                this.mActivity.mViewModel.buyFiltersObj = jBuy.getJSONObject("filters");
                this.mActivity.mViewModel.buySearchResultsModules = Utils.getJSONObject(jBuy, "searchresults_modules");

                jBuy.getJSONObject("categories").getJSONArray(AppPreferences.getInstance(this.mActivity).getFromStore("language"));
                bindTebus();

            } else {
                // Failure shows a retry popup with id 2000. onOK has no branch for that id.
                this.mActivity.showRetryOopsDialog(2000, "", this);
            }

        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    /**
     * Expects an already parsed JSONObject. On success the returned transid is added to payObj,
     * which must have been built by onClick, and the data goes to
     * handleContractRenewalEligibility.
     */
    public final void handleCheckEligibleResponse(Object response) throws Exception {
        JSONObject jObject = (JSONObject) response;

        if (jObject.optString("status").equalsIgnoreCase("0") && jObject.has("data")) {
            payObj.put("transid", jObject.optString("transid"));
            JSONObject jData = mActivity.getJSONObject(jObject, "data");
            jObject.optString("message");
            handleContractRenewalEligibility(jData);
        } else {
            String msg = jObject.optString("message");

            // A failure message without "$" or "||" is replaced by the generic failure popup. Only
            // messages using that markup are shown as sent.
            if (!msg.contains("$") && !msg.contains("||")) {
                mActivity.showCustomPopUp(R.drawable.girl_warning, mActivity.getResources().getString(R.string.oops_msg_failure), mActivity.getResources().getString(R.string.plstryagain), 99, mActivity.getResources().getString(R.string.got_it), "", null, null);
            } else {
                String title = mActivity.getResources().getString(R.string.oops_msg_failure);
                String btnLbl = mActivity.getResources().getString(R.string.plstryagain);
                // The markup works like this: "||" becomes a line break, "!MSISDN!" becomes the
                // user's number in bold, and text after "$" replaces the default plstryagain
                // string. For example, "Not allowed||Later$Top up" shows "Not allowed<br>Later"
                // with "Top up".
                msg = msg.replaceAll("[|][|]", "<br>");
                if (msg.contains("!MSISDN!")) {
                    String formattedMsg = "<font color=\"#000\"><b>" + Utils.getMsisdnZeroAppended(mActivity.getProfileProperty("msisdn")) + "</b></font>";
                    msg = msg.replace("!MSISDN!", formattedMsg);
                }

                if (msg.contains("$")) {
                    String[] splits = msg.split("\\$");
                    msg = splits[0];
                    if (splits.length > 1 && !splits[1].trim().isEmpty()) {
                        btnLbl = splits[1];
                    }
                }

                // A message such as "$Top up" leaves an empty first part, so the failure title is
                // shown as the text instead.
                if (msg.trim().isEmpty()) {
                    msg = title;
                }

                mActivity.showCustomPopUp(R.drawable.girl_warning, msg, btnLbl, 99, mActivity.getResources().getString(R.string.got_it), "", this, null);
            }
        }
    }

    /**
     * On success it replaces transactionId and packageObj, then takes the first smart alert before
     * binding so that bindPackage can show it. Only a commercial_package object is bound. Without
     * one, packageObj stays as the raw data object for onClick.
     */
    public final void handlePackageResponse(Object response) {
        try {
            JSONObject jObject = (JSONObject) response;
            if (jObject.optString("status").equalsIgnoreCase("0") && jObject.has("data")) {
                transactionId = jObject.optString("transid");
                packageObj = mActivity.getJSONObject(jObject, "data");
                JSONArray jArray = mActivity.getJSONArray(packageObj, "smartAlerts");
                if (jArray != null && jArray.length() > 0) {
                    this.smartAlertObj = mActivity.getJSONArray(packageObj, "smartAlerts").getJSONObject(0);
                }
                if (packageObj.has("commercial_package")) {
                    bindPackage(packageObj.getJSONObject("commercial_package"));
                    showTooltips();
                }

            } else {
                // A failed fetch hides the description and both action buttons, so nothing can be
                // bought from data that was not confirmed.
                binding.webview.setVisibility(View.GONE);
                binding.ivSendAsGift.setVisibility(View.GONE);
                binding.tvBuyNow.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    /**
     * Fills the whole screen from one package object and can run twice: once in onViewCreated and
     * again after getpackage. It returns early when the view is gone or the object is null, so a
     * late response after the view is destroyed does nothing.
     */
    public final void bindPackage(JSONObject packObj) throws Exception {
        if (getView() == null) return;
        if (packObj == null) return;
        // Contract renewal logs a plan-detail event on each bind. A new plan adds revenue,
        // currency and content fields and uses a different event name.
        if (isContractRenewal) {
            try {

                JSONObject parameter = new JSONObject();
                parameter.put("category", "UI");
                parameter.put("msisdn", this.mActivity.getProfileProperty("msisdn"));
                parameter.put("screen_name", "Plan Detail Page");

                if (isContractRenewalNewPlan) {
                    parameter.put("af_revenue", packObj.optString("original_tariff"));
                    parameter.put("af_content_type", "product");
                    parameter.put("af_content_id", packObj.optString("pvr_code"));
                    parameter.put("af_currency", "IDR");
                    parameter.put("content_type", " Package - Contract Renewal");
                    parameter.put("content_id", packObj.optString("pvr_code"));
                    parameter.put("price", packObj.optString("original_tariff"));
                } else {
                    parameter.put("content_type", " Package - Contract Renewal");
                    parameter.put("content_id", packObj.optString("pvr_code"));
                    parameter.put("price", packObj.optString("original_tariff"));
                }
                AppAnalytic.getInstance(mActivity).logEventView(isContractRenewalNewPlan ? "ui_cpp_plan_detail" : "ui_renew_contract_plan_detail", parameter);
            } catch (Exception e) {
                TraceUtils.logException(e);
            }
        }
        // From here on, onClick works with this object.
        packageObj = packObj;
        // A cvm code is recorded only when a product code was used to fetch the package. It is
        // then mirrored to the activity.
        if (!Utils.isNullOrEmpty(myIm3ProductCd)) {
            cvmPvrCode = packObj.optString("pvr_code");
        }
        this.mActivity.cvmPVRCode = cvmPvrCode;
        getView();
        // The current tariff and the original tariff feed the displayed prices.
        setPriceText(packObj.optString("tariff"), packObj.optString("original_tariff"));
        // In low-quota mode a bundled icon is used. Otherwise the icon URL is read from the
        // "category_main_icon" key, with the same drawable as a fallback.
        if (mActivity.isLowQuotamyIM3)
            Glide.with(mActivity).load(R.drawable.ic_basic_globe_im_3).into(binding.ivPack);
        else
            mActivity.loadImage(binding.ivPack, packObj.optString("CATEGORY_MAIN_ICON".toLowerCase()), R.drawable.ic_basic_globe_im_3);

        // The tebus block is shown from the cached template when one exists. Otherwise the
        // template is requested, and the response handler binds it. The same check repeats for
        // commercial_attribute, so bindTebus may run twice for one package.
        if (packObj.has("tebus_eligible") && packObj.optBoolean("tebus_eligible")) {
            if (mActivity.mViewModel.buyTemplateObj.length() != 0) {
                bindTebus();
            } else {
                requestBuyTemplate();
            }
        }
        if (packObj.has("commercial_attribute")) {
            // A non-empty duration_month is shown as validity; otherwise the validity text is
            // hidden.
            String duration = packObj.getJSONObject("commercial_attribute").optString("duration_month");
            if (!Utils.isNullOrEmpty(duration)) {
                binding.tvValidity.setText(duration);
                binding.tvValidity.setVisibility(View.VISIBLE);
            } else {
                binding.tvValidity.setVisibility(View.GONE);
            }
            // A rollover banner is sized to 312 by 45 viewport units and made tappable only when
            // an image URL is given. Its link is stored for onClick.
            if (!packObj.getJSONObject("commercial_attribute").optString("data_rollover_image").isEmpty()) {
                binding.ivDataRollOver.getLayoutParams().height = mActivity.getSizeByViewport(45);
                binding.ivDataRollOver.getLayoutParams().width = mActivity.getSizeByViewport(312);
                mActivity.loadImage(mActivity, binding.ivDataRollOver, packObj.getJSONObject("commercial_attribute").optString("data_rollover_image"));
                binding.ivDataRollOver.setOnClickListener(this);
                dataRolloverLink = packObj.getJSONObject("commercial_attribute").optString("data_rollover_link");
            }
            if (packObj.getJSONObject("commercial_attribute").optBoolean("tebus_eligible")) {
                if (mActivity.mViewModel.buyTemplateObj.length() != 0) {
                    bindTebus();
                } else {
                    requestBuyTemplate();
                }
            }
        }

        // The package name is also sent as current_package when building payObj.
        packageName = packObj.optString("package_name");
        binding.tvPackName.setText(packageName);
        String packageDescription = packObj.optString("package_detail_content");
        offerType = packObj.optString("offertype");

        // Cache and history are cleared so that a second bind does not show or navigate back to
        // the first package's content.
        binding.webview.clearCache(true);
        binding.webview.clearHistory();
        binding.webview.getSettings().setUseWideViewPort(false);
        binding.webview.getSettings().setLoadWithOverviewMode(true);

        // For cvm offers the description is treated as an address and passed to the view's
        // two-argument loadUrl. Every other offer type is treated as HTML.
        if (!TextUtils.isEmpty(offerType) && offerType.equalsIgnoreCase("cvm")) {
            binding.webview.loadUrl(packageDescription, false);
        } else {
            String mine;
            // Content that is already a full page, or that declares its own fonts, is kept as sent
            // apart from the font paths. Those relative font paths resolve against the base URL
            // used below.
            if (packageDescription.contains("<html>") || packageDescription.contains("font-face")) {
                // point the font files named by the content at the bundled fonts
                packageDescription = packageDescription.replaceAll("Ooredoo-Heavy.otf", "font/ooredoo_heavy.otf")
                        .replaceAll("NotoSan-Regular.ttf", "font/notosans_regular.ttf")
                        .replaceAll("NotoSans-Regular.ttf", "font/notosans_regular.ttf")
                        .replaceAll("Notosans-Bold.ttf", "font/notosans_bold.ttf")
                        .replaceAll("Notosans-Italic.ttf", "font/notosans_italic.ttf")
                        .replaceAll("Notosans-Bolditalic.ttf", "font/notosans_bolditalic.ttf")
                        .replaceAll("Notosans-Light.ttf", "font/notosans_light.ttf")
                        .replaceAll("Notosans-Lightitalic.ttf", "font/notosans_lightitalic.ttf");
                mine = packageDescription;

            } else {
                // A plain fragment is wrapped in a page that declares the bundled regular font,
                // size 14 and justified text.
                String css = "<html><head>" +
                        "<style type=\"text/css\">" +
                        "@font-face {font-family: Notosan-Regular;" +
                        "src: url(\"font/notosans_regular.ttf\")}" +
                        "body {" +
                        "font-family: Notosan-Regular;" +
                        "font-size: 14;" + "text-align: justify;" +
                        "}" +
                        "</style></head><body>";
                mine = css + packageDescription + "</body></html>";
            }
            // This client sends every link tap to the in-app browser. It is installed only on the
            // HTML path.
            binding.webview.setWebViewClient(new MyWebViewClient());
            binding.webview.loadDataWithBaseURL("file:///android_res/", mine, "text/html", "UTF-8", null);
        }

        binding.ivSendAsGift.setOnClickListener(this);
        binding.tvBuyNow.setOnClickListener(this);

        // buy_flag "Y" leaves the buy button as it is, "H" keeps it visible but disabled, and any
        // other value, including an absent one, hides it. gift_flag follows the same rule, with
        // "Y" making the gift button visible.
        if (!packObj.optString("buy_flag").equals("Y")) {
            if (packObj.optString("buy_flag").equals("H")) {
                binding.tvBuyNow.setEnabled(false);
            } else {
                binding.tvBuyNow.setVisibility(View.GONE);
            }
        }
        if (!packObj.optString("gift_flag").equals("Y")) {
            if (packObj.optString("gift_flag").equals("H")) {
                binding.ivSendAsGift.setEnabled(false);
            } else {
                binding.ivSendAsGift.setVisibility(View.GONE);
            }
        } else
            binding.ivSendAsGift.setVisibility(packObj.optString("gift_flag").equals("Y") ? View.VISIBLE : View.GONE);
        // The alert container is only ever made visible here; it is not hidden when there is no
        // alert.
        if (this.smartAlertObj != null && this.smartAlertObj.length() > 0) {
            String content = this.smartAlertObj.optString("title");
            binding.tvAlert.setText(content);
            ((ViewGroup) binding.tvAlert.getParent()).setVisibility(View.VISIBLE);
        }
        binding.layoutBottomActions.setVisibility(View.VISIBLE);

        // The pvr_code is handed to the favourite listener, which acts on that package.
        String productId = packObj.optString("pvr_code");

        binding.tbFavorite.setChecked(packObj.optBoolean("isfavourite"));
        binding.tbFavorite.setVisibility(View.VISIBLE);
        binding.tbFavorite.setEnabled(true);
        // The presence of the hideFav key is enough, whatever its value. INVISIBLE keeps the
        // toggle's space in the layout.
        if (getArguments() != null && getArguments().containsKey("hideFav")) {
            binding.tbFavorite.setVisibility(View.INVISIBLE);
            binding.tbFavorite.setEnabled(false);
        } else {
            binding.tbFavorite.setVisibility(View.VISIBLE);
            binding.tbFavorite.setEnabled(true);
        }
        binding.tbFavorite.setOnClickListener(new PackageDetailsFavouriteClickListener(this, productId));

        binding.tvAdditionalInfo.setText(packObj.optString("package_footer_desc"));
        if (packObj.optString("package_footer_desc").isEmpty()) {
            ((ViewGroup) binding.tvAdditionalInfo.getParent()).setVisibility(View.GONE);
        } else {
            ((ViewGroup) binding.tvAdditionalInfo.getParent()).setVisibility(View.VISIBLE);
        }

        // Each comma-separated image list feeds one strip: free quotas as horizontal 36 by 36
        // icons, and special offers and extra benefits as vertical 220 by 75 rows.
        String[] freeQuotaImages = packObj.optString("package_free_appquotas").split(",");
        String[] specialOfferImages = packObj.optString("package_special_bonus_images").split(",");
        String[] extraBenefitImages = packObj.optString("package_extra_benefit_images").split(",");
        populateList(binding.recyclerviewFreeQuota, freeQuotaImages, R.layout.row_free_app_quota, false, mActivity.getSizeByViewport(36), mActivity.getSizeByViewport(36));
        populateList(binding.recyclerviewSpecialOffers, specialOfferImages, R.layout.row_extra_benefit, true, mActivity.getSizeByViewport(220), mActivity.getSizeByViewport(75));
        populateList(binding.recyclerviewExtraBenefits, extraBenefitImages, R.layout.row_extra_benefit, true, mActivity.getSizeByViewport(220), mActivity.getSizeByViewport(75));

        // Mode settings run last so they override the flags above. Resell hides the favourite and
        // gift actions, and contract renewal disables gifting and forces the buy button on.
        if (isMoboSell) {
            binding.tbFavorite.setVisibility(View.GONE);
            binding.tbFavorite.setEnabled(false);
            binding.ivSendAsGift.setVisibility(View.GONE);
            binding.tvBuyNow.setText(mActivity.getResources().getString(R.string._continue1));
        } else if (isContractRenewal) {
            binding.tbFavorite.setVisibility(View.GONE);
            binding.tbFavorite.setEnabled(false);
            binding.ivSendAsGift.setEnabled(false);
            binding.tvBuyNow.setEnabled(true);
            // The _continue label for a new plan is the value onClick compares against to send a
            // buy tap through the gift branch.
            if (isContractRenewalNewPlan) {
                if (getView() != null) {
                    binding.tvChoosePayment.setVisibility(View.GONE);
                    binding.divider.setVisibility(View.GONE);
                }
                binding.tvBuyNow.setText(mActivity.getResources().getString(R.string._continue));
                binding.tvBuyNow.setVisibility(View.VISIBLE);
                binding.ivSendAsGift.setVisibility(View.GONE);
            } else {
                if (getView() != null) {
                    binding.tvChoosePayment.setVisibility(View.GONE);
                    binding.divider.setVisibility(View.GONE);
                }
                binding.ivSendAsGift.setVisibility(View.GONE);
                binding.tvBuyNow.setText(mActivity.getResources().getString(R.string.renew));
                binding.tvBuyNow.setVisibility(View.VISIBLE);
            }
            if (getView() != null) {
                binding.layoutContractRenewalAction.setVisibility(View.VISIBLE);
            }
        } else {
            // Normal purchases use the continue1 label. The resell mode's _continue1 and the
            // renewal labels are set in the branches above.
            binding.tvBuyNow.setText(R.string.continue1);
        }

    }

    /**
     * Answers request id 2. When the number is eligible and already holds a package, a
     * confirmation with popup id 2 is shown, and onOK then does the same as the direct branch.
     * Marking payObj as a package sale and opening the agent payment options requires payObj from
     * the tap that started the check.
     */
    public final void handleMoboEligibilityResponse(Object response) {
        JSONObject jObject = (JSONObject) response;
        String msg = jObject.optString("message");
        if (jObject.optString("status").equalsIgnoreCase("0") && jObject.has("data")) {
            JSONObject jData = mActivity.getJSONObject(jObject, "data");
            if (jData.optString("eligibility").equalsIgnoreCase("ELIGIBLE")) {
                if (jData.optString("isrebuy").equalsIgnoreCase("Yes")) {
                    String msg2 = mActivity.getResources().getString(R.string.number_still_have_internet_pack, Utils.getMsisdnPlus62Appended(toMsisdn));
                    msg2 = msg2 + "<br><br>" + mActivity.getResources().getString(R.string.want_to_add_package_and_deactivate);
                    mActivity.showCustomPopUp(R.drawable.girl_warning, mActivity.getResources().getString(R.string.areyousure1), msg2, 2, mActivity.getResources().getString(R.string._continue), mActivity.getResources().getString(R.string.cancel), this, null);
                } else {
                    Bundle args = new Bundle();
                    try {
                        payObj.put("MOBO TOPUP", false);
                        payObj.put("MOBO SELL AIRTIME", false);
                        payObj.put("MOBO SELL PACKAGE", true);
                    } catch (JSONException e) {
                        TraceUtils.logException(e);
                    }
                    args.putString("payObj", payObj.toString());
                    mActivity.swiftFragments(MyAgentPaymentOptionsFragment.class.getName(), args);
                }
            } else {
                // An ineligible number, or a failed response, shows the server message or the
                // generic failure text with popup id 3. onOK ignores id 3.
                mActivity.showCustomPopUp(R.drawable.girl_warning, msg.isEmpty() ? mActivity.getResources().getString(R.string.oops_msg_failure) : msg, mActivity.getResources().getString(R.string.please_try_again_later), 3, mActivity.getResources().getString(R.string.got_it), "", this, null);
            }
        } else {
            mActivity.showCustomPopUp(R.drawable.girl_warning, msg.isEmpty() ? mActivity.getResources().getString(R.string.oops_msg_failure) : msg, mActivity.getResources().getString(R.string.plstryagain), 3, mActivity.getResources().getString(R.string.got_it), "", this, null);
        }

    }

    /**
     * Nothing is sent when both codes are blank after removing spaces. Otherwise the product code
     * wins over pvrCode. For example, pvrCode "ABC" with an empty product code sends PVR_CODE
     * "ABC". The reply comes back as request id 1.
     */
    public final void requestPackage() {
        if (pvrCode.replaceAll(" ", "").isEmpty() && myIm3ProductCd.replaceAll(" ", "").isEmpty()) return;

        try {
            HTTPPostTask httpRequest = new HTTPPostTask(mActivity, this);
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("servicename", "GET PACKAGE");
            jsonObject.put("PVR_CODE", Utils.isNullOrEmpty(myIm3ProductCd) ? pvrCode : myIm3ProductCd);
            httpRequest.initRequest(1, "getpackage", jsonObject.toString());
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    /**
     * The total shows the converted current tariff. Utils then fills the old and new price views
     * from both values.
     */
    public final void setPriceText(String price, String originalPrice) {
        binding.tvTotal.setText(Utils.getAmountWithConversion(price, mActivity));
        Utils.setPackagePrice(this.mActivity, originalPrice, price, binding.tvPriceOld, binding.tvPrice);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Sets up the host's toolbar through the listener: back icon, package-details title and
        // help icon, followed by a second call with zero values. onHiddenChanged repeats the same
        // pair.
        interactionListener.onFragmentInteraction(R.drawable.ic_basic_back, mActivity.getResources().getString(R.string.packagedetails), View.GONE, R.drawable.ic_help);
        interactionListener.onFragmentInteraction(0, 0, 0, View.GONE);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host activity must implement OnFragmentInteractionListener, or this cast throws
        // ClassCastException during attach.
        interactionListener = (OnFragmentInteractionListener) context;
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        // A failure anywhere in building payObj or routing is logged, and the tap then does
        // nothing further.
        try {
            payObj = new JSONObject();
            // An empty offertype on the package is filled from the last bound value. The local
            // copy stays empty, which selects packageActivate and transtype "package" for that
            // tap.
            String offerType = packageObj.optString("offertype");
            if (TextUtils.isEmpty(offerType)) {
                packageObj.put("offertype", this.offerType);
            }
            String packType = "packageActivate";
            if (TextUtils.isEmpty(offerType)) {
                packType = "packageActivate";
            } else if (offerType.equalsIgnoreCase("content")) {
                packType = "contentActivate";
                offerType = "content";
            } else if (offerType.equalsIgnoreCase("cvm")) {
                offerType = "cvm";
                packType = "CVMActivate";
            } else {
                offerType = "package";
                packType = "packageActivate";
            }
            payObj.put("packType", packType);
            payObj.put("transtype", offerType.trim().isEmpty() ? "package" : offerType);
            payObj.put("keyword", packageObj.optString("keyword"));
            payObj.put("shortcode", packageObj.optString("shortcode"));
            payObj.put("offerid", packageObj.optString("pvr_code"));
            payObj.put("pvr_code", packageObj.optString("pvr_code"));
            payObj.put("normal_price", packageObj.optString("original_tariff"));
            payObj.put("paymenttype", packageObj.optString("paymenttype"));
            payObj.put("offertype", packageObj.optString("offertype"));
            // The discount is the original tariff minus the current one. For example, 50000 and
            // 35000 give 15000.0.
            double offer_price = Utils.getDoubleValue(packageObj, "original_tariff");
            double offer_price_discount = Utils.getDoubleValue(packageObj, "tariff");

            payObj.put("discount_price", offer_price - offer_price_discount);
            payObj.put("paymentchannels", packageObj.optString("paymentchannels"));
            payObj.put("current_package", packageObj.optString("package_name"));
            payObj.put("transid", transactionId);
            payObj.put("name", this.mActivity.getProfileProperty("firstname").trim());
            // The discount percentage and duration are copied only when commercial_attribute
            // contains them.
            if (this.mActivity.getJSONObject(packageObj, "commercial_attribute").has("salmo_discount_percentage")) {
                payObj.put("salmo_discount_percentage", this.mActivity.getJSONObject(packageObj, "commercial_attribute").optString("salmo_discount_percentage"));
            }
            if (this.mActivity.getJSONObject(packageObj, "commercial_attribute").has("duration_month")) {
                payObj.put("duration_month", this.mActivity.getJSONObject(packageObj, "commercial_attribute").optString("duration_month"));
            }
            switch (view.getId()) {
                case R.id.ivDataRollOver:
                    this.mActivity.showInAppBrowser(dataRolloverLink, "");
                    break;
                // In contract renewal the gift button means "pay monthly" and opens the new-plan
                // review with the whole package object. A new plan logs its click first.
                case R.id.ivSendAsGift:
                    if (isContractRenewal) {
                        if (isContractRenewalNewPlan) {
                            try {

                                JSONObject parameter = new JSONObject();
                                parameter.put("category", "UI");
                                parameter.put("msisdn", this.mActivity.getProfileProperty("msisdn"));
                                parameter.put("screen_name", "Plan Detail Page");
                                AppAnalytic.getInstance(this.mActivity).logEventView("cpp_plan_detail_paymonthly_click", parameter);
                            } catch (Exception e) {
                                TraceUtils.logException(e);
                            }

                        }
                        Bundle args = new Bundle();
                        args.putBoolean("CONTRACT_RENEWAL_PACKAGE", isContractRenewal);
                        args.putBoolean("CONTRACT_RENEWAL_NEW_PLAN", isContractRenewalNewPlan);
                        args.putString("payObj", packageObj.toString() + "");
                        this.mActivity.swiftFragments(ContractRenewalReviewNewPlanFragment.class.getName(), args);
                    } else {
                        // The gift counter is increased and saved on every gift tap. The enrolment
                        // dialog is offered on odd counts (1st, 3rd, 5th) only when not in
                        // low-quota mode, the agent setting is on and the stored profile's
                        // p2p_status is false.
                        payObj.put("operationtype", "gift");
                        int giftCount = AppPreferences.getInstance(this.mActivity).getIntegerFromStore("GIFT_TRANSACTION_COUNT") + 1;
                        AppPreferences.getInstance(this.mActivity).addIntegerToStore("GIFT_TRANSACTION_COUNT", giftCount, false);
                        JSONObject profileObj = new JSONObject(AppPreferences.getInstance(this.mActivity).getFromStore("profile"));
                        if (!(this.mActivity.isLowQuotamyIM3) && this.mActivity.isMyAgentEnabledInSettings() && !profileObj.optBoolean("p2p_status") && (giftCount % 2 != 0)) {
                            try {
                                MyAgentGiftTransactionEnrollDialog myAgentGiftTransactionEnrollDialog = new MyAgentGiftTransactionEnrollDialog();
                                Bundle bundle = new Bundle();
                                bundle.putString("page", "Plan Detail Page");
                                bundle.putString("source", "package");
                                myAgentGiftTransactionEnrollDialog.setArguments(bundle);
                                myAgentGiftTransactionEnrollDialog.setIDialogListener(new IDialogCallbacks() {
                                    @Override
                                    public void onOK(int requestTypeID, Object dataObject) {
                                        mActivity.swiftFragments(MyAgentRegistrationFragment.class.getName(), null);
                                    }

                                    @Override
                                    public void onCancel(int requestTypeID, Object dataObject) {
                                        Bundle args1 = new Bundle();
                                        // payObj is read through the fragment when Cancel is
                                        // pressed. A later tap that rebuilt payObj would change
                                        // what is sent to the gift screen.
                                        args1.putString("giftObj", payObj.toString());
                                        mActivity.swiftFragments(SendGiftFragment.class.getName(), args1);
                                    }
                                });

                                myAgentGiftTransactionEnrollDialog.show(this.mActivity.getSupportFragmentManager(), myAgentGiftTransactionEnrollDialog.getClass().getName());

                            } catch (Exception e) {
                                TraceUtils.logException(e);
                            }
                        } else {
                            Bundle args = new Bundle();
                            args.putString("giftObj", payObj.toString());
                            this.mActivity.swiftFragments(SendGiftFragment.class.getName(), args);
                        }
                    }

                    break;
                case R.id.tvBuyNow:
                    // The fragment's pvrCode replaces the value taken from packageObj above, so
                    // the buy path sends the code of the last bound package.
                    payObj.put("pvr_code", pvrCode);
                    if (isMoboSell) {
                        try {
                            payObj.put("tomsisdn", formatMsisdn(toMsisdn));
                        } catch (JSONException e) {
                            TraceUtils.logException(e);
                        }
                        requestMoboEligibility();
                    } else if (isContractRenewal) {
                        try {
                            // The new-plan renewal label makes the buy tap run the gift button's
                            // branch. callOnClick calls its listener directly even though that
                            // view is hidden and disabled.
                            if (((TextView) view).getText().toString().equalsIgnoreCase(this.mActivity.getResources().getString(R.string._continue))) {
                                binding.ivSendAsGift.callOnClick();
                                return;
                            }
                        } catch (Exception e) {
                            TraceUtils.logException(e);
                        }
                        try {
                            JSONObject parameter = new JSONObject();
                            parameter.put("category", "UI");
                            parameter.put("msisdn", this.mActivity.getProfileProperty("msisdn"));
                            parameter.put("screen_name", "Plan Detail Page");
                            AppAnalytic.getInstance(this.mActivity).logEventView(isContractRenewalNewPlan ?
                                            "cpp_plan_detail_advpayment_click"
                                    : "renew_contract_plan_detail_click", parameter);
                        } catch (Exception e) {
                            TraceUtils.logException(e);
                        }
                        // A new plan goes to the advance payment denominations. An existing
                        // contract first runs the renewal eligibility check, request id 3.
                        if (isContractRenewalNewPlan) {
                            Bundle args = new Bundle();
                            args.putBoolean("CONTRACT_RENEWAL_PACKAGE", isContractRenewal);
                            args.putString("payObj", packageObj.toString() + "");
                            this.mActivity.swiftFragments(AdvPaymentDenomsFragment.class.getName(), args);
                        } else {
                            requestCheckEligible();
                        }

                    } else {
                        payObj.put("operationtype", "buy");

                        // When the package was fetched by product code, the cvm code and type are
                        // added, and packType is forced to CVMActivate whatever offertype gave.
                        if (!Utils.isNullOrEmpty(cvmPvrCode)) {
                            payObj.put("cvm_pvr_code", cvmPvrCode);
                            payObj.put("transtype_cvm", "cvm");
                            payObj.put("packType", "CVMActivate");
                        }
                        if (!Utils.isNullOrEmpty(initialPvrCode)) {
                            payObj.put("initial_pvr_code", initialPvrCode);
                        }
                        payObj.put("content_cvm_type", contentCvmType);
                        this.mActivity.showPaymentOptionsFrag(payObj, true);
                    }
                    break;
                case R.id.tvSeeDetails:
                    Bundle bundle = new Bundle();
                    bundle.putString("page", "CRTERMS");
                    mActivity.swiftFragments(TermsConditionsFragment.class.getName(), bundle);
                    break;
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }

    }

    /**
     * Clears the listener, so the toolbar calls in onHiddenChanged need the fragment to be
     * attached again first.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        interactionListener = null;
        binding.webview.onDetach();
    }

    /**
     * Routes each HTTP reply by the id given to initRequest. The error flag is not checked, so
     * each handler decides from the response's status field. An exception thrown by a handler is
     * logged here.
     */
    @Override
    public void onFinish(int requestTypeID, Object dataObject, boolean error) {
        try {
            if (requestTypeID == 1) {
                handlePackageResponse(dataObject);
            } else if (requestTypeID == 2) {
                handleMoboEligibilityResponse(dataObject);
            } else if (requestTypeID == 3) {
                handleCheckEligibleResponse(dataObject);
            } else if (requestTypeID == 4) {
                handleBuyTemplateResponse(dataObject);
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    /**
     * Reapplies the same toolbar setup as onActivityCreated whenever the fragment becomes visible
     * again.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            interactionListener.onFragmentInteraction(R.drawable.ic_basic_back, mActivity.getResources().getString(R.string.packagedetails), View.GONE, R.drawable.ic_help);
            interactionListener.onFragmentInteraction(0, 0, 0, View.GONE);
        }
    }

    /**
     * Id 2 is the "already has a package" confirmation and continues the resale exactly as a
     * direct eligible result would. Id 4 is the renewal-not-eligible popup, which returns home and
     * logs the click for renewals.
     */
    @Override
    public void onOK(int requestTypeID, Object dataObject) {
        if (requestTypeID == 2) {
            Bundle args = new Bundle();
            try {
                payObj.put("MOBO TOPUP", false);
                payObj.put("MOBO SELL AIRTIME", false);
                payObj.put("MOBO SELL PACKAGE", true);
            } catch (JSONException e) {
                TraceUtils.logException(e);
            }
            args.putString("payObj", payObj.toString());
            mActivity.swiftFragments(MyAgentPaymentOptionsFragment.class.getName(), args);

        } else if (requestTypeID == 4) {
            this.mActivity.showHomeFragment();
            if (isContractRenewal) {
                try {
                    JSONObject parameter = new JSONObject();
                    parameter.put("category", "UI");
                    parameter.put("msisdn", this.mActivity.getProfileProperty("msisdn"));
                    parameter.put("screen_name", "Plan Detail Page");
                    AppAnalytic.getInstance(this.mActivity).logEventView("renew_not_eligiible_click", parameter);

                } catch (Exception e) {
                    TraceUtils.logException(e);
                }

            }
        }
    }

    /**
     * No popup or dialog result is acted on when it is cancelled.
     */
    @Override
    public void onCancel(int requestTypeID, Object dataObject) {

    }

    /**
     * The error and page-finished overrides only call the defaults. Both URL overrides send the
     * link to the in-app browser and return true, so the WebView never navigates away from the
     * package description itself.
     */
    public class MyWebViewClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            super.onReceivedSslError(view, handler, error);
        }

        /**
         * The request-based variant is used from API 21; the string variant covers older WebView
         * versions.
         */
        @TargetApi(21)
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            Uri url = request.getUrl();
            mActivity.showInAppBrowser(url.toString(), "");
            return true;
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            mActivity.showInAppBrowser(url, "");
            return true;
        }
    }

    /**
     * Builds tooltips from the walkthrough entries for this screen. Rule packagedetails1 targets
     * the favourite toggle below, and packagedetails2 targets the gift button above. Entries with
     * other rules are skipped. It runs after each bind, so it can be called once from
     * onViewCreated and again after the package response.
     */
    public final void showTooltips() {
        ArrayList<TooltipModel> tooltips = new ArrayList<>();
        JSONArray tipsArray = TooltipWalkthrough.getInstance().getTipsArray("packagedetails");
        if (tipsArray != null && tipsArray.length() > 0) {
            for (int x = 0; x < tipsArray.length(); x++) {
                View v = null;
                ViewTooltipNew.Position pos = ViewTooltipNew.Position.TOP;
                if (tipsArray.optJSONObject(x).optString("rule").equalsIgnoreCase("packagedetails1")) {
                    v = binding.tbFavorite;
                    pos = ViewTooltipNew.Position.BOTTOM;
                } else if (tipsArray.optJSONObject(x).optString("rule").equalsIgnoreCase("packagedetails2")) {
                    v = binding.ivSendAsGift;
                }
                if (v != null)
                    tooltips.add(new TooltipModel(v, "", "", pos, ""));
            }

            TooltipWalkthrough.getInstance().showTipsForCurrentScreen(mActivity, "packagedetails", tooltips, PackageDetailsFragmentNew.class.getName());
        }

    }

    /**
     * Reads the tebus entry of the cached template for the current language code. If that entry or
     * language is absent, the exception is logged and the block stays hidden.
     */
    public final void bindTebus() {
        try {
            if (mActivity.mViewModel.buyTemplateObj.has("tebus")) {
                if (!Utils.isNullOrEmpty(mActivity.mViewModel.buyTemplateObj.getJSONObject("tebus").getJSONObject(mActivity.getLCode()).optString("image")))
                    mActivity.loadImage(binding.ivTbus, mActivity.mViewModel.buyTemplateObj.getJSONObject("tebus").getJSONObject(mActivity.getLCode()).optString("image"), R.drawable.tebus_1);
            }

            if (!Utils.isNullOrEmpty(mActivity.mViewModel.buyTemplateObj.getJSONObject("tebus").getJSONObject(mActivity.getLCode()).optString("color"))) {
                // The background tint uses the template colour at alpha 30 of 255, about 12
                // percent opacity. A colour string that Color.parseColor rejects throws, which
                // skips the description and leaves the block hidden.
                binding.clTbus.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(mActivity.mViewModel.buyTemplateObj.getJSONObject("tebus").getJSONObject(mActivity.getLCode()).optString("color"))).withAlpha(30));
            }
            if (!Utils.isNullOrEmpty(mActivity.mViewModel.buyTemplateObj.getJSONObject("tebus").getJSONObject(mActivity.getLCode()).optString("description")))
                binding.tvTubsDescription.setText(mActivity.mViewModel.buyTemplateObj.getJSONObject("tebus").getJSONObject(mActivity.getLCode()).optString("description"));
            // Reached only when every lookup above succeeded, so the block is shown only with a
            // complete template entry.
            binding.clTbus.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    @Override
    public void scrollToTop() {
        super.scrollToTop();
        // Scrolls the detail page back to its top smoothly. Any failure is only logged.
        try {
            binding.nestedScrollView.smoothScrollTo(0, 0);
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    /**
     * Eligible users go to payment with payObj set up for a contract renewal of their own number
     * with the 62 prefix. Any other eligibility value shows popup id 4, whose OK returns to the
     * home screen.
     */
    public final void handleContractRenewalEligibility(JSONObject jData) throws Exception {


        if (jData.optString("eligibility").equalsIgnoreCase("eligible")) {
            Bundle args = new Bundle();
            payObj.put("pvr_code", pvrCode);
            payObj.put("tomsisdn", Utils.getMsisdn62Appended(this.mActivity.getProfileProperty("msisdn")));
            payObj.put("operationtype", "Buy");
            payObj.put("transtype", "contract_renew");
            payObj.put("contract_packname", jData.optString("package_name"));
            args.putString("payObj", payObj.toString());
            if (!Utils.isNullOrEmpty(cvmPvrCode)) {
                payObj.put("cvm_pvr_code", cvmPvrCode);
            }
            if (!Utils.isNullOrEmpty(initialPvrCode)) {
                payObj.put("initial_pvr_code", initialPvrCode);
            }
            payObj.put("showNewPaymentScreen", true);
            // This second putString replaces the first under the same key, so the payment fragment
            // gets payObj including the cvm code, initial code and new-screen flag.
            args.putString("payObj", payObj.toString());
            mActivity.swiftFragments(PaymentOptionsFragment.class.getName(), args);

        } else {
            String msg = jData.optString("responsemsg");
            String btnLbl = this.mActivity.getResources().getString(R.string.make_sure_your_account);
            // An empty response message falls back to the renewal text with the user's number in
            // 0-prefixed form. Otherwise the same "||", "!MSISDN!" and "$" markup as in
            // handleCheckEligibleResponse is applied, with make_sure_your_account as the default
            // second text.
            if (msg.trim().isEmpty()) {
                msg = this.mActivity.getResources().getString(R.string.oops_contract_renewal_renew, Utils.getMsisdnZeroAppended(this.mActivity.getProfileProperty("msisdn")));
            } else {
                msg = msg.replaceAll("[|][|]", "<br>");
                if (msg.contains("!MSISDN!")) {
                    String formattedMsg = "<font color=\"#000\"><b>" + Utils.getMsisdnZeroAppended(this.mActivity.getProfileProperty("msisdn")) + "</b></font>";
                    msg = msg.replace("!MSISDN!", formattedMsg);
                }

                if (msg.contains("$")) {
                    String[] splits = msg.split("\\$");
                    msg = splits[0];
                    if (splits.length > 1 && !splits[1].trim().isEmpty()) {
                        btnLbl = splits[1];
                    }
                }
            }
            this.mActivity.showCustomPopUp(R.drawable.girl_warning, msg, btnLbl, 4, this.mActivity.getResources().getString(R.string.got_it), "", this, null);
            if (isContractRenewal) {
                try {
                    JSONObject parameter = new JSONObject();
                    parameter.put("category", "UI");
                    parameter.put("msisdn", this.mActivity.getProfileProperty("msisdn"));
                    parameter.put("screen_name", "Plan Detail Page");
                    AppAnalytic.getInstance(this.mActivity).logEventView("ui_renew_not_eligible", parameter);
                } catch (Exception e) {
                    TraceUtils.logException(e);
                }
            }
        }
    }
}
