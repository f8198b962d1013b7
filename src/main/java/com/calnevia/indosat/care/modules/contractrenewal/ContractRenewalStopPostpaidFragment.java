/*
 * Shows the confirmation screen for stopping a postpaid contract and submits the stop request.
 * When the view is created, the text template comes from the shared cache in
 * Constants.StopPostpaidTemplateObj if it is there; otherwise a request with code 1 fetches it,
 * and onFinish caches it and passes it to populateTemplate. Pressing confirm posts the contract
 * end date with code 2, and a successful reply is handed to openPaymentStatus, which opens the
 * payment status screen. Cancel goes back as if the back key were pressed. The request code passed
 * to HTTPPostTask is the only thing onFinish uses to tell the two replies apart.
 */
package com.calnevia.indosat.care.modules.contractrenewal;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.callbacks.IRequestHandler;
import com.calnevia.indosat.care.common.AppAnalytic;
import com.calnevia.indosat.care.common.Constants;
import com.calnevia.indosat.care.modules.common.BaseFragment;
import com.calnevia.indosat.care.modules.payment.fragments.PaymentStatusFragmentOld;
import com.calnevia.indosat.care.tasks.HTTPPostTask;
import com.calnevia.indosat.care.utils.SpannableUtils;
import com.calnevia.indosat.care.utils.TraceUtils;
import com.calnevia.indosat.care.utils.Utils;

