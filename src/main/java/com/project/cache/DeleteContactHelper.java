/*
 * Starts a background delete of one contact; the package-visible fields hold the cursors and photo
 * path that DeleteContactTask sets on this object while it runs.
 */
package com.project.cache;

import android.content.Context;
import android.database.Cursor;

public class DeleteContactHelper {

    Cursor positionCursor;
    Cursor contactCursor;
    String photoPath;
    private int contactId;
    private Context context;

    public DeleteContactHelper(Context context, int contactId) {
        this.context = context;
        this.contactId = contactId;
    }

    public void deleteContact() {
        new DeleteContactTask(this, context, contactId).execute();
    }
}
