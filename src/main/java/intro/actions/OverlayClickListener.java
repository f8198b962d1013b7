package intro.actions;

import android.view.View;

/**
 * Set on the overlay so taps on the mask are consumed and never reach the screen beneath.
 */
public final class OverlayClickListener implements View.OnClickListener {
    public static final OverlayClickListener INSTANCE = new OverlayClickListener();

    private OverlayClickListener() {
    }

    @Override
    public void onClick(View v) {
    }
}
