/*
 * Describes how a package is signed: its name, its current signatures, an optional signing lineage
 * and its last update time. The constructor requires the name and the current signatures, but the
 * lineage may be null. All four fields feed equals and hashCode, so two records with the same
 * signatures still differ if their update times differ.
 */
package androidx.security.app.authenticator;

import android.content.pm.Signature;

import androidx.annotation.Nullable;

import java.util.List;

final class AutoValue_AppSignatureVerifier_AppSigningInfo extends AppSignatureVerifier.AppSigningInfo {

  private final String packageName;

  private final List<Signature> currentSignatures;

  private final List<Signature> signingLineage;

  private final long lastUpdateTime;

  public AutoValue_AppSignatureVerifier_AppSigningInfo(
      String packageName,
      List<Signature> currentSignatures,
      @Nullable List<Signature> signingLineage,
      long lastUpdateTime) {
    // The name and the signature list are checked before they are stored, so a null in either
    // throws a NullPointerException naming it. signingLineage and lastUpdateTime are taken as
    // given.
    if (packageName == null) {
      throw new NullPointerException("Null packageName");
    }
    this.packageName = packageName;
    if (currentSignatures == null) {
      throw new NullPointerException("Null currentSignatures");
    }
    this.currentSignatures = currentSignatures;
    this.signingLineage = signingLineage;
    this.lastUpdateTime = lastUpdateTime;
  }

  @Override
  public String getPackageName() {
    return packageName;
  }

  @Override
  public List<Signature> getCurrentSignatures() {
    return currentSignatures;
  }

  @Nullable
  @Override
  public List<Signature> getSigningLineage() {
    return signingLineage;
  }

  @Override
  public long getLastUpdateTime() {
    return lastUpdateTime;
  }

  @Override
  public String toString() {
    return "AppSigningInfo{"
         + "packageName=" + packageName + ", "
         + "currentSignatures=" + currentSignatures + ", "
         + "signingLineage=" + signingLineage + ", "
         + "lastUpdateTime=" + lastUpdateTime
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AppSignatureVerifier.AppSigningInfo) {
      AppSignatureVerifier.AppSigningInfo that = (AppSignatureVerifier.AppSigningInfo) o;
      // Signature lists are compared with List.equals, so element order matters. A null lineage
      // equals only a null lineage.
      return this.packageName.equals(that.getPackageName())
          && this.currentSignatures.equals(that.getCurrentSignatures())
          && (this.signingLineage == null ? that.getSigningLineage() == null : this.signingLineage.equals(that.getSigningLineage()))
          && this.lastUpdateTime == that.getLastUpdateTime();
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= packageName.hashCode();
    h$ *= 1000003;
    h$ ^= currentSignatures.hashCode();
    h$ *= 1000003;
    h$ ^= (signingLineage == null) ? 0 : this.signingLineage.hashCode();
    h$ *= 1000003;
    // Folds the 64-bit time into the int hash by XORing its high 32 bits onto its low bits, as
    // Long.hashCode does. For example, 2^32 + 5 contributes 1 ^ 5 = 4.
    h$ ^= (lastUpdateTime >>> 32) ^ lastUpdateTime;
    return h$;
  }

}
