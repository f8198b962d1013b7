/*
 * Shows the balance and recipient number above a tab strip and pager of package categories, and
 * fetches those categories for the recipient. onViewCreated wires the views and posts a GET
 * PACKAGE CATEGORY request. onFinish takes the packages object from the reply and posts a
 * PackagesPostRunnable that receives this fragment and that object. The selected tab is drawn
 * white and unselected tabs grey, and selecting a page asks the pager to refresh.
 */
package com.calnevia.indosat.care.modules.myagent;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.callbacks.IRequestHandler;
import com.calnevia.indosat.care.common.AppAnalytic;
import com.calnevia.indosat.care.common.ODPRC4;
import com.calnevia.indosat.care.controls.CustomViewPager;
import com.calnevia.indosat.care.model.TabInfo;
import com.calnevia.indosat.care.modules.common.BaseFragment;
import com.calnevia.indosat.care.tasks.HTTPPostTask;
import com.calnevia.indosat.care.utils.TraceUtils;
import com.calnevia.indosat.care.utils.Utils;

import app.care.ui.base.modules.agent.PackagesPostRunnable;

import java.util.ArrayList;

import org.json.JSONObject;

public class MyAgentPackageCategoriesGroupFragment extends BaseFragment
        implements IRequestHandler, View.OnClickListener {
    public static final int DEFAULT_TAB_INDEX = 0;
    public OnFragmentInteractionListener listener;
    public ArrayList<TabInfo> tabInfos = new ArrayList<>();
    public TabLayout tabLayout;
    public CustomViewPager viewPager;
    /**
     * Recipient number from the tomsisdn argument. It stays empty when there are no arguments and
     * becomes null if arguments exist without that key.
     */
    public String recipientMsisdn = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_myagent_packages_categories, container, false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only the view wiring is guarded here; the category request below is sent even when the
        // fragment is not added.
        if (isAdded()) {
            TextView balance = view.findViewById(R.id.tvBalance);
            TextView tvRecipientNumber = view.findViewById(R.id.tvRecipientNumber);
            // The balance amount is read from getKiosBalanceObj and formatted by Utils.
            balance.setText(Utils.getAmountWithConversion(mActivity.getKiosBalanceObj().optString("amount"), mActivity));
            try {
                if (getArguments() != null) {
                    recipientMsisdn = getArguments().getString("tomsisdn");
                    tvRecipientNumber.setText(Utils.getMsisdnZeroAppended(recipientMsisdn));
                }
            } catch (Exception e) {
                TraceUtils.logException(e);
            }

            view.findViewById(R.id.tvTopUp).setOnClickListener(this);

            tabLayout = view.findViewById(R.id.tabsChild);
            viewPager = view.findViewById(R.id.viewpagerChild);
            viewPager.canSwipe(true);
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    // Every page change calls the pager's onRefresh.
                    viewPager.onRefresh();
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });

            tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // Only tabs whose custom view is set are recoloured; tabs without one are left
                    // unchanged.
                    TextView selectedText = (TextView) tab.getCustomView();
                    if (selectedText != null) {
                        selectedText.setTextColor(ContextCompat.getColor(mActivity, R.color.white));
                    }
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    TextView selectedText = (TextView) tab.getCustomView();
                    if (selectedText != null) {
                        selectedText.setTextColor(ContextCompat.getColor(mActivity, R.color.warm_grey_two));
                    }
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                }
            });
        }

        //Fetch categories from Server
        try {
            JSONObject requestData = new JSONObject();
            requestData.put("servicename", "GET PACKAGE CATEGORY");
            // The recipient is passed through Utils.getMsisdn62Appended and then encrypted with
            // ODPRC4 before sending.
            requestData.put("tomsisdn", new ODPRC4("YOUR_RC4_KEY").encrypt(Utils.getMsisdn62Appended(recipientMsisdn)));
            // onFinish switches on request key 1 to parse the categories.
            new HTTPPostTask(mActivity, this).initRequest(1,
                    "mobopackagecategories", requestData.toString());
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    @Override
    public void onClick(View view) {
        // Only the top-up link is handled; it opens MyAgentDenomsTopUpFragment with no arguments.
        switch (view.getId())
        {
            case R.id.tvTopUp:
                mActivity.swiftFragments(MyAgentDenomsTopUpFragment.class.getName(),null);
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppAnalytic.getInstance(mActivity).logScreenView(mActivity, "P2P Sell Internet Package Category Page");
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host activity must implement OnFragmentInteractionListener, or this cast throws
        // ClassCastException.
        listener = (OnFragmentInteractionListener) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When shown again, restores the toolbar and also calls addTopMarginToRootView, which
        // onActivityCreated does not do.
        if(!hidden) {
            listener.onFragmentInteraction(R.drawable.ic_basic_back,
                    mActivity.getResources().getString(R.string.sell_internet_package),
                    View.GONE, R.drawable.ic_help);
            listener.onFragmentInteraction(0, 0, R.color.white, View.GONE);
            mActivity.addTopMarginToRootView();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        listener.onFragmentInteraction(R.drawable.ic_basic_back,
                mActivity.getResources().getString(R.string.sell_internet_package),
                View.GONE, R.drawable.ic_help);
        listener.onFragmentInteraction(0, 0, R.color.white, View.GONE);
    }

    @Override
    public void onFinish(int key, Object sender, boolean isStale) {
        super.onFinish(key, sender, isStale);
        JSONObject jsonObject = (JSONObject) sender;
        // A non-zero status for any request shows the server message as a top alert and builds no
        // tabs.
        if (jsonObject.optString("status").equalsIgnoreCase("0")) {
            switch (key) {
                case 1:
                    JSONObject responseData = mActivity.getJSONObject(jsonObject, "data");
                    JSONObject packages = mActivity.getJSONObject(responseData, "packages");
                    // Building the tabs is posted to a later pass of the current thread's message
                    // loop instead of running inside this callback.
                    new Handler().post(new PackagesPostRunnable(this, packages));
                    break;

                default:
                    break;
            }
        } else {
            mActivity.showTopAlert("", jsonObject.optString("message"));
        }
    }
}
