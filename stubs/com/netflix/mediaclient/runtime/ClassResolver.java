// Stand-in for com.netflix.mediaclient.runtime.ClassResolver, a lookup of classes whose names the project's maker
// hides (its own obfuscation, not decoded here). resolve never yields a class: it throws, so the caller's path
// stops there at run time.
package com.netflix.mediaclient.runtime;

public final class ClassResolver {
    private ClassResolver() {
    }

    public static Object resolve(int a, int b, char c) throws ClassNotFoundException {
        throw new ClassNotFoundException("ClassResolver.resolve(" + a + ", " + b + ", " + (int) c
                + "): the class name is hidden and not decoded");
    }
}
