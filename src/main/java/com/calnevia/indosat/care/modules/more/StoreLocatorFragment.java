/*
 * Lists service outlets near the user, with a map when Google Play services are present.
 * onViewCreated sets up the bottom sheet, the list adapter and the map, requests the store list
 * and, only with Play services, starts location tracking. onFinish fills the shared stores list
 * from the reply. Each locationPoint callback then computes every store's distance from the new
 * position, sorts the list nearest first and moves the map marker there. Clicks open the search
 * screen, a store's details or the location settings prompt. Permission and activity results are
 * forwarded to LocationAPI.
 */
package com.calnevia.indosat.care.modules.more;

import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.clevertap.android.sdk.CleverTapAPI;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.adapters.StoreLocatorAdapter;
import com.calnevia.indosat.care.callbacks.ILocationCallback;
import com.calnevia.indosat.care.common.AppAnalytic;
import com.calnevia.indosat.care.controls.CustomTextView;
import com.calnevia.indosat.care.model.Stores;
import com.calnevia.indosat.care.modules.common.BaseFragment;
import com.calnevia.indosat.care.tasks.HTTPPostTask;
import com.calnevia.indosat.care.utils.LocationAPI;
import com.calnevia.indosat.care.utils.TraceUtils;
import com.calnevia.indosat.care.utils.Utils;
import com.qiscus.sdk.util.HmsGmsUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONObject;

