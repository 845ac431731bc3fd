package evmeVan;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;

import dalleTia.DownMenuY;

import lorviVan.UpMenuY;

import java.util.ArrayList;
import java.util.List;

import myLib.AudioY;
import myLib.SizeY;

import resources.ColorsY;

import scenes.GameSceneY;
import scenes.ViewFieldY;

/**
 * Игровое поле, где живет сцена "фейерверк".
 */
public class ViewFieldFireWorkY extends ViewFieldY {

	/** Список "искротронов", которые сейчас горят или отрисовываются. */
	public List<SparklerY> mSparklers = new ArrayList<SparklerY>(20);
	/** Текущий статус. */
	private ViewFieldY.ViewFieldTool mCurrentStatus = ViewFieldY.ViewFieldTool.NO;
	/** Родительский класс сцены. */
	private GameSceneY mGameSceneY;
	/** Холст, на котором происходит отрисовка.
	 * По существу - там просиходит только основная отрисовка, а текущий - поверх нее. */
	private Canvas mCanvasBack;
	/** Текущий путь. */
	private Path mPath;
	/** Основная кисть */
	private Paint mPaintMain;
	/** Вспомогательная кисть */
	private Paint mPaintAdditional;
	/** Номер текущего фейерверка. */
	private int mNum;
	/** Огонь */
	private FireY mFireY;
	/** Менеджеры фейерверков */
	private FireWorkY[] mFireWorkY;
	/** Признак "сдвинулся ли палец" или нет. */
	private boolean mIsMoved;
	/** Признак "нажат" или отпущен */
	private boolean mIsPressed;
	/** Битмап по холста, в который будем отрисовывать фейерверк */
	private Bitmap mBitmapBack;
	/** Текущий цвет холста. */
	public int mCurrentBackColor;
	/** Текущий цвет, которым рисуем. */
	private int mCurrentColor;





	/**
	 * Конструктор. Создание объектов.
	 * @param pGameSceneY - сцена.
	 */
	public ViewFieldFireWorkY(GameSceneY pGameSceneY){
		this.mGameSceneY = pGameSceneY;

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
			 this.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

		this.fCreatePaint();



		this.mPaintAdditional = new Paint();
		this.mFireY = new FireY();

		this.mFireWorkY = new FireWorkY[6];
		for (int i = 0 ; i < this.mFireWorkY.length ; ++i){
			this.mFireWorkY[i] = new FireWorkY(i);
		}

		this.fOnStart();
	}


	/**
	 * Стирание поля при столкновении с тучкой.
	 */
	@Override
	public void fEraseByCloud(){
		// Sounds are stopped before clearing, or the looping fuse players would keep their slots
		// with no owner.
		for (int i = 0 ; i < this.mSparklers.size() ; ++i){
			this.mSparklers.get(i).fStopSound();
		}
		this.mSparklers.clear();
		this.mCanvasBack.drawColor(this.mCurrentBackColor);
		this.invalidate();
	}


	/**
	 * Создание основной кисти.
	 */
	private void fCreatePaint(){
        this.mPaintMain = new Paint();
        this.mPaintMain.setAntiAlias(true);
        this.mPaintMain.setPathEffect(new CornerPathEffect(70f));
        this.mPaintMain.setStyle(Paint.Style.STROKE);
        this.mPaintMain.setStrokeJoin(Paint.Join.ROUND);
        this.mPaintMain.setStrokeCap(Paint.Cap.ROUND);
        this.mPaintMain.setStrokeWidth(ViewFieldY.TOOL_SIZE_THIN * .7f);

	}


	/**
	 * Отрисовка текущая часть пути (или точки), когда пользователь водит пальцем по экрану.
	 */
	private void fDrawPath(MotionEvent event){
			this.mCanvasBack.drawPath(this.mPath, this.mPaintMain);
	}


	/**
	 * Возврат текущей канвы для взаимодействия с ней
	 * @return
	 */
	public Canvas fGetCanvasBack(){
		return this.mCanvasBack;
	}


