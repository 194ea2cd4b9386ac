// A status that holds only its code: the type of the shared status constants.
package com.netflix.mediaclient.android.app;

import com.netflix.mediaclient.StatusCode;

public final class StatusImpl extends Status {
    public StatusImpl(StatusCode statusCode) {
        if (statusCode == null) {
            throw new IllegalArgumentException("Status code can not be null!");
        }
        this.statusCode = statusCode;
    }
}
