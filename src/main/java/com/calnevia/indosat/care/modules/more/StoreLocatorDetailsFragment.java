/*
 * Shows one store's name, distance, address and opening hours, and offers directions, a web
 * booking link and sharing. newInstance puts the store and the booking URL into the arguments.
 * onViewCreated reads them back, fills the data-bound layout and parses HTML tables in the store
 * description into one inflated row per day. Each click is logged through trackAction before its
 * action runs. The host activity must implement BaseFragment.OnFragmentInteractionListener,
 * because onAttach casts it into mListener.
 */
package com.calnevia.indosat.care.modules.more;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.common.AppAnalytic;
import com.calnevia.indosat.care.common.AppPreferences;
import com.calnevia.indosat.care.databinding.FragmentStoreLocatorDetailsBinding;
import com.calnevia.indosat.care.model.Stores;
import com.calnevia.indosat.care.modules.common.BaseFragment;
import com.calnevia.indosat.care.utils.TraceUtils;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

public class StoreLocatorDetailsFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Set in onCreateView, and onViewCreated reads its views afterwards, so it exists before any
     * click listener is attached.
     */
    public FragmentStoreLocatorDetailsBinding binding;

    public Stores store;
    public String webBookingUrl;

    /**
     * The values are held in fields and in the arguments Bundle, from which onViewCreated takes
     * them again, so a recreated fragment keeps them. store must be non-null because
     * onViewCreated reads it unchecked.
     */
    public static StoreLocatorDetailsFragment newInstance(final Stores store, final String webBookingUrl) {
        final StoreLocatorDetailsFragment fragment = new StoreLocatorDetailsFragment();
        fragment.store = store;
        fragment.webBookingUrl = webBookingUrl;
        final Bundle args = new Bundle();
        args.putSerializable("store", store);
        args.putString("webBookingUrl", webBookingUrl);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Logs a store_locator event with the given action, category UI and this screen's name. Errors
     * are logged and never reach the caller, so the click action still proceeds.
     */
    public final void trackAction(final String action) {
        try {
            final JSONObject jsonData = new JSONObject();
            jsonData.put("action", action);
            jsonData.put("category", "UI");
            jsonData.put("screen_name", "Store Locator Page");
            AppAnalytic.getInstance(mActivity).logEventView("store_locator", jsonData);
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    @Override
    public void onActivityCreated(@Nullable final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Sets the toolbar to a back icon, the outlet information title and a help icon. mListener
        // must already be set by onAttach.
        mListener.onFragmentInteraction(R.drawable.ic_basic_back, mActivity.getString(R.string.outletinformation), View.GONE, R.drawable.ic_help);
    }

    @Override
    public void onAttach(@NonNull @NotNull final Context context) {
        super.onAttach(context);
        mListener = (BaseFragment.OnFragmentInteractionListener) context;
    }

    @Override
    public void onClick(View v) {
        // The outer try also catches ActivityNotFoundException from startActivity when no app
        // handles the map link, so such a click only logs.
        try {
            switch (v.getId()) {
                case R.id.llInstruction:
                    trackAction("Direction");
                    // Builds a Google Maps directions link to the store in driving mode. For
                    // latitude "-6.2" and longitude "106.8" the destination becomes -6.2,106.8;
                    // the coordinate strings go in unparsed.
                    final String webCheckOutUrl = "https://www.google.com/maps/dir/?api=1&destination=" + store.getLatitude() + "," + store.getLongnitude() + "&travelmode=driving";
                    final Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(webCheckOutUrl));
                    startActivity(i);
                    break;
                case R.id.llOrder:
                    try {
                        trackAction("Web Booking");
                        // Uses the booking URL from the arguments. The inner catch logs a failure
                        // here without leaving the switch early.
                        mActivity.showInAppBrowser(webBookingUrl, "");
                    } catch (Exception e) {
                        TraceUtils.logException(e);
                    }
                    break;
                case R.id.llShare:
                    trackAction("Share");
                    // The shared text is the name, a blank line, the address, a blank line, then a
                    // Google Maps place link built from the coordinates with ",7z" appended.
                    final String gMaps = "https://www.google.com/maps/place/" + store.getLatitude() + "," + store.getLongnitude() + ",7z";
                    final String gMapsURL = store.getName() + "\n\n" + store.getAddress() + "\n\n" + gMaps;
                    mActivity.openShare("", gMapsURL);
                    break;
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_store_locator_details, container, false);
        return binding.getRoot();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the fragment is shown again it restores the same toolbar that
        // onActivityCreated set.
        if (!hidden) {
            mListener.onFragmentInteraction(R.drawable.ic_basic_back, mActivity.getString(R.string.outletinformation), View.GONE, R.drawable.ic_help);
        }
    }

    @Override
    public void onViewCreated(@NonNull @NotNull final View view, @Nullable @org.jetbrains.annotations.Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both values are read back from the arguments rather than the fields, because a fragment
        // recreated by the system keeps only its arguments. requireArguments throws if the
        // fragment was made without newInstance.
        store = (Stores) requireArguments().getSerializable("store");
        webBookingUrl = requireArguments().getString("webBookingUrl");

        binding.tvName.setText(store.getName());
        binding.tvKm.setText(store.getDistance());
        binding.tvAddress.setText(store.getAddress());
        // Clears any hour rows before new ones are added, so the list holds only this pass's rows.
        binding.llHours.removeAllViews();

        binding.llOrder.setOnClickListener(this);
        binding.llInstruction.setOnClickListener(this);
        binding.llShare.setOnClickListener(this);

        try {
            final String storeDetail = store.getStoredesc();
            // Hours are parsed only when the description contains the text "data"; otherwise the
            // hours section stays empty.
            if (storeDetail.contains("data")) {

                // Opening hours come as HTML tables: the last table is used for English, the first otherwise
                final String preferredLanguage = AppPreferences.getInstance(mActivity).getFromStore("language");
                boolean useEnglishDesc = preferredLanguage.equalsIgnoreCase("en");

                if (useEnglishDesc) {
                    // The slice runs from the last "<table>" through the end of the last
                    // "</table>", whose 8 characters the +8 covers. If either tag is missing, the
                    // index is -1 and substring throws; the catch below logs it and no hours are
                    // shown.
                    String tempContent = storeDetail.substring(storeDetail.lastIndexOf("<table>"), storeDetail.lastIndexOf("</table>") + 8);
                    tempContent = tempContent.replace("<table>", "").replace("</table>", "");
                    // Each pass takes the text from the first "<tr>" through the end of the first
                    // "</tr>" (5 characters), then removes it. replace drops every identical copy,
                    // so a row repeated verbatim appears once. For
                    // "<tr><td>Mon</td><td>09-21</td></tr>", the day is "Mon" from the first cell
                    // and the time "09-21" from the last cell. A row with one cell shows the same
                    // text in both.
                    while (tempContent.contains("<tr>")) {
                        final String currentRow = tempContent.substring(tempContent.indexOf("<tr>"), tempContent.indexOf("</tr>") + 5);
                        tempContent = tempContent.replace(currentRow, "");
                        final View view1 = View.inflate(mActivity, R.layout.storetimings, null);
                        final TextView tvDay = view1.findViewById(R.id.tvDay);
                        final TextView tvTime = view1.findViewById(R.id.tvTime);
                        tvDay.setText(currentRow.substring(currentRow.indexOf("<td>") + 4, currentRow.indexOf("</td>")));
                        tvTime.setText(currentRow.substring(currentRow.lastIndexOf("<td>") + 4, currentRow.lastIndexOf("</td>")));
                        binding.llHours.addView(view1);
                    }
                } else {
                    // Same row parsing as the English branch, applied to the first table in the
                    // description instead of the last.
                    String tempContent = storeDetail.substring(storeDetail.indexOf("<table>"), storeDetail.indexOf("</table>") + 8);
                    tempContent = tempContent.replace("<table>", "").replace("</table>", "");
                    while (tempContent.contains("<tr>")) {
                        final String currentRow = tempContent.substring(tempContent.indexOf("<tr>"), tempContent.indexOf("</tr>") + 5);
                        tempContent = tempContent.replace(currentRow, "");
                        final View view1 = View.inflate(mActivity, R.layout.storetimings, null);
                        final TextView tvDay = view1.findViewById(R.id.tvDay);
                        final TextView tvTime = view1.findViewById(R.id.tvTime);
                        tvDay.setText(currentRow.substring(currentRow.indexOf("<td>") + 4, currentRow.indexOf("</td>")));
                        tvTime.setText(currentRow.substring(currentRow.lastIndexOf("<td>") + 4, currentRow.lastIndexOf("</td>")));
                        binding.llHours.addView(view1);
                    }
                }
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

}
