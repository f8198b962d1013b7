/*
 * Shows the outcome of a payment and keeps asking the server for its status until it settles.
 * onViewCreated reads the payment JSON and page flags from the arguments, loads retry limits from
 * global settings, renders the status and builds the summary card. updatePaymentStatus reduces the
 * server's statusTransaction, together with channel and page flags, to one of four status strings.
 * updateStatusView maps that string to the success, failed or in-progress layout, and those
 * layouts set the button labels that handleActionButton later reads back to pick a navigation.
 * checkTransactionStatus sends request code 1, and onFinish or onError feed the reply back and may
 * post another check through delayHandler.
 */
package com.calnevia.indosat.care.modules.payment.fragments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.callbacks.IDialogCallbacks;
import com.calnevia.indosat.care.common.AppAnalytic;
import com.calnevia.indosat.care.common.AppFonts;
import com.calnevia.indosat.care.common.AppPreferences;
import com.calnevia.indosat.care.common.GlobalSettings;
import com.calnevia.indosat.care.controls.CustomTextView;
import com.calnevia.indosat.care.databinding.FragmentPaymentStatusNewBinding;
import com.calnevia.indosat.care.dialogs.TransactionDetailsBottomSheetDialog;
import com.calnevia.indosat.care.modules.buy.PackageDetailsFragmentNew;
import com.calnevia.indosat.care.modules.common.BaseFragment;
import com.calnevia.indosat.care.modules.history.fragments.TransactionHistoryTabFragment;
import com.calnevia.indosat.care.tasks.HTTPPostTask;
import com.calnevia.indosat.care.utils.SpannableUtils;
import com.calnevia.indosat.care.utils.TraceUtils;
import com.calnevia.indosat.care.utils.Utils;

import app.common.ui.helpers.AppHelpers;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Serves as the click listener for its action views and as the callback for the retry dialog. The
 * HTTP task is built with this fragment as its listener, so check-status replies arrive in
 * onFinish and onError.
 */
public class PaymentStatusFragment extends BaseFragment implements View.OnClickListener, IDialogCallbacks {

    /**
     * Both handlers post to the main thread. delayHandler carries every scheduled status re-check,
     * and onDetach clears both so no queued check runs after the fragment is detached.
     */
    public final Handler delayHandler = new Handler(Looper.getMainLooper());
    public final Handler pollHandler = new Handler(Looper.getMainLooper());
    public BaseFragment.OnFragmentInteractionListener fragmentListener;
    /**
     * paymentObject comes from the paymentObj argument and is changed in place, since
     * updatePaymentStatus writes checkStatus, buttontext, pageurl and protip into it. The other
     * three are filled from a check-status reply, or from the status object for voucher payments,
     * and showPostPaymentDialogs reads them.
     */
    public JSONObject
            promoObject,
            voceObject,
            appRatingObject,
            paymentObject;
    /**
     * Filled from paymentObject by updatePaymentStatus. The empty defaults let the
     * equalsIgnoreCase tests run before then without a null error. Once set, paymentStatus only
     * holds one of the literals PAYMENT COMPLETED, PAYMENT PENDING, PAYMENT UNSUCCESSFUL or
     * PAYMENT WAITING.
     */
    public String
            paymentType = "",
            msisdn = "",
            amount = "",
            paymentChannelGroup = "",
            paymentChannel = "",
            paymentChannelId = "", paymentStatus = "";
    /**
     * fromTimerPage and fromPaymentWebPage come from the arguments and change how
     * updatePaymentStatus derives the status. requestSent turns true after the first check
     * request. From then on, a check made while the fragment isn't visible runs without the
     * progress indicator.
     */
    public boolean fromTimerPage, fromPaymentWebPage, requestSent;
    public TransactionDetailsBottomSheetDialog transactionDetailsDialog;
    /**
     * checkCount counts only checks made with isFirstTime true. maxCheckCount and
     * retryDelaySeconds start at 3 and 5, and onViewCreated replaces them from the
     * PURCHASE_CHECKSTATUS_RETRIES setting. The delay is multiplied by 1000 for postDelayed, so 5
     * means 5000 ms.
     */
    public int checkCount = 0, maxCheckCount = 3, retryDelaySeconds = 5;
    public FragmentPaymentStatusNewBinding binding;

    /**
     * Stays true until the first onResume finishes, so neither onResume nor onHiddenChanged
     * re-checks during the first display.
     */
    public boolean firstResume = true;
    /**
     * Comes from the content_cvm_type argument. When it is non-empty, it replaces the default
     * content_type in logPurchaseEvent.
     */
    public String contentCvmType = "";

    /**
     * Asks the server for the state of the transaction named by uniqueTransactionCode. It sends
     * nothing when that code is empty, when the purchase is content paid from balance or pulsa,
     * since updatePaymentStatus decides those from one reply, or when the status is already final.
     * The reply comes back under request code 1, and onFinish or onError may call this again after
     * the retry delay.
     */
    public final void checkTransactionStatus(boolean isFirstTime) {
        try {
            // A null paymentObject throws here, and the catch only logs it, so no request goes
            // out.
            if (Utils.isNullOrEmpty(paymentObject.optString("uniqueTransactionCode"))) {
                return;
            }

            if (paymentType.equalsIgnoreCase("content") && (paymentChannel.equalsIgnoreCase("balance") || paymentChannel.equalsIgnoreCase("pulsa"))) {
                return;
            }

            // COMPLETED and UNSUCCESSFUL are final: once either is reached, no check is sent from
            // any caller.
            if (paymentStatus.equalsIgnoreCase("PAYMENT COMPLETED") || paymentStatus.equalsIgnoreCase("PAYMENT UNSUCCESSFUL")) {
                return;
            }

            // Only calls with isFirstTime true use up one of maxCheckCount attempts. Rechecks on
            // resume and on unhide pass false and leave checkCount unchanged.
            if (isFirstTime) {
                checkCount = checkCount + 1;
            }

            // The task gets this fragment as its callback, which is why the reply lands in
            // onFinish or onError.
            HTTPPostTask task = new HTTPPostTask(mActivity, this);
            // The progress indicator is turned off only when the fragment isn't visible and a
            // request has already gone out. The very first request keeps it even when the fragment
            // isn't visible.
            if (!isVisible() && requestSent) {
                task.disableProgress();
            }
            JSONObject baseObj = new JSONObject();
            baseObj.put("paymenttid", paymentObject.optString("uniqueTransactionCode"));
            // onFinish, onError and onOK all test for request code 1, so changing it here means
            // changing it in each of them.
            task.initRequest(1, "paymentCheckStatus", baseObj.toString());

            // An open transaction details sheet is closed each time a check is sent.
            if (transactionDetailsDialog != null) {
                transactionDetailsDialog.closeDialog();
            }
            // Set only after initRequest returns without throwing. A failure above leaves it
            // false, so the next check that isn't visible still shows progress.
            requestSent = true;
        } catch (Exception ex) {
            TraceUtils.logException(ex);
        }
    }

