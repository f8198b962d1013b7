package support.app.core.adapters.listeners;

import android.view.View;

import com.calnevia.indosat.care.adapters.IndiraSubMenuAdapter;

import org.json.JSONObject;

/** A tap on a submenu entry hands the entry (as the view's tag) to the adapter's click listener. */
public class SubMenuItemClickListener implements View.OnClickListener {

    private final IndiraSubMenuAdapter adapter;
    private final JSONObject item;

    public SubMenuItemClickListener(IndiraSubMenuAdapter adapter, JSONObject item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        view.setTag(item);
        if (adapter.clickListener != null) {
            adapter.clickListener.onClick(view);
        }
    }
}
