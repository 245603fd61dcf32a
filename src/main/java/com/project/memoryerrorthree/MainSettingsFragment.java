/*
 * Builds a settings screen for SMS and MMS filtering, contact notifications, notification icons
 * and backups, taking every displayed state from the shared preferences singleton when the view is
 * created. onCreateView looks up each widget, sets status labels and green or red check images
 * from preference keys, marks the chosen regular and shady notification icons, and shows or hides
 * dependent rows and icon packs. It then attaches one listener object per clickable view, each
 * built with this fragment, so later changes go through those listeners. Results from the two
 * ringtone pickers come back through onActivityResult, and the options menu starts reset, contact
 * export, full backup and restore. An exception during view setup or result handling finishes the
 * host activity and is passed to Main.reportException.
 */
package com.project.memoryerrorthree;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.MenuItem;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;
import com.project.app.storage.PreferencesHolder;
import com.project.app.storage.ResourcesHolder;
import com.project.contactlistdialogs.BackupEverythingDialogFragment;
import com.project.contactlistdialogs.ResetSettingsDialog;
import com.project.memoryerrorthree.base.CrashReportFragment;

/**
 * Most widget fields have no access modifier, so any class in this package, including the listener
 * classes that receive this fragment in their constructors, can read and change them by name. The
 * fields marked private are only looked up, given a listener or given a background inside this
 * class. Every field stays null until onCreateView runs, and the methods that reach the host
 * through the activity field depend on that call having happened first.
 */
public class MainSettingsFragment extends CrashReportFragment{
	/**
	 * Host activity, captured once in onCreateView from getActivity(). Preference reads, resource
	 * strings, dialogs, toasts and package manager calls in this class all go through it, so any
	 * method that runs before onCreateView would find it null.
	 */
	FragmentActivity activity;
	/**
	 * Reference to this same fragment, assigned at the start of onCreateView alongside the
	 * activity field.
	 */
	Fragment fragment;
	/**
	 * Label for the overall SMS and MMS filtering switch; its text is picked from the string
	 * preference enableDisable, where only the exact value on counts as enabled.
	 */
	TextView enableDisableText;
	/**
	 * Two kinds of image views share this list. Names ending in Check carry a green or red
	 * background that mirrors one preference; the others, ending in DescriptionToggle or Toggle,
	 * are separate clickable images with their own listeners. recoveryPhraseDescriptionToggle has
	 * no matching Check, and dummyTextsDescriptionToggle pairs with dummyCheck. Each Check and its
	 * label must be kept in step with the same preference key and default.
	 */
	ImageView dummyTextsDescriptionToggle, disableRegularNotificationBodyCheck, disableRegularNotificationBodyDescriptionToggle, customNotificationIconCheck, customNotificationIconDescriptionToggle,recoveryPhraseDescriptionToggle, globalRegularContactNotificationsCheck, globalRegularContactNotificationsDescriptionToggle, regularContactNotificationsVibrationCheck, regularContactNotificationsVibrationDescriptionToggle, regularContactNotificationsSoundCheck, regularContactNotificationsSoundDescriptionToggle, shadyContactNotificationsVibrationCheck, shadyContactNotificationsVibrationDescriptionToggle, shadyContactNotificationsSoundCheck, shadyContactNotificationsSoundDescriptionToggle, customNotificationSoundCheck, customNotificationSoundDescriptionToggle, customNotificationSound2Check, customNotificationSound2DescriptionToggle, shadyNotificationLedCheck, shadyNotificationLedDescriptionToggle, regularNotificationLedCheck, regularNotificationLedDescriptionToggle, customShadyLedColorCheck, customShadyLedColorDescriptionToggle,customRegularLedColorCheck, customRegularLedColorDescriptionToggle,missedCallNotificationsCheck, missedCallNotificationsDescriptionToggle, disableRegularNotificationTextCheck, disableRegularNotificationTextDescriptionToggle, enableDisableCheck, enableDisableDescriptionToggle, dialerKillerCheck, dialerKillerToggle, icsPreparerCheck, icsPreparerToggle, dummyCheck, additionalSMSSecurityCheck, additionalSMSSecurityDescriptionToggle, enableDisableMMSServiceCheck, enableDisableMMSServiceDescriptionToggle;
	/**
	 * Status labels, one per setting, each showing an on or off string resource chosen from the
	 * same preference and default as its Check image. Adding a setting means adding a label
	 * lookup, a text branch and a matching Check branch in onCreateView.
	 */
	TextView additionalSMSSecurityText, enableDisableMMSServiceText, dialerKillerText, dummyText, globalRegularContactNotificationsText, regularContactNotificationsSoundText,regularContactNotificationsVibrationText, shadyContactNotificationsVibrationText, shadyContactNotificationsSoundText, customNotificationSoundText, customNotificationSoundText2, shadyNotificationLedText, regularNotificationLedText, customShadyLedColorText, customRegularLedColorText, missedCallNotificationsText, disableRegularNotificationTextText, disableRegularNotificationBodyText, customNotificationIconText;
	private TextView icsPreparerText;
	/**
	 * Text fields whose saved values are shown only as hints, so each field starts empty and
	 * typing does not change the stored preference until the matching save button's listener runs.
	 */
	EditText recoveryPhrase;
	EditText customNotificationTextTitle, customNotificationTextBody,customDummyTextTitle, customDummyTextBody;
	private ImageView recoveryPhraseButton;
	private ImageView customNotificationTitleButton;
	private ImageView customNotificationBodyButton;
	private ImageView customDummyTitleButton;
	private ImageView customDummyBodyButton;
	/**
	 * Regular notification icon grid: six rows of four icons, named Icon1 to Icon4 for the first
	 * row and Icon2_1 to Icon6_4 for the rest. Each icon has a Selection view beneath it, and the
	 * Selection whose position matches the stored notificationIcon number gets a green divider
	 * background.
	 */
	private ImageView customNotificationIcon1, customNotificationIcon2, customNotificationIcon3, customNotificationIcon4;
	ImageView customNotificationIconSelection1, customNotificationIconSelection2, customNotificationIconSelection3, customNotificationIconSelection4;
	private ImageView customNotificationIcon2_1, customNotificationIcon2_2, customNotificationIcon2_3, customNotificationIcon2_4;
	ImageView customNotificationIconSelection2_1, customNotificationIconSelection2_2, customNotificationIconSelection2_3, customNotificationIconSelection2_4;
	private ImageView customNotificationIcon3_1, customNotificationIcon3_2, customNotificationIcon3_3, customNotificationIcon3_4;
	ImageView customNotificationIconSelection3_1, customNotificationIconSelection3_2, customNotificationIconSelection3_3, customNotificationIconSelection3_4;
	private ImageView customNotificationIcon4_1, customNotificationIcon4_2, customNotificationIcon4_3, customNotificationIcon4_4;
	ImageView customNotificationIconSelection4_1, customNotificationIconSelection4_2, customNotificationIconSelection4_3, customNotificationIconSelection4_4;
	private ImageView customNotificationIcon5_1, customNotificationIcon5_2, customNotificationIcon5_3, customNotificationIcon5_4;
	ImageView customNotificationIconSelection5_1, customNotificationIconSelection5_2, customNotificationIconSelection5_3, customNotificationIconSelection5_4;
	private ImageView customNotificationIcon6_1, customNotificationIcon6_2, customNotificationIcon6_3, customNotificationIcon6_4;
	ImageView customNotificationIconSelection6_1, customNotificationIconSelection6_2, customNotificationIconSelection6_3, customNotificationIconSelection6_4;
	/**
	 * Shady notification icon grid with the same six-by-four layout and naming as the regular
	 * grid; its Selection views mirror the shadyNotificationIcon preference instead of
	 * notificationIcon.
	 */
	private ImageView customShadyNotificationIcon1, customShadyNotificationIcon2, customShadyNotificationIcon3, customShadyNotificationIcon4;
	ImageView customShadyNotificationIconSelection1, customShadyNotificationIconSelection2, customShadyNotificationIconSelection3, customShadyNotificationIconSelection4;
	private ImageView customShadyNotificationIcon2_1, customShadyNotificationIcon2_2, customShadyNotificationIcon2_3, customShadyNotificationIcon2_4;
	ImageView customShadyNotificationIconSelection2_1, customShadyNotificationIconSelection2_2, customShadyNotificationIconSelection2_3, customShadyNotificationIconSelection2_4;
	private ImageView customShadyNotificationIcon3_1, customShadyNotificationIcon3_2, customShadyNotificationIcon3_3, customShadyNotificationIcon3_4;
	ImageView customShadyNotificationIconSelection3_1, customShadyNotificationIconSelection3_2, customShadyNotificationIconSelection3_3, customShadyNotificationIconSelection3_4;
	private ImageView customShadyNotificationIcon4_1, customShadyNotificationIcon4_2, customShadyNotificationIcon4_3, customShadyNotificationIcon4_4;
	ImageView customShadyNotificationIconSelection4_1, customShadyNotificationIconSelection4_2, customShadyNotificationIconSelection4_3, customShadyNotificationIconSelection4_4;
	private ImageView customShadyNotificationIcon5_1, customShadyNotificationIcon5_2, customShadyNotificationIcon5_3, customShadyNotificationIcon5_4;
	ImageView customShadyNotificationIconSelection5_1, customShadyNotificationIconSelection5_2, customShadyNotificationIconSelection5_3, customShadyNotificationIconSelection5_4;
	private ImageView customShadyNotificationIcon6_1, customShadyNotificationIcon6_2, customShadyNotificationIcon6_3, customShadyNotificationIcon6_4;
	ImageView customShadyNotificationIconSelection6_1, customShadyNotificationIconSelection6_2, customShadyNotificationIconSelection6_3, customShadyNotificationIconSelection6_4;
	 

	/**
	 * Rows whose visibility depends on a preference: dummyTextRow follows dummyText, and both icon
	 * rows follow customNotificationIcon.
	 */
	TableRow dummyTextRow, regularIconRow, shadyIconRow;
	
