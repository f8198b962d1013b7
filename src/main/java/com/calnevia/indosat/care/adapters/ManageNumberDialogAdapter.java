/*
 * Renders a list of ManageNumber entries as selectable cards in a dialog. Each card shows the
 * number with a leading 0, a display name, a prepaid/postpaid pill and a profile image or
 * initials. onBindViewHolder fills in the text and then passes styling to bindNumberStyle, which
 * sets colours, outlines and the check icon from three inputs: the row position, the
 * loggedInWithChildNumber flag and the shared Constants.selectedItem index. When
 * loggedInWithChildNumber is false, tapping a card reports the entry through ActionCallBack,
 * stores its position in Constants.selectedItem and restyles that card. loggedInWithChildNumber
 * and handleUserProfileImage are read at bind time, so a change takes effect only when rows are
 * bound again.
 */
package com.calnevia.indosat.care.adapters;

import android.graphics.drawable.Drawable;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.calnevia.indosat.care.MyIM3;
import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.common.AppPreferences;
import com.calnevia.indosat.care.common.Constants;
import com.calnevia.indosat.care.controls.CustomTextView;
import com.calnevia.indosat.care.model.ManageNumber;
import com.calnevia.indosat.care.utils.TraceUtils;
import com.calnevia.indosat.care.utils.Utils;

import java.util.ArrayList;

public class ManageNumberDialogAdapter extends RecyclerView.Adapter<ManageNumberDialogAdapter.ManageNumberHolder> {
    /**
     * myNumberLabel replaces the title of the entry whose title equals ownName. nanLabel is loaded
     * once from resources and stands in for an empty title.
     */
    public final String myNumberLabel, nanLabel;
    public final ArrayList<ManageNumber> manageNumbers;
    public final String ownName;
    /**
     * When true, row 0 is drawn as the selected card, every other row is greyed out, and no tap
     * listener is attached to the cards.
     */
    public boolean loggedInWithChildNumber;
    public ActionCallBack actionCallBack;
    /**
     * When false, onBindViewHolder neither hides the initials nor starts an image load for the
     * row.
     */
    public boolean handleUserProfileImage = true;
    public final MyIM3 activity;

    public ManageNumberDialogAdapter(MyIM3 activity, String ownName, String myNumberLabel,
                                     ArrayList<ManageNumber> manageNumbers) {
        this.activity = activity;
        this.ownName = ownName;
        this.myNumberLabel = myNumberLabel;
        this.nanLabel = activity.getResources().getString(R.string.nan);
        this.manageNumbers = manageNumbers;
    }

    public void setActionCallBack(ActionCallBack actionCallBack) {
        this.actionCallBack = actionCallBack;
    }

    /**
     * The int is a resolved colour, not a ColorStateList, and it is applied to the name, fallback
     * name and number views alike. The number view is also switched to the heavy font on every
     * call.
     */
    public final void applyTextColor(ManageNumberHolder holder, int colorStateList) {
        holder.name.setTextColor(colorStateList);
        holder.noName.setTextColor(colorStateList);
        holder.number.setTextColor(colorStateList);
        holder.number.setTypeface(ResourcesCompat.getFont(activity, R.font.ooredoo_heavy));
    }

