package cn.cyvobex.android_reminder.json;

/**
 * An item of the upload queue.
 */
public final class UploadItem {
	final UploadQueue queue;
	
	/** The name of the item.*/
	public String name;
	
	/** The local path of the upload file.*/
	public String path;
	
	/**
	 * Constructors
	 * @param queue the queue object reference.
	 * @param name the name of the item.
	 * @param path the local path of the upload file.
	 */
	public UploadItem(final UploadQueue queue, final String name, final String path) {
		super();
		this.queue = queue;
		this.path = path;
		this.name = name;
	}
}
