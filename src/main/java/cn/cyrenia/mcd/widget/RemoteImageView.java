/*
 * ImageView that downloads an image on a pool of three threads shared by all instances, optionally
 * rounds its corners, and posts the result to the main thread. The url field holds the latest
 * request, and a result is shown only if it still matches. When a view is reused for another URL,
 * an older and slower download therefore cannot overwrite the newer image.
 */
package cn.cyrenia.mcd.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

import cn.cyrenia.mcd.util.more.StringUtil;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 加载网络图片的ImageView
 */
public class RemoteImageView extends ImageView {
	private static final ExecutorService LOADER = Executors.newFixedThreadPool(3);
	private static final Handler MAIN = new Handler(Looper.getMainLooper());
	private String url;

	public RemoteImageView(Context context) {
		super(context);
	}

	public RemoteImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setImageUrl(String url) {
		setImageUrlRound(url, 0);
	}

	/**
	 * 加载图片并以radius圆角显示；url为空时不显示
	 */
	public void setImageUrlRound(final String url, final int radius) {
		this.url = url;
		// Clears the old image at once, so a reused view shows nothing while it loads.
		setImageDrawable(null);
		if (StringUtil.isNull(url)) {
			return;
		}
		LOADER.execute(new Runnable() {
			@Override
			public void run() {
				Bitmap bitmap = null;
				try {
					HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
					InputStream in = conn.getInputStream();
					bitmap = BitmapFactory.decodeStream(in);
					in.close();
				} catch (Exception e) {
					// A failed download leaves the view empty, with no retry.
					return;
				}
				if (bitmap != null && radius > 0) {
					bitmap = round(bitmap, radius);
				}
				final Bitmap result = bitmap;
				MAIN.post(new Runnable() {
					@Override
					public void run() {
						// Drops stale results by comparing against the URL set most recently on
						// this view.
						if (url.equals(RemoteImageView.this.url)) {
							setImageBitmap(result);
						}
					}
				});
			}
		});
	}

	private static Bitmap round(Bitmap source, int radius) {
		Bitmap output = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
		// The CLAMP shader paints the source only inside the rounded rectangle; radius is in
		// pixels.
		new Canvas(output).drawRoundRect(new RectF(0, 0, source.getWidth(), source.getHeight()), radius, radius, paint);
		return output;
	}
}
