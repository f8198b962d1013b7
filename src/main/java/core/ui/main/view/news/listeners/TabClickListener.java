package core.ui.main.view.news.listeners;

import android.view.View;
import android.widget.TextView;

import com.calnevia.indosat.care.callbacks.TabSelectionCallback;

/** A tapped news tab: reports the tab's position (its tag) and its text. */
public class TabClickListener implements View.OnClickListener {

    private final TabSelectionCallback callback;
    private final TextView tabText;

    public TabClickListener(TabSelectionCallback callback, TextView tabText) {
        this.callback = callback;
        this.tabText = tabText;
    }

    @Override
    public void onClick(View view) {
        callback.onTabSelected((int) view.getTag(), tabText.getText().toString());
    }
}
