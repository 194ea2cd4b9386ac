// Stand-in for com.decoder.state.DecoderState, the state holder of a decoder of strings that the project's maker
// hides (its own obfuscation, not decoded here). It holds the members its callers use only, as plain empty fields.
package com.decoder.state;

public final class DecoderState {
    public static final Object lock = new Object();
    public static int index;

    private DecoderState() {
    }
}
