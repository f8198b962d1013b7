/*
 * Shows the transaction history screen as tabs, with one TransactionHistoryListFragment for each
 * category. Categories are read from GlobalSettings' strings object under info, then
 * transactionhistory_category, then the lowercase language code. If the strings object is empty or
 * null, it is fetched first while a shimmer shows. A missing category list, a parse failure or a
 * fetch error falls back to a single tab named by R.string.all. The child lists call
 * showShimmerLoading and hideShimmerLoading here, and the app bar elevation follows how far the
 * header is collapsed.
 */
package com.calnevia.indosat.care.modules.history.fragments;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.adapters.ViewPager2Adapter;
import com.calnevia.indosat.care.callbacks.OnFinishCallback;
import com.calnevia.indosat.care.common.AppAnalytic;
import com.calnevia.indosat.care.common.GlobalSettings;
import com.calnevia.indosat.care.databinding.FragmentTransactionHistoryBinding;
import com.calnevia.indosat.care.modules.common.BaseFragment;
import com.calnevia.indosat.care.utils.TraceUtils;
import com.calnevia.indosat.care.utils.Utils;

import app.ui.text.helpers.AppHelpers;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class TransactionHistoryTabFragment extends BaseFragment {
    public FragmentTransactionHistoryBinding binding;
    /**
     * Index of the tab that gets the extra start margin in setupTabs.
     */
    public static final int DEFAULT_INDEX = 0;
    /**
     * Rebuilt on every setupTabs call and used by the tab mediator to read titles.
     */
    public ViewPager2Adapter pagerAdapter;

    public TransactionHistoryTabFragment() {
        // Required empty public constructor
    }

    public static TransactionHistoryTabFragment newInstance() {
        TransactionHistoryTabFragment fragment = new TransactionHistoryTabFragment();
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Logs the screen view once for each creation of the fragment.
        AppAnalytic.getInstance(mActivity).logScreenView(mActivity, "Transaction History Page");
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When the fragment is shown again, it reapplies the same toolbar setup and top margin as
        // onActivityCreated.
        if (!hidden) {
            mListener.onFragmentInteraction(R.drawable.ic_basic_back, mActivity.getResources().getString(R.string.transactionhistory), 8, R.drawable.ic_help);
            mListener.onFragmentInteraction(0, 0, R.color.white, 0);
            mActivity.addTopMarginToRootView();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mListener.onFragmentInteraction(R.drawable.ic_basic_back, mActivity.getResources().getString(R.string.transactionhistory), 8, R.drawable.ic_help);
        mListener.onFragmentInteraction(0, 0, R.color.white, 0);
        mActivity.addTopMarginToRootView();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_transaction_history, container, false);
        return binding.getRoot();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AppHelpers.setTextFromResource(mActivity, R.string.transactionhistory, binding.headerLayout.tvHeaderTitle);
        binding.headerLayout.tvHeaderTitle.setKeyText("transactionhistory");
        binding.headerLayout.tvHeaderDiscription.setText(mActivity.getString(R.string.ycsdhaytsih));
        binding.headerLayout.tvHeaderDiscription.setKeyText("ycsdhaytsih");
        binding.headerLayout.ivHeaderImage.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.ic_header_transactionhisotry));
        // Elevation is 0 when fully expanded or when the header is more than 20 px away from
        // collapse, and 10 when fully collapsed. For example, with a range of 300, an offset of
        // -290 is not below 280, so the state becomes IDLE and the elevation is left unchanged.
        binding.appbarlayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {

            // Starts null, so the first callback always sets an elevation.
            private State offsetState;

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (verticalOffset == 0) {
                    // Elevation is set only when the state changes, not on every offset callback.
                    if (offsetState != State.EXPANDED) {
                        // EXPANDED
                        binding.appbarlayout.setElevation(0);
                    }
                    offsetState = State.EXPANDED;
                } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                    if (offsetState != State.COLLAPSED) {
                        // COLLAPSED
                        binding.appbarlayout.setElevation(10);
                    }
                    offsetState = State.COLLAPSED;
                } else if (Math.abs(verticalOffset) < (appBarLayout.getTotalScrollRange() - 20)) {
                    if (offsetState != State.SCROLLING) {
                        binding.appbarlayout.setElevation(0);
                    }
                    offsetState = State.SCROLLING;
                } else {
                    offsetState = State.IDLE;
                }
            }
        });
        try {
            // Errors from building the tabs are logged so that view creation still completes.
            loadCategories();
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    public final void loadCategories() {
        // When the strings are already present, the tabs are built at once; otherwise they are
        // fetched first.
        if (GlobalSettings.getInstance().getStringsObj() != null && GlobalSettings.getInstance().getStringsObj().length() != 0) {
            JSONObject jObject = Utils.getJSONObject(Utils.getJSONObject(GlobalSettings.getInstance().getStringsObj(), "info"), "transactionhistory_category");
            JSONArray categoriesArray = Utils.getJSONArray(jObject, mActivity.getLCode().toLowerCase());
            if (categoriesArray != null && categoriesArray.length() > 0) {
                // Categories are ordered by Utils.sortItemsByOrder, so tab positions follow that
                // order.
                List<JSONObject> categories = Utils.sortItemsByOrder(categoriesArray);
                setupTabs(categories);
            } else {
                try {
                    // The fallback category has no id, so optString gives its list an empty
                    // categoryId.
                    ArrayList<JSONObject> category = new ArrayList<>();
                    category.add(new JSONObject().put("name", mActivity.getResources().getString(R.string.all)));
                    setupTabs(category);
                } catch (Exception e) {
                    TraceUtils.logException(e);
                }
                // The shimmer is hidden here only in the fallback; when tabs are built, the child
                // list hides it after its first load.
                hideShimmerLoading();
            }
        } else {
            // The shimmer covers the wait for the strings fetch.
            showShimmerLoading();
            GlobalSettings.getInstance().requestAppStringsAPI(mActivity, new OnFinishCallback() {
                @Override
                public void onFinish(Object object) {
                    try {
                        JSONObject jObject = Utils.getJSONObject(Utils.getJSONObject(GlobalSettings.getInstance().getStringsObj(), "info"), "transactionhistory_category");
                        JSONArray categoriesArray = Utils.getJSONArray(jObject, mActivity.getLCode().toLowerCase());
                        if (categoriesArray != null && categoriesArray.length() > 0) {
                            List<JSONObject> categories = Utils.sortItemsByOrder(categoriesArray);
                            setupTabs(categories);
                        } else {
                            try {
                                ArrayList<JSONObject> category = new ArrayList<>();
                                category.add(new JSONObject().put("name", mActivity.getResources().getString(R.string.all)));
                                setupTabs(category);
                            } catch (Exception e) {
                                TraceUtils.logException(e);
                            }
                            hideShimmerLoading();
                        }
                    } catch (Exception e) {
                        // A failure while reading the fetched strings also falls back to the
                        // single tab.
                        TraceUtils.logException(e);
                        try {
                            ArrayList<JSONObject> category = new ArrayList<>();
                            category.add(new JSONObject().put("name", mActivity.getResources().getString(R.string.all)));
                            setupTabs(category);
                        } catch (Exception ex) {
                            TraceUtils.logException(ex);
                        }
                        hideShimmerLoading();
                    }
                }

                @Override
                public void onError(Object object) {
                    try {
                        ArrayList<JSONObject> category = new ArrayList<>();
                        category.add(new JSONObject().put("name", mActivity.getResources().getString(R.string.all)));
                        setupTabs(category);
                    } catch (Exception e) {
                        TraceUtils.logException(e);
                    }
                    hideShimmerLoading();
                }
            });
        }
    }

    public final void setupTabs(List<JSONObject> categories) {
        // A new adapter is created over the child fragment manager and this fragment's lifecycle
        // on each call.
        pagerAdapter = new ViewPager2Adapter(getChildFragmentManager(), getLifecycle());
        for (int i = 0; i < categories.size(); i++) {
            JSONObject category = categories.get(i);
            TransactionHistoryListFragment transactionHistoryListFragment = new TransactionHistoryListFragment();
            transactionHistoryListFragment.setCategoryId(i, category.optString("id"));
            pagerAdapter.addFrag(transactionHistoryListFragment, category.optString("name"));
        }
        // Swiping is disabled, so pages change only by tapping tabs.
        binding.viewpager.setUserInputEnabled(false);
        binding.viewpager.setAdapter(pagerAdapter);
        new TabLayoutMediator(binding.tabLayout, binding.viewpager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                tab.setText(pagerAdapter.getTitle(position));
            }
        }).attach();

        // The first child of the TabLayout holds the tab views after attach. Each tab gets a 7sdp
        // end margin, and only the first also gets a 15sdp start margin.
        ViewGroup vg = (ViewGroup) binding.tabLayout.getChildAt(0);
        for (int i = 0; i < vg.getChildCount(); i++) {
            View tabView = vg.getChildAt(i);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
            params.setMarginEnd((int) (mActivity.getResources().getDimension(R.dimen._7sdp)));
            if (i == DEFAULT_INDEX)
                params.setMarginStart((int) (mActivity.getResources().getDimension(R.dimen._15sdp)));
            tabView.setLayoutParams(params);
            binding.tabLayout.requestLayout();
        }
    }

    public void showShimmerLoading() {
        binding.shimmerView.startShimmer();
        binding.shimmerView.setVisibility(View.VISIBLE);
    }

    public void hideShimmerLoading() {
        binding.shimmerView.stopShimmer();
        binding.shimmerView.setVisibility(View.GONE);
        // The tabs card becomes visible only here, so the tabs stay hidden until loading ends for
        // the first time.
        binding.cvTabs.setVisibility(View.VISIBLE);
    }

    /**
     * Tracked by the offset listener so that elevation changes only when the state changes.
     */
    public enum State {
        EXPANDED, COLLAPSED, SCROLLING, IDLE
    }
}
