package com.netflix.mediaclient.util.filesystem;

/**
 * The app's files kept per profile.
 */
public interface FileSystem {
    /** One file: the profile it belongs to, its name, its last change and its size. */
    interface Entry {
        String getProfileId();

        String getFileName();

        long getTimestamp();

        long getSizeInBytes();
    }
}
