package com.netflix.nfgsdk.internal.data.database

import android.content.Context

import androidx.room.RoomDatabase

import net.sqlcipher.database.SQLiteDatabase
import net.sqlcipher.database.SupportFactory

/**
 * [DatabaseKeyProvider] supplies the passphrase for an encrypted Room database.
 * [applyTo] takes a [RoomDatabase.Builder] and returns it set up to
 * open the database through SQLCipher.
 */
internal class DatabaseKeyProvider(context: Context, keyName: String) {
  /**
   * The key is stored under keyName, so each key name gets its own database passphrase.
   */
  private val keyStore = MslKeyStore(context, keyName)

  /**
   * true if a key is already stored for the key name, otherwise false
   */
  fun hasKey() = keyStore.hasKey()

  /**
   * Calls getKey, which creates a new key when none is stored, so hasKey is true after this has
   * run once and the save succeeded.
   */
  fun <T : RoomDatabase> applyTo(roomBuilder: RoomDatabase.Builder<T>): RoomDatabase.Builder<T> {
    // get password from keystore
    val chars = keyStore.getKey()
    // pass the chars to SQLCipher through the builder's open helper factory
    val encryptedRoomDb = roomBuilder.openHelperFactory(SupportFactory(SQLiteDatabase.getBytes(chars)))
    return encryptedRoomDb
  }

  companion object
}
