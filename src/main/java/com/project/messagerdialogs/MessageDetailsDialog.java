/*
 * Shows a details popup for one message of one contact: its time, direction, character count and,
 * for sent messages, a received line. newInstance packs the contact id and the message's row
 * position into the fragment arguments. onCreateDialog reads them back, queries that contact's
 * message rows and its settings row, and builds the text with IconAlertDialogBuilder. The position
 * counts that contact's rows in ascending _id order. If no row exists at that position, the
 * fragment dismisses itself and returns an empty Dialog instead.
 */
package com.project.messagerdialogs;

import android.app.Dialog;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

import com.project.app.storage.ResourcesHolder;
import com.project.database.ContactUris;
import com.project.database.MessageContract;
import com.project.memoryerrorthree.R;

public class MessageDetailsDialog extends DialogFragment {

	/**
	 * Copied from the arguments in onCreateDialog; position is a zero-based index into the
	 * contact's messages in _id order, not a row id.
	 */
	private int position, contactId;
	/**
	 * Filled from the cursors; dateText stays null when the contact has no settings row, and
	 * string concatenation then prints it as the text null.
	 */
	private String message, type, dateText = null;
	/**
	 * Both start at 0, so a missing contact row reads as delivery reports off; received equal to 1
	 * selects the Received_Yes line.
	 */
	private int received, deliveryReports = 0;
	private Long time;
	private FragmentActivity activity;
	
	 /**
	  * Arguments travel in a Bundle because the framework rebuilds fragments through the
	  * no-argument constructor and restores only the arguments.
	  */
	 public static MessageDetailsDialog newInstance(int position,int contactId) {

		 MessageDetailsDialog d = new MessageDetailsDialog();
		 
		 Bundle args = new Bundle();
		 args.putInt("contact_id", contactId);
		 args.putInt("position", position);
		 	d.setArguments(args);

		return d;
	 }

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {

		this.activity = getActivity();
		this.contactId = getArguments().getInt("contact_id");
		this.position = getArguments().getInt("position");

        // Rows for this contact in ascending _id order; moveToPosition below uses position as an
        // index into this order, e.g. position 2 means the third row by _id.
        Cursor messageCursor = this.activity.getContentResolver().query(MessageContract.CONTENT_URI, null, "ContactId='" + contactId+"'", null, "_id ASC");

        Dialog dialog = null;

        // Fails when position is negative or not below the row count, e.g. position 3 with three
        // rows.
        if(messageCursor.moveToPosition(position)){

            // Only the hour style and delivery report flag are read from the contact's row.
            Cursor contactCursor = this.activity.getContentResolver().query(ContactUris.CONTENT_URI,new String[]{"HourFormat", "DeliveryReports"}, "ContactId='" + contactId+"'",
                    null, null);
            if(contactCursor.moveToFirst()){
                deliveryReports = contactCursor.getInt(contactCursor.getColumnIndex("DeliveryReports"));
                final int hour = contactCursor.getInt(contactCursor.getColumnIndex("HourFormat"));
                // The stored value is passed to Date, which takes milliseconds since the epoch; it
                // is read only when the contact row exists.
                time = messageCursor.getLong(messageCursor.getColumnIndex("Time"));
                // HourFormat 0 picks a 12-hour clock with AM/PM, e.g. 3:07 PM; any other value
                // uses k, the 1 to 24 hour field, so 15:07, and the hour after midnight shows as
                // 24.
                if(hour == 0)
                    dateText = new SimpleDateFormat("MMM d, h:mm a").format(new Date(time));
                else
                    dateText = new SimpleDateFormat("MMM d, k:mm").format(new Date(time));
            }
            contactCursor.close();

            // Read after the contact cursor is closed but while messageCursor is still open;
            // messageCursor is closed only after these reads.
            message = messageCursor.getString(messageCursor.getColumnIndex("Message"));
            type = messageCursor.getString(messageCursor.getColumnIndex("Type"));
            received = messageCursor.getInt(messageCursor.getColumnIndex("Received"));

            IconAlertDialogBuilder builder = new IconAlertDialogBuilder(this.activity);

            builder.setTitle(ResourcesHolder.getInstance(this.activity.getApplicationContext()).resources.getString(R.string.Message_Details));

            // Only the types incoming and outgoing set a body; any other type leaves the dialog
            // with just the title and Close button.
            if(type.equals("incoming")){

                // Size counts Java chars, which are UTF-16 units, so one emoji can add 2.
                builder.setMessage(ResourcesHolder.getInstance(this.activity.getApplicationContext()).resources.getString(R.string.Message_Type_Received)+
                        " "+dateText+
                        "\n"+
                        ResourcesHolder.getInstance(this.activity.getApplicationContext()).resources.getString(R.string.Direction_Incoming)+
                        "\nSize: "+message.length()+
                        " "+ResourcesHolder.getInstance(this.activity.getApplicationContext()).resources.getString(R.string.Characters));
            }else if(type.equals("outgoing")){

                // A received flag of 1 wins over the delivery report setting.
                if(received == 1){
                    builder.setMessage(ResourcesHolder.getInstance(this.activity.getApplicationContext()).resources.getString(R.string.Message_Type_Sent)+
                            " "+dateText+
                            "\n"+
                            ResourcesHolder.getInstance(this.activity.getApplicationContext()).resources.getString(R.string.Direction_Outgoing)+
                            "\nSize: "+message.length()+
                            " "+ResourcesHolder.getInstance(this.activity.getApplicationContext()).resources.getString(R.string.Characters)+
                            "\n"+
                            ResourcesHolder.getInstance(this.activity.getApplicationContext()).resources.getString(R.string.Received_Yes));
                }else{
                    // This branch is also taken when no contact row was found, since
                    // deliveryReports then keeps its initial 0.
                    if(deliveryReports == 0){
                        builder.setMessage(ResourcesHolder.getInstance(this.activity.getApplicationContext()).resources.getString(R.string.Message_Type_Sent)+
                                " "+dateText+
                                "\n"+
                                ResourcesHolder.getInstance(this.activity.getApplicationContext()).resources.getString(R.string.Direction_Outgoing)+
                                "\nSize: "+message.length()+
                                " "+ResourcesHolder.getInstance(this.activity.getApplicationContext()).resources.getString(R.string.Characters)+
                                "\n"+
                                ResourcesHolder.getInstance(this.activity.getApplicationContext()).resources.getString(R.string.Received_No)+
                                " (Disabled)");
                    }else{
                        builder.setMessage(ResourcesHolder.getInstance(this.activity.getApplicationContext()).resources.getString(R.string.Message_Type_Sent)+
                                " "+dateText+
                                "\n"+
                                ResourcesHolder.getInstance(this.activity.getApplicationContext()).resources.getString(R.string.Direction_Outgoing)+
                                "\nSize: "+message.length()+
                                " "+ResourcesHolder.getInstance(this.activity.getApplicationContext()).resources.getString(R.string.Characters)+
                                "\n"+
                                ResourcesHolder.getInstance(this.activity.getApplicationContext()).resources.getString(R.string.Received_No));
                    }

                }
            }

            // A null listener still closes the dialog, because AlertDialog dismisses on a button
            // press.
            builder.setPositiveButton(ResourcesHolder.getInstance(this.activity.getApplicationContext()).resources.getString(R.string.Close), null);

            messageCursor.close();

            dialog = builder.create();

        }else{
            // messageCursor is closed on this path too; dismiss() is requested and a plain empty
            // Dialog is returned as the value.
            messageCursor.close();
            dismiss();
            dialog = new Dialog(this.activity);
        }

        return dialog;
    }
}
