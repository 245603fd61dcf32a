/*
 * Builds the call filter page from R.layout.callfilters. Each filter row pairs a check image with
 * a text, and paintRow colours the check green or red and labels the text from one boolean
 * preference. Every check and description toggle gets its own listener, constructed with this
 * fragment. Preferences and resources come from the PreferencesHolder and ResourcesHolder
 * singletons, fetched with the application context. Every onCreateView rebuilds the page from
 * preferences, so nothing is carried over between creations.
 */
package com.project.memoryerrorthree;

import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;
import com.project.app.storage.PreferencesHolder;
import com.project.app.storage.ResourcesHolder;
import com.project.memoryerrorthree.base.CrashReportFragment;

/**
 * Page 0 of Main: the call filter settings. Each row shows its preference with the same default
 * its listener reads.
 */
public class CallFiltersFragment extends CrashReportFragment{
	/**
	 * Set in onCreateView; null until the view has been created.
	 */
	FragmentActivity activity;
	View rootView;
	/**
	 * All the view fields are filled by onCreateView; reading them earlier gives null.
	 */
	ImageView sendToVoicemailCheck, endCallCheck, callMaskCheck, silenceCheck, stockNotificationsSuppressionCheck, callHistoryFilterCheck;
	ImageView sendToVoicemailDescriptionToggle, callTerminatorDescriptionToggle, callMaskDescriptionToggle, silenceDescriptionToggle, missedCallNotificationsSuppressionDescriptionToggle, callHistoryFilterDescriptionToggle;
	TextView sendToVoicemailText, endCallText, callMaskText, silenceText, stockNotificationsSuppressionText, callHistoryFilterText;
	EditText customContactEditText;
	CompoundButton restoreToSoundButton, restoreToVibrationButton;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.callfilters, container, false);
		activity = getActivity();
		SharedPreferences preferences = PreferencesHolder.getInstance(activity.getApplicationContext()).preferences;
		Resources resources = ResourcesHolder.getInstance(activity.getApplicationContext()).resources;

		sendToVoicemailCheck = (ImageView) rootView.findViewById(R.id.sendToVoicemailCheck);
		sendToVoicemailText = (TextView) rootView.findViewById(R.id.sendToVoicemailText);
		sendToVoicemailDescriptionToggle = (ImageView) rootView.findViewById(R.id.sendToVoicemailDescriptionToggle);
		// Send to voicemail defaults to off; each default here is the state shown while the key
		// has never been written.
		paintRow(sendToVoicemailCheck, sendToVoicemailText, preferences.getBoolean("allToVoiceMail", false), resources.getString(R.string.send_to_voicemail_enabled), resources.getString(R.string.send_to_voicemail_disabled));
		customContactEditText = (EditText) rootView.findViewById(R.id.customContactEditText);
		// The hint shows the stored contact name, or the Spam_Call_Blocker string while none has
		// been saved.
		customContactEditText.setHint(preferences.getString("customSendToVoicemailContact", resources.getString(R.string.Spam_Call_Blocker)));

		endCallCheck = (ImageView) rootView.findViewById(R.id.endCallCheck);
		endCallText = (TextView) rootView.findViewById(R.id.endCallText);
		callTerminatorDescriptionToggle = (ImageView) rootView.findViewById(R.id.callTerminatorDescriptionToggle);
		paintRow(endCallCheck, endCallText, preferences.getBoolean("endCall", false), resources.getString(R.string.Call_Terminator_Enabled), resources.getString(R.string.Call_Terminator_Disabled));

		callMaskCheck = (ImageView) rootView.findViewById(R.id.callMaskCheck);
		callMaskText = (TextView) rootView.findViewById(R.id.callMaskText);
		callMaskDescriptionToggle = (ImageView) rootView.findViewById(R.id.callMaskDescriptionToggle);
		paintRow(callMaskCheck, callMaskText, preferences.getBoolean("callMask", false), resources.getString(R.string.Call_Mask_Enabled), resources.getString(R.string.Call_Mask_Disabled));

		silenceCheck = (ImageView) rootView.findViewById(R.id.silenceCheck);
		silenceText = (TextView) rootView.findViewById(R.id.silenceText);
		silenceDescriptionToggle = (ImageView) rootView.findViewById(R.id.callSilenceDescriptionToggle);
		// Kept in a local because it drives both its own row and the visibility of the two restore
		// rows.
		boolean silenceCall = preferences.getBoolean("silenceCall", false);
		paintRow(silenceCheck, silenceText, silenceCall, resources.getString(R.string.Incoming_Call_Silence_On), resources.getString(R.string.Incoming_Call_Silence_Off));
		// The restore choice is only offered while incoming calls are silenced.
		rootView.findViewById(R.id.restoreToSoundRow).setVisibility(silenceCall ? View.VISIBLE : View.GONE);
		rootView.findViewById(R.id.restoreToVibrationRow).setVisibility(silenceCall ? View.VISIBLE : View.GONE);
		restoreToSoundButton = (CompoundButton) rootView.findViewById(R.id.restoreToSoundButton);
		restoreToVibrationButton = (CompoundButton) rootView.findViewById(R.id.restoreToVibrationButton);
		// restoreTo false selects sound and true selects vibration; the two buttons are set as
		// opposites, so exactly one shows checked.
		boolean restoreTo = preferences.getBoolean("restoreTo", false);
		restoreToSoundButton.setChecked(!restoreTo);
		restoreToVibrationButton.setChecked(restoreTo);

		stockNotificationsSuppressionCheck = (ImageView) rootView.findViewById(R.id.stockNotificationsSuppressionCheck);
		stockNotificationsSuppressionText = (TextView) rootView.findViewById(R.id.stockNotificationsSuppressionText);
		missedCallNotificationsSuppressionDescriptionToggle = (ImageView) rootView.findViewById(R.id.missedCallNotificationsSuppressionDescriptionToggle);
		// Unlike the rows above, suppression of stock missed-call notifications defaults to on.
		paintRow(stockNotificationsSuppressionCheck, stockNotificationsSuppressionText, preferences.getBoolean("stockNotificationsSuppression", true), resources.getString(R.string.Stock_Missed_Call_Notifications_Suppressed), resources.getString(R.string.Stock_Missed_Call_Notifications_Allowed));

		callHistoryFilterCheck = (ImageView) rootView.findViewById(R.id.callHistoryFilterCheck);
		callHistoryFilterText = (TextView) rootView.findViewById(R.id.callHistoryFilterText);
		callHistoryFilterDescriptionToggle = (ImageView) rootView.findViewById(R.id.callHistoryFilterDescriptionToggle);
		// The call history filter also defaults to on.
		paintRow(callHistoryFilterCheck, callHistoryFilterText, preferences.getBoolean("callHistoryFilter", true), resources.getString(R.string.Call_History_Filter_Enabled), resources.getString(R.string.Call_History_Filter_Disabled));

		// Each listener is given this fragment, which gives it the fields and helpers here as well
		// as the activity.
		sendToVoicemailCheck.setOnClickListener(new VoicemailToggleListener(this));
		sendToVoicemailDescriptionToggle.setOnClickListener(new VoicemailRowClickListener(this));
		rootView.findViewById(R.id.customContactButton).setOnClickListener(new DummyContactSaveClickListener(this));
		endCallCheck.setOnClickListener(new CallTerminatorToggleListener(this));
		callTerminatorDescriptionToggle.setOnClickListener(new CallTerminatorDescriptionClickListener(this));
		callMaskCheck.setOnClickListener(new CallMaskToggleClickListener(this));
		callMaskDescriptionToggle.setOnClickListener(new CallMaskDescriptionClickListener(this));
		silenceCheck.setOnClickListener(new SilenceCallToggleListener(this));
		silenceDescriptionToggle.setOnClickListener(new CallSilenceRowClickListener(this));
		// The two restore buttons have separate listener classes.
		restoreToSoundButton.setOnClickListener(new RestoreToUnsetListener(this));
		restoreToVibrationButton.setOnClickListener(new RestoreToClickListener(this));
		stockNotificationsSuppressionCheck.setOnClickListener(new StockMissedCallToggleListener(this));
		missedCallNotificationsSuppressionDescriptionToggle.setOnClickListener(new MissedCallDescriptionClickListener(this));
		callHistoryFilterCheck.setOnClickListener(new CallHistoryFilterListener(this));
		callHistoryFilterDescriptionToggle.setOnClickListener(new CallHistoryFilterRowClickListener(this));
		return rootView;
	}

	/**
	 * Green with onText when on, red with offText when off; paintRow(check, text, true, A, B)
	 * shows green and A.
	 */
	private void paintRow(ImageView check, TextView text, boolean on, String onText, String offText){
		check.setBackgroundResource(on ? R.drawable.green : R.drawable.red);
		text.setText(on ? onText : offText);
	}

	/**
	 * Opens or closes a description row and swaps the toggle image between close and open.
	 */
	void toggleRow(ImageView v, TableRow row){
		// GONE means closed. The row is made visible before the slide-in so there is something to
		// draw; the other branch leaves it visible.
		if(row.getVisibility()==View.GONE){
			row.setVisibility(View.VISIBLE);
			row.startAnimation(createSlideInAnimation());
			v.setBackgroundResource(R.drawable.close);
		}else{
			// Visibility is not changed here, so the row stays on screen for the 300 ms slide.
			row.startAnimation(createSlideOutAnimation(row));
			v.setBackgroundResource(R.drawable.open);
		}
	}

	static Animation createSlideInAnimation(){
		// X moves from one parent width to the left (-1.0) to the row's place (0.0); Y stays
		// fixed.
		Animation anim = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, -1.0f, Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f);
		// 300 ms, the same length as the slide-out.
		anim.setDuration(300);
		return anim;
	}

	/**
	 * The row slides out to the right and is hidden (GONE) when the animation ends.
	 */
	static Animation createSlideOutAnimation(View row){
		// X moves from the row's place to one parent width to the right; in a 480-pixel parent the
		// row ends 480 pixels over.
		Animation anim = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 1.0f, Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f);
		anim.setDuration(300);
		anim.setAnimationListener(new HideOnAnimationEndListener(row));
		return anim;
	}

	/**
	 * The activity is an argument rather than the field, so the caller chooses the toast's
	 * context.
	 */
	void showToast(String text, FragmentActivity activity){
		Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
	}

	/** Returns s with every occurrence of c removed. */
	String removeChar(String s, char c){
		// removeChar("12-34-5", '-') gives "12345"; when c does not occur, a string equal to s is
		// returned.
		return s.replace(String.valueOf(c), "");
	}
}
