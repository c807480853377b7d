package app.image.loader;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

public class BitmapDecoder {

	/**
	 * Helper method that returns the inSampleSize to be used when decoding a large image
	 */
	public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
		// Raw height and width of image
		final int height = options.outHeight;
		final int width = options.outWidth;
		int inSampleSize = 1;

		// For example, a 4000x3000 image for a 500x500 target halves to 2000x1500. The loop
		// doubles 1, 2, 4 and stops when 1500 / 4 < 500, so it decodes at 1000x750.
		if (height > reqHeight || width > reqWidth) {
			final int halfHeight = height / 2;
			final int halfWidth = width / 2;

			// Keep the default value when no target dimensions are given
			if (reqHeight == 0 || reqWidth == 0) {
				return inSampleSize;
			}

			// Calculate the largest inSampleSize value that is a power of 2 and keeps both
			// height and width larger than the requested height and width.
			while ((halfHeight / inSampleSize) >= reqHeight && (halfWidth / inSampleSize) >= reqWidth) {
				inSampleSize *= 2;
			}
		}
		return inSampleSize;
	}

	/**
	 * Decodes in two passes. The first, with inJustDecodeBounds, reads only the dimensions into
	 * options. Malformed Base64 throws IllegalArgumentException, and bytes that are not an image
	 * give a null bitmap.
	 */
	public static Bitmap decodeSampleBitmapFromDatabase(String imgString, int width, int height) {
		byte[] decodedString = Base64.decode(imgString, Base64.DEFAULT);

		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length, options);
		// Calculate inSampleSize
		options.inSampleSize = calculateInSampleSize(options, width, height);
		// Decode bitmap with inSampleSize set
		options.inJustDecodeBounds = false;
		// Two bytes per pixel and no alpha, half the memory of ARGB_8888.
		options.inPreferredConfig = Bitmap.Config.RGB_565;
		options.inDither = true;
		return BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length, options);
	}
}
