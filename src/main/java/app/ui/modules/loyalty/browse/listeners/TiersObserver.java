package app.ui.modules.loyalty.browse.listeners;

import androidx.lifecycle.Observer;

import com.calnevia.indosat.care.modules.loyalty.LoyaltyRewardsBrowseAllFragment;

import org.json.JSONObject;

/** New IMPoin data: picks the member's tier from the template again and rebinds the points card. */
public class TiersObserver implements Observer<JSONObject> {
    public final LoyaltyRewardsBrowseAllFragment fragment;

    public TiersObserver(LoyaltyRewardsBrowseAllFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(JSONObject data) {
        if (data != null) {
            fragment.loadTierTemplate();
        }
    }
}
