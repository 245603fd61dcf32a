/*
 * Binds the rows of a drag-and-drop contact list from the singleton ContactCache, whose
 * per-position lists hold names, star colors, photo paths and new-call and new-message flags.
 * getView gets a ContactViewHolder for the row and stores it in the shared holder field. It then
 * runs the star, name, color and photo steps, each of which writes only through that field. Photos
 * are decoded into the cache's bitmap map on first display and reused while they stay there.
 * moveContact rewrites the Position column in the content provider after a drag, using the same
 * sort order the list uses.
 */
package com.project.contactlist;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.ThumbnailUtils;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.project.app.storage.PreferencesHolder;
import com.project.app.storage.ResourcesHolder;
import com.project.cache.ContactCache;
import com.project.contactlist2.ContactListController;
import com.project.contactlist2.ContactListSizes;
import com.project.database.ContactUris;
import com.project.dragndrop.DragNDropListView;
import com.project.memoryerrorthree.Main;
import com.project.memoryerrorthree.R;

@SuppressWarnings("deprecation")
public class ContactListAdapter extends BaseAdapter {

	/**
	 * The activity and fragment fields are package-private because ContactPhotoClickListener,
	 * DeletePhotoListener and PickPhotoListener reach them through their adapter reference.
	 */
	FragmentActivity activity;
	Fragment fragment;
	/**
	 * This field is replaced on every getView call, and the apply and photo helpers assume it
	 * points at the row being bound right now.
	 */
	private ContactViewHolder holder;

	public ContactListAdapter(Fragment fragment, DragNDropListView list) {
		
		this.fragment = fragment;
		// The activity is taken once, so the fragment must already be attached here; otherwise
		// getActivity gives null and every later call that uses the activity fails.
		activity = fragment.getActivity();
		
		// The controller is not kept after setup, so anything it does has to be set up by that
		// call.
		ContactListController contactListController = new ContactListController();
		
		contactListController.setup(activity, list);
	}

	@Override
	public int getCount() {
		// The cache reports -1 for a count it does not yet have, and that value is shown as zero
		// rows instead of a negative count.
		return ContactCache.getInstance().getCount() == -1 ? 0 : ContactCache.getInstance().getCount();
	}

	@Override
	public Object getItem(int position) {
		return new Object();
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// Any exception while binding shows a short message and finishes the activity instead of
		// returning a partly bound row.
		try {
			// A view is inflated only when none is recycled; the tag carries the holder so
			// recycled rows skip findViewById.
			if (convertView == null) {
				LayoutInflater inflater = activity.getLayoutInflater();

				convertView = inflater.inflate(R.layout.mainlayout, null);
				holder = new ContactViewHolder(this);
				holder.name = (TextView) convertView.findViewById(R.id.contactname);
				holder.photo = (ImageView) convertView.findViewById(R.id.contactphoto);
				convertView.setTag(holder);
			} else {
				holder = (ContactViewHolder) convertView.getTag();
			}

			// These calls must come after holder is assigned above, because each one reads holder.
			applyStarDrawable(position);
			applyNameStyle(position);
			applyNameTextColor(position);
			updatePhotoVisibility(position);
		} catch (Exception e) {
			e.printStackTrace();
			Toast.makeText(activity, ResourcesHolder.getInstance(activity.getApplicationContext()).resources.getString(R.string.prtt), Toast.LENGTH_SHORT).show();
			activity.finish();
		}

		return convertView;
	}

	
	private View.OnClickListener createPhotoClickListener(int position, ImageView photo){
		return new ContactPhotoClickListener(this, position, photo);
	}
	
	private void updatePhotoVisibility(int position) {
		SharedPreferences preferences = PreferencesHolder.getInstance(activity.getApplicationContext()).preferences;
		// A "ContactList" value of "Condensed" hides the photo and skips decoding; any other
		// value, or the "Full" default, shows and loads it.
		if (preferences.getString("ContactList", "Full").equals("Condensed")) {
			holder.photo.setVisibility(View.GONE);
		} else {
			holder.photo.setVisibility(View.VISIBLE);
			loadPhoto(position);
		}
	}

