/*
 * Runs a finger-painting field that stacks three full-field bitmaps: a back layer of tinted
 * picture pieces, a middle layer holding the background colour and finished strokes, and a front
 * outline layer that is always drawn over the strokes. Touch events grow a Path that is shown live
 * and then burned into the middle layer on release, using whichever tool the fSet* methods last
 * configured on mPaintMain. Shape sprites rise from the bottom while the scene animator drives
 * fUpdate, then join a list where they can be dragged again or dropped on a small bin to delete
 * them. fGetFieldBitmap composes the same layers and shapes into one export bitmap.
 */
package sollaRix;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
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

import scenes.GameSceneY;
import scenes.SceneManagerY;
import scenes.SpriteY;
import scenes.ViewFieldY;

public class ViewFieldDrawY extends ViewFieldY {
	/**
	 * Placed shapes in draw order, so the last entry is drawn on top.
	 */
	private List<SpriteY> mShapes;
	/**
	 * The shape currently held, either flying in or being dragged; it is kept out of mShapes until
	 * it lands or is dropped.
	 */
	private SpriteY mRefSpriteShape;
	private SpriteY mSpriteForClone;
	/**
	 * Bin icon shown only while a shape is dragged; releasing over it deletes the shape.
	 */
	private SpriteY mSpriteSmallBin;
	ImageManagerY mResourceManagerY;
	private ViewFieldTool mCurrentStatus = ViewFieldTool.NO;
	/**
	 * Tool in use before a shape was picked up, restored when the drag ends.
	 */
	private ViewFieldTool mPrevStatus = ViewFieldTool.NO;
	private SceneManagerY.Scenes mCurrentScene;
	private GameSceneY mGameSceneY;
	private Bitmap mBitmapBack;
	private Bitmap mBitmapMidle;
	private Bitmap mBitmapFront;
	/**
	 * Draws into mBitmapMidle.
	 */
	private Canvas mCanvasBackMidle;
	private Canvas mCanvasBack;
	private int mCurrentBackColor;
	private int mCurrentColor;
	private Path mPath;
	private Paint mPaintMain;
	private Paint mPaintAdditional;
	private int mBinStatus;
	private boolean mIsPressed;
	private float mCurrentTimeDelta;
	private float mAnimationSpeed = SizeY.fGetCurrentSize(2500);

	/**
	 * mPaintAdditional must exist before fOnStart composites the pieces with it, and fCreateColor
	 * must run before fSetColor uses mPath and mPaintMain.
	 */
	public ViewFieldDrawY(GameSceneY pGameSceneY) {
		mGameSceneY = pGameSceneY;
		mCurrentScene = GameActivityY.fGetSceneManagerY().fGetCurrentScene();
		fCreateColor();

		mSpriteSmallBin = new SpriteY("gfx/game/field_draw/bin.png");
		mSpriteSmallBin.fSetXYInPixelsStandart(SizeY.fGetCurrentSize(10),
				SizeY.fGetCurrentSize(15));
		mPaintAdditional = new Paint();
		mShapes = new ArrayList<SpriteY>(15);

		fOnStart();
		fSetColor(Color.BLACK);
		invalidate();
	}

	private void fCreateColor() {
		mPath = new Path();

		mPaintMain = new Paint();
		mPaintMain.setAntiAlias(true);
		// Rounds the corners between the straight touch-point segments so strokes look smooth; the
		// blur below softens their edges.
		mPaintMain.setPathEffect(new CornerPathEffect(100));
		mPaintMain.setStyle(Paint.Style.STROKE);
		mPaintMain.setStrokeJoin(Paint.Join.ROUND);
		mPaintMain.setStrokeCap(Paint.Cap.ROUND);
		mPaintMain.setMaskFilter(new BlurMaskFilter(0.7f,
				BlurMaskFilter.Blur.NORMAL));
	}

	/**
	 * Burns the pending stroke into the middle layer; the event is not used.
	 */
	private void fDrawPath(MotionEvent event) {
		mCanvasBackMidle.drawPath(mPath, mPaintMain);
	}

	/**
	 * Returns null when no template has been set by fSetShape.
	 */
	private SpriteY fGetCloneSpriteY() {
		SpriteY clone = null;

		if (mSpriteForClone != null) {
			Bitmap copyBitmap = mSpriteForClone.fGetBitmap();
			clone = new SpriteY(Bitmap.createBitmap(copyBitmap));
		}
		return clone;
	}

