/*
 * Takes the suggestion row tapped in the fragment's numbers adapter and copies its "msisdn" value
 * into the fragment. It then runs the same check-then-request step as the contact picker and the
 * done key.
 */
package app.main.ui.screens.fragments.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.calnevia.indosat.care.modules.advpayment.AdvPaymentDenomsFragment;
import com.calnevia.indosat.care.utils.TraceUtils;

import org.json.JSONObject;

/** A number picked from the suggestions becomes the advance payment's number and is checked. */
public class NumberItemClickListener implements AdapterView.OnItemClickListener {

    private final AdvPaymentDenomsFragment fragment;

    public NumberItemClickListener(AdvPaymentDenomsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        try {
            JSONObject item = fragment.numbersAdapter.getItem(position);
            // optString yields an empty string when the row has no "msisdn", and that empty value
            // is what the mobile check then sees.
            fragment.setMsisdn(item.optString("msisdn"));
            if (fragment.validateMobileInput()) {
                fragment.requestSubscriberType();
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }
}
