/*
 * Streams each entry of an asset zip into files under an output folder, creating folders on the
 * way and copying through one 4096-byte buffer. I/O errors propagate to the caller.
 */
package com.drabefen.fastmeetingcloud.util;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Unpacks a zip shipped in the assets.
 */
public class ZipUtils {

    /**
     * Unpacks the asset zip into outputDir; existing files are replaced only when overwrite is set.
     */
    public static void unZip(Context context, String assetName, String outputDir, boolean overwrite) throws IOException {
        File root = new File(outputDir);
        try (InputStream in = context.getAssets().open(assetName);
             ZipInputStream zip = new ZipInputStream(in)) {
            byte[] buffer = new byte[4096];
            ZipEntry entry;
            while ((entry = zip.getNextEntry()) != null) {
                File file = new File(root, entry.getName());
                // Directory entries only create folders. File entries create their parent folders
                // first, since a zip may list a file before its folder or not list the folder at
                // all.
                if (entry.isDirectory()) {
                    file.mkdirs();
                } else if (overwrite || !file.exists()) {
                    file.getParentFile().mkdirs();
                    try (OutputStream out = new FileOutputStream(file)) {
                        int len;
                        // read returns -1 at the end of the current entry, so each file gets only
                        // its own bytes.
                        while ((len = zip.read(buffer)) != -1) {
                            out.write(buffer, 0, len);
                        }
                    }
                }
            }
        }
    }
}
