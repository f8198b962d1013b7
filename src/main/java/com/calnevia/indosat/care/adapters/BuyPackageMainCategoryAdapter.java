/*
 * Displays buy-page categories as vertical rows, each holding a horizontal list of subcategory
 * cards that a nested BuyPackageMainSubCategoryAdapter fills. The content and imStore flags select
 * one of three row layouts and one of three binding paths, and the same flags are copied into each
 * row's nested adapter. Taps on a card in a nested list come back through this adapter's
 * onSelectedCategory and go on to the outer actionCallBack. "See all" taps go through
 * onPackageCategoryList. The flags and the callback must be set before rows are created and bound,
 * because both are read only at inflate and bind time.
 */
package com.calnevia.indosat.care.adapters;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnevia.indosat.care.MyIM3;
import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.controls.CustomTextView;
import com.calnevia.indosat.care.controls.LinePagerIndicatorDecoration;
import com.calnevia.indosat.care.model.buy.featured.Category;
import com.calnevia.indosat.care.model.buy.featured.Subcategory;
import com.calnevia.indosat.care.utils.AnimUtils;
import com.calnevia.indosat.care.utils.TraceUtils;
import com.calnevia.indosat.care.utils.Utils;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

public class BuyPackageMainCategoryAdapter extends RecyclerView.Adapter<BuyPackageMainCategoryAdapter.BuyPackageMainCategoryViewHolder> implements BuyPackageMainSubCategoryAdapter.ActionCallBack {

    /**
     * Rows are read by index and never copied, so changes to this list need the matching notify
     * call.
     */
    public ArrayList<Category> categories;
    public MyIM3 activity;
    public ActionCallBack actionCallBack;
    /**
     * Flags set through the setters below. Content takes precedence over imStore wherever both are
     * tested.
     */
    public boolean content, topUpLangsung, imStore;

    public BuyPackageMainCategoryAdapter(MyIM3 activity, ArrayList<Category> categories) {
        this.activity = activity;
        this.categories = categories;
    }

    @NonNull
    @Override
    public BuyPackageMainCategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Picks the row layout: content gives the content header, imStore alone gives the IM Store
        // header, and neither gives the package header. Existing holders keep their layout, so
        // changing a flag later only affects holders inflated afterwards.
        return new BuyPackageMainCategoryViewHolder(LayoutInflater.from(activity).inflate(content || imStore ? content ? R.layout.inflate_buy_content_header_list_item : R.layout.inflate_buy_imstore_header_list_item : R.layout.inflate_buy_package_header_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BuyPackageMainCategoryViewHolder holder, int position) {
        // Any failure while binding is logged and leaves the row partly bound rather than crashing
        // the list.
        try {
            Category category = categories.get(position);
            // Order position is one-based and offset by the length of the view model's
            // buyPageModules1 value. For example, position 0 with a length of 3 gives "4". A null
            // value throws here and skips the rest of the bind.
            category.setOrderPosition(String.valueOf(position + 1 + activity.mViewModel.buyPageModules1.getValue().length()));
            // The listener reads actionCallBack when tapped, so a callback left unset causes a
            // NullPointerException at tap time, outside this try block.
            holder.seeAll.setOnClickListener(view -> actionCallBack.onPackageCategoryList(category));
            if (imStore) {
                holder.viewAllLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        actionCallBack.onPackageCategoryList(category);
                    }
                });

                holder.viewAll.setText(activity.getResources().getString(R.string.viewallcategory, categories.get(position).getTitle()));
            }
            holder.title.setText(category.getTitle());
            // A row with this title passes true to its sub-adapter. When the flag is set, every
            // row passes true.
            boolean rowTopUpLangsung = topUpLangsung;
            if (category.getTitle().equalsIgnoreCase("Top Up Langsung")) {
                rowTopUpLangsung = true;
            }
            // A new nested adapter is built on every bind, and its flags are set before setAdapter
            // so that its onCreateViewHolder sees them.
            BuyPackageMainSubCategoryAdapter adapter = new BuyPackageMainSubCategoryAdapter(activity, category.getSubcategory());
            adapter.setActionCallBack(this);
            adapter.setContent(content);
            adapter.setIMStore(imStore);
            adapter.setTopUpLangsung(rowTopUpLangsung);
            // Passes this row's one-based order position down, and each card stores it as its
            // referral position.
            adapter.setReferralPosition(category.getOrderPosition());

            holder.packageList.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
            holder.packageList.setAdapter(adapter);

