/*
 * Each click reads the banner's URL from the item's JSON and opens it in the adapter activity's
 * in-app browser, titled with the your_benifit string.
 */
package app.listeners.ui.adapters.clicks;

import android.view.View;

import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.adapters.BenifitAdapter;

import org.json.JSONObject;

/** Opens the benefit banner's home_banner_url in the in-app browser. */
public class BannerClickListener implements View.OnClickListener {

    private final BenifitAdapter adapter;
    private final JSONObject item;

    public BannerClickListener(BenifitAdapter adapter, JSONObject item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        // optString returns its default string rather than null for a missing key, so the browser
        // is still called then.
        adapter.activity.showInAppBrowser(item.optString("home_banner_url"),
                adapter.activity.getResources().getString(R.string.your_benifit));
    }
}
