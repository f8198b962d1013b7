/*
 * Runs the inbox screen. It builds one InboxListFragment page per inbox category inside a
 * ViewPager2 with a linked TabLayout, and shows a shimmer placeholder while categories load.
 * Categories come from the view model first; if there are none, app strings are requested, and a
 * single tab named from R.string.all is the fallback. The three-dots menu and delete-all
 * confirmation route back through onClick and onCancel, which clear notifications on the server
 * and in CleverTap. The click handlers, tab listener and single-delete callback all read the
 * current page through pagerAdapter, which only setupCategoryTabs assigns in this class.
 */
package com.calnevia.indosat.care.modules.inbox;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.adapters.ViewPager2Adapter;
import com.calnevia.indosat.care.callbacks.IDialogCallbacks;
import com.calnevia.indosat.care.callbacks.IRequestHandler;
import com.calnevia.indosat.care.callbacks.OnFinishCallback;
import com.calnevia.indosat.care.common.AppAnalytic;
import com.calnevia.indosat.care.common.GlobalSettings;
import com.calnevia.indosat.care.databinding.FragmentInboxBinding;
import com.calnevia.indosat.care.dialogs.InboxOptionsBottomSheetDialog;
import com.calnevia.indosat.care.modules.common.BaseFragment;
import com.calnevia.indosat.care.utils.LiveDataUtils;
import com.calnevia.indosat.care.utils.TraceUtils;

