// Stand-in for com.strings.decoder.DecoderState, the state holder of a decoder of strings that the project's maker
// hides (its own obfuscation, not decoded here). It holds the members its callers use only, as plain empty fields.
package com.strings.decoder;

public final class DecoderState {
    public static final Object lock = new Object();
    public static int position;
    public static int offset;

    /** The first step of the hidden decoding: not written here, so it always throws. */
    public static char[] expand(long key, char[] chars, int seed) {
        throw new IllegalStateException("DecoderState.expand: hidden, not decoded");
    }

    private DecoderState() {
    }
}
