/*
 * Shows the contract-renewal choice between renewing the current plan and picking a new one, along
 * with the user's number, current package and an optional stop-contract alert. On view creation it
 * wires the views and preselects an option from the "selection" argument. It then asks for the
 * stop-contract template (request type 3) when none is cached, and for the current package
 * dashboard (type 1). Pressing Continue on a renew choice asks for the renewal package list (type
 * 2). Each reply returns through onFinish or onError keyed by that type. The package name from
 * reply 1, together with the two selection flags, decides whether Continue is enabled.
 */
package com.calnevia.indosat.care.modules.contractrenewal;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.adapters.HighlightArrayAdapter;
import com.calnevia.indosat.care.callbacks.IDialogCallbacks;
import com.calnevia.indosat.care.common.AppAnalytic;
import com.calnevia.indosat.care.common.Constants;
import com.calnevia.indosat.care.common.GlobalSettings;
import com.calnevia.indosat.care.common.ODPRC4;
import com.calnevia.indosat.care.dialogs.ContractRenewalPackInfoDialog;
import com.calnevia.indosat.care.modules.common.BaseFragment;
import com.calnevia.indosat.care.tasks.HTTPPostTask;
import com.calnevia.indosat.care.utils.TraceUtils;
import com.calnevia.indosat.care.utils.Utils;

