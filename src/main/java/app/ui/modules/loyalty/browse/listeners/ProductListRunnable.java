package app.ui.modules.loyalty.browse.listeners;

import com.calnevia.indosat.care.modules.loyalty.LoyaltyRewardsBrowseAllFragment;
import com.calnevia.indosat.care.utils.TraceUtils;

import org.json.JSONArray;

/**
 * Fills the "All" tab's container with one product row per category (module 20). Low-quota
 * accounts get a single row of the whole response array instead.
 */
public class ProductListRunnable implements Runnable {
    public final LoyaltyRewardsBrowseAllFragment fragment;
    public final JSONArray packages;

    public ProductListRunnable(LoyaltyRewardsBrowseAllFragment fragment, JSONArray packages) {
        this.fragment = fragment;
        this.packages = packages;
    }

    @Override
    public void run() {
        try {
            if (fragment.binding == null || fragment.mActivity == null) {
                return;
            }
            Object products = fragment.mActivity.isLowQuotamyIM3 ? packages.toString() : fragment.productsByCategory;
            fragment.topBanners.parseModulesData(20, products, null, fragment.binding.llContainer, fragment, fragment);
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }
}
