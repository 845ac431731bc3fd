/*
 * A bitmap drawn through its own matrix. It is placed at a point with a random starting angle,
 * then spins and drifts on each update, using a paint supplied by the caller.
 */
package scenes;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import myLib.SizeY;

//                                                          рисуем части спрайта в рабочем поле
public class SpritePieceFieldY {
    protected float mXPos, mYPos;
    protected float mRotation; // Угол поворота
    protected float mSpeedTranslate; // Скорость
    protected Paint mPaint;
    protected Matrix mMatrix;
    protected Bitmap mBitmap;

    //---- CONSTRUCTOR -----------------------
    public SpritePieceFieldY(Bitmap aBitmap, Paint aPaint) {
        mBitmap = aBitmap;
        mMatrix = new Matrix();
        mPaint = aPaint;
        // One twelfth of the display width per unit of aTpf. On a 1200-pixel-wide display that is
        // 100, so an update with aTpf 0.016 steps 1.6 pixels.
        mSpeedTranslate = SizeY.DISPLAY_WIDTH / 12.0f;
    }

    //---- METHODS ---------------------------
    public void fDrawSprite(Canvas aCanvas) {
        aCanvas.drawBitmap(mBitmap, mMatrix, mPaint);
    }

    public void fOnStart() { }

    public void fOnUpdate(float aTpf) {
        mXPos += 1;
        mYPos += 1;
        // Pre-concatenating rotates first and then translates in the sprite's own rotated frame.
        // The constant step therefore bends into a spiral instead of a straight line.
        mMatrix.preRotate(1.9f);
        float currentTranslate = mSpeedTranslate * aTpf;
        mMatrix.preTranslate(currentTranslate, currentTranslate);
    }

    public void fTurnOn(float aX, float aY) {
        mXPos = aX;
        mYPos = aY;
        mRotation = 0.0f;

        mMatrix.reset();
        mMatrix.preTranslate(aX, aY);
        mMatrix.preRotate(SizeY.fNextInt(360));
    }
}
