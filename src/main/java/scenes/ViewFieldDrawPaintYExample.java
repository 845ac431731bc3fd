/*
 * Runs a finger-drawing surface whose behaviour depends on the scene read once at construction:
 * free strokes (DRAW_FREE), glowing strokes (LAZER), uncovering a pre-coloured picture (DRAW) or
 * tap-to-fill pieces (PAINT). A stroke grows in mPath during a touch. On ACTION_UP, fDrawPath
 * commits it to the back layer (the middle layer in DRAW), then the tool setter runs again to
 * re-arm mPaintMain and clear the path. onDraw stacks the back layer, the middle layer and live
 * path where the scene has them, the front overlay, placed shapes, the bin and the held shape.
 * fGetFieldBitmap flattens the same stack without the live path and bin.
 */
package scenes;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;

import com.YovoGames.paintingdragons.GameActivityY;

import dalleTia.DownMenuY;

import garroNor.SubDownMenuY;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import myLib.SizeY;

import resources.ColorsY;
import resources.ImageManagerY;

import sollaRix.SceneDrawY;

/**
 * Canvas for drawing With colorfull 475 x 500
 * 
 * */

public class ViewFieldDrawPaintYExample extends ViewFieldY {

	/**
	 * Active tool; decides what a touch does and, in DRAW, whether the live path is drawn above or
	 * into the middle layer.
	 */
	private ViewFieldTool mCurrentStatus = ViewFieldTool.NO;
	/**
	 * Tool restored when a moved shape is released; saved by fCheckOnShapeHitting when it grabs a
	 * shape.
	 */
	private ViewFieldTool mPrevStatus = ViewFieldTool.NO;

	/**
	 * mPaintMain and mPaintLazer are created only outside PAINT (see fCreateColor), so every use
	 * of them, like mPath, sits behind a scene check; mPaintAdditional is the plain paint for
	 * bitmaps.
	 */
	private Paint mPaintMain, mPaintAdditional, mPaintLazer;
	/**
	 * Paths for draw by screen
	 * */
	private Path mPath;
	/**
	 * Colour of the current stroke; in PAINT it is the fill colour for BRUSH and ERASE taps.
	 */
	private int mCurrentColor;
	/**
	 * Background colour that erasing paints with; fOnStart sets it to black for LAZER and white
	 * otherwise.
	 */
	private int mCurrentBackColor;
	/**
	 * mBitmapMidle exists only in DRAW; mBitmapFront is the overlay from the last asset path of
	 * mResourceManagerY, scaled to match mMatrix.
	 */
	private Bitmap mBitmapBack, mBitmapMidle, mBitmapFront;
	private Canvas mCanvasBack, mCanvasBackMidle;
	/**
	 * True between ACTION_DOWN and ACTION_UP; fUpdate skips its own invalidate then because every
	 * touch event already invalidates.
	 */
	private boolean mIsPressed;
	/**
	 * Shapes
	 * */
	private List<SpriteY> mShapes;
	/**
	 * Template whose bitmap is passed to Bitmap.createBitmap for each new shape.
	 */
	private SpriteY mSpriteForClone;
	/**
	 * Shape that is flying in or held under the finger; it is outside mShapes while referenced
	 * here.
	 */
	private SpriteY mRefSpriteShape;
	/**
	 * Upward speed of a flying shape, multiplied by deltaTime in fUpdate.
	 */
	private float mAnimationSpeed;
	/**
	 * Small Bin for deleting shapes
	 * */
	private SpriteY mSpriteSmallBin;
	/**
	 * BIN_STATUS_DRAW_SMALL while a placed shape is held, so onDraw shows the bin as a drop
	 * target.
	 */
	private int mBinStatus;
	private SceneManagerY.Scenes mCurrentScene;
	/**
	 * Current Object that will paint
	 * */
	private SpritePieceY[] mSpritePieceItems;
	/**
	 * Index 0 gives the picture's background colour, 1 to length-2 its pieces, and the last index
	 * the overlay path.
	 */
	ImageManagerY mResourceManagerY;
	/**
	 * Array for testing Draw/Paint
	 * */
	private SpritePieceTestY[] mSpritesTest;
	/**
	 * Time summed since the last burst of test pieces; fRunSpritePiecesTest resets it.
	 */
	private float mCurrentTimeDelta;
	/**
	 * Scales the 475 x 500 picture to the screen; the scale is set in the constructor.
	 */
	private Matrix mMatrix = new Matrix();
	private GameSceneY mGameSceneY;

