/*
 * Chooses which startup dialog to show. As an AsyncTask, it scans installed packages off the UI
 * thread, but only while the "first_run" preference is true (its default), and sets a flag for
 * each recognized package. publishProgress then moves control to the UI thread, where
 * showStartupPopup shows one dialog picked by a fixed priority among the flags, or the stock
 * instructions when none is set. When first_run is false, the release notes may appear instead.
 * Each dialog is built every time but shown only while AppState's canShowDialogs is true.
 */
package com.project.contactlistdialogs;

import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.os.AsyncTask;
import android.support.v4.app.FragmentActivity;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.project.app.storage.AppState;
import com.project.app.storage.PreferencesHolder;
import com.project.app.storage.ResourcesHolder;
import com.project.memoryerrorthree.R;

import java.util.List;
import java.util.Locale;

public class StartingPopups extends AsyncTask<Void, Void, Void> {
    /**
     * The flags are filled in by scanInstalledPackages and read by showStartupPopup. They start
     * false and stay false when the scan is skipped. All but this one are package-private, so
     * other classes in this package can read them.
     */
    private Boolean gosmsInstalled = false;
    Boolean handcentInstalled = false;
    Boolean chompInstalled = false;
    Boolean atkInstalled = false;
    Boolean atkFroyoInstalled = false;
    Boolean mobileGuardInstalled = false;
    /**
     * Set by any of three package names in the scan.
     */
    Boolean memoryErrorInstalled = false;

    /**
     * Used to build every dialog and to reach preferences, resources, the package manager and the
     * fragment manager.
     */
    FragmentActivity activity;

