package com.drabefen.manager.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.util.Locale;

/**
 * Pictures shared on a whiteboard: supported formats, their folder and their decoding at a size
 * that fits the board (1280x720).
 */
public class FileShareUtils {
    private static final int MAX_WIDTH = 1280;
    private static final int MAX_HEIGHT = 720;
    private static final String[] PICTURE_SUFFIXES = {".jpg", ".jpeg", ".png", ".bmp"};

    public static boolean isSupportFormatByFileName(String fileName) {
        if (fileName == null) {
            return false;
        }
        String lower = fileName.toLowerCase(Locale.ROOT);
        for (String suffix : PICTURE_SUFFIXES) {
            if (lower.endsWith(suffix)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The folder name of a file GUID: the GUID without its braces.
     */
    public static String changeFileGuidForPath(String fileGuid) {
        return fileGuid == null ? "" : fileGuid.replace("{", "").replace("}", "");
    }

    /**
     * The power of two by which a picture of that size is divided to fit the board.
     */
    public static int calculateInSampleSize(int width, int height) {
        int inSampleSize = 1;
        while (width / inSampleSize > MAX_WIDTH || height / inSampleSize > MAX_HEIGHT) {
            inSampleSize *= 2;
        }
        return inSampleSize;
    }

    /**
     * The picture decoded at a fitting size, or null when it cannot be read.
     */
    public static Bitmap decodeSampledBitmapFromFile(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        options.inSampleSize = calculateInSampleSize(options.outWidth, options.outHeight);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }
}
