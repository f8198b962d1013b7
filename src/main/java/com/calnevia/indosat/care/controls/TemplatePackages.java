/*
 * Builds one list module of a page from a JSON module description: it inflates a layout holding a
 * header and a RecyclerView, styles the header for the numeric module type, and turns clicks into
 * analytics events and navigation through the hosting activity. Callers set the type, layout, item
 * size, placeholder, positions and child listener first, because init() reads them and
 * setupAdapter() copies them into a new CommonAdapter. setItems() then fills that adapter and, for
 * some types, adds snapping, a page indicator, scrollbars or a listener that sends a looping list
 * back to the start. This object is the click listener for the header controls and is also handed
 * to the adapter, and onClick() branches on moduleType and the clicked view id. A main-thread
 * Handler owned by the instance runs the once-a-second countdown set up for type 46.
 */
package com.calnevia.indosat.care.controls;

import android.annotation.SuppressLint;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.calnevia.indosat.care.MyIM3New;
import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.adapters.CommonAdapter;
import com.calnevia.indosat.care.adapters.SimpleDividerItemDecoration;
import com.calnevia.indosat.care.common.AppAnalytic;
import com.calnevia.indosat.care.common.AppFonts;
import com.calnevia.indosat.care.common.AppPreferences;
import com.calnevia.indosat.care.common.Constants;
import com.calnevia.indosat.care.common.GlobalSettingsUpdates;
import com.calnevia.indosat.care.model.Stores;
import com.calnevia.indosat.care.model.buy.packagelist.BuyPackageModel;
import com.calnevia.indosat.care.modules.buy.BuyCategoryDetailsTabFragment;
import com.calnevia.indosat.care.modules.buy.favourite.IMPoinRewardsTabFragment;
import com.calnevia.indosat.care.modules.home.HomeFragment;
import com.calnevia.indosat.care.modules.loyalty.LoyaltyFragment;
import com.calnevia.indosat.care.modules.loyalty.LoyaltyRewardsDetailFragment;
import com.calnevia.indosat.care.modules.more.StoreLocatorFragment;
import com.calnevia.indosat.care.modules.nativecontent.NativeContentEcommerceFragment;
import com.calnevia.indosat.care.modules.nativecontent.NativeContentEcommercePartnerFragment;
import com.calnevia.indosat.care.modules.nativecontent.NativeContentNewsFragment;
import com.calnevia.indosat.care.modules.nativecontent.NativeContentVideosFragment;
import com.calnevia.indosat.care.modules.nativecontent.NativeContentVideosItemFragment;
import com.calnevia.indosat.care.modules.nativecontent.NativeContentVideosLandingFragment;
import com.calnevia.indosat.care.utils.AnimUtils;
import com.calnevia.indosat.care.utils.DateTimeUtils;
import com.calnevia.indosat.care.utils.TraceUtils;
import com.calnevia.indosat.care.utils.Utils;

import shared.ui.text.helpers.AppHelpers;

import java.util.Calendar;
import java.util.Date;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Nearly everything is keyed on moduleType, and the same type numbers recur in init(), onClick()
 * and setItems(), so adding or changing a type usually means checking all three. The view fields
 * stay null until init() runs, and stay null afterwards when the inflated layout lacks the
 * matching id.
 */
public class TemplatePackages implements View.OnClickListener, GlobalSettingsUpdates.GlobalSettingsUpdateListener {

    public final MyIM3New activity;
    public final JSONObject moduleData;
    /**
     * Set by setOnChildClickListener(). Row clicks in onClick() do nothing while it is null, and
     * so does the generic view-all fallback. Type 20 binds it straight onto the view-all text
     * inside init(), so for that type it must be set before init().
     */
    public View.OnClickListener childClickListener = null;
    /**
     * Root of the inflated layout. It is null until init(), so getView() returns null before then
     * and loadSeparatorImage() returns without doing anything.
     */
    public View rootView = null;
    /**
     * Created only by setupAdapter(), which init() calls; setItems() silently ignores items while
     * it is still null.
     */
    public CommonAdapter adapter = null;
    public RecyclerView recyclerView = null;
    public CustomScrollbars scrollbars = null;
    public ViewGroup viewAllLayout;
    public ConstraintLayout packageHeaderLayout;
    public TextView titleView;
    /**
     * moduleType defaults to 0 and layoutResDefault to template_packages_list. init() inflates
     * whatever layoutResDefault holds at that moment, so setLayout() has to run first.
     */
    public int moduleType, placeHolderRes, layoutResDefault = R.layout.template_packages_list;
    /**
     * Computed in setupAdapter() from moduleType, then read again in setItems() to decide on the
     * loop-back scroll listener and to set the indicator's looping mode.
     */
    public boolean circularLoop;
    public LinearLayout renvaroLayout;
    public ConstraintLayout tempLogoLayout;
    public TextView viewAllText;
    public String screenName = "";
    /**
     * position is compared with the first entry of Constants.position in updateHeaderVisibility().
     * modulePosition goes to the adapter and into every referral_position written on click. Both
     * stay -1 until they are set.
     */
    public int position = -1, modulePosition = -1;
    /**
     * Bound to the main looper so the countdown runnable can touch views. Clearing it with
     * removeCallbacksAndMessages(null) drops every post made on it, and in this class those are
     * only countdown ticks.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Image shown by loadSeparatorImage() for type 40. It stays empty unless
     * setLifeStyleSeparatorImageUrl() runs before init().
     */
    public String separatorImageUrl = "";
    /**
     * Remembers the indicator added by the last setItems() call, so the next call can remove it
     * instead of stacking a second one.
     */
    private LinePagerIndicatorDecoration pagerIndicatorDecoration;
    /**
     * Plays the same role as pagerIndicatorDecoration for the loop-back listener: each setItems()
     * call removes the previous listener before adding its own.
     */
    private RecyclerView.OnScrollListener circularScrollListener;

    /**
     * Registers with the GlobalSettingsUpdates singleton before any field is set. The callback
     * body is empty, so settings updates change nothing here. No views exist yet; init() creates
     * them.
     */
    public TemplatePackages(MyIM3New activity, JSONObject moduleData, String screenName) {
        GlobalSettingsUpdates.getInstance().addObserver(this);
        this.activity = activity;
        this.moduleData = moduleData;
        this.screenName = screenName;
    }

    /**
     * Makes a fresh CommonAdapter on each call and copies itemWidth, itemHeight, moduleType,
     * placeHolderRes, screenName and modulePosition as they are at that moment. Setter calls made
     * later do not reach the adapter. It also hands this object to the adapter as its click
     * listener, and onClick() handles the row view ids.
     */
    public final void setupAdapter() {
        adapter = new CommonAdapter(activity);

        adapter.setOnClickListener(this);
        adapter.setWidth(itemWidth);
        adapter.setHeight(itemHeight);
        adapter.setType(moduleType);
        adapter.setDefaultPlaceHolder(placeHolderRes);
        adapter.setScreenName(screenName);
        adapter.setSelectedModulePosition(modulePosition);

        // Seven types loop their items: 34, 2, 42, 43, 44, 1993 and 59. Every other type,
        // including the default 0, gets false.
        circularLoop = moduleType == 34 || moduleType == 2 || moduleType == 42 || moduleType == 43 || moduleType == 44 || moduleType == 1993 || moduleType == 59;

        adapter.setCircularLoopItems(circularLoop);

        // The adapter receives the whole module JSON, not only its attributes object.
        adapter.setMetaData(moduleData);

        // When the layout has no rvTemplate, the adapter still exists, so setItems() can fill it
        // even though nothing displays it.
        if (recyclerView != null) {
            recyclerView.setAdapter(adapter);
        }
    }

