/*
 * Runs a guided neon-drawing lesson. A FrameDrawManagerY first steps the user through a series of
 * frames, and only after it reports finished are finger strokes baked into the off-screen bitmap
 * mBitmapBack. Touch events build mPath. On finger-up the stroke goes to the frame manager or onto
 * the bitmap, and the current tool is then re-applied, which clears the path. Every tool setter
 * shares mPaintMain, mPaintLazer and mPath, so each stroke is drawn as a blurred colored glow
 * under a thin core line.
 */
package melbeRio;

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

import gallaLor.NeonShapeY;

import scenes.GameSceneY;
import scenes.ViewFieldY;

public class ViewFieldTeachDrawNeonY extends ViewFieldY {
    private Bitmap mBitmapBack;
    private Canvas mCanvasBack;
    private Paint mPaintLazer;
    private Paint mPaintMain;
    private Paint mPaintAdditional;
    private Path mPath;

    private ViewFieldTool mCurrentStatus = ViewFieldTool.NO;

    private FrameDrawManagerY mFrameDrawManager;

    private int mCurrentColor;
    private int mCurrentBackColor;
    private GameSceneY mGameSceneY;

    private NeonShapeY mNeonShapeY;

    /**
     * Set once the frame sequence is complete and its frames have been drawn onto mCanvasBack;
     * fEraseByCloud and fSetBackColor clear it to restart the lesson.
     */
    private boolean mIsFinished;

    /**
     * Last touch position from any event, passed to the frame manager whenever it draws frames.
     */
    private float mTouchY;
    private float mTouchX;

    public ViewFieldTeachDrawNeonY(GameSceneY gameSceneY) {
        super();
        // BlurMaskFilter has no effect under hardware acceleration, so the view renders in
        // software to keep the neon glow.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            this.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        mFrameDrawManager = new FrameDrawManagerY(gameSceneY,  SceneTeachDrawNeonY.NUM_BUT);
        mGameSceneY = gameSceneY;
        fCreateColor();
        mBitmapBack = Bitmap.createBitmap(FIELD_WIDTH, FIELD_HEIGHT, Bitmap.Config.ARGB_8888);
        mCanvasBack = new Canvas(mBitmapBack);
        mCanvasBack.drawColor(Color.BLUE);
        mNeonShapeY = new NeonShapeY(mPath);
        // Repaints the bitmap with the near-black background over the blue fill; fSetColor below
        // gives the main paint that same color.
        fOnStart();
        fSetColor(Color.argb(255, 5, 5,5));
        invalidate();
    }

    private void fCreateColor() {
        mPath = new Path();

        mPaintMain = new Paint();
        mPaintMain.setAntiAlias(true);
        mPaintMain.setPathEffect(new CornerPathEffect(100));
        mPaintMain.setStyle(Paint.Style.STROKE);
        mPaintMain.setStrokeJoin(Paint.Join.ROUND);
        mPaintMain.setStrokeCap(Paint.Cap.ROUND);
        // A 17-pixel normal blur turns the wide main stroke into a soft glow, while the laser
        // paint keeps a near-sharp 0.7 blur for the bright core.
        mPaintMain.setMaskFilter(new BlurMaskFilter(17, BlurMaskFilter.Blur.NORMAL));

        mPaintLazer = new Paint();
        mPaintLazer.setAntiAlias(true);
        mPaintLazer.setPathEffect(new CornerPathEffect(100));
        mPaintLazer.setStyle(Paint.Style.STROKE);
        mPaintLazer.setStrokeJoin(Paint.Join.ROUND);
        mPaintLazer.setStrokeCap(Paint.Cap.ROUND);
        mPaintLazer.setColor(Color.WHITE);
        mPaintLazer.setMaskFilter(new BlurMaskFilter(0.7f, BlurMaskFilter.Blur.NORMAL));
        // Core width scales with the display: a 1000-pixel-tall screen gives a 12-pixel line.
        mPaintLazer.setStrokeWidth(SizeY.DISPLAY_HEIGHT * 0.012f);
    }

