/*
 * Shows a full-screen web page described by the JSON in the "myim3world" intent extra, with the
 * URL's encoded source and transid placeholders filled from the current deeplink values. onCreate
 * wires the browser control's callbacks to this activity, calls init, and then loads the page. The
 * back key and a right swipe both open a confirmation popup with request code 730. Only onCancel
 * with that code finishes the activity.
 */
package com.calnevia.indosat.care.activities;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.callbacks.IDialogCallbacks;
import com.calnevia.indosat.care.callbacks.WebpageNavigationCallback;
import com.calnevia.indosat.care.common.Constants;
import com.calnevia.indosat.care.common.PermissionManager;
import com.calnevia.indosat.care.controls.CustomBrowser;
import com.calnevia.indosat.care.databinding.Myim3WorldBrowserBinding;
import com.calnevia.indosat.care.utils.TraceUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class Myim3WorldBrowserActivity extends BaseActivity implements IDialogCallbacks, CustomBrowser.IBrowserRedirect, PermissionManager.PermissionAskListener, WebpageNavigationCallback, CustomBrowser.SwipeGesture {
    public Myim3WorldBrowserBinding binding;
    public BaseActivity browserActivity;
    /**
     * Texts for the leave popup. It stays empty unless the data has a close_popup object, so every
     * text can fall back to a resource string.
     */
    public JSONObject closePopupObj = new JSONObject();
    public boolean javaScriptEnabled = true, domStorageEnabled = true;
    public String pageUrl = "";
    public JSONObject worldData = new JSONObject();

    @Override
    public void onBackPressed() {
        // 730 ties this popup to onCancel. Each text falls back to a resource string when its
        // close_popup key is blank.
        browserActivity.showCustomPopUpNew(R.drawable.girl_ask, closePopupObj.optString("image"),
                closePopupObj.optString("title").isEmpty() ?
                        browserActivity.getResources().getString(R.string.efmw) :
                        closePopupObj.optString("title"),
                closePopupObj.optString("description").isEmpty() ?
                        browserActivity.getResources().getString(R.string.aysywtlmw) :
                        closePopupObj.optString("description"),
                730, closePopupObj.optString("button1").isEmpty() ?
                        browserActivity.getResources().getString(R.string.this_field_is_required) :
                        closePopupObj.optString("button1"), closePopupObj.optString("button2").isEmpty() ?
                        browserActivity.getResources().getString(R.string.yqmw) : closePopupObj.optString("button2"),
                this, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        browserActivity = this;
        binding = DataBindingUtil.setContentView(this, R.layout.myim3_world_browser);
        try {
            binding.wvBrowser.setActivity(browserActivity);
            binding.wvBrowser.setDialogCallback(this);
            binding.wvBrowser.setIBrowserRedirect(this);
            binding.wvBrowser.setSwipeGesture(this);
            binding.wvBrowser.init();
            String values = getIntent().getStringExtra("myim3world");
            worldData = new JSONObject(values);
            TraceUtils.logE("values", values);
            pageUrl = worldData.optString("url");
            // An empty deeplink value leaves the parameter empty: "source%3D%21SOURCE%21" becomes
            // "source%3D".
            pageUrl = pageUrl.replace("source%3D%21SOURCE%21", "source%3D" + (
                    (Constants.deeplinkSource.isEmpty()) ?
                            ("") : (Constants.deeplinkSource)));
            pageUrl = pageUrl.replace("transid%3D%21TRANSID%21", "transid%3D" + (
                    (Constants.deeplinkTransId.isEmpty()) ?
                            ("") : (Constants.deeplinkTransId)));
            JSONObject closePopup = worldData.optJSONObject("close_popup");
            if (closePopup != null) {
                closePopupObj = closePopup;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Runs outside the try, so after a JSONException it still loads whatever pageUrl holds,
        // which is the empty string if the extra failed to parse.
        binding.wvBrowser.loadUrl(pageUrl, javaScriptEnabled, domStorageEnabled);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Turns off the transition animation when this screen pauses.
        overridePendingTransition(0, 0);
    }

    @Override
    public void onCancel(int requestCode, Object object) {
        if (requestCode == 730) {
            try {
                browserActivity.finish();
            } catch (Exception ex) {
                TraceUtils.logException(ex);
            }
        }
    }

    @Override
    public void onOK(int requestCode, Object object) {

    }

    @Override
    public void redirect(String url) {
    }

    @Override
    public void onSwipeRight() {
        onBackPressed();
    }

    @Override
    public void onSwipeLeft() {

    }

    @Override
    public void onInitialWebPageLoaded(String webUrl) {

    }

    @Override
    public void onInternalWebpageLoaded(String webUrl) {

    }

    @Override
    public void onPermissionGranted(int permissionType) {

    }
}
