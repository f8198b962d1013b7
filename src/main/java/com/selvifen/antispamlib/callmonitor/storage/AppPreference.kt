/*
 * Wraps Android SharedPreferences as one shared key-value store for strings, ints, longs and
 * booleans. At construction it first checks that the Android keystore loads, then opens an
 * EncryptedSharedPreferences file. If either step fails, it switches to a plain private file,
 * loads or generates an AES key kept in that same file, and uses that key to encrypt string values
 * only. The isEncrypted flag and manualEncryptionKey together select the mode that every string
 * read and write checks. Callers get the shared instance through getInstance, and each put is
 * followed by apply() on a shared Editor.
 */
package com.selvifen.antispamlib.callmonitor.storage

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.util.Base64
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import com.selvifen.antispamlib.callmonitor.utils.TraceUtils
import java.io.IOException
import java.security.GeneralSecurityException
import java.security.KeyStore
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

class AppPreference (mContext: Context) {
    /**
     * True only once EncryptedSharedPreferences has opened; the fallback path sets it false so the
     * string methods know to add their own AES-GCM layer.
     */
    private var isEncrypted: Boolean = false
    /**
     * Null in encrypted mode, and also in fallback mode when loading or generating the key threw;
     * while it is null, strings are stored and read as plain text.
     */
    private var manualEncryptionKey: SecretKey? = null
    var pref: SharedPreferences? = null
        private set
    /**
     * One Editor taken when pref is opened and reused by the put methods and
     * removeKeysStartingWith; it is replaced whenever the fallback file is opened.
     */
    private var editor: SharedPreferences.Editor? = null

    companion object {
        @Volatile private var mAppPreferences: AppPreference? = null
        
        /**
         * Double-checked locking on the volatile field: the unlocked read serves the common case,
         * and the second check inside the lock stops two threads from both constructing. Only the
         * call that creates the instance uses the context; later calls ignore it.
         */
        fun getInstance(mContext: Context): AppPreference {
            return mAppPreferences ?: synchronized(this) {
                mAppPreferences ?: AppPreference(mContext).also { mAppPreferences = it }
            }
        }
        
        /**
         * The next getInstance then builds a fresh instance, which reruns the keystore check and
         * opens the file again; callers still holding the old instance keep using it.
         */
        fun resetInstance() {
            synchronized(this) {
                this.mAppPreferences = null
            }
        }
    }

    init {
        val applicationContext = mContext.applicationContext
        // The encrypted and fallback modes use different file names, so values written in one mode
        // are not visible in the other.
        val prefName = "antispam_enc_new"
        
        // Check if the Android keystore is available for EncryptedSharedPreferences
        val useEncryption = isKeystoreAvailable()
        
        if (useEncryption) {
            try {
                // MasterKey holds its AES256-GCM key in the Android keystore;
                // EncryptedSharedPreferences then encrypts entry names with deterministic
                // AES256-SIV, so lookups by key still work, and encrypts values with AES256-GCM.
                val mainKeyAlias = MasterKey.Builder(applicationContext)
                    .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
                    .build()
                pref = EncryptedSharedPreferences.create(
                    applicationContext,
                    prefName,
                    mainKeyAlias,
                    EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                    EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
                )
                editor = pref?.edit()
                // Set only after create and edit succeed, so a throw in either leaves the flag
                // false for the fallback.
                isEncrypted = true
            } catch (e: GeneralSecurityException) {
                TraceUtils.logException(e)
                // Fall back to regular SharedPreferences when encryption fails
                initializeFallbackPreferences(applicationContext!!)
            } catch (e: IOException) {
                TraceUtils.logException(e)
                // Fall back to regular SharedPreferences when IO fails
                initializeFallbackPreferences(applicationContext!!)
            } catch (e: Exception) {
                TraceUtils.logException(e)
                // Fall back to regular SharedPreferences for any other exception
                initializeFallbackPreferences(applicationContext!!)
            }
        } else {
            // Use fallback from the start if keystore not available
            initializeFallbackPreferences(applicationContext!!)
        }
        // Covers initializeFallbackPreferences catching its own exception and leaving pref unset;
        // if this second attempt also fails, pref stays null, getters return defaults or null, and
        // writers do nothing.
        if (pref == null) {
            TraceUtils.logE("AppPreference", "Emergency fallback - pref was still null")
            initializeFallbackPreferences(applicationContext!!)
        }
    }
    
