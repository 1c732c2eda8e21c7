/*
 * Encrypts text with DES in ECB mode with PKCS5 padding under one fixed key, giving unpadded
 * URL-safe Base64, and decrypt reverses this. With a fixed key and ECB, the output depends only on
 * the input, so encrypt(appKey) always yields the same secret. Example: a five-byte key pads to
 * one 8-byte block, which encodes to 11 characters.
 */
package com.selmenia.rjxqykt.common;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * DES加解密，AppSecret = encrypt(AppKey)，密文为URL安全的Base64
 **/
public class EncrypDES {

    //固定密钥（8字节）
    private static final byte[] KEY = "Rjxq#Ykt".getBytes(StandardCharsets.UTF_8);

    private final SecretKeySpec key = new SecretKeySpec(KEY, "DES");

    public String encrypt(String text) throws GeneralSecurityException {
        byte[] bytes = cipher(Cipher.ENCRYPT_MODE).doFinal(text.getBytes(StandardCharsets.UTF_8));
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }

    public String decrypt(String text) throws GeneralSecurityException {
        // Malformed Base64 throws IllegalArgumentException, which is not a
        // GeneralSecurityException.
        byte[] bytes = cipher(Cipher.DECRYPT_MODE).doFinal(Base64.getUrlDecoder().decode(text));
        return new String(bytes, StandardCharsets.UTF_8);
    }

    private Cipher cipher(int mode) throws GeneralSecurityException {
        // A fresh Cipher is built per call because Cipher instances keep state and are not
        // thread-safe; the shared key spec is only read.
        Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
        cipher.init(mode, key);
        return cipher;
    }
}
