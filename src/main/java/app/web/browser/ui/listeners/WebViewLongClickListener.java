/*
 * A single shared, stateless listener that consumes every long press by returning true, so the
 * view's own long-press handling never runs.
 */
package app.web.browser.ui.listeners;

import android.view.View;

public final class WebViewLongClickListener implements View.OnLongClickListener {

    public static final WebViewLongClickListener INSTANCE = new WebViewLongClickListener();

    private WebViewLongClickListener() {
    }

    @Override
    public boolean onLongClick(View v) {
        return true;
    }
}
