/* Shims for the obfuscated names of the CBOR data format library (jackson-dataformat-cbor) that the MSL I/O files use. */
package g3

import com.fasterxml.jackson.core.JsonFactory
import com.fasterxml.jackson.core.StreamReadFeature
import com.fasterxml.jackson.dataformat.cbor.CBORFactory
import com.fasterxml.jackson.dataformat.cbor.CBORFactoryBuilder
import com.fasterxml.jackson.dataformat.cbor.CBORGenerator

/** CBORFactory; y() is its builder(), and the builder's d/c/f enable features and b() builds. */
class b_2(builder: CBORFactoryBuilder) : CBORFactory(builder) {
    class Builder {
        private val builder = CBORFactory.builder()
        fun d(f: StreamReadFeature) = apply { builder.enable(f) }
        fun c(f: JsonFactory.Feature) = apply { builder.enable(f) }
        fun f(f: CBORGenerator.Feature) = apply { builder.enable(f) }
        fun b() = b_2(builder)
    }

    companion object {
        @JvmStatic fun y() = Builder()
    }
}

/** The CBOR generator; only its nested feature enum is used. */
class d_2 private constructor() {
    /** CBORGenerator.Feature, reached as d_2.a_2. */
    object a_2 {
        @JvmField val WRITE_TYPE_HEADER: CBORGenerator.Feature = CBORGenerator.Feature.WRITE_TYPE_HEADER
    }
}
