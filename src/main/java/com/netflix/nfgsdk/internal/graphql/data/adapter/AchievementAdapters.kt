/*
 * Converts between JSON and the result types of the achievement-unlock mutation, with one adapter
 * object per type. AchievementUnlockAdapter reads the top-level list and hands each element to
 * UnlockResultAdapter. UnlockResultAdapter reads __typename first and then runs whichever of its
 * three member adapters match that type. The two error adapters keep mutable counters and cipher
 * keys in object-level state shared by every caller. They build their field-name lists once, at
 * class initialisation, through their own decrypt functions.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import w0.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.cipher.state.BlockCipherState
import com.cipher.state.StreamCipherState
import com.netflix.nfgsdk.internal.graphql.data.UnlockAchievementsMutation as UnlockAchievementMutation

import w0.a_2
import w0.b_2
import w0.i_2
import w0.u_2

public object AchievementAdapters {
  public object AchievementAdapter : a_2<UnlockAchievementMutation.OnNGPAchievement_UnlockSuccess> {
    /**
     * The when branches in fromJson are numbered in this list's order, so 0 is achievementName, 1
     * is idempotentKey and 2 is unlockedAt; reordering the list would assign values to the wrong
     * fields.
     */
    private val names: List<String> = listOf("achievementName", "idempotentKey", "unlockedAt")

    override fun fromJson(reader: JsonReader, customScalarAdapters: u_2): UnlockAchievementMutation.OnNGPAchievement_UnlockSuccess {
      var achievementName: String? = null
      var idempotentKey: String? = null
      var unlockedAt: Any? = null

      // Any result other than 0, 1 or 2 ends the loop, and a key repeated in the input overwrites
      // the value read earlier.
      while (true) {
        when (reader.C(names)) {
          0 -> achievementName = b_2.a.fromJson(reader, customScalarAdapters)
          1 -> idempotentKey = b_2.a.fromJson(reader, customScalarAdapters)
          2 -> unlockedAt = b_2.g.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // All three fields are required, so if the loop ended before one of them was read, its !!
      // throws NullPointerException.
      return UnlockAchievementMutation.OnNGPAchievement_UnlockSuccess(
        achievementName = achievementName!!,
        idempotentKey = idempotentKey!!,
        unlockedAt = unlockedAt!!
      )
    }

    /**
     * Writes the fields in the same order as the names list, each key followed by its value.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: u_2, value: UnlockAchievementMutation.OnNGPAchievement_UnlockSuccess) {
      writer.J("achievementName")
      b_2.a.toJson(writer, customScalarAdapters, value.achievementName)
      writer.J("idempotentKey")
      b_2.a.toJson(writer, customScalarAdapters, value.idempotentKey)
      writer.J("unlockedAt")
      b_2.g.toJson(writer, customScalarAdapters, value.unlockedAt)
    }
  }

  public object UnknownAchievementErrorAdapter : a_2<UnlockAchievementMutation.OnNGPAchievement_UnknownAchievementError> {
    // Keys of the string cipher, set by initKeys()
    private var xorChar: Char = '\u0000'
    private var xorInt: Int = 0
    private var xorLong: Long = 0L

    // Obfuscation counters; their parity decides whether some calls throw
    private var primaryCounter: Int = 1
    private var secondaryCounter: Int = 0

    /**
     * Filled once in init from decrypt output and used by read to pick out the message key.
     */
    private val names: List<String>

    /**
     * initKeys has to run before decrypt, because decrypt XORs every output char with xorLong,
     * xorInt and xorChar.
     */
    init {
      initKeys()
      val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
      // The char argument is the sign of the converted value, mapped to 1, 0 or -1 before toChar.
      names = listOf(decrypt("",
        (if (convertQuartSecToDecDegrees > 0.0) 1 else if (convertQuartSecToDecDegrees == 0.0) 0 else -1).toChar(),
        -897831322 - TextUtils.lastIndexOf("", '0', 0), "",
        "").intern())
      // With primaryCounter still at its initial 1, this sets secondaryCounter to 108.
      val i = primaryCounter + 107
      secondaryCounter = i % 128
    }

    private fun initKeys() {
      xorInt = 0
      xorChar = '\uf7d4'
      xorLong = 0L
    }

    // Stream cipher over the shared state in StreamCipherState
    private fun decrypt(s: String, c: Char, i: Int, s1: String, s2: String): String {
      val keyChars = s2.toCharArray()
      val input = s1.toCharArray()
      val seedChars = s.toCharArray()
      // The loop index and the last keystream char are fields of StreamCipherState rather than
      // locals, so the whole pass holds its lock to keep concurrent calls from interleaving.
      return synchronized(StreamCipherState.lock) {
        val state = keyChars.clone()
        val carry = seedChars.clone()
        state[0] = (c.code xor state[0].code).toChar()
        carry[2] = (carry[2].code + i).toChar()
        val length = input.size
        val output = CharArray(length)
        StreamCipherState.index = 0
        while (StreamCipherState.index < length) {
          val position = StreamCipherState.index
          val carryIndex = (position + 2) % 4
          val stateIndex = (position + 3) % 4
          val product = state[position % 4].code * 32718
          val carried = carry[carryIndex]
          // Example: a product of 65436 plus a carried char of 100 gives 65536, and 65536 % 65535
          // makes next equal to 1.
          val next = ((product + carried.code) % 65535).toChar()
          StreamCipherState.current = next
          // The division keeps the overflow of the same kind of sum, so a sum of 65536 gives a
          // carry of 1.
          carry[stateIndex] = ((state[stateIndex].code * 32718 + carried.code) / 65535).toChar()
          state[stateIndex] = next
          val outIndex = StreamCipherState.index
          // toChar truncates the XOR of the input char, the keystream char and all three keys to
          // 16 bits.
          output[outIndex] = (next.code.toLong() xor input[outIndex].code.toLong() xor xorLong xor xorInt.toLong()
                  xor xorChar.code.toLong()).toInt().toChar()
          StreamCipherState.index = outIndex + 1
        }
        String(output)
      }
    }

    /**
     * Keeps the last message read while the lookup yields 0. The message stays null if the key is
     * absent and is passed on as null, unlike the required fields of AchievementAdapter.
     */
    public fun read(reader: JsonReader, customScalarAdapters: u_2): UnlockAchievementMutation.OnNGPAchievement_UnknownAchievementError {
      val i = secondaryCounter + 95
      primaryCounter = i % 128
      var text: String? = null

      while (reader.C(names) == 0) {
        text = b_2.i.fromJson(reader, customScalarAdapters)
      }

      val result = UnlockAchievementMutation.OnNGPAchievement_UnknownAchievementError(
        message = text
      )
      val i2 = primaryCounter + 39
      secondaryCounter = i2 % 128
      return result
    }

    /**
     * The parity of primaryCounter + 107 decides the outcome. An even sum returns read's result.
     * An odd sum still consumes the object through read and then throws NullPointerException. With
     * the initial primaryCounter of 1 the sum is 108, so the value is returned.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: u_2): UnlockAchievementMutation.OnNGPAchievement_UnknownAchievementError {
      val i = primaryCounter + 107
      secondaryCounter = i % 128
      if (i % 2 == 0) {
        return read(reader, customScalarAdapters)
      }
      read(reader, customScalarAdapters)
      throw NullPointerException()
    }

    /**
     * If write throws, the second counter update is skipped.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: u_2, value: UnlockAchievementMutation.OnNGPAchievement_UnknownAchievementError) {
      val i = primaryCounter + 105
      secondaryCounter = i % 128
      write(writer, customScalarAdapters, value)
      val i2 = primaryCounter + 43
      secondaryCounter = i2 % 128
    }

    /**
     * Writes the decrypted key, then the nullable message. If primaryCounter + 79 is odd,
     * NullPointerException follows after both are already on the writer.
     */
    public fun write(writer: JsonWriter, customScalarAdapters: u_2, value: UnlockAchievementMutation.OnNGPAchievement_UnknownAchievementError) {
      val i = secondaryCounter + 55
      primaryCounter = i % 128
      val c = ExpandableListView.getPackedPositionGroup(0L).toChar()
      val uptimeMillis = SystemClock.uptimeMillis()
      // The offset depends on the sign of uptimeMillis: positive uptime gives -897831321.
      writer.J(decrypt("", c, -897831320 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1),
        "", "").intern())
      b_2.i.toJson(writer, customScalarAdapters, value.message)
      val i2 = primaryCounter + 79
      secondaryCounter = i2 % 128
      if (i2 % 2 == 0) {
        return
      }
      throw NullPointerException()
    }
  }

  public object ArchivedAchievementErrorAdapter : a_2<UnlockAchievementMutation.OnNGPAchievement_ArchivedAchievementError> {
    // Keys of the string cipher, set by initKeys()
    private var key0: Char = '\u0000'
    private var key1: Char = '\u0000'
    private var key2: Char = '\u0000'
    private var key3: Char = '\u0000'

    // Obfuscation counters; their parity decides whether some calls throw
    private var primaryCounter: Int = 1
    private var secondaryCounter: Int = 0

    private val names: List<String>

    init {
      initKeys()
      // decrypt keeps only the first (getKeyRepeatTimeout() shr 16) + 7 chars of its output.
      names = listOf(decrypt("", (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 7).intern())
      // With secondaryCounter still at 0, this sets primaryCounter to 31.
      val i = secondaryCounter + 31
      primaryCounter = i % 128
    }

    private fun initKeys() {
      key1 = '\u422a'
      key2 = '\u201d'
      key0 = '\u95b2'
      key3 = '\ue1c8'
    }

    // 16-round TEA-style block decryption over the shared state in BlockCipherState
    private fun decrypt(s: String, i: Int): String {
      val input = s.toCharArray()
      // The loop index is a field of BlockCipherState, so the whole pass runs under its lock.
      return synchronized(BlockCipherState.lock) {
        val output = CharArray(input.size)
        BlockCipherState.index = 0
        val block = CharArray(2)
        while (BlockCipherState.index < input.size) {
          var position = BlockCipherState.index
          block[0] = input[position]
          position++
          block[1] = input[position]
          // sum is an Int and is never truncated: it is 17721 after the first round and -589824
          // after all 16. Only the toChar conversions wrap values to 16 bits.
          var sum = 58224
          for (round in 0 until 16) {
            val right = block[1]
            val left = block[0]
            val newRight = (right.code - ((left.code + sum) xor ((left.code shl 4) + key0.code)
                    xor ((left.code ushr 5) + key1.code))).toChar()
            block[1] = newRight
            val mixed = (newRight.code + sum) xor ((newRight.code shl 4) + key2.code)
            block[0] = (left.code - (((newRight.code ushr 5) + key3.code) xor mixed)).toChar()
            sum -= 40503
          }
          val outIndex = BlockCipherState.index
          output[outIndex] = block[0]
          output[outIndex + 1] = block[1]
          BlockCipherState.index = outIndex + 2
        }
        String(output, 0, i)
      }
    }

    /**
     * Works the same way as the other error adapter's read: it keeps the last message and leaves
     * it null if the key is absent.
     */
    public fun read(reader: JsonReader, customScalarAdapters: u_2): UnlockAchievementMutation.OnNGPAchievement_ArchivedAchievementError {
      val i = primaryCounter + 73
      secondaryCounter = i % 128
      var text: String? = null

      while (reader.C(names) == 0) {
        text = b_2.i.fromJson(reader, customScalarAdapters)
      }

      val i2 = primaryCounter + 7
      secondaryCounter = i2 % 128
      return UnlockAchievementMutation.OnNGPAchievement_ArchivedAchievementError(
        message = text
      )
    }

    /**
     * The object is always consumed by read first. An even secondaryCounter + 91 then throws
     * ArithmeticException. With secondaryCounter still at 0 after init, the sum is 91 (odd), so
     * the value is returned.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: u_2): UnlockAchievementMutation.OnNGPAchievement_ArchivedAchievementError {
      val i = secondaryCounter + 91
      primaryCounter = i % 128
      val even = i % 2 == 0
      val result = read(reader, customScalarAdapters)
      if (even) {
        throw ArithmeticException("/ by zero")
      }
      val i2 = primaryCounter + 51
      secondaryCounter = i2 % 128
      return result
    }

    /**
     * write runs first, so when primaryCounter + 123 is odd the output is already written before
     * ArithmeticException is thrown. Right after init primaryCounter is 31, giving 154 (even), so
     * nothing is thrown.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: u_2, value: UnlockAchievementMutation.OnNGPAchievement_ArchivedAchievementError) {
      val i = primaryCounter + 123
      secondaryCounter = i % 128
      val odd = i % 2 != 0
      write(writer, customScalarAdapters, value)
      if (odd) {
        throw ArithmeticException("/ by zero")
      }
    }

    /**
     * Writes the decrypted key and the nullable message. If primaryCounter + 11 is odd,
     * NullPointerException follows after both are written.
     */
    public fun write(writer: JsonWriter, customScalarAdapters: u_2, value: UnlockAchievementMutation.OnNGPAchievement_ArchivedAchievementError) {
      val i = primaryCounter + 33
      secondaryCounter = i % 128
      writer.J(decrypt("", 6 - TextUtils.indexOf("", '0')).intern())
      b_2.i.toJson(writer, customScalarAdapters, value.message)
      val i2 = primaryCounter + 11
      secondaryCounter = i2 % 128
      if (i2 % 2 == 0) {
        return
      }
      throw NullPointerException()
    }
  }

  public object UnlockResultAdapter : a_2<UnlockAchievementMutation.NgpAchievement_unlock> {
    private val names: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: u_2): UnlockAchievementMutation.NgpAchievement_unlock {
      var onNGPAchievement_UnlockSuccess: UnlockAchievementMutation.OnNGPAchievement_UnlockSuccess? = null
      var onNGPAchievement_UnknownAchievementError: UnlockAchievementMutation.OnNGPAchievement_UnknownAchievementError? = null
      var onNGPAchievement_ArchivedAchievementError: UnlockAchievementMutation.OnNGPAchievement_ArchivedAchievementError? = null

      var __typename: String? = null
      // __typename must be read before the members, because it decides which member adapters run.
      while (reader.C(names) == 0) {
        __typename = b_2.a.fromJson(reader, customScalarAdapters)
      }

      // Kotlin's check throws IllegalStateException with this message when no type name was read.
      check(__typename != null) {
        "__typename was not found"
      }

      reader.D()
      // Each member is filled only when its test on __typename is true, and the others stay null.
      // The three tests are independent, so nothing here limits the result to a single filled
      // member.
      val NGPAchievement_UnlockSuccess = i_2.a(
          i_2.c("NGPAchievement_UnlockSuccess"),
          customScalarAdapters.f(),
          __typename
        )
      if (NGPAchievement_UnlockSuccess) {
        onNGPAchievement_UnlockSuccess = AchievementAdapter.fromJson(reader, customScalarAdapters)
      }

      reader.D()
      val NGPAchievement_UnknownAchievementError = i_2.a(
          i_2.c("NGPAchievement_UnknownAchievementError"),
          customScalarAdapters.f(),
          __typename
        )
      if (NGPAchievement_UnknownAchievementError) {
        // Calls read directly rather than fromJson, so the parity-based throws in fromJson do not
        // apply on this path.
        onNGPAchievement_UnknownAchievementError = UnknownAchievementErrorAdapter.read(reader, customScalarAdapters)
      }

      reader.D()
      val NGPAchievement_ArchivedAchievementError = i_2.a(
          i_2.c("NGPAchievement_ArchivedAchievementError"),
          customScalarAdapters.f(),
          __typename
        )
      if (NGPAchievement_ArchivedAchievementError) {
        onNGPAchievement_ArchivedAchievementError = ArchivedAchievementErrorAdapter.read(reader, customScalarAdapters)
      }

      return UnlockAchievementMutation.NgpAchievement_unlock(
        __typename = __typename,
        onNGPAchievement_UnlockSuccess = onNGPAchievement_UnlockSuccess,
        onNGPAchievement_UnknownAchievementError = onNGPAchievement_UnknownAchievementError,
        onNGPAchievement_ArchivedAchievementError = onNGPAchievement_ArchivedAchievementError
      )
    }

    /**
     * Writes __typename, then the fields of each non-null member. The error members go through
     * write, which can still throw NullPointerException on an odd counter.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: u_2, value: UnlockAchievementMutation.NgpAchievement_unlock) {
      writer.J("__typename")
      b_2.a.toJson(writer, customScalarAdapters, value.__typename)
      if (value.onNGPAchievement_UnlockSuccess != null) {
        AchievementAdapter.toJson(writer, customScalarAdapters, value.onNGPAchievement_UnlockSuccess)
      }

      if (value.onNGPAchievement_UnknownAchievementError != null) {
        UnknownAchievementErrorAdapter.write(writer, customScalarAdapters, value.onNGPAchievement_UnknownAchievementError)
      }

      if (value.onNGPAchievement_ArchivedAchievementError != null) {
        ArchivedAchievementErrorAdapter.write(writer, customScalarAdapters, value.onNGPAchievement_ArchivedAchievementError)
      }
    }
  }

  public object AchievementUnlockAdapter : a_2<UnlockAchievementMutation.Data> {
    private val names: List<String> = listOf("ngpAchievement_unlock")

    /**
     * Each list element is read through UnlockResultAdapter. If the key never appears, the !!
     * throws NullPointerException.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: u_2): UnlockAchievementMutation.Data {
      var ngpAchievement_unlock: List<UnlockAchievementMutation.NgpAchievement_unlock>? = null

      while (reader.C(names) == 0) {
        ngpAchievement_unlock = b_2.a(b_2.c(UnlockResultAdapter, true)).fromJson(reader, customScalarAdapters)
      }

      return UnlockAchievementMutation.Data(
        ngpAchievement_unlock = ngpAchievement_unlock!!
      )
    }

    /**
     * Writes the list under the same key, using the same element adapter as fromJson.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: u_2, value: UnlockAchievementMutation.Data) {
      writer.J("ngpAchievement_unlock")
      b_2.a(b_2.c(UnlockResultAdapter, true)).toJson(writer, customScalarAdapters, value.ngpAchievement_unlock)
    }
  }
}
