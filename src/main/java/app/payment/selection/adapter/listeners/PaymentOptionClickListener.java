/*
 * Keeps a single payment option checked. A tap on an available item flips its "isChecked",
 * unchecks the row checked before and stores the new checked position, or -1. Every tap then
 * reaches the adapter's click listener and redraws the list.
 */
package app.payment.selection.adapter.listeners;

import android.view.View;

import com.calnevia.indosat.care.adapters.PaymentSelectionAdapterOld;
import com.calnevia.indosat.care.utils.TraceUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A tapped payment option: an available one toggles its check and clears the one checked before,
 * then the host reads the row's state through its tag.
 */
public class PaymentOptionClickListener implements View.OnClickListener {

    private final PaymentSelectionAdapterOld adapter;
    private final JSONObject item;
    private final int position;

    public PaymentOptionClickListener(PaymentSelectionAdapterOld adapter, JSONObject item, int position) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (item.optBoolean("availability")) {
            try {
                item.put("isChecked", !item.optBoolean("isChecked"));
                // -1 means none is checked. Example: with row 2 checked, a tap on row 5 sets row 5
                // true, row 2 false and the position to 5; a second tap on row 5 sets it false and
                // the position to -1.
                if (adapter.checkedPosition != position && adapter.checkedPosition > -1) {
                    adapter.getItems().getJSONObject(adapter.checkedPosition).put("isChecked", false);
                }
            } catch (JSONException e) {
                TraceUtils.logException(e);
            }
            adapter.setCheckedPosition(item.optBoolean("isChecked") ? position : -1);
        }
        if (adapter.clickListener != null) {
            adapter.clickListener.onClick(view);
        }
        adapter.notifyDataSetChanged();
    }
}
