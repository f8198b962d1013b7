/*
 * Shows billing history as tabs of invoice lists above a bill-payment card, with a shimmer
 * placeholder while it loads. onViewCreated sends the billing history POST with request ID 101 and
 * starts watching the view model's dashboard data. onFinish stores the returned invoice array and
 * reads tab categories from the app strings for the current language, fetching the strings first
 * if they are not loaded. It then hands the categories to setupTabs, which builds one
 * BillingHistoryListFragment per category over the same invoice array. The dashboard observer
 * fills the payment card through updateBillPayment, whose buttons route back through onClick to
 * the host activity's view model and navigation.
 */
package com.calnevia.indosat.care.modules.billing.fragments;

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
import com.google.android.material.tabs.TabLayoutMediator;
import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.adapters.ViewPager2Adapter;
import com.calnevia.indosat.care.callbacks.OnFinishCallback;
import com.calnevia.indosat.care.common.AppAnalytic;
import com.calnevia.indosat.care.common.GlobalSettings;
import com.calnevia.indosat.care.databinding.FragmentBillingHistoryTabBinding;
import com.calnevia.indosat.care.modules.advpayment.AdvPaymentDenomsFragment;
import com.calnevia.indosat.care.modules.common.BaseFragment;
import com.calnevia.indosat.care.tasks.HTTPPostTask;
import com.calnevia.indosat.care.utils.DateTimeUtils;
import com.calnevia.indosat.care.utils.TraceUtils;
import com.calnevia.indosat.care.utils.Utils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BillingHistoryTabFragment extends BaseFragment  implements View.OnClickListener {

    /**
     * Rebuilt on every setupTabs call; the tab mediator reads page titles from it.
     */
    public ViewPager2Adapter pagerAdapter;
    /**
     * Set in onCreateView; every other method reaches views through it, so they must run after the
     * view is created.
     */
    public FragmentBillingHistoryTabBinding binding;

    /**
     * Stores the given bundle as the fragment's arguments.
     */
    public static BillingHistoryTabFragment newInstance(Bundle bundle) {
        BillingHistoryTabFragment fragment = new BillingHistoryTabFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
    /**
     * Invoice array from the last history response with status "0"; it stays null when the status
     * differs or the data lacks invoiceslist, and every list fragment built by setupTabs gets this
     * same reference.
     */
    public JSONArray invoicesList;
    /**
     * Each entry's "status" becomes the list type, defaulting to "all" when absent, and its "name"
     * becomes the tab title; e.g. {"name":"X","status":"s"} yields a tab titled X of type s, while
     * {"name":"X"} yields type all. Any exception, including one from the margin casts, is logged
     * and leaves the rest of the setup undone.
     */
    public final void setupTabs(List<JSONObject> tabsList) {
        final int INITIAL_INDEX = 0;
        try {
            // A fresh adapter on the child fragment manager and this fragment's lifecycle, so the
            // page fragments belong to this fragment.
            pagerAdapter = new ViewPager2Adapter(getChildFragmentManager(), getLifecycle());
            for(int i = 0; i < tabsList.size(); i++){
                JSONObject obj = tabsList.get(i);
                String type = "all";
                if(obj.has("status")){
                    type = obj.optString("status");
                }
                BillingHistoryListFragment adultFragment = new BillingHistoryListFragment(invoicesList, type);
                pagerAdapter.addFrag(adultFragment, obj.optString("name"));
            }

            // Swiping between pages is off; pages change only through the tab strip, which the
            // mediator below links to the pager.
            binding.viewpager.setUserInputEnabled(false);
            binding.viewpager.setAdapter(pagerAdapter);

            // Attached after setAdapter, since the mediator creates one tab per adapter page and
            // takes each title from the adapter.
            new TabLayoutMediator(binding.tabLayout, binding.viewpager,
                    (tab, position) -> tab.setText(pagerAdapter.getPageTitle(position))).attach();

            // Space the tabs apart, with a wider leading margin before the first one
            ViewGroup vg = (ViewGroup) binding.tabLayout.getChildAt(0);
            // The tab strip is the TabLayout's first child, and its tab views exist only after the
            // mediator has attached, so this loop must follow it.
            for (int j = 0; j < vg.getChildCount(); j++) {
                View tabView = vg.getChildAt(j);
                ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) tabView.getLayoutParams();
                // The cast assumes the strip lays tabs out with LinearLayout parameters; a
                // ClassCastException lands in the catch below.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) p;

                layoutParams.setMarginEnd((int) mActivity.getResources().getDimension(R.dimen._7sdp));
                if(j == INITIAL_INDEX){
                    layoutParams.setMarginStart((int) mActivity.getResources().getDimension(R.dimen._15sdp));
                }
                // Reapplying the params is what makes the changed margins take effect.
                tabView.setLayoutParams(p);

                binding.tabLayout.requestLayout();
            }

        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Configures the host toolbar with the back icon, the bill history title and the help
        // icon, then makes a second call with the white_two colour resource.
        mListener.onFragmentInteraction(R.drawable.ic_basic_back, mActivity.getResources().getString(R.string.bill_history), 8, R.drawable.ic_help);
        mListener.onFragmentInteraction(0, 0, R.color.white_two, 0);
    }

    @Override
    public void onClick(View view) {
        // The click targets are the payment card views wired in updateBillPayment; each id maps to
        // an action on the host activity or its view model.
        if (view.getId() == R.id.layoutBillingHistory) {
            mActivity.showBillingHistory();
        }else if(view.getId() == R.id.tvPayBill){
            mActivity.mViewModel.inquiryBill(mActivity);
        }  else if (view.getId() == R.id.layoutBillReport) {
            mActivity.mViewModel.getBillingReportPDF(mActivity);
        }  else if (view.getId() == R.id.layoutAdvPayment) {
            try {
                // The analytics event is built and logged first; a JSONException there is only
                // logged, so navigation to the advance-payment denominations still happens.
                JSONObject jo = new JSONObject();
                jo.put("origin", "Billing History Page");
                jo.put("category", "UI");
                jo.put("screen_name", "Billing History Page");
                jo.put("msisdn", mActivity.getProfileProperty("msisdn").trim());

                AppAnalytic.getInstance(mActivity).logEventView("adv_payment_start", jo);
            } catch (JSONException e) {
                TraceUtils.logException(e);
            }
            mActivity.swiftFragments(AdvPaymentDenomsFragment.class.getName(), null);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_billing_history_tab, parent, false);
        return binding.getRoot();
    }

    @Override
    public void onFinish(int requestID, Object response, boolean isFromCache) {
        // Handles the billing history response, request 101 sent from onViewCreated. Tabs are
        // built whatever the status, so a failed response still gets tabs, with a null invoice
        // array.
        super.onFinish(requestID, response, isFromCache);
        if (requestID == 101) {
            JSONObject result = (JSONObject) response;
            // Only status "0", compared as text without regard to case, updates invoicesList.
            if (result.optString("status").equalsIgnoreCase("0")) {
                if (result.has("data")) {
                    JSONObject dataObj = mActivity.getJSONObject(result, "data");
                    if (dataObj.has("invoiceslist")) {
                        invoicesList = dataObj.optJSONArray("invoiceslist");
                    }
                }
            }

            // Tab categories come from info.billinghistory_category in the app strings, keyed by
            // the lowercased language code, e.g. "en" for a code of "EN"; the list sorted by
            // Utils.sortItemsByOrder feeds setupTabs.
            if(GlobalSettings.getInstance().getStringsObj() != null && GlobalSettings.getInstance().getStringsObj().length() != 0) {
                JSONObject info = Utils.getJSONObject(GlobalSettings.getInstance().getStringsObj(), "info");
                JSONObject spendingObj = Utils.getJSONObject(info, "billinghistory_category");
                JSONArray spendingMenu = Utils.getJSONArray(spendingObj, mActivity.getLCode().toLowerCase());

                setupTabs(Utils.sortItemsByOrder(spendingMenu));
                hideShimmerLoading();
            }else{
                // Strings are not loaded yet, so they are fetched and the tabs are built in the
                // callback; the shimmer stays up until one of the callback paths hides it.
                GlobalSettings.getInstance().requestAppStringsAPI(mActivity, new OnFinishCallback() {
                    @Override
                    public void onError(Object message) {
                        try {
                            // A failed fetch still gives one tab, titled from R.string.all and
                            // with no status, so its type is all.
                            List<JSONObject> jsonObjsList = new ArrayList<>();
                            JSONObject obj = new JSONObject().put("name", mActivity.getResources().getString(R.string.all));
                            jsonObjsList.add(obj);
                            setupTabs(jsonObjsList);
                        } catch (Exception e) {
                            TraceUtils.logException(e);
                        }
                        hideShimmerLoading();
                    }

                    @Override
                    public void onFinish(Object data) {
                        try {
                            JSONObject info = Utils.getJSONObject(GlobalSettings.getInstance().getStringsObj(), "info");
                            JSONObject spendingObj = Utils.getJSONObject(info, "billinghistory_category");
                            JSONArray spendingMenu = Utils.getJSONArray(spendingObj, mActivity.getLCode().toLowerCase());
                            // A missing or empty menu for this language falls through to the same
                            // single-tab fallback as onError.
                            if (spendingMenu != null && spendingMenu.length() > 0) {
                                setupTabs(Utils.sortItemsByOrder(spendingMenu));
                                // This return skips the hideShimmerLoading call at the end of
                                // this method, so it is called here.
                                hideShimmerLoading();
                                return;
                            }
                        }catch (Exception e) {
                            TraceUtils.logException(e);
                        }
                        // No categories available: fall back to a single "all" tab
                        try
                        {
                            List<JSONObject> jsonObjsList = new ArrayList<>();
                            JSONObject obj = new JSONObject().put("name", mActivity.getResources().getString(R.string.all));
                            jsonObjsList.add(obj);
                            setupTabs(jsonObjsList);
                        }catch (Exception ex){
                            TraceUtils.logException(ex);
                        }
                        hideShimmerLoading();
                    }
                });
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // A hidden fragment gets no new onActivityCreated, so the toolbar setup is repeated each
        // time this one is shown again.
        if(!hidden){
            mListener.onFragmentInteraction(R.drawable.ic_basic_back, mActivity.getResources().getString(R.string.bill_history), 8, R.drawable.ic_help);
            mListener.onFragmentInteraction(0, 0, R.color.white, 0);
        }
    }

    @Override
    public void onViewCreated(@NonNull @NotNull View view, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Raises the app bar's elevation to 10 once it is fully collapsed and drops it to 0 when
        // expanded or scrolling. currentState starts null, so the first callback always sets an
        // elevation. Within 20 px of full collapse the state is IDLE and elevation is left as it
        // was; e.g. with a scroll range of 200, offset -100 is SCROLLING, -190 is IDLE and -200 is
        // COLLAPSED.
        binding.appbarlayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
                if (offset == 0) {
                    if (currentState != State.EXPANDED) {
                        binding.appbarlayout.setElevation(0);
                    }
                    currentState = State.EXPANDED;
                } else if (Math.abs(offset) >= appBarLayout.getTotalScrollRange()) {
                    if (currentState != State.COLLAPSED) {
                        binding.appbarlayout.setElevation(10);
                    }
                    currentState = State.COLLAPSED;
                } else if (Math.abs(offset) < appBarLayout.getTotalScrollRange() - 20) {
                    if (currentState != State.SCROLLING) {
                        binding.appbarlayout.setElevation(0);
                    }
                    currentState = State.SCROLLING;
                } else {
                    currentState = State.IDLE;
                }
            }

            State currentState;
        });

        try {
            // The shimmer stays visible until a path in onFinish builds the tabs and calls
            // hideShimmerLoading; request ID 101 is the value onFinish matches on.
            showShimmerLoading();
            JSONObject data = new JSONObject();
            data.put("BillingAccountNumber", "");
            HTTPPostTask task = new HTTPPostTask(mActivity, this);
            task.disableProgress();
            task.initRequest(101, "billingHistory", data.toString());
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
        try {
            // Observed with the view's lifecycle owner, so the observer stops with the view and
            // otherwise runs again on each new dashboard value.
            mActivity.mViewModel.dashboardData.observe(getViewLifecycleOwner(), dashboardData -> {
                if (dashboardData != null) {
                    if (dashboardData.has("packdata")) {
                        JSONObject packJson = Utils.getJSONObject(dashboardData, "packdata");

                        // Only postpaid packs get the payment card, and any other substype hides
                        // it; without packdata the card is left unchanged.
                        if (packJson.optString("substype").equalsIgnoreCase("postpaid")) {
                            updateBillPayment(packJson);
                        } else {
                            binding.layoutBillPay.getRoot().setVisibility(View.GONE);
                        }

                    }
                } else {
                    // No dashboard data yet, so the view model is asked to load it while the
                    // observer stays registered.
                    mActivity.mViewModel.getDashBoard(mActivity, false);
                }
            });
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    /**
     * Fills the payment card in one of three modes: credit when credits starts with "-", a due
     * bill when tagihanskr is above zero, and otherwise a no-billing view. Titles, colours and
     * padding are reset first because the dashboard observer may call this again, and a red
     * overdue state from an earlier call must not carry over.
     */
    private void updateBillPayment(JSONObject packJson) {
        try {
            binding.layoutBillPay.tvPayBill.setOnClickListener(this);
            binding.layoutBillPay.layoutBillingHistory.setOnClickListener(this);
            binding.layoutBillPay.layoutBillReport.setOnClickListener(this);
            binding.layoutBillPay.layoutAdvPayment.setOnClickListener(this);
            if (mActivity.isAdvPaymentDisabledInSettings()) {
                binding.layoutBillPay.layoutAdvPayment.setVisibility(View.GONE);
            } else {
                binding.layoutBillPay.layoutAdvPayment.setVisibility(View.VISIBLE);
            }
            binding.layoutBillPay.cvPayBill.setVisibility(View.VISIBLE);
            binding.layoutBillPay.cvPayBill.setElevation(getResources().getDimension(R.dimen._2sdp));

            binding.layoutBillPay.tvPayBillDueDate.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            binding.layoutBillPay.tvPayBillDueDate.setTextColor(ContextCompat.getColor(mActivity, R.color.black50));
            binding.layoutBillPay.tvPayBillDueDate.setPadding(0, (int) getResources().getDimension(R.dimen._3sdp), 0, 0);

            binding.layoutBillPay.tvBT.setVisibility(View.GONE);
            binding.layoutBillPay.layoutBillingHistory.setVisibility(View.GONE);
            binding.layoutBillPay.tvBT.setVisibility(View.GONE);

            binding.layoutBillPay.tvBillTitle.setText(getResources().getString(R.string.currentbill));
            binding.layoutBillPay.tvPayBillDueDateTitle.setText(getResources().getString(R.string.ddo));
            binding.layoutBillPay.tvPayBillDueDateTitle.setTextColor(ContextCompat.getColor(mActivity, R.color.black50));
            binding.layoutBillPay.tvPayBillDueDate.setTextColor(ContextCompat.getColor(mActivity, R.color.black50));


            // A negative credits value is shown as a credit without its sign, e.g. "-25000"
            // becomes "25000" before currency formatting; the pay, report and due-date views are
            // hidden.
            if (packJson.has("credits") && packJson.optString("credits").startsWith("-")) {
                binding.layoutBillPay.tvPayBillAmount.setText(Utils.getAmountWithConversion(packJson.optString("credits").replace("-", ""), mActivity));
                binding.layoutBillPay.tvPayBillAmount.setTextColor(ContextCompat.getColor(mActivity, R.color.yellowish_green));
                binding.layoutBillPay.tvBillTitle.setText(getResources().getString(R.string.credit));
                binding.layoutBillPay.tvPayBillDueDate.setText("");

                binding.layoutBillPay.tvCreditAlert.getLayoutParams().height = mActivity.getSizeByViewport(28);
                binding.layoutBillPay.tvCreditAlert.setVisibility(View.VISIBLE);
                binding.layoutBillPay.space.setVisibility(View.VISIBLE);
                binding.layoutBillPay.layoutBillReport.setVisibility(View.GONE);
                binding.layoutBillPay.downloadReport.setVisibility(View.GONE);
                binding.layoutBillPay.tvPayBill.setVisibility(View.GONE);
                binding.layoutBillPay.layoutDueDate.setVisibility(View.GONE);
                binding.layoutBillPay.layoutNoBilling.setVisibility(View.GONE);
                binding.layoutBillPay.layoutBill.setVisibility(View.VISIBLE);
            } else {
                // The negated test holds only for amounts above zero, e.g. "150000" shows the bill
                // while "0" or a negative value takes the no-billing branch.
                if (packJson.has("tagihanskr") && !(Utils.getDoubleValue(packJson, "tagihanskr") <= 0)) {
                    binding.layoutBillPay.tvPayBillAmount.setText(Utils.getAmountWithConversion(packJson.optString("tagihanskr"), mActivity));
                    binding.layoutBillPay.tvPayBillAmount.setTextColor(ContextCompat.getColor(mActivity, R.color.black80));
                    binding.layoutBillPay.tvPayBillDueDate.setText(packJson.optString("paymentduedate"));

                    try {
                        // Both dates use the same pattern before the day difference is taken; a
                        // parse failure is logged and leaves the neutral due-date title and colour
                        // set above.
                        Date date1 = DateTimeUtils.getFormattedDate(packJson.optString("paymentduedate"), "MMM dd yyyy", "MMM dd yyyy", true);
                        Date todayFormatted = DateTimeUtils.getTodayDate("MMM dd yyyy", true);
                        long duration = DateTimeUtils.getDifferenceInDays(todayFormatted, date1);
                        // A negative difference shows the overdue title in red, zero shows the
                        // due-today title in red, and a positive one keeps the neutral title set
                        // earlier.
                        if (duration < 0) {
                            binding.layoutBillPay.tvPayBillDueDateTitle.setText(getResources().getString(R.string.duesince));
                            binding.layoutBillPay.tvPayBillDueDateTitle.setTextColor(ContextCompat.getColor(mActivity, R.color.red_primary));
                            binding.layoutBillPay.tvPayBillDueDate.setTextColor(ContextCompat.getColor(mActivity, R.color.red_primary));
                        } else if (duration == 0) {
                            binding.layoutBillPay.tvPayBillDueDateTitle.setText(getResources().getString(R.string.duetoday));
                            binding.layoutBillPay.tvPayBillDueDateTitle.setTextColor(ContextCompat.getColor(mActivity, R.color.red_primary));
                            binding.layoutBillPay.tvPayBillDueDate.setTextColor(ContextCompat.getColor(mActivity, R.color.red_primary));
                        }
                    } catch (Exception e) {
                        TraceUtils.logException(e);
                    }

                    binding.layoutBillPay.layoutNoBilling.setVisibility(View.GONE);
                    binding.layoutBillPay.tvBT.setVisibility(View.GONE);
                    binding.layoutBillPay.layoutBillReport.setVisibility(View.VISIBLE);
                    binding.layoutBillPay.downloadReport.setVisibility(View.VISIBLE);
                    binding.layoutBillPay.layoutBill.setVisibility(View.VISIBLE);
                    binding.layoutBillPay.tvPayBill.setVisibility(View.VISIBLE);
                    binding.layoutBillPay.layoutDueDate.setVisibility(View.VISIBLE);
                } else {
                    binding.layoutBillPay.tvBT.setVisibility(View.GONE);
                    binding.layoutBillPay.layoutBill.setVisibility(View.GONE);
                    binding.layoutBillPay.layoutNoBilling.setVisibility(View.VISIBLE);
                    binding.layoutBillPay.layoutBillReport.setVisibility(View.GONE);
                    binding.layoutBillPay.downloadReport.setVisibility(View.GONE);
                }
            }
        }catch (Exception e){
            TraceUtils.logException(e);
        }

        // Rechecked outside the try, so the pay button is hidden for a credit even if an exception
        // ended the block above early.
        if (packJson.has("credits") && packJson.optString("credits").startsWith("-")) {
            binding.layoutBillPay.tvPayBill.setVisibility(View.GONE);
        }
    }


    /**
     * Tracked by the app-bar offset listener so elevation changes only on a state transition.
     */
    public enum State {
        EXPANDED, COLLAPSED, SCROLLING, IDLE
    }

    /**
     * Also reveals the tab card, so tabs appear only once loading ends; each path in onFinish that
     * builds tabs calls this.
     */
    public void hideShimmerLoading(){
        binding.shimmerView.stopShimmer();
        binding.shimmerView.setVisibility(View.GONE);
        binding.cvTabs.setVisibility(View.VISIBLE);
    }

    /**
     * Leaves the tab card as it is; hideShimmerLoading reverses the shimmer part.
     */
    public void showShimmerLoading(){
        binding.shimmerView.startShimmer();
        binding.shimmerView.setVisibility(View.VISIBLE);
    }
}
