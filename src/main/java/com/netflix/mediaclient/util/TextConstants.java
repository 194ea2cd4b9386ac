// Text pieces under the name the handle screen uses (the same separator as ErrorText).
package com.netflix.mediaclient.util;

public final class TextConstants {
    private TextConstants() {
    }

    public static final String SEPARATOR = ErrorText.SEPARATOR;
}
