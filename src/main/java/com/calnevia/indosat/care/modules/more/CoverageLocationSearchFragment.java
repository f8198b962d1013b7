/*
 * Lets the user pick a coverage location from a JSON list, then downloads that location's coverage
 * archive, unpacks it and passes the result to the coverage screen. The list arrives as a JSON
 * string under the "json" argument and is shown through the search adapter, which narrows it as
 * the user types and calls back filterList on a pick and noListFound for the empty-result state. A
 * pick fills the shared locationData bundle, asks for storage permission when needed, and starts
 * DownloadKmlFile either directly or from onPermissionGranted. The task shows progressDialog,
 * saves the file in the background, and on the main thread calls unzipKmlData, which adds the
 * extracted path under "kml", hands locationData to the CoverageFragment found by tag, closes the
 * dialog and sends a back key.
 */
package com.calnevia.indosat.care.modules.more;

import android.Manifest;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.adapters.SearchCoverageLocationAdapter;
import com.calnevia.indosat.care.common.AppAnalytic;
import com.calnevia.indosat.care.common.PermissionManager;
import com.calnevia.indosat.care.controls.CustomTextView;
import com.calnevia.indosat.care.modules.common.BaseFragment;
import com.calnevia.indosat.care.utils.FileUtils;
import com.calnevia.indosat.care.utils.TraceUtils;

