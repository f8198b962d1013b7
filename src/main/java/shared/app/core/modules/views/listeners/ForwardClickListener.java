package shared.app.core.modules.views.listeners;

import android.view.View;

/** Passes a click on to another view, which handles it as its own. */
public class ForwardClickListener implements View.OnClickListener {

    private final View target;

    public ForwardClickListener(View target) {
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        target.performClick();
    }
}
