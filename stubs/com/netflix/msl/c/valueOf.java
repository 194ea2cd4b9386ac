/* Stand-in for the MSL protocol core (the maker's library, not served here): called members only. */
package com.netflix.msl.c;

/** More entity-authentication schemes. */
public class valueOf extends values {
    public static final values Request$ResourceLocationType = new valueOf("UNAUTHENTICATED_APPID");
    public static final values AuthFailureError = new valueOf("MT_PROTECTED");
    public static final values NetworkError = new valueOf("PROVISIONED");
    public static final values valueOf = new valueOf("UNAUTHENTICATED");

    protected valueOf(String name) {
        super(name);
    }
}
