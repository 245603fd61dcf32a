/*
 * Cycles a contact's star color on each click. It reads the color held in the settings screen's
 * contactData, then sets a new button drawable and label. It then writes the next color to the
 * StarColor column of the row whose ContactId matches. The stored sequence is red to green, green
 * to white, white to gold and gold to red.
 */
package com.project.memoryerrorthree;

import android.content.ContentValues;
import android.view.View;

import com.project.app.storage.ResourcesHolder;
import com.project.database.ContactUris;

class StarColorClickListener implements View.OnClickListener {
    StarColorClickListener(final ContactSettings settings) {
        this.settings = settings;
    }
    public void onClick(View view) {
        // Only the first matching branch runs. Example: "white" shows the gold drawable and the
        // Star_Color_Gold label, then writes "gold".
        if (this.settings.contactData.get("starcolor").equals("red") == true) {
            this.settings.starButton.setBackgroundResource(R.drawable.btn_star_big_on_blue);
            // invalidate asks the button to redraw with its new background.
            this.settings.starButton.invalidate();
            this.settings.starText.setText(ResourcesHolder.getInstance(this.settings.activity.getApplicationContext()).resources.getString(R.string.Star_Color_Blue));
            ContentValues contentValues = new ContentValues();
            contentValues.put("StarColor", "green");
            // The update targets rows whose ContactId equals the screen's contactId, written in
            // quotes as a string literal.
            this.settings.activity.getContentResolver().update(ContactUris.CONTENT_URI, contentValues, "ContactId=" + "'" + this.settings.contactId + "'", null);
        } else {
            // Reached only when the value is not red; compares against green.
            if (this.settings.contactData.get("starcolor").equals("green") == true) {
                this.settings.starButton.setBackgroundResource(R.drawable.btn_star_big_on_white);
                this.settings.starButton.invalidate();
                this.settings.starText.setText(ResourcesHolder.getInstance(this.settings.activity.getApplicationContext()).resources.getString(R.string.Star_Color_White));
                ContentValues contentValues = new ContentValues();
                contentValues.put("StarColor", "white");
                this.settings.activity.getContentResolver().update(ContactUris.CONTENT_URI, contentValues, "ContactId=" + "'" + this.settings.contactId + "'", null);
            } else {
                // Reached when the value is neither red nor green.
                if (this.settings.contactData.get("starcolor").equals("white") == true) {
                    this.settings.starButton.setBackgroundResource(R.drawable.btn_star_big_on_gold);
                    this.settings.starButton.invalidate();
                    this.settings.starText.setText(ResourcesHolder.getInstance(this.settings.activity.getApplicationContext()).resources.getString(R.string.Star_Color_Gold));
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("StarColor", "gold");
                    this.settings.activity.getContentResolver().update(ContactUris.CONTENT_URI, contentValues, "ContactId=" + "'" + this.settings.contactId + "'", null);
                } else {
                    // If the value matches none of the four colors, no branch runs and the button,
                    // label and row are left unchanged.
                    if (this.settings.contactData.get("starcolor").equals("gold") == true) {
                        this.settings.starButton.setBackgroundResource(R.drawable.btn_star_big_on_red);
                        this.settings.starButton.invalidate();
                        this.settings.starText.setText(ResourcesHolder.getInstance(this.settings.activity.getApplicationContext()).resources.getString(R.string.Star_Color_Red));
                        ContentValues contentValues = new ContentValues();
                        // Writing red closes the cycle, so the next click with red stored starts
                        // the sequence over.
                        contentValues.put("StarColor", "red");
                        this.settings.activity.getContentResolver().update(ContactUris.CONTENT_URI, contentValues, "ContactId=" + "'" + this.settings.contactId + "'", null);
                    }
                }
            }
        }
    }
    final ContactSettings settings;
}
