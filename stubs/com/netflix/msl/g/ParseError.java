/* Stand-in for the MSL protocol core (the maker's library, not served here): called members only. */
package com.netflix.msl.g;

import java.util.Objects;

/** App-id data: AuthFailureError() is the app id, NetworkError() the app key version. */
public final class ParseError {
    private final String appId;
    private final int keyVersion;

    public ParseError(String appId, int keyVersion) {
        this.appId = appId;
        this.keyVersion = keyVersion;
    }

    public String AuthFailureError() {
        return appId;
    }

    public int NetworkError() {
        return keyVersion;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ParseError && ((ParseError) o).appId.equals(appId) && ((ParseError) o).keyVersion == keyVersion;
    }

    @Override
    public int hashCode() {
        return Objects.hash(appId, keyVersion);
    }
}
