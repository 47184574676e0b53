/*
 * Checked exception that OssUploader throws for every failed upload, either with a plain message
 * or wrapping the I/O or JSON error.
 */
package cn.cyvobex.android_reminder.storage.upload.exception;

/**
 * An image upload that did not reach the storage or was refused by it.
 */
public class UploadException extends Exception {
	private static final long serialVersionUID = 1L;

	public UploadException(String message) {
		super(message);
	}

	public UploadException(String message, Throwable cause) {
		super(message, cause);
	}
}
