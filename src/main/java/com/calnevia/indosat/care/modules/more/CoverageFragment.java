/*
 * Shows a network coverage map with a bottom sheet for place details and feedback, or a
 * full-height sheet when Google Play services are missing. Once the map is ready it requests the
 * coverage list, keeps it in coverageData and passes it as text to the search screen.
 * setLocationData takes a chosen place with a KML file path, clears the map and runs
 * AddKMLLayerToMaps, which parses the file off the UI thread and then starts MoveMapToKMLLayer to
 * gather polygons and find their center. Request codes 1 to 3 link each network call and dialog to
 * its branch in onFinish and onOK.
 */
package com.calnevia.indosat.care.modules.more;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Address;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.clevertap.android.sdk.CleverTapAPI;
import com.facebook.FacebookSdk;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.maps.android.data.Geometry;
import com.google.maps.android.data.MultiGeometry;
import com.google.maps.android.data.kml.KmlContainer;
import com.google.maps.android.data.kml.KmlLayer;
import com.google.maps.android.data.kml.KmlPlacemark;
import com.google.maps.android.data.kml.KmlPolygon;
import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.callbacks.IDialogCallbacks;
import com.calnevia.indosat.care.callbacks.ILocationCallback;
import com.calnevia.indosat.care.common.AppAnalytic;
import com.calnevia.indosat.care.common.GlobalSettings;
import com.calnevia.indosat.care.databinding.Fragment4gCoverageBinding;
import com.calnevia.indosat.care.modules.common.BaseFragment;
import com.calnevia.indosat.care.tasks.HTTPPostTask;
import com.calnevia.indosat.care.utils.LocationAPI;
import com.calnevia.indosat.care.utils.TraceUtils;
import com.qiscus.sdk.util.HmsGmsUtil;

import app.common.utils.helpers.AppHelpers;

import app.modules.more.coverage.map.handlers.AddressRunnable;
import app.modules.more.coverage.map.handlers.AddLayerRunnable;
import app.modules.more.coverage.map.handlers.CancelClickListener;
import app.modules.more.coverage.map.handlers.MoveCameraRunnable;
import app.modules.more.coverage.map.handlers.LocationUpdateRunnable;
import app.modules.more.coverage.map.handlers.TurnOnGpsListener;

import java.io.File;
import java.io.FileInputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance receives dialog results (onOK, onCancel), the map callback, location callbacks and
 * every click on the screen, so each entry point branches on a request code or view id.
 */
public class CoverageFragment extends BaseFragment implements IDialogCallbacks,OnMapReadyCallback, ILocationCallback, View.OnClickListener  {

    /**
     * Stays null until onMapReady runs; setLocationData and the KML parsing both read it.
     */
    public GoogleMap googleMap;
    public Fragment4gCoverageBinding binding;
    /**
     * Assumed true until onViewCreated checks; it decides whether the map and location tracking
     * are set up at all.
     */
    public boolean gmsAvailable = true;
    /**
     * Boxed coordinates start at 0.0 and change only on a location fix, so without a fix
     * setLocationData aims the camera at 0,0.
     */
    public Double longitude = 0.0, latitude = 0.0;
    /**
     * DEFAULT_FLAG is used as index 0 into the task argument arrays; the other three are request
     * codes: 1 for the coverage list and the "good" dialog, 2 for bad feedback and its dialog, 3
     * for excellent feedback and the submitted dialog.
     */
    public static final int DEFAULT_FLAG = 0;
    public  static final int DEFAULT_FLAG1 = 1;
    public static final int DEFAULT_FLAG2 = 2;
    public static final int DEFAULT_FLAG3 = 3;
    /**
     * Set only by a successful code 1 response; null before that.
     */
    public JSONArray coverageData;
    public BottomSheetBehavior<?> bottomSheetBehavior;
    /**
     * Empty until setLocationData copies "code" from its bundle; sent with each feedback request.
     */
    public String coverageCode = "";
    public Marker marker;
    /**
     * Created and shown by the AddKMLLayerToMaps constructor; dismissed through dismissProgress on
     * failure and in onDestroyView.
     */
    public Dialog progressDialog;
    /**
     * Created only when GMS is available, so each use checks for null.
     */
    public LocationAPI locationApi;

