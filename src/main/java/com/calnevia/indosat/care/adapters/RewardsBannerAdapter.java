/*
 * Binds a list of banner JSON objects into three card kinds, chosen by each item's "url": a
 * member-get-member card filled from the shared Constants.mRewardsObject, a loyalty-points card
 * filled from Constants.mLmsImpoinObject, and a plain image banner. getItemViewType returns the
 * position itself, so every position gets its own view type. onCreateViewHolder reads the item at
 * that position to choose the layout, and onBindViewHolder then fills it using the same url rules.
 * Both shared objects are read only at bind time, so while one is null the card shows its shimmer
 * placeholder until a later rebind. A tap on any card hands its item to ActionCallBack.
 */
package com.calnevia.indosat.care.adapters;

import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.calnevia.indosat.care.MyIM3;
import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.common.Constants;
import com.calnevia.indosat.care.common.GlobalSettings;
import com.calnevia.indosat.care.controls.CustomTextView;
import com.calnevia.indosat.care.utils.SpannableUtils;
import com.calnevia.indosat.care.utils.TraceUtils;
import com.calnevia.indosat.care.utils.Utils;

import java.util.ArrayList;

import org.json.JSONObject;

public class RewardsBannerAdapter extends RecyclerView.Adapter<RewardsBannerAdapter.RewardsBannerViewHolder> {
    /**
     * Items in display order. Each item's "url" value picks the layout and bind branch, and "src"
     * and "title" feed the image and header. The list is null until setBannerItems or clearData
     * runs, and getItemCount reads it without a null check, so one of those must run before the
     * adapter is used.
     */
    public ArrayList<JSONObject> bannerItems;
    /**
     * Looked up only when a card is tapped, from the listener set in onBindViewHolder, so it must
     * be set before the user can tap.
     */
    public ActionCallBack actionCallBack;
    /**
     * Serves as the context for inflation, resources and colors, and as the source of image
     * loading, the language code and view sizes.
     */
    public final MyIM3 im3;

    public RewardsBannerAdapter(MyIM3 im3) {
        this.im3 = im3;
    }

    /**
     * Shows one of the two loyalty sub-layouts and hides the other; callers pass View.VISIBLE and
     * View.GONE in either order.
     */
    public final void setViewVisibilities(RewardsBannerViewHolder holder, int active, int inactive) {
        holder.impointActiveLayout.setVisibility(active);
        holder.impointInactiveLayout.setVisibility(inactive);
    }

    /**
     * Swaps in a fresh empty list rather than clearing the current one, so a list handed in
     * through setBannerItems is left as it was; the redraw then shows zero rows.
     */
    public void clearData() {
        bannerItems = new ArrayList<>();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return bannerItems.size();
    }

    public void setActionCallBack(ActionCallBack actionCallBack) {
        this.actionCallBack = actionCallBack;
    }

    /**
     * Keeps the caller's list reference as is and does not call any notify method itself.
     */
    public void setBannerItems(ArrayList<JSONObject> bannerItems) {
        this.bannerItems = bannerItems;
    }

