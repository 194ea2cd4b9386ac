/*
 * Stores and reads string values in an encrypted SharedPreferences file whose keys use AES256-SIV
 * and values AES256-GCM, under a master key obtained through MasterKeys.
 */
package com.netflix.mediaclient.util

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys

class SecurePreferences(private val context: Context) {

    // Encrypted preferences, created on first access.
    private val securePrefs: SharedPreferences by lazy {
        val mainKeySpec = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC)
        EncryptedSharedPreferences.create(
            SHARED_PREFS_NAME,
            mainKeySpec,
            context,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
    }

    /**
     * Returns null when the key was never saved; save writes through apply, so the disk write
     * finishes in the background.
     */
    fun load(key: String): String? = securePrefs.getString(key, null)

    fun save(key: String, value: String) {
        securePrefs.edit().putString(key, value).apply()
    }

    companion object {
        private const val SHARED_PREFS_NAME = "nfgsdk_encrypted_shared_prefs"
    }
}
