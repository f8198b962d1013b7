package shared.adapters.row.click.listeners;

import android.view.View;

import com.calnevia.indosat.care.adapters.StoreLocatorAdapter;

/** A tapped store row: hands the shown (filtered) list and the row's position to the list callback. */
public class RowClickListener implements View.OnClickListener {

    private final StoreLocatorAdapter adapter;
    private final int position;

    public RowClickListener(StoreLocatorAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (adapter.listCallback != null) {
            adapter.listCallback.resultList(adapter.filteredStores, position);
        }
    }
}