    @Override
    public void onBindViewHolder(@NonNull RewardsBannerViewHolder holder, int position) {
        try {
            JSONObject item = bannerItems.get(position);
            // The lambda captures this item, so a tap reports the object bound at this position.
            // The callback field is read only when the tap happens.
            holder.itemView.setOnClickListener(v -> actionCallBack.onBannerRedirection(item));
            // Matching ignores case; an item with no "url" gets an empty string from optString and
            // falls through to the plain banner branch.
            if (item.optString("url").equalsIgnoreCase("rewards")) { // MGM INFO
                // With no rewards data yet, the else branch keeps the shimmer running; nothing
                // here waits for the data, so the card fills only when it is rebound after
                // Constants.mRewardsObject is set.
                if (Constants.mRewardsObject != null) {
                    // Stops the placeholder and hides its parent group, not just the shimmer, so
                    // the whole loading area goes away.
                    holder.shimmerView.stopShimmer();
                    ((ViewGroup) holder.shimmerView.getParent()).setVisibility(View.GONE);
                    // Number of redeemed friends, a space, then the translated word: "3" with the
                    // word "friends" shows "3 friends".
                    holder.friendsText.setText(String.format("%s %s", Constants.mRewardsObject.optString("friends_redeemed"),
                            GlobalSettings.getInstance().getTranslationFromAppStrings(im3, "friends", R.string.friends)));
                    holder.quotaEarnedText.setText(Constants.mRewardsObject.optString("quota_earned"));

                    // Card and image get the same im3.getSizeByViewport results for 328 and 120,
                    // so the image matches its card.
                    holder.mainCard.getLayoutParams().width = im3.getSizeByViewport(328);
                    holder.mainCard.getLayoutParams().height = im3.getSizeByViewport(120);
                    holder.mgmImage.getLayoutParams().width = im3.getSizeByViewport(328);
                    holder.mgmImage.getLayoutParams().height = im3.getSizeByViewport(120);

                    // Reads "info", then the entry keyed by the lowercased language code from
                    // im3.getLCode(), and takes its "active_banner" image address from that entry.
                    JSONObject banner = Utils.getJSONObject(Utils.getJSONObject(Constants.mRewardsObject, "info"), im3.getLCode().toLowerCase());

                    // A second shimmer covers the image while it loads. Success hides it; failure
                    // only stops the animation and leaves it visible. Both callbacks return false
                    // so Glide still goes on to update the target as usual.
                    holder.activeBannerShimmer.startShimmer();
                    holder.activeBannerShimmer.setVisibility(View.VISIBLE);
                    im3.loadImage(im3, holder.mgmImage, banner.optString("active_banner"), new RequestListener() {
                        @Override
                        public boolean onLoadFailed(@Nullable @org.jetbrains.annotations.Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
                            holder.activeBannerShimmer.stopShimmer();
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                            holder.activeBannerShimmer.stopShimmer();
                            holder.activeBannerShimmer.setVisibility(View.GONE);
                            return false;
                        }
                    });
                } else {
                    holder.shimmerView.startShimmer();
                    ((ViewGroup) holder.shimmerView.getParent()).setVisibility(View.VISIBLE);
                }
            } else if (item.optString("url").equalsIgnoreCase("lmsmainpage") || item.optString("url").equalsIgnoreCase("impoin")) { // Impoin INFO
                // An empty JSONObject has length 0, so it is treated the same as null: the loyalty
                // block is hidden and the shimmer shown.
                if (Constants.mLmsImpoinObject != null && Constants.mLmsImpoinObject.length() > 0) {
                    holder.impointLayout.setVisibility(View.VISIBLE);
                    holder.cardImpointMain.getLayoutParams().width = im3.getSizeByViewport(328);
                    holder.cardImpointMain.getLayoutParams().height = im3.getSizeByViewport(120);
                    holder.impointImage.getLayoutParams().width = im3.getSizeByViewport(328);
                    holder.impointImage.getLayoutParams().height = im3.getSizeByViewport(120);

                    // Any returncode other than "0" selects the inactive card, including a missing
                    // one, which optString returns as an empty string.
                    if (!Constants.mLmsImpoinObject.optString("returncode").equalsIgnoreCase("0")) {
                        setViewVisibilities(holder, View.GONE, View.VISIBLE);
                        // The inactive image is looked up inside the inactive layout on each bind
                        // rather than held by the view holder.
                        ImageView ivInactive = holder.impointInactiveLayout.findViewById(R.id.ivImPointInactive);
                        // The main shimmer stays visible until the item's own "src" image is
                        // ready; on failure it just stops animating.
                        holder.shimmerView.startShimmer();
                        ((ViewGroup) holder.shimmerView.getParent()).setVisibility(View.VISIBLE);
                        im3.loadImage(im3, ivInactive, item.optString("src"), new RequestListener() {
                            @Override
                            public boolean onLoadFailed(@Nullable @org.jetbrains.annotations.Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
                                holder.shimmerView.stopShimmer();
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                                holder.shimmerView.stopShimmer();
                                ((ViewGroup) holder.shimmerView.getParent()).setVisibility(View.GONE);
                                return false;
                            }
                        });
                        // The inactive card keeps its module title unset
                        return;
                    } else {
                        // Active path: the main placeholder is hidden at once, and only the banner
                        // image keeps its own shimmer while it loads.
                        holder.shimmerView.stopShimmer();
                        ((ViewGroup) holder.shimmerView.getParent()).setVisibility(View.GONE);
                        setViewVisibilities(holder, View.VISIBLE, View.GONE);

                        // Same language-keyed lookup as the rewards card, but under the loyalty
                        // object's "banner" entry.
                        JSONObject banner = Utils.getJSONObject(Utils.getJSONObject(Constants.mLmsImpoinObject, "banner"), im3.getLCode().toLowerCase());

                        holder.activeBannerShimmer.startShimmer();
                        holder.activeBannerShimmer.setVisibility(View.VISIBLE);
                        im3.loadImage(im3, holder.impointImage, banner.optString("active_banner"), new RequestListener() {
                            @Override
                            public boolean onLoadFailed(@Nullable @org.jetbrains.annotations.Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
                                holder.activeBannerShimmer.stopShimmer();
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                                holder.activeBannerShimmer.stopShimmer();
                                holder.activeBannerShimmer.setVisibility(View.GONE);
                                return false;
                            }
                        });

                        // Tier name becomes the label text and the expiry message becomes the
                        // status line, both straight from the loyalty object.
                        holder.pointLabelText.setText(Constants.mLmsImpoinObject.optString("tierlevel"));
                        holder.statusText.setText(Constants.mLmsImpoinObject.optString("expirymsg"));
                        // The points text is the formatted redeemablepoints followed directly,
                        // with no space, by the translated suffix. The suffix is also passed to
                        // the span helper on its own, together with white and 0.45f.
                        String poinSuffix = GlobalSettings.getInstance().getTranslationFromAppStrings(im3, "poin", R.string.poin);
                        String pointsText = Utils.fetchDecimalformatter(Constants.mLmsImpoinObject.optString("redeemablepoints")) +
                                poinSuffix;
                        SpannableUtils.setRelativeSizeBoldTextSpanStyle(im3, holder.currentPointText, pointsText, poinSuffix, R.color.white, 0.45f);

                        // The action card gets its own size from the same helper, for 188 by 80.
                        holder.actionCard.getLayoutParams().width = im3.getSizeByViewport(188);
                        holder.actionCard.getLayoutParams().height = im3.getSizeByViewport(80);

                        // Tier names match case-insensitively. A tier outside red, silver, gold
                        // and platinum leaves whatever background and label tint the views already
                        // had.
                        if (Constants.mLmsImpoinObject.optString("tierlevel").equalsIgnoreCase("red")) {
                            holder.impointActiveLayout.setBackground(im3.getResources().getDrawable(R.drawable.state_red));
                            holder.pointLabelText.setBackgroundTintList(ColorStateList.valueOf(im3.getResources().getColor(R.color.light_red)));
                            holder.pointLabelText.setBackgroundTintList(ContextCompat.getColorStateList(im3, R.color.light_red));
                        } else if (Constants.mLmsImpoinObject.optString("tierlevel").equalsIgnoreCase("silver")) {
                            holder.impointActiveLayout.setBackground(im3.getResources().getDrawable(R.drawable.state_silver));
                            holder.pointLabelText.setBackgroundTintList(ContextCompat.getColorStateList(im3, R.color.light_silver));
                        } else if (Constants.mLmsImpoinObject.optString("tierlevel").equalsIgnoreCase("gold")) {
                            holder.impointActiveLayout.setBackground(im3.getResources().getDrawable(R.drawable.state_gold));
                            holder.pointLabelText.setBackgroundTintList(ContextCompat.getColorStateList(im3, R.color.light_gold));
                        } else if (Constants.mLmsImpoinObject.optString("tierlevel").equalsIgnoreCase("platinum")) {
                            holder.impointActiveLayout.setBackground(im3.getResources().getDrawable(R.drawable.state_platinum));
                            holder.pointLabelText.setBackgroundTintList(ContextCompat.getColorStateList(im3, R.color.light_platinum));
                        }
                        // optInt gives 0 for a missing or non-numeric field. ProgressBar clamps
                        // progress to its max: with pointstonexttierlevel 1000, 250 points fills a
                        // quarter of the bar and 1500 points fills it fully.
                        int maxPercent = Constants.mLmsImpoinObject.optInt("pointstonexttierlevel");
                        int progress = Constants.mLmsImpoinObject.optInt("redeemablepoints");
                        holder.loyaltyProgress.setMax(maxPercent);
                        holder.loyaltyProgress.setProgress(progress);
                        holder.loyaltyProgress.setProgressTintList(ColorStateList.valueOf(im3.getResources().getColor(R.color.yellow)));
                    }
                } else {
                    // No loyalty data yet: the block is hidden and the shimmer shown, and a rebind
                    // after the data arrives fills it.
                    holder.impointLayout.setVisibility(View.GONE);
                    holder.shimmerView.startShimmer();
                    ((ViewGroup) holder.shimmerView.getParent()).setVisibility(View.VISIBLE);
                }
            } else { // Normal Banner
                // The whole item is stored as the see-more view's tag.
                holder.seeMoreLayout.setTag(item);
                // Only the height is set here; the width comes from the layout.
                holder.bannerImage.getLayoutParams().height = im3.getSizeByViewport(120);

                // The shimmer stays shown until the "src" image is ready; a failed load stops the
                // animation but leaves it visible.
                holder.shimmerView.startShimmer();
                ((ViewGroup) holder.shimmerView.getParent()).setVisibility(View.VISIBLE);
                im3.loadImage(im3, holder.bannerImage, item.optString("src"), new RequestListener() {
                    @Override
                    public boolean onLoadFailed(@Nullable @org.jetbrains.annotations.Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
                        holder.shimmerView.stopShimmer();
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                        holder.shimmerView.stopShimmer();
                        ((ViewGroup) holder.shimmerView.getParent()).setVisibility(View.GONE);
                        return false;
                    }
                });
            }

            // Every branch except the inactive loyalty card reaches this line; an item with no
            // "title" gets an empty string from optString.
            holder.moduleTitleText.setText(item.optString("title"));
        } catch (Exception e) {
            // Any exception during binding is logged without being rethrown, and the row keeps
            // whatever was bound before the exception.
            TraceUtils.logException(e);
        }
    }

