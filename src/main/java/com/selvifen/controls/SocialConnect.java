/*
 * Wraps Google and Facebook sign-in behind one SocialCallbacks object and reports each outcome
 * with a type code: 101 for Google, 102 for Facebook, 103 for a Facebook disconnect and 104 for a
 * Google disconnect. The Google path runs initGoogle, then connectGoogle through the activity
 * result handler, then a Firebase credential sign-in, then a profile built from Firebase provider
 * data. The Facebook path runs initFacebook, then a button click, then the host forwarding
 * onActivityResult into the shared CallbackManager, then a Graph "me" request. Both paths end in
 * updateUI, which passes the JSON profile to the callback.
 */
package com.selvifen.controls;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.fragment.app.Fragment;

import com.selvifen.callbacks.SocialCallbacks;
import com.selvifen.common.ActivityResultHandler;
import com.selvifen.utils.TraceUtils;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.Profile;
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
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GoogleAuthProvider;
import com.google.firebase.auth.UserInfo;

import java.util.Arrays;
import java.util.List;

import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

@SuppressWarnings("deprecation")
public class SocialConnect {

    /**
     * Set this through setActivityResultHandler before connectGoogle runs, because connectGoogle
     * launches through it without a null check.
     */
    public ActivityResultHandler<Intent, ActivityResult> activityResultHandler = null;
    /**
     * Stays null until initGoogle runs. connectGoogle uses it directly, while disConnectGoogle
     * does nothing while it is still null.
     */
    public GoogleSignInClient mGoogleSignInClient;
    /**
     * Created once in the constructor and shared by the login button, LoginManager and
     * onActivityResult. Facebook results reach mDisconnectCallBack only when the host forwards
     * them here.
     */
    public CallbackManager callbackManager;
    public LoginButton facebookButton;
    /**
     * Handles every Facebook login outcome, not only disconnects. Success starts the profile
     * fetch, and cancel or error report code 102.
     */
    public FacebookCallback<LoginResult> mDisconnectCallBack = null;
    public SocialCallbacks callback;
    public FirebaseAuth mAuth;
    public Activity mActivity;

    public SocialConnect(Activity activity, SocialCallbacks callbacks) {
        mAuth = FirebaseAuth.getInstance();
        callbackManager = CallbackManager.Factory.create();
        callback = callbacks;
        this.mActivity = activity;
    }

    /**
     * Init the google login
     */
    public void initGoogle() {
        // Requests an ID token for the web client id resource, because firebaseAuthWithGoogle
        // builds its Firebase credential from that token. Email is requested as well.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(mActivity.getResources().getString(com.ixranix.bimatri.R.string.default_web_client_id))
                .requestEmail()
                .build();
        mGoogleSignInClient = GoogleSignIn.getClient(mActivity, gso);
    }

