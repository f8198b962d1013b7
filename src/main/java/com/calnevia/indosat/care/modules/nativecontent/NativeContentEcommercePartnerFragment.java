/*
 * Shows one e-commerce partner's voucher items, a top banner and a voucher-usage progress bar,
 * from one of two sources. With the "deeplink" argument set, it posts a request for the partner
 * named in the arguments and builds the page in onFinish from the reply. Otherwise it copies
 * items, voucher counts and extra modules from the NativeContentEcommerceFragment found by its
 * class-name tag, and splits the items into two pages around those modules. The voucher fields
 * (totalVouchers, usedVouchers, progressArray) are filled by getPartnerItems or onFinish, and must
 * be set before updateProgress reads them.
 */
package com.calnevia.indosat.care.modules.nativecontent;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.google.android.material.appbar.AppBarLayout;
import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.callbacks.IDialogCallbacks;
import com.calnevia.indosat.care.callbacks.IRequestHandler;
import com.calnevia.indosat.care.common.AppAnalytic;
import com.calnevia.indosat.care.common.GlobalSettings;
import com.calnevia.indosat.care.controls.BindBanners;
import com.calnevia.indosat.care.controls.CustomBanners;
import com.calnevia.indosat.care.databinding.FragmentNativecontentEcommercePartnerBinding;
import com.calnevia.indosat.care.modules.common.BaseFragment;
import com.calnevia.indosat.care.tasks.HTTPPostTask;
import com.calnevia.indosat.care.utils.TraceUtils;
import com.calnevia.indosat.care.utils.Utils;

import app.ui.widget.common.nested.scroll.NestedScrollListener;

