package shared.touch;

import android.view.MotionEvent;
import android.view.View;

/** Press feedback of the renew-plan card: dimmed while pressed; the touch goes on to the card's click. */
public final class RenewTouchHelper implements View.OnTouchListener {

    public static final RenewTouchHelper INSTANCE = new RenewTouchHelper();

    private RenewTouchHelper() {
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                view.setAlpha(0.7f);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                view.setAlpha(1f);
                break;
            default:
                break;
        }
        return false;
    }
}
