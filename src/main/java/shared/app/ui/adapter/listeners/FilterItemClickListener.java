/*
 * Toggles the stored check flag of one filter entry in the adapter's JSON item list. It then
 * refreshes only that row, so the row's view shows the new flag.
 */
package shared.app.ui.adapter.listeners;

import android.view.View;

import com.calnevia.indosat.care.adapters.FilterSelectionAdapter;
import com.calnevia.indosat.care.utils.TraceUtils;

import org.json.JSONObject;

/** A tap on a filter row flips its "isChecked" flag and redraws the row. */
public class FilterItemClickListener implements View.OnClickListener {

    private final FilterSelectionAdapter adapter;
    private final int position;

    public FilterItemClickListener(FilterSelectionAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        try {
            JSONObject item = adapter.items.getJSONObject(position);
            // An item without the flag counts as unchecked, so the first tap sets the flag to
            // true.
            item.put("isChecked", !item.optBoolean("isChecked", false));
            adapter.notifyItemChanged(position);
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }
}
