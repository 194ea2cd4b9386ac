// Stand-in for com.text.cipher.CipherState, the state holder of a decoder of strings that the project's maker
// hides (its own obfuscation, not decoded here). It holds the members its callers use only, as plain empty fields.
package com.text.cipher;

public final class CipherState {
    public static final Object lock = new Object();
    public static int index;
    public static char firstChar;
    public static char secondChar;
    public static int firstRow;
    public static int firstColumn;
    public static int secondRow;
    public static int secondColumn;

    private CipherState() {
    }
}
