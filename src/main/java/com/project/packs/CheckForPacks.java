/*
 * Detects installed icon pack apps and makes their icon options visible on the Main screen. The
 * constructor snapshots the iconPack1-3 flags from preferences. doInBackground scans the installed
 * package list and, for each pack package whose flag was false, commits the flag with up to five
 * attempts; a combined package sets all three. Only if something new was recorded does it publish
 * progress, and onProgressUpdate then reads the stored flags afresh on the UI thread. Each
 * recorded pack gets its layouts shown and store buttons hidden; each missing pack gets its
 * layouts hidden and its buttons wired to its market listener.
 */
package com.project.packs;

import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.AsyncTask;
import android.support.v4.app.FragmentActivity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.project.app.storage.PreferencesHolder;
import com.project.app.storage.ResourcesHolder;
import com.project.memoryerrorthree.Main;
import com.project.memoryerrorthree.R;

import java.util.List;

// ************************************************************************************************
// CLASS FOR ASYNCH TASK WHICH CHECKS FOR INSTALLED PACKS AND ADDS AN ADDITIONAL LAYOUT TO 
// ALLOW USE IF SO
// ************************************************************************************************

public class CheckForPacks extends AsyncTask<Void, Void, Void> {

	
	/**
	 * Reused for each package while scanning; only its packageName is read.
	 */
	private PackageInfo packageInfo;
    /**
     * Raw List from getInstalledPackages, so entries are cast to PackageInfo when read.
     */
    private List installedPackages;
    FragmentActivity activity;
    /**
     * Flags as stored when the task was built. A pack is written and announced only when its flag
     * here is false, so a pack already recorded does not bring the toast back.
     */
    private boolean hasIconPack1;
    private boolean hasIconPack2;
    private boolean hasIconPack3;
    
    
    /**
     * Takes the Main screen, whose views onProgressUpdate looks up by ID.
     */
    public CheckForPacks(Main acty) {
    	
    	super();
    	// If preferences cannot be read, the stack trace is printed and the three flags keep their
    	// default false, so every pack found counts as new.
    	try
    	{
            this.activity = acty;
            hasIconPack1 = PreferencesHolder.getInstance(activity.getApplicationContext()).preferences.getBoolean("iconPack1", false);
            hasIconPack2 = PreferencesHolder.getInstance(activity.getApplicationContext()).preferences.getBoolean("iconPack2", false);
            hasIconPack3 = PreferencesHolder.getInstance(activity.getApplicationContext()).preferences.getBoolean("iconPack3", false);
    	}
    	catch(Exception e)
    	{
    		e.printStackTrace();
    	}
    }
    

    
    
	@Override
    protected Void doInBackground(Void... params) {
    	
    	// Any failure while listing or writing ends the scan with a printed stack trace and no UI
    	// update.
    	try
    	{
            // Get list of installed packages
    		
            installedPackages = activity.getPackageManager().getInstalledPackages( 0 );

            
            // Scan installed packages for icon packs not yet recorded in preferences
            boolean scanComplete = false;
            
            
            // One package can pass several of the checks below; they are not exclusive.
            for( int i = 0; i < installedPackages.size(); ++i)
            {
                
                // The cast relies on getInstalledPackages returning PackageInfo objects.
                packageInfo = (PackageInfo) installedPackages.get(i);

                
                // This uses contains rather than equals: "com.project.iconpack123" also contains
                // "com.project.iconpack1", so the combined package sets iconPack1 here as well as
                // below.
                if(packageInfo.packageName.contains("com.project.iconpack1") && !hasIconPack1)
                {
                	
        			// commit returns false when the write to storage fails; each retry builds a
        			// fresh editor, and after 5 failed attempts the loop stops without reporting
        			// it.
        			int attempts = 0;
                	boolean commitOk = false;
                	
                	while(!commitOk && attempts < 5)
                	{
                	    SharedPreferences.Editor prefsEditor = PreferencesHolder.getInstance(activity.getApplicationContext()).preferences.edit();
                		prefsEditor.putBoolean("iconPack1", true);
	                	
	                	commitOk = prefsEditor.commit();
	                	
	                	attempts++;

                	}

                	
                	// Set even if no commit succeeded, so the UI refresh still runs and shows
                	// whatever the preferences hold.
                	scanComplete = true;
                
                }
                
                // Same pattern for pack 2; the combined package name does not contain
                // "com.project.iconpack2", so only its own package or a longer name starting with
                // it matches.
                if(packageInfo.packageName.contains("com.project.iconpack2")&& !hasIconPack2)
                {
                	
        			int attempts = 0;
                	boolean commitOk = false;
                	
                	while(!commitOk && attempts < 5)
                	{
                	    SharedPreferences.Editor prefsEditor = PreferencesHolder.getInstance(activity.getApplicationContext()).preferences.edit();
                		prefsEditor.putBoolean("iconPack2", true);
	                	
	                	commitOk = prefsEditor.commit();
	                	
	                	attempts++;

                	}

                	
                	scanComplete = true;
                
                }
                
                
                
                // Same pattern for pack 3, with its own retry counter.
                if(packageInfo.packageName.contains("com.project.iconpack3") && !hasIconPack3)
                {
                	
        			int attempts = 0;
                	boolean commitOk = false;
                	
                	while(!commitOk && attempts < 5)
                	{
                	    SharedPreferences.Editor prefsEditor = PreferencesHolder.getInstance(activity.getApplicationContext()).preferences.edit();
                		prefsEditor.putBoolean("iconPack3", true);
	                	
	                	commitOk = prefsEditor.commit();
	                	
	                	attempts++;

                	}
                	
                	scanComplete = true;
                
                }
                
            
            
                // Runs when any of the three snapshot flags was false and writes all three in one
                // commit, so the combined package unlocks every pack at once.
                if(packageInfo.packageName.contains("com.project.iconpack123") && ((!hasIconPack1 || !hasIconPack2 || !hasIconPack3)))
                {
                	
        			int attempts = 0;
                	boolean commitOk = false;
                	
                	while(!commitOk && attempts < 5)
                	{
                	    SharedPreferences.Editor prefsEditor = PreferencesHolder.getInstance(activity.getApplicationContext()).preferences.edit();
                		prefsEditor.putBoolean("iconPack1", true);
                		prefsEditor.putBoolean("iconPack2", true);
                		prefsEditor.putBoolean("iconPack3", true);
	                	
	                	commitOk = prefsEditor.commit();
	                	
	                	attempts++;

                	}
                	
                	
                	scanComplete = true;
                
                }
            
            
            
            }
            
            
            // Update the icon pack layouts if packs were found
            
            if(scanComplete)
            {
            	// Queues onProgressUpdate on the UI thread; when nothing new was found, the screen
            	// is left as it is.
            	this.publishProgress();
            }
    	}
    	catch(Exception e)
    	{
    		e.printStackTrace();
    	}
    	
        // The Void result is not used; no onPostExecute is defined.
        return null;
    } // End doInBackground
    
    
    
	
	
