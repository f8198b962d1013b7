/*
 * Wraps one private SharedPreferences file behind a lazily created shared instance, and each
 * access fetches that file again through getPreferences. Booleans, ints and longs are stored and
 * read unchanged. Strings pass through AESEncryptionDecryption: addToStore encrypts non-empty
 * values to hex, and getFromStore decrypts any non-blank stored value, so a string should be
 * written with addToStore to read back as plain text. Writes use apply, so a later read in memory
 * sees them while the disk write finishes in the background. Write failures are logged through
 * TraceUtils and not thrown.
 */
package com.calnevia.indosat.care.common;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import com.calnevia.indosat.care.utils.TraceUtils;

public class AppPreferences {

    /**
     * Holds whichever Context first reached getInstance, and later calls return this object
     * whatever Context they pass.
     */
    @SuppressLint("StaticFieldLeak")
    public static AppPreferences instance = null;
    public final Context context;

    public AppPreferences(Context cntx) {
        context = cntx;
    }

    public static AppPreferences getInstance(Context cntx) {
        if (instance == null) {
            instance = new AppPreferences(cntx);
        }
        return instance;
    }

    /**
     * Fetched by name on each call. The platform caches SharedPreferences per name, so every call
     * works on the same underlying store.
     */
    public final SharedPreferences getPreferences() {
        return context.getSharedPreferences("ooredoo", Context.MODE_PRIVATE);
    }

    /**
     * Any exception while editing or applying is caught and logged, so the caller gets no signal
     * that the value was not saved.
     */
    public void addBooleanToStore (String key, boolean value) {
        try {
            String modifiedKey = key;
            SharedPreferences.Editor ed = getPreferences().edit();
            ed.putBoolean(modifiedKey, value);
            ed.apply();
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    public void addBooleanToStore (String key, boolean value, boolean encrypted) {
        try {
            String modifiedKey = key;
            SharedPreferences.Editor ed = getPreferences().edit();
            ed.putBoolean(modifiedKey, value);
            ed.apply();
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    public void addIntegerToStore (String key, int value) {
        try {
            String modifiedKey = key;
            SharedPreferences.Editor ed = getPreferences().edit();
            ed.putInt(modifiedKey, value);
            ed.apply();
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    public void addIntegerToStore (String key, int value, boolean encrypted) {
        try {
            String modifiedKey = key;
            SharedPreferences.Editor ed = getPreferences().edit();
            ed.putInt(modifiedKey, value);
            ed.apply();
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    /**
     * Pairs with getLongFromStore, which returns 0 when the key is absent.
     */
    public void addLongToStore (String key, long value, boolean encrypted) {
        try {
            String modifiedKey = key;
            SharedPreferences.Editor ed = getPreferences().edit();
            ed.putLong(modifiedKey, value);
            ed.apply();
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    // Non-empty string values are always stored encrypted.
    public void addToStore(String key, String value) {
        String modifiedKey = key;
        SharedPreferences.Editor ed = getPreferences().edit();
        try {
            // The editor is created outside the try, so a failure there reaches the caller. A null
            // value throws here and is only logged, so nothing is stored, while an empty string is
            // stored as-is without encryption.
            if (value.length() > 0) value = AESEncryptionDecryption.encryptToHex(value);
            ed.putString(modifiedKey, value);
            ed.apply();
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    public void addToStore(String key, String value, boolean encrypted) {
        String modifiedKey = key;
        SharedPreferences.Editor ed = getPreferences().edit();
        try {
            if (value.length() > 0) value = AESEncryptionDecryption.encryptToHex(value);
            ed.putString(modifiedKey, value);
            ed.apply();
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    /**
     * Returns false when the key is absent. Like any SharedPreferences getter, it throws
     * ClassCastException if the key holds a value of another type.
     */
    public boolean getBooleanFromStore(String key) {
        return getPreferences().getBoolean(key, false);
    }

    public boolean getBooleanFromStore(String key, boolean defaultValue) {
        return getPreferences().getBoolean(key, defaultValue);
    }

    /**
     * A missing key and a stored 0 both return 0, and hasKey is the way to tell them apart.
     */
    public int getIntegerFromStore(String key) {
        return getPreferences().getInt(key, 0);
    }
    public long getLongFromStore(String key) {
        return getPreferences().getLong(key, 0);
    }

    public String getFromStore(String key) {
        String modifiedKey = key;
        // A missing key yields "", which skips decryption. If decryptHex throws, value is never
        // reassigned, so the raw stored hex string is returned after the exception is logged.
        String value = getPreferences().getString(modifiedKey, "");
        try {
            // Blank or whitespace-only stored strings fail the trimmed-length check and are
            // returned untouched.
            if (value.trim().length() > 0) value = AESEncryptionDecryption.decryptHex(value);
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
        return value;
    }

    public String getFromStore(String key, String defaultValue) {
        String modifiedKey = key;
        // A null default becomes "" so the trim below cannot throw. A non-blank default for an
        // absent key is passed to decryptHex too: if the default is "abc" and decryption throws,
        // "abc" comes back unchanged.
        if (defaultValue == null) defaultValue = "";
        String value = getPreferences().getString(modifiedKey, defaultValue);
        try {
            if (value.trim().length() > 0) value = AESEncryptionDecryption.decryptHex(value);
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
        return value;
    }

    /**
     * Removing a key that is not present leaves the store unchanged.
     */
    public void removeFromStore(String key) {
        try {
            String modifiedKey = key;
            SharedPreferences.Editor ed = getPreferences().edit();
            ed.remove(modifiedKey);
            ed.apply();
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    public void removeFromStore(String key, boolean encrypted) {
        try {
            String modifiedKey = key;
            SharedPreferences.Editor ed = getPreferences().edit();
            ed.remove(modifiedKey);
            ed.apply();
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    /**
     * True for a key of any stored type, including an empty string written by addToStore.
     */
    public boolean hasKey(String key) {
        return getPreferences().contains(key);
    }
}