import shared.helpers.AppHelpers;
import shared.touch.NewPlanTouchHelper;
import shared.touch.RenewTouchHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ContractRenewalSelectPlanTypeFragment extends BaseFragment implements View.OnClickListener,
        BaseFragment.OnResponseOfNumbers, IDialogCallbacks {

    public ViewGroup renewPlanLayout, newPlanLayout;
    public ImageView renewPlanIcon, newPlanIcon, renewTickIcon,
            newTickIcon, backArrow;
    public TextView mobileNumberText, packageNameText, seeDetailsText,
            postpaidAlertText;
    public Button stopPostpaidButton, continueButton;
    /**
     * packageData holds the dashboard "data" object for the See details dialog; it is null when
     * the reply failed or the package has no name or contract.
     */
    public JSONObject stopPostpaidTemplate, packageData;

    /**
     * An empty packageName means no usable current package, which keeps Continue disabled.
     */
    public String userMsisdn = "", packageName = "";
    /**
     * Both flags are written only by selectPlanType, from the tick icons' visibility, so at most
     * one of them is true.
     */
    public boolean renewPlanSelected, newPlanSelected;
    public HighlightArrayAdapter planAdapter;
    public OnFragmentInteractionListener fragmentListener;
    /**
     * -1 means no preselected option, 0 preselects renew and 1 preselects new plan.
     */
    public int planSelection = -1;
    // Selection value that preselects the renew option
    public static final int DEFAULT_SELECTION = 0;

    public static ContractRenewalSelectPlanTypeFragment newInstance() {
        return new ContractRenewalSelectPlanTypeFragment();
    }

    @Override
    @SuppressLint({"ClickableViewAccessibility", "NewApi"})
    public void onViewCreated(@NonNull View view,
                              @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            JSONObject reqObj = new JSONObject();
            reqObj.put("category", "UI");
            reqObj.put("msisdn", mActivity.getProfileProperty("msisdn"));
            reqObj.put("screen_name", "Contract Renewal Choose Plan Page");
            AppAnalytic.getInstance(mActivity).logEventView("ui_contract_renewal_choose_plan", reqObj);
        } catch (Exception ex) {
            TraceUtils.logException(ex);
        }
        // A missing "selection" argument falls back to -1, so neither option is clicked
        // automatically.
        if (getArguments() != null) {
            planSelection = Utils.getBundleInt("selection", getArguments(), -1);
        }

        planAdapter =
                new HighlightArrayAdapter(mActivity, R.layout.row_contact,
                        R.id.tvMobile);
        // The back arrow belongs to the activity layout, not this fragment's view. The fragment
        // takes over its click listener here and hands it back to the activity when hidden or
        // detached.
        backArrow = this.mActivity.findViewById(R.id.ivBackArrow);
        backArrow.setOnClickListener(this);
        mobileNumberText = view.findViewById(R.id.tvMobile);
        packageNameText = view.findViewById(R.id.tvPackName);
        seeDetailsText = view.findViewById(R.id.tvSeeDetails);
        seeDetailsText.setOnClickListener(this);
        renewPlanLayout = view.findViewById(R.id.layoutRenewPlan);
        newPlanLayout = view.findViewById(R.id.layoutNewPlan);
        renewPlanIcon = view.findViewById(R.id.ivRenewPlan);
        newPlanIcon = view.findViewById(R.id.ivNewPlan);
        renewTickIcon = view.findViewById(R.id.ivTickRenewPlan);
        newTickIcon = view.findViewById(R.id.ivTickNewPlan);

        renewPlanLayout.setOnClickListener(this);
        newPlanLayout.setOnClickListener(this);

        renewPlanLayout.setOnTouchListener(RenewTouchHelper.INSTANCE);
        newPlanLayout.setOnTouchListener(NewPlanTouchHelper.INSTANCE);

        stopPostpaidButton = view.findViewById(R.id.btnStopPostpaid);
        // The stop button starts hidden and is shown only when showPackageInfo sees isprime "T".
        stopPostpaidButton.setVisibility(View.GONE);
        stopPostpaidButton.setOnClickListener(this);
        continueButton = view.findViewById(R.id.btnContinue);
        continueButton.setOnClickListener(this);
        // continueButton must already be assigned here, because performClick runs onClick and then
        // selectPlanType, which enables or disables it. packageName is still empty at this point,
        // so Continue stays disabled until the dashboard reply arrives.
        if (planSelection == DEFAULT_SELECTION) {
            renewPlanLayout.performClick();
        } else if (planSelection == 1) {
            newPlanLayout.performClick();
        }
        postpaidAlertText = view.findViewById(R.id.tvPostpaidAlert);
        postpaidAlertText.setVisibility(View.GONE);
        String number =
                mActivity.getProfileProperty("msisdn");
        // The label becomes the prefix-less number, a space, then the your_number string.
        if (!Utils.isNullOrEmpty(number.trim())) {
            userMsisdn = Utils.getMsisdnWithNoPrefix(number.trim());
            mobileNumberText.setText(userMsisdn.trim().concat(" ")
                    .concat(this.mActivity.getResources().getString(R.string.your_number)));
        }

        // The template is kept in a shared static holder, so later visits reuse it without another
        // request.
        if (Constants.StopPostpaidTemplateObj.getStopPostpaidTemplateObj() !=
                null) {
            stopPostpaidTemplate =
                    Constants.StopPostpaidTemplateObj.getStopPostpaidTemplateObj();
        }
        // An empty template object counts as absent and triggers a fresh templatejson request.
        if (stopPostpaidTemplate != null && stopPostpaidTemplate.length() != 0) {
            showPostpaidAlert(stopPostpaidTemplate);
        } else {
            try {
                JSONObject reqObj = new JSONObject();
                reqObj.put("type", "STOP_CONTRACT");
                new HTTPPostTask(mActivity, this).initRequest(3,
                        "templatejson", reqObj.toString());
            } catch (JSONException e) {
                TraceUtils.logException(e);
            }
        }
        try {
            JSONObject req = new JSONObject();
            // The prefix-less number is passed through Utils.getMsisdn62Appended and encrypted
            // with ODPRC4 before being sent as "tomsisdn".
            req.put("tomsisdn",
                    new ODPRC4("ENCRYPTION_KEY_PLACEHOLDER").encrypt(Utils.getMsisdn62Appended(userMsisdn)));
            new HTTPPostTask(mActivity, this).initRequest(1,
                    "advpaymentdashboard", req.toString());
        } catch (JSONException e) {
            TraceUtils.logException(e);
        }
    }

    @Override
    public void onCancel(int type, Object msg) {
    }

    /**
     * Cancel in the new-plan popup needs no action here.
     */
    @Override
    public void onOK(int type, Object msg) {
        // Type 1 matches the popup type passed from the Continue branch in onClick, so OK there
        // moves on to the plan category screen.
        if (type == 1) {
            try {
                JSONObject reqObj = new JSONObject();
                reqObj.put("category", "UI");
                reqObj.put("msisdn", mActivity.getProfileProperty("msisdn"));
                reqObj.put("screen_name", "Contract Renewal New Plan Confirm Popup");
                AppAnalytic.getInstance(mActivity).logEventView("ui_cpp_confirm_popup", reqObj);
            } catch (Exception ex) {
                TraceUtils.logException(ex);
            }
            this.mActivity.swiftFragments(ContractRenewalPlansCategoryFragment.class.getName(), null);
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host activity must implement OnFragmentInteractionListener, or this cast throws
        // ClassCastException.
        fragmentListener = (OnFragmentInteractionListener) context;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // These header calls are repeated in onHiddenChanged, so the same toolbar state is
        // restored whenever the fragment is shown again.
        fragmentListener.onFragmentInteraction(R.drawable.close_dark, "",
                View.GONE, R.drawable.ic_help);
        fragmentListener.onFragmentInteraction(0, 0, R.color.white,
                View.GONE);
        this.mActivity.showPurchaseProgress(1);
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_contractrenewal_select_plantype,
                container,
                false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (backArrow != null) {
            // Returns back-arrow clicks to the activity so they no longer reach a detached
            // fragment.
            backArrow.setOnClickListener(this.mActivity);
        }
        fragmentListener = null;
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        try {
            // The whole switch is wrapped so that any failure in a click path is logged instead of
            // propagating.
            switch (v.getId()) {
                case R.id.btnStopPostpaid:
                    try {
                        JSONObject reqObj = new JSONObject();
                        reqObj.put("category", "UI");
                        reqObj.put("msisdn", mActivity.getProfileProperty("msisdn"));
                        reqObj.put("screen_name", "Contract Renewal Choose Plan Page");
                        AppAnalytic.getInstance(mActivity).logEventView("postpaid_stop_contract_click", reqObj);
                    } catch (Exception ex) {
                        TraceUtils.logException(ex);
                    }
                    mActivity.swiftFragments(ContractRenewalStopPostpaidFragment.class.getName(), null);
                    break;
                case R.id.layoutRenewPlan:
                    selectPlanType("renew");
                    break;
                case R.id.layoutNewPlan:
                    selectPlanType("new");
                    break;
                case R.id.btnContinue:
                    // Continue acts only while enabled, which requires a package name and a chosen
                    // option.
                    if (continueButton.isEnabled()) {
                        if (newPlanSelected) {
                            // Popup type 1 is echoed back to onOK, which checks for that type
                            // before switching screens.
                            this.mActivity.showCustomPopUp(R.drawable.new_plan_active,
                                    this.mActivity.getResources().getString(R.string.new_plan_dialog_title),
                                    this.mActivity.getResources().getString(R.string.new_plan_dialog_desc),
                                    1,
                                    this.mActivity.getResources().getString(R.string.change_plan),
                                    this.mActivity.getResources().getString(R.string.cancel),
                                    this, null);

                        } else if (renewPlanSelected) {
                            requestPackageList();
                        }
                    }
                    break;
                case R.id.ivBackArrow:
                    // The listener is handed back before the back key is sent, so the activity
                    // handles later arrow taps.
                    backArrow.setOnClickListener(this.mActivity);
                    this.mActivity.onKeyDown(KeyEvent.KEYCODE_BACK, null);
                    break;
                case R.id.tvSeeDetails:
                    Bundle bundle = new Bundle();
                    // A null packageData is sent as "{}", so the dialog always receives a JSON
                    // string.
                    bundle.putString("data", packageData != null ?
                            packageData.toString() : "{}");
                    ContractRenewalPackInfoDialog dialog =
                            ContractRenewalPackInfoDialog.newInstance(bundle);
                    dialog.setContext(this.mActivity);
                    dialog.show(this.mActivity.getSupportFragmentManager()
                            , dialog.getClass().getName());
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    @Override
    public void onFetchNumbersList(JSONArray arrNumbers) {
        // The adapter is created in onViewCreated; number lists arriving before that are ignored.
        if (planAdapter != null) {
            planAdapter.setItems(arrNumbers);
            planAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onError(int type, String error) {
        super.onError(type, error);
        // Only a dashboard failure changes this screen: the package shows as not available and See
        // details is greyed and disabled. Other request types are handled only by the base class.
        if (type == 1) {
            packageName = "";
            AppHelpers.setTextResource(this.mActivity, R.string.notavailable, packageNameText);
            seeDetailsText.setTextColor(ContextCompat.getColor(this.mActivity,
                    R.color.greyish_three));
            seeDetailsText.setVisibility(View.VISIBLE);
            seeDetailsText.setEnabled(false);
        }
    }

    @Override
    public void onFinish(int type, Object obj, boolean isSilentRequest) {
        JSONObject objJson = (JSONObject) obj;
        try {
            if (type == 1) {
                // Success means a "status" string equal to "0" plus a "data" key; anything else
                // takes the not-available path below.
                if (objJson.optString("status").equalsIgnoreCase("0") && objJson.has("data")) {
                    JSONObject jsonObject = this.mActivity.getJSONObject(objJson,
                            "data");
                    packageData = jsonObject;
                    showPackageInfo(jsonObject);
                } else {
                    packageName = "";
                    packageData = null;
                    packageNameText.setText(this.mActivity.getResources().getString(R.string.notavailable));
                    seeDetailsText.setTextColor(ContextCompat.getColor(this.mActivity,
                            R.color.greyish_three));
                    seeDetailsText.setVisibility(View.VISIBLE);
                    seeDetailsText.setEnabled(false);
                    // Unlike onError, this path also disables Continue explicitly.
                    continueButton.setEnabled(false);
                }
            } else if (type == 2) {
                if (objJson.optString("status").equalsIgnoreCase("0") && objJson.has("data")) {
                    JSONObject jsonObject = this.mActivity.getJSONObject(objJson,
                            "data");
                    openPackageDetails(jsonObject);
                } else {
                    // A failed package-list reply shows the server's "message" and does not
                    // navigate.
                    this.mActivity.showTopAlert("",
                            objJson.optString("message"));
                }
            } else {
                if (type == 3) {
                    if (objJson.optString("status").equalsIgnoreCase("0")
                            && objJson.has("data")) {
                        JSONObject data = this.mActivity.getJSONObject(objJson,
                                "data");
                        // Only a non-empty template is cached, so an empty reply leads to another
                        // request on the next visit.
                        if (data != null && data.length() > 0) {
                            Constants.StopPostpaidTemplateObj.setStopPostpaidTemplateObj(data);
                            stopPostpaidTemplate = data;
                            showPostpaidAlert(stopPostpaidTemplate);
                        }
                    }
                }
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    public final void requestPackageList() {
        try {
            String categoryId =
                    GlobalSettings.getInstance().getStringProperty("RENEWAL_CATEGORY_ID");
            // The setting may hold several ids joined by "||", and only the first is used; for
            // example "12||34" becomes "12". The regex is written as "[|][|]" because a bare | is
            // an alternation operator.
            if (categoryId.contains("||")) {
                categoryId =
                        categoryId.split("[|][|]")[0];
            }
            // An empty category id sends nothing, so pressing Continue has no visible effect.
            if (categoryId.trim().isEmpty()) {
                return;
            }

            JSONObject reqObj = new JSONObject();
            reqObj.put("servicename", "GET PACKAGE");
            String url = "getpackagelist";
            reqObj.put("CATEGORY_ID", categoryId);
            new HTTPPostTask(mActivity, this).initRequest(2, url,
                    reqObj.toString());
        } catch (JSONException e) {
            TraceUtils.logException(e);
        }
    }

    public final void openPackageDetails(JSONObject objData) {
        try {
            // Without "commercial_package_category" nothing happens. The first package of the
            // first category is opened; an empty array makes getJSONObject(0) throw, and the
            // exception is logged by the outer catch.
            if (objData.has("commercial_package_category")) {
                JSONArray commercialPackageCategoryArray =
                        this.mActivity.getJSONArray(objData,
                                "commercial_package_category");
                JSONArray commercialPackageArray =
                        this.mActivity.getJSONArray(commercialPackageCategoryArray.
                                getJSONObject(0), "commercial_package");
                Bundle bundle = new Bundle();
                bundle.putString("pvr_code",
                        commercialPackageArray.getJSONObject(0)
                                .optString("pvr_code"));
                bundle.putString("category",
                        commercialPackageArray.getJSONObject(0)
                                .optString("package_name"));
                // This flag tells the package details screen it was opened for contract renewal.
                bundle.putBoolean("CONTRACT_RENEWAL_PACKAGE", true);
                this.mActivity.showPackageDetailsFrag(bundle, null);
                try {
                    JSONObject reqObj = new JSONObject();
                    reqObj.put("category", "UI");
                    reqObj.put("msisdn", mActivity.getProfileProperty("msisdn"));
                    reqObj.put("screen_name", "Contract Renewal Choose Plan Page");
                    AppAnalytic.getInstance(mActivity).logEventView("ui_contract_renewal_renew", reqObj);
                } catch (Exception ex) {
                    TraceUtils.logException(ex);
                }
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    /**
     * Called with the dashboard data after onFinish has already stored it in packageData.
     */
    public final void showPackageInfo(JSONObject objData) {
        packageName = objData.optString("packagename").trim();
        // The isprime check ignores case; the stop button is only ever shown here, never hidden
        // again.
        boolean isPrime = objData.optString("isprime").equalsIgnoreCase("T");
        if (isPrime) {
            stopPostpaidButton.setVisibility(View.VISIBLE);
        }
        // Clearing packageData when the name or contract is empty makes the See details dialog
        // receive "{}".
        if (packageName.trim().isEmpty() || objData.optString("contract").isEmpty()) {
            packageData = null;
        }
        // There are three outcomes: a name with a contract gives an enabled red link, a name
        // without a contract gives a visible grey disabled link, and no name hides the link.
        if (!packageName.trim().isEmpty() && !AppHelpers.isValueEmpty(objData, "contract")) {
            seeDetailsText.setVisibility(View.VISIBLE);
            seeDetailsText.setEnabled(true);
            seeDetailsText.setTextColor(ContextCompat.getColor(this.mActivity,
                    R.color.pinkish_red));
        } else if (!packageName.trim().isEmpty() && AppHelpers.isValueEmpty(objData, "contract")) {
            seeDetailsText.setVisibility(View.VISIBLE);
            seeDetailsText.setEnabled(false);
            seeDetailsText.setTextColor(ContextCompat.getColor(this.mActivity,
                    R.color.greyish_three));
        } else {
            seeDetailsText.setVisibility(View.GONE);
        }
        packageNameText.setText(packageName.trim().isEmpty() ? this.mActivity.getResources().getString(R.string.notavailable) : packageName);
        // selectPlanType applies the same rule, so whichever of the dashboard reply and the option
        // choice comes last decides the final state.
        continueButton.setEnabled(!packageName.trim().isEmpty() && (newPlanSelected || renewPlanSelected));
    }

    /**
     * Requires postpaidAlertText to be assigned, which happens in onViewCreated before either call
     * path reaches this method.
     */
    public final void showPostpaidAlert(JSONObject objData) {
        try {
            String postpaidAlertMessage =
                    objData.optString("plan_renewal_yellow_card_title");
            String expDate = "";
            try {
                // If reading the expiry date fails, "[end_date]" is replaced with an empty string
                // rather than skipping the alert.
                expDate = this.mActivity.mViewModel.currentPostpaidPackExpiryDate;
            } catch (Exception e) {
                TraceUtils.logException(e);
            }
            String data = postpaidAlertMessage.replace("[end_date]", expDate);
            postpaidAlertText.setText(data);
            postpaidAlertText.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    /**
     * Any type other than "renew" (trimmed, case-insensitive) is treated as the new-plan choice,
     * both for the analytics event name and for the highlight.
     */
    public final void selectPlanType(String type) {
        try {
            JSONObject reqObj = new JSONObject();
            reqObj.put("category", "UI");
            reqObj.put("msisdn", mActivity.getProfileProperty("msisdn"));
            reqObj.put("screen_name", "Contract Renewal Choose Plan Page");
            AppAnalytic.getInstance(mActivity).logEventView(type.trim().equalsIgnoreCase("renew") ? "contract_renewal_renew_click" : "contract_renewal_cpp_click", reqObj);
        } catch (Exception ex) {
            TraceUtils.logException(ex);
        }
        if (type.trim().equalsIgnoreCase("renew")) {
            newTickIcon.setVisibility(View.GONE);
            newPlanLayout.setBackgroundResource(R.drawable.rectangle_white_border);
            renewTickIcon.setVisibility(View.VISIBLE);
            renewPlanLayout.setBackgroundResource(R.drawable.rectangle_red_border);
            renewPlanIcon.setImageResource(R.drawable.renew_plan_active);
            newPlanIcon.setImageResource(R.drawable.new_plan_inactive);
        } else {
            renewTickIcon.setVisibility(View.GONE);
            renewPlanLayout.setBackgroundResource(R.drawable.rectangle_white_border);
            newTickIcon.setVisibility(View.VISIBLE);
            newPlanLayout.setBackgroundResource(R.drawable.rectangle_red_border);
            renewPlanIcon.setImageResource(R.drawable.renew_plan_inactive);
            newPlanIcon.setImageResource(R.drawable.new_plan_active);
        }
        // Reading the flags back from tick visibility leaves exactly one of them true after each
        // call.
        renewPlanSelected = renewTickIcon.getVisibility() == View.VISIBLE;
        newPlanSelected = newTickIcon.getVisibility() == View.VISIBLE;
        // Continue is enabled only when a package name is known and an option is selected.
        continueButton.setEnabled(!packageName.trim().isEmpty() && (newPlanSelected || renewPlanSelected));
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When shown again, the fragment restores the header, the progress state and its claim on
        // the back arrow; when hidden, it returns the arrow to the activity.
        if (!hidden) {
            fragmentListener.onFragmentInteraction(R.drawable.close_dark, "", View.GONE, R.drawable.ic_help);
            fragmentListener.onFragmentInteraction(0, 0, R.color.white, View.GONE);
            this.mActivity.showPurchaseProgress(1);
            if (backArrow != null) {
                backArrow.setOnClickListener(this);
            }
        } else {
            if (backArrow != null) {
                backArrow.setOnClickListener(this.mActivity);
            }
        }
    }
}
