/* Stand-in for the MSL protocol core (the maker's library, not served here): called members only. */
package com.netflix.msl.i;

import java.util.Random;

/** The MSL context: Request$ResourceLocationType() gives its source of random numbers. */
public abstract class AuthFailureError {
    public abstract Random Request$ResourceLocationType();
}
