package com.YovoGames.paintingdragons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;
import android.widget.FrameLayout;

import java.io.File;

import org.junit.Test;

import braneRen.ViewButtonGalleryY;
import gallaLor.SceneLazerY;
import melbeRio.SceneTeachDrawNeonY;
import resources.ColorsY;
import scenes.SceneManagerY;
import welbeVo.SceneChooseNeonImageY;

/**
 * The joins between the jobs: Done saves into the gallery (the gallery's tests open it from the
 * menu), and the menu leads to the neon chooser, which leads to the laser field and the lessons.
 */
public class JoinsTest extends AppTestBase {

	private static final float DONE_X = 626, UP_Y = 58, BACK_X = 101;

	private int fCountGalleryButtons() {
		FrameLayout frame = GameActivityY.fGetFrameLayout();
		int count = 0;
		for (int i = 0; i < frame.getChildCount(); i++)
			if (frame.getChildAt(i) instanceof ViewButtonGalleryY)
				count++;
		return count;
	}

	private static void assertNear(int expected, int actual) {
		int difference = Math.abs(Color.red(expected) - Color.red(actual))
				+ Math.abs(Color.green(expected) - Color.green(actual))
				+ Math.abs(Color.blue(expected) - Color.blue(actual));
		assertTrue(Integer.toHexString(actual), difference < 30);
	}

	/**
	 * A tap that changes the scene; the next frame lays the new scene out.
	 */
	private void fOpen(float x, float y) {
		fTap(x, y);
		fStep(16);
	}

	@Test
	public void fDoneSavesTheStrokeAndTheGalleryListsIt() {
		fOpen(190, 400);
		fOpen(180, 320);
		assertEquals(SceneManagerY.Scenes.DRAW_FREE, fScene());
		// The first colour pencil of the open tools menu.
		fTap(200, 1090);
		fStroke(200, 500, 350, 500, 500, 500);
		fTap(DONE_X, UP_Y);
		File dir = new File(Environment.getExternalStorageDirectory(), "MY_IMAGES");
		Bitmap saved = BitmapFactory.decodeFile(new File(dir, "0.jpg").getPath());
		// The field starts 110 below the top of the screen.
		assertNear(ColorsY.ALL_COLORS[1], saved.getPixel(350, 390));
		assertNear(Color.WHITE, saved.getPixel(350, 200));

		fStroke(200, 600, 500, 600);
		fTap(DONE_X, UP_Y);
		assertTrue(new File(dir, "1.jpg").exists());
		// After a save the gallery button stands where Done was.
		fOpen(DONE_X, UP_Y);
		assertEquals(SceneManagerY.Scenes.GALLERY, fScene());
		assertEquals(2, fCountGalleryButtons());
	}

	@Test
	public void fLaserButtonOpensTheNeonChooserAndItsFieldsAndLessons() throws Exception {
		fOpen(190, 811);
		assertEquals(SceneManagerY.Scenes.CHOOSE_NEON_IMAGE, fScene());
		assertNotNull(fFind(SceneChooseNeonImageY.class));
		fOpen(540, 320);
		assertEquals(SceneManagerY.Scenes.TEACH_DRAW_NEON, fScene());
		assertEquals(0, SceneTeachDrawNeonY.NUM_BUT);
		assertNotNull(fFind(SceneTeachDrawNeonY.class));

		// The lesson's back button waits for the interstitial on another thread.
		fTap(BACK_X, UP_Y);
		fWaitScene(SceneManagerY.Scenes.CHOOSE_NEON_IMAGE, 300);
		fStep(16);
		assertNotNull(fFind(SceneChooseNeonImageY.class));
		fStep(16);
		fOpen(180, 320);
		assertEquals(SceneManagerY.Scenes.LAZER, fScene());
		assertNotNull(fFind(SceneLazerY.class));
	}
}
