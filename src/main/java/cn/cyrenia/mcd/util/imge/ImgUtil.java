/*
 * Bitmap helpers: compressBywidth shrinks a file's image to a target width and round-trips it
 * through JPEG, and saveMyBitmap writes a bitmap to a file.
 */
package cn.cyrenia.mcd.util.imge;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImgUtil {

	/**
	 * 按宽度压缩图片：宽于width时等比缩小，再以quality重新编码
	 */
	public static Bitmap compressBywidth(String path, int width, int quality) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		// The first pass reads only the dimensions into outWidth, without allocating any pixels.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		options.inJustDecodeBounds = false;
		options.inSampleSize = 1;
		// Doubles the sample size while the decoded width stays at least width: outWidth 3000 with
		// width 720 stops at 4, which decodes to 750 px.
		while (options.outWidth / (options.inSampleSize * 2) >= width) {
			options.inSampleSize *= 2;
		}
		Bitmap bitmap = BitmapFactory.decodeFile(path, options);
		if (bitmap.getWidth() > width) {
			// Scales to exactly width and keeps the aspect ratio: 750x1000 becomes 720x960.
			bitmap = Bitmap.createScaledBitmap(bitmap, width, bitmap.getHeight() * width / bitmap.getWidth(), true);
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
		byte[] bytes = out.toByteArray();
		// Decoding the JPEG bytes returns a bitmap that carries the quality loss from the chosen
		// quality.
		return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
	}

	/**
	 * 以JPEG保存到folder下的name，返回文件路径
	 */
	public static String saveMyBitmap(Bitmap bitmap, String folder, String name, String ext) throws IOException {
		// ext is appended only when name lacks it, so "a.jpg" and "a" both give a.jpg; the stream
		// is closed in finally even if compress throws.
		File file = new File(folder, name.endsWith(ext) ? name : name + ext);
		FileOutputStream out = new FileOutputStream(file);
		try {
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
		} finally {
			out.close();
		}
		return file.getPath();
	}
}
