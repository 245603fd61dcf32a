package com.project.messagerdialogs;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.support.v4.app.FragmentActivity;
import android.widget.Toast;

import com.project.app.storage.ResourcesHolder;
import com.project.memoryerrorthree.R;

import java.util.List;

/**
 * Checks on a background thread whether the companion package is installed. The answer is then
 * handled on the UI thread: the image path is broadcast to that package, or its store listing is
 * opened.
 */
class PhotoSafeImportTask extends AsyncTask {
    public PhotoSafeImportTask(PhotoActionDialog host, FragmentActivity activity, String imagePath) {
        this.host = host;
        this.activity = activity;
        // The path is resolved once, through the host dialog, when the task is built and before it
        // runs.
        this.imagePath = host.resolveImagePath(this.activity, imagePath);
    }

    // Reports whether the photo safe app is installed.
    protected Void checkInstalled(Void... params) {
        Boolean result = false;
        // Flag 0 asks for no extra package details, because only package names are compared.
        List packages = this.activity.getPackageManager().getInstalledPackages(0);
        for (int loopIdx = 0; loopIdx < packages.size(); loopIdx++) {
            if (((PackageInfo) packages.get(loopIdx)).packageName.equals("com.project.memoryerrorsafetwo")) {
                result = true;
                break;
            }
        }
        // The result goes through publishProgress so that handleCheckResult runs on the UI thread.
        // The task itself returns null.
        publishProgress(new Boolean[]{result});
        return null;
    }

    // Sends the image to the photo safe app, or opens its store page when it is missing.
    protected void handleCheckResult(Boolean... checkResults) {
        if (checkResults[0]) {
            Intent intent = new Intent("Shady_Photo_Safe_Import");
            intent.putExtra("image", this.imagePath);
            intent.setPackage("com.project.memoryerrorsafetwo");
            this.activity.sendBroadcast(intent);
            Toast.makeText(this.activity, ResourcesHolder.getInstance(this.host.activity.getApplicationContext()).resources.getString(R.string.request_for_export_sent), Toast.LENGTH_SHORT).show();
        } else {
            Intent intent = new Intent();
            intent.setData(Uri.parse("market://details?id=com.project.memoryerrorsafetwo"));
            this.activity.startActivity(intent);
        }
    }

    @Override
    protected Object doInBackground(Object... params) {
        // The cast holds only when execute receives a Void array, as PhotoActionListener passes.
        // Calling execute() with no arguments yields an Object array and throws
        // ClassCastException.
        return checkInstalled((Void[]) params);
    }

    @Override
    protected void onProgressUpdate(Object... progressUpdates) {
        // publishProgress above always sends a Boolean array, so this cast holds.
        handleCheckResult((Boolean[]) progressUpdates);
    }

    final PhotoActionDialog host;
    FragmentActivity activity;
    String imagePath;
}
