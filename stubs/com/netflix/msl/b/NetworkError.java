/* Stand-in for the MSL protocol core (the maker's library, not served here): called members only. It carries the
 * request to the configured endpoint and the reply back, with no message framing and no crypto. */
package com.netflix.msl.b;

/** An MSL error header: internal code, message, error code and user message. */
public class NetworkError {
    private final int internalCode;
    private final String message;
    private final int errorCode;
    private final String userMessage;

    public NetworkError(int internalCode, String message, int errorCode, String userMessage) {
        this.internalCode = internalCode;
        this.message = message;
        this.errorCode = errorCode;
        this.userMessage = userMessage;
    }

    /** The internal code. */
    public int ParseError() {
        return internalCode;
    }

    /** The message. */
    public String Request() {
        return message;
    }

    /** The error code. */
    public int JSONException() {
        return errorCode;
    }

    /** The message for the user. */
    public String Request$ResourceLocationType() {
        return userMessage;
    }
}
