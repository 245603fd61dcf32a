/*
 * Hosts the app's main screen: a ViewPager whose pages come from MainPagerAdapter, a
 * TitlePageIndicator over it and an options menu that opens dialogs, toggles a notification
 * preference or closes the screen. onCreate wires the action bar, pager, adapter and indicator in
 * that order, then shows any pending backup or restore result. Settings are read from and written
 * to the shared preferences held by PreferencesHolder, and AppState carries process-wide flags
 * such as backingUp, restoring and canShowDialogs. Static helpers for error reporting and
 * transition animations are exposed for other activities to call.
 */
package com.project.memoryerrorthree;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.app.ActionBar;
import android.view.Menu;
import android.view.MenuItem;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.Toast;

import com.project.contactlistdialogs.ChangeLogDialogFragment;
import com.project.contactlistdialogs.DeleteAllContactsDialog;
import com.project.contactlistdialogs.DialCodeDialogFragment;
import com.project.contactlistdialogs.DisableHeaderDialogFragment;
import com.project.contactlistdialogs.HeaderThemeDialog;
import com.project.contactlistdialogs.StartingPopups;
import com.project.contactlistdialogs.SwapPressDialogFragment;
import com.project.contactlistdialogs.TransitionsDialogFragment;
import com.project.app.storage.AppState;
import com.project.app.storage.PreferencesHolder;
import com.project.app.storage.ResourcesHolder;
import com.project.memoryerrorthree.base.BaseFragmentActivity;
import com.project.packs.CheckForPacks;
import com.viewpagerindicator.TitlePageIndicator;

import java.io.PrintWriter;
import java.io.StringWriter;

public class Main extends BaseFragmentActivity {
    int defaultPage = 1;
    /**
     * Page the back button reasons about; it starts at 1, the same page the indicator is moved to
     * in setupIndicator, and no method shown here changes it.
     */
    int currentPage = 1;
    private ViewPager viewPager;
    private MainPagerAdapter pagerAdapter;
    TitlePageIndicator titleIndicator;
    private ActionBar actionBar;

    /**
     * Writes the full stack trace into a string, prefixes it with the change-log title and a blank
     * line, and hands it to ExceptionHandler in the "exception" extra; onOptionsItemSelected
     * routes every caught exception here.
     */
    public static void reportException(Activity currentContext, Exception e) {
        Intent exIntent = new Intent(currentContext, ExceptionHandler.class);
        StringWriter stringWriter = new StringWriter();
        PrintWriter printWriter = new PrintWriter(stringWriter);
        e.printStackTrace(printWriter);
        String fullException = ChangeLogDialogFragment.changeLogTitle + "\n\n";
        fullException = fullException + stringWriter.toString();
        printWriter.close();
        exIntent.putExtra("exception", fullException);
        currentContext.startActivity(exIntent);
    }

    /**
     * The context argument is not used; only the shared AppState busy flag is set.
     */
    public static void markBusy(Context currentContext) {
        AppState.getInstance().busy = true;
    }

    /**
     * Uses commit rather than apply, so the flag is written before showBackupStatus goes on to
     * read the matching success flag.
     */
    private void clearFlag(String flagToClear) {
        SharedPreferences.Editor editor = PreferencesHolder.getInstance(getApplicationContext()).preferences.edit();
        editor.putBoolean(flagToClear, false);
        editor.commit();
    }

    /**
     * Reads "transitions" (default 1) and maps 0 to no animation, 1 to right slide, 2 to flip and
     * 3 to horizontal flip; any other value leaves the system default animation. Callers invoke it
     * right after finish() so the override applies to that exit.
     */
    public static void applyTransitionAnimation(Activity activity) {
        if (PreferencesHolder.getInstance(activity.getApplicationContext()).preferences.getInt("transitions", 1) == 0) {
            activity.overridePendingTransition(0, 0);
        } else if (PreferencesHolder.getInstance(activity.getApplicationContext()).preferences.getInt("transitions", 1) == 1) {
            activity.overridePendingTransition(R.anim.right_in, R.anim.right_out);
        } else if (PreferencesHolder.getInstance(activity.getApplicationContext()).preferences.getInt("transitions", 1) == 2) {
            activity.overridePendingTransition(R.anim.flip_in, R.anim.flip_out);
        } else if (PreferencesHolder.getInstance(activity.getApplicationContext()).preferences.getInt("transitions", 1) == 3) {
            activity.overridePendingTransition(R.anim.left_horflip_in, R.anim.left_horflip_out);
        }
    }

