/*
 * Shows the bonus details of an offer that arrives as a JSON string under the "addnl_info"
 * argument. onViewCreated parses it, asks the activity's getBonusDetails for a key–value map and
 * adds one row per entry, then fills the description and an HTML terms row. The header calls to
 * mListener are made in onActivityCreated and repeated in onHiddenChanged whenever the fragment
 * becomes visible again.
 */
package com.calnevia.indosat.care.modules.payment.fragments;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.controls.CustomTextView;
import com.calnevia.indosat.care.databinding.BonusInformationBinding;
import com.calnevia.indosat.care.modules.common.BaseFragment;
import com.calnevia.indosat.care.utils.Utils;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class BonusInformationFragment extends BaseFragment {

    public BonusInformationBinding binding;
    /**
     * Starts as an empty object and is replaced only when the argument parses.
     */
    public JSONObject addnlInfo=new JSONObject();

    /**
     * An instance method that returns a new fragment with no arguments, so onViewCreated then
     * fills nothing from addnl_info.
     */
    public BonusInformationFragment newInstance() {

        return new BonusInformationFragment();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Two listener calls: first the back icon, the bonus information title, View.GONE and the
        // help icon, then white colour with zeros for the other values.
        mListener.onFragmentInteraction(R.drawable.ic_basic_back,mActivity.getResources().getString(R.string.bonusinformation),View.GONE,R.drawable.ic_help);
        mListener.onFragmentInteraction(0,0,R.color.white,0);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding=DataBindingUtil.inflate(inflater,R.layout.bonus_information,container,false);

        return binding.getRoot();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only on becoming visible are the same two calls from onActivityCreated repeated.
        if(!hidden) {
            mListener.onFragmentInteraction(R.drawable.ic_basic_back,mActivity.getResources().getString(R.string.bonusinformation), View.GONE, R.drawable.ic_help);
            mListener.onFragmentInteraction(0,0,R.color.white,0);

        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if(getArguments()!=null) {
            Bundle bundle = getArguments();

            if (bundle.containsKey("addnl_info")) {

                try {
                    // A string that is not valid JSON throws JSONException here, before any view
                    // changes, and the exception is only printed.
                    addnlInfo=new JSONObject(bundle.getString("addnl_info"));
                    binding.clBonus.ivGift.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.ic_shopping_gift_im3));
                    binding.clBonus.clBonusYouGot.setBackground(mActivity.getResources().getDrawable(R.drawable.rectangle_grey_border1));
                    Map<String, String> bonusMap=mActivity.getBonusDetails(addnlInfo);
                    // An empty map hides the whole bonus box; otherwise each entry becomes one
                    // inflated row, appended to llBonus in the map's iteration order.
                    if(bonusMap.size()>0) {
                        binding.clBonus.clBonusYouGot.setVisibility(View.VISIBLE);
                        for (Map.Entry<String, String> bonusEntry : bonusMap.entrySet()) {
                            View view_bonus_item = View.inflate(mActivity, R.layout.bonus_item, null);

                            ((CustomTextView)view_bonus_item.findViewById(R.id.tvKey)).setText(bonusEntry.getKey());//text for key
                            ((CustomTextView)view_bonus_item.findViewById(R.id.tvValue)).setText(bonusEntry.getValue());//text for value

                            binding.clBonus.llBonus.addView(view_bonus_item);
                        }
                    }
                    else
                    {binding.clBonus.clBonusYouGot.setVisibility(View.GONE); }
                    String bonusdesc=addnlInfo.optString("OFFERLONGDESC");
                    binding.tvDescription.setText(bonusdesc);
                    // The title is hidden when OFFERLONGDESC is missing or empty, since optString
                    // returns an empty string in both cases.
                    binding.tvTitle.setVisibility(addnlInfo.optString("OFFERLONGDESC").isEmpty()?View.GONE:View.VISIBLE);
                    // The terms row is always added, even when TNC is empty; only the heading
                    // below depends on TNC being non-empty. The TNC text is read through
                    // Utils.getString and rendered as HTML.
                    View view_termscondition_item = View.inflate(mActivity, R.layout.bonus_termscondition_item, null);
                    ((CustomTextView)view_termscondition_item.findViewById(R.id.tvTermsCondition)).setText(Html.fromHtml(Utils.getString(addnlInfo,"TNC")));
                    binding.llTermsCondition.addView(view_termscondition_item);
                    binding.tvTermsConditions.setVisibility(addnlInfo.optString("TNC").isEmpty()?View.GONE:View.VISIBLE);

                    } catch (JSONException e) {
                    e.printStackTrace();
                }
            }}}

}