import com.calnevia.indosat.care.lambdas.inbox.FirstTabObserver;
import com.calnevia.indosat.care.lambdas.inbox.TabConfigurator;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class InboxFragment extends BaseFragment implements View.OnClickListener, IDialogCallbacks {

    public static final int INITIAL_INDEX = 0;
    public FragmentInboxBinding binding;
    public InboxViewModel viewModel;
    public ViewPager2Adapter pagerAdapter;
    /**
     * Set in onAttach by casting the host context, so a host that does not implement
     * OnFragmentInteractionListener makes attachment throw ClassCastException.
     */
    public OnFragmentInteractionListener interactionListener;

    @Override
    public void onOK(int id, Object param) {

    }

    /**
     * A cancel callback with id 1 starts delete-all: it sends the server request and then removes
     * every CleverTap inbox message, and any exception from either step is only logged.
     */
    @Override
    public void onCancel(int id, Object param) {
        if (id == 1) {
            try {
                viewModel.requestNotificationDeleteAll(mActivity);
                deleteCleverTabAllNotification();
            } catch (Exception e) {
                TraceUtils.logException(e);
            }

        }
    }

    /**
     * Resource ids are not compile-time constants in library modules, so the lint warning for
     * switching on them is suppressed here.
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        try {
            switch (v.getId()) {
                case R.id.ivDots:
                    InboxOptionsBottomSheetDialog bottomSheetDialog = new InboxOptionsBottomSheetDialog(mActivity, this);
                    bottomSheetDialog.show();
                    break;
                // The tvDeleteAll and tvDeleteSelcted ids are not given listeners in this class;
                // the bottom sheet built above receives this fragment as an argument.
                case R.id.tvDeleteAll:
                    // The cast holds because setupCategoryTabs adds only InboxListFragment pages.
                    // The page leaves multi-select mode and the delete-selected button is hidden
                    // before the confirmation popup opens.
                    InboxListFragment inboxListFragment = (InboxListFragment) pagerAdapter.getFragment(binding.viewpager.getCurrentItem());
                    inboxListFragment.setMultipleSelctionMode(false);
                    binding.btDeleteSelected.setVisibility(View.GONE);
                    viewModel.showDeleteAllPopup(mActivity, this);
                    break;
                case R.id.tvDeleteSelcted:
                    InboxListFragment listFragment = (InboxListFragment) pagerAdapter.getFragment(binding.viewpager.getCurrentItem());
                    listFragment.setMultipleSelctionMode(true);
                    break;
                default:
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        interactionListener = (OnFragmentInteractionListener) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AppAnalytic.getInstance(mActivity).logScreenView(mActivity, "Inbox List Page");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_inbox, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The provider is scoped to this fragment, so the view model outlives view recreation but
        // not the fragment itself.
        viewModel = new ViewModelProvider(this).get(InboxViewModel.class);
        binding.inboxCategories.setVisibility(View.GONE);//category disable
        // Swiping is turned off, so pages change only through tab selection, which the listener in
        // setupCategoryTabs handles.
        binding.viewpager.setUserInputEnabled(false);
        binding.btDeleteSelected.setOnClickListener(this);
        binding.ivDots.setOnClickListener(this);
        startShimmerLoading();
        // If the view model already holds categories, the tabs are built right away and no request
        // is made. For example, three category objects give three tabs and three pages.
        ArrayList<JSONObject> inboxCategory = viewModel.getInboxCategories(mActivity);
        if (inboxCategory != null && !inboxCategory.isEmpty()) {
            setupCategoryTabs(inboxCategory);
        } else {
            // Both callbacks end up building tabs: onError always uses the single "all" tab, and
            // onFinish uses it only when a second read of the categories is still null or empty.
            GlobalSettings.getInstance().requestAppStringsAPI(mActivity, new OnFinishCallback() {
                @Override
                public void onError(Object error) {
                    try {
                        ArrayList<JSONObject> defaultTab = new ArrayList<>();
                        defaultTab.add(new JSONObject().put("name", mActivity.getResources().getString(R.string.all)));
                        setupCategoryTabs(defaultTab);
                    } catch (Exception e) {
                        TraceUtils.logException(e);
                    }
                    hideShimmerLoading();
                }

                @Override
                public void onFinish(Object success) {
                    try {
                        // The categories are read again after the request finishes, in case the
                        // request filled their source.
                        ArrayList<JSONObject> apiTabs = viewModel.getInboxCategories(mActivity);
                        if (apiTabs != null && !apiTabs.isEmpty()) {
                            setupCategoryTabs(apiTabs);
                            // Returning here keeps the fallback tab from also being built on top
                            // of the real categories.
                            return;
                        }
                    } catch (Exception e) {
                        TraceUtils.logException(e);
                    }
                    try {
                        ArrayList<JSONObject> defaultTab = new ArrayList<>();
                        defaultTab.add(new JSONObject().put("name", mActivity.getResources().getString(R.string.all)));
                        setupCategoryTabs(defaultTab);
                    } catch (Exception e) {
                        TraceUtils.logException(e);
                    }
                    hideShimmerLoading();
                }
            });
        }
        viewModel.initCleverTap(mActivity);
        hideLoadingDialog();
        // FirstTabObserver is notified at most once, on the first value of isFirstTabInitiated,
        // and only while the view lifecycle is active.
        LiveDataUtils.observeOnce(viewModel.isFirstTabInitiated, getViewLifecycleOwner(), new FirstTabObserver(this));
    }

    /**
     * Each call makes a new adapter. Page i gets index i and the category's "id", and its tab
     * title comes from "name"; a category without "id" falls back to optString's default.
     */
    public final void setupCategoryTabs(List<JSONObject> inboxCategory) {
        pagerAdapter = new ViewPager2Adapter(getChildFragmentManager(), getLifecycle());
        for (int i = 0; i < inboxCategory.size(); i++) {
            JSONObject category = inboxCategory.get(i);
            InboxListFragment fragment = new InboxListFragment();
            fragment.setCategoryId(i, category.optString("id"));
            pagerAdapter.addFrag(fragment, category.optString("name"));
        }
        binding.viewpager.setAdapter(pagerAdapter);
        // Keeping count minus one pages offscreen holds every page in memory, e.g. four categories
        // give a limit of 3. The floor of 1 matters because ViewPager2 rejects a limit of 0, which
        // a single category would otherwise produce.
        binding.viewpager.setOffscreenPageLimit(Math.max(1, pagerAdapter.getItemCount() - 1));
        new TabLayoutMediator(binding.tabLayout, binding.viewpager, new TabConfigurator(this)).attach();
        // The TabLayout's first child is the strip that holds the tab views, and its children use
        // LinearLayout params. Every tab gets a _7sdp end margin, and the first tab also gets a
        // _15sdp start margin.
        ViewGroup vg = (ViewGroup) binding.tabLayout.getChildAt(0);
        int tabsCount = vg.getChildCount();
        for (int j = 0; j < tabsCount; j++) {
            View vgTab = vg.getChildAt(j);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) vgTab.getLayoutParams();
            params.setMarginEnd((int) mActivity.getResources().getDimension(R.dimen._7sdp));
            if (j == 0) {
                params.setMarginStart((int) mActivity.getResources().getDimension(R.dimen._15sdp));
            }
            vgTab.setLayoutParams(params);
            binding.tabLayout.requestLayout();
        }
        // getCurrentItem is read before setCurrentItem, so multi-select is switched off on the
        // page being left, not on the newly chosen one.
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                binding.btDeleteSelected.setVisibility(View.GONE);
                InboxListFragment inboxListFragment = (InboxListFragment) pagerAdapter.getFragment(binding.viewpager.getCurrentItem());
                inboxListFragment.setMultipleSelctionMode(false);
                binding.viewpager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * The LiveData value is read on every pass and must be non-null. Here it is called only from
     * onCancel, whose try block logs any failure.
     */
    public void deleteCleverTabAllNotification() {
        for (int i = 0; i < viewModel.cleverTapNotificationsList.getValue().length(); i++) {
            JSONObject inboxObject = viewModel.cleverTapNotificationsList.getValue().optJSONObject(i);
            viewModel.mCleverTapAPI.deleteInboxMessage(inboxObject.optString("id"));
        }
    }

    public void deleteSingleCleverTapRecord(String id) {
        try {
            // This null check lets single deletes be skipped quietly before CleverTap is
            // initialised.
            if (viewModel.mCleverTapAPI != null) {
                viewModel.mCleverTapAPI.deleteInboxMessage(id);
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    public void deleteSingleRecord(String id) {
        try {
            // On success, the page currently shown is told to undo its pending delete and reload
            // its list. onError does nothing, so a failed request leaves that page unchanged.
            viewModel.requestNotificationSingleDelete(mActivity, id, "D", new IRequestHandler() {
                @Override
                public void onFinish(int statusCode, Object successResult, boolean unKnown) {
                    InboxListFragment inboxListFragment = (InboxListFragment) pagerAdapter.getFragment(binding.viewpager.getCurrentItem());
                    inboxListFragment.undoDelete();
                    inboxListFragment.refreshList();
                }

                @Override
                public void onError(int statusCode, String errorResult) {
                }
            });
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When the fragment is shown again through a hide and show transaction, this reapplies the
        // toolbar setup and top margin that onActivityCreated applies on first display.
        if (!hidden) {
            // Update Your UI here
            interactionListener.onFragmentInteraction(R.drawable.ic_basic_back, mActivity.getResources().getString(R.string.notifications), View.GONE, R.drawable.ic_help);
            interactionListener.onFragmentInteraction(0, 0, R.color.white, View.GONE);
            //add back top margin
            mActivity.addTopMarginToRootView();
        }
    }

    public void showTabsElevation() {
        binding.inboxCategories.setElevation(10); // set elevation
    }

    public void hideTabsElevation() {
        binding.inboxCategories.setElevation(0); // set elevation
    }

    public View getInfoView() {
        return binding.ivDots;
    }

    public View getTabLayoutView() {
        return binding.tabLayout;
    }

    /**
     * Only VISIBLE and INVISIBLE are applied, and GONE is ignored. The icon is clickable only
     * while it is visible.
     */
    public void toggle3DotsMenuIconVisibility(int visibility) {
        if (visibility == View.INVISIBLE || visibility == View.VISIBLE) {
            binding.ivDots.setVisibility(visibility);
            binding.ivDots.setClickable(visibility == View.INVISIBLE ? false : true);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // When the view is torn down, the activity is asked for a notification count, with 109
        // passed as given.
        mActivity.getNotificationsCount(109);
    }

    public void startShimmerLoading() {
        binding.shimmerView.setVisibility(View.VISIBLE);
        binding.shimmerView.startShimmer();
    }

    public void hideShimmerLoading() {
        binding.shimmerView.stopShimmer();
        binding.shimmerView.setVisibility(View.GONE);
    }

    /**
     * Sets the host toolbar for the first display: a back icon, the notifications title, a help
     * icon and a white background, through the two onFragmentInteraction overloads.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        interactionListener.onFragmentInteraction(R.drawable.ic_basic_back, mActivity.getResources().getString(R.string.notifications), View.GONE, R.drawable.ic_help);

        interactionListener.onFragmentInteraction(0, 0, R.color.white, View.GONE);

        //add back top margin
        mActivity.addTopMarginToRootView();

    }

}
