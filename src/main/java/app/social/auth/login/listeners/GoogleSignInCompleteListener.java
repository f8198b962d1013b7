/*
 * Turns the finished Firebase sign-in task into a small JSON profile for SocialConnect under
 * GOOGLE_SIGNIN, or into an onSocialError call. The user is read from the FirebaseAuth held by
 * SocialConnect, not from the task's result.
 */
package app.social.auth.login.listeners;

import androidx.annotation.NonNull;

import com.calnevia.indosat.care.controls.SocialConnect;
import com.calnevia.indosat.care.utils.TraceUtils;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseUser;

import org.json.JSONObject;

/**
 * SocialConnect's answer to the Firebase sign-in with the Google credential: the signed-in user (id, name, email)
 * on success, the task's error otherwise.
 */
public class GoogleSignInCompleteListener implements OnCompleteListener<AuthResult> {

    private final SocialConnect socialConnect;

    public GoogleSignInCompleteListener(SocialConnect socialConnect) {
        this.socialConnect = socialConnect;
    }

    @Override
    public void onComplete(@NonNull Task<AuthResult> task) {
        // The current user is read only on a successful task; a successful task whose current user
        // is still null takes the error branch.
        FirebaseUser user = task.isSuccessful() ? socialConnect.firebaseAuth.getCurrentUser() : null;
        if (user != null) {
            try {
                JSONObject profile = new JSONObject();
                profile.put("id", user.getUid());
                // With org.json, putting a null name or email removes the key, so the profile may
                // hold only "id".
                profile.put("name", user.getDisplayName());
                profile.put("email", user.getEmail());
                socialConnect.notifySocialSuccess(profile, SocialConnect.GOOGLE_SIGNIN);
            } catch (Exception e) {
                // A failure while building the profile is only logged; neither success nor error
                // is reported.
                TraceUtils.logException(e);
            }
        } else if (socialConnect.callbacks != null) {
            Exception error = task.getException();
            // With no exception on the task, the error message is empty.
            socialConnect.callbacks.onSocialError(error != null ? error.getMessage() : "", SocialConnect.GOOGLE_SIGNIN);
        }
    }
}
