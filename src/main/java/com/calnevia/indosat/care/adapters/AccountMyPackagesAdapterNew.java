/*
 * Renders a list of subscribed packages. Each row is a card with a name, an end date and an
 * optional notice. When the package carries a Quotas array, the row also gets up to four benefit
 * cards (DATA, VOICE, SMS, CREDIT) that expand under the header. setItems reorders the JSON
 * package list and stores it in items, and onBindViewHolder hands each object to ViewHolder.bind.
 * bind groups the quotas by benefitType, sums those flagged add_to_total into a bar and text, and
 * tags each quota with expiry fields that the nested QuotasAdapter reads back when setupQuotasList
 * lists a group. toggleDetails reads an isFupQuotaAvailable flag that bind writes into the same
 * items entry, so bind must run first for that position.
 */
package com.calnevia.indosat.care.adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.controls.CustomTextView;
import com.calnevia.indosat.care.databinding.ItemMypackagesAccountNewBinding;
import com.calnevia.indosat.care.databinding.ItemMypackagesQuotaAccountPageBinding;
import com.calnevia.indosat.care.utils.DateTimeUtils;
import com.calnevia.indosat.care.utils.TraceUtils;
import com.calnevia.indosat.care.utils.Utils;

import java.text.DecimalFormat;
import java.util.Date;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Items are org.json objects read with opt getters, so a missing key gives an empty string, false
 * or the given default rather than an exception.
 */
public class AccountMyPackagesAdapterNew extends RecyclerView.Adapter<AccountMyPackagesAdapterNew.ViewHolder> {
    /**
     * Used for colors and strings, and passed to each nested QuotasAdapter.
     */
    public final Context context;
    /**
     * Holds the package list as stored by setItems. bind also writes isFupQuotaAvailable into its
     * entries, and toggleDetails reads it back by position, so replacing this array drops those
     * flags until the rows are bound again.
     */
    public JSONArray items = new JSONArray();
    /**
     * Shared by every row's ivDots view and by fupInfo. The ivDots view carries its row's package
     * object as its tag, so the listener can tell which package was tapped.
     */
    public View.OnClickListener clickListener = null;
    /**
     * Holds only the binding inflated last by onCreateViewHolder; each ViewHolder keeps its own in
     * mBinding, and bind uses that one.
     */
    public ItemMypackagesAccountNewBinding binding;

    public AccountMyPackagesAdapterNew(Context context) {
        this.context = context;
    }