	/**
	 * Creates and fills the whole settings view in one pass: labels, hints, widget lookups,
	 * listeners, icon drawables, selection markers, check colours, row visibility and icon pack
	 * sections, in that order. Listeners are attached before the check colours are set, which is
	 * harmless because no click can arrive until the view is returned. Every preference read uses
	 * an explicit default, so a fresh install shows those defaults without any keys having been
	 * written.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflating with a null parent returns the layout's root on its own; the fragment manager
		// attaches the returned view to the container afterwards.
		View view= inflater.inflate(R.layout.mainsettings, null);

		
		// One try block covers all setup, so any failure, such as a missing view id causing a
		// ClassCastException or NullPointerException, skips the remaining steps and goes to the
		// catch at the end.
		try{
			fragment=this;
			activity =getActivity();
			
			// Needed so this fragment's onOptionsItemSelected receives menu clicks; onCreate makes
			// the same call.
			setHasOptionsMenu(true);
			enableDisableText= (TextView)view.findViewById(R.id.enableDisableText);
			// enableDisable is stored as a string, not a boolean. An absent key reads as on, so a
			// new install shows filtering enabled; any stored value other than on, for example
			// off, shows the disabled label.
			if(PreferencesHolder.getInstance(activity.getApplicationContext()).preferences.getString("enableDisable", "on").equals("on")){
				enableDisableText.setText(ResourcesHolder.getInstance(activity.getApplicationContext()).resources.getString(R.string.SMS_MMS_Filtering_Enabled));
			}else{
				enableDisableText.setText(ResourcesHolder.getInstance(activity.getApplicationContext()).resources.getString(R.string.SMS_MMS_Filtering_Disabled));
			}
			
			additionalSMSSecurityText= (TextView)view.findViewById(R.id.additionalSMSSecurityText);
			// The condition is negated, so the first branch is the disabled case; with the key
			// absent it reads false and the disabled label is shown.
			if(!PreferencesHolder.getInstance(activity.getApplicationContext()).preferences.getBoolean("additional_sms_security", false)){
				additionalSMSSecurityText.setText(ResourcesHolder.getInstance(activity.getApplicationContext()).resources.getString(R.string.additional_sms_security_disabled));
			}else{
				additionalSMSSecurityText.setText(ResourcesHolder.getInstance(activity.getApplicationContext()).resources.getString(R.string.additional_sms_security_enabled));
			}
			
			enableDisableMMSServiceText= (TextView)view.findViewById(R.id.enableDisableMMSServiceText);
			// MMS service filtering defaults to true, unlike additional_sms_security above, so an
			// absent key shows the enabled label.
			if(PreferencesHolder.getInstance(activity.getApplicationContext()).preferences.getBoolean("enableDisableMMSService",true)){
				enableDisableMMSServiceText.setText(ResourcesHolder.getInstance(activity.getApplicationContext()).resources.getString(R.string.MMS_Service_Filtering_Enabled));
			}else{
				enableDisableMMSServiceText.setText(ResourcesHolder.getInstance(activity.getApplicationContext()).resources.getString(R.string.MMS_Service_Filtering_Disabled));
			}
			
			dialerKillerText= (TextView)view.findViewById(R.id.dialerKillerText);
			// The default for dialerkiller depends on the platform version: on API 14 or later an
			// absent key reads true and shows enabled, on API 10 it reads false and shows
			// disabled. The Check colour further down uses the same call, so both always agree.
			if(PreferencesHolder.getInstance(activity.getApplicationContext()).preferences.getBoolean("dialerkiller",isIcsOrLater())){
				dialerKillerText.setText(ResourcesHolder.getInstance(activity.getApplicationContext()).resources.getString(R.string.dialer_killer_enabled));
				
			}else{
				dialerKillerText.setText(ResourcesHolder.getInstance(activity.getApplicationContext()).resources.getString(R.string.dialer_killer_disabled));
			
			}
			
			icsPreparerText= (TextView)view.findViewById(R.id.icsPreparerText);
			// The ICS preparer label always shows the same string; no preference is read, matching
			// its Check image, which is always set red later.
			icsPreparerText.setText(ResourcesHolder.getInstance(activity.getApplicationContext()).resources.getString(R.string.ics_preparer));
			
			dummyText= (TextView)view.findViewById(R.id.dummyText);
			// dummyText is another string flag, defaulting to off; only the exact value on counts
			// as enabled, here and for dummyCheck and dummyTextRow below.
			if(PreferencesHolder.getInstance(activity.getApplicationContext()).preferences.getString("dummyText", "off").equals("on")){
				dummyText.setText(ResourcesHolder.getInstance(activity.getApplicationContext()).resources.getString(R.string.Dummy_Texts_On));
			}else{
				dummyText.setText(ResourcesHolder.getInstance(activity.getApplicationContext()).resources.getString(R.string.Dummy_Texts_Off));
			}
			
			// These three rows are kept in fields so code outside this method can change their
			// visibility; onCreateView itself looks the same ids up again further down when
			// setting their initial visibility.
			dummyTextRow= (TableRow)view.findViewById(R.id.dummyTextRow);
			regularIconRow= (TableRow)view.findViewById(R.id.regularIconRow);
			shadyIconRow= (TableRow)view.findViewById(R.id.shadyIconRow);
			globalRegularContactNotificationsText= (TextView)view.findViewById(R.id.globalRegularContactNotificationsText);
			// globalJustNonBlacklistNotifications defaults to true, so a new install shows regular
			// contact notifications on. Each of the following settings reads its key twice, once
			// here for the label and once later for the Check colour, and both reads must use the
			// same default or the label and colour can disagree.
			if(PreferencesHolder.getInstance(activity.getApplicationContext()).preferences.getBoolean("globalJustNonBlacklistNotifications", true)){
				globalRegularContactNotificationsText.setText(ResourcesHolder.getInstance(activity.getApplicationContext()).resources.getString(R.string.Global_Regular_Contact_Notifications_On));
			}else{
				globalRegularContactNotificationsText.setText(ResourcesHolder.getInstance(activity.getApplicationContext()).resources.getString(R.string.Global_Regular_Contact_Notifications_Off));
			}
			
			regularContactNotificationsSoundText= (TextView)view.findViewById(R.id.regularContactNotificationsSoundText);
			if(PreferencesHolder.getInstance(activity.getApplicationContext()).preferences.getBoolean("globalSounds", true)){
				regularContactNotificationsSoundText.setText(ResourcesHolder.getInstance(activity.getApplicationContext()).resources.getString(R.string.Regular_Contact_Notifications_Sound_Alert_On));
			}else{
				regularContactNotificationsSoundText.setText(ResourcesHolder.getInstance(activity.getApplicationContext()).resources.getString(R.string.Regular_Contact_Notifications_Sound_Alert_Off));
			}
			
			regularContactNotificationsVibrationText= (TextView)view.findViewById(R.id.regularContactNotificationsVibrationText);
			if(PreferencesHolder.getInstance(activity.getApplicationContext()).preferences.getBoolean("globalVibration", true)){
				regularContactNotificationsVibrationText.setText(ResourcesHolder.getInstance(activity.getApplicationContext()).resources.getString(R.string.Regular_Contact_Notifications_Vibrations_Alert_On));
			}else{
				regularContactNotificationsVibrationText.setText(ResourcesHolder.getInstance(activity.getApplicationContext()).resources.getString(R.string.Regular_Contact_Notifications_Vibrations_Alert_Off));
			}
			
			shadyContactNotificationsVibrationText= (TextView)view.findViewById(R.id.shadyContactNotificationsVibrationText);
			if(PreferencesHolder.getInstance(activity.getApplicationContext()).preferences.getBoolean("blacklistVibration", true)){
				shadyContactNotificationsVibrationText.setText(ResourcesHolder.getInstance(activity.getApplicationContext()).resources.getString(R.string.Shady_Contact_Notifications_Vibration_Alert_On));
			}else{
				shadyContactNotificationsVibrationText.setText(ResourcesHolder.getInstance(activity.getApplicationContext()).resources.getString(R.string.Shady_Contact_Notifications_Vibration_Alert_Off));
			}
			
			shadyContactNotificationsSoundText= (TextView)view.findViewById(R.id.shadyContactNotificationsSoundText);
			if(PreferencesHolder.getInstance(activity.getApplicationContext()).preferences.getBoolean("blacklistSounds", true)){
				shadyContactNotificationsSoundText.setText(ResourcesHolder.getInstance(activity.getApplicationContext()).resources.getString(R.string.Shady_Contact_Notifications_Sound_Alert_On));
			}else{
				shadyContactNotificationsSoundText.setText(ResourcesHolder.getInstance(activity.getApplicationContext()).resources.getString(R.string.Shady_Contact_Notifications_Sound_Alert_Off));
			}
			
			customNotificationSoundText= (TextView)view.findViewById(R.id.customNotificationSoundText);
			// The shady custom sound flag defaults to false, so the Default label is shown until a
			// sound is picked. onActivityResult sets this flag back to false and resets the label
			// when the picker for request code 22 returns without a chosen sound.
			if(PreferencesHolder.getInstance(activity.getApplicationContext()).preferences.getBoolean("customNotificationSoundOnOff", false)){
				customNotificationSoundText.setText(ResourcesHolder.getInstance(activity.getApplicationContext()).resources.getString(R.string.Custom_Shady_Contact_Notification_Sound_Custom));
			}else{
				customNotificationSoundText.setText(ResourcesHolder.getInstance(activity.getApplicationContext()).resources.getString(R.string.Custom_Shady_Contact_Notification_Sound_Default));
			}
			
			customNotificationSoundText2= (TextView)view.findViewById(R.id.customNotificationSoundText2);
			// Regular contact custom sound flag, defaulting to false; onActivityResult resets it
			// when request code 23 returns without a chosen sound.
			if(PreferencesHolder.getInstance(activity.getApplicationContext()).preferences.getBoolean("customNotificationSound2OnOff", false)){
				customNotificationSoundText2.setText(ResourcesHolder.getInstance(activity.getApplicationContext()).resources.getString(R.string.Custom_Regular_Contact_Notification_Sound_Custom));
			}else{
				customNotificationSoundText2.setText(ResourcesHolder.getInstance(activity.getApplicationContext()).resources.getString(R.string.Custom_Regular_Contact_Notification_Sound_Default));
			}
			
			shadyNotificationLedText= (TextView)view.findViewById(R.id.shadyNotificationLedText);
			// Both LED flags default to true, while the custom LED colour flags below default to
			// false.
			if(PreferencesHolder.getInstance(activity.getApplicationContext()).preferences.getBoolean("shadyNotificationLed", true)){
				shadyNotificationLedText.setText(ResourcesHolder.getInstance(activity.getApplicationContext()).resources.getString(R.string.Shady_Notification_LEDS_On));
			}else{
				shadyNotificationLedText.setText(ResourcesHolder.getInstance(activity.getApplicationContext()).resources.getString(R.string.Shady_Notification_LEDS_Off));
			}
			
			regularNotificationLedText= (TextView)view.findViewById(R.id.regularNotificationLedText);
			if(PreferencesHolder.getInstance(activity.getApplicationContext()).preferences.getBoolean("regularNotificationLed", true)){
				regularNotificationLedText.setText(ResourcesHolder.getInstance(activity.getApplicationContext()).resources.getString(R.string.Regular_Notification_LEDS_On));
			}else{
				regularNotificationLedText.setText(ResourcesHolder.getInstance(activity.getApplicationContext()).resources.getString(R.string.Regular_Notification_LEDS_Off));
			}
			
			customShadyLedColorText= (TextView)view.findViewById(R.id.customShadyLedColorText);
			if(PreferencesHolder.getInstance(activity.getApplicationContext()).preferences.getBoolean("customShadyLedColor", false)){
				customShadyLedColorText.setText(ResourcesHolder.getInstance(activity.getApplicationContext()).resources.getString(R.string.Shady_LED_Color_On));
			}else{
				customShadyLedColorText.setText(ResourcesHolder.getInstance(activity.getApplicationContext()).resources.getString(R.string.Shady_LED_Color_Off));
			}
		
			customRegularLedColorText= (TextView)view.findViewById(R.id.customRegularLedColorText);
			if(PreferencesHolder.getInstance(activity.getApplicationContext()).preferences.getBoolean("customRegularLedColor", false)){
				customRegularLedColorText.setText(ResourcesHolder.getInstance(activity.getApplicationContext()).resources.getString(R.string.Regular_LED_Color_On));
			}else{
				customRegularLedColorText.setText(ResourcesHolder.getInstance(activity.getApplicationContext()).resources.getString(R.string.Regular_LED_Color_Off));
			}
			
			missedCallNotificationsText= (TextView)view.findViewById(R.id.missedCallNotificationsText);
			if(PreferencesHolder.getInstance(activity.getApplicationContext()).preferences.getBoolean("missedCallNotifications", true)){
				missedCallNotificationsText.setText(ResourcesHolder.getInstance(activity.getApplicationContext()).resources.getString(R.string.Missed_Call_Notifications_Enabled));
			}else{
				missedCallNotificationsText.setText(ResourcesHolder.getInstance(activity.getApplicationContext()).resources.getString(R.string.Missed_Call_Notifications_Disabled));
			}
			
			disableRegularNotificationTextText= (TextView)view.findViewById(R.id.disableRegularNotificationTextText);
			// A true value, which is also the default, selects the Enabled label, so for this key
			// true means the regular notification title is shown. The body key below follows the
			// same pattern.
			if(PreferencesHolder.getInstance(activity.getApplicationContext()).preferences.getBoolean("disableRegularNotificationTextText", true)){
				disableRegularNotificationTextText.setText(ResourcesHolder.getInstance(activity.getApplicationContext()).resources.getString(R.string.Regular_Notifications_Title_Enabled));
			}else{
				disableRegularNotificationTextText.setText(ResourcesHolder.getInstance(activity.getApplicationContext()).resources.getString(R.string.Regular_Notifications_Title_Disabled));
			}
			
			disableRegularNotificationBodyText= (TextView)view.findViewById(R.id.disableRegularNotificationBodyText);
			if(PreferencesHolder.getInstance(activity.getApplicationContext()).preferences.getBoolean("disableRegularNotificationBodyText", true)){
				disableRegularNotificationBodyText.setText(ResourcesHolder.getInstance(activity.getApplicationContext()).resources.getString(R.string.Regular_Notifications_Body_Enabled));
			}else{
				disableRegularNotificationBodyText.setText(ResourcesHolder.getInstance(activity.getApplicationContext()).resources.getString(R.string.Regular_Notifications_Body_Disabled));
			}
			
			customNotificationIconText= (TextView)view.findViewById(R.id.customNotificationIconText);
			// customNotificationIcon defaults to true; the same value later decides whether both
			// icon rows are visible.
			if(PreferencesHolder.getInstance(activity.getApplicationContext()).preferences.getBoolean("customNotificationIcon", true)){
				customNotificationIconText.setText(ResourcesHolder.getInstance(activity.getApplicationContext()).resources.getString(R.string.Custom_Notification_Icons_On));
			}else{
				customNotificationIconText.setText(ResourcesHolder.getInstance(activity.getApplicationContext()).resources.getString(R.string.Custom_Notification_Icons_Off));
			}
			
			//Set up EditText
			recoveryPhrase = (EditText)view.findViewById(R.id.recoveryPhrase);
			// The stored phrase becomes the hint, not the text, so the field opens empty and the
			// saved value is only displayed, not edited in place. Text colour is forced to black
			// so typed text is readable regardless of the layout's text styling.
			recoveryPhrase.setHint(PreferencesHolder.getInstance(activity.getApplicationContext()).preferences.getString("recoveryPhrase", ""));
			recoveryPhrase.setTextColor(Color.BLACK);
			
			//Set up EditText
			customNotificationTextTitle = (EditText)view.findViewById(R.id.customNotificationTextTitle);
			customNotificationTextBody= (EditText)view.findViewById(R.id.customNotificationTextBody);
			// When no custom title or body has been saved, the hint falls back to the default
			// shady notification strings from resources, so the user always sees what text is
			// currently in effect.
			customNotificationTextTitle.setHint(PreferencesHolder.getInstance(activity.getApplicationContext()).preferences.getString("customNotificationTextTitle", ResourcesHolder.getInstance(activity.getApplicationContext()).resources.getString(R.string.Default_Shady_Notification_Title)));
			customNotificationTextBody.setHint(PreferencesHolder.getInstance(activity.getApplicationContext()).preferences.getString("customNotificationTextBody", ResourcesHolder.getInstance(activity.getApplicationContext()).resources.getString(R.string.Default_Shady_Notification_Body)));
			customNotificationTextTitle.setTextColor(Color.BLACK);
			customNotificationTextBody.setTextColor(Color.BLACK);
			
			//Set up EditText
			customDummyTextTitle = (EditText)view.findViewById(R.id.customDummyTextTitle);
			customDummyTextBody= (EditText)view.findViewById(R.id.customDummyTextBody);
			// Same hint pattern for the dummy text title and body, with defaults taken from the
			// dummy text string resources.
			customDummyTextTitle.setHint(PreferencesHolder.getInstance(activity.getApplicationContext()).preferences.getString("customDummyTextTitle", ResourcesHolder.getInstance(activity.getApplicationContext()).resources.getString(R.string.Default_Dummy_Text_Title)));
			customDummyTextBody.setHint(PreferencesHolder.getInstance(activity.getApplicationContext()).preferences.getString("customDummyTextBody", ResourcesHolder.getInstance(activity.getApplicationContext()).resources.getString(R.string.Default_Dummy_Text_Body)));
			customDummyTextTitle.setTextColor(Color.BLACK);
			customDummyTextBody.setTextColor(Color.BLACK);
			
			// Each Check and its description image are looked up together; the lookups must all
			// finish before the listener block below, which calls setOnClickListener on every one
			// of them.
			enableDisableMMSServiceCheck= (ImageView)view.findViewById(R.id.enableDisableMMSServiceCheck);
			enableDisableMMSServiceDescriptionToggle= (ImageView)view.findViewById(R.id.enableDisableMMSServiceDescriptionToggle);
			
			additionalSMSSecurityCheck= (ImageView)view.findViewById(R.id.additionalSMSSecurityCheck);
			additionalSMSSecurityDescriptionToggle= (ImageView)view.findViewById(R.id.additionalSMSSecurityDescriptionToggle);
			
			//set up smschecks
			enableDisableCheck= (ImageView)view.findViewById(R.id.enableDisableCheck);
			
			//set up smschecks
			enableDisableDescriptionToggle= (ImageView)view.findViewById(R.id.enableDisableDescriptionToggle);

			//set up dialerkiller
			dialerKillerCheck= (ImageView)view.findViewById(R.id.dialerKillerCheck);	
			
			//set up dialerkiller
			dialerKillerToggle= (ImageView)view.findViewById(R.id.dialerKillerToggle);	

			//set up ics preparer
			icsPreparerCheck= (ImageView)view.findViewById(R.id.icsPreparerCheck);
			
			//set up ics preparer Toggle
			icsPreparerToggle= (ImageView)view.findViewById(R.id.icsPreparerToggle);

			//set up dummy texts check
			dummyCheck= (ImageView)view.findViewById(R.id.dummyCheck);

			//set up dummy texts toggle
			dummyTextsDescriptionToggle= (ImageView)view.findViewById(R.id.dummyTextsDescriptionToggle);	
			
			//set up Global Regular Contact Notifications Check
			globalRegularContactNotificationsCheck= (ImageView)view.findViewById(R.id.globalRegularContactNotificationsCheck);
			globalRegularContactNotificationsDescriptionToggle= (ImageView)view.findViewById(R.id.globalRegularContactNotificationsDescriptionToggle);
			
			//set up Global Regular Contact Notifications Vibration Check
			regularContactNotificationsVibrationCheck= (ImageView)view.findViewById(R.id.regularContactNotificationsVibrationCheck);
			regularContactNotificationsVibrationDescriptionToggle= (ImageView)view.findViewById(R.id.regularContactNotificationsVibrationDescriptionToggle);
			
			//set up Global Regular Contact Notifications Sounds Alert Check
			regularContactNotificationsSoundCheck= (ImageView)view.findViewById(R.id.regularContactNotificationsSoundCheck);
			regularContactNotificationsSoundDescriptionToggle= (ImageView)view.findViewById(R.id.regularContactNotificationsSoundDescriptionToggle);

			//set up Global Shady Contact Notifications Sounds Alert Check
			shadyContactNotificationsSoundCheck= (ImageView)view.findViewById(R.id.shadyContactNotificationsSoundCheck);
			shadyContactNotificationsSoundDescriptionToggle= (ImageView)view.findViewById(R.id.shadyContactNotificationsSoundDescriptionToggle);
			
			//set up Global Shady Contact Notifications Vibration Check
			shadyContactNotificationsVibrationCheck= (ImageView)view.findViewById(R.id.shadyContactNotificationsVibrationCheck);
			shadyContactNotificationsVibrationDescriptionToggle= (ImageView)view.findViewById(R.id.shadyContactNotificationsVibrationDescriptionToggle);
			
			customNotificationSoundCheck= (ImageView)view.findViewById(R.id.customNotificationSoundCheck);
			customNotificationSoundDescriptionToggle= (ImageView)view.findViewById(R.id.customNotificationSoundDescriptionToggle);
			
			//set up Regular Notification Sound Check
			customNotificationSound2Check= (ImageView)view.findViewById(R.id.customNotificationSound2Check);
			customNotificationSound2DescriptionToggle= (ImageView)view.findViewById(R.id.customNotificationSound2DescriptionToggle);
			
			shadyNotificationLedCheck= (ImageView)view.findViewById(R.id.shadyNotificationLedCheck);
			shadyNotificationLedDescriptionToggle= (ImageView)view.findViewById(R.id.shadyNotificationLedDescriptionToggle);
			
			regularNotificationLedCheck= (ImageView)view.findViewById(R.id.regularNotificationLedCheck);
			regularNotificationLedDescriptionToggle= (ImageView)view.findViewById(R.id.regularNotificationLedDescriptionToggle);
			
			customShadyLedColorCheck= (ImageView)view.findViewById(R.id.customShadyLedColorCheck);
			customShadyLedColorDescriptionToggle= (ImageView)view.findViewById(R.id.customShadyLedColorDescriptionToggle);
			
			customRegularLedColorCheck= (ImageView)view.findViewById(R.id.customRegularLedColorCheck);
			customRegularLedColorDescriptionToggle= (ImageView)view.findViewById(R.id.customRegularLedColorDescriptionToggle);
			
			//set up missedCallNotificationsCheck
			missedCallNotificationsCheck= (ImageView)view.findViewById(R.id.missedCallNotificationsCheck);
			missedCallNotificationsDescriptionToggle= (ImageView)view.findViewById(R.id.missedCallNotificationsDescriptionToggle);
			
			//set up regular notification title check
			disableRegularNotificationTextCheck= (ImageView)view.findViewById(R.id.disableRegularNotificationTextCheck);
			disableRegularNotificationTextDescriptionToggle= (ImageView)view.findViewById(R.id.disableRegularNotificationTextDescriptionToggle);
			
			//set up regular notification body check
			disableRegularNotificationBodyCheck= (ImageView)view.findViewById(R.id.disableRegularNotificationBodyCheck);
			disableRegularNotificationBodyDescriptionToggle= (ImageView)view.findViewById(R.id.disableRegularNotificationBodyDescriptionToggle);
			
			//set up custom notification icon text
			customNotificationIconCheck= (ImageView)view.findViewById(R.id.customNotificationIconCheck);
			customNotificationIconDescriptionToggle= (ImageView)view.findViewById(R.id.customNotificationIconDescriptionToggle);
			
			recoveryPhraseDescriptionToggle= (ImageView)view.findViewById(R.id.recoveryPhraseDescriptionToggle);
			
			customNotificationTitleButton = (ImageView) view.findViewById(R.id.customNotificationTitleButton);
			customNotificationBodyButton= (ImageView) view.findViewById(R.id.customNotificationBodyButton);
			
			customDummyTitleButton = (ImageView) view.findViewById(R.id.customDummyTitleButton);
			customDummyBodyButton= (ImageView) view.findViewById(R.id.customDummyBodyButton);

			// Regular grid lookups in row order. The four icons and four Selection views of each
			// row are found separately, giving 48 views for this grid and another 48 for the shady
			// grid that follows.
			customNotificationIcon1= (ImageView) view.findViewById(R.id.customNotificationIcon1);
			customNotificationIcon2= (ImageView) view.findViewById(R.id.customNotificationIcon2);
			customNotificationIcon3= (ImageView) view.findViewById(R.id.customNotificationIcon3);
			customNotificationIcon4= (ImageView) view.findViewById(R.id.customNotificationIcon4);
			
			customNotificationIconSelection1= (ImageView) view.findViewById(R.id.customNotificationIconSelection1);
			customNotificationIconSelection2= (ImageView) view.findViewById(R.id.customNotificationIconSelection2);
			customNotificationIconSelection3= (ImageView) view.findViewById(R.id.customNotificationIconSelection3);
			customNotificationIconSelection4= (ImageView) view.findViewById(R.id.customNotificationIconSelection4);
			
			customNotificationIcon2_1= (ImageView) view.findViewById(R.id.customNotificationIcon2_1);
			customNotificationIcon2_2= (ImageView) view.findViewById(R.id.customNotificationIcon2_2);
			customNotificationIcon2_3= (ImageView) view.findViewById(R.id.customNotificationIcon2_3);
			customNotificationIcon2_4= (ImageView) view.findViewById(R.id.customNotificationIcon2_4);
			
			customNotificationIconSelection2_1= (ImageView) view.findViewById(R.id.customNotificationIconSelection2_1);
			customNotificationIconSelection2_2= (ImageView) view.findViewById(R.id.customNotificationIconSelection2_2);
			customNotificationIconSelection2_3= (ImageView) view.findViewById(R.id.customNotificationIconSelection2_3);
			customNotificationIconSelection2_4= (ImageView) view.findViewById(R.id.customNotificationIconSelection2_4);
			
			customNotificationIcon3_1= (ImageView) view.findViewById(R.id.customNotificationIcon3_1);
			customNotificationIcon3_2= (ImageView) view.findViewById(R.id.customNotificationIcon3_2);
			customNotificationIcon3_3= (ImageView) view.findViewById(R.id.customNotificationIcon3_3);
			customNotificationIcon3_4= (ImageView) view.findViewById(R.id.customNotificationIcon3_4);
			
			customNotificationIconSelection3_1= (ImageView) view.findViewById(R.id.customNotificationIconSelection3_1);
			customNotificationIconSelection3_2= (ImageView) view.findViewById(R.id.customNotificationIconSelection3_2);
			customNotificationIconSelection3_3= (ImageView) view.findViewById(R.id.customNotificationIconSelection3_3);
			customNotificationIconSelection3_4= (ImageView) view.findViewById(R.id.customNotificationIconSelection3_4);
			
			customNotificationIcon4_1= (ImageView) view.findViewById(R.id.customNotificationIcon4_1);
			customNotificationIcon4_2= (ImageView) view.findViewById(R.id.customNotificationIcon4_2);
			customNotificationIcon4_3= (ImageView) view.findViewById(R.id.customNotificationIcon4_3);
			customNotificationIcon4_4= (ImageView) view.findViewById(R.id.customNotificationIcon4_4);
			
			customNotificationIconSelection4_1= (ImageView) view.findViewById(R.id.customNotificationIconSelection4_1);
			customNotificationIconSelection4_2= (ImageView) view.findViewById(R.id.customNotificationIconSelection4_2);
			customNotificationIconSelection4_3= (ImageView) view.findViewById(R.id.customNotificationIconSelection4_3);
			customNotificationIconSelection4_4= (ImageView) view.findViewById(R.id.customNotificationIconSelection4_4);
			
			customNotificationIcon5_1= (ImageView) view.findViewById(R.id.customNotificationIcon5_1);
			customNotificationIcon5_2= (ImageView) view.findViewById(R.id.customNotificationIcon5_2);
			customNotificationIcon5_3= (ImageView) view.findViewById(R.id.customNotificationIcon5_3);
			customNotificationIcon5_4= (ImageView) view.findViewById(R.id.customNotificationIcon5_4);
			
			customNotificationIconSelection5_1= (ImageView) view.findViewById(R.id.customNotificationIconSelection5_1);
			customNotificationIconSelection5_2= (ImageView) view.findViewById(R.id.customNotificationIconSelection5_2);
			customNotificationIconSelection5_3= (ImageView) view.findViewById(R.id.customNotificationIconSelection5_3);
			customNotificationIconSelection5_4= (ImageView) view.findViewById(R.id.customNotificationIconSelection5_4);
			
			customNotificationIcon6_1= (ImageView) view.findViewById(R.id.customNotificationIcon6_1);
			customNotificationIcon6_2= (ImageView) view.findViewById(R.id.customNotificationIcon6_2);
			customNotificationIcon6_3= (ImageView) view.findViewById(R.id.customNotificationIcon6_3);
			customNotificationIcon6_4= (ImageView) view.findViewById(R.id.customNotificationIcon6_4);
			
			customNotificationIconSelection6_1= (ImageView) view.findViewById(R.id.customNotificationIconSelection6_1);
			customNotificationIconSelection6_2= (ImageView) view.findViewById(R.id.customNotificationIconSelection6_2);
			customNotificationIconSelection6_3= (ImageView) view.findViewById(R.id.customNotificationIconSelection6_3);
			customNotificationIconSelection6_4= (ImageView) view.findViewById(R.id.customNotificationIconSelection6_4);
			
			//next group of icons
			customShadyNotificationIcon1= (ImageView) view.findViewById(R.id.customShadyNotificationIcon1);
			customShadyNotificationIcon2= (ImageView) view.findViewById(R.id.customShadyNotificationIcon2);
			customShadyNotificationIcon3= (ImageView) view.findViewById(R.id.customShadyNotificationIcon3);
			customShadyNotificationIcon4= (ImageView) view.findViewById(R.id.customShadyNotificationIcon4);
			
			customShadyNotificationIconSelection1= (ImageView) view.findViewById(R.id.customShadyNotificationIconSelection1);
			customShadyNotificationIconSelection2= (ImageView) view.findViewById(R.id.customShadyNotificationIconSelection2);
			customShadyNotificationIconSelection3= (ImageView) view.findViewById(R.id.customShadyNotificationIconSelection3);
			customShadyNotificationIconSelection4= (ImageView) view.findViewById(R.id.customShadyNotificationIconSelection4);
			
			customShadyNotificationIcon2_1= (ImageView) view.findViewById(R.id.customShadyNotificationIcon2_1);
			customShadyNotificationIcon2_2= (ImageView) view.findViewById(R.id.customShadyNotificationIcon2_2);
			customShadyNotificationIcon2_3= (ImageView) view.findViewById(R.id.customShadyNotificationIcon2_3);
			customShadyNotificationIcon2_4= (ImageView) view.findViewById(R.id.customShadyNotificationIcon2_4);
			
			customShadyNotificationIconSelection2_1= (ImageView) view.findViewById(R.id.customShadyNotificationIconSelection2_1);
			customShadyNotificationIconSelection2_2= (ImageView) view.findViewById(R.id.customShadyNotificationIconSelection2_2);
			customShadyNotificationIconSelection2_3= (ImageView) view.findViewById(R.id.customShadyNotificationIconSelection2_3);
			customShadyNotificationIconSelection2_4= (ImageView) view.findViewById(R.id.customShadyNotificationIconSelection2_4);
			
			customShadyNotificationIcon3_1= (ImageView) view.findViewById(R.id.customShadyNotificationIcon3_1);
			customShadyNotificationIcon3_2= (ImageView) view.findViewById(R.id.customShadyNotificationIcon3_2);
			customShadyNotificationIcon3_3= (ImageView) view.findViewById(R.id.customShadyNotificationIcon3_3);
			customShadyNotificationIcon3_4= (ImageView) view.findViewById(R.id.customShadyNotificationIcon3_4);
			
			customShadyNotificationIconSelection3_1= (ImageView) view.findViewById(R.id.customShadyNotificationIconSelection3_1);
			customShadyNotificationIconSelection3_2= (ImageView) view.findViewById(R.id.customShadyNotificationIconSelection3_2);
			customShadyNotificationIconSelection3_3= (ImageView) view.findViewById(R.id.customShadyNotificationIconSelection3_3);
			customShadyNotificationIconSelection3_4= (ImageView) view.findViewById(R.id.customShadyNotificationIconSelection3_4);
			
			customShadyNotificationIcon4_1= (ImageView) view.findViewById(R.id.customShadyNotificationIcon4_1);
			customShadyNotificationIcon4_2= (ImageView) view.findViewById(R.id.customShadyNotificationIcon4_2);
			customShadyNotificationIcon4_3= (ImageView) view.findViewById(R.id.customShadyNotificationIcon4_3);
			customShadyNotificationIcon4_4= (ImageView) view.findViewById(R.id.customShadyNotificationIcon4_4);
			
			customShadyNotificationIconSelection4_1= (ImageView) view.findViewById(R.id.customShadyNotificationIconSelection4_1);
			customShadyNotificationIconSelection4_2= (ImageView) view.findViewById(R.id.customShadyNotificationIconSelection4_2);
			customShadyNotificationIconSelection4_3= (ImageView) view.findViewById(R.id.customShadyNotificationIconSelection4_3);
			customShadyNotificationIconSelection4_4= (ImageView) view.findViewById(R.id.customShadyNotificationIconSelection4_4);
			
			customShadyNotificationIcon5_1= (ImageView) view.findViewById(R.id.customShadyNotificationIcon5_1);
			customShadyNotificationIcon5_2= (ImageView) view.findViewById(R.id.customShadyNotificationIcon5_2);
			customShadyNotificationIcon5_3= (ImageView) view.findViewById(R.id.customShadyNotificationIcon5_3);
			customShadyNotificationIcon5_4= (ImageView) view.findViewById(R.id.customShadyNotificationIcon5_4);
			
			customShadyNotificationIconSelection5_1= (ImageView) view.findViewById(R.id.customShadyNotificationIconSelection5_1);
			customShadyNotificationIconSelection5_2= (ImageView) view.findViewById(R.id.customShadyNotificationIconSelection5_2);
			customShadyNotificationIconSelection5_3= (ImageView) view.findViewById(R.id.customShadyNotificationIconSelection5_3);
			customShadyNotificationIconSelection5_4= (ImageView) view.findViewById(R.id.customShadyNotificationIconSelection5_4);
			
			customShadyNotificationIcon6_1= (ImageView) view.findViewById(R.id.customShadyNotificationIcon6_1);
			customShadyNotificationIcon6_2= (ImageView) view.findViewById(R.id.customShadyNotificationIcon6_2);
			customShadyNotificationIcon6_3= (ImageView) view.findViewById(R.id.customShadyNotificationIcon6_3);
			customShadyNotificationIcon6_4= (ImageView) view.findViewById(R.id.customShadyNotificationIcon6_4);
			
			customShadyNotificationIconSelection6_1= (ImageView) view.findViewById(R.id.customShadyNotificationIconSelection6_1);
			customShadyNotificationIconSelection6_2= (ImageView) view.findViewById(R.id.customShadyNotificationIconSelection6_2);
			customShadyNotificationIconSelection6_3= (ImageView) view.findViewById(R.id.customShadyNotificationIconSelection6_3);
			customShadyNotificationIconSelection6_4= (ImageView) view.findViewById(R.id.customShadyNotificationIconSelection6_4);

			// Every listener is a new object constructed with this fragment, so each one can reach
			// the fragment's fields and methods. Each Check and each description image has its own
			// listener class, and a given class appears only once in this block.
			enableDisableCheck.setOnClickListener(   new FilteringToggleClickListener(this));
			enableDisableDescriptionToggle.setOnClickListener(   new EnableDisableRowListener(this));
			additionalSMSSecurityCheck.setOnClickListener(   new AdditionalSmsSecurityListener(this));
			additionalSMSSecurityDescriptionToggle.setOnClickListener(   new AdditionalSmsRowClickListener(this));
			enableDisableMMSServiceCheck.setOnClickListener(   new MmsServiceToggleListener(this));
			enableDisableMMSServiceDescriptionToggle.setOnClickListener(   new MmsServiceRowClickListener(this));
			dialerKillerCheck.setOnClickListener( new DialerKillerToggleListener(this) );
			dialerKillerToggle.setOnClickListener( new DialerKillerRowClickListener(this) );
			icsPreparerCheck.setOnClickListener( new IcsPreparerClickListener(this) );
			icsPreparerToggle.setOnClickListener( new IcsPreparerRowClickListener(this) );
			dummyCheck.setOnClickListener( new DummyTextToggleListener(this) );
			dummyTextsDescriptionToggle.setOnClickListener( new DummyTextsDescriptionClickListener(this) );
			
			globalRegularContactNotificationsCheck.setOnClickListener( new GlobalNotificationsToggleListener(this));
			globalRegularContactNotificationsDescriptionToggle.setOnClickListener( new ShowContactNotificationsDescriptionListener(this) );
			
			regularContactNotificationsVibrationCheck.setOnClickListener( new GlobalVibrationToggleListener(this) );
			regularContactNotificationsVibrationDescriptionToggle.setOnClickListener( new RegularVibrationRowClickListener(this) );
			
			regularContactNotificationsSoundCheck.setOnClickListener( new GlobalSoundToggleListener(this) );
			regularContactNotificationsSoundDescriptionToggle.setOnClickListener( new RegularSoundRowClickListener(this) );

			shadyContactNotificationsVibrationCheck.setOnClickListener( new ToggleBlacklistVibrationListener(this));
			shadyContactNotificationsVibrationDescriptionToggle.setOnClickListener( new ShadyVibrationRowClickListener(this) );
			
			shadyContactNotificationsSoundCheck.setOnClickListener( new BlacklistSoundsToggleListener(this));
			shadyContactNotificationsSoundDescriptionToggle.setOnClickListener( new ShadyContactSoundRowListener(this) );
			
			customNotificationSoundCheck.setOnClickListener( new ShadyRingtonePickerClickListener(this));
			customNotificationSoundDescriptionToggle.setOnClickListener( new CustomNotificationSoundDescriptionClickListener(this) );
			
			customNotificationSound2Check.setOnClickListener( new RegularRingtonePickerClickListener(this));
			customNotificationSound2DescriptionToggle.setOnClickListener( new NotificationSoundRowClickListener(this) );
			
			shadyNotificationLedCheck.setOnClickListener(  new ToggleShadyNotificationLedListener(this));
			shadyNotificationLedDescriptionToggle.setOnClickListener( new ShadyLedDescriptionClickListener(this) );
			
			regularNotificationLedCheck.setOnClickListener( new NotificationLedToggleListener(this));
			regularNotificationLedDescriptionToggle.setOnClickListener( new RegularLedDescriptionClickListener(this) );
			
			customShadyLedColorCheck.setOnClickListener(  new ShadyLedColorClickListener(this));
			customShadyLedColorDescriptionToggle.setOnClickListener( new CustomShadyLedRowListener(this) );
			
			customRegularLedColorCheck.setOnClickListener( new CustomLedColorClickListener(this));
			customRegularLedColorDescriptionToggle.setOnClickListener( new LedColorRowClickListener(this) );
			
			missedCallNotificationsCheck.setOnClickListener( new MissedCallToggleListener(this));
			missedCallNotificationsDescriptionToggle.setOnClickListener( new MissedCallRowClickListener(this) );
			
			disableRegularNotificationTextCheck.setOnClickListener( new RegularNotificationTitleToggleClickListener(this));
			disableRegularNotificationTextDescriptionToggle.setOnClickListener( new RegularNotificationsRowClickListener(this) );
			
			disableRegularNotificationBodyCheck.setOnClickListener( new RegularNotificationBodyToggleListener(this));
			disableRegularNotificationBodyDescriptionToggle.setOnClickListener( new RegularNotificationsToggleListener(this) );
			
			customNotificationIconCheck.setOnClickListener( new CustomNotificationIconToggleListener(this));
			customNotificationIconDescriptionToggle.setOnClickListener( new NotificationIconRowClickListener(this) );
			
			
			recoveryPhraseDescriptionToggle.setOnClickListener( new RecoveryPhraseDescriptionClickListener(this) );
			
			// Icon listeners are numbered by grid position: row r, column c gets listener number
			// (r-1)*4+c. For example customNotificationIcon3_2 is row 3, column 2, so it gets
			// (3-1)*4+2 = 10, NotificationIcon10Listener, which is also the notificationIcon value
			// that marks Selection3_2 below.
			customNotificationIcon1.setOnClickListener(  new NotificationIcon1Listener(this) );
			customNotificationIcon2.setOnClickListener( new NotificationIcon2Listener(this) );
			customNotificationIcon3.setOnClickListener( new NotificationIcon3Listener(this) );
			customNotificationIcon4.setOnClickListener( new NotificationIcon4Listener(this) );
			
			customNotificationIcon2_1.setOnClickListener(  new NotificationIcon5Listener(this) );
			customNotificationIcon2_2.setOnClickListener( new NotificationIcon6Listener(this) );
			customNotificationIcon2_3.setOnClickListener( new NotificationIcon7Listener(this) );
			customNotificationIcon2_4.setOnClickListener( new NotificationIcon8Listener(this) );
			
			customNotificationIcon3_1.setOnClickListener(  new NotificationIcon9Listener(this) );
			customNotificationIcon3_2.setOnClickListener( new NotificationIcon10Listener(this) );
			customNotificationIcon3_3.setOnClickListener( new NotificationIcon11Listener(this) );
			customNotificationIcon3_4.setOnClickListener( new NotificationIcon12Listener(this) );
			
			customNotificationIcon4_1.setOnClickListener(  new NotificationIcon13Listener(this) );
			customNotificationIcon4_2.setOnClickListener( new NotificationIcon14Listener(this) );
			customNotificationIcon4_3.setOnClickListener( new NotificationIcon15Listener(this) );
			customNotificationIcon4_4.setOnClickListener( new NotificationIcon16Listener(this) );
			
			customNotificationIcon5_1.setOnClickListener(  new NotificationIcon17Listener(this) );
			customNotificationIcon5_2.setOnClickListener( new NotificationIcon18Listener(this) );
			customNotificationIcon5_3.setOnClickListener( new NotificationIcon19Listener(this) );
			customNotificationIcon5_4.setOnClickListener( new NotificationIcon20Listener(this) );
			
			customNotificationIcon6_1.setOnClickListener(  new NotificationIcon21Listener(this) );
			customNotificationIcon6_2.setOnClickListener( new NotificationIcon22Listener(this) );
			customNotificationIcon6_3.setOnClickListener( new NotificationIcon23Listener(this) );
			customNotificationIcon6_4.setOnClickListener( new NotificationIcon24Listener(this) );

			// Shady icons follow the same numbering with the ShadyIcon listener classes, so
			// ShadyIcon10Listener sits on customShadyNotificationIcon3_2, whose Selection is
			// marked when shadyNotificationIcon equals 10.
			customShadyNotificationIcon1.setOnClickListener(  new ShadyIcon1Listener(this) );
			customShadyNotificationIcon2.setOnClickListener( new ShadyIcon2Listener(this) );
			customShadyNotificationIcon3.setOnClickListener( new ShadyIcon3Listener(this) );
			customShadyNotificationIcon4.setOnClickListener( new ShadyIcon4Listener(this) );
			
			customShadyNotificationIcon2_1.setOnClickListener(  new ShadyIcon5Listener(this) );
			customShadyNotificationIcon2_2.setOnClickListener( new ShadyIcon6Listener(this) );
			customShadyNotificationIcon2_3.setOnClickListener( new ShadyIcon7Listener(this) );
			customShadyNotificationIcon2_4.setOnClickListener( new ShadyIcon8Listener(this) );
			
			customShadyNotificationIcon3_1.setOnClickListener(  new ShadyIcon9Listener(this) );
			customShadyNotificationIcon3_2.setOnClickListener( new ShadyIcon10Listener(this) );
			customShadyNotificationIcon3_3.setOnClickListener( new ShadyIcon11Listener(this) );
			customShadyNotificationIcon3_4.setOnClickListener( new ShadyIcon12Listener(this) );
			
			customShadyNotificationIcon4_1.setOnClickListener(  new ShadyIcon13Listener(this) );
			customShadyNotificationIcon4_2.setOnClickListener( new ShadyIcon14Listener(this) );
			customShadyNotificationIcon4_3.setOnClickListener( new ShadyIcon15Listener(this) );
			customShadyNotificationIcon4_4.setOnClickListener( new ShadyIcon16Listener(this) );
			
			customShadyNotificationIcon5_1.setOnClickListener(  new ShadyIcon17Listener(this) );
			customShadyNotificationIcon5_2.setOnClickListener( new ShadyIcon18Listener(this) );
			customShadyNotificationIcon5_3.setOnClickListener( new ShadyIcon19Listener(this) );
			customShadyNotificationIcon5_4.setOnClickListener( new ShadyIcon20Listener(this) );
			
			customShadyNotificationIcon6_1.setOnClickListener(  new ShadyIcon21Listener(this) );
			customShadyNotificationIcon6_2.setOnClickListener( new ShadyIcon22Listener(this) );
			customShadyNotificationIcon6_3.setOnClickListener( new ShadyIcon23Listener(this) );
			customShadyNotificationIcon6_4.setOnClickListener( new ShadyIcon24Listener(this) );
		
			// The recovery phrase save button is looked up here rather than with the other
			// buttons; it must be assigned before its listener is attached three statements later.
			recoveryPhraseButton= (ImageView)view.findViewById(R.id.recoveryPhraseButton);
			// Save buttons for the custom shady notification title and body; each pairs with the
			// EditText of the same name whose hint shows the saved value.
			customNotificationTitleButton.setOnClickListener( new NotificationTitleSaveListener(this) );
			customNotificationBodyButton.setOnClickListener( new CustomNotificationTextClickListener(this) );
			
			customDummyTitleButton.setOnClickListener( new SetDummyTextTitleListener(this) );
			customDummyBodyButton.setOnClickListener( new SetDummyTextBodyListener(this) );

			// The recovery phrase field's save handler; until this button is pressed, text typed
			// into recoveryPhrase is not stored.
			recoveryPhraseButton.setOnClickListener( new RecoveryPhraseSaveListener(this) );
			
			//set up custom notification icons
			customNotificationIcon1.setBackgroundResource(R.drawable.customnotificationicon1);
			customNotificationIcon2.setBackgroundResource(R.drawable.customnotificationicon2);
			customNotificationIcon3.setBackgroundResource(R.drawable.customnotificationicon3);
			customNotificationIcon4.setBackgroundResource(R.drawable.customnotificationicon4);
			
			// Icons are backgrounds, not image sources, so the Selection views can reuse the same
			// background mechanism for the green divider without affecting the icon images.
			customNotificationIcon2_1.setBackgroundResource(R.drawable.custom_notification_icon2_1);
			customNotificationIcon2_2.setBackgroundResource(R.drawable.custom_notification_icon2_2);
			customNotificationIcon2_3.setBackgroundResource(R.drawable.custom_notification_icon2_3);
			customNotificationIcon2_4.setBackgroundResource(R.drawable.custom_notification_icon2_4);
			
			customNotificationIcon3_1.setBackgroundResource(R.drawable.custom_notification_icon3_1);
			customNotificationIcon3_2.setBackgroundResource(R.drawable.custom_notification_icon3_2);
			customNotificationIcon3_3.setBackgroundResource(R.drawable.custom_notification_icon3_3);
			customNotificationIcon3_4.setBackgroundResource(R.drawable.custom_notification_icon3_4);

			customNotificationIcon4_1.setBackgroundResource(R.drawable.custom_notification_icon4_1);
			customNotificationIcon4_2.setBackgroundResource(R.drawable.custom_notification_icon4_2);
			customNotificationIcon4_3.setBackgroundResource(R.drawable.custom_notification_icon4_3);
			customNotificationIcon4_4.setBackgroundResource(R.drawable.custom_notification_icon4_4);
			
			customNotificationIcon5_1.setBackgroundResource(R.drawable.custom_notification_icon5_1);
			customNotificationIcon5_2.setBackgroundResource(R.drawable.custom_notification_icon5_2);
			customNotificationIcon5_3.setBackgroundResource(R.drawable.custom_notification_icon5_3);
			customNotificationIcon5_4.setBackgroundResource(R.drawable.custom_notification_icon5_4);
			
			customNotificationIcon6_1.setBackgroundResource(R.drawable.custom_notification_icon6_1);
			customNotificationIcon6_2.setBackgroundResource(R.drawable.custom_notification_icon6_2);
			customNotificationIcon6_3.setBackgroundResource(R.drawable.custom_notification_icon6_3);
			customNotificationIcon6_4.setBackgroundResource(R.drawable.custom_notification_icon6_4);			

			// The shady grid reuses the exact drawables of the regular grid position for position,
			// so both grids show the same 24 icons and differ only in which preference their
			// selection marks.
			customShadyNotificationIcon1.setBackgroundResource(R.drawable.customnotificationicon1);
			customShadyNotificationIcon2.setBackgroundResource(R.drawable.customnotificationicon2);
			customShadyNotificationIcon3.setBackgroundResource(R.drawable.customnotificationicon3);
			customShadyNotificationIcon4.setBackgroundResource(R.drawable.customnotificationicon4);
			
			customShadyNotificationIcon2_1.setBackgroundResource(R.drawable.custom_notification_icon2_1);
			customShadyNotificationIcon2_2.setBackgroundResource(R.drawable.custom_notification_icon2_2);
			customShadyNotificationIcon2_3.setBackgroundResource(R.drawable.custom_notification_icon2_3);
			customShadyNotificationIcon2_4.setBackgroundResource(R.drawable.custom_notification_icon2_4);
			
			customShadyNotificationIcon3_1.setBackgroundResource(R.drawable.custom_notification_icon3_1);
			customShadyNotificationIcon3_2.setBackgroundResource(R.drawable.custom_notification_icon3_2);
			customShadyNotificationIcon3_3.setBackgroundResource(R.drawable.custom_notification_icon3_3);
			customShadyNotificationIcon3_4.setBackgroundResource(R.drawable.custom_notification_icon3_4);

			customShadyNotificationIcon4_1.setBackgroundResource(R.drawable.custom_notification_icon4_1);
			customShadyNotificationIcon4_2.setBackgroundResource(R.drawable.custom_notification_icon4_2);
			customShadyNotificationIcon4_3.setBackgroundResource(R.drawable.custom_notification_icon4_3);
			customShadyNotificationIcon4_4.setBackgroundResource(R.drawable.custom_notification_icon4_4);
			
			customShadyNotificationIcon5_1.setBackgroundResource(R.drawable.custom_notification_icon5_1);
			customShadyNotificationIcon5_2.setBackgroundResource(R.drawable.custom_notification_icon5_2);
			customShadyNotificationIcon5_3.setBackgroundResource(R.drawable.custom_notification_icon5_3);
			customShadyNotificationIcon5_4.setBackgroundResource(R.drawable.custom_notification_icon5_4);

			customShadyNotificationIcon6_1.setBackgroundResource(R.drawable.custom_notification_icon6_1);
			customShadyNotificationIcon6_2.setBackgroundResource(R.drawable.custom_notification_icon6_2);
			customShadyNotificationIcon6_3.setBackgroundResource(R.drawable.custom_notification_icon6_3);
			customShadyNotificationIcon6_4.setBackgroundResource(R.drawable.custom_notification_icon6_4);
			
			//set up divider for selected icon(notification)
			if(PreferencesHolder.getInstance(activity.getApplicationContext()).preferences.getInt("notificationIcon",  2) == 1){
				// notificationIcon holds a number from 1 to 24; value n marks the Selection in row
				// (n-1)/4+1, column (n-1)%4+1 using integer division. The default 2 marks
				// customNotificationIconSelection2 in the first row. Any stored value outside 1 to
				// 24 matches no branch and leaves every Selection view with its layout background.
				customNotificationIconSelection1.setBackgroundResource(R.drawable.dividergreenhorizontal);
			}else if(PreferencesHolder.getInstance(activity.getApplicationContext()).preferences.getInt("notificationIcon",  2) == 2){
				customNotificationIconSelection2.setBackgroundResource(R.drawable.dividergreenhorizontal);
			}else if(PreferencesHolder.getInstance(activity.getApplicationContext()).preferences.getInt("notificationIcon",  2) == 3){
				customNotificationIconSelection3.setBackgroundResource(R.drawable.dividergreenhorizontal);
			}else if(PreferencesHolder.getInstance(activity.getApplicationContext()).preferences.getInt("notificationIcon",  2) == 4){
				customNotificationIconSelection4.setBackgroundResource(R.drawable.dividergreenhorizontal);
			}
			
			else if(PreferencesHolder.getInstance(activity.getApplicationContext()).preferences.getInt("notificationIcon",  2) == 5){
				customNotificationIconSelection2_1.setBackgroundResource(R.drawable.dividergreenhorizontal);
			}else if(PreferencesHolder.getInstance(activity.getApplicationContext()).preferences.getInt("notificationIcon",  2) == 6){
				customNotificationIconSelection2_2.setBackgroundResource(R.drawable.dividergreenhorizontal);
			}else if(PreferencesHolder.getInstance(activity.getApplicationContext()).preferences.getInt("notificationIcon",  2) == 7){
				customNotificationIconSelection2_3.setBackgroundResource(R.drawable.dividergreenhorizontal);
			}else if(PreferencesHolder.getInstance(activity.getApplicationContext()).preferences.getInt("notificationIcon",  2) == 8){
				customNotificationIconSelection2_4.setBackgroundResource(R.drawable.dividergreenhorizontal);
			}
			else if(PreferencesHolder.getInstance(activity.getApplicationContext()).preferences.getInt("notificationIcon",  2) == 9){
				customNotificationIconSelection3_1.setBackgroundResource(R.drawable.dividergreenhorizontal);
			}else if(PreferencesHolder.getInstance(activity.getApplicationContext()).preferences.getInt("notificationIcon",  2) == 10){
				customNotificationIconSelection3_2.setBackgroundResource(R.drawable.dividergreenhorizontal);
			}else if(PreferencesHolder.getInstance(activity.getApplicationContext()).preferences.getInt("notificationIcon",  2) == 11){
				customNotificationIconSelection3_3.setBackgroundResource(R.drawable.dividergreenhorizontal);
			}else if(PreferencesHolder.getInstance(activity.getApplicationContext()).preferences.getInt("notificationIcon",  2) == 12){
				customNotificationIconSelection3_4.setBackgroundResource(R.drawable.dividergreenhorizontal);
			}
			else if(PreferencesHolder.getInstance(activity.getApplicationContext()).preferences.getInt("notificationIcon",  2) == 13){
				customNotificationIconSelection4_1.setBackgroundResource(R.drawable.dividergreenhorizontal);
			}else if(PreferencesHolder.getInstance(activity.getApplicationContext()).preferences.getInt("notificationIcon",  2) == 14){
				customNotificationIconSelection4_2.setBackgroundResource(R.drawable.dividergreenhorizontal);
			}else if(PreferencesHolder.getInstance(activity.getApplicationContext()).preferences.getInt("notificationIcon",  2) == 15){
				customNotificationIconSelection4_3.setBackgroundResource(R.drawable.dividergreenhorizontal);
			}else if(PreferencesHolder.getInstance(activity.getApplicationContext()).preferences.getInt("notificationIcon",  2) == 16){
				customNotificationIconSelection4_4.setBackgroundResource(R.drawable.dividergreenhorizontal);
			}
			else if(PreferencesHolder.getInstance(activity.getApplicationContext()).preferences.getInt("notificationIcon",  2) == 17){
				customNotificationIconSelection5_1.setBackgroundResource(R.drawable.dividergreenhorizontal);
			}else if(PreferencesHolder.getInstance(activity.getApplicationContext()).preferences.getInt("notificationIcon",  2) == 18){
				customNotificationIconSelection5_2.setBackgroundResource(R.drawable.dividergreenhorizontal);
			}else if(PreferencesHolder.getInstance(activity.getApplicationContext()).preferences.getInt("notificationIcon",  2) == 19){
				customNotificationIconSelection5_3.setBackgroundResource(R.drawable.dividergreenhorizontal);
			}else if(PreferencesHolder.getInstance(activity.getApplicationContext()).preferences.getInt("notificationIcon",  2) == 20){
				customNotificationIconSelection5_4.setBackgroundResource(R.drawable.dividergreenhorizontal);
			}
			else if(PreferencesHolder.getInstance(activity.getApplicationContext()).preferences.getInt("notificationIcon",  2) == 21){
				customNotificationIconSelection6_1.setBackgroundResource(R.drawable.dividergreenhorizontal);
			}else if(PreferencesHolder.getInstance(activity.getApplicationContext()).preferences.getInt("notificationIcon",  2) == 22){
				customNotificationIconSelection6_2.setBackgroundResource(R.drawable.dividergreenhorizontal);
			}else if(PreferencesHolder.getInstance(activity.getApplicationContext()).preferences.getInt("notificationIcon",  2) == 23){
				customNotificationIconSelection6_3.setBackgroundResource(R.drawable.dividergreenhorizontal);
			}else if(PreferencesHolder.getInstance(activity.getApplicationContext()).preferences.getInt("notificationIcon",  2) == 24){
				customNotificationIconSelection6_4.setBackgroundResource(R.drawable.dividergreenhorizontal);
			}
			
			//set up divider for selected icon(shadynotification)
			if(PreferencesHolder.getInstance(activity.getApplicationContext()).preferences.getInt("shadyNotificationIcon",  10) == 1){
				// shadyNotificationIcon uses the same numbering as notificationIcon but defaults
				// to 10, which is row (10-1)/4+1 = 3, column (10-1)%4+1 = 2, so a new install
				// marks customShadyNotificationIconSelection3_2. The two grids therefore start
				// with different icons selected.
				customShadyNotificationIconSelection1.setBackgroundResource(R.drawable.dividergreenhorizontal);
			}else if(PreferencesHolder.getInstance(activity.getApplicationContext()).preferences.getInt("shadyNotificationIcon",  10) == 2){
				customShadyNotificationIconSelection2.setBackgroundResource(R.drawable.dividergreenhorizontal);
			}else if(PreferencesHolder.getInstance(activity.getApplicationContext()).preferences.getInt("shadyNotificationIcon",  10) == 3){
				customShadyNotificationIconSelection3.setBackgroundResource(R.drawable.dividergreenhorizontal);
			}else if(PreferencesHolder.getInstance(activity.getApplicationContext()).preferences.getInt("shadyNotificationIcon",  10) == 4){
				customShadyNotificationIconSelection4.setBackgroundResource(R.drawable.dividergreenhorizontal);
			}
			
			else if(PreferencesHolder.getInstance(activity.getApplicationContext()).preferences.getInt("shadyNotificationIcon",  10) == 5){
				customShadyNotificationIconSelection2_1.setBackgroundResource(R.drawable.dividergreenhorizontal);
			}else if(PreferencesHolder.getInstance(activity.getApplicationContext()).preferences.getInt("shadyNotificationIcon",  10) == 6){
				customShadyNotificationIconSelection2_2.setBackgroundResource(R.drawable.dividergreenhorizontal);
			}else if(PreferencesHolder.getInstance(activity.getApplicationContext()).preferences.getInt("shadyNotificationIcon",  10) == 7){
				customShadyNotificationIconSelection2_3.setBackgroundResource(R.drawable.dividergreenhorizontal);
			}else if(PreferencesHolder.getInstance(activity.getApplicationContext()).preferences.getInt("shadyNotificationIcon",  10) == 8){
				customShadyNotificationIconSelection2_4.setBackgroundResource(R.drawable.dividergreenhorizontal);
			}
			else if(PreferencesHolder.getInstance(activity.getApplicationContext()).preferences.getInt("shadyNotificationIcon",  10) == 9){
				customShadyNotificationIconSelection3_1.setBackgroundResource(R.drawable.dividergreenhorizontal);
			}else if(PreferencesHolder.getInstance(activity.getApplicationContext()).preferences.getInt("shadyNotificationIcon",  10) == 10){
				customShadyNotificationIconSelection3_2.setBackgroundResource(R.drawable.dividergreenhorizontal);
			}else if(PreferencesHolder.getInstance(activity.getApplicationContext()).preferences.getInt("shadyNotificationIcon",  10) == 11){
				customShadyNotificationIconSelection3_3.setBackgroundResource(R.drawable.dividergreenhorizontal);
			}else if(PreferencesHolder.getInstance(activity.getApplicationContext()).preferences.getInt("shadyNotificationIcon",  10) == 12){
				customShadyNotificationIconSelection3_4.setBackgroundResource(R.drawable.dividergreenhorizontal);
			}
			else if(PreferencesHolder.getInstance(activity.getApplicationContext()).preferences.getInt("shadyNotificationIcon",  10) == 13){
				customShadyNotificationIconSelection4_1.setBackgroundResource(R.drawable.dividergreenhorizontal);
			}else if(PreferencesHolder.getInstance(activity.getApplicationContext()).preferences.getInt("shadyNotificationIcon",  10) == 14){
				customShadyNotificationIconSelection4_2.setBackgroundResource(R.drawable.dividergreenhorizontal);
			}else if(PreferencesHolder.getInstance(activity.getApplicationContext()).preferences.getInt("shadyNotificationIcon",  10) == 15){
				customShadyNotificationIconSelection4_3.setBackgroundResource(R.drawable.dividergreenhorizontal);
			}else if(PreferencesHolder.getInstance(activity.getApplicationContext()).preferences.getInt("shadyNotificationIcon",  10) == 16){
				customShadyNotificationIconSelection4_4.setBackgroundResource(R.drawable.dividergreenhorizontal);
			}
			else if(PreferencesHolder.getInstance(activity.getApplicationContext()).preferences.getInt("shadyNotificationIcon",  10) == 17){
				customShadyNotificationIconSelection5_1.setBackgroundResource(R.drawable.dividergreenhorizontal);
			}else if(PreferencesHolder.getInstance(activity.getApplicationContext()).preferences.getInt("shadyNotificationIcon",  10) == 18){
				customShadyNotificationIconSelection5_2.setBackgroundResource(R.drawable.dividergreenhorizontal);
			}else if(PreferencesHolder.getInstance(activity.getApplicationContext()).preferences.getInt("shadyNotificationIcon",  10) == 19){
				customShadyNotificationIconSelection5_3.setBackgroundResource(R.drawable.dividergreenhorizontal);
			}else if(PreferencesHolder.getInstance(activity.getApplicationContext()).preferences.getInt("shadyNotificationIcon",  10) == 20){
				customShadyNotificationIconSelection5_4.setBackgroundResource(R.drawable.dividergreenhorizontal);
			}
			else if(PreferencesHolder.getInstance(activity.getApplicationContext()).preferences.getInt("shadyNotificationIcon",  10) == 21){
				customShadyNotificationIconSelection6_1.setBackgroundResource(R.drawable.dividergreenhorizontal);
			}else if(PreferencesHolder.getInstance(activity.getApplicationContext()).preferences.getInt("shadyNotificationIcon",  10) == 22){
				customShadyNotificationIconSelection6_2.setBackgroundResource(R.drawable.dividergreenhorizontal);
			}else if(PreferencesHolder.getInstance(activity.getApplicationContext()).preferences.getInt("shadyNotificationIcon",  10) == 23){
				customShadyNotificationIconSelection6_3.setBackgroundResource(R.drawable.dividergreenhorizontal);
			}else if(PreferencesHolder.getInstance(activity.getApplicationContext()).preferences.getInt("shadyNotificationIcon",  10) == 24){
				customShadyNotificationIconSelection6_4.setBackgroundResource(R.drawable.dividergreenhorizontal);
			}
			
			// Check colours: green means the setting is on, red means off. Each condition repeats
			// the key and default of the label set earlier, so the label and colour of one setting
			// always match on first display.
			if(PreferencesHolder.getInstance(activity.getApplicationContext()).preferences.getString("enableDisable", "on").equals("on")){
				enableDisableCheck.setBackgroundResource(R.drawable.green);
			}else{
				enableDisableCheck.setBackgroundResource(R.drawable.red);
			}
			
			// Inverted test as for the label above: absent or false gives red.
			if(!PreferencesHolder.getInstance(activity.getApplicationContext()).preferences.getBoolean("additional_sms_security", false)){
				additionalSMSSecurityCheck.setBackgroundResource(R.drawable.red);
			}else{
				additionalSMSSecurityCheck.setBackgroundResource(R.drawable.green);
			}
			
			if(PreferencesHolder.getInstance(activity.getApplicationContext()).preferences.getBoolean("enableDisableMMSService", true)){
				enableDisableMMSServiceCheck.setBackgroundResource(R.drawable.green);
			}else{
				enableDisableMMSServiceCheck.setBackgroundResource(R.drawable.red);
			}
			
			//Show the dialer killer state
			if(PreferencesHolder.getInstance(activity.getApplicationContext()).preferences.getBoolean("dialerkiller",isIcsOrLater())){
				// Same isIcsOrLater default as the dialer killer label, so a version-dependent
				// default gives green on API 14 and later when the key has never been written.
				dialerKillerCheck.setBackgroundResource(R.drawable.green);
			}else{
				dialerKillerCheck.setBackgroundResource(R.drawable.red);
			}
			
			//The ics preparer check always starts off
			icsPreparerCheck.setBackgroundResource(R.drawable.red);
			
			// The dummy text row is shown only when dummyText equals on and removed from layout
			// with GONE otherwise. The row is found again by the same id that was stored in the
			// dummyTextRow field earlier.
			if(PreferencesHolder.getInstance(activity.getApplicationContext()).preferences.getString("dummyText", "off").equals("on")){
				dummyCheck.setBackgroundResource(R.drawable.green);
				TableRow phoneNumberSelection=(TableRow) view.findViewById(R.id.dummyTextRow);
				phoneNumberSelection.setVisibility(View.VISIBLE);
			}else{
				dummyCheck.setBackgroundResource(R.drawable.red);
				TableRow phoneNumberSelection=(TableRow) view.findViewById(R.id.dummyTextRow);
				phoneNumberSelection.setVisibility(View.GONE);
			}
			
			// The remaining boolean settings follow the same pattern as their labels; in each
			// branch only the background resource changes, not the listener.
			if(PreferencesHolder.getInstance(activity.getApplicationContext()).preferences.getBoolean("globalJustNonBlacklistNotifications", true)){
				globalRegularContactNotificationsCheck.setBackgroundResource(R.drawable.green);
			}else{
				globalRegularContactNotificationsCheck.setBackgroundResource(R.drawable.red);
			}
			
			if(PreferencesHolder.getInstance(activity.getApplicationContext()).preferences.getBoolean("globalVibration", true)){
				regularContactNotificationsVibrationCheck.setBackgroundResource(R.drawable.green);

			}else{
				regularContactNotificationsVibrationCheck.setBackgroundResource(R.drawable.red);

			}
			
			if(PreferencesHolder.getInstance(activity.getApplicationContext()).preferences.getBoolean("globalSounds", true)){
				regularContactNotificationsSoundCheck.setBackgroundResource(R.drawable.green);

			}else{
				regularContactNotificationsSoundCheck.setBackgroundResource(R.drawable.red);

			}
			
			if(PreferencesHolder.getInstance(activity.getApplicationContext()).preferences.getBoolean("blacklistVibration", true)){
				shadyContactNotificationsVibrationCheck.setBackgroundResource(R.drawable.green);

			}else{
				shadyContactNotificationsVibrationCheck.setBackgroundResource(R.drawable.red);

			}
			
			if(PreferencesHolder.getInstance(activity.getApplicationContext()).preferences.getBoolean("blacklistSounds", true)){
				shadyContactNotificationsSoundCheck.setBackgroundResource(R.drawable.green);

			}else{
				shadyContactNotificationsSoundCheck.setBackgroundResource(R.drawable.red);

			}

			if(PreferencesHolder.getInstance(activity.getApplicationContext()).preferences.getBoolean("customNotificationSoundOnOff", false)){
				customNotificationSoundCheck.setBackgroundResource(R.drawable.green);
			}else{
				customNotificationSoundCheck.setBackgroundResource(R.drawable.red);
			}
			
			if(PreferencesHolder.getInstance(activity.getApplicationContext()).preferences.getBoolean("customNotificationSound2OnOff", false)){
				customNotificationSound2Check.setBackgroundResource(R.drawable.green);
			}else{
				customNotificationSound2Check.setBackgroundResource(R.drawable.red);
			}
			
			if(PreferencesHolder.getInstance(activity.getApplicationContext()).preferences.getBoolean("shadyNotificationLed", true)){
				shadyNotificationLedCheck.setBackgroundResource(R.drawable.green);
			}else{
				shadyNotificationLedCheck.setBackgroundResource(R.drawable.red);
			}
			
			if(PreferencesHolder.getInstance(activity.getApplicationContext()).preferences.getBoolean("regularNotificationLed", true)){
				regularNotificationLedCheck.setBackgroundResource(R.drawable.green);
			}else{
				regularNotificationLedCheck.setBackgroundResource(R.drawable.red);
			}
			
			if(PreferencesHolder.getInstance(activity.getApplicationContext()).preferences.getBoolean("customShadyLedColor", false)){
				customShadyLedColorCheck.setBackgroundResource(R.drawable.green);
			}else{
				customShadyLedColorCheck.setBackgroundResource(R.drawable.red);
			}
			
			if(PreferencesHolder.getInstance(activity.getApplicationContext()).preferences.getBoolean("customRegularLedColor", false)){
				customRegularLedColorCheck.setBackgroundResource(R.drawable.green);
			}else{
				customRegularLedColorCheck.setBackgroundResource(R.drawable.red);
			}
			
			if(PreferencesHolder.getInstance(activity.getApplicationContext()).preferences.getBoolean("missedCallNotifications", true)){
				missedCallNotificationsCheck.setBackgroundResource(R.drawable.green);
			}else{
				missedCallNotificationsCheck.setBackgroundResource(R.drawable.red);
			}
			
			if(PreferencesHolder.getInstance(activity.getApplicationContext()).preferences.getBoolean("disableRegularNotificationTextText", true)){
				disableRegularNotificationTextCheck.setBackgroundResource(R.drawable.green);
			}else{
				disableRegularNotificationTextCheck.setBackgroundResource(R.drawable.red);
			}
			
			if(PreferencesHolder.getInstance(activity.getApplicationContext()).preferences.getBoolean("disableRegularNotificationBodyText", true)){
				disableRegularNotificationBodyCheck.setBackgroundResource(R.drawable.green);
			}else{
				disableRegularNotificationBodyCheck.setBackgroundResource(R.drawable.red);
			}

			// The single customNotificationIcon flag controls both icon rows together; with it
			// off, the regular and shady icon grids are hidden at once and no icon can be chosen
			// from this screen.
			if(PreferencesHolder.getInstance(activity.getApplicationContext()).preferences.getBoolean("customNotificationIcon", true)){
				customNotificationIconCheck.setBackgroundResource(R.drawable.green);
				TableRow regularIconRow=(TableRow) view.findViewById(R.id.regularIconRow);
				regularIconRow.setVisibility(View.VISIBLE);
				
				TableRow shadyIconRow=(TableRow) view.findViewById(R.id.shadyIconRow);
				shadyIconRow.setVisibility(View.VISIBLE);
			}else{
				customNotificationIconCheck.setBackgroundResource(R.drawable.red);
				TableRow regularIconRow=(TableRow) view.findViewById(R.id.regularIconRow);
				regularIconRow.setVisibility(View.GONE);
				
				TableRow shadyIconRow=(TableRow) view.findViewById(R.id.shadyIconRow);
				shadyIconRow.setVisibility(View.GONE);
			}

			// Icon pack sections start hidden unless their flag is true. When iconPack1 is true,
			// the four layouts holding its regular and shady icons and selectors are shown and
			// both open buttons are hidden. When false, the layouts are hidden and both open
			// buttons appear instead.
			if(PreferencesHolder.getInstance(activity.getApplicationContext()).preferences.getBoolean("iconPack1", false)){
				LinearLayout iconPack1RegularIcons= (LinearLayout)view.findViewById(R.id.iconPack1RegularIcons);
				iconPack1RegularIcons.setVisibility(View.VISIBLE);
				LinearLayout iconPack1RegularSelectors= (LinearLayout)view.findViewById(R.id.iconPack1RegularSelectors);
				iconPack1RegularSelectors.setVisibility(View.VISIBLE);
				LinearLayout iconPack1ShadyIcons= (LinearLayout)view.findViewById(R.id.iconPack1ShadyIcons);
				iconPack1ShadyIcons.setVisibility(View.VISIBLE);
				LinearLayout iconPack1ShadySelectors= (LinearLayout)view.findViewById(R.id.iconPack1ShadySelectors);
				iconPack1ShadySelectors.setVisibility(View.VISIBLE);
				Button regularOpenIconPack1 = (Button) view.findViewById(R.id.iconPack1RegularButton);
				regularOpenIconPack1.setVisibility(View.GONE);
				Button shadyOpenIconPack1 = (Button) view.findViewById(R.id.iconPack1ShadyButton);
				shadyOpenIconPack1.setVisibility(View.GONE);
			}else{
				LinearLayout iconPack1RegularIcons= (LinearLayout)view.findViewById(R.id.iconPack1RegularIcons);
				iconPack1RegularIcons.setVisibility(View.GONE);
				LinearLayout iconPack1RegularSelectors= (LinearLayout)view.findViewById(R.id.iconPack1RegularSelectors);
				iconPack1RegularSelectors.setVisibility(View.GONE);
				LinearLayout iconPack1ShadyIcons= (LinearLayout)view.findViewById(R.id.iconPack1ShadyIcons);
				iconPack1ShadyIcons.setVisibility(View.GONE);
				LinearLayout iconPack1ShadySelectors= (LinearLayout)view.findViewById(R.id.iconPack1ShadySelectors);
				iconPack1ShadySelectors.setVisibility(View.GONE);
				
				// One listener object is shared by the regular and shady open buttons of this
				// pack, so either button triggers the same handler with the same state. The
				// listener is only attached in this branch; when the pack flag is true the buttons
				// stay hidden and get none.
				OpenIconPack1Listener Icon1Listener= new OpenIconPack1Listener(this);
				
				Button regularOpenIconPack1 = (Button) view.findViewById(R.id.iconPack1RegularButton);
				regularOpenIconPack1.setVisibility(View.VISIBLE);
				regularOpenIconPack1.setOnClickListener(Icon1Listener);
				Button shadyOpenIconPack1 = (Button) view.findViewById(R.id.iconPack1ShadyButton);
				shadyOpenIconPack1.setVisibility(View.VISIBLE);
				shadyOpenIconPack1.setOnClickListener(Icon1Listener);
			}
			
			// Icon pack 2 repeats the pack 1 logic with its own layout ids, button ids and
			// OpenIconPack2Listener, keyed on iconPack2 with default false.
			if(PreferencesHolder.getInstance(activity.getApplicationContext()).preferences.getBoolean("iconPack2", false)){
				LinearLayout iconPack2RegularIcons= (LinearLayout)view.findViewById(R.id.iconPack2RegularIcons);
				iconPack2RegularIcons.setVisibility(View.VISIBLE);
				LinearLayout iconPack2RegularSelectors= (LinearLayout)view.findViewById(R.id.iconPack2RegularSelectors);
				iconPack2RegularSelectors.setVisibility(View.VISIBLE);
				LinearLayout iconPack2ShadyIcons= (LinearLayout)view.findViewById(R.id.iconPack2ShadyIcons);
				iconPack2ShadyIcons.setVisibility(View.VISIBLE);
				LinearLayout iconPack2ShadySelectors= (LinearLayout)view.findViewById(R.id.iconPack2ShadySelectors);
				iconPack2ShadySelectors.setVisibility(View.VISIBLE);
				Button regularOpenIconPack2 = (Button) view.findViewById(R.id.iconPack2RegularButton);
				regularOpenIconPack2.setVisibility(View.GONE);
				Button shadyOpenIconPack2 = (Button) view.findViewById(R.id.iconPack2ShadyButton);
				shadyOpenIconPack2.setVisibility(View.GONE);
			}else{
				LinearLayout iconPack2RegularIcons= (LinearLayout)view.findViewById(R.id.iconPack2RegularIcons);
				iconPack2RegularIcons.setVisibility(View.GONE);
				LinearLayout iconPack2RegularSelectors= (LinearLayout)view.findViewById(R.id.iconPack2RegularSelectors);
				iconPack2RegularSelectors.setVisibility(View.GONE);
				LinearLayout iconPack2ShadyIcons= (LinearLayout)view.findViewById(R.id.iconPack2ShadyIcons);
				iconPack2ShadyIcons.setVisibility(View.GONE);
				LinearLayout iconPack2ShadySelectors= (LinearLayout)view.findViewById(R.id.iconPack2ShadySelectors);
				iconPack2ShadySelectors.setVisibility(View.GONE);
				
				OpenIconPack2Listener Icon2Listener= new OpenIconPack2Listener(this);
				
				Button regularOpenIconPack2 = (Button) view.findViewById(R.id.iconPack2RegularButton);
				regularOpenIconPack2.setVisibility(View.VISIBLE);
				regularOpenIconPack2.setOnClickListener(Icon2Listener);
				Button shadyOpenIconPack2 = (Button) view.findViewById(R.id.iconPack2ShadyButton);
				shadyOpenIconPack2.setVisibility(View.VISIBLE);
				shadyOpenIconPack2.setOnClickListener(Icon2Listener);
			}
			
			// Icon pack 3 repeats the same logic keyed on iconPack3, default false, with its own
			// ids and OpenIconPack3Listener.
			if(PreferencesHolder.getInstance(activity.getApplicationContext()).preferences.getBoolean("iconPack3", false)){
				LinearLayout iconPack3RegularIcons= (LinearLayout)view.findViewById(R.id.iconPack3RegularIcons);
				iconPack3RegularIcons.setVisibility(View.VISIBLE);
				LinearLayout iconPack3RegularSelectors= (LinearLayout)view.findViewById(R.id.iconPack3RegularSelectors);
				iconPack3RegularSelectors.setVisibility(View.VISIBLE);
				LinearLayout iconPack3ShadyIcons= (LinearLayout)view.findViewById(R.id.iconPack3ShadyIcons);
				iconPack3ShadyIcons.setVisibility(View.VISIBLE);
				LinearLayout iconPack3ShadySelectors= (LinearLayout)view.findViewById(R.id.iconPack3ShadySelectors);
				iconPack3ShadySelectors.setVisibility(View.VISIBLE);
				Button regularOpenIconPack3 = (Button) view.findViewById(R.id.iconPack3RegularButton);
				regularOpenIconPack3.setVisibility(View.GONE);
				Button shadyOpenIconPack3 = (Button) view.findViewById(R.id.iconPack3ShadyButton);
				shadyOpenIconPack3.setVisibility(View.GONE);
			}else{
				LinearLayout iconPack3RegularIcons= (LinearLayout)view.findViewById(R.id.iconPack3RegularIcons);
				iconPack3RegularIcons.setVisibility(View.GONE);
				LinearLayout iconPack3RegularSelectors= (LinearLayout)view.findViewById(R.id.iconPack3RegularSelectors);
				iconPack3RegularSelectors.setVisibility(View.GONE);
				LinearLayout iconPack3ShadyIcons= (LinearLayout)view.findViewById(R.id.iconPack3ShadyIcons);
				iconPack3ShadyIcons.setVisibility(View.GONE);
				LinearLayout iconPack3ShadySelectors= (LinearLayout)view.findViewById(R.id.iconPack3ShadySelectors);
				iconPack3ShadySelectors.setVisibility(View.GONE);
				
				OpenIconPack3Listener Icon3Listener= new OpenIconPack3Listener(this);
				
				Button regularOpenIconPack3 = (Button) view.findViewById(R.id.iconPack3RegularButton);
				regularOpenIconPack3.setVisibility(View.VISIBLE);
				regularOpenIconPack3.setOnClickListener(Icon3Listener);
				Button shadyOpenIconPack3 = (Button) view.findViewById(R.id.iconPack3ShadyButton);
				shadyOpenIconPack3.setVisibility(View.VISIBLE);
				shadyOpenIconPack3.setOnClickListener(Icon3Listener);
			}
			
		}catch(Exception e){
			// On any setup failure the host activity is finished first and the exception is then
			// reported with the same activity reference, which finish() does not clear.
			activity.finish();
			Main.reportException(activity, e);
		}
		// The view is returned even after a caught exception, so the fragment manager still
		// receives a partly filled layout while the activity is finishing.
		return view;
	}
	
	/**
	 * Shows a hidden row or starts hiding a visible one, and swaps the clicked image between the
	 * close and open drawables to match. The slide animations come from static factory methods on
	 * CallFiltersFragment.
	 */
	void toggleRowVisibility(ImageView v, TableRow row){
    	//If its gone, show it and change target background
    	if(row.getVisibility()==View.GONE){
    		row.setVisibility(View.VISIBLE);
			// The row is made VISIBLE before its slide-in animation starts, so the animation runs
			// on a laid-out, visible row; the image switches to close, marking the row as open.
			Animation anim= CallFiltersFragment.createSlideInAnimation();
			row.startAnimation(anim);
			v.setBackgroundResource(R.drawable.close);
    	}else{//target is visible now gone it
    		// This branch does not set the row's visibility itself; the row is passed to
    		// createSlideOutAnimation and only the animation is started here, while the image
    		// switches back to open.
    		Animation anim =CallFiltersFragment.createSlideOutAnimation(row);
			row.startAnimation(anim);
			v.setBackgroundResource(R.drawable.open);
		}
	}

