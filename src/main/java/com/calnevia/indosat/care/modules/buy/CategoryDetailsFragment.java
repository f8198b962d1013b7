/*
 * Shows one package category: a header with name, banner and feature images, then its packages in
 * PackageListFragment tabs. onAttach binds the host as the toolbar listener, and onCreate reads
 * the two contract-renewal flags. onViewCreated reads the category object from the activity, fills
 * the header and posts a getpackagelist request with request code 1. The reply reaches onFinish,
 * which hands it to handleDetailsResponse; a successful reply adds a TabInfo to tabs, and
 * setupTabs builds the pager from it. onActivityCreated and onHiddenChanged push the same title,
 * icons and colors to the host, so the toolbar is restored whenever the fragment is shown again.
 */
package com.calnevia.indosat.care.modules.buy;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.adapters.SpecialPacksAdapter;
import com.calnevia.indosat.care.adapters.TabPagerAdapter;
import com.calnevia.indosat.care.common.AppAnalytic;
import com.calnevia.indosat.care.model.TabInfo;
import com.calnevia.indosat.care.modules.common.BaseFragment;
import com.calnevia.indosat.care.tasks.HTTPPostTask;
import com.calnevia.indosat.care.utils.TraceUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class CategoryDetailsFragment extends BaseFragment implements View.OnClickListener, AppBarLayout.OnOffsetChangedListener {

    /**
     * Set from the host context in onAttach and cleared in onDetach.
     */
    public OnFragmentInteractionListener listener;
    public ArrayList<TabInfo> tabs = new ArrayList<TabInfo>();
    public RecyclerView recyclerView;
    public TabLayout tabLayout;
    public ViewPager viewPager;
    /**
     * Copied from arguments in onCreate and passed to every PackageListFragment page; the package
     * flag also swaps the toolbar title for renew_package_plan.
     */
    public boolean isContractRenewalPackage;
    public boolean isContractRenewalNewPlan;
    /**
     * Category name set in onViewCreated and used as the toolbar title; stays empty when the
     * activity has no category object.
     */
    public String title = "";

    public CategoryDetailsFragment() {
    }

    /**
     * Input comes from splitting category_feature_images on commas: "a,b" gives two images in a
     * horizontal list, "" gives one empty entry and hides the list, and "," gives an empty array,
     * which falls through to the same hiding step at the end.
     */
    public final void showFeatureImages(String[] arrayImages) {
        try {
            if (arrayImages.length > 0) {
                if (arrayImages.length == 1 && arrayImages[0].isEmpty()) {
                    recyclerView.setVisibility(View.GONE);
                    return;
                }

                LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
                layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                SpecialPacksAdapter adapter = new SpecialPacksAdapter(mActivity, R.layout.row_feature_images);

                recyclerView.setLayoutManager(layoutManager);
                recyclerView.setAdapter(adapter);
                recyclerView.setNestedScrollingEnabled(true);

                adapter.setItems(arrayImages);
                adapter.notifyDataSetChanged();
                // Image taps come back to onClick on this fragment.
                adapter.setOnClickListener(this);
                return;
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }

        // Reached for an empty array or after an exception; a successful setup returns before
        // this.
        recyclerView.setVisibility(View.GONE);
    }

    /**
     * A reply succeeds only when status is the string "0" and data holds a
     * commercial_package_category array; anything else shows the server's message.
     */
    public final void handleDetailsResponse(final Object response) {
        try {
            JSONObject rootObject = (JSONObject) response;
            String errorMessage = rootObject.optString("message");
            String errorCode = rootObject.optString("status");
            // optString gives "" for a missing status, so such a reply goes to the alert.
            if (errorCode.equalsIgnoreCase("0") && rootObject.has("data")) {
                JSONObject dataObj = rootObject.getJSONObject("data");
                if (dataObj.has("commercial_package_category")) {
                    JSONArray arr = dataObj.optJSONArray("commercial_package_category");
                    if (arr != null) {
                        TabInfo info = new TabInfo();
                        // The tab title is category_main of the first element; an empty array
                        // throws here, and the exception is logged with no alert.
                        info.setTitle(arr.getJSONObject(0).optString("category_main"));
                        info.setData(arr);
                        // tabs is appended to and not cleared here, so each successful reply adds
                        // one more tab.
                        tabs.add(info);
                        setupTabs();
                        return;
                    }
                }
            }
            // Empty title; the message is "" when the reply has none.
            mActivity.showTopAlert("", errorMessage);
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    public final void setupTabs() {
        TabPagerAdapter adapter = new TabPagerAdapter(getChildFragmentManager(), 0);
        for (TabInfo tabInfo : tabs) {
            Bundle bundle = new Bundle();
            // Each page gets the tab title as its category and both renewal flags; the data array
            // is handed over directly.
            bundle.putString("category", tabInfo.getTitle());
            bundle.putBoolean("CONTRACT_RENEWAL_PACKAGE", isContractRenewalPackage);
            bundle.putBoolean("CONTRACT_RENEWAL_NEW_PLAN", isContractRenewalNewPlan);
            PackageListFragment tabFragment = new PackageListFragment();
            tabFragment.setJSONArray(tabInfo.getData());
            tabFragment.setArguments(bundle);
            adapter.addFrag(tabFragment, tabInfo.getTitle());
        }
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        // A single tab hides the strip entirely; with two or more it is shown and spaced.
        if (tabs.size() > 1) {
            ViewGroup tabGroup = (ViewGroup) tabLayout.getChildAt(0);
            tabLayout.setVisibility(View.VISIBLE);
            // Stops one short of the last tab, so only the gaps between tabs get the 15-pixel end
            // margin; with three tabs, tabs 0 and 1 get it.
            for (int i = 0; i < tabGroup.getChildCount() - 1; i++) {
                View tabAt = tabGroup.getChildAt(i);
                ViewGroup.MarginLayoutParams linearParams = (LinearLayout.LayoutParams) tabAt.getLayoutParams();
                linearParams.setMarginEnd(15);
                linearParams.setMarginEnd(15);
                tabAt.setLayoutParams(linearParams);
                tabLayout.requestLayout();
            }
        } else {
            tabLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Runs after onViewCreated, so title already holds the category name here unless the
        // activity had no category object.
        listener.onFragmentInteraction(R.drawable.ic_basic_back, isContractRenewalPackage ? mActivity.getResources()
                .getString(R.string.renew_package_plan) : title, View.GONE, R.drawable.ic_help);
        listener.onFragmentInteraction(R.color.dark, R.color.warm_grey_two, R.color.white_two, 0);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host must implement OnFragmentInteractionListener, or this cast throws
        // ClassCastException during attach.
        listener = (BaseFragment.OnFragmentInteractionListener) context;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Flags keep their false default when the arguments or their keys are missing.
        if (getArguments() != null) {
            if (getArguments().containsKey("CONTRACT_RENEWAL_PACKAGE")) {
                isContractRenewalPackage = getArguments().getBoolean("CONTRACT_RENEWAL_PACKAGE");
            }

            if (getArguments().containsKey("CONTRACT_RENEWAL_NEW_PLAN")) {
                isContractRenewalNewPlan = getArguments().getBoolean("CONTRACT_RENEWAL_NEW_PLAN");
            }
        }
        AppAnalytic.getInstance(mActivity).logScreenView(mActivity, "Category List Page");
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_buy_category_details, container, false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onFinish(int requestCode, Object response, boolean isGoodResponse) {
        // Only request code 1, the one posted in onViewCreated, is handled; isGoodResponse is not
        // consulted because handleDetailsResponse checks status itself.
        switch (requestCode) {
            case 1:
                try {
                    handleDetailsResponse(response);
                } catch (Exception e) {
                    TraceUtils.logException(e);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // When shown again it restores the same toolbar state as onActivityCreated and removes the
        // root view's top margin.
        if (!hidden) {
            listener.onFragmentInteraction(R.drawable.ic_basic_back,
                    isContractRenewalPackage ? mActivity.getResources().getString(R.string.renew_package_plan) : title, View.GONE,
                    R.drawable.ic_help);
            listener.onFragmentInteraction(R.color.dark, R.color.warm_grey_two, R.color.white_two, 0);
            mActivity.removeTopMarginToRootView();
        }
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        mActivity.onOffsetChanged(appBarLayout, verticalOffset, true);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        AppBarLayout appBarLayout = view.findViewById(R.id.appBarLayout);
        appBarLayout.addOnOffsetChangedListener(this);
        ViewGroup.LayoutParams layoutParams = view.findViewById(R.id.flHeader).getLayoutParams();
        // Header, icon and spacer sizes go through the activity's getSizeByViewport with 200 and
        // 175.
        layoutParams.height = mActivity.getSizeByViewport(200);

        TextView title = view.findViewById(R.id.tvTitle);
        ImageView ivIcon = view.findViewById(R.id.ivIcon);
        ivIcon.getLayoutParams().height = mActivity.getSizeByViewport(200);

        View vDummy = view.findViewById(R.id.vDummy);
        vDummy.getLayoutParams().height = mActivity.getSizeByViewport(200);
        vDummy.getLayoutParams().width = mActivity.getSizeByViewport(175);

        recyclerView = view.findViewById(R.id.recyclerviewFeatureImages);
        tabLayout = view.findViewById(R.id.tabsChild);
        viewPager = view.findViewById(R.id.viewpagerChild);

        try {
            // Without a category object nothing is requested, and the header keeps its layout
            // defaults.
            JSONObject bundle = mActivity.getCategoryDetailObj();
            if (bundle != null) {
                String categoryID = bundle.optString("category_id");
                // A separate try block lets the title, banner and images still load if building
                // the request fails.
                try {
                    HTTPPostTask httpPostTask = new HTTPPostTask(mActivity, this);
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("servicename", "GET PACKAGE");
                    jsonObject.put("CATEGORY_ID", categoryID);
                    // Request code 1 routes the reply to onFinish case 1.
                    httpPostTask.initRequest(1, "getpackagelist", jsonObject.toString());
                } catch (Exception e) {
                    TraceUtils.logException(e);
                }

                // The local TextView shadows the field, so this.title is needed; one assignment
                // sets both the field and the shown text.
                title.setText(this.title = bundle.optString("category_name"));
                mActivity.loadImage(mActivity, ivIcon, bundle.optString("category_banner_image"), R.drawable.placeholder_category_header);
                // A missing key gives "", which splits into one empty entry and hides the image
                // list.
                showFeatureImages(bundle.optString("category_feature_images").split(","));
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }
}
