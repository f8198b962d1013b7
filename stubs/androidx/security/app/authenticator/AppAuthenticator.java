// Stand-in for androidx.security:security-app-authenticator's AppAuthenticator (not served by the registry): only
// the two value types whose generated AutoValue_ subclasses sit in the tree. Nothing verifies an app with them.
package androidx.security.app.authenticator;

import java.util.Map;
import java.util.Set;

public class AppAuthenticator {
    abstract static class AppAuthenticatorConfig {
        abstract Map<String, Map<String, Set<String>>> getPermissionAllowMap();

        abstract Map<String, Set<String>> getExpectedIdentities();

        abstract String getDigestAlgorithm();
    }

    public abstract static class AppAuthenticatorResult {
        public abstract int getResultCode();

        public abstract String getResultMessage();
    }
}
