// Stand-in for the OCR card reader's number capture screen (the SDK is not served): keeps the icons and texts the
// app sets for it; the screen itself is never opened (see OCRNumberDetectorManager).
package com.galbevel.card.activities;

import android.app.Activity;

public class OcrNumberCaptureActivity extends Activity {

    static int backIcon, helpIcon, scanIcon, toastBackground, focusShape;
    static String title, description;

    public static void setUpCustomIcon(int backIcon, int helpIcon, int scanIcon, String title, String description,
                                       int toastBackground, int focusShape) {
        OcrNumberCaptureActivity.backIcon = backIcon;
        OcrNumberCaptureActivity.helpIcon = helpIcon;
        OcrNumberCaptureActivity.scanIcon = scanIcon;
        OcrNumberCaptureActivity.title = title;
        OcrNumberCaptureActivity.description = description;
        OcrNumberCaptureActivity.toastBackground = toastBackground;
        OcrNumberCaptureActivity.focusShape = focusShape;
    }
}
