/*
 * Shows a bitmap that may come from a URL. setImageUrl first looks the image up in BitmapCache; if
 * it is not there, it starts a DownloadTask thread that writes the response body to a file under
 * GameApplication.BITMAPCACHE, decodes the file and sends an ImageResult back through a Handler
 * message. GameApplication.queueMap holds an entry for each URL while its download runs, so a
 * second request for that URL starts no second thread. The url field records which URL the shown
 * bitmap came from, so repeated calls for the same URL return at once.
 */
package com.dorvalia.one.ads.dialog.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.dorvalia.one.GameApplication;

import sdk.core.BitmapCache;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class AsyncImageView extends ImageView {
	private String url = null;

	public AsyncImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public AsyncImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public AsyncImageView(Context context) {
		super(context);
	}
	
	@Override
	public void setImageBitmap(Bitmap bm) {
		// Clearing url here means a bitmap set directly from outside makes the next setImageUrl
		// call load again, even for the URL shown before.
		url = null;
		super.setImageBitmap(bm);
	}
	
	public void setImageBitmap(Bitmap bm, String url) {
		// The one-argument overload clears url, so url must be assigned after it.
		this.setImageBitmap(bm);
		this.url = url;
	}

	public void setImageUrl(Context ctx, final String url) {
		if (this.url != null && this.url.equals(url)) {
			return;
		}
		
		if (url == null) {
			return;
		}
		
		String cacheKey = "img-" + url.hashCode();
		int index = url.lastIndexOf('/');
		if (index > 0) {
			cacheKey = "img-" + url.substring(index + 1).hashCode();
		}
		
		Bitmap bitmap = null;
		try {
			bitmap = BitmapCache.get(cacheKey);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		if (bitmap != null) {
			setImageBitmap(bitmap, url);
		} else {
			// The in-flight check uses the hash of the whole URL, not the cache key built above.
			if (!GameApplication.queueMap.containsKey("img-" + url.hashCode())) {
				// The handler is created on the calling thread, and handleMessage runs on that
				// thread, so setting the bitmap and filling the cache happen there.
				Handler handler = new Handler() { 
					@Override
					public void handleMessage(Message msg) {
						ImageResult result = (ImageResult) msg.obj;
						if (result != null) {
							Bitmap bitmap = result.bitmap;
							if (bitmap != null) {
								setImageBitmap(bitmap, url);
								BitmapCache.put(result.cacheKey, bitmap);
							}
						}
					}
				};
				// The message targets this handler, so the task can send it back through
				// getTarget().
				Message msg = handler.obtainMessage();
				new Thread(new DownloadTask(msg, url)).start();
			}
		}
	}
	

	class DownloadTask implements Runnable {
		private Message message;
		private String imageUrl;

		public DownloadTask(Message message, String url) {
			this.message = message;
			this.imageUrl = url;
		}

		@Override
		public void run() {
			HttpURLConnection urlConnection = null;

			String cacheKey = "";
			try {
				try {
					// Marks the URL as in flight before connecting. The finally block removes the
					// entry.
					GameApplication.queueMap.put("img-" + imageUrl.hashCode(), true);
					URL url = new URL(imageUrl);

					urlConnection = (HttpURLConnection) url.openConnection();
					InputStream in = urlConnection.getInputStream();
					
					int index = imageUrl.lastIndexOf('/');
					if (index > 0) {
						cacheKey = "img-" + imageUrl.substring(index + 1).hashCode();
					}
					
					// The file name hashes cacheKey again, and the decode below must build exactly
					// the same path.
					FileOutputStream fos = new FileOutputStream(GameApplication.BITMAPCACHE + File.separator + "img-" + cacheKey.hashCode());

					byte[] buffer = new byte[1024];
					int len;

					while ((len = in.read(buffer)) != -1) {
						fos.write(buffer, 0, len);
					}
					fos.flush();
					fos.close();
					in.close();
				} catch (Exception e) {
					// Returning here still runs the finally block, so the handler gets a message
					// with a null obj, which handleMessage ignores.
					return;
				}
				try {
					Bitmap bitmap = BitmapFactory.decodeFile(GameApplication.BITMAPCACHE + File.separator + "img-" + cacheKey.hashCode());
					ImageResult result = new ImageResult();
					result.bitmap = bitmap;
					result.cacheKey = cacheKey;
					message.obj = result;
				} catch (Exception e) {}
			} finally {
				if (urlConnection != null) {
					urlConnection.disconnect();
				}
				// always notify the handler and release the queue entry, even on failure
				message.getTarget().sendMessage(message);
				GameApplication.queueMap.remove("img-" + imageUrl.hashCode());
			}
		}
	};
	
	/**
	 * Carries the decoded bitmap, which is null when decoding fails, and the key the handler
	 * caches it under.
	 */
	class ImageResult {
		Bitmap bitmap;
		String cacheKey;

		private ImageResult() {}
	}
}