    @NonNull
    @NotNull
    @Override
    public AccountMyPackagesAdapterNew.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself.
        binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_mypackages_account_new, parent, false);
        return new AccountMyPackagesAdapterNew.ViewHolder(binding);
    }

    @Override
    public long getItemId(int position) {
        // Uses the position as the id, so an id follows the slot rather than the package when
        // items are reordered.
        return position;
    }

    @Override
    public int getItemCount() {
        // A null list, which setItems can store, counts as empty.
        return items == null ? 0 : items.length();
    }

    /**
     * Moves packages without quotas ahead of those with quotas, then stores the list and redraws
     * every row.
     */
    public void setItems(JSONArray items) {
        // A null or empty argument skips the reordering and is stored as given.
        if (items != null && items.length() != 0) {
            JSONArray itemsList = new JSONArray();
            try {
                for (int i = 0; i < items.length(); i++) {
                    // Each package whose Quotas array, as returned by Utils.getJSONArray, is empty
                    // goes to index 0, so such packages end up in reverse input order while
                    // packages with quotas keep theirs. For input [A with quotas, B empty, C
                    // empty] the list grows [A], then [B, A], then [C, B, A].
                    if (Utils.getJSONArray(items.getJSONObject(i), "Quotas").length() == 0) {
                        addToPos(0, items.getJSONObject(i), itemsList);
                    } else {
                        itemsList.put(items.getJSONObject(i));
                    }
                }
            } catch (JSONException exception) {
                // On a JSONException the loop stops and the partly built list replaces the input,
                // so later packages are left out.
                TraceUtils.logException(exception);
            }
            items = itemsList;
        }
        this.items = items;
        // Every row is rebound because the whole array may have changed order.
        notifyDataSetChanged();
    }

    public void setOnClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setPackData(JSONObject obj) {
    }

    /**
     * Inserts jo at pos by shifting each element from pos onward one slot right. It works from the
     * end so no element is overwritten before it is copied. With two elements and pos 0, the steps
     * are put(2, get(1)), which appends, then put(1, get(0)), then put(0, jo).
     */
    public void addToPos(int pos, JSONObject jo, JSONArray jsonArr) {
        try {
            int len = jsonArr.length();
            for (int i = len; i > pos; i--) {
                jsonArr.put(i, jsonArr.get(i - 1));
            }
            jsonArr.put(pos, jo);
        } catch (JSONException e) {
            // A failure is only printed and may leave jsonArr partly shifted.
            e.printStackTrace();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so RecyclerView reuses a ViewHolder only for the
        // same position.
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        try {
            // A non-object entry, or any exception thrown from bind, is logged and leaves the row
            // partly bound.
            holder.bind(this.items.getJSONObject(position), position);
        } catch (Exception ex) {
            TraceUtils.logException(ex);
        }
    }

    /**
     * Rebuilds all of the row's state on each bind call, since a reused holder still shows the
     * values from its last bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public ItemMypackagesAccountNewBinding mBinding;

        public ViewHolder(ItemMypackagesAccountNewBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }

        /**
         * Fills one package card from obj. position indexes items both for the FUP flag and for
         * toggleDetails, so it must be obj's index in items.
         */
        public void bind(JSONObject obj, int position) {
            ItemMypackagesAccountNewBinding binding = mBinding;
            mBinding.ivDots.setOnClickListener(clickListener);
            mBinding.ivDots.setVisibility(View.VISIBLE);
            mBinding.ivDots.setTag(obj);
            // Each bind starts the row in the collapsed look, with a stroke of width 3 and no
            // elevation; toggleDetails switches it to the expanded look.
            mBinding.itemLayout.setStrokeWidth(3);
            mBinding.itemLayout.setCardElevation(0);
            // A header tap always expands the details, while an arrow tap (next line) flips them
            // between shown and hidden.
            mBinding.layoutHeader.setOnClickListener(view -> toggleDetails(AccountMyPackagesAdapterNew.this, false, position, mBinding.ivArrow, mBinding.layoutBenefitTypes, mBinding.itemLayout));
            mBinding.ivArrow.setOnClickListener(view -> toggleDetails(AccountMyPackagesAdapterNew.this, true, position, mBinding.ivArrow, mBinding.layoutBenefitTypes, mBinding.itemLayout));

            // Content packages are titled by PackageName, all others by ServiceDescription.
            if (obj.optString("ServiceType").equalsIgnoreCase("content")) {
                mBinding.tvPackName.setText(obj.optString("PackageName"));
            }
            else {
                mBinding.tvPackName.setText(obj.optString("ServiceDescription"));
            }
            mBinding.tvExpiresOn.setText(obj.optString("EndDate"));
            // The notice is hidden by default and shown only when additional_info is non-empty.
            mBinding.errorViewQuota.setVisibility(View.GONE);
            if (!Utils.isNullOrEmpty(obj.optString("additional_info"))) {

                mBinding.errorViewQuota.setVisibility(View.VISIBLE);
                // The regex [|][|] splits on a literal "||". The part after the first "||" is
                // shown with each "$$" (and one space after it) turned into a line break, so
                // "head||one$$ two" shows "one" and "two" on two lines. Without any "||", the
                // whole text is shown unchanged.
                String[] additionalInfo = obj.optString("additional_info").split("[|][|]");
                if (additionalInfo.length > 1) {
                    String tobeSplitted = additionalInfo[1];
                    tobeSplitted = tobeSplitted.replaceAll("[$][$] ", "\n").replaceAll("[$][$]", "\n");
                    mBinding.errorViewQuota.setText(tobeSplitted.trim());
                } else {
                    mBinding.errorViewQuota.setText(obj.optString("additional_info"));
                }
            }

            // Set when ExpiryDate, parsed as yyyyMMdd, is 7 or fewer days from today by
            // DateTimeUtils.getDifferenceInDays. A missing or "0" date, or a parse failure, leaves
            // it false.
            boolean isInExpiryZone = false;

            if (!Utils.isNullOrEmpty(obj.optString("ExpiryDate")) && !obj.optString("ExpiryDate").equalsIgnoreCase("0")) {
                try {
                    Date packageExpiryDate = DateTimeUtils.getFormattedDate(obj.optString("ExpiryDate"), "yyyyMMdd", "yyyyMMdd", true);
                    long diff = DateTimeUtils.getDifferenceInDays(DateTimeUtils.getTodayDate("yyyyMMdd", true), packageExpiryDate);
                    isInExpiryZone = diff <= 7;
                } catch (Exception ex) {
                    TraceUtils.logException(ex);
                }
            }

            // Expiring packages get a red end-date chip and others a gray one. Both branches set
            // the icon, text and background, so a reused row never keeps the other color.
            if (isInExpiryZone) {
                Utils.setTextViewDrawableColor(mBinding.tvExpiresOn, R.color.red_primary);
                mBinding.tvExpiresOn.setTextColor(ContextCompat.getColor(context, R.color.red_primary));
                mBinding.tvExpiresOn.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.red10)));
            } else {
                Utils.setTextViewDrawableColor(mBinding.tvExpiresOn, R.color.black50);
                mBinding.tvExpiresOn.setTextColor(ContextCompat.getColor(context, R.color.black50));
                mBinding.tvExpiresOn.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.black10)));
            }

            JSONArray quotas = obj.optJSONArray("Quotas");

            // A package with no quotas hides the details area and all four benefit cards.
            if (quotas == null || quotas.length() == 0) {
                binding.layoutBenefitTypes.setVisibility(View.GONE);
                binding.cvBenefitTypeData.getRoot().setVisibility(View.GONE);
                binding.cvBenefitTypeCall.getRoot().setVisibility(View.GONE);
                binding.cvBenefitTypeSMS.getRoot().setVisibility(View.GONE);
                binding.cvBenefitTypeCredit.getRoot().setVisibility(View.GONE);
            } else {
                // For an expiring package, paints the outer card and the data, call and SMS
                // strokes yellow. The per-benefit code further down may repaint each benefit
                // card's strokes.
                if (isInExpiryZone) {
                    binding.itemLayout.setStrokeColor(ContextCompat.getColor(context, R.color.yellow_primary));
                    binding.cvBenefitTypeData.cvBenefitType.setStrokeColor(ContextCompat.getColor(context, R.color.yellow_primary));
                    binding.cvBenefitTypeCall.cvBenefitType.setStrokeColor(ContextCompat.getColor(context, R.color.yellow_primary));
                    binding.cvBenefitTypeSMS.cvBenefitType.setStrokeColor(ContextCompat.getColor(context, R.color.yellow_primary));
                    binding.cvBenefitTypeData.cvTotal.setStrokeColor(ContextCompat.getColor(context, R.color.yellow_primary));
                    binding.cvBenefitTypeCall.cvTotal.setStrokeColor(ContextCompat.getColor(context, R.color.yellow_primary));
                    binding.cvBenefitTypeSMS.cvTotal.setStrokeColor(ContextCompat.getColor(context, R.color.yellow_primary));
                }
                // One try covers all four benefits. An exception on one, such as a non-numeric FUP
                // quota, skips the benefits after it in this package.
                try {
                    // Benefits are handled in this fixed order, and each fills its own card.
                    String[] benefits = {"DATA", "VOICE", "SMS", "CREDIT"};

                    for (String benefit : benefits) {
                        // The defaults describe the DATA card. The branches below swap in the
                        // title, icons, color and views of the call, SMS or credit card.
                        String benefitTypeTitle = context.getResources().getString(R.string.totalquota);
                        int benefitTypeImg = R.drawable.ic_basic_globe_im_3;
                        int benefitTypeInfiniteIcon = R.drawable.ic_infinity;
                        int benefitTypeColor = R.color.blue_secondary;
                        View benefitTypeView = binding.cvBenefitTypeData.getRoot();
                        CustomTextView benefitTypeTitleView = binding.cvBenefitTypeData.tvBenefitTypeTitle;
                        CustomTextView tvUnlimited = binding.cvBenefitTypeData.tvUnlimited;
                        CustomTextView tvRemaining = binding.cvBenefitTypeData.tvRemaining;
                        TextView tvTotal = binding.cvBenefitTypeData.tvTotal;
                        ProgressBar progress = binding.cvBenefitTypeData.progress;
                        if (benefit.equalsIgnoreCase("VOICE")) {
                            benefitTypeTitle = context.getResources().getString(R.string.call);
                            benefitTypeImg = R.drawable.ic_call_call_outcoming_im_3_small;
                            benefitTypeInfiniteIcon = R.drawable.ic_infinity_green;
                            benefitTypeColor = R.color.green_secondary;
                            benefitTypeView = binding.cvBenefitTypeCall.getRoot();
                            benefitTypeTitleView = binding.cvBenefitTypeCall.tvBenefitTypeTitle;
                            tvUnlimited = binding.cvBenefitTypeCall.tvUnlimited;
                            tvRemaining = binding.cvBenefitTypeCall.tvRemaining;
                            tvTotal = binding.cvBenefitTypeCall.tvTotal;
                            progress = binding.cvBenefitTypeCall.progress;
                        } else if (benefit.equalsIgnoreCase("SMS")) {
                            benefitTypeTitle = context.getResources().getString(R.string.sms);
                            benefitTypeImg = R.drawable.ic_chatting_comment_text_im_3_small;
                            benefitTypeInfiniteIcon = R.drawable.ic_infinity_yellow;
                            benefitTypeColor = R.color.yellow_primary;
                            benefitTypeView = binding.cvBenefitTypeSMS.getRoot();
                            benefitTypeTitleView = binding.cvBenefitTypeSMS.tvBenefitTypeTitle;
                            tvUnlimited = binding.cvBenefitTypeSMS.tvUnlimited;
                            tvRemaining = binding.cvBenefitTypeSMS.tvRemaining;
                            tvTotal = binding.cvBenefitTypeSMS.tvTotal;
                            progress = binding.cvBenefitTypeSMS.progress;
                        } else if (benefit.equalsIgnoreCase("CREDIT") || benefit.equalsIgnoreCase("RUPIAH")) {
                            benefitTypeTitle = context.getResources().getString(R.string.credit);
                            benefitTypeImg = R.drawable.ic_usagelist_credit_small;
                            benefitTypeInfiniteIcon = R.drawable.ic_infinity_midnight;
                            benefitTypeColor = R.color.midnight_secondary;
                            benefitTypeView = binding.cvBenefitTypeCredit.getRoot();
                            benefitTypeTitleView = binding.cvBenefitTypeCredit.tvBenefitTypeTitle;
                            tvUnlimited = binding.cvBenefitTypeCredit.tvUnlimited;
                            tvRemaining = binding.cvBenefitTypeCredit.tvRemaining;
                            tvTotal = binding.cvBenefitTypeCredit.tvTotal;
                            progress = binding.cvBenefitTypeCredit.progress;
                        }
                        // Tints the bar and unlimited label and sets the title and icons before
                        // any quota is read, so the card is styled even if it is hidden later.
                        progress.setProgressTintList(ColorStateList.valueOf(ContextCompat.getColor(context, benefitTypeColor)));
                        tvUnlimited.setTextColor(ContextCompat.getColor(context, benefitTypeColor));
                        benefitTypeTitleView.setText(benefitTypeTitle);
                        benefitTypeTitleView.setCompoundDrawablesWithIntrinsicBounds(benefitTypeImg, 0, 0, 0);
                        tvUnlimited.setCompoundDrawablesWithIntrinsicBounds(benefitTypeInfiniteIcon, 0, 0, 0);
                        // Keeps the quotas whose benefitType matches this benefit, as returned by
                        // Utils.getFilteredJSONArray; an empty result hides the card.
                        JSONArray filteredList = Utils.getFilteredJSONArray(quotas, "benefitType", benefit);

                        if (filteredList.length() != 0) {
                            benefitTypeView.setVisibility(View.VISIBLE);
                            // Collects the non-FUP quotas that will be shown, for either the
                            // single-quota title or the nested list.
                            JSONArray filteredQuotas = new JSONArray();
                            String quotaUnit = "";
                            // Both sums start at zero, so a benefit with no quota flagged
                            // add_to_total shows 0 and gets a bar of maximum 0.
                            long initialQuota_value = 0;
                            long remainingQuota_value = 0;
                            // Stays true only while every quota shown expires within 7 days
                            boolean isExpiring = true;
                            // unlimited turns true once any shown non-special quota has
                            // unlimitedFlag Y, and hideRemaining stays true unless some quota sets
                            // showremaining. isRoaming and isSpecialOffer stay true only while
                            // every shown quota is roaming or special. When no non-FUP quota is
                            // shown, these keep their starting values, so both amount texts end up
                            // hidden.
                            boolean unlimited = false;
                            boolean hideRemaining = true;
                            boolean isRoaming = true;
                            boolean isSpecialOffer = true;
                            for (int i = 0; i < filteredList.length(); i++) {
                                JSONObject quota = filteredList.getJSONObject(i);

                                // A quota is used only when show is "ON" or it is a special
                                // package. Others add nothing to the sums or the list.
                                if (quota.optString("show").equalsIgnoreCase("ON") || quota.optString("isSpecialPackage").equalsIgnoreCase("Y")) {
                                    // An FUP quota fills the separate FUP bar rather than this
                                    // card, and it is not added to filteredQuotas.
                                    if (quota.optString("isfup").equalsIgnoreCase("true")) {
                                        // Stored on the package itself, because toggleDetails gets
                                        // only a position and needs to know whether to show
                                        // layoutFUPBar.
                                        items.getJSONObject(position).put("isFupQuotaAvailable", true);
                                        //Fill UUP details
                                        binding.tvUnlimitedTitle.setText(Utils.isNullOrEmpty(quota.optString("description")) ? context.getResources().getString(R.string.uup) : quota.optString("description"));
                                        binding.fupInfo.setOnClickListener(clickListener);
                                        // Disabled, so the seek bar only displays the usage.
                                        binding.fupSeekBar.setEnabled(false);
                                        binding.fupSeekBar.setProgressText("●");
                                        // Both amounts are read as strings and parsed, so a
                                        // missing or non-numeric value throws and is caught by the
                                        // outer try. The bar's maximum is initialQuota and its
                                        // progress the used amount, initial minus remaining, both
                                        // scaled by barDivisor.
                                        long fupInitial = Long.parseLong(quota.optString("initialQuota"));
                                        long fupUsed = fupInitial - Long.parseLong(quota.optString("remainingQuota"));
                                        long fupDivisor = barDivisor(Math.max(fupInitial, fupUsed));
                                        binding.fupSeekBar.setMax((int) (fupInitial / fupDivisor));
                                        binding.fupSeekBar.setProgress((int) (fupUsed / fupDivisor));
                                    } else {
                                        // The first non-empty quotaUnit among the shown quotas is
                                        // used for the whole card's sums.
                                        if (Utils.isNullOrEmpty(quotaUnit)) {
                                            quotaUnit = quota.optString("quotaUnit");
                                        }

                                        if (!unlimited && quota.optString("unlimitedFlag").equalsIgnoreCase("Y") && !quota.optString("isSpecialPackage").equalsIgnoreCase("Y")) {
                                            unlimited = true;
                                        }

                                        if (isSpecialOffer && !quota.optString("isSpecialPackage").equalsIgnoreCase("Y")) {
                                            isSpecialOffer = false;
                                        }

                                        if (hideRemaining && quota.optBoolean("showremaining")) {
                                            hideRemaining = false;
                                        }

                                        if (isRoaming && !quota.optBoolean("roaming")) {
                                            isRoaming = false;
                                        }
                                        // For a real yyyyMMdd expiryDate, stores the day
                                        // difference on the quota as isInExpiryZone, expiresindays
                                        // and a text, for QuotasAdapter to read. For example, 3
                                        // days stores true, 3, and "3 " followed by the
                                        // R.string.days text. A quota more than 7 days out, or one
                                        // with no date, clears isExpiring for the whole benefit.
                                        if (!Utils.isNullOrEmpty(quota.optString("expiryDate")) && !quota.optString("expiryDate").equalsIgnoreCase("0")) {
                                            try {
                                                Date date = DateTimeUtils.getFormattedDate(quota.optString("expiryDate"), "yyyyMMdd", "yyyyMMdd", true);
                                                long expdiffInDays = DateTimeUtils.getDifferenceInDays(DateTimeUtils.getTodayDate("yyyyMMdd", true), date);
                                                if (expdiffInDays > 7) {
                                                    isExpiring = false;
                                                }
                                                quota.put("isInExpiryZone", expdiffInDays <= 7);
                                                quota.put("expiresindays", expdiffInDays);
                                                quota.put("expiresindatestring", expdiffInDays + " " + context.getResources().getString(R.string.days));
                                            } catch (Exception ex) {
                                                TraceUtils.logException(ex);
                                            }
                                        } else {
                                            isExpiring = false;
                                        }
                                        // Only quotas with add_to_total true count toward the
                                        // card's summed bar and text, and a missing amount adds 0.
                                        if (quota.optBoolean("add_to_total")) {
                                            initialQuota_value += quota.optLong("initialQuota", 0);
                                            remainingQuota_value += quota.optLong("remainingQuota", 0);
                                        }

                                        filteredQuotas.put(quota);
                                    }
                                }
                            }
                            // An unlimited benefit shows the unlimited label and a full bar
                            // instead of amounts.
                            if (unlimited) {
                                tvUnlimited.setVisibility(View.VISIBLE);
                                tvRemaining.setVisibility(View.GONE);
                                tvTotal.setVisibility(View.GONE);
                                progress.setMax(100);
                                progress.setProgress(100);
                            } else {
                                tvUnlimited.setVisibility(View.GONE);
                                tvRemaining.setVisibility(View.VISIBLE);
                                // The total text is shown only when some shown quota had
                                // showremaining true.
                                tvTotal.setVisibility(hideRemaining ? View.GONE : View.VISIBLE);
                                String remainingQuotaText;
                                String totalQuotaText;
                                progress.setMax(100);
                                String objectValue = "";
                                if (Utils.isNullOrEmpty(objectValue) || !Utils.isDigitsOnly(objectValue))
                                    progress.setProgress(initialQuota_value > 0 ? ((int) (remainingQuota_value / initialQuota_value) * 100) : 0);
                                else
                                    progress.setProgress(Long.parseLong(objectValue) > 0 ? ((int) (remainingQuota_value / Long.parseLong(objectValue)) * 100) : 0);
                                // Data sums go through Utils.convertBytesToReadableFormat with the
                                // card's unit, and credit sums through
                                // Utils.getAmountWithConversion. Any other benefit shows the raw
                                // number followed by the unit.
                                if (benefit.equalsIgnoreCase("DATA")) {
                                    if (Utils.isNullOrEmpty(objectValue) || !Utils.isDigitsOnly(objectValue))
                                        totalQuotaText = Utils.convertBytesToReadableFormat(initialQuota_value, quotaUnit);
                                    else
                                        totalQuotaText = Utils.convertBytesToReadableFormat(Long.parseLong(objectValue), quotaUnit);

                                    remainingQuotaText = Utils.convertBytesToReadableFormat(remainingQuota_value, quotaUnit);

                                } else if (benefit.equalsIgnoreCase("RUPIAH") || benefit.equalsIgnoreCase("CREDIT")) {
                                    if (Utils.isNullOrEmpty(objectValue) || !Utils.isDigitsOnly(objectValue))
                                        totalQuotaText = Utils.getAmountWithConversion(initialQuota_value + "", context);
                                    else
                                        totalQuotaText = Utils.getAmountWithConversion(objectValue, context);

                                    remainingQuotaText = Utils.getAmountWithConversion(remainingQuota_value + "", context);
                                    // Remaining credit of 1000 or more is shortened with the
                                    // R.string.rp prefix and a K or M suffix, using at most two
                                    // decimals. For example, 12500 gives 12.5 with K. 2500000
                                    // gives 2500, which is at least 1000, so it is divided again
                                    // to 2.5 with M.
                                    if (remainingQuota_value >= 1000) {
                                        double convertedCreditRemaningQuota = remainingQuota_value / 1000.0;
                                        DecimalFormat df = new DecimalFormat("#.##");
                                        String formattedResult = String.format("%s %sK", context.getResources().getString(R.string.rp), Utils.fetchDecimalformatter(df.format(convertedCreditRemaningQuota)));
                                        if (convertedCreditRemaningQuota >= 1000.0) {
                                            double convertedCreditRemaningQuotaM = convertedCreditRemaningQuota / 1000.0;
                                            formattedResult = String.format("%s %sM", context.getResources().getString(R.string.rp), Utils.fetchDecimalformatter(df.format(convertedCreditRemaningQuotaM)));
                                        }
                                        remainingQuotaText = formattedResult;
                                    }
                                    // Total credit of 1000 or more is shortened the same way but
                                    // without the R.string.rp prefix. Only the M form passes
                                    // through Utils.fetchDecimalformatter. For example, 50000
                                    // becomes "50K".
                                    if (initialQuota_value >= 1000) {
                                        double convertedCreditInitialQuota = initialQuota_value / 1000.0;

                                        DecimalFormat df = new DecimalFormat("#.##");
                                        String formattedResult = String.format("%sK", df.format(convertedCreditInitialQuota));
                                        if (convertedCreditInitialQuota >= 1000.0) {
                                            double convertedCreditRemaningQuotaM = convertedCreditInitialQuota / 1000.0;
                                            formattedResult = String.format("%sM", Utils.fetchDecimalformatter(df.format(convertedCreditRemaningQuotaM)));
                                        }
                                        totalQuotaText = formattedResult;
                                    }

                                } else {
                                    if (Utils.isNullOrEmpty(objectValue) || !Utils.isDigitsOnly(objectValue))
                                        totalQuotaText = initialQuota_value + " " + quotaUnit;
                                    else
                                        totalQuotaText = " " + quotaUnit;
                                    remainingQuotaText = remainingQuota_value + " " + quotaUnit;
                                }

                                tvRemaining.setText(remainingQuotaText);
                                // The slash prefix makes the pair read as remaining over total.
                                tvTotal.setText("/" + totalQuotaText);
                                // These values, divided alike only when too large for the bar,
                                // replace the 100-based scale set above, so the bar shows the
                                // remaining amount out of the initial amount.
                                long divisor = barDivisor(Math.max(initialQuota_value, remainingQuota_value));
                                progress.setMax((int) (initialQuota_value / divisor));
                                progress.setProgress((int) (remainingQuota_value / divisor));
                                // benefitTypeView is the included card's root. When it is a
                                // MaterialCardView, non-credit benefits that are empty, or whose
                                // shown quotas all expire within 7 days, get a warning icon and
                                // yellow strokes. All others get gray strokes and no icon.
                                if (benefitTypeView instanceof MaterialCardView) {
                                    if (!(benefit.equalsIgnoreCase("CREDIT") || benefit.equalsIgnoreCase("RUPIAH")) && (remainingQuota_value == 0L || isExpiring)) {
                                        tvRemaining.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_notifications_alert_triangle_, 0, 0, 0);
                                        ((MaterialCardView) benefitTypeView).setStrokeColor(ContextCompat.getColor(context, R.color.yellow_primary));
                                        ((MaterialCardView) benefitTypeView.findViewById(R.id.cvTotal)).setStrokeColor(ContextCompat.getColor(context, R.color.yellow_primary));
                                    } else {
                                        tvRemaining.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                                        ((MaterialCardView) benefitTypeView).setStrokeColor(ContextCompat.getColor(context, R.color.black20));
                                        ((MaterialCardView) benefitTypeView.findViewById(R.id.cvTotal)).setStrokeColor(ContextCompat.getColor(context, R.color.black20));
                                    }
                                }
                            }
                            // Runs after the warning setup, so an all-roaming benefit shows the
                            // flash icon in place of the warning.
                            if (isRoaming) {
                                tvRemaining.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic__4_flash_im_3, 0, 0, 0);
                            }
                            // An all-special benefit hides both amount texts, whatever the
                            // unlimited branch set.
                            if (isSpecialOffer) {
                                tvRemaining.setVisibility(View.GONE);
                                tvTotal.setVisibility(View.GONE);
                            }
                            // A single non-data quota names the card by its own description and
                            // skips the nested list. Data, or any other count, goes to
                            // setupQuotasList, where an empty list hides the card. isExpiring is
                            // passed on, so when every shown quota is near expiry, each quota in
                            // the list gets the expiring style.
                            if (filteredQuotas.length() == 1 && !benefit.equalsIgnoreCase("DATA")) {
                                benefitTypeTitleView.setText(filteredQuotas.getJSONObject(0).optString("description"));
                                benefitTypeView.setVisibility(View.VISIBLE);
                            } else {
                                setupQuotasList(filteredQuotas, benefitTypeView, benefitTypeColor, isExpiring);
                            }
                        } else {
                            benefitTypeView.setVisibility(View.GONE);
                        }
                    }
                } catch (Exception ex) {
                    TraceUtils.logException(ex);
                }
            }
            // The first row is expanded on each bind. This runs last so that the
            // isFupQuotaAvailable flag written above is in place when toggleDetails reads it.
            if (position == 0) {
                toggleDetails(AccountMyPackagesAdapterNew.this, false, position, mBinding.ivArrow, mBinding.layoutBenefitTypes, mBinding.itemLayout);
            }
        }

    }

    // Toggles the benefit details when isFromArrow is set, otherwise always shows them
    public static void toggleDetails(AccountMyPackagesAdapterNew adapter, boolean isFromArrow, int position, ImageView arrow, View layoutBenefitTypes, MaterialCardView itemLayout) {
        // Returns without change when there is no details layout. Any other failure, such as a
        // position outside items, is logged.
        try {
            if (layoutBenefitTypes == null) return;
            // Flips the current visibility; the header path then forces VISIBLE, so a header tap
            // never collapses the details.
            int visibility = layoutBenefitTypes.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE;
            if (!isFromArrow)
                visibility = View.VISIBLE;
            layoutBenefitTypes.setVisibility(visibility);
            // The arrow is turned to 270 degrees when the details are shown and to 90 when hidden.
            if (arrow != null)
                arrow.setRotation(visibility == View.VISIBLE ? 270 : 90);
            if (itemLayout != null) {
                // An expanded card drops its stroke and gains elevation 7. A collapsed card
                // returns to the width-3 stroke and zero elevation that bind sets.
                if (visibility == View.VISIBLE) {
                    itemLayout.setStrokeWidth(0);
                    itemLayout.setCardElevation(7);
                } else {
                    itemLayout.setStrokeWidth(3);
                    itemLayout.setCardElevation(0);
                }
            }
            // The FUP bar follows the details only for packages flagged by bind; for others it is
            // left as it is.
            if (adapter.items.getJSONObject(position).optBoolean("isFupQuotaAvailable")) {
                itemLayout.findViewById(R.id.layoutFUPBar).setVisibility(visibility);
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    // Divides bar values so that the largest of them fits in an int
    private static long barDivisor(long largest) {
        // For any value up to Integer.MAX_VALUE, including zero, the divisor is 1 and the values
        // pass unchanged. For 3000000000, 3000000000 / 2147483647 is 1, plus 1 gives 2, and both
        // bar values are halved to fit.
        return largest / Integer.MAX_VALUE + 1;
    }

    /**
     * Shows micr as a two-column grid in benefitTypeView's rvQuotas. Each call builds a new
     * QuotasAdapter, with showQuotaName passed as its expiryEnabled. An empty array hides the card
     * instead.
     */
    public final void setupQuotasList(JSONArray micr, View benefitTypeView, int benefitTypeColor, boolean showQuotaName) {
        if (micr.length() == 0) {
            benefitTypeView.setVisibility(View.GONE);
            return;
        }
        try {
            QuotasAdapter adapter = new QuotasAdapter(context, showQuotaName, benefitTypeColor);
            // micr is the same array the span lookup below reads, so the adapter and the grid see
            // the same length.
            adapter.items = micr;
            adapter.notifyDataSetChanged();
            GridLayoutManager layoutManager = new GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false);
            // With 3 quotas, positions 0 and 1 take one column each and position 2 spans both.
            // With 4 quotas, every item takes one column.
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // An odd last item spans both columns
                    if (micr.length() % 2 != 0 && position == micr.length() - 1) {
                        return 2;
                    }
                    return 1;
                }

                @Override
                public int getSpanIndex(int position, int spanCount) {
                    // An odd last item starts in column 0 to match its full-width span; the others
                    // alternate columns by position.
                    if (micr.length() % 2 != 0 && position == micr.length() - 1) {
                        return 0;
                    }
                    return position % spanCount;
                }
            });

            benefitTypeView.setVisibility(View.VISIBLE);
            RecyclerView rvQuotas = benefitTypeView.findViewById(R.id.rvQuotas);
            rvQuotas.setVisibility(View.VISIBLE);
            rvQuotas.setLayoutManager(layoutManager);
            rvQuotas.setAdapter(adapter);
            // Nested scrolling is off so the inner grid does not scroll on its own inside the
            // outer list.
            rvQuotas.setNestedScrollingEnabled(false);
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    /**
     * Lists one benefit's individual quotas. Each row reads the quota's description and amounts,
     * plus the expiry fields that bind stored on it.
     */
    public class QuotasAdapter extends RecyclerView.Adapter<QuotasAdapter.ViewHolder> {
        public final Context context;
        /**
         * When true, every non-credit quota gets the expiring style, whatever its own
         * isInExpiryZone.
         */
        public final boolean expiryEnabled;
        /**
         * A color resource used for each row's bar tint and unlimited label.
         */
        public int colorRes;

        /**
         * Assigned directly by setupQuotasList; null counts as empty.
         */
        public JSONArray items;

        public QuotasAdapter(Context context, boolean expiryEnabled, int colorRes) {
            this.context = context;
            this.expiryEnabled = expiryEnabled;
            this.colorRes = colorRes;
        }

        @NonNull
        @NotNull
        @Override
        public QuotasAdapter.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
            ItemMypackagesQuotaAccountPageBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_mypackages_quota_account_page, parent, false);
            return new QuotasAdapter.ViewHolder(binding);
        }

        @Override
        public int getItemCount() {
            return items == null ? 0 : items.length();
        }

        @Override
        public void onBindViewHolder(@NonNull QuotasAdapter.ViewHolder holder, int position) {
            try {
                // A failure is logged and leaves the row unbound.
                holder.bindQuota(this.items.getJSONObject(position));
            } catch (Exception ex) {
                TraceUtils.logException(ex);
            }
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            public final ItemMypackagesQuotaAccountPageBinding binding;

            public ViewHolder(ItemMypackagesQuotaAccountPageBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }

            /**
             * Styles one quota row. Later steps override earlier ones, ending with the subtitle,
             * unlimited, roaming and special-package rules.
             */
            public void bindQuota(JSONObject quota) {
                binding.progress.setProgressTintList(ColorStateList.valueOf(ContextCompat.getColor(context, colorRes)));
                binding.tvUnlimited.setTextColor(ContextCompat.getColor(context, colorRes));
                String quotaName = quota.optString("description");
                binding.tvQuotaName.setText(quotaName);
                // tvTotal is hidden unless showremaining is true.
                if (!quota.optBoolean("showremaining")) {
                    binding.tvTotal.setVisibility(View.GONE);
                }

                String quotaUnit = quota.optString("quotaUnit");
                // The locals are read crosswise: remainingQuota holds the quota's initialQuota and
                // totalQuota holds its remainingQuota. So tvRemaining shows the JSON
                // remainingQuota and tvTotal shows the initialQuota, both converted with the
                // quota's own unit.
                long remainingQuota = quota.optLong("initialQuota", 0);
                long totalQuota = quota.optLong("remainingQuota", 0);
                String totalQuotaText = Utils.convertBytesToReadableFormat(remainingQuota, quotaUnit);
                String remainingQuotaText = Utils.convertBytesToReadableFormat(totalQuota, quotaUnit);
                binding.tvRemaining.setText(remainingQuotaText);

                binding.tvTotal.setText("/" + totalQuotaText);
                // The bar's maximum is the quota's initialQuota, and its progress is the quota's
                // remainingQuota, both divided alike only when too large for the bar.
                long divisor = barDivisor(Math.max(remainingQuota, totalQuota));
                binding.progress.setMax((int) (remainingQuota / divisor));
                binding.progress.setProgress((int) (totalQuota / divisor));

                // The validity chip needs the expiresindatestring that bind writes only for a
                // parsed expiryDate. The date must also not be "0", and the day count must be zero
                // or more. A negative count hides the chip.
                if (!Utils.isNullOrEmpty(quota.optString("expiresindatestring"))
                        && !quota.optString("expiryDate").equalsIgnoreCase("0")
                        && quota.optLong("expiresindays", 0) >= 0
                        && quota.optLong("expiresindays", 0) != Long.MAX_VALUE
                ) {
                    binding.tvValidity.setVisibility(View.VISIBLE);
                    binding.tvValidity.setText(quota.optString("expiresindatestring"));
                } else {
                    binding.tvValidity.setVisibility(View.GONE);
                }

                // bind stores this as true when the quota's day difference is 7 or fewer.
                boolean isInExpiryZone = quota.optBoolean("isInExpiryZone");

                // Checking if quota expiry and remaining
                if (expiryEnabled || isInExpiryZone) {
                    // Quota expiring
                    if (quota.optString("benefitType").equalsIgnoreCase("CREDIT") || quota.optString("benefitType").equalsIgnoreCase("RUPIAH")) {
                        // If credit, apply default theme
                    } else {
                        // Non-credit quotas that are near expiry, or that sit in a list flagged
                        // expiryEnabled, get a red stopwatch chip, a warning icon and a yellow
                        // stroke. Credit quotas keep their current look.
                        binding.tvValidity.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_stopwatch_red, 0, 0, 0);
                        binding.tvValidity.setTextColor(ContextCompat.getColor(context, R.color.red_primary));
                        binding.tvValidity.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.red10)));
                        binding.tvRemaining.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_notifications_alert_triangle_, 0, 0, 0);
                        binding.cvQuota.setStrokeColor(ContextCompat.getColor(context, R.color.yellow_primary));
                    }
                } else {
                    // Quota NOT expiring

                    if (totalQuota == 0) {
                        // Quota empty

                        if (quota.optString("benefitType").equalsIgnoreCase("CREDIT") || quota.optString("benefitType").equalsIgnoreCase("RUPIAH")) {
                            // If credit, apply default theme
                        } else {
                            binding.tvRemaining.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_notifications_alert_triangle_, 0, 0, 0);  // Warn about 0 left
                            binding.cvQuota.setStrokeColor(ContextCompat.getColor(context, R.color.yellow_primary));
                        }
                    } else {
                        // Quota not expiring and there are Quotas remaining

                        // Apply default theme
                        binding.tvValidity.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_stopwatch_gray, 0, 0, 0);
                        binding.tvValidity.setTextColor(ContextCompat.getColor(context, R.color.black50));
                        binding.tvValidity.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.black10)));
                        binding.tvRemaining.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                        binding.cvQuota.setStrokeColor(ContextCompat.getColor(context, R.color.black20));

                    }
                }

                // override settings for specific quotas

                if (Utils.isNullOrEmpty(quota.optString("subtitle"))) {
                    // An empty subtitle hides the validity chip even when the expiry rules above
                    // showed it.
                    binding.tvValidity.setVisibility(View.GONE);
                }

                // Unlimited quotas replace the amounts with the unlimited label and a full bar of
                // 100 out of 100.
                if (quota.optString("unlimitedFlag").equalsIgnoreCase("Y")) {
                    binding.tvRemaining.setVisibility(View.GONE);
                    binding.tvTotal.setVisibility(View.GONE);
                    binding.tvUnlimited.setVisibility(View.VISIBLE);
                    binding.progress.setVisibility(View.VISIBLE);
                    binding.progress.setMax(100);
                    binding.progress.setProgress(100);
                }

                // Roaming quotas show the flash icon in place of any warning icon set above.
                if (quota.optBoolean("roaming")) {
                    binding.tvRemaining.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic__4_flash_im_3, 0, 0, 0);
                }

                // Special packages hide both amounts and show a full bar; tvUnlimited is left as
                // the earlier steps set it.
                if (quota.optString("isSpecialPackage").equalsIgnoreCase("Y")) {
                    binding.tvRemaining.setVisibility(View.GONE);
                    binding.tvTotal.setVisibility(View.GONE);
                    binding.progress.setVisibility(View.VISIBLE);
                    binding.progress.setMax(100);
                    binding.progress.setProgress(100);
                }
            }
        }
    }
}