    /**
     * Init the facebook login
     */
    public void initFacebook(LoginButton fbButton, Fragment fragment) {
        this.facebookButton = fbButton;
        // A click starts LoginManager with the public_profile and email read permissions, tied to
        // the fragment and the shared CallbackManager so the result can come back through
        // onActivityResult.
        facebookButton.setOnClickListener(view -> LoginManager.getInstance().logInWithReadPermissions(fragment, callbackManager, Arrays.asList("public_profile", "email")));
        facebookButton.setPermissions("public_profile");

        mDisconnectCallBack = new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {

                // When the result is null, nothing is reported to the callback.
                if (loginResult != null) {
                    TraceUtils.logE("onSuccess----> ", "onSuccess----> ");
                    getProfileInformation(loginResult.getAccessToken());
                }
            }

            @Override
            public void onCancel() {
                callback.onSocialError(mActivity.getResources().getString(com.ixranix.bimatri.R.string.cancelled), 102);
            }

            @Override
            public void onError(FacebookException exception) {
                TraceUtils.logException(exception);
                callback.onSocialError(exception.getMessage(), 102);
            }
        };
        // This registration ties the callback to callbackManager. Nothing reaches it until
        // onActivityResult forwards the activity result.
        facebookButton.registerCallback(callbackManager, mDisconnectCallBack);
    }

    /**
     * Disconnect google Account
     */
    public void disConnectGoogle() {
        // If initGoogle never ran, this does nothing and sends no onDisconnected. signOut returns
        // a Task that is not awaited, so 104 is reported before sign-out finishes.
        if (mGoogleSignInClient != null) {
            mGoogleSignInClient.signOut();
            callback.onDisconnected(104);
        }
    }

    /**
     * Disconnect facebook Account
     */
    public void disConnectFacebook() {
        //clear login data if any logged in
        if (AccessToken.getCurrentAccessToken() != null && Profile.getCurrentProfile() != null) {
            // Reached only when both an access token and a current profile exist. Otherwise no
            // logout happens and no 103 is reported.
            LoginManager.getInstance().logOut();
            // Registers mDisconnectCallBack with LoginManager on the shared CallbackManager, so
            // logins that LoginManager starts later still report to it.
            LoginManager.getInstance().registerCallback(callbackManager, mDisconnectCallBack);
            callback.onDisconnected(103);
        }
    }

    /**
     * Connect to google Account
     */
    public void connectGoogle() {
        // Needs initGoogle to have run and activityResultHandler to be set. The returned intent is
        // turned into a sign-in task and passed to handleSignInResult.
        Intent signInIntent = mGoogleSignInClient.getSignInIntent();
        activityResultHandler.launch(signInIntent, result -> {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(result.getData());
            handleSignInResult(task);
        });
    }

    /**
     * Connect to facebook Account
     */
    public void connectFacebook() {
        if (facebookButton != null) {
            // Goes through the click listener that initFacebook set, so the same permissions and
            // callback apply. Before initFacebook has run, this does nothing.
            facebookButton.performClick();
        }
    }

    /**
     * return social media result
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The host must call this from its own activity-result handling, or a Facebook login never
        // completes.
        if (callbackManager != null) {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * firebase authentication
     */
    private void firebaseAuthWithGoogle(GoogleSignInAccount account, int type) {
        // Only the ID token is passed. The access-token argument is null.
        AuthCredential credential = GoogleAuthProvider.getCredential(account.getIdToken(), null);
        mAuth.signInWithCredential(credential)
                .addOnCompleteListener(mActivity, task -> {
                    // On success the profile is reported with code 101. The type argument is used
                    // only in the failure report.
                    if (task.isSuccessful()) {
                        fetchDataFromFirebase(101, account);
                    } else {
                        // If sign in fails, display a message to the user.
                        callback.onSocialError(mActivity.getResources().getString(com.ixranix.bimatri.R.string.authentication_failed), type);
                    }
                });
    }

    /**
     * result of google login
     */
    private void handleSignInResult(Task<GoogleSignInAccount> completedTask) {
        try {
            // getResult rethrows a sign-in failure as ApiException, which is reported with code
            // 101 and the exception's string form. A null account reports nothing.
            GoogleSignInAccount account = completedTask.getResult(ApiException.class);
            if (account != null) {
                firebaseAuthWithGoogle(account, 101);
            }
        } catch (ApiException e) {
            TraceUtils.logException(e);
            TraceUtils.logException((e));
            callback.onSocialError("" + e, 101);
        }
    }

    /**
     * social accounts callback
     */
    private void updateUI(JSONObject account, int type) {
        // An exception thrown by the callback is caught and logged here, so it does not reach the
        // caller.
        try {
            TraceUtils.logE("updateUI----> ", "updateUI----> ");
            // A null account is reported as an error with an empty message under the same type.
            if (account != null) {
                if (callback != null) {
                    callback.onSocialSuccess(type, account);
                }
            } else {
                if (callback != null) {
                    callback.onSocialError("", type);
                }
            }
        } catch (Exception ex) {
            TraceUtils.logException(ex);
        }
    }

    /**
     * get user profile from facebook
     */
    private void getProfileInformation(AccessToken accessToken) {
        try {
            TraceUtils.logE("getProfileInformation----> ", "getProfileInformation----> ");
            // The request runs asynchronously. Only a non-null JSON object is passed on, with code
            // 102, so a response without an object reports nothing.
            GraphRequest request = GraphRequest.newMeRequest(accessToken, (object, response) -> {
                if (object != null) {
                    updateUI(object, 102);
                }
            });
            Bundle parameters = new Bundle();
            // These fields become the keys of the JSON that onSocialSuccess receives for Facebook.
            parameters.putString("fields", "id, name, email, picture, first_name, last_name");
            request.setParameters(parameters);
            request.executeAsync();
        } catch (Exception ex) {
            TraceUtils.logException(ex);
        }
    }

    /**
     * get user profile from Firebase
     */
    private void fetchDataFromFirebase(int loginType, GoogleSignInAccount googleSignInAccount) {
        try {
            FirebaseUser firebaseUser = mAuth.getCurrentUser();
            if (firebaseUser != null) {
                List<? extends UserInfo> infos = firebaseUser.getProviderData();
                // Name, id, email, phone and photo come from the second provider entry. With fewer
                // than two entries nothing is reported. First and last names come from the Google
                // account instead.
                if (infos.size() >= 2) {
                    UserInfo userInfo = infos.get(1);
                    JSONObject userData = new JSONObject();
                    // JSONObject.put with a null value removes the key, so a missing name, email,
                    // phone or photo leaves that key out of the result.
                    userData.put("name", userInfo.getDisplayName());
                    userData.put("id", userInfo.getUid());
                    userData.put("email", userInfo.getEmail());
                    userData.put("phone", userInfo.getPhoneNumber());
                    userData.put("picture", userInfo.getPhotoUrl());
                    userData.put("first_name", googleSignInAccount.getGivenName());
                    userData.put("last_name", googleSignInAccount.getFamilyName());
                    updateUI(userData, loginType);
                }
            }
        } catch (Exception ex) {
            TraceUtils.logException(ex);
        }
    }

    /**
     * Accepts null, but connectGoogle must not run until a non-null handler is set.
     */
    public void setActivityResultHandler(@Nullable ActivityResultHandler<Intent, ActivityResult> activityResultHandler) {
        this.activityResultHandler = activityResultHandler;
    }
}
