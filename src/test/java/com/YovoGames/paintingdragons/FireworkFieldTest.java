/*
 * Drives the firework field through the shared neon test base: each test opens it from the menu,
 * picks a tool by its slot, taps or strokes, and then reads screen pixels, the field's sparkler
 * list and the count of fuse players held in AudioY.mMediaFuses. The tests cover a tapped burst
 * growing and fading, a fuse burning along a stroke to a burst at its end, the multi tool's random
 * pick, and the roller, cloud and back clearing the fuses.
 */
package com.YovoGames.paintingdragons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.media.MediaPlayer;

import java.util.HashSet;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;

import evmeVan.ViewFieldFireWorkY;
import myLib.AudioY;
import scenes.SceneManagerY;

/**
 * The firework field (evmeVan), from the menu's firework button. Firework tools: multi, then the
 * six colours, 720/7 px apart.
 */
public class FireworkFieldTest extends NeonTestBase {

	/**
	 * Colours as compared through fRgb: the red firework and the field's dark green background.
	 */
	private static final int RED = 0xFF0000, GREEN_BACK = 0x001E00;

	@Before
	public void fOpenFirework() {
		// Fuse players left by another test in this sandbox would hold their slots.
		AudioY.mMediaFuses = new MediaPlayer[20];
		fTap(530, 818);
		fFrames(3);
	}

	private void fTool(int number) {
		// Slots are 720/7 px wide and the tap goes to the middle of one, so number 1 lands near x
		// 154; 0 is multi and 1 is red.
		fTap(720 / 7f * (number + 0.5f), TOOL_Y);
		fStep(16);
	}

	private int fFuses() {
		int count = 0;
		for (MediaPlayer player : AudioY.mMediaFuses)
			if (player != null)
				count++;
		return count;
	}

	/** Width of the red pixels on screen in the box, 0 if none. */
	private int fRedWidth(int left, int top, int right, int bottom) {
		Bitmap screen = fScreen();
		// min starts at right and max below left, so with no red max stays below min and the width
		// is 0; red from 200 to 449 gives 250.
		int min = right, max = left - 1;
		for (int y = top; y < bottom; y += 2)
			for (int x = left; x < right; x++)
				if (fRgb(screen, x, y) == RED) {
					min = Math.min(min, x);
					max = Math.max(max, x);
				}
		return max < min ? 0 : max - min + 1;
	}

	@Test
	public void fTapBurstsAFireworkOfTheColourThatGrowsAndGoes() {
		assertEquals(SceneManagerY.Scenes.FIRE_WORK, fScene());
		fTool(1);
		fTap(360, 500);
		int early = fRedWidth(160, 300, 560, 700);
		assertTrue("red firework at the tap", early > 100);
		fDrawnFrames(75);
		assertTrue("grows", fRedWidth(160, 300, 560, 700) > early + 20);
		fDrawnFrames(30);
		assertEquals("gone", 0, fRedWidth(160, 300, 560, 700));
		assertTrue(((ViewFieldFireWorkY) fField()).mSparklers.isEmpty());
	}

	@Test
	public void fFuseBurnsAlongTheLineAndAFireworkBurstsAtItsEnd() {
		fTool(1);
		// The stroke from 100 to 600 at y 600 makes one fuse; after 30 frames its start is burnt
		// to black while its end is still red.
		fDrawnStroke(100, 600, 350, 600, 600, 600);
		assertEquals(1, fFuses());
		fDrawnFrames(30);
		Bitmap screen = fScreen();
		assertEquals("burnt", 0, fRgb(screen, 150, 600));
		assertEquals("not yet", RED, fRgb(screen, 550, 600));
		fDrawnFrames(50);
		assertEquals(0, fFuses());
		assertTrue("burst at the end", fRedWidth(560, 560, 720, 640) > 0);
		assertEquals(0, fRedWidth(0, 560, 400, 640));
	}

	@Test
	public void fMultiTakesARandomFireworkEachTime() {
		fTool(0);
		// Eight strokes: a multi tool that kept one firework would fail, a random one fails once
		// in 6^7 runs.
		for (int y = 170; y < 900; y += 100)
			fDrawnStroke(100, y, 600, y);
		Set<Integer> colours = new HashSet<>();
		Bitmap screen = fScreen();
		for (int y = 170; y < 900; y += 100)
			colours.add(fRgb(screen, 570, y));
		assertTrue(colours.toString(), colours.size() > 1);
	}

	@Test
	public void fRollerAndCloudClearAndStopTheFuses() {
		fTool(1);
		fDrawnStroke(100, 300, 600, 300);
		fDrawnStroke(100, 500, 600, 500);
		assertEquals(2, fFuses());
		fTap(ROLLER_X, TOP_Y);
		assertEquals(0, fFuses());
		assertEquals(GREEN_BACK, fRgb(fScreen(), 550, 500));
		fDrawnStroke(100, 500, 600, 500);
		assertEquals(1, fFuses());
		fTap(CLOUD_X, TOP_Y);
		fDrawnFrames(70);
		assertEquals(0, fFuses());
		assertEquals(0, ((ViewFieldFireWorkY) fField()).mSparklers.size());
		assertEquals(GREEN_BACK, fRgb(fScreen(), 550, 500));
	}

	@Test
	public void fBackReturnsToTheMenuAndStopsTheFuses() throws InterruptedException {
		fDrawnStroke(100, 500, 600, 500);
		assertEquals(1, fFuses());
		fBack(SceneManagerY.Scenes.MENU);
		assertEquals(SceneManagerY.Scenes.MENU, fScene());
		assertEquals(0, fFuses());
	}
}
