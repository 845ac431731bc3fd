package com.YovoGames.paintingdragons;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.view.MotionEvent;

import resources.ColorsY;
import scenes.GameSceneY;

/**
 * Opens the draw, free-draw and paint fields from the menu through the chooser and works their
 * menus by screen position (720x1280, banner 100). Picture 1 has an ellipse, a rounded square
 * and a rectangle in ALL_COLORS 17, 22 and 25 on a background of 19.
 */
public abstract class FieldTestBase extends AppTestBase {

	/** The field sits 110 px below the top of the screen. */
	protected static final int FIELD_Y = 110;
	/** Screen points inside the ellipse and the rounded square of picture 1, and outside all. */
	protected static final int[] ELLIPSE = { 185, 320 }, SQUARE = { 525, 370 }, OUTSIDE = { 690, 900 };
	/** Tool centres in the open tools menu (eraser, multi, colours 0 … 6) and the up button. */
	protected static final int ERASER = 40, MULTI = 120, RED = 280, TOOL_Y = 950;

	protected GameSceneY mGame;

	protected static int fColor(int index) {
		return ColorsY.ALL_COLORS[index];
	}

	/** Taps the menu button and then the chooser image at the given screen point. */
	protected void fOpen(int menuX, int imageX, int imageY) {
		fTap(menuX, 403);
		fFrames(3);
		fTap(imageX, imageY);
		fFrames(3);
		mGame = fFind(GameSceneY.class);
	}

	/** The committed field (strokes, pieces, stickers) at a screen point. */
	protected int fPixel(int x, int y) {
		return mGame.mViewFieldY.fGetFieldBitmap().getPixel(x, y - FIELD_Y);
	}

	protected int fPixel(int[] point) {
		return fPixel(point[0], point[1]);
	}

	/** Opens or closes the tools menu with the up button. */
	protected void fMenu() {
		fTap(95, 985);
		fFrames(30);
	}

	/** Taps a tool of the shown group in the open tools menu; the menu closes. */
	protected void fPick(int x) {
		fTap(x, TOOL_Y);
		fFrames(30);
	}

	/** Taps a tool group in the open tools menu; the menu stays open. */
	protected void fGroup(int x) {
		fTap(x, 1080);
		fFrames(30);
	}

	/** Taps item i of the open sub-menu: a shade (five) or a sticker (four). */
	protected void fSubItem(int i, boolean sticker) {
		fTap(sticker ? 135 + 150 * i : 121 + 126 * i, 835);
		fFrames(sticker ? 60 : 30);
	}

	/** A horizontal stroke through the screen point, 200 px long. */
	protected void fLine(int[] point) {
		fStroke(point[0] - 100, point[1], point[0], point[1], point[0] + 100, point[1]);
	}

	/**
	 * A stroke from 100 px left of the screen point to it, let go 0.4 s later, once a sticker that
	 * was flying in has landed.
	 */
	protected void fStrokeOverALanding(int[] point) {
		fTouch(MotionEvent.ACTION_DOWN, point[0] - 100, point[1]);
		fTouch(MotionEvent.ACTION_MOVE, point[0], point[1]);
		fStep(400);
		fTouch(MotionEvent.ACTION_UP, point[0], point[1]);
		fFrames(2);
	}

	/**
	 * Asserts sticker n is on the field centred on the field point (cx, cy): its opaque pixels on
	 * the middle row and column show there.
	 */
	protected void fAssertSticker(int n, int cx, int cy) {
		Bitmap sticker = GameActivityY.fGetAssetManager().fGetBitmap("gfx/game/field_draw/field_images/" + n + ".png", false);
		Bitmap field = mGame.mViewFieldY.fGetFieldBitmap();
		int w = sticker.getWidth(), h = sticker.getHeight();
		for (int i = 0; i < w; i += 5)
			if (sticker.getPixel(i, h / 2) >>> 24 == 255)
				assertEquals(sticker.getPixel(i, h / 2), field.getPixel(cx - w / 2 + i, cy));
		for (int j = 0; j < h; j += 5)
			if (sticker.getPixel(w / 2, j) >>> 24 == 255)
				assertEquals(sticker.getPixel(w / 2, j), field.getPixel(cx, cy - h / 2 + j));
	}
}
