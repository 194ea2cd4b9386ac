package com.netflix.mediaclient.service.user.refresh;

/** A refresh of the user's credentials or account data; it reports its end through the callback. */
interface RefreshTask {
    void run(AuthCallback callback);
}
