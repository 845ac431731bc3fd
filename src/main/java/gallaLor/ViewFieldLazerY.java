/*
 * Provides a touch drawing field for laser strokes. Touches build mPath, and while a finger is
 * down, onDraw shows the off-screen back bitmap plus the live path. The path is drawn twice: a
 * wide blurred stroke in the current color under a thin, slightly blurred core. On finger up the
 * path is painted into the back bitmap and the tool's settings are reapplied, which also clears
 * the path. In NEON_SHAPE status the path itself is not drawn; instead each redraw has NeonShapeY
 * stamp sprites along it straight into the back bitmap.
 */
package gallaLor;

import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;

import dalleTia.DownMenuY;

import lorviVan.UpMenuY;

import myLib.AudioY;
import myLib.SizeY;

import resources.ColorsY;

import scenes.GameSceneY;
import scenes.ViewFieldY;

public class ViewFieldLazerY extends ViewFieldY {
    // current stuff
    private ViewFieldTool mCurrentStatus = ViewFieldTool.NO;
    /**
     * mCurrentColor is the stroke color. mCurrentBackColor is the color that fOnStart,
     * fEraseByCloud and fSetBackColor fill the back bitmap with, and it is also the eraser's
     * color.
     */
    private int mCurrentColor;
    private int mCurrentBackColor;
    
    // path stuff
    private Path mPath;
    private Paint mPaintMain;
    private Paint mPaintLazer;
    private Paint mPaintAdditional;
    /**
     * The back bitmap holds every committed stroke and stamped shape; drawing through its canvas
     * is the only way marks become permanent.
     */
    private Bitmap mBitmapBack;
    private Canvas mCanvasBack;
    
    // shapes stuff
    private NeonShapeY mNeonShapeY;
    
    // scene
    private GameSceneY mGameSceneY;
    
    
    public ViewFieldLazerY(final GameSceneY pGameSceneY) {
        // hardware accelerate OFF!
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB){
            // Software rendering is needed because BlurMaskFilter, used by both stroke paints, is
            // not applied on hardware-accelerated canvases.
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        
        mGameSceneY = pGameSceneY;
        
        // create path and paints
        fCreateColor();
        
        // back bitmap
        {
            // Created before fOnStart runs, since fOnStart draws into mCanvasBack; the blue fill
            // is replaced straight away by black.
            mBitmapBack = Bitmap.createBitmap(FIELD_WIDTH, FIELD_HEIGHT, Bitmap.Config.ARGB_8888);
            mCanvasBack = new Canvas(mBitmapBack);
            mCanvasBack.drawColor(Color.BLUE);
        }
        
        // create neon shape
        {
            // Created after fCreateColor so that mPath already exists; the helper measures the
            // same path object that touches extend.
            mNeonShapeY = new NeonShapeY(mPath);
        }
        
        // start stuff
        fOnStart();        

        // Sets the glow paint to black and clears the path; the stroke width is set later by the
        // fSetColorFor methods.
        fSetColor(Color.BLACK);
        invalidate();
    }
    
    
    private void fCreateColor() {
        // path
        mPath = new Path();
        
        // paint
        {
            mPaintMain = new Paint();
            mPaintMain.setAntiAlias(true);
            // A corner radius of 100 rounds the sharp joins between the straight lineTo segments
            // of a stroke.
            mPaintMain.setPathEffect(new CornerPathEffect(100));
            mPaintMain.setStyle(Paint.Style.STROKE);
            
            mPaintMain.setStrokeJoin(Paint.Join.ROUND); 
            mPaintMain.setStrokeCap(Paint.Cap.ROUND);
            
            // A blur radius of 17 gives the wide colored glow, while the core paint below uses 0.7
            // and stays almost sharp.
            mPaintMain.setMaskFilter(new BlurMaskFilter(17, BlurMaskFilter.Blur.NORMAL));
        }
        
        // paint
        {
            mPaintLazer = new Paint();
            mPaintLazer.setAntiAlias(true);
            mPaintLazer.setPathEffect(new CornerPathEffect(100));
            mPaintLazer.setStyle(Paint.Style.STROKE);
            
            mPaintLazer.setStrokeJoin(Paint.Join.ROUND); 
            mPaintLazer.setStrokeCap(Paint.Cap.ROUND);
            
            mPaintLazer.setColor(Color.WHITE);
            
            mPaintLazer.setMaskFilter(new BlurMaskFilter(0.7f, BlurMaskFilter.Blur.NORMAL));
            // The core width is 1.2% of the display height, for example 9.6 px on an 800 px
            // display.
            mPaintLazer.setStrokeWidth(SizeY.DISPLAY_HEIGHT * 0.012f);
        }
    }
    

