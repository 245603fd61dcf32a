package com.project.messagerdialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;

import com.project.app.storage.ResourcesHolder;
import com.project.memoryerrorthree.R;

/**
 * Dialog fragment listing the actions for an audio message.
 */
public class AudioActionDialogFragment extends DialogFragment {
	/** The position. */
	int position;

	/** The activity. */
	FragmentActivity activity;

	/**
	 * New instance.
	 *
	 * @param position the position
	 * @return the audio action dialog fragment
	 */
	public static AudioActionDialogFragment newInstance(int position) {
		AudioActionDialogFragment frag = new AudioActionDialogFragment();
		Bundle args = new Bundle();
		args.putInt("position", position);

		frag.setArguments(args);
		return frag;
	}

	/**
	 * Maps a stored path to a file of the same name in the app's files directory.
	 *
	 * @param context the context
	 * @param _path the stored path
	 * @return the resolved path, or null if the stored path is null
	 */
	String resolveFilePath(FragmentActivity context, String _path) {
		// Same mapping as in DeleteMessagesDialogFragment: only the text after the last "/" is
		// kept and placed under getFilesDir().
		String path = null;
		if (_path != null && _path.contains("/")) {
			String[] temp = _path.split("/");
			path = context.getFilesDir() + "/" + temp[temp.length - 1];
		} else if (_path != null) {
			path = context.getFilesDir() + "/" + _path;
		}
		return path;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		this.activity = getActivity();
		// position is the only argument. It is read back here so it survives recreation.
		this.position = getArguments().getInt("position");

		// Item order is the which value AudioOptionsListener receives: 0 is play_audio, 1 is
		// delete_audio, 2 is export_audio.
		CharSequence[] audioOptions = {ResourcesHolder.getInstance(this.activity.getApplicationContext()).resources.getString(R.string.play_audio),
				ResourcesHolder.getInstance(this.activity.getApplicationContext()).resources.getString(R.string.delete_audio),
				ResourcesHolder.getInstance(this.activity.getApplicationContext()).resources.getString(R.string.export_audio)};

		IconAlertDialogBuilder audioActionDialog = new IconAlertDialogBuilder(this.activity);
		audioActionDialog.setTitle(ResourcesHolder.getInstance(this.activity.getApplicationContext()).resources.getString(R.string.Action_To_Take));
		// setItems shows a plain list with no checked item, unlike the single-choice dialogs here.
		audioActionDialog.setItems(audioOptions, new AudioOptionsListener(this));
		return audioActionDialog.create();
	}
}