    /**
     * Sends a visit_offer event built from one list item. The referral_* keys are the ones
     * onClick() writes onto the item just before calling this for type 16. On an item without
     * those keys they go out as empty strings, because org.json's optString returns an empty
     * string for a missing key. Any failure, such as a JSON error, is only logged.
     */
    public final void logVisitOffer(JSONObject data) {
        try {
            JSONObject eventParam = new JSONObject();
            eventParam.put("price", data.optString("tariff_display"));
            eventParam.put("origin", "default");
            eventParam.put("source", "carrier");
            eventParam.put("category", "offer");
            eventParam.put("offer_name", data.optString("package_name"));
            eventParam.put("rec_flags", "");
            eventParam.put("screen_name", screenName);
            eventParam.put("referral_moduleId", data.optString("referral_moduleId"));
            eventParam.put("referral_position", data.optString("referral_position"));
            eventParam.put("referral_screen_name", data.optString("referral_screen_name"));
            eventParam.put("referral_orderId", data.optString("referral_orderId"));
            eventParam.put("referral_itemId", data.optString("referral_itemId"));

            AppAnalytic.getInstance(activity).logEventView("visit_offer", eventParam);
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }


    /**
     * Sends visit_offer_category using the module's own title as the category name; onClick()
     * calls it for type 16 right after redirecting.
     */
    public final void logVisitOfferCategory() {
        try {
            JSONObject eventParam = new JSONObject();
            eventParam.put("category_name", moduleData.optString("title"));
            eventParam.put("category", "offer");
            eventParam.put("screen_name", screenName);
            AppAnalytic.getInstance(activity).logEventView("visit_offer_category", eventParam);
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }


    /**
     * Sends visit_onlyforyou using the item's offer_name and offer_id; onClick() uses it for row
     * clicks of types 15, 45, 58 and 51.
     */
    public final void logOnlyForYouVisit(JSONObject data) {
        try {
            JSONObject eventParam = new JSONObject();
            eventParam.put("origin", "only for you");
            eventParam.put("category", "offer");
            eventParam.put("offer_name", data.optString("offer_name"));
            eventParam.put("offer_id", data.optString("offer_id"));
            eventParam.put("screen_name", screenName);
            AppAnalytic.getInstance(activity).logEventView("visit_onlyforyou", eventParam);
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    /**
     * Sends promotion_page_item_click with the profile's msisdn and the item's url and title;
     * onClick() calls it for type 1001 rows just before redirecting.
     */
    public final void logPromotionClick(JSONObject data) {
        try {
            JSONObject eventparams = new JSONObject();
            eventparams.put("msisdn", activity.getProfileProperty("msisdn"));
            eventparams.put("category", "UI");
            eventparams.put("screen_name", screenName);
            eventparams.put("promotion_url", data.optString("url"));
            eventparams.put("promotion_name", data.optString("title"));
            AppAnalytic.getInstance(activity).logEventView("promotion_page_item_click", eventparams);
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    /**
     * Opens IMPoinRewardsTabFragment with the active tier read from the LoyaltyFragment found
     * under its class-name tag. It passes "{}" when that tier is null and passes the item's
     * producttype as type. If the lookup gives null or a fragment of another class, the cast or
     * the field read throws and the catch only logs, so nothing opens.
     */
    public final void openPoinRewards(JSONObject jsonObject) {
        try {
            Bundle attributes = new Bundle();
            JSONObject activeTier = ((LoyaltyFragment) activity.getFragmentByTag(LoyaltyFragment.class.getName())).activeTierJsonObj;
            attributes.putString("active_tier", activeTier != null ? activeTier.toString() : "{}");
            attributes.putString("type", jsonObject.optString("producttype"));
            activity.swiftFragments(IMPoinRewardsTabFragment.class.getName(), attributes);
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    /**
     * Hands the item's category_id, category_main and the item itself to the activity; type 16
     * rows reach this after logVisitOffer().
     */
    public final void openBrandFragment(JSONObject jsonObject) {
        try {
            activity.showBrandFrag(jsonObject.optString("category_id"), jsonObject.optString("category_main"), jsonObject);
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    public int getModulePosition() {
        return modulePosition;
    }

    public int getPosition() {
        return position;
    }

    public View getView() {
        return rootView;
    }

    /**
     * Passes the whole item, serialised to a string, under the key lms.
     */
    public final void openLoyaltyRewardsDetail(JSONObject selectedObject) {
        try {
            Bundle arguments = new Bundle();
            arguments.putString("lms", selectedObject.toString());
            activity.swiftFragments(LoyaltyRewardsDetailFragment.class.getName(), arguments);
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    /**
     * Type 40 path of init(): fills the separator image view with separatorImageUrl. It does
     * nothing before init() has created rootView.
     */
    public final void loadSeparatorImage() {
        if (rootView == null) {
            return;
        }
        try {
            AppCompatImageView ivTemplateLifestyleSeparator = rootView.findViewById(R.id.ivTemplateLifestyleSeparator);
            ShimmerFrameLayout shimmer = rootView.findViewById(R.id.shimmerView);

            // A non-positive size leaves the layout's own value in place. For example, itemWidth 0
            // with itemHeight 120 changes only the height.
            if (itemWidth > 0)
                ivTemplateLifestyleSeparator.getLayoutParams().width = itemWidth;
            if (itemHeight > 0)
                ivTemplateLifestyleSeparator.getLayoutParams().height = itemHeight;

            // The shimmer starts at once and stays hidden when activity.isLowQuotamyIM3 is set. A
            // successful load removes it; a failed load only stops the animation and leaves it
            // visible.
            if (null != shimmer) {
                shimmer.startShimmer();
                shimmer.setVisibility(activity.isLowQuotamyIM3 ? View.GONE : View.VISIBLE);

                activity.loadImage(activity, ivTemplateLifestyleSeparator, separatorImageUrl, new RequestListener() {
                    @Override
                    public boolean onResourceReady(Object resource, Object model, com.bumptech.glide.request.target.Target target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                        Drawable resourceObj = (Drawable) resource;
                        // Returning false from these Glide callbacks lets Glide carry on and put
                        // the image or error into the view as usual.
                        return hideShimmer();
                    }

                    @Override
                    public boolean onLoadFailed(@Nullable @org.jetbrains.annotations.Nullable GlideException e, Object model, com.bumptech.glide.request.target.Target target, boolean isFirstResource) {
                        shimmer.stopShimmer();
                        return false;
                    }

                    boolean hideShimmer() {
                        shimmer.stopShimmer();
                        shimmer.setVisibility(View.GONE);
                        return false;
                    }
                });
            } else {
                // Layouts without a shimmer load directly, with -1 passed as the placeholder
                // argument.
                activity.loadImage(activity, ivTemplateLifestyleSeparator, separatorImageUrl, -1);
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    /**
     * Builds the module's views and must run after the setters, because it reads moduleType,
     * layoutResDefault, position, the item size and, for type 20, childClickListener. It inflates
     * the layout, looks up the shared header views, picks the list orientation, creates the
     * adapter, then runs a long chain of type checks in which later blocks can override visibility
     * set by earlier ones. Types 35 and 40 return right after their own setup, and type 46 returns
     * early when it has no end date.
     */
    @SuppressLint("ClickableViewAccessibility")
    public void init() {
        TextView tvTemplateTitle = null;
        TextView tvTempDesc = null;
        ImageView ivTempLogo = null;
        ImageView ivDivider = null;
        ImageView ivCategoryIcon = null;
        ShimmerFrameLayout shimmerViewTempLogo = null;

        // Inflated with no parent, so the caller has to add rootView to a container itself.
        rootView = View.inflate(activity, layoutResDefault, null);
        try {
            viewAllLayout = rootView.findViewById(R.id.llViewAll);
            viewAllText = (TextView) rootView.findViewById(R.id.tvViewAll);
            titleView = (TextView) rootView.findViewById(R.id.tvTitle);

            packageHeaderLayout = (ConstraintLayout) rootView.findViewById(R.id.clPackageHeader);
            // Reads position, so setPosition() must be called before init().
            updateHeaderVisibility();

            // The view-all controls start hidden; the type blocks below show them only where the
            // module has text or a rule for them.
            if (viewAllLayout != null) {
                viewAllLayout.setVisibility(View.GONE);
                viewAllLayout.setOnClickListener(this);
            }
            if (viewAllText != null) {
                viewAllText.setVisibility(View.GONE);
                // For the pagemodules_common and gamesclub layouts the text gets no listener of
                // its own; only the surrounding container, when present, leads to onClick().
                if ((layoutResDefault != R.layout.template_pagemodules_common) && (layoutResDefault != R.layout.template_pagemodules_gamesclub))
                    viewAllText.setOnClickListener(this);
            }
            tvTemplateTitle = (TextView) rootView.findViewById(R.id.tvTempTitle);
            tvTempDesc = (TextView) rootView.findViewById(R.id.tvTempDesc);
            ivTempLogo = (ImageView) rootView.findViewById(R.id.ivTempLogo);
            ivDivider = (ImageView) rootView.findViewById(R.id.ivDivider);
            shimmerViewTempLogo = (ShimmerFrameLayout) rootView.findViewById(R.id.shimmerViewTempLogo);
            ivCategoryIcon = (ImageView) rootView.findViewById(R.id.ivCategoryIcon);
            scrollbars = rootView.findViewById(R.id.customScrollbar);

            // The logo is sized to 40 viewport units. It keeps 8sdp padding and its background
            // unless activity.isLowQuotamyIM3 is set. Types 56 and 1001 resize it again further
            // down.
            if (ivTempLogo != null) {
                ivTempLogo.getLayoutParams().width = activity.getSizeByViewport(40);
                ivTempLogo.getLayoutParams().height = activity.getSizeByViewport(40);

                int padding = activity.isLowQuotamyIM3 ? 0 : (int) activity.getResources().getDimension(R.dimen._8sdp);
                ivTempLogo.setPadding(padding, padding, padding, padding);

                if (activity.isLowQuotamyIM3)
                    ivTempLogo.setBackground(null);
            }

            recyclerView = (RecyclerView) rootView.findViewById(R.id.rvTemplate);
            if (null != recyclerView) {
                recyclerView.setNestedScrollingEnabled(false);
            }
        } catch (Exception e) {
            // If any lookup throws, the views not yet found stay null and ivCategoryIcon is forced
            // to null, so the type blocks below skip the category icon.
            ivCategoryIcon = null;
            TraceUtils.logException(e);
        }
        // One layout manager is configured here and attached below. Type 20 later flips its
        // orientation in place, while type 29 replaces it with a new vertical one.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);

        String viewAllLabel;

        // Types 192, 193 and 194 get a heavier title font, the black60 colour, header margins of
        // 5sdp at the sides and 15sdp at the top, a visible divider and 15sdp list padding on both
        // sides.
        if ((moduleType == 192) || (moduleType == 193) || (moduleType == 194)) {
            if (tvTemplateTitle != null) {
                tvTemplateTitle.setTypeface(AppFonts.getInstance(activity).getOoredooHeavy());
                tvTemplateTitle.setTextColor(ContextCompat.getColor(activity, R.color.black60));
            }

            RelativeLayout relativeLayout = rootView.findViewById(R.id.rlHeader);
            if (null != relativeLayout) {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) relativeLayout.getLayoutParams();
                if (null != params) {
                    params.setMargins((int) activity.getResources().getDimension(R.dimen._5sdp), (int) activity.getResources().getDimension(R.dimen._15sdp), (int) activity.getResources().getDimension(R.dimen._5sdp), 0);
                    relativeLayout.setLayoutParams(params);
                }

                if (null != tvTemplateTitle) {
                    tvTemplateTitle.setPadding((int) activity.getResources().getDimension(R.dimen._10sdp), 0, (int) activity.getResources().getDimension(R.dimen._10sdp), 0);
                }
            }
            if (null != ivDivider) {
                ivDivider.setVisibility(View.VISIBLE);
            }
            if (null != recyclerView) {
                recyclerView.setPadding((int) activity.getResources().getDimension(R.dimen._15sdp), 0, (int) activity.getResources().getDimension(R.dimen._15sdp), 0);
            }
        }

        // Types 8, 192, 194 and 1001 scroll vertically and all others scroll horizontally. The
        // vertical types other than 1001 get a divider decoration between rows.
        if ((moduleType == 8) || (moduleType == 192) || (moduleType == 194) || (moduleType == 1001)) {
            linearLayoutManager.setOrientation(RecyclerView.VERTICAL);

            if (moduleType != 1001)
                recyclerView.addItemDecoration(new SimpleDividerItemDecoration(activity));
        } else {
            linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        }

        if (recyclerView != null) {
            recyclerView.setLayoutManager(linearLayoutManager);

            // Types 41, 45, 58, 51, 15 and 46 get a start padding of 110 viewport units, or 10
            // when activity.isLowQuotamyIM3 is set. The category icon is shown only when that flag
            // is off.
            if ((moduleType == 41) || (moduleType == 45) || (moduleType == 58) || (moduleType == 51) || (moduleType == 15) || (moduleType == 46)) {
                recyclerView.setPadding(activity.getSizeByViewport(activity.isLowQuotamyIM3 ? 10 : 110), 0, activity.getSizeByViewport(15), 0);
                if (null != ivCategoryIcon) {
                    ivCategoryIcon.setVisibility(activity.isLowQuotamyIM3 ? View.GONE : View.VISIBLE);

                    ImageView finalIvCategoryIcon = ivCategoryIcon;
                    // Fades the category icon out once the first fully visible item is not item 0
                    // and the horizontal scroll offset is above 30. It fades the icon back in
                    // otherwise, but only from GONE. For example, offset 45 with item 1 first
                    // fully visible fades it out, and scrolling back to offset 0 fades it in. Only
                    // horizontal movement counts. The visibility checks keep a fade from being
                    // restarted on every scroll frame.
                    recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                        @Override
                        public void onScrolled(@NonNull @NotNull RecyclerView recyclerView, int dx, int dy) {
                            super.onScrolled(recyclerView, dx, dy);
                            if (activity.isLowQuotamyIM3) return;
                            if (recyclerView.getLayoutManager() instanceof LinearLayoutManager && dx != 0) {
                                if (((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition() != 0 && recyclerView.computeHorizontalScrollOffset() > 30) {
                                    if (finalIvCategoryIcon.getVisibility() == View.VISIBLE)
                                        AnimUtils.fadeOut(finalIvCategoryIcon, 1000);
                                } else if (finalIvCategoryIcon.getVisibility() == View.GONE)
                                    AnimUtils.fadeIn(finalIvCategoryIcon, 1000);
                            }
                        }

                        @Override
                        public void onScrollStateChanged(@NonNull @NotNull RecyclerView recyclerView, int newState) {
                            super.onScrollStateChanged(recyclerView, newState);
                        }
                    });
                }
            }
            // Types 52 to 55 get a narrower start padding of 10 viewport units and 15 at the end.
            if ((moduleType == 52) || (moduleType == 53) || (moduleType == 54) || (moduleType == 55)) {
                recyclerView.setPadding(activity.getSizeByViewport(10), 0, activity.getSizeByViewport(15), 0);
            }
        }

        // The adapter is created only after the layout manager and paddings are set, and before
        // the early returns, so types 35 and 40 still get one.
        setupAdapter();
        // Type 35 replaces the children of the llimkas container with a widget view built by
        // HomeFragment, and clicks on the container run that fragment's deeplink action. Whatever
        // happens, the method returns after this block and skips all the header setup below.
        if (moduleType == 35) {
            try {
                renvaroLayout = rootView.findViewById(R.id.llimkas);
                renvaroLayout.removeAllViews();
                View renvaroWidgetView = ((HomeFragment) activity.getFragmentByTag(HomeFragment.class.getName())).setupRENVAROWidgetLayout();
                renvaroLayout.addView(renvaroWidgetView);

                // The stored "showRENVARO" flag alone decides whether the widget is shown.
                renvaroLayout.setVisibility(AppPreferences.getInstance(activity).getBooleanFromStore("showRENVARO") ? View.VISIBLE : View.GONE);
                renvaroLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            ((HomeFragment) activity.getFragmentByTag(HomeFragment.class.getName())).executeDeeplinkAction();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            } catch (Exception e) {
                TraceUtils.logException(e);
            }
            // This second try runs even when building the widget failed. It hands the whole root
            // view to HomeFragment.updateTelcoModules().
            try {
                ((HomeFragment) activity.getFragmentByTag(HomeFragment.class.getName())).updateTelcoModules(getView());
            } catch (Exception e) {
                TraceUtils.logException(e);
            }
            return;
        } else if (moduleType == 40) {
            loadSeparatorImage();
            return;
        } else {
            // Shared header setup for all other types. Title and description are shown only when
            // non-empty, and more_title is copied into the view-all text before the visibility
            // checks further down read that text back.
            if (moduleData != null) {
                boolean isSearchPageModule = moduleData.optBoolean("isSearchPageModule", false);

                if (tvTemplateTitle != null) {
                    if (TextUtils.isEmpty(moduleData.optString("title"))) {
                        tvTemplateTitle.setVisibility(View.GONE);
                    } else {
                        tvTemplateTitle.setVisibility(View.VISIBLE);
                        tvTemplateTitle.setText(moduleData.optString("title"));
                    }
                }

                if (tvTempDesc != null) {
                    if (TextUtils.isEmpty(moduleData.optString("description"))) {
                        tvTempDesc.setVisibility(View.GONE);
                    } else {
                        tvTempDesc.setVisibility(View.VISIBLE);
                        tvTempDesc.setText(moduleData.optString("description"));
                    }
                }
                if (viewAllText != null) {
                    viewAllText.setText(moduleData.optString("more_title"));
                }
                // Type 19 uses the viewall key instead of more_title, always shows the link, and
                // tags the text with the module id. onClick() acts for type 19 only when the
                // clicked view carries such a String tag.
                if (moduleType == 19) {
                    viewAllLabel = moduleData.optString("viewall");

                    if (viewAllLayout != null) {
                        viewAllLayout.setVisibility(View.VISIBLE);
                    }
                    if (viewAllText != null) {
                        viewAllText.setVisibility(View.VISIBLE);
                    }
                    if (viewAllText != null) {
                        viewAllText.setText(viewAllLabel);
                    }
                    if (viewAllText != null) {
                        viewAllText.setTag(moduleData.optString("id"));
                    }
                }

                // Type 92 shows its viewall label the same way but without a tag. Its block near
                // the end of init() then hides the text again unless activity.isLowQuotamyIM3 is
                // set.
                if (moduleType == 92) {
                    viewAllLabel = moduleData.optString("viewall");

                    if (viewAllLayout != null) {
                        viewAllLayout.setVisibility(View.VISIBLE);
                    }
                    if (viewAllText != null) {
                        viewAllText.setVisibility(View.VISIBLE);
                    }
                    if (viewAllText != null) {
                        viewAllText.setText(viewAllLabel);
                    }
                }

                // Type 9 puts the description into the provider text, clears that view's click
                // listener and loads the module icon into the logo, with a shimmer running while
                // it loads.
                if (moduleType == 9) {
                    TextView tvProvider = (TextView) rootView.findViewById(R.id.tvProvider);
                    tvProvider.setText(moduleData.optString("description"));
                    tvProvider.setOnClickListener(null);
                    String imageURL = moduleData.optString("icon");
                    if (shimmerViewTempLogo != null) {
                        ShimmerFrameLayout finalShimmerViewTempLogo = shimmerViewTempLogo;
                        finalShimmerViewTempLogo.startShimmer();
                        finalShimmerViewTempLogo.setVisibility(View.VISIBLE);
                        activity.loadImage(activity, ivTempLogo, imageURL, new RequestListener() {
                            @Override
                            public boolean onResourceReady(Object resource, Object model, com.bumptech.glide.request.target.Target target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                                Drawable resourceObj = (Drawable) resource;
                                return hideShimmer();
                            }

                            @Override
                            public boolean onLoadFailed(@Nullable @org.jetbrains.annotations.Nullable GlideException e, Object model, com.bumptech.glide.request.target.Target target, boolean isFirstResource) {
                                finalShimmerViewTempLogo.stopShimmer();
                                return false;
                            }

                            boolean hideShimmer() {
                                finalShimmerViewTempLogo.stopShimmer();
                                finalShimmerViewTempLogo.setVisibility(View.GONE);
                                return false;
                            }
                        });
                    } else {
                        if (ivTempLogo != null) {
                            activity.loadImage(ivTempLogo, imageURL, R.drawable.bg_shimmer_placeholder_round);
                        }
                    }
                }

                // Every module whose layout has a logo view loads it here, and type 29 prefers
                // partner_image, falling back to partner. Uri.decode turns percent escapes back
                // into characters, so "a%20b" becomes "a b" before loading.
                if (ivTempLogo != null) {
                    String imageURL = moduleData.optString("icon");
                    if (moduleType == 29) {
                        imageURL = moduleData.optString("partner_image");
                        if (Utils.isNullOrEmpty(imageURL))
                            imageURL = moduleData.optString("partner");
                    }

                    ivTempLogo.setVisibility(View.VISIBLE);
                    // The shimmer is started but kept hidden when activity.isLowQuotamyIM3 is set.
                    // As elsewhere, only a successful load removes it.
                    if (shimmerViewTempLogo != null) {
                        ShimmerFrameLayout finalShimmerViewTempLogo = shimmerViewTempLogo;
                        finalShimmerViewTempLogo.startShimmer();
                        finalShimmerViewTempLogo.setVisibility(activity.isLowQuotamyIM3 ? View.GONE : View.VISIBLE);
                        activity.loadImage(activity, ivTempLogo, Uri.decode(imageURL), new RequestListener() {
                            @Override
                            public boolean onResourceReady(Object resource, Object model, com.bumptech.glide.request.target.Target target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                                Drawable resourceObj = (Drawable) resource;
                                return hideShimmer();
                            }

                            @Override
                            public boolean onLoadFailed(@Nullable @org.jetbrains.annotations.Nullable GlideException e, Object model, com.bumptech.glide.request.target.Target target, boolean isFirstResource) {
                                finalShimmerViewTempLogo.stopShimmer();
                                return false;
                            }

                            boolean hideShimmer() {
                                finalShimmerViewTempLogo.stopShimmer();
                                finalShimmerViewTempLogo.setVisibility(View.GONE);
                                return false;
                            }
                        });
                    } else {
                        activity.loadImage(ivTempLogo, Uri.decode(imageURL), R.drawable.bg_shimmer_placeholder_round);
                    }
                }

                // Types 32, 2, 14, 42, 43, 44, 1993 and 59 show no header at all, and type 32 also
                // gets 15sdp padding on both sides. For every other type except 33, the view-all
                // link appears only when its text, filled from more_title above, is non-empty.
                if ((moduleType == 32) || (moduleType == 2) || (moduleType == 14) || (moduleType == 42) || (moduleType == 43) || (moduleType == 44) || (moduleType == 1993) || (moduleType == 59)) {
                    if (moduleType == 32) {
                        if (recyclerView != null) {
                            recyclerView.setPadding(Math.round(activity.getResources().getDimension(R.dimen._15sdp)), 0, Math.round(activity.getResources().getDimension(R.dimen._15sdp)), 0);
                        }
                    }
                    if (viewAllLayout != null) {
                        viewAllLayout.setVisibility(View.GONE);
                    }
                    if (viewAllText != null) {
                        viewAllText.setVisibility(View.GONE);
                    }
                    if (ivTempLogo != null) {
                        ivTempLogo.setVisibility(View.GONE);
                    }
                    if (tvTemplateTitle != null) {
                        tvTemplateTitle.setVisibility(View.GONE);
                    }
                    if (tvTempDesc != null) {
                        tvTempDesc.setVisibility(View.GONE);
                    }
                } else if (moduleType != 33) {
                    if (viewAllLayout != null) {
                        if (viewAllText != null && !viewAllText.getText().toString().isEmpty())
                            viewAllLayout.setVisibility(View.VISIBLE);
                    }
                    if (viewAllText != null && !viewAllText.getText().toString().isEmpty()) {
                        viewAllText.setVisibility(View.VISIBLE);
                    }
                }

                // Type 28 is a single video card. The partner logo goes into the header and into
                // the video's partner badge (44 by 16 viewport units), and video_image goes into a
                // 164-unit-tall icon. Tapping that icon opens NativeContentVideosLandingFragment
                // with the video title, the partner and more_url.
                if (moduleType == 28) {
                    ImageView hapiLogo = (ImageView) rootView.findViewById(R.id.rlHeader).findViewById(R.id.ivPartner);
                    ShimmerFrameLayout shimmerViewIcon = rootView.findViewById(R.id.shimmerViewIcon);
                    ShimmerFrameLayout shimmerViewPartner = (ShimmerFrameLayout) rootView.findViewById(R.id.shimmerViewPartner);

                    String partnerLogo = moduleData.optString("partner_image");
                    ImageView ivYoutubePartner = (ImageView) rootView.findViewById(R.id.templatePartnerVideo).findViewById(R.id.ivPartner);
                    ivYoutubePartner.getLayoutParams().width = activity.getSizeByViewport(44);
                    ivYoutubePartner.getLayoutParams().height = activity.getSizeByViewport(16);

                    // The header copy of the logo loads with -1 as its placeholder argument and no
                    // shimmer.
                    activity.loadImage(activity, hapiLogo, partnerLogo, -1);

                    if (shimmerViewIcon != null) {
                        shimmerViewIcon.startShimmer();
                        shimmerViewIcon.setVisibility(View.VISIBLE);

                        activity.loadImage(activity, ivYoutubePartner, partnerLogo, new RequestListener() {
                            @Override
                            public boolean onResourceReady(Object resource, Object model, com.bumptech.glide.request.target.Target target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                                Drawable resourceObj = (Drawable) resource;
                                return hideShimmer();
                            }

                            @Override
                            public boolean onLoadFailed(@Nullable @org.jetbrains.annotations.Nullable GlideException e, Object model, com.bumptech.glide.request.target.Target target, boolean isFirstResource) {
                                shimmerViewIcon.stopShimmer();
                                return false;
                            }

                            boolean hideShimmer() {
                                shimmerViewIcon.stopShimmer();
                                shimmerViewIcon.setVisibility(View.GONE);
                                return false;
                            }
                        });
                    } else {
                        activity.loadImage(activity, ivYoutubePartner, partnerLogo, R.color.shimmer_placeholder);
                    }

                    ImageView ivIcon = (ImageView) rootView.findViewById(R.id.ivIcon);
                    ivIcon.getLayoutParams().height = activity.getSizeByViewport(164);

                    // This load is paired with shimmerViewPartner, so that shimmer clears when the
                    // video image arrives.
                    activity.loadImage(activity, ivIcon, moduleData.optString("video_image"), new RequestListener() {
                        @Override
                        public boolean onResourceReady(Object resource, Object model, com.bumptech.glide.request.target.Target target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                            Drawable resourceObj = (Drawable) resource;
                            return hideShimmer();
                        }

                        @Override
                        public boolean onLoadFailed(@Nullable @org.jetbrains.annotations.Nullable GlideException e, Object model, com.bumptech.glide.request.target.Target target, boolean isFirstResource) {
                            shimmerViewPartner.stopShimmer();
                            return false;
                        }

                        boolean hideShimmer() {
                            shimmerViewPartner.stopShimmer();
                            shimmerViewPartner.setVisibility(View.GONE);
                            return false;
                        }
                    });

                    // The divider shows only when index is above 0, so the first card, or one
                    // without an index, has none.
                    int index = moduleData.optInt("index", 0);
                    if (index > 0) {
                        rootView.findViewById(R.id.ivDivider).setVisibility(View.VISIBLE);
                    }

                    TextView tvTitle = (TextView) rootView.findViewById(R.id.tvTitle);
                    tvTitle.setMaxLines(1);
                    tvTitle.setEllipsize(TextUtils.TruncateAt.END);
                    tvTitle.setText(moduleData.optString("video_title"));
                    TextView tvDuration = (TextView) rootView.findViewById(R.id.tvDuration);
                    // video_duration is multiplied by 1000 before formatting, so 95 becomes 95000
                    // for getTimerString(); a missing value shows as zero.
                    long duration = moduleData.optLong("video_duration", 0);

                    tvDuration.setVisibility(View.VISIBLE);
                    tvDuration.setText(DateTimeUtils.getTimerString(duration * 1000));
                    ivIcon.setOnClickListener(v -> {
                        Bundle attributes = new Bundle();
                        attributes.putString("title", moduleData.optString("video_title"));
                        attributes.putString("partner", moduleData.optString("partner"));
                        attributes.putString("url", moduleData.optString("more_url"));
                        activity.swiftFragments(NativeContentVideosLandingFragment.class.getName(), attributes);
                    });
                }
            }
        }

        // Type 29 lists vertically, replacing the manager set above, and titles the module with
        // the partner name. With partner_landing true, the promo image and the view-more link are
        // hidden. Otherwise both the partner card and the view-more link open the landing fragment
        // with the same bundle.
        if (moduleType == 29) {
            if (null != recyclerView) {
                recyclerView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
            }

            ImageView ivPartner = (ImageView) rootView.findViewById(R.id.ivPartner);
            ShimmerFrameLayout shimmerViewPartner = (ShimmerFrameLayout) rootView.findViewById(R.id.shimmerViewPartner);

            if (moduleData != null) {
                if (tvTemplateTitle != null) {
                    tvTemplateTitle.setText(moduleData.optString("partner"));
                }

                if (moduleData.optBoolean("partner_landing")) {
                    ivPartner.setVisibility(View.GONE);
                    rootView.findViewById(R.id.tvViewMore).setVisibility(View.GONE);
                } else {
                    String imageURL = moduleData.optString("partner_promo");
                    if (shimmerViewPartner != null) {
                        shimmerViewPartner.startShimmer();
                        shimmerViewPartner.setVisibility(View.VISIBLE);
                        activity.loadImage(activity, ivPartner, imageURL, new RequestListener() {
                            @Override
                            public boolean onResourceReady(Object resource, Object model, Target target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                                Drawable resourceObj = (Drawable) resource;
                                return hideShimmer();
                            }

                            @Override
                            public boolean onLoadFailed(@Nullable @org.jetbrains.annotations.Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
                                shimmerViewPartner.stopShimmer();
                                return false;
                            }

                            boolean hideShimmer() {
                                shimmerViewPartner.stopShimmer();
                                shimmerViewPartner.setVisibility(View.GONE);
                                return false;
                            }
                        });
                    } else {
                        activity.loadImage(activity, ivPartner, imageURL, R.color.shimmer_placeholder);
                    }

                    rootView.findViewById(R.id.cvPartner).setOnClickListener(v -> {
                        Bundle attributes = new Bundle();
                        attributes.putString("title", moduleData.optString("partner"));
                        attributes.putString("partner", moduleData.optString("partner"));
                        attributes.putString("url", moduleData.optString("more_url"));
                        activity.swiftFragments(NativeContentVideosLandingFragment.class.getName(), attributes);
                    });
                    rootView.findViewById(R.id.tvViewMore).setOnClickListener(v -> {
                        Bundle attributes = new Bundle();
                        attributes.putString("title", moduleData.optString("partner"));
                        attributes.putString("partner", moduleData.optString("partner"));
                        attributes.putString("url", moduleData.optString("more_url"));
                        activity.swiftFragments(NativeContentVideosLandingFragment.class.getName(), attributes);
                    });
                }
            }
        }

        // Promo types 15, 45, 58, 51 and 46 take a title from string resources (hotpromo for 15
        // and 45, superhemat for 51, sensasiflash for 46, imicpp for 58). The title is used only
        // when activity.isLowQuotamyIM3 is set and is blanked otherwise. When more_title is empty,
        // types 15 and 45 fall back to the ohp1 string and the others hide the link.
        if ((moduleType == 15) || (moduleType == 45) || (moduleType == 58) || (moduleType == 51) || (moduleType == 46)) {
            if (moduleData != null) {
                if (viewAllText != null) {
                    String moreTitle = moduleData.optString("more_title");

                    if (!Utils.isNullOrEmpty(moreTitle)) {
                        String title = activity.getResources().getString(R.string.hotpromo);
                        if (moduleType == 45 || moduleType == 15)
                            title = activity.getResources().getString(R.string.hotpromo);
                        else if (moduleType == 51)
                            title = activity.getResources().getString(R.string.superhemat);
                        else if (moduleType == 46)
                            title = activity.getResources().getString(R.string.sensasiflash);
                        else if (moduleType == 58)
                            title = activity.getResources().getString(R.string.imicpp);

                        if (activity.isLowQuotamyIM3)
                            titleView.setText(title);
                        else
                            titleView.setText("");
                        viewAllText.setText(moduleData.optString("more_title"));
                    } else if ((moreTitle.isEmpty()) && (moduleType == 15) || (moduleType == 45)) {
                        TextView temp = viewAllText;
                        AppHelpers.setTextFromResource(activity, R.string.ohp1, temp);
                    } else {
                        viewAllText.setVisibility(View.GONE);
                    }
                }
                if (tvTemplateTitle != null) {
                    tvTemplateTitle.setVisibility(View.VISIBLE);
                }

                // The images and the countdown for these types come from the attributes object,
                // not from the module's top level.
                JSONObject metaData = Utils.getJSONObject(moduleData, "attributes");

                String imageURL;

                // The category icon is 88 by 122 viewport units. Its URL comes from the attribute
                // recommendation_image_home, the lower-cased form of the key written here. Types
                // 45, 58, 51 and 15 use square_image instead, which leaves only type 46 on the
                // first key.
                if (ivCategoryIcon != null) {
                    ShimmerFrameLayout shimmerViewCategoryPackageIcon = rootView.findViewById(R.id.shimmerViewCategoryPackageIcon);

                    ivCategoryIcon.getLayoutParams().width = activity.getSizeByViewport(88);
                    ivCategoryIcon.getLayoutParams().height = activity.getSizeByViewport(122);

                    imageURL = metaData.optString("RECOMMENDATION_IMAGE_HOME".toLowerCase());

                    if ((moduleType == 45) || (moduleType == 58) || (moduleType == 51) || (moduleType == 15)) {
                        imageURL = metaData.optString("square_image");
                    }

                    if (shimmerViewCategoryPackageIcon != null) {
                        shimmerViewCategoryPackageIcon.startShimmer();
                        shimmerViewCategoryPackageIcon.setVisibility(View.VISIBLE);

                        ivCategoryIcon.setVisibility(activity.isLowQuotamyIM3 ? View.GONE : View.VISIBLE);

                        activity.loadImage(activity, ivCategoryIcon, imageURL, new RequestListener() {
                            @Override
                            public boolean onResourceReady(Object resource, Object model, Target target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                                Drawable resourceObj = (Drawable) resource;
                                return hideShimmer();
                            }

                            @Override
                            public boolean onLoadFailed(@Nullable @org.jetbrains.annotations.Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
                                shimmerViewCategoryPackageIcon.stopShimmer();
                                return false;
                            }

                            boolean hideShimmer() {
                                shimmerViewCategoryPackageIcon.stopShimmer();
                                shimmerViewCategoryPackageIcon.setVisibility(View.GONE);
                                return false;
                            }
                        });
                    } else {
                        activity.loadImage(ivCategoryIcon, imageURL, R.color.shimmer_placeholder);
                    }
                }


                // Type 46 shows a countdown. The footer text carries a {SENSASI_TIMER}
                // placeholder, and the bracket classes in the pattern match literal braces. For
                // "Ends in {SENSASI_TIMER}" the split gives "Ends in ", so the left label shows.
                // For "{SENSASI_TIMER} left" the first part is empty, so the right label shows.
                if (moduleType == 46) {
                    rootView.findViewById(R.id.layoutCountDown).setVisibility(View.VISIBLE);

                    TextView tvCountDownTitleLeft = rootView.findViewById(R.id.tvCountDownTitleLeft);
                    TextView tvCountDownTitleRight = rootView.findViewById(R.id.tvCountDownTitleRight);
                    TextView tvCountDown = rootView.findViewById(R.id.tvCountDown);

                    String footerText = metaData.optString("sensasi_footer_text");

                    if (!Utils.isNullOrEmpty(footerText)) {
                        String[] splitText = footerText.split("[{]SENSASI_TIMER[}]");
                        if (splitText.length > 0) {
                            if (!Utils.isNullOrEmpty(splitText[0])) {
                                tvCountDownTitleLeft.setVisibility(View.VISIBLE);
                                tvCountDownTitleRight.setVisibility(View.GONE);
                            } else {
                                tvCountDownTitleLeft.setVisibility(View.GONE);
                                tvCountDownTitleRight.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    // Both labels get the same text with the placeholder removed; only the
                    // visibility chosen above tells them apart. An empty footer leaves both
                    // visibilities as the layout set them.
                    footerText = footerText.replaceAll("[{]SENSASI_TIMER[}]", "");
                    if (null != tvCountDownTitleLeft) {
                        tvCountDownTitleLeft.setText(footerText);
                    }
                    if (null != tvCountDownTitleRight) {
                        tvCountDownTitleRight.setText(footerText);
                    }

                    if (null != tvCountDown) {
                        tvCountDown.setVisibility(View.VISIBLE);

                        // Without an end date the whole module is hidden and init() stops here,
                        // skipping every later block.
                        String endDateTime = metaData.optString("sensasi_end_date_time");
                        if (Utils.isNullOrEmpty(endDateTime)) {
                            getView().setVisibility(View.GONE);
                            return;
                        }

                        // The end time is parsed with the pattern yyyy-MM-dd HH:mm:ss and compared
                        // with the device clock at this moment.
                        Date endDate = DateTimeUtils.getDateWithCustomFormat(endDateTime, "yyyy-MM-dd HH:mm:ss");
                        Date currentDate = Calendar.getInstance().getTime();

                        // The remaining time sits in a one-element array because the anonymous
                        // runnable and listener can capture only effectively final locals, yet
                        // they must update the value. Each tick subtracts 1000 from it, which
                        // matches a millisecond count.
                        long[] differnce = new long[]{DateTimeUtils.getDifferenceBetweenDates(currentDate, endDate)};

                        // Counts down once per second and hides the module when the offer expires.
                        Runnable runnable = new Runnable() {
                            @Override
                            public void run() {
                                // Each run first takes off one second, and that includes the
                                // immediate first run. With 2500 left, the runs show 1500 and then
                                // 500, and the third run gives -500 and hides the module.
                                differnce[0] = differnce[0] - 1 * 1000L;
                                boolean isExpire = (differnce[0] < 0);
                                if (isExpire) {
                                    handler.removeCallbacksAndMessages(null);
                                    getView().setVisibility(View.GONE);
                                } else {
                                    DateTimeUtils.setTimerWithFullTimeString(tvCountDown, differnce[0], false, false, false);
                                    // Reposts itself every 1000 ms until the time runs out. While
                                    // the offer is live, detaching the view stops it until it is attached again.
                                    handler.postDelayed(this, 1000);
                                }
                            }
                        };

                        // On each attach, any queued tick is removed and the remaining time is
                        // recomputed from the clock, so time spent detached is not shown as still
                        // left; then a new chain starts. Removing first keeps two chains from
                        // running at once.
                        getView().addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                            @Override
                            public void onViewAttachedToWindow(View v) {
                                handler.removeCallbacks(runnable);
                                differnce[0] = DateTimeUtils.getDifferenceBetweenDates(Calendar.getInstance().getTime(), endDate);
                                handler.postDelayed(runnable, 0);
                            }

                            @Override
                            public void onViewDetachedFromWindow(View v) {
                                handler.removeCallbacks(runnable);
                            }
                        });

                        // Starts the chain immediately, before the view is attached; a later
                        // attach restarts it through the listener above.
                        handler.postDelayed(runnable, 0);
                    }
                }
            }
        }

        // Type 56 wraps the logo in a 40-unit box and shrinks the logo to 28 units with 1sdp
        // padding, overriding the 40-unit sizing from the lookup step.
        if (moduleType == 56) {
            tempLogoLayout = rootView.findViewById(R.id.clTempLogo);
            tempLogoLayout.getLayoutParams().width = activity.getSizeByViewport(40);
            tempLogoLayout.getLayoutParams().height = activity.getSizeByViewport(40);

            ivTempLogo.getLayoutParams().width = activity.getSizeByViewport(28);
            ivTempLogo.getLayoutParams().height = activity.getSizeByViewport(28);

            int padding = (int) activity.getResources().getDimension(R.dimen._1sdp);
            ivTempLogo.setPadding(padding, padding, padding, padding);
        }

        // Types 52 to 55 fall back to string resources when the title or description is empty, and
        // they pass the title through getDelimeterStringBasedOnLanguage. The logo loads the icon
        // with ic_connection_broadcasting_im_3 as placeholder, and its shimmer stays hidden when
        // activity.isLowQuotamyIM3 is set.
        if ((moduleType == 52) || (moduleType == 53) || (moduleType == 54) || (moduleType == 55)) {
            if (moduleData != null && viewAllText != null) {
                if (!Utils.isNullOrEmpty(moduleData.optString("more_title"))) {
                    viewAllText.setText(moduleData.optString("more_title").isEmpty() ? activity.getResources().getString(R.string.viewall) : moduleData.optString("more_title"));
                }
                if (tvTemplateTitle != null) {
                    tvTemplateTitle.setText(moduleData.optString("title").isEmpty() ? Utils.getDelimeterStringBasedOnLanguage(activity, activity.getResources().getString(R.string.featured)) : Utils.getDelimeterStringBasedOnLanguage(activity, moduleData.optString("title")));
                }
                if (tvTempDesc != null) {
                    tvTempDesc.setText(moduleData.optString("description").isEmpty() ? activity.getResources().getString(R.string.recommended) : moduleData.optString("description"));
                }

                shimmerViewTempLogo.setVisibility(activity.isLowQuotamyIM3 ? View.GONE : View.VISIBLE);

                if (ivTempLogo != null) {
                    activity.loadImage(ivTempLogo, moduleData.optString("icon"), R.drawable.ic_connection_broadcasting_im_3);
                }
            }
        }
        // Types 34, 20 and 33 hide the view-all controls. Type 20's own block below shows the text
        // again, so the order of these blocks matters.
        if (moduleType == 34 || moduleType == 20 || moduleType == 33) {
            if (viewAllLayout != null) {
                viewAllLayout.setVisibility(View.GONE);
            }
            if (viewAllText != null) {
                viewAllText.setVisibility(View.GONE);
            }
        }

        // Type 996 runs title and more_title through getDelimeterStringBasedOnLanguage and shows
        // the link only if the resulting text is non-empty. Without a more_title key, the text
        // keeps whatever was set earlier.
        if ((moduleData != null) && (moduleType == 996)) {
            if (viewAllText != null && moduleData.has("more_title")) {
                viewAllText.setText(Utils.getDelimeterStringBasedOnLanguage(activity, moduleData.optString("more_title")));
            }
            if (tvTemplateTitle != null) {
                tvTemplateTitle.setText(Utils.getDelimeterStringBasedOnLanguage(activity, moduleData.optString("title")));
            }

            if (viewAllText != null) {
                if (Utils.isNullOrEmpty(viewAllText.getText().toString())) {
                    if (viewAllLayout != null) {
                        viewAllLayout.setVisibility(View.GONE);
                    }
                    viewAllText.setVisibility(View.GONE);
                } else {
                    if (viewAllLayout != null) {
                        viewAllLayout.setVisibility(View.VISIBLE);
                    }
                    viewAllText.setVisibility(View.VISIBLE);
                }
            }
        }

        // Types 28 and 192 hide only the container, leaving the text's own visibility as it was
        // set above.
        if (moduleType == 28 || moduleType == 192) {
            if (viewAllLayout != null) {
                viewAllLayout.setVisibility(View.GONE);
            }
        }

        // Type 29, and a screen named "Account Page" in any letter case, hide the whole header.
        // The two checks below match only when screenName holds a fragment class name. On the
        // e-commerce partner screen the partner card is also hidden; on the e-commerce screen the
        // title, the logo and its shimmer come back.
        if (moduleType == 29 || (screenName != null && screenName.equalsIgnoreCase("Account Page"))) {
            if (viewAllLayout != null) {
                viewAllLayout.setVisibility(View.GONE);
            }
            if (viewAllText != null) {
                viewAllText.setVisibility(View.GONE);
            }
            if (ivTempLogo != null) {
                ivTempLogo.setVisibility(View.GONE);
            }
            if (tvTemplateTitle != null) {
                tvTemplateTitle.setVisibility(View.GONE);
            }
            if (tvTempDesc != null) {
                tvTempDesc.setVisibility(View.GONE);
            }
            if (screenName != null && screenName.equalsIgnoreCase(NativeContentEcommercePartnerFragment.class.getName())) {
                View cvPartner = rootView.findViewById(R.id.cvPartner);
                if (cvPartner != null) {
                    cvPartner.setVisibility(View.GONE);
                }
            }
            if (screenName != null && screenName.equalsIgnoreCase(NativeContentEcommerceFragment.class.getName())) {
                if (tvTemplateTitle != null) {
                    tvTemplateTitle.setVisibility(View.VISIBLE);
                }
                if (ivTempLogo != null) {
                    ivTempLogo.setVisibility(View.VISIBLE);
                }
                if (null != shimmerViewTempLogo) {
                    shimmerViewTempLogo.setVisibility(View.VISIBLE);
                }
            }
        }

        // Type 1001 starts with the header hidden and rebuilds it only when the module JSON has an
        // index key. It then shows the divider for an index above 0, the title in the heavy font
        // with a 4sdp start margin, and a 16-unit logo with no padding and a transparent
        // background tint.
        if (moduleType == 1001) {
            if (tvTempDesc != null) {
                tvTempDesc.setVisibility(View.GONE);
            }
            if (tvTemplateTitle != null) {
                tvTemplateTitle.setVisibility(View.GONE);
            }
            if (shimmerViewTempLogo != null) {
                shimmerViewTempLogo.setVisibility(View.GONE);
            }
            if (ivTempLogo != null) {
                ivTempLogo.setVisibility(View.GONE);
            }

            if ((moduleData != null) && (moduleData.has("index"))) {
                if (moduleData.optInt("index") > 0) {
                    if (ivDivider != null) {
                        ivDivider.setVisibility(View.VISIBLE);
                    }
                }

                if (tvTemplateTitle != null) {
                    tvTemplateTitle.setText(moduleData.optString("title"));
                    tvTemplateTitle.setTypeface(AppFonts.getInstance(activity).getOoredooHeavy());
                    tvTemplateTitle.setVisibility(View.VISIBLE);

                    ((ViewGroup.MarginLayoutParams) tvTemplateTitle.getLayoutParams()).setMarginStart((int) activity.getResources().getDimension(R.dimen._4sdp));
                    // Setting the same params object back makes the view request a new layout, so
                    // the changed margin takes effect.
                    tvTemplateTitle.setLayoutParams(tvTemplateTitle.getLayoutParams());
                }

                if (ivTempLogo != null) {
                    ivTempLogo.getLayoutParams().width = activity.getSizeByViewport(16);
                    ivTempLogo.getLayoutParams().height = activity.getSizeByViewport(16);
                    ivTempLogo.setPadding(0, 0, 0, 0);
                    ivTempLogo.setBackgroundTintList(ColorStateList.valueOf(Color.TRANSPARENT));

                    activity.loadImage(ivTempLogo, moduleData.optString("icon"), R.drawable.ic_connection_broadcasting_im_3);
                    ivTempLogo.setVisibility(View.VISIBLE);
                }
            }
        }

        // Type 20 switches orientation on the layout manager that is already attached, and uses
        // vertical when activity.isLowQuotamyIM3 is set. Its view-all text falls back to seeall,
        // is always shown, and its clicks go straight to childClickListener instead of onClick().
        // If that listener is not set yet, the text is left with no click listener.
        if (moduleType == 20) {
            linearLayoutManager.setOrientation(activity.isLowQuotamyIM3 ? RecyclerView.VERTICAL : RecyclerView.HORIZONTAL);

            if (rootView.findViewById(R.id.divider) != null) {
                rootView.findViewById(R.id.divider).setVisibility(activity.isLowQuotamyIM3 ? View.GONE : View.VISIBLE);
            }

            if (viewAllText != null) {
                if (Utils.isNullOrEmpty(viewAllText.getText().toString())) {
                    TextView temp = viewAllText;
                    AppHelpers.setTextFromResource(activity, R.string.seeall, temp);
                }
                viewAllText.setVisibility(View.VISIBLE);
                viewAllText.setOnClickListener(childClickListener);
            }
        }

        // Types 48 and 92 show the view-all text only when activity.isLowQuotamyIM3 is set; the
        // container keeps the visibility decided earlier.
        if ((moduleType == 48) || (moduleType == 92)) {
            if (viewAllText != null) {
                viewAllText.setVisibility(activity.isLowQuotamyIM3 ? View.VISIBLE : View.GONE);
            }
        }

        // Type 50 always shows its title and link, falling back to the nearestoutlet and seemore
        // strings when they came out empty.
        if (moduleType == 50) {
            if (tvTemplateTitle != null) {
                tvTemplateTitle.setVisibility(View.VISIBLE);
                if (Utils.isNullOrEmpty(tvTemplateTitle.getText().toString())) {
                    TextView tempv = tvTemplateTitle;
                    AppHelpers.setTextFromResource(activity, R.string.nearestoutlet, tempv);
                }
            }

            if (viewAllText != null) {
                viewAllText.setVisibility(View.VISIBLE);
                if (Utils.isNullOrEmpty(viewAllText.getText().toString())) {
                    TextView tempvt = viewAllText;
                    AppHelpers.setTextFromResource(activity, R.string.seemore, tempvt);
                }
            }
        }

        // Type 16 leaves the link's visibility as it is and only supplies the seecategory string
        // when the text is empty.
        if (moduleType == 16) {
            if (viewAllText != null) {
                if (Utils.isNullOrEmpty(viewAllText.getText().toString())) {
                    TextView tempvt = viewAllText;
                    AppHelpers.setTextFromResource(activity, R.string.seecategory, tempvt);
                }
            }
        }

        // On the two search screens, type 14 gets back the logo, title and description that the
        // no-header block hid. The category icon and the view-all container stay hidden.
        if (moduleType == 14) {
            if ((screenName != null) && ((screenName.equalsIgnoreCase("Search Page")) || (screenName.equalsIgnoreCase("Search Results Page")))) {
                if (ivTempLogo != null) {
                    ivTempLogo.setVisibility(View.VISIBLE);
                }
                if (tvTemplateTitle != null) {
                    tvTemplateTitle.setVisibility(View.VISIBLE);
                }
                if (tvTempDesc != null) {
                    tvTempDesc.setVisibility(View.VISIBLE);
                }
                if (ivCategoryIcon != null) {
                    ivCategoryIcon.setVisibility(View.GONE);
                }
                if (viewAllLayout != null) {
                    viewAllLayout.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Acts only when activity.isLowQuotamyIM3 is set and Constants.position is non-empty. In that
     * case only the module whose position equals the first entry keeps its package header: with a
     * first entry of 3, the module at position 3 shows it and all others hide it. In every other
     * case the header keeps its layout visibility.
     */
    public final void updateHeaderVisibility() {
        if (packageHeaderLayout == null) return;

        if (Constants.position.size() > 0 && activity.isLowQuotamyIM3) {
            if (getPosition() == Constants.position.get(0)) {
                packageHeaderLayout.setVisibility(View.VISIBLE);
            } else {
                packageHeaderLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Opens the brand screen using the module's own id and title; onClick() uses it for type 19.
     */
    public final void openBrandByIdTitle() {
        activity.showBrandFrag(moduleData.optString("id"), moduleData.optString("title"));
    }

    /**
     * Registered in the constructor, but a settings update does nothing here.
     */
    @Override
    public void onGlobalSettingsUpdated() {

    }

    /**
     * Routes every click this object receives. Header ids (llViewAll, tvViewAll, tvProvider) lead
     * to a module-level destination chosen by moduleType. Row ids resolve the clicked item by its
     * adapter position and open it. Each path first records moduleType in
     * Constants.REFERENCE_MODULE_ID. Any exception in the routing is logged, never thrown.
     */
    @Override
    public void onClick(View v) {
        int id;

        try {
            id = v.getId();
        } catch (Exception e) {
            TraceUtils.logException(e);
            return;
        }

        try {
            switch (id) {
                case R.id.llViewAll:
                case R.id.tvViewAll:
                case R.id.tvProvider:
                    Constants.REFERENCE_MODULE_ID = 0;
                    Constants.REFERENCE_MODULE_ID = moduleType;
                    // Type 50 follows more_url through the activity's page redirect when there is
                    // one, and opens StoreLocatorFragment otherwise.
                    if (moduleType == 50) {
                        if ((moduleData != null) && (!Utils.isNullOrEmpty(moduleData.optString("more_url")))) {
                            activity.redirectToPage(moduleData);
                        } else {
                            activity.swiftFragments(StoreLocatorFragment.class.getName(), null);
                        }
                    } else if ((moduleType == 46) && (moduleData != null) && (moduleData.has("data"))) {
                        // Type 46 with a data key tags the clicked view with the module JSON and
                        // hands it on to childClickListener.
                        v.setTag(moduleData);
                        if (childClickListener != null) {
                            childClickListener.onClick(v);
                        }
                    } else if ((moduleType == 15) || (moduleType == 45) || (moduleType == 58)
                            || (moduleType == 51) || (moduleType == 52) || (moduleType == 53)
                            || (moduleType == 54) || (moduleType == 55) || ((moduleType == 48) && activity.isLowQuotamyIM3)) {
                        // Package types 15, 45, 58, 51 and 52 to 55, plus 48 when
                        // activity.isLowQuotamyIM3 is set, open a category detail screen. The
                        // bundle carries the module, the current list items as a JSON string and
                        // the referral data. Type 52 opens favourites instead, and type 48 opens
                        // the browse_all_rewards page. With no items loaded,
                        // activity.getOnlyForYou() runs instead.
                        if ((adapter != null) && (adapter.getItems() != null) && (adapter.getItemCount() > 0)) {
                            try {
                                JSONObject metaData = Utils.getAttributes(moduleData);

                                // The category id comes from the attributes' category_id and falls
                                // back to their title, so attributes holding only
                                // {"title":"Promo"} give "Promo".
                                String categoryID = "";
                                if (metaData.has("category_id") && (!metaData.optString("category_id").isEmpty())) {
                                    categoryID = metaData.optString("category_id");
                                } else
                                    categoryID = metaData.optString("title");

                                BuyPackageModel buyPackageModel = new BuyPackageModel(categoryID, "", null, moduleData);

                                Bundle bundle = new Bundle();
                                bundle.putParcelable("buyPackage", buyPackageModel);
                                bundle.putString("tabName", "packages");
                                bundle.putInt("type", moduleType);
                                bundle.putString("pacakge_items", adapter.getItems().toString());

                                bundle.putString("referral_moduleId", String.valueOf(moduleType));
                                bundle.putString("referral_position", String.valueOf(getModulePosition()));
                                bundle.putString("referral_screen_name", activity.mViewModel.referralScreenName);
                                bundle.putString("detail_image", metaData.optString("detail_image"));
                                bundle.putString("detail_description", metaData.optString("detail_description"));
                                // The referral is also recorded on the activity, with the module
                                // type and position passed as strings.
                                activity.setEventTrackingReferral("", String.valueOf(moduleType), String.valueOf(getModulePosition()), "", activity.mViewModel.referralScreenName);
                                if (moduleType == 52)
                                    activity.showFavoritesFragment();
                                else {
                                    if ((moduleType == 48) && activity.isLowQuotamyIM3) {
                                        activity.redirectToPage("browse_all_rewards");
                                    } else {
                                        activity.swiftFragments(BuyCategoryDetailsTabFragment.class.getName(), bundle);
                                    }
                                }
                            } catch (Exception e) {
                                TraceUtils.logException(e);
                            }
                        } else {
                            activity.getOnlyForYou();
                        }
                    } else if (moduleType == 16) {
                        // Type 16 redirects using the module JSON itself, then logs the category
                        // visit.
                        activity.redirectToPage(moduleData);
                        logVisitOfferCategory();
                    } else if (moduleType == 19) {
                        // Type 19 acts only when the clicked view carries a String tag, which
                        // init() sets on the view-all text.
                        if (v.getTag() instanceof String) {
                            String videoId = (String) v.getTag();

                            openBrandByIdTitle();
                        }
                    } else if (moduleType == 18) {
                        // Types 18 and 92 open the rewards tab the same way as openPoinRewards(),
                        // but without a type argument. A missing LoyaltyFragment is only logged.
                        try {
                            Bundle attributes = new Bundle();
                            JSONObject activeTier = ((LoyaltyFragment) activity.getFragmentByTag(LoyaltyFragment.class.getName())).activeTierJsonObj;
                            attributes.putString("active_tier", activeTier != null ? activeTier.toString() : "{}");
                            activity.swiftFragments(IMPoinRewardsTabFragment.class.getName(), attributes);
                        } catch (Exception e) {
                            TraceUtils.logException(e);
                        }
                    } else if (moduleType == 92) {
                        try {
                            Bundle attributes = new Bundle();
                            JSONObject activeTier = ((LoyaltyFragment) activity.getFragmentByTag(LoyaltyFragment.class.getName())).activeTierJsonObj;
                            attributes.putString("active_tier", activeTier != null ? activeTier.toString() : "{}");
                            activity.swiftFragments(IMPoinRewardsTabFragment.class.getName(), attributes);
                        } catch (Exception e) {
                            TraceUtils.logException(e);
                        }
                    } else if (moduleType == 21) {
                        // Types 21, 22 and 23 log a view-all event with the screen name fixed to
                        // Home Page, whatever screenName holds. They then open the matching native
                        // content list, titled with the module title. Only JSON errors are caught
                        // locally; anything else falls through to the outer catch and skips the
                        // navigation.
                        try {
                            JSONObject eventParams = new JSONObject();
                            eventParams.put("category", "UI");
                            eventParams.put("msisdn", activity.getProfileProperty("msisdn"));
                            eventParams.put("screen_name", "Home Page");
                            AppAnalytic.getInstance(activity).logEventView("nc_news_view_all_click", eventParams);
                        } catch (JSONException e) {
                            TraceUtils.logException(e);
                        }
                        Bundle attributes = new Bundle();
                        attributes.putString("title", moduleData.optString("title"));
                        activity.swiftFragments(NativeContentNewsFragment.class.getName(), attributes);
                    } else if (moduleType == 22) {
                        try {
                            JSONObject eventParams = new JSONObject();
                            eventParams.put("category", "UI");
                            eventParams.put("msisdn", activity.getProfileProperty("msisdn"));
                            eventParams.put("screen_name", "Home Page");
                            AppAnalytic.getInstance(activity).logEventView("nc_video_view_all_click", eventParams);
                        } catch (JSONException e) {
                            TraceUtils.logException(e);
                        }
                        Bundle attributes = new Bundle();
                        attributes.putString("title", moduleData.optString("title"));
                        activity.swiftFragments(NativeContentVideosFragment.class.getName(), attributes);
                    } else if (moduleType == 23) {
                        try {
                            JSONObject eventParams = new JSONObject();
                            eventParams.put("category", "UI");
                            eventParams.put("msisdn", activity.getProfileProperty("msisdn"));
                            eventParams.put("screen_name", "Home Page");
                            AppAnalytic.getInstance(activity).logEventView("nc_commerce_view_all_click", eventParams);
                        } catch (JSONException e) {
                            TraceUtils.logException(e);
                        }
                        Bundle attributes = new Bundle();
                        attributes.putString("title", moduleData.optString("title"));
                        activity.swiftFragments(NativeContentEcommerceFragment.class.getName(), attributes);
                    } else if (moduleType == 41) {
                        // Type 41 hands more_url and more_external to the games page, with false
                        // as the last argument where row clicks pass true.
                        activity.navigateToGamesPage(moduleData.optString("more_url"), moduleData.optBoolean("more_external"), false);
                    } else if (childClickListener != null) {
                        // Any other type redirects only when a child listener is set. jsonObject
                        // is the same object as moduleData, so external and url are written into
                        // the module JSON itself and remain there for later clicks.
                        JSONObject jsonObject = moduleData;
                        jsonObject.put("external", moduleData.optBoolean("more_external"));
                        jsonObject.put("url", moduleData.optString("more_url"));
                        activity.redirectToPage(moduleData);
                    }
                    break;

                case R.id.cvBar:

                case R.id.llRowItem:

                case R.id.ivBanner:

                case R.id.cvRow:

                case R.id.clBanner:

                case R.id.llnews:
                    Constants.REFERENCE_MODULE_ID = 0;
                    Constants.REFERENCE_MODULE_ID = moduleType;
                    // pos keeps 0 if the position lookup throws.
                    int pos = 0;

                    try {
                        pos = recyclerView.getChildAdapterPosition(v);
                    } catch (Exception e) {
                        TraceUtils.logException(e);
                    }
                    // Without a childClickListener, row clicks do nothing. Type 50 forwards the
                    // raw view; every other type reads the item at pos from the adapter and stamps
                    // referral data on it.
                    if (childClickListener != null) {
                        if (moduleType == 50) {
                            childClickListener.onClick(v);
                        } else {
                            // The module JSON gets module_type. The item gets referral_moduleId,
                            // referral_position, referral_screen_name, a one-based
                            // referral_orderId (pos 0 gives "1") and a referral_itemId taken from
                            // its category_id.
                            moduleData.put("module_type", moduleType);
                            JSONObject jsonObject = adapter.getItems().getJSONObject(pos);
                            jsonObject.put("referral_moduleId", moduleType);
                            jsonObject.put("referral_position", getModulePosition());
                            jsonObject.put("referral_screen_name", activity.mViewModel.referralScreenName);
                            jsonObject.put("referral_orderId", String.valueOf(pos + 1));
                            jsonObject.put("referral_itemId", jsonObject.optString("category_id"));

                            // Loyalty types 20, 18, 48 and 995 open the reward detail. When
                            // activity.isLowQuotamyIM3 is set, the detail also needs
                            // isIMPoinEnabledInSettings() and the stored lmsenrolled flag;
                            // otherwise a dialog titled with the impoin string appears.
                            if ((moduleType == 20) || (moduleType == 18) || (moduleType == 48) || (moduleType == 995)) {
                                if (activity.isLowQuotamyIM3) {
                                    if (activity.isIMPoinEnabledInSettings() && AppPreferences.getInstance(activity).getBooleanFromStore("lmsenrolled")) {
                                        openLoyaltyRewardsDetail(jsonObject);
                                    } else {
                                        activity.showLowQuotaDialog(activity.getResources().getString(R.string.impoin));
                                    }
                                } else {
                                    openLoyaltyRewardsDetail(jsonObject);
                                }
                            } else if (moduleType == 92) {
                                openPoinRewards(jsonObject);
                            } else if (moduleType == 16) {
                                logVisitOffer(jsonObject);
                                openBrandFragment(jsonObject);
                            } else if ((moduleType == 21) || (moduleType == 22) || (moduleType == 28) || (moduleType == 23) || (moduleType == 29) || (moduleType == 192) || (moduleType == 193) || (moduleType == 194)) {
                                if ((moduleType == 21) || (moduleType == 22) || (moduleType == 23)) {
                                    try {
                                        jsonObject = activity.getJSONArray(jsonObject, "items").getJSONObject(0);
                                    } catch (Exception e) {
                                        TraceUtils.logException(e);
                                    }
                                }
                                String url = jsonObject.optString("url");
                                String title = jsonObject.optString("title");
                                String partnerName = jsonObject.optString("partner");

                                if (moduleType == 21) {
                                    try {
                                        JSONObject eventParams = new JSONObject();
                                        eventParams.put("category", "UI");
                                        eventParams.put("msisdn", activity.getProfileProperty("msisdn"));
                                        eventParams.put("screen_name", "Home Page");
                                        eventParams.put("partner_name", partnerName);
                                        eventParams.put("news_title", title);
                                        eventParams.put("news_url", url);
                                        AppAnalytic.getInstance(activity).logEventView("nc_news_click", eventParams);
                                    } catch (JSONException e) {
                                        TraceUtils.logException(e);
                                    }
                                }
                                if (moduleType == 22) {
                                    try {
                                        JSONObject eventParams = new JSONObject();
                                        eventParams.put("category", "UI");
                                        eventParams.put("msisdn", activity.getProfileProperty("msisdn"));
                                        eventParams.put("screen_name", "Home Page");
                                        eventParams.put("partner_name", partnerName);
                                        eventParams.put("video_title", title);
                                        eventParams.put("video_url", url);
                                        AppAnalytic.getInstance(activity).logEventView("nc_video_click", eventParams);
                                    } catch (JSONException e) {
                                        TraceUtils.logException(e);
                                    }
                                }
                                if (moduleType == 28) {
                                    try {
                                        JSONObject eventParams = new JSONObject();
                                        eventParams.put("category", "UI");
                                        eventParams.put("msisdn", activity.getProfileProperty("msisdn"));
                                        eventParams.put("screen_name", "Native Content Videos Landing Page");
                                        eventParams.put("partner_name", partnerName);
                                        eventParams.put("video_title", title);
                                        eventParams.put("video_url", url);
                                        AppAnalytic.getInstance(activity).logEventView("nc_video_stream_click", eventParams);
                                    } catch (JSONException e) {
                                        TraceUtils.logException(e);
                                    }
                                }

                                // Types 23 and 29 log a purchase event, with the screen name
                                // chosen by type, then fetch voucher details for the item's feedid
                                // and store the item as the selected e-commerce object.
                                if ((moduleType == 23) || (moduleType == 29)) {
                                    try {
                                        JSONObject eventParams = new JSONObject();
                                        eventParams.put("category", "UI");
                                        eventParams.put("msisdn", activity.getProfileProperty("msisdn"));
                                        eventParams.put("screen_name", moduleType == 23 ? "Home Page" : "Native Content Commerce All Partners Page");
                                        eventParams.put("partner", partnerName);
                                        AppAnalytic.getInstance(activity).logEventView("nc_commerce_buy_product_click", eventParams);
                                    } catch (JSONException e) {
                                        TraceUtils.logException(e);
                                    }

                                    String feedId = jsonObject.optString("feedid");
                                    activity.getEcommerceVoucherDetails(feedId, url, moduleData.optString("title"));
                                    activity.setSelectedEcommerceObj(jsonObject);
                                } else if ((moduleType == 22) || (moduleType == 28)) {
                                    try {
                                        JSONObject eventParams = new JSONObject();
                                        eventParams.put("category", "UI");
                                        eventParams.put("msisdn", activity.getProfileProperty("msisdn"));
                                        eventParams.put("screen_name", "Native Content Videos Detail Page");
                                        eventParams.put("partner_name", partnerName);
                                        eventParams.put("video_title", title);
                                        eventParams.put("video_url", url);
                                        AppAnalytic.getInstance(activity).logEventView("ui_nc_video_detail", eventParams);
                                    } catch (JSONException e) {
                                        TraceUtils.logException(e);
                                    }

                                    Bundle attributes = new Bundle();
                                    attributes.putString("title", moduleData.optString("title"));
                                    attributes.putString("url", url);
                                    attributes.putInt("index", moduleData.optInt("index"));
                                    activity.swiftFragments(NativeContentVideosItemFragment.class.getName(), attributes);
                                } else {
                                    // The types left here are news types 21 and 192 to 194. Type
                                    // 21 already logged nc_news_click above, so only the others
                                    // log here: first the click event named by type, then the same
                                    // parameters, with screen_name replaced, as ui_nc_news_detail.
                                    // All of them open the news detail page.
                                    if (moduleType != 21) {
                                        try {
                                            // Types 194, 193 and 192 each have their own event
                                            // name; any other type falls back to
                                            // nc_news_headline_click.
                                            String eventName = moduleType == 194 ? "nc_news_recent_news_click"
                                                    : moduleType == 193 ? "nc_news_editors_pick_click"
                                                    : moduleType == 192 ? "nc_news_trending_click"
                                                    : "nc_news_headline_click";
                                            JSONObject eventParams = new JSONObject();
                                            eventParams.put("category", "UI");
                                            eventParams.put("msisdn", activity.getProfileProperty("msisdn"));
                                            eventParams.put("screen_name", "Native Content News Landing Page");
                                            eventParams.put("partner_name", partnerName);
                                            eventParams.put("news_title", title);
                                            eventParams.put("news_url", url);
                                            AppAnalytic.getInstance(activity).logEventView(eventName, eventParams);
                                            eventParams.put("screen_name", "Native Content News Detail Page");
                                            AppAnalytic.getInstance(activity).logEventView("ui_nc_news_detail", eventParams);
                                        } catch (JSONException e) {
                                            TraceUtils.logException(e);
                                        }
                                    }

                                    activity.openNativeContentNewsItemDeailPage(moduleData.optString("title"), url);
                                }
                            } else {
                                // Remaining types: 15, 45, 58 and 51 log an only-for-you visit
                                // first, and on the mini_dashboard screen the dashboard collapses
                                // before navigating.
                                if ((moduleType == 15) || (moduleType == 45) || (moduleType == 58) || (moduleType == 51)) {
                                    logOnlyForYouVisit(jsonObject);
                                }

                                if ((childClickListener != null) && (screenName.equalsIgnoreCase("mini_dashboard"))) {
                                    activity.collapseMiniDashboard(null);
                                }
                                // Type 41 opens the item's url with its external flag and true as
                                // the last argument. Type 56 opens the first entry of the item's
                                // items array in the store page. Every other type tags the item
                                // with screen_origin and redirects with it, and type 1001 logs a
                                // promotion click first.
                                if ((moduleType == 41)) {
                                    activity.navigateToGamesPage(jsonObject.optString("url"), jsonObject.optBoolean("external"), true);
                                } else if (moduleType == 56) {
                                    JSONObject items = activity.getJSONArray(jsonObject, "items").getJSONObject(0);
                                    activity.navigateToIMStorePage(items.optString("url"), items.optString("title"));
                                } else {
                                    jsonObject.put("screen_origin", screenName);
                                    if (moduleType == 1001)
                                        logPromotionClick(jsonObject);
                                    activity.redirectToPage(jsonObject);
                                }
                            }
                        }
                    }
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    /**
     * Item size as given by the caller. setupAdapter() copies both values, so setWidth() and
     * setHeight() take effect only when called before init(). The default of zero keeps the
     * layout's own size for the separator image.
     */
    public int itemWidth, itemHeight;

    public void setHeight(int height) {
        itemHeight = height;
    }

    /**
     * Loads a new item array into the adapter and attaches the scrolling extras that depend on it.
     * It does nothing before init() has created the adapter, and for type 28 a single item leaves
     * the list untouched. Items are copied into a new array, so a non-object entry throws and is
     * logged with nothing loaded. An empty array clears the adapter instead. Repeated calls
     * replace the indicator and loop-back listener from the previous call rather than adding them
     * twice.
     */
    public void setItems(JSONArray items) {
        if (this.adapter == null) return;

        if ((moduleType == 28) && (items.length() == 1)) return;
        try {
            JSONArray filteredItems = new JSONArray();
            for (int i = 0; i < items.length(); i++) {
                filteredItems.put(items.getJSONObject(i));
            }
            if (filteredItems.length() > 0) {
                this.adapter.setItems(filteredItems);

                this.adapter.notifyDataSetChanged();

                boolean showPosition = circularLoop;

                // Type 15 shows its view-all controls once it has items, overriding what init()
                // decided.
                if (moduleType == 15) {
                    if (viewAllLayout != null)
                        viewAllLayout.setVisibility(View.VISIBLE);
                    if (viewAllText != null)
                        viewAllText.setVisibility(View.VISIBLE);
                }

                // Type 41 shows its first item's src as the category icon, sized 83 by 102
                // viewport units, then drops that item from filteredItems. The removal happens
                // after the array was handed to the adapter, and it lowers the count stored as the
                // search tag: 5 items give a tag of 4.
                if (moduleType == 41) {
                    try {
                        ImageView ivCategoryIcon = rootView.findViewById(R.id.ivCategoryIcon);
                        if (ivCategoryIcon != null) {
                            String imageURL = filteredItems.getJSONObject(0).optString("src");
                            ivCategoryIcon.setVisibility(View.VISIBLE);

                            ivCategoryIcon.getLayoutParams().width = activity.getSizeByViewport(83);
                            ivCategoryIcon.getLayoutParams().height = activity.getSizeByViewport(102);

                            ShimmerFrameLayout shimmerViewCategoryIcon = rootView.findViewById(R.id.shimmerViewCategoryIcon);
                            if (shimmerViewCategoryIcon != null) {
                                shimmerViewCategoryIcon.startShimmer();
                                shimmerViewCategoryIcon.setVisibility(View.VISIBLE);
                                activity.loadImage(activity, ivCategoryIcon, imageURL, new RequestListener() {
                                    @Override
                                    public boolean onResourceReady(Object resource, Object model, Target target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                                        Drawable resourceObj = (Drawable) resource;
                                        return hideShimmer();
                                    }

                                    @Override
                                    public boolean onLoadFailed(@Nullable @org.jetbrains.annotations.Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
                                        shimmerViewCategoryIcon.stopShimmer();
                                        return false;
                                    }

                                    boolean hideShimmer() {
                                        shimmerViewCategoryIcon.stopShimmer();
                                        shimmerViewCategoryIcon.setVisibility(View.GONE);
                                        return false;
                                    }
                                });
                            } else {
                                activity.loadImage(ivCategoryIcon, imageURL, R.color.shimmer_placeholder);
                            }
                        }
                    } catch (Exception e) {
                        TraceUtils.logException(e);
                    }

                    filteredItems.remove(0);
                }

                try {
                    // The types listed here get paging aids when they have more than one item.
                    // Type 21 gets the custom scrollbar bound to the list. The others get a
                    // start-gravity snap helper and, only when activity.isLowQuotamyIM3 is set and
                    // the type is not 48, a line page indicator that follows circularLoop.
                    if (((moduleType == 21) || (moduleType == 193) || (moduleType == 22) || (moduleType == 23) || (moduleType == 42) || (moduleType == 43) || (moduleType == 44) || (moduleType == 7) || (moduleType == 48) || (moduleType == 34) || (moduleType == 996) || (moduleType == 2) || (moduleType == 1993) || (moduleType == 59) || (moduleType == 28)) && (recyclerView != null)) {
                        if ((adapter != null) && (adapter.getItemCount() > 1)) {
                            if (moduleType != 21) {
                                LinePagerIndicatorDecoration linePagerIndicatorDecoration = new LinePagerIndicatorDecoration();
                                linePagerIndicatorDecoration.setCircularLoopItems(circularLoop);

                                // The previous indicator is removed first, so repeated setItems()
                                // calls keep one indicator instead of stacking them.
                                if ((moduleType != 48) && (activity.isLowQuotamyIM3)) {
                                    if (pagerIndicatorDecoration != null)
                                        recyclerView.removeItemDecoration(pagerIndicatorDecoration);
                                    pagerIndicatorDecoration = linePagerIndicatorDecoration;
                                    recyclerView.addItemDecoration(linePagerIndicatorDecoration);
                                }

                                // A helper is attached only while the recycler has no fling
                                // listener, so a later call does not attach another once one is in
                                // place.
                                if (recyclerView.getOnFlingListener() == null)
                                    new GravitySnapHelper(Gravity.START).attachToRecyclerView(recyclerView);
                            } else {
                                if (recyclerView != null && scrollbars != null) {
                                    scrollbars.setRecyclerView(recyclerView);
                                    scrollbars.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    }

                } catch (Exception e) {
                    TraceUtils.logException(e);
                }

                // Looping types get a single scroll listener. With 4 items, a first visible
                // position of 4 or 8 jumps back to 0, while positions 1 to 3 do not. The count is
                // this call's array length, which is at least 1 here because only non-empty arrays
                // reach this branch.
                if ((recyclerView != null) && (circularLoop) && (recyclerView.getLayoutManager() instanceof LinearLayoutManager)) {
                    if (circularScrollListener != null)
                        recyclerView.removeOnScrollListener(circularScrollListener);
                    circularScrollListener = new RecyclerView.OnScrollListener() {
                        @Override
                        public void onScrolled(@NotNull RecyclerView recyclerView, int dx, int dy) {
                            super.onScrolled(recyclerView, dx, dy);

                            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                            if (layoutManager != null) {
                                int position = layoutManager.findFirstVisibleItemPosition();

                                // Jump back to the start once a full cycle of items has scrolled past.
                                if ((position != 0) && (position % filteredItems.length() == 0)) {
                                    recyclerView.getLayoutManager().scrollToPosition(0);
                                }
                            }
                        }
                    };
                    recyclerView.addOnScrollListener(circularScrollListener);
                }
                // On the two search screens the root view is tagged with the item count as an
                // Integer.
                if (screenName.equalsIgnoreCase("Search Page") || screenName.equalsIgnoreCase("Search Results Page")) {
                    rootView.setTag(filteredItems.length());
                }
            } else {
                // An empty array empties the list rather than keeping stale items; the extras
                // attached by earlier calls are left as they were.
                this.adapter.clear();
                this.adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    /**
     * Chooses the layout that init() inflates; it has no effect once init() has run.
     */
    public void setLayout(final int layout) {
        this.layoutResDefault = layout;
    }

    /**
     * Only loadSeparatorImage(), which init() runs for type 40, reads this URL.
     */
    public void setLifeStyleSeparatorImageUrl(String url) {
        this.separatorImageUrl = url;
    }

    /**
     * The adapter gets only the value present when setupAdapter() runs, while onClick() reads the
     * field at click time for referral data.
     */
    public void setModulePosition(int modulePosition) {
        this.modulePosition = modulePosition;
    }

    /**
     * Needed before init() for type 20, whose view-all text is bound to this listener there; every
     * other use reads the field at click time.
     */
    public void setOnChildClickListener(View.OnClickListener listener) {
        this.childClickListener = listener;
    }

    public void setOutletStore(Stores jsonObject) {
    }

    /**
     * Copied into the adapter by setupAdapter(), so it must be set before init().
     */
    public void setPlaceHolder(int placeHolderRes) {
        this.placeHolderRes = placeHolderRes;
    }

    /**
     * Read by updateHeaderVisibility() during init(), so it must be set first.
     */
    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * Almost every branch in init(), onClick() and setItems() keys on this value. Set it before
     * init(), because setupAdapter() and the layout choices there read it only once.
     */
    public void setType(int moduleType) {
        this.moduleType = moduleType;
    }

    public void setWidth(int itemWidth) {
        this.itemWidth = itemWidth;
    }

    public void showViewAll(boolean s) {
    }
}
