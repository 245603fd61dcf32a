/*
 * Receives the completion callback for media scans that exportMMSAttachments starts after copying
 * each attachment; it holds the exporter passed in but takes no action when a scan ends.
 */
package com.project.messagerdialogs.export;

import android.media.MediaScannerConnection;
import android.net.Uri;

// ************************************************************************************************
// CLASS FOR MEDIA SCAN OF MMS IMAGE ATTACHMENTS
// ************************************************************************************************

class MmsScanListener implements MediaScannerConnection.OnScanCompletedListener {
		
		// Reference to the outer class
	    
	    final exportMMSAttachments exporter;
	    
	    // Constructor accepting exporter instance as parameter for reference
	    
	    MmsScanListener(exportMMSAttachments exporter) {
		    
	        this.exporter = exporter;
	        
	    }
	
		/**
		 * The scanned path and content Uri are not used here.
		 */
		@Override
	    public void onScanCompleted(String path, Uri uri) {
			
	    }
		
}