import app.common.ui.text.AppHelpers;
import app.modules.ui.listeners.contractrenewal.stoppostpaid.TermsCheckedChangeListener;
import app.modules.ui.listeners.contractrenewal.stoppostpaid.TermsSpanClickListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ContractRenewalStopPostpaidFragment extends BaseFragment implements View.OnClickListener, IRequestHandler {
	/**
	 * Set from the host activity in onAttach and cleared in onDetach, so the activity must
	 * implement OnFragmentInteractionListener or attaching throws a ClassCastException.
	 */
	public BaseFragment.OnFragmentInteractionListener fragmentListener;

	public ViewGroup alertContainer;
	public TextView titleView;
	public TextView descView;
	public TextView cancelView;
	public TextView termsView;
	public Button confirmButton;

	/**
	 * Holds the template once it has been read from the cache or the server. populateTemplate
	 * reads it only if it is non-empty.
	 */
	public JSONObject templateObj;
	/**
	 * Starts as "" so the confirm request and the formatted description never get null. It is
	 * filled from the view model only at the end of onViewCreated.
	 */
	public String expiryDate = "";

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Sets up the host's chrome for this screen: the close icon, an empty title and the second
		// call's zeroed values. onHiddenChanged repeats these calls.
		fragmentListener.onFragmentInteraction(R.drawable.close_dark, "", View.GONE, -1);
		fragmentListener.onFragmentInteraction(0, 0, 0, View.GONE);
	}

	@Override
	public void onAttach(@NonNull Context context) {
		super.onAttach(context);
		fragmentListener = (BaseFragment.OnFragmentInteractionListener) context;
	}

	@Override
	public void onClick(View v) {
		// The analytics event and the API call each have their own try block, so if logging fails
		// the stop request is still sent.
		if (v.getId() == R.id.btSolid) {
			try {
				JSONObject eventObj = new JSONObject();
				eventObj.put("category", "UI");
				eventObj.put("msisdn", mActivity.getProfileProperty("msisdn"));
				eventObj.put("screen_name", "Contract Renewal Stop Postpaid Page");
				AppAnalytic.getInstance(mActivity).logEventView("postpaid_stop_contract_confirm_click", eventObj);
			} catch (Exception e) {
				TraceUtils.logException(e);
			}
			//call api
			try {
				JSONObject jsonObj = new JSONObject();
				jsonObj.put("contract_end", expiryDate);
				// Request code 2 sends the reply to the stop-postpaid branch of onFinish.
				new HTTPPostTask(mActivity, this).initRequest(2, "stoppostpaid", jsonObj.toString());
			} catch (Exception e) {
				TraceUtils.logException(e);
			}
		}else if (v.getId() == R.id.tvCancel) {
			// Passing a null KeyEvent sends cancel through the activity's own back-key handling.
			mActivity.onKeyDown(KeyEvent.KEYCODE_BACK, null);
		}
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_contractrenewal_stoppostpaid, container, false);
	}

	@Override
	public void onDetach() {
		super.onDetach();
		// Dropping the reference keeps the detached fragment from holding on to the activity.
		fragmentListener = null;
	}

	@Override
	public void onFinish(int code, Object data, boolean success) {
		super.onFinish(code, data, success);
		try {
			JSONObject responseObj = (JSONObject) data;

			// Code 1 is the template reply sent from onViewCreated, and code 2 is the stop reply
			// sent from onClick. Any other code is ignored.
			if (code == 1) {
				// Template JSON
				if (responseObj.optString("status").equalsIgnoreCase("0") && responseObj.has("data")) {
					JSONObject tmpObj = mActivity.getJSONObject(responseObj, "data");
					if (tmpObj != null && tmpObj.length() > 0) {
						//cache template
						Constants.StopPostpaidTemplateObj.setStopPostpaidTemplateObj(tmpObj);
						//parse template
						templateObj = tmpObj;
						populateTemplate(templateObj);
					}
				}
			} else if (code == 2) {
				//Stop postpaid
				if (responseObj.optString("status").equalsIgnoreCase("0") && responseObj.has("data")) {
					JSONObject tmpObj = mActivity.getJSONObject(responseObj, "data");
					// The "transid" from the top level of the reply goes with the data object, and
					// both become the success record for the status screen.
					openPaymentStatus(tmpObj, responseObj.optString("transid"));
				}
				else {
					// On failure, the server's message is shown as a top alert and the user stays
					// on this screen.
					mActivity.showTopAlert("", responseObj.optString("message"));
				}
			}

		} catch (JSONException e) {
			TraceUtils.logException(e);
		}
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		// The chrome setup is repeated only when the fragment becomes visible again, because
		// another screen may have changed the host toolbar in the meantime.
		if (!hidden) {
			fragmentListener.onFragmentInteraction(R.drawable.close_dark, "", View.GONE, -1);
			fragmentListener.onFragmentInteraction(0, 0, 0, View.GONE);
		}
	}

	@SuppressLint("ClickableViewAccessibility")
	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		try {
			JSONObject eventObj = new JSONObject();
			eventObj.put("category", "UI");
			eventObj.put("msisdn", mActivity.getProfileProperty("msisdn"));
			eventObj.put("screen_name", "Contract Renewal Stop Postpaid Page");
			AppAnalytic.getInstance(mActivity).logEventView("ui_postpaid_stop_contract", eventObj);
		} catch (Exception e) {
			TraceUtils.logException(e);
		}

		alertContainer = view.findViewById(R.id.layoutAlertMsg);
		titleView = view.findViewById(R.id.tvTitle);
		descView = view.findViewById(R.id.tvDesc);
		// Fills the description from a resource before any template has been applied. At this
		// point expiryDate still holds the value it had before this method assigns it further
		// down.
		AppHelpers.setFormattedText(mActivity.getResources(), R.string.stop_postpaid_desc, new Object[]{Utils.getMsisdnWithZeroPrefix(mActivity.getProfileProperty("msisdn")), expiryDate}, descView);
		termsView = view.findViewById(R.id.tvTermsConditions);
		cancelView = view.findViewById(R.id.tvCancel);
		confirmButton = view.findViewById(R.id.btSolid);
		confirmButton.setOnClickListener(this);
		cancelView.setOnClickListener(this);
		CheckBox checkboxTermsConditions = view.findViewById(R.id.cbTermsConditions);
		// The checkbox listener is given the whole root view.
		checkboxTermsConditions.setOnCheckedChangeListener(new TermsCheckedChangeListener(view));
		if (Constants.StopPostpaidTemplateObj.getStopPostpaidTemplateObj() != null) {
			templateObj = Constants.StopPostpaidTemplateObj.getStopPostpaidTemplateObj();
		}

		// A non-empty cached template is used straight away. Otherwise the template is requested
		// with code 1, and onFinish fills the screen when the reply comes in.
		if (templateObj != null && templateObj.length() != 0) {
			populateTemplate(templateObj);
		} else {
			//get template
			try {
				JSONObject requestObj = new JSONObject();
				requestObj.put("type", "STOP_CONTRACT");
				new HTTPPostTask(mActivity, this).initRequest(1, "templatejson", requestObj.toString());
			} catch (JSONException e) {
				TraceUtils.logException(e);
			}
		}

		try {
			// This is the value onClick later sends as "contract_end" and openPaymentStatus passes
			// on as "expiryDate". If the view model read throws, the field keeps its earlier
			// value.
			expiryDate = mActivity.mViewModel.currentPostpaidPackExpiryDate;
		} catch (Exception e) {
			TraceUtils.logException(e);
		}
	}

	/**
	 * Fills the widgets from the template keys. Each text takes the template value when it is
	 * non-empty and otherwise keeps the resource default. Everything runs in one try block, so the
	 * first failure logs the error and skips the remaining widgets.
	 */
	public final void populateTemplate(JSONObject obj) {
		try {
			// Reads the expiry date from the view model itself, so the end date is shown even when
			// this runs before onViewCreated has set expiryDate.
			String endDate = "";

			try{
				endDate = mActivity.mViewModel.currentPostpaidPackExpiryDate;
			}catch (Exception ex){
				TraceUtils.logException(ex);
			}

			String title = obj.optString("stop_service_title");
			String desc = obj.optString("stop_service_sub_title");
			JSONArray alertArray = mActivity.getJSONArray(obj, "stop_service_yellow_card_msg");
			String terms = obj.optString("stop_service_i_agree_tc");
			String terms_highlight = obj.optString("stop_service_i_agree_tc_span");
			String confirmButtonTitle = obj.optString("stop_service_button_title1");
			String cancelButtonTitle = obj.optString("stop_service_button_title2");

			if (!Utils.isNullOrEmpty(title))
				titleView.setText(title);

			// With no template subtitle, the resource string is formatted with the number and end
			// date. Otherwise the [MSISDN] and [end_date] placeholders are replaced with bold
			// dark-colored HTML, so a subtitle such as "Stop [MSISDN]" renders the user's number
			// in bold.
			if (Utils.isNullOrEmpty(desc)) {
				descView.setText(Html.fromHtml(mActivity.getResources().getString(R.string.stop_postpaid_desc, Utils.getMsisdnWithZeroPrefix(mActivity.getProfileProperty("msisdn")), endDate)));
			} else {
				desc = desc.replace("[MSISDN]", "<font color=\"#211e20\"><b>" + Utils.getMsisdnWithZeroPrefix(mActivity.getProfileProperty("msisdn")) + "</b></font>");
				desc = desc.replace("[end_date]", "<font color=\"#211e20\"><b>" + endDate + "</b></font>");
				desc = "<html>" + desc + "</html>";
				descView.setText(Html.fromHtml(desc));
			}

			// Rows are added only while the container is empty, so calling this method again, for
			// example after a template reply, does not add the alert messages twice.
			if (alertContainer.getChildCount() == 0 && alertArray.length() > 0) {
				for (int i = 0; i < alertArray.length(); i++) {
					View alertMessageView = View.inflate(mActivity, R.layout.row_benefits_frag, null);
					AppCompatImageView dotImg = alertMessageView.findViewById(R.id.tv_dot);
					dotImg.setColorFilter(ContextCompat.getColor(mActivity, R.color.dark), PorterDuff.Mode.MULTIPLY);
					String alertMsg = alertArray.optString(i);
					// Html.fromHtml treats a newline as ordinary whitespace, so each newline
					// becomes <br>. For example, "A\nB" turns into "<html>A<br>B</html>" and shows
					// on two lines.
					alertMsg = alertMsg.replaceAll("\n", "<br>");
					alertMsg = "<html>" + alertMsg + "</html>";
					TextView tvBenefit = alertMessageView.findViewById(R.id.tvBenefit);
					tvBenefit.setText(Html.fromHtml(alertMsg));
					tvBenefit.setTextColor(mActivity.getResources().getColor(R.color.dark));
					alertContainer.addView(alertMessageView);
				}

				// The container becomes visible only after at least one row has been added.
				if (alertContainer.getChildCount() > 0)
					alertContainer.setVisibility(View.VISIBLE);
			}

			if (Utils.isNullOrEmpty(terms))
				terms = mActivity.getResources().getString(R.string.stop_postpaid_terms_conditions);

			if (Utils.isNullOrEmpty(terms_highlight))
				terms_highlight = mActivity.getResources().getString(R.string.terms_conditions);

			// LinkMovementMethod is needed for the clickable span on the highlighted terms text to
			// get taps.
			termsView.setMovementMethod(LinkMovementMethod.getInstance());
			SpannableUtils.setUnderlineTextWithClickableSpan(mActivity, termsView, terms, terms_highlight, new TermsSpanClickListener(this));

			if (!Utils.isNullOrEmpty(confirmButtonTitle))
				confirmButton.setText(confirmButtonTitle);

			if (!Utils.isNullOrEmpty(cancelButtonTitle))
				cancelView.setText(cancelButtonTitle);
		} catch (Exception ex) {
			TraceUtils.logException(ex);
		}
	}

	/**
	 * Adds fields to the server's data object in place and marks it as a successful STOP_RENEWAL
	 * transaction. Concatenating with "" stores transId as a string. The bundle carries the
	 * STOP_RENEWAL flag, the JSON as text and the expiry date to the status screen.
	 */
	public final void openPaymentStatus(JSONObject obj, String transId) throws JSONException{
		obj.put("checkStatus", true);
		obj.put("statusTransaction", "success");
		obj.put("uniqueTransactionCode", ""+transId);
		obj.put("payment_type", "STOP_RENEWAL");
		Bundle b = new Bundle();
		b.putBoolean("STOP_RENEWAL", true);
		b.putString("paymentObj", obj.toString());
		b.putString("expiryDate", expiryDate);
		mActivity.swiftFragments(PaymentStatusFragmentOld.class.getName(), b);
	}
}
