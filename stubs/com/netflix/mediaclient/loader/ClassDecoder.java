// Stand-in for com.netflix.mediaclient.loader.ClassDecoder, a lookup of classes whose names the project's maker
// hides (its own obfuscation, not decoded here). decodeClass never yields a class: it throws, so the caller's path
// stops there at run time.
package com.netflix.mediaclient.loader;

public final class ClassDecoder {
    private ClassDecoder() {
    }

    public static Object decodeClass(int a, int b, char c) throws ClassNotFoundException {
        throw new ClassNotFoundException("ClassDecoder.decodeClass(" + a + ", " + b + ", " + (int) c
                + "): the class name is hidden and not decoded");
    }
}
