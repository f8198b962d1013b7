/*
 * Shows the review screen for one chosen renewal plan and checks whether the user may switch to
 * it. onViewCreated parses the plan JSON from the "payObj" argument, renders its detail content in
 * the embedded browser, and fills in the number, name, price and activation date. Continue posts a
 * checkEligible request with code 1. onFinish routes the result through
 * handleCheckEligibleResponse to handleEligibility. An eligible plan moves on to
 * ContractRenewalChangePlanFragment with the same payObj; otherwise a popup with code 1 is shown,
 * and its OK in onOK returns to the home screen.
 */
package com.calnevia.indosat.care.modules.contractrenewal;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.callbacks.IDialogCallbacks;
import com.calnevia.indosat.care.callbacks.IRequestHandler;
import com.calnevia.indosat.care.common.AppAnalytic;
import com.calnevia.indosat.care.controls.CustomBrowser;
import com.calnevia.indosat.care.modules.common.BaseFragment;
import com.calnevia.indosat.care.tasks.HTTPPostTask;
import com.calnevia.indosat.care.utils.DateTimeUtils;
import com.calnevia.indosat.care.utils.TraceUtils;
import com.calnevia.indosat.care.utils.Utils;

import org.json.JSONException;
import org.json.JSONObject;

public class ContractRenewalReviewNewPlanFragment extends BaseFragment implements View.OnClickListener, IRequestHandler, IDialogCallbacks {
    /**
     * Valid only between onAttach and onDetach, the same as in the categories fragment.
     */
    public OnFragmentInteractionListener interactionListener;
    /**
     * Kept from onViewCreated so the plan fields can be looked up from the root view.
     */
    public View rootView;
    /**
     * Parsed from the "payObj" argument; stays null when the argument is missing, empty or not
     * valid JSON.
     */
    public JSONObject planObject;

