/*
 * Shows one inbox message together with the transaction it refers to. onCreate parses the "data"
 * argument into argumentData and reads category and type. onViewCreated fills the message text,
 * sets up the coupon or action button from the message's "context", then asks viewModel for the
 * transaction details with this fragment as the handler. onFinish passes the first returned
 * transaction to populateTransaction, which normalises it into transactionData and renders the
 * total, the detail rows from buildDetailItems and the IM store voucher block. onClick routes the
 * action button to retry, history or redirect flows using the state those steps leave behind; on a
 * request error, a retry dialog's OK repeats the request.
 */
package com.calnevia.indosat.care.modules.inbox;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.callbacks.IDialogCallbacks;
import com.calnevia.indosat.care.callbacks.IRequestHandler;
import com.calnevia.indosat.care.common.AppAnalytic;
import com.calnevia.indosat.care.common.AppPreferences;
import com.calnevia.indosat.care.common.Constants;
import com.calnevia.indosat.care.controls.CustomTextView;
import com.calnevia.indosat.care.databinding.FragmentInboxDetailNewBinding;
import com.calnevia.indosat.care.modules.buy.PackageDetailsFragmentNew;
import com.calnevia.indosat.care.modules.common.BaseFragment;
import com.calnevia.indosat.care.modules.history.fragments.TransactionHistoryTabFragment;
import com.calnevia.indosat.care.modules.payment.fragments.TopUpFragment;
import com.calnevia.indosat.care.utils.DateTimeUtils;
import com.calnevia.indosat.care.utils.SpannableUtils;
import com.calnevia.indosat.care.utils.TraceUtils;
import com.calnevia.indosat.care.utils.Utils;

