package com.YovoGames.paintingdragons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import java.util.HashSet;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;

import resources.ColorsY;
import scenes.SceneManagerY;

/**
 * The laser field (gallaLor), the neon chooser's first image. Lazer tools: eraser, multi, then the
 * six colours, 90 px apart from x 45.
 */
public class LaserFieldTest extends NeonTestBase {

	private static final int GREEN_BACK = 0x001E00;

	@Before
	public void fOpenLaser() {
		fOpenNeonImage(0);
	}

	private void fTool(int number) {
		fTap(45 + 90 * number, TOOL_Y);
		fStep(16);
	}

	@Test
	public void fStrokeGlowsWithWhiteCoreAndStaysOnRelease() {
		assertEquals(SceneManagerY.Scenes.LAZER, fScene());
		fTool(2);
		fDrawnStroke(100, 400, 350, 400, 600, 400);
		Bitmap field = fField().fGetFieldBitmap();
		float y = 400 - fTop();
		assertTrue(fIsWhite(fRgb(field, 350, y)));
		int glow = fRgb(field, 350, y + 20);
		assertTrue(Integer.toHexString(glow), (glow >> 16 & 0xFF) > 100 && (glow >> 8 & 0xFF) < 60);
		assertEquals(0, fRgb(field, 350, y + 150));
	}

	@Test
	public void fMultiLaserTakesANewColourEachStroke() {
		fTool(1);
		// Eight strokes: a multi laser that kept one colour would fail, a random one fails once in
		// 6^7 runs.
		Set<Integer> glows = new HashSet<>();
		for (int y = 170; y < 900; y += 100)
			fDrawnStroke(200, y, 600, y);
		Bitmap field = fField().fGetFieldBitmap();
		for (int y = 170; y < 900; y += 100)
			glows.add(fRgb(field, 400, y - fTop() + 20));
		assertTrue(glows.toString(), glows.size() > 1);
	}

	@Test
	public void fEraserPaintsTheBackground() {
		fTool(2);
		fDrawnStroke(100, 400, 350, 400, 600, 400);
		fTool(0);
		fDrawnStroke(350, 250, 350, 550);
		Bitmap field = fField().fGetFieldBitmap();
		assertEquals(0, fRgb(field, 350, 400 - fTop()));
		assertTrue(fIsWhite(fRgb(field, 150, 400 - fTop())));
		// A colour after the eraser has its white core again.
		fTool(3);
		fDrawnStroke(100, 700, 600, 700);
		assertTrue(fIsWhite(fRgb(fField().fGetFieldBitmap(), 350, 700 - fTop())));
	}

	/** The dominant lazer colour in the band around the line y. */
	private int fStampColour(float y, int left, int right) {
		Bitmap field = fField().fGetFieldBitmap();
		int best = -1, bestCount = 0;
		for (int colour : ColorsY.LAZER_COLORS) {
			int count = fCount(field, colour & 0xFFFFFF, left, (int) (y - fTop()) - 90, right, (int) (y - fTop()) + 90);
			if (count > bestCount) {
				best = colour & 0xFFFFFF;
				bestCount = count;
			}
		}
		return best;
	}

	@Test
	public void fNeonShapesAreStampedEveryStepInAColourNewEachStroke() {
		// Up opens the chooser row; its second button is the neon shapes (shape 0 chosen).
		fTap(90, 985);
		fFrames(30);
		fTap(480, 1085);
		fFrames(30);
		// Shorter than 7.5% of the height (96 px): no stamp.
		fDrawnStroke(100, 300, 140, 300, 180, 300);
		assertEquals(-1, fStampColour(300, 0, 720));
		fDrawnStroke(60, 500, 260, 500, 460, 500, 660, 500);
		int first = fStampColour(500, 0, 720);
		assertNotEquals(-1, first);
		assertEquals(first, fStampColour(500, 0, 260));
		assertEquals(first, fStampColour(500, 460, 720));
		fDrawnStroke(60, 800, 260, 800, 460, 800, 660, 800);
		int second = fStampColour(800, 0, 720);
		assertNotEquals(-1, second);
		assertNotEquals(first, second);
	}

	@Test
	public void fRollerSetsADarkBackgroundAndCloudClears() {
		fDrawnStroke(100, 400, 600, 400);
		fTap(ROLLER_X, TOP_Y);
		Bitmap field = fField().fGetFieldBitmap();
		assertEquals(GREEN_BACK, fRgb(field, 350, 400 - fTop()));
		assertEquals(GREEN_BACK, fRgb(field, 5, 5));
		fDrawnStroke(100, 400, 600, 400);
		assertTrue(fIsWhite(fRgb(fField().fGetFieldBitmap(), 350, 400 - fTop())));
		fTap(CLOUD_X, TOP_Y);
		fFrames(70);
		assertEquals(GREEN_BACK, fRgb(fField().fGetFieldBitmap(), 350, 400 - fTop()));
	}

	@Test
	public void fBackReturnsToTheMenu() throws InterruptedException {
		fDrawnStroke(100, 400, 600, 400);
		fBack(SceneManagerY.Scenes.MENU);
		assertEquals(SceneManagerY.Scenes.MENU, fScene());
		assertNotNull(fFind(sceneMenu.SceneMenuY.class));
	}
}
