/*
 * Builds, recolors and stamps a set of neon shape sprites along a drawn path. fSetShape must run
 * first: it fills all ten slots of mShapes with a randomly scaled and rotated top bitmap and a
 * glow bitmap tinted with one random laser color. fDraw then walks the path in steps of mDistance
 * and draws one random slot, glow first and top bitmap over it, at each new step, remembering how
 * far it has already stamped. fReset rewinds that count for a new stroke, and fChangeColor retints
 * every glow bitmap.
 */
package gallaLor;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PorterDuff;

import com.YovoGames.paintingdragons.GameActivityY;

import myLib.SizeY;

import resources.ColorsY;

public class NeonShapeY {
    private Paint mPaint;
    private PathMeasure mPathMeasure;
    /**
     * mCounterDist counts the path steps already stamped, so repeated fDraw calls on a growing
     * path only add shapes beyond the last step.
     */
    private int mCounter, mCounterDist;
    /**
     * Each slot holds a pair: index 0 is the untinted bitmap drawn on top, and index 1 is the
     * bitmap recolored to the current laser color and drawn beneath it.
     */
    private Bitmap mShapes[][] = new Bitmap[10][2];
    private Matrix mMatrix = new Matrix();
    /**
     * Spacing between stamps along the path; with a display height of 800 px it is 60 px.
     */
    private float mDistance = SizeY.DISPLAY_HEIGHT * 0.075f;
    float mPos[] = new float[2], mTan[] = new float[2];
    int mNumColor;
    
    
    /**
     * The measure is rebound to the given path in every fDraw call, so the path passed here only
     * gives it a starting value.
     */
    public NeonShapeY(final Path pPathForMeasure) {
        mPaint = new Paint();
        mPathMeasure = new PathMeasure(pPathForMeasure, false);
    }

    
    public void fChangeColor() {
        {
            // Picks a color index different from the current one: a random draw equal to mNumColor
            // is moved on by one and wrapped, so with 5 colors and mNumColor 4 a draw of 4 gives
            // 0. With a single color the index stays 0.
            final int NUM = SizeY.fNextInt(ColorsY.LAZER_COLORS.length);
            if (NUM != mNumColor) {
                mNumColor = NUM;
            } else {
                mNumColor++;
                mNumColor %= ColorsY.LAZER_COLORS.length;
            }
        }
        
        final int COLOR = ColorsY.LAZER_COLORS[mNumColor];
        for (int i = 0; i < mShapes.length; i++){
            // SRC_IN keeps each glow bitmap's alpha and replaces its color, so only the shape's
            // own pixels take the new color.
            new Canvas(mShapes[i][1]).drawColor(COLOR, PorterDuff.Mode.SRC_IN);
        }
    }

    
    public void fDraw(final Canvas pCanvas, Path pPath) {
        mPathMeasure.setPath(pPath, false);
        // Stamps at every whole multiple of mDistance that lies inside the path length. With
        // mDistance 60, a 200 px path stamps at 60, 120 and 180; if the next call sees 250 px,
        // only 240 is added.
        while(mPathMeasure.getLength() > (mCounterDist + 1) * mDistance) {
            mCounterDist++;
            mPathMeasure.getPosTan(mCounterDist * mDistance, mPos, mTan);
            mCounter++;

            final int NUM = SizeY.fNextInt(mShapes.length);
            {
                // Each stamp is shifted by a random offset between -MAX and MAX on both axes, and
                // the same offset is used for both bitmaps of the pair so they stay aligned.
                final int MAX = SizeY.fGetCurrentSize(30f);
                final float OFFSET_X = SizeY.fNextInt(-MAX, MAX); 
                final float OFFSET_Y = SizeY.fNextInt(-MAX, MAX);
                
                {
                    final Bitmap SHAPE = mShapes[NUM][1];
                    // Subtracting half the bitmap's width and height centers the sprite on the
                    // path point.
                    pCanvas.drawBitmap(
                            SHAPE, 
                            mPos[0] - SHAPE.getWidth() / 2 + OFFSET_X, 
                            mPos[1] - SHAPE.getHeight() / 2 + OFFSET_Y, 
                            mPaint
                    );
                }

                {
                    final Bitmap SHAPE = mShapes[NUM][0];
                    pCanvas.drawBitmap(
                            SHAPE, 
                            mPos[0] - SHAPE.getWidth() / 2 + OFFSET_X, 
                            mPos[1] - SHAPE.getHeight() / 2 + OFFSET_Y, 
                            mPaint
                    );
                }
            }
        }
    }

    
    public void fReset() {
        // Must be called whenever the path is cleared. Otherwise a new, shorter path would stamp
        // nothing until it grew past the previous stroke's last step.
        mCounterDist = 0;
    }
    
    
    public void fSetShape(final int pNumShape) {
        Matrix tMatrix = new Matrix();
        
        // set color
        {
            mNumColor = SizeY.fNextInt(ColorsY.LAZER_COLORS.length);
        }
        final int COLOR = ColorsY.LAZER_COLORS[mNumColor];
        
        Bitmap tShapes[][] = new Bitmap[3][2]; 
        for (int i = 0; i < tShapes.length; i++) { 
            // Loads three source pairs for the shape number; for pNumShape 3 and i 2 the names are
            // "gfx/neon/3/2.png" and "gfx/neon/3/22.png".
            tShapes[i][0] = GameActivityY.fGetAssetManager().fGetBitmap("gfx/neon/" + pNumShape + "/" + i + ".png", true);
            tShapes[i][1] = GameActivityY.fGetAssetManager().fGetBitmap("gfx/neon/" + pNumShape + "/" + i + i + ".png", true);
        }
        
        for (int k = 0; k < mShapes.length; k++) {
            // random scale and rotation
            {
                final float SCALE = SizeY.fNextFloat(0.5f, 1.3f);
                // setScale replaces the whole matrix, so the previous slot's rotation does not
                // carry over; postRotate then applies the random angle after the scaling.
                tMatrix.setScale(SCALE, SCALE);
                tMatrix.postRotate(SizeY.fNextInt(360));
            }            
  
            // Both bitmaps of the slot use the same source index and matrix, so the top and glow
            // bitmaps keep the same size and angle.
            final int NUM = SizeY.fNextInt(3);

            // shape
            {
                Bitmap tBmp0 = tShapes[NUM][0];
                mShapes[k][0] = Bitmap.createBitmap(
                        tBmp0, 0, 0,
                        tBmp0.getWidth(),
                        tBmp0.getHeight(),
                        tMatrix, 
                        true
                );
                Bitmap tBmp1 = tShapes[NUM][1];
                mShapes[k][1] = Bitmap.createBitmap(
                        tBmp1, 0, 0,
                        tBmp1.getWidth(),
                        tBmp1.getHeight(),
                        tMatrix, 
                        true
                );
            }

            // color
            new Canvas(mShapes[k][1]).drawColor(COLOR, PorterDuff.Mode.SRC_IN);
        }
    }
}
