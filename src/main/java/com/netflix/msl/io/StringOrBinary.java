package com.netflix.msl.io;

import java.util.Objects;

/**
 * <p>
 * This class allows a string value to be associated with a singular binary
 * value that is a base-64 decoded representation of that string.
 * </p>
 */
public final class StringOrBinary {    
    /**
     * Returns the string value.
     */
    public String getString() {
        return value;
    }
    
    /**
     * Returns the bytes value. The first call to this method performs a
     * base-64 decoding to initialize the bytes value. The result is then
     * cached.
     */
    public byte[] getBytes() throws MslEncoderException {
        if (binary == null) {
            try {
                // Decoded once and cached. Every call returns the same array, so callers share it.
                binary = com.netflix.msl.i.NetworkError.NetworkError(value);
            } catch (final IllegalArgumentException e) {
                // A decoding failure is reported as MslEncoderException rather than
                // IllegalArgumentException.
                throw new MslEncoderException("base64 decoding found non binary data.");
            }
        }
        return binary;
    }
    
    /**
     * Two string or binary objects are equal if their underlying string values
     * are equal.
     */
    @Override
    public boolean equals(final Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof StringOrBinary))
            return false;
        final StringOrBinary that = (StringOrBinary)obj;
        // Only the string value counts, so a cached binary never affects equality. This matches
        // hashCode.
        return value.equals(that.value);
    }
    
    /* (non-Javadoc)
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode() {
        return Objects.hash(value);
    }

    /**
     * <p>
     * Create a string or binary object with the specified string value.
     * </p>
     *
     * @param str the string value.
     */
    public StringOrBinary(final String str) {
        // Rejecting null lets equals and hashCode use value without null checks.
        if (str == null)
            throw new IllegalArgumentException("StringOrBinary cannot be built with a null");
        this.value = str;
        binary = null;
    }
    
    /** String value. */
    private final String value;
    
    /** Binary value. Optionally initialized. */
    private byte[] binary;
}
