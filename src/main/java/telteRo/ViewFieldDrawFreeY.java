/*
 * Provides a finger-painting surface. Each stroke is built as a live Path and is drawn into a back
 * bitmap when the finger lifts. Shapes from numbered images rise from the bottom until they land,
 * and after that they can be dragged. A shape dropped on a small bin sprite is deleted.
 * mCurrentStatus is set only through fSetStatus, and it decides how touches act and whether the
 * scene's animator keeps calling fUpdate. onDraw and fGetFieldBitmap stack the same layers.
 */
package telteRo;

import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.MotionEvent;

import com.YovoGames.paintingdragons.GameActivityY;

import dalleTia.DownMenuY;

import garroNor.SubDownMenuY;

import java.util.ArrayList;
import java.util.List;

import lorviVan.UpMenuY;

import myLib.AudioY;
import myLib.SizeY;

import resources.ColorsY;
import resources.ImageManagerY;

import scenes.GameSceneY;
import scenes.SceneManagerY;
import scenes.SpriteY;
import scenes.ViewFieldY;

/**
 * Special class for drawing on field
 * Allowed: move spriteY, draw, falling SpriteY, erase ALL, erase for brush and pencil
 */
public class ViewFieldDrawFreeY extends ViewFieldY
{
    /**
     * Holds the tool to return to when a shape drag ends.
     */
    private ViewFieldTool mPrevStatus = ViewFieldTool.NO;
    private ViewFieldTool mCurrentStatus = ViewFieldTool.NO;

    private SceneManagerY.Scenes mCurrentScene;
    private GameSceneY mGameSceneY;

    ImageManagerY mResourceManagerY;
    private int mCurrentBackColor;
    private int mCurrentColor;

    /**
     * Sets how far a rising shape moves per unit of delta, scaled through SizeY.fGetCurrentSize.
     */
    private float mAnimationSpeed = SizeY.fGetCurrentSize(2500);

    /**
     * Placed shapes are kept in drawing order, so the last one is on top. A shape that is flying
     * or being dragged lives in mRefSpriteShape instead.
     */
    private List<SpriteY> mShapes;
    private SpriteY mRefSpriteShape;

    private boolean mIsPressed;

    private SpriteY mSpriteSmallBin;
    /**
     * The bin is drawn only while a shape is being dragged.
     */
    private int mBinStatus;

    private Canvas mCanvasBack;
    /**
     * Holds the background colour and every committed stroke. mCanvasBack draws into it.
     */
    private Bitmap mBitmapBack;
    private Bitmap mBitmapFront;

    private Paint mPaintMain;
    private Paint mPaintAdditional;
    private Path mPath;
    /**
     * Template loaded by fSetShape. Each shown shape is a copy of its bitmap.
     */
    private SpriteY mSpriteForClone;


    public ViewFieldDrawFreeY(GameSceneY gameSceneY)
    {
        super();

        mGameSceneY = gameSceneY;
        mCurrentScene = GameActivityY.fGetSceneManagerY().fGetCurrentScene();

        // This must come before fSetColor, which uses mPath and mPaintMain.
        fCreateColor();

        mSpriteSmallBin = new SpriteY("gfx/game/field_draw/bin.png");
        mSpriteSmallBin.fSetXYInPixelsStandart(SizeY.fGetCurrentSize(10), SizeY.fGetCurrentSize(15));

        mPaintAdditional = new Paint();

        mShapes = new ArrayList<>(15);

        // Creates the back bitmap that erasing, background changes and committed strokes draw
        // into.
        fOnStart();
        // This sets black but not a stroke width or a tool. The status stays NO until a menu picks
        // a tool.
        fSetColor(Color.BLACK);
        invalidate();
    }

