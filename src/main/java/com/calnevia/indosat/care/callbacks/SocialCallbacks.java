/*
 * Reports an error with a message and code, a tagged disconnect, or a tagged success with JSON.
 */
package com.calnevia.indosat.care.callbacks;

import org.json.JSONObject;

public interface SocialCallbacks {
    public void onSocialError(String message, int err);
    public void onDisconnected(int tag);
    public void onSocialSuccess(int tag, JSONObject object);
}
