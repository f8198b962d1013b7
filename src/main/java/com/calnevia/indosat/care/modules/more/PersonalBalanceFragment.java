/*
 * Shows the subscriber's personal amount and corporate limit, read once from the host activity's
 * cached account JSON when the view is created. The host context is cast to
 * OnFragmentInteractionListener on attach. It is asked to set up its toolbar when the activity is
 * created and again whenever the fragment is shown. The fragment registers itself on the app bar,
 * so scroll offsets are forwarded to the activity for as long as the view lives.
 */
package com.calnevia.indosat.care.modules.more;

import android.content.Context;
import android.os.Bundle;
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
import com.calnevia.indosat.care.modules.common.BaseFragment;
import com.calnevia.indosat.care.utils.TraceUtils;
import com.calnevia.indosat.care.utils.Utils;

import org.json.JSONObject;

public class PersonalBalanceFragment extends BaseFragment implements AppBarLayout.OnOffsetChangedListener {

    /**
     * Set in onAttach and cleared in onDetach, so it may only be used while the fragment is
     * attached.
     */
    public OnFragmentInteractionListener interactionListener;


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        interactionListener.onFragmentInteraction(R.drawable.ic_basic_back, mActivity.getResources().getString(R.string.personal_balance_limit), View.GONE, R.drawable.ic_help);
        // The integer overload is then called, passing the white_two colour resource.
        interactionListener.onFragmentInteraction(0, 0, R.color.white_two, 0);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host must implement OnFragmentInteractionListener, otherwise this cast throws
        // ClassCastException on attach.
        interactionListener = (OnFragmentInteractionListener) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppAnalytic.getInstance(mActivity).logScreenView(mActivity, "Personal Balance Page");
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_personal_corporate, container, false);
    }


    @Override
    public void onDetach() {
        super.onDetach();
        interactionListener = null;
    }

    @Override
    public void onHiddenChanged(boolean isHidden) {
        super.onHiddenChanged(isHidden);
        if (!isHidden) {
            interactionListener.onFragmentInteraction(R.drawable.ic_basic_back, mActivity.getResources().getString(R.string.personal_balance_limit), View.GONE, R.drawable.ic_help);
            // On show the last argument is View.GONE, where onActivityCreated passes 0.
            interactionListener.onFragmentInteraction(0, 0, R.color.white_two, View.GONE);

        }
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // Every app bar offset is forwarded unchanged, with false as the third argument.
        mActivity.onOffsetChanged(appBarLayout, verticalOffset, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ((AppBarLayout)view.findViewById(R.id.appBarLayout)).addOnOffsetChangedListener(this);

        ((TextView) view.findViewById(R.id.tvHeaderTitle)).setText(mActivity.getResources().getString(R.string.personal_balance_limit));
        ((ImageView) view.findViewById(R.id.ivHeaderImage)).setImageResource(R.drawable.personal_b_alance_corporate_limit);

        TextView tvPersonalAmount = (TextView) view.findViewById(R.id.tvPersonalAmount);
        TextView tvCorporateLimit = (TextView) view.findViewById(R.id.tvCorporateLimit);
        try {

            // With no account data, or no packdata in it, neither amount is filled in and the
            // layout's own text stays.
            if (mActivity.getUserAccountData() != null && mActivity.getUserAccountData().has("packdata")) {
                JSONObject packDataObject = mActivity.getUserAccountData().getJSONObject("packdata");
                // The check is trimmed and case-insensitive, so " Prepaid " counts as prepaid; any
                // other value takes the else branch and shows totaltagihan instead.
                if (packDataObject.optString("substype").trim().equalsIgnoreCase("prepaid")) {
                    // A prepaid account without prepaidinfo leaves the personal amount unset,
                    // while the credit limit below is still shown.
                    if (mActivity.getUserAccountData().has("prepaidinfo"))
                        tvPersonalAmount.setText(Utils.getAmountWithConversion(mActivity.getUserAccountData().getJSONObject("prepaidinfo").optString("balance"),mActivity));
                }else {
                    tvPersonalAmount.setText(Utils.getAmountWithConversion(packDataObject.optString("totaltagihan"),mActivity));
                }
                // Shown for both subscription types whenever packdata exists.
                tvCorporateLimit.setText(Utils.getAmountWithConversion(packDataObject.optString("creditlimit"),mActivity));

            }
        } catch (Exception e) {
            // A JSON error stops the remaining fields from being filled and is only logged; any
            // text already set stays.
            TraceUtils.logException(e);
        }
    }
}
