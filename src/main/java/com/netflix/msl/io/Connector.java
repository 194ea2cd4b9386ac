package com.netflix.msl.io;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * A connector that opens connections.
 */
public interface Connector {
    /**
     * Open a connection.
     *
     * @return a connection.
     * @throws IOException if there is a problem opening the
     *         connection.
     */
    public Connection openConnection() throws IOException;

    /**
     * Configure the timeout value on the connection.
     *
     * @param timeout the timeout value.
     */
    public void setTimeout(int timeout);

    /**
     * <p>A connection.</p>
     */
    public interface Connection {
        /**
         * Open an output stream to allow writing data to the connection.
         *
         * @return the output stream.
         * @throws IOException if there is a problem opening the output stream.
         */
        public OutputStream getOutputStream() throws IOException;

        /**
         * Open an input stream to allow reading data from the connection.
         *
         * @return the input stream.
         */
        public InputStream getInputStream();
    }
}
