/*
 * Builds a dialog of clickable smiley glyphs over a message input. Each glyph is rendered through
 * SmileyParser and wired to SmileyClickListener with its index, which appends SMILEYS at that
 * index to the input and closes the dialog; the close button uses SmileyCloseListener.
 */
package com.project.messagerdialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TableRow;
import android.widget.TextView;

import com.project.memoryerrorthree.Messager;
import com.project.memoryerrorthree.R;
import com.project.util.SmileyParser;

/**
 * Smiley Dialog
 * Allows user to choose smileys from a list
 */
public class SmileyDialog extends Dialog {
	/**
	 * Position in this array is the identity of a smiley: the listener gets the index, and the
	 * loop lays the fourteen entries out as five, five and four per row.
	 */
	static final CharSequence[] SMILEYS =
        {":-)", ";-)", ":-(", "B-)", ":-*",
		":-P", ":O", "O:-)", ":-[", ":-$", 
		":-!", ":-D", "o_O", ":-X"
	};
	Messager messager;
	EditText messageInput;

    public SmileyDialog(Messager messager, EditText messageInput) {
        super(messager);
        this.messager = messager;
        this.messageInput = messageInput;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Android needs the window feature requested before content is set, so this call must come
        // first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.smiley);

        try {
	        for (int i = 0; i < SMILEYS.length; i++) {
	            final TextView smiley = new TextView(messager);
	            smiley.setPadding(10, 10, 25, 10);
	
	            // A parse failure only leaves that glyph's text blank; it still gets its listener
	            // and its row.
	            try {
					smiley.setText(SmileyParser.getInstance(messager).replaceSmileys(SMILEYS[i]));
				} catch (Exception e) {
					e.printStackTrace();
				} 
	
	            smiley.setOnClickListener(new SmileyClickListener(this, i));
	
	            if (i < 5) {
	                ((TableRow) findViewById(R.id.smileytablerow1))
	                        .addView(smiley);
	            } else if (i < 10) {
	                ((TableRow) findViewById(R.id.smileytablerow2))
	                        .addView(smiley);
	            } else {
	                ((TableRow) findViewById(R.id.smileytablerow3))
	                        .addView(smiley);
	            }
	        }
	        
	        final Button closeButton =
	        		(Button) findViewById(R.id.smileyviewclosebutton);        
	        closeButton.setOnClickListener(new SmileyCloseListener(this));	
        } catch (Exception e) {
        	Messager.reportException(messager, e);
        }
        
    }

}
