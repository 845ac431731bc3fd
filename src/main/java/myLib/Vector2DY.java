/*
 * Mutable pair of float coordinates with getters and setters. fNewVector is a static shortcut for
 * the constructor.
 */
package myLib;

public class Vector2DY {

	private float mX, mY;

	public Vector2DY(float x, float y) {
		mX = x;
		mY = y;
	}

	public static Vector2DY fNewVector(float x, float y) {
		return new Vector2DY(x, y);

	}

	public float fGetX() {
		return mX;
	}

	public float fGetY() {
		return mY;
	}

	public void fSetX(float x) {
		mX = x;
	}

	public void fSetY(float y) {
		mY = y;
	}
}
