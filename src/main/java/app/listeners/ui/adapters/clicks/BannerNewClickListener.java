/*
 * Each click takes the URL from the banner item bound at construction and hands it to the adapter
 * activity's in-app browser under the your_benifit title.
 */
package app.listeners.ui.adapters.clicks;

import android.view.View;

import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.adapters.BenifitAdapterNew;

import org.json.JSONObject;

/** Opens the benefit banner's home_banner_url in the in-app browser. */
public class BannerNewClickListener implements View.OnClickListener {

    private final BenifitAdapterNew adapter;
    private final JSONObject item;

    public BannerNewClickListener(BenifitAdapterNew adapter, JSONObject item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        // A missing key makes optString return its default string, not null, so this call still
        // happens.
        adapter.activity.showInAppBrowser(item.optString("home_banner_url"),
                adapter.activity.getResources().getString(R.string.your_benifit));
    }
}
