/*
 * Opens a one-field editor for a single contact row. onCreateDialog queries the contact provider
 * for the row whose ContactId matches the argument, then fills an EditText from the column named
 * by the preference string and sets a matching input type and title. It also looks up the TextView
 * in the activity that shows that field. The id, the preference, the EditText and that TextView
 * stay in package-visible fields for EditSaveListener and the cancel listeners, each of which
 * receives this fragment. Callers such as EditZipListener choose the field by passing its column
 * name.
 */
package com.project.contactlistdialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.text.InputType;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.project.app.storage.ResourcesHolder;
import com.project.database.ContactUris;
import com.project.memoryerrorthree.R;

public class EditContactFieldDialog extends DialogFragment {
	/**
	 * The preference must be one of the column names tested in onCreateDialog, such as "Zip".
	 */
	public static EditContactFieldDialog newInstance(String preference, int contactId) {
		EditContactFieldDialog frag = new EditContactFieldDialog();
		Bundle args = new Bundle();
		args.putInt("contact_id", contactId);
		args.putString("preference", preference);
		frag.setArguments(args);
		return frag;
	}
	// Builds an edit dialog for the contact field named by the "preference" argument.
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		activity = getActivity();
		try {
			contactRowId = getArguments().getInt("contact_id");
			preference = getArguments().getString("preference");
			alertBuilder = new IconAlertDialogBuilder(activity);
			// managedQuery ties the cursor to the activity's lifecycle, so the activity handles
			// closing it. The id is matched as a quoted string literal in the selection.
			contactCursor = activity.managedQuery(ContactUris.CONTENT_URI, null, "ContactId='" + contactRowId
					+ "'", null, null);
			// If no row matches, the exception thrown below lands in the catch, which shows an
			// error toast and dismisses the fragment.
			if (contactCursor.moveToFirst()) {
				editSingleTextField = new EditText(activity);
				// Each branch is a separate if, checked against the column name. A preference that
				// matches none leaves the field empty, the title unset and contactFieldTextView
				// null.
				if (preference.equals("Name")) {
					String name = contactCursor.getString(contactCursor.getColumnIndex("Name"));
					// A stored placeholder name of "New Contact" is not copied in, so the user
					// starts from an empty field instead of deleting it.
					if (!name.equals("New Contact")) {
						editSingleTextField.setText(name);
					}
					editSingleTextField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS);
					alertBuilder.setTitle(ResourcesHolder.getInstance(activity).resources.getString(R.string.Enter_Name));
					// findViewById searches the activity's current layout, so this is null when
					// the contact view with that id is not showing.
					contactFieldTextView = (TextView) activity.findViewById(R.id.nameText);
				}
				if (preference.equals("Cellphone")) {
					editSingleTextField.setText(contactCursor.getString(contactCursor.getColumnIndex("Cellphone")));
					editSingleTextField.setInputType(InputType.TYPE_CLASS_PHONE);
					alertBuilder.setTitle(ResourcesHolder.getInstance(activity).resources.getString(R.string.Enter_Cellphone));
					contactFieldTextView = (TextView) activity.findViewById(R.id.telephoneText);
				}
				if (preference.equals("OtherPhone")) {
					editSingleTextField.setText(contactCursor.getString(contactCursor.getColumnIndex("OtherPhone")));
					editSingleTextField.setInputType(InputType.TYPE_CLASS_PHONE);
					alertBuilder.setTitle(ResourcesHolder.getInstance(activity).resources.getString(R.string.Enter_Other_Phone));
					contactFieldTextView = (TextView) activity.findViewById(R.id.telephoneText2);
				}
				if (preference.equals("Email")) {
					editSingleTextField.setText(contactCursor.getString(contactCursor.getColumnIndex("Email")));
					editSingleTextField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
					alertBuilder.setTitle(ResourcesHolder.getInstance(activity).resources.getString(R.string.Enter_Email));
					contactFieldTextView = (TextView) activity.findViewById(R.id.emailText);
				}
				if (preference.equals("Birthday")) {
					editSingleTextField.setText(contactCursor.getString(contactCursor.getColumnIndex("Birthday")));
					// Birthday, like Zip and the two phone fields, uses the phone keypad input
					// type.
					editSingleTextField.setInputType(InputType.TYPE_CLASS_PHONE);
					alertBuilder.setTitle(ResourcesHolder.getInstance(activity).resources.getString(R.string.Enter_Birthday));
					contactFieldTextView = (TextView) activity.findViewById(R.id.birthdayText);
				}
				if (preference.equals("Note")) {
					editSingleTextField.setText(contactCursor.getString(contactCursor.getColumnIndex("Note")));
					editSingleTextField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
					alertBuilder.setTitle(ResourcesHolder.getInstance(activity).resources.getString(R.string.enter_note));
					contactFieldTextView = (TextView) activity.findViewById(R.id.noteText);
				}
				if (preference.equals("Address")) {
					editSingleTextField.setText(contactCursor.getString(contactCursor.getColumnIndex("Address")));
					editSingleTextField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_POSTAL_ADDRESS | InputType.TYPE_TEXT_FLAG_CAP_WORDS);
					alertBuilder.setTitle(ResourcesHolder.getInstance(activity).resources.getString(R.string.Enter_Address));
					contactFieldTextView = (TextView) activity.findViewById(R.id.contactAddressText);
				}
				if (preference.equals("City")) {
					editSingleTextField.setText(contactCursor.getString(contactCursor.getColumnIndex("City")));
					editSingleTextField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS);
					alertBuilder.setTitle(ResourcesHolder.getInstance(activity).resources.getString(R.string.Enter_City));
					contactFieldTextView = (TextView) activity.findViewById(R.id.contactCityText);
				}
				if (preference.equals("State")) {
					editSingleTextField.setText(contactCursor.getString(contactCursor.getColumnIndex("State")));
					editSingleTextField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
					alertBuilder.setTitle(ResourcesHolder.getInstance(activity).resources.getString(R.string.Enter_State));
					contactFieldTextView = (TextView) activity.findViewById(R.id.contactStateText);
				}
				if (preference.equals("Zip")) {
					editSingleTextField.setText(contactCursor.getString(contactCursor.getColumnIndex("Zip")));
					editSingleTextField.setInputType(InputType.TYPE_CLASS_PHONE);
					alertBuilder.setTitle(ResourcesHolder.getInstance(activity).resources.getString(R.string.Enter_Zip));
					contactFieldTextView = (TextView) activity.findViewById(R.id.contactZipText);
				}
				// The view, both buttons and the cancel listener are attached only on this path,
				// after a row was found.
				alertBuilder.setView(editSingleTextField);
				alertBuilder.setPositiveButton(ResourcesHolder.getInstance(activity).resources.getString(R.string.Ok),  new EditSaveListener(this));
				alertBuilder.setNegativeButton(ResourcesHolder.getInstance(activity).resources.getString(R.string.Cancel),  new AddressCancelClickListener(this));
				alertBuilder.setOnCancelListener(new AddressCancelListener(this));
			} else {
				throw new Exception("Database Failed to Locate Contact");
			}
		} catch (Exception e) {
			// Catches any failure in the block, including a null preference, which throws on the
			// first equals call.
			Toast.makeText(activity, ResourcesHolder.getInstance(activity).resources.getString(R.string.Error_Please_Try_Again), Toast.LENGTH_SHORT).show();
			dismiss();
		}
		return alertBuilder.create();
	}
	// The fragment makes itself the dialog's cancel listener, replacing the builder's, so a
	// cancel is passed on here.
	@Override
	public void onCancel(DialogInterface dialog) {
		new AddressCancelListener(this).onCancel(dialog);
	}
	// Returns s with every occurrence of c removed.
	public String removeChar(String s, char c) {
		String r = "";
		for (int i = 0; i < s.length(); i++)
			if (s.charAt(i) != c)
				r += s.charAt(i);
		return r;
	}
	private IconAlertDialogBuilder alertBuilder;
	FragmentActivity activity;
	private Cursor contactCursor;
	int contactRowId;
	/**
	 * Null when the preference matched no branch, or when the view is not in the activity's
	 * layout.
	 */
	TextView contactFieldTextView;
	String preference;
	EditText editSingleTextField;
}
