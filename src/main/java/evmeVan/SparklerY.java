package evmeVan;

import android.graphics.Canvas;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.media.MediaPlayer;

import com.YovoGames.paintingdragons.GameActivityY;
import com.YovoGames.paintingdragons.R;

import myLib.AudioY;
import myLib.SizeY;

import scenes.ViewFieldY;

/**
 * Класс для описания действий каждого "запуска искротрона.
 */
public class SparklerY {


	/** Состояние спарклера. */
	private SparklerState mState = SparklerState.FIRE;
	public enum SparklerState {
		/** В виде ползущего по пути сгорания фитиля (искры). */
		FIRE,
		/** В виде разлетающегося фейерверка. */
		FIREWORK
	}
	/** Отрезок пути, отрисовываемый за текущий кадр. */
	private Path mOverPath = new Path();
	/** Кисть для рисования пути. */
	private Paint mOverPaint = new Paint();
	/** Измеритель пути для получения положения "искры". */
	private PathMeasure mPathMeasure;
	/** Скорость пробега "искрыч. */
	private float mSpeed = SizeY.fGetCurrentSize(400f);
	/** Полная длина пути. */
	private float mLenghtPath;
	/** ТЕкущее расстояние для движения фейерверка */
	private float mDistance;
	/** Oбъект для вывода фейерверка */
	private FireWorkY mFireWorkY;
	/** Массив для координаты текущего положения "искры" */
	float[] mPos = new float[2]; //Массив координаты текущего положения
	/** Массив для касательной текущего положения "искры" */
	float[] mTan = new float[2]; //Массив для касательной
	/** Предыдущая позиция */
	private float mPrevPos;
	/** Закончился ли "бег" по пути */
	private boolean mIsFinished;
	/** Объект огня */
	private FireY mFire;
	/** Путь, по которому проходит фейерверк */
	private Path mMainPath;
	/** ID потока для проигрывания звука горения фитиля */
	private int mIDFuse = -1;
	/** ID потока для проигрывания звука взрыва */
	private int mIDEffect;
	/** Родительское поле */
	private ViewFieldFireWorkY mViewFieldFireWorkY;


	/**
	 * Конструктор. Если пользователь просто нажал на экран.
	 */
	public SparklerY(int pNum, ViewFieldFireWorkY pViewFieldFireWorkY, float pTouchX, float pTouchY){
		this.mViewFieldFireWorkY = pViewFieldFireWorkY;

		// Callers number fireworks from 1, and FireWorkY folders from 0. For example, mNum 1 loads
		// folder 0.
		this.mFireWorkY = new FireWorkY(pNum - 1);
		this.mFireWorkY.fUpdate(0);

		this.mPos[0] = pTouchX;
		this.mPos[1] = pTouchY;

		// A tap skips the fuse and starts directly as a firework at the touch point. mMainPath,
		// mPathMeasure and mFire stay null, which is safe only because the FIRE branches are never
		// reached.
		this.mFireWorkY.fSetPosition(this.mPos[0], this.mPos[1]);

		this.mState = SparklerState.FIREWORK;

		this.mIDEffect = AudioY.fPlayEffect(AudioY.AU_BUM_0);
	}




	/**
	 * Конструктор. Если пользователь провел пальцем по экрану.
	 * @param pViewFieldFireWorkY - родительское поле
	 * @param pMainPath - путь, по которому ползет фитиль.
	 */
	public SparklerY(int pNum, ViewFieldFireWorkY pViewFieldFireWorkY, Path pMainPath){
		this.mViewFieldFireWorkY = pViewFieldFireWorkY;
		this.mMainPath = pMainPath;

		// The fuse is stroked in the background colour with SRC mode and a wider stroke than the
		// field's brush. Burning therefore covers the line the user drew.
		fSetColor(pViewFieldFireWorkY.mCurrentBackColor);

		// The path is open (not force-closed), so the fuse ends at the last touch point. A
		// zero-length path finishes on the first fDrawPath.
		this.mPathMeasure = new PathMeasure(this.mMainPath, false);
		this.mLenghtPath = this.mPathMeasure.getLength();
		this.mFire = new FireY();


		this.mFireWorkY = new FireWorkY(pNum - 1);
		this.fUpdate(0);

		// Запуск звука
        for (int i = 0 ; i < AudioY.mMediaFuses.length ; ++i){
		    // Takes the first free fuse player slot. If every slot is busy, or sound is off,
		    // mIDFuse stays -1 and this sparkler owns no player.
		    if (AudioY.mMediaFuses[i] == null){
		    	if (AudioY.mSoundIsTurnedOn){
		    		this.mIDFuse = i;
			        AudioY.mMediaFuses[this.mIDFuse] = MediaPlayer.create(GameActivityY.SELF, R.raw.fuse);
			        AudioY.mMediaFuses[this.mIDFuse].setVolume(1f, 1f);
			        AudioY.mMediaFuses[this.mIDFuse].setLooping(true);
			        AudioY.mMediaFuses[this.mIDFuse].start();
		    	}
		    	break;
		    }
		}
	}


