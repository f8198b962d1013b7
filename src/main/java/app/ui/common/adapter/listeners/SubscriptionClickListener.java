/*
 * Opens a content subscription's details, with the category taken from the packageName given at
 * construction and the referral fields taken from the adapter and the JSON.
 */
package app.ui.common.adapter.listeners;

import android.os.Bundle;
import android.view.View;

import com.calnevia.indosat.care.adapters.CommonAdapter;

import org.json.JSONObject;

/** Opens the content subscription's details with its referral fields. */
public class SubscriptionClickListener implements View.OnClickListener {

    private final CommonAdapter adapter;
    private final String packageName;
    private final JSONObject jsonObject;

    public SubscriptionClickListener(CommonAdapter adapter, String packageName, JSONObject jsonObject) {
        this.adapter = adapter;
        this.packageName = packageName;
        this.jsonObject = jsonObject;
    }

    @Override
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        // The category is the constructor's packageName, not a field of the JSON.
        bundle.putString("category", packageName);
        bundle.putString("referral_moduleId", String.valueOf(adapter.type));
        // The position is read from the adapter when tapped.
        bundle.putString("referral_position", String.valueOf(adapter.getSelectedModulePosition()));
        bundle.putString("referral_orderId", jsonObject.optString("referral_orderId"));
        // A missing pvr_code gives an empty item id.
        bundle.putString("referral_itemId", jsonObject.optString("pvr_code"));
        adapter.activity.showPackageDetailsFrag(bundle, jsonObject);
    }
}
