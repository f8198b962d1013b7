/*
 * Registers a JCA provider named AndroidKeyStore that offers a KeyStore and an AES KeyGenerator.
 * The two share the static KEYS map: a key generated with an alias in its parameter spec is put
 * there, and the KeyStore later serves it by that alias. Keys exist only in memory for the life of
 * the JVM, since store and load do nothing.
 */
package com.selvifen.testing;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.Key;
import java.security.KeyStoreSpi;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the device's "AndroidKeyStore" (Robolectric, the host, has none): a JCA provider that keeps
 * AES keys in memory, so that the app's EncryptedSharedPreferences work under Robolectric as on a device.
 */
public final class FakeAndroidKeyStore extends Provider {
  /**
   * It is static, so every provider instance and both SPI classes see the same entries; the
   * concurrent map allows access from several threads.
   */
  static final Map<String, Key> KEYS = new ConcurrentHashMap<>();

  private FakeAndroidKeyStore() {
    // The name has to be "AndroidKeyStore", the one that install checks and that callers ask for
    // by name.
    super("AndroidKeyStore", 1.0, "in-memory AndroidKeyStore for Robolectric");
    // JCA creates these classes from their names by reflection, so they are public static nested
    // classes with implicit no-arg constructors.
    put("KeyStore.AndroidKeyStore", KeyStoreImpl.class.getName());
    put("KeyGenerator.AES", AesGenerator.class.getName());
  }

  /** Registers the provider once per JVM. */
  public static synchronized void install() {
    // The null check makes repeated calls no-ops, and it also skips registration when any provider
    // with that name is already present.
    if (Security.getProvider("AndroidKeyStore") == null) Security.addProvider(new FakeAndroidKeyStore());
  }

  public static final class AesGenerator extends KeyGeneratorSpi {
    private String alias;
    /**
     * 256 is used when no size is given; engineInit(SecureRandom) leaves the value unchanged.
     */
    private int bits = 256;

    @Override protected void engineInit(SecureRandom random) {}
    @Override protected void engineInit(int keysize, SecureRandom random) { bits = keysize; }

    @Override protected void engineInit(AlgorithmParameterSpec params, SecureRandom random) {
      try { // android.security.keystore.KeyGenParameterSpec, read reflectively
        // Reflection avoids compiling against the Android class; a spec lacking either method
        // fails with IllegalArgumentException.
        alias = (String) params.getClass().getMethod("getKeystoreAlias").invoke(params);
        int size = (Integer) params.getClass().getMethod("getKeySize").invoke(params);
        // A size of zero or less keeps the earlier value, 256 by default.
        if (size > 0) bits = size;
      } catch (ReflectiveOperationException e) {
        throw new IllegalArgumentException(e);
      }
    }

    @Override protected SecretKey engineGenerateKey() {
      // The bit count becomes bytes: 256 gives 32 random bytes and 128 gives 16.
      byte[] b = new byte[bits / 8];
      new SecureRandom().nextBytes(b);
      SecretKey key = new SecretKeySpec(b, "AES");
      // Without an alias the key is returned but never stored, so the KeyStore can't find it.
      if (alias != null) KEYS.put(alias, key);
      return key;
    }
  }

  public static final class KeyStoreImpl extends KeyStoreSpi {
    /**
     * The password is ignored, and an unknown alias gives null.
     */
    @Override public Key engineGetKey(String alias, char[] password) { return KEYS.get(alias); }
    @Override public Certificate[] engineGetCertificateChain(String alias) { return null; }
    @Override public Certificate engineGetCertificate(String alias) { return null; }
    /**
     * This reports the time of the call, not the time the entry was stored.
     */
    @Override public Date engineGetCreationDate(String alias) { return new Date(); }
    @Override public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) { KEYS.put(alias, key); }
    @Override public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) { throw new UnsupportedOperationException(); }
    @Override public void engineSetCertificateEntry(String alias, Certificate cert) { throw new UnsupportedOperationException(); }
    @Override public void engineDeleteEntry(String alias) { KEYS.remove(alias); }
    @Override public Enumeration<String> engineAliases() { return Collections.enumeration(KEYS.keySet()); }
    @Override public boolean engineContainsAlias(String alias) { return KEYS.containsKey(alias); }
    @Override public int engineSize() { return KEYS.size(); }
    /**
     * Only keys are ever stored, so every known alias counts as a key entry.
     */
    @Override public boolean engineIsKeyEntry(String alias) { return KEYS.containsKey(alias); }
    @Override public boolean engineIsCertificateEntry(String alias) { return false; }
    @Override public String engineGetCertificateAlias(Certificate cert) { return null; }
    /**
     * Because load does nothing, the usual load(null) before use succeeds with nothing to read.
     */
    @Override public void engineStore(OutputStream stream, char[] password) {}
    @Override public void engineLoad(InputStream stream, char[] password) {}
  }
}
