/*
 * Starts the survey at its first question by qid, passing true to showQuestion, where the answer
 * handlers pass false.
 */
package app.client.ui.main.dialogs.csat;

import android.view.View;

import com.calnevia.indosat.care.dialogs.csatdialog.CSATFeedbackDialog;
import com.calnevia.indosat.care.utils.TraceUtils;

/** The intro's take-survey button: the first question comes up (CSATFeedbackDialog.showQuestion picks its layout by its qid). */
public class CsatTakeSurveyClickListener implements View.OnClickListener {
    private final CSATFeedbackDialog dialog;

    public CsatTakeSurveyClickListener(CSATFeedbackDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        try {
            // With no questions array, or an empty one, the qid is the empty string, and
            // showQuestion is still called with it.
            String qid = dialog.questions != null && dialog.questions.length() > 0 ? dialog.questions.getJSONObject(0).optString("qid") : "";
            dialog.showQuestion(qid, true);
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }
}
