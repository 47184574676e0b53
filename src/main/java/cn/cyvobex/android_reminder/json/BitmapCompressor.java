/*
 * Turns an image file into a 400-pixel-wide JPEG saved under the temp bitmap folder and returns
 * the saved path. compressImage reads the file's bounds first, decodes a subsampled copy, scales
 * it to exactly 400 wide at the same aspect ratio, and compressToLimit re-encodes that at falling
 * JPEG quality and decodes it back. The file's EXIF orientation then decides whether the result is
 * rotated before BitmapSaver writes it.
 */
package cn.cyvobex.android_reminder.json;

import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import cn.cyvobex.android_reminder.constant.Constants;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * Helper for bitmap compressing.
 */
public class BitmapCompressor {
	private static final String    logTag = BitmapCompressor.class.getSimpleName();
	
	/** the max size allowed (1M). */
	public static long maxSizeBytes = 1024 * 1024;
	
	/**
	 * Compress the bitmap as jpeg and decode it again.
	 */
	private static Bitmap compressToLimit(final Bitmap original) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		// lower the quality from 100 in steps of 10 while the data is larger than 10K and the quality is at least 70
		int quality = 100;
		original.compress(CompressFormat.JPEG, 100, baos);
		
		// Integer division means the loop runs while the JPEG is 11 KB or more; quality steps 100,
		// 90, 80, 70, 60 and stops at 60 at the latest, because the check still sees 70 before the
		// last cut.
		while ((baos.toByteArray().length / 1024 > 10)&&(quality>=70)) {
			baos.reset();
			quality -= 10;
			original.compress(CompressFormat.JPEG, quality, baos);
		}
		
		Bitmap out = BitmapFactory.decodeStream(new ByteArrayInputStream(baos.toByteArray()), null, null);
		// The input is recycled here, so callers must not use the bitmap they passed in.
		original.recycle();
		
		return out;
	}
	
	private static final int ReqWidth = 400;
	
	/**
	 * Compress the figure and resize it.
	 */
	public static String compressImage(final String path) throws IOException {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		Bitmap bitmap = BitmapFactory.decodeFile(path, options);
		
		// Height for a 400-pixel width at the same aspect ratio, e.g. a 3000x4000 image gives
		// 4000*400/3000 = 533.
		int reqHeight = options.outHeight * BitmapCompressor.ReqWidth / options.outWidth;
		
		
		
		// Calculate inSampleSize
		final int height = options.outHeight, width = options.outWidth;
		// Continuing that example, 4000/533 + 1 gives a sample size of 8, so the decode is much
		// smaller before the exact scale below.
		int inSampleSize = height > reqHeight || width > BitmapCompressor.ReqWidth 
				? height / reqHeight + 1 : 1;
		options.inSampleSize = inSampleSize;
		options.inJustDecodeBounds = false;
		
		// decode image from file
		bitmap = BitmapFactory.decodeFile(path, options);
		
		
		
		Bitmap scaled = compressToLimit(Bitmap.createScaledBitmap(bitmap, BitmapCompressor.ReqWidth
				, reqHeight, false));
		bitmap.recycle();
		
		int degree = 0;
		ExifInterface exifInterface = new ExifInterface(path);
		int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION
				, ExifInterface.ORIENTATION_NORMAL);
		
		// The decoded bitmap does not apply EXIF orientation itself; any value other than the four
		// listed leaves degree at 0.
		switch (orientation) {
            case  ExifInterface.ORIENTATION_NORMAL:
            	degree = 0; break;
            case  ExifInterface.ORIENTATION_ROTATE_90:
            	degree = 90; break;
            case  ExifInterface.ORIENTATION_ROTATE_180:
            	degree = 180; break;
            case ExifInterface.ORIENTATION_ROTATE_270:
            	degree = 270; break;
        }
		
		if (degree == 0) {
			return BitmapSaver.saveBitmap(scaled, Constants.BITMAP_TEMP_DIR, CompressFormat.JPEG);
		} else {
			Matrix matrix = new Matrix();
			matrix.postRotate(degree);
			Bitmap out = Bitmap.createBitmap(scaled, 0, 0, scaled.getWidth(), scaled.getHeight()
					, matrix, true);
			
			return BitmapSaver.saveBitmap(out, Constants.BITMAP_TEMP_DIR, CompressFormat.JPEG);
		}
	}
}
