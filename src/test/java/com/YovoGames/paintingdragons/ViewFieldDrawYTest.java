package com.YovoGames.paintingdragons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Before;
import org.junit.Test;

import evdaRen.SceneChooseImageY;
import scenes.SceneManagerY;

/**
 * The draw field: picture 1 (the chooser's third image) under a white layer.
 */
public class ViewFieldDrawYTest extends FieldTestBase {

	@Before
	public void fOpenField() {
		fOpen(190, 180, 640);
	}

	@Test
	public void fPencilShadeIsKeptBrushIsThickerEraserPaintsTheBackground() {
		// The red pencil opens the shades 5 … 9; the fourth becomes the pencil's colour.
		fMenu();
		fPick(RED);
		fSubItem(3, false);
		fLine(SQUARE);
		assertEquals(fColor(8), fPixel(SQUARE));
		assertEquals(Color.WHITE, fPixel(SQUARE[0], SQUARE[1] + 20));
		fMenu();
		fGroup(540);
		fPick(RED);
		fSubItem(1, false);
		fLine(ELLIPSE);
		assertEquals(fColor(6), fPixel(ELLIPSE[0], ELLIPSE[1] + 20));
		fMenu();
		fPick(ERASER);
		fStroke(SQUARE[0], SQUARE[1] - 60, SQUARE[0], SQUARE[1], SQUARE[0], SQUARE[1] + 60);
		assertEquals(Color.WHITE, fPixel(SQUARE));
		// After the yellow roller the eraser paints yellow.
		fTap(273, 57);
		fFrames(60);
		fLine(ELLIPSE);
		assertEquals(Color.rgb(255, 240, 100), fPixel(ELLIPSE));
	}

	@Test
	public void fMultiPencilAndBrushUncoverThePicture() {
		// The field opens on the multi pencil; the brush group opens on the multi brush.
		assertEquals(SceneManagerY.Scenes.DRAW, fScene());
		fStroke(ELLIPSE[0], ELLIPSE[1], OUTSIDE[0], OUTSIDE[1]);
		assertEquals(fColor(17), fPixel(ELLIPSE));
		assertEquals(fColor(19), fPixel(OUTSIDE));
		assertEquals(Color.WHITE, fPixel(SQUARE));
		fMenu();
		fGroup(540);
		fLine(SQUARE);
		assertEquals(fColor(22), fPixel(SQUARE[0], SQUARE[1] + 20));
	}

	@Test
	public void fStickerRisesDragsAndDiesOnTheBin() {
		// Shapes tool 1 shows the page of stickers 4 … 7; sticker 5 rises to 40% of the height.
		fMenu();
		fGroup(180);
		fPick(216);
		fSubItem(1, true);
		fAssertSticker(5, 360, 512);
		// Dragged while the red pencil is chosen, the pencil draws again once it is let go.
		fMenu();
		fGroup(360);
		fPick(RED);
		fStroke(360, 512 + FIELD_Y, 300, 700, 200, 810);
		fAssertSticker(5, 200, 700);
		fLine(ELLIPSE);
		assertEquals(fColor(7), fPixel(ELLIPSE));
		// Dropped on the bin in the top left corner, it is gone.
		fStroke(200, 810, 100, 400, 55, 60 + FIELD_Y);
		assertEquals(Color.WHITE, fPixel(200, 810));
		assertEquals(Color.WHITE, fPixel(55, 60 + FIELD_Y));
	}

	@Test
	public void fATapBesideALandedStickerLeavesTheFieldAsItWas() {
		fMenu();
		fPick(RED);
		fMenu();
		fGroup(180);
		fPick(216);
		fSubItem(1, true);
		Bitmap before = mGame.mViewFieldY.fGetFieldBitmap();
		fTap(OUTSIDE[0], OUTSIDE[1]);
		assertTrue(before.sameAs(mGame.mViewFieldY.fGetFieldBitmap()));
	}

	@Test
	public void fAStickerFlyingInIsKeptByADragAndAStrokeAndGoesWithTheRoller() {
		fMenu();
		fGroup(180);
		fPick(216);
		fSubItem(1, true);
		// Sticker 5 is dragged while sticker 6 flies in: 6 lands all the same.
		fMenu();
		fPick(216);
		fTap(135 + 150 * 2, 835);
		fStroke(360, 512 + FIELD_Y, 300, 700, 200, 810);
		fFrames(30);
		fAssertSticker(5, 200, 700);
		fAssertSticker(6, 360, 512);
		// A stroke of the multi pencil begun while sticker 7 flies in, and let go after it has
		// landed, uncovers the picture.
		fMenu();
		fPick(216);
		fTap(135 + 150 * 3, 835);
		fStrokeOverALanding(OUTSIDE);
		assertEquals(fColor(19), fPixel(OUTSIDE[0] - 50, OUTSIDE[1]));
		// The roller while sticker 4 flies in takes it away.
		fMenu();
		fPick(216);
		fTap(135, 835);
		fTap(273, 57);
		fFrames(60);
		assertEquals(Color.rgb(255, 240, 100), fPixel(360, 512 + FIELD_Y));
	}

	@Test
	public void fRollerColoursTheBackgroundAndTheCloudClears() {
		int yellow = Color.rgb(255, 240, 100), blue = Color.rgb(80, 190, 255);
		fLine(ELLIPSE);
		fMenu();
		fGroup(180);
		fPick(216);
		fSubItem(1, true);
		// The yellow roller covers strokes and stickers, and the blue one comes next.
		fTap(273, 57);
		fFrames(2);
		assertEquals(yellow, fPixel(ELLIPSE));
		assertEquals(yellow, fPixel(360, 512 + FIELD_Y));
		fTap(273, 57);
		fFrames(60);
		assertEquals(blue, fPixel(OUTSIDE));
		// The cloud rains for 0.9 s and then clears the field to the background.
		fMenu();
		fGroup(360);
		fLine(ELLIPSE);
		fTap(451, 57);
		fFrames(40);
		assertEquals(fColor(17), fPixel(ELLIPSE));
		fFrames(30);
		assertEquals(blue, fPixel(ELLIPSE));
	}

	@Test
	public void fBackReturnsToTheChooserAfterTheInterstitial() throws InterruptedException {
		fTap(100, 57);
		fWaitScene(SceneManagerY.Scenes.CHOOSE_IMAGE, 300);
		fFrames(2);
		assertNotNull(fFind(SceneChooseImageY.class));
	}
}
