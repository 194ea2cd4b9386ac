/*
 * Stand-in for play-services-recaptcha (not served here): a plain stand-in for the sign-in service's bot check, with
 * the members the SDK calls only. It is not the library: init answers a handle for any site key at once, execute
 * answers a token made of the site key and the action, close answers true. It lets the login code run its path
 * (the Play services checks before it stay in the caller).
 */
package com.google.android.gms.recaptcha;

import android.app.Activity;

public final class Recaptcha {
    private Recaptcha() {
    }

    public static RecaptchaClient getClient(Activity activity) {
        return new RecaptchaClient();
    }
}
