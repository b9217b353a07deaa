/*
 * Shrinks photos before upload and manages the folder for the shrunk copies. getSavePath gives the
 * app-private compress folder, compressImage writes a downscaled JPEG, and deleteDirectory removes
 * the folder with everything inside once the copies are no longer needed.
 */
package com.alnetix.baketobacco.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 上传前压缩图片：压缩后的副本放在 getSavePath 目录，上传成功后整个目录删除
 */
public class BitmapUtils {
    //压缩后长边不超过的像素
    private static final int MAX_SIDE = 1280;
    /**
     * JPEG quality on the 0 to 100 scale used by Bitmap.compress.
     */
    private static final int QUALITY = 80;

    /**
     * 压缩图片的保存目录，存储不可用时返回 null
     */
    public static String getSavePath() {
        // null when external storage is not available.
        File dir = Utils.getApp().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            return null;
        }
        File saveDir = new File(dir, "compress");
        // A folder that cannot be created also yields null, so callers must check the result
        // before building a destination path.
        if (!saveDir.exists() && !saveDir.mkdirs()) {
            return null;
        }
        return saveDir.getPath();
    }

    /**
     * 按比例缩小并存成 jpg，返回压缩后的路径；不是图片时抛出异常
     */
    public static String compressImage(String srcPath, String destPath) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the dimensions, without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(srcPath, options);
        int sample = 1;
        // Doubles the sample until the longer side fits. For 4000x3000 the steps are 4000 > 1280,
        // then 2000 > 1280, then 1000, so sample 4 gives about 1000x750. Because the steps are
        // powers of two, a 1281-pixel side drops to about 640. For an unreadable file the bounds
        // are -1, so the loop never runs and the decode below returns null.
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath, options);
        if (bitmap == null) {
            throw new IOException("not an image: " + srcPath);
        }
        // An existing file at destPath is overwritten.
        try (FileOutputStream out = new FileOutputStream(destPath)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, out);
        } finally {
            // Frees the pixels even when writing fails.
            bitmap.recycle();
        }
        return destPath;
    }

    /**
     * 删除目录及其中的文件
     */
    public static boolean deleteDirectory(String path) {
        if (path == null) {
            return false;
        }
        File dir = new File(path);
        // listFiles returns null for a path that is not a directory or cannot be read; subfolders
        // are cleared recursively.
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isDirectory()) {
                    deleteDirectory(file.getPath());
                } else {
                    file.delete();
                }
            }
        }
        // Returns false if anything inside could not be removed, since a non-empty folder cannot
        // be deleted.
        return dir.delete();
    }
}
