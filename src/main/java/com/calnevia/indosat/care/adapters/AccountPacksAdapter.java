/*
 * RecyclerView adapter listing PackDetails as cards, each with an optional alert, a name, an end
 * date and a nested vertical list of quotas driven by PacksAdapter. Each holder builds its nested
 * list once when it is created, and binding only swaps the quotas shown in it. A touch listener on
 * the nested list stops the parent from taking drag gestures, so the inner list can scroll. The
 * dots icon shares the adapter's click listener and is tagged with its PackDetails.
 */
package com.calnevia.indosat.care.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.model.PackDetails;
import com.calnevia.indosat.care.utils.TraceUtils;
import com.calnevia.indosat.care.utils.Utils;

import java.util.ArrayList;

public class AccountPacksAdapter extends RecyclerView.Adapter<AccountPacksAdapter.MyViewHolder> {
    public final Context context;
    public View.OnClickListener onClickListener = null;
    public ArrayList<PackDetails> items = new ArrayList<>();

    // Pass in the context into the constructor
    public AccountPacksAdapter(Context ct) {
        context = ct;
    }

    // Provide a simple view-holder pattern
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public final TextView alertText, packNameText, expireText;
        public final AppCompatImageView dotsIcon;
        public final PacksAdapter packsAdapter;
        // We also create a constructor that accepts the entire item row
        // and does the view lookups to find each subview
        public MyViewHolder(View itemView) {
            // Stores the itemView in a public final member variable that can be used
            // to access the context from any ViewHolder instance.
            super(itemView);
            // Each holder needs its own LayoutManager, because a LayoutManager can be attached to
            // only one RecyclerView.
            final LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

            alertText = (TextView)itemView.findViewById(R.id.tvAlert);
            packNameText = (TextView)itemView.findViewById(R.id.tvPackName);
            expireText = (TextView)itemView.findViewById(R.id.tvExpire);
            dotsIcon = (AppCompatImageView) itemView.findViewById(R.id.ivDots);

            packsAdapter = new PacksAdapter(context);
            // The outer listener is copied into the nested adapter only when the holder is
            // created; holders built before setOnClickListener keep null, since nothing passes the
            // listener on later.
            packsAdapter.setOnClickListener(onClickListener);
            RecyclerView rvPacks = (RecyclerView) itemView.findViewById(R.id.rvPacks);
            rvPacks.setLayoutManager(layoutManager);
            rvPacks.setAdapter(packsAdapter);
            rvPacks.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
                @Override
                public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                    // On a move event the parent is told not to intercept, so a drag scrolls the
                    // inner list; returning false lets the inner RecyclerView handle the touch as
                    // usual.
                    if (e.getAction() == MotionEvent.ACTION_MOVE) {
                        rv.getParent().requestDisallowInterceptTouchEvent(true);
                    }
                    return false;
                }

                @Override
                public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) { }

                @Override
                public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) { }
            });

        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public void setItems(ArrayList<PackDetails> items) {
        this.items = items;
        // Unlike setOnClickListener, replacing the items refreshes every row at once.
        notifyDataSetChanged();
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        try {
            PackDetails pack = items.get(position);
            if (!Utils.isNullOrEmpty(pack.getAdditional_info())) {
                // The brackets escape the pipes, so the text is split on a literal "||", and only
                // the second segment is shown. For example "x||Line one$$ Line two" becomes "Line
                // one" and "Line two" on separate lines after the $$ replacements; with no second
                // segment the alert is hidden.
                String[] additionalInfo = pack.getAdditional_info().split("[|][|]");
                if (additionalInfo.length > 1) {
                    String h = additionalInfo[1];
                    h = h.replaceAll("[$][$] ", "\n").replaceAll("[$][$]", "\n");
                    holder.alertText.setText(h.trim());
                    holder.alertText.setVisibility(View.VISIBLE);
                } else {
                    holder.alertText.setVisibility(View.GONE); }
            } else { holder.alertText.setVisibility(View.GONE); }

            // Content packs show the package name
            if(pack.getServiceType()!= null && pack.getServiceType().equalsIgnoreCase("content"))
            {
                holder.packNameText.setText(pack.getPackageName());
            }
            else
            {
                holder.packNameText.setText(pack.getServiceDescription());
            }
            holder.expireText.setText(pack.getEndDate());
            holder.packsAdapter.setItems(pack.getQuotas());
            holder.dotsIcon.setOnClickListener(onClickListener);
            // The icon is made visible again on every bind because a recycled holder may still
            // carry GONE from an earlier RUPIAH pack.
            holder.dotsIcon.setVisibility(View.VISIBLE);
            holder.dotsIcon.setTag(pack);
            // Hide the dots button when the first quota is in rupiah
            if(null != pack.getQuotas()) {
                // Only the first quota's benefit type decides this. An empty quota list makes
                // get(0) throw; the exception is logged and the dots stay visible.
                if (pack.getQuotas().get(0).getBenefitType().equalsIgnoreCase("RUPIAH")) {
                    holder.dotsIcon.setVisibility(View.GONE);
                }
            }

        } catch (Exception e) { TraceUtils.logException(e); }
    }

    // Usually involves inflating a layout from XML and returning the holder
    @Override
    @NonNull
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflate the custom layout
        View contactView = LayoutInflater.from(parent.getContext()).inflate(R.layout.package_item, parent, false);
        // Return a new holder instance
        return new MyViewHolder(contactView);
    }
}