    @NonNull
    @Override
    public RewardsBannerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // getItemViewType returns its argument, and viewType is already the position, so this
        // reads the item at that position. The layout is then chosen by the same url rules that
        // onBindViewHolder uses.
        if (bannerItems.get(getItemViewType(viewType)).optString("url").equalsIgnoreCase("rewards")) { // MGM INFO
            return new RewardsBannerViewHolder(LayoutInflater.from(im3).inflate(R.layout.template_mgm_info, parent, false));
        } else if (bannerItems.get(getItemViewType(viewType)).optString("url").equalsIgnoreCase("lmsmainpage") || bannerItems.get(getItemViewType(viewType)).optString("url").equalsIgnoreCase("impoin")) { // Impoin INFO
            return new RewardsBannerViewHolder(LayoutInflater.from(im3).inflate(R.layout.template_impoin_info, parent, false));
        } else { // Normal Banner
            return new RewardsBannerViewHolder(LayoutInflater.from(im3).inflate(R.layout.inflate_reward_banner_item, parent, false));
        }
    }

    /**
     * Returning the position gives each row its own view type. RecyclerView therefore reuses a
     * holder only for the same position, and onCreateViewHolder can find the item through
     * viewType.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Receives the whole JSONObject of the tapped banner, whatever its kind.
     */
    public interface ActionCallBack {
        void onBannerRedirection(JSONObject redirectionObj);
    }

    /**
     * One holder class serves all three layouts.
     */
    public class RewardsBannerViewHolder extends RecyclerView.ViewHolder {

        public final RelativeLayout seeMoreLayout, impointInactiveLayout, impointActiveLayout, impointLayout;
        public final AppCompatImageView bannerImage, mgmImage, impointImage;
        public final CardView cardImpointMain, mainCard, actionCard;
        public final TextView moduleTitleText;
        public final CustomTextView friendsText, quotaEarnedText, currentPointText, statusText, pointLabelText;
        public final ProgressBar loyaltyProgress;
        public final ShimmerFrameLayout shimmerView, activeBannerShimmer;

        /**
         * Looks up every id from all three layouts. findViewById returns null for an id the
         * inflated layout lacks, so a field is null whenever its view is absent from that layout.
         */
        public RewardsBannerViewHolder(@NonNull View itemView) {
            super(itemView);
            cardImpointMain = itemView.findViewById(R.id.cvImpointMain);
            bannerImage = itemView.findViewById(R.id.ivBanner);
            seeMoreLayout = itemView.findViewById(R.id.rlSeeMore);
            friendsText = itemView.findViewById(R.id.tvFriends);
            quotaEarnedText = itemView.findViewById(R.id.tvQuotaEarned);
            RelativeLayout seeMoreLayoutMgm = itemView.findViewById(R.id.rlSeeMoreMGm);
            mgmImage = itemView.findViewById(R.id.ivMgm);
            mainCard = itemView.findViewById(R.id.cvMain);
            impointInactiveLayout = itemView.findViewById(R.id.rlImPointInActive1);
            currentPointText = itemView.findViewById(R.id.tvCurrentPoint);
            loyaltyProgress = itemView.findViewById(R.id.pbImpointLoyalty);
            statusText = itemView.findViewById(R.id.tvStatus);
            pointLabelText = itemView.findViewById(R.id.tvPointLabel);
            impointActiveLayout = itemView.findViewById(R.id.rlImPointActive);
            impointImage = itemView.findViewById(R.id.ivImPoint);
            RelativeLayout seeMoreLayoutImPoin = itemView.findViewById(R.id.rlSeeMoreImPoin);
            shimmerView = itemView.findViewById(R.id.shimmerView);
            activeBannerShimmer = itemView.findViewById(R.id.shimmerViewActiveBanner);
            moduleTitleText = itemView.findViewById(R.id.tvModuleTitle);
            actionCard = itemView.findViewById(R.id.cvAction);
            impointLayout = itemView.findViewById(R.id.rlImpoint);
        }
    }
}