	// Moves the dragged contact to the drop position and shifts the contacts in between by one.
	private void shiftPositions(int contactId, Cursor cursor, int dragPosition, int dropPosition) {
		ContentValues cv = new ContentValues();
		ContentResolver cr = activity.getContentResolver();
		// The cursor row index stands for the stored position. Dragging from 5 to 2 sets rows 2, 3
		// and 4 to 3, 4 and 5, then the contact to 2. Dragging from 2 to 5 walks down, setting
		// rows 5, 4 and 3 to 4, 3 and 2, then the contact to 5. Equal positions run no loop.
		if (dropPosition < dragPosition) {
			cursor.moveToPosition(dropPosition);
			while (cursor.getPosition() < dragPosition) {
				cv.clear();
				cv.put("Position", cursor.getPosition() + 1);
				cr.update(ContactUris.CONTENT_URI, cv, "ContactId='" + cursor.getInt(cursor.getColumnIndex("ContactId")) + "'", null);
				cursor.moveToNext();
			}
		} else {
			cursor.moveToPosition(dropPosition);
			while (cursor.getPosition() > dragPosition) {
				cv.clear();
				cv.put("Position", cursor.getPosition() - 1);
				cr.update(ContactUris.CONTENT_URI, cv, "ContactId='" + cursor.getInt(cursor.getColumnIndex("ContactId")) + "'", null);
				cursor.moveToPrevious();
			}
		}
		cv.clear();
		cv.put("Position", dropPosition);
		cr.update(ContactUris.CONTENT_URI, cv, "ContactId='" + contactId + "'", null);
	}

	private void loadPhoto(int position) {
		ResourcesHolder resourcesHolder = ResourcesHolder.getInstance(activity.getApplicationContext());
		// Decoding happens only on a cache miss; later binds of the same position reuse the stored
		// thumbnail.
		if (ContactCache.getInstance().bitmapCache.get(position) == null) {
			Options options = new Options();

			// The first try decodes at full size, and each OutOfMemoryError adds 1 to the sample
			// size, so up to ten tries use sizes 1 through 10.
			options.inSampleSize = 1;

			// Retry with a larger sample size while decoding runs out of memory.
			boolean loaded = false;
			int loadAttmpt = 0;
			while (!loaded && loadAttmpt < 10) {
				try {
					Bitmap bm = BitmapFactory.decodeFile(getPhotoPath(position), options);
					// decodeFile gives null for a missing or unreadable file, and the unknown
					// drawable is used instead.
					bm = bm == null ? BitmapFactory.decodeResource(resourcesHolder.resources, R.drawable.unknown) : bm;
					// The thumbnail is a square of the list's photo size, and
					// OPTIONS_RECYCLE_INPUT recycles the full decoded bitmap once it is cropped.
					ContactCache.getInstance().bitmapCache.put(position, ThumbnailUtils.extractThumbnail(bm, ContactListSizes.getPhotoSize(activity),
							ContactListSizes.getPhotoSize(activity), ThumbnailUtils.OPTIONS_RECYCLE_INPUT));
					loaded = true;
				} catch (OutOfMemoryError e) {
					System.gc();
					options.inSampleSize += 1;
					loadAttmpt++;
				}
			}
		}

		holder.photo.setImageBitmap((Bitmap) ContactCache.getInstance().bitmapCache.get(position));
		// A new listener is made on each bind because a recycled view may now show a different
		// position.
		holder.photo.setOnClickListener(createPhotoClickListener(position, holder.photo));

		SharedPreferences preferences = PreferencesHolder.getInstance(activity.getApplicationContext()).preferences;
		// A CLBG value of 1 or 2 gives a white photo background; any other value, including the
		// default 0, gives black.
		if (preferences.getInt("CLBG", 0) != 2 && preferences.getInt("CLBG", 0) != 1) {
			holder.photo.setBackgroundColor(Color.BLACK);
		} else {
			holder.photo.setBackgroundColor(Color.WHITE);
		}
	}

	/**
	 * Only the part after the last slash is kept and resolved in the app files directory, so
	 * "/a/b/thumbnail7" becomes filesDir + "/thumbnail7". A null path becomes filesDir + "/null",
	 * which decodes to null and falls back to the unknown image.
	 */
	private String getPhotoPath(int position) {
		String path = (String) ContactCache.getInstance().photoPaths.get(position);
		if (path != null && path.contains("/")) {
			String[] pathArray = path.split("/");
			path = activity.getFilesDir() + "/" + pathArray[pathArray.length - 1];
		} else {
			path = activity.getFilesDir() + "/" + path;
		}
		return path;
	}

