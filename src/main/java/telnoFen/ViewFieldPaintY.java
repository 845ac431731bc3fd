/*
 * Implements a fill-in colouring field. A touch finds the topmost picture piece under the finger
 * and fills it, then redraws all pieces into an offscreen back bitmap that sits under a fixed
 * front overlay. Stickers can also be added: fSetShape makes a copy that flies upward until it
 * lands in mShapes. A later touch can pick a placed sticker up, drag it, and drop it back or onto
 * the small bin to delete it. The tool in mCurrentStatus decides what a touch does, and fSetStatus
 * starts or stops the game scene's animator depending on whether a sticker is flying.
 */
package telnoFen;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.MotionEvent;

import com.YovoGames.paintingdragons.GameActivityY;

import dalleTia.DownMenuY;

import garroNor.SubDownMenuY;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import lorviVan.UpMenuY;

import myLib.AudioY;
import myLib.SizeY;

import resources.ImageManagerY;

import sollaRix.SceneDrawY;

import scenes.GameSceneY;
import scenes.SceneManagerY;
import scenes.SpritePieceY;
import scenes.SpriteY;
import scenes.ViewFieldY;

public class ViewFieldPaintY extends ViewFieldY
{
    /**
     * Current tool. It selects the fill colour source on touch-down, the action taken on touch-up
     * and whether a held sticker is drawn.
     */
    private ViewFieldTool mCurrentStatus = ViewFieldY.ViewFieldTool.NO;
    /**
     * Tool to return to once a dragged sticker is released; it is saved when a sticker is picked
     * up.
     */
    private ViewFieldTool mPrevStatus = ViewFieldY.ViewFieldTool.NO;
    private float mCurrentTimeDelta;
    private float mAnimationSpeed;

    /**
     * Front overlay, scaled and cropped to the field size once in fCreateSpritePieces and drawn
     * above the painted layer.
     */
    private Bitmap mBitmapFront;
    /**
     * Painted layer; every fill rebuilds it from the pieces, and background changes flood it with
     * one colour.
     */
    private Bitmap mBitmapBack;
    private Canvas mCanvasBack; // для рисования задней картинки
    private boolean mIsPressed;

    private SpriteY mSpriteSmallBin;

    private int mCurrentColor;
    private int mCurrentBackColor;
    private List<SpriteY> mShapes;
    /**
     * Sticker currently flying in or held by the finger. While held it is removed from mShapes, so
     * it is drawn separately.
     */
    private SpriteY mRefSpriteShape;
    private SpriteY mSpriteForClone;
    /**
     * Either BIN_STATUS_DRAW_SMALL while a sticker is being dragged, or BIN_STATUS_NO_DRAW
     * otherwise; onDraw shows the bin only in the first case.
     */
    private int mBinStatus;
    ImageManagerY mResourceManagerY;
    /**
     * Index 0 is a solid background colour and indices 1 upward are fillable pieces; a higher
     * index lies above a lower one.
     */
    private SpritePieceY[] mSpritePieceItems;
    private GameSceneY mGameSceneY;
    private Paint mPaintAdditional;
    private Matrix mMatrix;
    private SceneManagerY.Scenes mCurrentScene;

