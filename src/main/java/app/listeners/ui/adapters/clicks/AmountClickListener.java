package app.listeners.ui.adapters.clicks;

import android.view.View;

import com.calnevia.indosat.care.adapters.AmountSelectionAdapter;

/** A tapped amount row: the host hears of it first, then the row becomes the checked one. */
public class AmountClickListener implements View.OnClickListener {

    private final AmountSelectionAdapter adapter;
    private final int position;

    public AmountClickListener(AmountSelectionAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (adapter.clickListener != null) {
            adapter.clickListener.onClick(view);
        }
        adapter.setcheckedPosition(position);
        adapter.notifyDataSetChanged();
    }
}
