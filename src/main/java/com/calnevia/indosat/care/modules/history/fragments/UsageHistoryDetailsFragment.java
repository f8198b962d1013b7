/*
 * Shows one usage category (tab code 101 data, 102 voice, 103 SMS) as a chart in a child
 * UsageStatisticsFragment with a transaction list below it, all taken from a JSON response given
 * to newInstance. parseUsageData picks that category's chart array and transaction array out of
 * the response. configureTab then sets the title, bar color and unit suffix and highlights the
 * matching tab button, and updateStatisticsFragment passes those values to a new chart fragment.
 * onViewCreated runs this chain once, and reloadTab runs it again whenever a different tab button
 * is tapped, all through the shared response, tabType and converted fields.
 */
package com.calnevia.indosat.care.modules.history.fragments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.adapters.SimpleDividerItemDecoration;
import com.calnevia.indosat.care.adapters.UsageHistoryAdapter;
import com.calnevia.indosat.care.common.AppAnalytic;
import com.calnevia.indosat.care.controls.CustomTextView;
import com.calnevia.indosat.care.databinding.FragmentUsageHistoryDetailsBinding;
import com.calnevia.indosat.care.modules.common.BaseFragment;
import com.calnevia.indosat.care.utils.DateTimeUtils;
import com.calnevia.indosat.care.utils.TraceUtils;
import com.calnevia.indosat.care.utils.Utils;

import app.common.util.helpers.AppHelpers;

import org.json.JSONArray;
import org.json.JSONObject;