	/**
	 * Sets up paints, layers and the scale matrix before fOnStart, since fOnStart clears mShapes,
	 * restarts mSpritesTest and, for DRAW and PAINT, draws through mMatrix.
	 */
	public ViewFieldDrawPaintYExample(GameSceneY gameSceneY) {

		// Software rendering lets the BlurMaskFilter on the stroke paints take effect.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		}
		/**
		 * Save reference from GameScene
		 * */
		mGameSceneY = gameSceneY;

		// Read before fCreateColor, which branches on it.
		mCurrentScene = GameActivityY.fGetSceneManagerY().fGetCurrentScene();
		/**
		 * create Paint and path for drawing
		 * */
		fCreateColor();
		/**
		 * Bitmap and canvas for drawing by finger
		 * */
		mBitmapBack = Bitmap
				.createBitmap(SizeY.DISPLAY_WIDTH,
						SizeY.fGetCurrentSize(1000F), Bitmap.Config.ARGB_8888);
		mCanvasBack = new Canvas(mBitmapBack);
		// Placeholder fill; fOnStart overwrites it with the background colour.
		mCanvasBack.drawColor(Color.BLUE);

		mAnimationSpeed = SizeY.fGetCurrentSize(2500F);

		mSpriteSmallBin = new SpriteY("gfx/game/field_draw/bin.png");
		mSpriteSmallBin.fSetXYInPixelsStandart(
				SizeY.fGetCurrentSize(10F), SizeY.fGetCurrentSize(50F));

		mPaintAdditional = new Paint();
		mShapes = new ArrayList<SpriteY>(15);

		// Must precede fOnStart, which restarts every entry of mSpritesTest.
		fCreateSpritePieceFields();

		// Equals DISPLAY_HEIGHT / 711.5, the factor fGetScaledBitmap uses, so picture and overlay
		// line up; with DISPLAY_HEIGHT 1423 the scale is 2 and 475 x 500 becomes 950 x 1000.
		float scale = SizeY.DISPLAY_HEIGHT / 1423F * 950F / 475F;
		mMatrix.setScale(scale, scale);

		fOnStart();

		// In PAINT this only stores the colour, since there is no path or stroke paint.
		fSetColor(Color.BLACK);
		invalidate();
	}

	/**
	 * Builds the stroke paints; LAZER strokes are drawn twice, a wide blurred glow in the chosen
	 * colour under a thin white core.
	 */
	private void fCreateColor() {

		if (mCurrentScene != SceneManagerY.Scenes.PAINT) {

			mPath = new Path();
			mPaintMain = new Paint();
			mPaintMain.setAntiAlias(true);
			// A 100 px corner radius smooths the jagged polyline that touch samples produce.
			mPaintMain.setPathEffect(new CornerPathEffect(100));
			mPaintMain.setStyle(Paint.Style.STROKE);

			mPaintMain.setStrokeJoin(Paint.Join.ROUND);
			mPaintMain.setStrokeCap(Paint.Cap.ROUND);
			mPaintMain.setMaskFilter(new BlurMaskFilter(0.7F,
					BlurMaskFilter.Blur.NORMAL));
			mPaintMain.setXfermode(new PorterDuffXfermode(
					PorterDuff.Mode.SRC_OVER));
		}

		if (mCurrentScene == SceneManagerY.Scenes.LAZER) {

			mPaintMain.setMaskFilter(new BlurMaskFilter(17F,
					BlurMaskFilter.Blur.NORMAL));
			mPaintLazer = new Paint();
			mPaintLazer.setAntiAlias(true);
			mPaintLazer.setPathEffect(new CornerPathEffect(100));
			mPaintLazer.setStyle(Paint.Style.STROKE);

			mPaintLazer.setStrokeJoin(Paint.Join.ROUND);
			mPaintLazer.setStrokeCap(Paint.Cap.ROUND);

			mPaintLazer.setColor(Color.WHITE);
			mPaintLazer
					.setMaskFilter(new BlurMaskFilter(0.7F, BlurMaskFilter.Blur.NORMAL));
			mPaintLazer.setXfermode(new PorterDuffXfermode(
					PorterDuff.Mode.SRC_OVER));

			// Core width is 1.9% of display width, e.g. 20.52 px on a 1080 px display.
			mPaintLazer.setStrokeWidth(SizeY.DISPLAY_WIDTH * 0.019F);
		}
	}

	/**
	 * Builds 80 test pieces, giving slot i the entry i % 6 of a six-entry bitmap array.
	 */
	private void fCreateSpritePieceFields() {
		Bitmap[] bitmaps = new Bitmap[6];

		mSpritesTest = new SpritePieceTestY[80];

		for (int i = 0; i < mSpritesTest.length; i++) {
			mSpritesTest[i] = new SpritePieceTestY(bitmaps[i % 6]);
		}

	}

