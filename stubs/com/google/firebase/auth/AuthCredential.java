// Stand-in for Firebase Auth's AuthCredential (not served by the registry): holds the provider and token it was
// made from; nothing signs in with it.
package com.google.firebase.auth;

public abstract class AuthCredential {
    public abstract String getProvider();
}
