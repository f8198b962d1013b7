/*
 * Shows a terms-and-conditions or FAQ screen: a title, an optional icon, a description and a list
 * of question and answer rows. In onCreateView the "page" argument picks the toolbar title and a
 * bundled icon. onViewCreated then either parses JSON passed in the "data" argument or posts a
 * "templatejson" request whose reply arrives in onFinish. Both paths end in bindContent, which
 * unwraps the payload and adds one row per list entry to the container. The host activity must
 * implement the interaction listener, because onAttach casts to it and every toolbar update goes
 * through it.
 */
package com.calnevia.indosat.care.modules.common;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.callbacks.IRequestHandler;
import com.calnevia.indosat.care.common.AppAnalytic;
import com.calnevia.indosat.care.tasks.HTTPPostTask;
import com.calnevia.indosat.care.utils.TraceUtils;
import com.calnevia.indosat.care.utils.Utils;

import shared.common.utils.helpers.AppHelpers;
import shared.app.core.modules.views.listeners.ForwardClickListener;
import shared.app.core.modules.views.listeners.ToggleAnswerListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fields carry state between lifecycle callbacks. title and iconResId are set in onCreateView
 * before the view exists, while container and mainImage are set in onViewCreated and then read by
 * bindContent.
 */
public class TermsConditionsFragment extends BaseFragment implements IRequestHandler{
    /**
     * Passed as the first two arguments of the second toolbar call in onActivityCreated and
     * onHiddenChanged.
     */
    public static final int DEFAULT_VALUE = 0;
    public BaseFragment.OnFragmentInteractionListener listener;
    public ViewGroup container;
    public ImageView mainImage;
    public int iconResId;
    public String title = "";
    public String pageType = "";

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host activity does not implement
        // OnFragmentInteractionListener.
        listener = (BaseFragment.OnFragmentInteractionListener) context;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the reference to the host activity once the fragment is destroyed.
        listener = null;
    }

    public static TermsConditionsFragment newInstance() {

        return new TermsConditionsFragment();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // onCreateView runs before this, so the resolved title is already set; for an unrecognised
        // page key it is still the empty string.
        listener.onFragmentInteraction(R.drawable.ic_basic_back, title, 8, -1);
        listener.onFragmentInteraction(DEFAULT_VALUE, DEFAULT_VALUE, R.color.white, 8);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        try {
            Bundle bundle = getArguments();
            if (bundle != null) {
                // Matching is case-insensitive. A missing or unknown key leaves title empty and
                // iconResId at 0. CRTERMS and ADVPAYMENT set -1, which, like 0, is not positive,
                // so bindContent uses the payload's "icon" URL instead.
                pageType = Utils.getBundleString("page", bundle, "");
                if (pageType.equalsIgnoreCase("MYIM3TC")) {
                    title = mActivity.getResources().getString(R.string.myim3_termsconditions);
                    iconResId = R.mipmap.ic_launcher;
                } else if (pageType.equalsIgnoreCase("P2PTerms")) {
                    title = mActivity.getResources().getString(R.string.myagent) + " " + mActivity.getResources().getString(R.string.terms_conditions);
                    iconResId = R.drawable.myagent_terms_conditions;
                } else if (pageType.equalsIgnoreCase("CRTERMS")) {
                    title = mActivity.getResources().getString(R.string.terms_conditions);
                    iconResId = -1;
                } else if (pageType.equalsIgnoreCase("ADVPAYMENT")) {
                    title = mActivity.getResources().getString(R.string.advanced_payment) + " " + mActivity.getResources().getString(R.string.terms_conditions);
                    iconResId = -1;
                }else if (pageType.equalsIgnoreCase("EMERGENCY_LOAN")) {
                    title = mActivity.getResources().getString(R.string.pulsa_kuota_darurat);
                    iconResId = R.drawable.emergency;
                }
            }
        } catch (Exception e) {
            // Failures here are only logged, and the layout is still inflated below.
            TraceUtils.logException(e);
        }

        return inflater.inflate(R.layout.fragment_terms_conditions, container, false);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The analytics view event is sent only for the MYIM3TC page.
        if (this.pageType.equalsIgnoreCase("MYIM3TC")) {
            try {
                JSONObject message = new JSONObject();
                message.put("category", "UI");
                message.put("msisdn", mActivity.getProfileProperty("msisdn"));
                message.put("screen_name", "myIM3 T&C Page ");
                AppAnalytic.getInstance(mActivity).logEventView("ui_myim3_tnc", message);
            } catch (JSONException e) {
                TraceUtils.logException(e);
            }
        }

        container = view.findViewById(R.id.layoutTermsConditions);
        mainImage = view.findViewById(R.id.ivMain);
        // Stays hidden unless bindContent finds a bundled resource or a non-blank icon URL.
        mainImage.setVisibility(View.GONE);

        // A blank or whitespace-only "data" argument triggers a network fetch under action id 1,
        // which onFinish matches. Otherwise the passed JSON is bound directly.
        String jsonData = Utils.getBundleString("data", getArguments(), "");
        if (jsonData.trim().isEmpty()) {
            try {
                HTTPPostTask task = new HTTPPostTask(mActivity, this);
                JSONObject data = new JSONObject();
                data.put("type", pageType);
                task.initRequest(1, "templatejson", data.toString());
            }catch (Exception e){
                TraceUtils.logException(e);
            }
        } else {
            try {
                bindContent(new JSONObject(jsonData));
            }catch (Exception e){
                TraceUtils.logException(e);
            }
        }
    }

    /**
     * Unwraps an optional "data" wrapper, then "faqs" (checked first) or "terms". For example,
     * {"data":{"terms":{"title":"T","list":[...]}}} reduces to the inner terms object. The result
     * must contain a "list" array, or getJSONArray throws after the header has been filled; both
     * callers catch and log that.
     */
    public final void bindContent(JSONObject mainObject) throws JSONException {
        if(mainObject.has("data")){
            mainObject = mActivity.getJSONObject(mainObject, "data");
        }

        if(mainObject.has("faqs")){
            mainObject = mActivity.getJSONObject(mainObject,"faqs");
        }
        else if(mainObject.has("terms")){
            mainObject = mActivity.getJSONObject(mainObject,"terms");
        }

        // This local shadows the title field, so the toolbar title set earlier is not changed
        // here.
        String title = "";

        try{
            // A positive bundled resource takes priority over the payload icon. Glide's timeout is
            // 180000 ms, which is three minutes.
            if(iconResId > 0){
                mainImage.setImageResource(iconResId);
                mainImage.setVisibility(View.VISIBLE);
            }
            else if(!mainObject.optString("icon").trim().isEmpty()) {
                Glide.with(mActivity)
                        .load(mainObject.optString("icon"))
                        .timeout(180000)
                        .centerInside()
                        .into(mainImage);
                mainImage.setVisibility(View.VISIBLE);
            }
        }catch (Exception e){
            TraceUtils.logException(e);
        }

        // A missing or empty "title" falls back to the generic terms-and-conditions string.
        if(!AppHelpers.isFieldEmpty(mainObject,"title")){
            title = mainObject.optString("title");
            ((TextView) container.findViewById(R.id.tvTitle)).setText(title);
        }else{
            TextView tv_title = container.findViewById(R.id.tvTitle);
            AppHelpers.setTextResource(mActivity,R.string.terms_conditions,tv_title);
        }

        // The description view keeps its layout text when "description" is missing or empty.
        if(!AppHelpers.isFieldEmpty(mainObject,"description")) {
            ((TextView) container.findViewById(R.id.tvDesc)).setText(mainObject.optString("description"));
        }

        // Gives the title a page-specific top margin: a negative one for P2PTerms pulls it upward,
        // and a positive one for ADVPAYMENT pushes it down.
        if(pageType.equalsIgnoreCase("P2PTerms")){
            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            param.topMargin =(int) mActivity.getResources().getDimension(R.dimen._minus15sdp);
            container.findViewById(R.id.tvTitle).setLayoutParams(param);
        } else if(pageType.equalsIgnoreCase("ADVPAYMENT")){
            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            param.topMargin =(int) mActivity.getResources().getDimension(R.dimen._10sdp);
            container.findViewById(R.id.tvTitle).setLayoutParams(param);

        } else if(pageType.equalsIgnoreCase("EMERGENCY_LOAN")){
            TextView tv_title = container.findViewById(R.id.tvTitle);

            if( AppHelpers.isFieldEmpty(mainObject,"title")) {
                AppHelpers.setTextResource(mActivity,R.string.terms_conditions,tv_title);
            }
        }

        JSONArray termsAry = mainObject.getJSONArray("list");
        for(int i = 0; i < termsAry.length(); i++) {
            JSONObject term = termsAry.getJSONObject(i);
            // Each row is inflated with no parent and then appended to the container after any
            // views already in it.
            View template = View.inflate(mActivity, R.layout.template_terms_conditions, null);

            ((TextView)template.findViewById(R.id.tvQuestion)).setText(term.optString("question"));
            TextView tv_question = (TextView) template.findViewById(R.id.tvQuestion);
            ImageView iv_icon = (ImageView ) template.findViewById(R.id.ivIcon);
            // The icon gets a listener that wraps the question view. The question gets a listener
            // that wraps the answer and the icon, and that listener class holds the toggle
            // behaviour.
            iv_icon.setOnClickListener(new ForwardClickListener(tv_question));
            ((TextView)template.findViewById(R.id.tvAnswer)).setText(term.optString("answer"));
            TextView tv_answer = (TextView) template.findViewById(R.id.tvAnswer);
            tv_question.setOnClickListener(new ToggleAnswerListener(tv_answer, iv_icon));
            container.addView(template);

            // Hides the divider under the last row only. With a single entry, i = 0 equals length
            // - 1 = 0, so that row has no divider.
            if(i == termsAry.length()-1){
                template.findViewById(R.id.divider).setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onFinish(int actionId, Object data, boolean isCache) {
        super.onFinish(actionId, data, isCache);
        // Assumes the request task delivers a JSONObject for this action.
        JSONObject jsonObject = (JSONObject) data;

        switch (actionId) {
            case 1:
                try{
                    String message = jsonObject.optString("message");
                    String statusCode = jsonObject.optString("status");

                    // Success requires both status "0" and a "data" key. For example,
                    // {"status":"0","message":"m"} with no "data" shows an alert with "m", and any
                    // other status also shows the server's message, which may be empty.
                    if(statusCode.equalsIgnoreCase("0") && jsonObject.has("data")) {
                        // Passes the inner object. bindContent then checks again for a nested
                        // "data" before looking for "faqs" or "terms".
                        bindContent(mActivity.getJSONObject(jsonObject, "data"));
                    }
                    else{
                        mActivity.showTopAlert("", message);
                    }
                }catch (Exception e){
                    TraceUtils.logException(e);
                }
                break;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden ) {
            // Repeats the toolbar setup from onActivityCreated each time the fragment becomes
            // visible again, using the title resolved in onCreateView.
            listener.onFragmentInteraction(R.drawable.ic_basic_back, title, 8, -1);
            listener.onFragmentInteraction(DEFAULT_VALUE, DEFAULT_VALUE, R.color.white, 8);
        }
    }
}
