/*
 * Builds a problem report in a "feedback" folder under the cache directory. createFeedbackXML
 * writes report.xml with the user's type and description plus device and run details, and
 * zipCrashFile packs the crash folder into crash.zip beside it. uploadCrash starts the crash log
 * upload on its own and takes no path from this class.
 */
package com.drabefen.fastmeetingcloud.util;

import android.content.Context;
import android.util.Xml;

import com.drabefen.manager.crash.CrashHandler;
import com.drabefen.manager.crash.CrashLogUpload;
import com.drabefen.manager.crash.CrashLogUtil;

import org.xmlpull.v1.XmlSerializer;
import org.zeroturnaround.zip.ZipUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * A problem report: a report file describing the device and the run, packed with the crash
 * folder and sent with the crash log upload.
 */
public class Feedback {
    private static final String TAG = "Feedback";
    private final Context context;
    private final File feedbackDir = new File(CrashHandler.FSMEETING_CACHE_DIR, "feedback");

    public Feedback(Context context) {
        this.context = context;
    }

    public void createFeedbackXML(String desc, String type) {
        // zipCrashFile does not create this folder, only this method does. If creating it fails,
        // opening the file throws and the error is only logged.
        feedbackDir.mkdirs();
        // Each call overwrites the previous report.xml, and the stream is closed even when writing
        // fails.
        try (FileOutputStream out = new FileOutputStream(new File(feedbackDir, "report.xml"))) {
            XmlSerializer serializer = Xml.newSerializer();
            serializer.setOutput(out, "UTF-8");
            serializer.startDocument("UTF-8", true);
            serializer.startTag(null, "report");
            addTag(serializer, "type", type);
            addTag(serializer, "desc", desc);
            addTag(serializer, "time", CrashLogUtil.getCurrentTime());
            addTag(serializer, "os", CrashLogUtil.getOsVersion());
            addTag(serializer, "cpu", CrashLogUtil.getCpuInfo());
            addTag(serializer, "memory", CrashLogUtil.getMemoryInfo(context));
            addTag(serializer, "product", CrashLogUtil.getProductName());
            addTag(serializer, "version", CrashLogUtil.getAppVersion());
            addTag(serializer, "run", CrashLogUtil.getRunInfo(context));
            serializer.endTag(null, "report");
            serializer.endDocument();
        } catch (IOException e) {
            LogUtil.e(TAG, "report not written", e);
        }
    }

    /**
     * Packs the crash folder into the report folder.
     */
    public void zipCrashFile() {
        File crashDir = new File(CrashHandler.FSMEETING_CRASH_DIR);
        // Without a crash folder no zip is made, and any older crash.zip stays in place.
        if (crashDir.exists()) {
            ZipUtil.pack(crashDir, new File(feedbackDir, "crash.zip"));
        }
    }

    public void uploadCrash() {
        new CrashLogUpload().uploadCrashLog(context, "config.xml");
    }

    private void addTag(XmlSerializer serializer, String name, String text) throws IOException {
        serializer.startTag(null, name);
        // Null values are written as empty elements instead of being handed to the serializer.
        serializer.text(text == null ? "" : text);
        serializer.endTag(null, name);
    }
}
