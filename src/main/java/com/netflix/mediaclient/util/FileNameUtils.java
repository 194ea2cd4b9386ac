package com.netflix.mediaclient.util;

import java.util.Base64;

/**
 * File-name-safe encoding of names used as directory names: URL-safe Base64.
 */
public final class FileNameUtils {
    private FileNameUtils() {
    }

    /** The bytes a directory name stands for; IllegalArgumentException when it is not such a name. */
    public static byte[] decode(String fileName) {
        return Base64.getUrlDecoder().decode(fileName);
    }
}
