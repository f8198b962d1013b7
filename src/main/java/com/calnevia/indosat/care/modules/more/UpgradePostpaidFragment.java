/*
 * Lets a prepaid user request an upgrade to postpaid, then opens the page the server returns.
 * onViewCreated compares the account's prepaid balance with the POSTPAID_UPGRADE_LIMIT setting;
 * when the balance is below it, the screen shows an error and disables the upgrade button.
 * Clicking upgrade logs an analytics event and posts an "activate" request with this fragment as
 * handler, and onFinish opens the returned url in the in-app browser. Any other clicked view acts
 * as the back key. The toolbar listener is set in onAttach, used in onActivityCreated and
 * onHiddenChanged, and cleared in onDetach.
 */
package com.calnevia.indosat.care.modules.more;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.appbar.AppBarLayout;
import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.common.AppAnalytic;
import com.calnevia.indosat.care.common.GlobalSettings;
import com.calnevia.indosat.care.controls.CustomButton;
import com.calnevia.indosat.care.modules.common.BaseFragment;
import com.calnevia.indosat.care.tasks.HTTPPostTask;
import com.calnevia.indosat.care.utils.TraceUtils;
import com.calnevia.indosat.care.utils.Utils;

import org.json.JSONObject;

public class UpgradePostpaidFragment extends BaseFragment implements View.OnClickListener, AppBarLayout.OnOffsetChangedListener {

    public OnFragmentInteractionListener fragmentListener;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Two toolbar calls: the first passes the back icon, the title, GONE and the help icon;
        // the second, an overload, passes 0, 0, the white_two colour and GONE.
        fragmentListener.onFragmentInteraction(R.drawable.ic_basic_back, mActivity.getResources().getString(R.string.upgradetopostpaid), View.GONE, R.drawable.ic_help);
        fragmentListener.onFragmentInteraction(0, 0, R.color.white_two, View.GONE);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        fragmentListener = (OnFragmentInteractionListener) context;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.bUpgrade:
                // Analytics and the request sit in separate try blocks, so a failure while logging
                // the event still lets the activate request go out.
                try {
                    JSONObject data = new JSONObject();
                    data.put("category", "UI");
                    data.put("status", "activate");
                    data.put("url", "");
                    data.put("screen_name", "Upgrade to Postpaid Page");
                    AppAnalytic.getInstance(mActivity).logEventView("pre_to_post", data);
                } catch (Exception e) {
                    TraceUtils.logException(e);
                }

                try {
                    HTTPPostTask httpPostTask = new HTTPPostTask(mActivity, this);
                    // Request type 1 with an empty JSON object as body; the response comes back
                    // through onFinish.
                    httpPostTask.initRequest(1, "activate", "{}");
                } catch (Exception e) {
                    TraceUtils.logException(e);
                }

                break;
            // Besides the upgrade button, only the tvUpgradeLater view has this listener, so this
            // branch turns that tap into a back-key press on the activity.
            default:
                mActivity.onKeyDown(KeyEvent.KEYCODE_BACK, null);
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppAnalytic.getInstance(mActivity).logScreenView(mActivity, "Upgrade to Postpaid Page");
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_upgrade_postpaid, container, false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        fragmentListener = null;
    }

    @Override
    public void onFinish(int requestType, Object object, boolean isCachedObject) {

        JSONObject response = (JSONObject) object;
        try {
            // The browser opens only when status is "0" and a data object is present; any other
            // status, or a missing data key, does nothing.
            if (response.optString("status").equalsIgnoreCase("0")) {
                if (response.has("data")) {
                    JSONObject jsonObject = response.getJSONObject("data");
                    mActivity.showInAppBrowser(jsonObject.optString("url"), mActivity.getResources().getString(R.string.upgradetopostpaid));
                }
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            fragmentListener.onFragmentInteraction(R.drawable.ic_basic_back, mActivity.getResources().getString(R.string.upgradetopostpaid), View.GONE, R.drawable.ic_help);
            fragmentListener.onFragmentInteraction(0, 0, R.color.white_two, View.GONE);
        }
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticaloffset) {
        // Forwards app-bar scroll offsets to the activity, passing false as the third argument.
        mActivity.onOffsetChanged(appBarLayout, verticaloffset, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        AppBarLayout appbarLayout = view.findViewById(R.id.appBarLayout);
        appbarLayout.addOnOffsetChangedListener(this);

        ViewGroup errorLayout = view.findViewById(R.id.layoutError);
        TextView tvErrorText = errorLayout.findViewById(R.id.tv_error);
        CustomButton bUpgrade = view.findViewById(R.id.bUpgrade);
        try {
            // Balance check example: a balance of "20000" against a limit of 50000 shows the
            // minimum-balance message with the formatted limit and disables the button; a balance
            // at or above the limit leaves the screen in its default state.
            if (mActivity.getUserAccountData() != null) {
                if (mActivity.getUserAccountData().has("prepaidinfo")) {
                    // A non-numeric balance makes parseLong throw; the catch logs it, so no error
                    // is shown and the button stays enabled.
                    if (Long.parseLong(mActivity.getUserAccountData().getJSONObject("prepaidinfo").optString("balance")) < GlobalSettings.getInstance().getLongProperty("POSTPAID_UPGRADE_LIMIT")) {
                        tvErrorText.setText(mActivity.getResources().getString(R.string.you_need_to_have_minimum, Utils.fetchDecimalformatter(GlobalSettings.getInstance().getLongProperty("POSTPAID_UPGRADE_LIMIT") + "")));
                        errorLayout.setVisibility(View.VISIBLE);
                        bUpgrade.setEnabled(false);
                    }
                }
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }

        ((TextView) view.findViewById(R.id.tvHeaderTitle)).setText(mActivity.getResources().getString(R.string.upgradetopostpaid));
        ((ImageView) view.findViewById(R.id.ivHeaderImage)).setImageResource(R.drawable.upgrade_postpaid);
        // The listener is attached even when the button has been disabled; a disabled view does
        // not deliver clicks.
        bUpgrade.setOnClickListener(this);
        view.findViewById(R.id.tvUpgradeLater).setOnClickListener(this);
    }


}
