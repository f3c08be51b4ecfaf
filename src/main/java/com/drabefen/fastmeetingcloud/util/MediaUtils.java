/*
 * Turns an image Uri from a picker into a file path, and checks a path's extension against a fixed
 * list. A file Uri gives its path directly. A media-document Uri is looked up by its id in the
 * external images table, and any other Uri is queried as it stands. Both queries go through
 * queryData, which reads the DATA column.
 */
package com.drabefen.fastmeetingcloud.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import java.util.Locale;

/**
 * Images picked from the gallery: their file path and whether the format can be shared.
 */
public class MediaUtils {
    /**
     * These are compared with the lower-cased path, so "PHOTO.JPG" matches ".jpg".
     */
    private static final String[] IMAGE_SUFFIXES = {".jpg", ".jpeg", ".png", ".bmp"};

    /**
     * The file path behind a file, media or document Uri of an image, or null.
     */
    public static String getImagePath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        if (DocumentsContract.isDocumentUri(context, uri)
                && "com.android.providers.media.documents".equals(uri.getAuthority())) {
            // The document id reads "image:<media id>".
            String id = DocumentsContract.getDocumentId(uri).split(":")[1];
            return queryData(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    MediaStore.Images.Media._ID + "=?", new String[]{id});
        }
        return queryData(context, uri, null, null);
    }

    /**
     * Only the ending counts: "a.PNG" gives true, while "a.gif" and "a.png.txt" give false.
     */
    public static boolean isImageFile(String path) {
        String lower = path.toLowerCase(Locale.ROOT);
        for (String suffix : IMAGE_SUFFIXES) {
            if (lower.endsWith(suffix)) {
                return true;
            }
        }
        return false;
    }

    private static String queryData(Context context, Uri uri, String selection, String[] args) {
        String[] projection = {MediaStore.Images.Media.DATA};
        // try-with-resources closes the cursor. A null cursor from query is allowed and just skips
        // the block.
        try (Cursor cursor = context.getContentResolver().query(uri, projection, selection, args, null)) {
            // Only the first row is read, and a query with no row gives null.
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
            }
        }
        return null;
    }
}