    /**
     * Sends one analytics event describing the purchase. The af_ keys carry revenue, the currency
     * IDR and the PVR code as content id. The amount goes in as the raw amt string, without
     * conversion.
     */
    public final void logPurchaseEvent(String eventName) {
        try {
            JSONObject afMap = new JSONObject();
            afMap.put("origin", "");
            afMap.put("source", "");
            afMap.put("category", "Payment");
            afMap.put("rec_flags", "");
            afMap.put("offer_name", paymentObject.optString("current_package"));
            afMap.put("payment_method", paymentChannel);
            afMap.put("af_revenue", amount);
            afMap.put("af_content_type", "product");
            afMap.put("af_content_id", paymentObject.optString("pvr_code"));
            afMap.put("af_currency", "IDR");
            afMap.put("screen_name", "Payment Status Page");
            // Example: when the fragment is opened with content_cvm_type set to a label, that
            // label is logged. Without it, the event says Package - Buy.
            if (contentCvmType.isEmpty()) {
                afMap.put("content_type", "Package - Buy");
            } else {
                afMap.put("content_type", contentCvmType);
            }
            afMap.put("content_id", paymentObject.optString("pvr_code"));
            afMap.put("amount", amount);

            AppAnalytic.getInstance(mActivity).logEventView(eventName, afMap);
        } catch (Exception ex) {
            TraceUtils.logException(ex);
        }
    }