	/**
	 * Determine if the device is running API level 14 or higher
	 * 
	 * @return true if running API 14+
	 */
	final boolean isIcsOrLater(){
		// Serves as the default for the dialerkiller key in both onCreateView reads, so the
		// displayed default depends on the device's platform version rather than a fixed value.
		return (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH);
	}

	/**
	 * Turns on the component named by the application package plus .Launcher; for example an
	 * application package a.b gives a.b.Launcher. Uses the activity field, so it needs
	 * onCreateView to have run.
	 */
	final void enableLauncherAlias(){
		//enable the launcher alias
		ComponentName aliasName = new ComponentName(activity.getPackageName(), activity.getPackageName()+".Launcher");
		PackageManager pm = activity.getPackageManager();

	    // The current state is checked first so the package manager is only asked to change the
	    // component when it is not already explicitly enabled; a default or disabled state both
	    // lead to the change.
	    int setting = pm.getComponentEnabledSetting(aliasName);
	    if (setting != PackageManager.COMPONENT_ENABLED_STATE_ENABLED) {
	      // DONT_KILL_APP asks the package manager to enable the component without stopping the
	      // running application process.
	      pm.setComponentEnabledSetting(aliasName,
	          PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
	          PackageManager.DONT_KILL_APP);
	    }
	}
	
