/*
 * Renders FontPickerDialog's font list so each label is drawn in its own typeface. Row 0 uses the
 * system default, and every other row loads the Main.fontFiles entry at the same index from the
 * app's assets, so labels and fontFiles must line up by index. The row equal to owner.font is
 * colored green to mark the current choice.
 */
package com.project.messagerdialogs;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.project.memoryerrorthree.Main;

class TypefaceListAdapter extends ArrayAdapter {
    /**
     * Kept next to the superclass copy because getView reads the labels directly from here.
     */
    String[] labels;

    public TypefaceListAdapter(FontPickerDialog owner, int theme,
                               String[] labels) {
        // getView builds its own TextViews, so the theme resource passed here is not used for
        // these rows.
        super(owner.activity, theme, labels);
        this.owner = owner;
        this.labels = labels;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View label;
        // Gravity, padding and size are set only on new views; recycled ones
        // keep them.
        if (convertView == null) {
            label = new TextView(this.owner.activity);
            ((TextView) label).setGravity(Gravity.CENTER);
            label.setPadding(0, 12, 0, 12);
            ((TextView) label).setTextSize(23.0F);
        } else {
            label = convertView;
        }
        try {
            // The typeface is loaded from assets on every bind, recycled rows included; if loading
            // throws, setText and the color are skipped for that bind.
            if (position != 0)
                ((TextView) label).setTypeface(Typeface.createFromAsset(this.owner.activity.getAssets(), Main.fontFiles[position]));
            else
                ((TextView) label).setTypeface(Typeface.DEFAULT);
            ((TextView) label).setText(this.labels[position]);
            // The selected row (owner.font) is green. Other rows are white above
            // API 11 and black otherwise.
            if (this.owner.font == position) {
                ((TextView) label).setTextColor(Color.GREEN);
            } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB) {
                ((TextView) label).setTextColor(Color.WHITE);
            } else {
                ((TextView) label).setTextColor(Color.BLACK);
            }
        } catch (Exception exception) {
            // Errors are only printed; the view is still returned so the list keeps drawing.
            exception.printStackTrace();
        }
        return label;
    }

    final FontPickerDialog owner;
}
