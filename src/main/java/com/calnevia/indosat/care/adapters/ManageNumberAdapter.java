/*
 * Lists the phone numbers linked to the account, with one ManageNumber in each row_frag_manage
 * row. onBindViewHolder shows each number with a leading 0, a colored plan badge, a name or
 * placeholder, a primary or secondary label, a delete icon, and a profile image that falls back to
 * initials. Which row counts as primary, and whether delete is offered, depend on
 * hasLoggedInWithChildNumber and a stored preference. That flag should therefore be set before
 * rows are bound. All delete icons share one click listener and carry their ManageNumber as a tag.
 */
package com.calnevia.indosat.care.adapters;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.calnevia.indosat.care.MyIM3;
import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.common.AppPreferences;
import com.calnevia.indosat.care.controls.CustomTextView;
import com.calnevia.indosat.care.model.ManageNumber;
import com.calnevia.indosat.care.utils.TraceUtils;
import com.calnevia.indosat.care.utils.Utils;

import app.common.ui.helpers.AppHelpers;

import java.util.ArrayList;
import java.util.List;

public class ManageNumberAdapter extends RecyclerView.Adapter<ManageNumberAdapter.ManageNumberHolder> {
    public final MyIM3 activity;

    public List<ManageNumber> items = new ArrayList<>();
    public final String searchTerm;
    public final String selfLabel;

    public boolean hasLoggedInWithChildNumber;

    public View.OnClickListener onClickListener = null;

    public final String placeholderText;

    /**
     * A scratch value that is overwritten on every bind with the current row's primary flag; it
     * carries nothing from one row to the next.
     */
    public boolean loggedInNumber;


