package com.netflix.nfgsdk.internal.crypto

import android.content.Context
import android.os.Process
import android.text.AndroidCharacter
import android.view.ViewConfiguration
import com.decoder.strings.StringDecoder
import com.netflix.mediaclient.util.EncodingUtils
import com.netflix.mediaclient.util.PreferenceUtils
import java.io.ByteArrayInputStream
import java.math.BigInteger
import java.security.KeyFactory
import java.security.PublicKey
import java.security.spec.RSAPublicKeySpec
import javax.crypto.Cipher
import kotlin.io.readBytes
import kotlin.math.sign

internal object Crypto {
    private val key: Long = -6452377988153902378

    @JvmStatic
    fun readConfig(context: Context): String? =
            PreferenceUtils.getString(context, "", null)?.let { encryptString(it) }

    // Decodes an obfuscated string literal.
    private fun decodeString(encoded: String?, seed: Int): String {
        val chars = encoded?.toCharArray()
        return synchronized(StringDecoder.lock) {
            val decoded = StringDecoder.decode(key, chars, seed)
            StringDecoder.position = 4
            while (StringDecoder.position < decoded.size) {
                StringDecoder.offset = StringDecoder.position - 4
                val index = StringDecoder.position
                decoded[index] = ((decoded[index].code xor decoded[index % 4].code).toLong()
                        xor (StringDecoder.offset * key)).toInt().toChar()
                StringDecoder.position++
            }
            String(decoded, 4, decoded.size - 4)
        }
    }

    /**
     * Encrypts the supplied String using public key.
     * @return encoded encrypted byte array.
     */
    private fun encryptString(str: String): String {
        // Parse the hex-encoded public key modulus and exponent to BigIntegers.
        val pubKeyModulus = BigInteger(decodeString("", ViewConfiguration.getTouchSlop() shr 8).intern(), 16)
        val pubKeyExponent = BigInteger(decodeString("", ViewConfiguration.getFadingEdgeLength() shr 16).intern(), 16)
        val keyFactory: KeyFactory = KeyFactory.getInstance(decodeString("", 48 - AndroidCharacter.getMirror('0').code).intern())

        // Create a public key that will be used to encrypt the data.
        val pubKey: PublicKey = keyFactory.generatePublic(RSAPublicKeySpec(pubKeyModulus, pubKeyExponent))

        // Create a cipher that will use the public key to encrypt data.
        val cipher: Cipher = Cipher.getInstance(decodeString("", Process.getElapsedCpuTime().sign - 1).intern())
        cipher.init(Cipher.ENCRYPT_MODE, pubKey)

        // Encrypt the data and encode the result into a string.
        val inputStream = ByteArrayInputStream(str.toByteArray())
        return EncodingUtils.encodeToString(cipher.doFinal(inputStream.readBytes()))
    }
}
