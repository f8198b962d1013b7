/*
 * Reports upload progress as status and current/total counts, with tag and payloads.
 */
package com.calnevia.indosat.care.callbacks;

import org.json.JSONObject;

public interface IFileUploadCallback {

    public void onStateChange(int status, int current, int total, int tag, Object o, JSONObject object);
}
