/*
 * An LRU cache of contact photos keyed by list position, which ContactCache creates and empties
 * along with its text maps.
 */
package com.project.cache;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

class BitmapCache extends LruCache<Integer, Bitmap> {

    final ContactCache owner;

    BitmapCache(ContactCache owner, int maxSize) {
        super(maxSize);
        this.owner = owner;
    }

    // Entries are measured in bytes
    @Override
    protected int sizeOf(Integer position, Bitmap bitmap) {
        super.sizeOf(position, bitmap);
        // A 100x100 ARGB_8888 bitmap has 400 row bytes, so it counts 400 * 100 = 40000 toward the
        // limit.
        return bitmap.getRowBytes() * bitmap.getHeight();
    }

}