	/**
	 * Получить Bitmap поля
	 * @return
	 */
	@Override
	public Bitmap fGetFieldBitmap() {
		// Builds a new snapshot: the back bitmap plus each sparkler's current segment and fire.
		final Bitmap aBitmap = Bitmap.createBitmap(FIELD_WIDTH, FIELD_HEIGHT, Bitmap.Config.ARGB_8888);
		final Canvas aCanvas = new Canvas(aBitmap);
		aCanvas.drawBitmap(this.mBitmapBack, 0, 0, this.mPaintAdditional);
		SparklerY aSparkler;
		for (int i = 0 ; i < this.mSparklers.size() ; ++i){
			aSparkler = this.mSparklers.get(i);
			aSparkler.fDrawPath(aCanvas);
			aSparkler.fDrawFire(aCanvas);
		}
		return aBitmap;
	}



	/**
	 * Вернуть список с искрами.
	 * @return
	 */
	public List<SparklerY> fGetSparklers(){
		return this.mSparklers;
	}


	/**
	 * Обработчик старта-рестарта сцены.
	 */
	public void fOnStart(){
		// Each restart allocates a new back bitmap and canvas, then fills them with black. This
		// also clears all sparklers.
		this.mBitmapBack = Bitmap.createBitmap(FIELD_WIDTH, FIELD_HEIGHT, Bitmap.Config.ARGB_8888);
		this.mCanvasBack = new Canvas(this.mBitmapBack);
		this.fSetBackColor(Color.BLACK);
	}


	/**
	 * Запуск одной единственной анимации.
	 * @param pX
	 * @param pY
	 */
	public void fRunAnimation(float pX, float pY){
		// A stroke hands the current mPath to the sparkler, while a tap uses only the release
		// point.
		if (this.mIsMoved){
			this.mSparklers.add(new SparklerY(this.mNum, this, this.mPath));
		} else {
			this.mSparklers.add(new SparklerY(this.mNum, this, pX, pY));
		}
		// Reset so the next touch is treated as a tap until it moves.
		this.mIsMoved = false;
	}


	/**
	 * Изменение цвета фона.
	 */
	@Override
	public void fSetBackColor(int pBackColor){
		this.mCurrentBackColor = pBackColor;
		this.mCanvasBack.drawColor(pBackColor);


		// In erase mode the brush colour equals the background, so it has to follow the new
		// background.
		if (this.mCurrentStatus == ViewFieldY.ViewFieldTool.ERASE){
			this.fSetColorForErase();
		}

		for (int i = 0 ; i < this.mSparklers.size() ; ++i){
			this.mSparklers.get(i).fStopSound();
		}
		this.mSparklers.clear();

		this.invalidate();
	}


	/**
	 * Задание цвета для рисования.
	 */
	@Override
	public void fSetColor(int pCurrentColor){
		this.mCurrentColor = pCurrentColor;
		// mPath is created only here, so a colour must be set before the first touch. Replacing it
		// after each release keeps the path held by a sparkler from growing with the next stroke.
		this.mPath = new Path();
		this.mPaintMain.setColor(pCurrentColor);
	}

	/**
	 * Указание, что мы хотим, чтобы при рисовании стирался фон.
	 */
	@Override
	public void fSetColorForErase(){
		this.fSetStatus(ViewFieldY.ViewFieldTool.ERASE);
		this.mCurrentColor = this.mCurrentBackColor;
		this.fSetColor(this.mCurrentBackColor);
	}


	/**
	 * Задание цвета и запуск поведения при обычном "искротроне".
	 */
	@Override
	public void fSetColorForFireWork(int pCurrentColor, int pNum){
		this.mNum = pNum;
		this.fSetStatus(ViewFieldY.ViewFieldTool.FIREWORK);
		this.fSetColor(pCurrentColor);
	}


	/**
	 * Задание цвета для рандомного цвета "искротрона".
	 */
	@Override
	public void fSetColorForMultiFireWork(){
		this.fSetStatus(ViewFieldY.ViewFieldTool.MULTI_FIREWORK);
		final int aNum = SizeY.fNextInt(ColorsY.FIREWORKS_COLORS.length);
		// Plus one because SparklerY subtracts one. An index of 0 gives mNum 1 and firework folder
		// 0.
		this.mNum = aNum + 1;
		this.fSetColor(ColorsY.FIREWORKS_COLORS[aNum]);
	}


