// How error screens show a status code: by name in debug builds, by number otherwise.
package com.netflix.mediaclient.util;

public final class ErrorCodeFormat {
    private ErrorCodeFormat() {
    }

    public static final boolean useNamedErrorCodes = DebugFlags.DEBUG;
    public static final boolean showStatusNames = useNamedErrorCodes;
}
