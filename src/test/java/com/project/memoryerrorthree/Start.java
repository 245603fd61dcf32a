/*
 * Launches the app the way the launcher would: it resolves the package's launcher activity, builds
 * it with Robolectric and lets the main looper run for a while. It then prints the text of every
 * visible TextView, first in the activity's window and then in each showing dialog, and saves a
 * PNG of the activity's decor view. PhoneHost.install has to come first, because the activity may
 * query the phone's providers as soon as it starts.
 */
package com.project.memoryerrorthree;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import host.PhoneHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start command (README): {@code mvn -B -q test -Dtest=Start}. Not a test (surefire's default
 * patterns leave it out): it launches the app under Robolectric as Android would, through the launcher
 * intent, after doing the host's part (the phone's contacts and media providers), prints the text the
 * screen shows and writes a screenshot to target/main-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

	@Test
	public void start() throws Exception {
		// The providers must be registered before buildActivity, because setup() runs onCreate
		// through onResume and those may already query them.
		PhoneHost.install();
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
		// resolveActivity returns null when the package declares no launcher activity, and reading
		// activityInfo would then throw a NullPointerException.
		ActivityInfo info = context.getPackageManager().resolveActivity(launch, 0).activityInfo;
		launch.setClassName(info.packageName, info.name).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// For an activity-alias, the resolved name is the alias, which has no class;
		// targetActivity names the real activity that Class.forName must load.
		String target = info.targetActivity != null ? info.targetActivity : info.name;
		Activity activity = Robolectric.buildActivity(Class.forName(target).asSubclass(Activity.class), launch).setup().get();
		// Twenty rounds of 100 ms of looper time (2 s in all) let delayed posts run, and the short
		// real sleep gives other threads time to post their results back to the main looper.
		for (int i = 0; i < 20; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			Thread.sleep(20);
		}

		View decor = activity.getWindow().getDecorView();
		System.out.println("== " + activity.getClass().getSimpleName());
		print(decor);
		// Dialogs have windows of their own, so their text is not under the activity's decor view
		// and has to be printed separately.
		for (Dialog dialog : ShadowDialog.getShownDialogs()) {
			if (dialog.isShowing()) {
				System.out.println("== dialog");
				print(dialog.getWindow().getDecorView());
			}
		}
		// createBitmap throws IllegalArgumentException if the decor view has zero width or height,
		// that is, if it was never laid out.
		Bitmap shot = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
		decor.draw(new Canvas(shot));
		File file = new File("target/main-screen.png");
		FileOutputStream out = new FileOutputStream(file);
		shot.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		System.out.println("== screenshot: " + file.getAbsolutePath());
	}

	/** Prints the text of every TextView that shows on the screen, in tree order. */
	private static void print(View view) {
		// A hidden view, or one whose area is clipped entirely off the screen, returns here, and
		// its whole subtree is skipped with it.
		if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
			return;
		}
		// TextViews with empty text are not printed, so blank labels add no empty lines.
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println(((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
