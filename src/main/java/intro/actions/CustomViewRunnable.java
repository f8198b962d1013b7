package intro.actions;

import materialintro.view.MaterialIntroView;

/**
 * Attaches the welcome view. It is the first view added, so it is step 0's view.
 */
public class CustomViewRunnable implements Runnable {
    private final MaterialIntroView introView;

    public CustomViewRunnable(MaterialIntroView introView) {
        this.introView = introView;
    }

    @Override
    public void run() {
        introView.addView(introView.customView);
        introView.views.add(introView.customView);
    }
}
