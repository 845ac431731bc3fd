/*
 * A one-shot sprite effect. fTurnOn places the bitmap at a random angle and starts it, and each
 * update spins and drifts it. After half a second it fades until it switches itself off, and it
 * draws only while moving.
 */
package scenes;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import myLib.SizeY;

public class SpritePieceTestY {
    protected float mRotation; // Угол поворота
    protected float mTimeToAlpha;
    protected float mAlpha;
    protected float mSpeedTranslate; // Скорость
    protected Paint mPaint;
    protected Bitmap mBitmap;
    protected Matrix mMatrix;
    private boolean mAnimationIsMoving;

    //---- CONSTRUCTOR -----------------------
    public SpritePieceTestY(Bitmap aBitmap) {
        mBitmap = aBitmap;
        mMatrix = new Matrix();
        mPaint = new Paint();
        mSpeedTranslate = SizeY.DISPLAY_WIDTH /12.0f;
    }

    //---- METHODS ---------------------------
    public boolean fDrawSprite(Canvas aCanvas) {
        if (mAnimationIsMoving) {
            aCanvas.drawBitmap(mBitmap, mMatrix, mPaint);
        }

        // Returns whether it drew, so the caller learns whether this piece is still active.
        return mAnimationIsMoving;
    }

    public boolean fGetIsAnimationMoving() {
        return mAnimationIsMoving;
    }

    public void fOnStart() {
        fSetAnimationMovingIs(false);
    }

    public void fOnUpdate(float aTpf) {
        if (mAnimationIsMoving) {

            mMatrix.preRotate(1.9f);
            float currentTranslate = mSpeedTranslate * aTpf;
            mMatrix.preTranslate(currentTranslate, currentTranslate);

            mTimeToAlpha -= aTpf;
            if (mTimeToAlpha < 0) {
                // The fade rate is 450 alpha per second of aTpf. Starting from 200, the piece
                // vanishes about 0.44 s after the delay, roughly 0.94 s after fTurnOn.
                mAlpha -= 900.0f * 0.5f * aTpf;
                // Compared as an int, so a value between 0 and 1 already ends the animation
                // instead of setting alpha 0.
                if ((int)mAlpha > 0) {
                    mPaint.setAlpha((int)mAlpha);
                } else {
                    fSetAnimationMovingIs(false);
                }
            }
        }
    }

    public void fSetAnimationMovingIs(boolean aValue) { mAnimationIsMoving = aValue; }

    public void fTurnOn(float aX, float aY) {
        mRotation = 0.0f;

        mMatrix.reset();
        mMatrix.preTranslate(aX, aY);
        mMatrix.preRotate(SizeY.fNextInt(360));

        mAlpha = 200.0f;
        mTimeToAlpha = 1.0f*0.5f;
        mPaint.setAlpha((int)mAlpha);

        fSetAnimationMovingIs(true);
    }
}
