/*
 * Describes the Apollo selection for the ngpAchievement_unlockedMarkAsRead field, called with an
 * input argument, whose result is matched against three typed fragments. The success fragment
 * carries name, idempotent key and read time. The unknown and locked errors each hold one string
 * field whose name decode produces from the key chars set in initKeys. getFields returns the
 * prebuilt root list while stepping two shared counters.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import w0.*
import android.graphics.drawable.Drawable
import android.view.KeyEvent

import com.decoder.state.DecoderState
import com.netflix.nfgsdk.internal.graphql.data.type.AchievementTypes
import com.netflix.nfgsdk.internal.graphql.data.type.CommonTypes
import com.netflix.nfgsdk.internal.graphql.data.type.ReadAtTypes
import com.netflix.nfgsdk.internal.graphql.data.type.SlotIdTypes

import w0.k_2
import w0.l_2
import w0.m_2
import w0.n_2
import w0.r_2
import w0.t_2

internal object AchievementFields {
    // Counters that pick the branch in getFields(); the returning branch is the one taken.
    private var branchMirror: Int = 0
    private var branchCounter: Int = 1

    private var key0: Char = '\u0000'
    private var key1: Char = '\u0000'
    private var key2: Char = '\u0000'
    private var key3: Char = '\u0000'

    /**
     * Runs before the unknownFields and lockedFields initialisers because Kotlin runs init blocks
     * and property initialisers in source order, and decode reads the key chars; moved below them,
     * decode would see the keys still at their defaults.
     */
    init {
        initKeys()
    }

    private val achievementFields = listOf(
        CompiledField.Builder("achievementName", n_2.b(SlotIdTypes.SlotId.slotId)).b(),
        CompiledField.Builder("idempotentKey", n_2.b(CommonTypes.StringType.string)).b(),
        CompiledField.Builder("readAt", n_2.b(ReadAtTypes.ReadAt.readAt)).b(),
    )
    private val unknownFields = listOf(
        CompiledField.Builder(
            decode(
                "",
                7 - (Drawable.resolveOpacity(0,0) + 0)
            ).intern(), CommonTypes.StringType.string).b(),
    )
    private val lockedFields = listOf(
        CompiledField.Builder(
            decode(
                "",7 + KeyEvent.getDeadChar(0,0)
            ).intern(), CommonTypes.StringType.string).b(),
    )
    private val typeFields = listOf(
        CompiledField.Builder("__typename", n_2.b(CommonTypes.StringType.string)).b(),
        CompiledFragment.Builder("NGPAchievement_MarkAsReadSuccess", listOf("NGPAchievement_MarkAsReadSuccess"))
            .b(achievementFields).a(),
        CompiledFragment.Builder("NGPAchievement_UnknownAchievementError", listOf("NGPAchievement_UnknownAchievementError"))
            .b(unknownFields).a(),
        CompiledFragment.Builder("NGPAchievement_AchievementLockedError", listOf("NGPAchievement_AchievementLockedError"))
            .b(lockedFields).a(),
    )

    private val rootFields = listOf(
        CompiledField.Builder(
            "ngpAchievement_unlockedMarkAsRead",
            n_2.b(n_2.a(n_2.b(AchievementTypes.Achievement.achievement))),
        )
            .a(listOf(k_2("input", t_2("input"))))
            .c(typeFields).b(),
    )

    init {
        // Runs after the properties above while branchMirror is still 0, so branchCounter becomes
        // (0 + 101) % 128 = 101.
        branchCounter = (branchMirror + 101) % 128
    }

    @JvmStatic
    fun getFields(): List<r_2> {
        // With branchCounter 101, the first call gets next = 158, which is even, so mirror is 30
        // and branchCounter becomes 71. The second call gets 128, leaving mirror 0 and
        // branchCounter 41. Since mirror is always even and 41 is odd, branchCounter stays odd, so
        // next is even on each call.
        val next = branchCounter + 57
        var mirror = next % 128
        branchMirror = mirror
        if (next % 2 == 0) {
            val list = rootFields
            mirror += 41
            branchCounter = mirror % 128
            return list
        }
        throw NullPointerException()
    }

    private fun initKeys() {
        key1 = '\u3de9'.also { key2 = '\u11b0' }.also { key0 = '\ufd4c' }.also { key3 = '\u4cba' }
    }

    /** Decrypts [data] two chars at a time with the key chars and returns its first [y] chars. */
    private fun decode(data: String, y: Int): String {
        val chars = data.toCharArray()
        // Holds DecoderState.lock for the whole loop because DecoderState.index is shared state
        // used as the loop cursor; other code taking that lock waits until this decode finishes.
        synchronized(DecoderState.lock) {
            val res = CharArray(chars.size)
            DecoderState.index = 0
            val pair = CharArray(2)
            // Each step reads the chars at index and index + 1, so data must have even length.
            while (DecoderState.index < chars.size) {
                pair[0] = chars[DecoderState.index]
                pair[1] = chars[DecoderState.index + 1]
                var constant = 58224
                // Each pair gets 16 rounds: the second char is updated from the first using key0
                // and key1, then the first from the new second using key2 and key3, and constant
                // drops by 40503 per round.
                for (i in 0 until 16) {
                    val v0 = (pair[0].code shl 4) + key0.code
                    val k0 = pair[1].code - (v0 xor (pair[0].code + constant) xor (pair[0].code.ushr(5) + key1.code))
                    pair[1] = k0.toChar()
                    val v2 = (pair[1].code shl 4) + key2.code
                    val k1 = pair[0].code - (v2 xor (pair[1].code + constant) xor (pair[1].code.ushr(5) + key3.code))
                    pair[0] = k1.toChar()
                    constant -= 40503
                }
                res[DecoderState.index] = pair[0]
                res[DecoderState.index + 1] = pair[1]
                DecoderState.index += 2
            }
            // y must not exceed the length of data; decoded chars past y are dropped.
            return String(res, 0, y)
        }
    }
}