    /**
     * Creates the stroke path and paint. Round joins and caps, a corner radius of 100 and a blur
     * of radius 1 soften the lines. Each tool setter sets the stroke width afterwards.
     */
    private void fCreateColor()
    {
        mPath = new Path();

        mPaintMain = new Paint();
        mPaintMain.setAntiAlias(true);
        mPaintMain.setPathEffect(new CornerPathEffect(100));
        mPaintMain.setStyle(Paint.Style.STROKE);
        mPaintMain.setStrokeJoin(Paint.Join.ROUND);
        mPaintMain.setStrokeCap(Paint.Cap.ROUND);
        mPaintMain.setMaskFilter(new BlurMaskFilter(1, BlurMaskFilter.Blur.NORMAL));
    }

    //========= BRUSH ====================

    private void fDrawPath(MotionEvent event)
    {
        // Commits the live stroke to the back bitmap. The path is cleared afterwards by the
        // fSetColorFor* call, which goes through fSetColor, or by a reset; without it every old
        // stroke would be redrawn.
        mCanvasBack.drawPath(mPath, mPaintMain);
    }

    /**
     * Copies the template bitmap so every shape gets its own bitmap. Returns null if no template
     * has been loaded.
     */
    private SpriteY fGetCloneSpriteY()
    {
        SpriteY clone = null;

        if (mSpriteForClone != null)
        {
            Bitmap bitmap = mSpriteForClone.fGetBitmap();
            clone = new SpriteY(Bitmap.createBitmap(bitmap));
        }

        return clone;
    }

