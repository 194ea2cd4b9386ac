/*
 * Fetches synthetic test allocations over GraphQL on the IO dispatcher and passes any returned
 * list to a callback, which by default adds them to the logger's context. The request carries the
 * app version, the OS release, a fixed SDK version string and an install type. The install type
 * comes from the package's install and update times and a stored last update time. Reading the
 * install type also overwrites that stored time, so each request changes what the next run
 * compares against.
 */
package com.netflix.nfgsdk.internal.allocation

import android.content.Context
import android.os.Build
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.util.AppUtils
import com.netflix.mediaclient.util.PreferenceUtils
import com.netflix.nfgsdk.internal.graphql.data.AllocateSyntheticTestsMutation as SyntheticAllocationQuery
import com.netflix.nfgsdk.internal.graphql.data.types.SyntheticAllocationPayload as AllocationRequest
import com.netflix.nfgsdk.internal.graphql.data.type.AppVersionState as InstallType
import com.netflix.nfgsdk.internal.graphql.repository.GraphQLRepository
import com.apollographql.apollo3.api.Optional as QueryInput
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SyntheticAllocationFetcher(
    private val context: Context,
    private val graphQLRepository: GraphQLRepository,
    private val allocationLogger: (List<SyntheticAllocationQuery.AllocateSyntheticTest>) -> Unit = AllocationLogger::logAllocations,
    private val appInstallTimeProvider: () -> Long = {
        context.packageManager.getPackageInfo(context.packageName, 0).firstInstallTime
    },
    private val appUpdateTimeProvider: () -> Long = {
        context.packageManager.getPackageInfo(context.packageName, 0).lastUpdateTime
    },
    private val lastAppUpdateTimeProvider: () -> Long = {
        PreferenceUtils.getLong(context, "last_app_update_time", -1L)
    }
) {
    // Recomputed on every access; stores the current update time as the last known one.
    private val installType: InstallType
        get() {
            val installTime = appInstallTimeProvider()
            val updateTime = appUpdateTimeProvider()
            val lastUpdateTime = lastAppUpdateTimeProvider()
            // The stored time is written only after lastUpdateTime has been read, so the checks
            // below compare against the previous run's value.
            PreferenceUtils.putLong(
                context,
                "last_app_update_time",
                updateTime
            )

            return when {
                // This is a first install when the update time equals the install time and nothing
                // positive was stored. For example, install=update=1000 with stored -1 gives
                // NEW_INSTALL.
                updateTime == installTime && lastUpdateTime <= 0 -> {
                    InstallType.NEW_INSTALL
                }

                // For example, a stored value of 1000 and a current update time of 2000 gives
                // APP_UPDATED. An equal stored value falls through to NORMAL.
                updateTime > lastUpdateTime -> {
                    InstallType.APP_UPDATED
                }

                else -> {
                    InstallType.NORMAL
                }
            }
        }

    /**
     * Performs a synthetic allocation and passes the fetched allocations to the allocation logger.
     *
     */
    suspend fun doSyntheticAllocation(): Unit = withContext(Dispatchers.IO) {
        try {
            Log.info("DoSyntheticAllocation", "Starting synthetic allocation.")
            val parameters = AllocationRequest(
                appVersion = QueryInput.Present(AppUtils.getAppVersion(context)),
                appVersionState = QueryInput.Present(installType),
                osVersion = QueryInput.Present(Build.VERSION.RELEASE),
                sdkVersion = QueryInput.Present("0.11.5+331.0954a4ba"),
            )

            val response = graphQLRepository.execute(SyntheticAllocationQuery(parameters))

            // If data or the list is null, the logger is skipped.
            response.data?.allocateSyntheticTests?.let {
                allocationLogger(it)
            }

            Log.info("DoSyntheticAllocation", "Synthetic Allocations Fetch - End")
        } catch (e: Exception) {
            Log.error(
                "DoSyntheticAllocation",
                "Failed to fetch Synthetic Allocations.",
                e
            )
        }
    }

    companion object
}