    /**
     * Each call rewrites every style it touches, and a bind can call it up to three times, so the
     * last call decides the look. Pill colours follow the service type, compared ignoring case:
     * postpaid, prepaid, or a grey fallback for anything else. A null service type throws here,
     * and onBindViewHolder catches and logs it.
     */
    public final void bindNumberStyle(ManageNumberHolder holder, ManageNumber number, Drawable background, int checkedImgVisibility, int position) {
        applyTextColor(holder, activity.getResources().getColor(R.color.black));
        if (number.getServiceType().equalsIgnoreCase("POSTPAID")) {
            holder.planType.setTextColor(activity.getResources().getColor(R.color.midnight_secondary));
            holder.planType.setBackgroundTintList(ContextCompat.getColorStateList(activity, R.color.secondary_light));
        } else if (number.getServiceType().equalsIgnoreCase("prepaid")) {
            holder.planType.setTextColor(activity.getResources().getColor(R.color.red_primary));
            holder.planType.setBackgroundTintList(ContextCompat.getColorStateList(activity, R.color.red10));
        } else {
            holder.planType.setTextColor(activity.getResources().getColor(R.color.black50));
            holder.planType.setBackgroundTintList(ContextCompat.getColorStateList(activity, R.color.gray_light));
        }
        // Under child-number login, background and checkedImgVisibility are ignored and the
        // position alone picks the highlighted card.
        if (loggedInWithChildNumber) {
            if (position == 0) {
                applyTextColor(holder, activity.getResources().getColor(R.color.black));
                holder.container.setBackground(activity.getResources().getDrawable(R.drawable.bg_outline_red_14sdp));
                holder.checkedIcon.setVisibility(View.VISIBLE);
            } else {
                // Rows after the first get muted text, a grey pill, a grey number-type tag and a
                // grey overlay on the profile image.
                applyTextColor(holder, activity.getResources().getColor(R.color.black40));
                holder.planType.setTextColor(activity.getResources().getColor(R.color.black50));
                holder.planType.setBackgroundTintList(ContextCompat.getColorStateList(activity, R.color.black20));
                holder.container.setBackground(activity.getResources().getDrawable(R.drawable.rectangle_grey_curver_bg));
                holder.numberType.setVisibility(View.VISIBLE);
                holder.numberType.setTextColor(activity.getResources().getColor(R.color.black50));
                holder.numberType.setBackgroundTintList(ContextCompat.getColorStateList(activity, R.color.black20));
                activity.setImageGrayOverlay(holder.profileImage);
                activity.setImageGrayOverlay(holder.profileImage);
            }
        } else {
            // The profile msisdn is compared with the stored number after prefixing 0, the same
            // form onBindViewHolder displays.
            if (activity.getProfileProperty("msisdn").trim().equalsIgnoreCase("0" + number.getMsisdn())) {
                holder.container.setBackground(activity.getResources().getDrawable(R.drawable.bg_outline_red_14sdp));
            } else {
                holder.container.setBackground(activity.getResources().getDrawable(R.drawable.bg_outline_lightstroke_14sdp));
            }
            // The number-type tag is made visible for parent entries and is given red text on a
            // light red tint.
            if (number.getParent()) {
                holder.numberType.setVisibility(View.VISIBLE);
            }
            holder.numberType.setTextColor(activity.getResources().getColor(R.color.red_primary));
            holder.numberType.setBackgroundTintList(ContextCompat.getColorStateList(activity, R.color.red10));
            holder.checkedIcon.setVisibility(checkedImgVisibility);
            // This replaces the outline chosen from the msisdn comparison above, so the caller's
            // drawable is the background that stays.
            holder.container.setBackground(background);
        }
    }

    @Override
    public int getItemCount() {
        return manageNumbers.size();
    }

    public void setHandleUserProfileImage(boolean handleUserProfileImage) {
        this.handleUserProfileImage = handleUserProfileImage;
    }

    public void setHasLoggedInWithChildNumber(boolean loggedInFromNonParentNumber) {
        this.loggedInWithChildNumber = loggedInFromNonParentNumber;
    }

