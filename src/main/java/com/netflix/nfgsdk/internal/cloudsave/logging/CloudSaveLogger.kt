/*
 * Defines the calls cloud-save code makes to report requests, responses, resolutions, errors and a
 * database summary, and CloudSaveLog's companion object implements it. The defaults declared here
 * also apply when calling the implementation, so most arguments can be omitted.
 */
package com.netflix.nfgsdk.internal.cloudsave.logging

import com.netflix.android.api.cloudsave.CloudSaveResolution
import com.netflix.android.api.cloudsave.CloudSaveStatus
import com.netflix.cl.model.game.mobile.CloudSaveReadType
import com.netflix.cl.model.game.mobile.CloudSaveWriteType
import com.netflix.nfgsdk.internal.cloudsave.db.Slot

interface CloudSaveLogger {
	fun logClReadRequest(
		readType: CloudSaveReadType,
		slotId: String? = null,
		key: String? = null,
		bytes: ByteArray? = null
	)
	
	/**
	 * Unlike the read methods, key has no default here and must always be passed, although null is
	 * allowed.
	 */
	fun logClWriteRequest(
		writeType: CloudSaveWriteType,
		slotId: String? = null,
		key: String?,
		bytes: ByteArray? = null
	)
	
	fun logClReadResponse(
		readType: CloudSaveReadType,
		slotId: String? = null,
		key: String? = null,
		respCodeName: String,
		body: String? = null
	)
	
	fun logClWriteResponse(
		writeType: CloudSaveWriteType,
		slotId: String? = null,
		key: String?,
		respCodeName: String,
		body: String? = null
	)
	
	/**
	 * Takes no payload or response code. The implementation logs it as a write request.
	 */
	fun logClResolveRequest(
		resolution: CloudSaveResolution,
		slotId: String? = null,
		key: String? = null,

	)
	
	fun logClResolveResponse(
		resolution: CloudSaveResolution,
		slotId: String? = null,
		key: String? = null,
		respCodeName: String,
		body: String? = null
	)
	
	fun logClError(
		status: CloudSaveStatus,
		throwable: Throwable
	)
	
	fun logSlotSummary(slots: List<Slot>)
}
