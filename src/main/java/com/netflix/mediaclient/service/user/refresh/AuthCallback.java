package com.netflix.mediaclient.service.user.refresh;

import com.netflix.mediaclient.android.app.Status;

/** Told when a refresh task is done, with its status. */
interface AuthCallback {
    void onComplete(Status status);
}
