/*
 * Receives the outcome of a ReviewInfo request and drives the in-app review from it. The same
 * activity and manager given to the constructor are the ones the review flow is launched with.
 */
package app.care.ui.base.listeners;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.calnevia.indosat.care.activities.BaseActivity;
import com.calnevia.indosat.care.utils.TraceUtils;

/** Launches the Play in-app review flow once the review request succeeds; a failed request is only logged. */
public final class ReviewFlowCompleteListener implements OnCompleteListener<ReviewInfo> {
    public final BaseActivity activity;
    public final ReviewManager manager;

    public ReviewFlowCompleteListener(BaseActivity activity, ReviewManager manager) {
        this.activity = activity;
        this.manager = manager;
    }

    @Override
    public void onComplete(@NonNull Task<ReviewInfo> task) {
        try {
            if (task.isSuccessful()) {
                // A finishing activity is skipped, since the review flow would be shown over it.
                if (!activity.isFinishing()) {
                    manager.launchReviewFlow(activity, task.getResult());
                }
            } else if (task.getException() != null) {
                TraceUtils.logException(task.getException());
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }
}
