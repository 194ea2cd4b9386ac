/* Stand-in for the MSL protocol core (the maker's library, not served here): called members only. */
package com.netflix.msl;

public class EsnMigrationFailedException extends Exception {
    public EsnMigrationFailedException() {
        super("ESN migration failed");
    }
}