	/**
	 * Extends the stroke to the release point and writes it into the persistent layer; PAINT has
	 * no stroke, so nothing is written.
	 */
	private void fDrawPath(MotionEvent event) {

		switch (mCurrentScene) {
		case DRAW_FREE:
			mPath.lineTo(event.getX(), event.getY());
			mCanvasBack.drawPath(mPath, mPaintMain);
			break;
		case LAZER:
			mPath.lineTo(event.getX(), event.getY());
			mCanvasBack.drawPath(mPath, mPaintMain);
			mCanvasBack.drawPath(mPath, mPaintLazer);
			break;
		case DRAW:
			mPath.lineTo(event.getX(), event.getY());
			// DRAW strokes go to the middle layer so the overlay drawn later in onDraw stays above
			// them.
			mCanvasBackMidle.drawPath(mPath, mPaintMain);
			break;
		default:
			break;
		}
	}

	/**
	 * Returns null when no template has been set.
	 */
	private SpriteY fGetCloneSpriteY() {

		SpriteY spriteY = null;
		if (mSpriteForClone != null) {
			Bitmap bm = mSpriteForClone.fGetBitmap();
			spriteY = new SpriteY(
					Bitmap.createBitmap(bm));
		}
		return spriteY;
	}

	/**
	 * DISPLAY_HEIGHT / 711.5 equals the mMatrix scale, e.g. 1423 gives 2.0.
	 */
	private Bitmap fGetScaledBitmap(Bitmap bitmap, boolean isMutable) {

		final float scaleIndex = SizeY.DISPLAY_HEIGHT / 711.5F;

		return Bitmap.createScaledBitmap(bitmap, (int)(bitmap.getWidth() * scaleIndex),
				(int)(bitmap.getHeight() * scaleIndex), true);
	}

	/**
	 * Fills the topmost hit piece, then redraws the whole picture into the back layer.
	 */
	private void fPaintAfterHittingOn(float x, float y) {

		// Maps screen coordinates to piece coordinates; with indexScale 1, x = 700 becomes 700 / 2
		// / 0.7 = 500.
		x = x / SizeY.indexScale / 2 / 0.7F;
		y = y / SizeY.indexScale / 2 / 0.7F;

		// Runs from the last piece down so the piece drawn on top wins; index 0 is reached only
		// when no piece was hit, so the background is recoloured only then.
		for (int i = mSpritePieceItems.length - 1; i >= 0; i--) {

			if (i > 0) {

				if (mSpritePieceItems[i].fCheckOnHitting((int) x, (int) y)) {

					switch (mCurrentStatus) {
					case MULTI_BRUSH:

						// MULTI_BRUSH fills with the picture's own colour for that piece; BRUSH
						// and ERASE use mCurrentColor, which erasing sets to the background.
						int color = mResourceManagerY.fGetColor(i);
						mSpritePieceItems[i].fPaintByColor(color);
						break;
					case ERASE:
					case BRUSH:
						mSpritePieceItems[i].fPaintByColor(mCurrentColor);
						break;
					default:
						break;
					}
					break;
				}

			} else {

				switch (mCurrentStatus) {
				case MULTI_BRUSH:
					mSpritePieceItems[0].fSetColor(mResourceManagerY
							.fGetColor(0));
					break;
				case ERASE:
				case BRUSH:
					mSpritePieceItems[0].fSetColor(mCurrentColor);
					break;
				default:
					break;
				}

			}
		}



		// Re-renders at 475 x 500: background fill first, then pieces in index order, then scaled
		// onto the screen layer by mMatrix.
		Bitmap bitmap = Bitmap.createBitmap(475, 500, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);

		canvas.drawColor(mSpritePieceItems[0].fGetColor());

		for (int i = 1; i < mSpritePieceItems.length; i++) {
			mSpritePieceItems[i].fDrawSprite(canvas, mPaintAdditional);
		}

		mCanvasBack.drawBitmap(bitmap, mMatrix,
				mPaintAdditional);

	}

	private void fRunSpritePiecesTest(MotionEvent event) {

		// Throttles bursts: pieces start only after more than 0.03 time units have passed since
		// the last burst.
		if (mCurrentTimeDelta > 0.03F) {
			mCurrentTimeDelta = 0F;
			int count = SizeY.fNextInt(1, 4);

			// Starts count idle pieces at the touch point, or all idle ones if fewer are free.
			for (int i = 0; i < mSpritesTest.length; i++) {
				if (!mSpritesTest[i].fGetIsAnimationMoving()) {
					mSpritesTest[i].fTurnOn(event.getX(), event.getY());
					count--;
					if (count <= 0) {
						break;
					}
				}
			}
		}

	}

