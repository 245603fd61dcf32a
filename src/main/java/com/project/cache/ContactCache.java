/*
 * Holds one in-memory snapshot of the contacts table as parallel maps keyed by each row's index in
 * the sorted query result, plus a size-limited photo cache. getInstance lazily creates the shared
 * instance. load fills the maps from the content provider in the order named by the sortMethod
 * preference, and clear or release empty them. The list controller reads these maps by list
 * position, so load has to run before those lookups or they return null.
 */
package com.project.cache;

import android.content.Context;
import android.database.Cursor;
import android.support.v4.util.LruCache;

import com.project.app.storage.PreferencesHolder;
import com.project.database.ContactUris;

import java.util.HashMap;

public class ContactCache {

    private static ContactCache instance;
    /**
     * Projection for load; each name must be a column the provider returns, because load finds
     * every value by column name.
     */
    public static final String[] columns =
            {"ContactId", "Position", "PhotoPath", "Name", "Cellphone", "OtherPhone", "HourFormat", "StarColor", "NewCall", "NewMessage"};
    /**
     * Stays -1 until a load finishes, which tells an unloaded cache apart from a loaded empty one
     * with count 0.
     */
    public int count = -1;

    /**
     * Every map shares one key, the cursor row index set in load, so key 3 in each map describes
     * the same contact.
     */
    public HashMap contactIds = new HashMap<Integer, Integer>();
    public HashMap hourFormats = new HashMap<Integer, Integer>();
    public HashMap newCalls = new HashMap<Integer, Integer>();
    public HashMap newMessages = new HashMap<Integer, Integer>();
    public HashMap cellphones = new HashMap<Integer, String>();
    public HashMap otherPhones = new HashMap<Integer, String>();
    public HashMap names = new HashMap<Integer, String>();
    public HashMap photoPaths = new HashMap<Integer, String>();
    public HashMap starColors = new HashMap<Integer, String>();
    /**
     * 4194304 is 4 * 1024 * 1024, so photos may use up to 4 MiB in total.
     */
    public LruCache bitmapCache = new BitmapCache(this, 4194304);

    private ContactCache() {
    }

    public static ContactCache getInstance() {
        if (instance == null) {
            createInstance();
        }
        return instance;
    }

    private static void createInstance() {
        instance = new ContactCache();
    }

    /**
     * synchronized so that two loads on the same instance do not interleave their puts into the
     * shared maps.
     */
    public synchronized void load(Context context) {
        Cursor contacts = context.getContentResolver().query(ContactUris.CONTENT_URI, columns, null, null,
                PreferencesHolder.getInstance(context.getApplicationContext()).preferences.getString("sortMethod", "Position ASC"));
        while (contacts != null && contacts.moveToNext()) {
            contactIds.put(contacts.getPosition(), contacts.getInt(contacts.getColumnIndex("ContactId")));
            hourFormats.put(contacts.getPosition(), contacts.getInt(contacts.getColumnIndex("HourFormat")));
            newCalls.put(contacts.getPosition(), contacts.getInt(contacts.getColumnIndex("NewCall")));
            newMessages.put(contacts.getPosition(), contacts.getInt(contacts.getColumnIndex("NewMessage")));
            cellphones.put(contacts.getPosition(), contacts.getString(contacts.getColumnIndex("Cellphone")));
            otherPhones.put(contacts.getPosition(), contacts.getString(contacts.getColumnIndex("OtherPhone")));
            names.put(contacts.getPosition(), contacts.getString(contacts.getColumnIndex("Name")));
            photoPaths.put(contacts.getPosition(), contacts.getString(contacts.getColumnIndex("PhotoPath")));
            starColors.put(contacts.getPosition(), contacts.getString(contacts.getColumnIndex("StarColor")));
        }
        count = contacts.getCount();
        contacts.close();
    }

    /**
     * Empties the data and drops the shared reference, so the next getInstance builds a fresh
     * cache with count -1; a caller still holding the old object keeps an emptied one.
     */
    public void release() {
        clear();
        instance = null;
        System.gc();
    }

    public void clear() {
        contactIds.clear();
        hourFormats.clear();
        newCalls.clear();
        newMessages.clear();
        cellphones.clear();
        otherPhones.clear();
        names.clear();
        photoPaths.clear();
        starColors.clear();
        // Photos are keyed by the same positions as the text maps, so they are dropped together
        // with them.
        bitmapCache.evictAll();
    }

    public int getCount() {
        return count;
    }
}
