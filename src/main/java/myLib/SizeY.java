/*
 * Screen metrics and random helpers. fInit must run before the size methods, which otherwise see
 * zero dimensions and a zero scale.
 */
package myLib;

import android.util.DisplayMetrics;

import com.YovoGames.paintingdragons.GameActivityY;

import java.util.Random;

public class SizeY {

	private static Random mRandom = new Random();

	public static int DISPLAY_WIDTH, DISPLAY_HEIGHT;
	public static float indexScale;

	public static int fGetCurrentSize(float _size) {
		return (int) (_size * indexScale);
	}

	public static int fGetPositionX(float _relativePosition) {
		return (int) (_relativePosition * DISPLAY_WIDTH);
	}

	public static int fGetPositionY(float _relativePosition) {
		return (int) (_relativePosition * DISPLAY_HEIGHT);
	}

	public static void fInit() {

		DisplayMetrics _metrics = new DisplayMetrics();
		GameActivityY.SELF.getWindowManager().getDefaultDisplay().getMetrics(_metrics);
		DISPLAY_WIDTH = _metrics.widthPixels;
		DISPLAY_HEIGHT = _metrics.heightPixels;
		// Scale is relative to a 1280-pixel-high layout: a 1920-high screen gives 1.5, so
		// fGetCurrentSize(100) returns 150.
		indexScale = DISPLAY_HEIGHT / 1280.0f;
	}

	public static float fNextFloat(float _min, float _max) {
		// Works in hundredths: fNextFloat(0.16f, 0.32f) picks an int from 16 to 31 and returns
		// 0.16 to 0.31.
		return fNextInt((int) (_min * 100), (int) (_max * 100)) / 100f;
	}

	public static float fNextFloat(float _max) {
		return fNextFloat(0, _max);
	}

	public static int fNextInt(int _min, int _max) {
		// Result lies in [_min, _max). _max must exceed _min, or Random.nextInt throws.
		return mRandom.nextInt(_max - _min) + _min;
	}

	public static int fNextInt(int _max) {
		return fNextInt(0, _max);
	}
}
