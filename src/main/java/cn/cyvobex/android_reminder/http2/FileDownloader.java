/*
 * Streams an HTTP entity's body into a file in 1 KB chunks, either overwriting it or appending
 * after its current length, and passes byte counts to a ProgressListener. The cancelled flag is
 * checked before each stage and before each chunk; a download stopped early still gets a final
 * progress call and then fails with an IOException. Checked exceptions leave undeclared, and the
 * File is returned, or null when the path is blank.
 */
package cn.cyvobex.android_reminder.http2;

import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.http.HttpEntity;

public final class FileDownloader {
	private boolean cancelled = false;

	public final Object download(HttpEntity httpEntity, ProgressListener progressListener, String filePath, boolean append) {
		InputStream inputStream = null;
		File file = null;
		// A null, empty or whitespace-only path skips all work and returns null.
		if (!TextUtils.isEmpty(filePath) && filePath.trim().length() != 0) {
			long curSize = 0;
			FileOutputStream outputStream = null;
			try {
				file = new File(filePath);
				if (!file.exists()) {
					// The file is created up front, so it exists even when no bytes arrive.
					file.createNewFile();
				}
				if (!cancelled) {
					if (append) {
						// In append mode counting starts from the bytes already on disk: with 500
						// bytes present and a content length of 1500, totalSize is 2000 and
						// reading stops once curSize reaches 2000.
						curSize = file.length();
						outputStream = new FileOutputStream(filePath, true);
					} else {
						outputStream = new FileOutputStream(filePath);
					}
					if (!cancelled) {
						inputStream = httpEntity.getContent();
						long contentLength = httpEntity.getContentLength();
						// An unknown length (-1) is read to the end of the stream.
						long totalSize = contentLength < 0 ? Long.MAX_VALUE : curSize + contentLength;
						if (curSize < totalSize && !cancelled) {
							byte[] buffer = new byte[1024];
							while (!cancelled && curSize < totalSize) {
								int readLen = inputStream.read(buffer, 0, buffer.length);
								if (readLen > 0) {
									outputStream.write(buffer, 0, readLen);
									curSize += readLen;
									// progressListener must be non-null for any body that is read,
									// since it is called here and after the loop.
									progressListener.onProgress(totalSize, curSize, false);
								} else {
									break;
								}
							}
							progressListener.onProgress(totalSize, curSize, true);
							// A cancel that lands after the last byte does not throw because
							// curSize already equals totalSize; with an unknown length totalSize
							// stays Long.MAX_VALUE, so any cancel throws.
							if (cancelled && curSize < totalSize) {
								throw new IOException("user stop download thread");
							}
						}
					}
				}
			} catch (Throwable e) {
				throw sneakyThrow(e);
			} finally {
				try {
					if (outputStream != null) {
						outputStream.close();
					}
					if (inputStream != null) {
						inputStream.close();
					}
				} catch (IOException e) {
					throw sneakyThrow(e);
				}
			}
		}
		return file;
	}

	// Rethrows any exception, checked or not, without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
		throw (T) throwable;
	}

}