    /**
     * Routes a tap by the label text currently on the tapped view, so the state methods pick the
     * action simply by which string resource they put on tvSolid or tvOutline. Text that matches
     * none of the listed resources does nothing.
     */
    public final void handleActionButton(String keyText) {

        if (AppHelpers.equalsStringRes(mActivity, R.string.back_to_home, keyText)
                || AppHelpers.equalsStringRes(mActivity, R.string.close, keyText)
                || AppHelpers.equalsStringRes(mActivity, R.string.done, keyText)) {
            mActivity.showHomeFragment();

        } else if (AppHelpers.matchesStringRes(mActivity, R.string.later, keyText)) {

            // Later turns the outline button into check_transaction and hides the solid one. A
            // second tap on it then matches the next branch and opens transaction history.
            AppHelpers.setStringRes(mActivity, R.string.check_transaction, binding.tvOutline);
            binding.tvOutline.setKeyText("check_transaction");
            binding.tvSolid.setVisibility(View.GONE);

        } else if (AppHelpers.equalsStringRes(mActivity, R.string.check_transaction, keyText)
                || AppHelpers.equalsStringRes(mActivity, R.string.sth, keyText)) {
            // Opens transaction history with no arguments, after the activity clears its fragment
            // stack.
            mActivity.clearFragStackAndDisplayFragment(TransactionHistoryTabFragment.class.getName(), null);


        } else if (AppHelpers.equalsStringRes(mActivity, R.string.see_billing_history, keyText)) {
            // Sends a back key press to the activity first, then opens billing history.
            mActivity.onKeyDown(KeyEvent.KEYCODE_BACK, null);
            mActivity.showBillingHistory();

        } else if (AppHelpers.equalsStringRes(mActivity, R.string.see_quota_details, keyText)
                || AppHelpers.matchesStringRes(mActivity, R.string.goto_myaccount, keyText)
                || AppHelpers.matchesStringRes(mActivity, R.string.goto_myaccount_1, keyText)) {
            mActivity.showAccountFragment();

        } else if (AppHelpers.matchesStringRes(mActivity, R.string.retry1, keyText)
                || AppHelpers.matchesStringRes(mActivity, R.string.retry, keyText)) {

            // The retry action depends on paymentType. Bills are inquired again, top-ups reopen
            // the top-up screen, and package, cvm and content purchases reopen package details.
            // Any other type does nothing.
            if (paymentType.equalsIgnoreCase("billpay")) {
                mActivity.mViewModel.inquiryBill(mActivity);

            } else if (paymentType.equalsIgnoreCase("reload")) {

                // The top-up screen receives the target number, the price, and whether the payment
                // went through a voucher.
                Bundle bundle = new Bundle();
                bundle.putString("tomsisdn", paymentObject.optString("tomsisdn"));
                bundle.putString("price", amount);
                bundle.putBoolean("isVoucher", paymentChannel.equalsIgnoreCase("Voucher"));

                mActivity.clearFragStackAndDisplayFragment(TopUpFragment.class.getName(), bundle);

            } else if (paymentType.equalsIgnoreCase("package") || paymentType.equalsIgnoreCase("cvm")
                    || paymentType.equalsIgnoreCase("content")) {

                // A retry needs a PVR code from either the activity's cvmPVRCode or paymentObject.
                // With neither, an alert shows and nothing opens.
                if (Utils.isNullOrEmpty(mActivity.cvmPVRCode) && AppHelpers.isFieldEmpty(paymentObject, "pvr_code")) {
                    mActivity.showTopAlert("", mActivity.getResources().getString(R.string.pinfpta));
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("pvr_code", paymentObject.optString("pvr_code"));
                // A non-empty cvmPVRCode on the activity replaces the code taken from
                // paymentObject.
                if (!Utils.isNullOrEmpty(mActivity.cvmPVRCode)) {
                    bundle.putString("pvr_code", mActivity.cvmPVRCode);
                }
                bundle.putString("category", paymentObject.optString("current_package"));

                // The activity's cached package detail is cleared for every type except cvm, so
                // only cvm retries keep it.
                if (!paymentType.equalsIgnoreCase("cvm")) {
                    mActivity.packageDetailObj = null;
                }

                mActivity.clearFragStackAndDisplayFragment(PackageDetailsFragmentNew.class.getName(), bundle);
            }
        }
    }

    /**
     * Turns a status object into paymentStatus and redraws the screen. checkStatusResObj is the
     * server's check-status data when both flags are true, the timer page's saved reply when only
     * isFromCheckStatus is true, and paymentObject itself on the first call from onViewCreated.
     * Later rules override earlier ones, so their order decides the result.
     */
    public final void updatePaymentStatus(JSONObject checkStatusResObj, boolean isFromCheckStatus, boolean fromCheckStatusAPI) {
        try {
            if (!fromTimerPage) {
                binding.rootLayout.setVisibility(View.VISIBLE);
            }
            binding.tvOutline.setVisibility(View.VISIBLE);
            // Channel, type and amount are re-read from paymentObject and never from the status
            // object. Every later branch therefore tests the purchase as it was first passed in.
            paymentChannel = paymentObject.optString("paymentChannel");
            paymentChannelId = paymentObject.optString("paymentChannel_Id");
            paymentChannelGroup = paymentObject.optString("paymentChannelGroup");
            paymentType = paymentObject.optString("payment_type");
            checkStatusResObj.optInt("expiryTime");
            checkStatusResObj.optString("expiryTime");
            amount = paymentObject.optString("amt");
            // The payee number comes from the status object first, then paymentObject's
            // msisdnPayeeIDNumber, then its msisdn, stopping at the first one that isn't blank.
            msisdn = checkStatusResObj.optString("msisdnPayeeIDNumber");
            if (msisdn.trim().isEmpty()) {
                msisdn = paymentObject.optString("msisdnPayeeIDNumber");
                if (msisdn.trim().isEmpty()) {
                    msisdn = paymentObject.optString("msisdn");
                }
            }
            msisdn = Utils.getMsisdnZeroAppended(msisdn);
            if (!fromTimerPage) {
                // Outside the timer flow, a success reply counts only as PENDING on the first
                // local call. It becomes COMPLETED when marked isFromCheckStatus or when it comes
                // from the check-status API. Voucher and emergency loan channels count a success
                // as completed at once. Any value other than success or pending is UNSUCCESSFUL.
                if (checkStatusResObj.optString("statusTransaction").equalsIgnoreCase("success")) {
                    if (!fromCheckStatusAPI) {
                        paymentStatus = isFromCheckStatus ? "PAYMENT COMPLETED" : "PAYMENT PENDING";
                    } else {
                        paymentStatus = "PAYMENT COMPLETED";
                    }

                    if (paymentChannel.equalsIgnoreCase("Voucher") || paymentChannel.equalsIgnoreCase("EMERGENCY LOAN")) {
                        paymentStatus = "PAYMENT COMPLETED";
                    }
                } else if (checkStatusResObj.optString("statusTransaction").equalsIgnoreCase("pending")) {
                    paymentStatus = "PAYMENT PENDING";
                } else {
                    paymentStatus = "PAYMENT UNSUCCESSFUL";
                }

                if (!paymentStatus.equalsIgnoreCase("PAYMENT UNSUCCESSFUL")) {

                    // Worked case: a banking payment with checkStatus false and statusTransaction
                    // success on the first call gives PENDING above, then WAITING here. An ewallet
                    // payment behaves the same way.
                    if (!paymentObject.optBoolean("checkStatus")
                            && (paymentChannelGroup.equals("banking") || paymentChannelGroup.equals("ewallet"))) {
                        paymentStatus = "PAYMENT WAITING";
                    }

                    // Two named wallet channels show WAITING until a reply arrives that is marked
                    // as coming from a status check.
                    if (!isFromCheckStatus && (paymentChannel.equalsIgnoreCase("OVO") || paymentChannel.equalsIgnoreCase("SHOPEEPAY"))) {
                        paymentStatus = "PAYMENT WAITING";
                    }
                }
            } else {
                // From the timer page, the server status maps directly with no channel rules. The
                // root layout is shown here because the branch above skips it in this flow.
                if (checkStatusResObj.optString("statusTransaction").equalsIgnoreCase("success")) {
                    paymentStatus = "PAYMENT COMPLETED";
                } else if (checkStatusResObj.optString("statusTransaction").equalsIgnoreCase("pending")) {
                    paymentStatus = "PAYMENT PENDING";
                } else {
                    paymentStatus = "PAYMENT UNSUCCESSFUL";
                }
                binding.rootLayout.setVisibility(View.VISIBLE);

            }
            // When the user arrives from the payment web page, any status not marked as coming
            // from a check is shown as WAITING. This overrides every rule above.
            if (fromPaymentWebPage && !isFromCheckStatus) {
                paymentStatus = "PAYMENT WAITING";
            }

            // Content bought from balance or pulsa is decided by this one reply: success gives
            // COMPLETED and anything else UNSUCCESSFUL. checkStatus is also switched off, so
            // onFinish and onViewCreated schedule no polling for it.
            if (paymentType.equalsIgnoreCase("content") && (paymentChannel.equalsIgnoreCase("balance") || paymentChannel.equalsIgnoreCase("pulsa"))) {
                paymentStatus = checkStatusResObj.optString("statusTransaction").equalsIgnoreCase("success") ? "PAYMENT COMPLETED" : "PAYMENT UNSUCCESSFUL";
                paymentObject.put("checkStatus", false);
            }

            if (!paymentType.equalsIgnoreCase("cvm")) {
                mActivity.cvmPVRCode.isEmpty();
            }

            // The emergency loan group is forced to PENDING after all the other status rules, so
            // such payments never reach a final status here.
            if (paymentChannelGroup.equalsIgnoreCase("EMERGENCY LOAN")) {
                paymentStatus = "PAYMENT PENDING";
            }

            // A final status clears checkStatus, the flag that onFinish tests before scheduling
            // another check. This is what stops polling.
            if (paymentStatus.equalsIgnoreCase("PAYMENT UNSUCCESSFUL") || paymentStatus.equalsIgnoreCase("PAYMENT COMPLETED")) {
                binding.rootLayout.setVisibility(View.VISIBLE);
                paymentObject.put("checkStatus", false);
            }

            // These reply fields are copied into paymentObject because showProTip reads them from
            // there. Missing fields become empty strings and overwrite earlier values.
            paymentObject.put("buttontext", checkStatusResObj.optString("buttontext"));
            paymentObject.put("pageurl", checkStatusResObj.optString("pageurl"));
            paymentObject.put("protip", checkStatusResObj.optString("protip"));

            updateStatusView();

            // After a successful check reply, the activity's flag is reset before the dialogs run.
            // showPostPaymentDialogs sets it back to true if a promo is shown.
            if (isFromCheckStatus && checkStatusResObj.optString("statusTransaction").equalsIgnoreCase("success")) {
                mActivity.setTebusFromCheckStatusAPI(false);
                showPostPaymentDialogs();
            } else if (paymentChannelGroup.equalsIgnoreCase("Voucher")) {
                // Voucher payments read promo and voce straight from the status object. Here voce
                // is a JSON string, and an empty or missing one makes new JSONObject throw. The
                // catch logs that, so no dialog shows.
                promoObject = mActivity.getJSONObject(checkStatusResObj, "promo");
                voceObject = new JSONObject(checkStatusResObj.optString("voce"));
                appRatingObject = mActivity.getJSONObject(voceObject, "apprating");
                showPostPaymentDialogs();
            }

        } catch (Exception ex) {
            TraceUtils.logException(ex);
        }

        // This runs outside the try, so cvm payments get the done label on the solid button even
        // when the block above failed, unless the status is UNSUCCESSFUL.
        if (paymentType.equalsIgnoreCase("cvm") && !paymentStatus.equalsIgnoreCase("PAYMENT UNSUCCESSFUL")) {
            AppHelpers.setStringRes(mActivity, R.string.done, binding.tvSolid);
        }
    }

    /**
     * Maps the status string to a layout, with PENDING and WAITING sharing the in-progress view.
     * Any other value, such as the initial empty string, leaves the view unchanged. Cases match
     * exactly, which holds because paymentStatus is only assigned these literals.
     */
    public final void updateStatusView() {
        try {
            switch (paymentStatus) {
                case "PAYMENT PENDING":
                    showInProgressState();
                    break;
                case "PAYMENT COMPLETED":
                    showSuccessState();
                    break;
                case "PAYMENT UNSUCCESSFUL":
                    showFailedState();
                    break;
                case "PAYMENT WAITING":
                    showInProgressState();
                    break;
            }
        } catch (Exception ex) {
            TraceUtils.logException(ex);
        }
    }

    /**
     * Shows at most one dialog, in order of priority: app rating first, then a promo, then
     * satisfaction feedback built from voce. A promo is saved under tebuspromo and flagged on the
     * activity before its dialog opens. Null or empty objects are skipped.
     */
    public final void showPostPaymentDialogs() {
        if (appRatingObject != null && appRatingObject.length() > 0) {
            mActivity.showAppRatingDialog(appRatingObject);
        } else if (promoObject != null && promoObject.length() > 0) {
            AppPreferences.getInstance(mActivity).addToStore("tebuspromo", promoObject.toString(), true);
            mActivity.setTebusFromCheckStatusAPI(true);
            mActivity.showTEBUSDialog(false, true);
        } else if (voceObject != null && voceObject.length() > 0) {
            mActivity.showCSATFeedbackDialog(voceObject);
        }
    }

    /**
     * Draws the green success layout with a single done button and the history link. The
     * description depends on paymentType, and an unknown type leaves tvDesc unchanged. It also
     * logs analytics each time it runs, so a status drawn twice as COMPLETED logs twice.
     */
    public final void showSuccessState() {

        binding.ivIcon.setBackgroundResource(R.drawable.ic_payment_status_success);
        binding.ivStatusBG.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(mActivity, R.color.green_secondary)));
        AppHelpers.setStringRes(mActivity, R.string.success, binding.tvTitle);
        binding.tvTitle.setKeyText("success");

