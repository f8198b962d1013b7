package app.main.ui.list.listeners;

import android.view.View;

import com.calnevia.indosat.care.adapters.ECDenomsSelectionAdapter;

/** A tap on a denomination selects that row; the rebind tells the adapter's click listener. */
public class PositionClickListener implements View.OnClickListener {

    private final ECDenomsSelectionAdapter adapter;
    private final int position;

    public PositionClickListener(ECDenomsSelectionAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.setcheckedPosition(position);
        adapter.notifyDataSetChanged();
    }
}
