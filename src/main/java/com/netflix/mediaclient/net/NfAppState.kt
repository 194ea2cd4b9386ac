package com.netflix.mediaclient.net

import android.content.Context

/** The app's state as the network layer sees it (the application context it runs in). */
class NfAppState(val context: Context)