        // Rewrites a leading country code to a local zero, so 62812 becomes 0812. replaceFirst
        // takes a regex, but 62 has no special characters, so it matches the prefix literally. The
        // other two state methods repeat this rewrite.
        if (msisdn.startsWith("62")) {
            msisdn = msisdn.replaceFirst("62", "0");
        }

        showProTip();
        AppHelpers.setStringRes(mActivity, R.string.done, binding.tvSolid);
        binding.tvSolid.setVisibility(View.VISIBLE);
        binding.tvOutline.setVisibility(View.GONE);
        binding.layoutTransactionHistory.setVisibility(View.VISIBLE);

        switch (paymentType) {
            case "package":
            case "cvm":
                SpannableUtils.setBoldTextSpanStyle(mActivity,
                        binding.tvDesc,
                        mActivity.getResources().getString(R.string.ysp, paymentObject.optString("current_package")),
                        "",
                        -1);
                break;
            case "content":
                SpannableUtils.setBoldTextSpanStyle(mActivity,
                        binding.tvDesc,
                        mActivity.getResources().getString(R.string.ysp, paymentObject.optString("current_package")),
                        "",
                        -1);
                break;
            case "reload":
                if (paymentChannel.equalsIgnoreCase("Voucher")) {
                    SpannableUtils.setBoldTextSpanStyle(mActivity,
                            binding.tvDesc,
                            mActivity.getResources().getString(R.string.ystuav),
                            "",
                            -1);
                } else {
                    // Top-ups through other channels name the amount converted from product_name,
                    // followed by an exclamation mark.
                    SpannableUtils.setBoldTextSpanStyle(mActivity,
                            binding.tvDesc,
                            mActivity.getResources().getString(R.string.ystu,
                                    Utils.getAmountWithConversion(paymentObject.optString("product_name"), mActivity)) + "!",
                            "",
                            -1);
                }
                break;
            case "billpay":
                binding.tvDesc.setText(Html.fromHtml(mActivity.getResources().getString(R.string.yspyb)));
                break;
        }

        // Two named wallet channels put the see_account_page label on the outline button.
        if (paymentChannel.equalsIgnoreCase("SHOPEEPAY") || paymentChannel.equalsIgnoreCase("DANA")) {
            AppHelpers.setStringRes(mActivity, R.string.see_account_page, binding.tvOutline);
            binding.tvOutline.setKeyText("see_account_page");
        }

