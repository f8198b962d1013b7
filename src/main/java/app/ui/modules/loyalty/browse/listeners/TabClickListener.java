package app.ui.modules.loyalty.browse.listeners;

import android.view.View;
import android.widget.TextView;

import com.calnevia.indosat.care.callbacks.TabSelectionCallback;

/** Category tab tap: reports the tab's index (its tag) and title to the callback. */
public class TabClickListener implements View.OnClickListener {
    public final TabSelectionCallback callback;
    public final TextView tvTab;

    public TabClickListener(TabSelectionCallback callback, TextView tvTab) {
        this.callback = callback;
        this.tvTab = tvTab;
    }

    @Override
    public void onClick(View view) {
        callback.onTabSelected((int) view.getTag(), tvTab.getText().toString());
    }
}
