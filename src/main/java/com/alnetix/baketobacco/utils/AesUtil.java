/*
 * Encrypts a password for transmission with AES in ECB mode and PKCS5 padding under a fixed
 * built-in key, and returns the result in Base64.
 */
package com.alnetix.baketobacco.utils;

import android.util.Base64;

import java.nio.charset.Charset;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 密码传输加密：AES/ECB/PKCS5Padding，结果 Base64
 */
public class AesUtil {
    private static final Charset UTF_8 = Charset.forName("UTF-8");
    private static final byte[] KEY = "bk7Tobacco#Cure9".getBytes(UTF_8);

    public static String encrypt(String plain) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY, "AES"));
        // NO_WRAP keeps the result on one line so it fits into a JSON or form field; a null plain
        // throws NullPointerException.
        return Base64.encodeToString(cipher.doFinal(plain.getBytes(UTF_8)), Base64.NO_WRAP);
    }
}