        // A successful reload logs a Reload event that adds method and device type to the revenue
        // fields.
        if (paymentType.equalsIgnoreCase("reload")) {

            try {
                JSONObject afMap = new JSONObject();
                afMap.put("category", "UI");
                afMap.put("origin", "transaction_details");
                afMap.put("amount", amount);
                afMap.put("method", paymentChannel);
                afMap.put("device_type", "Android");
                afMap.put("af_revenue", amount);
                afMap.put("af_content_type", "product");
                afMap.put("af_content_id", paymentObject.optString("pvr_code"));
                afMap.put("af_currency", "IDR");
                afMap.put("screen_name", "Payment Status Page");
                afMap.put("content_type", "Reload");
                afMap.put("content_id", paymentObject.optString("pvr_code"));

                AppAnalytic.getInstance(mActivity).logEventView("Reload", afMap);
            } catch (Exception ex) {
                TraceUtils.logException(ex);
            }
        }

        // Emergency loan and balance or pulsa payments go through logPurchaseEvent under different
        // event names. Other channels log no purchase event here.
        if (paymentChannel.equalsIgnoreCase("EMERGENCY LOAN")) {
            logPurchaseEvent("Emergency_Loan_Purchase");
        } else if (paymentChannel.equalsIgnoreCase("balance") || paymentChannel.equalsIgnoreCase("pulsa")) {
            logPurchaseEvent("Purchase");
        }

