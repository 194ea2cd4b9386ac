/*
 * Declares an empty final class with no fields or methods.
 */
package com.netflix.mediaclient.a;

public final class DrmPlaceholder {}
