/*
 * Packages the log of the last recorded crash, the same day's client logs and a generated XML
 * report into one zip, then uploads it by FTP. uploadCrashLog runs the steps in order: it reads
 * the crash time, loads the FTP settings, builds a cache folder named after that time, copies the
 * platform logs in, writes the report, moves the crash log in, zips the folder and hands the zip
 * to a background FTP thread. The FTP fields and zipFile are instance state shared by that
 * sequence and the transfer listener, which deletes local files after a completed upload.
 * setNetConfig must run before createReportFile, because the report's file name comes from
 * ftpReportName.
 */
package com.drabefen.manager.crash;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.util.Xml;

import it.sauronsoftware.ftp4j.FTPClient;
import it.sauronsoftware.ftp4j.FTPDataTransferListener;
import it.sauronsoftware.ftp4j.FTPFile;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;
import org.xmlpull.v1.XmlSerializer;
import org.zeroturnaround.zip.ZipUtil;

public class CrashLogUpload {
	/**
	 * Written as the text of the report's error item, naming the report type.
	 */
	private final String REPORT_TYPE_CRASH = "crash";

	/**
	 * Root of the platform logs; a yyyy-MM-dd subfolder name is appended to pick one day.
	 */
	private final String PLATFORM_FRONT_DIR = "/sdcard/log/";

	/**
	 * Filled by setNetConfig from the asset XML; a tag missing from that XML leaves its field
	 * null.
	 */
	private String ftpServer;
	private String ftpUsername;
	private String ftpPassword;
	private String ftpDir;
	private String ftpReportName;

	/**
	 * Kept as a field so the listener's completed callback can delete the zip after upload; each
	 * run overwrites it.
	 */
	private File zipFile;
	private File crashDirFile;

	/**
	 * Returns early, with nothing uploaded, when external storage is not mounted, no crash time is
	 * stored, or the crash log file is missing.
	 */
	public void uploadCrashLog(Context context, String configFile) {
		if (!isExistSd()) {
			return;
		}

		long crashtime = CrashLogUtil.getCrashTime(context);
		// getCrashTime yields -1 when no time was ever saved, so a negative value means there is
		// no crash to report.
		if (crashtime < 0) {
			return;
		}

		// The name follows the pattern crash-yyyy-MM-dd-HH-mm-ss.log, built from the same stored
		// time, so it matches the file written for that crash.
		String crashLogName = CrashLogUtil.getCrashFileName(crashtime);
		File crashLogFile = new File(CrashHandler.FSMEETING_CRASH_DIR
				+ File.separator + crashLogName);
		if (!crashLogFile.exists()) {
			Log.e("ftpLog", "crashLogFile do not exists");
			return;
		}

		// 获取配置文件中的net信息
		if (TextUtils.isEmpty(ftpServer) || TextUtils.isEmpty(ftpUsername)) {
			// Settings are parsed only while server or user name is empty, so later calls on the
			// same instance reuse the loaded values.
			setNetConfig(context, configFile);
		}

		// 建立文件夹, 存放上传日志的Zip包
		String crashDirName = CrashLogUtil.getCrashDirName(crashtime);
		String crashLogDir = CrashHandler.FSMEETING_CACHE_DIR + File.separator + crashDirName;
		// The folder name is the formatted crash time plus "-{" and a UUID derived from that
		// string plus "}", so the same crash time always maps to the same folder.
		crashDirFile = new File(crashLogDir);
		if (!crashDirFile.exists()) {
			crashDirFile.mkdirs();
		}

		// 复制当天的客户端运行日志到反馈文件夹里面
		String platformLogDir = PLATFORM_FRONT_DIR + CrashLogUtil.getCrashDate(crashtime);
		// Copies only the files directly inside that day's folder; subfolders are not copied.
		copyFolder(platformLogDir, crashLogDir);

		// 根据客户端的一些信息及错误日志生成report文件， 并放到反馈文件夹里面
		createReportFile(context, crashDirFile.getAbsolutePath(), "", REPORT_TYPE_CRASH);

		// 把sdcard里面的crash日志移动到反馈文件夹里面
		crashLogFile.renameTo(new File(crashDirFile.getAbsolutePath() + File.separator + crashLogName));

		// 把反馈文件夹打成压缩包
		zipFile = new File(crashDirFile.getAbsolutePath() + ".zip");
		// The zip sits next to the folder with ".zip" appended; a packing failure is only logged,
		// and the upload is still attempted.
		try {
			ZipUtil.pack(crashDirFile, zipFile);
		} catch (Exception e) {
			Log.e("ftpLog", e.getMessage());
		}

		// 上传FTP
		uploadFTP(zipFile);
	}

