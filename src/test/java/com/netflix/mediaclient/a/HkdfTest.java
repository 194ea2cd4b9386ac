/*
 * Feeds fixed inputs into Hkdf over SHA-256 and checks the bytes it generates against a known
 * 42-byte result.
 */
package com.netflix.mediaclient.a;

import static org.junit.Assert.assertArrayEquals;

import com.netflix.mediaclient.service.deviceauth.crypto.DrmRequestData;

import java.util.Arrays;

import org.bouncycastle.crypto.digests.SHA256Digest;
import org.bouncycastle.util.encoders.Hex;
import org.junit.Test;

/** Hkdf over HMAC-SHA256 derives RFC 5869 test case 1. */
public class HkdfTest {
    @Test
    public void derivesRfc5869Case1() {
        Hkdf hkdf = new Hkdf(new SHA256Digest());
        hkdf.init(new DrmRequestData(Hex.decode("0b0b0b0b0b0b0b0b0b0b0b0b0b0b0b0b0b0b0b0b0b0b"),
                Hex.decode("000102030405060708090a0b0c"), Hex.decode("f0f1f2f3f4f5f6f7f8f9")));
        byte[] out = new byte[48];
        // The loop steps by 16, calling generate at offsets 0, 16 and 32 across the 48-byte
        // buffer.
        for (int off = 0; off < out.length; off += 16) {
            hkdf.generate(out, off);
        }
        // Only the first 42 bytes are compared, the length of the expected output, so the last six
        // bytes of the buffer go unchecked.
        assertArrayEquals(Hex.decode("3cb25f25faacd57a90434f64d0362f2a2d2d0a90cf1a5a4c5db02d56ecc4c5bf34007208d5b887185865"),
                Arrays.copyOf(out, 42));
    }
}