    private fun initializeFallbackPreferences(context: Context) {
        try {
            val prefName = "antispam_fallback_new"
            pref = context.getSharedPreferences(prefName, Context.MODE_PRIVATE)
            editor = pref?.edit()
            isEncrypted = false
            // Must run after editor is assigned, because a newly generated key is saved through
            // that editor.
            initializeManualEncryption()
            TraceUtils.logE("AppPreference", "Using fallback SharedPreferences with manual string encryption")
        } catch (e: Exception) {
            TraceUtils.logException(e)
        }
    }
    
    private fun initializeManualEncryption() {
        try {
            // The key sits in the same file as the values under a reserved name; clear() writes it
            // back so the stored key keeps matching the one in memory.
            val existingKey = pref?.getString("_encryption_key", null)
            if (existingKey != null) {
                val keyBytes = Base64.decode(existingKey, Base64.DEFAULT)
                manualEncryptionKey = SecretKeySpec(keyBytes, "AES")
            } else {
                val keyGen = KeyGenerator.getInstance("AES")
                // A 256-bit key is 32 bytes, which Base64-encodes to 44 characters plus the
                // trailing newline that Base64.DEFAULT adds.
                keyGen.init(256)
                manualEncryptionKey = keyGen.generateKey()
                val keyString = Base64.encodeToString(manualEncryptionKey?.encoded, Base64.DEFAULT)
                editor?.putString("_encryption_key", keyString)?.apply()
            }
        } catch (e: Exception) {
            TraceUtils.logException(e)
            // With the key null, later string writes and reads skip manual encryption entirely.
            manualEncryptionKey = null
        }
    }
    
    private fun isKeystoreAvailable(): Boolean {
        return try {
            val androidKeyStore = KeyStore.getInstance("AndroidKeyStore")
            // load(null) throws where the AndroidKeyStore provider is unusable, so this returns
            // false and init goes straight to the fallback file.
            androidKeyStore.load(null)
            // Remove a leftover test key if one exists
            val testAlias = "test_key_availability"
            if (androidKeyStore.containsAlias(testAlias)) {
                androidKeyStore.deleteEntry(testAlias)
            }
            true
        } catch (e: Exception) {
            TraceUtils.logException(e)
            false
        }
    }
    
    /**
     * Output is Base64 of the IV followed by the ciphertext and the 16-byte GCM tag. For example,
     * a 5-byte value with a 12-byte IV gives 12 + 5 + 16 = 33 bytes, encoded as 44 characters. Any
     * failure, including a missing key, returns the plain text, so the write still succeeds
     * unencrypted.
     */
    private fun encryptString(plainText: String): String {
        return try {
            val key = manualEncryptionKey ?: run {
                TraceUtils.logE("AppPreference", "Manual encryption key is null")
                return plainText
            }
            val cipher = Cipher.getInstance("AES/GCM/NoPadding")
            cipher.init(Cipher.ENCRYPT_MODE, key)
            val iv = cipher.iv
            val encrypted = cipher.doFinal(plainText.toByteArray())
            val combined = iv + encrypted
            Base64.encodeToString(combined, Base64.DEFAULT)
        } catch (e: Exception) {
            TraceUtils.logException(e)
            plainText
        }
    }
    