    @Override public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The toolbar setup and showPurchaseProgress(1) are repeated in onHiddenChanged so that
        // returning to this screen restores both.
        interactionListener.onFragmentInteraction(R.drawable.back_text_id, "", 8, R.drawable.ic_help);
        interactionListener.onFragmentInteraction(0, 0, R.color.white, 8);
        mActivity.showPurchaseProgress(1);
    }

    @Override public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        interactionListener = (OnFragmentInteractionListener) context;
    }

    @Override public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvCancel:
                // Cancel goes through the activity's back-key handling with a null event, the same
                // path a hardware back press takes.
                mActivity.onKeyDown(KeyEvent.KEYCODE_BACK, null);
                break;
            case R.id.tvContinue:
                try {
                    JSONObject param = new JSONObject();
                    param.put("keyword",planObject.optString("keyword"));
                    param.put("shortcode",planObject.optString("shortcode"));
                    // The request uses the getMsisdn62Appended form of the number, while the
                    // on-screen account uses getMsisdnZeroAppended.
                    param.put("tomsisdn",Utils.getMsisdn62Appended(mActivity.getProfileProperty("msisdn")));
                    // Code 1 is the only request code that onFinish acts on.
                    new HTTPPostTask(mActivity,this).initRequest(1,"checkEligible",param.toString());
                }catch (Exception e){
                    TraceUtils.logException(e);
                }
                break;
            default:
                break;
        }
    }

    @Nullable @Override public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_contractrenewal_reviewnewplan, container, false);
    }

    @Override public void onDetach() {
        super.onDetach();
        interactionListener = null;
    }

    @Override public void onError(int reqCode, String error) {
        super.onError(reqCode, error);
    }

    @Override public void onFinish(int reqCode, Object result, boolean isSuccess) {
        super.onFinish(reqCode, result, isSuccess);
        // Exceptions from handling the response, including a result that is not a JSONObject, are
        // logged instead of being thrown.
        if (reqCode == 1){
            try {
                handleCheckEligibleResponse(result);
            } catch (Exception e) {
                TraceUtils.logException(e);
            }
        }
    }

    @Override public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            interactionListener.onFragmentInteraction(R.drawable.back_text_id, "", 8, R.drawable.ic_help);
            interactionListener.onFragmentInteraction(0, 0, R.color.white, 8);
            mActivity.showPurchaseProgress(1);
        }
    }

    /**
     * Code 1 comes from the not-eligible popup in handleEligibility. The failure popups use code
     * 99, which falls to default and does nothing here.
     */
    @Override public void onOK(int reqCode, Object data) {
        switch (reqCode){
            case 1:
                mActivity.showHomeFragment();
                try {
                    JSONObject props = new JSONObject();
                    props.put("category", "UI");
                    props.put("msisdn", mActivity.getProfileProperty("msisdn"));
                    props.put("screen_name", "Plan Detail Page");
                    AppAnalytic.getInstance(mActivity).logEventView("renew_not_eligiible_click", props);
                }
                catch (Exception e) {
                    TraceUtils.logException(e);
                }
                break;
            default:
                break;
        }
    }

    @Override public void onCancel(int reqCode, Object data) {}

    @SuppressLint("ClickableViewAccessibility") @Override public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rootView = view;
        try {
            JSONObject props = new JSONObject();
            props.put("category", "UI");
            props.put("msisdn", mActivity.getProfileProperty("msisdn"));
            props.put("screen_name", "Contract Renewal Pay Monthly Page");
            AppAnalytic.getInstance(mActivity).logEventView("ui_cpp_plan_detail_paymonthly", props);
        }
        catch (Exception e) {
            TraceUtils.logException(e);
        }
        if (getArguments() != null) {
            Bundle bundle = getArguments();
            // The default "{}" parses to an empty JSONObject. An empty-string argument, which
            // handleEligibility writes when planObject is null, skips parsing entirely.
            if (!Utils.getBundleString("payObj", bundle, "{}").isEmpty()) {
                try {
                    planObject = new JSONObject(Utils.getBundleString("payObj", bundle, "{}"));
                }catch (JSONException e) {
                    TraceUtils.logException(e);
                }
            }
        }
        view.findViewById(R.id.tvCancel).setOnClickListener(this);
        view.findViewById(R.id.tvContinue).setOnClickListener(this);
        CustomBrowser browser = (CustomBrowser) view.findViewById(R.id.wvBrowser);
        // The browser gets its activity and fragment before init() is called.
        browser.setActivity(mActivity);
        browser.setmFragment(this);
        browser.init();
        browser.getSettings().setUseWideViewPort(false);
        browser.getSettings().setLoadWithOverviewMode(true);
        String details = planObject.optString("package_detail_content");
        String offerType = planObject.optString("offertype");
        // For any offertype other than "cvm" (case-insensitive), including an empty one, the
        // details are treated as HTML markup. For "cvm" the details are loaded as a URL.
        if (TextUtils.isEmpty(offerType)||!offerType.equalsIgnoreCase("cvm")) {
            browser.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.white_three));
            // Content containing neither "<html>" nor "font-face" is wrapped into a full page that
            // declares the Notosan-Regular font from font/notosans_regular.ttf; for example,
            // "<p>5GB</p>" becomes the body of that page.
            if (!details.contains("<html>") && !details.contains("font-face"))
                details = "<html><head>"
                        + "<style type=\"text/css\">@font-face {font-family: Notosan-Regular;src: url(\"font/notosans_regular.ttf\")}"
                        + "body {"
                        + "font-family: Notosan-Regular;"
                        + "font-size: 14;"
                        + "text-align: justify;"
                        + "}"
                        + "</style></head>"
                        + "<body>" + details + "</body></html>";
            else {
                details = details.replaceAll("Ooredoo-Heavy.otf", "font/ooredoo_heavy.otf"); // maps font file names to the bundled font resources
                // replaceAll treats each name as a regex, so the "." also matches any character;
                // the matching is case-sensitive, which is why several spellings are listed.
                details = details.replaceAll("NotoSan-Regular.ttf", "font/notosans_regular.ttf");
                details = details.replaceAll("NotoSans-Regular.ttf", "font/notosans_regular.ttf");
                details = details.replaceAll("Notosans-Bold.ttf", "font/notosans_bold.ttf");
                details = details.replaceAll("Notosans-Italic.ttf", "font/notosans_italic.ttf");
                details = details.replaceAll("Notosans-Bolditalic.ttf", "font/notosans_bolditalic.ttf");
                details = details.replaceAll("Notosans-Light.ttf", "font/notosans_light.ttf");
                details = details.replaceAll("Notosans-Lightitalic.ttf", "font/notosans_lightitalic.ttf");
            }

            browser.loadDataWithBaseURL("file:///android_res/", details, "text/html", "UTF-8", null);
        } else {
            browser.loadUrl(details, false);
        }
        // The account, plan and date fields are filled only when a plan was parsed and is not
        // empty.
        if(planObject!= null && planObject.length()!=0) {
            TextView tvAccount = rootView.findViewById(R.id.tvAccount);
            TextView tvPlanName = rootView.findViewById(R.id.tvPlanName);
            TextView tvPlanPrice = rootView.findViewById(R.id.tvPlanPrice);
            TextView tvNewDate = rootView.findViewById(R.id.tvNewPlanActivationDate);

            String date = "";
            try {
                // The expiry date comes from the shared view model; if reading it fails, it stays
                // "" and is still passed on below.
                date = mActivity.mViewModel.currentPostpaidPackExpiryDate;
            } catch (Exception e) {
                TraceUtils.logException(e);
            }

            TextView tvProTip = rootView.findViewById(R.id.tvProtip);
            // The same expiry date is formatted into the activation tip string, which is rendered
            // as HTML.
            tvProTip.setText(Html.fromHtml(mActivity.getResources().getString(R.string.your_new_plan_will_be_activated, date)));
            tvProTip.setVisibility(View.VISIBLE);

            tvAccount.setText(Utils.getMsisdnZeroAppended(mActivity.getProfileProperty("msisdn")));
            tvPlanName.setText(planObject.optString("package_name"));
            tvPlanPrice.setText(planObject.optString("tariff_display"));

            // Reads the expiry date as dd-MMM-yy, adds one day, and shows the result as dd MMMM
            // yyyy.
            tvNewDate.setText(DateTimeUtils.getParsedDateByAddingDays(date, "dd-MMM-yy", "dd MMMM yyyy", 1));
        }
    }

    /**
     * Success requires status "0" (case-insensitive) and a data key; only then does the data
     * object go on to handleEligibility.
     */
    public final void handleCheckEligibleResponse(Object responseObj) throws Exception{
        JSONObject jsonObject = (JSONObject)responseObj;
        if (jsonObject.optString("status").equalsIgnoreCase("0") && jsonObject.has("data")) {
            JSONObject dataObject = mActivity.getJSONObject(jsonObject,"data");
            String message = jsonObject.optString("message");
            handleEligibility(dataObject);
        }else{
            String showMessage = jsonObject.optString("message");
            // A message with neither "$" nor "||" is replaced by the generic failure text, in a
            // popup with code 99 and no callback.
            if (!(showMessage.contains("$")) && !showMessage.contains("||")) {
                mActivity.showCustomPopUp(R.drawable.girl_warning,
                        mActivity.getResources().getString(R.string.oops_msg_failure),
                        mActivity.getResources().getString(R.string.plstryagain), 99, mActivity.getResources().getString(R.string.got_it), "",
                        null, null);
            } else {
                String dialog = mActivity.getResources().getString(R.string.oops_msg_failure);
                String txt = mActivity.getResources().getString(R.string.plstryagain);
                // The [|] classes match literal pipes, so every "||" becomes an HTML line break.
                showMessage = showMessage.replaceAll("[|][|]", "<br>");
                // The !MSISDN! placeholder becomes the zero-appended number in bold black markup.
                if (showMessage.contains("!MSISDN!")) {
                    String msisdn = Utils.getMsisdnZeroAppended(mActivity.getProfileProperty("msisdn"));
                    StringBuilder msg = new StringBuilder();
                    msg.append("<font color=\"#000\">");
                    msg.append("<b>").append(msisdn).append("</b>");
                    msg.append("</font>");
                    showMessage = showMessage.replace("!MSISDN!", msg.toString());
                }
                // "$" splits the main text from the action text: "Not allowed$Top up first" gives
                // the dialog "Not allowed" and the action "Top up first". A blank part keeps the
                // default resource text.
                if (showMessage.contains("$")) {
                    String[] parts = showMessage.split("\\$");
                    showMessage = parts[0];
                    if (parts.length > 1 && !parts[1].trim().isEmpty()) {
                        txt = parts[1];
                    }
                }
                if (!showMessage.trim().isEmpty()) {
                    dialog = showMessage;
                }
                mActivity.showCustomPopUp(R.drawable.girl_warning,
                        dialog,txt, 99, mActivity.getResources().getString(R.string.got_it),"", this,null);
            }
        }
    }

    /**
     * Eligibility is a case-insensitive match on "eligible"; any other value, including a missing
     * one, takes the not-eligible path.
     */
    public final void handleEligibility(JSONObject obj) throws Exception{
        if (obj.optString("eligibility").equalsIgnoreCase("eligible")) {
            Bundle bundle = new Bundle();
            // The plan JSON is handed on unchanged, or as "" when no plan was parsed.
            bundle.putString("payObj", planObject == null ? "" : planObject.toString());
            mActivity.swiftFragments(ContractRenewalChangePlanFragment.class.getName(), bundle);
        } else {
            String actionText = mActivity.getResources().getString(R.string.make_sure_your_account);
            String message = obj.optString("responsemsg");
            // A blank responsemsg falls back to a resource string formatted with the zero-appended
            // number.
            if (message.trim().isEmpty()) {
                String msisdn = Utils.getMsisdnZeroAppended(mActivity.getProfileProperty("msisdn"));
                message = mActivity.getResources().getString(R.string.oops_contract_renewal_renew, msisdn);
            }
            else {
                // Applies the same "||", !MSISDN! and "$" handling as the failure path in
                // handleCheckEligibleResponse.
                message = message.replaceAll("[|][|]", "<br>");
                if (message.contains("!MSISDN!")) {
                    String msisdn = Utils.getMsisdnZeroAppended(mActivity.getProfileProperty("msisdn"));
                    StringBuilder msg = new StringBuilder();
                    msg.append("<font color=\"#000\">");
                    msg.append("<b>").append(msisdn).append("</b>");
                    msg.append("</font>");
                    message = message.replace("!MSISDN!", msg.toString());
                }
                if (message.contains("$")) {
                    String[] parts = message.split("\\$");
                    message = parts[0];
                    if (parts.length > 1 && !parts[1].trim().isEmpty()) {
                        actionText = parts[1];
                    }
                }
            }
            // Code 1 together with this callback means pressing OK in onOK sends the user to the
            // home screen.
            mActivity.showCustomPopUp(R.drawable.girl_warning, message, actionText,
                    1, mActivity.getResources().getString(R.string.got_it), "", this,null);
            try {
                JSONObject props = new JSONObject();
                props.put("category", "UI");
                props.put("msisdn", mActivity.getProfileProperty("msisdn"));
                props.put("screen_name", "Plan Detail Page");
                AppAnalytic.getInstance(mActivity).logEventView("ui_renew_not_eligible", props);
            }
            catch (Exception e) {
                TraceUtils.logException(e);
            }
        }

    }
}
