package com.netflix.mediaclient.service

import com.netflix.mediaclient.android.app.Status

/** The platform's init result and the agent that failed it, if one did. */
data class InitResult(val status: Status, val errorAgent: Agent?)
