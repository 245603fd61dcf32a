/*
 * Shows a message's image attachment in an ImageView, or blanks the view, and does all of its work
 * in the constructor, so creating the object is the whole call. Style 6, and any fromBase other
 * than 0, clear the drawable and set a white or black background. fromBase 0 resolves the
 * attachment name against the app's files directory and decodes the file from there. getFilePath
 * keeps only the last path segment, so any folder part of imagePath is dropped.
 */
package com.project.messaging;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.project.memoryerrorthree.Messager;

import java.io.File;

public class AttachmentLoader
{
	public AttachmentLoader(Messager messager, ImageView imageView, int fromBase, String imagePath, int style)
	{
		if(imageView != null)
		{
			if(style == 6)
			{
				imageView.setImageDrawable(null);

				imageView.setBackgroundColor(Color.WHITE);
			}
			else
			{
				// fromBase 0 loads the local file, 1 blanks the view to white, and any other value
				// blanks it to black.
				if(fromBase == 0)
				{
					String localFilePath = getFilePath(messager, imagePath);

					if(new File(localFilePath).exists())
					{
						BitmapFactory.Options options = new BitmapFactory.Options();

						// Each failed decode raises the sample size by one, so the five tries use
						// sizes 1 to 5; for example, the third try samples every third pixel along
						// each side.
						options.inSampleSize = 1;

						boolean bitmapNotLoaded = true;

						int count = 0;

						// On out of memory, retry with a larger sample size, up to five times
						while(bitmapNotLoaded && count < 5)
						{
							try
							{
								Bitmap bitmap = BitmapFactory.decodeFile(localFilePath, options);

								imageView.setImageBitmap(bitmap);

								bitmapNotLoaded = false;
							}
							catch(OutOfMemoryError e)
							{
								// After five failures the loop ends and the view keeps whatever it
								// showed before.
								System.gc();

								options.inSampleSize++;

								count++;
							}
						}
					}
					else
					{
						imageView.setImageDrawable(null);

						imageView.setBackgroundColor(Color.WHITE);
					}
				}
				else if(fromBase == 1)
				{
					imageView.setImageDrawable(null);

					imageView.setBackgroundColor(Color.WHITE);
				}
				else
				{
					imageView.setImageDrawable(null);

					imageView.setBackgroundColor(Color.BLACK);
				}
			}
		}
	}

	private String getFilePath(Messager messager, String imagePath)
	{
		String filePath;

		// For "images/pic.jpg" the split gives ["images", "pic.jpg"], so the path becomes filesDir
		// + "/pic.jpg"; a name without a slash is used unchanged.
		if(imagePath != null && imagePath.contains("/"))
		{
			String[] imagePathElements = imagePath.split("/");

			filePath = messager.getFilesDir() + "/" + imagePathElements[imagePathElements.length - 1];
		}
		else
		{
			filePath = messager.getFilesDir() + "/" + imagePath;
		}

		return filePath;
	}
}
