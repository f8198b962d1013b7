/*
 * RecyclerView adapter that shows one card per subscription from a JSONArray, reading PackageName,
 * EndDate and renew from each JSONObject. Every row's dots icon and renew button share one click
 * listener, and each is tagged with its row's JSONObject so the listener can tell which
 * subscription was tapped. Whether the renew button shows also depends on the host activity's
 * isLowQuotamyIM3 flag at bind time.
 */
package com.calnevia.indosat.care.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.calnevia.indosat.care.MyIM3;
import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.databinding.ItemMysubscriptionsAccountPageBinding;
import com.calnevia.indosat.care.utils.TraceUtils;
import com.calnevia.indosat.care.utils.Utils;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONObject;

public class AccountMySubscriptionsAdapter extends RecyclerView.Adapter<AccountMySubscriptionsAdapter.ViewHolder> {

    public final MyIM3 activity;
    public View.OnClickListener onClickListener = null;
    public JSONArray items = new JSONArray();

    public AccountMySubscriptionsAdapter(MyIM3 context) {
        activity = context;
    }

    @Override
    public int getItemCount() {
        // A null array counts as an empty list instead of throwing.
        return items == null ? 0 : items.length();
    }

    public void setItems(JSONArray items) {
        // The new array is not announced to the RecyclerView, so the caller must trigger the
        // refresh.
        this.items = items;
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        // The listener is read when each row binds, so rows bound before this call keep the
        // previous listener until they bind again.
        this.onClickListener = onClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        ItemMysubscriptionsAccountPageBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()), R.layout.item_mysubscriptions_account_page, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        try {
            // If position cannot be read as a JSONObject, the error is logged and the recycled row
            // keeps what it showed before.
            holder.bind(items.getJSONObject(position), position);
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public ItemMysubscriptionsAccountPageBinding mBinding;

        public ViewHolder(ItemMysubscriptionsAccountPageBinding mBinding) {
            super(mBinding.getRoot());
            this.mBinding = mBinding;
        }

        public void bind(JSONObject js, int position) {
            try {
                mBinding.ivDots.setOnClickListener(onClickListener);
                mBinding.ivDots.setVisibility(View.VISIBLE);
                mBinding.ivDots.setTag(js);
                mBinding.tvRenew.setTag(js);
                mBinding.tvRenew.setOnClickListener(onClickListener);
                mBinding.tvPackName.setText(js.optString("PackageName"));
                mBinding.tvExpiresOn.setText(js.optString("EndDate"));

                // optString returns an empty string for a missing EndDate, which hides the expiry
                // line rather than showing a blank one.
                if (Utils.isNullOrEmpty(js.optString("EndDate")))
                    mBinding.tvExpiresOn.setVisibility(View.GONE);
                else
                    mBinding.tvExpiresOn.setVisibility(View.VISIBLE);

                mBinding.tvValidity.setVisibility(View.GONE);

                // optBoolean yields false when renew is missing or not a boolean.
                boolean renew = js.optBoolean("renew");

                // With renew true and the low-quota flag false the button shows, while renew true
                // with the flag true hides it even though the border below still turns yellow.
                mBinding.tvRenew.setVisibility((renew && !activity.isLowQuotamyIM3) ? View.VISIBLE : View.GONE);

                if (renew)
                    mBinding.itemLayout.setStrokeColor(ContextCompat.getColor(activity, R.color.yellow_primary));
                else
                    mBinding.itemLayout.setStrokeColor(ContextCompat.getColor(activity, R.color.black20));

            } catch (Exception e) {
                TraceUtils.logException(e);
            }
        }
    }
}
