/*
 * Shows a contact's action menu as a translucent, title-less DialogFragment. onCreate reads the
 * contact's data from the arguments bundle and builds a six-item ContactMenuAdapter. onCreateView
 * inflates the layout, and onActivityCreated styles the header and attaches the adapter and a
 * ContactMenuItemListener. onResume posts an AnimationStarter when transitions are on. The
 * package-visible fields are shared with ContactMenuItemListener, which reads the phone numbers,
 * contact id and activity and calls showToast and sendToVoicemail.
 */
package com.project.contactlistdialogs;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.project.app.storage.PreferencesHolder;
import com.project.app.storage.ResourcesHolder;
import com.project.contactlist.ContactMenuAdapter;
import com.project.memoryerrorthree.R;

public class ContactMenuDialog extends DialogFragment{

	private TextView titleView;
	private ListView menuList;
	private ListAdapter adapter;
	/**
	 * Bound to the thread that creates the fragment; onResume posts the start runnable through it
	 * so the animation begins after the current layout pass.
	 */
	private Handler handler = new Handler();
	private AnimationStarter transitionRunnable;
	private String name;
    private int newCalls;
    private int newMessages;
    /**
     * Set once in onCreate from the "transitions" preference and read in onResume.
     */
    private boolean transitionsEnabled = false;
	LinearLayout menuLayout;
	SlideAnimation menuHelper;
    FragmentActivity activity;

	/**
	 * These four values come from the arguments bundle and are read by ContactMenuItemListener
	 * when a row is clicked.
	 */
	int contactId;
	int hourFormat;
	String cellphone;
	String otherPhone;

	/**
	 * No arguments are set here, but onCreate reads them without a null check. The caller must
	 * call setArguments with keys contactId, hourFormat, cellphone, otherphone, name, new_calls
	 * and new_messages before showing the dialog.
	 */
	public static ContactMenuDialog newInstance() {
		return new ContactMenuDialog();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);

		// Inflated with no parent, so layout parameters on the root element of the contactmenu
		// layout are not applied.
		final View theView = inflater.inflate(R.layout.contactmenu, null);
		menuLayout = (LinearLayout)theView.findViewById(R.id.contactmenu);
		menuList = (ListView)theView.findViewById(R.id.contact_menu_list);
		titleView = (TextView)theView.findViewById(R.id.contact_menu_title);
		return theView;
		
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setStyle(DialogFragment.STYLE_NO_TITLE,android.R.style.Theme_Translucent);
        // Cached so the listener and helpers can use the activity after this point.
        activity = getActivity();
		Bundle fetchBundle = getArguments();
		contactId = fetchBundle.getInt("contactId");
		hourFormat = fetchBundle.getInt("hourFormat");
		cellphone = fetchBundle.getString("cellphone");
		otherPhone = fetchBundle.getString("otherphone");
		name = fetchBundle.getString("name");
        newCalls = fetchBundle.getInt("new_calls");
        newMessages = fetchBundle.getInt("new_messages");
		menuHelper = new SlideAnimation(this);
		transitionRunnable = new AnimationStarter(this);
		
		// Any value other than 0 turns animations on; the default of 1 means they are on when the
		// preference was never set.
		if(PreferencesHolder.getInstance(activity.getApplicationContext())
            .preferences.getInt("transitions", 1) != 0) {
			transitionsEnabled = true;
		}
		
		// The order of these six labels fixes the positions that ContactMenuItemListener handles:
		// 0 Call, 1 Call Log, 2 Text, 3 Mark Unread, 4 Edit, 5 Delete.
		String[] menuitems = new String[] {ResourcesHolder.getInstance(activity.getApplicationContext()).resources.getString(R.string.Call),
				ResourcesHolder.getInstance(activity.getApplicationContext()).resources.getString(R.string.Call_Log),
				ResourcesHolder.getInstance(activity.getApplicationContext()).resources.getString(R.string.Text),
				ResourcesHolder.getInstance(activity.getApplicationContext()).resources.getString(R.string.MarkUnread),
				ResourcesHolder.getInstance(activity.getApplicationContext()).resources.getString(R.string.Edit),
				ResourcesHolder.getInstance(activity.getApplicationContext()).resources.getString(R.string.Delete)};