    public ViewFieldPaintY(GameSceneY gameSceneY)
    {
        super();
        mMatrix = new Matrix();
        mGameSceneY = gameSceneY;
        // The scene is read once here and kept for the life of the view.
        mCurrentScene = GameActivityY.fGetSceneManagerY().fGetCurrentScene();
        //---draw in memory
        mBitmapBack = Bitmap.createBitmap(FIELD_WIDTH, FIELD_HEIGHT, Bitmap.Config.ARGB_8888);
        // The canvas must exist before fOnStart, which floods it with the back colour.
        mCanvasBack = new Canvas(mBitmapBack);
        //---
        //---ANIMATION APPEARING SHAPES INFO
        mAnimationSpeed = SizeY.fGetCurrentSize(2500);
        //---
        //---
        mSpriteSmallBin = new SpriteY("gfx/game/field_draw/bin.png");
        // The bin position is fixed; onTouchEvent tests the release point against it to decide on
        // deletion.
        mSpriteSmallBin.fSetXYInPixelsStandart(SizeY.fGetCurrentSize(10), SizeY.fGetCurrentSize(15));
        //---
        mPaintAdditional = new Paint();
        // mShapes must be created before fOnStart, which clears it.
        mShapes = new ArrayList<SpriteY>(15);
        //---
        float scaleIndex = 2 * SizeY.indexScale;
        mMatrix.setScale(scaleIndex, scaleIndex);
        // Maps piece coordinates to the screen. They are scaled by 2 * indexScale, and the
        // centring offset is the negative of the one fPaintAfterHittingOn adds to touches, so the
        // two must be changed together.
        mMatrix.postTranslate((SizeY.DISPLAY_WIDTH - SizeY.fGetCurrentSize(IMAGE_NATIVE_WIDTH)) / 2, 0);
        //---
        fOnStart();
        fSetColor(Color.BLACK);//set color black
        invalidate();
    }

    /**
     * Returns null when no sticker source has been set; otherwise it wraps a bitmap made from the
     * source's with Bitmap.createBitmap.
     */
    private SpriteY fGetCloneSpriteY()
    {
        SpriteY spriteY = null;
        if (mSpriteForClone != null)
        {
            Bitmap bmpForClone = mSpriteForClone.fGetBitmap();
            spriteY = new SpriteY(
                    Bitmap.createBitmap(bmpForClone));
        }
        return spriteY;
    }

    private Bitmap fGetScaledBitmap(Bitmap bitmap, boolean setFilter)
    {
        float scale = SizeY.indexScale;
        // Both sides are scaled by SizeY.indexScale and truncated to int, with filtering always
        // on.
        return Bitmap.createScaledBitmap(bitmap, (int) (bitmap.getWidth() * scale), (int) (bitmap.getHeight() * scale), true);
    }

    /**
     * Fills the piece under a touch with the current tool's colour, then rebuilds the painted
     * layer from every piece.
     */
    private void fPaintAfterHittingOn(float x, float y) {
        //Переводим координаты клика в систему координат исходного (немасштабированного) изображения
        x += (SizeY.fGetCurrentSize(IMAGE_NATIVE_WIDTH) - SizeY.DISPLAY_WIDTH) / 2;
        // This undoes the mMatrix mapping. For example, with a scaled width of 1200, a display
        // width of 1080 and indexScale 1.5, a touch at x=300 becomes 360, then 360 / 1.5 / 2 = 120
        // in piece coordinates.
        int xCalculated = (int) (x / SizeY.indexScale / 2);
        int yCalculated = (int) (y / SizeY.indexScale / 2);
        // The loop scans from the top piece down, so overlapping pieces resolve to the upper one.
        // The first hit is filled and the loop breaks; if nothing is hit, it reaches 0 and the
        // background takes the colour.
        for (int i = mSpritePieceItems.length - 1; i >= 0; i--) {
            if (i > 0) {
                if (mSpritePieceItems[i].fCheckOnHitting(xCalculated, yCalculated))
                { //  redraw
                    switch (mCurrentStatus)
                    {
                        case ERASE:
                        case TUBE:
                            mSpritePieceItems[i].fPaintByColor(mCurrentColor);
                            break;
                        case MULTI_TUBE:
                            // Multi-tube fills each piece with the colour the image manager
                            // assigns to that piece's index, so the picture fills in with its own
                            // colours.
                            mSpritePieceItems[i].fPaintByColor(mResourceManagerY.fGetColor(i));
                            break;
                        // With no tool selected, a hit still stops the scan, but nothing is
                        // painted.
                        case NO:
                        default:
                            //Do nothing
                            break;

                    }
                    break;
                }
            } else {
                switch (mCurrentStatus) {
                    case ERASE:
                    case TUBE:
                        mSpritePieceItems[0].fSetColor(mCurrentColor);
                        break;
                    case MULTI_TUBE:
                        mSpritePieceItems[0].fSetColor(mResourceManagerY.fGetColor(0));
                        break;
                }
            }

        }
        //Создаём  я Bitmap, на который выведем все спрайты
        //Он требуется потомучто мы не переводим координаты спрайтов
        //Поэтому все спрайты выводим на Bitmap а потом его скалируем
        Bitmap bitmap = Bitmap.createBitmap(
                575,
                515,
                Bitmap.Config.ARGB_8888);
        // Pieces are drawn in their own unscaled coordinates on this fixed-size bitmap, and the
        // matrix then scales and centres the whole result in one step.
        Canvas canvas = new Canvas(bitmap);

        //Рисуем с самого нижнего уровня и заканчиваем переднем
        canvas.drawColor(mSpritePieceItems[0].fGetColor());//рисуем основным цветом с первого
        // Pieces are drawn bottom to top, so each upper piece covers the ones below it.
        for (int i = 1; i < mSpritePieceItems.length; i++) {
            mSpritePieceItems[i].fDrawSprite(canvas, mPaintAdditional);
        }

        //После того как нарисовали все спрайты на нижний уровень то переводим в другую матрицу
        mCanvasBack.drawBitmap(bitmap, mMatrix, mPaintAdditional);

    }

