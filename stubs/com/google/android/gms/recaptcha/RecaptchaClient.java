/*
 * Stand-in for play-services-recaptcha's client (not served here): see Recaptcha. Tasks complete at once.
 */
package com.google.android.gms.recaptcha;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class RecaptchaClient {
    RecaptchaClient() {
    }

    public Task<RecaptchaHandle> init(String siteKey) {
        return Tasks.forResult(new RecaptchaHandle(siteKey));
    }

    public Task<RecaptchaResultData> execute(RecaptchaHandle handle, RecaptchaAction action) {
        return Tasks.forResult(new RecaptchaResultData("standin-recaptcha:" + handle.getSiteKey() + ":" + action.getAction()));
    }

    public Task<Boolean> close(RecaptchaHandle handle) {
        return Tasks.forResult(true);
    }
}
