// Stand-in for com.strings.cipher.CipherState, the state holder of a decoder of strings that the project's maker
// hides (its own obfuscation, not decoded here). It holds the members its callers use only, as plain empty fields.
package com.strings.cipher;

public final class CipherState {
    public static final Object LOCK = new Object();
    public static int index;
    public static int left;
    public static int right;

    /** A step of the hidden decoding: not written here, so it always throws. */
    public static void mixKey(int[] key) {
        throw new IllegalStateException("CipherState.mixKey: hidden, not decoded");
    }

    /** A step of the hidden decoding: not written here, so it always throws. */
    public static int roundFunction(int value) {
        throw new IllegalStateException("CipherState.roundFunction: hidden, not decoded");
    }

    private CipherState() {
    }
}