    public boolean fCheckOnShapeHitting(float x, float y)
    { // pick up the topmost shape under the given position
        // Stickers are drawn in list order, so the last entry is topmost and the scan runs from
        // the end.
        boolean res = false;
        if (mShapes.size() > 0)
        {
            for (int i = mShapes.size() - 1; i >= 0; i--)
            {
                if (mShapes.get(i).fCheckOnHitting(x, y))
                { //случай если попали
                    // A shape still flying in lands at once, so picking up another does not lose
                    // it.
                    if (mCurrentStatus == ViewFieldTool.ANIMATION_SHAPE_ON_SCENE) {
                        // A huge time step lands the flying sticker at once. Landing appends it to
                        // the end of mShapes, so index i still points at the sticker that was hit.
                        fUpdate(Float.MAX_VALUE);
                    }
                    mRefSpriteShape = mShapes.get(i);
                    mShapes.remove(i);
                    // If mPrevStatus already holds MOVE_SHAPE, it is kept and the status is left
                    // unchanged.
                    if (mPrevStatus != ViewFieldY.ViewFieldTool.MOVE_SHAPE)
                    {
                        mPrevStatus = mCurrentStatus;
                        fSetStatus(ViewFieldY.ViewFieldTool.MOVE_SHAPE);
                    }
                    mBinStatus = BIN_STATUS_DRAW_SMALL;
                    res = true;
                    break;
                }
            }
        }
        return res;
    }

    public void fCreateSpritePieces(int numberPicture) {
        mResourceManagerY = new ImageManagerY(numberPicture);
        mCurrentStatus = ViewFieldY.ViewFieldTool.MULTI_TUBE;

        // The last resource is the front overlay, so the pieces take one entry fewer than the
        // manager holds.
        mSpritePieceItems = new SpritePieceY[mResourceManagerY.fGetLenght() - 1];
        for (int i = 0; i < mResourceManagerY.fGetLenght() - 1; i++) {
            if (i > 0)//Если не самый нижний фон
            {
                // Resource positions are halved, which matches the 2x factor in mMatrix.
                mSpritePieceItems[i] = new SpritePieceY(
                        fGetNotCashedOriginalBitmap(mResourceManagerY.fGetPath(i), true),
                        mResourceManagerY.fGetX(i) / 2,
                        mResourceManagerY.fGetY(i) / 2
                );
                // Every piece starts out filled with the background colour.
                mSpritePieceItems[i].fPaintByColor(mCurrentBackColor);
            } else //Создаём самый нижний фоновый слой, нужен для безопасного закрашивания
            {
                mSpritePieceItems[i] = new SpritePieceY(mCurrentBackColor);
            }

        }
        //cache only front
        mBitmapFront = fGetNotCashedOriginalBitmap(mResourceManagerY.fGetPath(mResourceManagerY.fGetLenght() - 1), true);
        mBitmapFront = fGetScaledBitmap(mBitmapFront, true);
        // The crop skips the same horizontal offset the matrix centres by, keeping the overlay
        // aligned with the painted layer.
        mBitmapFront = Bitmap.createBitmap(mBitmapFront, (SizeY.fGetCurrentSize(IMAGE_NATIVE_WIDTH) - SizeY.DISPLAY_WIDTH) / 2, 0, FIELD_WIDTH, FIELD_HEIGHT);
    }

