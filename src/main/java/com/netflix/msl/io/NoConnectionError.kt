/*
 * Builds one shared CBORFactory that rejects duplicate field names when reading, interns field
 * names and writes the CBOR type header. The private object creates it on first access, and the
 * static accessor hands back that same instance on every call.
 */
package com.netflix.msl.io

import com.fasterxml.jackson.core.JsonFactory
import com.fasterxml.jackson.core.StreamReadFeature
import com.fasterxml.jackson.dataformat.cbor.CBORFactory
import com.fasterxml.jackson.dataformat.cbor.CBORGenerator

/**
 * Holder of the configured mapper.
 */
class NoConnectionError {
    /**
     * Mapper holder.
     */
    private object JSONException {
        /**
         * Mapper instance.
         */
        val NoConnectionError: CBORFactory = CBORFactory.builder()
            .enable(StreamReadFeature.STRICT_DUPLICATE_DETECTION)
            .enable(JsonFactory.Feature.INTERN_FIELD_NAMES)
            .enable(CBORGenerator.Feature.WRITE_TYPE_HEADER)
            .build()
    }

    companion object {
        /**
         * @return the configured mapper.
         */
        @JvmStatic
        fun JSONException(): CBORFactory {
            // The first call here triggers the object's one-time setup.
            return JSONException.NoConnectionError
        }
    }
}
