// Stand-in for com.decoder.strings.StringDecoder, the state holder of a decoder of strings that the project's
// maker hides (its own obfuscation, not decoded here). It holds the members its callers use only, as plain empty
// fields.
package com.decoder.strings;

public final class StringDecoder {
    public static final Object lock = new Object();
    public static int position;
    public static int offset;

    /** The first step of the hidden decoding: not written here, so it always throws. */
    public static char[] decode(long key, char[] chars, int seed) {
        throw new IllegalStateException("StringDecoder.decode: hidden, not decoded");
    }

    private StringDecoder() {
    }
}
