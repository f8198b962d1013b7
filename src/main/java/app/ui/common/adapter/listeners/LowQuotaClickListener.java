/*
 * Opens the details of a low-quota package card, sending the card's JSON and a referral Bundle to
 * the adapter's activity.
 */
package app.ui.common.adapter.listeners;

import android.os.Bundle;
import android.view.View;

import com.calnevia.indosat.care.adapters.CommonAdapter;

import org.json.JSONObject;

/** Opens the low-quota package card's details with its referral fields. */
public class LowQuotaClickListener implements View.OnClickListener {

    private final CommonAdapter adapter;
    private final JSONObject jsonObject;

    public LowQuotaClickListener(CommonAdapter adapter, JSONObject jsonObject) {
        this.adapter = adapter;
        this.jsonObject = jsonObject;
    }

    @Override
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        // The category comes from the JSON's package_name; a missing key becomes "".
        bundle.putString("category", jsonObject.optString("package_name"));
        bundle.putString("referral_moduleId", String.valueOf(adapter.type));
        // The adapter's selected module position is read on each click, so it reflects the module
        // selected at that time.
        bundle.putString("referral_position", String.valueOf(adapter.getSelectedModulePosition()));
        bundle.putString("referral_orderId", jsonObject.optString("referral_orderId"));
        // pvr_code serves as the referral item id.
        bundle.putString("referral_itemId", jsonObject.optString("pvr_code"));
        adapter.activity.showPackageDetailsFrag(bundle, jsonObject);
    }
}
