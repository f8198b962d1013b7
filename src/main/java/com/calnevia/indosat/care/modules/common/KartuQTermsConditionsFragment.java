/*
 * Shows the KartuQ terms and conditions. When its view is created it logs an analytics screen
 * event and posts a templatejson request of type KARTUQTerms with action code 1. onFinish checks
 * the reply's status and unwraps its data, then showFaqs puts the title, the description and one
 * numbered row per list item into the terms layout. onActivityCreated and onHiddenChanged set an
 * empty toolbar title, and showFaqs replaces it with the faqs title when one is given.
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

import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.callbacks.IRequestHandler;
import com.calnevia.indosat.care.common.AppAnalytic;
import com.calnevia.indosat.care.common.AppFonts;
import com.calnevia.indosat.care.tasks.HTTPPostTask;
import com.calnevia.indosat.care.utils.TraceUtils;

import shared.support.util.helpers.AppHelpers;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class KartuQTermsConditionsFragment extends BaseFragment implements IRequestHandler {
  public OnFragmentInteractionListener listener;
  /**
   * Container for the terms views and list rows. It is set in onViewCreated before the request
   * starts, so it exists when the reply is shown.
   */
  public ViewGroup layout;

  public static KartuQTermsConditionsFragment newInstance() {
    return new KartuQTermsConditionsFragment();
  }

  @SuppressLint("ClickableViewAccessibility")
  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    try {
      JSONObject analyticObj = new JSONObject();
      analyticObj.put("screen_name", "UCan Terms & Conditions Page");
      analyticObj.put("msisdn", mActivity.getProfileProperty("msisdn").trim());
      AppAnalytic.getInstance(mActivity).logEventView("ui_ucan_tnc", analyticObj);
    } catch (JSONException e) {
      TraceUtils.logException(e);
    }

    layout = view.findViewById(R.id.layoutTermsConditions);
    ImageView ivMain = view.findViewById(R.id.ivMain);
    ivMain.setImageResource(R.drawable.ucan_main);

    try {
      HTTPPostTask postTask = new HTTPPostTask(mActivity, this);
      JSONObject postData = new JSONObject();
      postData.put("type", "KARTUQTerms");
      // Action code 1 links this request to the branch in onFinish.
      postTask.initRequest(1, "templatejson", postData.toString());
    } catch (Exception exception) {
      TraceUtils.logException(exception);
    }
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    // Inflate the layout for this fragment
    return inflater.inflate(R.layout.fragment_terms_conditions, container, false);
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    // The toolbar starts with an empty title; showFaqs sets the real one once the reply arrives.
    listener.onFragmentInteraction(R.drawable.ic_basic_back, "", View.GONE, R.drawable.ic_help);
    listener.onFragmentInteraction(0, 0, R.color.white, View.GONE);
  }

  @Override
  public void onFinish(int actionCode, Object response, boolean cache) {
    super.onFinish(actionCode, response, cache);

    JSONObject jsonResp = (JSONObject) response;
    if (actionCode == 1) {
      String desc = jsonResp.optString("message");
      String status = jsonResp.optString("status");

      // Only status "0" with a data key is shown. Any other reply shows its message as a top
      // alert.
      if (!status.equalsIgnoreCase("0") || !jsonResp.has("data")) {
        mActivity.showTopAlert("", desc);
        return;
      }

      try {
        JSONObject jObj = mActivity.getJSONObject(jsonResp, "data");

        // data may be wrapped in a second data object, e.g. {"data":{"data":{"faqs":{...}}}};
        // either shape reaches faqs.
        if (jObj.has("data")) {
          jObj = mActivity.getJSONObject(jObj, "data");
        }

        JSONObject faqs = mActivity.getJSONObject(jObj, "faqs");
        showFaqs(faqs);

      } catch (JSONException e) {
        TraceUtils.logException(e);
      }
    }
  }

  /**
   * title and description are optional, but list is required. Without it, getJSONArray throws
   * after the header is already filled. Rows are appended to layout without clearing it, so each
   * call adds the list again.
   */
  public final void showFaqs(JSONObject detail) throws JSONException {

    LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    llp.bottomMargin = (int) (mActivity.getResources().getDimension(R.dimen._10sdp));
    View tvTitle = layout.findViewById(R.id.tvTitle);
    tvTitle.setLayoutParams(llp);

    if (!detail.optString("title").trim().isEmpty()) {
      ((TextView) layout.findViewById(R.id.tvTitle)).setText(detail.optString("title"));

      ((TextView) layout.findViewById(R.id.tvTitle)).setTypeface(
          AppFonts.getInstance(mActivity).getNotosanLight());

      listener.onFragmentInteraction(R.drawable.ic_basic_back, detail.optString("title"),
          View.GONE, R.drawable.ic_help);
      listener.onFragmentInteraction(0, 0, R.color.white, View.GONE);
    }

    if (!AppHelpers.isEmptyValue(detail, "description")) {
      layout.findViewById(R.id.tvDesc).setVisibility(View.VISIBLE);
      ((TextView) layout.findViewById(R.id.tvDesc)).setText(detail.optString("description"));
    } else {
      layout.findViewById(R.id.tvDesc).setVisibility(View.GONE);
    }

    JSONArray jArr = detail.getJSONArray("list");
    // Rows are numbered from 1, so index 0 shows "1.", and only each item's answer is displayed.
    for (int i = 0; i < jArr.length(); i++) {
      JSONObject jObj = jArr.getJSONObject(i);
      View v1 = View.inflate(mActivity, R.layout.row_numbered_text, null);
      ((TextView) v1.findViewById(R.id.tvSno)).setText((i + 1) + ".");
      ((TextView) v1.findViewById(R.id.tvInfo)).setText(jObj.optString("answer"));
      layout.addView(v1);
    }
  }

  /**
   * Method called when the fragment is attached to an activity
   *
   * @param context Context of activity to which fragment is attached
   */
  @Override
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    listener = (OnFragmentInteractionListener) context;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    listener = null;
  }

  @Override
  public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);

    // Each time the page is shown again the toolbar goes back to an empty title on white, as in
    // onActivityCreated.
    if (!hidden) {
      listener.onFragmentInteraction(R.drawable.ic_basic_back, "", View.GONE, R.drawable.ic_help);
      listener.onFragmentInteraction(0, 0, R.color.white, View.GONE);
    }
  }

}