    private void toggleSilence(MenuItem item) {
        // The preference defaults to true, so the first toggle writes false and shows the
        // silence_enabled icon; each later toggle flips the stored value.
        if (PreferencesHolder.getInstance(getApplicationContext()).preferences.getBoolean("globalJustBlacklistNotifications", true)) {
            disableNotificationsPref();
            item.setIcon(R.drawable.silence_enabled);
        } else {
            enableNotificationsPref();
            item.setIcon(R.drawable.silence_disabled);
        }
        // On API levels above 11 the menu is rebuilt, so onPrepareOptionsMenu(Menu) sets the icon again from the
        // stored value.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB) {
            invalidateMenu(this);
        }
    }

    /**
     * Used only by onCreate's failure path, which finishes this instance first and then launches a
     * fresh one with these flags.
     */
    private void restartActivity() {
        Intent intent = new Intent(this, Main.class);
        intent.addFlags(Intent.FLAG_FROM_BACKGROUND);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    /**
     * Backup and restore in progress take priority and close the screen at once. Otherwise each
     * notify flag is cleared before its success flag is read, so a result is reported only once;
     * backup is checked before restore, so if both are pending only the backup result shows now
     * and the restore result waits for the next onCreate.
     */
    private void showBackupStatus() {
        if (AppState.getInstance().backingUp) {
            Toast.makeText(this, getResources().getString(R.string.Backing_Up_Everything), Toast.LENGTH_SHORT).show();
            finish();
        } else if (AppState.getInstance().restoring) {
            Toast.makeText(this, getResources().getString(R.string.Restoring_Everything), Toast.LENGTH_SHORT).show();
            finish();
        } else if (PreferencesHolder.getInstance(getApplicationContext()).preferences.getBoolean("notify_backup", false)) {
            clearFlag("notify_backup");
            if (PreferencesHolder.getInstance(getApplicationContext()).preferences.getBoolean("notify_backup_success", false)) {
                Toast.makeText(this, getResources().getString(R.string.Backup_Successful), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, getResources().getString(R.string.Error_Please_Try_Again), Toast.LENGTH_SHORT).show();
            }
        } else if (PreferencesHolder.getInstance(getApplicationContext()).preferences.getBoolean("notify_restore", false)) {
            clearFlag("notify_restore");
            if (PreferencesHolder.getInstance(getApplicationContext()).preferences.getBoolean("notify_restore_success", false)) {
                Toast.makeText(this, getResources().getString(R.string.Restore_Successful), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, getResources().getString(R.string.Error_Please_Try_Again), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Builds the name "<package>.Launcher" and disables it only when it is not disabled already.
     * This runs on every resume, and any failure is only printed.
     */
    private void disableLauncherComponent() {
        try {
            ComponentName componentName = new ComponentName(getPackageName(), getPackageName() + ".Launcher");
            PackageManager pm = getPackageManager();
            if (pm.getComponentEnabledSetting(componentName) != PackageManager.COMPONENT_ENABLED_STATE_DISABLED) {
                pm.setComponentEnabledSetting(componentName, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setupIndicator() {
        // Needs viewPager to already have its adapter, which is why onCreate calls
        // setupPagerAdapter before this.
        this.titleIndicator = (TitlePageIndicator) findViewById(R.id.indicator);
        this.titleIndicator.setViewPager(this.viewPager);
        this.titleIndicator.setCurrentItem(1);
        this.titleIndicator.setOnPageChangeListener(new PagerPageChangeListener(this));
    }

    private void setupPagerAdapter() {
        this.pagerAdapter = new MainPagerAdapter(this, getSupportFragmentManager());
        this.viewPager.setAdapter(this.pagerAdapter);
    }

    private void setupViewPager() {
        this.viewPager = (ViewPager) findViewById(R.id.pager);
        // Keeps pages up to two positions away from the current one alive, so they are not rebuilt
        // when the user swipes back.
        this.viewPager.setOffscreenPageLimit(2);
    }

    private void setupActionBar() {
        this.actionBar = getActionBar();
        // With disable_header set, the bar is hidden and none of the display options below are
        // applied.
        if (PreferencesHolder.getInstance(getApplicationContext()).preferences.getBoolean("disable_header", false)) {
            this.actionBar.hide();
            return;
        }
        this.actionBar.setDisplayHomeAsUpEnabled(false);
        this.actionBar.setDisplayShowHomeEnabled(true);
        this.actionBar.setDisplayUseLogoEnabled(true);
        this.actionBar.setDisplayShowTitleEnabled(false);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            invalidateOptionsMenu();
        }
    }

    private void openModPrefs() {
        // Posted with a 250 ms delay on a Handler created on the thread handling the menu click,
        // so the runnable runs after the menu callback returns.
        new Handler().postDelayed(new SecondPageRunnable(this), 250);
    }

    /**
     * Retries the commit up to five times and stops at the first one that returns true; if all
     * five fail it gives up without notice. Example: failures on tries one and two, success on try
     * three, so count ends at 3.
     */
    private void markFirstRunDone() {
        int count = 0;
        boolean result = false;
        while (!result && count < 5) {
            SharedPreferences.Editor editor = PreferencesHolder.getInstance(getApplicationContext()).preferences.edit();
            editor.putBoolean("first_run", true);
            result = editor.commit();
            count++;
        }
    }

    private void openNewContact() {
        new Handler().postDelayed(new FirstPageRunnable(this), 250);
    }

    private void openCustomContact() {
        // Posted with no delay, unlike openNewContact and openModPrefs.
        new Handler().post(new ContactSettingsLauncher(this));
    }

    /**
     * Same five-try commit loop as markFirstRunDone; the toast is shown whether or not any commit
     * succeeded.
     */
    private void disableNotificationsPref() {
        int count = 0;
        boolean result = false;
        while (!result && count < 5) {
            SharedPreferences.Editor editor = PreferencesHolder.getInstance(getApplicationContext()).preferences.edit();
            editor.putBoolean("globalJustBlacklistNotifications", false);
            result = editor.commit();
            count++;
        }
        Toast.makeText(this, ResourcesHolder.getInstance(getApplicationContext()).resources.getString(R.string.shady_notifications_disabled), Toast.LENGTH_SHORT).show();
    }

    /**
     * Mirror of disableNotificationsPref, writing true instead of false.
     */
    private void enableNotificationsPref() {
        int count = 0;
        boolean result = false;
        while (!result && count < 5) {
            SharedPreferences.Editor editor = PreferencesHolder.getInstance(getApplicationContext()).preferences.edit();
            editor.putBoolean("globalJustBlacklistNotifications", true);
            result = editor.commit();
            count++;
        }
        Toast.makeText(this, ResourcesHolder.getInstance(getApplicationContext()).resources.getString(R.string.shady_notifications_enabled), Toast.LENGTH_SHORT).show();
    }

    void invalidateMenu(Activity currentActivity) {
        currentActivity.invalidateOptionsMenu();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_activity, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int action = item.getItemId();
        try {
            // The contact_list_options case falls through to new_contact, so both open the same
            // page. Any id not listed returns false, letting the framework keep dispatching the
            // selection.
            switch (action) {
                case R.id.silence:
                    toggleSilence(item);
                    break;
                case R.id.contact_list_options:
                case R.id.new_contact:
                    openNewContact();
                    break;
                case R.id.custom_contact:
                    openCustomContact();
                    break;
                case R.id.mod_prefs:
                    openModPrefs();
                    break;
                case R.id.transitions:
                    TransitionsDialogFragment transitionsPopup = TransitionsDialogFragment.newInstance();
                    transitionsPopup.show(getSupportFragmentManager(), TransitionsDialogFragment.class.getName());
                    break;
                case R.id.disable_header:
                    DisableHeaderDialogFragment disablePopup = DisableHeaderDialogFragment.newInstance();
                    disablePopup.show(getSupportFragmentManager(), DisableHeaderDialogFragment.class.getName());
                    break;
                case R.id.popup_header_theme:
                    HeaderThemeDialog headerDialog = HeaderThemeDialog.newInstance();
                    headerDialog.show(getSupportFragmentManager(), HeaderThemeDialog.class.getName());
                    break;
                case R.id.swap_press_longpress:
                    SwapPressDialogFragment swapPopup = SwapPressDialogFragment.newInstance();
                    swapPopup.show(getSupportFragmentManager(), SwapPressDialogFragment.class.getName());
                    break;
                case R.id.delete_all_contact_threads:
                    DeleteAllContactsDialog deleteAll = DeleteAllContactsDialog.newInstance();
                    deleteAll.show(getSupportFragmentManager(), DeleteAllContactsDialog.class.getName());
                    break;
                case R.id.set_dial_code:
                    DialCodeDialogFragment dialCodeDialog = DialCodeDialogFragment.newInstance();
                    dialCodeDialog.show(getSupportFragmentManager(), DialCodeDialogFragment.class.getName());
                    break;
                case R.id.change_log:
                    ChangeLogDialogFragment changeLogDialog = ChangeLogDialogFragment.newInstance();
                    changeLogDialog.show(getSupportFragmentManager(), ChangeLogDialogFragment.class.getName());
                    break;
                case R.id.close_app:
                    // finish() comes first so that applyTransitionAnimation overrides the exit
                    // transition of this activity.
                    finish();
                    applyTransitionAnimation(this);
                    break;
                case R.id.help:
                    // Sets first_run before StartingPopups runs, so the popups start with the flag
                    // already stored as true.
                    markFirstRunDone();
                    new StartingPopups(this).execute(new Void[0]);
                    break;
                default:
                    return false;
            }
            return true;
        } catch (Exception e) {
            reportException(this, e);
            return false;
        }
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The icon is rebuilt from the stored preference each time the menu is prepared: true
        // shows silence_disabled, false shows silence_enabled, matching toggleSilence.
        if (PreferencesHolder.getInstance(getApplicationContext()).preferences.getBoolean("globalJustBlacklistNotifications", true)) {
            menu.findItem(R.id.silence).setIcon(R.drawable.silence_disabled);
        } else {
            menu.findItem(R.id.silence).setIcon(R.drawable.silence_enabled);
        }
        super.onPrepareOptionsMenu(menu);
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Pages 0 and 2 return to page 1, and page 1 closes the screen. super.onBackPressed is
        // never called, so with a null indicator on page 0 or 2, or any other page value, back
        // does nothing.
        if (this.titleIndicator != null && (this.currentPage == 0 || this.currentPage == 2)) {
            this.titleIndicator.setCurrentItem(1);
        } else if (this.currentPage == 1) {
            finish();
            applyTransitionAnimation(this);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Steps run in dependency order; any Throwable, including one from setContentView or a
        // setup step, finishes this instance and starts a new one.
        try {
            super.onCreate(savedInstanceState);
            // The window feature is requested before setContentView, and the spinner it enables
            // starts hidden.
            requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
            setContentView(R.layout.main);
            setProgressBarIndeterminateVisibility(false);
            setupActionBar();
            setupViewPager();
            setupPagerAdapter();
            setupIndicator();
            showBackupStatus();
        } catch (Throwable th) {
            finish();
            restartActivity();
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // 82 is KeyEvent.KEYCODE_MENU, so releasing the menu key also jumps the indicator back to
        // page 1. The method returns false whatever super.onKeyUp returns.
        if (this.titleIndicator != null && keyCode == 82) {
            this.titleIndicator.setCurrentItem(1);
        }
        super.onKeyUp(keyCode, event);
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
        // AppState.canShowDialogs tracks whether this activity is in the foreground. It is set true in
        // onResume and false here.
        AppState.getInstance().canShowDialogs = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The launcher component is checked on every resume; the method only writes the setting
        // when it is not already disabled.
        disableLauncherComponent();
        AppState.getInstance().canShowDialogs = true;
    }

    @Override
    public void onStart() {
        try {
            super.onStart();
            // A new CheckForPacks task is started on every onStart, including returns from the
            // background, and any exception while starting it is only printed.
            new CheckForPacks(this).execute(new Void[0]);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
