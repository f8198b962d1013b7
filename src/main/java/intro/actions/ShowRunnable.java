package intro.actions;

import android.view.View;

import materialintro.view.MaterialIntroView;

/**
 * Makes the overlay visible once it is attached; the constructor leaves it invisible.
 */
public class ShowRunnable implements Runnable {
    private final MaterialIntroView introView;

    public ShowRunnable(MaterialIntroView introView) {
        this.introView = introView;
    }

    @Override
    public void run() {
        introView.setVisibility(View.VISIBLE);
        introView.invalidate();
    }
}
