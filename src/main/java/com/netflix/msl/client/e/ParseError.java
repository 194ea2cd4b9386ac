/*
 * Single-method contract that runs the migration; JSONException implements it for its subclasses.
 */
package com.netflix.msl.client.e;

import com.netflix.msl.EsnMigrationFailedException;
import com.netflix.msl.MslCryptoException;

public interface ParseError {
    // runs the ESN migration
    void JSONException() throws EsnMigrationFailedException, MslCryptoException;
}
