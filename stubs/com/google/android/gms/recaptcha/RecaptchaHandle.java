/* Stand-in for play-services-recaptcha's handle (not served here): see Recaptcha. */
package com.google.android.gms.recaptcha;

public final class RecaptchaHandle {
    private final String siteKey;

    RecaptchaHandle(String siteKey) {
        this.siteKey = siteKey;
    }

    public String getSiteKey() {
        return siteKey;
    }
}
