package com.project.memoryerrorthree;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.view.MenuItem;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.project.activityresult.ContactPhotoFromSD;
import com.project.activityresult.ImportContactTask;
import com.project.app.storage.AppState;
import com.project.app.storage.PreferencesHolder;
import com.project.app.storage.ResourcesHolder;
import com.project.cache.ContactCache;
import com.project.contactlist.ContactListAdapter;
import com.project.contactlistdialogs.BackgroundPickerDialog;
import com.project.contactlistdialogs.ColorPickerDialogFragment;
import com.project.contactlistdialogs.ContactFontDialog;
import com.project.contactlistdialogs.ContactListSortFragment;
import com.project.contactlistdialogs.ContactListStyleDialogFragment;
import com.project.contactlistdialogs.FontSizeDialog;
import com.project.contactlistdialogs.StartingPopups;
import com.project.database.ContactUris;
import com.project.dragndrop.DragNDropListView;
import com.project.dragndrop.DropListener;
import com.project.dragndrop.DragListener;
import com.project.memoryerrorthree.base.Action;
import com.project.memoryerrorthree.base.CrashReportFragment;
import com.project.receivers.ActivityReceiverFactory;

import java.io.File;

/**
 * Shows the draggable contact list over a configurable background, refreshes it from ContactCache
 * and handles the menu and picker results.
 */
public class ContactListFragment extends CrashReportFragment {

    /**
     * The main contact list that
     * is displayed
     */
    DragNDropListView contactListView;

    /**
     * Custom adapter for the contact list
     */
    ContactListAdapter adapter;

    /**
     * Handler passed to the contact observer
     */
    private Handler handler = new Handler();

    /**
     * Background image
     */
    private ImageView wallpaperView;

    /**
     * Activity instance variable
     */
    FragmentActivity activity;

    /**
     * Observes changes to the contact list
     */
    private ContactListContentObserver contactObserver;

    /**
     * Receives screen off notification
     */
    private BroadcastReceiver screenOffReceiver;

    /**
     * Callback handed to the dialogs and import tasks
     */
    private Action listener;

    /**
     * Number of contacts at the last refresh
     */
    private int lastCount = -1;
	
	Exception lastError;

    /**
     * Allows drag and drop of items
     */
    private DropListener dragListener = new DragDropCompleteListener(this);

    /**
     * Allows drag and drop hide of items
     */
    private DragListener dropListener = new DragHideListener(this);

    /**
     * @return true if the contact list is sorted by self entered
     * positions, false otherwise
     */
    private boolean isSortedByPosition() {
        // A missing "sortMethod" counts as "Position ASC", so an unset preference means position
        // sorting.
        return (PreferencesHolder.getInstance(activity.getApplicationContext()).preferences.getString("sortMethod", "Position ASC").equals("Position ASC"));
    }

    /**
     * @return true if the contact list needs a refresh,
     *         false otherwise
     */
    private boolean needsRefresh() {
        return AppState.getInstance().refreshNeeded;
    }

    /**
     * Clears the flag that indicates that the contact list
     * needs to be refreshed
     */
    private void clearRefreshFlag() {
        AppState.getInstance().refreshNeeded=false;
    }

    /**
     * Register a screen off receiver
     */
    private void registerScreenOffReceiver() {
        //create screen off receiver
        ActivityReceiverFactory arf = new ActivityReceiverFactory();
        // The receiver kept in this field is the one onDestroy() unregisters.
        screenOffReceiver = arf.createActivityReceiver(activity);
        IntentFilter screenOff = new IntentFilter(Intent.ACTION_SCREEN_OFF);
        activity.registerReceiver(screenOffReceiver, screenOff);
    }

    /**
     * Initializes objects related to the list view
     */
    private void setupListView() {
        //Show a custom contact list adapter
        adapter = new ContactListAdapter(this, contactListView);
        // contactListView comes from findViews(), which onActivityCreated(Bundle) calls just before this method.
        contactListView.setAdapter(adapter);
        contactListView.setDropListener(dragListener);
        contactListView.setHideListener(dropListener);
    }

