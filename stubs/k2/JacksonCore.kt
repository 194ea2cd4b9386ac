/* Shims for the obfuscated names of the JSON streaming library (jackson-core) that the MSL I/O files use. */
package k2

/** The stream-read features (STRICT_DUPLICATE_DETECTION). */
typealias n_2 = com.fasterxml.jackson.core.StreamReadFeature

/** A parser token, as the event source reports it. */
typealias j_2 = com.fasterxml.jackson.core.JsonToken

/** The factory; only its nested feature enum is used. */
class d_2 private constructor() {
    /** JsonFactory.Feature, reached as d_2.a_2. */
    object a_2 {
        @JvmField val INTERN_FIELD_NAMES: com.fasterxml.jackson.core.JsonFactory.Feature =
            com.fasterxml.jackson.core.JsonFactory.Feature.INTERN_FIELD_NAMES
    }
}