    @Override
    public void fEraseByCloud() {
        if (mCanvasBack != null) {
            mCanvasBack.drawColor(mCurrentBackColor);
        }
        // Piece 0 takes its colour through fSetColor, while the other pieces are repainted through
        // fPaintByColor.
        mSpritePieceItems[0].fSetColor(mCurrentBackColor);
        for (int i = mSpritePieceItems.length - 1; i >= 1; i--) {
            mSpritePieceItems[i].fPaintByColor(mCurrentBackColor);
        }

        mShapes.clear();
        mRefSpriteShape = null;
        // A shape flying in is gone too, so its flight ends.
        if (mCurrentStatus == ViewFieldTool.ANIMATION_SHAPE_ON_SCENE) {
            // With the flying sticker discarded, the status falls back to SHAPE, which also stops
            // the animator.
            fSetStatus(ViewFieldTool.SHAPE);
        }
        invalidate();
    }

    @Override
    public Bitmap fGetFieldBitmap() {
        // Builds a fresh bitmap with the same layers as onDraw, except that the bin is left out.
        Bitmap bmp = Bitmap.createBitmap(FIELD_WIDTH, FIELD_HEIGHT, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);
        c.drawBitmap(mBitmapBack, 0, 0, mPaintAdditional);
        if (mBitmapFront != null) {
            c.drawBitmap(mBitmapFront, 0, 0, mPaintAdditional);
        }
        if (mShapes != null && mShapes.size() > 0) {
            for (int i = 0; i < mShapes.size(); ++i) {
                mShapes.get(i).fDrawSprite(c, mPaintAdditional);
            }
        }

        // A held or flying sticker is drawn on top only under a sticker tool, just as onDraw does.
        if (mCurrentStatus == ViewFieldTool.SHAPE
                || mCurrentStatus == ViewFieldTool.MOVE_SHAPE
                || mCurrentStatus == ViewFieldTool.ANIMATION_SHAPE_ON_SCENE) {
            if (mRefSpriteShape != null) {
                mRefSpriteShape.fDrawSprite(c, mPaintAdditional);
            }
        }
        return bmp;
    }

    public Bitmap fGetNotCashedOriginalBitmap(String path, boolean setMutable) {
        Bitmap bmp = null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The asset is decoded at full size. On an IOException the method returns null.
        options.inSampleSize = 1;
        options.inMutable = setMutable;
        try {
            InputStream is = GameActivityY.fGetAssetManager().fGetAssetManager().open(path);
            bmp = BitmapFactory.decodeStream(is, null, options);
            is.close();
        } catch (IOException ignored) {
        }
        return bmp;
    }

    public void fOnStart() {
        mCurrentBackColor = Color.WHITE;
        mCanvasBack.drawColor(mCurrentBackColor);
        fSetVisible(true);
        mBinStatus = BIN_STATUS_NO_DRAW;

        mShapes.clear();
        mRefSpriteShape = null;
        // This rebuilds all pieces and the front overlay from SceneDrawY.NUM_BUT, and sets the
        // tool to MULTI_TUBE.
        fCreateSpritePieces(SceneDrawY.NUM_BUT);
    }

