/*
 * Opens a search result's package details with a referral Bundle. The category is the name passed
 * in by the caller. For an offer, the Bundle also marks the page as a hot promo, hides the
 * favourite toggle and carries the adapter type as an int.
 */
package app.ui.common.adapter.listeners;

import android.os.Bundle;
import android.view.View;

import com.calnevia.indosat.care.adapters.CommonAdapter;

import org.json.JSONObject;

/**
 * Opens the searched package's details with its referral fields; an offer opens as a hot promo, without
 * the favourite toggle.
 */
public class SearchResultClickListener implements View.OnClickListener {

    private final CommonAdapter adapter;
    private final String name;
    private final JSONObject jsonObject;
    private final boolean isOffer;

    public SearchResultClickListener(CommonAdapter adapter, String name, JSONObject jsonObject, boolean isOffer) {
        this.adapter = adapter;
        this.name = name;
        this.jsonObject = jsonObject;
        this.isOffer = isOffer;
    }

    @Override
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        // The category is the caller-supplied name, not a field read from the result JSON.
        bundle.putString("category", name);
        bundle.putString("referral_moduleId", String.valueOf(adapter.type));
        // Module id and position come from the adapter at click time; optString gives "" when
        // orderId or pvr_code is missing.
        bundle.putString("referral_position", String.valueOf(adapter.getSelectedModulePosition()));
        bundle.putString("referral_orderId", jsonObject.optString("referral_orderId"));
        bundle.putString("referral_itemId", jsonObject.optString("pvr_code"));
        if (isOffer) {
            bundle.putBoolean("hideFav", true);
            bundle.putBoolean("isHotPromo", true);
            // Only offers carry the type as an int, in addition to its string copy in
            // referral_moduleId.
            bundle.putInt("type", adapter.type);
        }
        // Both the Bundle and the raw JSON go to the activity.
        adapter.activity.showPackageDetailsFrag(bundle, jsonObject);
    }
}
