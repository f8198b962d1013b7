/*
 * Switches the rating dialog's form each time the star value changes. From STORE_RATING up, it
 * hides the category spinner's row and the comment and offers the store rating. Below that, it
 * shows both and enables submit only once a category and a comment are given.
 */
package app.ui.common.base.dialogs;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.calnevia.indosat.care.dialogs.AppRatingDialog;

/**
 * Switches the rating dialog between its two forms: from STORE_RATING stars up it invites a store
 * rating; below that it asks for an improvement category and a comment before sending.
 */
public class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {

    /**
     * SubmitClickListener uses the same threshold to choose between request 1 and request 2.
     */
    public static final int STORE_RATING = 4;

    private final AppRatingDialog dialog;
    private final Button submitButton;
    private final Spinner spinner;
    private final EditText commentText;
    private final TextView messageTextView;
    private final String selectImprovementText;
    private final String submitTitle;
    private final String appstoreDesc;
    private final String rateOnPlayStoreTitle;

    public RatingChangeListener(AppRatingDialog dialog, Button submitButton, Spinner spinner, EditText commentText,
                                TextView messageTextView, String selectImprovementText, String submitTitle,
                                String appstoreDesc, String rateOnPlayStoreTitle) {
        this.dialog = dialog;
        this.submitButton = submitButton;
        this.spinner = spinner;
        this.commentText = commentText;
        this.messageTextView = messageTextView;
        this.selectImprovementText = selectImprovementText;
        this.submitTitle = submitTitle;
        this.appstoreDesc = appstoreDesc;
        this.rateOnPlayStoreTitle = rateOnPlayStoreTitle;
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        // Compares the raw float, for example 4.0 takes the store form and 3.0 the improvement
        // form.
        if (rating >= STORE_RATING) {
            ((ViewGroup) spinner.getParent()).setVisibility(View.GONE);
            commentText.setVisibility(View.GONE);
            messageTextView.setText(appstoreDesc);
            messageTextView.setVisibility(View.VISIBLE);
            submitButton.setText(rateOnPlayStoreTitle);
            // The store form needs no input, so submit is always enabled.
            submitButton.setEnabled(true);
        } else {
            ((ViewGroup) spinner.getParent()).setVisibility(View.VISIBLE);
            commentText.setVisibility(View.VISIBLE);
            messageTextView.setText(selectImprovementText);
            messageTextView.setVisibility(View.VISIBLE);
            submitButton.setText(submitTitle);
            // Checked only here, when the rating changes: the comment must be non-empty, the
            // spinner must have an adapter and the selected position must be above 0, so position
            // 0 never counts as a chosen category.
            submitButton.setEnabled(!TextUtils.isEmpty(commentText.getText().toString())
                    && spinner.getAdapter() != null
                    && spinner.getSelectedItemPosition() > 0);
        }
    }
}
