package com.selvifen.callbacks

import org.json.JSONException
import org.json.JSONObject

/**
 * Interface to handle social media callbacks.
 */
interface SocialCallbacks {

    /**
     * This method will be called on success of social media API
     */
    @Throws(JSONException::class)
    fun onSocialSuccess(aRequestId: Int, aSuccessObj: JSONObject?)

    /**
     * This method will be called on error of social media API.
     */
    fun onSocialError(aErrorMessage: String?, aRequestId: Int)

    /**
     * This method will be called on call disconnectivity.
     */
    fun onDisconnected(aRequestId: Int)
}