@SuppressWarnings("FieldCanBeLocal")
public class UsageHistoryDetailsFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Host activity, cast in onAttach and cleared in onDetach; it receives the header settings
     * whenever this fragment becomes visible.
     */
    public BaseFragment.OnFragmentInteractionListener listener;

    public FragmentUsageHistoryDetailsBinding binding;

    public String lastUpdated;
    /**
     * Selects the category; a value other than 101, 102 or 103 leaves the arrays, title, color and
     * suffix as they were.
     */
    public int tabType;
    /**
     * Rows for the list adapter, each tagged with the current tab code under "status" by
     * tagTransactionStatus.
     */
    public JSONArray transactions = new JSONArray();
    /**
     * Chart points for the statistics fragment; for the data tab their "value" fields are
     * rewritten in place into gigabytes.
     */
    public JSONArray usageData = new JSONArray();
    /**
     * Private copy of the caller's response, so the in-place edits made here never reach the
     * caller's object.
     */
    public JSONObject response = new JSONObject();

    public UsageHistoryAdapter adapter;

    /**
     * Keeps the byte-to-gigabyte division to one pass for this fragment, so switching back to the
     * data tab does not divide the values again.
     */
    public boolean converted = false;
    public String title;
    /**
     * Holds a color resource id rather than a resolved color; highlightTab resolves it through
     * ContextCompat.
     */
    public int barColor;
    public String barSuffix;

    /**
     * Replaced by a new instance on every tab reload, so it always refers to the chart currently
     * shown.
     */
    public UsageStatisticsFragment statisticsFragment;

    /**
     * Copies the response by serialising and reparsing it. If response is null, the toString call
     * throws before any field is set, so lastUpdated and tabType keep their defaults and the empty
     * response object stays in place.
     */
    public static UsageHistoryDetailsFragment newInstance(Bundle bundle, JSONObject response, String lastUpdated, int tabType) {
        UsageHistoryDetailsFragment fragment = new UsageHistoryDetailsFragment();
        try {
            fragment.response = new JSONObject(response.toString());
            fragment.lastUpdated = lastUpdated;
            fragment.tabType = tabType;
        } catch (Exception ex) {
            TraceUtils.logException(ex);
        }
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host activity does not implement the listener
        // interface.
        listener = (BaseFragment.OnFragmentInteractionListener) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppAnalytic.getInstance(mActivity).logScreenView(mActivity, "Usage History Detail Page");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Both calls run here and again whenever this fragment is shown after being hidden, so
        // the host's header is reapplied each time it becomes visible.
        listener.onFragmentInteraction(R.drawable.ic_basic_back, mActivity.getString(R.string.usagegraphic), 8, R.drawable.ic_help);
        listener.onFragmentInteraction(0, 0, 0, 8);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Runs only when the fragment becomes visible again, so the host toolbar gets back the
            // back icon, title and help icon that another screen may have replaced.
            listener.onFragmentInteraction(R.drawable.ic_basic_back, mActivity.getString(R.string.usagegraphic), 8, R.drawable.ic_help);
            listener.onFragmentInteraction(0, 0, 0, 8);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_usage_history_details, container, false);
        return binding.getRoot();
    }


    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Parsing must come before configureTab, because the data tab converts usageData, and that
        // array exists only after parsing.
        if (response != null) {
            parseUsageData();
            configureTab();
        }

        // Sets up the empty-state view as visible by default; the checks below and
        // showTransactionList decide whether it stays.
        AppHelpers.setTextFromResource(mActivity, R.string.nuhy, binding.llEmpty.tvEmptyTitle);
        binding.llEmpty.tvEmptyTitle.setKeyText("nuhy");
        binding.llEmpty.ivEmptyIcon.setImageResource(R.drawable.ic_basic_bar_chart);
        binding.llEmpty.getRoot().setVisibility(View.VISIBLE);

        // updateStatisticsFragment runs before the transaction commits, so the new chart already
        // holds the suffix, color and points that configureTab just set.
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        statisticsFragment = new UsageStatisticsFragment();
        updateStatisticsFragment();
        ft.replace(R.id.fragmentContainer, statisticsFragment);
        ft.commit();

        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // The visible "last updated" text comes from the response's "last_update" key, while the
        // lastUpdated field goes only to the chart.
        binding.tvLastTransactions.setText(mActivity.getResources().getString(R.string.lastupdated,
                DateTimeUtils.getFormattedUsageDate(Utils.getString(response, "last_update"))));
        binding.tvLastTransactions.setVisibility(View.VISIBLE);
        binding.rvUsageHistory.setLayoutManager(layoutManager);

        if (transactions.length() > 0 || usageData.length() > 0) {
            binding.llDataAvailable.setVisibility(View.VISIBLE);
            binding.llEmpty.getRoot().setVisibility(View.GONE);
        } else {
            binding.llDataAvailable.setVisibility(View.GONE);
            binding.llEmpty.getRoot().setVisibility(View.VISIBLE);
            binding.tvLastTransactions.setVisibility(View.GONE);
        }

        adapter = new UsageHistoryAdapter(mActivity);
        binding.rvUsageHistory.addItemDecoration(new SimpleDividerItemDecoration(mActivity));
        binding.rvUsageHistory.setAdapter(adapter);

        binding.layoutUsageDetailsTab.llQuota.setOnClickListener(this);
        binding.layoutUsageDetailsTab.llPhone.setOnClickListener(this);
        binding.layoutUsageDetailsTab.llSms.setOnClickListener(this);

        // This call decides the final empty-view state from transactions alone, overriding the
        // check above. If there are chart points but no transactions, the empty view shows beside
        // the chart.
        showTransactionList(transactions);
    }

    /**
     * Sets title, barColor and barSuffix for the current tab and then highlights its button;
     * highlightTab reads title and barColor, so they are set first.
     */
    public final void configureTab() {
        try {
            switch (tabType) {
                case 101:
                    //Data
                    title = mActivity.getResources().getString(R.string.data);
                    barColor = R.color.blue_secondary;
                    barSuffix = "GB";
                    // The conversion edits the same JSONObjects held inside response, so reparsing
                    // the data tab later returns values that are already in gigabytes.
                    if (!converted) {
                        try {
                            if (usageData != null && usageData.length() > 0) {
                                for (int i = 0; i < usageData.length(); i++) {
                                    JSONObject datum = usageData.getJSONObject(i);
                                    // Divides the value in place by 1024 three times. For example,
                                    // 5368709120 becomes 5.0 and 1073741824 becomes 1.0.
                                    datum.put("value", ((datum.optLong("value") / 1024.0 / 1024.0 / 1024.0)));
                                }
                            }
                        } catch (Exception ex) {
                            TraceUtils.logException(ex);
                        }
                        converted = true;
                    }
                    highlightTab(binding.layoutUsageDetailsTab.llQuota, binding.layoutUsageDetailsTab.tvQuota, binding.layoutUsageDetailsTab.ivQuota);
                    break;
                case 102:
                    //Phone
                    title = mActivity.getResources().getString(R.string.voice);
                    barColor = R.color.green_secondary;
                    barSuffix = "Min";
                    highlightTab(binding.layoutUsageDetailsTab.llPhone, binding.layoutUsageDetailsTab.tvPhone, binding.layoutUsageDetailsTab.ivPhone);
                    break;
                case 103:
                    //SMS
                    title = mActivity.getResources().getString(R.string.sms);
                    barColor = R.color.yellow_orange;
                    barSuffix = "SMS";
                    highlightTab(binding.layoutUsageDetailsTab.llSms, binding.layoutUsageDetailsTab.tvSms, binding.layoutUsageDetailsTab.ivSms);
                    break;
            }
        } catch (Exception ex) {
            TraceUtils.logException(ex);
        }
    }

    public final void parseUsageData() {
        try {
            // The transactions object groups its arrays under the same "data", "voice" and "sms"
            // keys as the chart arrays at the top level.
            JSONObject jsonTransactions = mActivity.getJSONObject(response, "transactions");
            switch (tabType) {
                case 101:
                    //Data
                    usageData = mActivity.getJSONArray(response, "data");
                    // usageData is assigned before the transaction lookup, so if that lookup
                    // throws, the chart array is new but transactions keeps the previous tab's
                    // list.
                    transactions = tagTransactionStatus(mActivity.getJSONArray(jsonTransactions, "data"), 101);
                    break;
                case 102:
                    //Phone
                    usageData = mActivity.getJSONArray(response, "voice");
                    transactions = tagTransactionStatus(mActivity.getJSONArray(jsonTransactions, "voice"), 102);
                    break;
                case 103:
                    //SMS
                    usageData = mActivity.getJSONArray(response, "sms");
                    transactions = tagTransactionStatus(mActivity.getJSONArray(jsonTransactions, "sms"), 103);
                    break;
            }
        } catch (Exception ex) {
            TraceUtils.logException(ex);
        }
    }

    /**
     * Meant for a new, uncommitted chart fragment; if no known tab was configured, barSuffix is
     * null and barColor is 0.
     */
    public final void updateStatisticsFragment() {
        statisticsFragment.setBarSuffix(barSuffix);
        statisticsFragment.setLastUpdated(lastUpdated);
        statisticsFragment.setBarColor(barColor);
        statisticsFragment.setData(usageData);
    }

    public final void showTransactionList(JSONArray transactions) {
        // The adapter must already exist; onViewCreated creates it before its first call here.
        if (transactions.length() > 0) {
            adapter.setItems(transactions);
            adapter.notifyDataSetChanged();
            binding.rvUsageHistory.setVisibility(View.VISIBLE);
            binding.llEmpty.getRoot().setVisibility(View.GONE);
        } else {
            binding.rvUsageHistory.setVisibility(View.GONE);
            binding.llEmpty.getRoot().setVisibility(View.VISIBLE);
        }
    }

    public final void highlightTab(LinearLayout tab, CustomTextView tabText, ImageView ivTab) {
        // The list heading is the R.string.ud format filled with the current title.
        binding.tvUsageDetailsList.setText(mActivity.getString(R.string.ud, title));
        int colorWhite = ContextCompat.getColor(mActivity, R.color.white);
        int colorGrey = ContextCompat.getColor(mActivity, R.color.grey_91);
        int colorBlackish = ContextCompat.getColor(mActivity, R.color.black50);

        //Resetting tab to deselected view
        binding.layoutUsageDetailsTab.llQuota.getBackground().setColorFilter(colorWhite, PorterDuff.Mode.SRC_ATOP);
        binding.layoutUsageDetailsTab.ivQuota.setColorFilter(colorGrey, PorterDuff.Mode.SRC_IN);
        binding.layoutUsageDetailsTab.tvQuota.setTextColor(colorBlackish);
        binding.layoutUsageDetailsTab.llPhone.getBackground().setColorFilter(colorWhite, PorterDuff.Mode.SRC_ATOP);
        binding.layoutUsageDetailsTab.ivPhone.setColorFilter(colorGrey, PorterDuff.Mode.SRC_IN);
        binding.layoutUsageDetailsTab.tvPhone.setTextColor(colorBlackish);
        binding.layoutUsageDetailsTab.llSms.getBackground().setColorFilter(colorWhite, PorterDuff.Mode.SRC_ATOP);
        binding.layoutUsageDetailsTab.ivSms.setColorFilter(colorGrey, PorterDuff.Mode.SRC_IN);
        binding.layoutUsageDetailsTab.tvSms.setTextColor(colorBlackish);

        //Highlight this tab
        int colorPrimary = ContextCompat.getColor(mActivity, R.color.white);
        // The selected button's background takes the category's bar color, while its icon and text
        // turn white.
        tab.getBackground().setColorFilter(ContextCompat.getColor(mActivity, barColor), PorterDuff.Mode.SRC_ATOP);
        ivTab.setColorFilter(colorPrimary, PorterDuff.Mode.SRC_IN);
        tabText.setTextColor(colorPrimary);
    }

    @Override
    public void onClick(View v) {
        // Tapping the button of the tab already shown does nothing, so the chart fragment is not
        // rebuilt needlessly.
        int initTab = tabType;
        switch (v.getId()) {
            case R.id.llQuota:
                //Data
                if (initTab != 101) {
                    tabType = 101;
                    reloadTab();
                }
                break;
            case R.id.llPhone:
                //Phone
                if (initTab != 102) {
                    tabType = 102;
                    reloadTab();
                }
                break;
            case R.id.llSms:
                //SMS
                if (initTab != 103) {
                    tabType = 103;
                    reloadTab();
                }
                break;
        }
    }

    /**
     * Writes the tab code into each element in place and collects the elements into a new array.
     * If transactions is null, the loop throws and the empty array is returned. If an element is
     * not an object, the put throws and only the elements tagged before it are returned.
     */
    public final JSONArray tagTransactionStatus(JSONArray transactions, int status) {
        JSONArray jArr = new JSONArray();
        try {
            for (int i = 0; i < transactions.length(); i++) {
                JSONObject jObj = transactions.optJSONObject(i);
                jObj.put("status", status);
                jArr.put(jObj);
            }
        } catch (Exception ex) {
            TraceUtils.logException(ex);
        }
        return jArr;
    }

    /**
     * Runs the same chain as onViewCreated, in the same order. The chart is swapped for a new
     * fragment instead of updating the old one, so it starts from the new tab's values.
     */
    public final void reloadTab() {
        parseUsageData();
        configureTab();
        showTransactionList(transactions);
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        statisticsFragment = new UsageStatisticsFragment();
        updateStatisticsFragment();
        ft.replace(R.id.fragmentContainer, statisticsFragment);
        ft.commit();
    }

}
