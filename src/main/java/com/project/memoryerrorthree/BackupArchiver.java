/*
 * Builds a zip archive on external storage from the files one level below each child of the app's
 * data directory, the parent of its files directory. The constructor fixes the archive path and
 * the source root. createZipArchive then deletes any old archive, opens a single ZipOutputStream
 * and copies every file of each subdirectory into a flat entry named by the file name alone.
 * Progress is shared with BackupService through its max and progress fields, and its backupTask is
 * posted to its handler once per directory and again every 35 files. A failure on one file is
 * printed and skipped, and the rest of the archive continues.
 */
package com.project.memoryerrorthree;

import android.os.Environment;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

//wraps the functionality of creating a zip file
class BackupArchiver {

	//caller of this class
	final BackupService service;
	
	//file targets that will be used
	private File zipFile;
	private File backupDirectory;
	private File[] directories;
	private File[] currentFiles;
	
	//streams used to read in the files from the file system
	FileInputStream fileInput;
	/**
	 * Byte count from the latest read, used as the length written to the zip entry.
	 */
	private int bytesRead;
	/**
	 * For reading in files, buffered input stream is more efficient
	 */
	BufferedInputStream bufferedInput;
	/**
	 * Final stream from which to write data to zip archive
	 */
	private ZipOutputStream zipOutput;
	/**
	 * 2KB of buffering
	 */
	private final byte[] buffer;
	
	/*initializes objects, creates file instances, etc*/
	public BackupArchiver(BackupService service)
	{
		this.service = service;
		bytesRead = 0;
		zipOutput = null;
		// The size matches the 2048-byte read length used in the copy loop, so a read never
		// overruns the array.
		buffer = new byte[2048];
		//zip filename
		zipFile = new File(Environment.getExternalStorageDirectory()
				+ "/nadareally.zip");
		// define directory to backup
		backupDirectory = new File(service.context.getFilesDir().getParent());
		Log.d("Backup", "Backup Path: " + backupDirectory.getPath());
	}
	
	
	/**
	 * Creates zip file and adds the files of each directory under the backup path to it.
	 * @throws IOException
	 */
	public void createZipArchive() throws IOException
	{
		// delete anything at the location of the backup file
		try {
			if (zipFile != null && zipFile.exists()) {
				zipFile.delete();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Opening the FileOutputStream creates the archive or truncates it.
		zipOutput = new ZipOutputStream(new FileOutputStream(zipFile));
		// get list of directories
		directories = backupDirectory.listFiles();
		Log.d("Backup", "Number of Directories: " + directories.length);
		for (File directory : directories) {
			System.gc();
			// log directory information
			Log.d("Backup", "Directory Path: " + directory.getAbsolutePath());
			// get list of files in the current directory
			currentFiles = directory.listFiles();
			// The total is set per directory before the task is posted, so progress is always
			// measured against the current directory's file count.
			service.max = currentFiles.length;
			Log.d("Backup", "Number of Files: " + service.max);
			service.handler.post(service.backupTask);
			service.progress = 0;
			try {
				for (File file : currentFiles) {
					// Counts every file attempted, including ones whose copy then fails.
					service.progress++;
					// report progress every 35 files
					if (service.progress % 35 == 0) {
						service.handler.post(service.backupTask);
					}
					try {
						System.gc();
						//log the current file prior to adding it
						Log.d("Backup", "File Name: " + file.getName());
						// writing code
						fileInput = new FileInputStream(file);
						bufferedInput = new BufferedInputStream(fileInput, 2048);
						// Use file name (with extension) for zip entry
						zipOutput.putNextEntry(new ZipEntry(file.getName()));
						bytesRead = 0;
						// read returns -1 at end of file, which ends the loop.
						while ((bytesRead = bufferedInput.read(buffer, 0, 2048)) > 0) {
							zipOutput.write(buffer, 0, bytesRead);
							zipOutput.flush();
						}
						fileInput.close();
						bufferedInput.close();
						// Each entry must be closed before the next putNextEntry starts a new one.
						zipOutput.closeEntry();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			} catch (Throwable e) {
				System.gc();
				e.printStackTrace();
			}
		}
		//remember to close zip file
		zipOutput.close();
	}
	
	
}
