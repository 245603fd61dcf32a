/*
 * Moves one contact to the top of the order by rewriting Position values through the content
 * provider.
 */
package com.project.cache;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.project.database.ContactUris;

public class PositionReorderer {

    private Cursor cursor;

    // Shifts the first "index" contacts down by one and puts the given contact at position 0
    public void reorderPositions(Context context, int contactId, int index) {
        try {


            ContentValues values = new ContentValues();

            cursor = context.getContentResolver().query(ContactUris.CONTENT_URI, new String[]{"ContactId"}, null, null,
                    "Position ASC");

            // Example: order A,B,C,D with index 2 sets A to 1 and B to 2, then the given contact C
            // gets 0, giving C,A,B,D.
            for (int i = 0; i < index; i++) {
                // If the table has fewer than index rows, the remaining iterations update nothing.
                if (cursor.moveToNext()) {
                    values.clear();
                    values.put("Position", (i + 1));
                    context.getContentResolver().update(ContactUris.CONTENT_URI, values, "ContactId='" + cursor.getInt(cursor.getColumnIndex("ContactId")) + "'", null);
                }
            }
            cursor.close();
            values.clear();
            values.put("Position", 0);
            // Runs after the loop, so it overrides whatever the loop wrote if the contact was
            // among the first index rows.
            context.getContentResolver().update(ContactUris.CONTENT_URI, values, "ContactId='" + contactId + "'", null);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
