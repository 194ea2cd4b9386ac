/*
 * Implements the CloudSave API by launching each request on a background coroutine scope, checking
 * that a user agent exists and a profile is selected, handing the work to a per-request operation
 * object, and delivering the result to the game's callback on the main dispatcher. A platform init
 * listener registered in the constructor supplies the user agent, prepares the local database and
 * starts a slot sync. Until then, every request resolves to ERROR_PLATFORM_NOT_INITIALIZED. Any
 * exception becomes a status result instead of propagating, and a profile change during the
 * request is reported as its own status.
 */
package com.netflix.nfgsdk.internal.cloudsave

import com.netflix.android.api.cloudsave.CloudSave
import com.netflix.android.api.cloudsave.CloudSaveResolution
import com.netflix.android.api.cloudsave.CloudSaveStatus
import com.netflix.android.api.cloudsave.ExtendedSlotInfo
import com.netflix.android.api.cloudsave.SlotInfo
import com.netflix.cl.model.game.mobile.CloudSaveReadType
import com.netflix.cl.model.game.mobile.CloudSaveWriteType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.PlatformInitListener
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.util.DebugUtils
import com.netflix.nfgsdk.internal.NetflixSdkImpl as NetflixSdkCore
import com.netflix.nfgsdk.internal.cloudsave.db.DatabaseManager as CloudSaveDb
import com.netflix.nfgsdk.internal.cloudsave.logging.CloudSaveLogger as CloudSaveCl
import com.netflix.nfgsdk.internal.cloudsave.operation.OperationDeleteSlot as DeleteSlotOperation
import com.netflix.nfgsdk.internal.cloudsave.operation.GetIdsOperation as GetSlotIdsOperation
import com.netflix.nfgsdk.internal.cloudsave.operation.OperationReadSlot as ReadSlotOperation
import com.netflix.nfgsdk.internal.cloudsave.operations.OperationResolveConflict as ResolveConflictOperation
import com.netflix.nfgsdk.internal.cloudsave.operation.SaveSlotOperation
import com.netflix.nfgsdk.internal.cloudsave.util.CloudSaveUtils as SlotSync
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException

