/*
 * Handles taps on the browser's photo and gallery choices. Where PermissionManager says to ask, it
 * requests the needed permissions and names the browser as the receiver of the result; otherwise
 * it opens the camera or the gallery straight away.
 */
package app.web.browser.ui.listeners;

import android.Manifest;
import android.view.View;

import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.common.PermissionManager;
import com.calnevia.indosat.care.controls.CustomBrowser;

public class ImagePickerClickListener implements View.OnClickListener {

    private final CustomBrowser browser;

    public ImagePickerClickListener(CustomBrowser browser) {
        this.browser = browser;
    }

    @Override
    public void onClick(View v) {
        PermissionManager permissionManager = new PermissionManager();
        // Views other than tvPhoto and tvGallery do nothing.
        if (v.getId() == R.id.tvPhoto) {
            if (permissionManager.shouldAskPermission()) {
                String[] permissions = {Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
                // Request code 0 marks the camera request, so the browser can tell it apart from
                // the gallery's code 1.
                permissionManager.checkPermission(browser.activity, permissions, browser, 0);
            } else {
                browser.openCamera();
            }
        } else if (v.getId() == R.id.tvGallery) {
            if (permissionManager.shouldAskPermission()) {
                // The gallery asks only for the two storage permissions, under request code 1.
                permissionManager.checkPermission(browser.activity, new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, browser, 1);
            } else {
                browser.openGallery();
            }
        }
    }
}
