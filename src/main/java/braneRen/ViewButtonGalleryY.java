/*
 * A thumbnail button for one image file: it decodes the file small, and on action stores the path
 * in SceneImageInGalleryY.PATH and opens the image scene. Its own touch handling is turned off;
 * taps reach it through fCheckOnHitting, called by the group.
 */
package braneRen;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.MotionEvent;

import com.YovoGames.paintingdragons.GameActivityY;

import myLib.AudioY;
import myLib.SizeY;
import myLib.ViewButtonScaleY;

import galsaDex.SceneImageInGalleryY;

import scenes.SceneManagerY;

public class ViewButtonGalleryY extends ViewButtonScaleY
{
	private int mImageNum;
	private String mFilePath;
	
	
	public ViewButtonGalleryY(String filePath)
	{
		super(fGetScaledBitmap(filePath));
		
		mFilePath = filePath;
	}
	
	private static Bitmap fGetScaledBitmap(String filePath)
	{
		BitmapFactory.Options options = new BitmapFactory.Options();
		// Decodes at half width and height, then scales by 0.7: a 1000x800 file becomes 500x400,
		// then 350x280.
		options.inSampleSize = 2;
		options.inMutable = false;
		Bitmap myBitmap = BitmapFactory.decodeFile(filePath, options);
		// A file that does not decode, such as one only partly written, shows as a blank picture.
		if (myBitmap == null)
		{
			// Placeholder square half the display width on each side.
			myBitmap = Bitmap.createBitmap(SizeY.DISPLAY_WIDTH / 2, SizeY.DISPLAY_WIDTH / 2, Bitmap.Config.ARGB_8888);
			myBitmap.eraseColor(Color.WHITE);
		}
		return Bitmap.createScaledBitmap(myBitmap, (int)(myBitmap.getWidth() * 0.7f), (int)(myBitmap.getHeight() * 0.7f), true);
	}
	
	
	@Override
	public void fAction()
	{
		AudioY.fPlayEffect(AudioY.AU_BUT);
		
		SceneImageInGalleryY.PATH = mFilePath;
		GameActivityY.fGetSceneManagerY().fSetScene(SceneManagerY.Scenes.IMAGE_IN_GALLERY);
	}
	
	public boolean fCheckOnHitting(float x, float y)
	{
		// Strict bounds in global coordinates, so a point exactly on an edge is a miss.
		if (x > fGetGlobalX()
		&& x < fGetGlobalX() + mWidth
		&& y > fGetGlobalY()
		&& y < fGetGlobalY() + mHeight)
		{
			fAction();
			return true;
		}
		return false;
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent motionEvent)
	{
		// Returning false leaves the gesture to the scroll background underneath.
		return false;
	}
	
}
