// Stand-in for Firebase Performance's FirebasePerfUrlConnection (not served by the registry): measures nothing
// and hands back the connection it was given.
package com.google.firebase.perf.network;

public final class FirebasePerfUrlConnection {
    private FirebasePerfUrlConnection() {
    }

    public static Object instrument(Object wrappedUrlConnection) {
        return wrappedUrlConnection;
    }
}
