package evdaRen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import com.YovoGames.paintingdragons.AppTestBase;

import org.junit.Test;

import scenes.SceneManagerY;
import sollaRix.SceneDrawY;

public class SceneChooseImageYTest extends AppTestBase {

	// Menu buttons; chooser columns (the right one near its tiles' right edge) and rows (a row
	// every 320 px from 320); the back buttons.
	private static final int DRAW_X = 190, PAINT_X = 530, MENU_Y = 403;
	private static final int LEFT = 180, RIGHT = 660, ROW0 = 320, ROW1 = 640, BACK_X = 100, BACK_Y = 57;
	/** The last row's centre once the list is scrolled to its end: 10 rows * 320 - 2304. */
	private static final int LAST_ROW = 896;

	private void fOpen(int x) {
		fTap(x, MENU_Y);
		fStep(16);
		assertEquals(SceneManagerY.Scenes.CHOOSE_IMAGE, fScene());
	}

	private void fFlingToTheEnd() {
		for (int i = 0; i < 3; i++)
			fStroke(360, 1000, 360, 200);
	}

	@Test
	public void fDrawListFollowsTheFingerGlidesAndStopsAtBothEnds() {
		fOpen(DRAW_X);
		GroupButtonsY list = fFind(SceneChooseImageY.class).mGroupButtons;

		fStroke(360, 300, 360, 500, 360, 700);
		assertEquals(0, list.fGetY(), 0);

		fTouch(MotionEvent.ACTION_DOWN, LEFT, 900);
		fStep(16);
		fTouch(MotionEvent.ACTION_MOVE, LEFT, 850);
		fStep(16);
		fTouch(MotionEvent.ACTION_MOVE, LEFT, 800);
		assertEquals(-100, list.fGetY(), 0);
		// Released over picture 3: a release after a drag is no tap.
		fTouch(MotionEvent.ACTION_UP, LEFT, 800);
		fFrames(5);
		float gliding = list.fGetY();
		assertTrue(gliding < -200);
		fFrames(80);
		float stopped = list.fGetY();
		assertTrue(stopped < gliding && stopped > -1200);
		fFrames(3);
		assertEquals(stopped, list.fGetY(), 0);
		assertEquals(SceneManagerY.Scenes.CHOOSE_IMAGE, fScene());

		fFlingToTheEnd();
		assertEquals(-list.fGetLength(), list.fGetY(), 0);
		// The twentieth image, picture 18, ends the list.
		fTap(RIGHT, LAST_ROW);
		fStep(16);
		assertEquals(SceneManagerY.Scenes.DRAW, fScene());
		assertEquals(18, SceneDrawY.NUM_BUT);
	}

	@Test
	public void fDrawTapsOpenPictureNMinusOneTheFirstFreeDrawingAndBackTheMenu() throws Exception {
		fOpen(DRAW_X);
		fTap(BACK_X, BACK_Y);
		fStep(16);
		assertEquals(SceneManagerY.Scenes.MENU, fScene());

		fOpen(DRAW_X);
		fTap(RIGHT, ROW1);
		fStep(16);
		assertEquals(SceneManagerY.Scenes.DRAW, fScene());
		assertEquals(2, SceneDrawY.NUM_BUT);

		// The top bar's back waits for the interstitial on its own thread.
		fTap(BACK_X, BACK_Y);
		fWaitScene(SceneManagerY.Scenes.CHOOSE_IMAGE, 300);
		fFrames(2);
		fTap(LEFT, ROW0);
		fStep(16);
		assertEquals(SceneManagerY.Scenes.DRAW_FREE, fScene());
		assertEquals(19, SceneDrawY.NUM_BUT);
	}

	@Test
	public void fPaintListHasNineteenPicturesAndATapOpensPictureN() {
		fOpen(PAINT_X);
		fFlingToTheEnd();
		fTap(RIGHT, LAST_ROW);
		fStep(16);
		assertEquals(SceneManagerY.Scenes.CHOOSE_IMAGE, fScene());

		fTap(LEFT, LAST_ROW);
		fStep(16);
		assertEquals(SceneManagerY.Scenes.PAINT, fScene());
		assertEquals(18, SceneDrawY.NUM_BUT);
	}
}
