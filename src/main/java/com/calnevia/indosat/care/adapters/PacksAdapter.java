/*
 * Binds a list of Pack usage records to RecyclerView rows, one row per pack. setItems replaces the
 * list and redraws all rows. onBindViewHolder then reads each pack's flags and quota strings to
 * choose which sub-layouts are visible, which colour and icon to use, and what text and bar levels
 * to show. Quota strings are parsed with parseQuota and passed to setScaledProgress, so values
 * beyond int range still fit a bar. A failure while binding a row is logged rather than thrown.
 */
package com.calnevia.indosat.care.adapters;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.model.Pack;
import com.calnevia.indosat.care.utils.TraceUtils;
import com.calnevia.indosat.care.utils.Utils;

import app.helpers.view.layout.AppHelpers;

import java.util.ArrayList;

public class PacksAdapter extends RecyclerView.Adapter<PacksAdapter.MyViewHolder> {

    public final Context context;
    /**
     * Held by reference: setItems stores the caller's list itself, so later changes to that list
     * appear only after a notify call.
     */
    public ArrayList<Pack> items = new ArrayList<>();
    /**
     * The same listener is attached to every row's FUP info icon, so set it before rows are bound;
     * rows already bound keep the listener they got.
     */
    public View.OnClickListener clickListener = null;

