/*
 * Builds one page of gallery thumbnails from the files in the MY_IMAGES folder of external storage
 * and lays them out in two columns. The constructor lists the folder, keeps only names that parse
 * as a number before ".jpg" and sorts them by that number. It then clamps the shared
 * SceneGalleryY.CURRENT_PAGE, creates up to IMAGES_ACCOUNT buttons for that page, and finally
 * positions them and works out the scroll length. It also sets SceneGalleryY's BUT_PREV_VISIBLE
 * and BUT_NEXT_VISIBLE, which the scene reads after building this group.
 */
package braneRen;

import android.os.Environment;

import java.io.File;
import java.util.Arrays;
import java.util.Comparator;

import myLib.SizeY;
import myLib.ViewGroupSingleY;

public class GroupButtonsGalleryY extends ViewGroupSingleY
{
	/**
	 * Thumbnails per page; page p covers sorted indexes p*10 to p*10+9.
	 */
	public static final int IMAGES_ACCOUNT = 10;
	
	/**
	 * How far the group may scroll upward; the scroll view passes its negative as the lower limit
	 * to fMoveYTo.
	 */
	private float mLength;
	/**
	 * Stays null when the folder listing fails, and then layout is skipped.
	 */
	private ViewButtonGalleryY[] mButtons;
	
	
	public GroupButtonsGalleryY()
	{
		fCreateButtons();
		if (mButtons != null)
		{
			fSetButtonsOnPositions();
		}
	}
	
	
	private void fCreateButtons()
	{
		//Getting list of files:
		File dirFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/MY_IMAGES");
		// File.listFiles returns null when the directory is missing or unreadable.
		File[] listFiles = dirFile.listFiles();
		if (listFiles != null)
		{
			//Checking for not numbers:
			{
				//Removing files with non-numeric names:
				int nullableFiles = 0;
				for(int iF = 0 ;iF < listFiles.length; iF++)
				{
					try
					{
						// Splits on ".jpg" as a regular expression and tries to parse the first
						// piece: "12.jpg" is kept, "cover.jpg" throws and is marked null.
						Integer.valueOf(listFiles[iF].getName().split(".jpg")[0]);
					}
					catch(NumberFormatException e)
					{
						listFiles[iF] = null;
						nullableFiles++;
					}
				}
				
				// Compacts the survivors into an exact-size array so the sort comparator never
				// receives a null entry.
				File[] listFilesCentered = new File[listFiles.length - nullableFiles];
				int i = 0;
				for(int iF = 0 ;iF < listFiles.length; iF++)
				{
					if (listFiles[iF] != null)
					{
						listFilesCentered[i] = listFiles[iF];
						i++;
					}
				}
				
				listFiles = listFilesCentered;
			}
			
			
			
			//Sorting by number:
			Arrays.sort(listFiles, new Comparator<File>()
			{
				@Override
				public int compare(File f1, File f2)
				{
					return Integer.valueOf(f1.getName().split(".jpg")[0]).compareTo(Integer.valueOf(f2.getName().split(".jpg")[0]));
		        }
			});
			
			//Checking current page:
			if (SceneGalleryY.CURRENT_PAGE == -1)
			{
				// Here -1 means open on the last page: 25 files give (25-1)/10 = 2, the third
				// page; 0 files give -1/10 = 0 by truncating integer division.
				SceneGalleryY.CURRENT_PAGE = ((listFiles.length - 1) / IMAGES_ACCOUNT);
			}
			else if (SceneGalleryY.CURRENT_PAGE > (listFiles.length - 1) / IMAGES_ACCOUNT)
			{
				// Steps back to the last page, for when the current page has run out of files.
				SceneGalleryY.CURRENT_PAGE = (listFiles.length - 1) / IMAGES_ACCOUNT;
				if (SceneGalleryY.CURRENT_PAGE < 0)
				{
					SceneGalleryY.CURRENT_PAGE = 0;
				}
			}
			
			// End index capped at the file count, minus the page start: 25 files on page 2 give
			// 25-20 = 5 buttons, and on page 0 give 10-0 = 10.
			int currentPageImagesAccount = (listFiles.length > (SceneGalleryY.CURRENT_PAGE + 1) * IMAGES_ACCOUNT ? (SceneGalleryY.CURRENT_PAGE + 1) * IMAGES_ACCOUNT : listFiles.length) - SceneGalleryY.CURRENT_PAGE * IMAGES_ACCOUNT;
			
			//Creating buttons for the current page:
			mButtons = new ViewButtonGalleryY[currentPageImagesAccount];
			for(int iB = 0 ;iB < mButtons.length; iB++)
			{
				ViewButtonGalleryY viewButtonGallery = new ViewButtonGalleryY(listFiles[SceneGalleryY.CURRENT_PAGE * IMAGES_ACCOUNT + iB].getAbsolutePath());
				fAddView(viewButtonGallery);
				mButtons[iB] = viewButtonGallery;
			}
			
			//Enabling switcher panel:
			SceneGalleryY.BUT_PREV_VISIBLE = SceneGalleryY.CURRENT_PAGE > 0;
			// With 25 files on page 2, 2 < 2 is false, so the next arrow is hidden.
			SceneGalleryY.BUT_NEXT_VISIBLE = SceneGalleryY.CURRENT_PAGE < (listFiles.length - 1) / IMAGES_ACCOUNT;
		}
	}
	
	
	/**
	 * Each even index starts a new row 0.3 screen heights lower and adds that height to mLength;
	 * odd indexes share the row in the right column, 180 scaled units right of centre.
	 */
	private void fSetButtonsOnPositions()
	{
		float coefY = 0;
		float left = SizeY.DISPLAY_WIDTH / 2 - SizeY.fGetCurrentSize(180);
		float right = SizeY.DISPLAY_WIDTH / 2 + SizeY.fGetCurrentSize(180);
		for(int iB = 0 ;iB < mButtons.length; iB++)
		{
			float x;
			if (iB % 2 == 0)
			{
				coefY += 0.3f;
				mLength += SizeY.DISPLAY_HEIGHT * 0.3f;
				x = left;
			}
			else
			{
				x = right;
			}
			
			mButtons[iB].fSetXYCenter(x, SizeY.fGetPositionY(coefY));
		}
		// Two rows' height is taken off, so 10 buttons in 5 rows give 1.5H - 0.6H = 0.9H of
		// scroll.
		mLength -= SizeY.DISPLAY_HEIGHT * 0.6f;
		// With two rows or fewer the result is zero or negative (1 row: 0.3H - 0.6H), so a floor
		// of H/20 leaves a little movement.
		if (mLength < SizeY.DISPLAY_HEIGHT / 20.0f)
		{
			mLength = SizeY.DISPLAY_HEIGHT / 20.0f;
		}
	}
	

	
	/**
	 * Stops at the first button whose bounds contain the point, so at most one button acts per
	 * tap.
	 */
	public void fCheckOnHitting(float x, float y)
	{
		if (mButtons != null)
		{
			for(ViewButtonGalleryY viewButtonGallery : mButtons)
			{
				if (viewButtonGallery!=null)
				{
					if (viewButtonGallery.fCheckOnHitting(x, y))
					{
						return;
					}
				}
			}
		}
	}
	
	public float fGetLength()
	{
		return mLength;
	}
	
}
