/*
 * Hands a profile selection's outcome to the callback as onProfileChangeComplete, with a null user
 * id and name and the given message.
 */
package com.netflix.mediaclient.service.user;

import android.os.Handler;

import com.netflix.mediaclient.android.app.Status;
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile;

import java.util.List;

/** Posts a profile selection's result to the caller on the handler. */
final class UserAgentCallbackNotifier {
    static void notifyProfileSelected(Handler handler, Status status, String localizedMessage, List<UserProfile> profiles, UserAgentCallback callback) {
        // With no callback, nothing is posted.
        if (callback == null) {
            return;
        }
        // The call runs on the handler's thread when the queued message is reached, not during
        // this method.
        handler.post(() -> callback.onProfileChangeComplete(status, null, null, localizedMessage));
    }
}
