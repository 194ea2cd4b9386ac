package com.netflix.nfgsdk.internal.cloudsave.listener

import com.netflix.nfgsdk.internal.cloudsave.db.Slot

/**
 * Told the slots in the database after a change.
 */
interface CloudSaveListener {
    fun onChanged(slots: List<Slot>)
}
