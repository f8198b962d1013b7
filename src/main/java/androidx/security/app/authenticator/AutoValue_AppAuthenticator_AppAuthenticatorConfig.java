/*
 * Holds the settings for an authenticator as three final fields: a permission allow map of nested
 * string-set maps, a map of expected identities, and a digest algorithm name. None of the three
 * may be null, and the getters hand back the stored references. equals, hashCode and toString are
 * all built from these three fields, so two configs with equal contents compare and hash alike.
 */
package androidx.security.app.authenticator;

import java.util.Map;
import java.util.Set;

final class AutoValue_AppAuthenticator_AppAuthenticatorConfig extends AppAuthenticator.AppAuthenticatorConfig {

  private final Map<String, Map<String, Set<String>>> permissionAllowMap;

  private final Map<String, Set<String>> expectedIdentities;

  private final String digestAlgorithm;

  public AutoValue_AppAuthenticator_AppAuthenticatorConfig(
      Map<String, Map<String, Set<String>>> permissionAllowMap,
      Map<String, Set<String>> expectedIdentities,
      String digestAlgorithm) {
    // Each null check runs before its field is set, so a null argument throws a
    // NullPointerException naming that argument. The maps are kept as the caller's own references,
    // not copied.
    if (permissionAllowMap == null) {
      throw new NullPointerException("Null permissionAllowMap");
    }
    this.permissionAllowMap = permissionAllowMap;
    if (expectedIdentities == null) {
      throw new NullPointerException("Null expectedIdentities");
    }
    this.expectedIdentities = expectedIdentities;
    if (digestAlgorithm == null) {
      throw new NullPointerException("Null digestAlgorithm");
    }
    this.digestAlgorithm = digestAlgorithm;
  }

  @Override
  public Map<String, Map<String, Set<String>>> getPermissionAllowMap() {
    return permissionAllowMap;
  }

  @Override
  public Map<String, Set<String>> getExpectedIdentities() {
    return expectedIdentities;
  }

  @Override
  public String getDigestAlgorithm() {
    return digestAlgorithm;
  }

  @Override
  public String toString() {
    return "AppAuthenticatorConfig{"
         + "permissionAllowMap=" + permissionAllowMap + ", "
         + "expectedIdentities=" + expectedIdentities + ", "
         + "digestAlgorithm=" + digestAlgorithm
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Matches any instance of the abstract config type and reads the other side through its
    // getters, so a different implementation with equal contents also counts as equal.
    if (o instanceof AppAuthenticator.AppAuthenticatorConfig) {
      AppAuthenticator.AppAuthenticatorConfig that = (AppAuthenticator.AppAuthenticatorConfig) o;
      return this.permissionAllowMap.equals(that.getPermissionAllowMap())
          && this.expectedIdentities.equals(that.getExpectedIdentities())
          && this.digestAlgorithm.equals(that.getDigestAlgorithm());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1 and, for each field in declaration order, multiplies by 1000003 and then XORs in
    // that field's hash, so field order changes the result; int overflow just wraps.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= permissionAllowMap.hashCode();
    h$ *= 1000003;
    h$ ^= expectedIdentities.hashCode();
    h$ *= 1000003;
    h$ ^= digestAlgorithm.hashCode();
    return h$;
  }

}
