/*
 * A positioned bitmap with a visibility switch; hidden sprites neither draw nor register hits. The
 * stored position is the top-left corner. Setters take it in pixels or in relative units converted
 * through SizeY, given either as the corner or as the center. A center becomes a corner by
 * subtracting half the bitmap size.
 */
package scenes;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import com.YovoGames.paintingdragons.GameActivityY;

import myLib.SizeY;

public class SpriteY {
    protected Bitmap mBitmap;
    protected boolean mIsVisible;
    protected float mXPos; // Левый верхний угол
    protected float mYPos; // Левый верхний угол

    //---- CONSTRUCTOR -----------------------
    public SpriteY(Bitmap aBitmap) {
        mIsVisible = true;
        mBitmap = aBitmap;
    }

    public SpriteY(String aKey) {
        mIsVisible = true;
        mBitmap = GameActivityY.fGetAssetManager().fGetBitmap(aKey, false);
    }

    //---- METHODS ---------------------------
    public boolean fCheckOnHitting(float aX, float aY) {
        if (!mIsVisible)
            return false;

        // Edges are exclusive, so a point exactly on the left or top border is not a hit.
        return  (aX > mXPos) &&
                (aX < mXPos + mBitmap.getWidth()) &&
                (aY > mYPos) &&
                (aY < mYPos + mBitmap.getHeight());
    }

    /**
     * Draws at the given left and top, ignoring the stored position.
     */
    public void fDrawSprite(Canvas aCanvas, float aLeft, float aTop, Paint aPaint) {
        if (mIsVisible)
            aCanvas.drawBitmap(mBitmap, aLeft, aTop, aPaint);
    }

    /**
     * Also ignores the stored position; the matrix alone places the bitmap.
     */
    public void fDrawSprite(Canvas aCanvas, Matrix aMatrix, Paint aPaint) {
        if (mIsVisible)
            aCanvas.drawBitmap(mBitmap, aMatrix, aPaint);
    }

    public void fDrawSprite(Canvas aCanvas, Paint aPaint) {
        if (mIsVisible)
            aCanvas.drawBitmap(mBitmap, mXPos, mYPos, aPaint);
    }

    public Bitmap fGetBitmap() {
        return mBitmap;
    }

    public float fGetCenterX() {
        // Integer division halves the width, so a 101-pixel-wide bitmap at x 10 gives a center of
        // 60, not 60.5.
        return mXPos + mBitmap.getWidth()/2;
    }

    public float fGetCenterY() {
        return mYPos + mBitmap.getHeight()/2;
    }

    public float fGetX() {
        return mXPos;
    }

    public float fGetY() {
        return mYPos;
    }

    public void fOnUpdate(float aTpf) {}

    public void fSetIsVisible(boolean aValue) {
        mIsVisible = aValue;
    }

    public void fSetX(float aXPos) {
        mXPos = aXPos;
    }

    public void fSetXYInPixelsInCenter(float aX, float aY) {
        mXPos = aX - mBitmap.getWidth()/2;
        mYPos = aY - mBitmap.getHeight()/2;
    }

    public void fSetXYInPixelsStandart(float aXPos, float aYPos) {
        mXPos = aXPos;
        mYPos = aYPos;
    }

    public void fSetXYRelativeInCenter(float aX, float aY) {
        mXPos = SizeY.fGetPositionX(aX) - mBitmap.getWidth()/2;
        mYPos = SizeY.fGetPositionY(aY) - mBitmap.getHeight()/2;
    }

    public void fSetXYRelativeStandart(float aX, float aY) {
        mXPos = SizeY.fGetPositionX(aX);
        mYPos = SizeY.fGetPositionY(aY);
    }

    public void fSetY(float aYPos) {
        mYPos = aYPos;
    }

    public void fSetYInPixelsInCenter(float aY) {
        mYPos = aY - mBitmap.getHeight()/2;
    }
}
