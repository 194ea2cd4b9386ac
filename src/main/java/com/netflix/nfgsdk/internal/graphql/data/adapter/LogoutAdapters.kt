/*
 * Converts the logout mutation response between JSON and model objects. NgpLogoutAdapter reads the
 * single ngpLogout field and passes it to LogoutResultAdapter. That adapter reads __typename first
 * and then lets the success and failure adapters each fill their own fragment from the same
 * object. Writing follows the same path, emitting __typename and then whichever fragments are
 * present. The success adapter takes one of its field names from an int array, decoded under a
 * lock on shared CipherState fields.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import w0.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import android.view.KeyEvent
import android.view.ViewConfiguration
import com.netflix.nfgsdk.internal.graphql.data.NgpLogoutMutation
import com.strings.cipher.CipherState
import w0.Adapter
import w0.Adapters
import w0.CustomScalarAdapters
import w0.i_2

class LogoutAdapters {

    object NgpLogoutAdapter : Adapter<NgpLogoutMutation.Data> {
        private val RESPONSE_NAMES = listOf("ngpLogout")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpLogoutMutation.Data {
            var ngpLogout: NgpLogoutMutation.NgpLogout? = null
            while (true) {
                // Each listed name maps to its index, and any other result ends the loop.
                when (reader.selectName(RESPONSE_NAMES)) {
                    // The result goes into a nullable variable, so an absent field leaves Data
                    // built with null.
                    0 -> ngpLogout = Adapters.b(Adapters.c(LogoutResultAdapter, true)).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return NgpLogoutMutation.Data(ngpLogout)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpLogoutMutation.Data) {
            writer.J("ngpLogout")
            Adapters.b(Adapters.c(LogoutResultAdapter, true)).toJson(writer, customScalarAdapters, value.ngpLogout)
        }
    }

    object LogoutResultAdapter : Adapter<NgpLogoutMutation.NgpLogout> {
        private val RESPONSE_NAMES = listOf("__typename")

        override fun fromJson(reader: JsonReader,customScalarAdapters: CustomScalarAdapters): NgpLogoutMutation.NgpLogout {
            var typename: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> typename = Adapters.a.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // __typename decides which fragment adapters run, so parsing cannot go on without it;
            // check throws IllegalStateException when it is missing.
            check(typename != null) { "__typename was not found" }
            reader.D()
            // The success fragment is built only when i_2.a returns true for the NGPLogoutSuccess
            // condition, the f() result and the typename; otherwise it stays null.
            val ngpLogoutSuccess=if(i_2.a(i_2.c("NGPLogoutSuccess"),customScalarAdapters.f(),typename))LogoutSuccessAdapter.fromJson(reader,customScalarAdapters)else null
            reader.D()
            val ngpLogoutFailure=if(i_2.a(i_2.c("NGPLogoutFailure"),customScalarAdapters.f(),typename))ParseErrorAdapter.fromJson(reader,customScalarAdapters)else null
            // The two fragment checks are independent, so either, both or neither fragment may be
            // set.
            return NgpLogoutMutation.NgpLogout(typename,ngpLogoutSuccess,ngpLogoutFailure)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpLogoutMutation.NgpLogout) {
            writer.J("__typename")
            Adapters.a.toJson(writer, customScalarAdapters, value.__typename)
            // Fragments are written into the same object, and each writes its own __typename field
            // after the one written above.
            value.onNGPLogoutSuccess?.let{LogoutSuccessAdapter.toJson(writer,customScalarAdapters,it)}
            value.onNGPLogoutFailure?.let{ParseErrorAdapter.toJson(writer,customScalarAdapters,it)}
        }
    }

    /**
     * Handles the success fragment, whose second field name is decoded from an int array rather
     * than stored as text, once at initialization and again on every write.
     */
    object LogoutSuccessAdapter : Adapter<NgpLogoutMutation.OnNGPLogoutSuccess> {
        /**
         * decode works on a clone of this array, so changes made to the copy while decoding never
         * reach this field.
         */
        private lateinit var cipherKey: IntArray

        // Control-flow counters; the throwing branches that test them are never taken.
        private var oddCounter = 1
        private var evenCounter = 0

        /**
         * Index 0 is __typename and index 1 is the decoded name; fromJson maps these indices to
         * typename and reason.
         */
        private val RESPONSE_NAMES: List<String>

        init {
            // This must run before decode, because cipherKey is lateinit and reading it unassigned
            // throws UninitializedPropertyAccessException.
            initCipherKey()
            // Four ints decode to eight chars, so the length expression must give a value from 0
            // to 8, or the String constructor in decode throws. intern returns the canonical
            // instance of the name.
            RESPONSE_NAMES = listOf("__typename", decode(intArrayOf(-507607636, -1123868125, 1576006016, -1264749086),
                (ViewConfiguration.getJumpTapTimeout() shr 16) + 7).intern())
            val step = oddCounter + 79
            evenCounter = step % 128
            if (step % 2 != 0) {
                throw NullPointerException()
            }
        }

        internal fun initCipherKey() {
            cipherKey = intArrayOf(-769053441, 1831007822, 746737423, -858824181, -751525093, -814094113, 1480165024,
                938024556, 1153177069, -1296033478, 936287373, -1759292756, 1501236201, -1041538570, -841474384,
                -1994720116, -730610297, -735016367)
        }

        /**
         * Both fields are required: if either is missing, the !! in the constructor call throws
         * NullPointerException.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpLogoutMutation.OnNGPLogoutSuccess {
            oddCounter = (evenCounter + 67) % 128
            oddCounter = (evenCounter + 9) % 128
            var typename: String? = null
            var reason: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> typename = Adapters.a.fromJson(reader, customScalarAdapters)
                    1 -> reason = Adapters.a.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return NgpLogoutMutation.OnNGPLogoutSuccess(typename!!, reason!!)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpLogoutMutation.OnNGPLogoutSuccess) {
            oddCounter = (evenCounter + 9) % 128
            writer.J("__typename")
            Adapters.a.toJson(writer, customScalarAdapters, value.__typename)
            // The name is decoded again from the same data as RESPONSE_NAMES[1], but with a
            // different length expression, so both expressions must give the same length for reads
            // and writes to use the same field name.
            writer.J(decode(intArrayOf(-507607636, -1123868125, 1576006016, -1264749086),
                KeyEvent.keyCodeFromString("") + 7).intern())
            Adapters.a.toJson(writer, customScalarAdapters, value.message)
            val step = evenCounter + 103
            oddCounter = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
        }

        // Decrypts pairs of ints with a 16-round Feistel cipher and keeps the first `length` chars.
        private fun decode(data: IntArray, length: Int): String {
            // CipherState keeps index, left and right in shared fields, so the lock stops
            // concurrent decodes from overwriting each other's state in the middle of a block.
            synchronized(CipherState.LOCK) {
                val block = CharArray(4)
                // Each int carries two chars, so n ints give 2n output chars.
                val out = CharArray(data.size shl 1)
                val key = cipherKey.clone()
                // The shared index still holds the previous call's end position, so it must be
                // reset here.
                CipherState.index = 0
                while (true) {
                    var pos = CipherState.index
                    // index advances by two per block, so data needs an even size for data[pos +
                    // 1] to stay in bounds.
                    if (pos >= data.size) {
                        return String(out, 0, length)
                    }
                    val first = data[pos]
                    block[0] = (first shr 16).toChar()
                    block[1] = first.toChar()
                    block[2] = (data[pos + 1] shr 16).toChar()
                    pos++
                    block[3] = data[pos].toChar()
                    // The two chars recombine into the original int: for example, 0x00410042
                    // splits into 0x41 and 0x42 and joins back to 0x00410042.
                    CipherState.left = (block[0].code shl 16) + block[1].code
                    CipherState.right = (block[2].code shl 16) + block[3].code
                    CipherState.mixKey(key)
                    // In each of the sixteen rounds, left is XORed with key[round], right is XORed
                    // with roundFunction(left), and the halves swap.
                    for (round in 0 until 16) {
                        CipherState.left = CipherState.left xor key[round]
                        CipherState.right = CipherState.roundFunction(CipherState.left) xor CipherState.right
                        val swap = CipherState.left
                        CipherState.left = CipherState.right
                        CipherState.right = swap
                    }
                    // The last swap is undone, then key[16] and key[17] are XORed in, so the key
                    // needs at least 18 entries.
                    val last = CipherState.left
                    CipherState.left = CipherState.right
                    CipherState.right = last
                    CipherState.right = last xor key[16]
                    CipherState.left = CipherState.left xor key[17]
                    val leftOut = CipherState.left
                    // ushr keeps the high 16 bits unsigned before narrowing to a char.
                    block[0] = (leftOut ushr 16).toChar()
                    block[1] = leftOut.toChar()
                    val rightOut = CipherState.right
                    block[2] = (rightOut ushr 16).toChar()
                    block[3] = rightOut.toChar()
                    CipherState.mixKey(key)
                    val index = CipherState.index
                    // A block at index i fills chars 2i through 2i+3; with index stepping by two,
                    // indices 0 and 2 fill chars 0–3 and then 4–7.
                    out[index shl 1] = block[0]
                    out[(index shl 1) + 1] = block[1]
                    out[(index shl 1) + 2] = block[2]
                    out[(index shl 1) + 3] = block[3]
                    CipherState.index = index + 2
                }
            }
        }
    }

    /**
     * Handles the failure fragment. Both __typename and reason are required, and a missing one
     * throws NullPointerException at the !! calls.
     */
    object ParseErrorAdapter : Adapter<NgpLogoutMutation.OnNGPLogoutFailure> {
        private val RESPONSE_NAMES = listOf("__typename", "reason")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpLogoutMutation.OnNGPLogoutFailure {
            var __typename: String? = null
            var reason: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = Adapters.a.fromJson(reader, customScalarAdapters)
                    1 -> reason = Adapters.a.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return NgpLogoutMutation.OnNGPLogoutFailure(__typename!!, reason!!)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpLogoutMutation.OnNGPLogoutFailure) {
            writer.J("__typename")
            Adapters.a.toJson(writer, customScalarAdapters, value.__typename)
            writer.J("reason")
            Adapters.a.toJson(writer, customScalarAdapters, value.reason)
        }
    }
}