	/**
	 * Opens the backup dialog only when external storage is mounted read-write; otherwise it shows
	 * a short toast saying the SD card is unavailable. The dialog is tagged with its class name in
	 * the activity's support fragment manager.
	 */
	private void backupEverything(){
		try{
			if(this.isSdCardAvailable()){
				BackupEverythingDialogFragment backupEverythingFragment= BackupEverythingDialogFragment.newInstance();
				backupEverythingFragment.show(activity.getSupportFragmentManager(), BackupEverythingDialogFragment.class.getName());
			}else{
				Toast.makeText(activity, ResourcesHolder.getInstance(activity.getApplicationContext()).resources.getString(R.string.Your_SD_Card_Is_Unavailable), Toast.LENGTH_SHORT).show();
			}
		}catch(Exception e){
			// Any exception while checking storage or showing the dialog is shown to the user as a
			// short toast of the exception's toString, and the fragment keeps running.
			Toast.makeText(activity, e.toString(), Toast.LENGTH_SHORT).show();
		}
	}
	
	/**
	 * Returns true only when the external storage state is MEDIA_MOUNTED. MEDIA_MOUNTED_READ_ONLY
	 * sets available but not writeable, and every other state sets both false; for example a
	 * read-only card ends with available true, writeable false, and the final test returns false.
	 */
	final boolean isSdCardAvailable(){
		String state= Environment.getExternalStorageState();
		boolean mExternalStorageWriteable=false;
		boolean mExternalStorageAvailable=false;
		
		if(Environment.MEDIA_MOUNTED.equals(state)){
			mExternalStorageAvailable=mExternalStorageWriteable=true;
		}else if(Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)){
			mExternalStorageAvailable= true;
			mExternalStorageWriteable=false;
		}else{
			mExternalStorageAvailable=mExternalStorageWriteable=false;
		}
		
