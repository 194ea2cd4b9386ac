package com.netflix.nfgsdk.lifecycle

import android.app.Application

/** The activity lifecycle callbacks the platform registers on the application. */
interface LifecycleCallbacks : Application.ActivityLifecycleCallbacks
