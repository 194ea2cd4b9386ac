/*
 * Lists five avatar sizes, each with a fixed string key set in its constant and returned unchanged
 * by getKey.
 */
package com.netflix.mediaclient.service.user;

public enum AvatarSize {
    SIZE_32("AVATAR_SIZE_32"),
    SIZE_64("AVATAR_SIZE_64"),
    SIZE_100("AVATAR_SIZE_100"),
    SIZE_200("AVATAR_SIZE_200"),
    SIZE_320("AVATAR_SIZE_320");

    private String key;

    public final String getKey() {
        return this.key;
    }

    private AvatarSize(String key) {
        this.key = key;
    }
}