    /**
     * Reads the first 12 bytes as the IV and the rest as ciphertext plus tag, then checks a
     * 128-bit tag. If decoding or the tag check fails, the input comes back unchanged, so a plain
     * value that merely passed isEncryptedString is returned as stored.
     */
    private fun decryptString(encryptedText: String): String {
        return try {
            val key = manualEncryptionKey ?: run {
                TraceUtils.logE("AppPreference", "Manual encryption key is null")
                return encryptedText
            }
            val combined = Base64.decode(encryptedText, Base64.DEFAULT)
            val iv = combined.sliceArray(0..11)
            val encrypted = combined.sliceArray(12 until combined.size)
            val cipher = Cipher.getInstance("AES/GCM/NoPadding")
            val spec = GCMParameterSpec(128, iv)
            cipher.init(Cipher.DECRYPT_MODE, key, spec)
            val decrypted = cipher.doFinal(encrypted)
            // Kotlin's String(ByteArray) decodes UTF-8, which matches the toByteArray call in
            // encryptString.
            String(decrypted)
        } catch (e: Exception) {
            TraceUtils.logException(e)
            encryptedText
        }
    }
    
    private fun isEncryptedString(value: String): Boolean {
        // Check if the string looks like encrypted data
        return try {
            // Encrypted data will be Base64 encoded and longer
            val cleanedValue = value.replace(Regex("\\s"), "")
            // Whitespace, including the newlines Base64.DEFAULT inserts, is stripped before the
            // match. The length limit keeps a plain value like "hello" from being treated as
            // encrypted, while the 44-character output for a 5-byte value passes.
            val isBase64Like = cleanedValue.matches(Regex("^[A-Za-z0-9+/]*={0,2}$"))
            val isLongEnough = cleanedValue.length > 20
            isBase64Like && isLongEnough
        } catch (e: Exception) {
            false
        }
    }

    fun addToStore(aKey: String, aValue: String) {
        try {
            if(editor !=null){
                // Only strings get the manual layer in fallback mode; int, long and boolean values
                // are stored as given in either mode.
                val valueToStore = if (!isEncrypted && manualEncryptionKey != null) {
                    encryptString(aValue)
                } else {
                    aValue
                }
                editor!!.putString(aKey, valueToStore)
                editor!!.apply()
            }
        } catch (e: Exception) {
            TraceUtils.logException(e)
            // Emergency fallback
            if (isEncrypted && pref == null) {
                val ctx: Context? = editor?.toString()?.let {
                    Application().applicationContext
                }
                if (ctx == null) {
                    return
                }
                initializeFallbackPreferences(ctx)
                val valueToStore = if (!isEncrypted && manualEncryptionKey != null) {
                    encryptString(aValue)
                } else {
                    aValue
                }
                editor?.putString(aKey, valueToStore)?.apply()
            }
        }
    }

    fun addIntegerToStore(aKey: String, aValue: Int) {
        try {
            if(editor !=null){
                editor!!.putInt(aKey, aValue)
                editor!!.apply()
            }
        } catch (e: Exception) {
            TraceUtils.logException(e)
        }
    }

    fun getIntegerFromStore(aKey: String, aDefaultVal: Int): Int {
        var retValue = aDefaultVal
        try {
            if(pref !=null)
                // getInt throws ClassCastException if the key holds another type; the catch then
                // returns the default, and the long and boolean getters behave the same way.
                retValue = pref!!.getInt(aKey, aDefaultVal)
        } catch (e: Exception) {
            TraceUtils.logException(e)
        }
        return retValue
    }

    fun getFromStore(aKey: String): String? {
        // Returns "" for a missing key and null when pref is null; a value that fails to decrypt
        // is returned in its stored form.
        var encryptedValue: String? = ""
        try {
            val storedValue = pref?.getString(aKey, "")
            if (!isEncrypted && manualEncryptionKey != null && storedValue != null && isEncryptedString(storedValue)) {
                encryptedValue = decryptString(storedValue)
            } else {
                encryptedValue = storedValue
            }
        } catch (e: Exception) {
            TraceUtils.logException(e)
        }
        return encryptedValue
    }