import support.helpers.common.compare.AppHelpers;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class InboxDetailFragmentNew extends BaseFragment implements IRequestHandler, IDialogCallbacks, View.OnClickListener {
    /**
     * Only the transaction at this index of the response's "transactions" array is shown or
     * checked for bonuses.
     */
    public static final int DEFAULT_INDEX = 0;
    /**
     * Assigned in onCreateView, so every later lifecycle method and callback relies on the view
     * having been created.
     */
    public FragmentInboxDetailNewBinding binding;
    /**
     * Starts as an empty object so optString reads in buildDetailItems and onClick return ""
     * before any response arrives. populateTransaction replaces it with the first returned
     * transaction and adds normalised fields to it.
     */
    public JSONObject transactionData = new JSONObject();
    /**
     * Parsed from the "data" argument in onCreate; it stays null when the fragment has no
     * arguments. onViewCreated adds "context" and "u" keys to it and also uses it as the action
     * button's tag.
     */
    public JSONObject argumentData = null;
    /**
     * Compared ignoring case with "voucher"/"buy" in populateTransaction, but checked by
     * case-sensitive substrings such as "BILL" or "TOPUP" in navigateFromAction.
     */
    public String category = "";
    /**
     * Read from the parsed data's "type"; the value "imstore" turns on the IM store block and
     * redirects failed retries to the IM store page.
     */
    public String type = "";
    public InboxViewModel viewModel;
    // True when the inbox item only carries a URL, which disables the action button
    public boolean isUrl;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Scoped to this fragment; it must exist before onViewCreated and onOK request the
        // transaction details.
        viewModel = new ViewModelProvider(this).get(InboxViewModel.class);
        // Not attached here, because the fragment machinery adds the returned root view to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_inbox_detail_new, container, false);

        return binding.getRoot();
    }

    /**
     * Uses the "title" argument, falling back to the transactiondetail string when arguments exist
     * without a title, or the inbox string when there are no arguments; any exception yields an
     * empty title.
     */
    public final String getTitle() {
        try {
            if (getArguments() != null) {
                return getArguments().getString("title", mActivity.getResources().getString(R.string.transactiondetail));
            } else {
                return mActivity.getResources().getString(R.string.inbox);
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
            return "";
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Sets the host toolbar: back icon, title and trash icon, then the colour settings in the
        // second call.
        mListener.onFragmentInteraction(R.drawable.ic_basic_back, getTitle(), 8, R.drawable.ic_trash_gray);
        mListener.onFragmentInteraction(0, 0, R.color.white, 8);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reapplied only when the fragment becomes visible again, since another fragment may have
        // changed the shared toolbar while this one was hidden.
        if (!hidden) {
            mListener.onFragmentInteraction(R.drawable.ic_basic_back, getTitle(), 8, R.drawable.ic_trash_gray);
            mListener.onFragmentInteraction(0, 0, R.color.white, 8);
        }
    }


    /**
     * Returns the same object the fragment keeps and changes, not a copy; it is null when no
     * arguments were given.
     */
    public JSONObject getItemJSON() {
        return argumentData;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any stored language other than "en" switches the activity to "id"; this runs before
        // arguments are parsed or views are inflated.
        mActivity.changeLanguage(!AppHelpers.isPreferenceValue(mActivity, "language", "en") ? "id" : "en");
        AppAnalytic.getInstance(mActivity).logScreenView(mActivity, "Inbox Detail Page");
        try {
            if (getArguments() != null) {
                // A missing "data" argument parses as an empty object; getString("type") then
                // throws, type stays "", and the exception is only logged.
                argumentData = new JSONObject(getArguments().getString("data", "{}"));
                isUrl = argumentData.optBoolean("isurl");
                JSONObject tebusTrxPromo = mActivity.getJSONObject(argumentData, "promo");
                // The promo object is stored before category and type are read, so it is saved
                // even when a later read fails.
                AppPreferences.getInstance(mActivity).addToStore("tebuspromo", tebusTrxPromo.toString(), true);
                // Read before "type", so a message without a type still keeps its category.
                category = getArguments().getString("category");
                type = argumentData.getString("type");
            }
        } catch (Exception ex) {
            TraceUtils.logException(ex);
        }
    }

    /**
     * Builds an ordered map of label to value; insertion order is the row order shown by
     * populateTransaction. The first part always adds one account/recipient row, and the second
     * part adds one amount/product row. Only the fallback branch can add a discount row. For
     * example, transactiontype "package" gives the user's own number from the profile, then the
     * package row with productname.
     */
    public final LinkedHashMap<String, String> buildDetailItems() {
        LinkedHashMap<String, String> detailMap = new LinkedHashMap<>();
        String transType = transactionData.optString("transactiontype");
        String eventType = transactionData.optString("operationtype");
        // Gift is detected from either transactiontype or operationtype, while reload is read from
        // a separate "transtype" field.
        if (transType.equalsIgnoreCase("gift") || eventType.equalsIgnoreCase("gift")) {
            detailMap.put(mActivity.getResources().getString(R.string.giftto), Utils.getMsisdnWithZeroPrefix(transactionData.optString("tomsisdn")));
        } else if (transactionData.optString("transtype").equalsIgnoreCase("reload")) {
            detailMap.put(mActivity.getResources().getString(R.string.myim3number), Utils.getMsisdnWithZeroPrefix(transactionData.optString("tomsisdn")));
        } else if (transType.equalsIgnoreCase("imstore")) {
            detailMap.put(mActivity.getResources().getString(R.string.vouchername), transactionData.optString("productname"));
        } else {
            detailMap.put(mActivity.getResources().getString(R.string.myim3number), Utils.getMsisdnWithZeroPrefix(mActivity.getProfileProperty("msisdn")));
        }

        // contains("bill") is case-sensitive, so only lowercase "bill" inside transactiontype or
        // operationtype selects the bill amount row.
        if (transType.equalsIgnoreCase("billpay") || transType.contains("bill") || eventType.contains("bill")) {
            detailMap.put(mActivity.getResources().getString(R.string.billamount), transactionData.optString("price"));
        } else if (transType.equalsIgnoreCase("package") || transType.equalsIgnoreCase("cvm")) {
            detailMap.put(mActivity.getResources().getString(R.string._package), transactionData.optString("productname"));
        } else if (transType.equalsIgnoreCase("content")) {
            detailMap.put(mActivity.getResources().getString(R.string.content), transactionData.optString("productname"));
        } else if (transType.equalsIgnoreCase("imstore")) {
            detailMap.put(mActivity.getResources().getString(R.string.payment_method), transactionData.optString("paymentchannel"));
        } else {
            // Takes the first two characters of productname to see whether it already starts with
            // the rp string resource; names shorter than two characters give "" and always get the
            // currency prefixed.
            String name = transactionData.optString("productname").length() >= 2
                    ? transactionData.optString("productname").substring(0, 2)
                    : "";
            // Only prepend the currency when the product name does not already start with it
            if (!name.isEmpty() && AppHelpers.equalsStringResource(mActivity, R.string.rp, name)) {
                detailMap.put(mActivity.getResources().getString(R.string.balanceamount), !transactionData.optString("productname").isEmpty() ? transactionData.optString("productname") : "0");
            } else {
                // An empty productname is shown as the rp string followed by " 0".
                detailMap.put(mActivity.getResources().getString(R.string.balanceamount), mActivity.getResources().getString(R.string.rp) + " " + (!transactionData.optString("productname").isEmpty() ? transactionData.optString("productname") : "0"));
            }
            // discountperc is written by populateTransaction, so the percentage is only correct
            // after that method has run. Example: discountperc 12.5 formats as "12.5% (-…)", with
            // the converted discountprice inside the brackets.
            double discount = Utils.getDoubleValue(transactionData, "discountprice");
            if (discount > 0) {
                double discountPerc = Utils.getDoubleValue(transactionData, "discountperc");
                String dicountStr = String.format(Locale.US, "%.1f%%", discountPerc) + " (" + String.format("-%s", Utils.getAmountWithConversion("" + transactionData.optString("discountprice"), mActivity)) + ")";
                detailMap.put(mActivity.getResources().getString(R.string.discount), dicountStr);
            }
        }
        return detailMap;
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            binding.tvAction.setOnClickListener(this);
            // Title, summary and creation date come straight from the message; the date is
            // reformatted from "yyyy-MM-dd HH:mm:ss.SSS" to "dd MMMM yyyy • HH:mm".
            binding.tvTitle.setText(argumentData.optString("title"));
            binding.tvDesc.setText(argumentData.optString("summary"));
            binding.tvDate.setText(DateTimeUtils.getParsedDate(Utils.getString(argumentData, "created_on"), "yyyy-MM-dd HH:mm:ss.SSS", "dd MMMM yyyy • HH:mm"));
            // For "inbox" messages with a non-blank url, a context object is built from url,
            // buttontext (clickhere string when blank) and external. It replaces any existing
            // "context", so the button logic below treats it like a server-supplied one.
            if (argumentData.has("msg_type") && argumentData.optString("msg_type").equalsIgnoreCase("inbox")) {
                binding.tvTitle.setVisibility(View.VISIBLE);
                binding.tvDate.setVisibility(View.VISIBLE);
                if (argumentData.optString("url").trim().length() > 0) {
                    JSONObject jContext = new JSONObject();
                    String buttonText = argumentData.optString("buttontext").trim();
                    jContext.put("buttontext", buttonText.length() > 0 ? buttonText : mActivity.getResources().getString(R.string.clickhere));
                    jContext.put("buttonurl", argumentData.optString("url"));
                    jContext.put("external", argumentData.optString("external"));
                    argumentData.put("context", jContext);
                }
            }

            if (argumentData.has("context")) {
                // optString gives the context's text form for the blank check; getJSONObject still
                // throws if the value is not an object, and that exception is caught at the end.
                if (!argumentData.optString("context").trim().isEmpty()) {
                    JSONObject context = argumentData.getJSONObject("context");
                    // A "c" code shows the coupon block. buttonurl is set from "u" ("" when
                    // absent), because onClick reads buttonurl from this context. "u" is copied to
                    // the top level only when "i" is present.
                    if (context.has("c")) {
                        binding.tvCopyCode.setOnClickListener(this);
                        binding.tvCopyCode.setTag(context.optString("c"));
                        binding.layoutCoupon.setVisibility(View.VISIBLE);
                        binding.tvCouponCode.setText(context.optString("c"));
                        if (context.has("i")) {
                            argumentData.put("u", context.optString("u"));
                        }
                        context.put("buttonurl", context.optString("u"));
                        // onClick handles the action button only when its tag is a JSONObject, so
                        // without a coupon or a non-blank buttontext the button is left without
                        // this tag.
                        binding.tvAction.setTag(argumentData);
                        if (!isUrl) {
                            binding.tvAction.setText(R.string.usevoucher);
                        }
                    } else if (context.has("buttontext")) {
                        if (context.optString("buttontext").trim().length() > 0) {
                            binding.tvAction.setTag(argumentData);
                            if (!isUrl) {
                                binding.tvAction.setText(context.optString("buttontext"));
                            }
                        }
                    }
                }
                // The button text passed in the arguments takes precedence
                binding.tvAction.setText(getArguments().getString("buttonText"));
            }

            // The click_here span reads redeemurl from transactionData when tapped, not at setup,
            // so it opens the URL of the transaction loaded later.
            SpannableUtils.setUnderlineBoldTextWithClickableSpan(mActivity, binding.tvInfo, mActivity.getResources().getString(R.string.vcripch), mActivity.getResources().getString(R.string.click_here), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mActivity.navigateToBrowserFromSettings(mActivity.getResources().getString(R.string.redeem_voucher), transactionData.optString("redeemurl"));
                }
            });

            binding.tvRedeemVoucher.setOnClickListener(this);
        } catch (Exception ex) {
            TraceUtils.logException(ex);
        }
        // Placed outside the try and after every text assignment, so URL-only items always end
        // with an empty, disabled button, even if setup threw.
        if (isUrl) {
            binding.tvAction.setText("");
            binding.tvAction.setEnabled(false);
        }
        // Results come back through onFinish or onError; both handle only request code 6. A
        // message without transactionid sends "".
        viewModel.getTransactionDetails(mActivity, argumentData.optString("transactionid"), this);
        binding.llContactIMStore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivity.openWhatsApp(Constants.IMSTORE_CUSTOMER_SERVICE);
            }
        });
    }

    /**
     * Status "0" means success. An empty transactions array hides the action button. Otherwise the
     * first transaction is rendered and may add a bonus section.
     */
    @Override
    public void onFinish(int requestCode, Object data, boolean isDefaultData) {
        super.onFinish(requestCode, data, isDefaultData);
        if (requestCode == 6) {
            JSONObject response = (JSONObject) data;
            if (response.optString("status").equalsIgnoreCase("0")) {
                JSONObject responseData = mActivity.getJSONObject(response, "data");
                JSONArray transactions = mActivity.getJSONArray(responseData, "transactions");
                // Population runs in its own try, so a failure there does not stop the bonus
                // section below from being rendered.
                if (transactions.length() > 0) {
                    try {
                        populateTransaction(transactions.getJSONObject(DEFAULT_INDEX));
                    } catch (Exception e) {
                        TraceUtils.logException(e);
                    }
                } else {
                    binding.tvAction.setVisibility(View.GONE);
                }
                if (transactions.length() > 0) {
                    try {
                        // Bonuses are shown only when the first transaction's status is neither
                        // "Pending" nor "fail" (ignoring case) and it has additional_info. That
                        // field is a JSON string parsed into an object.
                        if (!transactions.getJSONObject(DEFAULT_INDEX).optString("status").equalsIgnoreCase("Pending") && !transactions.getJSONObject(DEFAULT_INDEX).optString("status").equalsIgnoreCase("fail") && transactions.getJSONObject(DEFAULT_INDEX).has("additional_info")) {
                            binding.bonusYouGetView.clBonusYouGot.setBackground(mActivity.getResources().getDrawable(R.drawable.rectangle_red_10_solid));
                            binding.bonusYouGetView.tvBonus.setTextColor(mActivity.getResources().getColor(R.color.dark_red));
                            String additionalInfoStr = transactions.getJSONObject(DEFAULT_INDEX).optString("additional_info");
                            JSONObject additionalInfo = new JSONObject(additionalInfoStr);
                            // The activity turns additional_info into a label/value map; each
                            // entry becomes a red bonus_item row, and the row whose key equals the
                            // rebqb string also shows its divider.
                            Map<String, String> bonusMap = mActivity.getBonusDetails(additionalInfo);
                            if (bonusMap.size() > 0) {
                                binding.clBonus.setVisibility(View.VISIBLE);
                                // Old rows are cleared so a repeated response, such as one after a
                                // retry, does not duplicate bonus rows.
                                binding.bonusYouGetView.llBonus.removeAllViews();
                                for (Map.Entry<String, String> detail : bonusMap.entrySet()) {
                                    View itemView = LayoutInflater.from(getContext()).inflate(R.layout.bonus_item, null);
                                    CustomTextView tvKey = itemView.findViewById(R.id.tvKey);
                                    CustomTextView tvValue = itemView.findViewById(R.id.tvValue);
                                    tvKey.setText(detail.getKey());
                                    tvValue.setText(detail.getValue());
                                    tvKey.setTextColor(mActivity.getResources().getColor(R.color.dark_red));
                                    tvValue.setTextColor(mActivity.getResources().getColor(R.color.dark_red));
                                    if (detail.getKey().equalsIgnoreCase(mActivity.getResources().getString(R.string.rebqb))) {
                                        itemView.findViewById(R.id.divider).setVisibility(View.VISIBLE);
                                    }
                                    binding.bonusYouGetView.llBonus.addView(itemView);
                                }
                            } else {
                                binding.clBonus.setVisibility(View.GONE);
                            }
                        }
                    } catch (Exception e) {
                        TraceUtils.logException(e);
                    }
                }
            } else {
                // A non-zero status hides the action button and shows the server's message in a
                // top alert.
                binding.tvAction.setVisibility(View.GONE);
                mActivity.showTopAlert("", response.optString("message"));
            }
        }
    }

    @Override
    public void onError(int requestCode, String message) {
        super.onError(requestCode, message);
        if (requestCode == 6) {
            // The retry dialog uses request code 2000, which onOK matches to repeat the details
            // request.
            mActivity.showRetryOopsDialog(2000, "", this);
        }
    }

    @Override
    public void onOK(int requestCode, Object data) {
        if (requestCode == 2000) {
            // Repeats the same request as onViewCreated; its result again goes through onFinish.
            viewModel.getTransactionDetails(mActivity, argumentData.optString("transactionid"), InboxDetailFragmentNew.this);
        }
    }

    /**
     * Cancelling the retry dialog leaves the screen as it is, without transaction details.
     */
    @Override
    public void onCancel(int requestCode, Object data) {

    }

    /**
     * Normalises the transaction, computes its totals, and renders the action text, the IM store
     * block and the detail rows. It shows the action button first; later checks may change the
     * text or hide it again.
     */
    public final void populateTransaction(JSONObject transObj) {
        binding.tvAction.setVisibility(View.VISIBLE);
        try {
            String msisdn = Utils.getMsisdnWithNoPrefix(transObj.optString("msisdn").trim());
            String toMsisdn = Utils.getMsisdnWithNoPrefix(transObj.optString("tomsisdn").trim());
            String myMsisdn = Utils.getMsisdnWithNoPrefix(mActivity.getProfileProperty("msisdn").trim());
            if (!msisdn.equalsIgnoreCase(toMsisdn) && !msisdn.equalsIgnoreCase(myMsisdn)) {
                toMsisdn.equalsIgnoreCase(myMsisdn);
            }

            // transactionData now refers to the response's own object, so the puts below change
            // that object too; each put reads its source value before overwriting it.
            transactionData = transObj;
            // Both numbers are stored in +62 form; buildDetailItems turns them back into
            // zero-prefixed numbers for display, and navigateFromAction strips the prefix.
            transactionData.put("tomsisdn", Utils.getMsisdnPlus62Appended(transObj.optString("tomsisdn")));
            transactionData.put("msisdn", Utils.getMsisdnPlus62Appended(transObj.optString("msisdn")));
            transactionData.put("transdate", DateTimeUtils.getParsedDate(Utils.getString(transObj, "timestamp"), "yyyy-MM-dd HH:mm:ss", "dd MMM yyyy, HH:mm"));
            double price = Utils.getDoubleValue(transObj, "price");
            double discount = Utils.getDoubleValue(transObj, "discountprice");
            // Example: price 50000 with discountprice 5000 gives totalprice "45000.0", because the
            // double is concatenated into a string.
            double discountPerc = Utils.getDisCountPercentage(price, discount);
            transactionData.put("discountperc", discountPerc);
            double finalPrice = price - discount;
            transactionData.put("totalprice", "" + finalPrice);
            // A status of " Fail " with spaces gets retry1 here only; the untrimmed check further
            // down replaces it with retry when the status is exactly "fail" ignoring case.
            // navigateFromAction accepts both texts.
            if (transObj.optString("status").trim().equalsIgnoreCase("Fail")) {
                binding.tvAction.setText(mActivity.getResources().getString(R.string.retry1));
            }

            if (type.equalsIgnoreCase("imstore")) {
                binding.clIMStore.setVisibility(View.VISIBLE);
                if (category.equalsIgnoreCase("voucher") ||
                        category.equalsIgnoreCase("buy")) {
                    // The voucher code block appears only when the value is present, non-empty and
                    // not "-"; its copy button carries the code in its tag.
                    if (transactionData.has("voucher") &&
                            !transactionData.optString("voucher").isEmpty() &&
                            !transactionData.optString("voucher").equalsIgnoreCase("-")) {
                        binding.tvIMStoreCouponCode.setText(transactionData.optString("voucher"));
                        binding.rlImStoreCoupon.setVisibility(View.VISIBLE);
                        binding.tvInfo.setVisibility(View.VISIBLE);
                        binding.tvIMStoreCopyCode.setOnClickListener(this);
                        binding.tvIMStoreCopyCode.setTag(transactionData.optString("voucher"));
                    }

                    if (transactionData.has("redeemurl") &&
                            !transactionData.optString("redeemurl").isEmpty()) {
                        binding.tvRedeemVoucher.setVisibility(View.VISIBLE);
                        binding.tvRedeemVoucher.setOnClickListener(this);
                        // Showing the redeem button also restyles the action button as an outline
                        // through setRedeemVoucherVisibility.
                        setRedeemVoucherVisibility(View.VISIBLE);
                    }
                }
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
        // A separate try, so the total and detail rows still render when the block above threw
        // partway.
        try {
            binding.tvTotalAmount.setText(Utils.getAmountWithConversion(transactionData.optString("totalprice"), mActivity));
            binding.layoutDetails.setVisibility(View.VISIBLE);
            if (transactionData.optString("status").toLowerCase().equalsIgnoreCase("fail")) {
                binding.tvAction.setText(mActivity.getResources().getString(R.string.retry));
            }

            // Built after transactionData is normalised, so the discount row sees discountperc and
            // the numbers are in +62 form before conversion.
            LinkedHashMap<String, String> items = buildDetailItems();

            if (items.size() > 0) {
                binding.llItems.removeAllViews();
                for (Map.Entry<String, String> item : items.entrySet()) {
                    // A value of exactly "INDOSAT", ignoring case, is shown as the balance1
                    // string; a key equal to the paymentmethod string gets the wallet icon and
                    // heavy font.
                    View itemView = LayoutInflater.from(getContext()).inflate(R.layout.row_item_payment_status_card, null);
                    ((TextView) itemView.findViewById(R.id.tvKey)).setText(item.getKey());
                    ((TextView) itemView.findViewById(R.id.tvValue)).setText(item.getValue().equalsIgnoreCase("INDOSAT")
                            ? mActivity.getResources().getString(R.string.balance1) : item.getValue());
                    if (item.getKey().equalsIgnoreCase(mActivity.getResources().getString(R.string.rebqb))) {
                        itemView.findViewById(R.id.divider).setVisibility(View.VISIBLE);
                    }

                    if (item.getKey().equalsIgnoreCase(mActivity.getResources().getString(R.string.paymentmethod))) {
                        ((ImageView) itemView.findViewById(R.id.ivPaymentMethodIcon)).setImageResource(R.drawable.ic_emergency_service_wallet);
                        itemView.findViewById(R.id.ivPaymentMethodIcon).setVisibility(View.VISIBLE);
                        Typeface face = ResourcesCompat.getFont(mActivity, R.font.ooredoo_heavy);
                        ((TextView) itemView.findViewById(R.id.tvValue)).setTypeface(face);
                    }

                    binding.llItems.addView(itemView);
                }
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }

        // Runs last, so a failed cvm transaction ends with no action button, whatever retry text
        // was set above.
        if (transactionData.optString("transactiontype").equalsIgnoreCase("cvm")) {
            if (AppHelpers.hasJsonValue(transObj, "status", "fail")) {
                binding.tvAction.setVisibility(View.GONE);
            }
        }
    }

    /**
     * For the action button, a failed status or a history label triggers navigation, and failed
     * imstore items go to the IM store page. Otherwise the tag object (argumentData) gets "url"
     * set from the context's buttonurl and is passed to redirectToPage.
     */
    @Override
    public void onClick(View v) {
        try {
            if (v.getId() == R.id.tvAction) {
                if (v.getTag() instanceof JSONObject) {
                    if (transactionData.optString("status").toLowerCase().equalsIgnoreCase("fail") || binding.tvAction.getText().toString().equalsIgnoreCase(mActivity.getResources().getString(R.string.see_transaction_history)) || binding.tvAction.getText().toString().equalsIgnoreCase(mActivity.getResources().getString(R.string.see_billing_history))) {
                        if (type.equalsIgnoreCase("imstore") && transactionData.optString("status").equalsIgnoreCase("fail")) {
                            mActivity.redirectToPage("imstore");
                        } else {
                            navigateFromAction(binding.tvAction.getText().toString());
                        }
                    } else {
                        JSONObject jContext = (JSONObject) v.getTag();
                        if (!argumentData.optString("context").trim().isEmpty()) {
                            jContext.put("url", argumentData.getJSONObject("context").optString("buttonurl"));
                            jContext.put("transactionid", jContext.optString("transactionid"));
                            mActivity.redirectToPage(jContext);
                        }
                    }
                }
            } else if (v.getId() == R.id.tvCopyCode) {
                // Concatenating with "" turns a missing tag into the text "null"; if there is no
                // clipboard service, nothing is copied and no toast is shown.
                String copyText = "" + v.getTag();
                ClipboardManager clipboard = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("label", copyText);
                if (clipboard == null) return;
                clipboard.setPrimaryClip(clip);
                mActivity.showCustomToast(mActivity.getResources().getString(R.string.csc), R.drawable.ic_toast_circle_tick, true);
            } else if (v.getId() == R.id.tvIMStoreCopyCode) {
                // Same copy flow as the coupon code, applied to the IM store voucher code stored
                // in the tag by populateTransaction.
                String copyText = "" + v.getTag();
                ClipboardManager clipboard = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("label", copyText);
                if (clipboard == null) return;
                clipboard.setPrimaryClip(clip);
                mActivity.showCustomToast(mActivity.getResources().getString(R.string.csc), R.drawable.ic_toast_circle_tick, true);
            } else if (v.getId() == R.id.tvRedeemVoucher) {
                // Opens the transaction's redeemurl under the redeem_voucher title, the same
                // target as the clickable span in tvInfo.
                mActivity.navigateToBrowserFromSettings(mActivity.getResources().getString(R.string.redeem_voucher), transactionData.optString("redeemurl"));
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    /**
     * Restyles the action button only when the redeem button ends up visible; hiding it does not
     * restore the earlier style.
     */
    public final void setRedeemVoucherVisibility(int visibility) {
        binding.tvRedeemVoucher.setVisibility(visibility);
        if (binding.tvRedeemVoucher.getVisibility() == View.VISIBLE) {
            binding.tvAction.setTextColor(ContextCompat.getColor(mActivity, R.color.red_primary));
            binding.tvAction.setBackground(mActivity.getResources().getDrawable(R.drawable.button_bg_pinkish_red_outline_selector));
        }
    }

    /**
     * History labels must equal their string resources, while the retry texts go through
     * matchesStringResource. Retry routes by checking bill first, then reload/top-up, then
     * package, cvm or content; any other transaction type does nothing.
     */
    public final void navigateFromAction(String buttonText) {
        if (AppHelpers.equalsStringResource(mActivity, R.string.sth, buttonText)) {
            mActivity.swiftFragments(TransactionHistoryTabFragment.class.getName(), null);
        } else if (AppHelpers.equalsStringResource(mActivity, R.string.sbh, buttonText)) {
            mActivity.showBillingHistory();
        } else if (AppHelpers.matchesStringResource(mActivity, R.string.retry1, buttonText) || AppHelpers.matchesStringResource(mActivity, R.string.retry, buttonText)) {
            String transactionType = transactionData.optString("transactiontype");
            if (transactionType.equalsIgnoreCase("billpay") || AppHelpers.equalsStringResource(mActivity, R.string.billpay, transactionType) || category.contains("BILL")) {
                mActivity.mViewModel.inquiryBill(mActivity);
            } else if (transactionType.equalsIgnoreCase("reload") || AppHelpers.equalsStringResource(mActivity, R.string.reload, transactionType) || category.contains(("VOUCHER")) || category.contains(("TOPUP")) || category.contains(("RELOAD")) || category.contains(("TOP UP"))) {
                Bundle bundle = new Bundle();
                // The stored +62 number is stripped before handing it to the top-up screen;
                // isVoucher is true when paymentchannel is "Voucher", ignoring case.
                bundle.putString("tomsisdn", Utils.getMsisdnWithNoPrefix(transactionData.optString("tomsisdn")));
                bundle.putString("price", transactionData.optString("price"));
                bundle.putBoolean("isVoucher", transactionData.optString("paymentchannel").equalsIgnoreCase("Voucher"));
                mActivity.swiftFragments(TopUpFragment.class.getName(), bundle);
            } else if (transactionType.equalsIgnoreCase("package") || transactionType.equalsIgnoreCase("cvm") ||
                    transactionType.equalsIgnoreCase("content")
                    || AppHelpers.equalsStringResource(mActivity, R.string._package, transactionType) ||
                    AppHelpers.equalsStringResource(mActivity, R.string.content, transactionType)
            ) {
                Bundle bundle = new Bundle();
                bundle.putString("pvr_code", transactionData.optString("productid"));
                // The activity's cached package object is cleared before opening package details,
                // which receive only the productid as pvr_code.
                mActivity.packageDetailObj = null;
                mActivity.swiftFragments(PackageDetailsFragmentNew.class.getName(), bundle);
            }
        }
    }
}