    private void fDrawPath(MotionEvent event) {
        // During the lesson a stroke never reaches the bitmap; it only advances to the next frame
        // once the current one counts as drawn.
        if (!mFrameDrawManager.fIsFinished()) {
            if (mFrameDrawManager.fIsDrawn())
                mFrameDrawManager.fShowNextFrame();
        }else  {
            // Main before laser, so the thin core lands on top of the glow.
            mCanvasBack.drawPath(mPath, mPaintMain);
            mCanvasBack.drawPath(mPath, mPaintLazer);
        }
    }

    @Override public void fClickLeft() {
        mFrameDrawManager.fShowPrevFrame();
        invalidate();
    }

    @Override  public void fClickOk() {
        mGameSceneY.mButtonLeft.fSetVisible(false);
        mGameSceneY.mButtonOk.fSetVisible(false);
        if (!mIsFinished) {
            // Finishing here bakes the frames into mCanvasBack, so onDraw switches to showing the
            // bitmap from then on.
            if (mFrameDrawManager.fIsFinished()) {
                mIsFinished = true;
                mFrameDrawManager.fDrawFramesOnCanvas(mCurrentStatus, mTouchX, mTouchY, mCanvasBack, mPath, mPaintLazer, mPaintMain);
                mGameSceneY.mButtonLeft.fSetVisible(false);
                mGameSceneY.mButtonOk.fSetVisible(false);
            }
        }
    }


    @Override public void fEraseByCloud() {
        mCanvasBack.drawColor(mCurrentBackColor);
        mPath.reset();
        mFrameDrawManager.fReset();
        mIsFinished = false;
        invalidate();
    }

    /**
     * Returns a copy so callers never share mBitmapBack; until the lesson is finished the frames
     * are drawn on it as onDraw shows them.
     */
    @Override public Bitmap fGetFieldBitmap() {
        Bitmap newBitmap = Bitmap.createBitmap(FIELD_WIDTH, FIELD_HEIGHT, Bitmap.Config.ARGB_8888);
        Canvas newCanvas = new Canvas(newBitmap);
        newCanvas.drawBitmap(mBitmapBack, 0, 0, mPaintAdditional);
        if (!mIsFinished) {
            mFrameDrawManager.fDrawFramesOnCanvas(mCurrentStatus, mTouchX, mTouchY, newCanvas, mPath, mPaintLazer, mPaintMain);
        }
        return newBitmap;
    }


    public void fOnStart() {
        mCurrentBackColor = Color.argb(255, 5, 5, 5);
        mCanvasBack.drawColor(mCurrentBackColor);
    }

    @Override public void fSetBackColor(int color) {
        mCurrentBackColor = color;
        mCanvasBack.drawColor(color);
        mPath.reset();
        // An active eraser paints with the background color, so it is re-synced to the new one.
        if (mCurrentStatus == ViewFieldTool.ERASE) {
            fSetColorForErase();
        }
        mFrameDrawManager.fReset();
        mIsFinished = false;
        invalidate();
    }

    @Override public void fSetColor(int color) {
        mCurrentColor = color;
        // Resetting drops any uncommitted stroke, so callers must draw mPath before changing
        // color.
        mPath.reset();
        mPaintMain.setColor(color);
        mPaintMain.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
    }

    @Override  public void fSetColorForErase() {
        fSetStatus(ViewFieldTool.ERASE);
        mCurrentColor = mCurrentBackColor;
        fSetColor(mCurrentBackColor);
        // Erase uses the thick width and sets the core to the background color too, so both layers
        // cover old strokes.
        mPaintMain.setStrokeWidth(TOOL_SIZE_THICK);
        mPaintLazer.setColor(mCurrentBackColor);
    }

    @Override public void fSetColorForLazer (int color) {
        fSetStatus(ViewFieldTool.LAZER);
        fSetColor(color);
        mPaintLazer.setColor(Color.WHITE);
        mPaintMain.setStrokeWidth(TOOL_SIZE_MIDDLE);
    }

    @Override public void fSetColorForMultiLazer() {
        fSetStatus(ViewFieldTool.MULTI_LAZER);
        mPaintLazer.setColor(Color.WHITE);
        // The array length is the bound for the random pick; because ACTION_UP calls this again,
        // each stroke gets a fresh color.
        int numColor = SizeY.fNextInt(ColorsY.LAZER_COLORS.length);
        fSetColor(ColorsY.LAZER_COLORS[numColor]);
        mPaintMain.setStrokeWidth(TOOL_SIZE_MIDDLE);
    }

