/*
 * On a tap, turns the row's reward JSON into a string and opens the loyalty reward detail fragment
 * through the adapter's activity, with that string under "lms".
 */
package app.shared.core.view.click;

import android.os.Bundle;
import android.view.View;

import com.calnevia.indosat.care.adapters.LoyaltyRewardsBrowseAllAdapter;
import com.calnevia.indosat.care.modules.loyalty.LoyaltyRewardsDetailFragment;

import org.json.JSONObject;

/** Opens the reward's detail page with the reward as its "lms" argument. */
public class RewardItemClickListener implements View.OnClickListener {

    private final LoyaltyRewardsBrowseAllAdapter adapter;
    private final JSONObject item;

    public RewardItemClickListener(LoyaltyRewardsBrowseAllAdapter adapter, JSONObject item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        Bundle arguments = new Bundle();
        // A bundle cannot hold a JSONObject, so the reward travels as its JSON text.
        arguments.putString("lms", item.toString());
        adapter.activity.swiftFragments(LoyaltyRewardsDetailFragment.class.getName(), arguments);
    }
}
