package com.project.messageradaper;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.util.Linkify;
import android.view.Gravity;
import android.view.View;

import com.project.memoryerrorthree.Messager;
import com.project.memoryerrorthree.R;
import com.project.messaging.MessageCache;
import com.project.util.SmileyParser;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Picks the view that shows a received message (image or text) and gives it the background for the
 * chosen style. The picked view is kept in a field, and the styling step at the end of applyStyle
 * acts on whatever the same call put there.
 */
public class MessageBubbleStyler { 
	View bubble;
		
	/**
	 * Rows are recycled, so every branch resets the visibility and image of both views; leaving
	 * one out would show an earlier message's content. smsMessage must not be null, and date must
	 * not be null for text messages because it is unboxed.
	 */
	public void applyStyle(Messager messager, int contactId,
			ViewHolder holder, int style, 
			int iColor, String cellphone, int hourFormat, String smsMessage,
			String attachment, Long date, int position, boolean attached) {
				
		holder.rowLayout.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
		
		// "<mms>" and "<mmsv>" mark image messages. The bitmap is looked up in the shared cache by
		// position and is only loaded when it is missing and attached is false.
		if (smsMessage.equals("<mms>") || smsMessage.equals("<mmsv>")) {
			//set message as image bubble
			bubble = holder.mmsImage;
			
			//make sure regular message bubble is invisible
			holder.messageText.setVisibility(View.GONE);
			holder.rowLayout.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
			holder.mmsImage.setVisibility(View.VISIBLE);
			
			//if bitmap for image is not cache'd
			if (MessageCache.getInstance().bitmapCache.get(position) == null) {
				//prime image view to get rid of old data
				holder.mmsImage.setImageBitmap(null);
				
				//if not currently being attached
				if (!attached) {
					//start loading that bitmap
					new GetMMSImage(position, attachment, messager,
								MessageCache.getInstance().bitmapCache, 
								holder.mmsImage, smsMessage).execute();					
				}
			} else {
				//set the bitmap to the cached bitmap
				holder.mmsImage.setImageBitmap((Bitmap) MessageCache.getInstance().bitmapCache
						.get(position));					
			}
		} else if (smsMessage.equals("<mmsa>")) {
			//set message as image bubble
			bubble = holder.mmsImage;
			
			//make sure regular message bubble is invisible
			holder.messageText.setVisibility(View.GONE);
			holder.rowLayout.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
			holder.mmsImage.setVisibility(View.VISIBLE);
			
			//if bitmap for image is not cache'd
			if (MessageCache.getInstance().bitmapCache.get(position) == null) {
				//prime image view to get rid of old data
				holder.mmsImage.setImageBitmap(null);
				
				//if not currently being attached
				if (!attached) {
					//start loading that bitmap
					new GetMMSImage(position, attachment, messager,
								MessageCache.getInstance().bitmapCache, 
								holder.mmsImage, smsMessage).execute();					
				}
			} else {
				//set the bitmap to the cached bitmap
				holder.mmsImage.setImageBitmap((Bitmap) MessageCache.getInstance().bitmapCache
						.get(position));					
			}
		} else {
			//set message as regular bubble
			bubble = holder.messageText;
			
			//make sure image bubble is invisible and display of old image is off
			holder.mmsImage.setVisibility(View.GONE);
			// Clearing the bitmap drops the earlier image held by a recycled row, even though the
			// view is hidden.
			holder.mmsImage.setImageBitmap(null);
			holder.messageText.setVisibility(View.VISIBLE);
			
			String format;
			
			// hourFormat 0 gives 12-hour time with AM/PM, and any other value gives 24-hour time.
			// For example, 14:05 on March 3 shows as "Mar 3, 2:05 PM" or "Mar 3, 14:05" in the
			// default locale.
			if (hourFormat == 0) {
				format = "MMM d, h:mm a";
			} else {
				format = "MMM d, HH:mm";
			}
			
			//format date and display along with message
			SimpleDateFormat dateFormat = new SimpleDateFormat(format);			
			// The date sits on its own first line above the body, and smileys are replaced across
			// the whole string, date included.
			String displayDate = dateFormat.format(new Date(date)) + "\n" + smsMessage;
			holder.messageText.setText(SmileyParser.getInstance(messager)
					.replaceSmileys(displayDate));
			
			//set text links clickable
			Linkify.addLinks(holder.messageText, Linkify.ALL);
		}
		
		// A style outside 0..5 sets no background, so a recycled row keeps its old one. Only
		// styles 4 and 5 set the text color, and they set it on messageText even when the bubble
		// is the image view.
		if (style == 0) {
			//apply style directly from resources
			bubble.setBackgroundResource(R.drawable.from);
		} else if (style == 1) {
			//apply style directly from resources
			bubble.setBackgroundResource(R.drawable.fromtrans);
		} else if (style == 2) {
			//apply style directly from resources
			bubble.setBackgroundResource(R.drawable.fromblue);
		} else if (style == 3) {
			//apply style directly from resources
			bubble.setBackgroundResource(R.drawable.ifrom);
		} else if (style == 4) {
			//apply style directly from resources
			bubble.setBackgroundResource(R.drawable.sensation_in); 	     	
			holder.messageText.setTextColor(Color.BLACK);
		} else if (style == 5) {
			//apply style directly from resources
			if (iColor == 0) {
				// An iColor outside 0..12 sets no background.
				bubble.setBackgroundResource(R.drawable.iphonefrom);					
			} else if (iColor == 1) {
				bubble.setBackgroundResource(R.drawable.ibluefrom);			
			} else if (iColor == 2) {
				bubble.setBackgroundResource(R.drawable.igreenfrom);	
			} else if (iColor == 3) {
				bubble.setBackgroundResource(R.drawable.igreenfrom);	
			} else if (iColor == 4) {
				bubble.setBackgroundResource(R.drawable.ipinkfrom);
			} else if (iColor == 5) {
				bubble.setBackgroundResource(R.drawable.igrayfrom);	
			} else if (iColor == 6) {
				bubble.setBackgroundResource(R.drawable.ipinkfrom);
			} else if (iColor == 7) {
				bubble.setBackgroundResource(R.drawable.ipinkfrom);
			} else if (iColor == 8) {
				bubble.setBackgroundResource(R.drawable.iorangefrom);	
			} else if (iColor == 9) {
				bubble.setBackgroundResource(R.drawable.iorangefrom);	
			} else if (iColor == 10) {
				bubble.setBackgroundResource(R.drawable.ivioletfrom);		
			} else if (iColor == 11) {
				bubble.setBackgroundResource(R.drawable.iorangefrom);	
			} else if (iColor == 12) {
				bubble.setBackgroundResource(R.drawable.ibluefrom);	
			} 
			holder.messageText.setTextColor(Color.BLACK);
		}
	}
}
