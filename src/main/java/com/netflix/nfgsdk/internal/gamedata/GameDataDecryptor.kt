/*
 * Decrypts a compact JWE string with AES-GCM using the given key and parses the plaintext JSON
 * into GameData. The header segment is the authenticated data. The second segment is never read.
 * The IV, ciphertext and tag are base64-decoded before decryption.
 */
package com.netflix.nfgsdk.internal.gamedata

import java.security.Key
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import okio.ByteString
import okio.ByteString.Companion.decodeBase64
import org.json.JSONObject

internal val decrypt:(encryptedJWT: String, secret: Key) -> GameData = { encryptedJWT, secret ->
    val JWEFormatException = IllegalArgumentException("JWE encrypted key is malformed")
    // Compact JWE: header.encryptedKey.iv.ciphertext.tag
    val parts = encryptedJWT.split(".")
    if (parts.size < 5) throw JWEFormatException

    val toBytes: (ByteString?) -> ByteArray = { requireNotNull(it).toByteArray() }
    val aad = parts[0].toByteArray()
    val iv = toBytes(parts[2].decodeBase64())
    val ciphertext = toBytes(parts[3].decodeBase64())
    val tagData = toBytes(parts[4].decodeBase64())

    val cipher = Cipher.getInstance("AES/GCM/NoPadding")
    val gcm = GCMParameterSpec(128, iv)
    cipher.init(Cipher.DECRYPT_MODE, secret, gcm)
    cipher.updateAAD(aad)

    val totalArray: ByteArray = ciphertext + tagData
    val gameDataJson = cipher.doFinal(totalArray).decodeToString()

    JSONObject(gameDataJson).run { GameData.parse(this) }
}
