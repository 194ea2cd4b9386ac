/*
 * Keeps one database passphrase per key name in SecurePreferences. getKey returns the stored
 * string as chars, or creates, saves and returns a new random hex string when nothing or an empty
 * value is stored. hasKey reports whether a non-empty value is stored.
 */
package com.netflix.nfgsdk.internal.data.database

import android.content.Context

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.util.HexUtils.toHex
import com.netflix.mediaclient.util.SecurePreferences
import com.netflix.mediaclient.util.StringUtils

import java.security.SecureRandom

internal class MslKeyStore(private val context: Context, private val keyName: String) {

  companion object {
    private const val LOG_TAG = "nf_cloud_databaseKeyHandler"
  }

  private fun readKey(): String? {
    return try {
      SecurePreferences(context).load(keyName)
    } catch (t: Throwable) {
      Log.error(LOG_TAG, t, "Failed to load MSL store from secure store")
      null
    }
  }

  fun getKey(): CharArray {

    val keyString = readKey()

    if (keyString != null && StringUtils.isNotEmpty(keyString)) {
      return keyString.toCharArray()
    }

    val randomBytes = ByteArray(32).apply {
      SecureRandom.getInstanceStrong().nextBytes(this)
    }

    // If saving fails the new key is still returned, so a later call finds nothing stored and
    // generates a fresh key.
    return toHex(randomBytes).apply {
      try {
        SecurePreferences(context).save(keyName, this)
      } catch (exception: Throwable) {
        Log.error(LOG_TAG, exception, "Failed to load MSL store from secure store")
      }
    }.toCharArray()
  }

  fun hasKey(): Boolean {
    return StringUtils.isNotEmpty(readKey())
  }

}