    /**
     * Replaces the whole list and redraws every row; a null list is allowed, since getItemCount
     * then reports 0.
     */
    public void setItems(ArrayList<Pack> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public PacksAdapter(Context context) {
        this.context = context;
    }


    public void setOnClickListener(View.OnClickListener listener) {
        clickListener = listener;
    }


    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= AppHelpers.inflate(parent, R.layout.pack_usage_item,parent,false);
        return new PacksAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PacksAdapter.MyViewHolder holder, int position) {
        // An exception during binding is logged, and the row keeps whatever was set before the
        // failure. One example is a NumberFormatException when a DATA quota is not a whole number
        // for Long.parseLong.
        try {
            Pack pack = items.get(position);
            holder.quotaNameText.setText(pack.getDescription());
            // The description is reset first because it is shown only when the subtitle is
            // non-empty.
            holder.descriptionText.setText("");
            holder.descriptionText.setVisibility(View.GONE);

            if (!pack.getSubTitle().isEmpty()) {
                holder.descriptionText.setVisibility(View.VISIBLE);
                holder.descriptionText.setText(pack.getSubTitle());
            }
            String availableString=null;
            // The seek bar only displays FUP usage, so it is disabled and cannot be dragged.
            holder.seekBar.setEnabled(false);
            // N shows the limited layout and Y shows the unlimited label; a null or any other
            // value leaves both as they were.
            if(pack.getUnlimitedFlag()!=null){
                if (pack.getUnlimitedFlag().equalsIgnoreCase("N")) {
                    holder.limitedLayout.setVisibility(View.VISIBLE);
                    holder.unlimitedText.setVisibility(View.GONE);
                } else if (pack.getUnlimitedFlag().equalsIgnoreCase("Y")) {
                    holder.limitedLayout.setVisibility(View.GONE);
                    holder.unlimitedText.setVisibility(View.VISIBLE);
                }
            }

            String initialQuotaString=null;
            // Special packages hide the available text, and availableString stays null unless the
            // DATA branch below sets it.
            if(pack.getSpecialPackage().equalsIgnoreCase("Y")){
                holder.availableText.setVisibility(View.GONE);
            }
            else {
                holder.availableText.setVisibility(View.VISIBLE);
                String initialQuota="0";
                String remainingQuota="0";
                // Blank quotas fall back to "0" so the formatter always gets a number string.
                if(!pack.getInitialQuota().trim().isEmpty()){
                    initialQuota=pack.getInitialQuota();
                }
                if(!pack.getRemainingQuota().trim().isEmpty()){
                    remainingQuota=pack.getRemainingQuota();
                }
                initialQuotaString=Utils.fetchDecimalformatter(initialQuota)  +" " + pack.getQuotaUnit();
                availableString=Utils.fetchDecimalformatter(remainingQuota) + " " +pack.getQuotaUnit();
                // For RUPIAH, the number-plus-unit strings just built are replaced by the output
                // of Utils.getAmountWithConversion.
                if(pack.getQuotaUnit().trim().equalsIgnoreCase("RUPIAH")) {
                    initialQuotaString=Utils.getAmountWithConversion(initialQuota,context);
                    availableString=Utils.getAmountWithConversion(remainingQuota,context);
                }
            }

            // The benefit type picks the bar colour and the unlimited icon. VOICE, SMS and CREDIT
            // always hide the FUP layout, and an unmatched type changes neither.
            if (pack.getBenefitType().equalsIgnoreCase("VOICE")) {
                holder.progressBar.setProgressDrawable(ContextCompat.getDrawable(context, R.drawable.progress_yellow));
                holder.unlimitedText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_infinit_voice, 0, 0, 0);
                holder.fupLayout.setVisibility(View.GONE);
            } else if (pack.getBenefitType().equalsIgnoreCase("DATA")) {
                holder.progressBar.setVisibility(View.VISIBLE);
                holder.progressBar.setProgressDrawable(ContextCompat.getDrawable(context, R.drawable.progress_blue));
                holder.unlimitedText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_infinit_data, 0, 0, 0);
                String initialQuota="0";
                String remainingQuota="0";
                if(!pack.getInitialQuota().trim().isEmpty()){
                    initialQuota=pack.getInitialQuota();
                }
                if(!pack.getRemainingQuota().trim().isEmpty()){
                    remainingQuota=pack.getRemainingQuota();
                }

                // DATA overrides the strings set above, even for special packages, by converting
                // byte counts with the quota unit; because of Long.parseLong these quotas must be
                // whole numbers.
                initialQuotaString=Utils.convertBytesToReadableFormat(Long.parseLong(initialQuota),pack.getQuotaUnit());
                availableString=Utils.convertBytesToReadableFormat(Long.parseLong(remainingQuota),pack.getQuotaUnit());
                // A FUP value of true swaps the progress bar and limited layout for the FUP seek
                // bar; a null value leaves the FUP layout as it was.
                if (pack.getFup() != null) {
                    if (pack.getFup().equalsIgnoreCase("true")) {
                        holder.fupLayout.setVisibility(View.VISIBLE);
                        // The bar shows used quota, not remaining. For example, initial 1000 and
                        // remaining 250 give progress 750. Blank values count as 0 and large
                        // values are scaled down to fit the bar.
                        setScaledProgress(holder.seekBar, parseQuota(pack.getInitialQuota()), parseQuota(pack.getInitialQuota()) - parseQuota(pack.getRemainingQuota()));
                        holder.progressBar.setVisibility(View.GONE);
                        holder.limitedLayout.setVisibility(View.GONE);

                    }
                    else
                        holder.fupLayout.setVisibility(View.GONE);
                }
            } else if (pack.getBenefitType().equalsIgnoreCase("SMS")) {
                holder.progressBar.setProgressDrawable(ContextCompat.getDrawable(context, R.drawable.progress_orange));
                holder.unlimitedText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_infinit_message, 0, 0, 0);
                holder.fupLayout.setVisibility(View.GONE);
            } else if (pack.getBenefitType().equalsIgnoreCase("CREDIT")) {
                holder.progressBar.setProgressDrawable(ContextCompat.getDrawable(context, R.drawable.progress_tealish));
                holder.unlimitedText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_infinit_credit, 0, 0, 0);
                holder.fupLayout.setVisibility(View.GONE);
            }

            Spanned builtsString;
            // When showRemaining is true, the text shows the available value followed by
            // "/initial" in small grey; otherwise only the available value is shown.
            if (pack.getShowRemaining().equalsIgnoreCase("true"))

                builtsString= Html.fromHtml(availableString + "<font color=" + ContextCompat.getColor(context, R.color.greyish) + "><small>  /" +initialQuotaString + "</small></font> ");

            else
                builtsString= Html.fromHtml(availableString + "<font color=" + ContextCompat.getColor(context, R.color.greyish) + ">" + "</font> ");

            holder.availableText.setText(builtsString);
            holder.seekBar.setSplitTrack(false);
            holder.fupInfoIcon.setOnClickListener(clickListener);
            // Roaming packs get a roaming icon on the text and no bar. Other packs show remaining
            // quota against initial, unlike the FUP seek bar, which shows used quota.
            if (pack.getRoaming()) {
                holder.availableText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.roaming, 0, 0, 0);
                holder.progressBar.setVisibility(View.GONE);
            } else {
                setScaledProgress(holder.progressBar, parseQuota(pack.getInitialQuota()), parseQuota(pack.getRemainingQuota()));
            }
        }catch (Exception e){
            TraceUtils.logException(e);
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * A value that is blank after trimming counts as 0; any other non-numeric text throws
     * NumberFormatException, which onBindViewHolder catches.
     */
    private static double parseQuota(String quota) {
        return quota.trim().isEmpty() ? 0 : Double.parseDouble(quota.trim());
    }

    /**
     * ProgressBar takes int limits, so both values share one divisor that keeps max within
     * Integer.MAX_VALUE. For max up to that limit, scale is 1 and nothing changes. For max
     * 4294967294 (twice the limit), scale is 2, so max becomes 2147483647 and a progress of 1000
     * becomes 500.
     */
    private static void setScaledProgress(ProgressBar bar, double max, double progress) {
        double scale = Math.max(1, max / Integer.MAX_VALUE);
        bar.setMax((int) (max / scale));
        bar.setProgress((int) (progress / scale));
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an item's id follows its place in the list rather than the pack it
        // holds.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so RecyclerView reuses a holder only for that same
        // position.
        return position;
    }

    /**
     * Looks up each child view once per inflated row, so binding does not search the layout again.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public final TextView quotaNameText;
        public final TextView descriptionText;
        public final ImageView fupInfoIcon;
        public final SeekBar seekBar;
        public final TextView availableText;
        public final ProgressBar progressBar;
        public final LinearLayout fupLayout;
        public final LinearLayout limitedLayout;
        public final TextView unlimitedText;

        public MyViewHolder(View view) {
            super(view);
            fupInfoIcon = view.findViewById(R.id.fupInfo);
            seekBar = view.findViewById(R.id.seekBar);
            availableText = view.findViewById(R.id.tvAvailable);
            progressBar = view.findViewById(R.id.progress);
            fupLayout = view.findViewById(R.id.llFup);
            limitedLayout = view.findViewById(R.id.llLimited);
            unlimitedText = view.findViewById(R.id.tvUnlimited);
            quotaNameText = view.findViewById(R.id.quotaName);
            descriptionText = view.findViewById(R.id.tvDescription);

        }
    }


}
