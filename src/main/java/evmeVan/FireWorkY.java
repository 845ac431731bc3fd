package evmeVan;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import scenes.SpriteY;

/**
 * Two-frame firework animation that grows while it plays. It is drawn through its own matrix, so
 * fSetPosition must run before the first fDraw, or it draws at the origin unscaled.
 */
public class FireWorkY {

    /** Массив со спрайтами фейерверка */
    private SpriteY[] mFireWorkSprites;
    /** Номер текущего кадра анимации */
    private int mFrameCounter;
    /** Время для кадровой анимации */
    private float mTime;
    /** Масштаб */
    private float mScale = 1.1f;
    /** Кисть */
    private Paint mPaint = new Paint();
    /** Вспомогательная матрица */
    private Matrix mMatrix = new Matrix();


    public FireWorkY(int pNum){
        fCreateSprites(pNum);
    }


    /**
     * Создание спрайтов файерверка
     */
    private void fCreateSprites(int pNum){
        // Frames are loaded from the folder numbered pNum, so pNum must name an existing folder.
        // SparklerY passes its number minus one.
        this.mFireWorkSprites = new SpriteY[2];
        for (int i = 0 ; i < this.mFireWorkSprites.length ; ++i){
            this.mFireWorkSprites[i] = new SpriteY ("gfx/game/field_draw/fireworks/firework/" + String.valueOf(pNum) + "/" + String.valueOf(i) + ".png");
        }
    }


    /**
     * Отрисоовка движка.
     * @param pCanvas
     */
    protected void fDraw(Canvas pCanvas){
        this.mFireWorkSprites[this.mFrameCounter].fDrawSprite(pCanvas, this.mMatrix, this.mPaint);
    }


    /**
     *
     * Возвращаем масштаб.
     * @return
     */
    public float fGetScale(){
        return this.mScale;
    }


    /**
     * Изменение позиции фейерверка
     * @param pX - X в пикселях
     * @param pY - Y в пикселях
     */
    public void fSetPosition(float pX, float pY){
        Bitmap aBitmap = this.mFireWorkSprites[this.mFrameCounter].fGetBitmap();

        // Scales about the bitmap centre, then shifts so that centre lands on (pX, pY). The halves
        // use integer division, so a 101-pixel width gives 50. It uses the current frame's size,
        // so both frames should share one size.
        this.mMatrix.setScale(this.mScale, this.mScale, aBitmap.getWidth() / 2, aBitmap.getHeight() / 2);
        this.mMatrix.postTranslate(pX - aBitmap.getWidth() / 2, pY - aBitmap.getHeight() / 2);
    }


    /**
     * Обновление данных движка.
     * @param pTimeDC
     */
    public void fUpdate (float pTimeDC){
        // Scale grows 0.4 per second from 1.1. SparklerY drops the firework above 1.7, about 1.5
        // seconds later.
        this.mScale += pTimeDC * .4f;

        this.mTime += pTimeDC;
        // The timer resets to zero rather than subtracting 0.12, so leftover time is lost and at
        // most one frame advances per call.
        if (this.mTime > 0.12f){
            this.mTime = 0f;
            ++this.mFrameCounter;
            this.mFrameCounter %= this.mFireWorkSprites.length;
        }
    }
}