		// Both flags must be true for a true result, which only the MEDIA_MOUNTED branch produces.
		if(mExternalStorageAvailable==false || mExternalStorageWriteable==false){
			return false;
		}else{
			return true;
		}	
	}
	
	/**
	 * Handles the two ringtone picker results: request code 22 stores into notificationSound and
	 * pairs with the shady custom sound row, and 23 stores into notificationSound2 and pairs with
	 * the regular custom sound row. Other request codes reach only the super call.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data){
    	try{
    		Log.d("Main Settings", "Activity Result");
    		// Stores the picked URI only when the result is OK, data is present and the picked-URI
    		// extra is not null. The extra is read twice, here and inside the loop, and its
    		// toString form is what gets saved.
    		if(resultCode==Activity.RESULT_OK && requestCode==22 && data!=null && data.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI)!=null){
    			boolean success =false;
    			int tries=0;
    			// commit() returns false when the write fails, so the edit is retried up to five
    			// times. If every attempt fails, tries counts 1 to 5, the loop ends with success
    			// still false, and nothing is reported to the user.
    			while(success==false && tries<5){
    				SharedPreferences.Editor editor= PreferencesHolder.getInstance(activity.getApplicationContext()).preferences.edit();
    				editor.putString("notificationSound", data.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI).toString());
    				success= editor.commit();
    				tries++;
    			}
    		}else if(resultCode==Activity.RESULT_OK && requestCode==23 && data!=null && data.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI)!=null){
    			boolean success =false;
    			int tries=0;
    			while(success==false && tries<5){
    				SharedPreferences.Editor editor= PreferencesHolder.getInstance(activity.getApplicationContext()).preferences.edit();
    				editor.putString("notificationSound2", data.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI).toString());
    				success= editor.commit();
    				tries++;
    			}
    		}else if(requestCode==22){
    			Toast.makeText(activity, "Please Use the Shady Contact Notifications Options to Silence the Ringtone", Toast.LENGTH_LONG).show();
    			customNotificationSoundCheck.setBackgroundResource(R.drawable.red);
    			customNotificationSoundText.setText(ResourcesHolder.getInstance(activity.getApplicationContext()).resources.getString(com.project.memoryerrorthree.R.string.Custom_Shady_Contact_Notification_Sound_Default));
    			
    			boolean success =false;
				int tries=0;
				while(success==false && tries<5){
					SharedPreferences.Editor editor= PreferencesHolder.getInstance(activity.getApplicationContext()).preferences.edit();
					editor.putBoolean("customNotificationSoundOnOff", false);
					editor.putString("notificationSound", "content://settings/system/ringtone");
					success= editor.commit();
					tries++;
				}
				// Requests a redraw of the check so the red background set above is shown.
				customNotificationSoundCheck.invalidate();
    		}else if(requestCode==23){
    			Toast.makeText(activity, "Please Use the Regular Contact Notifications Options to Silence the Ringtone", Toast.LENGTH_LONG).show();
    			customNotificationSound2Check.setBackgroundResource(R.drawable.red);
    			customNotificationSoundText2.setText(ResourcesHolder.getInstance(activity.getApplicationContext()).resources.getString(com.project.memoryerrorthree.R.string.Custom_Regular_Contact_Notification_Sound_Default));
    			
    			boolean success =false;
				int tries=0;
				while(success==false && tries<5){
					SharedPreferences.Editor editor= PreferencesHolder.getInstance(activity.getApplicationContext()).preferences.edit();
					editor.putBoolean("customNotificationSound2OnOff", false);
					editor.putString("notificationSound2", "content://settings/system/ringtone");
					success= editor.commit();
					tries++;
				}
				customNotificationSound2Check.invalidate();
    		}
    		// The base implementation is called for every result, after this fragment's own
    		// handling.
    		super.onActivityResult(requestCode, resultCode, data);
    	}catch(Exception e){
    		// Here the exception is reported before the activity is finished, the reverse of the
    		// order used in onCreateView's catch.
    		Main.reportException(activity, e);
    		activity.finish();
    	}
    }
	
	/**
	 * Handles the four menu items of this screen and returns true for each, so the click is
	 * treated as consumed. Reset shows ResetSettingsDialog in the activity's support fragment
	 * manager, tagged with its class name.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item){
		switch(item.getItemId()){
		case (R.id.reset_settings_to_default):
			ResetSettingsDialog resetSettingsFragment = ResetSettingsDialog.newInstance();
			resetSettingsFragment.show(activity.getSupportFragmentManager(), ResetSettingsDialog.class.getName());
			return true;

		case (R.id.backup_contact_list_to_email):
			
			// A new task object is created for each click and given this fragment before execute()
			// is called; the click itself returns immediately.
			ContactExportTask exportTask = new ContactExportTask(this);
	    	exportTask.execute();
			return true;
		case (R.id.Backup_Everything):
			// Backup goes through backupEverything, which first checks that external storage is
			// writable before showing its dialog.
			backupEverything();
			return true;
		case (R.id.Restore_Everything): 
			// Restore starts a BackupValidationTask built with this fragment, created fresh for
			// each click like the export task.
			BackupValidationTask restoreEverything = new BackupValidationTask(this);
	    	restoreEverything.execute();
	    	return true;
		default: 
			// Returning false for unrecognised ids leaves them for other handlers, such as the
			// host activity.
			return false;
		}
	}
	
	/**
	 * Calls setHasOptionsMenu(true) during creation, before the view exists, so the menu is
	 * requested even if onCreateView fails early; onCreateView repeats the same call.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		super.setHasOptionsMenu(true);
	}
	
}
