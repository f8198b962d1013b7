/*
 * Shows one purchasable package and starts its buy, gift, contract-renewal or mobo-sell flow.
 * onViewCreated reads the mode flags and codes from the arguments, may bind the activity's cached
 * package at once, and then requestPackage asks the server for the full record (request code 1);
 * onFinish routes that reply and the eligibility replies (codes 2 and 3) to their handlers.
 * bindPackageDetails fills the banner, prices, web description, benefit lists and buttons, and is
 * the only place here that registers this fragment as click listener on the action buttons.
 * onClick builds paymentPayload from packageDetail, and the eligibility handlers and onOK later
 * add to it and pass it on. The app bar offset listener hides the price block once the bar has
 * mostly collapsed.
 */
package com.calnevia.indosat.care.modules.buy;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.adapters.SpecialPacksAdapter;
import com.calnevia.indosat.care.callbacks.IDialogCallbacks;
import com.calnevia.indosat.care.common.AppAnalytic;
import com.calnevia.indosat.care.common.AppFonts;
import com.calnevia.indosat.care.common.AppPreferences;
import com.calnevia.indosat.care.common.ODPRC4;
import com.calnevia.indosat.care.controls.CustomBrowser;
import com.calnevia.indosat.care.dialogs.MyAgentGiftTransactionEnrollDialog;
import com.calnevia.indosat.care.modules.advpayment.AdvPaymentDenomsFragment;
import com.calnevia.indosat.care.modules.common.BaseFragment;
import com.calnevia.indosat.care.modules.contractrenewal.ContractRenewalReviewNewPlanFragment;
import com.calnevia.indosat.care.modules.myagent.MyAgentPaymentOptionsFragment;
import com.calnevia.indosat.care.modules.myagent.MyAgentRegistrationFragment;
import com.calnevia.indosat.care.modules.payment.fragments.PaymentOptionsOldFragment;
import com.calnevia.indosat.care.modules.payment.fragments.SendGiftFragment;
import com.calnevia.indosat.care.tasks.HTTPPostTask;
import com.calnevia.indosat.care.utils.TraceUtils;
import com.calnevia.indosat.care.utils.Utils;

