/*
 * Stores app settings in an encrypted SharedPreferences file behind a process-wide singleton. The
 * constructor first checks that AndroidKeyStore loads. It then builds an AES256_GCM master key and
 * the "ooredoo_enc" file, and keeps one editor. If either step fails, pref and editor stay null:
 * writes become no-ops and reads fall back to the caller's default or null. The remaining methods
 * are typed wrappers around that one file.
 */
package com.selvifen.storage

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import com.selvifen.utils.TraceUtils
import java.io.IOException
import java.security.GeneralSecurityException
import java.security.KeyStore

class AppPreference(mContext: Context) {

    /**
     * Null when the keystore check failed or creation threw; every method null-checks it instead
     * of throwing.
     */
    var pref: SharedPreferences? = null
    /**
     * Created once and shared by the add and save methods, while clear and the remove methods open
     * a fresh editor from pref on each call.
     */
    var editor: SharedPreferences.Editor? = null

    init {
        // instantiate pref and editor
        if (isKeystoreAvailable(mContext)) {
            try {
                val keyGenParameterSpec =
                    MasterKey.Builder(mContext).setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
                        .build()
                pref = EncryptedSharedPreferences.create(
                    mContext,
                    "ooredoo_enc",
                    keyGenParameterSpec,
                    EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                    EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
                )
                editor = pref?.edit()
            } catch (e: GeneralSecurityException) {
                TraceUtils.logException(e)
            } catch (e: IOException) {
                TraceUtils.logException(e)
            }
        }
    }

    /**
     * Returns true only when the AndroidKeyStore provider loads; any exception is logged and
     * yields false, which skips creating the encrypted file.
     */
    private fun isKeystoreAvailable(context: Context): Boolean {
        return try {
            val ks: KeyStore = KeyStore.getInstance("AndroidKeyStore")
            ks.load(null)
            true
        } catch (e: java.lang.Exception) {
            TraceUtils.logException(e)
            false
        }
    }


    fun hasKey(key: String?): Boolean {
        return pref?.contains(key) ?: false
    }

    fun addToStore(aKey: String, aValue: String) {
        editor?.let {
            it.putString(aKey, aValue)
            it.apply()
        }
    }

    fun addIntegerToStore(aKey: String, aValue: Int) {
        editor?.let {
            it.putInt(aKey, aValue)
            it.apply()
        }
    }

    fun getIntegerFromStore(aKey: String, aDefaultVal: Int): Int {
        pref?.let { return it.getInt(aKey, aDefaultVal) }
        return aDefaultVal
    }

    /**
     * With a store, a missing key returns "" rather than null; null means the store was never
     * created. For example, reading "pushtoken" before any token is saved gives "".
     */
    fun getFromStore(aKey: String): String? {
        pref?.let {
            return it.getString(aKey, "")
        }
        return null
    }

    /**
     * The default covers both a missing key and a missing store.
     */
    fun getFromStore(aKey: String, aDefaultValue: String): String {
        pref?.let {
            return it.getString(aKey, aDefaultValue) ?: aDefaultValue
        }
        return aDefaultValue
    }

    fun addBooleanToStore(aKey: String, aValue: Boolean) {
        editor?.let {
            it.putBoolean(aKey, aValue)
            it.apply()
        }
    }

    fun getBooleanFromStore(aKey: String?, aDefaultValue: Boolean): Boolean {
        pref?.let {
            return it.getBoolean(aKey, aDefaultValue)
        }
        return aDefaultValue
    }

    fun clear() {
        pref?.let {
            it.edit()?.clear()?.apply()
        }
    }

    fun removeFromStore(aKey: String?) {
        pref?.let {
            it.edit()?.let {
                it.remove(aKey)
                it.apply()
            }
        }
    }

    /**
     * All the given keys are removed in one edit and applied once; with no arguments, an empty
     * edit is applied.
     */
    fun removeFromStoreBulk(vararg values: String) {
        pref?.let { sharedPreference ->
            sharedPreference.edit()?.let {
                values.forEach { it1 ->
                    it.remove(it1)
                }
                it.apply()
            }
        }

    }

    companion object {
        var mAppPreferences: com.selvifen.storage.AppPreference? = null

        /**
         * The first instance is reused for the life of the process, so only the first caller's
         * context is ever used.
         */
        fun getInstance(mContext: Context): com.selvifen.storage.AppPreference {
            return mAppPreferences ?: run {
                com.selvifen.storage.AppPreference(mContext).also {
                    mAppPreferences = it
                }
            }
        }
    }

    fun addFrequentlyUsedNumbers(aKey: String, aValue: String) {
        editor?.let {
            it.putString(aKey, aValue)
            it.apply()
        }
    }

    /**
     * Unlike the other getters, this returns null instead of the default when there is no store.
     */
    fun getFrequentlyUsedNumbers(aKey: String, aDefaultVal: String): String? {
        return pref?.let { it.getString(aKey, aDefaultVal) }
    }

    fun saveLastPlayedEpisode(podcastEpisode: String) {
        editor?.let {
            it.putString("LAST_PLAYED_EPISODE", podcastEpisode)
            // commit writes synchronously on the calling thread, unlike the apply calls elsewhere,
            // and its boolean result is discarded.
            it.commit()
        }
    }

    fun getLastPlayedEpisode(): String? {
        val episode: String? = pref?.getString("LAST_PLAYED_EPISODE", null)
        // A stored empty string and a missing key both come back as null.
        return if (!episode.isNullOrEmpty()) episode else null
    }
}
