/*
 * Shows one contact's address in a title-less dialog that fades in. newInstance stores the contact
 * id in the fragment arguments, and onCreateView reads it back and queries the contact provider
 * for that row. It then binds the views, fills them from the cursor and attaches the click
 * listeners, in that order, and closes the cursor in every case. Each listener receives the
 * fragment itself. If the row is missing or any step throws, the user sees an error toast and the
 * dialog is dismissed.
 */
package com.project.contactlistdialogs;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.project.app.storage.ResourcesHolder;
import com.project.database.ContactUris;
import com.project.memoryerrorthree.R;

public class AddressDialogFragment extends DialogFragment {
    private TextView addressView;
    private ImageView addressButton;
    private TextView cityView;
    private ImageView cityButton;
    private TextView stateView;
    private ImageView stateButton;
    private TextView zipView;
    private ImageView zipButton;
    private Button saveButton;
    /**
     * Package-private, so other classes in this package can read it. It is set in onCreateView
     * from the "contact_id" argument.
     */
    int contactId;
    /**
     * Open and positioned on the contact's row only while onCreateView runs. The finally block
     * closes it, so nothing may read it later.
     */
    private Cursor cursor;
    FragmentActivity activity;

    /**
     * The id goes through the arguments Bundle rather than a constructor, so it is still there
     * when the system recreates the fragment. onCreateView reads it under the same "contact_id"
     * key.
     */
    public static AddressDialogFragment newInstance(final int contactId) {
        AddressDialogFragment addressFrag = new AddressDialogFragment();
        Bundle args = new Bundle();
        args.putInt("contact_id", contactId);
        addressFrag.setArguments(args);
        return addressFrag;
    }

    /**
     * Looks up the four text views, their four edit icons and the save button in the inflated
     * layout. It must run before populateFields and setClickListeners, which both use these
     * fields.
     */
    private void bindViews(final View dialog) {
        addressView = (TextView) dialog.findViewById(R.id.addressText);
        cityView = (TextView) dialog.findViewById(R.id.cityText);
        stateView = (TextView) dialog.findViewById(R.id.stateText);
        zipView = (TextView) dialog.findViewById(R.id.zipText);
        addressButton = (ImageView) dialog.findViewById(R.id.addressButton);
        cityButton = (ImageView) dialog.findViewById(R.id.cityButton);
        stateButton = (ImageView) dialog.findViewById(R.id.stateButton);
        zipButton = (ImageView) dialog.findViewById(R.id.zipButton);
        saveButton = (Button) dialog.findViewById(R.id.addressSave);
    }

    private void setClickListeners() {
        addressButton.setOnClickListener(new AddressClickListener(this));
        cityButton.setOnClickListener(new CityClickListener(this));
        stateButton.setOnClickListener(new StateClickListener(this));
        zipButton.setOnClickListener(new EditZipListener(this));
        saveButton.setOnClickListener(new AddressSaveClickListener(this));
    }

    /**
     * Reads the cursor's current row, so the cursor must still be open and on the contact's row.
     * Each line is the localized label, a colon, then the column value.
     */
    private void populateFields() {
        // Address and City values longer than 20 characters start on a new line after "label:". A
        // 24-character address gives "label:\n" plus the address, while a 10-character one stays
        // on one line as "label: " plus the value.
        if (cursor.getString(cursor.getColumnIndex("Address")).length() > 20)
            addressView.setText(ResourcesHolder.getInstance(activity.getApplicationContext()).resources.getString(R.string.Address) + ":\n" + cursor.getString(cursor.getColumnIndex("Address")));
        else
            addressView.setText(ResourcesHolder.getInstance(activity.getApplicationContext()).resources.getString(R.string.Address) + ": " + cursor.getString(cursor.getColumnIndex("Address")));
        if (cursor.getString(cursor.getColumnIndex("City")).length() > 20)
            cityView.setText(ResourcesHolder.getInstance(activity.getApplicationContext()).resources.getString(R.string.City) + ":\n" + cursor.getString(cursor.getColumnIndex("City")));
        else
            cityView.setText(ResourcesHolder.getInstance(activity.getApplicationContext()).resources.getString(R.string.City) + ": " + cursor.getString(cursor.getColumnIndex("City")));
        // State and Zip always stay on the same line as their label.
        stateView.setText(ResourcesHolder.getInstance(activity.getApplicationContext()).resources.getString(R.string.State) + ": " + cursor.getString(cursor.getColumnIndex("State")));
        zipView.setText(ResourcesHolder.getInstance(activity.getApplicationContext()).resources.getString(R.string.Zip) + ": " + cursor.getString(cursor.getColumnIndex("Zip")));
    }



    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View dialog = inflater.inflate(R.layout.address, null);
        // Captured before the try so the catch block can still build its toast.
        activity = getActivity();

        try {
            // Drops the dialog's title bar. Window features have to be requested before the
            // dialog's content is set.
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

            contactId = getArguments().getInt("contact_id");

            // Matches rows whose ContactId equals the id; for id 7 the selection is ContactId='7'.
            // moveToFirst below puts the cursor on the first match.
            String selection = "ContactId='" + contactId + "'";
            cursor = activity.getContentResolver().query(ContactUris.CONTENT_URI, null, selection, null, null);

            // No matching row is treated as a failure and goes straight to the error toast.
            if(!cursor.moveToFirst())
                throw new Exception("Database Failed to Locate Contact");

            bindViews(dialog);
            populateFields();
            setClickListeners();

            final ScrollView addressLayout = (ScrollView) dialog.findViewById(R.id.addressdialog);
            addressLayout.startAnimation(createFadeInAnimation());
        } catch (Exception e) {
            // Any failure, including a missing row, shows a retry message and dismisses the
            // dialog. The inflated view is still returned below.
            Toast.makeText(activity, ResourcesHolder.getInstance(activity).resources.getString(R.string.Error_Please_Try_Again), Toast.LENGTH_SHORT).show();
            dismiss();
        } finally {
            // The fields are filled by now, so the row is no longer needed.
            if (cursor != null) cursor.close();
        }
        return dialog;
    }

    /**
     * Fades from fully transparent to fully opaque over 250 ms at a constant rate.
     */
    Animation createFadeInAnimation() {
        final Animation animation = new AlphaAnimation(0.0f, 1.0f);
        animation.setDuration(250L);
        animation.setInterpolator(new LinearInterpolator());
        return animation;
    }
}
