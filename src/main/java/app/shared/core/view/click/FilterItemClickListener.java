/*
 * Sets "isChecked" on every filter item, true only at the tapped position, and redraws the list
 * once all items are set.
 */
package app.shared.core.view.click;

import android.view.View;

import com.calnevia.indosat.care.adapters.LoyaltyRewardsFilterAdapter;
import com.calnevia.indosat.care.utils.TraceUtils;

/** A tap on a rewards filter row checks that row alone (single choice) and redraws the list. */
public class FilterItemClickListener implements View.OnClickListener {

    private final LoyaltyRewardsFilterAdapter adapter;
    private final int position;

    public FilterItemClickListener(LoyaltyRewardsFilterAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        try {
            for (int i = 0; i < adapter.items.length(); i++) {
                // Writing all rows needs no record of the earlier choice. Example: with 4 items
                // and position 2, the flags become false, false, true, false.
                adapter.items.getJSONObject(i).put("isChecked", i == position);
            }
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }
}