    /**
     * Scans from the last shape down so the topmost hit wins. The hit shape leaves mShapes,
     * MOVE_SHAPE starts and the bin appears. When nothing is hit it returns false, and the caller
     * then starts a stroke.
     */
    public boolean fCheckOnShapeHitting(float x, float y)
    {
        if (mShapes.size() > 0)
        {
            for (int i = mShapes.size() - 1; i >= 0; i--)
            {
                if (mShapes.get(i).fCheckOnHitting(x, y))
                {
                    // A shape still flying in lands at once, so picking up another does not lose
                    // it.
                    if (mCurrentStatus == ViewFieldTool.ANIMATION_SHAPE_ON_SCENE)
                    {
                        // A delta this large pushes newY far above the landing line, so fUpdate
                        // takes its landing branch and pins the shape at 40% of the display
                        // height.
                        fUpdate(Float.MAX_VALUE);
                    }
                    mRefSpriteShape = mShapes.get(i);
                    mShapes.remove(i);
                    // mPrevStatus is saved only when it is not already MOVE_SHAPE, so a drag never
                    // returns to the drag state.
                    if (mPrevStatus != ViewFieldTool.MOVE_SHAPE)
                    {
                        mPrevStatus = mCurrentStatus;
                        fSetStatus(ViewFieldTool.MOVE_SHAPE);
                    }
                    mBinStatus = BIN_STATUS_DRAW_SMALL;
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Fills the back bitmap with the background colour, which wipes every stroke. It also drops
     * all shapes and any live stroke. The tool stays as it was.
     */
    @Override
    public void fEraseByCloud()
    {
        mCanvasBack.drawColor(mCurrentBackColor);
        mShapes.clear();

        mRefSpriteShape = null;
        // A shape flying in is gone too, so its flight ends.
        if (mCurrentStatus == ViewFieldTool.ANIMATION_SHAPE_ON_SCENE)
        {
            fSetStatus(ViewFieldTool.SHAPE);
        }
        mPath.reset();
        invalidate();
    }


    @Override
    public Bitmap fGetFieldBitmap()
    {
        // Builds a new snapshot the size of the field. It has the same layers as onDraw but
        // without the live stroke and the bin.
        Bitmap bitmap = Bitmap.createBitmap(FIELD_WIDTH, FIELD_HEIGHT, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawBitmap(mBitmapBack, 0, 0, mPaintAdditional);
        if (mShapes != null)
        {
            if (mShapes.size() > 0)
            {
                for (int i = 0; i < mShapes.size(); i++)
                {
                    mShapes.get(i).fDrawSprite(canvas, mPaintAdditional);
                }
            }
        }
        if (mCurrentStatus == ViewFieldTool.SHAPE || mCurrentStatus == ViewFieldTool.MOVE_SHAPE ||
                mCurrentStatus == ViewFieldTool.ANIMATION_SHAPE_ON_SCENE)
        {
            if (mRefSpriteShape != null)
            {
                mRefSpriteShape.fDrawSprite(canvas, mPaintAdditional);
            }
        }
        return bitmap;
    }

    /**
     * Replaces the back bitmap with a new white one, which throws away everything drawn before.
     */
    public void fOnStart()
    {
        mBitmapBack = Bitmap.createBitmap(FIELD_WIDTH, FIELD_HEIGHT, Bitmap.Config.ARGB_8888);
        mCanvasBack = new Canvas(mBitmapBack);
        mCurrentBackColor = Color.WHITE;
        mCanvasBack.drawColor(mCurrentBackColor);
        mBinStatus = BIN_STATUS_NO_DRAW;
    }

    @Override
    public void fSetBackColor(int color)
    {
        // The fill covers the whole bitmap, so the strokes go as well as the old colour.
        mCanvasBack.drawColor(color);
        mCurrentBackColor = color;
        mShapes.clear();

        mRefSpriteShape = null;
        if (mCurrentStatus == ViewFieldTool.ANIMATION_SHAPE_ON_SCENE)
        {
            fSetStatus(ViewFieldTool.SHAPE);
        }

        // The eraser paints in the background colour, so it must take on the new colour here or
        // its marks would show.
        if(mCurrentStatus == ViewFieldTool.ERASE)
        {
            fSetColorForErase();
        }

        mPath.reset();
        invalidate();
    }

    /**
     * Resetting the path drops any stroke that has not been committed. SRC_OVER gives normal
     * blending, and the caller chooses the stroke width.
     */
    @Override
    public void fSetColor(int color)
    {
        mCurrentColor = color;
        mPath.reset();
        mPaintMain.setColor(color);
        mPaintMain.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
    }

    @Override
    public void fSetColorForBrush(int color)
    {
        fSetStatus(ViewFieldTool.BRUSH);
        fSetColor(color);
        mPaintMain.setStrokeWidth(TOOL_SIZE_THICK);
    }

    /**
     * Erasing paints over marks with the current background colour rather than clearing pixels.
     */
    @Override
    public void fSetColorForErase()
    {
        fSetStatus(ViewFieldTool.ERASE);
        mCurrentColor = mCurrentBackColor;
        fSetColor(mCurrentBackColor);
        mPaintMain.setStrokeWidth(TOOL_SIZE_THICK);
    }

    /**
     * Picks a random entry of ColorsY.ALL_COLORS. onTouchEvent calls this again after each stroke,
     * so every stroke can get a different colour.
     */
    @Override
    public void fSetColorForMultiBrush()
    {
        fSetStatus(ViewFieldTool.MULTI_BRUSH);
        int rand = SizeY.fNextInt(ColorsY.ALL_COLORS.length);
        fSetColor(ColorsY.ALL_COLORS[rand]);
        mPaintMain.setStrokeWidth(TOOL_SIZE_THICK);
    }

    @Override
    public void fSetColorForMultiPencil()
    {
        fSetStatus(ViewFieldTool.MULTI_PENCIL);
        int rand = SizeY.fNextInt(ColorsY.ALL_COLORS.length);
        fSetColor(ColorsY.ALL_COLORS[rand]);
        mPaintMain.setStrokeWidth(TOOL_SIZE_THIN);
    }

    @Override
    public void fSetColorForPencil(int color)
    {
        fSetStatus(ViewFieldTool.PENCIL);
        fSetColor(color);
        mPaintMain.setStrokeWidth(TOOL_SIZE_THIN);
    }


    /**
     * num picks the image file, for example 3 gives "gfx/game/field_draw/field_images/3.png". The
     * copy starts at relative (0.5, 1.0) and then starts flying. Any shape already held is
     * replaced.
     */
    @Override
    public void fSetShape(int num)
    {
        mSpriteForClone = new SpriteY("gfx/game/field_draw/field_images/" + String.valueOf(num) + ".png");
        mRefSpriteShape = fGetCloneSpriteY();
        mRefSpriteShape.fSetXYRelativeInCenter(0.5f, 1.0f);
        fSetStatus(ViewFieldTool.ANIMATION_SHAPE_ON_SCENE);
    }

    /**
     * Only ANIMATION_SHAPE_ON_SCENE keeps the scene animator running. Every other status asks it
     * to stop, so fUpdate is driven only while a shape flies.
     */
    @Override
    public void fSetStatus(ViewFieldTool newStatus)
    {
        mCurrentStatus = newStatus;

        if (newStatus == ViewFieldTool.ANIMATION_SHAPE_ON_SCENE)
        {
            mGameSceneY.mIsShapeRunning = true;
            mGameSceneY.fAnimatorTryToRestart();
        }
        else
        {
            mGameSceneY.mIsShapeRunning = false;
            mGameSceneY.fAnimatorTryToStop();
        }
    }


    /**
     * Screen y grows downward, so subtracting addY moves the shape up. With mAnimationSpeed 2500
     * and delta 0.016, it rises 40 px per call. Once its centre would pass 40% of the display
     * height, it is pinned there, added to mShapes and the status becomes SHAPE.
     */
    @Override
    public void fUpdate(float delta)
    {
        if(mCurrentStatus == ViewFieldTool.ANIMATION_SHAPE_ON_SCENE)
        {
            float addY = mAnimationSpeed * delta;
            float newY = mRefSpriteShape.fGetCenterY() - addY;
            if (newY > SizeY.DISPLAY_HEIGHT * 0.4f)
            {
                mRefSpriteShape.fSetYInPixelsInCenter(newY);
            }
            else
            {
                mRefSpriteShape.fSetYInPixelsInCenter(SizeY.DISPLAY_HEIGHT * 0.4f);
                mShapes.add(mRefSpriteShape);
                mRefSpriteShape = null;
                mBinStatus = BIN_STATUS_NO_DRAW;
                fSetStatus(ViewFieldTool.SHAPE);
            }
            // While a finger is down, onTouchEvent already redraws after every event.
            if (!mIsPressed) invalidate();
        }
    }


    //======================================= END  SHAPES ===================================


    @Override
    protected void onDraw(Canvas canvas)
    {
        // The layers go from bottom to top: committed bitmap, live stroke, placed shapes, bin,
        // then the held shape.
        canvas.drawBitmap(mBitmapBack, 0, 0, mPaintAdditional);
        canvas.drawPath(mPath, mPaintMain);

        if (mShapes.size() > 0)
        {
            for (int i = 0; i < mShapes.size(); i++)
            {
                mShapes.get(i).fDrawSprite(canvas, mPaintAdditional);
            }
        }

        if (mBinStatus == BIN_STATUS_DRAW_SMALL)
        {
            mSpriteSmallBin.fDrawSprite(canvas, mPaintAdditional);
        }

        if (mCurrentStatus == ViewFieldTool.SHAPE ||
                mCurrentStatus == ViewFieldTool.MOVE_SHAPE ||
                mCurrentStatus == ViewFieldTool.ANIMATION_SHAPE_ON_SCENE)
        {
            if (mRefSpriteShape != null)
            {
                mRefSpriteShape.fDrawSprite(canvas, mPaintAdditional);
            }
        }
    }

    /**
     * Every touch closes both bottom menus on down. A touch on a shape picks it up, and any other
     * touch starts a stroke. The drag either moves the held shape or extends the stroke, and
     * lifting ends it according to the current tool.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        switch (event.getAction())
        {
            case MotionEvent.ACTION_DOWN:
                if (AudioY.mSoundIsTurnedOn) AudioY.mMediaDrawing.start();

                mIsPressed = true;
                mGameSceneY.mSubDownMenuY.fSetState(SubDownMenuY.SubDownMenuState.MOVING_FROM_OPEN_TO_CLOSE);
                mGameSceneY.mDownMenuY.fSetState(DownMenuY.DownMenuState.MOVING_FROM_OPEN_TO_CLOSE);
                if (!fCheckOnShapeHitting(event.getX(), event.getY()))
                {
                    mPath.moveTo(event.getX(), event.getY());
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // In any other status, including while a shape flies, a move extends the stroke.
                // In SHAPE with nothing held, a drag does nothing.
                if (mCurrentStatus == ViewFieldTool.SHAPE || mCurrentStatus == ViewFieldTool.MOVE_SHAPE)
                {
                    if (mRefSpriteShape != null) mRefSpriteShape.fSetXYInPixelsInCenter(event.getX(), event.getY());
                }
                else
                {
                    mPath.lineTo(event.getX(), event.getY());
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // Lifting or cancelling always turns on the top menu's done button and stops the
                // drawing sound.
                mGameSceneY.mUpMenuY.fTurnOnButton(UpMenuY.BUT_DONE);
                if (AudioY.mMediaDrawing.isPlaying())
                {
                    AudioY.mMediaDrawing.pause();
                    AudioY.mMediaDrawing.seekTo(0);
                }
                mIsPressed = false;
                switch (mCurrentStatus)
                {
                    case MOVE_SHAPE:
                        // A shape released over the bin is not re-added, so it is gone. Otherwise
                        // it goes back at the end of mShapes, on top.
                        if (!mSpriteSmallBin.fCheckOnHitting(event.getX(), event.getY()))
                        {
                            mShapes.add(mRefSpriteShape);
                        }
                        else
                        {
                            AudioY.fPlayEffect(AudioY.AU_DELETE);
                        }
                        // Restores the tool saved when the drag began. This also stops the
                        // animator unless that tool was the shape flight.
                        fSetStatus(mPrevStatus);
                        mRefSpriteShape = null;
                        mBinStatus = BIN_STATUS_NO_DRAW;
                        break;
                    case SHAPE:
                        mRefSpriteShape = null;
                        mBinStatus = BIN_STATUS_NO_DRAW;
                        // A stroke begun while the shape flew in is kept as it was shown. A tap or a drag
                        // beside the shapes drew no line and leaves the field as it was.
                        if (new PathMeasure(mPath, false).getLength() > 0) fDrawPath(event);
                        mPath.reset();
                        break;
                    case MULTI_BRUSH:
                        // Each drawing tool commits the stroke and then reapplies itself. That
                        // resets the path through fSetColor, and for the multi tools it picks a
                        // new random colour.
                        fDrawPath(event);
                        fSetColorForMultiBrush();
                        break;
                    case MULTI_PENCIL:
                        fDrawPath(event);
                        fSetColorForMultiPencil();
                        break;
                    case PENCIL:
                        fDrawPath(event);
                        // mCurrentColor is passed back so the pencil keeps its colour.
                        fSetColorForPencil(mCurrentColor);
                        break;
                    case BRUSH:
                        fDrawPath(event);
                        fSetColorForBrush(mCurrentColor);
                        break;
                    case ERASE:
                        fDrawPath(event);
                        fSetColorForErase();
                        break;
                    default:
                        // A stroke drawn while a shape flies in is kept as it was shown. A lone tap is not.
                        if (new PathMeasure(mPath, false).getLength() > 0) fDrawPath(event);
                        mPath.reset();
                        break;
                }
                break;
            default:
                break;
        }
        // Returning true takes every event, so the moves and the lift keep arriving after the
        // down.
        invalidate();
        return true;
    }


}