	/**
	 * Width and height are truncated after scaling, e.g. 1150 at an indexScale of 0.5 gives 575.
	 */
	private Bitmap fGetScaledBitmap(Bitmap pBitmap, boolean pIsMutable) {
		final float indexScale = SizeY.indexScale;
		return Bitmap.createScaledBitmap(pBitmap,
				(int) ((pBitmap.getWidth() * indexScale)),
				(int) ((pBitmap.getHeight() * indexScale)), true);
	}

	/**
	 * Tests shapes from last to first so the topmost drawn shape wins. A hit moves the shape from
	 * the list into mRefSpriteShape and makes the drag tool active.
	 */
	public boolean fCheckOnShapeHitting(float pX, float pY) {
		if (mShapes.size() > 0) {
			for (int i = mShapes.size() - 1; i >= 0; i--) {
				if (mShapes.get(i).fCheckOnHitting(pX, pY)) {
					// A shape still flying in lands at once, so picking up another does not lose it.
					if (mCurrentStatus == ViewFieldTool.ANIMATION_SHAPE_ON_SCENE) {
						// The huge delta pushes the flight past its stop, so fUpdate appends the
						// shape to mShapes and sets SHAPE. Index i is still valid because the
						// append goes to the end, and SHAPE is then the status saved below.
						fUpdate(Float.MAX_VALUE);
					}
					mRefSpriteShape = mShapes.get(i);
					mShapes.remove(i);

					if (mPrevStatus != ViewFieldTool.MOVE_SHAPE) {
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
	 * Entry 0 of the resource set supplies the fill colour and the last entry is the front layer
	 * loaded in fOnStart, so only entries 1 to length-2 are tinted pieces here.
	 */
	public void fCreateSpritePieces(int pIndex) {
		mResourceManagerY = new ImageManagerY(pIndex);
		// Часть нулевая
		Bitmap bitmapMain;
		Canvas canvasMain;

		bitmapMain = Bitmap.createBitmap(575, 515,
				Bitmap.Config.ARGB_8888);
		canvasMain = new Canvas(bitmapMain);
		canvasMain.drawColor(mResourceManagerY.fGetColor(0));

		for (int i = 1; i < mResourceManagerY.fGetLenght() - 1; i++) {
			Bitmap bitmapCur = fGetNotCashedOriginalBitmap(
					mResourceManagerY.fGetPath(i), true);
			Canvas canvasCur = new Canvas(bitmapCur);
			// SRC_IN keeps each piece's own alpha mask but replaces its colour with the stored
			// one.
			canvasCur.drawColor(mResourceManagerY.fGetColor(i),
					PorterDuff.Mode.SRC_IN);
			// Pieces are placed at half their stored coordinates on the 575x515 sheet; the doubled
			// scale below restores full size.
			canvasMain.drawBitmap(bitmapCur, mResourceManagerY.fGetX(i) / 2.0f,
					mResourceManagerY.fGetY(i) / 2.0f, mPaintAdditional);
		}

		Matrix scaleMat = new Matrix();
		float scaleIndex = SizeY.indexScale * 2;
		scaleMat.setScale(scaleIndex, scaleIndex);
		// Centres the scaled picture on the display: a native width that scales to 1000 on an
		// 800-wide display gives -100, cropping equally on both sides.
		float startDX = (SizeY.DISPLAY_WIDTH - SizeY
				.fGetCurrentSize(IMAGE_NATIVE_WIDTH)) / 2;
		scaleMat.postTranslate(startDX, 0);
		mCanvasBack.drawBitmap(bitmapMain, scaleMat, mPaintAdditional);
	}

	@Override
	public void fEraseByCloud() {
		// Only the middle layer is refilled, so the tinted back pieces and the front outline
		// survive.
		mCanvasBackMidle.drawColor(mCurrentBackColor);
		mShapes.clear();
		mRefSpriteShape = null;
		// A shape flying in is gone too, so its flight ends.
		if (mCurrentStatus == ViewFieldTool.ANIMATION_SHAPE_ON_SCENE) {
			// Leaving the flying status also stops the scene animator through fSetStatus.
			fSetStatus(ViewFieldTool.SHAPE);
		}
		mPath.reset();

		invalidate();
	}

	@Override
	public Bitmap fGetFieldBitmap() {
		Bitmap bitmapMain;
		Canvas canvasMain;

		bitmapMain = Bitmap.createBitmap(FIELD_WIDTH, FIELD_HEIGHT,
				Bitmap.Config.ARGB_8888);
		canvasMain = new Canvas(bitmapMain);

		canvasMain.drawBitmap(mBitmapBack, 0.0f, 0.0f, mPaintAdditional);
		if (mBitmapMidle != null) {
			canvasMain.drawBitmap(mBitmapMidle, 0.0f, 0.0f, mPaintAdditional);
		}
		if (mBitmapFront != null) {
			canvasMain.drawBitmap(mBitmapFront, 0.0f, 0.0f, mPaintAdditional);
		}

		if ((mShapes != null) && (mShapes.size() > 0)) {
			for (int i = 0; i < mShapes.size(); i++) {
				mShapes.get(i).fDrawSprite(canvasMain, mPaintAdditional);
			}
		}
		if (((mCurrentStatus == ViewFieldTool.SHAPE)
				|| (mCurrentStatus == ViewFieldTool.MOVE_SHAPE) || (mCurrentStatus == ViewFieldTool.ANIMATION_SHAPE_ON_SCENE))
				&& (mRefSpriteShape != null)) {
			mRefSpriteShape.fDrawSprite(canvasMain, mPaintAdditional);
		}
		return bitmapMain;
	}

	/**
	 * Returns null when the asset cannot be opened. A mutable result is needed when a Canvas will
	 * draw on it, as fCreateSpritePieces does for tinting.
	 */
	public Bitmap fGetNotCashedOriginalBitmap(String pFileName,
											  boolean pIsMutable) {

		BitmapFactory.Options opt = new BitmapFactory.Options();
		opt.inSampleSize = 1;
		opt.inMutable = pIsMutable;
		Bitmap bitmap = null;

		try {
			InputStream inputStream = GameActivityY.fGetAssetManager()
					.fGetAssetManager().open(pFileName);
			bitmap = BitmapFactory.decodeStream(inputStream, null, opt);
			inputStream.close();
		} catch (IOException ex) {
		}
		return bitmap;
	}

	public void fOnStart() {
		mCurrentBackColor = Color.WHITE;

		mBitmapBack = Bitmap.createBitmap(FIELD_WIDTH, FIELD_HEIGHT,
				Bitmap.Config.ARGB_8888);
		mCanvasBack = new Canvas(mBitmapBack);
		mCanvasBack.drawColor(mCurrentBackColor);

		mBitmapMidle = Bitmap.createBitmap(FIELD_WIDTH, FIELD_HEIGHT,
				Bitmap.Config.ARGB_8888);
		mCanvasBackMidle = new Canvas(mBitmapMidle);
		mCanvasBackMidle.drawColor(Color.WHITE);
		mBinStatus = BIN_STATUS_NO_DRAW;

		// Must run after mCanvasBack exists, since the pieces are drawn onto it.
		fCreateSpritePieces(SceneDrawY.NUM_BUT);
		// Часть последняя
		mBitmapFront = fGetNotCashedOriginalBitmap(
				mResourceManagerY.fGetPath(mResourceManagerY.fGetLenght() - 1),
				true);
		mBitmapFront = fGetScaledBitmap(mBitmapFront, true);

		// The mirror of startDX in fCreateSpritePieces, so the front outline lines up with the
		// back pieces; the scaled image must be at least startX plus FIELD_WIDTH wide and
		// FIELD_HEIGHT high.
		int startX = (SizeY.fGetCurrentSize(IMAGE_NATIVE_WIDTH) - SizeY.DISPLAY_WIDTH) / 2;
		mBitmapFront = Bitmap.createBitmap(mBitmapFront, startX, 0, FIELD_WIDTH,
				FIELD_HEIGHT);
	}

	@Override
	public void fSetBackColor(int pColor) {
		mCanvasBackMidle.drawColor(pColor);
		mCurrentBackColor = pColor;

		mShapes.clear();
		mRefSpriteShape = null;
		if (mCurrentStatus == ViewFieldTool.ANIMATION_SHAPE_ON_SCENE) {
			fSetStatus(ViewFieldTool.SHAPE);
		}

		// The eraser paints with the background colour, so it must be reloaded or it would paint
		// the old one.
		if (mCurrentStatus == ViewFieldTool.ERASE) {
			fSetColorForErase();
		}

		mPath.reset();
		invalidate();
	}

	@Override
	public void fSetColor(int pColor) {
		// Resetting the path drops any unfinished stroke, and SRC_OVER undoes the mode the multi
		// tools set, which is why those tools call this first and set SRC_OUT afterwards.
		mCurrentColor = pColor;
		mPath.reset();
		mPaintMain.setColor(pColor);
		mPaintMain.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
	}

	@Override
	public void fSetColorForBrush(int pColor) {
		fSetStatus(ViewFieldTool.BRUSH);
		fSetColor(pColor);
		mPaintMain.setStrokeWidth(TOOL_SIZE_THICK);
	}

	@Override
	public void fSetColorForErase() {
		fSetStatus(ViewFieldTool.ERASE);
		mCurrentColor = mCurrentBackColor;
		fSetColor(mCurrentBackColor);
		mPaintMain.setStrokeWidth(TOOL_SIZE_THICK);
	}

	@Override
	public void fSetColorForMultiBrush() {
		fSetStatus(ViewFieldTool.MULTI_BRUSH);
		// A transparent colour under SRC_OUT leaves zero alpha wherever it strokes the middle
		// layer, so the stroke uncovers the tinted back pieces.
		fSetColor(Color.TRANSPARENT);
		mPaintMain
				.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
		mPaintMain.setStrokeWidth(TOOL_SIZE_THICK);
	}

	@Override
	public void fSetColorForMultiPencil() {
		fSetStatus(ViewFieldTool.MULTI_PENCIL);
		fSetColor(Color.TRANSPARENT);
		mPaintMain
				.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
		mPaintMain.setStrokeWidth(TOOL_SIZE_THIN);
	}

	@Override
	public void fSetColorForPencil(int pColor) {
		fSetStatus(ViewFieldTool.PENCIL);
		fSetColor(pColor);
		mPaintMain.setStrokeWidth(TOOL_SIZE_THIN);
	}

	@Override
	public void fSetShape(int pIndex) {
		// The template stays in mSpriteForClone; each call wraps its bitmap in a new sprite that
		// starts at relative position (0.5, 1) and is raised by fUpdate.
		mSpriteForClone = new SpriteY("gfx/game/field_draw/field_images/"
				+ String.valueOf(pIndex) + ".png");
		mRefSpriteShape = fGetCloneSpriteY();
		mRefSpriteShape.fSetXYRelativeInCenter(0.5f, 1);
		fSetStatus(ViewFieldTool.ANIMATION_SHAPE_ON_SCENE);
	}

	@Override
	public void fSetStatus(ViewFieldTool pStatus) {
		mCurrentStatus = pStatus;

		// The scene animator runs only while a shape is flying in
		if (mCurrentStatus == ViewFieldTool.ANIMATION_SHAPE_ON_SCENE) {
			mGameSceneY.mIsShapeRunning = true;
			mGameSceneY.fAnimatorTryToRestart();
		} else {
			mGameSceneY.mIsShapeRunning = false;
			mGameSceneY.fAnimatorTryToStop();
		}
	}

	@Override
	public void fUpdate(float pTimeDelta) {
		mCurrentTimeDelta += pTimeDelta;

		if (mCurrentStatus == ViewFieldTool.ANIMATION_SHAPE_ON_SCENE) {
			float curY = mRefSpriteShape.fGetCenterY() - mAnimationSpeed
					* pTimeDelta;

			if (curY > SizeY.DISPLAY_HEIGHT * 0.4f) {
				mRefSpriteShape.fSetYInPixelsInCenter(curY);
			} else {
				mRefSpriteShape.fSetYInPixelsInCenter(SizeY.DISPLAY_HEIGHT
						* 0.4f);
				mShapes.add(mRefSpriteShape);
				mRefSpriteShape = null;
				mBinStatus = BIN_STATUS_NO_DRAW;
				fSetStatus(ViewFieldTool.SHAPE);
			}
			// While a finger is down, onTouchEvent already redraws after every event.
			if (!mIsPressed) {
				invalidate();
			}
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		canvas.drawBitmap(mBitmapBack, 0.0f, 0.0f, mPaintAdditional);

		// Normal tools show the live stroke between the middle and front layers. The multi tools
		// instead draw it straight into mBitmapMidle on each frame, so their clearing effect shows
		// while drawing.
		if ((mCurrentStatus != ViewFieldTool.MULTI_PENCIL)
				&& (mCurrentStatus != ViewFieldTool.MULTI_BRUSH)) {
			canvas.drawBitmap(mBitmapMidle, 0.0f, 0.0f, mPaintAdditional);
			canvas.drawPath(mPath, mPaintMain);
			canvas.drawBitmap(mBitmapFront, 0.0f, 0.0f, mPaintAdditional);
		} else {
			mCanvasBackMidle.drawPath(mPath, mPaintMain);
			canvas.drawBitmap(mBitmapMidle, 0.0f, 0.0f, mPaintAdditional);
			canvas.drawBitmap(mBitmapFront, 0.0f, 0.0f, mPaintAdditional);
		}

		if (mShapes.size() > 0) {
			for (int i = 0; i < mShapes.size(); i++) {
				mShapes.get(i).fDrawSprite(canvas, mPaintAdditional);
			}
		}

		// The bin goes under the held shape so the dragged sprite stays visible over it.
		if (mBinStatus == BIN_STATUS_DRAW_SMALL) {
			mSpriteSmallBin.fDrawSprite(canvas, mPaintAdditional);
		}

		if (((mCurrentStatus == ViewFieldTool.SHAPE)
				|| (mCurrentStatus == ViewFieldTool.MOVE_SHAPE) || (mCurrentStatus == ViewFieldTool.ANIMATION_SHAPE_ON_SCENE))
				&& (mRefSpriteShape != null)) {
			mRefSpriteShape.fDrawSprite(canvas, mPaintAdditional);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				if (AudioY.mSoundIsTurnedOn) {
					AudioY.mMediaDrawing.start();
				}
				mIsPressed = true;
				mGameSceneY.mSubDownMenuY
						.fSetState(SubDownMenuY.SubDownMenuState.MOVING_FROM_OPEN_TO_CLOSE);
				mGameSceneY.mDownMenuY
						.fSetState(DownMenuY.DownMenuState.MOVING_FROM_OPEN_TO_CLOSE);

				// A touch on a shape picks it up instead of starting a stroke.
				if (!fCheckOnShapeHitting(event.getX(), event.getY())) {
					mPath.moveTo(event.getX(), event.getY());
				}
				break;

			case MotionEvent.ACTION_MOVE:
				// Outside SHAPE and MOVE_SHAPE, including while a shape flies in, movement extends
				// the stroke.
				if ((mCurrentStatus != ViewFieldTool.SHAPE)
						&& (mCurrentStatus != ViewFieldTool.MOVE_SHAPE)) {
					mPath.lineTo(event.getX(), event.getY());

				} else {
					if (mRefSpriteShape != null) {
						mRefSpriteShape.fSetXYInPixelsInCenter(event.getX(),
								event.getY());
					}
				}
				break;

			case MotionEvent.ACTION_CANCEL:
			case MotionEvent.ACTION_UP:
				mGameSceneY.mUpMenuY.fTurnOnButton(UpMenuY.BUT_DONE);

				if (AudioY.mMediaDrawing.isPlaying()) {
					AudioY.mMediaDrawing.pause();
					AudioY.mMediaDrawing.seekTo(0);
				}
				mIsPressed = false;

				// Each drawing tool burns its stroke and then reapplies itself, which through
				// fSetColor clears the path for the next stroke.
				switch (mCurrentStatus) {
					case PENCIL:
						fDrawPath(event);
						fSetColorForPencil(mCurrentColor);
						break;

					case MULTI_PENCIL:
						fDrawPath(event);
						fSetColorForMultiPencil();
						break;

					case MULTI_BRUSH:
						fDrawPath(event);
						fSetColorForMultiBrush();
						break;

					case BRUSH:
						fDrawPath(event);
						fSetColorForBrush(mCurrentColor);
						break;

					case ERASE:
						fDrawPath(event);
						fSetColorForErase();
						break;

					case SHAPE:
						mRefSpriteShape = null;
						mBinStatus = BIN_STATUS_NO_DRAW;
						// A stroke begun while the shape flew in is kept as it was shown. A tap or a drag
						// beside the shapes drew no line and leaves the field as it was.
						if (new PathMeasure(mPath, false).getLength() > 0) fDrawPath(event);
						mPath.reset();
						break;

					case MOVE_SHAPE:
						// A drop outside the bin puts the shape back at the end of the list, so it
						// now draws on top.
						if (!mSpriteSmallBin.fCheckOnHitting(event.getX(),
								event.getY())) {
							mShapes.add(mRefSpriteShape);
						} else {
							AudioY.fPlayEffect(AudioY.AU_DELETE);
						}
						fSetStatus(mPrevStatus);
						mRefSpriteShape = null;
						mBinStatus = BIN_STATUS_NO_DRAW;
						break;

					default:
						// A stroke drawn while a shape flies in is kept as it was shown. A lone tap is not.
						if (new PathMeasure(mPath, false).getLength() > 0) fDrawPath(event);
						mPath.reset();
						break;
				}
				break;
		}
		invalidate();
		return true;
	}
}
