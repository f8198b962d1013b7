/*
 * On a tap, opens the terms page through the activity's fragment switch, passing a bundle whose
 * "page" entry is "CRTERMS".
 */
package app.modules.ui.listeners.contractrenewal.stoppostpaid;

import android.os.Bundle;
import android.view.View;

import com.calnevia.indosat.care.modules.common.TermsConditionsFragment;
import com.calnevia.indosat.care.modules.contractrenewal.ContractRenewalStopPostpaidFragment;

/** The highlighted terms text of the stop-postpaid screen: opens the contract renewal terms page. */
public class TermsSpanClickListener implements View.OnClickListener {

    private final ContractRenewalStopPostpaidFragment fragment;

    public TermsSpanClickListener(ContractRenewalStopPostpaidFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("page", "CRTERMS");
        // The target is named by its class name, so renaming the terms fragment keeps this call in
        // step.
        fragment.mActivity.swiftFragments(TermsConditionsFragment.class.getName(), bundle);
    }
}