    // Polygon List
    public final ArrayList<LatLng> coordinatesList = new ArrayList<>();
    /**
     * Holds one entry per KML polygon outer boundary, each with a transparent stroke and
     * half-transparent fill; both lists are cleared at the start of each MoveMapToKMLLayer run.
     */
    public final ArrayList<PolygonOptions> polygonOptionsList = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_4g_coverage, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must be set before setupBottomSheet, which reads it to pick the sheet layout.
        gmsAvailable = HmsGmsUtil.isGmsAvailable(mActivity);

        setupBottomSheet();

        //*** Add Listener
        binding.layoutBottomSheet.tvReSubmit.setOnClickListener(this);
        binding.layoutBottomSheet.llWellFeedback.setOnClickListener(this);
        binding.layoutBottomSheet.llNotGoodFeedback.setOnClickListener(this);
        binding.etSearch.setOnClickListener(this);
        binding.layoutTurnOnGPS.setOnClickListener(this);
        binding.layoutBottomSheet.llGood.setOnClickListener(this);
        binding.layoutBottomSheet.llNotGood.setOnClickListener(this);
        binding.layoutBottomSheet.layoutCoverageFeedback.tvPositive.setOnClickListener(this);
        binding.layoutBottomSheet.layoutCoverageFeedback.tvNegative.setOnClickListener(this);



