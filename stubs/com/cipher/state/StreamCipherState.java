// Stand-in for com.cipher.state.StreamCipherState, the state holder of a decoder of strings that the project's
// maker hides (its own obfuscation, not decoded here). It holds the members its callers use only, as plain empty
// fields.
package com.cipher.state;

public final class StreamCipherState {
    public static final Object lock = new Object();
    public static int index;
    public static char current;

    private StreamCipherState() {
    }
}
