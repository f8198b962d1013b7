/*
 * Lists packages in a RecyclerView, where each array item holds its data under
 * "commercial_package". Binding shows the package name, an optional ribbon label and an optional
 * validity from the attributes' duration_month. It also fills the current and original prices
 * through Utils.setPackagePrice and loads a banner image through the MyIM3 host. The delete icon,
 * row and buy control carry the position as tag and share the click listener. The buy control then
 * gets a PackageClickListener of its own.
 */
package com.calnevia.indosat.care.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calnevia.indosat.care.MyIM3;
import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.utils.TraceUtils;
import com.calnevia.indosat.care.utils.Utils;

import app.support.view.inflate.AppHelpers;
import app.main.ui.list.listeners.PackageClickListener;

import org.json.JSONArray;
import org.json.JSONObject;

public class FavoritePackageAdapter extends RecyclerView.Adapter<FavoritePackageAdapter.MyViewHolder> {

    public final MyIM3 host;
    public JSONArray items = new JSONArray();
    public View.OnClickListener clickListener = null;

    public FavoritePackageAdapter(Context c) {
        // Any Context that is not a MyIM3 makes this cast throw ClassCastException.
        host = ((MyIM3) c);

    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public final TextView priceView;
        public final TextView bonusView;
        public final TextView validityView;
        public final TextView packNameView;
        public final TextView oldPriceView;
        public final TextView buyButton;
        public final ImageView iconView;
        public final ImageView deleteIcon;


        public MyViewHolder(@NonNull View view) {
            super(view);

            bonusView = view.findViewById(R.id.tvBonus);
            priceView = view.findViewById(R.id.tvPrice);
            validityView = view.findViewById(R.id.tvValidity);
            packNameView = view.findViewById(R.id.tvPackName);
            oldPriceView = view.findViewById(R.id.tvPriceOld);
            buyButton = view.findViewById(R.id.tvBuy);
            iconView = view.findViewById(R.id.ivIcon);
            ImageView iconPack = view.findViewById(R.id.ivIconPack);
            deleteIcon = view.findViewById(R.id.ivDelete);


        }
    }


    public JSONArray getItems() {
        return items;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.length();
    }

    public void setItems(JSONArray items) {
        this.items = items;
    }

    public void setOnClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;

    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Position tags are refreshed on every bind so recycled holders carry the current row's
        // index.
        holder.deleteIcon.setTag(position);
        holder.itemView.setTag(position);
        holder.buyButton.setTag(position);
        if (clickListener != null) {

            holder.deleteIcon.setOnClickListener(clickListener);
            holder.itemView.setOnClickListener(clickListener);
            holder.buyButton.setOnClickListener(clickListener);

        }
        try {

            // getJSONObject throws when "commercial_package" is missing; the catch then logs it
            // and leaves the remaining views as the holder had them.
            JSONObject obj = items.getJSONObject(position).getJSONObject("commercial_package");

            String packageName=obj.optString("package_name");
            // Overrides the shared listener for the buy control only; delete and row taps still go
            // to clickListener.
            holder.buyButton.setOnClickListener(new PackageClickListener(this,packageName,obj));
            holder.packNameView.setText(packageName);

            // An empty or missing package_ribbon hides the bonus label, so a recycled row never
            // shows a previous item's ribbon.
            if (Utils.isNullOrEmpty(obj.optString("package_ribbon"))) {
                holder.bonusView.setVisibility(View.GONE);
            } else {
                holder.bonusView.setText(obj.optString("package_ribbon"));
                holder.bonusView.setVisibility(View.VISIBLE);
            }

            String validity = Utils.getAttributes(obj).optString("duration_month");
            if (!Utils.isNullOrEmpty(validity)) {
                holder.validityView.setText(validity);
                holder.validityView.setVisibility(View.VISIBLE);
            } else {
                holder.validityView.setVisibility(View.GONE);
            }


            // The original and current tariffs are passed as raw strings, and
            // Utils.setPackagePrice fills both price views from them.
            Utils.setPackagePrice(host,obj.optString("original_tariff"),obj.optString("tariff"),holder.oldPriceView,holder.priceView);
            host.loadImage(host,holder.iconView, obj.optString("package_banner_image"), -1);

        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }


    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        View view = AppHelpers.c(parent, R.layout.inflate_favourite_package_item, parent, false);
        return new MyViewHolder(view);
    }


}