        // Without GMS the map view is hidden and getMapAsync is never called, so the coverage
        // request in onMapReady does not run on that path.
        if (gmsAvailable) {
            final SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);
            if (mapFragment != null) {
                mapFragment.getMapAsync(this);
            }
        } else {
            view.findViewById(R.id.map).setVisibility(View.GONE);
        }
        if (gmsAvailable) {
            locationApi = new LocationAPI(mActivity);
            locationApi.addTrackObserver(this);
            // Asking for an address lets locationPoint receive an Address, which it hands to
            // AddressRunnable.
            locationApi.setIsAddressRequired(true);
            locationApi.initialize();
        }
    }

    @Override
    public void onMapReady(@NotNull GoogleMap googleMap) {
        // Stored before the request so later setLocationData calls can move the camera and the KML
        // layer can be built on this map.
        this.googleMap = googleMap;
        try {
            // Posts an empty JSON body under code 1; the response arrives in onFinish, which fills
            // coverageData.
            HTTPPostTask httpPostTask = new HTTPPostTask(mActivity, this);
            httpPostTask.initRequest(DEFAULT_FLAG1, "coverageget4g", "{}");
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    public final void setupBottomSheet() {
        bottomSheetBehavior = BottomSheetBehavior.from(binding.layoutBottomSheet.getRoot());
        // Starts collapsed and locked so the user cannot drag it.
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        bottomSheetBehavior.setDraggable(false);
        // With no map the sheet is the whole screen: it fills the parent below a top margin, opens
        // expanded and stays locked.
        if (!gmsAvailable) {
            try {
                CoordinatorLayout.LayoutParams params = new CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                params.topMargin = (int) mActivity.getResources().getDimension(R.dimen._60sdp);
                binding.layoutBottomSheet.getRoot().setLayoutParams(params);
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                bottomSheetBehavior.setDraggable(false);
            } catch (Exception e) {
                TraceUtils.logException(e);
            }
        }

    }

    /**
     * Second stage of the KML flow: gathers polygon points off the UI thread and returns the
     * center of their bounding box.
     */
    public static class MoveMapToKMLLayer extends AsyncTask {
        /**
         * Weak so a pending task does not keep a closed fragment alive.
         */
        public WeakReference<CoverageFragment> fragmentRef;

        public MoveMapToKMLLayer(CoverageFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);

        }

        @Override
        public Object doInBackground(Object[] objArr) {
            KmlLayer kmlLayer = null;
            try {
                // The argument array holds the KmlLayer at index 0.
                kmlLayer = (KmlLayer) objArr[DEFAULT_FLAG];

                CoverageFragment fragment = fragmentRef.get();
                // Skips the work if the fragment is gone or its activity is finishing, returning
                // null so onPostExecute does nothing.
                if (fragment != null && fragment.getActivity() != null && !fragment.getActivity().isFinishing()) {
                    // Clearing first keeps polygons from the previous place out of the new bounds.
                    fragment.polygonOptionsList.clear();
                    fragment.coordinatesList.clear();
                    fragment.collectPolygons(kmlLayer.getContainers());

                    LatLngBounds.Builder builder = new LatLngBounds.Builder();

                    for (LatLng latLng : fragment.coordinatesList) {
                        builder.include(latLng);
                    }

                    // Center of the bounding box, not a centroid: points (1,1) and (3,5) give
                    // (2,3). With no points build() throws IllegalStateException, which the catch
                    // below handles by dismissing the progress dialog and returning null, so the
                    // camera does not move.
                    return builder.build().getCenter();
                }

            } catch (Exception e) {
                // The flow ends here on failure, so the loading dialog is closed.
                dismissProgress(fragmentRef.get());
                TraceUtils.logException(e);
            }
            return null;

        }

        @Override
        public void onPostExecute(Object obj) {
            super.onPostExecute(obj);
            LatLng center = (LatLng) obj;
            if (center != null) {
                CoverageFragment fragment = fragmentRef.get();
                if (fragment != null && fragment.getActivity() != null && !fragment.getActivity().isFinishing()) {
                    // Posting to the main looper runs MoveCameraRunnable as a separate message
                    // after this callback returns.
                    new Handler(Looper.getMainLooper()).post(new MoveCameraRunnable(this, center, fragment));
                }
            }
        }

    }


    /**
     * First stage of the KML flow: shows a loading dialog as soon as it is constructed, parses a
     * local KML file into a KmlLayer in the background, then deletes the file.
     */
    public static class AddKMLLayerToMaps extends AsyncTask {
        public WeakReference<CoverageFragment> fragmentRef; // Use WeakReference here

        public AddKMLLayerToMaps(CoverageFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
            // The caller's strong reference is still held during construction, so get() is not
            // null here.
            CoverageFragment coverageFragment = fragmentRef.get();

            try {
                // Built on the constructing thread before execute, so the dialog is up while
                // parsing runs.
                coverageFragment.progressDialog = new Dialog(coverageFragment.mActivity);
                coverageFragment.progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                // The window is 130 pixels square, centered, with a transparent background so only
                // the animation shows.
                int size = 130;
                if (coverageFragment.progressDialog.getWindow() != null) {

                    coverageFragment.progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                    layoutParams.copyFrom(coverageFragment.progressDialog.getWindow().getAttributes());
                    layoutParams.width = size;
                    layoutParams.height = size;
                    layoutParams.gravity = Gravity.CENTER;
                    coverageFragment.progressDialog.getWindow().setAttributes(layoutParams);

                }

                // The back key and outside taps do not close it while parsing runs.
                coverageFragment.progressDialog.setCancelable(false);
                View view = View.inflate(coverageFragment.mActivity, R.layout.dialog_progress, null);
                ImageView animationView = view.findViewById(R.id.av_ooredoo);
                Glide.with(coverageFragment.mActivity)
                        .load(R.drawable.loadinganimation)
                        .apply(new RequestOptions()
                                .diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                        .into(animationView);
                coverageFragment.progressDialog.setContentView(view);
                // If the activity is finishing, the dialog is built but never shown.
                if (coverageFragment.mActivity != null && !coverageFragment.mActivity.isFinishing()) {
                    coverageFragment.progressDialog.show();
                }
            } catch (Exception e) {
                TraceUtils.logException(e);
            }

        }

        @Override
        public Object doInBackground(Object[] objArr) {
            // The caller passes a one-element array whose index 0 is a file path; although the
            // bundle key is "kml", it is read from disk with FileInputStream.
            String[] paths = (String[]) objArr;
            KmlLayer kmlLayer = null;
            try {
                TraceUtils.logE("Coverage kml Path", paths[DEFAULT_FLAG]);
                try (FileInputStream inputStream = new FileInputStream(paths[DEFAULT_FLAG])) {
                    CoverageFragment fragment = fragmentRef.get();
                    // This early return skips the deletion below, so the file stays on disk.
                    if (fragment == null || fragment.getActivity() == null || fragment.getActivity().isFinishing()) {
                        return null;
                    }
                    // Parses the whole stream into a layer bound to the map, using the application
                    // context from FacebookSdk; the layer is not on the map yet.
                    kmlLayer = new KmlLayer(fragment.googleMap, inputStream, FacebookSdk.getApplicationContext());
                }

                // Reached only after a successful parse, so a failed parse leaves the file in
                // place; the result of delete() is logged.
                File file = new File(paths[DEFAULT_FLAG]);
                if (file.exists()) {
                    TraceUtils.logE("file deleted", file.delete() + "");

                }

            } catch (Exception e) {
                // Any failure ends with a null layer, so onPostExecute does nothing.
                dismissProgress(fragmentRef.get());
                TraceUtils.logException(e);
            }

            return kmlLayer;
        }

        @Override
        public void onPostExecute(Object obj) {
            super.onPostExecute(obj);
            KmlLayer kmlLayer = (KmlLayer) obj;
            if (kmlLayer != null) {
                CoverageFragment fragment = fragmentRef.get();
                if (fragment != null && fragment.getActivity() != null && !fragment.getActivity().isFinishing()) {
                    // Adding the layer is sent to the UI thread through AddLayerRunnable, then the
                    // second task starts on the same layer to work out the center.
                    fragmentRef.get().mActivity.runOnUiThread(new AddLayerRunnable(this, kmlLayer));
                    new MoveMapToKMLLayer(fragmentRef.get()).execute(new KmlLayer[]{kmlLayer});
                }
            }
        }

    }


    /**
     * Static so background tasks can call it with a weak reference that may already be cleared; a
     * null fragment or dialog does nothing.
     */
    public static void dismissProgress(CoverageFragment fragment) {
        if (fragment == null)
            return;
        Dialog progressDialog = fragment.progressDialog;
        if (null != progressDialog)
            progressDialog.dismiss();
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Sets the host toolbar with a back icon, title and help icon; onHiddenChanged repeats the
        // same call.
        mActivity.onFragmentInteraction(R.drawable.ic_basic_back, mActivity.getResources().getString(R.string.coverage_4g), 8, R.drawable.ic_help);

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppAnalytic.getInstance(mActivity).logScreenView(mActivity, "Coverage Page");
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Restores the toolbar only when the fragment becomes visible again.
        if (!hidden) {
            mActivity.onFragmentInteraction(R.drawable.ic_basic_back, mActivity.getResources().getString(R.string.coverage_4g), 8, R.drawable.ic_help);

        }
    }

    /**
     * Example: code 1 with {"status":"0","data":[...]} sets coverageData; any other status shows
     * the server message whatever the code.
     */
    @Override
    public void onFinish(int requestCode, Object response, boolean isOnNextScreen) {
        try {

            JSONObject jsonObject = new JSONObject(response.toString());
            // Only status "0" counts as success; a missing status gives "" and takes the error
            // branch.
            if (jsonObject.optString("status").equalsIgnoreCase("0")) {
                if (requestCode == DEFAULT_FLAG1) {
                    try {
                        if (jsonObject.has("data")) {
                            // optString yields the text of "data" whether it arrived as a string
                            // or an array, which is parsed again; a parse failure is logged and
                            // coverageData keeps its earlier value.
                            coverageData = new JSONArray(jsonObject.optString("data"));
                        }
                    } catch (JSONException e) {
                        TraceUtils.logException(e);
                    }
                } else if (requestCode == DEFAULT_FLAG2) {
                    // Bad feedback was accepted: swap panels and show the submitted dialog.
                    showFeedbackSubmittedDialog();
                } else if (requestCode == DEFAULT_FLAG3) {
                    mActivity.showTopAlert("", jsonObject.optString("message"));
                    // Excellent feedback was accepted: the post-feedback panel shows
                    // llWellFeedback, where showFeedbackSubmittedDialog shows llNotGoodFeedback
                    // instead.
                    binding.layoutBottomSheet.llFeedback.setVisibility(View.GONE);
                    binding.layoutBottomSheet.llPostFeedback.setVisibility(View.VISIBLE);
                    binding.layoutBottomSheet.llNotGoodFeedback.setVisibility(View.GONE);
                    binding.layoutBottomSheet.llWellFeedback.setVisibility(View.VISIBLE);
                }

            } else {
                mActivity.showTopAlert("", jsonObject.optString("message"));
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }

    }

    @Override
    public void onClick(View view) {
        Bundle bundle;

        switch (view.getId()) {
            case R.id.etSearch:
                bundle = new Bundle();
                // String concatenation turns null into "null", so before the list arrives the
                // search screen receives the text "null".
                bundle.putString("json", coverageData + "");
                mActivity.swiftFragments(CoverageLocationSearchFragment.class.getName(), bundle);
                break;
            case R.id.layoutTurnOnGPS:
                AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
                builder.setMessage("Location Services are not enabled. Do you want to enable them?");
                // OK hands control to TurnOnGpsListener with this fragment; CANCEL uses the shared
                // CancelClickListener.
                builder.setPositiveButton("OK", new TurnOnGpsListener(this));
                builder.setNegativeButton("CANCEL", CancelClickListener.INSTANCE);
                AlertDialog alert = builder.create();
                if (mActivity != null && !mActivity.isFinishing()) {
                    alert.show();
                }

                break;
            case R.id.llGood:
                // The dialog uses code 1, whose OK in onOK opens sharing; the feedback request
                // below goes out at once without waiting for the dialog.
                mActivity.showCoverage4gFeedbackDialog(DEFAULT_FLAG1, getString(R.string.wahtht), mActivity.getString(R.string.tyfygfplyfafktuiosapeof4n), false, mActivity.getResources().getString(R.string.share), mActivity.getString(R.string.close), mActivity.getString(R.string.good), R.color.black60, R.drawable.ic_dialog_success, this);
                try {
                    JSONObject dataObj = new JSONObject();
                    dataObj.put("comment", "");
                    dataObj.put("feedback", "excellent");
                    dataObj.put("code", coverageCode);
                    HTTPPostTask httpPostTask = new HTTPPostTask(mActivity, CoverageFragment.this);
                    // No progress overlay for this call, as the dialog is already on screen.
                    httpPostTask.disableProgress();
                    // Code 3 makes onFinish show the server message and the well-feedback panel.
                    httpPostTask.initRequest(DEFAULT_FLAG3,"coveragefeedback",dataObj.toString());
                } catch (Exception e) {
                    TraceUtils.logException(e);
                }
                break;
            case R.id.llNotGood:
                // The code 2 dialog takes text input; nothing is sent until onOK receives that
                // text.
                mActivity.showCoverage4gFeedbackDialog(DEFAULT_FLAG2, mActivity.getString(R.string.wasfti), mActivity.getString(R.string.phuiosbgyf), true, mActivity.getResources().getString(R.string.submit_feedback), mActivity.getString(R.string.close), getString(R.string.good), R.color.black60, R.drawable.ic_dialog_question, this);
                logRatingEvent("bad click");
                break;
            case R.id.llNotGoodFeedback:
                // Both post-feedback panels return to the home screen.
                mActivity.showHomeFragment();
                break;
            case R.id.llWellFeedback:
                mActivity.showHomeFragment();
                break;
            case R.id.tvPositive:
                logRatingEvent("excellent click");
                binding.layoutBottomSheet.layoutCoverageFeedback.tvPositive.setEnabled(true);
                break;
            case R.id.tvReSubmit:
                binding.layoutBottomSheet.llFeedback.setVisibility(View.VISIBLE);
                binding.layoutBottomSheet.llPostFeedback.setVisibility(View.GONE);
                break;
            case R.id.tvNegative:
                // Closes the feedback form and returns the sheet to its actions view, scrolled to
                // the top and collapsed, as back() does.
                binding.layoutBottomSheet.layoutActions.setVisibility(View.VISIBLE);
                binding.layoutBottomSheet.layoutCoverageFeedback.getRoot().setVisibility(View.GONE);

                binding.layoutBottomSheet.nestedScrollView.fullScroll(View.FOCUS_UP);
                binding.layoutBottomSheet.nestedScrollView.smoothScrollTo(0, 0);
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);

                break;
        }

    }

    /**
     * Only action, category and screen_name carry values; the network and location fields are sent
     * as empty strings.
     */
    public final void logRatingEvent(String click) {
        try {
            JSONObject obj = new JSONObject();
            obj.put("action", click);
            obj.put("GSM_asu", "");
            obj.put("location_long", "");
            obj.put("sim_operator", "");
            obj.put("city", "");
            obj.put("rating", "");
            obj.put("sim_operator_name", "");
            obj.put("near_city", "");
            obj.put("lac", "");
            obj.put("GSM_dbm", "");
            obj.put("category", "UI");
            obj.put("network_type", "");
            obj.put("GSM_level", "");
            obj.put("location_lat", "");
            obj.put("cid", "");
            obj.put("WCDMA_asu", "");
            obj.put("WCDMA_dbm", "");
            obj.put("WCDMA_level", "");
            obj.put("LTE_dbm", "");
            obj.put("LTE_level", "");
            obj.put("LTE_asu", "");
            obj.put("network_subtype", "");
            obj.put("click", "");
            obj.put("CDMA_level", "");
            obj.put("CDMA_dbm", "");
            obj.put("screen_name", "4G Coverage Page");

            AppAnalytic.getInstance(mActivity).logEventView("four_g_rating", obj);
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    @Override
    public void onOK(int requestCode, Object obj) {
        // Example: with English selected the share text comes from "4G_COVERAGE_SHARE_EN",
        // otherwise "4G_COVERAGE_SHARE_ID". Code 3 has no branch, so OK on the submitted dialog
        // just closes it.
        if (requestCode == DEFAULT_FLAG1) {
            String lang = "ID";
            if (AppHelpers.isEnglishLanguage(mActivity, "language", "en"))
                lang = "EN";
            mActivity.openShare("myIM3", GlobalSettings.getInstance().getStringProperty("4G_COVERAGE_SHARE_" + lang));
        } else if (requestCode == DEFAULT_FLAG2) {
            // The code 2 dialog passes a JSONObject whose "feedback" text becomes the comment with
            // rating "bad"; a missing key gives "".
            JSONObject jsonObject = (JSONObject) obj;
            String feedback = jsonObject.optString("feedback");
            try {
                JSONObject dataObj = new JSONObject();
                dataObj.put("comment", feedback);
                dataObj.put("feedback", "bad");
                dataObj.put("code", coverageCode);
                HTTPPostTask httpPostTask = new HTTPPostTask(mActivity, CoverageFragment.this);
                // disableProgress is not called here; success leads onFinish to
                // showFeedbackSubmittedDialog.
                httpPostTask.initRequest(DEFAULT_FLAG2,"coveragefeedback",dataObj.toString());
            } catch (Exception e) {
                TraceUtils.logException(e);
            }
        }
    }

    @Override
    public void locationPoint(double lat, double lon, Address add) {
        try {
            // One-shot: the first fix is stored and tracking is stopped right away, then the UI
            // update is posted to the main looper.
            latitude = lat;
            longitude = lon;
            stopLocationUpdates();
            try {
                new Handler(Looper.getMainLooper()).post(new LocationUpdateRunnable(this));
            } catch (Exception e) {
                TraceUtils.logException(e);
            }
            // Falls back to the default CleverTap instance when the activity has none, then feeds
            // its own stored location back into setLocation; the new coordinates are not passed.
            CleverTapAPI mCleverTapAPI = mActivity.getmCleverTapAPI();
            if (mCleverTapAPI == null) {
                mCleverTapAPI = CleverTapAPI.getDefaultInstance(mActivity);
            }
            //** Request for Location Update to CleverTap
            if (mCleverTapAPI != null && mCleverTapAPI.getLocation() != null) {
                mCleverTapAPI.setLocation(mCleverTapAPI.getLocation());
            }
            // The address UI is updated only when the tracker supplied an Address.
            if (add != null) {
                try {
                    new Handler(Looper.getMainLooper()).post(new AddressRunnable(this, add));
                } catch (Exception e) {
                    TraceUtils.logException(e);
                }
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }

    }


    /**
     * Reads address1, address2, code and kml; a null bundle is ignored. Any exception, such as
     * googleMap still being null, is logged and skips the remaining steps.
     */
    public void setLocationData(Bundle bundle) {
        if (bundle != null) {
            try {
                binding.layoutBottomSheet.tvAddress1.setVisibility(View.VISIBLE);
                binding.layoutBottomSheet.tvAddress2.setVisibility(View.VISIBLE);
                binding.layoutBottomSheet.ivLocationPin.setVisibility(View.VISIBLE);
                binding.layoutBottomSheet.tvLocation.setVisibility(View.VISIBLE);

                binding.layoutBottomSheet.tvAddress1.setText(bundle.getString("address1"));
                binding.layoutBottomSheet.tvAddress2.setText(bundle.getString("address2"));
                binding.etSearch.setText(bundle.getString("address2"));
                coverageCode = bundle.getString("code");
                final String kmlUrl = bundle.getString("kml");
                LatLng location = new LatLng(latitude, longitude);
                // Zoom 1 at the last known coordinates (0,0 with no fix) shows a world view until
                // MoveMapToKMLLayer recenters.
                CameraPosition position = CameraPosition.fromLatLngZoom(location, 1);
                googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(position));
                // Removes the previous place's layers before the new KML is added.
                googleMap.clear();
                new AddKMLLayerToMaps(this).execute(new String[]{kmlUrl});

            } catch (Exception e) {
                TraceUtils.logException(e);
            }
        }
    }

    public final void stopLocationUpdates() {
        // Null when GMS is unavailable; called from locationPoint and from three teardown
        // callbacks.
        LocationAPI locationApi = this.locationApi;
        if (locationApi != null) {
            locationApi.stop((ILocationCallback) this);
        }

    }


    @Override
    public void locationEnabled(boolean locationEnabled) {
        // The GPS error banner is visible exactly while location is off.
        binding.layoutGPSError.setVisibility(locationEnabled ? View.GONE : View.VISIBLE);
    }

    @Override
    public void locationError(String msg) {
        mActivity.showTopAlert("", msg);
    }

    /**
     * Shows the post-feedback panel with the not-good button, then a code 3 dialog whose OK has no
     * branch in onOK.
     */
    public final void showFeedbackSubmittedDialog() {
        binding.layoutBottomSheet.llFeedback.setVisibility(View.GONE);
        binding.layoutBottomSheet.llPostFeedback.setVisibility(View.VISIBLE);
        binding.layoutBottomSheet.llNotGoodFeedback.setVisibility(View.VISIBLE);
        binding.layoutBottomSheet.llWellFeedback.setVisibility(View.GONE);
        mActivity.showCoverage4gFeedbackDialog(DEFAULT_FLAG3, getString(R.string.tyftf), getString(R.string.wwtobtgyobs), false, mActivity.getResources().getString(R.string.close), "", "", -1, R.drawable.ic_dialog_success, this);

    }

    /**
     * Cancelling any feedback dialog does nothing and sends no request.
     */
    @Override
    public void onCancel(int requestCode, Object obj) {

    }

    @Override
    public boolean back() {
        // Back first closes an open feedback form and is consumed; otherwise the base class
        // handles it.
        if (binding.layoutBottomSheet.layoutCoverageFeedback.getRoot().isShown()) {
            binding.layoutBottomSheet.layoutActions.setVisibility(View.VISIBLE);
            binding.layoutBottomSheet.layoutCoverageFeedback.getRoot().setVisibility(View.GONE);
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            return true;
        }
        return super.back();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        try {
            // Forwarded only when the tracker exists, that is, when GMS was available.
            if (locationApi != null)
                locationApi.onRequestPermissionsResult(requestCode, permissions, grantResults);
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (locationApi != null) {
            locationApi.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopLocationUpdates();
    }

    @Override
    public void onDestroyView() {
        // Dismissed so the loading dialog does not stay on screen after the view is gone.
        super.onDestroyView();
        stopLocationUpdates();
        if (null != progressDialog)
            progressDialog.dismiss();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        stopLocationUpdates();
    }

    /**
     * Walks KML containers depth-first and leaves both lists filled; because of the else-if, a
     * container with nested containers is only descended, and its own placemarks are skipped.
     */
    public final void collectPolygons(Iterable<KmlContainer> kmlContainers) {
        for (KmlContainer kmlContainer : kmlContainers) {
            if (kmlContainer != null) {
                if (kmlContainer.hasContainers()) {
                    collectPolygons(kmlContainer.getContainers());
                } else if (kmlContainer.hasPlacemarks()) {
                    addPolygonsToMap(kmlContainer.getPlacemarks());
                }
            }
        }
    }

    /**
     * Touches no map: it builds PolygonOptions and collects coordinates. Each KmlPolygon inside a
     * MultiGeometry is handled, other geometry types are skipped, and only outer boundaries are
     * used, so inner holes are not drawn.
     */
    private void addPolygonsToMap(Iterable<KmlPlacemark> placemarks) {
        for (KmlPlacemark placemark : placemarks) {
            if (null != placemark) {
                if (placemark.getGeometry() instanceof MultiGeometry) {
                    Iterable<Geometry> geometries = ((MultiGeometry) placemark.getGeometry()).getGeometryObject();
                    for (Geometry geometry : geometries) {
                        if (geometry instanceof KmlPolygon) {
                            KmlPolygon kmlPolygon = (KmlPolygon) geometry;
                            PolygonOptions polygonOptions = new PolygonOptions().addAll(kmlPolygon.getOuterBoundaryCoordinates());
                            polygonOptions.strokeColor(Color.TRANSPARENT);
                            // The #AARRGGBB format gives alpha 0x80, that is 128 of 255, about
                            // half opaque.
                            polygonOptions.fillColor(Color.parseColor("#802dd5c4"));
                            polygonOptionsList.add(polygonOptions);
                            // All boundary points go in so the bounds cover every polygon;
                            // repeated points do not change the bounds.
                            coordinatesList.addAll(kmlPolygon.getOuterBoundaryCoordinates());
                        }
                    }
                } else {
                    Geometry geo = placemark.getGeometry();
                    if (geo instanceof KmlPolygon) {
                        KmlPolygon kmlPolygon = (KmlPolygon) geo;
                        PolygonOptions polygonOptions = new PolygonOptions().addAll(kmlPolygon.getOuterBoundaryCoordinates());
                        polygonOptions.strokeColor(Color.TRANSPARENT);
                        polygonOptions.fillColor(Color.parseColor("#802dd5c4"));
                        polygonOptionsList.add(polygonOptions);
                        coordinatesList.addAll(kmlPolygon.getOuterBoundaryCoordinates());
                    }
                }
            }
        }
    }

}