    public StartingPopups(final FragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * Builds a scrollable guide: the instruction text followed by nine screenshots, stacked in the
     * order they are added. The gosms2 image is used both second and sixth.
     */
    private void showGoSmsInstructions() {
        IconAlertDialogBuilder askGoSmsDialogBuilder = new IconAlertDialogBuilder(activity);
        askGoSmsDialogBuilder.setTitle(ResourcesHolder.getInstance(this.activity.getApplicationContext()).resources.getString(R.string.Go_SMS_Instructions));

        ScrollView goSmsScrollView = new ScrollView(activity);
        // The same 12-pixel padding on every side is used by each of the scrolling guides.
        goSmsScrollView.setPadding(12, 12, 12, 12);

        LinearLayout goSmsPictures = new LinearLayout(activity);
        goSmsPictures.setOrientation(LinearLayout.VERTICAL);

        TextView goSmsMessage = new TextView(activity);
        goSmsMessage.setText(ResourcesHolder.getInstance(this.activity.getApplicationContext()).resources.getString(R.string.Go_SMS_Instructions_Message));

        // Each screenshot needs its own ImageView, because a view can be added to only one parent.
        ImageView image1 = new ImageView(activity);
        image1.setImageResource(R.drawable.gosms1);
        ImageView image2 = new ImageView(activity);
        image2.setImageResource(R.drawable.gosms2);
        ImageView image3 = new ImageView(activity);
        image3.setImageResource(R.drawable.gosms3);
        ImageView image4 = new ImageView(activity);
        image4.setImageResource(R.drawable.gosms4);
        ImageView image5 = new ImageView(activity);
        image5.setImageResource(R.drawable.gosms5);
        ImageView image6 = new ImageView(activity);
        image6.setImageResource(R.drawable.gosms2);
        ImageView image7 = new ImageView(activity);
        image7.setImageResource(R.drawable.gosms6);
        ImageView image8 = new ImageView(activity);
        image8.setImageResource(R.drawable.gosms7);
        ImageView image9 = new ImageView(activity);
        image9.setImageResource(R.drawable.gosms8);
        goSmsPictures.addView(goSmsMessage);
        goSmsPictures.addView(image1);
        goSmsPictures.addView(image2);
        goSmsPictures.addView(image3);
        goSmsPictures.addView(image4);
        goSmsPictures.addView(image5);
        goSmsPictures.addView(image6);
        goSmsPictures.addView(image7);
        goSmsPictures.addView(image8);
        goSmsPictures.addView(image9);
        // A ScrollView takes a single direct child, which is why the text and images are first
        // gathered in the vertical LinearLayout.
        goSmsScrollView.addView(goSmsPictures);
        askGoSmsDialogBuilder.setView(goSmsScrollView);

        askGoSmsDialogBuilder.setPositiveButton(ResourcesHolder.getInstance(this.activity.getApplicationContext()).resources.getString(R.string.Continue),
                new GoSmsContinueListener(this));

        askGoSmsDialogBuilder.setOnCancelListener(new GoSmsCancelListener(this));

        // The dialog is shown only while AppState allows dialogs. Otherwise the built dialog is
        // dropped, and neither of its listeners can run.
        if (AppState.getInstance().canShowDialogs)
            askGoSmsDialogBuilder.show();
    }

    /**
     * Laid out like the Go SMS guide but with four screenshots. Unlike the other dialogs, its
     * Continue action is on the negative button.
     */
    final void showHandcentInstructions() {
        IconAlertDialogBuilder askHandcentDialogBuilder = new IconAlertDialogBuilder(activity);
        askHandcentDialogBuilder.setTitle(ResourcesHolder.getInstance(activity.getApplicationContext()).resources.getString(R.string.Handcent_Instructions));

        ScrollView handcentScrollView = new ScrollView(activity);
        handcentScrollView.setPadding(12, 12, 12, 12);

        LinearLayout handcentPictures = new LinearLayout(activity);
        handcentPictures.setOrientation(LinearLayout.VERTICAL);

        TextView handcentMessage = new TextView(activity);
        handcentMessage.setText(ResourcesHolder.getInstance(activity.getApplicationContext()).resources.getString(R.string.Handcent_Instructions_Message));

        ImageView handcentImage1 = new ImageView(activity);
        handcentImage1.setImageResource(R.drawable.handcent1);
        ImageView handcentImage2 = new ImageView(activity);
        handcentImage2.setImageResource(R.drawable.handcent2);
        ImageView handcentImage3 = new ImageView(activity);
        handcentImage3.setImageResource(R.drawable.handcent3);
        ImageView handcentImage4 = new ImageView(activity);
        handcentImage4.setImageResource(R.drawable.handcent4);
        handcentPictures.addView(handcentMessage);
        handcentPictures.addView(handcentImage1);
        handcentPictures.addView(handcentImage2);
        handcentPictures.addView(handcentImage3);
        handcentPictures.addView(handcentImage4);
        handcentScrollView.addView(handcentPictures);
        askHandcentDialogBuilder.setView(handcentScrollView);

        askHandcentDialogBuilder.setNegativeButton(ResourcesHolder.getInstance(activity.getApplicationContext()).resources.getString(R.string.Continue),
                new HandcentContinueListener(this));

        askHandcentDialogBuilder.setOnCancelListener(new HandcentCancelListener(this));

        if (AppState.getInstance().canShowDialogs)
            askHandcentDialogBuilder.show();
    }

    /**
     * Guide laid out like the Go SMS one, with five screenshots and a Close button instead of
     * Continue.
     */
    final void showChompInstructions() {
        IconAlertDialogBuilder askChompDialogBuilder = new IconAlertDialogBuilder(activity);
        askChompDialogBuilder.setTitle(ResourcesHolder.getInstance(activity.getApplicationContext()).resources.getString(R.string.Chomp_Instructions));

        ScrollView chompScrollView = new ScrollView(activity);
        chompScrollView.setPadding(12, 12, 12, 12);

        LinearLayout chompPictures = new LinearLayout(activity);
        chompPictures.setOrientation(LinearLayout.VERTICAL);

        TextView chompMessage = new TextView(activity);
        chompMessage.setText(ResourcesHolder.getInstance(activity.getApplicationContext()).resources.getString(R.string.Chomp_Instructions_Message));

        ImageView image1 = new ImageView(activity);
        image1.setImageResource(R.drawable.chomp1);
        ImageView image2 = new ImageView(activity);
        image2.setImageResource(R.drawable.chomp2);
        ImageView image3 = new ImageView(activity);
        image3.setImageResource(R.drawable.chomp3);
        ImageView image4 = new ImageView(activity);
        image4.setImageResource(R.drawable.chomp4);
        ImageView image5 = new ImageView(activity);
        image5.setImageResource(R.drawable.chomp5);
        chompPictures.addView(chompMessage);
        chompPictures.addView(image1);
        chompPictures.addView(image2);
        chompPictures.addView(image3);
        chompPictures.addView(image4);
        chompPictures.addView(image5);
        chompScrollView.addView(chompPictures);
        askChompDialogBuilder.setView(chompScrollView);

        askChompDialogBuilder.setPositiveButton(ResourcesHolder.getInstance(activity.getApplicationContext()).resources.getString(R.string.Close),
                new ChompCloseListener(this));

        askChompDialogBuilder.setOnCancelListener(new ChompCancelListener(this));

        if (AppState.getInstance().canShowDialogs)
            askChompDialogBuilder.show();
    }

    /**
     * Message-only dialog for atkInstalled. That flag comes right after the gosms, handcent and
     * chomp flags in showStartupPopup's priority order.
     */
    final void showAtkDetected() {
        IconAlertDialogBuilder atkDetectedDialogBuilder = new IconAlertDialogBuilder(activity);
        atkDetectedDialogBuilder.setTitle(ResourcesHolder.getInstance(activity.getApplicationContext()).resources.getString(R.string.ATK_Detected));

        atkDetectedDialogBuilder.setMessage(ResourcesHolder.getInstance(activity.getApplicationContext()).resources.getString(R.string.ATK_Detected_Message));

        atkDetectedDialogBuilder.setPositiveButton(ResourcesHolder.getInstance(activity.getApplicationContext()).resources.getString(R.string.Close),
                new AtkCloseListener(this));

        atkDetectedDialogBuilder.setOnCancelListener(new AtkCancelListener(this));

        if (AppState.getInstance().canShowDialogs)
            atkDetectedDialogBuilder.show();
    }

    /**
     * Message-only dialog. Cancelling it goes through AtkFroyoCancelListener, which moves on
     * to booster, then shady, then stock instructions, depending on which flags are set.
     */
    final void showAtkFroyoDetected() {
        IconAlertDialogBuilder atkFroyoDetectedDialogBuilder = new IconAlertDialogBuilder(activity);
        atkFroyoDetectedDialogBuilder.setTitle(ResourcesHolder.getInstance(activity.getApplicationContext()).resources.getString(R.string.ATK_Froyo_Detected));

        atkFroyoDetectedDialogBuilder.setMessage(ResourcesHolder.getInstance(activity.getApplicationContext()).resources.getString(R.string.ATK_Froyo_Detected_Message));

        atkFroyoDetectedDialogBuilder.setPositiveButton(ResourcesHolder.getInstance(activity.getApplicationContext()).resources.getString(R.string.Close),
                new AtkFroyoCloseListener(this));

        atkFroyoDetectedDialogBuilder.setOnCancelListener(new AtkFroyoCancelListener(this));

        if (AppState.getInstance().canShowDialogs)
            atkFroyoDetectedDialogBuilder.show();
    }

    /**
     * Shown for mobileGuardInstalled. Close goes through BoosterCloseListener, which leads
     * to the shady dialog or the stock instructions.
     */
    final void showBoosterDetected() {
        // Shown for the mobileGuardInstalled flag, although the title and message come from the
        // booster strings.
        IconAlertDialogBuilder mobileGuardDetectedDialogBuilder = new IconAlertDialogBuilder(activity);
        mobileGuardDetectedDialogBuilder.setTitle(ResourcesHolder.getInstance(activity.getApplicationContext()).resources.getString(R.string.Android_Booster_Detected));

        mobileGuardDetectedDialogBuilder.setMessage(ResourcesHolder.getInstance(activity.getApplicationContext()).resources.getString(R.string.Android_Booster_Detected_Message));

        mobileGuardDetectedDialogBuilder.setPositiveButton(ResourcesHolder.getInstance(activity.getApplicationContext()).resources.getString(R.string.Close),
                new BoosterCloseListener(this));

        mobileGuardDetectedDialogBuilder.setOnCancelListener(new BoosterCancelListener(this));

        if (AppState.getInstance().canShowDialogs)
            mobileGuardDetectedDialogBuilder.show();
    }

    /**
     * Message-only dialog for memoryErrorInstalled, the last flag checked before falling back to
     * the stock instructions.
     */
    final void showShadyDetected() {
        IconAlertDialogBuilder memoryErrorDetectedDialogBuilder = new IconAlertDialogBuilder(activity);
        memoryErrorDetectedDialogBuilder.setTitle(ResourcesHolder.getInstance(activity.getApplicationContext()).resources.getString(R.string.Shady_Detected));

        memoryErrorDetectedDialogBuilder.setMessage(ResourcesHolder.getInstance(activity.getApplicationContext()).resources.getString(R.string.Shady_Detected_Message));

        memoryErrorDetectedDialogBuilder.setPositiveButton(ResourcesHolder.getInstance(activity.getApplicationContext()).resources.getString(R.string.Close),
                new ShadyDetectedCloseListener(this));

        memoryErrorDetectedDialogBuilder.setOnCancelListener(new ShadyDetectedCancelListener(this));

        if (AppState.getInstance().canShowDialogs)
            memoryErrorDetectedDialogBuilder.show();
    }

    /**
     * Shown directly when none of the listed packages is found. BoosterCloseListener and
     * AtkFroyoCancelListener also end here when no later flag is set.
     */
    final void showStockInstructions() {
        IconAlertDialogBuilder stockInstructionsDialogBuilder = new IconAlertDialogBuilder(activity);
        stockInstructionsDialogBuilder.setTitle(ResourcesHolder.getInstance(activity.getApplicationContext()).resources.getString(R.string.Stock_Instructions));

        ScrollView stockInstructionsScrollView = new ScrollView(activity);
        stockInstructionsScrollView.setPadding(12, 12, 12, 12);

        LinearLayout stockInstructionsPictures = new LinearLayout(activity);
        stockInstructionsPictures.setOrientation(LinearLayout.VERTICAL);

        TextView stockInstructionsMessage = new TextView(activity);
        // The message is wrapped in a SpannableString so fixed character ranges can be colored
        // green. Each range must lie within the localized message's length, or setSpan throws. The
        // spans apply only when the locale check passes.
        SpannableString stockInstructionsString = new SpannableString(ResourcesHolder.getInstance(activity.getApplicationContext()).resources.getString(R.string.Stock_Instructions_Message));
        if (Locale.getDefault().getDisplayLanguage().equals(Locale.ENGLISH)) {
            // Inclusive-inclusive spans also cover text inserted at either edge. The range 0 to 2
            // colors the first two characters.
            stockInstructionsString.setSpan(new ForegroundColorSpan(Color.GREEN), 0, 2, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            stockInstructionsString.setSpan(new ForegroundColorSpan(Color.GREEN), 263, 265, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            stockInstructionsString.setSpan(new ForegroundColorSpan(Color.GREEN), 483, 487, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }
        stockInstructionsMessage.setText(stockInstructionsString);

        ImageView image1 = new ImageView(activity);
        image1.setImageResource(R.drawable.stock1);
        ImageView image2 = new ImageView(activity);
        image2.setImageResource(R.drawable.stock2);
        stockInstructionsPictures.addView(stockInstructionsMessage);
        stockInstructionsPictures.addView(image1);
        stockInstructionsPictures.addView(image2);
        stockInstructionsScrollView.addView(stockInstructionsPictures);
        stockInstructionsDialogBuilder.setView(stockInstructionsScrollView);

        stockInstructionsDialogBuilder.setPositiveButton(ResourcesHolder.getInstance(activity.getApplicationContext()).resources.getString(R.string.Close),
                new StockInstructionsCloseListener(this));

        stockInstructionsDialogBuilder.setOnCancelListener(new StockInstructionsCancelListener(this));

        if (AppState.getInstance().canShowDialogs)
            stockInstructionsDialogBuilder.show();
    }

    /**
     * The only dialog here with two buttons: Again on the negative side and Close on the positive
     * side. Cancelling goes to its own first-run listener.
     */
    final void showAreYouSure() {
        IconAlertDialogBuilder areYouSureDialogBuilder = new IconAlertDialogBuilder(activity);
        areYouSureDialogBuilder.setTitle(ResourcesHolder.getInstance(activity.getApplicationContext()).resources.getString(R.string.Are_You_Sure));

        TextView areYouSureMessage = new TextView(activity);
        SpannableString stockInstructionsString = new SpannableString(ResourcesHolder.getInstance(activity.getApplicationContext()).resources.getString(R.string.Are_You_Sure_Message));
        if (Locale.getDefault().getDisplayLanguage().equals(Locale.ENGLISH))
            stockInstructionsString.setSpan(new ForegroundColorSpan(Color.GREEN), 70, 175, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        areYouSureMessage.setText(stockInstructionsString);
        // Padding goes on the text view itself because no scroll view wraps it, unlike in the
        // guides.
        areYouSureMessage.setPadding(12, 12, 12, 12);
        areYouSureDialogBuilder.setView(areYouSureMessage);

        areYouSureDialogBuilder.setNegativeButton(ResourcesHolder.getInstance(activity.getApplicationContext()).resources.getString(R.string.Again),
                new RestartPopupsClickListener(this));

        areYouSureDialogBuilder.setPositiveButton(ResourcesHolder.getInstance(activity.getApplicationContext()).resources.getString(R.string.Close),
                new FirstRunClickListener(this));

        areYouSureDialogBuilder.setOnCancelListener(new FirstRunCancelListener(this));

        if (AppState.getInstance().canShowDialogs)
            areYouSureDialogBuilder.show();
    }

    /**
     * Reached through doInBackground, so it runs off the UI thread. The package list is walked
     * only on first run. Each package name matches at most one branch, and a match only ever sets
     * a flag to true, so the list's order has no effect. publishProgress is called whether or not
     * the scan ran.
     */
    protected Void scanInstalledPackages(Void... params) {
        Boolean firstRun = PreferencesHolder.getInstance(activity.getApplicationContext()).preferences.getBoolean("first_run", true);
        if (firstRun) {
            // Flag 0 asks for no extra package details, since only packageName is read.
            List<PackageInfo> packageList = activity.getPackageManager().getInstalledPackages(0);
            for (int i = 0; i < packageList.size(); i++) {
                PackageInfo packageInfo = packageList.get(i);
                if (packageInfo.packageName.equals("com.jb.gosms"))
                    gosmsInstalled = true;
                else if (packageInfo.packageName.equals("com.handcent.nextsms"))
                    handcentInstalled = true;
                else if (packageInfo.packageName.equals("com.p1.chompsms"))
                    chompInstalled = true;
                else if (packageInfo.packageName.equals("com.rechild.advancedtaskkiller"))
                    atkInstalled = true;
                else if (packageInfo.packageName.equals("com.rechild.advancedtaskkillerfroyo"))
                    atkFroyoInstalled = true;
                else if (packageInfo.packageName.equals("com.netqin.mobileguard"))
                    mobileGuardInstalled = true;
                else if (packageInfo.packageName.equals("com.project.memoryerrortwo"))
                    memoryErrorInstalled = true;
                else if (packageInfo.packageName.equals("com.project.memoryerror"))
                    memoryErrorInstalled = true;
                else if (packageInfo.packageName.equals("com.project.memoryerrorpro"))
                    memoryErrorInstalled = true;
            }
        }
        // Called last, so every flag is settled before showStartupPopup reads them on the UI
        // thread.
        publishProgress();
        return null;
    }

    /**
     * Shows the release notes when the "popu310" preference is still false, which is its default,
     * or whenever menuPopup is true. With the preference true and menuPopup false, nothing is
     * shown.
     */
    public void showPopup(final boolean menuPopup) {
        SharedPreferences preferences = PreferencesHolder.getInstance(activity.getApplicationContext()).preferences;
        boolean popup310 = preferences.getBoolean("popu310", false);
        if (!popup310 || menuPopup)
        {
            ReleaseNotesDialogFragment releaseNotesFragment = ReleaseNotesDialogFragment.newInstance();
            releaseNotesFragment.show(activity.getSupportFragmentManager(), ReleaseNotesDialogFragment.class.getName());
        }
    }

    /**
     * Shows at most one dialog, picked in the order gosms, handcent, chomp, atk, atkFroyo,
     * mobileGuard, then memoryError, with the stock instructions when no flag is set. For example,
     * with both handcent and atk flags set, only the Handcent guide is shown by this method.
     */
    protected void showStartupPopup(Void... params) {
        // Read again here, with the same default of true, to choose between the first-run dialogs
        // and the release notes.
        Boolean firstRun = PreferencesHolder.getInstance(activity.getApplicationContext()).preferences.getBoolean("first_run", true);
        if (firstRun) {
            if (gosmsInstalled)
                showGoSmsInstructions();
            else if (handcentInstalled)
                showHandcentInstructions();
            else if (chompInstalled)
                showChompInstructions();
            else if (atkInstalled)
                showAtkDetected();
            else if (atkFroyoInstalled)
                showAtkFroyoDetected();
            else if (mobileGuardInstalled)
                showBoosterDetected();
            else if (memoryErrorInstalled)
                showShadyDetected();
            else
                showStockInstructions();
        } else {
            // Outside first run, any exception thrown while showing the release notes becomes an
            // error toast instead of escaping onProgressUpdate.
            try {
                showPopup(false);
            } catch (Exception e) {
                Toast.makeText(activity, ResourcesHolder.getInstance(activity.getApplicationContext()).resources.getString(R.string.Error_Please_Try_Again), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Runs on a worker thread, where views must not be touched. That is why the dialogs wait for
     * onProgressUpdate.
     */
    @Override
    protected Void doInBackground(Void... params) {
        return scanInstalledPackages(params);
    }

    /**
     * Runs on the UI thread after publishProgress, so building and showing dialogs is allowed
     * here.
     */
    @Override
    protected void onProgressUpdate(Void... params) {
        showStartupPopup(params);
    }
}
