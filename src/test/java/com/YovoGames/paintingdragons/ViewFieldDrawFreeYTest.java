package com.YovoGames.paintingdragons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.util.HashSet;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;

import resources.ColorsY;
import scenes.SceneManagerY;

/**
 * The free-draw field: the draw chooser's first image, a blank white field.
 */
public class ViewFieldDrawFreeYTest extends FieldTestBase {

	@Before
	public void fOpenField() {
		fOpen(190, 180, 320);
	}

	@Test
	public void fMultiToolsDrawEachStrokeInANewColour() {
		assertEquals(SceneManagerY.Scenes.DRAW_FREE, fScene());
		Set<Integer> palette = new HashSet<>(), used = new HashSet<>();
		for (int color : ColorsY.ALL_COLORS)
			palette.add(color);
		// Five strokes of the multi pencil, then one of the multi brush (thick).
		for (int i = 0; i < 5; i++) {
			int[] point = { 360, 200 + 80 * i };
			fLine(point);
			assertTrue(palette.contains(fPixel(point)));
			used.add(fPixel(point));
		}
		assertTrue(used.size() > 1);
		fMenu();
		fGroup(540);
		int[] point = { 360, 800 };
		fLine(point);
		assertTrue(palette.contains(fPixel(point[0], point[1] + 20)));
	}

	/** Taps sticker i of the shapes group's first tool, the group shown last; it then flies in. */
	private void fStickerFlying(int i) {
		fTap(95, 985);
		fFrames(10);
		fTap(72, TOOL_Y);
		fFrames(20);
		fTap(135 + 150 * i, 835);
	}

	@Test
	public void fATapBesideALandedStickerLeavesTheFieldAsItWas() {
		fMenu();
		fPick(RED);
		fMenu();
		fGroup(180);
		fPick(72);
		fSubItem(1, true);
		Bitmap before = mGame.mViewFieldY.fGetFieldBitmap();
		fTap(OUTSIDE[0], OUTSIDE[1]);
		assertTrue(before.sameAs(mGame.mViewFieldY.fGetFieldBitmap()));
	}

	@Test
	public void fAStickerFlyingInIsKeptByADragAndStrokesAndGoesWithTheRollerAndTheCloud() {
		fMenu();
		fPick(RED);
		fMenu();
		fGroup(180);
		fPick(72);
		fSubItem(1, true);
		// Sticker 1 is dragged while sticker 2 flies in: 2 lands all the same.
		fStickerFlying(2);
		fStroke(360, 512 + FIELD_Y, 300, 700, 200, 810);
		fFrames(30);
		fAssertSticker(1, 200, 700);
		fAssertSticker(2, 360, 512);
		// Strokes of the red pencil while sticker 3 flies in are kept: one let go in flight, one
		// after the landing.
		fStickerFlying(3);
		fLine(OUTSIDE);
		assertEquals(fColor(7), fPixel(OUTSIDE));
		int[] high = { OUTSIDE[0], OUTSIDE[1] - 80 };
		fStrokeOverALanding(high);
		assertEquals(fColor(7), fPixel(high[0] - 50, high[1]));
		// The roller and the cloud, each while a sticker flies in, take it away.
		fStickerFlying(0);
		fTap(273, 57);
		fFrames(60);
		assertEquals(Color.rgb(255, 240, 100), fPixel(360, 512 + FIELD_Y));
		// The cloud clears the field 0.9 s after its tap, while sticker 0 flies in.
		fTap(451, 57);
		fStep(250);
		fStickerFlying(0);
		fFrames(60);
		assertEquals(Color.rgb(255, 240, 100), fPixel(360, 512 + FIELD_Y));
	}

	@Test
	public void fPencilBrushEraserRollerAndCloudOnTheBlankField() {
		assertEquals(Color.WHITE, fPixel(ELLIPSE));
		fMenu();
		fPick(RED);
		fSubItem(4, false);
		fLine(ELLIPSE);
		assertEquals(fColor(9), fPixel(ELLIPSE));
		fMenu();
		fGroup(540);
		fPick(RED);
		fLine(SQUARE);
		assertEquals(fColor(7), fPixel(SQUARE[0], SQUARE[1] + 20));
		fMenu();
		fPick(ERASER);
		fStroke(ELLIPSE[0], ELLIPSE[1] - 60, ELLIPSE[0], ELLIPSE[1], ELLIPSE[0], ELLIPSE[1] + 60);
		assertEquals(Color.WHITE, fPixel(ELLIPSE));
		fTap(273, 57);
		fFrames(60);
		assertEquals(Color.rgb(255, 240, 100), fPixel(SQUARE));
		// The eraser chosen before the roller paints the new background.
		fLine(SQUARE);
		assertEquals(Color.rgb(255, 240, 100), fPixel(SQUARE));
		fMenu();
		fPick(RED);
		fLine(SQUARE);
		fTap(451, 57);
		fFrames(70);
		assertEquals(Color.rgb(255, 240, 100), fPixel(SQUARE));
	}
}
