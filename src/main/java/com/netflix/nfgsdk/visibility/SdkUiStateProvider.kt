package com.netflix.nfgsdk.visibility

import com.netflix.mediaclient.android.app.UiChangeListener

/** Tells whether the SDK's own screens are showing, and tells its listeners when they show or hide. */
interface SdkUiStateProvider {
    fun addSdkListener(activityStateListener: UiChangeListener)

    fun hasSdkActivities(): Boolean
}