	/**
	 * Searches newest-first, matching draw order, and lifts the hit shape out of mShapes into
	 * mRefSpriteShape; true tells onTouchEvent not to start a stroke or fill.
	 */
	public boolean fCheckOnShapeHitting(float x, float y) {

		if (mShapes.size() > 0) {
			for (int i = mShapes.size() - 1; i >= 0; i--) {
				if (mShapes.get(i).fCheckOnHitting(x, y)) {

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
	 * DRAW bakes the tinted pieces into one picture; PAINT keeps them as objects so taps can
	 * recolour them.
	 */
	public void fCreateSpritePieces(int numBut) {

		mResourceManagerY = new ImageManagerY(numBut);

		if (mCurrentScene == SceneManagerY.Scenes.DRAW) {
			Bitmap bitmap = Bitmap.createBitmap(475, 500, Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(bitmap);
			
			canvas.drawColor(mResourceManagerY.fGetColor(0));
			
			// Stops before the last index, which is the overlay loaded below.
			for (int i = 1; i < mResourceManagerY.fGetLenght()-1; i++) {

				Bitmap pieceItemBitmap = fGetNotCashedOriginalBitmap(
						mResourceManagerY.fGetPath(i), true);

				Canvas pieceCanvas = new Canvas(pieceItemBitmap);
				// SRC_IN recolours only the opaque pixels and keeps the piece's outline; the
				// bitmap is loaded mutable so a Canvas can draw into it.
				pieceCanvas.drawColor(mResourceManagerY.fGetColor(i), PorterDuff.Mode.SRC_IN);
				canvas.drawBitmap(pieceItemBitmap,
						mResourceManagerY.fGetX(i) / 2.0F,
						mResourceManagerY.fGetY(i) / 2.0F, mPaintAdditional);

			}
			
			// The baked picture sits under the white middle layer, and multi tools uncover it by
			// cutting transparent holes.
			mCanvasBack.drawBitmap(bitmap, mMatrix,
					mPaintAdditional);
			
		} else if (mCurrentScene == SceneManagerY.Scenes.PAINT) {

			// PAINT starts on MULTI_BRUSH, so taps fill each piece with its own colour.
			mCurrentStatus = ViewFieldTool.MULTI_BRUSH;

			// Length is one less than the resources: index 0 is the background and the overlay is
			// excluded.
			mSpritePieceItems = new SpritePieceY[mResourceManagerY.fGetLenght()-1];
			for (int i = 0; i < mResourceManagerY.fGetLenght()-1; i++) {

				if(i > 0){
					mSpritePieceItems[i] = new SpritePieceY(
							fGetNotCashedOriginalBitmap(
									mResourceManagerY.fGetPath(i), true),
							mResourceManagerY.fGetX(i) / 2.0F,
							mResourceManagerY.fGetY(i) / 2.0F);
					// Pieces start in the background colour, i.e. unpainted.
					mSpritePieceItems[i].fPaintByColor(mCurrentBackColor);
				}else{
					mSpritePieceItems[i] = new SpritePieceY(mCurrentBackColor);
				}
			}
		}
		
		mBitmapFront = fGetNotCashedOriginalBitmap(
				mResourceManagerY.fGetPath(mResourceManagerY.fGetLenght()-1), true);
		mBitmapFront = fGetScaledBitmap(mBitmapFront, true);
	}
	
	/**
	 * Wipes the user's work to the background colour; in DRAW only the middle layer is refilled,
	 * which hides the baked picture again.
	 */
	@Override
	public void fEraseByCloud() {

		switch (mCurrentScene) {
		case DRAW_FREE:
			mCanvasBack.drawColor(mCurrentBackColor);
			break;
		case LAZER:
			mCanvasBack.drawColor(mCurrentBackColor);
			break;
		case DRAW:
			mCanvasBackMidle.drawColor(mCurrentBackColor);
			break;
		case PAINT:
			if (mCanvasBack != null) {
				mCanvasBack.drawColor(mCurrentBackColor);
			}

			mSpritePieceItems[0].fSetColor(mCurrentBackColor);

			for (int i = mSpritePieceItems.length - 1; i >= 1; i--) {
				mSpritePieceItems[i].fPaintByColor(mCurrentBackColor);
			}
			break;

		default:
			break;
		}

		mShapes.clear();
		mRefSpriteShape = null;
		// A shape flying in is gone too, so its flight ends.
		if (mCurrentStatus == ViewFieldTool.ANIMATION_SHAPE_ON_SCENE) {
			fSetStatus(ViewFieldTool.SHAPE);
		}
		// the paint scene has no path
		if (mPath != null) {
			mPath.reset();
		}
		invalidate();
	}

	@Override
	public Bitmap fGetFieldBitmap() {
		Bitmap bitmap = Bitmap.createBitmap(SizeY.DISPLAY_WIDTH,
				SizeY.fGetCurrentSize(980F), Bitmap.Config.ARGB_8888);
		Canvas cacheCanvas = new Canvas(bitmap);

		cacheCanvas.drawBitmap(mBitmapBack, 0, 0, mPaintAdditional);

		// Same stacking as onDraw but without the live path or bin.
		if (mCurrentScene == SceneManagerY.Scenes.DRAW && mBitmapMidle != null) {
			cacheCanvas.drawBitmap(mBitmapMidle, 0, 0, mPaintAdditional);
		}

		if ((mCurrentScene != SceneManagerY.Scenes.DRAW_FREE
				&& mCurrentScene != SceneManagerY.Scenes.LAZER)
				&& mBitmapFront != null) {
			cacheCanvas.drawBitmap(mBitmapFront, 0, 0, mPaintAdditional);
		}

		if (mShapes != null && mShapes.size() > 0) {
			for (int i = 0; i < mShapes.size(); i++) {
				mShapes.get(i).fDrawSprite(cacheCanvas, mPaintAdditional);
			}
		}

		if ((mCurrentStatus == ViewFieldTool.SHAPE || mCurrentStatus == ViewFieldTool.MOVE_SHAPE || mCurrentStatus == ViewFieldTool.ANIMATION_SHAPE_ON_SCENE)
				&& mRefSpriteShape != null) {
			mRefSpriteShape.fDrawSprite(cacheCanvas, mPaintAdditional);
		}
		return bitmap;
	}
	
	/**
	 * Decodes the asset at full size on each call; on an IOException the result stays null.
	 */
	public Bitmap fGetNotCashedOriginalBitmap(String path, boolean mutable) {
		
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inSampleSize = 1;
		options.inMutable = mutable;
		
		AssetManager	assetManager = GameActivityY.fGetAssetManager().fGetAssetManager();
		InputStream inputStream;
		Bitmap bitmap = null;
		
		try {
			inputStream = assetManager.open(path);
			bitmap = BitmapFactory.decodeStream(inputStream, null,
				options);
			inputStream.close();
		} catch (IOException e) {
			
		}
		
		return bitmap;
	}

	/**
	 * Resets background, middle layer, shapes and pieces for a new picture.
	 */
	public void fOnStart() {

		for (int i = 0; i < mSpritesTest.length; i++) {
			mSpritesTest[i].fOnStart();
		}

		mCurrentBackColor = mCurrentScene == SceneManagerY.Scenes.LAZER ? Color.BLACK
				: Color.WHITE;
		mCanvasBack.drawColor(mCurrentBackColor);

		// A new white middle layer is made on every start in DRAW.
		if (mCurrentScene == SceneManagerY.Scenes.DRAW) {
			/**
			 * Bitmap and canvas for drawing by finger
			 * */
			mBitmapMidle = Bitmap.createBitmap(SizeY.DISPLAY_WIDTH,
					SizeY.fGetCurrentSize(1000F), Bitmap.Config.ARGB_8888);
			mCanvasBackMidle = new Canvas(mBitmapMidle);
			mCanvasBackMidle.drawColor(Color.WHITE);
		}

		fSetVisible(true);

		mBinStatus = BIN_STATUS_NO_DRAW;
		mShapes.clear();
		mRefSpriteShape = null;

		if (mCurrentScene == SceneManagerY.Scenes.DRAW
				|| mCurrentScene == SceneManagerY.Scenes.PAINT) {
			// Runs after mCurrentBackColor is set, because PAINT pieces are created in that
			// colour.
			fCreateSpritePieces(SceneDrawY.NUM_BUT);
		}

	}

	/**
	 * Changes the background the same way fEraseByCloud clears it, and keeps the eraser in step
	 * with the new colour.
	 */
	@Override
	public void fSetBackColor(int color) {

		switch (mCurrentScene) {
		case DRAW_FREE:
			mCanvasBack.drawColor(color);
			break;
		case LAZER:
			mCanvasBack.drawColor(color);
			break;
		case DRAW:
			mCanvasBackMidle.drawColor(color);
			break;
		case PAINT:
			if (mCanvasBack != null) {
				mCanvasBack.drawColor(color);
			}

			mSpritePieceItems[0].fSetColor(color);

			for (int i = mSpritePieceItems.length - 1; i >= 1; i--) {
				mSpritePieceItems[i].fPaintByColor(color);
			}

			break;

		default:
			break;
		}

		// Assigned before fSetColorForErase, which reads it as the eraser colour.
		mCurrentBackColor = color;
		mShapes.clear();
		mRefSpriteShape = null;
		if (mCurrentStatus == ViewFieldTool.ANIMATION_SHAPE_ON_SCENE) {
			fSetStatus(ViewFieldTool.SHAPE);
		}

		if (mCurrentStatus == ViewFieldTool.ERASE) {
			fSetColorForErase();
		}

		// the paint scene has no path
		if (mPath != null) {
			mPath.reset();
		}
		invalidate();
	}

	/**
	 * Resetting the path keeps a new colour from repainting an uncommitted stroke; SRC_OVER undoes
	 * the SRC_OUT that DRAW's multi tools set.
	 */
	@Override
	public void fSetColor(int color) {

		mCurrentColor = color;

		if (mCurrentScene != SceneManagerY.Scenes.PAINT) {
			mPath.reset();

			mPaintMain.setColor(color);
			mPaintMain.setXfermode(new PorterDuffXfermode(
					PorterDuff.Mode.SRC_OVER));
		}
	}

	/**
	 * Switches to BRUSH with a thick stroke; onTouchEvent calls it again after each brush stroke
	 * to clear the path.
	 */
	@Override
	public void fSetColorForBrush(int color) {
		fSetStatus(ViewFieldTool.BRUSH);
		fSetColor(color);

		if (mCurrentScene != SceneManagerY.Scenes.PAINT) {
			mPaintMain.setStrokeWidth(TOOL_SIZE_THICK);
		}
	}

	/**
	 * Erasing paints the background colour; in LAZER the white core takes it too, so no white line
	 * is left.
	 */
	@Override
	public void fSetColorForErase() {

		fSetStatus(ViewFieldTool.ERASE);

		mCurrentColor = mCurrentBackColor;

		fSetColor(mCurrentColor);

		if (mCurrentScene != SceneManagerY.Scenes.PAINT) {

			mPaintMain.setStrokeWidth(TOOL_SIZE_THICK);

			if (mCurrentScene == SceneManagerY.Scenes.LAZER) {
				mPaintLazer.setColor(mCurrentBackColor);
			}
		}
	}

	/**
	 * Same body as fSetColorForPencil: sets PENCIL, thin in most scenes, middle width with a white
	 * core in LAZER.
	 */
	@Override
	public void fSetColorForLazer(int color) {

		fSetStatus(ViewFieldTool.PENCIL);

		fSetColor(color);

		if (mCurrentScene != SceneManagerY.Scenes.PAINT) {

			if (mCurrentScene != SceneManagerY.Scenes.LAZER) {
				mPaintMain.setStrokeWidth(TOOL_SIZE_THIN);
			} else {
				mPaintLazer.setColor(Color.WHITE);
				mPaintMain.setStrokeWidth(TOOL_SIZE_MIDDLE);
			}
		}
	}

	/**
	 * DRAW_FREE picks a random colour per stroke; in DRAW a transparent colour with SRC_OUT clears
	 * middle-layer pixels to reveal the picture. LAZER and PAINT only change the status.
	 */
	@Override
	public void fSetColorForMultiBrush() {

		fSetStatus(ViewFieldTool.MULTI_BRUSH);
		if (mCurrentScene == SceneManagerY.Scenes.DRAW_FREE) {
			int i = SizeY.fNextInt(ColorsY.ALL_COLORS.length);
			fSetColor(ColorsY.ALL_COLORS[i]);
			mPaintMain.setStrokeWidth(TOOL_SIZE_THICK);
		} else if (mCurrentScene == SceneManagerY.Scenes.DRAW) {
			fSetColor(Color.TRANSPARENT);

			// Set after fSetColor, which would otherwise restore SRC_OVER.
			mPaintMain.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
			mPaintMain.setStrokeWidth(TOOL_SIZE_THICK);
		}
	}

	/**
	 * Same body as fSetColorForMultiPencil, including the MULTI_PENCIL status.
	 */
	@Override
	public void fSetColorForMultiLazer() {

		fSetStatus(ViewFieldTool.MULTI_PENCIL);
		switch (mCurrentScene) {
		case DRAW_FREE:
			int i = SizeY.fNextInt(ColorsY.ALL_COLORS.length);
			fSetColor(ColorsY.ALL_COLORS[i]);
			mPaintMain.setStrokeWidth(TOOL_SIZE_THIN);

			break;
		case LAZER:
			mPaintLazer.setColor(Color.WHITE);
			int k = SizeY.fNextInt(ColorsY.LAZER_COLORS.length);

			fSetColor(ColorsY.LAZER_COLORS[k]);
			mPaintMain.setStrokeWidth(TOOL_SIZE_MIDDLE);

			break;
		case DRAW:
			fSetColor(Color.TRANSPARENT);

			mPaintMain.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
			mPaintMain.setStrokeWidth(TOOL_SIZE_THIN);

			break;
		default:
			break;
		}
	}

	/**
	 * Called after each multi-pencil stroke, so each stroke gets a new random colour.
	 */
	@Override
	public void fSetColorForMultiPencil() {

		fSetStatus(ViewFieldTool.MULTI_PENCIL);
		switch (mCurrentScene) {
		case DRAW_FREE:
			int i = SizeY.fNextInt(ColorsY.ALL_COLORS.length);
			fSetColor(ColorsY.ALL_COLORS[i]);
			mPaintMain.setStrokeWidth(TOOL_SIZE_THIN);

			break;
		case LAZER:
			mPaintLazer.setColor(Color.WHITE);
			int k = SizeY.fNextInt(ColorsY.LAZER_COLORS.length);

			fSetColor(ColorsY.LAZER_COLORS[k]);
			mPaintMain.setStrokeWidth(TOOL_SIZE_MIDDLE);

			break;
		case DRAW:
			fSetColor(Color.TRANSPARENT);

			mPaintMain.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
			mPaintMain.setStrokeWidth(TOOL_SIZE_THIN);

			break;
		default:
			break;
		}
	}

	@Override
	public void fSetColorForPencil(int color) {

		fSetStatus(ViewFieldTool.PENCIL);

		fSetColor(color);

		if (mCurrentScene != SceneManagerY.Scenes.PAINT) {

			if (mCurrentScene != SceneManagerY.Scenes.LAZER) {
				mPaintMain.setStrokeWidth(TOOL_SIZE_THIN);
			} else {
				mPaintLazer.setColor(Color.WHITE);
				mPaintMain.setStrokeWidth(TOOL_SIZE_MIDDLE);
			}
		}
	}

	/**
	 * Loads the shape image for shapeIndex and starts it flying in from the spot set by
	 * fSetXYRelativeInCenter(0.5F, 1F).
	 */
	@Override
	public void fSetShape(int shapeIndex) {
		mSpriteForClone = new SpriteY("gfx/game/field_draw/field_images/"
				+ String.valueOf(shapeIndex) + ".png");
		mRefSpriteShape = fGetCloneSpriteY();

		mRefSpriteShape.fSetXYRelativeInCenter(0.5F, 1F);

		fSetStatus(ViewFieldTool.ANIMATION_SHAPE_ON_SCENE);
	}

	/**
	 * Only stores the tool; paints are set by the fSetColorFor methods.
	 */
	@Override
	public void fSetStatus(ViewFieldTool tool) {
		mCurrentStatus = tool;
	}

	/**
	 * Releases DRAW and PAINT resources; fOnStart recreates them for those scenes.
	 */
	public void fTurnOff() {

		mBitmapFront = null;

		if (mSpritePieceItems != null) {

			for (int i = 0; i < mSpritePieceItems.length; i++) {
				mSpritePieceItems[i] = null;
			}

			mSpritePieceItems = null;
		}

		mCanvasBackMidle = null;
		mBitmapMidle = null;
		mShapes.clear();
		System.gc();
	}

	/**
	 * Advances test pieces and moves a flying shape upward.
	 */
	@Override
	public void fUpdate(float deltaTime) {

		mCurrentTimeDelta += deltaTime;

		for (int i = 0; i < mSpritesTest.length; i++) {
			mSpritesTest[i].fOnUpdate(deltaTime);
		}

		if (mCurrentStatus == ViewFieldTool.ANIMATION_SHAPE_ON_SCENE) {

			// E.g. speed 2500 and deltaTime 0.016 move the shape 40 px up.
			float curY = mRefSpriteShape.fGetCenterY()
					- mAnimationSpeed * deltaTime;

			// Stops at 40% of display height (768 px on a 1920 px display); there the shape joins
			// mShapes and the tool becomes SHAPE.
			if (curY > SizeY.DISPLAY_HEIGHT * 0.4F) {
				mRefSpriteShape.fSetYInPixelsInCenter(curY);
			} else {
				mRefSpriteShape.fSetYInPixelsInCenter(SizeY.DISPLAY_HEIGHT * 0.4F);
				mShapes.add(mRefSpriteShape);
				mRefSpriteShape = null;
				mBinStatus = BIN_STATUS_NO_DRAW;
				mCurrentStatus = ViewFieldTool.SHAPE;
			}

			if (!mIsPressed) {

				invalidate();
			}

		}
	}

	// ON DRAW--------------------------------------------------------
	@Override
	protected void onDraw(Canvas canvas) {

		canvas.drawBitmap(mBitmapBack, 0, 0, mPaintAdditional);

		switch (mCurrentScene) {
		case DRAW_FREE:
			// The live stroke is only displayed here until ACTION_UP commits it; LAZER draws glow
			// then core.
			canvas.drawPath(mPath, mPaintMain);
			break;
		case LAZER:
			canvas.drawPath(mPath, mPaintMain);
			canvas.drawPath(mPath, mPaintLazer);
			break;
		default:
			break;
		}

		switch (mCurrentScene) {

		case DRAW:
			// Single-colour strokes show between the middle layer and overlay; multi strokes are
			// written into the middle layer every frame so the cut appears while dragging.
			if (mCurrentStatus != ViewFieldTool.MULTI_PENCIL
					&& mCurrentStatus != ViewFieldTool.MULTI_BRUSH) {

				canvas.drawBitmap(mBitmapMidle, 0, 0, mPaintAdditional);
				canvas.drawPath(mPath, mPaintMain);
				canvas.drawBitmap(mBitmapFront, 0, 0, mPaintAdditional);

			} else {

				mCanvasBackMidle.drawPath(mPath, mPaintMain);
				canvas.drawBitmap(mBitmapMidle, 0, 0, mPaintAdditional);
				canvas.drawBitmap(mBitmapFront, 0, 0, mPaintAdditional);
			}

			break;
		case PAINT:
			canvas.drawBitmap(mBitmapFront, 0, 0, mPaintAdditional);

			break;
		default:
			break;
		}

		if (mShapes.size() > 0) {
			for (int i = 0; i < mShapes.size(); i++) {
				mShapes.get(i).fDrawSprite(canvas, mPaintAdditional);
			}
		}

		if (mBinStatus == BIN_STATUS_DRAW_SMALL) {
			mSpriteSmallBin.fDrawSprite(canvas, mPaintAdditional);
		}

		// The held or flying shape is drawn last so it stays above placed shapes and the bin.
		if ((mCurrentStatus == ViewFieldTool.SHAPE
				|| mCurrentStatus == ViewFieldTool.MOVE_SHAPE || mCurrentStatus == ViewFieldTool.ANIMATION_SHAPE_ON_SCENE)
				&& mRefSpriteShape != null) {
			mRefSpriteShape.fDrawSprite(canvas, mPaintAdditional);

		}

	}

	/**
	 * Returns true for every event so the rest of the gesture keeps arriving; each event ends with
	 * invalidate.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {

		switch (event.getAction()) {

		case MotionEvent.ACTION_DOWN:

			// While the finger is down the menus close and the animator stops; ACTION_UP restarts
			// it.
			mGameSceneY.fAnimatorStop();
			mIsPressed = true;
			mGameSceneY.mSubDownMenuY
			.fSetState(SubDownMenuY.SubDownMenuState.MOVING_FROM_OPEN_TO_CLOSE);
			mGameSceneY.mDownMenuY
			.fSetState(DownMenuY.DownMenuState.MOVING_FROM_OPEN_TO_CLOSE);

			fRunSpritePiecesTest(event);

			// A grabbed shape takes the touch; otherwise the stroke starts here, or PAINT fills
			// the tapped piece at once.
			if (!fCheckOnShapeHitting(event.getX(), event.getY())) {

				if (mCurrentScene != SceneManagerY.Scenes.PAINT) {
					switch (mCurrentStatus) {

					case CLOUD_ERASE:
						mPath.moveTo(event.getX(), event.getY());
						break;
					default:
						mPath.moveTo(event.getX(), event.getY());
						break;
					}
				} else {
					fPaintAfterHittingOn(event.getX(), event.getY());
				}

			}

			break;
		case MotionEvent.ACTION_MOVE:

			fRunSpritePiecesTest(event);

			// In shape modes the finger moves the shape instead of extending the path.
			if (mCurrentStatus == ViewFieldTool.SHAPE
					|| mCurrentStatus == ViewFieldTool.MOVE_SHAPE) {
				if (mRefSpriteShape != null) {
					mRefSpriteShape.fSetXYInPixelsInCenter(event.getX(),
							event.getY());
				}
			} else {

				if (mCurrentScene != SceneManagerY.Scenes.PAINT) {
					mPath.lineTo(event.getX(), event.getY());
				}
			}

			break;
		case MotionEvent.ACTION_UP:

			mGameSceneY.fAnimatorRun();
			mIsPressed = false;

			fRunSpritePiecesTest(event);

			// Commits the stroke, then calls the tool setter again, which resets the path and
			// re-arms the paint for the next stroke.
			switch (mCurrentStatus) {

			case BRUSH:
				fDrawPath(event);
				fSetColorForBrush(mCurrentColor);
				break;
			case PENCIL:
				fDrawPath(event);
				fSetColorForPencil(mCurrentColor);
				break;
			case MULTI_BRUSH:
				fDrawPath(event);
				fSetColorForMultiBrush();
				break;
			case MULTI_PENCIL:
				fDrawPath(event);
				fSetColorForMultiPencil();
				break;
			case ERASE:
				fDrawPath(event);
				fSetColorForErase();
				break;
			case MOVE_SHAPE:
				// Releasing over the bin leaves the shape out of mShapes, which discards it.
				if (!mSpriteSmallBin.fCheckOnHitting(event.getX(), event.getY())) {
					mShapes.add(mRefSpriteShape);
				}
				fSetStatus(mPrevStatus);
				mRefSpriteShape = null;
				mBinStatus = BIN_STATUS_NO_DRAW;
				break;
			case SHAPE:
				mRefSpriteShape = null;
				mBinStatus = BIN_STATUS_NO_DRAW;
				break;
			case ANIMATION_SHAPE_ON_SCENE:
				break;
			default:
				break;

			}

			break;

		default:
			break;
		}
		invalidate();
		return true;

	}
}