            // Plain package mode sets a description and logo, and falls back to the featured
            // string when the title is empty.
            if (!content && !imStore) {
                holder.description.setText(category.getCategory_main());
                activity.loadImage(activity, holder.logo, category.getIcon(), R.drawable.ic_basic_globe_im_3);
                if (Utils.isNullOrEmpty(category.getTitle()))
                    holder.title.setText(activity.getResources().getString(R.string.featured));
            } else {
                // Sets the base background from the category object. In imStore mode this is
                // overridden just below for every row.
                setContentBackground(holder.contentLayout, category.getCategoryObj());
                if (imStore) {
                    // Holders are recycled across positions, so the pager indicator decoration is
                    // added only for row 0. A holder reused at any other position removes it, so
                    // the decoration never sticks to the wrong row or gets added twice.
                    if(position == 0) {
                        if (holder.pagerIndicator == null) {
                            holder.pagerIndicator = new LinePagerIndicatorDecoration();
                            holder.packageList.addItemDecoration(holder.pagerIndicator);
                        }
                        holder.viewAllLayout.setVisibility(View.VISIBLE);
                        holder.seeAll.setVisibility(View.GONE);
                        // White replaces the background that setContentBackground applied above.
                        holder.contentLayout.setBackgroundColor(ContextCompat.getColor(activity, R.color.white));
                    }else {
                        if (holder.pagerIndicator != null) {
                            holder.packageList.removeItemDecoration(holder.pagerIndicator);
                            holder.pagerIndicator = null;
                        }
                        holder.viewAllLayout.setVisibility(View.GONE);
                        holder.seeAll.setVisibility(View.VISIBLE);
                        // Indexes the category's own categories array by the adapter position.
                        // optJSONObject returns null when that index is missing, and
                        // setGradientBackground then logs the resulting exception and leaves the
                        // background unchanged.
                        setGradientBackground(holder.contentLayout, category.getCategories().optJSONObject(position));
                    }
                }
                // The icon is hidden for IM Store rows, yet it still gets sized, loaded and
                // scroll-animated below.
                holder.categoryIcon.setVisibility(imStore ? View.GONE : View.VISIBLE);
                holder.categoryIcon.getLayoutParams().width = activity.getSizeByViewport(74);
                if (Utils.isNullOrEmpty(category.getTitle()))
                    holder.title.setText(category.getCategory_name());
                // Reads the attribute key in lowercase, that is "recommendation_image_home", from
                // the attributes that Utils.getAttributes extracts.
                String icon = Utils.getAttributes(category.getCategoryObj()).optString("RECOMMENDATION_IMAGE_HOME".toLowerCase());
                activity.loadImage(holder.categoryIcon, icon, -1);
                // Content rows get a wider left padding (110 against 10) before the first card.
                holder.packageList.setPadding(activity.getSizeByViewport(content ? 110 : 10), 0, activity.getSizeByViewport(15), 0);
                ImageView categoryIconView = holder.categoryIcon;
                // Removes the previous bind's listener so that a recycled holder does not collect
                // one listener per bind.
                if (holder.iconScrollListener != null)
                    holder.packageList.removeOnScrollListener(holder.iconScrollListener);
                holder.iconScrollListener = new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(@NonNull @NotNull RecyclerView recyclerView, int newState) {
                        super.onScrollStateChanged(recyclerView, newState);
                    }

                    @Override
                    public void onScrolled(@NonNull @NotNull RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);
                        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                            if (dx != 0) {
                                // Horizontal scrolling only. The icon fades out once the first
                                // fully visible item is not index 0 and the scroll offset is over
                                // 30 px, for example at offset 50 with item 1 first. Otherwise it
                                // fades back in. A result of -1 (nothing fully visible) also
                                // counts as scrolled away.
                                if (((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition() != 0 && recyclerView.computeHorizontalScrollOffset() > 30) {
                                    // The visibility checks stop the fade from restarting on every
                                    // scroll event. An INVISIBLE icon matches neither branch.
                                    if (categoryIconView.getVisibility() == View.VISIBLE)
                                        AnimUtils.fadeOut(categoryIconView, 1000);
                                }else {
                                    if (categoryIconView.getVisibility() == View.GONE)
                                        AnimUtils.fadeIn(categoryIconView, 1000);
                                }
                            }
                        }
                    }
                };
                holder.packageList.addOnScrollListener(holder.iconScrollListener);
            }

        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    /**
     * Background for content and IM Store rows. Outside imStore mode the colors come from the
     * object's attributes, while imStore reads them from the object itself. Start and end colors
     * give a left-to-right gradient, a start color alone gives a solid color, and no start key
     * gives yellow_primary. An unparsable color or a null object is logged and leaves the
     * background as it was.
     */
    public final void setContentBackground(ViewGroup viewGroup, JSONObject jsonObject) {
        try {
            if (!imStore) {
                jsonObject = Utils.getAttributes(jsonObject);
            }
            if (jsonObject.has("content_gradient_start")) {
                String start = jsonObject.optString("content_gradient_start");
                if (jsonObject.has("content_gradient_end")) {
                    String end = jsonObject.optString("content_gradient_end");
                    int[] gradientColors = {Color.parseColor(start), Color.parseColor(end)};

                    GradientDrawable gradient = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, gradientColors);
                    gradient.setCornerRadius(0.f);
                    viewGroup.setBackground(gradient);
                } else {
                    viewGroup.setBackgroundColor(Color.parseColor(start));
                }
            } else
                viewGroup.setBackgroundColor(ContextCompat.getColor(activity, R.color.yellow_primary));
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    /**
     * Works like setContentBackground but reads the object directly. Empty color strings are
     * replaced with fixed fallback colors, and a missing start key leaves the background untouched
     * instead of applying a default.
     */
    public final void setGradientBackground(ViewGroup viewGroup, JSONObject jsonObject) {
        try {
            if (jsonObject.has("content_gradient_start")) {
                String start;
                if (jsonObject.optString("content_gradient_start").isEmpty()) {
                    start = "#97D700";
                } else {
                    start = jsonObject.optString("content_gradient_start");
                }
                if (jsonObject.has("content_gradient_end")) {
                    String end;
                    if (jsonObject.optString("content_gradient_end").isEmpty()) {
                        end = "#FFFFFF";
                    } else {
                        end = jsonObject.optString("content_gradient_end");
                    }
                    int[] gradientColors = {Color.parseColor(start), Color.parseColor(end)};

                    GradientDrawable gradient = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, gradientColors);
                    gradient.setCornerRadius(0.f);
                    viewGroup.setBackground(gradient);
                } else {
                    viewGroup.setBackgroundColor(Color.parseColor(start));
                }
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    @Override
    public void onSelectedCategory(Subcategory subcategory) {
        actionCallBack.onSelectedCategory(subcategory);
    }

    public void setActionCallBack(ActionCallBack actionCallBack) {
        this.actionCallBack = actionCallBack;
    }

    public void setContent(boolean content) {
        this.content = content;
    }

    public void setTopUpLangsung(boolean topUpLangsung) {
        this.topUpLangsung = topUpLangsung;
    }

    public void setIMStore(boolean imStore) {
        this.imStore = imStore;
    }

    /**
     * Caches views for all three row layouts. A field is null when the inflated layout lacks its
     * id, and each bind path touches only the views its mode uses.
     */
    public static class BuyPackageMainCategoryViewHolder extends RecyclerView.ViewHolder {
        public final CustomTextView title, seeAll, description;
        public final AppCompatImageView logo, categoryIcon;
        public final RecyclerView packageList;
        public final ViewGroup contentLayout;
        public final LinearLayout viewAllLayout;
        public final CustomTextView viewAll;
        /**
         * Records the decoration and scroll listener this holder attached, so that a later bind
         * can remove exactly those.
         */
        private RecyclerView.ItemDecoration pagerIndicator;
        private RecyclerView.OnScrollListener iconScrollListener;

        public BuyPackageMainCategoryViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tvTempTitle);
            seeAll = itemView.findViewById(R.id.tvSeeAll);
            description = itemView.findViewById(R.id.tvTempDesc);
            logo = itemView.findViewById(R.id.ivTempLogo);
            packageList = itemView.findViewById(R.id.rvPackageList);
            categoryIcon = itemView.findViewById(R.id.ivCategoryIcon);
            contentLayout = itemView.findViewById(R.id.layoutContent);
            viewAllLayout = itemView.findViewById(R.id.llViewAll);
            viewAll = itemView.findViewById(R.id.tvViewAll);
        }
    }

    /**
     * onSelectedCategory fires for a card tap in any row. onPackageCategoryList fires for a row's
     * see-all or view-all tap.
     */
    public interface ActionCallBack {
        void onSelectedCategory(Subcategory subcategory);

        void onPackageCategoryList(Category category);
    }
}
