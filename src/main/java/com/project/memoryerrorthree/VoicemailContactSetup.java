/*
 * Builds or removes a contact that sends its callers to voicemail, all work being done in the
 * constructor. In mode 1 it reads every row from the app's stored contacts. It then inserts, in
 * one batch, a raw contact flagged send_to_voicemail with a configurable display name and one
 * phone row per non-empty stored number. In any other mode it clears send_to_voicemail on contacts
 * with that display name, deletes raw contacts with that name and reports partial or total failure
 * in a dialog.
 */
package com.project.memoryerrorthree;

import android.app.AlertDialog;
import android.content.ContentProviderOperation;
import android.content.ContentValues;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.widget.Toast;

import com.project.app.storage.PreferencesHolder;
import com.project.app.storage.ResourcesHolder;
import com.project.database.ContactUris;

import java.util.ArrayList;

// Creates a send-to-voicemail contact holding every stored number (mode 1), or disables and removes it.
class VoicemailContactSetup {
    /**
     * The instance is kept only so the dialog listeners can hold a reference to it. All effects
     * happen during construction, on the caller's thread.
     */
    VoicemailContactSetup(final CallFiltersFragment fragment, int mode) {
        this.fragment = fragment;
        // Any mode other than 1 takes the disable-and-remove path.
        if (mode == 1) {
            // Cursor to get all stored contacts
            Cursor contactsQuery = this.fragment.activity.getContentResolver().query(ContactUris.CONTENT_URI, null, null, null, null);
            // Setup the blacklist contact
            ArrayList <ContentProviderOperation> operationList = new ArrayList<ContentProviderOperation>();
            // The raw contact has no account type or name and has send_to_voicemail set to 1. It
            // must stay the first operation, because every later insert refers back to index 0.
            ContentProviderOperation.Builder builder = ContentProviderOperation.newInsert(ContactsContract.RawContacts.CONTENT_URI).withValue(ContactsContract.RawContacts.ACCOUNT_TYPE, null).withValue(ContactsContract.RawContacts.ACCOUNT_NAME, null).withValue("send_to_voicemail", 1);
            operationList.add(builder.build());
            // withValueBackReference fills RAW_CONTACT_ID with the id produced by operation 0 when
            // the batch runs. The name comes from the customSendToVoicemailContact preference, or
            // the Spam_Call_Blocker string when unset. The removal path matches on the same
            // lookup, so both must resolve to the same text.
            builder = ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI).withValueBackReference(ContactsContract.RawContacts.Data.RAW_CONTACT_ID, 0).withValue(ContactsContract.Data.MIMETYPE,ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE).withValue(ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME,PreferencesHolder.getInstance(this.fragment.activity.getApplicationContext()).preferences.getString("customSendToVoicemailContact", ResourcesHolder.getInstance(this.fragment.activity.getApplicationContext()).resources.getString(R.string.Spam_Call_Blocker)));
            operationList.add(builder.build());
            // Insert the numbers
            while(contactsQuery.moveToNext()) {
                // Cellphone
                if (contactsQuery.getString(contactsQuery.getColumnIndex("Cellphone")).equals("") == false) {
                    // Each non-empty number adds one phone row tied to operation 0. Example: three
                    // stored contacts, one with both numbers and one with only a Cellphone, give 2
                    // + 3 = 5 operations.
                    builder = ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI).withValueBackReference(ContactsContract.RawContacts.Data.RAW_CONTACT_ID, 0).withValue(ContactsContract.Data.MIMETYPE,ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE).withValue(ContactsContract.Data.DATA1, contactsQuery.getString(contactsQuery.getColumnIndex("Cellphone"))).withValue(ContactsContract.Data.DATA2, ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE).withValue(ContactsContract.CommonDataKinds.Phone.TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_WORK);
                    operationList.add(builder.build());
                }
                // OtherPhone
                if (contactsQuery.getString(contactsQuery.getColumnIndex("OtherPhone")).equals("") == false) {
                    // Same row shape as the Cellphone branch, built from the OtherPhone column.
                    builder = ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI).withValueBackReference(ContactsContract.RawContacts.Data.RAW_CONTACT_ID, 0).withValue(ContactsContract.Data.MIMETYPE,ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE).withValue(ContactsContract.Data.DATA1, contactsQuery.getString(contactsQuery.getColumnIndex("OtherPhone"))).withValue(ContactsContract.Data.DATA2, ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE).withValue(ContactsContract.CommonDataKinds.Phone.TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_WORK);
                    operationList.add(builder.build());
                }
            }
            // Apply the changes
            try {
                // The back references to index 0 only resolve within this batch, so the raw
                // contact and its data rows must be applied together.
                this.fragment.activity.getContentResolver().applyBatch(ContactsContract.AUTHORITY, operationList);
            } catch (Exception e) {
                // Any exception from the batch ends in this one retry toast. No partial state is
                // checked or reported.
                Toast.makeText(this.fragment.activity, ResourcesHolder.getInstance(this.fragment.activity.getApplicationContext()).resources.getString(R.string.Error_Please_Try_Again), Toast.LENGTH_SHORT).show();
            }
            // Reached whether or not the batch threw, because the catch does not rethrow.
            contactsQuery.close();
        } else {
            Boolean contactsEdit;
            Boolean contactsDelete;
            // Disable "send to voicemail" on the blacklist contact
            try {
                ContentValues values = new ContentValues();
                values.put("send_to_voicemail", 0);
                // Clears send_to_voicemail on every contact whose display name equals the
                // configured name. If zero rows match, the code throws, so the catch records false
                // just as it does for a real error.
                Integer update = this.fragment.activity.getContentResolver().update(ContactsContract.Contacts.CONTENT_URI, values, "display_name" + "=?", new String[] { PreferencesHolder.getInstance(this.fragment.activity.getApplicationContext()).preferences.getString("customSendToVoicemailContact", ResourcesHolder.getInstance(this.fragment.activity.getApplicationContext()).resources.getString(R.string.Spam_Call_Blocker)) });
                if (update != 0) {
                    contactsEdit = true;
                } else {
                    throw new Exception();
                }
            } catch (Exception e) {
                contactsEdit = false;
            }
            // Remove the blacklist contact
            try {
                // Deletes raw contacts by the same display name. Zero deletions count as failure
                // through the thrown Exception. When both steps succeed, none of the branches
                // below match and no dialog appears.
                int delete = this.fragment.activity.getContentResolver().delete(ContactsContract.RawContacts.CONTENT_URI, "display_name" + "=?", new String[] { PreferencesHolder.getInstance(this.fragment.activity.getApplicationContext()).preferences.getString("customSendToVoicemailContact", ResourcesHolder.getInstance(this.fragment.activity.getApplicationContext()).resources.getString(R.string.Spam_Call_Blocker)) });
                if (delete != 0) {
                    contactsDelete = true;
                } else {
                    throw new Exception();
                }
            } catch (Exception e) {
                contactsDelete = false;
            }
            // Notify user about status of changes
            if ((contactsEdit == false) && (contactsDelete == false)) {
                // General failure
                AlertDialog.Builder alertBuilder3 = new AlertDialog.Builder(this.fragment.activity);
                alertBuilder3.setIcon(R.drawable.logo);
                alertBuilder3.setTitle(ResourcesHolder.getInstance(this.fragment.activity.getApplicationContext()).resources.getString(R.string.action_required));
                alertBuilder3.setMessage(ResourcesHolder.getInstance(this.fragment.activity.getApplicationContext()).resources.getString(R.string.stvmar1));
                // The listener's onClick is empty, so Close only dismisses the dialog. The same
                // holds for the two dialogs below.
                alertBuilder3.setPositiveButton(ResourcesHolder.getInstance(this.fragment.activity.getApplicationContext()).resources.getString(R.string.Close), new BothFailedDialogListener(this));
                alertBuilder3.show();
            } else if ((contactsEdit == false) && (contactsDelete == true)) {
                // Contacts couldn't be edited
                AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this.fragment.activity);
                alertBuilder.setIcon(R.drawable.logo);
                alertBuilder.setTitle(ResourcesHolder.getInstance(this.fragment.activity.getApplicationContext()).resources.getString(R.string.action_required));
                alertBuilder.setMessage(ResourcesHolder.getInstance(this.fragment.activity.getApplicationContext()).resources.getString(R.string.prtt));
                // Shown when the delete worked but the send_to_voicemail update matched nothing or
                // failed.
                alertBuilder.setPositiveButton(ResourcesHolder.getInstance(this.fragment.activity.getApplicationContext()).resources.getString(R.string.Close), new VoicemailFailedDialogListener(this));
                alertBuilder.show();
            } else if ((contactsEdit == true) && (contactsDelete == false)) {
                // Contacts edited, but blacklist contact could not be removed
                AlertDialog.Builder alertBuilder2 = new AlertDialog.Builder(this.fragment.activity);
                alertBuilder2.setIcon(R.drawable.logo);
                alertBuilder2.setTitle(ResourcesHolder.getInstance(this.fragment.activity.getApplicationContext()).resources.getString(R.string.action_required));
                alertBuilder2.setMessage(ResourcesHolder.getInstance(this.fragment.activity.getApplicationContext()).resources.getString(R.string.ymntdtdc));
                // Shown when the update worked but no raw contact with that name could be deleted.
                alertBuilder2.setPositiveButton(ResourcesHolder.getInstance(this.fragment.activity.getApplicationContext()).resources.getString(R.string.Close), new ContactsFailedDialogListener(this));
                alertBuilder2.show();
            }
        }
    }
    /**
     * The owning fragment, whose activity supplies the content resolver, preferences context and
     * dialog context.
     */
    final CallFiltersFragment fragment;
}
