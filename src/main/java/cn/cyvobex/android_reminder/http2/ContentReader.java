/*
 * Reads an HTTP entity's whole body into memory in 1 KB chunks and decodes it into a String with
 * the given charset name, reporting progress after every chunk and once more at the end. A null
 * entity yields null, and any checked exception leaves undeclared through sneakyThrow.
 */
package cn.cyvobex.android_reminder.http2;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.http.HttpEntity;

public final class ContentReader {

	public static Object readContent(HttpEntity httpEntity, ProgressListener progressListener, String charset) {
		InputStream inputStream = null;
		try {
			if (httpEntity != null) {
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				byte[] data = new byte[1024];
				int len = -1;
				// HttpEntity reports -1 for an unknown length, and that value reaches the listener
				// unchanged as the total.
				long totalSize = httpEntity.getContentLength();
				long curSize = 0;
				inputStream = httpEntity.getContent();
				while ((len = inputStream.read(data)) != -1) {
					out.write(data, 0, len);
					curSize += len;
					if (progressListener != null) {
						progressListener.onProgress(totalSize, curSize, false);
					}
				}
				if (progressListener != null) {
					progressListener.onProgress(totalSize, curSize, true);
				}
				byte[] temp = out.toByteArray();
				out.close();
				return new String(temp, charset);
			}
		} catch (Throwable e) {
			throw sneakyThrow(e);
		} finally {
			try {
				if (inputStream != null) {
					inputStream.close();
				}
			} catch (IOException e) {
				throw sneakyThrow(e);
			}
		}
		return null;
	}

	// Rethrows any exception, checked or not, without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
		// The cast to T is erased, so the original throwable is thrown without wrapping; the
		// RuntimeException return type lets callers write "throw sneakyThrow(e)" so the compiler
		// treats that branch as ending.
		throw (T) throwable;
	}

}
