package app.shared.core.ui.payment.topup.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.calnevia.indosat.care.modules.payment.fragments.TopUpFragment;

import org.json.JSONObject;

/** A number picked from the top-up screen's suggestions becomes the number to top up. */
public class NumberItemClickListener implements AdapterView.OnItemClickListener {

    private final TopUpFragment fragment;

    public NumberItemClickListener(TopUpFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        JSONObject item = fragment.numbersAdapter.getItem(position);
        fragment.setMobileNumber(item.optString("msisdn"));
    }
}
