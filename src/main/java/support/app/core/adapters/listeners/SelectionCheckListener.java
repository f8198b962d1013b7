/*
 * Keeps an inbox item's checked flag in step with its check box. It also passes each change to the
 * adapter's selection callback, if one is set.
 */
package support.app.core.adapters.listeners;

import android.widget.CompoundButton;

import com.calnevia.indosat.care.adapters.InboxAdapter;
import com.calnevia.indosat.care.utils.TraceUtils;

import org.json.JSONException;
import org.json.JSONObject;

/** A row's check in selection mode: kept on the item and reported to the list. */
public class SelectionCheckListener implements CompoundButton.OnCheckedChangeListener {

    private final InboxAdapter adapter;
    private final JSONObject item;

    public SelectionCheckListener(InboxAdapter adapter, JSONObject item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        try {
            // The flag is written on the item this listener was built with, not on whatever item
            // the row shows later.
            item.put("checked", isChecked);
        } catch (JSONException e) {
            TraceUtils.logException(e);
        }
        // The callback runs even when storing the flag failed, so the list is told of every
        // change.
        if (adapter.multipleSelectionCallback != null) {
            adapter.multipleSelectionCallback.onMultipleDeleteSelection(item, isChecked);
        }
    }
}
