/*
 * Binds a JSON array of package objects to recycled rows, reading one object per bind to fill the
 * title, benefits, prices, ribbon, help tip, images and the buy/gift button. Clicks on a row, its
 * details link and its buy/gift button all go to one listener set through setOnClickListener, with
 * the row position stored as each view's tag. Favorite toggles are handed to
 * FavoriteToggleListener, and changes broadcast through FavoriteUpdates come back through
 * postFavoriteChanged, which patches the matching item and redraws its row. The type and
 * contract-renewal flags are read on every bind, so they should be set before the list is shown.
 */
package com.calnevia.indosat.care.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calnevia.indosat.care.MyIM3;
import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.common.FavoriteUpdates;
import com.calnevia.indosat.care.utils.TraceUtils;
import com.calnevia.indosat.care.utils.Utils;

import app.common.view.inflate.AppHelpers;
import app.feature.packages.list.favorite.FavoriteToggleListener;

import org.json.JSONArray;
import org.json.JSONObject;

public class BuyPackageAdapter extends RecyclerView.Adapter<BuyPackageAdapter.MyViewHolder> implements FavoriteUpdates.OnFavoriteChanged {

    // region Variables
    public int _type = -1;
    /**
     * Cast from the constructor's context, so the adapter can only be built with a MyIM3; any
     * other context throws ClassCastException.
     */
    public final MyIM3 activity;
    /**
     * Backing data, one JSON object per row; it may be replaced or set to null through setItems,
     * which getItemCount allows for.
     */
    public JSONArray items = new JSONArray();
    public View.OnClickListener onClickListener = null;
    public boolean contractRenewalNewPlan;
    public boolean contractRenewalPackage;

    // endregion

    // region Constructors
    public BuyPackageAdapter(Context context) {
        activity = (MyIM3) context;
        // Registers for favorite broadcasts so that postFavoriteChanged runs when any screen
        // changes a package's favorite state.
        FavoriteUpdates.getInstance().addObserver(this);
    }

    // endregion

