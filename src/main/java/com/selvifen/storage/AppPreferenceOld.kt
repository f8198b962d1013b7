/*
 * Keeps settings in a plain private SharedPreferences file named "ooredoo", with the same
 * singleton pattern as AppPreference. String values pass through AESEncryptionDecryption on write
 * and read. Integers and booleans are stored unencrypted. Encryption or decryption errors
 * propagate out of the string methods marked @Throws.
 */
package com.selvifen.storage

import android.content.Context
import android.content.SharedPreferences

class AppPreferenceOld(mContext: Context) {

    var mPref: SharedPreferences

    init {
        mPref = mContext.getSharedPreferences("ooredoo", Context.MODE_PRIVATE)
    }

    @Throws(Exception::class)
    fun addToStore(aKey: String, aValue: String) {
        var value = aValue
        // An empty string skips encryption and is stored as "", and the read paths return such a
        // value without decrypting it.
        if (value.isNotEmpty()) {
            value = AESEncryptionDecryption.encrypt(value)
        }
        mPref.edit()?.let {
            it.putString(aKey, value)
            it.apply()
        }
    }

    fun addIntegerToStore(aKey: String, aValue: Int) {
        mPref.edit()?.let {
            it.putInt(aKey, aValue)
            it.apply()
        }
    }

    @Throws(Exception::class)
    fun getFromStore(aKey: String): String? {
        // A missing key yields "" here, which is returned without decryption.
        mPref.getString(aKey, "")?.let {
            return if (it.isNotEmpty()) {
                AESEncryptionDecryption.decrypt(it)
            } else {
                it
            }
        }

        return null
    }

    @Throws(Exception::class)
    fun getFromStore(aKey: String, aDefaultValue: String): String {
        // A missing key falls back to aDefaultValue, but a stored empty string returns "" instead
        // of the default.
        mPref.getString(aKey, null)?.let {
            return if (it.isNotEmpty()) {
                AESEncryptionDecryption.decrypt(it)
            } else {
                it
            }
        }
        return aDefaultValue
    }

    fun addBooleanToStore(aKey: String, aValue: Boolean) {
        mPref.edit()?.let {
            it.putBoolean(aKey, aValue)
            it.apply()
        }
    }

    fun getBooleanFromStore(aKey: String?, aDefaultValue: Boolean): Boolean {
        return mPref.getBoolean(aKey, aDefaultValue)
    }

    fun clear() {
        mPref.edit()?.let {
            it.clear()?.apply()
        }
    }

    fun removeFromStore(aKey: String?) {
        mPref.edit()?.let {
            it.remove(aKey)
            it.apply()
            it.commit()
        }
    }


    /**
     * Reading strings through this raw handle bypasses decryption, so callers get the stored
     * ciphertext.
     */
    fun getSharedPreferences() = mPref

    companion object {
        var mAppPreferences: AppPreferenceOld? = null

        /**
         * The first instance is reused for the life of the process, so later contexts are ignored.
         */
        fun getInstance(mContext: Context): AppPreferenceOld {
            return mAppPreferences ?: run {
                AppPreferenceOld(mContext).also {
                    mAppPreferences = it
                }
            }
        }
    }
}
