package cn.cyvobex.android_reminder.json;

import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

/**
 * Upload task queue.
 */
public final class UploadQueue {
	private static List<UploadItem>  entries = new ArrayList<UploadItem>();
	private static boolean           busy    = false;
	private Handler                  handler;
	
	/**
	 * Constructors.
	 */
	public UploadQueue(final Handler handler) {
		this.handler = handler;
	}
	
	/**
	 * Adding task to the uploading queue.
	 */
	public static final void enqueue(final UploadItem entry) {
		entries.add(entry);
	}
	
	/** Peek the next entry to upload. */
	public static UploadItem peek() {
		return entries.size() > 0 ? entries.get(0) : null;
	}
	
	/**
	 * to process the next item in queue.
	 */
	public final void processNext() {
		if (entries.size() > 0 && !busy) {
			busy = true;
			
			final UploadItem e = peek();
			UploadSignatureFetcher fetcher = new UploadSignatureFetcher();
			
			fetcher.requestSignature(e.path, handler, "habit");
		} else if (entries.size() == 0) {
			busy = false;
		}
	}
	
	/**
	 * After the upload operation is finished.
	 */
	public final void onUploadFinished() {
		busy = false;
		
		if (entries.size() > 0) {
			entries.remove(0);
		}
		
		processNext();
	}
}
