package com.YovoGames.paintingdragons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.view.View;

import org.junit.Before;
import org.junit.Test;

import scenes.GameSceneY;
import scenes.SceneManagerY;

/**
 * A teach-to-draw lesson (melbeRio): the neon chooser's fifth image opens lesson 3, two 300 px
 * frames at field (40, 40) and (380, 40), each with 2 x 3 cells over its inner 75%.
 */
public class TeachDrawTest extends NeonTestBase {

	private static final int BACK = 0x050505;
	/** The frames' guide (back image) colour. */
	private static final int GUIDE = 0x3C3C64;
	/** Frame x in the field; both frames are at field y 40. */
	private static final int[] FRAME_X = { 40, 380 };
	/** A point on each frame's outline (its front image), in the field. */
	private static final int[][] OUTLINE = { { 190, 49 }, { 530, 67 } };

	private GameSceneY mScene;

	@Before
	public void fOpenLesson() {
		fOpenNeonImage(4);
		mScene = fFind(GameSceneY.class);
	}

	/** A stroke through the centres of the frame's cells in the first lines. */
	private void fCover(int frame, int lines) {
		float[] points = new float[4 * lines];
		for (int line = 0, k = 0; line < lines; line++)
			for (int c = 0; c < 2; c++) {
				int column = line % 2 == 0 ? c : 1 - c;
				points[k++] = FRAME_X[frame] + 37.5f + (column + 0.5f) * 112.5f;
				points[k++] = fTop() + 40 + 37.5f + (line + 0.5f) * 75;
			}
		fDrawnStroke(points);
	}

	/** The screen pixel at the frame's first cell, where fCover starts. */
	private int fCell(Bitmap screen, int frame) {
		return fRgb(screen, FRAME_X[frame] + 93.75f, fTop() + 115);
	}

	/** Whether the frame shows its outline, that is it is the one to draw. */
	private boolean fIsCurrent(Bitmap screen, int frame) {
		int rgb = fRgb(screen, OUTLINE[frame][0], fTop() + OUTLINE[frame][1]);
		return (rgb & 0xFF) > 200 && (rgb >> 16) < 40;
	}

	private boolean fShows(View button) {
		return button.getVisibility() == View.VISIBLE;
	}

	private void fAssertStartedOver() {
		Bitmap screen = fScreen();
		assertTrue(fIsCurrent(screen, 0));
		assertFalse(fIsWhite(fCell(screen, 0)));
		assertEquals(BACK, fRgb(screen, OUTLINE[1][0], fTop() + OUTLINE[1][1]));
		assertFalse(fShows(mScene.mButtonLeft));
		assertFalse(fShows(mScene.mButtonOk));
	}

	@Test
	public void fCoveringAllCellsCompletesAFrameAndShowsTheNext() {
		assertEquals(SceneManagerY.Scenes.TEACH_DRAW_NEON, fScene());
		fAssertStartedOver();
		fCover(0, 2);
		Bitmap screen = fScreen();
		assertTrue(fIsWhite(fCell(screen, 0)));
		assertTrue("two lines of three do not complete it", fIsCurrent(screen, 0));
		assertTrue("Done half way holds the stroke", fIsWhite(fRgb(fField().fGetFieldBitmap(), FRAME_X[0] + 93.75f, 115)));
		assertEquals(BACK, fRgb(screen, OUTLINE[1][0], fTop() + OUTLINE[1][1]));
		fCover(0, 3);
		screen = fScreen();
		assertFalse(fIsCurrent(screen, 0));
		assertTrue(fIsWhite(fCell(screen, 0)));
		assertTrue(fIsCurrent(screen, 1));
		assertTrue(fShows(mScene.mButtonLeft));
		assertFalse(fShows(mScene.mButtonOk));
	}

	@Test
	public void fLeftGoesBackAFrameAndClearsIt() {
		fCover(0, 3);
		fCover(1, 1);
		assertTrue(fIsWhite(fCell(fScreen(), 1)));
		fTap(mScene.mButtonLeft);
		fAssertStartedOver();
		assertEquals(BACK, fCell(fScreen(), 1));
		fCover(0, 2);
		assertTrue("its cells are to be covered again", fIsCurrent(fScreen(), 0));
		fCover(0, 3);
		Bitmap screen = fScreen();
		assertTrue(fIsCurrent(screen, 1));
		assertEquals("its guide shows again", GUIDE, fRgb(screen, FRAME_X[0] + 30, fTop() + 190));
	}

	@Test
	public void fOkOrTheNextStrokeFixesTheFramesThenStrokesDrawFreely() {
		fCover(0, 3);
		fCover(1, 3);
		assertTrue(fShows(mScene.mButtonOk));
		assertTrue(fShows(mScene.mButtonLeft));
		fTap(mScene.mButtonOk);
		assertFalse(fShows(mScene.mButtonOk));
		assertFalse(fShows(mScene.mButtonLeft));
		fDrawnStroke(100, 800, 600, 800);
		Bitmap field = fField().fGetFieldBitmap();
		assertTrue(fIsWhite(fRgb(field, FRAME_X[0] + 93.75f, 115)));
		assertTrue(fIsWhite(fRgb(field, FRAME_X[1] + 93.75f, 115)));
		assertTrue(fIsWhite(fRgb(field, 350, 800 - fTop())));

		// Without OK, the stroke after the last frame fixes them as well.
		fTap(ROLLER_X, TOP_Y);
		fCover(0, 3);
		fCover(1, 3);
		fDrawnStroke(100, 800, 600, 800);
		field = fField().fGetFieldBitmap();
		assertTrue(fIsWhite(fRgb(field, FRAME_X[1] + 93.75f, 115)));
		assertTrue(fIsWhite(fRgb(field, 350, 800 - fTop())));
		assertFalse(fShows(mScene.mButtonOk));
	}

	@Test
	public void fRollerAndCloudStartTheLessonOver() {
		fCover(0, 3);
		fTap(ROLLER_X, TOP_Y);
		fAssertStartedOver();
		fCover(0, 3);
		assertTrue(fIsCurrent(fScreen(), 1));
		fTap(CLOUD_X, TOP_Y);
		fFrames(70);
		fAssertStartedOver();
	}

	@Test
	public void fBackReturnsToTheNeonChooser() throws InterruptedException {
		fCover(0, 3);
		fBack(SceneManagerY.Scenes.CHOOSE_NEON_IMAGE);
		assertEquals(SceneManagerY.Scenes.CHOOSE_NEON_IMAGE, fScene());
		assertNotNull(fFind(welbeVo.SceneChooseNeonImageY.class));
	}
}