    @Override
    public void fSetBackColor(int color) {
        if (mCanvasBack != null) {
            mCanvasBack.drawColor(color);
        }

        mSpritePieceItems[0].fSetColor(color);
        for (int i = mSpritePieceItems.length - 1; i >= 1; i--) {
            mSpritePieceItems[i].fPaintByColor(color);
        }

        // The new colour is stored only after the repaint. fSetColorForErase below reads it, so
        // the eraser then matches the new background.
        this.mCurrentBackColor = color;
        mShapes.clear();
        mRefSpriteShape = null;
        if (mCurrentStatus == ViewFieldTool.ANIMATION_SHAPE_ON_SCENE) {
            fSetStatus(ViewFieldTool.SHAPE);
        }
        if (mCurrentStatus == ViewFieldTool.ERASE) {
            fSetColorForErase();
        }
        invalidate();
    }

    @Override
    public void fSetColor(int color)
    {
        mCurrentColor = color;
    }

    @Override
    public void fSetColorForErase()
    {
        fSetStatus(ViewFieldTool.ERASE);
        // The eraser is a fill with the background colour, so fPaintAfterHittingOn treats ERASE
        // the same as TUBE.
        mCurrentColor = mCurrentBackColor;
        fSetColor(mCurrentBackColor);
    }

    @Override
    public void fSetColorForMultiTube()
    {
        fSetStatus(ViewFieldTool.MULTI_TUBE);
    }

    @Override
    public void fSetColorForTube(int color)
    {
        fSetStatus(ViewFieldTool.TUBE);
        fSetColor(color);
    }

    @Override
    public void fSetShape(int index)
    {
        mSpriteForClone = new SpriteY("gfx/game/field_draw/field_images/" + String.valueOf(index) + ".png");
        mRefSpriteShape = fGetCloneSpriteY();
        // Placed relative to the centre at (0.5, 1) before it starts flying up.
        mRefSpriteShape.fSetXYRelativeInCenter(0.5f, 1f);
        fSetStatus(ViewFieldTool.ANIMATION_SHAPE_ON_SCENE);
    }

    @Override
    public void fSetStatus(ViewFieldTool newStatus)
    {
        // Only ANIMATION_SHAPE_ON_SCENE keeps the scene's animator running; every other tool stops
        // it.
        mCurrentStatus = newStatus;
        if (mCurrentStatus == ViewFieldTool.ANIMATION_SHAPE_ON_SCENE) {
            mGameSceneY.mIsShapeRunning = true;
            mGameSceneY.fAnimatorTryToRestart();
        } else {
            mGameSceneY.mIsShapeRunning = false;
            mGameSceneY.fAnimatorTryToStop();
        }
    }

