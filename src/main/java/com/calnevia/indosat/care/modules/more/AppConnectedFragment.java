/*
 * Lists the partner apps connected to the user's account and lets the user revoke one. When the
 * view is created, the fragment sends request 1 ("connectAppList"). onFinish sends each reply to a
 * handler chosen by request id. handleConnectAppList rebuilds connectedApps and either fills the
 * adapter or shows the no-data card. Tapping a row opens a confirmation popup with action 3;
 * confirming sends request 2 ("connectAppRemove"). A reply with status "0" reloads the list and
 * shows a toast naming selectedApp's partner.
 */
package com.calnevia.indosat.care.modules.more;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.activities.BaseActivity;
import com.calnevia.indosat.care.adapters.AppConnectAdapter;
import com.calnevia.indosat.care.callbacks.IDialogCallbacks;
import com.calnevia.indosat.care.common.AppAnalytic;
import com.calnevia.indosat.care.databinding.FragmentAppConnectedBinding;
import com.calnevia.indosat.care.model.ConnectAppList;
import com.calnevia.indosat.care.modules.common.BaseFragment;
import com.calnevia.indosat.care.tasks.HTTPPostTask;
import com.calnevia.indosat.care.utils.TraceUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppConnectedFragment extends BaseFragment implements View.OnClickListener, IDialogCallbacks, AppConnectAdapter.ActionCallback {

    public FragmentAppConnectedBinding binding;
    public BaseFragment.OnFragmentInteractionListener listener;
    public AppConnectAdapter adapter;

    public JSONObject appObject = new JSONObject();
    /**
     * The same list instance is reused on every reload: it is cleared at the start of each list
     * reply and then handed to the adapter.
     */
    public final ArrayList<ConnectAppList> connectedApps = new ArrayList<>();
    /**
     * Set in clickListener and read again in handleRemoveResult to put the partner name in the
     * success toast.
     */
    public ConnectAppList selectedApp;

    public final void loadConnectedApps() {
        try {
            // Request id 1 is the key that onFinish and onError switch on to recognise the list
            // reply.
            new HTTPPostTask(mActivity, this).initRequest(1, "connectAppList", "{}");
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    /**
     * Throws JSONException if the status is "0" but "data" is missing or not an array; onFinish
     * catches and logs it.
     */
    public final void handleConnectAppList(Object data) throws JSONException {
        JSONObject response = (JSONObject) data;
        connectedApps.clear();
        appObject = new JSONObject();
        // optString returns an empty string when "status" is absent, so a reply without a status
        // takes the no-data branch.
        if (response.optString("status").equalsIgnoreCase("0")) {
            JSONArray arrData = response.getJSONArray("data");
            if (arrData.length() > 0) {
                adapter.clearItem();
                binding.cvNoData.setVisibility(View.GONE);
                for (int i = 0; i < arrData.length(); i++) {
                    appObject = (JSONObject) arrData.get(i);
                    ConnectAppList connectAppList = new ConnectAppList();
                    connectAppList.setPackageObj(appObject);
                    connectedApps.add(connectAppList);
                    // Runs once per entry with the growing list, so for three entries the adapter
                    // receives the list three times, the last time holding all three.
                    adapter.setItems(connectedApps);
                }

            } else {
                binding.rvConnectedApp.setVisibility(View.GONE);
                binding.cvNoData.setVisibility(View.VISIBLE);
            }
        } else {
            binding.rvConnectedApp.setVisibility(View.GONE);
            binding.cvNoData.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void clickListener(Object data) {
        // Kept so the removal reply, which arrives later, can still name the partner that was
        // tapped.
        selectedApp = ((ConnectAppList) data);
        try {
            BaseActivity mActivity = this.mActivity;
            // Action 3 is how onOK recognises this popup, and data is handed back to onOK as the
            // item to remove; the "[PARTNER_NAME]" placeholder becomes the partner name, or empty
            // text if "partnername" is missing.
            mActivity.showCustomBottomPopup(3, null, R.drawable.ic_dialog_question,
                    mActivity.getResources().getString(R.string.raa),
                    mActivity.getResources().getString(R.string.pwlatymaywbatpaatuts)
                            .replace("[PARTNER_NAME]", selectedApp.getPackageObj().optString("partnername")),
                    "0", R.color.black60, "", "", -1, mActivity.getResources().getString(R.string.revoke), mActivity.getResources().getString(R.string.cancel), data, this);
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    @Override
    public void onOK(int action, Object data) {
        // Only action 3, the revoke confirmation, triggers anything here.
        switch (action) {
            case 3:
                try {
                    ConnectAppList item = (ConnectAppList) data;
                    // getString throws if "userid" or "partnerid" is missing, so in that case no
                    // request is sent and the exception is only logged.
                    new HTTPPostTask(mActivity, this).initRequest(2,
                            "connectAppRemove", new JSONObject()
                                    .put("userid", item.getPackageObj().getString("userid"))
                                    .put("partnerid", item.getPackageObj().getString("partnerid")).toString());
                } catch (Exception e) {
                    TraceUtils.logException(e);
                }
        }
    }

    @Override
    public void onCancel(int action, Object data) {

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reapplies the toolbar each time the fragment becomes visible again after being hidden.
        if (!hidden)
            setupToolbar();
    }

    public final void handleRemoveResult(JSONObject object) {
        if (object.optString("status").equalsIgnoreCase("0")) {
            // The list is fetched again so the revoked app disappears; the toast is shown right
            // after the request starts.
            loadConnectedApps();
            mActivity.showCustomToast(mActivity.getResources().getString(R.string.pahbsr).replace("[PARTNER_NAME]", selectedApp.getPackageObj().optString("partnername")),
                    R.drawable.ic_toast_info, true);
        }
    }

    public AppConnectedFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppAnalytic.getInstance(mActivity).logScreenView(mActivity, "App Connect Page");
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_app_connected, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupToolbar();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host context does not implement
        // OnFragmentInteractionListener.
        listener = (OnFragmentInteractionListener) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // setupToolbar dereferences listener, so it only works between onAttach and onDetach.
        listener = null;
    }

    public final void setupToolbar() {
        listener.onFragmentInteraction(R.drawable.ic_basic_back, mActivity.getResources().getString(R.string.connected_apps), 8, R.drawable.ic_help);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only starts the request; its reply is handled in onFinish, which relies on the adapter
        // created just below.
        loadConnectedApps();
        binding.rvConnectedApp.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false));
        adapter = new AppConnectAdapter(mActivity);
        binding.rvConnectedApp.setAdapter(adapter);
        adapter.setActionCallback(this);
    }

    @Override
    public void onError(int requestId, String message) {
        // Only a failed list request swaps in the no-data card; a failed removal (id 2) changes
        // nothing on screen.
        switch (requestId) {
            case 1:
                binding.rvConnectedApp.setVisibility(View.GONE);
                binding.cvNoData.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFinish(int requestId, Object data, boolean status) {
        JSONObject response = (JSONObject) data;
        try {
            switch (requestId) {
                case 1:
                    handleConnectAppList(response);
                    break;
                case 2:
                    handleRemoveResult(response);
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            // Exceptions from either handler, such as a JSONException, are only logged, and the
            // list keeps whatever state it reached.
            TraceUtils.logException(e);
        }
    }

}
