/*
 * Drives Main's font colour menu into its custom picker, sets the sliders, and checks that the
 * composed colour is stored in preferences.
 */
package com.project.contactlistdialogs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import com.project.app.storage.PreferencesHolder;
import com.project.memoryerrorthree.Main;
import com.project.memoryerrorthree.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ColorPickerTest {

	@Test
	public void fontColourPickedInTheListOptionsIsSaved() {
		Main main = Robolectric.buildActivity(Main.class).setup().get();
		shadowOf(main).clickMenuItem(R.id.font_color);
		// Runs queued main-thread work so the list dialog is showing before its item is clicked.
		shadowOf(Looper.getMainLooper()).idle();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);

		AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
		List<SeekBar> sliders = new ArrayList<SeekBar>();
		// The picker's sliders are gathered in view order, which this check takes to be alpha,
		// red, green, blue.
		collectSliders(picker.getWindow().getDecorView(), sliders);
		int[] argb = {0xFF, 0x12, 0x34, 0x56};
		for (int i = 0; i < 4; i++) {
			// Setting 0xFF, 0x12, 0x34 and 0x56 should compose to 0xFF123456.
			sliders.get(i).setProgress(argb[i]);
		}
		picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();

		// A default of -100 makes a missing key fail the comparison.
		assertEquals(0xFF123456, PreferencesHolder.getInstance(main.getApplicationContext()).preferences
				.getInt("custom_contact_list_font_color", -100));
	}

	/**
	 * Depth-first walk, so sliders are added in the order they appear in the view tree.
	 */
	private static void collectSliders(View view, List<SeekBar> sliders) {
		if (view instanceof SeekBar) {
			sliders.add((SeekBar) view);
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collectSliders(((ViewGroup) view).getChildAt(i), sliders);
			}
		}
	}
}
