/*
 * Binds the conversation cached in the MessageCache singleton to the rows of the messagerView
 * list, one row per cached position. The constructor reads screen density, the display, an
 * optional font and the graphics preference, then attaches the tap and long-press listeners
 * through MessageListBinder and a ScrollListener. getCount loads the cache on its first call, and
 * getView reuses or inflates a row, keeps its views in a ViewHolder tag and sets its width.
 * getView then dispatches on the position's type: incoming rows go to MessageBubbleStyler,
 * outgoing rows to OutgoingRowBinder, and both go to bindSimpleRow under theme 6. ScrollListener
 * writes the shared scrolling flag, which stops image loading during a scroll.
 */
package com.project.messageradaper;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.util.Linkify;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.project.app.storage.PreferencesHolder;
import com.project.memoryerrorthree.Main;
import com.project.memoryerrorthree.Messager;
import com.project.memoryerrorthree.R;
import com.project.messaging.MessageCache;
import com.project.util.SmileyParser;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

public class MessageAdapter extends BaseAdapter
{
    private Messager messager;
    private Map settings;
    private float density;
    private int bubbleMaxWidth;
    private Display display;
    private int graphicsMode;
    private Typeface typeface = null;
    boolean scrolling;
        
    private String messageType, timeText;
    private ViewHolder holder;