    /**
     * Unlike the one-argument overload, an empty or missing stored value yields aDefaultValue, so
     * a stored empty string cannot be told apart from an absent key.
     */
    fun getFromStore(aKey: String, aDefaultValue: String): String {
        var encryptedValue = aDefaultValue
        try {
            val storedValue = pref?.getString(aKey, "")
            val retValue = if (!isEncrypted && manualEncryptionKey != null && storedValue != null && isEncryptedString(storedValue)) {
                decryptString(storedValue)
            } else {
                storedValue
            }
            if (!retValue.isNullOrEmpty()) {
                encryptedValue = retValue
            }
        } catch (e: Exception) {
            TraceUtils.logException(e)
        }
        return encryptedValue
    }

    fun addBooleanToStore(aKey: String, aValue: Boolean) {
        try {
            if(editor !=null){
                editor!!.putBoolean(aKey, aValue)
                editor!!.apply()
            }
        } catch (e: Exception) {
            TraceUtils.logException(e)
        }
    }

    fun getBooleanFromStore(aKey: String?, aDefaultValue: Boolean): Boolean {
        var retValue = aDefaultValue
        try {
            if(pref !=null)
                retValue = pref?.getBoolean(aKey, aDefaultValue)!!
        } catch (e: Exception) {
            TraceUtils.logException(e)
        }
        return retValue
    }

    /**
     * In fallback mode the stored "_encryption_key" entry is written back. The key already
     * loaded in memory stays in use.
     */
    fun clear() {
        try {
            if (pref != null) {
                val editor = pref?.edit()
                if (editor != null) {
                    // SharedPreferences applies clear() before the puts of the same editor, so the
                    // key written next survives the clear.
                    editor.clear()
                    if (!isEncrypted && manualEncryptionKey != null) {
                        editor.putString("_encryption_key", Base64.encodeToString(manualEncryptionKey?.encoded, Base64.DEFAULT))
                    }
                    editor.apply()
                }
            }
        } catch (e: Exception) {
            TraceUtils.logException(e)
        }
    }

    fun removeFromStore(aKey: String?) {
        try {
            if(pref !=null){
                val editor  = pref?.edit()
                if (editor != null) {
                    editor.remove(aKey)
                    editor.apply()
                }
            }
        } catch (e: Exception) {
            TraceUtils.logException(e)
        }
    }

    /**
     * All removals go into one editor and are applied together in a single apply().
     */
    fun removeFromStoreBulk(vararg values : String){
        try {
            if(pref !=null){
                val editor  = pref?.edit()
                if (editor != null) {
                    for (i in values){
                        editor.remove(i)
                    }
                    editor.apply()
                }
            }
        } catch (e: Exception) {
            TraceUtils.logException(e)
        }
    }

    fun removeKeysStartingWith(prefix: String) {
        // Uses the shared editor field, unlike the other remove methods. An empty prefix matches
        // every key, including "_encryption_key" in fallback mode.
        pref?.all?.filterKeys { it.startsWith(prefix) }?.keys?.forEach { key ->
            editor?.remove(key)
        }
        editor?.apply()
    }

    /**
     * Storing long value in the preference store
     */
    fun addLongToStore(aKey: String, aValue: Long) {
        try {
            if(editor !=null){
                editor!!.putLong(aKey, aValue)
                editor!!.apply()
            }
        } catch (e: Exception) {
            TraceUtils.logException(e)
        }
    }

    /**
     * Get long value from the preference store
     * @param aKey - Key to get value from
     */
    fun getLongFromStore(aKey: String, aDefaultVal: Long): Long {
        var retValue = aDefaultVal
        try {
            if(pref !=null)
                retValue = pref!!.getLong(aKey, aDefaultVal)
        } catch (e: Exception) {
           TraceUtils.logException(e)
        }
        return retValue
    }
    
    /**
     * Check if secure encryption is being used
     */
    fun isUsingEncryption(): Boolean {
        // Fixed at construction, except when addToStore's emergency path reopens the fallback
        // file.
        return isEncrypted
    }
    
    /**
     * Check if manual string encryption is being used
     */
    fun isUsingManualStringEncryption(): Boolean {
        // Same condition that addToStore and getFromStore use to decide whether to encrypt or
        // decrypt strings.
        return !isEncrypted && manualEncryptionKey != null
    }
}
