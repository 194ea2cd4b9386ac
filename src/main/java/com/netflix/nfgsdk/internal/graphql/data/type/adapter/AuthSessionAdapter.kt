/*
 * Serializes an AcquisitionRecaptchaResult input object to JSON and refuses to read one back.
 * toJson handles token, error and durationMs in that order, and writes each one only when its
 * Optional is Present. token and error go through b_2.i wrapped by b_2.e, and durationMs goes
 * through b_2.k wrapped the same way. The name passed for the error field is not a literal:
 * decrypt builds it at call time from the shared cipherTable and cipherWidth, which resetCipher
 * sets during init. decrypt also holds CipherState.lock, because its loop counter and character
 * pairs live in CipherState fields.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo3.api.Optional
import w0.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import android.view.ViewConfiguration
import com.text.cipher.CipherState
import w0.a_2
import w0.b_2
import w0.k0_2
import w0.u_2

// AuthSession
object AuthSessionAdapter : a_2<com.netflix.nfgsdk.internal.graphql.data.type.AcquisitionRecaptchaResult> {
  /**
   * Grid that decrypt reads, indexed as row * cipherWidth + column; resetCipher replaces it.
   */
  private var cipherTable: CharArray = CharArray(0)
  /**
   * Grid side length, stored as a char; decrypt uses its code for division, modulo and
   * wrap-around.
   */
  private var cipherWidth: Char = '\u0000'

  init {
    // Runs when the object is first initialized, so decrypt always sees the values that
    // resetCipher assigns.
    resetCipher()
  }

  internal fun resetCipher() {
    cipherTable = charArrayOf()
    cipherWidth = '\u0002'
  }

  override fun fromJson(reader: JsonReader, customScalarAdapters: u_2): com.netflix.nfgsdk.internal.graphql.data.type.AcquisitionRecaptchaResult {
    // This is an input type, so any attempt to decode it from a response throws
    // IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: u_2, value: com.netflix.nfgsdk.internal.graphql.data.type.AcquisitionRecaptchaResult) {
    // An Absent field is skipped entirely rather than written as null, so its name reaches
    // writer.J only when the caller set it.
    if (value.token is Optional.Present) {
      writer.J("token")
      b_2.e(b_2.i).toJson(writer, customScalarAdapters, value.token)
    }
    if (value.error is Optional.Present) {
      // The offset and length arguments are computed from two ViewConfiguration values, each
      // shifted right by 16, and the decoded name is interned.
      writer.J(decrypt(((ViewConfiguration.getFadingEdgeLength() shr 16) + 119).toByte(), "",
          (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 5).intern())
      b_2.e(b_2.i).toJson(writer, customScalarAdapters, value.error)
    }
    if (value.durationMs is Optional.Present) {
      writer.J("durationMs")
      b_2.e(b_2.k).toJson(writer, customScalarAdapters, value.durationMs)
    }
  }

  // Decodes an obfuscated string literal: pairwise table substitution, then an XOR mask.
  private fun decrypt(offset: Byte, encoded: String?, length: Int): String {
    // If encoded is null, source is null, and the !! reads below throw NullPointerException
    // whenever length is at least 1.
    val source = encoded?.toCharArray()
    // The whole decode runs under CipherState.lock because index, firstChar, secondChar and the
    // row and column values are shared CipherState fields that concurrent callers would otherwise
    // overwrite.
    return synchronized(CipherState.lock) {
      val table = cipherTable
      val width = cipherWidth.code
      val result = CharArray(length)
      val pairedLength: Int
      // For an odd length, the last char is decoded alone by subtracting offset, which leaves an
      // even prefix for the pair loop; for example, length 5 gives pairedLength 4 and result[4] =
      // source[4] - offset.
      if (length % 2 != 0) {
        pairedLength = length - 1
        result[pairedLength] = source!![pairedLength] - offset.toInt()
      } else {
        pairedLength = length
      }
      if (pairedLength > 1) {
        CipherState.index = 0
        while (CipherState.index < pairedLength) {
          CipherState.firstChar = source!![CipherState.index]
          CipherState.secondChar = source[CipherState.index + 1]
          // A pair of identical chars skips the table lookup; both chars are just shifted down by
          // offset.
          if (CipherState.firstChar == CipherState.secondChar) {
            result[CipherState.index] = CipherState.firstChar - offset.toInt()
            result[CipherState.index + 1] = CipherState.secondChar - offset.toInt()
          } else {
            // Each char code splits into row = code / width and column = code % width; for
            // example, with width 2, code 7 gives row 3 and column 1.
            CipherState.firstRow = CipherState.firstChar.code / width
            CipherState.firstColumn = CipherState.firstChar.code % width
            CipherState.secondRow = CipherState.secondChar.code / width
            CipherState.secondColumn = CipherState.secondChar.code % width
            // When both chars share a column, each row moves back by one and wraps through + width
            // - 1 mod width; with width 2, row 0 becomes 1 and row 1 becomes 0.
            if (CipherState.firstColumn == CipherState.secondColumn) {
              CipherState.firstRow = (CipherState.firstRow + width - 1) % width
              CipherState.secondRow = (CipherState.secondRow + width - 1) % width
              val firstIndex = CipherState.firstRow * width + CipherState.firstColumn
              val secondIndex = CipherState.secondRow * width + CipherState.secondColumn
              val position = CipherState.index
              result[position] = table[firstIndex]
              result[position + 1] = table[secondIndex]
            } else if (CipherState.firstRow == CipherState.secondRow) {
              // When both chars share a row, each column moves back by one with the same wrap.
              CipherState.firstColumn = (CipherState.firstColumn + width - 1) % width
              CipherState.secondColumn = (CipherState.secondColumn + width - 1) % width
              val firstIndex = CipherState.firstRow * width + CipherState.firstColumn
              val secondIndex = CipherState.secondRow * width + CipherState.secondColumn
              val position = CipherState.index
              result[position] = table[firstIndex]
              result[position + 1] = table[secondIndex]
            } else {
              // Otherwise the pair swaps columns: the first char takes the second's column and the
              // second takes the first's, while each keeps its own row.
              val firstIndex = CipherState.firstRow * width + CipherState.secondColumn
              val secondIndex = CipherState.secondRow * width + CipherState.firstColumn
              val position = CipherState.index
              result[position] = table[firstIndex]
              result[position + 1] = table[secondIndex]
            }
          }
          CipherState.index += 2
        }
      }
      // The XOR mask runs after the substitution and covers every position, including the odd tail
      // and the identical pairs, so the two passes must stay in this order.
      for (i in 0 until length) {
        result[i] = (result[i].code xor 0x359a).toChar()
      }
      String(result)
    }
  }
}
