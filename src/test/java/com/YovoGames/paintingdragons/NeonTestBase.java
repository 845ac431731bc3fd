package com.YovoGames.paintingdragons;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;

import scenes.GameSceneY;
import scenes.SceneManagerY;
import scenes.ViewFieldY;

/**
 * Helpers for the laser, firework and teach-to-draw fields. These fields do part of their work in
 * onDraw (neon stamps, lesson cells, the fuse's end), which a device runs every frame: the drawn
 * strokes and frames here draw the field after each event and frame.
 */
public abstract class NeonTestBase extends AppTestBase {

	private Bitmap mFrame;

	/** Top bar buttons on the 720x1280 screen: back, roller, cloud (0.14, 0.38, 0.627 W). */
	protected static final float TOP_Y = 57, BACK_X = 100, ROLLER_X = 273, CLOUD_X = 451;
	/** A y inside the closed tool strip. */
	protected static final float TOOL_Y = 1080;

	/**
	 * Menu, laser button, then the neon chooser's image button (0 is the laser field, 1..5 the
	 * lessons 0..4).
	 */
	protected void fOpenNeonImage(int button) {
		fTap(190, 811);
		fStep(16);
		fTap(button % 2 == 0 ? 180 : 540, 320 * (button / 2 + 1));
		fFrames(3);
	}

	protected ViewFieldY fField() {
		return fFind(GameSceneY.class).mViewFieldY;
	}

	/** The field's top on screen. */
	protected float fTop() {
		return fField().getY();
	}

	/** Draws the field as the window's frame would. */
	protected void fDraw() {
		if (mFrame == null)
			mFrame = Bitmap.createBitmap(fField().getWidth(), fField().getHeight(), Bitmap.Config.ARGB_8888);
		fField().draw(new Canvas(mFrame));
	}

	protected void fDrawnFrames(int count) {
		for (int i = 0; i < count; i++) {
			fStep(16);
			fDraw();
		}
	}

	/** A stroke through x0, y0, x1, y1, … in screen coordinates, drawn after each event. */
	protected void fDrawnStroke(float... points) {
		fTouch(MotionEvent.ACTION_DOWN, points[0], points[1]);
		fDraw();
		for (int i = 2; i < points.length; i += 2) {
			fStep(16);
			fTouch(MotionEvent.ACTION_MOVE, points[i], points[i + 1]);
			fDraw();
		}
		fTouch(MotionEvent.ACTION_UP, points[points.length - 2], points[points.length - 1]);
		fDrawnFrames(1);
	}

	/** Taps the top bar's back button and waits (bounded) for the scene change. */
	protected void fBack(SceneManagerY.Scenes to) throws InterruptedException {
		fTap(BACK_X, TOP_Y);
		fWaitScene(to, 300);
		fStep(16);
	}

	protected static int fRgb(Bitmap bitmap, float x, float y) {
		return bitmap.getPixel((int) x, (int) y) & 0xFFFFFF;
	}

	protected static boolean fIsWhite(int rgb) {
		return (rgb >> 16 & 0xFF) > 220 && (rgb >> 8 & 0xFF) > 220 && (rgb & 0xFF) > 220;
	}

	/** Pixels of exactly that colour in the box. */
	protected static int fCount(Bitmap bitmap, int rgb, int left, int top, int right, int bottom) {
		int count = 0;
		for (int y = Math.max(top, 0); y < Math.min(bottom, bitmap.getHeight()); y++)
			for (int x = Math.max(left, 0); x < Math.min(right, bitmap.getWidth()); x++)
				if ((bitmap.getPixel(x, y) & 0xFFFFFF) == rgb)
					count++;
		return count;
	}
}
