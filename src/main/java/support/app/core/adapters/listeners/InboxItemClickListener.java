package support.app.core.adapters.listeners;

import android.view.View;

import com.calnevia.indosat.care.adapters.InboxAdapter;

/** An inbox row's tap: in selection mode it toggles the row's check, else the list opens the message. */
public class InboxItemClickListener implements View.OnClickListener {

    private final InboxAdapter adapter;
    private final InboxAdapter.MyViewHolder holder;

    public InboxItemClickListener(InboxAdapter adapter, InboxAdapter.MyViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (adapter.selectionMode && adapter.multipleSelectionCallback != null) {
            holder.selectCheckBox.toggle();
        } else if (adapter.clickListener != null) {
            adapter.clickListener.onClick(v);
        }
    }
}