public class StoreLocatorFragment extends BaseFragment implements View.OnClickListener,
        ILocationCallback, OnMapReadyCallback {

    public ViewGroup gpsErrorLayout;
    public ViewGroup emptyStateLayout;

    public EditText searchBox;
    /**
     * Master list, filled by onFinish and re-sorted in place by locationPoint. Row clicks index
     * into it, so its order must match what the adapter shows.
     */
    public final ArrayList<Stores> stores = new ArrayList<>();
    /**
     * After the first reply or location fix, this refers to the same object as stores, so the list
     * and the adapter share one order.
     */
    public ArrayList<Stores> displayStores = new ArrayList<>();

    public double latitude;
    public double longitude;
    public LocationAPI locationApi;
    public OnFragmentInteractionListener interactionListener;
    public StoreLocatorAdapter adapter;
    public GoogleMap map;
    public Marker selectedMarker;
    /**
     * Set in onViewCreated. When false there is no map and no location tracking, so stores keep
     * reply order and get no distance text.
     */
    public boolean gmsAvailable = true;
    /**
     * Booking link from the latest reply, passed to the detail and search screens.
     */
    public String webBookingUrl;
    public static final int ZERO = 0;

    public final void setupSearch() {
        // Clicks on the search field go to onClick, which opens the search screen.
        searchBox.setOnClickListener(this);
    }

    @Override
    public boolean back() {
        return super.back();
    }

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

    /**
     * Null-checked because locationApi is created only when Play services are available. It is
     * called from onDestroyView, onDestroy and onDetach, so it can run more than once per
     * fragment.
     */
    public final void stopLocationUpdates() {
        if (locationApi != null) {
            locationApi.stop(this);
        }
    }

    @Override
    public void locationEnabled(boolean enabled) {
        // Shows the GPS error panel while location is off. The panel's button leads to the
        // settings prompt in onClick.
        gpsErrorLayout.setVisibility(enabled ? View.GONE : View.VISIBLE);
    }

    @Override
    public void locationError(String message) {
        mActivity.showTopAlert("", message);
    }

    @Override
    public void locationPoint(double latitude, double longitude, Address address) {
        try {
            this.latitude = latitude;
            this.longitude = longitude;
            double tempDistance;
            for (int i = 0; i < stores.size(); i++) {
                try {
                    // Whitespace is removed and commas become dots before parsing, so "-6,2 "
                    // parses as -6.2.
                    tempDistance = Utils.getDistanceBetween2LatLongs(Double.parseDouble(stores.get(i).getLatitude().replaceAll("\\s", "").replaceAll(",", ".")), Double.parseDouble(stores.get(i).getLongnitude().replaceAll("\\s", "").replaceAll(",", ".")), this.latitude, this.longitude);
                } catch (NumberFormatException e) {
                    // A store without usable coordinates is placed after all others.
                    stores.get(i).setPlanDistance(Double.MAX_VALUE);
                    TraceUtils.logException(e);
                    continue;
                }
                // Locale.ENGLISH keeps a dot separator in the shown text, so 3.456 km becomes
                // "3.5" inside the R.string.km format. The unrounded value is stored as the plan
                // distance used for sorting.
                stores.get(i).setDistance(mActivity.getResources().getString(R.string.km, String.format(Locale.ENGLISH, "%.1f", tempDistance)));
                stores.get(i).setPlanDistance(tempDistance);
            }
            // Sorts ascending by plan distance, so the nearest store comes first; equal distances
            // compare as ZERO.
            Collections.sort(stores, (lhs, rhs) -> {
                if (lhs.getPlanDistance() < rhs.getPlanDistance())
                    return -1;
                else if (lhs.getPlanDistance() > rhs.getPlanDistance()) {
                    return 1;
                }
                return ZERO;
            });
            this.displayStores = this.stores;
            // A full refresh is requested because sorting can move every row.
            adapter.notifyDataSetChanged();
            try {
                // The marker work is posted to the main thread. It runs only when stores are
                // loaded and the map is ready, and it removes the previous marker, so one marker
                // shows the latest position.
                new Handler(Looper.getMainLooper()).post(() -> {
                    if (stores != null && !stores.isEmpty()) {
                        if (selectedMarker != null) {
                            selectedMarker.remove();
                        }
                        final LatLng latlng = new LatLng(StoreLocatorFragment.this.latitude, StoreLocatorFragment.this.longitude);
                        if (map != null) {
                            map.animateCamera(CameraUpdateFactory.newLatLng(latlng));
                            selectedMarker = map.addMarker(new MarkerOptions().position(latlng).icon(null));
                        }
                    }
                });
            } catch (Exception e) {
                TraceUtils.logException(e);
            }
            // Uses the activity's CleverTap instance, or else the default one. If that instance
            // already has a location, the location is passed back to setLocation.
            CleverTapAPI pushAPI = mActivity.getmCleverTapAPI();
            if (pushAPI == null) {
                pushAPI = CleverTapAPI.getDefaultInstance(mActivity);
            }
            if (pushAPI != null && pushAPI.getLocation() != null) {
                pushAPI.setLocation(pushAPI.getLocation());
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.interactionListener.onFragmentInteraction(R.drawable.ic_basic_back, mActivity.getResources().getString(R.string.outletlocation), View.GONE, R.drawable.ic_help);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (locationApi != null) {
            // Forwarded so LocationAPI can react to the result of a settings request it started.
            locationApi.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.interactionListener = (OnFragmentInteractionListener) context;
    }

    @Override
    public void onClick(View v) {
        Stores store;
        switch (v.getId()) {
            case R.id.etSearch:
                trackAction("Search");
                // The search screen gets the full stores list and the booking URL through its
                // constructor.
                mActivity.swiftFragments(new StoreLocatorSearchFragment(this.stores, webBookingUrl), StoreLocatorSearchFragment.class.getName());
                break;
            case R.id.llRowItem:
            case R.id.ibDetail:
                trackAction("Detail");
                // The row position is carried as text in the view tag and indexes stores. This
                // matches the adapter's order because both refer to the same sorted list after
                // loading.
                store = stores.get(Integer.parseInt(v.getTag().toString()));
                mActivity.swiftFragments(StoreLocatorDetailsFragment.newInstance(store, webBookingUrl), StoreLocatorDetailsFragment.class.getName());

                break;
            case R.id.layoutTurnOnGPS:
                // Confirming opens the system location settings. The dialog is shown only while
                // the activity is not finishing.
                AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
                builder.setMessage("Location Services are not enabled. Do you want to enable them?");
                builder.setPositiveButton("OK", (dialog, id) -> {
                    // User clicked OK button
                    final Intent myIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    mActivity.startActivity(myIntent);
                });
                builder.setNegativeButton("CANCEL", (dialog, id) -> {
                    // User cancelled the dialog
                });
                // create and show the alert dialog
                AlertDialog dialog = builder.create();
                if (mActivity != null && !mActivity.isFinishing()) {
                    dialog.show();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppAnalytic.getInstance(this.mActivity).logScreenView(mActivity, "Store Locator Page");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_store_locator, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopLocationUpdates();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        stopLocationUpdates();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        stopLocationUpdates();
        this.interactionListener = null;
    }

    @Override
    public void onFinish(int requestIndex, Object response, boolean isSuccess) {
        try {
            // The reply is re-parsed from its text. A null reply or malformed JSON lands in the
            // catch, which shows the empty state.
            JSONObject jsonResponse = new JSONObject(response.toString());
            if (jsonResponse.optString("status").equalsIgnoreCase("0") && jsonResponse.has("data")) {
                // From here on the "data" object is used, also for the message shown below
                jsonResponse = jsonResponse.getJSONObject("data");
                webBookingUrl = jsonResponse.optString("webbooking_url");
                webBookingUrl = webBookingUrl.replace("http://", "https://");
                // getJSONArray throws when storelist is absent, which shows the empty state
                // through the catch.
                final JSONArray nearLocations = jsonResponse.getJSONArray("storelist");
                // Clearing before filling stops a repeated reply from duplicating stores. Stores
                // built here have no distance until the next locationPoint.
                this.stores.clear();
                for (int i = 0; i < nearLocations.length(); i++) {
                    JSONObject currentPoint = nearLocations.getJSONObject(i);
                    final Stores store = new Stores();
                    store.setId(currentPoint.optString("id"));
                    store.setName(currentPoint.optString("name"));
                    store.setCity(currentPoint.optString("city"));
                    store.setAddress(currentPoint.optString("address"));
                    store.setLatitude(currentPoint.optString("lattitude"));
                    store.setLongnitude(currentPoint.optString("longitude"));
                    store.setStoredesc(currentPoint.optString("store_desc"));
                    this.stores.add(store);
                }
                this.displayStores = this.stores;
                // The adapter receives displayStores, which now refers to stores. onClick relies
                // on this when it indexes stores by row position.
                adapter.setItems(displayStores);
                emptyStateLayout.setVisibility(View.GONE);
                // With at least one store, the method returns here with the empty state hidden. An
                // empty storelist falls through to the empty state.
                if (!stores.isEmpty()) {
                    return;
                }
            }
            // Reached on a status other than "0", a missing data object or an empty list. The
            // toast shows the message of whichever object jsonResponse holds at that point.
            emptyStateLayout.setVisibility(View.VISIBLE);
            mActivity.showToast(jsonResponse.optString("message"));
        } catch (Exception e) {
            emptyStateLayout.setVisibility(View.VISIBLE);
            TraceUtils.logException(e);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            this.interactionListener.onFragmentInteraction(R.drawable.ic_basic_back, mActivity.getString(R.string.outletlocation), View.GONE, R.drawable.ic_help);
        }
    }

    @Override
    public void onMapReady(@NotNull GoogleMap googleMap) {
        // Until this runs, map is null and locationPoint skips the marker.
        map = googleMap;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        if (locationApi != null) {
            locationApi.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Checked first, so the sheet, map and location steps below all follow the same answer.
        gmsAvailable = HmsGmsUtil.isGmsAvailable(mActivity);
        final ViewGroup bottomSheet = view.findViewById(R.id.bsStoreDetails);
        final BottomSheetBehavior sheetBehavior = BottomSheetBehavior.from(bottomSheet);
        // With a map, the sheet starts collapsed so the map shows above it.
        sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        if (! gmsAvailable) {
            // Without Google services there is no map, so the sheet fills the screen below the toolbar
            try
            {
                ViewGroup.MarginLayoutParams newParams = new CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                newParams.topMargin = (int) mActivity.getResources().getDimension(R.dimen._60sdp);
                bottomSheet.setLayoutParams(newParams);
                sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                // Dragging is turned off so the full-screen sheet cannot be collapsed over the
                // hidden map.
                sheetBehavior.setDraggable(false);

            } catch (Exception e) {
                TraceUtils.logException(e);
            }
        }
        // Both handlers are empty, so this callback does not change how the sheet behaves.
        sheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull @NotNull View bottomSheet, int newState) {
            }

            @Override
            public void onSlide(@NonNull @NotNull View bottomSheet, float slideOffset) {
            }
        });

        final CustomTextView nearByText = view.findViewById(R.id.tvNearByText);
        searchBox = view.findViewById(R.id.etSearch);
        emptyStateLayout = view.findViewById(R.id.layoutError);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerview);
        gpsErrorLayout = view.findViewById(R.id.layoutGPSError);
        final ViewGroup layoutTurnOnGPS = gpsErrorLayout.findViewById(R.id.layoutTurnOnGPS);
        layoutTurnOnGPS.setOnClickListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // The adapter must exist before the request and location tracking below, because onFinish
        // and locationPoint use it without a null check. This fragment is its list item callback.
        this.adapter = new StoreLocatorAdapter("map", mActivity);
        this.adapter.setOnListItemCallbackListener(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(this.adapter);
        // The adapter starts with the empty displayStores list until the reply arrives.
        adapter.setItems(displayStores);
        adapter.notifyDataSetChanged();
        if (! gmsAvailable) {
            view.findViewById(R.id.map).setVisibility(View.GONE);
        } else {
            // The map is a child fragment of this layout, so it is looked up through the child
            // fragment manager; onMapReady stores it once it is ready.
            SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager()
                    .findFragmentById(R.id.map);
            if (mapFragment != null) {
                mapFragment.getMapAsync(this);
            }
        }
        setupSearch();
        try {
            HTTPPostTask mHTTPPostTask = new HTTPPostTask(mActivity, StoreLocatorFragment.this);
            mHTTPPostTask.setCacheType(4);
            // Request index 1 with an empty JSON body. onFinish does not check the index, so it
            // treats every reply as the store list.
            mHTTPPostTask.initRequest(1, "callcenter", "{}");
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
        // Location tracking starts last, after the adapter exists, because location callbacks
        // refresh it.
        if (gmsAvailable) {
            locationApi = new LocationAPI(mActivity);
            locationApi.addTrackObserver(StoreLocatorFragment.this);
            locationApi.initialize();
        }
    }

}
