/*
 * Declares a Room database whose only accessor hands out the slot DAO.
 */
package com.netflix.nfgsdk.internal.cloudsave.db

import androidx.room.RoomDatabase

abstract class CloudSaveDatabase : RoomDatabase() {
	abstract fun slotDao(): SlotDao
}
