package shared.touch;

import android.view.MotionEvent;
import android.view.View;

/** Press feedback of the new-plan card: the renew-plan card's (RenewTouchHelper). */
public final class NewPlanTouchHelper implements View.OnTouchListener {

    public static final NewPlanTouchHelper INSTANCE = new NewPlanTouchHelper();

    private NewPlanTouchHelper() {
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return RenewTouchHelper.INSTANCE.onTouch(view, event);
    }
}
