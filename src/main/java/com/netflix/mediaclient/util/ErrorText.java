// Text pieces of the error screens: the separator between the message and the error-code line.
package com.netflix.mediaclient.util;

public final class ErrorText {
    private ErrorText() {
    }

    public static final String SEPARATOR = "\n";
}