    /**
     * Load the contact list background
     */
    final void loadBackground() {
        // CLBG selects the background: 2 is the saved image file, 1 black, 0 white; any other
        // value leaves the view as it is.
        if (PreferencesHolder.getInstance(activity.getApplicationContext()).preferences.getInt("CLBG", 0) == 2) {
            String backgroundPath = activity.getFilesDir() + "/contact_list_background.jpg";
            final BitmapFactory.Options bfo = new BitmapFactory.Options();
            // Start at full size; each OutOfMemoryError below raises the sample size by one. At 2
            // the decoder reads every second pixel in each direction, so a 2000x1500 file decodes
            // to 1000x750.
            bfo.inSampleSize = 1;

            boolean imageSet = false;
            int i = 0;
            File f = new File(backgroundPath);
            //If a background image has been set then check if the image file exists
            if (f != null && f.exists()) {
                // At most ten attempts. If the view is null, the first pass counts as done without
                // decoding. After ten failures the view keeps whatever it showed before.
                while (!imageSet && i < 10) {
                    try {
                        if (wallpaperView != null)
                            wallpaperView.setImageBitmap(BitmapFactory.decodeFile(backgroundPath, bfo));
                        imageSet = true;
                    } catch (OutOfMemoryError ox) {
                        //Suggest the GC needs to run
                        System.gc();
                        //Decode the image at a smaller size on the next try
                        bfo.inSampleSize = bfo.inSampleSize + 1;
                        i++;
                    }

                }
            } else {
                //No background image has been set, therefore, make sure
                //the background default will show up properly
                if (wallpaperView != null) {
                    // The image file is missing, so clear any old bitmap and fall back to white,
                    // the same as CLBG 0.
                    wallpaperView.setImageDrawable(null);
                    wallpaperView.setBackgroundColor(Color.WHITE);
                }
            }

        } else if (PreferencesHolder.getInstance(activity.getApplicationContext()).preferences.getInt("CLBG", 0) == 1) {
            //Black
            wallpaperView.setImageDrawable(null);
            wallpaperView.setBackgroundColor(Color.BLACK);
        } else if (PreferencesHolder.getInstance(activity.getApplicationContext()).preferences.getInt("CLBG", 0) == 0) {
            //Default
            wallpaperView.setImageDrawable(null);
            wallpaperView.setBackgroundColor(Color.WHITE);
        }
    }

    /**
     * Import contacts
     */
    private void startImport() {
        // Posting runs the import on this thread's looper after the current menu callback has
        // returned.
        Handler guiHandler = new Handler();
        Runnable importStartRunnable = new ContactImportRunnable(this);
        guiHandler.post(importStartRunnable);
    }

    /**
     * Go back to the Main Screen
     */
    private void returnToMain() {
        Intent mainIntent = new Intent(activity, Main.class);
        mainIntent.addFlags(Intent.FLAG_FROM_BACKGROUND);
        // NEW_TASK lets the intent start from any context; SINGLE_TOP reuses Main if it is already
        // on top instead of stacking another.
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        this.startActivity(mainIntent);
    }

    private void startFilterService() {
        Intent i = new Intent().setAction("com.project.persistence.FilterServiceThree").setPackage(activity.getPackageName());
        activity.startService(i);
    }

    private void initListener() {
        // listener stays null until this runs, which onActivityCreated(Bundle) does last.
        listener = new ListRefreshCallback(this);
    }

    /**
     * Find the views
     */
    private void findViews() {
        wallpaperView = (ImageView) activity.findViewById(R.id.main_wallpaper);
        contactListView = (DragNDropListView) activity.findViewById(R.id.tableLayout);
    }

