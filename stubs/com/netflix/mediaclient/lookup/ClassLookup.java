// Stand-in for com.netflix.mediaclient.lookup.ClassLookup, a lookup of classes whose names the project's maker
// hides (its own obfuscation, not decoded here). lookup/find/resolve never yields a class: it throws, so the
// caller's path stops there at run time.
package com.netflix.mediaclient.lookup;

public final class ClassLookup {
    private ClassLookup() {
    }

    public static Object lookup(int a, int b, char c) throws ClassNotFoundException {
        throw new ClassNotFoundException("ClassLookup.lookup(" + a + ", " + b + ", " + (int) c
                + "): the class name is hidden and not decoded");
    }

    public static Object find(int a, int b, char c) throws ClassNotFoundException {
        throw new ClassNotFoundException("ClassLookup.find(" + a + ", " + b + ", " + (int) c
                + "): the class name is hidden and not decoded");
    }

    public static Object resolve(int a, int b, char c) throws ClassNotFoundException {
        throw new ClassNotFoundException("ClassLookup.resolve(" + a + ", " + b + ", " + (int) c
                + "): the class name is hidden and not decoded");
    }
}
