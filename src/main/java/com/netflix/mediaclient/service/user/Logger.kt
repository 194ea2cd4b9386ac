package com.netflix.mediaclient.service.user

import android.content.Context

/** The logger of the app's user side, made once per process from the first context (see j.AuthFailureError.getLogger). */
class Logger(val context: Context)
