/*
 * Holds one contact's message history in memory as a process-wide singleton, together with a
 * bitmap cache that outlives individual loads. loadMessages fills parallel maps keyed by cursor
 * position, so key i in every map describes the same row in ascending _id order. clear empties the
 * maps between loads. release drops everything, including the singleton, so the next getInstance
 * builds a fresh instance. AppState.suppressCacheClear lets a single clear keep the bitmaps.
 */
package com.project.messaging;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

import com.project.app.storage.AppState;
import com.project.database.MessageContract;

import java.util.HashMap;

public class MessageCache
{
	private static MessageCache instance;

	/**
	 * Stays -1 until loadMessages runs, then holds the row count of the last query.
	 */
	public int messageCount = -1;

	public HashMap<Integer, Integer> messageIds = new HashMap<Integer, Integer>();

	public HashMap<Integer, String> messageTexts = new HashMap<Integer, String>();

	public HashMap<Integer, String> paths = new HashMap<Integer, String>();

	public HashMap<Integer, Integer> receivedFlags = new HashMap<Integer, Integer>();

	public HashMap<Integer, Integer> sentFlags = new HashMap<Integer, Integer>();

	public HashMap<Integer, Long> times = new HashMap<Integer, Long>();

	public HashMap<Integer, String> types = new HashMap<Integer, String>();

	/**
	 * The limit is in bytes, 6 × 1024 × 1024 = 6,291,456, because BitmapCache sizes each entry by
	 * its bitmap's byte count.
	 */
	public LruCache<Integer, Bitmap> bitmapCache = new BitmapCache(this, 6 * 1024 * 1024);

	private MessageCache()
	{
	}

	public static MessageCache getInstance()
	{
		if(instance == null)
		{
			createInstance();
		}

		return instance;
	}

	private static void createInstance()
	{
		instance = new MessageCache();
	}

	/**
	 * The maps are not emptied here; each row overwrites the entry at its position, so entries
	 * past the new count survive unless clear runs first.
	 */
	public synchronized void loadMessages(Context context, int recipientId)
	{
		Cursor cursor = context.getContentResolver().query(MessageContract.CONTENT_URI, null, "ContactId='" + recipientId + "'", null, "_id ASC");

		while(cursor != null && cursor.moveToNext())
		{
			messageIds.put(cursor.getPosition(), cursor.getInt(cursor.getColumnIndex("_id")));

			messageTexts.put(cursor.getPosition(), cursor.getString(cursor.getColumnIndex("Message")));

			paths.put(cursor.getPosition(), cursor.getString(cursor.getColumnIndex("Path")));

			receivedFlags.put(cursor.getPosition(), cursor.getInt(cursor.getColumnIndex("Received")));

			sentFlags.put(cursor.getPosition(), cursor.getInt(cursor.getColumnIndex("Sent")));

			times.put(cursor.getPosition(), cursor.getLong(cursor.getColumnIndex("Time")));

			types.put(cursor.getPosition(), cursor.getString(cursor.getColumnIndex("Type")));
		}

		messageCount = cursor.getCount();

		cursor.close();
	}

	/**
	 * After this call the maps on this object are null, so clear or loadMessages on it would fail;
	 * callers must go back through getInstance.
	 */
	public void release()
	{
		clear();

		messageIds = null;

		messageTexts = null;

		paths = null;

		receivedFlags = null;

		sentFlags = null;

		times = null;

		types = null;

		bitmapCache = null;

		instance = null;

		System.gc();
	}

	public void clear()
	{
		messageIds.clear();

		messageTexts.clear();

		paths.clear();

		receivedFlags.clear();

		sentFlags.clear();

		times.clear();

		types.clear();

		// The flag covers exactly one clear, because resetting it makes the next clear evict the
		// bitmaps again.
		if(!AppState.getInstance().suppressCacheClear)
		{
			bitmapCache.evictAll();
		}
		else
		{
			AppState.getInstance().suppressCacheClear = false;
		}
	}

	public int getMessageCount()
	{
		return messageCount;
	}
}
