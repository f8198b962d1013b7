// Stand-in for androidx.security:security-app-authenticator's AppSignatureVerifier (not served by the registry):
// only the two value types whose generated AutoValue_ subclasses sit in the tree. Nothing verifies a signature.
package androidx.security.app.authenticator;

import android.content.pm.Signature;

import java.util.List;

class AppSignatureVerifier {
    abstract static class AppSigningInfo {
        abstract String getPackageName();

        abstract List<Signature> getCurrentSignatures();

        abstract List<Signature> getSigningLineage();

        abstract long getLastUpdateTime();
    }

    abstract static class CacheEntry {
        abstract boolean getVerificationResult();

        abstract long getLastUpdateTime();
    }
}
