/*
 * Shows a dialog that cannot be cancelled and lists security questions with their answers for
 * confirmation, reporting OK and Cancel to a listener. The arguments carry the questions as a JSON
 * array string; onCreateView parses it, inflates one numbered row per entry into questionsLayout
 * and hides the divider under the last row. Like the other dialogs, it first switches the host
 * activity's language from the stored "language" preference. The buttons only report onOK or
 * onCancel with the request id; closing the dialog is up to the listener, for example through
 * closeDialog.
 */
package com.calnevia.indosat.care.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.activities.BaseActivity;
import com.calnevia.indosat.care.callbacks.IDialogCallbacks;
import com.calnevia.indosat.care.common.AppPreferences;
import com.calnevia.indosat.care.utils.TraceUtils;
import com.calnevia.indosat.care.utils.Utils;

import app.util.view.window.AppHelpers;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyAgentSecurityQuestionsConfirmationDialog extends DialogFragment {

    public static final int defaultValue = 0;
    public IDialogCallbacks dialogListener;
    /**
     * Container that receives the inflated question rows; set in onCreateView.
     */
    public ViewGroup questionsLayout;

    public MyAgentSecurityQuestionsConfirmationDialog() {
        //empty constructor required
    }


    /**
     * The bundle should hold "questions", a JSON array of objects with question and answer fields,
     * and an int requestId.
     */
    public static MyAgentSecurityQuestionsConfirmationDialog newInstance(Bundle bundle) {
        MyAgentSecurityQuestionsConfirmationDialog frag = new MyAgentSecurityQuestionsConfirmationDialog();
        frag.setArguments(bundle);
        return frag;
    }

    /**
     * Order matters: language first, then inflation and window setup, then rows built from the
     * arguments, then the button handlers.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        try {
            String lang = "en";
            // Any stored value other than "en", ignoring case, selects "id"; a failure, including
            // a host that is not a BaseActivity, is only logged.
            AppPreferences appPrefs = AppPreferences.getInstance(getActivity());
            String email = appPrefs.getFromStore("language");
            if (!email.equalsIgnoreCase("en")) {
                lang = "id";
            }
            ((BaseActivity) getActivity()).changeLanguage(lang);
        } catch (Exception e) {
            TraceUtils.logException(e);
        }

        final View view = inflater.inflate(R.layout.popup_myagent_security_questions_confirm_dialog, container, false);

        if (getDialog() != null) {
            Window window = getDialog().getWindow();
            if (window != null) {
                WindowManager.LayoutParams windowParams = AppHelpers.getWindowAttributes(window, 1, 0);
                windowParams.windowAnimations = R.style.DialogAnimation;
            }
            // Touch outside and back cannot close the dialog, so it stays until the listener
            // closes it.
            getDialog().setCanceledOnTouchOutside(false);
            getDialog().setCancelable(false);
            getDialog().setOnKeyListener((dialog, keyCode, event) -> false);
        }

        Bundle args = this.getArguments();
        questionsLayout = view.findViewById(R.id.layoutSecurityQuestions);
        // Read with an empty string as fallback. An empty or malformed string makes the JSONArray
        // constructor throw JSONException, which is logged and leaves objectList null, so no rows
        // are added.
        String questions = Utils.getBundleString("questions",args,"");
        List<JSONObject> objectList = null;
        try
        {
            JSONArray jsonArray = new JSONArray(questions);
            objectList = Utils.getArrayList(jsonArray);
        }
        catch (JSONException e)
        {
            TraceUtils.logException(e);
        }
        if (objectList != null) {
            // Numbering starts at 1 and the number is appended to the template's label, so a title
            // text T becomes "T 1:", then "T 2:" and so on; answer labels are numbered the same
            // way.
            int index = 1;
            for(JSONObject object : objectList)
            {
                // Each row is inflated fresh from the template with no parent, then appended in
                // list order.
                View questionsObj = View.inflate(getActivity(), R.layout.template_myagent_security_questions_confirm, null);
                TextView title = questionsObj.findViewById(R.id.tvQuestionTitle);
                TextView question = questionsObj.findViewById(R.id.tvQuestion);
                title.setText(title.getText().toString().concat(" "+index+":"));
                // optString yields an empty string for a missing key, so an entry without a
                // question or answer still gets a row.
                question.setText(object.optString("question"));

                TextView answerTitle = questionsObj.findViewById(R.id.tvAnswerTitle);
                TextView answer = questionsObj.findViewById(R.id.tvAnswer);
                answerTitle.setText(answerTitle.getText().toString().concat(" "+index+":"));
                answer.setText(object.optString("answer"));

                questionsLayout.addView(questionsObj);
                // When index equals the list size the row is the last one, so its divider is
                // hidden; with three entries only the third row loses it.
                if (index == objectList.size()) {
                    questionsObj.findViewById(R.id.divider).setVisibility(View.GONE);
                }
                index++;
            }
        }

        // defaultValue is passed as the fallback for a missing request id.
        final int requestId = Utils.getBundleInt("requestId",args,defaultValue);

        // Neither button dismisses the dialog; each only reports to the listener and does nothing
        // when no listener is set.
        view.findViewById(R.id.tvOK).setOnClickListener(v -> {
            if (dialogListener != null) {
                dialogListener.onOK(requestId, null);
            }
        });

        view.findViewById(R.id.tvCancel).setOnClickListener(v -> {
            if (dialogListener != null) {
                dialogListener.onCancel(requestId, null);
            }
        });

        return view;
    }

    /**
     * Re-applied on every resume, once the dialog window exists.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (getDialog() != null && getDialog().getWindow() != null) {
            Window window = getDialog().getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            // Let the dialog fill the screen width and wrap its content vertically
            int SCREEN_WIDTH = LinearLayout.LayoutParams.MATCH_PARENT;
            int DEVICE_HEIGHT = LinearLayout.LayoutParams.WRAP_CONTENT;
            params.width = SCREEN_WIDTH;
            params.height = DEVICE_HEIGHT;
            window.setAttributes(params);

        }
    }

    /**
     * The state-loss variant avoids an exception when closing after the activity saved its state;
     * other failures are logged.
     */
    public void closeDialog() {
        try {
            dismissAllowingStateLoss();
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    public void setIDialogListener(IDialogCallbacks dialogListener) {
        this.dialogListener = dialogListener;
    }

    /**
     * Adds the dialog with commitAllowingStateLoss so late calls do not throw; exceptions are
     * logged instead of propagated.
     */
    @Override
    public void show(@NonNull FragmentManager manager, String tag) {
        try {
            FragmentTransaction ft = manager.beginTransaction();
            ft.add(this, tag);
            ft.commitAllowingStateLoss();
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }
}
