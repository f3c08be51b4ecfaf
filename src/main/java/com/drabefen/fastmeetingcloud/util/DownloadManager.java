/*
 * Downloads a file over HTTP on a background AsyncTask, streaming the response body into the given
 * File and reporting byte progress, then a success flag, to a DownloadAPKCallback on the UI
 * thread. downloadAPK builds a task and stores it in a static field, and cancelDown uses that
 * field to cancel both the OkHttp call and the task. Starting a new download overwrites the field,
 * so only the most recent task can be cancelled.
 */
package com.drabefen.fastmeetingcloud.util;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.drabefen.fastmeetingcloud.callback.DownloadAPKCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DownloadManager {

	private static AsyncDownload asyncDownload;

	public static void downloadAPK(String URL, File downloadFile, DownloadAPKCallback callback) {
		// Invalid arguments return silently, and no callback method is ever invoked.
		if (TextUtils.isEmpty(URL) || callback == null || downloadFile == null) {
			return;
		}
		asyncDownload = new AsyncDownload(URL, downloadFile, callback);
		asyncDownload.execute();
	}

	public static void cancelDown() {
		if (asyncDownload != null) {
			asyncDownload.cancelCall();
			asyncDownload.cancel(true);
		}
	}

	private static class AsyncDownload extends AsyncTask<Void, Long, Boolean> {

		private Call call;

		private final String URL;
		private final File file;
		private final DownloadAPKCallback callback;

		public AsyncDownload(String URL, File file, DownloadAPKCallback callback) {
			this.URL = URL;
			this.file = file;
			this.callback = callback;
		}

		@Override
		protected Boolean doInBackground(Void... params) {
			OkHttpClient.Builder cBuilder = new OkHttpClient.Builder();
			cBuilder.connectTimeout(30, TimeUnit.SECONDS);
			cBuilder.readTimeout(30, TimeUnit.SECONDS);
			OkHttpClient client = cBuilder.build();
			Request.Builder requestBuilder = new Request.Builder();
			requestBuilder.url(URL);
			Request request = requestBuilder.build();
			call = client.newCall(request);
			InputStream inputStream = null;
			FileOutputStream fileOutputStream = null;
			Response response = null;
			try {
				response = call.execute();
				// Any status other than 200 counts as failure, including other 2xx codes.
				if (response.code() != 200) {
					return false;
				}

				inputStream = response.body().byteStream();
				byte[] buff = new byte[2048];
				// OkHttp reports -1 when the length is unknown, and that value is passed to
				// progress unchanged.
				long total = response.body().contentLength();
				long download = 0;
				publishProgress(0L, total);
				fileOutputStream = new FileOutputStream(file);
				int len = 0;
				while ((len = inputStream.read(buff)) != -1) {
					// Polled once per 2048-byte chunk, so a cancel takes effect at the next read.
					if (call.isCanceled()) {
						LogUtil.i("CheckUpdateManager", "call canceled.");
						break;
					}
					download += len;
					fileOutputStream.write(buff, 0, len);
					publishProgress(download, total);
				}

				return true;

			} catch (IOException e) {
				e.printStackTrace();
			} finally {

				if (response != null) {
					response.body().close();
				}
				if (call != null && !call.isCanceled()) {
					call.cancel();
				}

				if (inputStream != null) {
					try {
						inputStream.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}

				if (fileOutputStream != null) {
					try {
						// Flushes before closing so the last buffered bytes reach the file.
						fileOutputStream.flush();
						fileOutputStream.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}

			// Reached only after an IOException, because the success path returns inside the try.
			return false;
		}

		@Override
		protected void onProgressUpdate(Long... values) {
			// values[0] is the bytes written so far and values[1] the total, so after two full
			// reads this reports (4096, total).
			callback.progress(values[0], values[1]);
		}

		@Override
		protected void onPostExecute(Boolean aBoolean) {
			// AsyncTask skips this after cancel(true) and calls onCancelled instead, so a
			// cancelled download never delivers result.
			callback.result(aBoolean, file);
		}

		public void cancelCall() {
			if (call != null) {
				call.cancel();
			}
		}
	}
}