	private void applyNameTextColor(int position) {
		SharedPreferences preferences = PreferencesHolder.getInstance(activity.getApplicationContext()).preferences;
		// A new-call or new-message flag of 1 takes priority over the normal font color.
		if ((Integer) ContactCache.getInstance().newCalls.get(position) == 1 || (Integer) ContactCache.getInstance().newMessages.get(position) == 1) {
			// -100 marks that no custom color is saved; a custom color also clears the shadow.
			if (preferences.getInt("custom_contact_list_new_message_color", -100) != -100) {
				holder.name.setTextColor(preferences.getInt("custom_contact_list_new_message_color", -100));
				holder.name.setShadowLayer(0.0f, 0, 0, Color.BLACK);
			} else {
				holder.name.setTextColor(Color.GREEN);
				holder.name.setShadowLayer(2.0f, 1, 1, Color.BLACK);
			}
		} else {
			if (preferences.getInt("custom_contact_list_font_color", -100) != -100) {
				holder.name.setTextColor(preferences.getInt("custom_contact_list_font_color", -100));
				holder.name.setShadowLayer(0.0f, 0, 0, Color.BLACK);
			} else {
				// With no custom font color, the default depends on CLBG in the same way as the
				// photo background: white text with a black shadow for 1 or 2, black text with a
				// white shadow otherwise.
				if (preferences.getInt("CLBG", 0) == 1 || preferences.getInt("CLBG", 0) == 2) {
					holder.name.setTextColor(Color.WHITE);
					holder.name.setShadowLayer(2.0f, 1, 1, Color.BLACK);
				} else {
					holder.name.setTextColor(Color.BLACK);
					holder.name.setShadowLayer(2.0f, 1, 1, Color.WHITE);
				}
			}
		}
	}

	private void applyNameStyle(int position) {
		SharedPreferences preferences = PreferencesHolder.getInstance(activity.getApplicationContext()).preferences;
		holder.name.setText((CharSequence) ContactCache.getInstance().names.get(position));         
		// The size defaults to 20 in TextView's default unit.
		holder.name.setTextSize(preferences.getInt("contactListFontSize", 20));
		// A font value of 0 or -1 gives the default typeface; any other value indexes
		// Main.fontFiles, which is loaded from assets on each bind.
		if (preferences.getInt("contactListFont", 0) != 0 && preferences.getInt("contactListFont", 0) != -1) { 
			holder.name.setTypeface(Typeface.createFromAsset(activity.getAssets(), Main.fontFiles[preferences.getInt("contactListFont", 0)]));
		}else{
			holder.name.setTypeface(Typeface.DEFAULT);
		}
	}

	private void applyStarDrawable(int position) {
		String color = (String) ContactCache.getInstance().starColors.get(position);
		SharedPreferences preferences = PreferencesHolder.getInstance(activity.getApplicationContext()).preferences;
		// Stars show only in the non-condensed layout and only while star_enabled is on, which it
		// is by default.
		if (!preferences.getString("ContactList", "Full").intern().equals("Condensed") && preferences.getBoolean("star_enabled", true)) { 
			if (color.equals("red")) {
				holder.name.setCompoundDrawablesWithIntrinsicBounds(R.drawable.btn_star_big_on_red, 0, 0, 0);
			} else if (color.equals("green")) {
				holder.name.setCompoundDrawablesWithIntrinsicBounds(R.drawable.btn_star_big_on_blue, 0, 0, 0);
			} else if (color.equals("white")) {
				holder.name.setCompoundDrawablesWithIntrinsicBounds(R.drawable.btn_star_big_on_white, 0, 0, 0);
			} else if (color.equals("gold")) {
				holder.name.setCompoundDrawablesWithIntrinsicBounds(R.drawable.btn_star_big_on_gold, 0, 0, 0);
			}
		} else {
			holder.name.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
		}
	}

	/**
	 * All rows are queried in the current sortMethod order (default "Position ASC"), so the cursor
	 * index matches the list position; if the dragged row is missing, a retry message is shown
	 * instead.
	 */
	public void moveContact(int dragPosition, int dropPosition) {
		try {
			ContentResolver cr = activity.getContentResolver();
			Cursor cursor = cr.query(ContactUris.CONTENT_URI, ContactCache.columns, null, null,
					PreferencesHolder.getInstance(activity.getApplicationContext()).preferences.getString("sortMethod", "Position ASC"));
			if (cursor != null && cursor.moveToPosition(dragPosition)) {
				int contactId = cursor.getInt(cursor.getColumnIndex("ContactId"));
				shiftPositions(contactId, cursor, dragPosition, dropPosition);
			} else {
				Toast.makeText(activity, ResourcesHolder.getInstance(activity.getApplicationContext()).resources.getString(R.string.please_try_again), Toast.LENGTH_SHORT).show();
			}
			if (cursor != null && !cursor.isClosed()) {
				cursor.close();
			}
		} catch (Exception e) {
			Toast.makeText(activity, ResourcesHolder.getInstance(activity.getApplicationContext()).resources.getString(R.string.please_try_again), Toast.LENGTH_SHORT).show();
		}

	}
}
