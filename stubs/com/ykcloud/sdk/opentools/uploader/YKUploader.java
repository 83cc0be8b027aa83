/*
 * Stand-in for the maker's cloud SDK's video uploader. upload() POSTs the file's bytes, off the
 * calling thread, to the stand-in game server at SdkConfig.BASE_URL + "/video_upload" (details
 * as query parameters), and reports start, progress, the video id the server answers
 * ({"status":"success","vid":...}) as "video_id", or
 * failure (server refusal, HTTP error, unreachable, missing file) to the listener on the main
 * thread.
 */
package com.ykcloud.sdk.opentools.uploader;

import android.os.Handler;
import android.os.Looper;

import com.ykcloud.sdk.openapi.YKAPIFactory;
import com.youku.gamesdk.lib.SdkConfig;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.UUID;

import org.json.JSONObject;

public class YKUploader {

	private final Handler main = new Handler(Looper.getMainLooper());

	public void upload(final UploadEntity entity, final IUploadListener listener) {
		new Thread(new Runnable() {
			public void run() {
				send(entity, listener);
			}
		}, "yk-video-upload").start();
	}

	private void send(UploadEntity entity, final IUploadListener listener) {
		main.post(new Runnable() {
			public void run() {
				listener.onStart();
			}
		});
		int code = -1;
		String message;
		try {
			File file = new File(entity.file_name == null ? "" : entity.file_name);
			if (!file.isFile()) {
				throw new java.io.FileNotFoundException("no video file " + entity.file_name);
			}
			if (!entity.is_continue || entity.upload_token == null || entity.upload_token.length() == 0) {
				entity.upload_token = UUID.randomUUID().toString();
			}
			// The upload always goes to the local game server's /video_upload, not to the maker's
			// cloud, and upload_server_uri is overwritten with that address, so a continued upload
			// sends the whole file again.
			entity.upload_server_uri = SdkConfig.BASE_URL + "/video_upload";
			String query = "client_id=" + enc(YKAPIFactory.getClientId()) + "&access_token=" + enc(entity.access_token)
					+ "&title=" + enc(entity.title) + "&tags=" + enc(entity.tags) + "&file_name=" + enc(file.getName())
					+ "&upload_token=" + enc(entity.upload_token) + "&is_continue=" + entity.is_continue;
			HttpURLConnection conn = (HttpURLConnection) new URL(entity.upload_server_uri + "?" + query).openConnection();
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(30000);
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type", "application/octet-stream");
			long length = file.length();
			conn.setFixedLengthStreamingMode(length);
			OutputStream out = conn.getOutputStream();
			InputStream in = new FileInputStream(file);
			try {
				byte[] buf = new byte[8192];
				long sent = 0;
				int shown = -1;
				for (int n; (n = in.read(buf)) > 0;) {
					out.write(buf, 0, n);
					sent += n;
					final int progress = (int) (sent * 100 / length);
					if (progress != shown) {
						shown = progress;
						main.post(new Runnable() {
							public void run() {
								listener.onProgressUpdate(progress);
							}
						});
					}
				}
			} finally {
				in.close();
				out.close();
			}
			code = conn.getResponseCode();
			InputStream body = code < 400 ? conn.getInputStream() : conn.getErrorStream();
			ByteArrayOutputStream text = new ByteArrayOutputStream();
			if (body != null) {
				byte[] buf = new byte[4096];
				for (int n; (n = body.read(buf)) > 0;) {
					text.write(buf, 0, n);
				}
				body.close();
			}
			conn.disconnect();
			JSONObject answer = new JSONObject(text.toString("UTF-8"));
			String vid = answer.optString("vid", "");
			if ("success".equals(answer.optString("status")) && vid.length() > 0) {
				final JSONObject response = new JSONObject().put("video_id", vid);
				main.post(new Runnable() {
					public void run() {
						listener.onSuccess(response);
					}
				});
				return;
			}
			message = answer.optString("desc", "upload refused, HTTP " + code);
		} catch (Exception e) {
			message = e.toString();
		}
		final int errorCode = code;
		final String errorMessage = message;
		main.post(new Runnable() {
			public void run() {
				listener.onFailure(errorCode, errorMessage);
			}
		});
	}

	private static String enc(String value) throws java.io.UnsupportedEncodingException {
		return URLEncoder.encode(value == null ? "" : value, "UTF-8");
	}
}
