package cn.cyvobex.android_reminder.json;

import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import cn.cyvobex.android_reminder.R;

/**
 * Saver for bitmap.
 */
public final class BitmapSaver {
	/**
	 * Draws a drawable of any kind (bitmap, adaptive, vector) at its own size into a mutable
	 * ARGB_8888 bitmap.
	 */
	public static Bitmap drawToBitmap(final Drawable drawable) {
		Bitmap bitmap = Bitmap.createBitmap(Math.max(1, drawable.getIntrinsicWidth()),
				Math.max(1, drawable.getIntrinsicHeight()), Bitmap.Config.ARGB_8888);
		drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
		drawable.draw(new Canvas(bitmap));
		return bitmap;
	}

	/**
	 * Save bitmap to sdcard.
	 * @param bitmap the bitmap to save
	 * @param path the folder to save to, relative to the sdcard
	 * @param format the compress format
	 */
	public static String saveBitmap(final Bitmap bitmap, final String path
			, final CompressFormat format) {
		
		if(bitmap == null || bitmap.isRecycled()) {
			return null;
		}
		
		String fileFullName = null;
		FileOutputStream outputStream = null;
		File file = null;// define file
		
		// get file name
		if (Environment.getExternalStorageState().equals(Environment .MEDIA_MOUNTED)) {
			if (!TextUtils.isEmpty(path) && path.startsWith("")) {
				StringBuffer sb = new StringBuffer();
				sb.append(Environment.getExternalStorageDirectory().getAbsolutePath());
				sb.append(path);
				// If the folder isn't exist, create it
				File folder = new File(sb.toString());
				if (!folder.exists()) folder.mkdirs();
				
				fileFullName = sb.append(File.separator + System.currentTimeMillis()
						+ (format == CompressFormat.PNG ? ".png" : ".jpg")).toString();
			}
		} else {
			ToastUtil.showToastRes(R.string.prompt_cannot_find_sdcard);
		}
		
		// no file name, nothing to save
		if (fileFullName == null) {
			return null;
		}
		
		// create file
		file = new File(fileFullName);
		if (!file.exists()) {
			try {
				file.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		
		// Write the bitmap to the file
		if (fileFullName != null) {
			try {
				outputStream = new FileOutputStream(fileFullName);
				
				
				bitmap.compress(format == null ? CompressFormat.JPEG : format
						, 75, outputStream);
				outputStream.flush();
				outputStream.close();
			} catch (IOException e) {
				e.printStackTrace();
				return null;
			}
			
			bitmap.recycle();
			return fileFullName;
		}
		return null;
	}
}
