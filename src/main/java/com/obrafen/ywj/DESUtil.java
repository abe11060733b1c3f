/*
 * Encrypts strings with DES into Base64 text and decrypts them back, with each call building its
 * cipher through cipher(mode) from one fixed key. Any failure in either direction answers null,
 * not an exception.
 */
package com.obrafen.ywj;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class DESUtil {
    private static final String KEY = "obrafen8";

    //加密：DES，密文为Base64字符串
    public String getEnc(String str) {
        try {
            // NO_WRAP gives one line of Base64, and getDec's DEFAULT decoding also reads that
            // form.
            return Base64.encodeToString(cipher(Cipher.ENCRYPT_MODE).doFinal(str.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (Exception e) {
            return null;
        }
    }

    //解密：不能解密时返回null
    public String getDec(String str) {
        try {
            return new String(cipher(Cipher.DECRYPT_MODE).doFinal(Base64.decode(str, Base64.DEFAULT)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    private Cipher cipher(int mode) throws Exception {
        Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
        // PKCS5 padding rounds input up to whole 8-byte blocks: 11 UTF-8 bytes encrypt to 16.
        cipher.init(mode, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(KEY.getBytes(StandardCharsets.UTF_8))));
        return cipher;
    }
}
