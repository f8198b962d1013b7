/*
 * Posts the user's rating through an HTTPPostTask tied to the dialog and its activity. The star
 * value is rounded, and the shared STORE_RATING threshold picks the request. A low rating also
 * sends the spinner's category and the typed comment, both trimmed.
 */
package app.ui.common.base.dialogs;

import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.Spinner;

import com.calnevia.indosat.care.dialogs.AppRatingDialog;
import com.calnevia.indosat.care.tasks.HTTPPostTask;
import com.calnevia.indosat.care.utils.TraceUtils;

import org.json.JSONObject;

/**
 * Sends the rating. A store-level rating goes as request 1 (the dialog then opens the store); a
 * lower one goes with the chosen category and the comment as request 2.
 */
public class SubmitClickListener implements View.OnClickListener {

    private final AppRatingDialog dialog;
    private final RatingBar ratingStar;
    private final Spinner spinner;
    private final EditText commentText;

    public SubmitClickListener(AppRatingDialog dialog, RatingBar ratingStar, Spinner spinner, EditText commentText) {
        this.dialog = dialog;
        this.ratingStar = ratingStar;
        this.spinner = spinner;
        this.commentText = commentText;
    }

    @Override
    public void onClick(View v) {
        try {
            // Rounds the star value, for example 2.6 becomes 3 and 4.0 stays 4.
            int rating = Math.round(ratingStar.getRating());
            JSONObject request = new JSONObject();
            request.put("rating", rating);
            // A new task is built on every tap, so each press starts its own request.
            HTTPPostTask task = new HTTPPostTask(dialog.activity, dialog);
            if (rating >= RatingChangeListener.STORE_RATING) {
                // The store request sends only the rating.
                task.initRequest(1, "appRating", request.toString());
            } else {
                // String.valueOf turns a null selection into "null" instead of throwing.
                request.put("category", String.valueOf(spinner.getSelectedItem()).trim());
                request.put("comment", commentText.getText().toString().trim());
                task.initRequest(2, "appRating", request.toString());
            }
        } catch (Exception e) {
            // Any failure is only logged; nothing is sent and the dialog stays open.
            TraceUtils.logException(e);
        }
    }
}
