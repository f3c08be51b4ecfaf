package com.drabefen.fastmeetingcloud.util;

import android.content.ContentResolver;
import android.net.Uri;

/**
 * Uri helpers.
 */
public class UrlUtil {

    /**
     * The file path of a file Uri, or null for any other Uri.
     */
    public static String UriToFilePath(Uri uri) {
        if (uri != null && ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        return null;
    }
}