import java.util.Map;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NativeContentEcommercePartnerFragment extends BaseFragment implements View.OnClickListener, IDialogCallbacks, AppBarLayout.OnOffsetChangedListener, IRequestHandler {

    /**
     * Number of items bound before the other modules; read from global settings, with 4 used when
     * the setting is zero or negative.
     */
    public int pageSize;
    public View view;
    public boolean deeplink;
    public CustomBanners topBanners;
    public BaseFragment.OnFragmentInteractionListener listener;
    public ViewGroup failView, progressView, contentLayout;
    /**
     * Index into the parent fragment's partner lists, read from "data_index" in metaData, or -1
     * when the key is absent.
     */
    public int dataIndex;
    public LinearLayout container;
    public BindBanners bindBanners;
    public FragmentNativecontentEcommercePartnerBinding binding;
    public JSONObject metaData;
    public JSONArray progressArray;
    /**
     * -1 means the counts have not been loaded; updateProgress shows the bar only when
     * totalVouchers is above zero.
     */
    public int totalVouchers = -1, usedVouchers = -1;
    /**
     * Below 20, onHiddenChanged restores the transparent toolbar instead of recomputing it from
     * this offset.
     */
    public float scrollOffset = 0;
    public String partner = "";

    public NativeContentEcommercePartnerFragment() {
        // Starts as an empty object so metaData is never null, even when the "meta_data" argument
        // fails to parse in onViewCreated.
        metaData = new JSONObject();
    }

    public final void requestPartnerData() {
        try {
            // The body carries only the partner name taken from the arguments in onViewCreated.
            JSONObject dataObj = new JSONObject();
            dataObj.put("partner", partner);

            HTTPPostTask task = new HTTPPostTask(mActivity, this);
            task.setPageName(this.getClass().getName());
            // onFinish and onError act only on request id 1, so this id ties their callbacks to
            // this request.
            task.initRequest(1, "ecommercepartner", dataObj.toString());

            // The shimmer runs until showFailView or the exception path in onFinish stops it.
            binding.shimmerView.startShimmer();
            binding.shimmerView.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    /**
     * Returns the "title" argument, or the R.string.myim3_commerce text when that title is blank,
     * or an empty string when the fragment has no arguments.
     */
    public String getTitle() {
        if (getArguments() != null) {
            final String title = Utils.getBundleString("title", getArguments(), "");
            if (!title.trim().isEmpty())
                return title;
            else
                return (mActivity.getResources().getString(R.string.myim3_commerce));
        }
        return "";
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast throws a ClassCastException if the host activity does not implement
        // OnFragmentInteractionListener.
        listener = (BaseFragment.OnFragmentInteractionListener) context;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared here, so listener calls in onActivityCreated and onHiddenChanged depend on
        // running between onAttach and onDestroy.
        listener = null;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_nativecontent_ecommerce_partner, container, false);
        return binding.getRoot();
    }

    @Override
    public void onClick(View v) {
        // The refresh button re-sends the request only on the deeplink path, since the other path
        // loads its data from the parent fragment rather than from the network.
        if (v.getId() == R.id.btRefresh) {
            if (deeplink) {
                requestPartnerData();
            }
        } else if (v.getId() == R.id.cvRow) {
            // Rows carry their story id as a String tag; any other tag type leaves the click
            // ignored.
            Object object = v.getTag();
            if (object instanceof String) {
                String storyId = (String) object;
                mActivity.openNativeContentNewsItemDeailPage(getTitle(), storyId);
            }
        }
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verOffset) {
        mActivity.onOffsetChanged(appBarLayout, verOffset, true);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            AppAnalytic.getInstance(mActivity).logScreenView(mActivity, "Native Content Commerce Partner Page");
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.view = view;

        try {
            // A malformed "meta_data" string is logged and the empty object from the constructor
            // stays in use.
            metaData = new JSONObject(Utils.getBundleString("meta_data", getArguments(), "{}"));
        } catch (JSONException e) {
            TraceUtils.logException(e);
        }

        mActivity.removeTopMarginToRootView();

        if (getArguments() != null) {
            deeplink = getArguments().getBoolean("deeplink", false);
            partner = Utils.getBundleString("partner", getArguments(), "");
        }

        try {
            NestedScrollView nestedScrollView = view.findViewById(R.id.nestedScrollView);

            // Set the OnScrollChangeListener on the NestedScrollView
            nestedScrollView.setOnScrollChangeListener(new NestedScrollListener(this));

            bindBanners = new BindBanners(mActivity, this.getClass().getName());

            failView = view.findViewById(R.id.templateFail);
            failView.findViewById(R.id.btRefresh).setOnClickListener(this);
            failView.setVisibility(View.GONE);

            progressView = view.findViewById(R.id.cvProgress);
            contentLayout = view.findViewById(R.id.constraintLayout);
            container = view.findViewById(R.id.llContainer);
            topBanners = view.findViewById(R.id.topbanners);
            // The banner height is scaled from a 160 viewport unit by the activity.
            topBanners.getLayoutParams().height = mActivity.getSizeByViewport(160);
            topBanners.setmActivity(mActivity);
            topBanners.setOnTopBannerClickListener(null);
            topBanners.setVisibility(View.VISIBLE);
            // Without a deeplink the banner source comes from metaData at once; with one, the
            // content stays hidden until onFinish receives the reply.
            if (!deeplink) {
                contentLayout.setVisibility(View.VISIBLE);

                JSONArray items = new JSONArray();
                items.put(new JSONObject().put("src", metaData.optString("top_banner")));
                this.topBanners.setItems(items);
            } else {
                contentLayout.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }

        if (deeplink) {
            try {
                JSONObject logParam = new JSONObject();
                logParam.put("category", "UI");
                logParam.put("msisdn", mActivity.getProfileProperty("msisdn"));
                logParam.put("screen_name", "Native Content Commerce Partner Page");
                logParam.put("partner", partner);
                AppAnalytic.getInstance(mActivity).logEventView("ui_nc_commerce_view_all_partner", logParam);
            } catch (JSONException e) {
                TraceUtils.logException(e);
            }

            // The page is built later in onFinish; nothing else is bound here on this path.
            requestPartnerData();
        } else {
            dataIndex = metaData.optInt("data_index", -1);
            pageSize = GlobalSettings.getInstance().getIntProperty("ECOMMERCE_PARTNER_PAGESIZE");
            if (pageSize <= 0)
                pageSize = 4;

            // getPartnerItems also fills the voucher fields as a side effect, which updateProgress
            // relies on further down.
            JSONArray items = this.getPartnerItems();
            JSONArray firstPageItems = new JSONArray();
            JSONArray secondPageItems = new JSONArray();

            // For example, with pageSize 4 and 6 items, items 0 to 3 go to the first page and 4 to
            // 5 to the second; with 4 or fewer items, all stay on the first page and the second
            // page is empty.
            if (items.length() > pageSize) { //Check devide page (Pagination)
                for (int i = 0; i < items.length(); i++) {
                    if (i < pageSize)
                        firstPageItems.put(items.optJSONObject(i));
                    else
                        secondPageItems.put(items.optJSONObject(i));
                }
            } else {
                firstPageItems = items;
            }

            int index = 0;
            try {
                metaData.put("partner_landing", true);
                metaData.put("index", index);
            } catch (JSONException e) {
                TraceUtils.logException(e);
            }

            // The first page is bound with index 0 from metaData.
            bindBanners.parseModulesData(29, metaData, firstPageItems, container, this, this);
            if (this.getOtherModules().size() > 0) {
                index = -1;
                // TreeMap iterates keys in ascending order, so index ends as the largest key plus
                // one; keys 3 and 5 give 6.
                for (Map.Entry<Integer, JSONObject> dateModuleEntry : this.getOtherModules().entrySet()) {
                    index = (dateModuleEntry.getKey() + 1);
                    bindBanners.parseModulesData(dateModuleEntry.getKey(), dateModuleEntry.getValue(), this.getPageModules(), container, this, this);
                }
            }

            // With no other modules, index is still 0 here, so the second page is bound in both
            // cases; in the example above, 6 becomes 7, and 0 becomes 1.
            if (index != -1) {
                try {
                    index = index + 1;
                    metaData.put("index", index);
                } catch (JSONException e) {
                    TraceUtils.logException(e);
                }
                bindBanners.parseModulesData(29, metaData, secondPageItems, container, this, this);
            }

            updateProgress();

            try {
                AppAnalytic.getInstance(mActivity).logScreenView(mActivity, "Native Content Commerce All Partners Page");

                JSONObject logParam = new JSONObject();
                logParam.put("category", "UI");
                logParam.put("msisdn", mActivity.getProfileProperty("msisdn"));
                logParam.put("screen_name", "Native Content Commerce Partner Page");
                // Unlike the deeplink path, the logged partner comes from the activity's selected
                // e-commerce object, not from the arguments.
                logParam.put("partner", mActivity.getSelectedEcommerceObj().optString("partner"));
                AppAnalytic.getInstance(mActivity).logEventView("ui_nc_commerce_view_all_partner", logParam);
            } catch (JSONException e) {
                TraceUtils.logException(e);
            }
        }
    }

    /**
     * Picks a message by the used percentage, then either shows a disabled seek bar or hides the
     * bar and opens a bottom popup carrying that message.
     */
    public final void updateProgress() {
        try {
            String message = "";
            if (progressArray != null && progressArray.length() > 0) {
                // For example, 3 used of 10 gives 30.0, which matches an entry whose "range" is
                // "25-50".
                double percentage = ((double) usedVouchers / (double) totalVouchers) * 100;
                // Every entry is checked, so when ranges overlap the last matching entry's "value"
                // wins.
                for (int i = 0; i < progressArray.length(); i++) {
                    try {
                        String range = progressArray.optJSONObject(i).optString("range");
                        // A range must read "low-high"; a malformed entry throws inside the inner
                        // try, is logged, and the loop moves on to the next entry.
                        String ranges[] = range.split("-");
                        if (percentage >= Double.parseDouble(ranges[0]) && percentage <= Double.parseDouble(ranges[1])) {
                            message = progressArray.optJSONObject(i).optString("value");
                        }
                    } catch (Exception e) {
                        TraceUtils.logException(e);
                    }
                }
            }

            if (totalVouchers > 0) {
                ((TextView) progressView.findViewById(R.id.tvProgressText)).setText(message);
                progressView.setVisibility(View.VISIBLE);

                SeekBar seekBar = progressView.findViewById(R.id.seekBar);
                seekBar.setEnabled(false);
                seekBar.setSplitTrack(false);
                seekBar.setMax(totalVouchers);
                // The progress shows the remaining vouchers: 10 total and 3 used gives 7 of 10.
                seekBar.setProgress(totalVouchers - usedVouchers);
            } else {
                // A zero or negative total, including the unloaded value -1, takes this branch.
                progressView.setVisibility(View.GONE);

                Bundle bundle = new Bundle();
                bundle.putBoolean("showDialogHeader", true);
                bundle.putBoolean("showIcon", false);
                bundle.putString("headerTitle", mActivity.getResources().getString(R.string.vouchercode));
                bundle.putString("errorMsg", message);

                mActivity.showCustomBottomPopup(-1, "", -1, mActivity.getResources().getString(R.string.osymi),
                        "", "", -1, "", "",
                        -1, mActivity.getResources().getString(R.string.continueshopping), "",
                        bundle, null);
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    /**
     * Returns the parent fragment's extra modules keyed by position, or an empty map when that
     * fragment is absent or the lookup fails.
     */
    public TreeMap<Integer, JSONObject> getOtherModules() {
        try {
            Fragment fragment = mActivity.getSupportFragmentManager().findFragmentByTag(NativeContentEcommerceFragment.class.getName());
            if (fragment != null) {
                NativeContentEcommerceFragment nativeContentEcommerceFragment = (NativeContentEcommerceFragment) fragment;
                return nativeContentEcommerceFragment.getOtherModuels();
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }

        return new TreeMap<>();
    }

    /**
     * Returns the parent fragment's page modules, or an empty array on the same conditions, which
     * getOtherModules' loop passes to each module it binds.
     */
    public JSONArray getPageModules() {
        try {
            Fragment fragment = mActivity.getSupportFragmentManager().findFragmentByTag(NativeContentEcommerceFragment.class.getName());
            if (fragment != null) {
                NativeContentEcommerceFragment nativeContentEcommerceFragment = (NativeContentEcommerceFragment) fragment;
                return nativeContentEcommerceFragment.getmPageModules();
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }

        return new JSONArray();
    }


    /**
     * Copies the voucher counts and progress ranges from the parent fragment before returning its
     * items for dataIndex; when the parent is absent, the fields keep their values and an empty
     * array is returned.
     */
    public JSONArray getPartnerItems() {
        try {
            Fragment fragment = mActivity.getSupportFragmentManager().findFragmentByTag(NativeContentEcommerceFragment.class.getName());
            if (fragment != null) {
                NativeContentEcommerceFragment nativeContentEcommerceFragment = (NativeContentEcommerceFragment) fragment;

                totalVouchers = nativeContentEcommerceFragment.getTotalVouchersCount();
                usedVouchers = nativeContentEcommerceFragment.getUsedVouchersCount();
                progressArray = nativeContentEcommerceFragment.getProgressArray();

                return nativeContentEcommerceFragment.getPartnerItems(dataIndex);
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }

        return new JSONArray();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        listener.onFragmentInteraction(R.drawable.ic_basic_back, getTitle(), View.GONE, R.drawable.ic_help);
        listener.onFragmentInteraction(0, 0, 0, View.GONE);
        mActivity.setTransparentToolbar();
    }

    @Override
    public void onError(int requestID, String message) {
        super.onError(requestID, message);

        // Only the partner request's failure shows the retry view.
        if (requestID == 1)
        {
            showFailView(true);
        }
    }

    @Override
    public void onFinish(int requestID, Object object, boolean isDummy) {
        super.onFinish(requestID, object, isDummy);
        JSONObject responseObj = (JSONObject) object;

        if (requestID == 1) {
            try {
                // A reply succeeds only when "status" is "0" and it holds "data"; anything else
                // shows the fail view.
                if (responseObj.optString("status").equalsIgnoreCase("0") && responseObj.has("data")) {
                    JSONObject data = mActivity.getJSONObject(responseObj, "data");

                    // Voucher counts and the progress ranges are read from the outer data object
                    // before it may be replaced by "rssInfo" below.
                    totalVouchers = data.optInt("total", -1);
                    usedVouchers = data.optInt("used", -1);
                    progressArray = mActivity.getJSONArray(mActivity.getJSONObject(data, "tempalte"), "progress");

                    // When present, "rssInfo" supplies the items, banner and partner fields
                    // instead of the outer object.
                    if (data.has("rssInfo"))
                        data = mActivity.getJSONObject(data, "rssInfo");

                    JSONArray items = mActivity.getJSONArray(data, "items");
                    // An empty list shows the fail view and returns before the banner, progress or
                    // content are touched.
                    if (items.length() == 0) {
                        showFailView(true);
                        return;
                    } else {
                        // Also stops the shimmer and hides the loading dialog on success.
                        showFailView(false);
                    }

                    JSONArray arrBanners = new JSONArray();
                    arrBanners.put(new JSONObject().put("src", data.optString("top_banner")));
                    topBanners.setItems(arrBanners);

                    contentLayout.setVisibility(View.VISIBLE);
                    updateProgress();

                    // A local object built for this binding; the metaData field is left unchanged.
                    JSONObject metaData = new JSONObject();
                    metaData.put("partner_landing", true);
                    metaData.put("index", 0);
                    metaData.put("data_index", 0);

                    metaData.put("title", getTitle());
                    metaData.put("partner_image", data.optString("partner_image"));
                    metaData.put("partner_promo", data.optString("partner_promo"));
                    metaData.put("top_banner", data.optString("top_banner"));

                    // The whole reply is bound as one page, so no pagination is applied on the
                    // deeplink path.
                    if (bindBanners != null)
                        bindBanners.parseModulesData(29, metaData, items, container, this, this);
                } else
                    showFailView(true);
            } catch (Exception e) {
                // Any failure while parsing or binding still stops the loading indicators, but
                // leaves the fail view as it was.
                TraceUtils.logException(e);
                hideLoadingDialog();
                binding.shimmerView.stopShimmer();
                binding.shimmerView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onOK(int requestID, Object data) {

    }

    @Override
    public void onCancel(int requestID, Object data) {

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        if (!hidden) {
            listener.onFragmentInteraction(R.drawable.ic_basic_back, getTitle(), View.GONE, R.drawable.ic_help);
            listener.onFragmentInteraction(0, 0, 0, View.GONE);

            // Re-entering the page recomputes the toolbar from the stored offset, with a 140
            // viewport unit height.
            if (scrollOffset < 20) {
                mActivity.setTransparentToolbar();
            } else {
                mActivity.onOffsetChanged(mActivity.getSizeByViewport(140), scrollOffset, null, true);
            }

            // Re-applied on each reshow, as in onViewCreated.
            mActivity.removeTopMarginToRootView();
        }
    }

    /**
     * Ends any loading state and shows the retry view when isError is true, or hides it when it is
     * false.
     */
    public final void showFailView(boolean isError) {
        hideLoadingDialog();
        binding.shimmerView.stopShimmer();
        binding.shimmerView.setVisibility(View.GONE);
        if (isError)
            failView.setVisibility(View.VISIBLE);
        else
            failView.setVisibility(View.GONE);
    }
}