    @Override
    public void fUpdate(float timeDelta) {
        // накапливаем прошедшее время
        mCurrentTimeDelta += timeDelta;
        if (mCurrentStatus == ViewFieldY.ViewFieldTool.ANIMATION_SHAPE_ON_SCENE) {
            // The sticker rises by mAnimationSpeed * timeDelta per call. For example, with a
            // display height of 1000 the stop line is 400: a centre at 700 with a step of 250
            // moves to 450, and the next step gives 200, which is clamped to 400 and lands the
            // sticker.
            float posY = mRefSpriteShape.fGetCenterY() - mAnimationSpeed * timeDelta;
            if (posY > SizeY.DISPLAY_HEIGHT * 0.4f) {
                mRefSpriteShape.fSetYInPixelsInCenter(posY);
            } else {
                mRefSpriteShape.fSetYInPixelsInCenter(SizeY.DISPLAY_HEIGHT * 0.4f);
                mShapes.add(mRefSpriteShape);
                mRefSpriteShape = null;
                mBinStatus = BIN_STATUS_NO_DRAW;
                fSetStatus(ViewFieldY.ViewFieldTool.SHAPE);
            }
            // While the finger is down, onTouchEvent already invalidates on each event.
            if (!mIsPressed) {
                invalidate();
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawBitmap(mBitmapBack, 0, 0, mPaintAdditional);
        canvas.drawBitmap(mBitmapFront, 0, 0, mPaintAdditional);
        if (mShapes.size() > 0) {
            for (int i = 0; i < mShapes.size(); i++) {
                mShapes.get(i).fDrawSprite(canvas, mPaintAdditional);
            }
        }

        // The bin is shown only while a sticker is being dragged.
        if (mBinStatus == BIN_STATUS_DRAW_SMALL) {
            mSpriteSmallBin.fDrawSprite(canvas, mPaintAdditional);
        }

        if (mCurrentStatus == ViewFieldY.ViewFieldTool.SHAPE
                || mCurrentStatus == ViewFieldY.ViewFieldTool.MOVE_SHAPE
                || mCurrentStatus == ViewFieldY.ViewFieldTool.ANIMATION_SHAPE_ON_SCENE) {
            if (mRefSpriteShape != null) {
                mRefSpriteShape.fDrawSprite(canvas, mPaintAdditional);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true for every event keeps MOVE and UP events coming after DOWN.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mIsPressed = true;
                // Any touch on the field starts closing both bottom menus.
                mGameSceneY.mSubDownMenuY.fSetState(SubDownMenuY.SubDownMenuState.MOVING_FROM_OPEN_TO_CLOSE);
                mGameSceneY.mDownMenuY.fSetState(DownMenuY.DownMenuState.MOVING_FROM_OPEN_TO_CLOSE);
                // Picking up a sticker takes priority; only a miss fills a piece, with an effect
                // picked from AU_PAT_1 to AU_PAT_2 via SizeY.fNextInt.
                if (!fCheckOnShapeHitting(event.getX(), event.getY())) {
                    AudioY.fPlayEffect(SizeY.fNextInt(AudioY.AU_PAT_1, AudioY.AU_PAT_2 + 1));
                    fPaintAfterHittingOn(event.getX(), event.getY());
                } else {
                    if (AudioY.mSoundIsTurnedOn) {
                        AudioY.mMediaDrawing.start();
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                mGameSceneY.mUpMenuY.fTurnOnButton(UpMenuY.BUT_DONE);
                // The drawing sound is paused and rewound, so the next pick-up plays it from the
                // start.
                if (AudioY.mMediaDrawing.isPlaying()) {
                    AudioY.mMediaDrawing.pause();
                    AudioY.mMediaDrawing.seekTo(0);
                }
                mIsPressed = false;
                switch (mCurrentStatus) {
                    case SHAPE:
                        // After a landing, this releases the reference to the sticker that
                        // mRefSpriteShape held.
                        mRefSpriteShape = null;
                        mBinStatus = BIN_STATUS_NO_DRAW;
                        break;
                    case MOVE_SHAPE:
                        // Released over the bin, the sticker is not added back to mShapes and so
                        // is deleted; otherwise it returns as the topmost sticker.
                        if (!mSpriteSmallBin.fCheckOnHitting(event.getX(), event.getY())) {
                            mShapes.add(mRefSpriteShape);
                        } else {
                            AudioY.fPlayEffect(AudioY.AU_DELETE);
                        }
                        fSetStatus(mPrevStatus);
                        mRefSpriteShape = null;
                        mBinStatus = BIN_STATUS_NO_DRAW;
                        break;
                    case TUBE:
                        // Setting the same tool again runs fSetStatus, which stops the animator.
                        fSetColorForTube(mCurrentColor);
                        break;
                    case MULTI_TUBE:
                        fSetColorForMultiTube();
                        break;
                    default:
                        //do nothing
                        break;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if ((mCurrentStatus == ViewFieldY.ViewFieldTool.SHAPE
                        || mCurrentStatus == ViewFieldY.ViewFieldTool.MOVE_SHAPE)) {
                    if (mRefSpriteShape != null) {
                        // The held sticker follows the finger, centred on it.
                        mRefSpriteShape.fSetXYInPixelsInCenter(event.getX(), event.getY());
                    }
                }
                break;
        }
        invalidate();
        return true;
    }
}