import common.util.shared.helpers.AppHelpers;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CoverageLocationSearchFragment extends BaseFragment
        implements SearchCoverageLocationAdapter.OnFilterList, PermissionManager.PermissionAskListener {
    /**
     * Made visible by noListFound when the filter leaves no rows; errorText inside it holds the
     * not-found message with the typed query.
     */
    public ViewGroup errorLayout;
    public TextView errorText;
    /**
     * Starts as an empty array, so the adapter gets an empty list when there are no arguments or
     * the "json" string fails to parse.
     */
    public JSONArray coverageItems = new JSONArray();

    public SearchCoverageLocationAdapter adapter;
    public RecyclerView recyclerView;
    /**
     * Replaced by each new DownloadKmlFile, so only the latest dialog is held here and closed by
     * dismissProgress.
     */
    public Dialog progressDialog;
    /**
     * Rebuilt on each pick in filterList and read later by onPermissionGranted and unzipKmlData,
     * so both of those rely on a pick having come first.
     */
    public Bundle locationData;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppAnalytic.getInstance(this.mActivity).logScreenView(mActivity, "Search Coverage Page");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_search_location, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        errorLayout = view.findViewById(R.id.layoutError);
        errorText = errorLayout.findViewById(R.id.tvError);

        if (getArguments() != null) {
            try {
                // A malformed string is logged and coverageItems keeps its empty array.
                coverageItems = new JSONArray(getArguments().getString("json"));
            } catch (JSONException e) {
                TraceUtils.logException(e);
            }
        }

        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerview);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        adapter = new SearchCoverageLocationAdapter();
        // Registers this fragment for the adapter's filterList and noListFound callbacks.
        adapter.setListItemCallbackListener(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        // Items are set before the first notify, so the full list shows before any search text is
        // typed.
        adapter.setItems(coverageItems);
        adapter.notifyDataSetChanged();

        EditText etSearch = view.findViewById(R.id.etSearch);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit filters the adapter's list with the whole current text.
                adapter.getFilter().filter(s.toString());

                // The not-found text is refreshed on every edit, even while matches exist, so it
                // already names the current query when the error layout becomes visible.
                AppHelpers.setFormattedText(mActivity.getResources(), R.string.cannot_find_location, new Object[]{s.toString()}, errorText);
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Sets the host's header with back icon, coverage title and help icon; onHiddenChanged
        // repeats this when the fragment is shown again.
        mActivity.onFragmentInteraction(R.drawable.ic_basic_back,
                mActivity.getResources().getString(R.string.coverage_4g), 8, R.drawable.ic_help);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Closes any download dialog still open so it does not outlive the view.
        dismissProgress();
    }

    @Override
    public void filterList(JSONArray items, int position) {
        locationData = new Bundle();

        if(position < items.length()) {
            JSONObject item = items.optJSONObject(position);

            // address2 and code both take the item's code field, and url takes coverageurl, the
            // archive that is downloaded.
            locationData.putString("address1", item.optString("city"));
            locationData.putString("address2", item.optString("code"));
            locationData.putString("code", item.optString("code"));
            locationData.putString("latitude", item.optString("latitude"));
            locationData.putString("longitude", item.optString("longitude"));
            locationData.putString("url", item.optString("coverageurl"));

            // When permission must be asked, the download waits for onPermissionGranted with the
            // same request code 99; otherwise it starts at once.
            if (mActivity.getPermissionManager().shouldAskPermission()) {
                String[] permission = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
                mActivity.getPermissionManager().checkPermission(mActivity, permission,
                        this, 99);
            } else {
                String urlKML = locationData.getString("url");
                new DownloadKmlFile(urlKML).execute();
            }
        }
    }

    @Override
    public void noListFound(boolean state) {
        if(state) {
            errorLayout.setVisibility(View.VISIBLE);
        } else {
            errorLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Null-checked because the dialog exists only once a download task has been created.
     */
    public final void dismissProgress() {
        if(progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            mActivity.onFragmentInteraction(R.drawable.ic_basic_back,
                    mActivity.getResources().getString(R.string.coverage_4g), 8,
                    R.drawable.ic_help);
        }
    }

    @Override
    public void onPermissionGranted(int requestCode) {
        // Only request code 99, the one filterList passes, starts the download.
        if (requestCode == 99) {
            String urlKML = locationData.getString("url");
            new DownloadKmlFile(urlKML).execute();
        }
    }

    /**
     * Runs one download: the constructor builds and shows the progress dialog on the calling
     * thread, doInBackground saves the archive, and onPostExecute unpacks it; the URL comes from
     * the constructor, not from execute's arguments.
     */
    public class DownloadKmlFile extends AsyncTask<String, String, String> {
        public final String url;

        public DownloadKmlFile(String url) {
            try {
                // Assigns the fragment's shared progressDialog, so dismissProgress closes this
                // task's dialog.
                progressDialog = new Dialog(mActivity);
                progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                if (progressDialog.getWindow() != null) {
                    progressDialog.getWindow()
                            .setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                    lp.copyFrom(progressDialog.getWindow().getAttributes());
                    // A fixed 130 by 130 pixel window, centred, over the transparent background
                    // set above.
                    lp.width = 130;
                    lp.height = 130;
                    lp.gravity = Gravity.CENTER;
                    progressDialog.getWindow().setAttributes(lp);
                }
                // Not cancelable, so it stays until dismissProgress runs after unzipping, on a
                // download IOException or when the view is destroyed.
                progressDialog.setCancelable(false);
                View view = View.inflate(mActivity, R.layout.dialog_progress, null);
                ImageView mImageView = view.findViewById(R.id.av_ooredoo);
                Glide.with(mActivity).load(R.drawable.loadinganimation)
                        .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                        .into(mImageView);
                progressDialog.setContentView(view);
                ((TextView) view.findViewById(R.id.progrtxt)).setText(R.string.
                        downloading);
                ((CustomTextView) view.findViewById(R.id.progrtxt)).setKeyText("downloading");
                // Shown only while the activity is not finishing; any failure while building the
                // dialog is logged and the URL is still stored so the download proceeds.
                if (mActivity != null && !mActivity.isFinishing()) {
                    progressDialog.show();
                }
            } catch (Exception e) {
                TraceUtils.logException(e);
            }
            this.url = url;
        }

        @Override
        public String doInBackground(String... f_url) {
            return downloadKml();
        }

        @Override
        public void onPostExecute(String zipPath) {
            // A null or empty path means downloadKml failed and already logged it, so nothing is
            // unpacked.
            if (zipPath == null || zipPath.isEmpty()) {
                return;
            }
            try {
                // Unpacks into the same Coverage download folder that holds the archive.
                String outputPath =  FileUtils.getDownloadFolderPath(mActivity, "Coverage");
                unzipKmlData(CoverageLocationSearchFragment.this, zipPath, outputPath);
            } catch (Exception e) {
                TraceUtils.logException(e);
            }
        }

        /**
         * Returns the absolute path of the saved archive, or an empty string on any IOException.
         */
        public String downloadKml() {
            HttpURLConnection connection = null;
            try {
                URL link = new URL(url);
                connection = (HttpURLConnection) link.openConnection();
                connection.setRequestMethod("GET");
                // The request is made before the existing-file check below; the finally block
                // disconnects it on every path.
                connection.connect();

                String path = FileUtils.getDownloadFolderPath(mActivity, "Coverage");
                File outputDir = new File(path);
                // The file name is the part of the URL after the last '='; KMZ archives are stored as ZIP
                String fileName = url.substring(url.lastIndexOf('=') + 1);
                // For example a URL ending in "?file=area.kmz" gives area.kmz, saved as area.zip;
                // a URL with no '=' makes lastIndexOf return -1, so the whole URL becomes the
                // name.
                if (fileName.contains(".kmz")) {
                    fileName = fileName.replace(".kmz", ".zip");
                }
                File outputFile = new File(outputDir, fileName);
                // The resolved path must begin with the folder path plus a separator; a name such
                // as "../x" fails, throws, and the outer catch returns an empty string.
                if (!outputFile.getCanonicalPath().startsWith(outputDir.getCanonicalPath() + File.separator)) {
                    throw new IOException("File name outside the download folder: " + fileName);
                }

                // An already downloaded archive is reused
                if (outputFile.exists()) {
                    return outputFile.getAbsolutePath();
                }

                try (FileOutputStream fos = new FileOutputStream(outputFile);
                     InputStream is = connection.getInputStream()) {
                    byte[] buffer = new byte[1024];
                    int bufferLength;
                    while ((bufferLength = is.read(buffer)) > 0) {
                        fos.write(buffer, 0, bufferLength);
                    }
                } catch (IOException e) {
                    // The partial file is removed before rethrowing, so a later pick does not find
                    // and reuse a truncated archive.
                    outputFile.delete();
                    throw e;
                }
                return outputFile.getAbsolutePath();
            } catch (IOException e) {
                // Closes the dialog on failure, since onPostExecute returns early for the empty
                // path.
                dismissProgress();
                TraceUtils.logException(e);
                return "";
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }
    }

    // Extracts the archive, stores the extracted file path under "kml" and hands the data to the coverage screen
    public static void unzipKmlData(final CoverageLocationSearchFragment fragment, String zipFile, String targetLocation) {
        try {
            TraceUtils.logE("Coverage Zip Path", zipFile);

            File outputDir = new File(targetLocation);
            if(!outputDir.exists()) {
                outputDir.mkdir();
            }

            try (ZipInputStream in = new ZipInputStream(new FileInputStream(zipFile))) {
                String canonicalTarget = outputDir.getCanonicalPath() + File.separator;
                ZipEntry entry = in.getNextEntry();
                while (entry != null) {
                    // Built from the unresolved targetLocation; the check below compares canonical
                    // forms, so "../" parts in entry names are resolved first.
                    String filePath = targetLocation + File.separator + entry.getName();
                    // Entries that would land outside the target folder are skipped
                    if (!new File(filePath).getCanonicalPath().startsWith(canonicalTarget)) {
                        // Closes the skipped entry and moves on to the next one.
                        in.closeEntry();
                        entry = in.getNextEntry();
                        continue;
                    }
                    if (!entry.isDirectory()) {
                        try (BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(filePath))) {
                            byte[] bytesIn = new byte[4096];
                            int read;
                            while ((read = in.read(bytesIn)) != -1) {
                                bos.write(bytesIn, 0, read);
                            }
                            bos.flush();
                            // Each extracted file overwrites "kml", so with several files the last
                            // one written wins, and an archive holding only directories leaves no
                            // "kml" value.
                            fragment.locationData.putString("kml", "" + filePath);
                        } catch (Exception e) {
                            TraceUtils.logException(e);
                        }
                    } else {
                        // Directories are created one level at a time; a file whose parent folder
                        // has no entry of its own fails to open and is logged and skipped.
                        File dir = new File(filePath);
                        dir.mkdir();
                    }
                    in.closeEntry();
                    entry = in.getNextEntry();
                }
            } catch (Exception e) {
                TraceUtils.logException(e);
            }

            try {
                // A missing CoverageFragment or one of another type throws here, which is only
                // logged, and the dialog close and back step below still run.
                CoverageFragment coverageFragment = (CoverageFragment) fragment.mActivity.
                        getFragmentByTag(CoverageFragment.class.getName());
                coverageFragment.setLocationData(fragment.locationData);
            } catch (Exception e) {
                TraceUtils.logException(e);
            }
            fragment.dismissProgress();
            // Sends a back key event to the host activity so it leaves this search screen once the
            // data is handed over.
            fragment.mActivity.onKeyDown(KeyEvent.KEYCODE_BACK,null);
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }
}
