/*
 * Scrolls the NestedScrollView so the anchor view sits vertically centred, then calls onFinish
 * with the anchor on a later pass of the message queue. A finishing activity or any exception goes
 * to onError instead.
 */
package app.core.ui.widget.controls.tooltip;

import android.view.View;

import androidx.core.widget.NestedScrollView;

import com.calnevia.indosat.care.MyIM3New;
import com.calnevia.indosat.care.callbacks.OnFinishCallback;
import com.calnevia.indosat.care.utils.TraceUtils;

public class TooltipDrawRunnable implements Runnable {

    private final MyIM3New myIM3New;
    private final NestedScrollView nestedScrollView;
    private final View anchorView;
    private final OnFinishCallback onFinishCallback;

    public TooltipDrawRunnable(MyIM3New myIM3New, NestedScrollView nestedScrollView, View anchorView, OnFinishCallback onFinishCallback) {
        this.myIM3New = myIM3New;
        this.nestedScrollView = nestedScrollView;
        this.anchorView = anchorView;
        this.onFinishCallback = onFinishCallback;
    }

    @Override
    public void run() {
        try {
            if (myIM3New.isFinishing()) {
                // No exception exists in this case, so onError receives null.
                onFinishCallback.onError(null);
                return;
            }
            // The anchor's top offsets are summed up through its parents to the scroll view,
            // giving its position within the scroll content. A parent that is not a View ends the
            // walk.
            int top = 0;
            View view = anchorView;
            while (view != null && view != nestedScrollView) {
                top += view.getTop();
                view = view.getParent() instanceof View ? (View) view.getParent() : null;
            }
            // For example, an anchor at 1500 px that is 100 px tall, in an 800 px scroll view,
            // scrolls to 1500 - (800 - 100) / 2 = 1150. A negative target is clamped to 0.
            nestedScrollView.scrollTo(0, Math.max(0, top - (nestedScrollView.getHeight() - anchorView.getHeight()) / 2));
            // Posting delays onFinish until a later message-queue pass, after this scroll has been
            // handled.
            nestedScrollView.post(new Runnable() {
                @Override
                public void run() {
                    onFinishCallback.onFinish(anchorView);
                }
            });
        } catch (Exception e) {
            TraceUtils.logException(e);
            onFinishCallback.onError(e);
        }
    }
}
