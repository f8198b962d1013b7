/*
 * Pairs a cached verification outcome with the package update time it was computed for. Both
 * fields are primitives, so there are no null checks, and equality and hashing use both values.
 */
package androidx.security.app.authenticator;

final class AutoValue_AppSignatureVerifier_CacheEntry extends AppSignatureVerifier.CacheEntry {

  private final boolean verificationResult;

  private final long lastUpdateTime;

  public AutoValue_AppSignatureVerifier_CacheEntry(
      boolean verificationResult,
      long lastUpdateTime) {
    this.verificationResult = verificationResult;
    this.lastUpdateTime = lastUpdateTime;
  }

  @Override
  public boolean getVerificationResult() {
    return verificationResult;
  }

  @Override
  public long getLastUpdateTime() {
    return lastUpdateTime;
  }

  @Override
  public String toString() {
    return "CacheEntry{"
         + "verificationResult=" + verificationResult + ", "
         + "lastUpdateTime=" + lastUpdateTime
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AppSignatureVerifier.CacheEntry) {
      AppSignatureVerifier.CacheEntry that = (AppSignatureVerifier.CacheEntry) o;
      return this.verificationResult == that.getVerificationResult()
          && this.lastUpdateTime == that.getLastUpdateTime();
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // Uses 1231 for true and 1237 for false, the same values that Boolean.hashCode gives.
    h$ ^= verificationResult ? 1231 : 1237;
    h$ *= 1000003;
    // XORs the high 32 bits of the long onto its low bits before the value is narrowed into the
    // int hash.
    h$ ^= (lastUpdateTime >>> 32) ^ lastUpdateTime;
    return h$;
  }

}