class CloudSaveImpl(
        private val cloudSaveCl: CloudSaveCl,
        private val netflixSdk: NetflixSdkCore) : CloudSave {
    /**
     * Stays null until the platform reports initialization; profileStatus reads it to tell
     * "platform not ready" apart from "no profile selected".
     */
    var userAgent: UserAgent? = null
    /**
     * The SupervisorJob keeps one failed request from cancelling the scope or the other requests
     * running in it; the IO dispatcher suits the database and network work the operations do.
     */
    var scope: CoroutineScope = CoroutineScope(Dispatchers.IO +
            SupervisorJob())
        private set
    /**
     * Built eagerly from the application context, but prepare() is only called from the init
     * listener below.
     */
    val cloudSaveDb = CloudSaveDb(netflixSdk.gameAppContext.applicationContext,
            cloudSaveCl)

    init {
        netflixSdk.platform.addInitListener(object : PlatformInitListener() {
            override fun onInitialized(agent: UserAgent) {
                // The user agent is stored before the database is prepared and the sync starts, so
                // requests launched from here on pass the profile check.
                userAgent = agent
                cloudSaveDb.prepare()
                Log.d("nf_cloudsave", "onInitialized")
                // Launched in the background scope so the listener returns without waiting for the
                // sync.
                scope.launch {
                    SlotSync.syncSlots(null, cloudSaveDb)
                }
            }

            // Only logs, so userAgent stays null and every later request gets
            // ERROR_PLATFORM_NOT_INITIALIZED.
            override fun onInitializationFailed(status: Status) {
                Log.e("nf_cloudsave", "onInitializationFailed $status")
            }
        })
    }

    override fun deleteSlot(slotId: String, callback: CloudSave.DeleteSlotCallback) {
        // Declared outside the try so the catch block can see which profile the operation started
        // under.
        var profileGuid = ""
        scope.launch {
            // Log API call
            cloudSaveCl.logClWriteRequest(CloudSaveWriteType.deleteSlot,
                    slotId, null)

            // The try's value is either the operation's result or a status-only result built in
            // the catch.
            val result = try {
                profileStatus().let { status ->
                    if (status != CloudSaveStatus.OK) {
                        // return@let leaves only the let lambda, so this result becomes the try's
                        // value and the callback still runs.
                        return@let deleteSlotResult(status)
                    }

                    // profileStatus returned OK just before this line; if the agent or guid is
                    // null by now, the NullPointerException is caught below like any other
                    // failure.
                    profileGuid = userAgent!!.getCurrentProfileGuid()!!
                    DeleteSlotOperation(profileGuid, slotId, userAgent!!, netflixSdk,
                            cloudSaveDb, cloudSaveCl).deleteSlot()
                }
            } catch (e: Exception) {
                // Turns the failure into ERROR_INTERRUPTED_BY_PROFILE_SWITCH when the current
                // profile no longer matches the one captured above, otherwise ERROR_UNKNOWN.
                val status = profileStatusFor(profileGuid, CloudSaveStatus.ERROR_UNKNOWN)
                logError("deleteSlot(\"${slotId}\") threw an exception", status, e)
                // Records a response for the failed request so the logged request has a matching
                // response carrying the status name.
                cloudSaveCl.logClWriteResponse(CloudSaveWriteType.deleteSlot, slotId,
                        null, status.name)
                deleteSlotResult(status)
            }

            // Runs even if this coroutine was cancelled, because runOnMain switches to
            // NonCancellable first.
            runOnMain {
                callback.onResult(result)
            }
        }
    }

    override fun getSlotIds(callback: CloudSave.GetSlotIdsCallback) {
        var profileGuid = ""
        scope.launch {
            // Here the request log call is inside the try, so an exception from logging also
            // becomes a result.
            val result = try {
                // Log API call
                cloudSaveCl.logClReadRequest(CloudSaveReadType.getIds)

                profileStatus().let { status ->
                    if (status != CloudSaveStatus.OK) {
                        return@let slotIdsResult(status, emptyList())
                    }

                    profileGuid = userAgent!!.getCurrentProfileGuid()!!
                    GetSlotIdsOperation(profileGuid, userAgent!!, netflixSdk, cloudSaveDb, cloudSaveCl).fetchSlotIds()
                }
            } catch (e: Exception) {
                val status = profileStatusFor(profileGuid, CloudSaveStatus.ERROR_UNKNOWN)
                logError("getSlotIds() threw an exception", status, e)
                cloudSaveCl.logClReadResponse(CloudSaveReadType.getIds, null,
                        null, status.name)
                // A failed lookup always reports an empty id list with the status.
                slotIdsResult(status, emptyList())
            }

            runOnMain {
                callback.onResult(result)
            }
        }
    }

    override fun readSlot(slotId: String, callback: CloudSave.ReadSlotCallback) {
        var profileGuid = ""
        scope.launch {
            // Log API call
            cloudSaveCl.logClReadRequest(CloudSaveReadType.readId,
                    slotId)

            val result = try {
                profileStatus().let { status ->
                    if (status != CloudSaveStatus.OK) {
                        return@let readSlotResult(status)
                    }

                    profileGuid = userAgent!!.getCurrentProfileGuid()!!
                    ReadSlotOperation(profileGuid, slotId, userAgent!!, netflixSdk,
                            cloudSaveDb, cloudSaveCl).read()
                }
            } catch (e: Exception) {
                val status = profileStatusFor(profileGuid, CloudSaveStatus.ERROR_UNKNOWN)
                logError("readSlot(\"${slotId}\") threw an exception", status, e)
                cloudSaveCl.logClReadResponse(CloudSaveReadType.readId,
                        slotId, null, status.name)
                // The read result carries an ExtendedSlotInfo with both fields null, so callers
                // must check the status first.
                readSlotResult(status)
            }

            runOnMain {
                callback.onResult(result)
            }
        }
    }

    override fun resolveConflict(slotId: String, resolution: CloudSaveResolution,
            callback: CloudSave.ResolveConflictCallback) {
        var profileGuid = ""
        scope.launch {
            // Log API call
            cloudSaveCl.logClResolveRequest(resolution, slotId)

            val result = try {
                profileStatus().let { status ->
                    if (status != CloudSaveStatus.OK) {
                        return@let resolveConflictResult(status)
                    }

                    profileGuid = userAgent!!.getCurrentProfileGuid()!!
                    // The resolution chosen by the game is passed through to the operation
                    // unchanged.
                    ResolveConflictOperation(profileGuid, slotId, userAgent!!, netflixSdk,
                            cloudSaveDb, resolution, cloudSaveCl).resolveInBackground()
                }
            } catch (e: Exception) {
                val status = profileStatusFor(profileGuid, CloudSaveStatus.ERROR_UNKNOWN)
                logError("resolveConflict(\"${slotId}\") threw an exception", status, e)
                cloudSaveCl.logClResolveResponse(resolution, slotId,
                        null, status.name)
                resolveConflictResult(status)
            }

            runOnMain {
                callback.onResult(result)
            }
        }
    }

    override fun saveSlot(slotId: String, slotInfo: SlotInfo,
            callback: CloudSave.SaveSlotCallback) {
        var profileGuid = ""
        scope.launch {
            val result = try {
                // Log API call
                cloudSaveCl.logClWriteRequest(CloudSaveWriteType.saveSlot, slotId,
                        null, slotInfo.dataBytes)

                profileStatus().let { status ->
                    if (status != CloudSaveStatus.OK) {
                        return@let saveSlotResult(status)
                    }

                    profileGuid = userAgent!!.getCurrentProfileGuid()!!
                    SaveSlotOperation(profileGuid, slotId, userAgent!!, netflixSdk,
                            cloudSaveDb, slotInfo, cloudSaveCl).runSave()
                }
            } catch (e: Exception) {
                val status = profileStatusFor(profileGuid, CloudSaveStatus.ERROR_UNKNOWN)
                // In this method the response is logged before the error, and with an extra
                // trailing null argument.
                cloudSaveCl.logClWriteResponse(CloudSaveWriteType.saveSlot, slotId,
                        null, status.name, null)
                logError("saveSlot(\"${slotId}\") threw an exception", status, e)
                saveSlotResult(status)
            }
            runOnMain {
                callback.onResult(result)
            }
        }
    }

    /**
     * Example: userAgent null gives ERROR_PLATFORM_NOT_INITIALIZED; agent set but no current
     * profile gives ERROR_USER_PROFILE_NOT_SELECTED; any non-null guid gives OK.
     */
    private fun profileStatus(): CloudSaveStatus {
        return when (userAgent?.getCurrentProfileGuid()) {
            null -> {
                if (userAgent == null) {
                    CloudSaveStatus.ERROR_PLATFORM_NOT_INITIALIZED
                } else {
                    CloudSaveStatus.ERROR_USER_PROFILE_NOT_SELECTED
                }
            }
            else -> CloudSaveStatus.OK
        }
    }

    /**
     * Example: captured guid "A" and current guid "B" gives ERROR_INTERRUPTED_BY_PROFILE_SWITCH;
     * if both are "A", the given status is returned unchanged.
     */
    private fun profileStatusFor(profileGuid: String,
            status: CloudSaveStatus): CloudSaveStatus {
        if (profileGuid != userAgent!!.getCurrentProfileGuid()) {
            return CloudSaveStatus.ERROR_INTERRUPTED_BY_PROFILE_SWITCH
        }
        return status
    }

    private fun slotIdsResult(status: CloudSaveStatus, slotIds: List<String>):
            CloudSave.GetSlotIdsResult = CloudSave.GetSlotIdsResult(slotIds, status)

    /**
     * Coroutine cancellations extend Exception, so the callers' catch blocks reach this method
     * with them as well.
     */
    private fun logError(message: String, status: CloudSaveStatus, e: Throwable) {
        // A cancellation caused by the user signing out is expected and is not reported
        if (e !is CancellationException || e.message != "user signed out") {
            Log.e("nf_cloudsave", "$message: $e")
            if (DebugUtils.isDebug) {
                // The stack trace is printed only in debug builds; the one-line log above is
                // always written.
                e.printStackTrace()
            }
            // Reported under the same status that the caller returns to the game.
            cloudSaveCl.logClError(status, e)
        }
    }

    private fun deleteSlotResult(status: CloudSaveStatus): CloudSave.DeleteSlotResult =
            CloudSave.DeleteSlotResult(status)

    private fun saveSlotResult(status: CloudSaveStatus): CloudSave.SaveSlotResult =
            CloudSave.SaveSlotResult(status)

    /**
     * A null-filled slot info is returned so the callback always receives a non-null info object.
     */
    private fun readSlotResult(status: CloudSaveStatus): CloudSave.ReadSlotResult =
            CloudSave.ReadSlotResult(ExtendedSlotInfo(null, null), status)

    private fun resolveConflictResult(status: CloudSaveStatus): CloudSave.ResolveConflictResult =
            CloudSave.ResolveConflictResult(status)

    // Hands the result to the game's callback on the main dispatcher
    private suspend fun runOnMain(block: suspend () -> Unit) {
        // NonCancellable lets the hop to the main dispatcher and the callback complete even when
        // the launching coroutine has been cancelled, so the game still gets its result.
        withContext(NonCancellable) {
            withContext(Dispatchers.Main) { block() }
        }
    }
}