	/**
	 * Задание текущего статуса.
	 * @param pStatus - текущий статус рисования.
	 */
	@Override
	public void fSetStatus(ViewFieldY.ViewFieldTool pStatus){
		this.mCurrentStatus = pStatus;
	}


	/**
	 * Текущий update. Обновляем все искры.
	 */
	@Override
	public void fUpdate(float pDeltaTime){
		for (int i = 0 ; i < this.mSparklers.size() ; ++i){
			this.mSparklers.get(i).fUpdate(pDeltaTime);
		}
		this.invalidate();
	}


	/**
	 * Текущая отрисовка.
	 * Здесь отрисовывается настоящий фон, на который будет наделаться текущий оверлей.
	 */
	@Override
	protected void onDraw(Canvas pCanvas) {

		// Отрисовываем путь
		for (int i = 0 ; i < this.mSparklers.size() ; ++i){
			// Burned segments go into the back bitmap before it is copied out, so the overlay
			// shows in this same frame.
			this.mSparklers.get(i).fDrawPath(this.mCanvasBack);
		}

		// Отрисовываем задний фон
		pCanvas.drawBitmap(this.mBitmapBack, 0, 0, this.mPaintAdditional);

		// Отрисовываем огонь
		for (int i = 0 ; i < this.mSparklers.size() ; ++i){
			// Fire is drawn on the view canvas only, after the background, so it never stays in
			// the back bitmap.
			this.mSparklers.get(i).fDrawFire(pCanvas);
		}
	}


	/**
	 * Обработка касаний экрана.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {

		switch (event.getAction()){
		case MotionEvent.ACTION_DOWN:

			// A touch on the field closes the lower menu.
			this.mGameSceneY.mDownMenuY.fSetState(DownMenuY.DownMenuState.MOVING_FROM_OPEN_TO_CLOSE);

			// Отправляем указатель холста в текущую позицию
			this.mPath.moveTo(event.getX(), event.getY());

			// Запускаем отрисовку
			fDrawPath(event);

			break;
		case MotionEvent.ACTION_UP:

			// Подчеркиваем соотвтетствующую кнопку в UpMenu
			this.mGameSceneY.mUpMenuY.fTurnOnButton(UpMenuY.BUT_DONE);

            // Обрабатываем паузу звука
            if (AudioY.mMediaDrawing.isPlaying()){
                // Rewound as well as paused, so the next stroke's sound starts from the beginning.
                AudioY.mMediaDrawing.pause();
                AudioY.mMediaDrawing.seekTo(0);
            }

			fDrawPath(event);
			// The final segment is drawn before the sparkler takes mPath. The fSetColorFor calls
			// below then replace mPath.
			this.fRunAnimation(event.getX(), event.getY());

			if (this.mCurrentStatus == ViewFieldY.ViewFieldTool.MULTI_FIREWORK){
				// Выбираем новый случайный цвет
				this.fSetColorForMultiFireWork();
			} else if (this.mCurrentStatus == ViewFieldY.ViewFieldTool.FIREWORK){
				// Сохраняем текущий цвет и номер фейерверка
				this.fSetColorForFireWork(this.mCurrentColor, this.mNum);
			} else if (this.mCurrentStatus == ViewFieldY.ViewFieldTool.ERASE){
				this.fSetColorForErase();
			}

			this.mGameSceneY.fAnimatorTryToRestart();

			break;
		case MotionEvent.ACTION_MOVE:
			// The drawing sound starts only on the first move of a stroke, not on every move
			// event.
			if (this.mIsMoved == false){
				this.mIsMoved = true;
                // Обрабатываем переключение звука
                if (AudioY.mSoundIsTurnedOn){
                    AudioY.mMediaDrawing.start();
                }
			}

			// Отправляем указатель холста в текущую позицию
			this.mPath.lineTo(event.getX(), event.getY());

			// Запускаем отрисовку
			fDrawPath(event);

			break;
		}

		this.mIsPressed = true;
		this.invalidate();

		// Returning true keeps the MOVE and UP events of this gesture coming to this view.
		return true;
	}


}
