package com.netflix.mediaclient.drm.api;

/**
 * DrmApi on API 28 and above.
 */
public interface DrmApi28 extends DrmApi22 {
}
