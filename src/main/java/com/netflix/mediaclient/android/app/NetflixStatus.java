/*
 * Carries a non-null status code together with mutable retry, message and display flags that
 * callers set after construction and read back through the Status getters. Two ready-made
 * instances cover the no-connectivity and server-error cases.
 */
package com.netflix.mediaclient.android.app;

import com.netflix.mediaclient.StatusCode;

public class NetflixStatus extends Status {
    /**
     * Shared instances; any setter call on them changes the object every holder of the constant
     * sees.
     */
    public static final NetflixStatus NO_NETWORK = new NetflixStatus(StatusCode.NO_CONNECTIVITY);
    public static final NetflixStatus REQUEST_FAILED = new NetflixStatus(StatusCode.SERVER_ERROR);
    private boolean showMessage;
    private String displayMessage;

    private boolean retryable;
    private String message;

    /**
     * Rejects null with IllegalArgumentException so the inherited statusCode field is always set.
     */
    public NetflixStatus(StatusCode statusCode) {
        if (statusCode != null) {
            this.statusCode = statusCode;
            return;
        }
        throw new IllegalArgumentException("Status code can not be null!");
    }

    public final void setMessage(String message) {
        this.message = message;
    }

    @Override
    public final boolean isRetryable() {
        return this.retryable;
    }

    @Override
    public final String getMessage() {
        return this.message;
    }

    @Override
    public String toString() {
        // Includes only the status code, not the messages or flags.
        return "NetflixStatus, " + this.statusCode;
    }

    public final void setRetryable(boolean isRetryable) {
        this.retryable = isRetryable;
    }

    public final void setShowMessage(boolean showMessage) {
        this.showMessage = showMessage;
    }

    @Override
    public final boolean shouldShowMessage() {
        return this.showMessage;
    }

    public final void setDisplayMessage(String displayMessage) {
        this.displayMessage = displayMessage;
    }

    @Override
    public final String getDisplayMessage() {
        return this.displayMessage;
    }
}
