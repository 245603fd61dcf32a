/*
 * Measures the shared message bitmap cache in bytes, so MessageCache's 6 MiB limit caps image
 * memory rather than the number of entries.
 */
package com.project.messaging;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

class BitmapCache extends LruCache
{
	final MessageCache cache;

	BitmapCache(MessageCache cache, int maxSize)
	{
		super(maxSize);

		this.cache = cache;
	}

	protected int bitmapSize(Integer integer, Bitmap bitmap)
	{
		super.sizeOf(integer, bitmap);

		// Row bytes times height; for example, 400-byte rows and a height of 100 count as 40,000.
		return bitmap.getRowBytes() * bitmap.getHeight();
	}

	@Override
	protected int sizeOf(Object key, Object value)
	{
		return bitmapSize((Integer) key, (Bitmap) value);
	}
}
