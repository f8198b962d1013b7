/*
 * Posted task that scrolls the fragment's scroll view to an error view and then refreshes the
 * submit button; any exception is logged, not thrown.
 */
package core.ui.common.views.focus.tasks;

import android.graphics.Rect;
import android.view.View;

import com.calnevia.indosat.care.modules.myagent.MyAgentSecurityQuestionsSelectFragment;
import com.calnevia.indosat.care.utils.TraceUtils;

/** Scrolls the questions list to the error just shown and re-evaluates the submit button. */
public class UpdateSubmitStateRunnable implements Runnable {

    private final MyAgentSecurityQuestionsSelectFragment fragment;
    private final View errorView;

    public UpdateSubmitStateRunnable(MyAgentSecurityQuestionsSelectFragment fragment, View errorView) {
        this.fragment = fragment;
        this.errorView = errorView;
    }

    @Override
    public void run() {
        try {
            if (fragment.scrollView != null) {
                // The error view's own bounds are mapped into scroll view coordinates, so
                // bounds.top is the offset that puts its top edge at the top.
                Rect bounds = new Rect();
                errorView.getDrawingRect(bounds);
                fragment.scrollView.offsetDescendantRectToMyCoords(errorView, bounds);
                fragment.scrollView.smoothScrollTo(0, bounds.top);
            }
            // Runs even when there is no scroll view.
            MyAgentSecurityQuestionsSelectFragment.updateSubmitState(fragment);
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }
}
