// The success status under the name some user-agent callers use (CommonStatus.OK).
package com.netflix.mediaclient.android.app;

public final class StandardStatus {
    private StandardStatus() {
    }

    public static final StatusImpl OK = CommonStatus.OK;
}