    public ManageNumberAdapter(MyIM3 context, String searchTerm, String selfLabel) {
        activity = context;
        this.searchTerm = searchTerm;
        this.selfLabel = selfLabel;
        this.placeholderText = context.getResources().getString(R.string.nan);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setHasLoggedInWithChildNumber(boolean hasLoggedInWithChildNumber) {
        this.hasLoggedInWithChildNumber = hasLoggedInWithChildNumber;
    }

    public void setItems(List<ManageNumber> list) {
        // Unlike the loyalty adapters, this setter redraws all rows itself. The list is stored as
        // given, not copied.
        items = list;
        notifyDataSetChanged();
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public static class ManageNumberHolder extends RecyclerView.ViewHolder {
        public final TextView name;
        public final TextView number;
        public final TextView noName;
        public final TextView planType, numberType;
        public final ImageView deleteIcon, profileImage, emptyIcon;
        public final AppCompatImageView divider;
        public final View dividerView;

        public final LinearLayout secondaryNumber;
        public final CustomTextView userName;

        public ManageNumberHolder(View itemView) {
            super(itemView);
            emptyIcon = itemView.findViewById(R.id.ivEmptyIcon);
            name = itemView.findViewById(R.id.tvName);
            number = itemView.findViewById(R.id.tvNumber);
            noName = itemView.findViewById(R.id.tvNoName);
            planType = itemView.findViewById(R.id.tvPlanType);
            deleteIcon = itemView.findViewById(R.id.ivDelete);
            profileImage = itemView.findViewById(R.id.ivProfile);
            numberType = itemView.findViewById(R.id.tvNumberType);
            secondaryNumber = itemView.findViewById(R.id.llSecondaryNumber);
            divider = itemView.findViewById(R.id.ivDivider);
            dividerView = itemView.findViewById(R.id.viewDivider);
            userName = itemView.findViewById(R.id.tvUserName);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final ManageNumberHolder holder, int position) {
        try {
            // A non-empty remote icon is loaded only outside low-quota mode, with the bundled user
            // drawable passed as the fallback. In low-quota mode that drawable is loaded through
            // Glide directly. With no URL and low-quota off, nothing is loaded.
            if (!Utils.isNullOrEmpty(activity.linesEmptyIcon) && !activity.isLowQuotamyIM3) {
                activity.loadImage(holder.emptyIcon, activity.linesEmptyIcon, R.drawable.ic__4_basic_user);
            } else if (activity.isLowQuotamyIM3) {
                Glide.with(activity).load(R.drawable.ic__4_basic_user).into(holder.emptyIcon);
            }

            holder.deleteIcon.setOnClickListener(onClickListener);

            final ManageNumber manageNumber = items.get(position);

                holder.deleteIcon.setTag(manageNumber);
                // A leading 0 is added to the stored number, so 812345 becomes 0812345.
                holder.number.setText(String.format("0%s", manageNumber.getMsisdn()));
                // Service types prepaid and postpaid, in any letter case, map to their localized
                // labels, and anything else maps to unknown.
                holder.planType.setText(Utils.capitalizeWords(manageNumber.getServiceType().equalsIgnoreCase("prepaid") ? activity.getResources().getString(R.string.prepaid): manageNumber.getServiceType().equalsIgnoreCase("postpaid") ? activity.getResources().getString(R.string.postpaid) : activity.getResources().getString(R.string.unknown)));

                // A trimmed title that contains the search term, ignoring case, is shown as a
                // name, and an exact match shows selfLabel instead. For example, with the term
                // home, the title Home Line shows Home Line and the title " home " shows
                // selfLabel. Every string contains the empty string, so an empty term sends every
                // row into this branch.
                if (manageNumber.getTitle().trim().toLowerCase().contains(searchTerm.toLowerCase())) {
                    holder.noName.setVisibility(View.GONE);
                    holder.name.setVisibility(View.VISIBLE);
                    holder.name.setText(manageNumber.getTitle());
                    if (manageNumber.getTitle().trim().equalsIgnoreCase(searchTerm)) {
                        holder.name.setVisibility(View.VISIBLE);
                        holder.name.setText(selfLabel);
                    }
                } else {
                    holder.name.setVisibility(View.GONE);
                    holder.noName.setVisibility(View.VISIBLE);
                    holder.noName.setText(manageNumber.getTitle());
                    // An empty title falls back to the placeholder text read from resources in the
                    // constructor.
                    if (manageNumber.getTitle().isEmpty()) {
                        holder.noName.setText(placeholderText);
                    }
                }

                // After a child-number login, the primary row is the one flagged as parent MSISDN;
                // otherwise it is the one whose getParent is true.
                if(hasLoggedInWithChildNumber){
                    loggedInNumber = manageNumber.isParentMSISDN();
                }else{
                    loggedInNumber = manageNumber.getParent();
                }

                if (loggedInNumber) {
                    holder.deleteIcon.setVisibility(View.GONE);
                    holder.numberType.setVisibility(View.VISIBLE);
                    holder.numberType.setText(activity.getResources().getString(R.string.primarynumber));
                } else {
                    // Non-primary rows never offer delete after a child-number login. Otherwise,
                    // delete appears only while the stored LoggedInChildNumber value is empty.
                    if(hasLoggedInWithChildNumber){
                        holder.deleteIcon.setVisibility(View.GONE);
                    }else {
                        boolean isEmpty = AppPreferences.getInstance(activity).getFromStore("LoggedInChildNumber").isEmpty();
                        holder.deleteIcon.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
                    }
                    // Only the row at position 1 gets the secondary label, and any other
                    // non-primary row hides it, so the label depends on list order, not on the
                    // number's data.
                    if (items.size() >= 1) {
                        if (position == 1) {
                            holder.numberType.setText(activity.getResources().getString(R.string.secondarynumber));
                            holder.numberType.setVisibility(View.VISIBLE);
                        } else {
                            holder.numberType.setVisibility(View.GONE);
                        }
                    }
                }

            if (items.size() >= 1){
                // The first row shows the image divider and hides the plain divider view; every
                // later row does the reverse.
                if (position == 0) {
                    holder.divider.setVisibility(View.VISIBLE);
                    holder.dividerView.setVisibility(View.GONE);
                }else {
                    holder.divider.setVisibility(View.GONE);
                    holder.dividerView.setVisibility(View.VISIBLE);
                }
            }

            // The secondary-number block is shown only when the list holds at most one number and
            // the login is not through a child number. After a child-number login its visibility
            // stays as the layout or an earlier bind left it.
            if(!hasLoggedInWithChildNumber){
                if (items != null && items.size() <= 1) {
                    holder.secondaryNumber.setVisibility(View.VISIBLE);
                } else {
                    holder.secondaryNumber.setVisibility(View.GONE);
                }
            }

            holder.planType.setVisibility(View.VISIBLE);
            // Badge colors follow the same case-insensitive service type as the label: secondary
            // tones for postpaid, red for prepaid, and gray for anything else.
            if (manageNumber.getServiceType().equalsIgnoreCase("POSTPAID")) {
                holder.planType.setTextColor(activity.getResources().getColor(R.color.midnight_secondary));
                holder.planType.setBackgroundTintList(ContextCompat.getColorStateList(activity, R.color.secondary_light));
            } else if (manageNumber.getServiceType().equalsIgnoreCase("PREPAID")) {
                holder.planType.setTextColor(activity.getResources().getColor(R.color.red_primary));
                holder.planType.setBackgroundTintList(ContextCompat.getColorStateList(activity, R.color.red10));
            } else {
                holder.planType.setTextColor(activity.getResources().getColor(R.color.black50));
                holder.planType.setBackgroundTintList(ContextCompat.getColorStateList(activity, R.color.gray_light));
            }

            // Initials are hidden before each load, so a recycled row does not show the previous
            // number's initials while the new image loads.
            holder.userName.setVisibility(View.GONE);
            String imagePath = manageNumber.getImageLocation();
            // Profile images are only shown in the full version
            if (!AppPreferences.getInstance(activity).getBooleanFromStore("isViewFullVersion")) {
                imagePath = "";
            }
            activity.loadProfileImage(holder.profileImage, imagePath,
                    new RequestListener() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
                            // When the image fails, the initials come from
                            // Utils.getFirstLettersOfWords applied to the title with a count of 2,
                            // or NA when the title is null or empty.
                            String initial = Utils.isNullOrEmpty(manageNumber.getTitle())?"NA": Utils.getFirstLettersOfWords(manageNumber.getTitle(), 2);
                            holder.userName.setText(initial);
                            holder.userName.setVisibility(View.VISIBLE);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                            // A loaded image clears and hides the initials. Both callbacks return
                            // false, so Glide still applies its own result to the image view.
                            Drawable d = (Drawable) resource;
                            return clearInitials();
                        }

                        private boolean clearInitials() {
                            holder.userName.setText("");
                            holder.userName.setVisibility(View.GONE);
                            return false;
                        }
                    }
            );

        } catch (Exception e) {
            // Any failure while binding is logged, and the row is left partly bound.
            TraceUtils.logException(e);
        }
    }


    @NonNull
    @Override
    public ManageNumberHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = AppHelpers.inflate(parent, R.layout.row_frag_manage, parent, false);
        return new ManageNumberHolder(view);
    }
}