import app.listeners.FavoriteClickListener;
import app.listeners.TermsCheckedListener;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PackageDetailsFragment extends BaseFragment implements View.OnClickListener, AppBarLayout.OnOffsetChangedListener, IDialogCallbacks {

	/**
	 * Set in onAttach by casting the host context and cleared in onDetach; toolbar updates in this
	 * class go through it.
	 */
	public OnFragmentInteractionListener interactionListener;
	public AppBarLayout appBarLayout;
	public ViewGroup priceLayout;
	public NestedScrollView scrollView;
	/**
	 * Starts as the activity's cached package object and is replaced by bindPackageDetails with
	 * the object it binds, which after a server reply is the inner commercial_package. onClick and
	 * checkMoboEligibility read keyword, shortcode and prices from it.
	 */
	public JSONObject packageDetail;
	/**
	 * All start as "" rather than null, so the emptiness checks in requestPackage, onClick and
	 * requestEligibility can call string methods on them directly.
	 */
	public String category = "", pvrCode = "", toMsisdn = "", dataRollOverLink = "", packageName = "", transactionId = "",
			offerType = "", initialPvrCode = "", myIm3ProductCode = "", cvmPvrCode = "";
	public CustomBrowser browser;
	public static final int DEFAULT_CODE = 0;
	/**
	 * paymentPayload is rebuilt on each onClick and then extended by the eligibility handlers and
	 * onOK, so those paths expect a tap to have happened first. smartAlert holds the first entry
	 * of the reply's smartAlerts array.
	 */
	public JSONObject paymentPayload,smartAlert;
	public RecyclerView freeQuotaList, specialOffersList, extraBenefitsList;
	/**
	 * Mode flags read from the arguments; a flag left unset stays false and the screen behaves as
	 * a normal package page.
	 */
	public boolean contractRenewalPackage, contractRenewalNewPlan, moboSellPackage, hotPromo;
	/**
	 * Last app bar offset, kept so onHiddenChanged can replay it to the activity when the fragment
	 * is shown again.
	 */
	public int scrollOffset;

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The screen view is logged once per fragment creation, not on each return from a hidden
		// state.
		AppAnalytic.getInstance(mActivity).logScreenView(mActivity, "Package Detail Page");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_buy_package_details, container, false);
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// A failure to set the elevation is only logged, so the rest of the view setup still runs.
		try {
			view.findViewById(R.id.layoutActions).setElevation(25);
		} catch (Exception e) {
			TraceUtils.logException(e);
		}
		priceLayout = view.findViewById(R.id.layoutPrice);
		scrollView = view.findViewById(R.id.nestedScrollView);
		appBarLayout = view.findViewById(R.id.appBarLayout);
		// Registering here is what drives onOffsetChanged and the price-block hiding.
		appBarLayout.addOnOffsetChangedListener(this);
		View rootLayout = view.findViewById(R.id.bannerLayout);
		// Banner and placeholder sizes come from the activity's viewport-based size helper, so
		// they scale with the screen rather than being fixed pixels.
		rootLayout.getLayoutParams().height = mActivity.getSizeByViewport(250);

		View dummyView = view.findViewById(R.id.vDummy);
		dummyView.getLayoutParams().height = mActivity.getSizeByViewport(200);
		dummyView.getLayoutParams().width = mActivity.getSizeByViewport(152);

		browser = view.findViewById(R.id.webview);
		browser.setActivity(mActivity);
		browser.setmFragment(this);
		// The browser needs its activity and fragment set before init, as done in these three
		// calls.
		browser.init();

		freeQuotaList = view.findViewById(R.id.recyclerviewFreeQuota);
		extraBenefitsList = view.findViewById(R.id.recyclerviewExtraBenefits);
		specialOffersList = view.findViewById(R.id.recyclerviewSpecialOffers);

		// Without arguments nothing is bound or requested, and the layout stays in its inflated
		// state.
		if (getArguments() != null) {
			Bundle b = getArguments();
			try {

				// getBoolean returns false when the key is missing, so a plain package page is not
				// treated as a hot promo.
				hotPromo = getArguments().getBoolean("isHotPromo");

				if (getArguments().containsKey("CONTRACT_RENEWAL_PACKAGE"))
					contractRenewalPackage = getArguments().getBoolean("CONTRACT_RENEWAL_PACKAGE");

				if (getArguments().containsKey("CONTRACT_RENEWAL_NEW_PLAN"))
					contractRenewalNewPlan = getArguments().getBoolean("CONTRACT_RENEWAL_NEW_PLAN");
				if (b.containsKey("MOBO SELL PACKAGE")) {
					moboSellPackage = b.getBoolean("MOBO SELL PACKAGE");
				}
				if (b.containsKey("tomsisdn")) {
					toMsisdn = b.getString("tomsisdn");
				}

				if (b.containsKey("category")) {
					category = b.getString("category");
				}
				TextView tvTitle1 = view.findViewById(R.id.tvTitle1);
				tvTitle1.setText(category);
				// Read before the pvr_code check so packageDetail is never left at its initial
				// value, even when the code comes from the arguments.
				packageDetail = mActivity.getPackageDetailObj();
				// With an explicit pvr_code nothing is bound locally; the screen waits for the
				// server reply from requestPackage.
				if (b.containsKey("pvr_code")) {
					pvrCode = b.getString("pvr_code");

				} else {

					// Without a pvr_code argument the cached package is bound at once, and its
					// code becomes both pvrCode and initialPvrCode; initialPvrCode is later sent
					// as initial_pvr_code.
					if (packageDetail != null) {
						bindPackageDetails(packageDetail);
						pvrCode = packageDetail.optString("pvr_code");
						initialPvrCode = packageDetail.optString("pvr_code");
						// For cvm offers the view is logged here. A hot promo first looks for a
						// product code under the upper-case key, then the lower-case key; if both
						// are blank it logs and returns without any request, leaving only the
						// cached binding on screen.
						if (packageDetail.optString("offertype").equalsIgnoreCase("cvm")) {
							if (hotPromo){

								myIm3ProductCode = packageDetail.optString("MYIM3_PRODUCT_CD");
								if (myIm3ProductCode.trim().isEmpty()) {
									myIm3ProductCode = packageDetail.optString("myim3_product_cd");
								}
								if (myIm3ProductCode.replaceAll(" ", "").isEmpty()) {
									logOfferView(packageDetail);
									return;
								}
							}else {
								logOfferView(packageDetail);
							}
						}
					}

				}

				// Non-cvm offers are logged later, in handlePackageResponse, once the server reply
				// is bound.
				requestPackage();
			} catch (Exception e) {
				TraceUtils.logException(e);
			}
		}
	}

	@Override
	public void onAttach(@NonNull Context context) {
		super.onAttach(context);
		// Throws ClassCastException if the host activity does not implement the listener
		// interface.
		interactionListener = (BaseFragment.OnFragmentInteractionListener) context;
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		interactionListener.setUpHomeToolBarUI();
		// packageName is filled by now only if the cached package was bound in onViewCreated;
		// otherwise bindPackageDetails sends the title again when the reply arrives.
		interactionListener.onFragmentInteraction(R.drawable.ic_basic_back, packageName, View.GONE, R.drawable.ic_help);
		interactionListener.onFragmentInteraction(0, 0, 0, View.GONE);
		mActivity.removeTopMarginToRootView();
	}

	public final void requestPackage() {
		// Spaces are removed before the check, so codes made only of spaces count as missing and
		// no request is sent.
		if (pvrCode.replaceAll(" ", "").isEmpty() && myIm3ProductCode.replaceAll(" ", "").isEmpty()) {
			return;
		}
		try {
			HTTPPostTask task = new HTTPPostTask(mActivity, this);
			JSONObject obj = new JSONObject();
			obj.put("servicename", "GET PACKAGE");
			// A product code takes priority over pvrCode; for example pvrCode "ABC" with
			// myIm3ProductCode "X1" sends PVR_CODE "X1".
			obj.put("PVR_CODE", !Utils.isNullOrEmpty(myIm3ProductCode) ? myIm3ProductCode : pvrCode);
			// Request code 1 makes onFinish pass the reply to handlePackageResponse.
			task.initRequest(1, "getpackage", obj.toString());
		} catch (Exception e) {
			TraceUtils.logException(e);
		}
	}

	@SuppressLint("NonConstantResourceId")
	@Override
	public void onClick(View v) {
		try {

			// A fresh payload is made on every tap, so values added by an earlier eligibility
			// round do not carry over.
			paymentPayload = new JSONObject();
			String packType = "packageActivate";
			String transType;

			String packageOfferType = packageDetail.optString("offertype");

			// When the bound package has no offertype, the offerType field from the last bind is
			// stored into it. packageOfferType is still empty for this call, though, so this tap
			// still resolves to the plain package type.
			if(TextUtils.isEmpty(packageOfferType)){
				packageDetail.put("offertype",offerType);
			}

			// content maps to contentActivate/content, cvm maps to CVMActivate/cvm, and any other
			// value, empty included, maps to packageActivate/package.
			if (!TextUtils.isEmpty(packageOfferType)) {
				if (packageOfferType.equalsIgnoreCase("content")) {
					packType = "contentActivate";
					transType = "content";
				} else if (packageOfferType.equalsIgnoreCase("cvm")) {
					packType = "CVMActivate";
					transType = "cvm";
				} else {
					transType = "package";
				}
			} else {
				transType = "package";
			}

			paymentPayload.put("packType", packType);
			paymentPayload.put("transtype", transType.trim().isEmpty()
					? "package" : transType);
			paymentPayload.put("keyword", packageDetail.optString("keyword"));
			paymentPayload.put("shortcode", packageDetail.optString("shortcode"));
			paymentPayload.put("offerid", packageDetail.optString("pvr_code"));
			paymentPayload.put("normal_price", packageDetail.optString("original_tariff"));


			// Discount is the difference of the two tariffs; original_tariff 50000 with tariff
			// 35000 gives discount_price 15000.0.
			double orgtariff = Utils.getDoubleValue(packageDetail,"original_tariff");
			double disctariff = Utils.getDoubleValue(packageDetail,"tariff");
			paymentPayload.put("discount_price", orgtariff - disctariff);
			paymentPayload.put("paymentchannels", packageDetail.optString("paymentchannels"));
			paymentPayload.put("current_package", packageDetail.optString("package_name"));
			paymentPayload.put("transid", transactionId);
			paymentPayload.put("name", mActivity.getProfileProperty("firstname").trim());

			// salmo_discount_percentage is copied only when commercial_attribute contains it.
			if (mActivity.getJSONObject(packageDetail, "commercial_attribute").has("salmo_discount_percentage")) {
				paymentPayload.put("salmo_discount_percentage", mActivity.getJSONObject(packageDetail, "commercial_attribute").optString("salmo_discount_percentage"));
			}


			// The payload above is built for every clicked view, including the data-rollover
			// banner, which only opens its link.
			switch (v.getId()) {
				case R.id.ivDataRollOver:
					mActivity.showInAppBrowser(dataRollOverLink, "");
					break;
				case R.id.tvBuyNow:
					paymentPayload.put("pvr_code", pvrCode);
					// In mobo-sell mode the recipient number is normalized to the 62 form and the
					// tap only starts the eligibility check; the normal buy path below is skipped.
					if(moboSellPackage){
						try {
							paymentPayload.put("tomsisdn", normalizeMsisdn(toMsisdn));
						} catch (JSONException e) {
							TraceUtils.logException(e);
						}
						checkMoboEligibility();
						return;
					}
					if (contractRenewalPackage) {
						try {
							TextView continueBtn = (TextView) v;

							// In the new-plan mode bindPackageDetails labels this button
							// "continue", so the tap is forwarded to the hidden send-as-gift
							// button. That button opens the renewal review screen; callOnClick
							// fires even on a view set to GONE.
							if (continueBtn.getText().toString().equalsIgnoreCase(mActivity.getResources().getString(R.string._continue))) {
								getView().findViewById(R.id.tvSendAsGift).callOnClick();
								return;
							}
						} catch (Exception e) {
							TraceUtils.logException(e);
						}

						try {
							JSONObject buyData = new JSONObject();
							buyData.put("category", "UI");
							buyData.put("msisdn", mActivity.getProfileProperty("msisdn"));
							buyData.put("screen_name", "Plan Detail Page");
							AppAnalytic.getInstance(mActivity).logEventView(
									contractRenewalNewPlan ? "cpp_plan_detail_advpayment_click"
											: "renew_contract_plan_detail_click", buyData);
						} catch (Exception e) {
							TraceUtils.logException(e);
						}

						// New-plan renewals go straight to the advance-payment denominations with
						// the raw package; plain renewals first check eligibility with request
						// code 3.
						if (contractRenewalNewPlan) {
							Bundle bundle = new Bundle();
							bundle.putBoolean("CONTRACT_RENEWAL_PACKAGE", contractRenewalPackage);
							bundle.putString("payObj", packageDetail.toString() + "");
							mActivity.swiftFragments(AdvPaymentDenomsFragment.class.getName(), bundle);
						} else {
							requestEligibility();
						}

						break;
					}
					// Reached only when neither mobo nor contract renewal applies: an ordinary
					// purchase for the user's own number.
					paymentPayload.put("operationtype", "buy");
					// cvmPvrCode is set only when a product code was used for the request; the
					// purchase is then also tagged as a cvm activation.
					if (!Utils.isNullOrEmpty(cvmPvrCode)){
						paymentPayload.put("cvm_pvr_code", cvmPvrCode);
						paymentPayload.put("transtype_cvm", "cvm");
						paymentPayload.put("packType", "CVMActivate");
					}
					if (!Utils.isNullOrEmpty(initialPvrCode)){
						paymentPayload.put("initial_pvr_code", initialPvrCode);
					}
					paymentPayload.put("tomsisdn", Utils.getMsisdn62Appended(mActivity.getProfileProperty("msisdn")));
					mActivity.showPaymentOptionsFrag(paymentPayload, true);
					break;
				case R.id.tvSendAsGift:
					// Any renewal, new-plan or not, opens the review screen; only the new-plan
					// case logs the pay-monthly event.
					if (contractRenewalPackage) {
						if (contractRenewalNewPlan) {
							try {
								JSONObject buyConfirmData = new JSONObject();
								buyConfirmData.put("category", "UI");
								buyConfirmData.put("msisdn", mActivity.getProfileProperty("msisdn"));
								buyConfirmData.put("screen_name", "Plan Detail Page");
								AppAnalytic.getInstance(mActivity).logEventView(
										"cpp_plan_detail_paymonthly_click", buyConfirmData);

							} catch (Exception e) {
								TraceUtils.logException(e);
							}
						}
						Bundle bundle = new Bundle();
						bundle.putBoolean("CONTRACT_RENEWAL_PACKAGE", contractRenewalPackage);
						bundle.putBoolean("CONTRACT_RENEWAL_NEW_PLAN", contractRenewalNewPlan);
						bundle.putString("payObj", packageDetail.toString() + "");
						mActivity.swiftFragments(ContractRenewalReviewNewPlanFragment.class.getName(), bundle);
						break;
					}

					paymentPayload.put("operationtype", "gift");
					// The counter is stored on every gift tap, and the enrollment dialog can only
					// appear on odd counts. For example, a stored 3 becomes 4 (even), which goes
					// straight to the gift screen; a stored 4 becomes 5 and shows the dialog
					// unless a skip condition below holds.
					int count = AppPreferences.getInstance(mActivity).getIntegerFromStore("GIFT_TRANSACTION_COUNT") + 1;
					AppPreferences.getInstance(mActivity).addIntegerToStore("GIFT_TRANSACTION_COUNT", count, false);
					JSONObject obj = new JSONObject(AppPreferences.getInstance(mActivity).getFromStore("profile"));
					// Low quota, MyAgent disabled in settings, or p2p_status true in the stored
					// profile also skip the dialog.
					if (mActivity.isLowQuotamyIM3 || !mActivity.isMyAgentEnabledInSettings()
							|| obj.optBoolean("p2p_status") || count % 2 == 0) {
						Bundle b = new Bundle();
						b.putString("giftObj", paymentPayload.toString());
						mActivity.swiftFragments(SendGiftFragment.class.getName(), b);
						return;
					}

					try {
						MyAgentGiftTransactionEnrollDialog dialog = new MyAgentGiftTransactionEnrollDialog();
						Bundle bundle = new Bundle();
						bundle.putString("page", "Plan Detail Page");
						bundle.putString("source", "package");
						dialog.setArguments(bundle);
						// OK in the dialog leads to MyAgent registration; cancel continues to the
						// gift screen with the same payload.
						dialog.setIDialogListener(new IDialogCallbacks() {
							@Override
							public void onOK(int requestCode, Object obj) {
								mActivity.swiftFragments(MyAgentRegistrationFragment.class.getName(), null);
							}

							@Override
							public void onCancel(int requestCode, Object obj) {
								Bundle b = new Bundle();
								b.putString("giftObj", paymentPayload.toString());
								mActivity.swiftFragments(SendGiftFragment.class.getName(), b);
							}
						});
						dialog.show(mActivity.getSupportFragmentManager(), dialog.getClass().getName());
					} catch (Exception e) {
						TraceUtils.logException(e);
					}


					break;
			}
		} catch (Exception e) {
			TraceUtils.logException(e);
		}
	}

	@Override
	public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {

		this.scrollOffset = verticalOffset;
		mActivity.onOffsetChanged(appBarLayout, verticalOffset, true);

		int totalScrollRange = appBarLayout.getTotalScrollRange();
		// The price block hides once the bar has scrolled 80% of its range. With a range of 500
		// the threshold is 400, so offset -400 gives 1.0 and hides the block, while -200 gives 0.5
		// and keeps it shown.
		float safeOffset = (float) (totalScrollRange / 1.25);

		int absOffset = Math.abs(verticalOffset);
		float trueOffset = (float) absOffset / safeOffset;

		if (trueOffset >= 1)
			priceLayout.setVisibility(View.GONE);
		else
			priceLayout.setVisibility(View.VISIBLE);
	}

	/**
	 * Request codes: 1 is the package details, 2 is the mobo eligibility and 3 is the renewal
	 * eligibility; any exception from a handler is only logged.
	 */
	@Override
	public void onFinish(int requestCode, Object result, boolean isCache) {
		try {
			if (requestCode == 1) {
				handlePackageResponse(result);
			} else if (requestCode == 2) {
				handleMoboEligibilityResponse(result);
			} else if (requestCode == 3) {
				handleEligibilityResponse(result);
			}
		} catch (Exception e) {
			TraceUtils.logException(e);
		}
	}

	public final void handlePackageResponse(Object result) {
		try {
			JSONObject response = (JSONObject) result;

			// Success needs status "0" as a string plus a data object; any other reply, or a data
			// object without commercial_package, falls through to the top alert with the server
			// message.
			if (response.optString("status").equalsIgnoreCase("0")
					&& response.has("data")) {
				// The transaction id is kept for the transid field that onClick puts in the
				// payload.
				transactionId = response.optString("transid");
				packageDetail = mActivity.getJSONObject(response, "data");
				JSONArray alerts = mActivity.getJSONArray(packageDetail, "smartAlerts");


				// Only the first smart alert is kept; bindPackageDetails shows its title.
				if (alerts != null && alerts.length() > 0) {
					smartAlert = mActivity.getJSONArray(packageDetail, "smartAlerts").getJSONObject(0);
				}

				if (packageDetail.has("commercial_package")) {
					bindPackageDetails(packageDetail.getJSONObject("commercial_package"));
					logOfferView(packageDetail);
					return;
				}
			}


			mActivity.showTopAlert("", response.optString("message"));

		} catch (Exception e) {
			TraceUtils.logException(e);
		}
	}

	public final void bindPackageDetails(JSONObject pack) throws Exception {

		// A reply that arrives after the view is destroyed is ignored here.
		if (getView() == null || pack == null)
			return;

		if (contractRenewalPackage) {
			try {
				JSONObject renewPackageData = new JSONObject();
				renewPackageData.put("category", "UI");
				renewPackageData.put("msisdn", mActivity.getProfileProperty("msisdn"));
				renewPackageData.put("screen_name", "Plan Detail Page");

				if (contractRenewalNewPlan) {
					renewPackageData.put("af_revenue", pack.optString("original_tariff"));
					renewPackageData.put("af_content_type", "product");
					renewPackageData.put("af_content_id", pack.optString("pvr_code"));
					renewPackageData.put("af_currency", "IDR");
				}

				AppAnalytic.getInstance(mActivity).logEventView(contractRenewalNewPlan ? "ui_cpp_plan_detail"
						: "ui_renew_contract_plan_detail", renewPackageData);
			} catch (Exception e) {
				TraceUtils.logException(e);
			}
		}

		// From here on, onClick reads the fields of this object rather than the whole reply.
		packageDetail = pack;

		// When the request used a product code, the pvr_code the server returns is kept separately
		// as the cvm code for the purchase payload.
		if (!Utils.isNullOrEmpty(myIm3ProductCode)) {
			cvmPvrCode = pack.optString("pvr_code");
		}

		String value;
		TextView additionalInfo = getView().findViewById(R.id.tvAdditionalInfo);
		TextView sendGift = getView().findViewById(R.id.tvSendAsGift);
		TextView buyNow = getView().findViewById(R.id.tvBuyNow);
		TextView title = getView().findViewById(R.id.tvTitle);
		ImageView icon = getView().findViewById(R.id.ivIcon);
		ImageView rollOver = getView().findViewById(R.id.ivDataRollOver);

		double orgTariff = Utils.getDoubleValue(pack,"original_tariff");
		double discTariff = Utils.getDoubleValue(pack,"tariff");

		// An old price is shown only when the original tariff exceeds the current one; 50000
		// against 35000 gives "50000.0", which goes through the decimal formatter. When they are
		// equal the old-price block is left untouched.
		String cttTariff = orgTariff > discTariff? String.valueOf(orgTariff):"";
		String tariff = pack.optString("tariff_display");

		setPriceText(getView().findViewById(R.id.tvPrice), tariff);


		TextView cttTariffView = getView().findViewById(R.id.tvPriceOld);

		if (!TextUtils.isEmpty(cttTariff)) {
			if (cttTariffView.getParent()!= null)
				((ViewGroup) (cttTariffView.getParent())).setVisibility(View.VISIBLE);
			setPriceText(cttTariffView, Utils.fetchDecimalformatter(cttTariff));
		}

		// The price block is measured with unspecified height to get its natural height, and the
		// web view's top margin is set to half of it.
		int spec = View.MeasureSpec.makeMeasureSpec(
				0
				,
				View.MeasureSpec.UNSPECIFIED);

		priceLayout.measure(ViewGroup.LayoutParams.MATCH_PARENT, spec);
		int height = priceLayout.getMeasuredHeight();

		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		params.topMargin = height/2;
		browser.setLayoutParams(params);

		mActivity.loadImage(mActivity, icon, pack.optString("package_banner_image"), R.drawable.placeholder_package_details);
		// The rollover banner is sized, loaded and made clickable only when commercial_attribute
		// has a non-empty data_rollover_image; the link is stored for onClick.
		if (pack.has("commercial_attribute")) {
			if (!pack.getJSONObject("commercial_attribute").optString("data_rollover_image").isEmpty()) {
				rollOver.getLayoutParams().height = mActivity.getSizeByViewport(45);
				rollOver.getLayoutParams().width = mActivity.getSizeByViewport(312);
				mActivity.loadImage(mActivity, rollOver, pack.getJSONObject("commercial_attribute").optString("data_rollover_image"));
				rollOver.setOnClickListener(this);
				dataRollOverLink = pack.getJSONObject("commercial_attribute").optString("data_rollover_link");
			}
		}

		packageName = pack.optString("package_name");
		title.setText(packageName);

		interactionListener.onFragmentInteraction(R.drawable.ic_basic_back, packageName, View.GONE, R.drawable.ic_help);
		interactionListener.onFragmentInteraction(R.color.white, R.color.white, R.color.orange_yellow_two, 0);
		interactionListener.onFragmentInteraction(0, 0, 0, View.GONE);

		value = pack.optString("package_detail_content");
		offerType = pack.optString("offertype");

		// Cache and history are cleared so content from an earlier bind is not reused.
		browser.clearCache(true);
		browser.clearHistory();

		browser.getSettings().setUseWideViewPort(false);
		browser.getSettings().setLoadWithOverviewMode(true);
		// For cvm offers, package_detail_content is loaded as a URL. Other offers treat it as
		// HTML: a full document, or one with font-face rules, gets its font file names rewritten
		// to the app's font resource paths; plain text is wrapped in a template with a Noto Sans
		// face and justified text.
		if (!TextUtils.isEmpty(offerType) && offerType.equalsIgnoreCase("cvm")) {
			browser.loadUrl(value, false);
		} else {
			if (value.contains("<html>") || value.contains("font-face")) {
				value = value.replaceAll("Ooredoo-Heavy.otf", "font/ooredoo_heavy.otf");
				value = value.replaceAll("NotoSan-Regular.ttf", "font/notosans_regular.ttf");
				value = value.replaceAll("NotoSans-Regular.ttf", "font/notosans_regular.ttf");
				value = value.replaceAll("Notosans-Bold.ttf", "font/notosans_bold.ttf");
				value = value.replaceAll("Notosans-Italic.ttf", "font/notosans_italic.ttf");
				value = value.replaceAll("Notosans-Bolditalic.ttf", "font/notosans_bolditalic.ttf");
				value = value.replaceAll("Notosans-Light.ttf", "font/notosans_light.ttf");
				value = value.replaceAll("Notosans-Lightitalic.ttf", "font/notosans_lightitalic.ttf");


			} else {
				value = "<html><head><style type=\"text/css\">@font-face {" +
						"font-family: Notosan-Regular;" +
						"src: url(\"font/notosans_regular.ttf\")" +
						"}" +
						"body {" +
						"font-family: Notosan-Regular;" +
						"font-size: 14;" +
						"text-align: justify;" +
						"}" +
						"</style></head><body>" + value + "</body></html>";
			}
			browser.loadDataWithBaseURL("file:///android_res/", value, "text/html", "UTF-8", null);
		}

		sendGift.setOnClickListener(this);
		buyNow.setOnClickListener(this);

		// A flag of "Y" keeps the button enabled, "H" shows it disabled, and any other value,
		// missing included, hides it together with the spacer. The same rule applies to the gift
		// flag below.
		if (!pack.optString("buy_flag").equals("Y")) {
			if (pack.optString("buy_flag").equals("H")) {
				buyNow.setEnabled(false);
			} else {
				buyNow.setVisibility(View.GONE);
				getView().findViewById(R.id.space).setVisibility(View.GONE);
			}
		}

		if (!pack.optString("gift_flag").equals("Y")) {
			if (pack.optString("gift_flag").equals("H")) {
				sendGift.setEnabled(false);
			} else {
				sendGift.setVisibility(View.GONE);
				getView().findViewById(R.id.space).setVisibility(View.GONE);
			}
		}

		if (smartAlert != null && smartAlert.length() > 0) {
			String smartAlertText = smartAlert.optString("title");
			TextView smartAlertView = getView().findViewById(R.id.tvAlert);
			smartAlertView.setText(smartAlertText);
			((ViewGroup) (smartAlertView.getParent())).setVisibility(View.VISIBLE);
		}

		getView().findViewById(R.id.layoutActions).setVisibility(View.VISIBLE);

		String code = pack.optString("pvr_code");
		ToggleButton tb = getView().findViewById(R.id.tbFavorite);
		tb.setChecked(pack.optBoolean("isfavourite"));
		tb.setVisibility(View.VISIBLE);

		// The mere presence of hideFav hides the toggle, whatever its value.
		if (getArguments() != null && getArguments().containsKey("hideFav")) {
			tb.setVisibility(View.GONE);
		} else {
			tb.setVisibility(View.VISIBLE);
		}

		tb.setOnClickListener(new FavoriteClickListener(this,tb,code));

		additionalInfo.setText(pack.optString("package_footer_desc"));
		if (pack.optString("package_footer_desc").isEmpty())
			((ViewGroup) additionalInfo.getParent()).setVisibility(View.GONE);
		else
			((ViewGroup) additionalInfo.getParent()).setVisibility(View.VISIBLE);


		// Splitting an empty string yields one empty element, which setupRecycler treats as no
		// items and hides the section.
		String[] freeQuotas = pack.optString("package_free_appquotas").split(",");
		String[] extras = pack.optString("package_extra_benefit_images").split(",");
		String[] special = pack.optString("package_special_bonus_images").split(",");

		int freeSize = mActivity.getSizeByViewport(36);
		int normalSize = mActivity.getSizeByViewport(220);

		// Free quotas scroll horizontally as 36x36 viewport-unit cells; special offers and extra
		// benefits are vertical 220x75 rows.
		setupRecycler(freeQuotaList, freeQuotas, R.layout.row_free_app_quota, false, freeSize, freeSize);
		setupRecycler(specialOffersList, special, R.layout.row_extra_benefit, true, normalSize, mActivity.getSizeByViewport(75));
		setupRecycler(extraBenefitsList, extras, R.layout.row_extra_benefit, true, normalSize, mActivity.getSizeByViewport(75));

		// Mobo mode hides favourite and gift and labels buy "continue"; returning here skips the
		// renewal and language setup below.
		if (moboSellPackage) {
			tb.setVisibility(View.GONE);
			sendGift.setVisibility(View.GONE);
			buyNow.setText(mActivity.getResources().getString(R.string._continue));
			return;
		}
		// Both action buttons start disabled in renewal mode, and TermsCheckedListener receives
		// them together with the terms checkbox.
		if (contractRenewalPackage) {
			tb.setVisibility(View.GONE);
			sendGift.setEnabled(false);
			buyNow.setEnabled(false);
			if (contractRenewalNewPlan) {
				if (getView() != null) {
					getView().findViewById(R.id.layoutContractRenewalAction).findViewById(R.id.tvChoosePayment).setVisibility(View.VISIBLE);
					getView().findViewById(R.id.layoutContractRenewalAction).findViewById(R.id.divider).setVisibility(View.VISIBLE);
					getView().findViewById(R.id.space).setVisibility(View.VISIBLE);
				}
				buyNow.setText(mActivity.getResources().getString(R.string._continue));
				buyNow.setVisibility(View.VISIBLE);
				sendGift.setVisibility(View.GONE);
			} else {
				if (getView() != null) {
					getView().findViewById(R.id.layoutContractRenewalAction).findViewById(R.id.tvChoosePayment).setVisibility(View.GONE);
					getView().findViewById(R.id.layoutContractRenewalAction).findViewById(R.id.divider).setVisibility(View.GONE);
					getView().findViewById(R.id.space).setVisibility(View.GONE);
				}
				sendGift.setVisibility(View.GONE);
				buyNow.setText(mActivity.getResources().getString(R.string.renew));
				buyNow.setVisibility(View.VISIBLE);
			}
			if (getView() != null) {
				getView().findViewById(R.id.layoutContractRenewalAction).setVisibility(View.VISIBLE);
				TextView tvTnC = getView().findViewById(R.id.tvTermsConditions);
				String termsAndConditions = contractRenewalNewPlan ? mActivity.getResources().getString(R.string
						.agree_terms_contract_renewal_changeplan) : mActivity.getResources().getString(R.string
						.agree_terms_contract_renewal);
				String hintSpan = mActivity.getResources().getString(R.string.terms_conditions); //This is the span of clickable text
				SpannableString spannableString = new SpannableString(termsAndConditions);
				if (getActivity() != null) {
					// The clickable terms phrase is first searched as plain text. If that fails,
					// the phrase is compiled as a regex and the last match wins; if neither finds
					// it, the text is shown without spans.
					int i = termsAndConditions.indexOf(hintSpan);
					int end = i + hintSpan.length();
					AppFonts appFonts = AppFonts.getInstance(getActivity());
					Typeface mNotoSanLight = appFonts.getNotosanLight();
					if (i < 0) {
						Pattern p = Pattern.compile(hintSpan);
						Matcher m = p.matcher(termsAndConditions);
						while (m.find()) {
							i = m.start();
							end = m.end();
						}
					}
					if (i >= 0) {
						// StyleSpan takes only the light typeface's style flags, not the typeface
						// itself.
						spannableString.setSpan(new StyleSpan(mNotoSanLight.getStyle()), i, end,
								Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
						spannableString.setSpan(new PackageDetailsTermsSpan(this), i, end,
								Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
						spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getActivity(), R.color
								.pinkish_red)), i, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
						spannableString.setSpan(new UnderlineSpan(), i, end, 0);
					}
				}
				tvTnC.setText(spannableString);
				// LinkMovementMethod lets clickable spans in the text receive taps.
				tvTnC.setMovementMethod(LinkMovementMethod.getInstance());

				CheckBox cbTnC = getView().findViewById(R.id.cbTermsConditions);

				cbTnC.setOnCheckedChangeListener(new TermsCheckedListener(sendGift,buyNow));
			}
			return;
		}

		String lCode = mActivity.getLCode();
		lCode = lCode.trim();

		// The "id" language code selects the Indonesian button labels; any other code, blank
		// included, selects the default ones.
		if (lCode.length() > 0 && lCode.equalsIgnoreCase("id")) {
			sendGift.setText(R.string.send_as_gift_id);
			buyNow.setText(R.string.buy_now_id);
		} else {
			sendGift.setText(R.string.send_as_gift);
			buyNow.setText(R.string.buy_now);
		}

	}

	public final void setupRecycler(RecyclerView list, String[] array, int layout, boolean isVertical, int width, int height) {
		try {

			// An empty array, or a single empty string, hides the whole section by hiding the
			// list's parent.
			if (array.length > 0 && !(array.length == 1 && array[0].isEmpty())) {

				((ViewGroup) list.getParent()).setVisibility(View.VISIBLE);

				RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(mActivity);
				((LinearLayoutManager) layoutManager).setOrientation(isVertical ? LinearLayoutManager.VERTICAL : LinearLayoutManager.HORIZONTAL);

				SpecialPacksAdapter adapter = new SpecialPacksAdapter(mActivity, layout);
				adapter.setHeight(height);
				adapter.setWidth(width);
				list.setLayoutManager(layoutManager);
				list.setAdapter(adapter);
				list.setNestedScrollingEnabled(false);
				adapter.setItems(array);
				adapter.notifyDataSetChanged();
				// Item taps in these lists also reach this fragment's onClick, where no case
				// matches the item views and only the payload is rebuilt.
				adapter.setOnClickListener(this);
			} else {
				((ViewGroup) list.getParent()).setVisibility(View.GONE);
			}
		} catch (Exception e) {
			// On any error the section is hidden rather than left half set up.
			TraceUtils.logException(e);
			((ViewGroup) list.getParent()).setVisibility(View.GONE);
		}
	}

	/**
	 * Cancelling any popup shown with this fragment as listener leaves the screen as it is.
	 */
	@Override
	public void onCancel(int requestCode, Object cancelObj) {

	}

	public final void setPriceText(TextView priceView, String tariff) {
		try {
			// Normalizes to the form "Rp<amount>". For example, "35.000" becomes "Rp35.000", and
			// "Rp. 35.000" is lowercased, stripped of spaces and its "rp." replaced, also giving
			// "Rp35.000".
			tariff = tariff.toLowerCase();
			if (!tariff.startsWith("rp")) {
				tariff = "rp" + tariff;
			}

			tariff = tariff.replace(" ", "");

			tariff = tariff.replace("rp.", "Rp");
			tariff = tariff.replace("rp", "Rp");

			SpannableString priceSpan = new SpannableString(tariff);
			// The first two characters, the "Rp" prefix, are drawn at 70% of the text size.
			priceSpan.setSpan(new RelativeSizeSpan(0.7f), 0, 2, 0);
			priceView.setText(priceSpan);
		} catch (Exception e) {
			TraceUtils.logException(e);
			// When formatting fails, the tariff text as modified so far is shown without the span.
			priceView.setText(tariff);
		}
	}

	public final void logOfferView(JSONObject pack) {
		try {

			JSONObject param = new JSONObject();
			param.put("price", pack.optString("original_tariff"));
			param.put("origin", "default");
			param.put("source", "carrier");
			param.put("category", "offer");
			param.put("offer_name", pack.optString("package_name"));
			param.put("rec_flags", "");
			param.put("screen_name", "Plan Detail Page");

			AppAnalytic.getInstance(mActivity).logEventView("visit_offer", param);

		} catch (Exception e) {
			TraceUtils.logException(e);
		}
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		// When the fragment is shown again, it restores the toolbar and replays the stored app bar
		// offset so the activity matches the current scroll state.
		if (!hidden) {
			interactionListener.setUpHomeToolBarUI();
			interactionListener.onFragmentInteraction(R.drawable.ic_basic_back, packageName, View.GONE, R.drawable.ic_help);
			interactionListener.onFragmentInteraction(0, 0, 0, View.GONE);
			mActivity.removeTopMarginToRootView();
			mActivity.onOffsetChanged(appBarLayout, scrollOffset, true);
		}
	}

	public final void handleEligibilityResponse(Object responseObj) throws Exception {
		JSONObject response = (JSONObject) responseObj;
		// On success the transid from the eligibility reply replaces the one from the package
		// request before the payment step.
		if (response.optString("status").equalsIgnoreCase("0")
				&& response.has("data")) {
			paymentPayload.put("transid", response.optString("transid"));
			JSONObject dataObj = mActivity.getJSONObject(response, "data");
			String renewalMessage = response.optString("message");

			handleRenewalEligibility(dataObj);
		} else {
			String apiMessage = response.optString("message");
			// Server messages may use "||" for line breaks, "!MSISDN!" for the user's number
			// (inserted in bold, with a leading 0), and "$" to split text from subtitle. For
			// example, "Not allowed$Try later" gives text "Not allowed" and subtitle "Try later".
			if (apiMessage.contains("$")||apiMessage.contains("||")) {
				String title = mActivity.getResources().getString(R.string.oops_msg_failure);
				String subTitle = mActivity.getResources().getString(R.string.plstryagain);
				apiMessage=apiMessage.replaceAll("[|][|]","<br>");
				if(apiMessage.contains("!MSISDN!")) {
					String formatedMobileNumber = Utils.getMsisdnZeroAppended(mActivity.getProfileProperty("msisdn"));
					formatedMobileNumber = "<font color=\"#000\"><b>"+formatedMobileNumber+"</b></font>";
					apiMessage = apiMessage.replace("!MSISDN!",formatedMobileNumber);
				}
				if (apiMessage.contains("$")) {
					String[] msgs = apiMessage.split("\\$");

					apiMessage = msgs[0];
					if (msgs.length > 1 && !msgs[1].trim().isEmpty()) {
						subTitle = msgs[1];
					}
				}
				// Popup code 99 has no branch in onOK, so the button only dismisses it.
				mActivity.showCustomPopUp(R.drawable.girl_warning, apiMessage.trim().isEmpty() ? title : apiMessage, subTitle, 99,
						mActivity.getResources().getString(R.string.got_it), "", this, null);

				return;
			}else {
				mActivity.showCustomPopUp(R.drawable.girl_warning, mActivity.getResources().getString(R.string.oops_msg_failure),
						mActivity.getResources().getString(R.string.plstryagain), 99,
						mActivity.getResources().getString(R.string.got_it), "", null, null);
				return;
			}
		}
	}

	public final void requestEligibility() {
		try {
			HTTPPostTask task = new HTTPPostTask(mActivity, this);
			JSONObject obj = new JSONObject();
			// Keyword and shortcode come from paymentPayload, so onClick must have built it first.
			obj.put("keyword", paymentPayload.optString("keyword"));
			obj.put("shortcode", paymentPayload.optString("shortcode"));
			// An empty toMsisdn normalizes to "", so tomsisdn is left out and the check covers the
			// user's own line.
			if (!normalizeMsisdn(toMsisdn).trim().isEmpty()) {
				obj.put("tomsisdn", normalizeMsisdn(toMsisdn));
			}
			task.initRequest(3, "checkEligible", obj.toString());
		} catch (Exception e) {
			TraceUtils.logException(e);
		}
	}

	public final void handleRenewalEligibility(JSONObject dataObj) throws Exception {
		if (dataObj.optString("eligibility").equalsIgnoreCase("eligible")) {
			Bundle paymentBundle = new Bundle();
			// Eligible renewals overwrite transtype with contract_renew and operationtype with
			// "Buy" before opening the older payment options screen.
			paymentPayload.put("pvr_code", pvrCode);
			paymentPayload.put("tomsisdn", Utils.getMsisdn62Appended(mActivity.getProfileProperty("msisdn")));
			paymentPayload.put("operationtype", "Buy");
			paymentPayload.put("transtype", "contract_renew");
			paymentPayload.put("contract_packname", dataObj.optString("package_name"));
			if (!Utils.isNullOrEmpty(cvmPvrCode)){
				paymentPayload.put("cvm_pvr_code", cvmPvrCode);
			}
			if (!Utils.isNullOrEmpty(initialPvrCode)){
				paymentPayload.put("initial_pvr_code", initialPvrCode);
			}
			paymentBundle.putString("payObj", paymentPayload.toString());
			mActivity.swiftFragments(PaymentOptionsOldFragment.class.getName(), paymentBundle);
			return;
		} else {
			// Not eligible: the server's responsemsg uses the same "||", "!MSISDN!" and "$"
			// conventions as handleEligibilityResponse. Here the part after "$" becomes the title,
			// and a blank message falls back to the localized renewal text.
			String title;
			String description;
			String apiMessage = dataObj.optString("responsemsg");

			if (apiMessage.trim().isEmpty()) {
				title = mActivity.getResources().getString(R.string.make_sure_your_account);
				description = mActivity.getResources().getString(R.string.oops_contract_renewal_renew, Utils.getMsisdnZeroAppended
						(mActivity.getProfileProperty("msisdn")));
			} else {
				title = mActivity.getResources().getString(R.string.make_sure_your_account);
				apiMessage=apiMessage.replaceAll("[|][|]","<br>");
				if(apiMessage.contains("!MSISDN!")) {
					String formatedMobileNumber = Utils.getMsisdnZeroAppended(mActivity.getProfileProperty("msisdn"));
					formatedMobileNumber = "<font color=\"#000\"><b>"+formatedMobileNumber+"</b></font>";
					apiMessage = apiMessage.replace("!MSISDN!",formatedMobileNumber);
				}
				description = apiMessage;
				if (apiMessage.contains("$")) {
					String[] msgs = apiMessage.split("\\$");
					description = msgs[0];
					title = msgs.length > 1 && !msgs[1].trim().isEmpty() ? msgs[1] : title;
				}
			}

			// The description is passed first and the title second, and code 4 makes onOK return
			// the user to home.
			mActivity.showCustomPopUp(R.drawable.girl_warning, description,
					title, 4,
					mActivity.getResources().getString(R.string.got_it), "", this, null);

			if (contractRenewalPackage) {
				JSONObject renewalNotEligible = new JSONObject();
				try {
					renewalNotEligible.put("category", "UI");
					renewalNotEligible.put("msisdn", mActivity.getProfileProperty("msisdn"));
					renewalNotEligible.put("screen_name", "Plan Detail Page");
					AppAnalytic.getInstance(mActivity).logEventView(
							"ui_renew_not_eligible", renewalNotEligible);
				} catch (Exception e) {
					TraceUtils.logException(e);
				}
			}
		}
	}

	public final void checkMoboEligibility() {
		// The transaction limit is checked locally first, so no request is sent once the limit is
		// reached.
		if(mActivity.hasReachedMaxMoboTransactionsLimit()){
			mActivity.showMoboMaxTransacionsLimitReachedDialog(1, null);
			return;
		}
		try {
			HTTPPostTask task = new HTTPPostTask(mActivity, this);
			JSONObject obj = new JSONObject();
			obj.put("keyword", packageDetail.optString("keyword"));
			obj.put("shortcode", packageDetail.optString("shortcode"));
			ODPRC4 rc4 = new ODPRC4("RC4_KEY_PLACEHOLDER");
			// The recipient is normalized to the 62 form and then encrypted with ODPRC4 before it
			// is sent; the reply arrives under request code 2.
			String encryptedMsisdn = rc4.encrypt(normalizeMsisdn(toMsisdn));
			obj.put("tomsisdn", encryptedMsisdn);
			task.initRequest(2, "mobocheckeligibility", obj.toString());
		} catch (Exception e) {
			TraceUtils.logException(e);
		}
	}

	public final String normalizeMsisdn(final String input) {
		String returnString = input;
		if (!TextUtils.isEmpty(input)) {
			// "0812" becomes "62812" and "812" becomes "62812", while "62812" is returned
			// unchanged. The second test looks at the original input, so a number that began with
			// 0 is not prefixed twice; null or empty input is returned as is.
			if (input.startsWith("0")) {
				returnString = input.replaceFirst("0", "62");
			}

			if (!(input.startsWith("0") || input.startsWith("62"))) {
				returnString = "62" + input;
			}
		}
		return returnString;
	}

	public final void handleMoboEligibilityResponse(Object object) {
		JSONObject response = (JSONObject) object;
		final String apiMessage = response.optString("message");
		if (response.optString("status").equalsIgnoreCase("0")
				&& response.has("data")) {
			JSONObject data = mActivity.getJSONObject(response, "data");
			if (data.optString("eligibility").equalsIgnoreCase("ELIGIBLE")) {
				// A recipient who still has an internet package gets a confirmation popup with
				// code 2, whose OK in onOK runs the same payload steps as the direct path below.
				if (data.optString("isrebuy").equalsIgnoreCase("Yes")) {
					String moboAlreadyHasInternetPackageMessage = mActivity.getResources()
							.getString(R.string.number_still_have_internet_pack, Utils.getMsisdnPlus62Appended(toMsisdn));

					String popupMessage = moboAlreadyHasInternetPackageMessage + "<br><br>"
							+ mActivity.getResources().getString(R.string.want_to_add_package_and_deactivate);

					mActivity.showCustomPopUp(R.drawable.girl_warning,
							mActivity.getResources().getString(R.string.areyousure1), popupMessage
							, 2, mActivity.getResources().getString(R.string._continue),
							mActivity.getResources().getString(R.string.cancel), this, null);
				} else {
					Bundle b = new Bundle();
					try {
						// These three flags mark the payload as a package sale for the MyAgent
						// payment options screen.
						paymentPayload.put("MOBO TOPUP", false);
						paymentPayload.put("MOBO SELL AIRTIME", false);
						paymentPayload.put("MOBO SELL PACKAGE", true);
					} catch (JSONException e) {
						TraceUtils.logException(e);
					}
					b.putString("payObj", paymentPayload.toString());
					mActivity.swiftFragments(MyAgentPaymentOptionsFragment.class.getName(), b);
				}
			} else {
				// A not-eligible reply and a failed reply both show the server message, or a
				// generic one, under code 3, which onOK ignores.
				mActivity.showCustomPopUp(R.drawable.girl_warning,
						apiMessage.isEmpty() ? mActivity.getResources().getString(R.string.oops_msg_failure) : apiMessage,
						mActivity.getResources().getString(R.string.please_try_again_later),
						3, mActivity.getResources().getString(R.string.got_it),
						"", this, null);
			}
		} else {
			mActivity.showCustomPopUp(R.drawable.girl_warning,
					apiMessage.isEmpty() ? mActivity.getResources().getString(R.string.oops_msg_failure) : apiMessage,
					mActivity.getResources().getString(R.string.plstryagain),
					3, mActivity.getResources().getString(R.string.got_it),
					"", this, null);
		}
	}

	@Override
	public void onOK(int requestCode, Object object) {
		// Code 2 confirms the mobo sale after the rebuy warning and code 4 acknowledges renewal
		// ineligibility; codes 3 and 99 only dismiss.
		if (requestCode == 2) {
			Bundle b = new Bundle();
			try {
				paymentPayload.put("MOBO TOPUP", false);
				paymentPayload.put("MOBO SELL AIRTIME", false);
				paymentPayload.put("MOBO SELL PACKAGE", true);
			} catch (JSONException e) {
				TraceUtils.logException(e);
			}
			b.putString("payObj", paymentPayload.toString());
			mActivity.swiftFragments(MyAgentPaymentOptionsFragment.class.getName(), b);
		} else if (requestCode == 4) {
			mActivity.showHomeFragment();
			if (contractRenewalPackage) {
				JSONObject renewalNotEligibleClick = new JSONObject();
				try {
					renewalNotEligibleClick.put("category", "UI");
					renewalNotEligibleClick.put("msisdn", mActivity.getProfileProperty("msisdn"));
					renewalNotEligibleClick.put("screen_name", "Plan Detail Page");
					AppAnalytic.getInstance(mActivity).logEventView(
							"renew_not_eligiible_click", renewalNotEligibleClick);
				} catch (Exception e) {
					TraceUtils.logException(e);
				}
			}
		}
	}

	@Override
	public void onDetach() {
		super.onDetach();
		// The listener and browser are dropped when detached from the host activity.
		interactionListener = null;
		if (browser != null) {
			browser.onDetach();
		}
		browser = null;

	}

	@Override
	public void scrollToTop() {
		super.scrollToTop();
		try {
			if (scrollView != null) {
				// The app bar is expanded along with the scroll, so the banner and price block
				// return to their full layout.
				appBarLayout.setExpanded(true);
				scrollView.smoothScrollTo(0, 0);
			}
		} catch (Exception e) {
			TraceUtils.logException(e);
		}
	}
}
