/*
 * Reports an OCR capture's JSON result, error text, or a permission refusal.
 */
package com.galbevel.card.interfeaces;

import org.json.JSONObject;

public interface OCRCallback {
    public void onSuccess(JSONObject obj);
    public void onError(String error);
    public void onOCRPermissionNotGranted();
}
