/*
 * Shows the comments on a case as RecyclerView rows, one row per JSONObject in the array given to
 * setItems. Each bind chooses between two row styles by the comment's "reply" flag. Replies get a
 * remote image, a fixed title string and, while the status set through setStatus is open, a
 * visible reply control. Other comments show the profile image and first name read from the host
 * activity. Reply taps reach the shared click listener with the comment Id as the view tag, and
 * links in comment bodies open through the host when it is a MyIM3.
 */
package com.calnevia.indosat.care.adapters;

import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calnevia.indosat.care.MyIM3;
import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.activities.BaseActivity;
import com.calnevia.indosat.care.controls.TextViewLinkHandler;
import com.calnevia.indosat.care.utils.DateTimeUtils;
import com.calnevia.indosat.care.utils.TraceUtils;
import com.calnevia.indosat.care.utils.Utils;

import app.support.view.inflate.AppHelpers;

import org.json.JSONArray;
import org.json.JSONObject;

public class E2ECaseCommentsAdapter extends RecyclerView.Adapter<E2ECaseCommentsAdapter.AmountViewHolder>{
    public final BaseActivity activity;
    public JSONArray items = new JSONArray();
    public View.OnClickListener clickListener;
    /**
     * Compared case-insensitively for every reply row, so it is expected to be non-null; the empty
     * default matches none of the open states.
     */
    public String status = "";

    public E2ECaseCommentsAdapter(BaseActivity act) {
        activity = act;
    }

    public static class AmountViewHolder extends RecyclerView.ViewHolder  {
        public final ImageView icon;
        public final TextView title;
        public final TextView date;
        public final TextView description;
        public final TextView replyButton;
        public AmountViewHolder(View row) {
            super(row);

            icon = row.findViewById(R.id.ivIcon);
            title = row.findViewById(R.id.tvTitle);
            date = row.findViewById(R.id.tvDate);
            description = row.findViewById(R.id.tvDesc);
            replyButton = row.findViewById(R.id.tvReply);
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

    public void setStatus(String value) {
        this.status = value;
    }

    @Override
    public void onBindViewHolder(@NonNull AmountViewHolder holder, int position) {
        try {
            JSONObject obj = items.getJSONObject(position);

            // The comment Id travels as the tag so the shared listener can tell which comment the
            // tapped reply control belongs to.
            holder.replyButton.setTag(obj.optString("Id"));
            holder.replyButton.setOnClickListener(clickListener);
            // Hidden on every bind because holders are recycled; only the reply branch below turns
            // it back on, so a row never keeps an earlier item's reply control.
            holder.replyButton.setVisibility(View.GONE);

            //Date
            String date = DateTimeUtils.getParsedDate(Utils.getString(obj,"CreatedDate"),"yyyy-MM-dd'T'HH:mm:ss.SSSZ","dd MMM yyyy, HH:mm");
            holder.date.setText(date);
            // The date above is reformatted from a timestamp with milliseconds and zone offset to
            // day, short month, year and 24-hour time; CommentBody is rendered as HTML, so its
            // tags become formatting and links.
            holder.description.setText(Html.fromHtml(Utils.getString(obj,"CommentBody")));
            holder.description.setMovementMethod(new TextViewLinkHandler(){
                @Override
                public void onLinkClick(String url) {
                    // Only a MyIM3 host can open the in-app browser; in any other BaseActivity a
                    // link tap does nothing.
                    if(activity instanceof MyIM3){
                        ((MyIM3) activity).showInAppBrowser(url,"");
                    }
                }
            });
            if(obj.optBoolean("reply")){
                activity.loadImage(activity,holder.icon,obj.optString("image"), R.drawable.indira_comment);
                holder.title.setText(activity.getResources().getString(R.string.tim_indosat_care));
                // The reply control appears only for "In Progress", "InProgress" or "Open" in any
                // letter case; every other status keeps it hidden.
                if(status.equalsIgnoreCase("In Progress") || status.equalsIgnoreCase("InProgress") || status.equalsIgnoreCase("Open")){
                    holder.replyButton.setVisibility(View.VISIBLE);
                }
            }else {
                activity.loadImage(activity,holder.icon,activity.getProfileProperty("imagelocation"), R.drawable.placeholder_profile_stroke);
                TextView title = holder.title;
                // The greeting is used only when firstName is null or empty and
                // Utils.isInValidContext returns false; in every other case firstName is set as
                // is.
                String firstName = activity.getProfileProperty("firstname");
                if(title != null){
                    // Fall back to a greeting when the profile has no first name
                    title.setText(Utils.isNullOrEmpty(firstName) && !Utils.isInValidContext(activity).booleanValue()
                            ? activity.getResources().getString(R.string.hithere) : firstName);
                }
            }
        }catch (Exception e){
            // Any failure while reading the item or filling the row is logged and swallowed, so
            // views not yet set keep what the recycled holder last showed.
            TraceUtils.logException(e);
        }
    }

    @NonNull
    @Override
    public E2ECaseCommentsAdapter.AmountViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = AppHelpers.c(parent, R.layout.row_e2e_case_comment, parent, false);

        return new E2ECaseCommentsAdapter.AmountViewHolder(view);
    }
}