	/**
	 * Runs on the UI thread after doInBackground found a new pack, so view changes are made here
	 * rather than during the scan.
	 */
	@Override
	protected void onProgressUpdate(Void... values) {
		
		try
		{
            // Announced once per run, before the layouts are updated.
            Toast.makeText(activity, ResourcesHolder.getInstance(activity.getApplicationContext()).resources.getString(R.string.pack_detected), Toast.LENGTH_SHORT).show();
	        
            
	        // Reads the stored flag rather than the snapshot, so a flag committed during this run
	        // is honoured; the regular and shady rows are always switched together.
	        if(PreferencesHolder.getInstance(activity.getApplicationContext()).preferences.getBoolean("iconPack1", false))
	        {
		        ((LinearLayout) activity.findViewById(R.id.iconPack1RegularIcons)).setVisibility(LinearLayout.VISIBLE);
		        ((LinearLayout) activity.findViewById(R.id.iconPack1RegularSelectors)).setVisibility(LinearLayout.VISIBLE);
		        
		        ((LinearLayout) activity.findViewById(R.id.iconPack1ShadyIcons)).setVisibility(LinearLayout.VISIBLE);
		        ((LinearLayout) activity.findViewById(R.id.iconPack1ShadySelectors)).setVisibility(LinearLayout.VISIBLE);
		        
		        ((Button) activity.findViewById(R.id.iconPack1RegularButton)).setVisibility(Button.GONE);
		        ((Button) activity.findViewById(R.id.iconPack1ShadyButton)).setVisibility(Button.GONE);
		        
	        }
	        else
	        {
		        ((LinearLayout) activity.findViewById(R.id.iconPack1RegularIcons)).setVisibility(LinearLayout.GONE);
		        ((LinearLayout) activity.findViewById(R.id.iconPack1RegularSelectors)).setVisibility(LinearLayout.GONE);
		        
		        ((LinearLayout) activity.findViewById(R.id.iconPack1ShadyIcons)).setVisibility(LinearLayout.GONE);
		        ((LinearLayout) activity.findViewById(R.id.iconPack1ShadySelectors)).setVisibility(LinearLayout.GONE);
		        
			      // One listener built with this task serves both pack 1 buttons.
			      PackOneMarketListener pack1MarketListener = new PackOneMarketListener(this);

			      ((Button) activity.findViewById(R.id.iconPack1RegularButton)).setVisibility(Button.VISIBLE);
			      ((Button) activity.findViewById(R.id.iconPack1RegularButton)).setOnClickListener(pack1MarketListener);
			      
			      ((Button) activity.findViewById(R.id.iconPack1ShadyButton)).setVisibility(Button.VISIBLE);
			      ((Button) activity.findViewById(R.id.iconPack1ShadyButton)).setOnClickListener(pack1MarketListener);
	        }
	        
	        
	        // Pack 2 follows the same show-or-offer rule as pack 1.
	        if(PreferencesHolder.getInstance(activity.getApplicationContext()).preferences.getBoolean("iconPack2", false))
	        {
		        ((LinearLayout) activity.findViewById(R.id.iconPack2RegularIcons)).setVisibility(LinearLayout.VISIBLE);
		        ((LinearLayout) activity.findViewById(R.id.iconPack2RegularSelectors)).setVisibility(LinearLayout.VISIBLE);
		        
		        ((LinearLayout) activity.findViewById(R.id.iconPack2ShadyIcons)).setVisibility(LinearLayout.VISIBLE);
		        ((LinearLayout) activity.findViewById(R.id.iconPack2ShadySelectors)).setVisibility(LinearLayout.VISIBLE);
		        
		        ((Button) activity.findViewById(R.id.iconPack2RegularButton)).setVisibility(Button.GONE);
		        ((Button) activity.findViewById(R.id.iconPack2ShadyButton)).setVisibility(Button.GONE);
	        }
	        else
	        {
		        ((LinearLayout) activity.findViewById(R.id.iconPack2RegularIcons)).setVisibility(LinearLayout.GONE);
		        ((LinearLayout) activity.findViewById(R.id.iconPack2RegularSelectors)).setVisibility(LinearLayout.GONE);
		        
		        ((LinearLayout) activity.findViewById(R.id.iconPack2ShadyIcons)).setVisibility(LinearLayout.GONE);
		        ((LinearLayout) activity.findViewById(R.id.iconPack2ShadySelectors)).setVisibility(LinearLayout.GONE);

			      
			      // Shared by both pack 2 buttons, as for pack 1.
			      PackTwoMarketListener pack2MarketListener = new PackTwoMarketListener(this);
			      
			      ((Button) activity.findViewById(R.id.iconPack2RegularButton)).setVisibility(Button.VISIBLE);
			      ((Button) activity.findViewById(R.id.iconPack2RegularButton)).setOnClickListener(pack2MarketListener);
			      
			      ((Button) activity.findViewById(R.id.iconPack2ShadyButton)).setVisibility(Button.VISIBLE);
			      ((Button) activity.findViewById(R.id.iconPack2ShadyButton)).setOnClickListener(pack2MarketListener);

	        }
	        
	        
	        // Pack 3 uses the same rule.
	        if(PreferencesHolder.getInstance(activity.getApplicationContext()).preferences.getBoolean("iconPack3", false))
	        {
		        ((LinearLayout) activity.findViewById(R.id.iconPack3RegularIcons)).setVisibility(LinearLayout.VISIBLE);
		        ((LinearLayout) activity.findViewById(R.id.iconPack3RegularSelectors)).setVisibility(LinearLayout.VISIBLE);
		        
		        ((LinearLayout) activity.findViewById(R.id.iconPack3ShadyIcons)).setVisibility(LinearLayout.VISIBLE);
		        ((LinearLayout) activity.findViewById(R.id.iconPack3ShadySelectors)).setVisibility(LinearLayout.VISIBLE);
		        
		        ((Button) activity.findViewById(R.id.iconPack3RegularButton)).setVisibility(Button.GONE);
		        ((Button) activity.findViewById(R.id.iconPack3ShadyButton)).setVisibility(Button.GONE);
	        }
	        else
	        {
		        ((LinearLayout) activity.findViewById(R.id.iconPack3RegularIcons)).setVisibility(LinearLayout.GONE);
		        ((LinearLayout) activity.findViewById(R.id.iconPack3RegularSelectors)).setVisibility(LinearLayout.GONE);
		        
		        ((LinearLayout) activity.findViewById(R.id.iconPack3ShadyIcons)).setVisibility(LinearLayout.GONE);
		        ((LinearLayout) activity.findViewById(R.id.iconPack3ShadySelectors)).setVisibility(LinearLayout.GONE);

			      
			      // Shared by both pack 3 buttons.
			      PackThreeMarketListener pack3MarketListener = new PackThreeMarketListener(this);
			      
			      ((Button) activity.findViewById(R.id.iconPack3RegularButton)).setVisibility(Button.VISIBLE);
			      ((Button) activity.findViewById(R.id.iconPack3RegularButton)).setOnClickListener(pack3MarketListener);
			      
			      ((Button) activity.findViewById(R.id.iconPack3ShadyButton)).setVisibility(Button.VISIBLE);
			      ((Button) activity.findViewById(R.id.iconPack3ShadyButton)).setOnClickListener(pack3MarketListener);
	        }
		}
		catch(Exception e)
		{
			// A missing view or failed cast throws into this catch. Views changed before the
			// failure keep their new visibility, and the rest stay as they were.
			e.printStackTrace();
		}
		
	}
	
	
	
	
} // CLASS CheckForPacks
