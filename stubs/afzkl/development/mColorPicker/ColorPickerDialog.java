// Stand-in for the mColorPicker library's ColorPickerDialog (no registry serves it): an AlertDialog with a
// slider for each of alpha, red, green and blue over a preview swatch of the colour they make. getColor()
// returns the colour the sliders are set to; the callers add the buttons with setButton/setButton2.
package afzkl.development.mColorPicker;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

public class ColorPickerDialog extends AlertDialog implements SeekBar.OnSeekBarChangeListener {

	private static final String[] LABELS = {"A", "R", "G", "B"};
	private static final int[] SHIFTS = {24, 16, 8, 0};

	private final SeekBar[] sliders = new SeekBar[4];
	private final View[] rows = new View[4];
	private final View preview;
	public ColorPickerDialog(Context context, int initialColor) {
		super(context);
		int padding = dp(context, 12);
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setPadding(padding, padding, padding, padding);
		preview = new View(context);
		layout.addView(preview, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dp(context, 48)));
		for (int i = 0; i < 4; i++) {
			LinearLayout row = new LinearLayout(context);
			row.setOrientation(LinearLayout.HORIZONTAL);
			row.setPadding(0, padding / 2, 0, 0);
			TextView label = new TextView(context);
			label.setText(LABELS[i]);
			label.setMinWidth(dp(context, 24));
			row.addView(label);
			sliders[i] = new SeekBar(context);
			sliders[i].setMax(255);
			sliders[i].setProgress((initialColor >>> SHIFTS[i]) & 0xFF);
			sliders[i].setOnSeekBarChangeListener(this);
			row.addView(sliders[i], new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
			rows[i] = row;
			layout.addView(row);
		}
		setView(layout);
		preview.setBackgroundColor(getColor());
	}

	private static int dp(Context context, int value) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
	}

	public void setAlphaSliderVisible(boolean visible) {
		rows[0].setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	public int getColor() {
		return Color.argb(sliders[0].getProgress(),
				sliders[1].getProgress(), sliders[2].getProgress(), sliders[3].getProgress());
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		preview.setBackgroundColor(getColor());
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}
}
