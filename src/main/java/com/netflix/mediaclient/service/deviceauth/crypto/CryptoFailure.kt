/*
 * Defines a Throwable for crypto failures, with a message-only constructor and a
 * message-plus-cause constructor. A private companion routine decodes an encoded char string. It
 * pairs characters, looks them up in a mod-by-mod grid, and finally XORs every character. The
 * routine holds CipherState.lock for its whole run, because it keeps its loop index and row and
 * column values in shared CipherState fields. The same decoder in BacktraceCrashReporter also
 * writes those fields.
 */
package com.netflix.mediaclient.service.deviceauth.crypto

import com.cipher.runtime.CipherState

class CryptoFailure : Throwable {
    constructor(message: String) : super(message)
    constructor(message: String, throwable: Throwable) : super(message, throwable)

    companion object {
        // Read as a grid of modulus rows by modulus columns, where a cell's index is row * modulus
        // + column.
        private val table: CharArray = charArrayOf()
        private val modulus = '\u0003'

        // Decodes an encoded string by substituting character pairs through the table.
        private fun decrypt(key: Byte, input: String, length: Int): String {
            val lock = CipherState.lock
            val msg = input.toCharArray()
            val mod: Int = modulus.code
            // The lock keeps two decoders from overwriting each other's CipherState index and row
            // and column values in the middle of a run.
            synchronized(lock) {
                val table = table
                val chars: CharArray = CharArray(length)
                var i: Int
                // With an odd length the last character has no partner, so it is only shifted down
                // by key. For length 5, pairs start at 0 and 2 and index 4 is handled here.
                if (length % 2 != 0) {
                    i = length - 1
                    chars[i] = (msg[i].code - key).toChar()
                } else {
                    i = length
                }
                // Below two characters there is no pair, so a length of 1 skips the loop.
                if (i > 1) {
                    CipherState.index = 0
                    while (CipherState.index < i) {
                        CipherState.first = msg[CipherState.index].code
                        CipherState.second = msg[CipherState.index + 1].code
                        // Two identical codes are not looked up in the grid; each is just shifted
                        // down by key.
                        if (CipherState.first == CipherState.second) {
                            chars[CipherState.index] = (CipherState.first - key).toChar()
                            chars[CipherState.index + 1] = (CipherState.second - key).toChar()
                        } else {
                            // Each code splits into row = code / mod and column = code % mod. For
                            // example, 7 with mod 3 gives row 2, column 1.
                            CipherState.firstRow = CipherState.first / mod
                            CipherState.firstColumn = CipherState.first % mod
                            CipherState.secondRow = CipherState.second / mod
                            CipherState.secondColumn = CipherState.second % mod
                            // In the same column, both rows step back one and wrap, so row 0
                            // becomes row mod - 1.
                            if (CipherState.firstColumn == CipherState.secondColumn) {
                                CipherState.firstRow = (CipherState.firstRow + mod - 1) % mod
                                CipherState.secondRow = (CipherState.secondRow + mod - 1) % mod
                                val firstIndex: Int = CipherState.firstRow * mod + CipherState.firstColumn
                                val secondIndex: Int = CipherState.secondRow * mod + CipherState.secondColumn
                                chars[CipherState.index] = table.get(firstIndex)
                                chars[CipherState.index + 1] = table.get(secondIndex)
                            } else {
                                // In the same row, both columns step back one and wrap the same
                                // way.
                                if (CipherState.firstRow == CipherState.secondRow) {
                                    CipherState.firstColumn = (CipherState.firstColumn + mod - 1) % mod
                                    CipherState.secondColumn = (CipherState.secondColumn + mod - 1) % mod
                                    val firstIndex: Int = CipherState.firstRow * mod + CipherState.firstColumn
                                    val secondIndex: Int = CipherState.secondRow * mod + CipherState.secondColumn
                                    chars[CipherState.index] = table.get(firstIndex)
                                    chars[CipherState.index + 1] = table.get(secondIndex)
                                } else {
                                    // Otherwise the rows stay and the columns swap. Codes 1 (row
                                    // 0, column 1) and 5 (row 1, column 2) give indexes 0*3+2=2
                                    // and 1*3+1=4.
                                    chars[CipherState.index] = table.get(CipherState.firstRow * mod + CipherState.secondColumn)
                                    chars[CipherState.index + 1] = table.get(CipherState.secondRow * mod + CipherState.firstColumn)
                                }
                            }
                        }
                        CipherState.index += 2
                    }
                }
                // Applied to every position after the pair pass, including the odd trailing
                // character and shifted identical pairs.
                for (j in 0 until length) {
                    chars[j] = (chars.get(j).code xor 0x359a).toChar()
                }
                return String(chars)
            }
        }
    }
}
