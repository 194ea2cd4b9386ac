package com.netflix.msl.io;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * An input stream that supports mark and reset by buffering the bytes read
 * after a mark so they can be read again after reset().
 */
public final class MarkableInputStream extends FilterInputStream {
    /** buffer mark */
    private byte[] buffer = null;
    /** end of data in buffer */
    private int bufferCount;
    /** current position in buffer */
    private int bufferPos;

    /**
     * Create a markable input stream.
     *
     * @param in the underlying input stream.
     */
    public MarkableInputStream(final InputStream in) {
        super(in);
    }

    /* (non-Javadoc)
     * @see java.io.InputStream#available()
     */
    @Override
    public final int available() throws IOException {
        // "close()" sets "in" to null so we can use that to check whether or
        // not the stream has been closed.
        if (in == null)
            throw new IOException("Stream is closed");

        final int available = in.available();
        final int unread = bufferCount - bufferPos;
        // Clamp on int overflow: an unread buffered count of 10 plus an available count of Integer.MAX_VALUE
        // - 5 wraps negative.
        return (unread + available < 0) ? Integer.MAX_VALUE : unread + available;
    }

    /* (non-Javadoc)
     * @see java.io.Closeable#close()
     */
    @Override
    public final void close() throws IOException {
        if (in != null) {
            in.close();
            in = null;
        }
    }

    /* (non-Javadoc)
     * @see java.io.InputStream#mark(int)
     */
    @Override
    public final void mark(int readlimit) {
        // Unread bytes already buffered after bufferPos are carried into the new buffer, so a
        // second mark does not lose them.
        final int unread = (buffer != null) ? bufferCount - bufferPos : 0;
        final byte[] b = new byte[Math.max(readlimit, unread)];
        int count = 0;
        if (buffer != null) {
            count = bufferCount - bufferPos;
            if (count > 0)
                System.arraycopy(buffer, bufferPos, b, 0, count);
        }
        buffer = b;
        bufferPos = 0;
        bufferCount = count;
    }

    /* (non-Javadoc)
     * @see java.io.InputStream#markSupported()
     */
    @Override
    public final boolean markSupported() {
        return true;
    }

    /* (non-Javadoc)
     * @see java.io.InputStream#read()
     */
    @Override
    public final int read() throws IOException {
        // "close()" sets "in" to null so we can use that to check whether or
        // not the stream has been closed.
        if (in == null)
            throw new IOException("Stream is closed");

        // Replay bytes saved since the mark before reading the underlying stream. The & 0xff keeps
        // results in 0..255, so -1 only means end of stream.
        if (bufferPos < bufferCount)
            return buffer[bufferPos++] & 0xff;

        final int b = in.read();
        if (b == -1)
            return -1;

        if (buffer == null) {
            return b;
        }

        // Record the byte while within readlimit. bufferPos also advances, so the byte counts as
        // consumed until reset().
        if (bufferCount < buffer.length) {
            buffer[bufferCount++] = (byte) b;
            ++bufferPos;
            return b;
        }

        // Past readlimit the mark is dropped, and a later reset() throws.
        buffer = null;
        bufferCount = 0;
        bufferPos = 0;
        return b;
    }

    /* (non-Javadoc)
     * @see java.io.InputStream#reset()
     */
    @Override
    public final void reset() throws IOException {
        // "close()" sets "in" to null so we can use that to check whether or
        // not the stream has been closed.
        if (in == null)
            throw new IOException("Stream is closed");

        // No mark, or one dropped past its readlimit, leaves nothing to rewind to.
        if (buffer == null)
            throw new IOException("Mark not set or readlimit exceeded");

        // The mark is always buffer position 0, so rewinding only moves bufferPos.
        bufferPos = 0;
    }

    /* (non-Javadoc)
     * @see java.io.InputStream#skip(long)
     */
    @Override
    public final long skip(long n) throws IOException {
        // "close()" sets "in" to null so we can use that to check whether or
        // not the stream has been closed.
        if (in == null)
            throw new IOException("Stream is closed");

        // Buffered bytes are skipped first without touching the underlying stream.
        final long count = bufferCount - bufferPos;
        if (count >= n) {
            bufferPos += n;
            return n;
        }

        bufferPos += count;
        long total = n - count;
        while (total > 0) {
            // Read and discard the remaining bytes.
            final byte[] b = new byte[(int)Math.min(total, 8192)];
            // Reading through this class, not "in", records skipped bytes in any active mark
            // buffer.
            final int read = read(b, 0, b.length);
            if (read == -1)
                break;

            total -= read;
        }

        // Fewer than n bytes are reported when the stream ends early.
        return n - total;
    }

    /* (non-Javadoc)
     * @see java.io.InputStream#read(byte[], int, int)
     */
    @Override
    public final int read(final byte[] buffer, final int off, final int len) throws IOException {
        // "close()" sets "in" to null so we can use that to check whether or
        // not the stream has been closed.
        if (in == null)
            throw new IOException("Stream is closed");

        int read = 0;
        if (bufferCount > bufferPos) {
            read = Math.min(bufferCount - bufferPos, len);
            System.arraycopy(this.buffer, bufferPos, buffer, off, read);
            bufferPos += read;
        }

        final int remaining = len - read;
        final int r = in.read(buffer, off + read, remaining);
        if (r == -1)
            return (read > 0) ? read : -1;

        if (this.buffer == null)
            return read + r;

        // When r > 0 the buffer was fully drained, so bufferPos equals bufferCount and the new
        // bytes append at the end.
        if (bufferCount + r <= this.buffer.length) {
            System.arraycopy(buffer, off + read, this.buffer, bufferPos, r);
            bufferCount += r;
            bufferPos += r;
            return read + r;
        }

        this.buffer = null;
        bufferCount = 0;
        bufferPos = 0;
        return read + r;
    }

}