	/**
	 * Отрисовка спарклеров
	 * @param pCanvas
	 */
	protected void fDrawFire(final Canvas pCanvas){
		switch (this.mState){
		case FIRE:
			this.mFire.fDraw(pCanvas);
			break;
		case FIREWORK:
			this.mFireWorkY.fDraw(pCanvas);
			break;
		}
	}


	/**
	 * Отрисовка часть пути.
	 * @param pCanvas - холст рисования.
	 */
	protected void fDrawPath(final Canvas pCanvas){
		switch (this.mState){
		case FIRE:
			if (this.mIsFinished == false){
				// Clamps to the full length and marks the end. The last segment is still drawn in
				// this same call, and the next fUpdate switches to the firework.
				if (!(this.mDistance < this.mLenghtPath)){
					this.mIsFinished = true;
					this.mDistance = this.mLenghtPath;
				}

				// Only the part burned since the previous frame is appended. The back canvas keeps
				// earlier parts, so mPrevPos must advance with every draw.
				this.mPathMeasure.getSegment(this.mPrevPos, this.mDistance, this.mOverPath, true);
				this.mPrevPos = this.mDistance;

				pCanvas.drawPath(this.mOverPath, this.mOverPaint);
				// Cleared so the next frame's segment does not repeat this one.
				this.mOverPath.reset();
			}
			break;
		case FIREWORK:

			break;
		}
	}


	/**
	 * Задание цвета и прочего Paint.
	 */
	public void fSetColor(int pCurrentColor){
		this.mOverPaint = new Paint();
        this.mOverPaint.setAntiAlias(true);
        this.mOverPaint.setPathEffect(new CornerPathEffect(100f));
        this.mOverPaint.setStyle(Paint.Style.STROKE);
        this.mOverPaint.setStrokeJoin(Paint.Join.ROUND);
        this.mOverPaint.setStrokeCap(Paint.Cap.ROUND);
        this.mOverPaint.setColor(pCurrentColor);
        this.mOverPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
        this.mOverPaint.setStrokeWidth(ViewFieldY.TOOL_SIZE_THICK * 1.2f);
	}


	/**
	 * Прерывание проигрывания стуков.
	 */
	public void fStopSound(){
		// Releases the fuse player only if this sparkler took a slot. The slot is set to null so
		// another sparkler can reuse it.
		if (this.mIDFuse != -1){
			if (AudioY.mMediaFuses[this.mIDFuse] != null){
				if (AudioY.mMediaFuses[this.mIDFuse].isPlaying()){
					AudioY.mMediaFuses[this.mIDFuse].stop();
					AudioY.mMediaFuses[this.mIDFuse].release();
					AudioY.mMediaFuses[this.mIDFuse] = null;
				}
			}
		}
		AudioY.fStopEffect(this.mIDEffect);
	}


	/**
	 * Обновление данных.
	 */
	public void fUpdate(float pDeltaTime){
		switch (this.mState){
		case FIRE:
			if (this.mIsFinished == false){
				// Обновляем все значения в спарклере
				this.mDistance += this.mSpeed * pDeltaTime;
				this.mPathMeasure.getPosTan(this.mDistance, this.mPos, this.mTan);

				this.mFire.fUpdate(pDeltaTime);
				this.mFire.fSetPosition(this.mPos[0], this.mPos[1]);
			} else {
				this.mFireWorkY.fUpdate(pDeltaTime);
				this.mFireWorkY.fSetPosition(this.mPos[0], this.mPos[1]);

				// The firework starts at the last fuse position. getPosTan pins the distance to
				// the path length, so this is the path's end.
				this.mState = SparklerState.FIREWORK;

				// Останавливаем звук
				if (this.mIDFuse != -1){
					if (AudioY.mMediaFuses[this.mIDFuse] != null){
						if (AudioY.mMediaFuses[this.mIDFuse].isPlaying()){
							AudioY.mMediaFuses[this.mIDFuse].stop();
							AudioY.mMediaFuses[this.mIDFuse].release();
							AudioY.mMediaFuses[this.mIDFuse] = null;
						}
					}
				}
				this.mIDEffect = AudioY.fPlayEffect(AudioY.AU_BUM_0);
			}
			break;
		case FIREWORK:
			this.mFireWorkY.fUpdate(pDeltaTime);
			this.mFireWorkY.fSetPosition(this.mPos[0], this.mPos[1]);
			// Beyond 1.7 the sparkler removes itself from the field's list and is no longer
			// updated or drawn.
			if (this.mFireWorkY.fGetScale() > 1.7f){

				// Удаляем из списка поля
				this.mViewFieldFireWorkY.mSparklers.remove(this);

			}
			break;
		}
	}


}