	// 复制整个文件夹
	private void copyFolder(String oldPath, String newPath) {
		// Copies each regular file under oldPath into newPath through a 5 KB buffer, keeping its
		// name; the first exception ends the whole copy and is printed.
		try {
			new File(newPath).mkdirs(); // 如果文件夹不存在 则建立新文件夹
			File sourceDir = new File(oldPath);
			String[] fileNames = sourceDir.list();
			File temp = null;
			for (String aFile : fileNames) {
				// Avoids a doubled separator when oldPath already ends with one.
				if (oldPath.endsWith(File.separator)) {
					temp = new File(oldPath + aFile);
				} else {
					temp = new File(oldPath + File.separator + aFile);
				}

				if (temp.isFile()) {
					FileInputStream input = new FileInputStream(temp);
					FileOutputStream output = new FileOutputStream(newPath + "/"
							+ (temp.getName()));
					byte[] buffer = new byte[1024 * 5];
					int len;
					while ((len = input.read(buffer)) != -1) {
						output.write(buffer, 0, len);
					}
					output.flush();
					output.close();
					input.close();
				}
			}
		} catch (Exception e) {
			System.out.println("复制整个文件夹内容操作出错");
			e.printStackTrace();
		}
	}

	private boolean isExistSd() {
		// True only when the state is MEDIA_MOUNTED, meaning storage is mounted with read and
		// write access.
		return Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED);
	}

	/**
	 * Walks the asset XML by pull events and, for each of five known tag names, takes the
	 * element's text with nextText; other tags are ignored, and a repeated tag overwrites the
	 * earlier value. Parse or read errors are printed, and fields keep whatever they already held.
	 */
	private void setNetConfig(Context context, String configFile) {
		try {
			XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
			XmlPullParser xmlPullParser = factory.newPullParser();
			xmlPullParser.setInput(context.getAssets().open(configFile), "utf-8");
			int eventType = xmlPullParser.getEventType();
			while (eventType != XmlPullParser.END_DOCUMENT) {
				switch (eventType) {
				case XmlPullParser.START_TAG:
					String nodeName = xmlPullParser.getName();
					if (nodeName.equals("ftpDir")) {
						ftpDir = xmlPullParser.nextText();
					} else if (nodeName.equals("ftpServer")) {
						ftpServer = xmlPullParser.nextText();
					} else if (nodeName.equals("ftpUsername")) {
						ftpUsername = xmlPullParser.nextText();
					} else if (nodeName.equals("ftpPassword")) {
						ftpPassword = xmlPullParser.nextText();
					} else if (nodeName.equals("ftpReportName")) {
						ftpReportName = xmlPullParser.nextText();
					}
					break;
				}
				eventType = xmlPullParser.next();
			}
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Writes a UTF-8 XML document with a root element holding one child per device or client
	 * detail, an error block and a contact element, with line separators between elements.
	 */
	private void createReportFile(Context context, String logPath, String desc, String type) {
		File file = new File(logPath, ftpReportName);
		XmlSerializer serializer = Xml.newSerializer();
		try {
			FileOutputStream outputStream = new FileOutputStream(file);
			serializer.setOutput(outputStream, "UTF-8");
			serializer.startDocument("UTF-8", true);
			serializer.text(System.getProperty("line.separator"));
			serializer.startTag(null, "root");
			serializer.text(System.getProperty("line.separator"));

			// 添加时间信息
			addXMLTag(serializer, "time", CrashLogUtil.getCurrentTime());

			// 添加os版本信息
			addXMLTag(serializer, "osinfo", CrashLogUtil.getOsVersion());

			// 添加cpu信息
			addXMLTag(serializer, "cpuinfo", CrashLogUtil.getCpuInfo());

			// 添加内存信息
			addXMLTag(serializer, "meminfo", CrashLogUtil.getMemoryInfo(context));

			// 添加客户端产品编号
			addXMLTag(serializer, "productid", CrashLogUtil.getProductId());

			// 添加客户端产品名称
			addXMLTag(serializer, "product", CrashLogUtil.getProductName());

			// 添加程序版本信息
			addXMLTag(serializer, "version", CrashLogUtil.getAppVersion());

			// 添加程序运行时信息
			addXMLTag(serializer, "runinfo", CrashLogUtil.getRunInfo(context));

			// 添加音频采集设备信息
			addXMLTag(serializer, "audiocap", "");

			// 添加音频播放设备信息
			addXMLTag(serializer, "audioplay", "");

			// 添加视频采集设备信息
			addXMLTag(serializer, "videocap", CrashLogUtil.getCameraInfo());

			// 添加错误信息（客户端类型 + 错误详细信息）
			serializer.startTag(null, "error");
			serializer.text(System.getProperty("line.separator"));
			serializer.startTag(null, "item");
			serializer.text(System.getProperty("line.separator"));
			// The error code is fixed at 2001; the report type fills the text.
			addXMLTag(serializer, "code", "2001");
			addXMLTag(serializer, "text", type);
			serializer.endTag(null, "item");
			serializer.text(System.getProperty("line.separator"));
			addXMLTag(serializer, "desc", desc);
			serializer.endTag(null, "error");
			serializer.text(System.getProperty("line.separator"));

			// 添加联系方式
			addXMLTag(serializer, "contact", "");

			serializer.endTag(null, "root");
			serializer.endDocument();
			outputStream.flush();
			outputStream.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * A null or empty value becomes "", so every tag is still written as an empty element, and
	 * each element is followed by a line separator.
	 */
	private void addXMLTag(XmlSerializer serializer, String name, String text) {
		String infoText = text;
		if (TextUtils.isEmpty(text)) {
			infoText = "";
		}

		try {
			serializer.startTag(null, name);
			serializer.text(infoText);
			serializer.endTag(null, name);
			serializer.text(System.getProperty("line.separator"));
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Runs on a new thread, so network work stays off the caller's thread. After login and
	 * changing to ftpDir, it uses a subfolder named by the first 10 characters of the zip name,
	 * which is the yyyy-MM-dd part of the crash folder name, and creates it only if the listing
	 * lacks it.
	 */
	private void uploadFTP(final File uploadFile) {
		new Thread(new Runnable() {

			@Override
			public void run() {
				FTPClient ftpClient = new FTPClient();
				try {
					ftpClient.connect(ftpServer);
					ftpClient.login(ftpUsername, ftpPassword);
					ftpClient.changeDirectory(ftpDir);
					String newDirName = uploadFile.getName().substring(0,
							"yyyy-MM-dd".length());
					FTPFile[] ftpFiles = ftpClient.list();
					if (!isExistDir(ftpFiles, newDirName)) {
						ftpClient.createDirectory(newDirName);
					}

					ftpClient.changeDirectory(newDirName);
					// The outcome is reported to crashListener; any exception is printed and the
					// upload is not retried.
					ftpClient.upload(uploadFile, crashListener);

				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}).start();
	}

	/**
	 * Only completed cleans up; after a failed or aborted transfer, the folder and zip stay on
	 * disk.
	 */
	private FTPDataTransferListener crashListener = new FTPDataTransferListener() {

		@Override
		public void transferred(int arg0) {
		}

		@Override
		public void started() {
			Log.e("ftpLog", "FTP Data Transfer start!");
		}

		@Override
		public void failed() {
			Log.e("ftpLog", "FTP Data Transfer failed!");
		}

		@Override
		public void completed() {
			// Removes the whole tree under CrashHandler.FSMEETING_DIR first, then the zip next to
			// the crash folder.
			deleteDir(new File(CrashHandler.FSMEETING_DIR));
			zipFile.delete();
		}

		@Override
		public void aborted() {
		}
	};

	/**
	 * True only for a directory entry whose name matches exactly; a null listing or an empty name
	 * gives false.
	 */
	private boolean isExistDir(FTPFile[] ftpFiles, String dirName) {
		if (ftpFiles != null && !TextUtils.isEmpty(dirName)) {
			for (FTPFile ftpFile : ftpFiles) {
				if (ftpFile.getType() == FTPFile.TYPE_DIRECTORY && ftpFile.getName().equals(dirName)) {
					return true;
				}
			}
		}

		return false;
	}

	/**
	 * Deletes depth-first, because File.delete cannot remove a directory that still has children;
	 * a null listFiles result counts as empty, and a path that does not exist is left alone.
	 */
	private void deleteDir(File file) {
		if (file.isFile()) {
			file.delete();
			return;
		}

		if (file.isDirectory()) {
			File[] childFiles = file.listFiles();
			if (childFiles == null || childFiles.length == 0) {
				file.delete();
				return;
			}
			for (int i = 0; i < childFiles.length; i++) {
				deleteDir(childFiles[i]);
			}
			file.delete();
		}
	}
}
