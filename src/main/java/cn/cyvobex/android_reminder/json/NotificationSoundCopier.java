/*
 * Runnable that copies the notification sound asset into the external storage root once; if a file
 * of that name already exists nothing is written. Any IOException from creating, opening or
 * copying is printed and swallowed.
 */
package cn.cyvobex.android_reminder.json;

import android.content.Context;
import android.os.Environment;

import cn.cyvobex.android_reminder.constant.Constants;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Copy audio to sdcard if it's not existed.
 */
public final class NotificationSoundCopier implements Runnable {
	private final Context context;
	
	/** Constructors. */
	public NotificationSoundCopier(final Context ctx) {
		this.context = ctx;
	}
	
	@Override
	public final void run() {
		try {
			final File dcim = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "");
			if (!dcim.exists()) dcim.mkdirs();
			final File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "", Constants.NOTI_SOUND_NAME);
			
			/* If the audio file does not exist, copy it to sdcard. */
			if (!file.exists()) {
				// Try-with-resources closes both the asset stream and the file stream even when
				// the copy throws.
				try (InputStream is = context.getAssets().open(Constants.NOTI_SOUND_NAME);
						FileOutputStream fos = new FileOutputStream(file)) {
					byte[] buffer = new byte[1024 * 4];
					while (true) {
						// read returns -1 at end of stream; each pass writes only the bytes just
						// read, up to 4 KB.
						int numRead = is.read(buffer);
						if (numRead == -1) break;
						fos.write(buffer, 0, numRead);
					}
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
