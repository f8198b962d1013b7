package intro.actions;

import android.view.View;
import android.widget.RelativeLayout;

import materialintro.shape.Shape;
import materialintro.view.MaterialIntroView;

/**
 * Attaches the info card of one highlighted step, hidden, just below its shape, or above it when
 * the shape lies in the lower half of the overlay. Cards are posted in shape order, so each lands
 * at its step's index in views.
 */
public class InfoCardRunnable implements Runnable {
    private final MaterialIntroView introView;
    private final View card;
    private final Shape shape;

    public InfoCardRunnable(MaterialIntroView introView, View knowIt, int index, Shape shape) {
        this.introView = introView;
        // knowIt lies inside the inflated card; the card itself is its top-most parent.
        this.card = knowIt.getRootView();
        this.shape = shape;
    }

    @Override
    public void run() {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        int centerY = shape.getPoint().y;
        int half = shape.getHeight() / 2 + introView.targetPadding;
        if (centerY > introView.viewHeight / 2) {
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            params.bottomMargin = introView.viewHeight - (centerY - half);
        } else {
            params.topMargin = centerY + half;
        }
        card.setVisibility(View.INVISIBLE);
        introView.addView(card, params);
        introView.views.add(card);
    }
}
