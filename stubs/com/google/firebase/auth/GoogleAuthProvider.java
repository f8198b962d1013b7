// Stand-in for Firebase Auth's GoogleAuthProvider (not served by the registry): wraps the tokens in a credential
// that the stand-in FirebaseAuth never accepts.
package com.google.firebase.auth;

public final class GoogleAuthProvider {
    public static final String PROVIDER_ID = "google.com";

    private GoogleAuthProvider() {
    }

    public static AuthCredential getCredential(String idToken, String accessToken) {
        return new AuthCredential() {
            @Override
            public String getProvider() {
                return PROVIDER_ID;
            }
        };
    }
}
