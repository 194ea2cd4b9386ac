package com.netflix.android.volley.toolbox;

import com.android.volley.toolbox.ByteArrayPool;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * A {@link java.io.ByteArrayOutputStream} that takes its buffers from a {@link ByteArrayPool}.
 */
public final class PooledByteArrayOutputStream extends ByteArrayOutputStream {

    /** The backing pool. */
    private final ByteArrayPool pool;

    /**
     * Create a new pooled output stream.
     * @param pool byte array pool to draw from for the initial byte buffer and any resizes.
     * @param size the minimum size of the internal buffer; at least 256 bytes are requested.
     */
    public PooledByteArrayOutputStream (final ByteArrayPool pool, final int size) {
        this.pool = pool;
        // Small requests are raised to 256 bytes.
        buf = pool.getBuf(Math.max(size, 256));
    }

    @Override public void close () throws IOException {
        pool.returnBuf(buf);
        // The array is back in the pool now, so this stream must not be written after close.
        buf = null;
        super.close();
    }

    @Override public void finalize () {
        pool.returnBuf(buf);
    }

    /**
     * Ensures that we have a large enough buffer for the given number of extra bytes.
     * @param cap number of bytes about to be written.
     */
    private void ensureCapacity (final int cap) {
        if (count + cap <= buf.length) {
            return;
        }
        // Doubling the needed size keeps growth rare: count 300 and cap 100 request 800 bytes.
        final byte[] newBuf = pool.getBuf((count + cap) << 1);
        System.arraycopy(buf, 0, newBuf, 0, count);
        // Only after copying may the old array go back, since the pool may hand it out again.
        pool.returnBuf(buf);
        buf = newBuf;
    }

    @Override public synchronized void write (final byte[] buffer, final int offset,
                                              final int len) {
        // Growing first means the superclass never allocates its own array.
        ensureCapacity(len);
        super.write(buffer, offset, len);
    }

    @Override public synchronized void write (final int oneByte) {
        ensureCapacity(1);
        super.write(oneByte);
    }
}
