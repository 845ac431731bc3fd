package evmeVan;

import android.graphics.Canvas;
import android.graphics.Paint;

import scenes.SpriteY;

/**
 * Three-frame looping fire drawn at the burning end of a fuse.
 */
public class FireY {

    /** Массив со спрайтами огня */
    private SpriteY[] mFireSprites;
    /** Номер текущего кадра анимации */
    private int mFrameCounter;
    /** Время для кадровой анимации */
    private float mTime;
    /** Кисть */
    private Paint mPaint = new Paint();


    public FireY(){
        fCreateSprites();
    }


    /**
     * Создание спрайтов огня
     */
    private void fCreateSprites(){
        this.mFireSprites = new SpriteY[3];
        for (int i = 0 ; i < this.mFireSprites.length ; ++i){
            this.mFireSprites[i] = new SpriteY ("gfx/game/field_draw/fireworks/fire/0/" + String.valueOf(i) + ".png");
        }
    }


    /**
     * Отрисовка движка.
     */
    protected void fDraw(Canvas pCanvas){
        this.mFireSprites[this.mFrameCounter].fDrawSprite(pCanvas, this.mPaint);
    }


    /**
     * Изменение позиции огня
     * @param pX - X в пикселях
     * @param pY - Y в пикселях
     */
    public void fSetPosition(float pX, float pY){
        // Every frame is moved, not just the current one, so whichever frame fDraw picks is
        // already in place.
        for (int i = 0 ; i < this.mFireSprites.length ; ++i){
            this.mFireSprites[i].fSetXYInPixelsInCenter(pX, pY);
        }
    }


    /**
     * Обновление данных движка.
     * @param pTimeDC
     */
    public void fUpdate(float pTimeDC){
        this.mTime += pTimeDC;
        // Switches frames every 0.04 s, three times as fast as the firework. The leftover time is
        // dropped in the same way.
        if (this.mTime > 0.04f){
            this.mTime = 0f;
            ++this.mFrameCounter;
            this.mFrameCounter %= this.mFireSprites.length;
        }
    }
}
