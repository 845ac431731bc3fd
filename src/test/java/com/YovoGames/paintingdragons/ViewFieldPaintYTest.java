package com.YovoGames.paintingdragons;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;

import org.junit.Before;
import org.junit.Test;

import scenes.SceneManagerY;

/**
 * The paint field: picture 1 (the paint chooser's second image), all pieces white at first.
 */
public class ViewFieldPaintYTest extends FieldTestBase {

	private static final int[] RECTANGLE = { 345, 690 };

	@Before
	public void fOpenField() {
		fOpen(530, 540, 320);
	}

	@Test
	public void fTapsFillTheTopmostPieceOrTheBackground() {
		assertEquals(SceneManagerY.Scenes.PAINT, fScene());
		// The field opens on the multi tube: the ellipse takes its own colour, the rest stays.
		fTap(ELLIPSE[0], ELLIPSE[1]);
		assertEquals(fColor(17), fPixel(ELLIPSE));
		assertEquals(Color.WHITE, fPixel(SQUARE));
		assertEquals(Color.WHITE, fPixel(OUTSIDE));
		// The red tube's fourth shade fills the square only.
		fMenu();
		fPick(RED);
		fSubItem(3, false);
		fTap(SQUARE[0], SQUARE[1]);
		assertEquals(fColor(8), fPixel(SQUARE));
		assertEquals(fColor(17), fPixel(ELLIPSE));
		assertEquals(Color.WHITE, fPixel(RECTANGLE));
		// The ellipse's box corner is outside the ellipse: the tap colours the background.
		fTap(45, FIELD_Y + 100);
		assertEquals(fColor(8), fPixel(OUTSIDE));
		assertEquals(fColor(17), fPixel(ELLIPSE));
		assertEquals(Color.WHITE, fPixel(RECTANGLE));
		// The eraser tube paints the ellipse back.
		fMenu();
		fPick(ERASER);
		fTap(ELLIPSE[0], ELLIPSE[1]);
		assertEquals(Color.WHITE, fPixel(ELLIPSE));
		assertEquals(fColor(8), fPixel(SQUARE));
		// After the yellow roller the eraser tube paints yellow.
		fTap(273, 57);
		fFrames(60);
		fTap(SQUARE[0], SQUARE[1]);
		assertEquals(Color.rgb(255, 240, 100), fPixel(SQUARE));
	}

	@Test
	public void fStickerRollerAndCloud() {
		fTap(ELLIPSE[0], ELLIPSE[1]);
		// The shapes group is the second of two; shapes tool 0 shows stickers 0 … 3.
		fMenu();
		fGroup(480);
		fPick(72);
		fSubItem(2, true);
		fAssertSticker(2, 360, 512);
		fStroke(360, 512 + FIELD_Y, 200, 810);
		fAssertSticker(2, 200, 700);
		// Sticker 2 is dragged again while sticker 3 flies in: 3 lands all the same.
		fMenu();
		fPick(72);
		fTap(135 + 150 * 3, 835);
		fStroke(200, 810, 200, 700, 150, 810);
		fFrames(30);
		fAssertSticker(2, 150, 700);
		fAssertSticker(3, 360, 512);
		fStroke(150, 810, 55, 60 + FIELD_Y);
		assertEquals(Color.WHITE, fPixel(150, 810));
		// The roller, here while sticker 0 flies in, paints every piece and the background and
		// takes the stickers; the cloud clears to it.
		fMenu();
		fPick(72);
		fTap(135, 835);
		fTap(273, 57);
		fFrames(60);
		int yellow = Color.rgb(255, 240, 100);
		assertEquals(yellow, fPixel(ELLIPSE));
		assertEquals(yellow, fPixel(OUTSIDE));
		assertEquals(yellow, fPixel(360, 512 + FIELD_Y));
		fMenu();
		fGroup(240);
		fTap(ELLIPSE[0], ELLIPSE[1]);
		assertEquals(fColor(17), fPixel(ELLIPSE));
		fTap(451, 57);
		fFrames(70);
		assertEquals(yellow, fPixel(ELLIPSE));
	}
}
