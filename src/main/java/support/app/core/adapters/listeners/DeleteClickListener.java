package support.app.core.adapters.listeners;

import android.view.View;

import com.calnevia.indosat.care.adapters.InboxAdapter;

/** An inbox row's delete action: handed to the list's click listener with the row's tag. */
public class DeleteClickListener implements View.OnClickListener {

    private final InboxAdapter adapter;

    public DeleteClickListener(InboxAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        if (adapter.clickListener != null) adapter.clickListener.onClick(v);
    }
}
