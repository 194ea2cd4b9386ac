// The app's status: a StatusCode plus what the subclasses add (message, retry, display message).
// Two statuses are equal when their codes are, so a fresh status compares equal to the constant of its code.
package com.netflix.mediaclient.android.app;

import com.netflix.mediaclient.StatusCode;

public abstract class Status {
    protected StatusCode statusCode;

    public StatusCode getStatusCode() {
        return statusCode;
    }

    public StatusCode statusCode() {
        return statusCode;
    }

    public boolean isSucceeded() {
        return statusCode.isSucceeded();
    }

    public boolean isSuccess() {
        return isSucceeded();
    }

    public boolean succeeded() {
        return isSucceeded();
    }

    /** The success test under its other name. */
    public boolean JSONException() {
        return isSucceeded();
    }

    public boolean isError() {
        return statusCode.isError();
    }

    public boolean isRetryable() {
        return false;
    }

    public String getMessage() {
        return null;
    }

    public String errorMessage() {
        return getMessage();
    }

    public boolean hasDetail() {
        return getDetail() != null;
    }

    public String getDetail() {
        return getMessage();
    }

    public boolean shouldShowMessage() {
        return false;
    }

    public boolean getShowStatusMessage() {
        return shouldShowMessage();
    }

    public String getDisplayMessage() {
        return null;
    }

    /** The text shown to the user: the display message where one is set, else the message. */
    public String getStatusMessage() {
        String display = getDisplayMessage();
        return display != null ? display : getMessage();
    }

    @Override
    public boolean equals(Object o) {
        return this == o || (o instanceof Status && ((Status) o).statusCode == statusCode);
    }

    @Override
    public int hashCode() {
        return statusCode == null ? 0 : statusCode.hashCode();
    }

    @Override
    public String toString() {
        return "Status, " + statusCode;
    }
}
