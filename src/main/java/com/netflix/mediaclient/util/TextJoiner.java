// Joins the values of a header into one comma-separated value.
package com.netflix.mediaclient.util;

import java.util.List;

public final class TextJoiner {
    private TextJoiner() {
    }

    public static String join(List<?> values) {
        StringBuilder sb = new StringBuilder();
        for (Object value : values) {
            if (sb.length() > 0) {
                sb.append(',');
            }
            sb.append(value);
        }
        return sb.toString();
    }
}
