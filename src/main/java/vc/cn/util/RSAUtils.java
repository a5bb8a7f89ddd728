package vc.cn.util;

import android.util.Base64;

import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA with the public half of the app's key pair; the server holds the private half. Passwords
 * are encrypted with it, and the SMS verify_code, which the server encrypts with its private
 * key, is decrypted with it. Ciphertext travels as one-line Base64.
 */
public class RSAUtils {
    private static final String TRANSFORMATION = "RSA/ECB/PKCS1Padding";
    /**
     * X.509 (SubjectPublicKeyInfo) form, Base64.
     */
    private static final String PUBLIC_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCBcqFoH3qidZKkht7JA4supBTz1nHSLfoJ6NL5Dan9SAEHcJQRMJ4EkeITExzHRrmsl+mgcjPWlAllBZra2Vp3QReyO2+X7aBhmlC6uKGXWspV3yhajJmEcek84LjKMctFOeo6s3Wu1+bWyflGhl3UZl5N/f+vYBfHLCjBPPaYiwIDAQAB";

    private static PublicKey publicKey() throws GeneralSecurityException {
        byte[] der = Base64.decode(PUBLIC_KEY, Base64.DEFAULT);
        return KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(der));
    }

    /**
     * Returns "" if the text cannot be encrypted (the key is fixed, so that does not happen).
     */
    public static String encrypt(String text) {
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, publicKey());
            return Base64.encodeToString(cipher.doFinal(text.getBytes("UTF-8")), Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Throws when the text is not Base64 or was not encrypted with the server's private key.
     */
    public static String decrypt(String text) throws Exception {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.DECRYPT_MODE, publicKey());
        return new String(cipher.doFinal(Base64.decode(text, Base64.DEFAULT)), "UTF-8");
    }
}
