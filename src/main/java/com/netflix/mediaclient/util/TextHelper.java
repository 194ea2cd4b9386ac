// Empty-text tests under the name the SDK helpers use (StringUtils's).
package com.netflix.mediaclient.util;

public final class TextHelper {
    private TextHelper() {
    }

    public static boolean isEmpty(CharSequence text) {
        return StringUtils.isEmpty(text);
    }

    public static boolean isNotEmpty(CharSequence text) {
        return StringUtils.isNotEmpty(text);
    }
}
