/*
 * Reads a whole file into memory and returns it as one Base64 line.
 */
package com.alnetix.baketobacco.utils;

import android.util.Base64;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * 图片文件转 Base64 字符串
 */
public class ToBase64Util {

    public static String imageToBase64(String path) throws IOException {
        File file = new File(path);
        // The array is sized to the file length, and readFully fills all of it or throws.
        byte[] bytes = new byte[(int) file.length()];
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            in.readFully(bytes);
        }
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }
}
