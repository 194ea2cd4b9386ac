/*
 * Converts alert payloads between JSON and AlertFields and its nested types, with one Adapter
 * object per type. Alert reads or writes the five top-level fields and hands each nested value to
 * the matching object: Title and TextBlock directly, and the two action objects through
 * DismissLabel and SecondaryLabel. Every label-like object first reads __typename, then passes the
 * same reader to ValueFieldsResponseAdapter.Fields for the localized string fragment. The second
 * top-level field name is not a literal. It comes from decode using the keys that initKeys sets,
 * once when fieldNames is built and again on every toJson call.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import w0.*
import android.os.SystemClock
import android.text.AndroidCharacter
import android.view.KeyEvent
import android.view.ViewConfiguration
import com.apollographql.apollo3.api.Adapter
import w0.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.strings.codec.StringDecoder
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

class AlertFieldsResponseAdapter {
    /**
     * A stateful singleton: the three key fields are shared by every decode call made through it.
     */
    object Alert : Adapter<AlertFields> {
        /**
         * Kotlin runs object initializers in textual order, so these defaults are set, then the
         * init block overwrites them, and only after that is fieldNames built. Moving fieldNames
         * above the init block would make decode run before keyLong gets its value.
         */
        private var keyInt = 0
        private var keyLong = 0L
        private var keyChar = '\u0000'

        init {
            initKeys()
        }

        /**
         * The position in this list is the index that fromJson's when matches on: 0 title, 1 the
         * decoded name feeding textBlock, 2 errorCode, 3 dismissAction, 4 secondaryAction.
         * Reordering entries here silently swaps fields.
         */
        private val fieldNames = listOf(
            "title",
            decode(
                "",
                (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar(),
                AndroidCharacter.getMirror('0').code + 1335496195,
                "",
                ""
            ).intern(),
            "errorCode",
            "dismissAction",
            "secondaryAction"
        )

        // Decodes an encoded string literal with the keys set in initKeys().
        private fun decode(carrySeed: String, seed: Char, offset: Int, data: String, stateSeed: String): String {
            // The inputs become fresh arrays up front, and the mixing below works on clones taken
            // inside the lock, so each call starts from the same seeds.
            val stateChars = stateSeed.toCharArray()
            val dataChars = data.toCharArray()
            val carryChars = carrySeed.toCharArray()
            // The lock guards StringDecoder.index and StringDecoder.current, shared fields used as
            // the loop counter and the last mixed value. Without it, concurrent decodes would
            // overwrite each other's index.
            return synchronized(StringDecoder.lock) {
                val state = stateChars.clone()
                val carry = carryChars.clone()
                // Only state[0] and carry[2] take the per-call seed and offset; the rest of both
                // arrays comes straight from the seed strings.
                state[0] = (seed.code xor state[0].code).toChar()
                carry[2] = carry[2] + offset
                val length = dataChars.size
                val result = CharArray(length)
                StringDecoder.index = 0
                // One output char is produced per data char, so the result has the same length as
                // data.
                while (StringDecoder.index < length) {
                    val position = StringDecoder.index
                    // The indices rotate through four slots. At position 0 the carry comes from
                    // slot 2 and slot 3 is rewritten; at position 1 the carry comes from slot 3
                    // and slot 0 is rewritten. Each step therefore feeds the next.
                    val carryIndex = (position + 2) % 4
                    val targetIndex = (position + 3) % 4
                    val product = state[position % 4].code * 32718
                    val carried = carry[carryIndex]
                    // mixed is state times 32718 plus the carry, reduced mod 65535, and becomes
                    // the new state in the target slot. The next line stores the matching integer
                    // quotient by 65535 as the next carry.
                    val mixed = ((product + carried.code) % 65535).toChar()
                    StringDecoder.current = mixed
                    carry[targetIndex] = ((state[targetIndex].code * 32718 + carried.code) / 65535).toChar()
                    state[targetIndex] = mixed
                    val current = StringDecoder.index
                    // The output char is the mixed value XORed with the data char and all three
                    // keys, then narrowed back to a 16-bit char.
                    result[current] = (mixed.code.toLong() xor dataChars[current].code.toLong() xor keyLong xor
                            keyInt.toLong() xor keyChar.code.toLong()).toInt().toChar()
                    StringDecoder.index = current + 1
                }
                String(result)
            }
        }

        // Sets the keys used by decode().
        internal fun initKeys() {
            // Called from the init block before fieldNames is built. Calling it again later sets
            // the same values, so decode output does not change.
            keyInt = 0
            keyChar = '\u0000'
            keyLong = -6477443672196736674L
        }

        /**
         * Fields absent from the JSON stay null in the result, and if an index repeats, the later
         * value replaces the earlier one. The loop ends on any index outside 0 to 4.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AlertFields {
            var title: AlertFields.Title? = null
            var textBlock: AlertFields.Message? = null
            var errorCode: String? = null
            var dismissAction: AlertFields.DismissAction? = null
            var secondaryAction: AlertFields.SecondaryAction? = null
            while (true) {
                when (reader.C(fieldNames)) {
                    // toJson wraps each field with the same Adapters calls and arguments as here,
                    // so a change to one field's adapter must be made in both methods.
                    0 -> title = Adapters.b(Adapters.c(Title, true)).fromJson(reader, customScalarAdapters)
                    // Index 1 is the decoded name, but it fills textBlock, which becomes
                    // AlertFields.message.
                    1 -> textBlock = Adapters.b(Adapters.c(TextBlock, true)).fromJson(reader, customScalarAdapters)
                    2 -> errorCode = Adapters.i.fromJson(reader, customScalarAdapters)
                    3 -> dismissAction = Adapters.b(Adapters.d(DismissAction, false, 1, null)).fromJson(reader, customScalarAdapters)
                    4 -> secondaryAction = Adapters.b(Adapters.d(SecondaryAction, false, 1, null)).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return AlertFields(
                title,
                textBlock,
                errorCode,
                dismissAction,
                secondaryAction
            )
        }

        /**
         * Writes the fields in the fixed fieldNames order, passing each key to writer.J just
         * before its value adapter runs. Null values go to the wrapped adapters as they are.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AlertFields) {
            writer.J("title")
            Adapters.b(Adapters.c(Title, true)).toJson(writer, customScalarAdapters, value.title)
            // This clock read feeds only the seed char for decode. The key produced next must
            // equal the second entry of fieldNames for a written alert to be read back into
            // message.
            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
            writer.J(
                decode(
                    "",
                    (1 - elapsedRealtimeNanos.compareTo(0L)).toChar(),
                    1335496243 - KeyEvent.normalizeMetaState(0),
                    "",
                    ""
                ).intern()
            )
            // The value written here is value.message, paired with TextBlock as at fromJson index
            // 1.
            Adapters.b(Adapters.c(TextBlock, true)).toJson(writer, customScalarAdapters, value.message)
            writer.J("errorCode")
            Adapters.i.toJson(writer, customScalarAdapters, value.errorCode)
            writer.J("dismissAction")
            Adapters.b(Adapters.d(DismissAction, false, 1, null)).toJson(writer, customScalarAdapters, value.dismissAction)
            writer.J("secondaryAction")
            Adapters.b(Adapters.d(SecondaryAction, false, 1, null)).toJson(writer, customScalarAdapters, value.secondaryAction)
        }
    }

    /**
     * Wraps a single optional label; a missing "label" key leaves label null rather than failing.
     */
    object DismissAction : Adapter<AlertFields.DismissAction> {
        private val fieldNames = listOf("label")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AlertFields.DismissAction {
            var label: AlertFields.Label? = null
            while (true) {
                when (reader.C(fieldNames)) {
                    0 -> label = Adapters.b(Adapters.c(DismissLabel, true)).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return AlertFields.DismissAction(label)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AlertFields.DismissAction) {
            writer.J("label")
            Adapters.b(Adapters.c(DismissLabel, true)).toJson(writer, customScalarAdapters, value.label)
        }
    }

    /**
     * DismissLabel, SecondaryLabel, TextBlock and Title share one body and differ only in the
     * AlertFields type they build.
     */
    object DismissLabel : Adapter<AlertFields.Label> {
        private val fieldNames = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AlertFields.Label {
            var typename: String? = null
            while (true) {
                when (reader.C(fieldNames)) {
                    0 -> typename = Adapters.a.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // A missing __typename throws IllegalStateException with this message, whereas
            // ValueFieldsResponseAdapter fails through !! instead.
            check(typename != null) { "__typename was not found" }

            // reader.D() runs after __typename is found and before the fragment read, and the same
            // reader is then handed to ValueFieldsResponseAdapter.Fields. Keep this order.
            reader.D()
            val fragment = ValueFieldsResponseAdapter.Fields.fromJson(reader, customScalarAdapters)
            return AlertFields.Label(typename, fragment)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AlertFields.Label) {
            writer.J("__typename")
            Adapters.a.toJson(writer, customScalarAdapters, value.__typename)
            // The fragment adapter writes __typename again, together with value, after the key
            // written above.
            ValueFieldsResponseAdapter.Fields.toJson(writer, customScalarAdapters, value.localizedStringFields)
        }
    }

    /**
     * Same as DismissLabel, but produces AlertFields.Label1, the label type that SecondaryAction
     * uses.
     */
    object SecondaryLabel : Adapter<AlertFields.Label1> {
        private val fieldNames = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AlertFields.Label1 {
            var typename: String? = null
            while (true) {
                when (reader.C(fieldNames)) {
                    0 -> typename = Adapters.a.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            check(typename != null) { "__typename was not found" }

            reader.D()
            val fragment = ValueFieldsResponseAdapter.Fields.fromJson(reader, customScalarAdapters)
            return AlertFields.Label1(typename, fragment)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AlertFields.Label1) {
            writer.J("__typename")
            Adapters.a.toJson(writer, customScalarAdapters, value.__typename)
            ValueFieldsResponseAdapter.Fields.toJson(writer, customScalarAdapters, value.localizedStringFields)
        }
    }

    /**
     * Builds AlertFields.Message; Alert uses it for the field at index 1.
     */
    object TextBlock : Adapter<AlertFields.Message> {
        private val fieldNames = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AlertFields.Message {
            var typename: String? = null
            while (true) {
                when (reader.C(fieldNames)) {
                    0 -> typename = Adapters.a.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            check(typename != null) { "__typename was not found" }

            reader.D()
            val fragment = ValueFieldsResponseAdapter.Fields.fromJson(reader, customScalarAdapters)
            return AlertFields.Message(typename, fragment)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AlertFields.Message) {
            writer.J("__typename")
            Adapters.a.toJson(writer, customScalarAdapters, value.__typename)
            ValueFieldsResponseAdapter.Fields.toJson(writer, customScalarAdapters, value.localizedStringFields)
        }
    }

    /**
     * Mirrors DismissAction for the secondary action, going through SecondaryLabel instead of
     * DismissLabel.
     */
    object SecondaryAction : Adapter<AlertFields.SecondaryAction> {
        private val fieldNames = listOf("label")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AlertFields.SecondaryAction {
            var label: AlertFields.Label1? = null
            while (true) {
                when (reader.C(fieldNames)) {
                    0 -> label = Adapters.b(Adapters.c(SecondaryLabel, true)).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return AlertFields.SecondaryAction(label)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AlertFields.SecondaryAction) {
            writer.J("label")
            Adapters.b(Adapters.c(SecondaryLabel, true)).toJson(writer, customScalarAdapters, value.label)
        }
    }

    /**
     * Builds AlertFields.Title from the "title" object.
     */
    object Title : Adapter<AlertFields.Title> {
        private val fieldNames = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AlertFields.Title {
            var typename: String? = null
            while (true) {
                when (reader.C(fieldNames)) {
                    0 -> typename = Adapters.a.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Same check as the other label objects; the fragment is read only once __typename is
            // known.
            check(typename != null) { "__typename was not found" }

            reader.D()
            val fragment = ValueFieldsResponseAdapter.Fields.fromJson(reader, customScalarAdapters)
            return AlertFields.Title(typename, fragment)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AlertFields.Title) {
            writer.J("__typename")
            Adapters.a.toJson(writer, customScalarAdapters, value.__typename)
            ValueFieldsResponseAdapter.Fields.toJson(writer, customScalarAdapters, value.localizedStringFields)
        }
    }
}
