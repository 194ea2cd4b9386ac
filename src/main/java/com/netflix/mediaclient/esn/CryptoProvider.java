/*
 * Contract for a symmetric byte transform: one method turns bytes into ciphertext, the other
 * reverses it.
 */
package com.netflix.mediaclient.esn;

public interface CryptoProvider {
    byte[] decrypt(byte[] data);

    byte[] encrypt(byte[] data);
}
