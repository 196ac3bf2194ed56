/*
 * Decrypts Base64-encoded AES ciphertext with a key built from a string's bytes and returns the
 * plaintext as UTF-8 text.
 */
package com.norsalix.mon.mod.util;

import android.util.Base64;

import java.nio.charset.Charset;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AesCipher{

    Cipher cipher = null;
    private SecretKeySpec keySpec = null;
    private byte[] keyBytes = null;

    public AesCipher(String key) throws IllegalArgumentException{
        // The key string is encoded with the platform default charset. Its byte length must be a
        // valid AES key size (16, 24 or 32), or decryptToBytes returns null.
        keyBytes = key.getBytes();
    }

    public String decrypt(String message){
        // If decryptToBytes returns null, this String constructor throws a NullPointerException.
        return new String(decryptToBytes(message), Charset.forName("UTF-8"));
    }

    // Decodes the Base64 input and decrypts it; returns null on failure
    protected byte[] decryptToBytes(String message) {
        byte[] decrypted = null;
        try {
            cipher = Cipher.getInstance("AES");
            keySpec = new SecretKeySpec(keyBytes, "AES");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            decrypted =  cipher.doFinal(Base64.decode(message.getBytes(), Base64.DEFAULT));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return decrypted;
    }
}
