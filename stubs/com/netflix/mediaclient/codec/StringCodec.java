// Stand-in for com.netflix.mediaclient.codec.StringCodec, a lookup of classes whose names the project's maker
// hides (its own obfuscation, not decoded here). decode never yields a class: it throws, so the caller's path
// stops there at run time.
package com.netflix.mediaclient.codec;

public final class StringCodec {
    private StringCodec() {
    }

    public static Object decode(int a, int b, char c) throws ClassNotFoundException {
        throw new ClassNotFoundException("StringCodec.decode(" + a + ", " + b + ", " + (int) c
                + "): the class name is hidden and not decoded");
    }
}
