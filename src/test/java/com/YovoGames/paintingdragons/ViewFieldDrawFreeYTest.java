package com.YovoGames.paintingdragons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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
		fMenu();
		fPick(RED);
		fLine(SQUARE);
		fTap(451, 57);
		fFrames(70);
		assertEquals(Color.rgb(255, 240, 100), fPixel(SQUARE));
	}
}
