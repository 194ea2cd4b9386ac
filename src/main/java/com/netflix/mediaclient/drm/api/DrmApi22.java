package com.netflix.mediaclient.drm.api;

/**
 * DrmApi on API 22 and above.
 */
public interface DrmApi22 extends DrmApi {
}
