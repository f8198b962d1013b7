/*
 * Shows the security questions and answers just set during agent registration, builds one row per
 * entry from the "questions" argument, and lets the user email them or continue to the agent
 * account screen. While visible, it takes over the activity's toolbar back arrow. onViewCreated
 * and onHiddenChanged point the arrow at this fragment; hiding, pressing it or onDestroy hand it
 * back to the activity. The email path runs from the dialog's onOK through an HTTP post to
 * onFinish, all keyed by request id 1. Pressing back, or a successful email send, ends in the same
 * navigation as tapping "See My Agent".
 */
package com.calnevia.indosat.care.modules.myagent;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.callbacks.IDialogCallbacks;
import com.calnevia.indosat.care.callbacks.IRequestHandler;
import com.calnevia.indosat.care.common.AppAnalytic;
import com.calnevia.indosat.care.dialogs.MyAgentSendEmailDialog;
import com.calnevia.indosat.care.modules.common.BaseFragment;
import com.calnevia.indosat.care.tasks.HTTPPostTask;
import com.calnevia.indosat.care.utils.TraceUtils;
import com.calnevia.indosat.care.utils.Utils;

import app.common.helpers.util.AppHelpers;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyAgentSecurityQuestionsSuccessFragment extends BaseFragment
    implements View.OnClickListener, IRequestHandler, IDialogCallbacks {
  public OnFragmentInteractionListener interactionListener;

  public ViewGroup questionsContainer;

  public ImageView backArrow;
  public TextView seeMyAgentText;
  public MyAgentSendEmailDialog sendEmailDialog;

  public MyAgentSecurityQuestionsSuccessFragment() {
  }

  /**
   * Builds the analytics payload from the trimmed profile msisdn, a fixed "UI" category and the
   * given screen name. Any failure, including a null msisdn reaching trim, is logged and the event
   * is dropped rather than thrown.
   */
  public final void trackEvent(String eventName, String pageName) {
    try {
      JSONObject params = new JSONObject();
      params.put("msisdn", mActivity.getProfileProperty("msisdn").trim());
      params.put("category", "UI");
      params.put("screen_name", pageName);
      AppAnalytic.getInstance(mActivity).logEventView(eventName, params);
    } catch (Exception e) {
      TraceUtils.logException(e);
    }
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // Both listener calls set up the host toolbar for this screen: back icon, security-questions
    // title and help icon, then the white colour setting. onHiddenChanged repeats them because a
    // fragment that is shown again does not pass through here.
    interactionListener.onFragmentInteraction(R.drawable.ic_basic_back, mActivity.getResources().getString(R.string.security_questions), View.GONE, R.drawable.ic_help);
    interactionListener.onFragmentInteraction(0, 0, R.color.white, View.GONE);
    mActivity.setToolbarElevation();
  }

  @Override
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    // The host activity must implement OnFragmentInteractionListener; otherwise this cast throws
    // ClassCastException when the fragment attaches.
    interactionListener = (OnFragmentInteractionListener) context;
  }

  @Override
  public void onClick(View v) {
    Bundle args;
    switch (v.getId()) {
      case R.id.ivBackArrow:
        // Returns the back arrow to the activity before leaving, so later presses no longer reach
        // this fragment, then reuses the See My Agent navigation.
        backArrow.setOnClickListener(mActivity);
        seeMyAgentText.callOnClick();
        break;
      case R.id.tvSendToEmail:
        try {
          args = new Bundle();
          // onOK and onFinish act only on id 1, matching this requestId.
          args.putInt("requestId", 1);
          sendEmailDialog = MyAgentSendEmailDialog.newInstance(args);
          sendEmailDialog.setIDialogListener(this);
          sendEmailDialog.show(getChildFragmentManager(), sendEmailDialog.getClass().getName());
          trackEvent("p2p_registration_send_email", "P2P Registration Send Email Popup");
        } catch (Exception e) {
          TraceUtils.logException(e);
        }

        break;
      // Reached by a direct tap, by the back arrow branch above, and, through it, by a successful
      // email send in onFinish.
      case R.id.tvSeeMyAgent:
        args = new Bundle();
        args.putBoolean("isNewRegistration", true);
        mActivity.clearFragStackAndDisplayFragment(MyAgentAccountFragment.class.getName(), args);
        break;
      default:
        break;
    }
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs once per fragment creation, so the screen view and the P2P_Registration event are not
    // logged again when a hidden fragment is shown.
    AppAnalytic.getInstance(getActivity()).logScreenView(getActivity(),
        "P2P Security Question Completed Page");
    trackEvent("P2P_Registration", "P2P Security Question Completed Page");
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater,
                           @Nullable ViewGroup container,
                           @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_myagent_security_questions_success, container, false);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Leaving this screen refreshes the profile and gives the toolbar back arrow back to the
    // activity, so it no longer calls into this destroyed fragment.
    mActivity.mViewModel.refreshProfile(mActivity, true);
    interactionListener = null;
    if (backArrow != null)
      backArrow.setOnClickListener(mActivity);
  }

  @Override
  public void onFinish(int id, Object data, boolean isCache) {
    try {
      JSONObject response = (JSONObject) data;
      if (id == 1) {
        // Status "0", compared case-insensitively, means the email was accepted; clicking the back
        // arrow then runs onClick's back branch while this fragment owns it. Any other status
        // shows the server message on the dialog, which onClick created before any id-1 request
        // could be sent. A wrong reply type is caught and logged.
        if (response.optString("status").equalsIgnoreCase("0")) {
          if (backArrow != null)
            backArrow.callOnClick();
        } else {
          sendEmailDialog.setError(response.optString("message"));
        }
      }
    } catch (Exception e) {
      TraceUtils.logException(e);
    }
  }

  @Override
  public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);
    try {

      // When shown again, the toolbar is reapplied and the back arrow reclaimed. When hidden, the
      // arrow goes back to the activity so presses meant for another screen do not land here.
      if (!hidden) {
        interactionListener.onFragmentInteraction(R.drawable.ic_basic_back,
            mActivity.getResources().getString(R.string.security_questions),
            View.GONE,
            R.drawable.ic_help);
        interactionListener.onFragmentInteraction(0, 0, R.color.white, View.GONE);
        mActivity.setToolbarElevation();
        if (backArrow != null)
          backArrow.setOnClickListener(this);
      } else {
        if (backArrow != null) {
          backArrow.setOnClickListener(mActivity);
        }
      }
    } catch (Exception e) {
      TraceUtils.logException(e);
    }
  }

  @Override
  public void onError(int id, String error) {

  }

  @Override
  public void onOK(int id, Object data) {
    if (id == 1) {
      try {
        // The dialog's data is the entered email, posted as {"email": ...} to mobosendtoemail
        // under request id 1 so that onFinish handles the reply.
        String email = (String) data;
        JSONObject params = new JSONObject();
        params.put("email", email);
        new HTTPPostTask(mActivity, this).initRequest(1, "mobosendtoemail", params.toString());
      } catch (JSONException e) {
        TraceUtils.logException(e);
      }
    }
  }

  @Override
  public void onCancel(int id, Object data) {

  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Re-applies the UI language: "en" when the stored "language" preference check passes,
    // otherwise "id".
    mActivity.changeLanguage(AppHelpers.isPreferenceValue(mActivity, "language", "en") ? "en" : "id");
    view.findViewById(R.id.tvSendToEmail).setOnClickListener(this);

    seeMyAgentText = view.findViewById(R.id.tvSeeMyAgent);
    seeMyAgentText.setOnClickListener(this);

    // The back arrow lives in the activity layout, not in this fragment's view, so it may be
    // absent, and every use checks for null.
    backArrow = mActivity.findViewById(R.id.ivBackArrow);
    if (backArrow != null) {
      backArrow.setOnClickListener(null);
      backArrow.setOnClickListener(this);
    }

    questionsContainer = view.findViewById(R.id.layoutSecurityQuestions);
    List<JSONObject> questions = null;

    if (getArguments() != null) {
      // A string that is not a valid JSON array makes the JSONArray constructor throw. The
      // exception is logged, questions stays null and no rows are added.
      String jsonString = Utils.getBundleString("questions", getArguments(), "");
      try {
        questions = Utils.getArrayList(new JSONArray(jsonString));
      } catch (JSONException e) {
        TraceUtils.logException(e);
      }
    }

    if (questions != null) {
      // index is 1-based. For three questions, the title labels get " 1:", " 2:" and " 3:"
      // appended to the template's text, and the third row's divider is hidden because index then
      // equals the list size.
      int index = 1;
      for (JSONObject question : questions) {
        View v = View.inflate(mActivity, R.layout.template_myagent_security_questions_confirm, null);
        TextView viewText = v.findViewById(R.id.tvQuestionTitle);
        viewText.setText(viewText.getText().toString().concat(" " + index + ":"));

        viewText = v.findViewById(R.id.tvQuestion);
        viewText.setText(question.optString("question"));

        viewText = v.findViewById(R.id.tvAnswerTitle);
        viewText.setText(viewText.getText().toString().concat(" " + index + ":"));

        viewText = v.findViewById(R.id.tvAnswer);
        viewText.setText(question.optString("answer"));
        questionsContainer.addView(v);
        if (index == questions.size()) {
          v.findViewById(R.id.divider).setVisibility(View.GONE);
        }
        index++;
      }
    }
  }
}
