/*
 * Runs the action for the row tapped in ContactMenuDialog's six-item list, using the phone
 * numbers, contact id and hour format stored on that dialog. Depending on the row, it opens
 * another dialog, starts an activity followed by the chosen screen transition, or updates the
 * contact through the content resolver. Each branch catches and prints its own exceptions, and the
 * menu is dismissed after every tap.
 */
package com.project.contactlistdialogs;

import android.app.NotificationManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.widget.AdapterView;
import android.widget.Toast;

import com.project.app.storage.PreferencesHolder;
import com.project.app.storage.ResourcesHolder;
import com.project.database.ContactUris;
import com.project.memoryerrorthree.ContactSettings;
import com.project.memoryerrorthree.Messager;
import com.project.memoryerrorthree.R;

class ContactMenuItemListener implements AdapterView.OnItemClickListener {
    final ContactMenuDialog fragment;

    ContactMenuItemListener(final ContactMenuDialog contactMenuDialog) {
        this.fragment = contactMenuDialog;
    }

    /**
     * Must run right after startActivity, because overridePendingTransition affects only the
     * transition of the activity start just requested. Value 0 turns animation off; 1, 2 and 3
     * pick slide, flip and horizontal flip. Other values keep the system default.
     */
    private void applyTransition() {
        if(PreferencesHolder.getInstance(this.fragment.activity.getApplicationContext())
                .preferences.getInt("transitions", 1) == 0) {
            this.fragment.activity.overridePendingTransition(0,0);
        }
        else if(PreferencesHolder.getInstance(this.fragment.activity.getApplicationContext())
                .preferences.getInt("transitions", 1) == 1) {
            fragment.activity.overridePendingTransition(R.anim.left_in, R.anim.left_out);
        }
        else if(PreferencesHolder.getInstance(this.fragment.activity.getApplicationContext())
                .preferences.getInt("transitions", 1) == 2) {
            fragment.activity.overridePendingTransition(R.anim.flip_in,R.anim.flip_out);
        }
        else if(PreferencesHolder.getInstance(this.fragment.activity.getApplicationContext())
                .preferences.getInt("transitions", 1) == 3) {
            fragment.activity.overridePendingTransition(R.anim.left_horflip_in, R.anim.left_horflip_out);
        }
    }

    @SuppressWarnings("boxing")
    @Override
    public void onItemClick(final AdapterView<?> parent,
    		final android.view.View view, final int position, final long id) {
        // Positions follow the label order built in ContactMenuDialog.onCreate.
        switch(position){
            case 0:
                // A failure in any branch is printed and swallowed, so the dismiss at the end
                // still runs.
                try{
                    if(this.fragment.cellphone.equals("")
                            && this.fragment.otherPhone.equals("")) {
                        this.fragment.showToast(ResourcesHolder.getInstance
                                (this.fragment.activity.getApplicationContext()).resources
                                .getString(R.string.Set_Contacts_Telephone_Number_First));
                    }
                    else {
                        // With at least one number set, the user picks which number to call;
                        // CallClickListener then handles empty entries separately.
                        WhichPhoneDialogFragment pickPhone = WhichPhoneDialogFragment.
                        		newInstance(this.fragment.cellphone, this.fragment.otherPhone);
                        pickPhone.show(this.fragment.activity.getSupportFragmentManager(),
                        		WhichPhoneDialogFragment.class.getName());
                    }
                }catch(final Exception e){
                    e.printStackTrace();
                }
                break;
            case 1:
                try{
                    NotificationManager mNotificationManager = (NotificationManager)
                            this.fragment.activity.getSystemService(Context.NOTIFICATION_SERVICE);
                    // Cancels the app notification posted with id 500000 before the call log is
                    // shown.
                    mNotificationManager.cancel(500000);

                    if(this.fragment.cellphone.equals("") && this.fragment.otherPhone.equals("")) {
                        this.fragment.showToast(ResourcesHolder.getInstance
                                (this.fragment.activity.getApplicationContext()).resources
                                .getString(R.string.Set_Contacts_Telephone_Number_First));
                    }
                    else {
                        // The call log needs at least one phone number, and it is passed the hour
                        // format taken from the menu's arguments.
                        CallLogDialog dialog = CallLogDialog.newInstance(this.fragment.contactId,
                        		this.fragment.hourFormat);
                        dialog.show(this.fragment.activity.getSupportFragmentManager(), CallLogDialog.class.getName());
                    }
                }catch(final Exception e) {
                    e.printStackTrace();
                }
                break;
            case 2:
                try{
                    // The toast only warns; the messaging screen below is still opened even
                    // without a cellphone number.
                    if(this.fragment.cellphone.equals("")) {
                        Toast.makeText(this.fragment.activity, ResourcesHolder.getInstance
                                (this.fragment.activity.getApplicationContext()).resources
                                .getString(R.string.cellphone_not_set), Toast.LENGTH_SHORT).show();
                    }
                    NotificationManager mNotificationManager = (NotificationManager)
                            this.fragment.activity.getSystemService(Context.NOTIFICATION_SERVICE);
                    mNotificationManager.cancel(500000);

                    // Messager finds the contact by the "contactId" extra.
                    Intent i = new Intent(this.fragment.activity, Messager.class).
                    		putExtra("contactId", this.fragment.contactId);
                    this.fragment.activity.startActivity(i);
                    this.applyTransition();

                }catch(final Exception e) {
                    e.printStackTrace();
                }
                break;
            case 3:
                try{
                    ContentValues cv = new ContentValues();
                    // Writes 1 to NewMessage for every row whose ContactId equals this contact's
                    // id, which marks the conversation unread.
                    cv.put("NewMessage", 1);
                    this.fragment.activity.getContentResolver().update(
                    		ContactUris.CONTENT_URI, cv, "ContactId='" + 
                    		this.fragment.contactId + "'", null);
                }catch(final Exception e) {
                    e.printStackTrace();
                }
                break;
            case 4:
                try{
                	// ContactSettings receives the contact through the same "contactId" extra as
                	// Messager.
                	Intent i = new Intent(this.fragment.activity , ContactSettings.class);
                	i.putExtra("contactId", this.fragment.contactId);
                    this.fragment.activity.startActivity(i);
                    this.applyTransition();
                }catch(final Exception e){
                    e.printStackTrace();
                }
                break;
            case 5:
                try{
                    // The Delete row goes through sendToVoicemail, which refuses while the global
                    // send-to-voicemail setting is on.
                    this.fragment.sendToVoicemail(this.fragment.contactId);
                }catch(final Exception e){
                    e.printStackTrace();
                }
                break;
        }

        // Runs for every position, including unmatched ones. Dialogs opened above use the
        // activity's fragment manager, so they stay open after this menu closes.
        this.fragment.dismiss();
    }
}
