/*
 * A bitmap piece at a fixed top-left position that can be hit-tested per pixel and recolored in
 * place. It also carries a separate color value that callers set and read.
 */
package scenes;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;

public class SpritePieceY {
    private float mXPos; // Левый верхний угол
    private float mYPos; // Левый верхний угол
    private Bitmap mBitmap;
    private Canvas mCanvas;

    // Текущий цвет
    private int mColor;


    //---- CONSTRUCTOR --------------------------
    public SpritePieceY(int aColor) {
        mColor = aColor;
    }

    public SpritePieceY(Bitmap aBitmap, float aXPos, float aYPos) {
        mBitmap = aBitmap;
        // The canvas needs a mutable bitmap, and fPaintByColor draws through it. The color-only
        // constructor creates neither bitmap nor canvas.
        mCanvas = new Canvas(mBitmap);
        fSetPosition(aXPos, aYPos);
    }


    //---- METHODS -----------------------------
    private void fSetPosition(float aX, float aY) {
        mXPos = aX;
        mYPos = aY;
    }

    public boolean fCheckOnHitting(float aX, float aY) {
        if (fCheckOnHittingInArea(aX, aY)) {
            int pixel = mBitmap.getPixel((int)(aX - mXPos), (int)(aY - mYPos));
            // A hit needs a pixel that is not fully transparent and whose RGB is not all zero, so
            // opaque black pixels do not count.
            if ((pixel >> 24 & 0xff) != 0 && (pixel & 0xffffff) != 0) {
                return true;
            }
        }

        return false;
    }

    public boolean fCheckOnHittingInArea(float aX, float aY) {
        return  (aX > mXPos) &&
                (aX < mXPos + mBitmap.getWidth()) &&
                (aY > mYPos) &&
                (aY < mYPos + mBitmap.getHeight());
    }

    public void fDrawSprite(Canvas aCanvas, Paint aPaint) {
        aCanvas.drawBitmap(mBitmap, mXPos, mYPos, aPaint);
    }

    public int fGetColor() {
        return mColor;
    }

    public void fPaintByColor(int aColor) {
        // SRC_IN keeps each pixel's alpha and replaces its color, so transparent areas stay
        // transparent and the piece keeps its shape.
        mCanvas.drawColor(aColor, PorterDuff.Mode.SRC_IN);
    }

    public void fSetColor(int aColor) {
        mColor = aColor;
    }
}
