/*
 * upload checks the local file, writes policy, signature, key and the file as one multipart POST
 * to UPLOAD_URL, and reads back a JSON answer. Every failure comes out as UploadException: a
 * missing file, an I/O error, HTTP status 400 or above, a done value other than OK, or a malformed
 * answer. The call blocks on the network until the answer is read, so it has to run off the main
 * thread.
 */
package cn.cyvobex.android_reminder.storage.upload;

import cn.cyvobex.android_reminder.constant.Constants;
import cn.cyvobex.android_reminder.storage.upload.exception.UploadException;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Posts one image to the image storage as a multipart form with the policy and signature from
 * /get-uppic-sign, and returns the address the storage serves the image under.
 */
public final class OssUploader {
	/** Where the storage takes uploads, on the image host. */
	public static final String UPLOAD_URL = Constants.IMG_BASE_URL + "/oss-upload";

	/**
	 * Marks where each part begins and ends. It must not appear inside any field value or inside
	 * the file bytes.
	 */
	private static final String BOUNDARY = "----DuocUploadBoundary";

	/**
	 * key names the stored file; an empty key lets the storage name it after the local file.
	 */
	public static String upload(String policy, String signature, String key, String localPath) throws UploadException {
		File file = new File(localPath);
		if (!file.isFile()) {
			throw new UploadException("no file " + localPath);
		}
		// The chosen name goes into both the key field and the file part's filename.
		String name = key == null || key.length() == 0 ? file.getName() : key;
		HttpURLConnection connection = null;
		try {
			connection = (HttpURLConnection) new URL(UPLOAD_URL).openConnection();
			connection.setDoOutput(true);
			connection.setRequestMethod("POST");
			connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + BOUNDARY);
			OutputStream out = connection.getOutputStream();
			// The text fields are written before the file part.
			writeField(out, "policy", policy);
			writeField(out, "signature", signature);
			writeField(out, "key", name);
			out.write(("--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\"file\"; filename=\"" + name
					+ "\"\r\nContent-Type: application/octet-stream\r\n\r\n").getBytes("UTF-8"));
			// The whole file is read into memory before it is written, so memory use grows with
			// the file's size.
			out.write(readAll(new FileInputStream(file)));
			// The closing delimiter has two dashes after the boundary.
			out.write(("\r\n--" + BOUNDARY + "--\r\n").getBytes("UTF-8"));
			out.close();
			// getResponseCode waits for the server's answer after the body has been closed.
			int status = connection.getResponseCode();
			// For status 400 and above the body is read from the error stream. That stream may be
			// null, and the text is then empty.
			InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
			String body = in == null ? "" : new String(readAll(in), "UTF-8");
			if (status >= 400) {
				throw new UploadException("upload refused: " + status + " " + body);
			}
			// A successful answer needs done equal to OK and a url. Without url, getString throws
			// and the upload counts as a bad answer.
			JSONObject answer = new JSONObject(body);
			if (!"OK".equals(answer.optString("done"))) {
				throw new UploadException("upload refused: " + answer.optString("info"));
			}
			return answer.getString("url");
		} catch (IOException e) {
			throw new UploadException("upload failed", e);
		} catch (JSONException e) {
			throw new UploadException("bad upload answer", e);
		} finally {
			if (connection != null) {
				// Disconnect runs on every path, success or exception.
				connection.disconnect();
			}
		}
	}

	private static void writeField(OutputStream out, String name, String value) throws IOException {
		// A null value is sent as an empty field.
		out.write(("--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\"" + name + "\"\r\n\r\n"
				+ (value == null ? "" : value) + "\r\n").getBytes("UTF-8"));
	}

	private static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		int n;
		while ((n = in.read(buffer)) != -1) {
			bytes.write(buffer, 0, n);
		}
		// Closes the stream it was given, including the file stream that upload opens.
		in.close();
		return bytes.toByteArray();
	}
}
