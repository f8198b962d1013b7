/*
 * Long-press handler for inbox rows. Outside selection mode, it marks the pressed row's JSON item
 * as checked, switches the adapter into selection mode, and reports the item to the selection
 * callback.
 */
package support.app.core.adapters.listeners;

import android.view.View;

import com.calnevia.indosat.care.adapters.InboxAdapter;
import com.calnevia.indosat.care.utils.TraceUtils;

import org.json.JSONObject;

/** A long press on an inbox row starts selection mode with that row checked. */
public class ItemLongClickListener implements View.OnLongClickListener {

    private final InboxAdapter adapter;
    private final InboxAdapter.MyViewHolder holder;

    public ItemLongClickListener(InboxAdapter adapter, InboxAdapter.MyViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public boolean onLongClick(View v) {
        // When selection mode is already on, returning false leaves the long press unconsumed and
        // nothing else happens.
        if (adapter.selectionMode) return false;
        try {
            JSONObject item = adapter.getItems().getJSONObject(holder.getAdapterPosition());
            item.put("checked", true);
            adapter.setMultipleSelctionMode(true);
            adapter.multipleSelectionCallback.onMultipleDeleteSelection(item, true);
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
        return true;
    }
}