    final void refreshContacts() {
        // The cache is emptied and reloaded before counting so newCount reflects the current data.
        ContactCache.getInstance().clear();
        ContactCache.getInstance().load(activity);
        int newCount = ContactCache.getInstance().getCount();
        adapter.notifyDataSetChanged();

        // lastCount is -1 until the first refresh, so the first call never posts this. Later it
        // posts only if the count changed, the refresh flag is set and the list is sorted by
        // position: 10 contacts before, 11 now, flag set, "Position ASC" posts with newCount 11.
        if ((lastCount != -1) && (lastCount != newCount) && needsRefresh() && isSortedByPosition()) {
            Handler handler = new Handler();
            Runnable updateUIRunnable = new SelectPositionRunnable(this, newCount);
            handler.post(updateUIRunnable);
        }
        // The flag is cleared on every refresh, whether or not the runnable was posted.
        clearRefreshFlag();
        lastCount = newCount;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.client, container, false);
    }

    /**
     * Handles the results of the photo, contact and
     * background pickers
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            Log.d("Client", "Activity Result");
            // Only RESULT_OK is acted on; requests 21 and 20 also need non-null data.
            if (resultCode == Activity.RESULT_OK && requestCode == 21) {
                if (data != null) {
                    ContactPhotoFromSD importPhoto = new ContactPhotoFromSD(activity, data, listener);
                    importPhoto.execute();
                }

            }
            if (resultCode == Activity.RESULT_OK && requestCode == 20) {
                if (data != null) {
                    ImportContactTask importTask = new ImportContactTask(activity, data, listener);
                    importTask.execute();
                }
            }
            if (resultCode == Activity.RESULT_OK && requestCode == 24) {
                Toast.makeText(activity, ResourcesHolder.getInstance(activity.getApplicationContext()).resources.getString(R.string.generating_background), Toast.LENGTH_LONG).show();

                // Created on this thread, so runnables posted to it run here and not on the worker
                // thread.
                Handler backgroundHandler = new Handler();
                Runnable resetCLBG = new ClbgResetRunnable(this);
                Runnable errorToast = new ErrorToastRunnable(this);
                //Creates a new background image from the selected one
                BackgroundImageSaveRunnable backgroundRunnable = new BackgroundImageSaveRunnable(this, data, backgroundHandler, resetCLBG, errorToast);
                Thread backgroundThread = new Thread(backgroundRunnable);
                backgroundThread.start();

            }

            // Runs after the request handling and inside the try, so a throw from it also ends in
            // the toast.
            super.onActivityResult(requestCode, resultCode, data);

        } catch (Throwable t) {
            // Any failure, errors included, is shown to the user as a short toast of its
            // description.
            Toast.makeText(activity, t.toString(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Called when user clicks on menu item
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns true for every handled item; false for unknown ids and when opening a dialog
        // throws, which is reported through Main.reportException.
        boolean retStatement = true;
        try {

            //We have recieved a menu item selected
            switch (item.getItemId()) {
                case R.id.import_contact: {
                    startImport();
                    break;
                }
                case R.id.font: {
                    ContactFontDialog.newInstance(listener).show(activity.getSupportFragmentManager(), ContactFontDialog.class.getName());
                    break;
                }
                case R.id.font_size: {
                    FontSizeDialog.newInstance(listener).show(activity.getSupportFragmentManager(), FontSizeDialog.class.getName());
                    break;
                }
                case R.id.font_color: {
                    ColorPickerDialogFragment.newInstance(listener).show(activity.getSupportFragmentManager(), ColorPickerDialogFragment.class.getName());
                    break;
                }
                case R.id.background: {

                    CharSequence[] backgrounds = new CharSequence[4];
                    backgrounds[0] = ResourcesHolder.getInstance(activity.getApplicationContext()).resources.getString(R.string.Default);
                    backgrounds[1] = ResourcesHolder.getInstance(activity.getApplicationContext()).resources.getString(R.string.Black);
                    backgrounds[2] = ResourcesHolder.getInstance(activity.getApplicationContext()).resources.getString(R.string.From_SD_Card);
                    backgrounds[3] = ResourcesHolder.getInstance(activity.getApplicationContext()).resources.getString(R.string.flikie_wallpaper);

                    BackgroundPickerDialog dialog = new BackgroundPickerDialog(this, backgrounds, wallpaperView, listener);
                    dialog.show();

                    break;
                }
                case R.id.sort_method: {
                    ContactListSortFragment.newInstance(listener).show(activity.getSupportFragmentManager(), ContactListSortFragment.class.getName());
                    break;
                }
                case R.id.contact_list_style: {
                    ContactListStyleDialogFragment.newInstance(listener).show(activity.getSupportFragmentManager(), ContactListStyleDialogFragment.class.getName());
                    break;
                }
                default: {
                    retStatement = false;
                    break;
                }

            }
        } catch (Exception x) {
            Main.reportException(activity, x);
            retStatement = false;
        }

        return retStatement;
    }

    /**
     * Unregisters the screen off receiver and
     * releases the contact cache
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            if (screenOffReceiver != null) {
                try {
                    // Exceptions are swallowed here, for example when the receiver was never
                    // registered.
                    activity.unregisterReceiver(screenOffReceiver);
                } catch (Exception x) {
                    //ignore exceptions here
                }
            }
            // Releases the cache even if unregistering failed; the inner try keeps that failure
            // from skipping this line.
            ContactCache.getInstance().release();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Refreshes the list, observes contact changes
     * and loads the background
     */
    @Override
    public void onStart() {
        super.onStart();

        refreshContacts();

        // Each call registers a fresh observer and onStop() unregisters it, so the two must stay paired
        // or observers accumulate.
        contactObserver = new ContactListContentObserver(this, handler);
        activity.getContentResolver().registerContentObserver(ContactUris.CONTENT_URI, true, contactObserver);
        // The background is reloaded here because onStop() drops the image.
        loadBackground();

    }

    /**
     * Sets up the views, receivers, services and listeners
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {

        try {
            super.onActivityCreated(savedInstanceState);
            
            super.setHasOptionsMenu(true);

            activity = super.getActivity();

            //Set the views
            findViews();

            //Show the list properly
            setupListView();

            //Register an observer that will respond
            //to screen off events at the appropriate time
            registerScreenOffReceiver();

            //Launch filter service
            startFilterService();

            //Show the starting popups
            StartingPopups startingPopups = new StartingPopups(activity);
            startingPopups.execute();

            //Initialize the various listeners
            initListener();
        } catch (Throwable x) {
            // If the failure came before activity was set, nothing is finished and there is no
            // return to Main.
            if (activity != null) {
                activity.finish();
                returnToMain();
            }
        }

    }

    /**
     * Stops observing the contacts and drops
     * the background image
     */
    @Override
    public void onStop() {
        super.onStop();
        if (activity != null && contactObserver != null) {
            activity.getContentResolver().unregisterContentObserver(contactObserver);
        }

        if (wallpaperView != null) {
            // Dropping the image releases the view's hold on the bitmap; onStart() loads the background
            // again.
            wallpaperView.setImageDrawable(null);
        }

    }

    @Override
    public void onLowMemory() {
        // The cache is emptied; the next refreshContacts() reloads it from scratch.
        super.onLowMemory();
        //purge contact cache
        ContactCache.getInstance().release();
        //Suggest a garbage collection
        System.gc();
    }
}