		adapter = new ContactMenuAdapter(activity, 
				android.R.layout.simple_list_item_1, 
			    menuitems, contactId, newCalls, newMessages, this);

	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Only the first word is used for the title. For example, "Ann Lee" splits into ["Ann",
		// "Lee"] and the header shows "Ann"; an empty name gives [""] and an empty title.
		String[] fullName = name.split(" ");
		applyHeaderStyle(fullName);
		menuList.setAdapter(adapter);
		// The listener keeps this fragment so it can dismiss it after any item is handled.
		menuList.setOnItemClickListener(new ContactMenuItemListener(this));
	}

	@Override
	public void onResume() {
		super.onResume();
		if(transitionsEnabled) {
			handler.post(transitionRunnable);
		}
	}

	/**
	 * Sets the title view's background from the header_theme preference and, unless the header is
	 * disabled, sets its text and font.
	 */
	private void applyHeaderStyle(final String[] fullName) {
        boolean headerIsDisabled = PreferencesHolder.getInstance(this.activity.getApplicationContext())
                .preferences.getBoolean("disable_header", false);

		// With the header disabled, the background is removed and the method returns early, so the
		// name and font are not applied.
		if (headerIsDisabled){
            titleView.setBackgroundResource(0);
			return;
		}
	
		int theme = PreferencesHolder.getInstance(this.activity.getApplicationContext())
            .preferences.getInt("header_theme", 5);
		// Values 0 to 5 match the six options of HeaderThemeDialog. Any other value keeps the
		// layout's own background, but the text is still set below.
		if(theme == 0) {
			titleView.setBackgroundResource(R.drawable.popup_header);
		}
		else if(theme == 1) {
			titleView.setBackgroundResource(R.drawable.fire);
			// Themes 1 and 5 also drop padding and centre the text; the other themes keep the
			// layout's padding and gravity.
			titleView.setPadding(0, 0, 0, 0);
			titleView.setGravity(Gravity.CENTER);
		}
		else if(theme == 2) {
			titleView.setBackgroundResource(R.drawable.firenice);			
		}
		else if(theme == 3) {
			titleView.setBackgroundResource(R.drawable.popup_header2);
		}
		else if(theme == 4) {
			titleView.setBackgroundResource(R.drawable.popup_header_blue);
		}
		else if(theme == 5) {
			titleView.setBackgroundResource(R.drawable.header_background);
			titleView.setPadding(0, 0, 0, 0);
			titleView.setGravity(Gravity.CENTER);
		}
			
		// Loading bbb.ttf from assets can throw, for example when the file is missing. The catch
		// then blanks the title, even though the name was already set above.
		try {
			titleView.setText(fullName[0]);
			titleView.setTextColor(Color.WHITE);
			titleView.setShadowLayer(2, 1, 1, Color.BLACK);
			titleView.setTextSize(24);
			titleView.setTypeface(Typeface.createFromAsset(this.activity.getAssets(), "bbb.ttf"));
		} catch (final Exception e) {
			titleView.setText("");
		}

	}

    void showToast(CharSequence text) {
        Toast.makeText(activity, text,  Toast.LENGTH_SHORT).show();
    }

    /**
     * ContactMenuAdapter could not build a row: says so and closes the menu.
     */
    public void onAdapterError() {
        showToast(ResourcesHolder.getInstance(activity.getApplicationContext()).resources.getString(R.string.Error_Please_Try_Again));
        dismiss();
    }

    /**
     * Shows the delete confirmation only when the global allToVoiceMail preference is off;
     * otherwise only a toast appears and nothing is deleted.
     */
    void sendToVoicemail(int contactId) {
        if(!PreferencesHolder.getInstance(activity.getApplicationContext())
                .preferences.getBoolean("allToVoiceMail", false)) {
            DeleteContactDialogFragment.newInstance(contactId).show(this.activity.getSupportFragmentManager(), DeleteContactDialogFragment.class.getName());
        }
        else {
            this.showToast(ResourcesHolder.getInstance(
                    activity.getApplicationContext()).resources.getString(R.string.Disable_Send_To_Voicemail_First));
        }
    }
}
