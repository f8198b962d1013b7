package core.ui.main.view.news.listeners;

import android.view.View;
import android.widget.TextView;

import com.calnevia.indosat.care.adapters.NativeContentNewsAdapter;

import org.json.JSONArray;

/** "View more" under the recent news: the list shows all the items and the link goes away. */
public class ViewMoreClickListener implements View.OnClickListener {

    private final JSONArray items;
    private final NativeContentNewsAdapter adapter;
    private final TextView viewMore;

    public ViewMoreClickListener(JSONArray items, NativeContentNewsAdapter adapter, TextView viewMore) {
        this.items = items;
        this.adapter = adapter;
        this.viewMore = viewMore;
    }

    @Override
    public void onClick(View view) {
        adapter.setItems(items);
        adapter.notifyDataSetChanged();
        viewMore.setVisibility(View.GONE);
    }
}
