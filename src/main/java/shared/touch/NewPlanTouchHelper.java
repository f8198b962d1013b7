package shared.touch;

import android.view.MotionEvent;
import android.view.View;

/** Press feedback of the new-plan card: dimmed while pressed; the touch goes on to the card's click. */
public final class NewPlanTouchHelper implements View.OnTouchListener {

    public static final NewPlanTouchHelper INSTANCE = new NewPlanTouchHelper();

    private NewPlanTouchHelper() {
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
