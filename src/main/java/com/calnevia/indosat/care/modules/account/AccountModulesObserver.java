/*
 * Reacts to a module-list event on the account page. It stores the list on the fragment and
 * expands it through the activity's getLowQuotaArray. It then starts one banner lookup per
 * resulting module, tagged with that module's index so AccountModuleBannersHandler can bind the
 * result at that position. A null or empty list hides the bottom-sheet module section instead.
 */
package com.calnevia.indosat.care.modules.account;

import android.view.View;

import com.calnevia.indosat.care.common.AppBanners;
import com.calnevia.indosat.care.controls.livedataevent.EventObserver;
import com.calnevia.indosat.care.utils.TraceUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public class AccountModulesObserver extends EventObserver {
    public final AccountFragmentNew accountFragment;

    public AccountModulesObserver(AccountFragmentNew fragment) {
        this.accountFragment = fragment;
    }

    @Override
    public void onEvent(Object data) {
        // The cast sits outside the try, so a payload that is not a JSONArray is not caught by the
        // logging below.
        JSONArray array = (JSONArray) data;
        super.onEvent(array);

        try {
            // The raw list is stored before the empty check, so a null event also clears
            // moduleIds.
            this.accountFragment.moduleIds = array;

            if (array != null && array.length() != 0) {
                // Indices used from here on are positions in the returned array, not in the
                // event's array.
                JSONArray addedQuotas = this.accountFragment.mActivity.getLowQuotaArray(array);

                for(int i = 0; i < addedQuotas.length(); ++i) {
                    JSONObject module = addedQuotas.getJSONObject(i);
                    // The loop keeps overwriting the value, so the last match wins: matches at
                    // positions 1 and 4 leave specialPosition at 4.
                    if (module.optString("method").equalsIgnoreCase("/packages/popular") || module.optString("moduleid").equalsIgnoreCase("7")) {
                        this.accountFragment.specialPosition = i;
                    }

                    // Each module gets its own handler, but every handler shares this observer and
                    // therefore the same fragment.
                    AppBanners.getInstance().getAppBanners(i, module.optString("sourceid"), module, new AccountModuleBannersHandler(this));
                }
            } else {
                // With no modules, the container, its heading and the promo
                // divider are all hidden.
                this.accountFragment.binding.layoutBottomSheetNew.llContainer.setVisibility(View.GONE);
                this.accountFragment.binding.layoutBottomSheetNew.tvSpecialForYou.setVisibility(View.GONE);
                this.accountFragment.binding.layoutBottomSheetNew.dividerPromo.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }
}
