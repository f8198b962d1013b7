package shared.features.main.modules.content.listeners;

import android.view.View;
import android.widget.TextView;

import com.calnevia.indosat.care.adapters.NativeContentNewsAdapter;

import org.json.JSONArray;

/** "View more" under the recent news: the list shows all the items and the link goes away. */
public class ShowMoreClickListener implements View.OnClickListener {

    private final NativeContentNewsAdapter adapter;
    private final JSONArray items;
    private final TextView viewMore;

    public ShowMoreClickListener(NativeContentNewsAdapter adapter, JSONArray items, TextView viewMore) {
        this.adapter = adapter;
        this.items = items;
        this.viewMore = viewMore;
    }

    @Override
    public void onClick(View view) {
        adapter.setItems(items);
        adapter.notifyDataSetChanged();
        viewMore.setVisibility(View.GONE);
    }
}
