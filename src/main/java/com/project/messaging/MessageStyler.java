/*
 * Styles the composer's text box and send button from display settings: font size, keyboard input
 * type, typeface, and a background drawable pair with text colours chosen by style. Each style
 * value has its own if block, so exactly one block runs for values 0 to 6 and none runs for any
 * other value, which leaves the views' current backgrounds. Style 5 also picks its drawable pair
 * by bubbleColor. If either view is missing, the activity is finished.
 */
package com.project.messaging;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.InputType;
import android.widget.Button;
import android.widget.EditText;

import com.project.memoryerrorthree.Main;
import com.project.memoryerrorthree.Messager;
import com.project.memoryerrorthree.R;

public class MessageStyler
{
	/**
	 * The two views are looked up again by the same ids that MessageComposer and SendController
	 * use, rather than being shared with them.
	 */
	private EditText messageEdit;

	private Button sendButton;

	public void applyStyle(Messager messager, int style, int bubbleColor, int lockscreen, int typeface, int fontSize)
	{
		messageEdit = (EditText) messager.findViewById(R.id.messagerEdit);

		sendButton = (Button) messager.findViewById(R.id.messagerSubmitButton);

		if(messageEdit != null && sendButton != null)
		{
			// The single-argument setTextSize takes scaled pixels, so fontSize follows the user's
			// text-size setting.
			messageEdit.setTextSize(fontSize);

			sendButton.setTextSize(fontSize);

			// lockscreen 0 adds the short-message variation to the input type; any other value
			// drops it and keeps multi-line input with capitalised sentences.
			if(lockscreen == 0)
			{
				messageEdit.setInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE | InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES | InputType.TYPE_TEXT_VARIATION_SHORT_MESSAGE);
			}
			else
			{
				messageEdit.setInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE | InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
			}

			// typeface 0 keeps the system default. Any other value indexes Main.fontFiles, so it
			// must fall within that array, and the asset is loaded twice, once for each view.
			if(typeface == 0)
			{
				messageEdit.setTypeface(Typeface.DEFAULT);

				sendButton.setTypeface(Typeface.DEFAULT);
			}
			else
			{
				messageEdit.setTypeface(Typeface.createFromAsset(messager.getAssets(), Main.fontFiles[typeface]));

				sendButton.setTypeface(Typeface.createFromAsset(messager.getAssets(), Main.fontFiles[typeface]));
			}

			// Style 6 gives the same drawables, colours, gravity and padding as style 5 with
			// bubbleColor 0.
			if(style == 6)
			{
				messageEdit.setBackgroundResource(R.drawable.iphoneto);

				messageEdit.setTextColor(Color.BLACK);

				sendButton.setBackgroundResource(R.drawable.iphonefrom);

				sendButton.setPadding(0, 0, 7, 0);

				sendButton.setGravity(android.view.Gravity.CENTER);

				sendButton.setTextColor(Color.WHITE);
			}

			// Styles 0 to 3 share white text on both views, centred button text, and 13 px right
			// and 12 px bottom padding; only the drawable pair differs.
			if(style == 0)
			{
				messageEdit.setBackgroundResource(R.drawable.to);

				messageEdit.setTextColor(Color.WHITE);

				sendButton.setBackgroundResource(R.drawable.from);

				sendButton.setTextColor(Color.WHITE);

				sendButton.setGravity(android.view.Gravity.CENTER);

				sendButton.setPadding(0, 0, 13, 12);
			}

			if(style == 1)
			{
				messageEdit.setBackgroundResource(R.drawable.totrans);

				messageEdit.setTextColor(Color.WHITE);

				sendButton.setBackgroundResource(R.drawable.fromtrans);

				sendButton.setTextColor(Color.WHITE);

				sendButton.setGravity(android.view.Gravity.CENTER);

				sendButton.setPadding(0, 0, 13, 12);
			}

			if(style == 2)
			{
				messageEdit.setBackgroundResource(R.drawable.towhite);

				messageEdit.setTextColor(Color.WHITE);

				sendButton.setBackgroundResource(R.drawable.fromblue);

				sendButton.setTextColor(Color.WHITE);

				sendButton.setGravity(android.view.Gravity.CENTER);

				sendButton.setPadding(0, 0, 13, 12);
			}

			if(style == 3)
			{
				messageEdit.setBackgroundResource(R.drawable.ito);

				messageEdit.setTextColor(Color.WHITE);

				sendButton.setBackgroundResource(R.drawable.ifrom);

				sendButton.setTextColor(Color.WHITE);

				sendButton.setGravity(android.view.Gravity.CENTER);

				sendButton.setPadding(0, 0, 13, 12);
			}

			// Style 4 pairs black box text with white button text and uses only 2 px of right
			// padding.
			if(style == 4)
			{
				messageEdit.setBackgroundResource(R.drawable.sensation_out);

				messageEdit.setTextColor(Color.BLACK);

				sendButton.setBackgroundResource(R.drawable.sensation_in);

				sendButton.setTextColor(Color.WHITE);

				sendButton.setGravity(android.view.Gravity.CENTER);

				sendButton.setPadding(0, 0, 2, 0);
			}

			// Colours, gravity and padding are set before the drawables, so a bubbleColor outside
			// 0 to 12 still gets these but keeps the previous backgrounds.
			if(style == 5)
			{
				messageEdit.setTextColor(Color.BLACK);

				sendButton.setPadding(0, 0, 7, 0);

				sendButton.setGravity(android.view.Gravity.CENTER);

				sendButton.setTextColor(Color.WHITE);

				// Some values mix halves of different pairs; for example, 3 gives a blue box with
				// a green button and 11 a violet box with an orange button.
				if(bubbleColor == 0)
				{
					messageEdit.setBackgroundResource(R.drawable.iphoneto);

					sendButton.setBackgroundResource(R.drawable.iphonefrom);
				}
				else if(bubbleColor == 1)
				{
					messageEdit.setBackgroundResource(R.drawable.iblueto);

					sendButton.setBackgroundResource(R.drawable.ibluefrom);
				}
				else if(bubbleColor == 2)
				{
					messageEdit.setBackgroundResource(R.drawable.igreento);

					sendButton.setBackgroundResource(R.drawable.igreenfrom);
				}
				else if(bubbleColor == 3)
				{
					messageEdit.setBackgroundResource(R.drawable.iblueto);

					sendButton.setBackgroundResource(R.drawable.igreenfrom);
				}
				else if(bubbleColor == 4)
				{
					messageEdit.setBackgroundResource(R.drawable.ipinkto);

					sendButton.setBackgroundResource(R.drawable.ipinkfrom);
				}
				else if(bubbleColor == 5)
				{
					messageEdit.setBackgroundResource(R.drawable.igrayto);

					sendButton.setBackgroundResource(R.drawable.igrayfrom);
				}
				else if(bubbleColor == 6)
				{
					messageEdit.setBackgroundResource(R.drawable.igrayto);

					sendButton.setBackgroundResource(R.drawable.ipinkfrom);
				}
				else if(bubbleColor == 7)
				{
					messageEdit.setBackgroundResource(R.drawable.iblueto);

					sendButton.setBackgroundResource(R.drawable.ipinkfrom);
				}
				else if(bubbleColor == 8)
				{
					messageEdit.setBackgroundResource(R.drawable.iorangeto);

					sendButton.setBackgroundResource(R.drawable.iorangefrom);
				}
				else if(bubbleColor == 9)
				{
					messageEdit.setBackgroundResource(R.drawable.iblueto);

					sendButton.setBackgroundResource(R.drawable.iorangefrom);
				}
				else if(bubbleColor == 10)
				{
					messageEdit.setBackgroundResource(R.drawable.ivioletto);

					sendButton.setBackgroundResource(R.drawable.ivioletfrom);
				}
				else if(bubbleColor == 11)
				{
					messageEdit.setBackgroundResource(R.drawable.ivioletto);

					sendButton.setBackgroundResource(R.drawable.iorangefrom);
				}
				else if(bubbleColor == 12)
				{
					messageEdit.setBackgroundResource(R.drawable.ivioletto);

					sendButton.setBackgroundResource(R.drawable.ibluefrom);
				}
			}
		}
		else
		{
			messager.finish();
		}
	}
}