    public MessageAdapter(Messager messager, int mode, Map settings)
    {
        this.messager = messager;
        this.settings = settings;

        // The 200 dp bubble allowance is converted to pixels once. For example, density 2.0 gives
        // 400 px, so a media row on a 1080 px display is 680 px wide.
        this.density = this.messager.getResources().getDisplayMetrics().density;
        this.bubbleMaxWidth = (int) (200.0F * density);
        this.display = ((WindowManager) this.messager.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        
        // The settings map must contain "font", because the cast unboxes it. Index 0 keeps the
        // system typeface; any other index selects an asset path from Main.fontFiles.
        if(((Integer)this.settings.get("font")) != 0)
            typeface = Typeface.createFromAsset(this.messager.getAssets(), Main.fontFiles[(Integer)this.settings.get("font")]);
        
        // This value is read once and used only for the full-width spacing in getView. getView
        // reads the same preference again each time it picks the layout to inflate.
        graphicsMode = PreferencesHolder.getInstance(this.messager.getApplicationContext()).preferences.getInt("notification_graphics", 0);

        // Both helpers look up R.id.messagerView, so the activity's content view must already be
        // set. MessageListBinder finishes the activity if that lookup throws, but
        // setupScrollListener does not catch.
        new MessageListBinder().setupListeners(messager, mode);
        setupScrollListener();
    }
    
    private void setupScrollListener()
    {
        ListView messageList = (ListView)messager.findViewById(R.id.messagerView);
        messageList.setOnScrollListener(new ScrollListener(this));
    }
    
    /**
     * Binds rows in the stock theme (6) for both directions. It sets every property it touches,
     * because recycled rows may still carry another row's image, colors or width.
     */
    private void bindSimpleRow(ViewHolder holder, int position, String sender, 
            String cellphone, int hourFormat, String path, Display display, 
            Context context, boolean scrolling)
    {

        holder.receivedNotifier.setVisibility(View.GONE);
        holder.sentNotifier.setVisibility(View.GONE);

        holder.rowLayout.setBackgroundColor(Color.BLACK);

        holder.rowLayout.setPadding(0, 0, 0, 3);

        holder.rowLayout.setGravity(Gravity.LEFT);           

        holder.messageText.setTextColor(Color.BLACK);
        holder.messageText.setGravity(Gravity.LEFT);
        holder.messageText.setPadding(30, 10, 35, 10);
        holder.messageText.setBackgroundColor(Color.WHITE);
        
        holder.mmsImage.setAdjustViewBounds(true);
        holder.mmsImage.setBackgroundColor(Color.WHITE);

        // The messageTexts entry is either the body text or one of the markers "<mms>", "<mmsv>"
        // or "<mmsa>", which mark a media row.
        messageType = MessageCache.getInstance().messageTexts.get(position);

        // hourFormat 0 gives a 12-hour time with an AM/PM marker; any other value gives a 24-hour
        // time. Both start with the abbreviated month and the day.
        if(hourFormat == 0)
            timeText = new SimpleDateFormat("MMM d, h:mm a").format(new Date(MessageCache.getInstance().times.get(position)));
        else
            timeText = new SimpleDateFormat("MMM d, HH:mm").format(new Date(MessageCache.getInstance().times.get(position)));

        // Media rows show the sender, the marker itself and the time, plus a hint, because their
        // actions open from the long-press dialogs.
        if(messageType.equals("<mms>") || messageType.equals("<mmsv>") || messageType.equals("<mmsa>"))
        {  
                holder.messageText.setText(sender + messageType
                + "\n" + timeText
                + "\n(Long Click Here)");

                // The width is the display width minus bubbleMaxWidth; with a 1080 px display and
                // density 2.0 that is 680 px.
                holder.messageText.setWidth(display.getWidth() - bubbleMaxWidth);
                
                //Clear any animation left on the recycled row
                holder.messageText.setAnimation(null);
                
                holder.messageText.setVisibility(View.VISIBLE);
                holder.mmsImage.setVisibility(View.VISIBLE);
                
                // A load starts only when no bitmap is cached and the list is idle. During a
                // scroll the slot stays empty until ScrollListener clears the flag and calls
                // notifyDataSetChanged, which runs this bind again.
                if(MessageCache.getInstance().bitmapCache.get(position) == null && !scrolling)
                    new GetMMSImage(position, path, context, MessageCache.getInstance().bitmapCache, holder.mmsImage, messageType).execute();
                
                // This sets whatever is cached now, possibly null, which also clears a bitmap left
                // from the row's previous position.
                holder.mmsImage.setImageBitmap((Bitmap) MessageCache.getInstance().bitmapCache.get(position));
        }
        else
        {        
            // Text rows drop the image so that a recycled media row shows no stale picture.
            holder.mmsImage.setImageBitmap(null);
            holder.mmsImage.setVisibility(View.GONE);
            holder.messageText.setVisibility(View.VISIBLE);
            holder.messageText.setMinimumHeight(0);
        
            // The order is sender prefix, body, then time on a new line, and smiley replacement
            // runs over the whole string.
            holder.messageText.setText(SmileyParser.getInstance(context).replaceSmileys(new StringBuilder(
                    String.valueOf(sender)).append(messageType)
                    .append("\n").append(timeText).toString()));
            holder.messageText.setWidth(display.getWidth());
        
            // Mask 15 is Linkify.ALL, so web, email, phone and map addresses all become links.
            Linkify.addLinks(holder.messageText, 15);
        }
    }
    
    @Override
    public int getCount()
    {
        // A count of -1 means the messages are not loaded yet. The first call loads them
        // synchronously for "contactId"; with null settings the load is skipped and the count is
        // returned as it stands.
        if(MessageCache.getInstance().getMessageCount() == -1 && settings != null)
            MessageCache.getInstance().loadMessages(messager, (Integer)settings.get("contactId"));
        
        return MessageCache.getInstance().getMessageCount();
    }

    @Override
    public Object getItem(int position)
    {
        // Both click listeners index MessageCache by position and ignore the item and id, so these
        // values are never looked up.
        return new Object();
    }

    @Override
    public long getItemId(int position)
    {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup)
    {
        // Any exception during binding is printed and the view is returned as it stands.
        try
        {
            if(view == null)
            {
                // The layout is chosen only when a row is inflated. Theme 6 uses the stock layout;
                // otherwise preference value 0 picks the plain layout and any other value the bars
                // layout.
                if(((Integer)settings.get("theme")) == 6)
                    view = messager.getLayoutInflater().inflate(R.layout.messagerlayoutstock, null);
                else
                {
                    if(0 == PreferencesHolder.getInstance(messager.getApplicationContext()).preferences.getInt("notification_graphics", 0))
                        view = messager.getLayoutInflater().inflate(R.layout.messagerlayout, null);
                    else
                        view = messager.getLayoutInflater().inflate(R.layout.messagerlayoutbars, null);
                }

                // holder is a field overwritten on every getView call, so it only refers to the
                // row currently being bound.
                holder = new ViewHolder(this);
                holder.mmsImage = (ImageView) view.findViewById(R.id.mms);
                holder.mmsImage.setScaleType(ScaleType.CENTER_INSIDE);
                holder.mmsImage.setAdjustViewBounds(true);
                holder.messageText = (TextView) view.findViewById(R.id.sms);
                // Font size, typeface and the base white text color are set once per inflated row;
                // the row binders change colors afterward.
                holder.messageText.setTextSize((Integer)settings.get("fontSize"));
                
                if(typeface != null)
                    holder.messageText.setTypeface(typeface);
                
                holder.messageText.setTextColor(Color.WHITE);
                holder.receivedNotifier = (ImageView) view.findViewById(R.id.receivednotifier);
                holder.sentNotifier = (ImageView) view.findViewById(R.id.sentnotifier);
                holder.rowLayout = (LinearLayout) view.findViewById(R.id.messagerrow);
                // Bottom padding 20 is the default for new rows; bindSimpleRow replaces it with 3.
                holder.rowLayout.setPadding(0, 0, 0, 20);
                view.setTag(holder);
            }
            else
                holder = (ViewHolder) view.getTag();

            // Full-width mode fixes the width: display minus 50 in graphics mode 0, otherwise
            // minus 20, so 1080 becomes 1030 or 1060. Without it only a maximum is set: display
            // minus 150 when getOrientation differs from ORIENTATION_PORTRAIT, otherwise minus
            // 400.
            if((Integer)settings.get("fullWidth") == 1 && ((Integer)settings.get("theme")) != 6)
            {
                if(graphicsMode == 0)
                    holder.messageText.setWidth(display.getWidth()-50);
                else
                    holder.messageText.setWidth(display.getWidth()-20);
            }
            else if(display.getOrientation() != Configuration.ORIENTATION_PORTRAIT)
                holder.messageText.setMaxWidth(display.getWidth()-150);
            else
                holder.messageText.setMaxWidth(display.getWidth()-400);
            
            // Only "incoming" and "outgoing" are bound; any other type leaves the row showing what
            // it held before.
            if (MessageCache.getInstance().types.get(position).equals("incoming"))
            {
                holder.receivedNotifier.setVisibility(View.GONE);
                holder.sentNotifier.setVisibility(View.GONE);
                          
                // In the stock theme the sender is the first space-separated word of "name" plus
                // ": ", so "First Last" becomes "First: ".
                if (((Integer)settings.get("theme")) != 6)
                new MessageBubbleStyler().applyStyle(messager, 
                        (Integer) settings.get("contactId"), holder, (Integer)settings.get("theme"), 
                        (Integer)settings.get("iColor"), (String)settings.get("cellphone"), 
                        (Integer)settings.get("hourFormat"), MessageCache.getInstance().messageTexts.get(position),
                        MessageCache.getInstance().paths.get(position), MessageCache.getInstance().times.get(position),
                        position, scrolling);
                else
                    bindSimpleRow(holder, position, 
                        ((String)settings.get("name")).split(" ")[0] + ": ", 
                        (String)settings.get("cellphone"), (Integer)settings.get("hourFormat"), 
                        MessageCache.getInstance().paths.get(position), display,  messager, scrolling);
            }        
            else if (MessageCache.getInstance().types.get(position).equals("outgoing"))
            {
                // Outgoing rows receive the report settings and the sent and received flags; in
                // the stock theme they are bound as a plain row prefixed "Me: ".
                if((Integer)settings.get("theme") != 6)
                new OutgoingRowBinder().bindOutgoingRow(messager, holder, (Integer)settings.get("theme"), 
                        (Integer)settings.get("iColor"), (String)settings.get("cellphone"), 
                        (Integer)settings.get("sentReports"), (Integer)settings.get("deliveryReports"), 
                        (Integer)settings.get("hourFormat"), MessageCache.getInstance().receivedFlags.get(position),
                        MessageCache.getInstance().sentFlags.get(position), MessageCache.getInstance().messageTexts.get(position),
                        MessageCache.getInstance().times.get(position));
                else
                    bindSimpleRow(holder, position, "Me: ", (String)settings.get("cellphone"), (Integer)settings.get("hourFormat"), 
                        MessageCache.getInstance().paths.get(position), display,  messager, scrolling);
            }
        }
        catch(Exception evt){evt.printStackTrace();}
        
        return view;
    }  
}
