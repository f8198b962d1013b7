// Stand-in for Firebase Auth's FirebaseUser (not served by the registry): the stand-in FirebaseAuth never has one.
package com.google.firebase.auth;

import java.util.List;

public abstract class FirebaseUser implements UserInfo {
    public abstract List<? extends UserInfo> getProviderData();
}
