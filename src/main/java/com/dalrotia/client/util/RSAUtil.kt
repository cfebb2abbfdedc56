package com.dalrotia.client.util

import android.util.Base64
import com.dalrotia.client.PhoneApplication
import java.security.KeyFactory
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher

/**
 * Encrypts what the app sends in secret (mobile numbers, passwords) with the server's RSA public
 * key, the setting PhoneApplication.rsaPublicKey (Base64 X.509).
 */
object RSAUtil {
    /** The text's UTF-8 bytes, RSA-encrypted (PKCS#1 padding), as one line of Base64. */
    @JvmStatic
    fun encrypt(plain: String): String {
        val key = KeyFactory.getInstance("RSA")
            .generatePublic(X509EncodedKeySpec(Base64.decode(PhoneApplication.rsaPublicKey, Base64.DEFAULT)))
        val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
        cipher.init(Cipher.ENCRYPT_MODE, key)
        return Base64.encodeToString(cipher.doFinal(plain.toByteArray(Charsets.UTF_8)), Base64.NO_WRAP)
    }
}