    /**
     * Fills one row and then styles it. Any exception, such as a null title or service type, is
     * logged and ends the bind, leaving the rest of the row as it was.
     */
    @Override
    public void onBindViewHolder(@NonNull final ManageNumberHolder holder, int position) {
        try {
            // The activity's hint text is copied into every row. The info view is made visible
            // only on row 0 under child-number login.
            if (!Utils.isNullOrEmpty(activity.linesHintMsg)) {
                holder.info.setText(activity.linesHintMsg);
            }
            final ManageNumber number = manageNumbers.get(position);
            holder.name.setTag(number);
            holder.number.setText(String.format("0%s", number.getMsisdn()));
            // Names match ignoring case: a title that contains ownName goes to the name view, and
            // an exact match after trimming shows myNumberLabel instead. With ownName "home", a
            // title "Home Office" shows as is, while " HOME " shows myNumberLabel. An empty
            // ownName is contained in every title.
            if (number.getTitle().trim().toLowerCase().contains(ownName.toLowerCase())) {
                holder.noName.setVisibility(View.GONE);
                holder.name.setText(number.getTitle());
                if (number.getTitle().trim().equalsIgnoreCase(ownName)) {
                    holder.name.setVisibility(View.VISIBLE);
                    holder.name.setText(myNumberLabel);
                }
            } else {
                // Titles that do not contain ownName go to the fallback view, which shows nanLabel
                // when the title is empty.
                holder.name.setVisibility(View.GONE);

                holder.noName.setVisibility(View.VISIBLE);
                holder.noName.setText(number.getTitle());
                if (number.getTitle().isEmpty()) {
                    holder.noName.setText(nanLabel);
                }
            }

            holder.itemView.setTag(position);
            // The service type is matched ignoring case to choose the prepaid, postpaid or unknown
            // string, and the chosen label is then capitalised word by word.
            String planTypeText = number.getServiceType().equalsIgnoreCase("prepaid") ?
                    activity.getResources().getString(R.string.prepaid) :
                    number.getServiceType().equalsIgnoreCase("postpaid") ? activity.getResources().getString(R.string.postpaid) :
                            activity.getResources().getString(R.string.unknown);
            holder.planType.setText(Utils.capitalizeWords(planTypeText));
            holder.planType.setVisibility(View.VISIBLE);
            // This first pass always styles the row as selected. Under normal login, the
            // Constants.selectedItem check below styles it again.
            bindNumberStyle(holder, number, activity.getResources().getDrawable(R.drawable.bg_outline_red_14sdp), View.VISIBLE, position);
            if (!loggedInWithChildNumber) {
                // A tap reports the entry, makes this position the shared selection and restyles
                // only this card. Other cards keep their look until they are bound again.
                holder.container.setOnClickListener(v -> {
                    if (actionCallBack != null) {
                        actionCallBack.onGetMangeNumber(number);
                    }
                    Constants.selectedItem = position;
                    bindNumberStyle(holder, number, activity.getResources().getDrawable(R.drawable.bg_outline_red_14sdp), View.VISIBLE, position);
                });
                // Constants.selectedItem is static, so adapter instances share the selection, and
                // it is compared with positions, not with entries.
                if (Constants.selectedItem == position) {
                    bindNumberStyle(holder, number, activity.getResources().getDrawable(R.drawable.bg_outline_red_14sdp), View.VISIBLE, position);
                } else {
                    bindNumberStyle(holder, number, activity.getResources().getDrawable(R.drawable.bg_outline_lightstroke_14sdp), View.GONE, position);
                }
            } else {
                if (position == 0) {
                    holder.info.setVisibility(View.VISIBLE);
                }
            }

            String imageLocation = number.getImageLocation();
            AppPreferences appPreferences = AppPreferences.getInstance(activity);
            // Unless the stored isViewFullVersion flag is true, the image location is blanked and
            // initials are built from the title, or "NA" when the title is null or empty.
            if (!appPreferences.getBooleanFromStore("isViewFullVersion")) {
                imageLocation = "";
                holder.userName.setText(Utils.isNullOrEmpty(number.getTitle()) ? "NA" : Utils.getFirstLettersOfWords(number.getTitle(), 2));
            }
            // Initials are hidden before the load and shown again only if the load fails.
            if (handleUserProfileImage) {
                holder.userName.setVisibility(View.GONE);
                activity.loadProfileImage(holder.profileImage, imageLocation, new RequestListener<Drawable>() {
                    // On failure the initials are rebuilt from the title with a count of 2, or
                    // "NA" for a null or empty title. Returning false lets Glide continue its own
                    // failure handling for the target.
                    @Override
                    public boolean onLoadFailed(@Nullable @org.jetbrains.annotations.Nullable GlideException e, Object o, Target<Drawable> target, boolean b) {

                        holder.userName.setText(Utils.isNullOrEmpty(number.getTitle()) ? "NA" : Utils.getFirstLettersOfWords(number.getTitle(), 2));
                        holder.userName.setVisibility(View.VISIBLE);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable drawable, Object o, Target<Drawable> target, DataSource dataSource, boolean b) {
                        // On success the initials are cleared and hidden. Returning false lets
                        // Glide set the image on the target as usual.
                        return hideInitials();
                    }

                    public boolean hideInitials() {
                        holder.userName.setText("");
                        holder.userName.setVisibility(View.GONE);
                        return false;
                    }
                });
            }

        } catch (Exception ex) {
            TraceUtils.logException(ex);
        }
    }

    @NonNull
    @Override
    public ManageNumberHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_frag_manage_number, parent, false);
        return new ManageNumberHolder(view);
    }

    /**
     * Finds every row view once in row_frag_manage_number. The plan-type view gets text input
     * flags that capitalise words.
     */
    public static class ManageNumberHolder extends RecyclerView.ViewHolder {
        public final TextView name, number, noName, planType, numberType, info;
        public final ImageView profileImage;
        public final CustomTextView userName;
        public final AppCompatImageView checkedIcon;
        public final RelativeLayout container;

        public ManageNumberHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tvName);
            number = itemView.findViewById(R.id.tvNumber);
            userName = itemView.findViewById(R.id.tvUserName);
            noName = itemView.findViewById(R.id.tvNoName);
            planType = itemView.findViewById(R.id.tvPlanType);
            planType.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS);
            profileImage = itemView.findViewById(R.id.ivProfile);
            numberType = itemView.findViewById(R.id.tvNumberType);
            checkedIcon = itemView.findViewById(R.id.ivChecked);
            container = itemView.findViewById(R.id.rlManageNumber);
            info = itemView.findViewById(R.id.tvInfo);
        }
    }


    /**
     * Receives the entry of a tapped card. It is wired only when loggedInWithChildNumber is false
     * at bind time.
     */
    public interface ActionCallBack {
        void onGetMangeNumber(ManageNumber manageNumber);
    }
}
