package app.client.ui.main.dialogs.csat;

import android.view.View;

import com.calnevia.indosat.care.dialogs.csatdialog.CSATFeedbackDialog;
import com.calnevia.indosat.care.tasks.HTTPPostTask;
import com.calnevia.indosat.care.utils.TraceUtils;

import org.json.JSONObject;

/**
 * Ends the survey: its answers ({"q", "a"} per question) go to the server as request 1, whose
 * reply the dialog shows (CSATFeedbackDialog.onFinish).
 */
public class CsatSubmitClickListener implements View.OnClickListener {
    private final CSATFeedbackDialog dialog;

    public CsatSubmitClickListener(CSATFeedbackDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        try {
            dialog.binding.btnSubmit.setEnabled(false);
            JSONObject request = new JSONObject();
            request.put("surveyid", dialog.surveyData.optString("surveyid"));
            request.put("answers", dialog.answers);
            new HTTPPostTask(dialog.activity, dialog).initRequest(1, "submitsurvey", request.toString());
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }
}
