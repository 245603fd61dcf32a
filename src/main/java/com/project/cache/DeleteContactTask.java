/*
 * Deletes one contact off the UI thread and closes the gap it leaves in the Position sequence.
 * doInBackground reads all rows in Position order, finds the target's position and photo path,
 * deletes the row and its photo file, then decrements the Position of each row sorted after it.
 * The outcome reaches the UI thread through publishProgress, and onProgressUpdate shows a success
 * or an error toast.
 */
package com.project.cache;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import com.project.app.storage.ResourcesHolder;
import com.project.database.ContactUris;
import com.project.memoryerrorthree.R;

import java.io.File;

class DeleteContactTask extends AsyncTask<Void, Boolean, Void> {

    final DeleteContactHelper owner;
    private Context context;
    /**
     * Becomes true once the scan reaches the deleted row's Position, so only rows after it are
     * shifted.
     */
    private boolean shifting = false;
    private int contactId;
    /**
     * Stays -1 when no row has this ContactId; the delete and the shift loop are then skipped, yet
     * success is still reported.
     */
    private int deletedPosition = -1;

    public DeleteContactTask(DeleteContactHelper owner, Context context, int contactId) {
        this.owner = owner;
        this.context = context;
        this.contactId = contactId;
    }

    @Override
    protected Void doInBackground(Void... params) {
        try {
            // The shift loop starts only after it meets the deleted row's Position in this ordered
            // cursor.
            owner.positionCursor = context.getContentResolver().query(ContactUris.CONTENT_URI, null, null, null, "Position ASC");

            // ContactId is an int, so the concatenated selection reads like ContactId='42'.
            owner.contactCursor = context.getContentResolver().query(ContactUris.CONTENT_URI, null, "ContactId='" + contactId + "'", null, null);
            if (owner.contactCursor.moveToFirst()) {
                deletedPosition = owner.contactCursor.getInt(owner.contactCursor.getColumnIndex("Position"));
                owner.photoPath = owner.contactCursor.getString(owner.contactCursor.getColumnIndex("PhotoPath"));
            }
            owner.contactCursor.close();
            if (deletedPosition != -1) {
                // Only the file name of the stored path is kept and resolved inside the app's
                // files directory, e.g. a stored /x/y/p.jpg deletes filesDir/p.jpg.
                context.getContentResolver().delete(ContactUris.CONTENT_URI, "ContactId='" + contactId + "'", null);
                // A row with no photo path stored has no photo file to delete.
                if (owner.photoPath != null) new File(context.getFilesDir(), new File(owner.photoPath).getName()).delete();
            }

            ContentValues values = new ContentValues();
            ContentResolver resolver = context.getContentResolver();

            // Move every contact after the deleted one up by one position
            while (owner.positionCursor.moveToNext() && deletedPosition != -1) {
                // Example: positions 0,1,2,3 with 1 deleted; rows at 2 and 3 are updated to 1 and
                // 2, leaving 0,1,2.
                if (shifting) {
                    values.clear();
                    // Uses the Position read from the cursor minus one rather than a running
                    // counter, so any gaps already present are kept.
                    values.put("Position", (owner.positionCursor.getInt(owner.positionCursor.getColumnIndex("Position")) - 1));
                    resolver.update(ContactUris.CONTENT_URI, values, "ContactId='" + owner.positionCursor.getInt(owner.positionCursor.getColumnIndex("ContactId")) + "'", null);
                }
                if (deletedPosition == owner.positionCursor.getInt(owner.positionCursor.getColumnIndex("Position"))) {
                    shifting = true;
                }
            }
            owner.positionCursor.close();

            // The outcome travels through publishProgress rather than onPostExecute, since
            // doInBackground always returns null.
            publishProgress(true);

        } catch (Exception e) {
            // Any exception from the queries, the delete or the updates lands here and shows the
            // error toast instead of the success one.
            publishProgress(false);
        }
        return null;
    }

    @Override
    protected void onProgressUpdate(Boolean... values) {
        showResult(values);
    }

    protected void showResult(Boolean... values) {
        // values[0] is the single flag passed to publishProgress: true for success, false for
        // failure.
        if (values[0]) {
            Toast.makeText(context, ResourcesHolder.getInstance(context.getApplicationContext()).resources.getString(R.string.contact_deleted), Toast.LENGTH_SHORT).show();
            return;
        }

        Toast.makeText(context, ResourcesHolder.getInstance(context.getApplicationContext()).resources.getString(R.string.Error_Please_Try_Again), Toast.LENGTH_SHORT).show();
    }
}
