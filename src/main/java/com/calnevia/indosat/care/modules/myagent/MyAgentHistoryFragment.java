/*
 * Hosts three history tabs in a pager that cannot be swiped, each a MyAgentHistoryListFragment
 * given a title resource and a numeric "type" in its arguments. onCreate logs the screen view and
 * reads "select_tab"; onViewCreated builds the tabs, puts a custom label on each tab with its
 * margins, and posts a DelayedTabSelector after 200 ms when a tab was requested. The activity's
 * shared back arrow points at this fragment while it is visible and is handed back to the activity
 * when the fragment is hidden, when the arrow is clicked, and on destroy. The initial setup and
 * each later tab selection log a view event whose "type" follows the selected position.
 */
package com.calnevia.indosat.care.modules.myagent;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.adapters.TabPagerAdapter;
import com.calnevia.indosat.care.common.AppAnalytic;
import com.calnevia.indosat.care.controls.NonSwipeableViewPager;
import com.calnevia.indosat.care.model.TabInfo;
import com.calnevia.indosat.care.modules.common.BaseFragment;
import com.calnevia.indosat.care.utils.TraceUtils;

import common.runnables.ui.myagent.history.tabs.DelayedTabSelector;

import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONObject;

public class MyAgentHistoryFragment extends BaseFragment implements
        AppBarLayout.OnOffsetChangedListener, View.OnClickListener{
    /**
     * Used both as the first tab index and as the TabLayout child index that holds the tab strip.
     */
    public static final int FIRST_TAB = 0;
    /**
     * The order here fixes the tab order, 0 top-up, 1 transaction, 2 earning; the custom-label
     * loop indexes this array by strip child.
     */
    public int[] tabTitleIds;
    public TabLayout tabLayout;
    public NonSwipeableViewPager viewPager;
    public ImageView backArrow;
    public OnFragmentInteractionListener listener;
    /**
     * -1 means no tab was requested, but Bundle.getInt returns 0 for a missing key, so any
     * arguments bundle without "select_tab" gives 0.
     */
    public int selectedTab = -1;
    public JSONObject pendingJson;

    public static MyAgentHistoryFragment newInstance() {
        return new MyAgentHistoryFragment();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        listener = (OnFragmentInteractionListener) context;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        listener.onFragmentInteraction(R.drawable.ic_basic_back, mActivity.getResources().getString(
                R.string.myagent_history), View.GONE, R.drawable.ic_help);
        listener.onFragmentInteraction(0, 0, R.color.white_two, View.GONE);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_myagent_history, container, false);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The arrow belongs to the activity's layout, so its listener has to be given back to the
        // activity whenever this fragment stops owning it.
        backArrow = mActivity.findViewById(R.id.ivBackArrow);
        backArrow.setOnClickListener(this);
        AppBarLayout appBar = view.findViewById(R.id.appBarLayout);
        appBar.addOnOffsetChangedListener(this);
        tabTitleIds = new int[]{R.string.top_up_history, R.string.transactionhistory,
                R.string.earning_history};
        tabLayout = view.findViewById(R.id.tabLayout);
        viewPager = view.findViewById(R.id.viewpagerChild);
        // With swiping off, pages change only when a tab is tapped.
        viewPager.canSwipe(false);

        try {
            ArrayList<TabInfo> tabsJsonArray = new ArrayList<>();
            TabInfo topUpTab = new TabInfo();
            topUpTab.setTitleResId(tabTitleIds[0]);
            topUpTab.setAction(109);
            TabInfo transactionTab = new TabInfo();
            transactionTab.setTitleResId(tabTitleIds[1]);
            transactionTab.setAction(110);
            TabInfo earningTab = new TabInfo();
            earningTab.setTitleResId(tabTitleIds[2]);
            earningTab.setAction(111);

            tabsJsonArray.add(topUpTab);
            tabsJsonArray.add(transactionTab);
            tabsJsonArray.add(earningTab);

            TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(getChildFragmentManager(),
                    TabLayout.MODE_FIXED);

            // Each page gets a fresh list fragment whose "type" argument is the tab's action
            // number.
            for (TabInfo tabInfo : tabsJsonArray) {

                int title = tabInfo.getTitleResId();
                int action = tabInfo.getAction();

                Bundle bundle = new Bundle();
                bundle.putInt("title", title);
                bundle.putInt("type", action);

                MyAgentHistoryListFragment tabFragment = new MyAgentHistoryListFragment();
                tabFragment.setArguments(bundle);
                tabPagerAdapter.addFrag(tabFragment, tabInfo.getTitle());
            }

            viewPager.setAdapter(tabPagerAdapter);
            // A limit of count minus one, 2 here, keeps all three pages alive so switching tabs
            // does not recreate the lists.
            viewPager.setOffscreenPageLimit(tabPagerAdapter.getCount() - 1);
            // setupWithViewPager builds the tabs from the adapter, so the custom labels below must
            // be set after this call.
            tabLayout.setupWithViewPager(viewPager);
            // Colors follow selection: white when selected and warm grey when not, matching the
            // initial colors set in the loop below.
            tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    logTransactionView();
                    TextView t = (TextView) tab.getCustomView();
                    if(t!=null) {
                        t.setTextColor(ContextCompat.getColor(mActivity, R.color.white));
                    }
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    TextView t = (TextView) tab.getCustomView();
                    if(t!=null) {
                        t.setTextColor(ContextCompat.getColor(mActivity, R.color.warm_grey_two));
                    }
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {}
            });
            // Child 0 of the TabLayout is the strip holding one view per tab.
            ViewGroup tabStrip = (ViewGroup) tabLayout.getChildAt(FIRST_TAB);
            for(int i = 0; i < tabStrip.getChildCount(); i++) {
                TextView tv = (TextView) LayoutInflater.from(mActivity).inflate(R.layout.custom_tab,
                        null);
                tv.setText(tabTitleIds[i]);
                if (i == FIRST_TAB) {
                    tv.setTextColor(Color.WHITE);
                } else {
                    tv.setTextColor(ContextCompat.getColor(mActivity, R.color.warm_grey_two));
                }
                // requireNonNull throws if the strip has more children than the TabLayout has
                // tabs.
                Objects.requireNonNull(tabLayout.getTabAt(i)).setCustomView(tv);

                View tab = tabStrip.getChildAt(i);
                tab.setTag(i);
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tab.getLayoutParams();
                int tabMargin = Math.round(mActivity.getResources().getDimension(R.dimen._10sdp));
                // With three tabs: tab 0 gets a 10sdp start margin and a 15px end margin, tab 1 a
                // 15px end margin, and tab 2 a 10sdp end margin. The last-tab test comes first, so
                // a single tab would get only the end margin.
                if(i == (tabStrip.getChildCount() - 1))
                    lp.setMarginEnd(tabMargin);
                else {
                    if(i == FIRST_TAB)
                        lp.setMarginStart(tabMargin);
                    lp.setMarginEnd(15);
                }
                tab.setLayoutParams(lp);
                tabLayout.setClipToPadding(false);
                tabLayout.requestLayout();
            }

            // The selection is posted only when a tab was requested and its index is below the tab
            // count, as with select_tab 1 from the details screen.
            if(selectedTab != -1 && selectedTab < tabPagerAdapter.getCount())
                new Handler(Looper.getMainLooper()).postDelayed(new DelayedTabSelector(this),
                        200);

            // Logs the starting tab, because the selection listener fires only on later changes.
            logTransactionView();
        } catch(Exception ex) {
            TraceUtils.logException(ex);
        }
    }

    public final void logTransactionView() {
        try {

            JSONObject viewObject = new JSONObject();
            viewObject.put("msisdn", mActivity.getProfileProperty("msisdn").trim());
            viewObject.put("category", "UI");
            viewObject.put("screen_name", "P2P Agent History Page");
            // Position 1 gives "trasnaction", position 2 gives "earning", and any other position,
            // including -1 when nothing is selected, gives "topup".
            String type = tabLayout.getSelectedTabPosition() == 1 ? "trasnaction" : "topup";
            type = tabLayout.getSelectedTabPosition() == 2 ? "earning" : type;
            viewObject.put("type", type);

            AppAnalytic.getInstance(mActivity).logEventView("ui_p2p_transaction",
                    viewObject);
        } catch(Exception ex)  {
            TraceUtils.logException(ex);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // When shown, the toolbar is set again and the back arrow is reclaimed; when hidden, the
        // arrow's click goes back to the activity.
        if(!hidden) {
            listener.onFragmentInteraction(R.drawable.ic_basic_back, mActivity.getResources().getString(
                    R.string.myagent_history), View.GONE, R.drawable.ic_help);
            listener.onFragmentInteraction(0, 0, R.color.white_two, View.GONE);

            if(backArrow != null)
                backArrow.setOnClickListener(this);
        }
        else if(backArrow != null)
            backArrow.setOnClickListener(mActivity);
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        mActivity.onOffsetChanged(appBarLayout, verticalOffset, false);
    }

    @Override
    public void onClick(View v) {
        // The activity's listener is restored before the stack is cleared, so the arrow works once
        // this fragment is gone.
        if(v.getId() == R.id.ivBackArrow) {
            if(backArrow != null)
                backArrow.setOnClickListener(mActivity);
            mActivity.clearFragStackAndDisplayFragment(MyAgentAccountFragment.class.getName(),
                    null);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Hands the arrow back in case the fragment is destroyed while it still owns the listener.
        if(backArrow != null)
            backArrow.setOnClickListener(mActivity);
        listener = null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The screen view is logged once per instance here, while logTransactionView logs on every
        // tab change.
        AppAnalytic.getInstance(mActivity).logScreenView(mActivity, "P2P Agent History Page");
        if (getArguments() != null) {
            try {
                selectedTab = getArguments().getInt("select_tab");
            } catch(Exception ex) {
                TraceUtils.logException(ex);
            }
        }

    }
}
