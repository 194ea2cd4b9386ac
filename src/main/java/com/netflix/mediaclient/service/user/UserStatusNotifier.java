/*
 * Posts user status events to every registered listener on the given handler, so listeners run on
 * the handler's thread rather than the caller's. Each method posts one runnable that walks the
 * listener set when it runs.
 */
package com.netflix.mediaclient.service.user;

import android.os.Handler;

import com.netflix.mediaclient.android.app.Status;

import java.util.Set;

final class UserStatusNotifier {
    static void notifyLogin(final Handler handler, Set<UserStatusListener> callbacks) {
        handler.post(() -> {
            // The set is read when the runnable runs, not when it is posted, so listeners added or
            // removed in between are affected.
            for(UserStatusListener listener : callbacks) {
                listener.onLogin();
            }
        });
    }
    static void notifyLogout(final Handler handler, Set<UserStatusListener> callbacks, final UserAgent.LogoutReason logoutReason) {
        handler.post(() -> {
            for(UserStatusListener listener : callbacks) {
                listener.onLogout(logoutReason);
            }
        });
    }

    static void notifyProfileChange(final Handler handler, Set<UserStatusListener> callbacks, final Status status) {
        handler.post(() -> {
            for(UserStatusListener listener : callbacks) {
                // A status that is not an error counts as success, so listeners learn only a yes
                // or no.
                boolean success = !status.isError();
                listener.onProfileChange(success);
            }
        });
    }
}
