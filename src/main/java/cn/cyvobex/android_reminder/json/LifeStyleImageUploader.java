package cn.cyvobex.android_reminder.json;

import android.os.Handler;

import cn.cyvobex.android_reminder.entry.UploadLifeStyleImageEntry;

import java.util.ArrayList;
import java.util.List;

/**
 * Upload queue for life style images.
 */
public class LifeStyleImageUploader {
	private static volatile LifeStyleImageUploader instance = null;
	
	private List<UploadLifeStyleImageEntry>  pending;
	private Handler                           handler;
	private boolean                           uploading = false;
	/**
	 * Constructors.
	 */
	private LifeStyleImageUploader() { }
	
	/**
	 * @return Instance.
	 */
	public static LifeStyleImageUploader getInstance() {
		if (instance == null) {
			synchronized (LifeStyleImageUploader.class) {
				if (instance == null) {
					instance = new LifeStyleImageUploader();
				}
			}
		}
		return instance;
	}
	
	/**
	 * Executing process for next item.
	 */
	private void uploadNext() {
		if (pending != null && pending.size() > 0 && !uploading) {
			uploading = true;
			final UploadLifeStyleImageEntry e = peek();
			new UploadSignatureFetcher().requestSignature(e.path, handler, e.cur_img_type);
		}
	}
	
	/**
	 * Set the message handler.
	 * @param handler message handler
	 */
	public final void setHandler(final Handler handler) {
		this.handler = handler;
	}
	
	/**
	 * Enqueue.
	 * @param entry the entry to upload
	 */
	public final void enqueue(final UploadLifeStyleImageEntry entry) {
		if (pending == null) {
			pending = new ArrayList<UploadLifeStyleImageEntry>();
		}
		pending.add(entry);
		
		if (!uploading) {
			uploadNext();
		}
	}
	
	/**
	 * @return Peek the first item.
	 */
	public final UploadLifeStyleImageEntry peek() {
		return pending != null && pending.size() > 0 ? pending.get(0) : null;
	}
	
	/**
	 * When finish.
	 */
	public final void onUploadFinished() {
		uploading = false;
		if (pending != null && pending.size() > 0) pending.remove(0);
		uploadNext();
	}
	
	/**
	 * Clear up. The head stays while its upload runs: its result removes it and starts the next.
	 */
	public final void clear() {
		this.handler = null;
		if (pending != null) pending.subList(uploading ? 1 : 0, pending.size()).clear();
	}
}
