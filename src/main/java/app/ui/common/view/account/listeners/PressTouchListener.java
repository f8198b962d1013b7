package app.ui.common.view.account.listeners;

import android.view.MotionEvent;
import android.view.View;

/**
 * Pressed feedback for the contract renewal action: the view dims while touched. It returns
 * false so the click listener still gets the tap.
 */
public final class PressTouchListener implements View.OnTouchListener {
    public static final PressTouchListener INSTANCE = new PressTouchListener();

    private PressTouchListener() {
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                view.setAlpha(0.5f);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                view.setAlpha(1f);
                break;
        }
        return false;
    }
}
