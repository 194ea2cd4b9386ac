/*
 * Reads and writes the response of a mutation whose data holds one required list of result
 * entries, each resolved into up to three typed variants. Data hands every list element to
 * NgpAchievementUnlockedMarkAsRead, which reads __typename first and then calls the read function
 * of each variant object whose type check passes, leaving the rest null. On output the same object
 * writes __typename and then the fields of each non-null variant into the same JSON object. The
 * two error variants get their single field name from a private decode step that must run after
 * initCipher, and each keeps counters that are shared across all calls on that object.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import w0.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import android.graphics.Color
import android.os.Process
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import com.decoder.state.TableStringState
import com.decoder.state.XorStringState
import com.netflix.nfgsdk.internal.graphql.data.MarkAchievementsAsReadMutation as MarkUnlockedAchievementsAsReadMutation
import w0.a_2
import w0.b_2
import w0.i_2
import w0.u_2

class MarkUnlockedAchievementsAsReadMutation_ResponseAdapter {
    /**
     * Root adapter; fromJson and toJson only forward to readData and writeData, so callers may use
     * either pair with the same result.
     */
    object Data : a_2<MarkUnlockedAchievementsAsReadMutation.Data> {
        /**
         * Maps the JSON 'reader' to the model object.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: u_2): MarkUnlockedAchievementsAsReadMutation.Data {
            return readData(reader, customScalarAdapters)
        }

        /**
         * Writes the model object to the JSON 'writer'.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: u_2, value: MarkUnlockedAchievementsAsReadMutation.Data) {
            writeData(writer, customScalarAdapters, value)
        }

        /**
         * A name's position in this list is the index the read loop switches on, so index 0 maps
         * to the only field; adding a name here needs a matching when branch.
         */
        private val fieldNames = listOf(
            "ngpAchievement_unlockedMarkAsRead",
        )

        /**
         * Reads the JSON response data and creates the model object.
         */
        fun readData(reader: JsonReader, customScalarAdapters: u_2): MarkUnlockedAchievementsAsReadMutation.Data {
            var ngpAchievementUnlockedMarkAsRead: List<MarkUnlockedAchievementsAsReadMutation.NgpAchievement_unlockedMarkAsRead>? = null

            // Assigns while the lookup gives 0 and leaves on any other result; if the key appears
            // twice, the later value replaces the earlier one.
            while (true) {
                when (reader.C(fieldNames)) {
                    // Every list element goes through the NgpAchievementUnlockedMarkAsRead
                    // adapter; writeData builds the same wrapper chain, so reading and writing
                    // treat the list alike.
                    0 -> ngpAchievementUnlockedMarkAsRead = b_2.a(b_2.c(NgpAchievementUnlockedMarkAsRead, true)).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // The !! makes the list required: a response without it ends in a NullPointerException
            // rather than a Data with nothing in it.
            return MarkUnlockedAchievementsAsReadMutation.Data(
                ngpAchievement_unlockedMarkAsRead = ngpAchievementUnlockedMarkAsRead!!
            )
        }

        /**
         * Writes the model object out as JSON into the given 'writer'.
         */
        fun writeData(writer: JsonWriter, customScalarAdapters: u_2, value: MarkUnlockedAchievementsAsReadMutation.Data) {
            writer.J("ngpAchievement_unlockedMarkAsRead")
            // Written under the same key and with the same adapter chain readData uses, so
            // readData can read this output back.
            b_2.a(b_2.c(NgpAchievementUnlockedMarkAsRead, true)).toJson(writer, customScalarAdapters, value.ngpAchievement_unlockedMarkAsRead)
        }
    }
    /**
     * Adapter for one list entry, which carries a __typename and up to three variant payloads.
     */
    object NgpAchievementUnlockedMarkAsRead : a_2<MarkUnlockedAchievementsAsReadMutation.NgpAchievement_unlockedMarkAsRead> {
        /**
         * Maps the JSON 'reader' to the model object.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: u_2): MarkUnlockedAchievementsAsReadMutation.NgpAchievement_unlockedMarkAsRead {
            return readNgpAchievementUnlockedMarkAsRead(reader, customScalarAdapters)
        }

        /**
         * Writes the model object to the JSON 'writer'.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: u_2, value: MarkUnlockedAchievementsAsReadMutation.NgpAchievement_unlockedMarkAsRead) {
            writeNgpAchievementUnlockedMarkAsRead(writer, customScalarAdapters, value)
        }

        /**
         * Only __typename is looked up by name here; the variant fields are read afterwards by the
         * variant objects.
         */
        private val typenameField = listOf(
            "__typename"
        )

        /**
         * Reads the JSON response data and creates the model object.
         */
        fun readNgpAchievementUnlockedMarkAsRead(reader: JsonReader, customScalarAdapters: u_2): MarkUnlockedAchievementsAsReadMutation.NgpAchievement_unlockedMarkAsRead {
            var __typename: String? = null
            // Leaves at the first result other than 0, so __typename counts only if it is met
            // before the loop stops.
            while (true) {
                when (reader.C(typenameField)) {
                    0 -> __typename = b_2.a.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            var onMarkAsReadSuccess: MarkUnlockedAchievementsAsReadMutation.OnNGPAchievement_MarkAsReadSuccess? = null
            var onUnknownAchievementError: MarkUnlockedAchievementsAsReadMutation.OnNGPAchievement_UnknownAchievementError? = null
            var onAchievementLockedError: MarkUnlockedAchievementsAsReadMutation.OnNGPAchievement_AchievementLockedError? = null
            // Without __typename no variant can be chosen, so reading fails here instead of
            // returning an entry with every variant null.
            if (__typename == null) {
                throw IllegalStateException("__typename was not found")
            } else {
                reader.D()
                // The three checks are separate ifs, not else-ifs: every variant whose check
                // passes is read, and every variant whose check fails keeps the null set above.
                if (i_2.a(i_2.c("NGPAchievement_MarkAsReadSuccess"), customScalarAdapters.f(), __typename)) {
                    onMarkAsReadSuccess = OnMarkAsReadSuccess.readMarkAsReadSuccess(reader, customScalarAdapters)
                }
                reader.D()
                if (i_2.a(i_2.c("NGPAchievement_UnknownAchievementError"), customScalarAdapters.f(), __typename)) {
                    onUnknownAchievementError = OnUnknownAchievementError.readUnknownAchievementError(reader, customScalarAdapters)
                }
                reader.D()
                if (i_2.a(i_2.c("NGPAchievement_AchievementLockedError"), customScalarAdapters.f(), __typename)) {
                    onAchievementLockedError = OnAchievementLockedError.readAchievementLockedError(reader, customScalarAdapters)
                }
            }

            // __typename is non-null here because the null case threw above; only the variants
            // that were matched are non-null.
            return MarkUnlockedAchievementsAsReadMutation.NgpAchievement_unlockedMarkAsRead(
                __typename = __typename,
                onNGPAchievement_MarkAsReadSuccess = onMarkAsReadSuccess,
                onNGPAchievement_UnknownAchievementError = onUnknownAchievementError,
                onNGPAchievement_AchievementLockedError = onAchievementLockedError
            )
        }

        /**
         * Writes the model object out as JSON into the given 'writer'.
         */
        fun writeNgpAchievementUnlockedMarkAsRead(writer: JsonWriter, customScalarAdapters: u_2, value: MarkUnlockedAchievementsAsReadMutation.NgpAchievement_unlockedMarkAsRead) {
            // __typename goes first, in the same order the reader needs, since it must be found
            // before any variant is read.
            writer.J("__typename")
            b_2.a.toJson(writer, customScalarAdapters, value.__typename)

            // NGPAchievement_MarkAsReadSuccess
            if (value.onNGPAchievement_MarkAsReadSuccess != null) {
                // Variant fields go into the current JSON object with no key of their own, so they
                // sit next to __typename; a null variant writes nothing.
                OnMarkAsReadSuccess.writeMarkAsReadSuccess(writer, customScalarAdapters, value.onNGPAchievement_MarkAsReadSuccess)
            }

            // NGPAchievement_UnknownAchievementError
            if (value.onNGPAchievement_UnknownAchievementError != null) {
                OnUnknownAchievementError.writeUnknownAchievementError(writer, customScalarAdapters, value.onNGPAchievement_UnknownAchievementError)
            }

            // NGPAchievement_AchievementLockedError
            if (value.onNGPAchievement_AchievementLockedError != null) {
                OnAchievementLockedError.writeAchievementLockedError(writer, customScalarAdapters, value.onNGPAchievement_AchievementLockedError)
            }
        }
    }
    /**
     * Adapter for the locked-achievement variant, whose one optional field is looked up under a
     * name that init produces with decode.
     */
    object OnAchievementLockedError : a_2<MarkUnlockedAchievementsAsReadMutation.OnNGPAchievement_AchievementLockedError> {
        private lateinit var cipherTable: CharArray
        /**
         * Set only by initCipher and read only by decode, together with cipherTable.
         */
        private var cipherKey = 0L

        // Branch counters of the control-flow obfuscation; their parity keeps the throwing branches from being taken.
        private var flowSeed = 0
        private var flowStep = 1

        /**
         * Assigned once in init, so its value can come from decode after the cipher fields are
         * ready.
         */
        private val fieldNames: List<String>

        init {
            // Must come before decode below: decode reads the lateinit cipherTable and would throw
            // UninitializedPropertyAccessException if it were still unset.
            initCipher()
            // intern() returns the pooled instance for this decoded value, so equal keys share one
            // String object.
            fieldNames = listOf(
                decode(
                    ((Process.getThreadPriority(0) + 20) shr 6) + 7,
                    KeyEvent.getMaxKeyCode() shr 16,
                    (-1 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar()
                ).intern(),
            )
            // From the starting values, flowSeed 0 gives 23, so flowStep becomes 23 and, 23 being
            // odd, the if body is skipped.
            val next = flowSeed + 23
            flowStep = next % 128
            if (next % 2 == 0) {
                val unreachable = 14 / 0
            }
        }

        internal fun initCipher() {
            cipherTable = charArrayOf()
            cipherKey = -7001952345888270005L
        }

        /**
         * Maps the JSON 'reader' to the model object.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: u_2): MarkUnlockedAchievementsAsReadMutation.OnNGPAchievement_AchievementLockedError {
            // With flowStep still at 23 from init, next is 70, so flowSeed becomes 70 and the even
            // branch returns the read result.
            val next = flowStep + 47
            flowSeed = next % 128
            if (next % 2 == 0) {
                return readAchievementLockedError(reader, customScalarAdapters)
            }
            readAchievementLockedError(reader, customScalarAdapters)
            throw NullPointerException()
        }

        /**
         * Writes the model object to the JSON 'writer'.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: u_2, value: MarkUnlockedAchievementsAsReadMutation.OnNGPAchievement_AchievementLockedError) {
            // The counters change around the write, but nothing written depends on them.
            val next = flowStep + 117
            flowSeed = next % 128
            writeAchievementLockedError(writer, customScalarAdapters, value)
            val after = flowStep + 85
            flowSeed = after % 128
        }

        /**
         * Reads the JSON response data and creates the model object.
         */
        fun readAchievementLockedError(reader: JsonReader, customScalarAdapters: u_2): MarkUnlockedAchievementsAsReadMutation.OnNGPAchievement_AchievementLockedError {
            // detail stays null when the field never appears, so message is optional here, unlike
            // the fields of the success variant.
            var detail: String? = null

            while (true) {
                // Any result other than 0 ends reading and builds the variant from what has been
                // collected so far.
                if (reader.C(fieldNames) != 0) {
                    return MarkUnlockedAchievementsAsReadMutation.OnNGPAchievement_AchievementLockedError(
                        message = detail
                    )
                }
                // Coming from fromJson with flowSeed 70, next is 151, which is odd, so the value
                // is stored; flowStep becomes 23 and flowSeed 23 + 33 = 56.
                val next = flowSeed + 81
                flowStep = next % 128
                if (next % 2 != 0) {
                    // b_2.i is the adapter used for message in both directions, so a value written
                    // by writeAchievementLockedError reads back the same way.
                    detail = b_2.i.fromJson(reader, customScalarAdapters)
                    val after = flowStep + 33
                    flowSeed = after % 128
                    continue
                }
                b_2.i.fromJson(reader, customScalarAdapters)
                throw NullPointerException()
            }
        }

        /**
         * Writes the model object out as JSON into the given 'writer'.
         */
        fun writeAchievementLockedError(writer: JsonWriter, customScalarAdapters: u_2, value: MarkUnlockedAchievementsAsReadMutation.OnNGPAchievement_AchievementLockedError) {
            val start = flowSeed + 21
            flowStep = start % 128
            // The key is decoded again on every call instead of being taken from fieldNames,
            // through the same decode routine init uses.
            writer.J(decode(7 - Color.blue(0), Gravity.getAbsoluteGravity(0, 0), View.MeasureSpec.getSize(0).toChar()).intern())
            b_2.i.toJson(writer, customScalarAdapters, value.message)
            val end = flowStep + 109
            flowSeed = end % 128
        }

        // Decodes an obfuscated string by XOR-ing cipher table entries with the key and the mask.
        private fun decode(length: Int, offset: Int, mask: Char): String {
            // Holds XorStringState.lock for the whole loop because the loop index lives in the
            // shared XorStringState.position; without the lock, another decode on that state could
            // move the index mid-loop.
            return synchronized(XorStringState.lock) {
                val out = CharArray(length)
                XorStringState.position = 0
                while (XorStringState.position < length) {
                    val index = XorStringState.position
                    // Each char is the table entry at offset plus index, XOR index times
                    // cipherKey, XOR the mask code, then cut to Int and to Char; at index 0 the
                    // key term is 0 * cipherKey, so only the table entry and mask remain.
                    out[index] = (cipherTable[offset + index].code.toLong() xor (index * cipherKey) xor mask.code.toLong()).toInt().toChar()
                    XorStringState.position = index + 1
                }
                String(out)
            }
        }
    }
    /**
     * Adapter for the success variant, whose three fields are all required.
     */
    object OnMarkAsReadSuccess : a_2<MarkUnlockedAchievementsAsReadMutation.OnNGPAchievement_MarkAsReadSuccess> {
        /**
         * Maps the JSON 'reader' to the model object.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: u_2): MarkUnlockedAchievementsAsReadMutation.OnNGPAchievement_MarkAsReadSuccess {
            return readMarkAsReadSuccess(reader, customScalarAdapters)
        }

        /**
         * Writes the model object to the JSON 'writer'.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: u_2, value: MarkUnlockedAchievementsAsReadMutation.OnNGPAchievement_MarkAsReadSuccess) {
            writeMarkAsReadSuccess(writer, customScalarAdapters, value)
        }

        /**
         * Index order 0, 1, 2 matches the when branches in readMarkAsReadSuccess.
         */
        private val fieldNames = listOf(
            "achievementName",
            "idempotentKey",
            "readAt",
        )

        /**
         * Reads the JSON response data and creates the model object.
         */
        fun readMarkAsReadSuccess(reader: JsonReader, customScalarAdapters: u_2): MarkUnlockedAchievementsAsReadMutation.OnNGPAchievement_MarkAsReadSuccess {
            var achievementName: String? = null
            var idempotentKey: String? = null
            var readAt: Any? = null

            while (true) {
                // Fields may arrive in any order; each index fills its own variable, a repeated
                // key overwrites, and the loop ends at the first result outside 0 to 2.
                when (reader.C(fieldNames)) {
                    0 -> achievementName = b_2.a.fromJson(reader, customScalarAdapters)
                    1 -> idempotentKey = b_2.a.fromJson(reader, customScalarAdapters)
                    // readAt is kept as Any and goes through b_2.g, the same adapter
                    // writeMarkAsReadSuccess uses for it.
                    2 -> readAt = b_2.g.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // If any of the three is missing, !! throws a NullPointerException, so a partly filled
            // success variant is never built.
            return MarkUnlockedAchievementsAsReadMutation.OnNGPAchievement_MarkAsReadSuccess(
                achievementName = achievementName!!,
                idempotentKey = idempotentKey!!,
                readAt = readAt!!
            )
        }

        /**
         * Writes the model object out as JSON into the given 'writer'.
         */
        fun writeMarkAsReadSuccess(writer: JsonWriter, customScalarAdapters: u_2, value: MarkUnlockedAchievementsAsReadMutation.OnNGPAchievement_MarkAsReadSuccess) {
            // Keys are written in the same order as fieldNames.
            writer.J("achievementName")
            b_2.a.toJson(writer, customScalarAdapters, value.achievementName)
            writer.J("idempotentKey")
            b_2.a.toJson(writer, customScalarAdapters, value.idempotentKey)
            writer.J("readAt")
            b_2.g.toJson(writer, customScalarAdapters, value.readAt)
        }
    }
    /**
     * Adapter for the unknown-achievement variant; its field name also comes from decode, here
     * through table lookups that walk the input backwards.
     */
    object OnUnknownAchievementError : a_2<MarkUnlockedAchievementsAsReadMutation.OnNGPAchievement_UnknownAchievementError> {
        private var cipherShift = 0
        private lateinit var cipherTable: CharArray
        /**
         * useBytes and useChars pick the branch decode takes; cipherShift is subtracted from every
         * char looked up in the table.
         */
        private var useChars = false
        private var useBytes = false

        // Branch counters of the control-flow obfuscation; their parity keeps the throwing branches from being taken.
        private var flowStep = 1
        private var flowSeed = 0

        /**
         * Filled in init from decode, after initCipher has set the table, shift and flags.
         */
        private val fieldNames: List<String>

        init {
            initCipher()
            fieldNames = listOf(
                decode(null, null, "", Gravity.getAbsoluteGravity(0, 0) + 127).intern(),
            )
            // From the starting values, flowStep 1 gives 56, which is even, so flowSeed becomes 56
            // and the if body is skipped.
            val next = flowStep + 55
            flowSeed = next % 128
            if (next % 2 != 0) {
                val unreachable = 81 / 0
            }
        }

        /**
         * Sets useBytes, so decode takes its byte branch; useChars only matters if useBytes is
         * cleared.
         */
        internal fun initCipher() {
            useBytes = true
            cipherTable = charArrayOf()
            cipherShift = 131
            useChars = true
        }

        /**
         * Maps the JSON 'reader' to the model object.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: u_2): MarkUnlockedAchievementsAsReadMutation.OnNGPAchievement_UnknownAchievementError {
            // With flowStep 1 after init, next is 110, so flowSeed becomes 110 and the even branch
            // reads and returns.
            val next = flowStep + 109
            flowSeed = next % 128
            if (next % 2 == 0) {
                val result = readUnknownAchievementError(reader, customScalarAdapters)
                val after = flowStep + 23
                flowSeed = after % 128
                return result
            }
            readUnknownAchievementError(reader, customScalarAdapters)
            throw NullPointerException()
        }

        /**
         * Writes the model object to the JSON 'writer'.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: u_2, value: MarkUnlockedAchievementsAsReadMutation.OnNGPAchievement_UnknownAchievementError) {
            // The counters change around the write, but nothing written depends on them.
            val next = flowStep + 35
            flowSeed = next % 128
            writeUnknownAchievementError(writer, customScalarAdapters, value)
            val after = flowSeed + 117
            flowStep = after % 128
        }

        /**
         * Reads the JSON response data and creates the model object.
         */
        fun readUnknownAchievementError(reader: JsonReader, customScalarAdapters: u_2): MarkUnlockedAchievementsAsReadMutation.OnNGPAchievement_UnknownAchievementError {
            // From fromJson's flowSeed 110, start is 169, so flowStep becomes 41; on exit check is
            // 41 + 51 = 92, which is even, so the built result is returned.
            val start = flowSeed + 59
            flowStep = start % 128
            var detail: String? = null

            while (true) {
                // Ends at the first result other than 0; if the field never came, message stays
                // null.
                if (reader.C(fieldNames) != 0) {
                    val exit = flowStep + 105
                    flowSeed = exit % 128
                    val result = MarkUnlockedAchievementsAsReadMutation.OnNGPAchievement_UnknownAchievementError(
                        message = detail
                    )
                    val check = flowStep + 51
                    flowSeed = check % 128
                    if (check % 2 == 0) {
                        return result
                    }
                    throw NullPointerException()
                }
                // A repeated key overwrites detail, so the last value read wins.
                detail = b_2.i.fromJson(reader, customScalarAdapters)
            }
        }

        /**
         * Writes the model object out as JSON into the given 'writer'.
         */
        fun writeUnknownAchievementError(writer: JsonWriter, customScalarAdapters: u_2, value: MarkUnlockedAchievementsAsReadMutation.OnNGPAchievement_UnknownAchievementError) {
            val start = flowSeed + 85
            flowStep = start % 128
            // The key is decoded again on every write instead of being taken from fieldNames.
            writer.J(decode(null, null, "", TextUtils.indexOf("", "", 0) + 127).intern())
            b_2.i.toJson(writer, customScalarAdapters, value.message)
            val end = flowSeed + 91
            flowStep = end % 128
        }

        // Decodes an obfuscated string by reversed lookups into the cipher table.
        private fun decode(codes: IntArray?, chars: String?, bytes: String?, offset: Int): String {
            // ISO_8859_1 maps each char from 0 to 255 to exactly one byte, so byteData has one
            // entry per input char.
            val byteData = bytes?.toByteArray(Charsets.ISO_8859_1)
            val charData = chars?.toCharArray()
            // Table and shift are read under TableStringState.lock, and the shared length and
            // position fields are used only while that lock is held.
            return synchronized(TableStringState.lock) {
                val table = cipherTable
                val shift = cipherShift
                if (useBytes) {
                    TableStringState.length = byteData!!.size
                    val out = CharArray(TableStringState.length)
                    TableStringState.position = 0
                    while (TableStringState.position < TableStringState.length) {
                        val position = TableStringState.position
                        // Walks the input from its end: with 3 bytes, position 0 reads byteData[2]
                        // and position 2 reads byteData[0]; the byte is added to offset as a
                        // signed Byte, so a byte above 127 lowers the index.
                        out[position] = (table[byteData[TableStringState.length - 1 - position] + offset].code - shift).toChar()
                        TableStringState.position = position + 1
                    }
                    String(out)
                } else if (useChars) {
                    TableStringState.length = charData!!.size
                    val out = CharArray(TableStringState.length)
                    TableStringState.position = 0
                    while (TableStringState.position < TableStringState.length) {
                        val position = TableStringState.position
                        // Same reversed walk over chars, but offset is subtracted from the char
                        // code instead of added.
                        out[position] = (table[charData[TableStringState.length - 1 - position].code - offset].code - shift).toChar()
                        TableStringState.position = position + 1
                    }
                    String(out)
                } else {
                    TableStringState.length = codes!!.size
                    val out = CharArray(TableStringState.length)
                    TableStringState.position = 0
                    while (TableStringState.position < TableStringState.length) {
                        val position = TableStringState.position
                        // Reads ints directly and subtracts offset; taken only when both useBytes
                        // and useChars are false.
                        out[position] = (table[codes[TableStringState.length - 1 - position] - offset].code - shift).toChar()
                        TableStringState.position = position + 1
                    }
                    String(out)
                }
            }
        }
    }}
