/*
 * Turns cloud-save reads, writes, conflict resolutions, errors and slot snapshots into analytics
 * events passed to Logger.logEvent. The companion object implements CloudSaveLogger, so callers
 * use the class name itself as the logger. Request methods start from the outgoing bytes and
 * report both those bytes and their CompressionUtil.toText form. Response methods start from the
 * received text and convert it back with CompressionUtil.textToBytes, so both size fields are
 * filled either way. Resolve calls reuse the write paths after mapping the resolution to a write
 * type.
 */
package com.netflix.nfgsdk.internal.cloudsave.logging

import com.netflix.android.api.cloudsave.CloudSaveResolution
import com.netflix.android.api.cloudsave.CloudSaveStatus
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.event.discrete.game.mobile.CloudSaveReadRequest
import com.netflix.cl.model.event.discrete.game.mobile.CloudSaveWriteRequest
import com.netflix.cl.model.event.discrete.game.mobile.SummarizeCloudSaveDB
import com.netflix.cl.model.game.ErrorType
import com.netflix.cl.model.game.mobile.CloudSaveDbRecord
import com.netflix.cl.model.game.mobile.CloudSaveReadType
import com.netflix.cl.model.game.mobile.CloudSaveRequestStatus
import com.netflix.cl.model.game.mobile.CloudSaveWriteType
import com.netflix.cl.model.game.mobile.SlotStatus
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.cloudsave.CloudSaveException
import com.netflix.nfgsdk.internal.cloudsave.compression.CompressionUtil
import com.netflix.nfgsdk.internal.cloudsave.db.Slot
import com.netflix.nfgsdk.internal.cloudsave.util.CloudSaveUtils
import com.netflix.nfgsdk.internal.cloudsave.db.SlotState as SlotLocation

/**
 * Encapsulates logging operations.
 *
 * Requests and responses are both logged as request events, with status sent or received;
 * thrown exceptions are logged as ErrorOccurred.
 */
