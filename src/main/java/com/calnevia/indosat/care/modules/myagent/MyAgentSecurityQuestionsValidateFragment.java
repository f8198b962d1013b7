/*
 * Lets the user answer a server-chosen security question before resetting the PIN. onViewCreated
 * disables the answer field and requests the question under request id 1, and onFinish routes each
 * reply by id, enabling the field once a question arrives. Typing toggles the submit button, and
 * submit posts the shown question and the answer under request id 2. A "0" status moves to the PIN
 * create/reset screen; anything else shows the server message in the error area.
 */
package com.calnevia.indosat.care.modules.myagent;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.callbacks.IRequestHandler;
import com.calnevia.indosat.care.common.AppAnalytic;
import com.calnevia.indosat.care.modules.common.BaseFragment;
import com.calnevia.indosat.care.tasks.HTTPPostTask;
import com.calnevia.indosat.care.utils.TraceUtils;

import app.common.helpers.util.AppHelpers;

import org.json.JSONException;
import org.json.JSONObject;

public class MyAgentSecurityQuestionsValidateFragment extends BaseFragment implements
    View.OnClickListener, IRequestHandler {

  public OnFragmentInteractionListener interactionListener;

  public TextView questionText;
  public EditText answerInput;
  public TextView errorText;

  public Button submitButton;

  public MyAgentSecurityQuestionsValidateFragment() {

  }

  public final void handleQuestionResponse(JSONObject response) {
    // Needs both a "0" status and a "data" key. Otherwise the field stays disabled, so the user
    // cannot answer, and the server message appears as a top alert.
    if (response.optString("status").equalsIgnoreCase("0") && response.has("data")) {
      JSONObject data = mActivity.getJSONObject(response, "data");
      questionText.setText(data.optString("question"));
      answerInput.setEnabled(true);
    } else {
      answerInput.setEnabled(false);
      mActivity.showTopAlert("", response.optString("message"));
    }
  }

  public final void handleValidateResponse(JSONObject response) {
    if (response.optString("status").equalsIgnoreCase("0")) {
      ((ViewGroup) errorText.getParent()).setVisibility(View.GONE);
      Bundle args = new Bundle();
      args.putBoolean("isResetPIN", true);
      mActivity.swiftFragments(MyAgentPINCreateResetFragment.class.getName(), args);
    } else {
      // The server message replaces the default required-field text set in onViewCreated.
      errorText.setText(response.optString("message"));
      ((ViewGroup) errorText.getParent()).setVisibility(View.VISIBLE);
    }
  }

  public final void submitAnswer() throws JSONException {
    JSONObject params = new JSONObject();
    // The question is read back from the displayed text, so the server receives exactly what was
    // shown. The answer is sent untrimmed, although the submit button is enabled on its trimmed
    // length.
    params.put("q", questionText.getText().toString());
    params.put("a", answerInput.getText().toString());
    new HTTPPostTask(mActivity, this).initRequest(2, "moboquestionvalidate", params.toString());
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // Sets up the host toolbar with the reset-PIN title; onHiddenChanged repeats this because a
    // fragment that is shown again does not run it.
    interactionListener.onFragmentInteraction(R.drawable.ic_basic_back,
        mActivity.getResources().getString(R.string.reset_pin), View.GONE, R.drawable.ic_help);
    interactionListener.onFragmentInteraction(0, 0, R.color.white, View.GONE);
    mActivity.setToolbarElevation();
  }

  @Override
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    // The host activity must implement OnFragmentInteractionListener, or this cast throws
    // ClassCastException on attach.
    interactionListener = (OnFragmentInteractionListener) context;
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.btSubmit:
        try {
          submitAnswer();
        } catch (JSONException e) {
          TraceUtils.logException(e);
        }
        break;
      default:
        break;
    }
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    AppAnalytic.getInstance(getActivity()).logScreenView(getActivity(),
        "P2P Reset Pin for Security Question Answer Page");
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater,
                           @Nullable ViewGroup container,
                           @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_myagent_security_questions_validate, container, false);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    interactionListener = null;
  }

  @Override
  public void onFinish(int id, Object data, boolean isCache) {
    try {
      JSONObject response = (JSONObject) data;
      // Ids 1 and 2 match the requests from onViewCreated and submitAnswer, and other ids are
      // ignored. A reply that is not a JSONObject fails the cast and is logged.
      if (id == 1) // Get Question
        handleQuestionResponse(response);
      else if (id == 2) // Validate Security Question
        handleValidateResponse(response);
    } catch (Exception e) {
      TraceUtils.logException(e);
    }
  }

  @Override
  public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);
    if (!hidden) {
      try {
        interactionListener.onFragmentInteraction(R.drawable.ic_basic_back,
            mActivity.getResources().getString(R.string.reset_pin), View.GONE, R.drawable.ic_help);
        interactionListener.onFragmentInteraction(0, 0, R.color.white, View.GONE);
        mActivity.setToolbarElevation();
      } catch (Exception e) {
        TraceUtils.logException(e);
      }
    }
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    mActivity.changeLanguage(AppHelpers.isPreferenceValue(mActivity, "language", "en") ? "en" : "id");

    questionText = view.findViewById(R.id.tvQuestion);
    answerInput = view.findViewById(R.id.etAnswer);
    errorText = view.findViewById(R.id.tv_error);

    submitButton = view.findViewById(R.id.btSubmit);
    submitButton.setOnClickListener(this);
    // Default error text, shown only while the error container is visible.
    AppHelpers.setLocalizedText(mActivity, R.string.this_field_is_required, errorText);

    // Stays disabled until handleQuestionResponse receives a question.
    answerInput.setEnabled(false);
    answerInput.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        try {
          String text = s.toString().trim();
          // Only non-blank input hides the error. For example, "  " trims to empty, so submit
          // stays disabled and the error container keeps its current visibility.
          if (text.length() > 0)
            ((ViewGroup) errorText.getParent()).setVisibility(View.GONE);
          submitButton.setEnabled(text.length() > 0);
        } catch (Exception e) {
          TraceUtils.logException(e);
        }
      }
    });

    // An empty JSON body fetches the question, and the reply arrives in onFinish with id 1.
    JSONObject params = new JSONObject();
    new HTTPPostTask(mActivity, this).initRequest(1, "moboquestion", params.toString());
  }
}
