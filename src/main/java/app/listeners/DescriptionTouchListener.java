package app.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.calnevia.indosat.care.modules.e2e.E2ESubmitCaseFragment;

/** A new case's description scrolls within itself: the page does not take the touch while it is in the text. */
public class DescriptionTouchListener implements View.OnTouchListener {

    private final E2ESubmitCaseFragment fragment;

    public DescriptionTouchListener(E2ESubmitCaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        boolean released = (event.getActionMasked() == MotionEvent.ACTION_UP || event.getActionMasked() == MotionEvent.ACTION_CANCEL);
        if (v.getParent() != null) {
            v.getParent().requestDisallowInterceptTouchEvent(!released);
        }
        return false;
    }
}