    // region Public and Overridden Methods
    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {
        try {
            // Rows are recycled, so every view below has its text and visibility set on each bind;
            // leaving a branch out would let a reused row keep the previous item's state.
            final JSONObject object = items.optJSONObject(position);

            holder.icon.getLayoutParams().height = activity.getSizeByViewport(100);
            holder.icon.getLayoutParams().width = activity.getSizeByViewport(100);

            // The position is stored as a tag on each clickable view so that the single shared
            // listener can tell which row was tapped.
            holder.buyGift.setTag(position);
            holder.seeDetails.setTag(position);
            holder.favorite.setTag(position);
            holder.itemView.setTag(position);
            holder.itemView.setOnClickListener(onClickListener);
            holder.seeDetails.setOnClickListener(onClickListener);
            holder.buyGift.setOnClickListener(onClickListener);

            if (contractRenewalPackage) {
                holder.seeDetails.setText(activity.getResources().getString(R.string.see_details_1));
            }
            if (!TextUtils.isEmpty(object.optString("package_footer_desc"))) {
                holder.helpTip.setText(object.optString("package_footer_desc"));
                ((ViewGroup) holder.helpTip.getParent()).setVisibility(View.VISIBLE);
            } else {
                ((ViewGroup) holder.helpTip.getParent()).setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(object.optString("package_ribbon"))) {
                holder.ribbon.setText(object.optString("package_ribbon"));
                ((ViewGroup) holder.ribbon.getParent()).setVisibility(View.VISIBLE);
            } else {
                ((ViewGroup) holder.ribbon.getParent()).setVisibility(View.GONE);
            }

            holder.title.setText(object.optString("package_name"));
            String packageBenefit = object.optString("package_benefit");
            holder.desc.setText(object.optString("package_benefit"));
            // Resets to the single-text layout, because a recycled row may still be showing the
            // benefits list from an earlier item.
            holder.desc.setVisibility(View.VISIBLE);
            holder.benefits.setVisibility(View.GONE);

            // A benefit string with "##" is shown as one row per part; for example "5GB##Unlimited
            // chat##" splits into "5GB" and "Unlimited chat", because split drops trailing empty
            // parts and the check below skips blank ones.
            if (packageBenefit.contains("##")) {
                holder.desc.setVisibility(View.GONE);
                String[] benefits = packageBenefit.split("##");
                final LinearLayout llBenefits = holder.benefits;
                llBenefits.setVisibility(View.VISIBLE);
                // Clears the rows added by an earlier bind, or benefits would pile up each time
                // the holder is reused.
                llBenefits.removeAllViews();
                for (String benefit : benefits) {
                    if (!benefit.trim().isEmpty()) {
                        View row = View.inflate(activity, R.layout.row_benefits_frag, null);
                        TextView tvBenefit = row.findViewById(R.id.tvBenefit);
                        tvBenefit.setText(benefit.trim());
                        llBenefits.addView(row);
                    }
                }
            }

            String setPrice = object.optString("tariff_display");
            holder.price.setText(setPrice);
            setPriceText(holder.price, setPrice);

            // The old price shows only when the original tariff is strictly higher, e.g. tariff
            // 25000 with original 30000; equal or lower values hide it.
            double tariff = Utils.getDoubleValue(object, "tariff");
            double originalTariff = Utils.getDoubleValue(object, "original_tariff");

            if (originalTariff > tariff) {
                ((ViewGroup) holder.priceOld.getParent()).setVisibility(View.VISIBLE);
                setPriceText(holder.priceOld, Utils.fetchDecimalformatter(originalTariff + ""));

            } else {
                ((ViewGroup) holder.priceOld.getParent()).setVisibility(View.GONE);
            }
            final String packageCode = object.optString("pvr_code");
            final ToggleButton favorite = holder.favorite;
            favorite.setChecked(object.optBoolean("isfavourite"));
            // Type 15 hides the favorite toggle; the contract-renewal branch below also hides it,
            // whatever the type.
            favorite.setVisibility(_type == 15 ? View.GONE : View.VISIBLE);

            // A new listener is made on each bind, so it holds this bind's code, object and
            // position rather than those of a row the holder showed before.
            favorite.setOnClickListener(new FavoriteToggleListener(this, holder, packageCode, object, position));


            activity.loadImage(activity, holder.icon, object.optString("package_highlight_image"), R.drawable.placeholder_recommended_image);
            activity.loadImage(activity, holder.footer, object.optString("package_footer_image"));

            holder.buyGift.setVisibility(View.VISIBLE);
            // In contract-renewal mode the button always reads subscribe or renew, chosen by
            // contractRenewalNewPlan; otherwise buy_flag and gift_flag pick the text, and with
            // neither set to "Y" the button is hidden.
            if (contractRenewalPackage) {
                holder.favorite.setVisibility(View.GONE);
                holder.buyGift.setText(contractRenewalNewPlan ? activity.getResources().getString(R.string.subscribe) : activity.getResources().getString(R.string.renew));
            } else {
                if (object.optString("buy_flag").equals("Y") && object.optString("gift_flag").equals("Y")) {
                    holder.buyGift.setText(activity.getResources().getString(R.string.buy_gift));
                } else if (object.optString("buy_flag").equals("Y")) {
                    holder.buyGift.setText(activity.getResources().getString(R.string.buy));
                } else if (object.optString("gift_flag").equals("Y")) {
                    holder.buyGift.setText(activity.getResources().getString(R.string.gift));
                } else {
                    holder.buyGift.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = AppHelpers.inflate(parent, R.layout.row_buy_package, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // Treats a null array as empty, since setItems accepts null.
        return items == null ? 0 : items.length();
    }

    public JSONArray getItems() {
        return items;
    }

    public void setItems(JSONArray items) {
        this.items = items;
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public void postFavoriteChanged(String code, boolean isFavorite) {
        // Runs as the FavoriteUpdates observer; if no item carries the code, the index is null and
        // nothing changes.
        try {
            // Check favorite at current adapter
            final Integer index = activity.getItemPosition(items, code);
            if (index != null) {
                // Changes the stored JSON first, so that the rebind started by notifyItemChanged
                // reads the new isfavourite value.
                items.optJSONObject(index).put("isfavourite", isFavorite);
                notifyItemChanged(index);
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    public void setType(int type) {
        this._type = type;
    }

    public void setContractRenewalPackage(boolean setContractRenewalPackage) {
        contractRenewalPackage = setContractRenewalPackage;
    }

    public void setContractRenewalNewPlan(boolean setContractRenewalNewPlan) {
        contractRenewalNewPlan = setContractRenewalNewPlan;
    }
    // endregion

    // region Private Methods
    public final void setPriceText(TextView textView, String price) {
        try {
            price = price.toLowerCase();

            if (!price.startsWith("rp")) {
                price = "rp" + price;
            }

            // Replaces "rp." before plain "rp", so the dot after the prefix is removed along with
            // it.
            price = price.replace("rp.", "Rp");
            price = price.replace("rp", "Rp");
            price = price.replace(" ", "");

            SpannableString spanString = new SpannableString(price);
            // The span covers the first two characters; the steps above ensure these are always
            // "Rp", even for an empty input.
            spanString.setSpan(new RelativeSizeSpan(0.71f), 0, 2, 0);
            textView.setText(spanString);
        } catch (Exception e) {
            TraceUtils.logException(e);
            // If styling fails, the text as far as it was converted is shown without the smaller
            // prefix.
            textView.setText(price);
        }
    }

    // endregion

    // region Inner Classes
    public static class MyViewHolder extends RecyclerView.ViewHolder {

        // region Variables
        public final TextView helpTip;
        public final TextView title;
        public final TextView desc;
        public final TextView priceOld;
        public final TextView buyGift;
        public final TextView seeDetails;
        public final TextView ribbon;
        public final TextView price;
        public final ImageView footer;
        public final ImageView icon;
        public final ToggleButton favorite;
        public final LinearLayout benefits;

        // endregion

        // region Constructors
        public MyViewHolder(View view) {
            super(view);
            helpTip = view.findViewById(R.id.tv_helptip);
            title = view.findViewById(R.id.tvTitle);
            desc = view.findViewById(R.id.tvDesc);
            priceOld = view.findViewById(R.id.tvPriceOld);
            price = view.findViewById(R.id.tvPrice);
            buyGift = view.findViewById(R.id.tvBuyGift);
            seeDetails = view.findViewById(R.id.tvSeeDetails);
            favorite = view.findViewById(R.id.tbFavorite);
            ribbon = view.findViewById(R.id.tvRibbon);
            icon = view.findViewById(R.id.ivIcon);
            footer = view.findViewById(R.id.ivFooter);
            benefits = view.findViewById(R.id.llBenefits);
        }

        // endregion
    }

    // endregion
}
