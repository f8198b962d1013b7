/*
 * Hands the Graph "me" result to SocialConnect under the FACEBOOK_SIGNIN code: a non-null object
 * goes to notifySocialSuccess, and a null one goes to the registered callbacks' onSocialError.
 */
package app.social.auth.login.listeners;

import com.calnevia.indosat.care.controls.SocialConnect;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;

import org.json.JSONObject;

/** SocialConnect's answer to the Facebook "me" request: the profile on success, the request's error otherwise. */
public class FacebookGraphCallback implements GraphRequest.GraphJSONObjectCallback {

    private final SocialConnect socialConnect;

    public FacebookGraphCallback(SocialConnect socialConnect) {
        this.socialConnect = socialConnect;
    }

    @Override
    public void onCompleted(JSONObject object, GraphResponse response) {
        if (object != null) {
            socialConnect.notifySocialSuccess(object, SocialConnect.FACEBOOK_SIGNIN);
        } else if (socialConnect.callbacks != null) {
            // With no response or no error attached, the message is the empty string rather than
            // null.
            String message = response != null && response.getError() != null ? response.getError().getErrorMessage() : "";
            socialConnect.callbacks.onSocialError(message, SocialConnect.FACEBOOK_SIGNIN);
        }
    }
}