    @Override public void fSetNeonShape(int typeShape) {
        mNeonShapeY.fSetShape(typeShape);
        fSetStatus(ViewFieldTool.NEON_SHAPE);
    }

    @Override  public void fSetStatus(ViewFieldTool status) {
        this.mCurrentStatus = status;
        // Only ANIMATION_SHAPE_ON_SCENE keeps the scene animator running; any other status,
        // NEON_SHAPE included, stops it.
        if (status == ViewFieldTool.ANIMATION_SHAPE_ON_SCENE) {
            mGameSceneY.mIsShapeRunning = true;
            mGameSceneY.fAnimatorTryToRestart();
        } else  {
            mGameSceneY.mIsShapeRunning = false;
            mGameSceneY.fAnimatorTryToStop();
        }
    }

    @Override public void fUpdate(float secondsElapsed) {}

    @Override protected void onDraw(Canvas canvas) {
        // Until the lesson ends the bitmap is not shown; only the background color and the live
        // frames appear.
        canvas.drawColor(mCurrentBackColor);
        if (!mIsFinished) {
            mFrameDrawManager.fDrawFramesOnCanvas(mCurrentStatus, mTouchX, mTouchY, canvas, mPath, mPaintLazer, mPaintMain);
            // Covers the moment between the manager finishing and mIsFinished being set, so the
            // current path still shows.
            if (mFrameDrawManager.fIsFinished()) {
                canvas.drawPath(mPath, mPaintMain);
                canvas.drawPath(mPath, mPaintLazer);
            }
        } else {
            // After the lesson, baked strokes come from the bitmap and the path in progress is
            // drawn live on top.
            canvas.drawBitmap(mBitmapBack, 0, 0, mPaintAdditional);
            canvas.drawPath(mPath, mPaintMain);
            canvas.drawPath(mPath, mPaintLazer);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mTouchX = event.getX();
        mTouchY = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (AudioY.mSoundIsTurnedOn) {
                    AudioY.mMediaDrawing.start(); // запуск маленькой музыки
                }
                // Starting a stroke closes the lower menu so it does not cover the field.
                mGameSceneY.mDownMenuY.fSetState(DownMenuY.DownMenuState.MOVING_FROM_OPEN_TO_CLOSE);
                mPath.moveTo(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_MOVE: {
                mPath.lineTo(event.getX(), event.getY());
                break;
            }

            case MotionEvent.ACTION_UP:
                mGameSceneY.mUpMenuY.fTurnOnButton(UpMenuY.BUT_DONE);
                // While frames remain, the finished stroke is handed to the manager instead of the
                // bitmap.
                if (!mFrameDrawManager.fIsFinished()) {
                    mFrameDrawManager.fTouchUp(mPath, mPaintLazer, mPaintMain);
                }
                // Same completion step as fClickOk, so finishing by touch or by button gives the
                // same bitmap.
                if (!mIsFinished) {
                    if (mFrameDrawManager.fIsFinished()) {
                        mIsFinished = true;
                        mFrameDrawManager.fDrawFramesOnCanvas(mCurrentStatus, mTouchX, mTouchY, mCanvasBack, mPath, mPaintLazer, mPaintMain);
                        mGameSceneY.mButtonLeft.fSetVisible(false);
                        mGameSceneY.mButtonOk.fSetVisible(false);
                    }
                }
                // Rewinding lets the next ACTION_DOWN replay the sound from the start.
                if (AudioY.mMediaDrawing.isPlaying()) {
                    AudioY.mMediaDrawing.pause();
                    AudioY.mMediaDrawing.seekTo(0);
                }
                // Must run before the tool re-apply below, because those setters reset mPath
                // through fSetColor.
                fDrawPath(event);
                // Re-applying the tool clears the path for the next stroke; with any other status
                // the path keeps growing across strokes.
                if (mCurrentStatus == ViewFieldTool.MULTI_LAZER) {
                    fSetColorForMultiLazer();
                } else if (mCurrentStatus == ViewFieldTool.LAZER) {
                    fSetColorForLazer(mCurrentColor);
                }else if (mCurrentStatus == ViewFieldTool.ERASE) {
                    fSetColorForErase();
                }
                break;
            default: break;
        }
        invalidate();
        // Consuming the event keeps MOVE and UP events coming for this gesture.
        return (true);
    }
}
