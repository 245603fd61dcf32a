/*
 * Binds an outgoing message row for every theme except the stock one. It aligns the row right and
 * hides the media image. It then shows or hides the sent and delivered indicators according to the
 * report settings and colors each one green or red from its flag. Small icons are used when the
 * notification_graphics preference is 0, tall ones otherwise. Unless the body is the "<mms>"
 * marker, it then writes time-then-body text and picks the bubble background and indicator padding
 * from the theme, and from iColor for theme 5. MessageAdapter.getView calls it after choosing the
 * width.
 */
package com.project.messageradaper;

import android.graphics.Color;
import android.text.util.Linkify;
import android.view.Gravity;
import android.view.View;

import com.project.app.storage.PreferencesHolder;
import com.project.memoryerrorthree.Messager;
import com.project.memoryerrorthree.R;
import com.project.util.SmileyParser;

import java.text.SimpleDateFormat;
import java.util.Date;

public class OutgoingRowBinder 
{
    public void bindOutgoingRow(Messager messager, ViewHolder holder, int theme, 
            int iColor, String cellphone, int sentReports, int deliveryReports, 
            int hourFormat, int receivedFlag,  int sentFlag, 
            String messageBody, Long messageTime)
    {    
        // Right plus vertical center keeps outgoing bubbles on the right edge with the indicators
        // level beside them.
        holder.rowLayout.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
            
        // The bitmap is cleared because the recycled row may have shown a media row before.
        holder.mmsImage.setVisibility(View.GONE);
        holder.mmsImage.setImageBitmap(null);
        holder.messageText.setVisibility(View.VISIBLE);

        // deliveryReports controls the received indicator and sentReports the sent indicator. The
        // icons below are set whether or not they are visible.
        if (deliveryReports == 1)
            holder.receivedNotifier.setVisibility(View.VISIBLE);
        else
            holder.receivedNotifier.setVisibility(View.GONE);
        
        if (sentReports == 1)
            holder.sentNotifier.setVisibility(View.VISIBLE);
        else
            holder.sentNotifier.setVisibility(View.GONE);

        // Only flag value 1 gives green; every other value, such as 0, gives red. The graphics
        // preference is read again for each indicator, so one call can read it twice.
        if (receivedFlag == 1)
        {
            if(0 == PreferencesHolder.getInstance(messager.getApplicationContext()).preferences.getInt("notification_graphics", 0))
                holder.receivedNotifier.setImageResource(R.drawable.green_small);
            else
                holder.receivedNotifier.setImageResource(R.drawable.sentnotifiergreentall);
        }
        else
        {
            if(0 == PreferencesHolder.getInstance(messager.getApplicationContext()).preferences.getInt("notification_graphics", 0))
                holder.receivedNotifier.setImageResource(R.drawable.red_small);
            else
                holder.receivedNotifier.setImageResource(R.drawable.sentnotifierredtall);
        }

        if (sentFlag == 1)
        {
            if(0 == PreferencesHolder.getInstance(messager.getApplicationContext()).preferences.getInt("notification_graphics", 0))
                holder.sentNotifier.setImageResource(R.drawable.green_small);
            else
                holder.sentNotifier.setImageResource(R.drawable.sentnotifiergreentall);
        }
        else 
        {
            if(0 == PreferencesHolder.getInstance(messager.getApplicationContext()).preferences.getInt("notification_graphics", 0))
                holder.sentNotifier.setImageResource(R.drawable.red_small);
            else
                holder.sentNotifier.setImageResource(R.drawable.sentnotifierredtall);
        }
               
        // Only the exact "<mms>" marker skips the text and theme step; "<mmsv>" and "<mmsa>"
        // bodies are written out as text.
        if (!messageBody.equals("<mms>"))
        {
            // Outgoing text puts the time first and the body on the next line, whereas
            // bindSimpleRow puts the body before the time. hourFormat 0 selects the 12-hour
            // pattern.
            if(hourFormat == 0)
                holder.messageText.setText(SmileyParser.getInstance(messager).replaceSmileys(new StringBuilder(
                        String.valueOf(new SimpleDateFormat("MMM d, h:mm a").format(new Date(messageTime))))
                        .append("\n").append(messageBody).toString()));
            else
                holder.messageText.setText(SmileyParser.getInstance(messager).replaceSmileys(new StringBuilder(
                        String.valueOf(new SimpleDateFormat("MMM d, HH:mm").format(new Date(messageTime))))
                        .append("\n").append(messageBody).toString()));
            
            // Mask 15 is Linkify.ALL: web, email, phone and map addresses.
            Linkify.addLinks(holder.messageText, 15);
    
            // Themes 0 to 3 change only the bubble drawable and give both indicators 13 px bottom
            // padding, leaving the text color as set earlier.
            if (theme == 0)
            {
                holder.messageText.setBackgroundResource(R.drawable.to);
                
                holder.receivedNotifier.setPadding(0, 0, 0, 13);
                holder.sentNotifier.setPadding(0, 0, 0, 13);
            }
            else if (theme == 1)
            {
                holder.messageText.setBackgroundResource(R.drawable.totrans);
                
                holder.receivedNotifier.setPadding(0, 0, 0, 13);
                holder.sentNotifier.setPadding(0, 0, 0, 13);
            }
            else if (theme == 2)
            {
                holder.messageText.setBackgroundResource(R.drawable.towhite);

                holder.receivedNotifier.setPadding(0, 0, 0, 13);
                holder.sentNotifier.setPadding(0, 0, 0, 13);
            }
            else if (theme == 3)
            {
                holder.messageText.setBackgroundResource(R.drawable.ito);

                holder.receivedNotifier.setPadding(0, 0, 0, 13);
                holder.sentNotifier.setPadding(0, 0, 0, 13);
            }
            else if (theme == 4)
            {          
                // Theme 4 pads the indicators from the top instead, and switches to black text to
                // suit its drawable.
                holder.receivedNotifier.setPadding(0, 7, 0, 0);
                holder.sentNotifier.setPadding(0, 7, 0, 0);
                
                holder.messageText.setBackgroundResource(R.drawable.sensation_out);

                holder.messageText.setTextColor(Color.BLACK);
               
            }
            else if (theme == 5)
            {
                // Theme 5 uses a 2 px bottom padding and takes its drawable from iColor.
                holder.receivedNotifier.setPadding(0, 0, 0, 2);
                holder.sentNotifier.setPadding(0, 0, 0, 2);
                
                // Several iColor values share a drawable: 1, 3, 7 and 9 give blue, 5 and 6 gray,
                // and 10 to 12 violet. Values outside 0 to 12 leave the background unchanged.
                if(iColor == 0)
                    holder.messageText.setBackgroundResource(R.drawable.iphoneto);
                else if(iColor == 1)
                    holder.messageText.setBackgroundResource(R.drawable.iblueto);
                else if(iColor == 2)
                    holder.messageText.setBackgroundResource(R.drawable.igreento);
                else if(iColor == 3)
                    holder.messageText.setBackgroundResource(R.drawable.iblueto);
                else if(iColor == 4)
                    holder.messageText.setBackgroundResource(R.drawable.ipinkto);
                else if(iColor == 5)
                    holder.messageText.setBackgroundResource(R.drawable.igrayto);
                else if(iColor == 6)
                    holder.messageText.setBackgroundResource(R.drawable.igrayto);
                else if(iColor == 7)
                    holder.messageText.setBackgroundResource(R.drawable.iblueto);
                else if(iColor == 8)
                    holder.messageText.setBackgroundResource(R.drawable.iorangeto);
                else if(iColor == 9)
                    holder.messageText.setBackgroundResource(R.drawable.iblueto);
                else if(iColor == 10)
                    holder.messageText.setBackgroundResource(R.drawable.ivioletto);
                else if (iColor == 11)
                    holder.messageText.setBackgroundResource(R.drawable.ivioletto);
                else if(iColor == 12)
                    holder.messageText.setBackgroundResource(R.drawable.ivioletto);
                
                holder.messageText.setTextColor(Color.BLACK);
            }
        }
    }
}
