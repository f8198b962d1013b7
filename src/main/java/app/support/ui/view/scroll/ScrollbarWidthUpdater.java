package app.support.ui.view.scroll;

import com.calnevia.indosat.care.controls.CustomScrollbars;

/**
 * Posted by CustomScrollbars.updateWidthOfScrollbar: once the view is laid out, the thumb takes the width's share of
 * one item (the default width when there are no items), then the bar is drawn again.
 */
public class ScrollbarWidthUpdater implements Runnable {

    private final CustomScrollbars scrollbars;
    private final int itemCount;

    public ScrollbarWidthUpdater(CustomScrollbars scrollbars, int itemCount) {
        this.scrollbars = scrollbars;
        this.itemCount = itemCount;
    }

    @Override
    public void run() {
        if (itemCount > 0) {
            scrollbars.barWidth = (float) scrollbars.getWidth() / itemCount;
        } else {
            scrollbars.barWidth = CustomScrollbars.defaultBarWidth;
        }
        scrollbars.invalidate();
    }
}
