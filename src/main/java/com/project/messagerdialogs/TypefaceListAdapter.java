package com.project.messagerdialogs;

import android.graphics.Typeface;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.project.memoryerrorthree.Main;

/**
 * Font list in which each row is drawn in its own typeface, with the current choice highlighted.
 */
class TypefaceListAdapter extends ArrayAdapter {
    String[] labels;

    public TypefaceListAdapter(FontPickerDialog paramFontPickerDialog, int theme,
                               String[] FirstLabels) {
        super(paramFontPickerDialog.activity, theme, FirstLabels);
        this.owner = paramFontPickerDialog;
        this.labels = FirstLabels;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View label;
        // Gravity 17 centres the text. Padding and size are set only on new views; recycled ones
        // keep them.
        if (convertView == null) {
            label = new TextView(this.owner.activity);
            ((TextView) label).setGravity(17);
            label.setPadding(0, 12, 0, 12);
            ((TextView) label).setTextSize(23.0F);
        } else {
            label = convertView;
        }
        try {
            // Row 0 uses the default typeface, and other rows load Main.fontFiles at the same
            // index, so labels and fontFiles must line up. The asset is loaded again on every
            // call.
            if (position != 0)
                ((TextView) label).setTypeface(Typeface.createFromAsset(this.owner.activity.getAssets(), Main.fontFiles[position]));
            else
                ((TextView) label).setTypeface(Typeface.DEFAULT);
            ((TextView) label).setText(this.labels[position]);
            // The selected row (owner.font) is opaque green, -16711936. Other rows are white above
            // API 11 and black otherwise.
            if (this.owner.font == position) {
                ((TextView) label).setTextColor(-16711936);
            } else if (Build.VERSION.SDK_INT > 11) {
                ((TextView) label).setTextColor(-1);
            } else {
                ((TextView) label).setTextColor(-16777216);
            }
        } catch (Exception localException) {
            // If the asset fails to load, setText is skipped, so a recycled view keeps the
            // previous row's font and text.
            localException.printStackTrace();
        }
        return label;
    }

    final FontPickerDialog owner;
}
