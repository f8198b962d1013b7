/*
 * Click handler held by the account fragment: it asks that fragment's activity to open the
 * plan-type selection screen by class name, with no arguments.
 */
package app.ui.screens.main.account.listeners;

import android.view.View;

import com.calnevia.indosat.care.modules.account.AccountFragmentNew;
import com.calnevia.indosat.care.modules.contractrenewal.ContractRenewalSelectPlanTypeFragment;
import com.calnevia.indosat.care.utils.TraceUtils;

/** Tap on a renewal smart alert: opens the contract renewal plan selection. */
public final class RenewalClickListener implements View.OnClickListener {
    public final AccountFragmentNew fragment;

    public RenewalClickListener(AccountFragmentNew fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        try {
            // Any exception, such as a null mActivity, is logged, and the tap then does nothing.
            fragment.mActivity.swiftFragments(ContractRenewalSelectPlanTypeFragment.class.getName(), null);
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }
}
