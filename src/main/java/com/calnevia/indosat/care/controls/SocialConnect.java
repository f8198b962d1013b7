/*
 * Wraps Facebook and Google sign-in for one Activity and reports outcomes through SocialCallbacks.
 * initFacebook or initGoogle must run before the matching connect call, since connectGoogle uses
 * googleSignInClient directly. The host Activity must forward its results to onActivityResult.
 * That method turns a Google account into a Firebase credential and hands every other request code
 * to the Facebook CallbackManager. A Facebook login success triggers a Graph API profile request
 * whose callback receives this instance, and the request-code constants also identify the source
 * in success, error and disconnect callbacks.
 */
package com.calnevia.indosat.care.controls;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GoogleAuthProvider;
import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.callbacks.SocialCallbacks;
import com.calnevia.indosat.care.utils.TraceUtils;

import app.social.auth.login.listeners.FacebookGraphCallback;
import app.social.auth.login.listeners.GoogleSignInCompleteListener;

import org.json.JSONObject;

public class SocialConnect {
    public FirebaseAuth firebaseAuth;
    public Activity activity;
    public LoginButton loginButton;
    public CallbackManager callbackManager;
    public SocialCallbacks callbacks;
    /**
     * GOOGLE_SIGNIN is both the startActivityForResult request code and the value onActivityResult
     * matches on; the four values are distinct so listeners can tell the sources apart.
     */
    public static final int GOOGLE_SIGNIN = 101;
    public static final int FACEBOOK_SIGNIN = 102;
    public static final int FACEBOOK_DISCONNECT = 103;
    public static final int GOOGLE_DISCONNECT = 104;
    public GoogleSignInClient googleSignInClient;

    public SocialConnect(Activity activity, SocialCallbacks callbak) {
        firebaseAuth = FirebaseAuth.getInstance();
        callbackManager = CallbackManager.Factory.create();
        this.callbacks = callbak;
        this.activity = activity;
    }

    /**
     * Exceptions thrown by the listener are logged and swallowed, so they never reach the caller;
     * the int is passed through unchanged as the first argument.
     */
    public final void notifySocialSuccess(JSONObject jsonObject, int errorID) {
        try {
            if (this.callbacks != null)
                this.callbacks.onSocialSuccess(errorID, jsonObject);
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    /**
     * Does nothing until initFacebook stores a button; the click starts the SDK login whose
     * outcome arrives through the callback registered there.
     */
    public void connectFacbook() {
        if (loginButton != null) {
            loginButton.performClick();
        }
    }

    public void connectGoogle() {
        Intent signInIntent = googleSignInClient.getSignInIntent();
        activity.startActivityForResult(signInIntent, GOOGLE_SIGNIN);
    }

    /**
     * Logs out of both the Facebook SDK and Firebase; the constructor always sets firebaseAuth, so
     * the disconnect callback is reached here.
     */
    public void disConnectFacebook() {
        if (firebaseAuth != null) {
            LoginManager.getInstance().logOut();
            firebaseAuth.signOut();
            callbacks.onDisconnected(FACEBOOK_DISCONNECT);
        }
    }

    public void disConnectGoogle() {
        if (googleSignInClient != null) {
            // onDisconnected is called right after signOut is requested, without waiting for the
            // returned task.
            googleSignInClient.signOut();
            callbacks.onDisconnected(GOOGLE_DISCONNECT);
        }
    }

    public void initFacebook(LoginButton loginButton) {
        this.loginButton = loginButton;
        loginButton.setPermissions("public_profile");

        // These callbacks only fire once onActivityResult forwards the login result into
        // callbackManager.
        loginButton.registerCallback(this.callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                if (loginResult != null) {
                    handleFacebookAccessToken(loginResult.getAccessToken());
                }
            }

            @Override
            public void onCancel() {
                // A cancelled login is reported as an error carrying a localized message and
                // FACEBOOK_SIGNIN.
                callbacks.onSocialError(activity.getResources().getString(R.string.cancelled), FACEBOOK_SIGNIN);
            }

            @Override
            public void onError(FacebookException error) {
                callbacks.onSocialError(error.getMessage(), FACEBOOK_SIGNIN);
            }
        });
    }

    public void initGoogle() {
        // The ID token request with the web client id is needed because onActivityResult builds
        // the Firebase credential from account.getIdToken().
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(activity.getResources().getString(R.string.default_web_client_id))
                .requestEmail()
                .build();

// Build a GoogleSignInClient with the options specified by gso.
        googleSignInClient = GoogleSignIn.getClient(activity, gso);
    }


    // Requests the user's profile from the Graph API with the given token
    private void handleFacebookAccessToken(AccessToken token) {
        try {
            GraphRequest request = GraphRequest.newMeRequest(token, new FacebookGraphCallback(this));
            Bundle parameters = new Bundle();
            // The reply arrives asynchronously in FacebookGraphCallback; if building or starting
            // the request throws, it is only logged and no error callback is sent.
            parameters.putString("fields", "id, name, email, gender, birthday, picture, first_name");
            request.setParameters(parameters);
            request.executeAsync();
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }


    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any request code other than GOOGLE_SIGNIN is treated as belonging to the Facebook SDK.
        if (requestCode == GOOGLE_SIGNIN) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            try {
                // Google Sign In was successful, authenticate with Firebase
                GoogleSignInAccount account = task.getResult(ApiException.class);
                if (account != null) {
                    String idToken = account.getIdToken();
                    // The access token is null because only a Google ID token is available. The
                    // completion listener is tied to the activity, and a null account reports
                    // nothing at all.
                    AuthCredential credential = GoogleAuthProvider.getCredential(idToken, null);
                    firebaseAuth.signInWithCredential(credential).addOnCompleteListener(this.activity, new GoogleSignInCompleteListener(this));
                }
            } catch (ApiException e) {
                // The message is the exception's toString, which includes its class name and
                // status text.
                callbacks.onSocialError(e + "", GOOGLE_SIGNIN);
            }
        } else {
            // Pass the activity result back to the Facebook SDK
            if (callbackManager != null)
                callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }
}
