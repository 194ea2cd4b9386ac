// Stand-in for com.decoder.state.TableStringState, the state holder of a decoder of strings that the project's
// maker hides (its own obfuscation, not decoded here). It holds the members its callers use only, as plain empty
// fields.
package com.decoder.state;

public final class TableStringState {
    public static final Object lock = new Object();
    public static int length;
    public static int position;

    private TableStringState() {
    }
}