    private void fDrawPath(MotionEvent pEvent) {
        // The glow is drawn first and the core second, so the core sits on top of the color.
        mCanvasBack.drawPath(mPath, mPaintMain);
        mCanvasBack.drawPath(mPath, mPaintLazer);
    }
    
    
    @Override
    public void fEraseByCloud() {
        // Covers all strokes with the background color and drops the live path, so nothing of the
        // old drawing remains.
        mCanvasBack.drawColor(mCurrentBackColor);
        mPath.reset();

        invalidate();
    }
    
    
    @Override
    public Bitmap fGetFieldBitmap() {
        // Returns a new copy of the back bitmap, so the caller's picture stays unchanged while
        // drawing goes on; a stroke still in progress is not part of it.
        Bitmap tBitmap = Bitmap.createBitmap(FIELD_WIDTH, FIELD_HEIGHT, Bitmap.Config.ARGB_8888);
        Canvas tCanvas = new Canvas(tBitmap);
        tCanvas.drawBitmap(mBitmapBack, 0, 0, mPaintAdditional);
        
        return tBitmap;
    }
    
    
    public void fOnStart() {
        mCurrentBackColor = Color.BLACK;
        // Wipes the back bitmap to black and makes black the background used for erasing and later
        // wipes.
        mCanvasBack.drawColor(mCurrentBackColor);
    }
    
        
    @Override
    protected void onDraw(Canvas pCanvas) {
        switch (mCurrentStatus) {
            case NEON_SHAPE:
                // Stamping happens inside onDraw, so every invalidate from ACTION_MOVE adds shapes
                // for the newly grown part of the path, and they go permanently into the back
                // bitmap.
                mNeonShapeY.fDraw(mCanvasBack, mPath);
                
                pCanvas.drawBitmap(mBitmapBack, 0, 0, mPaintAdditional);
                break;
                
            default:
                pCanvas.drawBitmap(mBitmapBack, 0, 0, mPaintAdditional);
                // The live path is drawn over the committed picture; it becomes permanent only on
                // ACTION_UP.
                pCanvas.drawPath(mPath, mPaintMain);
                pCanvas.drawPath(mPath, mPaintLazer);
                break;
        }
    }
    
    
    @Override
    public boolean onTouchEvent(MotionEvent pEvent) {
        // getAction is compared unmasked, so only the single-pointer down, move and up codes are
        // handled; any other action just reaches the final invalidate.
        switch (pEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // audio
                {
                    if (AudioY.mSoundIsTurnedOn)
                    AudioY.mMediaDrawing.start();
                }
                
                // menu state
                mGameSceneY.mDownMenuY.fSetState(DownMenuY.DownMenuState.MOVING_FROM_OPEN_TO_CLOSE);
                
                // Starts a new contour at the touch point, which ACTION_MOVE then extends with
                // straight segments.
                mPath.moveTo(pEvent.getX(), pEvent.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                mPath.lineTo(pEvent.getX(), pEvent.getY());
                break;
            case MotionEvent.ACTION_UP:
                // enable up menu button
                mGameSceneY.mUpMenuY.fTurnOnButton(UpMenuY.BUT_DONE);
                
                // audio
                {
                    if (AudioY.mMediaDrawing.isPlaying()) {
                        AudioY.mMediaDrawing.pause();
                        AudioY.mMediaDrawing.seekTo(0);
                    }
                }
                
                
                switch (mCurrentStatus) {
                    case NEON_SHAPE:
                        // The stamp count is rewound and a new glow color is picked before the
                        // path is cleared, so the next stroke starts stamping from its first step
                        // in a different color.
                        mNeonShapeY.fReset();
                        mNeonShapeY.fChangeColor();
                        
                        mPath.reset();
                        invalidate();
                        
                        return true;
                        
                    default:
                        // path on
                        fDrawPath(pEvent);
                        
                        // After committing, each tool's setter reapplies its settings and ends in
                        // fSetColor, which resets the path so the committed stroke is not drawn
                        // again live. MULTI_LAZER also picks a new random color for the next
                        // stroke.
                        if (mCurrentStatus == ViewFieldTool.MULTI_LAZER) {
                            fSetColorForMultiLazer();

                            invalidate();
                            
                            return true;
                        }
                        
                        if (mCurrentStatus == ViewFieldTool.LAZER) {
                            fSetColorForLazer(mCurrentColor);
                            
                            invalidate();
                            
                            return true;
                        }
                        
                        // Any status other than these three tools falls through to the final
                        // invalidate without the path being reset.
                        if (mCurrentStatus == ViewFieldTool.ERASE) {
                            fSetColorForErase();
                        }
                        
                        break;
                }
                
                break;
        }
        
        
        invalidate();
        return true;
    }


    @Override
    public void fSetStatus(ViewFieldTool pStatus) {
        // status
        mCurrentStatus = pStatus;
        
        // etc
        if (pStatus == ViewFieldTool.ANIMATION_SHAPE_ON_SCENE) {
            // Only ANIMATION_SHAPE_ON_SCENE keeps the scene's animator running; every other status
            // stops it.
            mGameSceneY.mIsShapeRunning = true;
            mGameSceneY.fAnimatorTryToRestart();
        } else {
            mGameSceneY.mIsShapeRunning = false;
            mGameSceneY.fAnimatorTryToStop();
        }
    }


    @Override
    public void fSetNeonShape(int pNumShape) {
        // The shapes are built before the status changes, so the first NEON_SHAPE redraw already
        // has bitmaps to stamp.
        mNeonShapeY.fSetShape(pNumShape);
        
        fSetStatus(ViewFieldTool.NEON_SHAPE);
    }


    @Override
    public void fSetBackColor(int pColor) {
        mCurrentBackColor = pColor;
       
        // Filling the whole back bitmap wipes every committed stroke, and the erase settings are
        // reapplied so the eraser takes the new background color.
        mCanvasBack.drawColor(mCurrentBackColor);
        
        // if erase? YES!
        mPath.reset();
        if (mCurrentStatus == ViewFieldTool.ERASE) {
            fSetColorForErase();
        }

        invalidate();
    }
    
    
    @Override
    public void fSetColor(int pColor) {
        mCurrentColor = pColor;
        
        // Clearing the path here stops a color change from recoloring a stroke that is already on
        // screen.
        mPath.reset();

        mPaintMain.setColor(mCurrentColor);
        mPaintMain.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
    }


    @Override
    public void fSetColorForLazer(int pColor) {
        // set tool
        fSetStatus(ViewFieldTool.LAZER);

        // set color
        fSetColor(pColor);
        // The laser tool uses a white core over a middle-width colored glow.
        mPaintLazer.setColor(Color.WHITE);
        
        
        // size of tool
        mPaintMain.setStrokeWidth(ViewFieldY.TOOL_SIZE_MIDDLE);
    }
    

    @Override
    public void fSetColorForMultiLazer() {
        // set tool
        fSetStatus(ViewFieldTool.MULTI_LAZER);

        // set color
        mPaintLazer.setColor(Color.WHITE);
        // A laser palette color is drawn at random, and this runs again after each committed
        // multi-laser stroke.
        final int NUM_COLOR = SizeY.fNextInt(ColorsY.LAZER_COLORS.length);
        fSetColor(ColorsY.LAZER_COLORS[NUM_COLOR]);

        
        // size of tool
        mPaintMain.setStrokeWidth(ViewFieldY.TOOL_SIZE_MIDDLE);
    }


    @Override
    public void fSetColorForErase() {
        // set tool
        fSetStatus(ViewFieldTool.ERASE);
        
        // set color
        mCurrentColor = mCurrentBackColor;
        // Erasing paints over with the background color rather than clearing pixels. The core is
        // also set to that color so no white line is left behind.
        fSetColor(mCurrentColor);
        
        
        // size of tool
        mPaintMain.setStrokeWidth(ViewFieldY.TOOL_SIZE_THICK);
        mPaintLazer.setColor(mCurrentBackColor);
    }


    @Override
    public void fUpdate(float pDeltaTime) {
        // nothing to do here
    }
}
