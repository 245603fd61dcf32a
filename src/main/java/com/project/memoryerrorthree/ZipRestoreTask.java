/*
 * Restores a backup archive from external storage into the app's private folders, one entry at a
 * time. The entry count and progress are shared with the service and posted to its handler through
 * restoreHelper. Each entry is copied through one 2048-byte buffer; a failure on an entry is
 * printed and the loop moves on to the next.
 */
package com.project.memoryerrorthree;

import android.content.Context;
import android.os.Environment;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

class ZipRestoreTask {
	final RestoreService service;
	private ZipFile zipFile;
	private Enumeration entries;
	private ZipEntry zipEntry;
	private BufferedOutputStream output = null;
	private BufferedInputStream input  = null;
	private byte[] buffer = new byte[2048];
	private int bytesRead;
 
	ZipRestoreTask(RestoreService service) {
		this.service = service;
	}
	
	public void extractArchive() throws IOException {
		   zipFile = new ZipFile(Environment
					.getExternalStorageDirectory()+ "/nadareally.zip");

			// size() is the number of entries, so progress counts entries, not bytes.
			service.maxProgress = zipFile.size();
			service.handler.post(service.restoreHelper);

			entries = zipFile.entries();
			service.progress = 0;

			while (entries.hasMoreElements()) {
				service.progress++;
				// Progress is posted once before the loop and then on every 35th entry: with 80
				// entries, it is posted only at 35 and 70.
				if (service.progress % 35 == 0) {
					service.handler.post(service.restoreHelper);
				}
				try {
					zipEntry = (ZipEntry) entries.nextElement();
					System.gc();

					// Databases and preferences go back to their own folders, all else to the files folder
					if (zipEntry.getName().toLowerCase().contains(".db")) {
						// ".db" is tested first, so a name such as "a.db.xml" goes to databases.
						output = new BufferedOutputStream(new FileOutputStream(
								resolveInside(service.context.getFilesDir()
										.getParent()
										+ "/databases", zipEntry.getName())),
								2048);

					} else if (zipEntry.getName().toLowerCase()
							.contains(".xml")) {
						output = new BufferedOutputStream(new FileOutputStream(
								resolveInside(service.context.getFilesDir()
										.getParent()
										+ "/shared_prefs", zipEntry.getName())),
								2048);
					} else {
						output = new BufferedOutputStream(
								service.context
										.openFileOutput(
												zipEntry.getName(),
												Context.MODE_WORLD_READABLE),
								2048);
					}

					input = new BufferedInputStream(
							zipFile.getInputStream(zipEntry), 2048);
					bytesRead = 0;
					while ((bytesRead = input.read(buffer, 0, 2048)) > 0) {
						output.write(buffer, 0, bytesRead);
						output.flush();
					}
					input.close();
					output.close();
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}
		}

	/**
	 * Builds baseDir/name and throws unless its canonical path lies under the canonical base. The
	 * added separator matters: with base "/a/databases", "../databases2/x" resolves to
	 * "/a/databases2/x", which passes a bare prefix test but fails this one.
	 */
	private static File resolveInside(String baseDir, String name) throws IOException {
		File base = new File(baseDir);
		File target = new File(base, name);
		String basePath = base.getCanonicalPath();
		if (!target.getCanonicalPath().startsWith(basePath + File.separator)) {
			throw new IOException("Entry outside target folder: " + name);
		}
		return target;
	}
}