        // Gift purchases, marked by operationtype, add a Gift event with content_type Package -
        // Gift on top of any event above.
        if (paymentObject.optString("operationtype").equalsIgnoreCase("gift")) {
            try {
                JSONObject afMap = new JSONObject();
                afMap.put("offer_name", paymentObject.optString("current_package"));
                afMap.put("price", amount);
                afMap.put("category", "Payment");
                afMap.put("source", "");
                afMap.put("payment", paymentChannel);
                afMap.put("payment_method", paymentChannel);
                afMap.put("origin", "");
                afMap.put("rec_flags", "");
                afMap.put("af_revenue", amount);
                afMap.put("af_content_type", "product");
                afMap.put("af_content_id", paymentObject.optString("pvr_code"));
                afMap.put("af_currency", "IDR");
                afMap.put("content_type", "Package - Gift");
                afMap.put("content_id", paymentObject.optString("pvr_code"));
                afMap.put("amount", amount);
                afMap.put("screen_name", "Payment Status Page");

                AppAnalytic.getInstance(mActivity).logEventView("Gift", afMap);
            } catch (Exception ex) {
                TraceUtils.logException(ex);
            }
        }
    }

    /**
     * Draws the red failed layout with both buttons and hides the history link. Every listed
     * payment type labels the solid button retry1 and the outline close, and handleActionButton
     * maps these to a retry or a return home. An unknown type keeps the previous labels.
     */
    public final void showFailedState() {
        binding.ivIcon.setBackgroundResource(R.drawable.ic_payment_failed);
        binding.ivStatusBG.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(mActivity, R.color.red_primary)));
        AppHelpers.setStringRes(mActivity, R.string.failed, binding.tvTitle);
        binding.tvTitle.setKeyText("failed");

        if (msisdn.startsWith("62")) {
            msisdn = msisdn.replaceFirst("62", "0");
        }

        showProTip();
        binding.tvSolid.setVisibility(View.VISIBLE);
        binding.tvOutline.setVisibility(View.VISIBLE);
        binding.layoutTransactionHistory.setVisibility(View.GONE);

        String topupAmount;
        switch (paymentType) {
            case "package":
            case "cvm":
            case "content":
                SpannableUtils.setBoldTextSpanStyle(mActivity,
                        binding.tvDesc,
                        mActivity.getResources().getString(R.string.owpyt, paymentObject.optString("current_package")),
                        "",
                        -1);
                AppHelpers.setStringRes(mActivity, R.string.retry1, binding.tvSolid);
                AppHelpers.setStringRes(mActivity, R.string.close, binding.tvOutline);
                break;
            case "reload":
                // Built only for reload: the topup text, a space, the amount converted from
                // product_name, and an exclamation mark.
                topupAmount = mActivity.getResources().getString(R.string.topup) + " "
                        + Utils.getAmountWithConversion(paymentObject.optString("product_name"), mActivity) + "!";

                if (paymentChannel.equalsIgnoreCase("Voucher")) {
                    SpannableUtils.setBoldTextSpanStyle(mActivity,
                            binding.tvDesc,
                            mActivity.getResources().getString(R.string.owpytuv),
                            "",
                            -1);
                } else {
                    SpannableUtils.setBoldTextSpanStyle(mActivity,
                            binding.tvDesc,
                            mActivity.getResources().getString(R.string.owpytu, topupAmount),
                            "",
                            -1);
                }
                AppHelpers.setStringRes(mActivity, R.string.retry1, binding.tvSolid);
                AppHelpers.setStringRes(mActivity, R.string.close, binding.tvOutline);
                break;
            case "billpay":
                SpannableUtils.setBoldTextSpanStyle(mActivity,
                        binding.tvDesc,
                        mActivity.getResources().getString(R.string.owpybp),
                        "",
                        -1);
                AppHelpers.setStringRes(mActivity, R.string.retry1, binding.tvSolid);
                AppHelpers.setStringRes(mActivity, R.string.close, binding.tvOutline);
                break;
        }

    }

    /**
     * Draws the yellow in-progress layout used for both PENDING and WAITING, with one done button
     * and the history link.
     */
    public final void showInProgressState() {

        binding.ivIcon.setBackgroundResource(R.drawable.ic_payment_status_inprogress);
        binding.ivStatusBG.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(mActivity, R.color.yellow_primary)));
        AppHelpers.setStringRes(mActivity, R.string.inprogress1, binding.tvTitle);
        binding.tvTitle.setKeyText("inprogress1");

        if (msisdn.startsWith("62")) {
            msisdn = msisdn.replaceFirst("62", "0");
        }

        showProTip();

        AppHelpers.setStringRes(mActivity, R.string.done, binding.tvSolid);
        binding.tvSolid.setKeyText("done");
        binding.tvSolid.setVisibility(View.VISIBLE);
        binding.tvOutline.setVisibility(View.GONE);
        binding.layoutTransactionHistory.setVisibility(View.VISIBLE);

        switch (paymentType) {

            case "package":
            case "cvm":
                // Emergency loan packages hide the history link and show their own HTML message
                // instead of naming the package.
                if (paymentChannelGroup.equalsIgnoreCase("EMERGENCY LOAN")) {
                    binding.layoutTransactionHistory.setVisibility(View.GONE);
                    binding.tvDesc.setText(Html.fromHtml(mActivity.getResources().getString(R.string.yrfpkdisipcr)));
                } else {
                    SpannableUtils.setBoldTextSpanStyle(mActivity,
                            binding.tvDesc,
                            mActivity.getResources().getString(R.string.ypisipcr, paymentObject.optString("current_package")),
                            "",
                            -1);
                }
                break;
            case "content":
                SpannableUtils.setBoldTextSpanStyle(mActivity,
                        binding.tvDesc,
                        mActivity.getResources().getString(R.string.ypisipcr, paymentObject.optString("current_package")),
                        "",
                        -1);
                break;
            case "reload":
                SpannableUtils.setBoldTextSpanStyle(mActivity,
                        binding.tvDesc,
                        mActivity.getResources().getString(R.string.yturisipcr),
                        "",
                        -1);
                break;
            case "billpay":
                binding.tvDesc.setText(Html.fromHtml(mActivity.getResources().getString(R.string.ybpisipcr)));
                break;
        }

        paymentChannel.equalsIgnoreCase("SHOPEEPAY");

    }

    /**
     * Shows the pro tip panel from pro_tip, then from protip, so when both are set the later text
     * wins. NA, in any case, returns at once, which means NA in pro_tip also suppresses protip.
     * The panel becomes clickable only when buttontext is set, and its tag carries pageurl for
     * onClick.
     */
    public final void showProTip() {
        if (!TextUtils.isEmpty(paymentObject.optString("pro_tip").trim())) {
            if (Utils.getString(paymentObject, "pro_tip").equalsIgnoreCase("NA")) {
                return;
            }
            binding.tvProtipDesc.setText(paymentObject.optString("pro_tip"));
            binding.llProTip.setVisibility(View.VISIBLE);
            if (!paymentObject.optString("buttontext").isEmpty()) {
                binding.llProTip.setOnClickListener(this);
                binding.llProTip.setTag(paymentObject.optString("pageurl"));
            }
        }

        if (!TextUtils.isEmpty(paymentObject.optString("protip").trim())) {
            if (Utils.getString(paymentObject, "protip").equalsIgnoreCase("NA")) {
                return;
            }
            binding.tvProtipDesc.setText(paymentObject.optString("protip"));
            binding.llProTip.setVisibility(View.VISIBLE);
            if (!paymentObject.optString("buttontext").isEmpty()) {
                binding.llProTip.setOnClickListener(this);
                binding.llProTip.setTag(paymentObject.optString("pageurl"));
            }
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host activity must implement OnFragmentInteractionListener, or this cast throws
        // ClassCastException on attach.
        fragmentListener = (BaseFragment.OnFragmentInteractionListener) context;
    }

    /**
     * Dispatches by view id. The outline, solid and history views pass their current text to
     * handleActionButton. The pro tip panel sends a back key, then opens the URL stored in its
     * tag.
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvCallToAction:
            case R.id.llProTip:
                mActivity.onKeyDown(KeyEvent.KEYCODE_BACK, null);
                mActivity.redirectToPage(view.getTag().toString());
                break;
            case R.id.tvOutline:
                String btnText = binding.tvOutline.getText().toString();
                handleActionButton(btnText);
                break;
            case R.id.layoutTransactionHistory:
                btnText = binding.tvSeeTransactionHistory.getText().toString();
                handleActionButton(btnText);
                break;
            case R.id.tvSolid:
                btnText = binding.tvSolid.getText().toString();
                handleActionButton(btnText);
                break;
            case R.id.tvSeeTransactionDetails:
                try {
                    // The sheet is kept in a field so checkTransactionStatus can close it when the
                    // next check goes out.
                    transactionDetailsDialog = new TransactionDetailsBottomSheetDialog();
                    transactionDetailsDialog.setData(mActivity.getTransactionDetails(), paymentChannel, paymentType);
                    transactionDetailsDialog.setTotalAmount(Utils.getAmountWithConversion(amount, mActivity));
                    transactionDetailsDialog.show(mActivity.getSupportFragmentManager(), transactionDetailsDialog.getClass().getName());
                } catch (Exception ex) {
                    TraceUtils.logException(ex);
                }
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Logs the screen view once for each fragment creation, not on every resume.
        AppAnalytic.getInstance(mActivity).logScreenView(mActivity, "Payment Status Page");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // binding exists only from here on, and every method that touches the views relies on this
        // having run.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_payment_status_new, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDetach() {

        try {
            // Cancels every queued re-check, so no status request is posted after the fragment is
            // detached.
            delayHandler.removeCallbacksAndMessages(null);
            pollHandler.removeCallbacksAndMessages(null);

            // One specific channel refreshes its account info when the screen is left. The
            // tebusinitobject preference is removed on every detach.
            if (paymentChannel.equalsIgnoreCase("RENVARO")) {
                mActivity.mViewModel.getRENVAROAccountInfo(mActivity, true);
            }
            AppPreferences.getInstance(mActivity).removeFromStore("tebusinitobject", false);
        } catch (Exception ex) {
            TraceUtils.logException(ex);
        }

        super.onDetach();
    }

    /**
     * Beyond the base class handling, only check-status failures with code 1 get a retry or the
     * retry dialog.
     */
    @Override
    public void onError(int reqCode, String error) {
        super.onError(reqCode, error);
        if (reqCode == 1) {
            // Network-error retries pass true, so they raise checkCount. Once the count is
            // used up, the oops dialog opens with request code 2000, and its OK in onOK schedules
            // a counted check.
            if (checkCount < maxCheckCount) {
                // Example with the defaults: failures after the first and second counted checks
                // each retry after 5000 ms, and a failure after the third opens the dialog.
                delayHandler.postDelayed(() -> checkTransactionStatus(true), retryDelaySeconds * 1000);
            } else {
                mActivity.showRetryOopsDialog(2000, "", this);
            }
        }
    }

    /**
     * A reply counts as good when status is the string 0 and data is present. Its checkStatusResp,
     * voce and promo objects are stored, the promo is saved under tebuspromo, and
     * updatePaymentStatus runs with both check flags true. The result is cast to JSONObject, so a
     * result of any other type throws and is only logged.
     */
    @Override
    public void onFinish(int reqCode, Object result, boolean isSuccess) {
        try {
            JSONObject resObj = (JSONObject) result;

            if (reqCode == 1) {

                if (resObj.optString("status").equalsIgnoreCase("0") && resObj.has("data")) {
                    JSONObject dataObj = mActivity.getJSONObject(resObj, "data");
                    JSONObject checkStatusResObj = mActivity.getJSONObject(dataObj, "checkStatusResp");
                    voceObject = mActivity.getJSONObject(dataObj, "voce");
                    promoObject = mActivity.getJSONObject(dataObj, "promo");
                    // apprating is read from inside voce, so it depends on voce having been found.
                    appRatingObject = mActivity.getJSONObject(voceObject, "apprating");
                    AppPreferences.getInstance(mActivity).addToStore("tebuspromo", promoObject.toString(), true);
                    updatePaymentStatus(checkStatusResObj, true, true);

                    // Polling and the dashboard refresh apply only outside the timer flow.
                    if (!fromTimerPage) {
                        if (paymentObject.optBoolean("checkStatus")) {
                            // Another counted check is posted only while checkStatus is still
                            // true, the count is under the limit, and the server said neither
                            // success nor failed. Example with a limit of 3: pending replies after
                            // counts 1 and 2 schedule checks, and the reply after count 3
                            // schedules none.
                            if (checkCount < maxCheckCount
                                    && !checkStatusResObj.optString("statusTransaction").equalsIgnoreCase("success")
                                    && !checkStatusResObj.optString("statusTransaction").equalsIgnoreCase("failed")) {
                                delayHandler.postDelayed(() -> checkTransactionStatus(true), retryDelaySeconds * 1000);
                            }
                        }

                        // Refresh Dashboard
                        if (checkStatusResObj.optString("statusTransaction").equalsIgnoreCase("success")) {
                            mActivity.mViewModel.getDashBoard(mActivity, false);
                        }
                    }
                } else {
                    // A bad reply shows the server's message when polling is off or used up.
                    // Otherwise it is retried after the delay, just like a pending reply.
                    if (!paymentObject.optBoolean("checkStatus")
                            || checkCount >= maxCheckCount) {
                        mActivity.showTopAlert("", resObj.optString("message"));
                    } else {
                        delayHandler.postDelayed(() -> checkTransactionStatus(true), retryDelaySeconds * 1000);
                    }
                }
            }
        } catch (Exception ex) {
            TraceUtils.logException(ex);
        }
    }

    /**
     * Re-checks, without counting, each time the fragment is shown again after its first resume.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && !firstResume) {
            checkTransactionStatus(false);
        }
    }

    @Override
    public void onOK(int reqCode, Object selected) {
        // Code 1 sends the user home. Code 2000 is the retry dialog from onError, and its OK posts
        // another counted check after the delay.
        if (reqCode == 1) {
            mActivity.showHomeFragment();
        } else if (reqCode == 2000) {
            delayHandler.postDelayed(() -> checkTransactionStatus(true), retryDelaySeconds * 1000);
        }
    }

    @Override
    public void onCancel(int reqCode, Object selected) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Later resumes re-check without counting, and only while visible. The first resume only
        // clears firstResume, because onViewCreated already decided whether to start a check.
        if (!firstResume && isVisible()) {
            checkTransactionStatus(false);
        }

        if (firstResume) {
            firstResume = false;
        }
    }

    /**
     * The order of setup matters here. The retry settings are read before the first
     * checkTransactionStatus call, and updatePaymentStatus fills paymentChannel, msisdn and amount
     * before the summary rows below use them.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mActivity.clearStackFragments();
        binding.tvOutline.setOnClickListener(this);
        binding.tvSolid.setOnClickListener(this);
        binding.layoutTransactionHistory.setOnClickListener(this);
        binding.tvSeeTransactionDetails.setOnClickListener(this);

        try {
            // The setting holds two integers separated by ||, the count first and then the delay.
            // A blank value becomes 3||5, which splitting on [|][|] turns into 3 and 5. A part
            // that isn't a number throws, and the catch leaves that field and any after it at
            // their previous values.
            String mRetryInterval = GlobalSettings.getInstance().getStringProperty("PURCHASE_CHECKSTATUS_RETRIES");
            if (mRetryInterval.trim().isEmpty()) mRetryInterval = "3||5";
            String[] mRetryParameters = mRetryInterval.split("[|][|]");
            if (mRetryParameters.length > 0) {
                maxCheckCount = Integer.parseInt(mRetryParameters[0]);
            }
            if (mRetryParameters.length > 1) {
                retryDelaySeconds = Integer.parseInt(mRetryParameters[1]);
            }
        } catch (Exception ex) {
            TraceUtils.logException(ex);
        }

        try {
            if (getArguments() != null) {
                Bundle bundle = getArguments();
                contentCvmType = bundle.getString("content_cvm_type", "");
                fromTimerPage = bundle.getBoolean("isFromTimerPage", false);
                fromPaymentWebPage = bundle.getBoolean("isFromPaymentWebPage", false);

                if (bundle.containsKey("paymentObj")) {
                    // paymentObj becomes paymentObject and is also passed as the status object, so
                    // the first render reads statusTransaction from the payment data itself.
                    JSONObject paymentObj = new JSONObject(bundle.getString("paymentObj", "{}"));
                    paymentObject = paymentObj;
                    updatePaymentStatus(paymentObj, false, false);

                    // From the timer page, a non-empty saved check reply is applied as a check
                    // result with no request, and an empty one starts a counted check. Otherwise a
                    // check runs only when the payment asks for one through checkStatus.
                    if (fromTimerPage) {
                        JSONObject checkStatusResObj = new JSONObject(bundle.getString("checkStatusResponse", "{}"));
                        if (checkStatusResObj.length() > 0) {
                            updatePaymentStatus(checkStatusResObj, true, false);
                        } else {
                            checkTransactionStatus(true);
                        }
                    } else {
                        if (paymentObject.optBoolean("checkStatus")) {
                            checkTransactionStatus(true);
                        }
                    }
                }
            }
        } catch (Exception ex) {
            TraceUtils.logException(ex);
        }

        // SetUp View
        LinkedHashMap<String, String> items = new LinkedHashMap<>();
        // Rows keep insertion order in the LinkedHashMap: the gift recipient or own number, the
        // payment method, the transfer target for banking, then the emergency quota. A repeated
        // key replaces the earlier value instead of adding a row.
        if (paymentObject.optString("operationtype").equalsIgnoreCase("gift")) {
            items.put(mActivity.getResources().getString(R.string.giftto), Utils.getMsisdnWithZeroPrefix(msisdn));

        } else {
            if (!paymentChannel.equalsIgnoreCase("EMERGENCY LOAN")) {
                items.put(mActivity.getResources().getString(R.string.myim3number), Utils.getMsisdnWithZeroPrefix(msisdn));
            }
        }

        paymentType.equalsIgnoreCase("billpay");

        if (paymentChannel.equalsIgnoreCase("Voucher")) {
            AppHelpers.putStringRes(mActivity, R.string.voucher, items, mActivity.getResources().getString(R.string.paymentmethod));
        } else {
            if (!paymentChannel.equalsIgnoreCase("EMERGENCY LOAN")) {
                String paymentMethod = paymentChannel;
                // A balance payment is shown under the pulsa label, while a voucher payment uses
                // the voucher resource as its value.
                if (paymentMethod.equalsIgnoreCase("balance")) {
                    paymentMethod = mActivity.getResources().getString(R.string.pulsa);
                }
                items.put(mActivity.getResources().getString(R.string.paymentmethod), paymentMethod);
            }
        }

        if (paymentChannelGroup.equalsIgnoreCase("banking")) {
            items.put(mActivity.getResources().getString(R.string.transfer_to), paymentObject.optString("actionData"));
        }

        if (paymentChannel.equalsIgnoreCase("EMERGENCY LOAN")) {
            items.put(mActivity.getString(R.string.emergencyquota), Utils.getAmountWithConversion(paymentObject.optString("amt"), mActivity));
        }

        if (items.size() > 0) {
            binding.llItems.removeAllViews();

            for (Map.Entry<String, String> items1 : items.entrySet()) {
                View itemView = LayoutInflater.from(getContext()).inflate(R.layout.row_item_payment_status_card, null);
                ((TextView) itemView.findViewById(R.id.tvKey)).setText(items1.getKey());
                ((TextView) itemView.findViewById(R.id.tvValue)).setText(items1.getValue());

                // Payment method and transfer target values use the heavy typeface. The payment
                // method row also shows the channel icon unless its value is the voucher label.
                if (AppHelpers.equalsStringRes(mActivity, R.string.paymentmethod, items1.getKey())) {
                    ((CustomTextView) itemView.findViewById(R.id.tvValue)).setTypeface(AppFonts.getInstance(mActivity).getOoredooHeavy());

                } else if (AppHelpers.equalsStringRes(mActivity, R.string.transfer_to, items1.getKey())) {
                    ((CustomTextView) itemView.findViewById(R.id.tvValue)).setTypeface(AppFonts.getInstance(mActivity).getOoredooHeavy());
                }

                if (AppHelpers.equalsStringRes(mActivity, R.string.paymentmethod, items1.getKey())) {
                    if (!AppHelpers.equalsStringRes(mActivity, R.string.voucher, items1.getValue())) {
                        ((ImageView) itemView.findViewById(R.id.ivPaymentMethodIcon)).setImageResource(mActivity.getPaymentImage(paymentChannelId, true));
                        itemView.findViewById(R.id.ivPaymentMethodIcon).setVisibility(View.VISIBLE);
                    }

                }

                binding.llItems.addView(itemView);
            }
        }

        // Emergency loan shows the total in the vertical block and hides the history link. Every
        // other channel uses the horizontal total.
        if (paymentChannel.equalsIgnoreCase("EMERGENCY LOAN")) {
            binding.tvTotalAmnt.setText(Utils.getAmountWithConversion(amount, mActivity));
            binding.clTotalHorizontal.setVisibility(View.GONE);
            binding.llTotalVertical.setVisibility(View.VISIBLE);
            binding.layoutTransactionHistory.setVisibility(View.GONE);
        } else {
            binding.tvTotalAmount.setText(Utils.getAmountWithConversion(amount, mActivity));
            binding.clTotalHorizontal.setVisibility(View.VISIBLE);
            binding.llTotalVertical.setVisibility(View.GONE);
        }

        try {
            // Bonus rows come from addnl_info, parsed as a JSON string. The section starts hidden
            // and is shown only when at least one bonus exists and the status set above is
            // COMPLETED. A row whose key matches the rebqb text also shows a divider.
            if (paymentObject.has("addnl_info")) {
                binding.clBonus.setVisibility(View.GONE);
                binding.bonusYouGetView.clBonusYouGot.setBackground(mActivity.getResources().getDrawable(R.drawable.rectangle_red_10_solid));
                binding.bonusYouGetView.tvBonus.setTextColor(mActivity.getResources().getColor(R.color.dark_red));

                Map<String, String> bonusList = mActivity.getBonusDetails(new JSONObject(paymentObject.optString("addnl_info")));
                if (bonusList.size() > 0) {
                    binding.clBonus.setVisibility(paymentStatus.equalsIgnoreCase("PAYMENT COMPLETED") ? View.VISIBLE : View.GONE);
                    binding.bonusYouGetView.llBonus.removeAllViews();

                    for (Map.Entry<String, String> items1 : bonusList.entrySet()) {
                        View itemView = LayoutInflater.from(getContext()).inflate(R.layout.bonus_item, null);
                        CustomTextView tvKey = itemView.findViewById(R.id.tvKey);
                        CustomTextView tvValue = itemView.findViewById(R.id.tvValue);
                        tvKey.setText(items1.getKey());
                        tvValue.setText(items1.getValue());

                        tvKey.setTextColor(mActivity.getResources().getColor(R.color.dark_red));
                        tvValue.setTextColor(mActivity.getResources().getColor(R.color.dark_red));

                        if (items1.getKey().equalsIgnoreCase(mActivity.getResources().getString(R.string.rebqb))) {
                            itemView.findViewById(R.id.divider).setVisibility(View.VISIBLE);
                        }
                        binding.bonusYouGetView.llBonus.addView(itemView);
                    }
                }
            }
        } catch (Exception ex) {
            TraceUtils.logException(ex);
        }
    }
}