class CloudSaveLog {
	/**
	 * Because this is the companion, CloudSaveLog can be passed directly wherever a
	 * CloudSaveLogger is expected, with no instance needed.
	 */
	companion object : CloudSaveLogger {
		override fun logClReadRequest(
			readType: CloudSaveReadType,
			slotId: String?,
			key: String?,
			bytes: ByteArray?
		) {
			// The text's character count is reported as the decompressed size and the raw array
			// size as the compressed size. Each field is null when its source is null.
			val body = CompressionUtil.toText(bytes)
			val event = CloudSaveReadRequest(
				hashedKey = key,
				decompressedBytesRequested = body?.length?.toDouble(),
				compressedBytesRequested = bytes?.size?.toDouble(),
				status = CloudSaveRequestStatus.sent,
				requestType = readType,
				slotId = slotId,
				errorCode = null
			)
			Logger.logEvent(event)
		}
		
		override fun logClWriteRequest(
			writeType: CloudSaveWriteType,
			slotId: String?,
			key: String?,
			bytes: ByteArray?
		) {
			// Measures sizes exactly as the read request does, with status sent and no error code.
			val body = CompressionUtil.toText(bytes)
			val event = CloudSaveWriteRequest(
				hashedKey = key,
				decompressedBytesRequested = body?.length?.toDouble(),
				compressedBytesRequested = bytes?.size?.toDouble(),
				status = CloudSaveRequestStatus.sent,
				requestType = writeType,
				slotId = slotId,
				errorCode = null
			)
			Logger.logEvent(event)
		}
		
		override fun logClReadResponse(
			readType: CloudSaveReadType,
			slotId: String?,
			key: String?,
			respCodeName: String,
			body: String?
		) {
			// Sizes are measured in the opposite direction from the request. The received text's
			// length gives the decompressed size, and its textToBytes form gives the compressed
			// size. respCodeName is stored as errorCode whatever the response code is.
			val event = CloudSaveReadRequest(
				hashedKey = key,
				decompressedBytesRequested = body?.length?.toDouble(),
				compressedBytesRequested = CompressionUtil.textToBytes(body)?.size?.toDouble(),
				status = CloudSaveRequestStatus.received,
				requestType = readType,
				slotId = slotId,
				errorCode = respCodeName
				)
			Logger.logEvent(event)
		}
		
		override fun logClWriteResponse(
			writeType: CloudSaveWriteType,
			slotId: String?,
			key: String?,
			respCodeName: String,
			body: String?
		) {
			// Mirrors the read response but builds a write event. Resolve responses also end up
			// here.
			val event = CloudSaveWriteRequest(
				hashedKey = key,
				decompressedBytesRequested = body?.length?.toDouble(),
				compressedBytesRequested = CompressionUtil.textToBytes(body)?.size?.toDouble(),
				status = CloudSaveRequestStatus.received,
				requestType = writeType,
				slotId = slotId,
				errorCode = respCodeName
				)
			Logger.logEvent(event)
		}
		
		override fun logClResolveRequest(
			resolution: CloudSaveResolution,
			slotId: String?,
			key: String?
		) {
				// No bytes are passed, so the interface default applies and the event carries no
				// payload sizes from this call.
				logClWriteRequest(
					writeType = mapResolutionToWriteType(resolution),
					slotId = slotId,
					key = key
				)
			}

		override fun logClResolveResponse(
			resolution: CloudSaveResolution,
			slotId: String?,
			key: String?,
			respCodeName: String,
			body: String?)
		{
			logClWriteResponse(
				writeType = mapResolutionToWriteType(resolution),
				slotId = slotId,
				key = key,
				respCodeName = respCodeName,
				body = body
			)
		}

		/**
		 * Only KEEP_REMOTE maps to resolveSlotRemote. Every other resolution value is logged as
		 * resolveSlotLocal.
		 */
		private fun mapResolutionToWriteType(resolution: CloudSaveResolution): CloudSaveWriteType {
			return if (resolution == CloudSaveResolution.KEEP_REMOTE) {
				CloudSaveWriteType.resolveSlotRemote
			} else {
				CloudSaveWriteType.resolveSlotLocal
			}
		}
		override fun logSlotSummary(slots: List<Slot>) {
			// Builds one record per slot. slotNameLength is the length of the slot id, and
			// remoteTimestamp is sent as lastModified. Content length and checksum are null when
			// the slot has no content.
			val records = slots.map {
				CloudSaveDbRecord(
					slotId = it.slotId,
					slotNameLength = it.slotId.length.toDouble(),
					slotStatus = toSlotStatus(it.state),
					lastModified = it.remoteTimestamp,
					contentLength = it.content?.length?.toDouble(),
					checkSum = it.content?.let { CloudSaveUtils.checksum(it) }
				)
			}
			Logger.logEvent(SummarizeCloudSaveDB(records.toTypedArray()))
		}
		
		/**
		 * A CL for any thrown exceptions.
		 */
		override fun logClError(
			status: CloudSaveStatus,
			throwable: Throwable
		) {
			// The message falls back to the status name when the throwable has none. The status
			// name and numeric value fill the first two ErrorDetails fields, and the wrapper's
			// stack-trace string fills the fourth.
			val exception = CloudSaveException(throwable.message ?: status.name, throwable)
			Logger.logEvent(ErrorOccurred(ErrorType.cloudSave, ErrorDetails(
				status.name, status.value.toString(), null, Log.getStackTraceString(exception), null)))
		}
		
		/**
		 * Compares the stored int against SlotState ordinals, so reordering that enum changes the
		 * mapping. Any value matching none of the three ordinals, e.g. -1, falls back to local.
		 */
		private fun toSlotStatus(int: Int) =
			if (int == SlotLocation.LOCAL.ordinal) SlotStatus.local else if (int == SlotLocation.REMOTE.ordinal) SlotStatus.remote else if (
				int == SlotLocation.CONFLICT.ordinal
			) SlotStatus.conflict else SlotStatus.local
	}
}
