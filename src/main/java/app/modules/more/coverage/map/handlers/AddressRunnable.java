/*
 * Writes a geocoded address into the coverage fragment's bottom sheet once it has confirmed that
 * the screen is still alive. It derives the two text lines and makes the address, pin and location
 * views visible.
 */
package app.modules.more.coverage.map.handlers;

import android.location.Address;
import android.view.View;

import com.calnevia.indosat.care.modules.more.CoverageFragment;
import com.calnevia.indosat.care.utils.TraceUtils;

/**
 * Shows the resolved device address in the bottom sheet: the city on the first line and the full
 * address line on the second, as a picked search location does.
 */
public final class AddressRunnable implements Runnable {
    public final CoverageFragment fragment;
    public final Address address;

    public AddressRunnable(CoverageFragment fragment, Address address) {
        this.fragment = fragment;
        this.address = address;
    }

    @Override
    public void run() {
        try {
            // Skipping when the activity is gone or finishing, or when the binding is null, avoids
            // touching the views of a screen that has been torn down.
            if (fragment.getActivity() == null || fragment.getActivity().isFinishing() || fragment.binding == null) {
                return;
            }
            String city = address.getLocality() != null ? address.getLocality() : "";
            String line = address.getMaxAddressLineIndex() >= 0 && address.getAddressLine(0) != null ? address.getAddressLine(0) : "";
            fragment.binding.layoutBottomSheet.tvAddress1.setVisibility(View.VISIBLE);
            fragment.binding.layoutBottomSheet.tvAddress2.setVisibility(View.VISIBLE);
            fragment.binding.layoutBottomSheet.ivLocationPin.setVisibility(View.VISIBLE);
            fragment.binding.layoutBottomSheet.tvLocation.setVisibility(View.VISIBLE);
            fragment.binding.layoutBottomSheet.tvAddress1.setText(city);
            fragment.binding.layoutBottomSheet.tvAddress2.setText(line);
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }
}
