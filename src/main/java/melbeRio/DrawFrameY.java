package melbeRio;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

import com.YovoGames.paintingdragons.GameActivityY;

import myLib.SizeY;

import scenes.ViewFieldY;

/**
 * Класс, отвечающий за отрисовку кадров
 */

public class DrawFrameY {
    /**
     * Размеры области рисования
     */
    public static final float DRAW_EX_WIDTH = SizeY.fGetCurrentSize(720f);
    public static final float DRAW_EX_HEIGHT = SizeY.fGetCurrentSize(825f);

    //DATA
    private float mX, mY; //Координаты для отрисовки фреймов
    private FrameDataY mFrameDataY;

    private boolean[][] mChecks;      //Закрытие полей, уже отрисованных
    private Paint mPaintSimple;
    private Paint mPaintMain;
    private Bitmap mBitmapFrameMain;  //Тот, на который рисуем
    private Canvas mCanvasFrameMain;

    private Bitmap    mBitmapFrameFront;
    private Bitmap    mBitmapFrameMask;
    private Canvas    mCanvasFrameMask;
    private Path      mPath = new Path();

    //Инициализация
    public DrawFrameY(FrameDataY frameDataY){
        mFrameDataY = frameDataY;
        //Массив проверок
        // The first index is the column (x) and the second is the line (y). fCheckOnDraw and
        // fIsDrawn rely on this order.
        mChecks = new boolean[mFrameDataY.COLUMNS][mFrameDataY.LINES];

        mPaintSimple = new Paint();
        mPaintMain = new Paint();
        // DST_IN keeps what is already on the mask only where the drawn bitmap is opaque, so
        // strokes outside the front image are cut away.
        mPaintMain.setXfermode( //Отсечение отрисовки внутри одного битмапа
                new PorterDuffXfermode(PorterDuff.Mode.DST_IN));

        // A Canvas can only wrap a mutable bitmap, so this bitmap must be loaded mutable.
        mBitmapFrameMain = GameActivityY.fGetAssetManager().
                fGetScaledBitmap(mFrameDataY.PATH_BACK,
                        Bitmap.Config.ARGB_8888, true);
        mCanvasFrameMain = new Canvas(mBitmapFrameMain);

        // The area is centred horizontally, then shifted by the frame offset. Y is not centred.
        // Example: display 1280, area 720 and X 100 give mX = 280 + 100 = 380.
        mX = ((SizeY.DISPLAY_WIDTH - DRAW_EX_WIDTH)/2) + mFrameDataY.X;
        mY = mFrameDataY.Y;

    }

    /**
     * Метод, проверяющий, лежит ли точка внутри области
     * @param x, y          Координаты точки
     * @param x1, x2        Границы области по горизонтали
     * @param y1, y2        Границы области по вертикали
     * @return              Внутри ли точка
     */
    private boolean fCheckOnArea(float x, float y, float x1, float x2, float y1, float y2){
        // Bounds are strict, so a point exactly on a cell border marks no cell.
        return x > x1 &&
                x < x2 &&
                y > y1 &&
                y < y2;
    }

    /**
     * Проверка, на каких областях была сделана отрисовка пальцем
     * @param x     Координаты соприкосновения
     * @param y
     */
    private void fCheckOnDraw(float x, float y){
        for(int i = 0; i < mChecks.length; i++){
            for(int j = 0; j < mChecks[i].length; j++){
                // Only the inner 75% of the bitmap is split into cells, which leaves a 12.5%
                // margin on each side. Example: width 400 and 4 columns give 75 px cells that
                // start 50 px right of mX.
                float dWidth = mBitmapFrameMain.getWidth()*0.75f/mChecks.length;
                float dHeight = mBitmapFrameMain.getHeight()*0.75f/mChecks[i].length;

                float dx = mX + mBitmapFrameMain.getWidth()*0.25f/2;
                float dy = mY + mBitmapFrameMain.getHeight()*0.25f/2;

                if(fCheckOnArea(x,y,
                        dx + i*dWidth,   //x1
                        dx + (i+1)*dWidth,  //x2
                        dy + j*dHeight, //y1
                        dy + (j+1)*dHeight  //y2
                )){
                    mChecks[i][j] = true;
                }
            }
        }
    }

    /**
     * Отрисовка на рабочей канве
     * @param canvas
     */
    public void fDrawBitmapOnCanvas(Canvas canvas) {
        canvas.drawBitmap(mBitmapFrameMain,
                mX,
                mY,
                mPaintSimple);
    }

    /**
     * Отрисовка пути при касании
     * @param tool          Текущий инструмент
     * @param x             Позиция на экране
     * @param y
     * @param canvas        Контейнер для рисовки
     * @param path          Отрисовка рабочим Path
     * @param paintPencil   Карандаш или лазеры
     * @param paintEraser   Ластик
     */
    public void fDrawPath(ViewFieldY.ViewFieldTool tool, float x, float y, Canvas canvas, Path path, Paint paintPencil, Paint paintEraser){
        // Before fTurnOn, and after fTurnOff or completion, the mask is gone and this frame draws
        // nothing.
        if(mCanvasFrameMask == null){
            return;
        }

        fCheckOnDraw(x, y);
        // The screen-space path is shifted into bitmap space in mPath, and the caller's path is
        // left as it is. fTouchUp commits mPath.
        path.offset(-mX, -mY, mPath);
        // The mask is cleared because the whole current path is redrawn on every call.
        mCanvasFrameMask.drawColor(0, PorterDuff.Mode.CLEAR);
        mCanvasFrameMask.drawPath(mPath, paintEraser);
        mCanvasFrameMask.drawPath(mPath, paintPencil);
        // This clips the eraser and pencil strokes to the front image.
        mCanvasFrameMask.drawBitmap(mBitmapFrameFront, 0, 0, mPaintMain);
        // Later bitmaps lie on top, so the main bitmap covers the front and the live stroke covers
        // both.
        canvas.drawBitmap(mBitmapFrameFront, mX, mY, mPaintSimple);
        canvas.drawBitmap(mBitmapFrameMain, mX, mY, mPaintSimple);
        canvas.drawBitmap(mBitmapFrameMask, mX, mY, mPaintSimple);
    }

    /**
     * Проверка закраски кадра
     * @return
     */
    public boolean fIsDrawn() {
        // With zero columns or lines the frame counts as drawn at once.
        for(int i = 0; i < mChecks.length; i++){
            for(int j = 0; j < mChecks[i].length; j++){
                if(mChecks[i][j] == false){
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Очистка фрейма
     */
    public void fReset() {
        // The main bitmap, strokes and guide alike, is cleared to transparent; fTurnOn reloads the
        // guide.
        mCanvasFrameMain.drawColor(0, PorterDuff.Mode.CLEAR);
        for(int i = 0; i < mChecks.length; i++){
            for(int j = 0; j < mChecks[i].length; j++){
                mChecks[i][j] = false;
            }
        }
    }

    /**
     * Событие отпускания изображения
     */
    public void fTouchUp(Path path, Paint paintPencil, Paint paintEraser){
        // This needs fTurnOn and an unfinished frame, because the mask is used without a null
        // check. It commits the last path from fDrawPath, not the argument.
        mCanvasFrameMask.drawColor(0, PorterDuff.Mode.CLEAR);
        mCanvasFrameMask.drawPath(mPath, paintEraser);
        mCanvasFrameMask.drawPath(mPath, paintPencil);
        mCanvasFrameMask.drawBitmap(mBitmapFrameFront, 0, 0, mPaintMain);
        // This bakes the clipped stroke into the main bitmap.
        mCanvasFrameMain.drawBitmap(mBitmapFrameMask, 0, 0, mPaintSimple);

        // Once every cell is marked, the working bitmaps are released and fDrawPath stops drawing
        // this frame.
        if(fIsDrawn()){
            mBitmapFrameFront = null;
            mBitmapFrameMask = null;
            mCanvasFrameMask = null;
        }
    }

    /**
     * Отключение
     */
    public void fTurnOff() {
        mCanvasFrameMain.drawColor(0, PorterDuff.Mode.CLEAR);
        mBitmapFrameFront = null; //Для экономии памяти
        mBitmapFrameMask = null;  //Для экономии памяти!!
        mCanvasFrameMask = null;
    }

    /**
     * Включение
     */
    public void fTurnOn() {
        // The front is the back image with the front image drawn over it.
        Bitmap tmpBitmapFrameFront = GameActivityY.fGetAssetManager().
                fGetScaledBitmap(mFrameDataY.PATH_FRONT,
                        Bitmap.Config.ARGB_8888, true);
        mBitmapFrameFront = GameActivityY.fGetAssetManager().
                fGetScaledBitmap(mFrameDataY.PATH_BACK,
                        Bitmap.Config.ARGB_8888, true);
        Canvas canvasFrameFront = new Canvas(mBitmapFrameFront);
        canvasFrameFront.drawBitmap(tmpBitmapFrameFront, 0, 0, mPaintSimple);

        // Reloading drops all earlier strokes.
        mBitmapFrameMain = GameActivityY.fGetAssetManager().
                fGetScaledBitmap(mFrameDataY.PATH_BACK,
                        Bitmap.Config.ARGB_8888, true);
        mCanvasFrameMain = new Canvas(mBitmapFrameMain);
        // The mask matches the front size so the two align at 0,0. A new bitmap starts
        // transparent.
        mBitmapFrameMask = Bitmap.createBitmap(
                mBitmapFrameFront.getWidth(),
                mBitmapFrameFront.getHeight(),
                Bitmap.Config.ARGB_8888);
        mCanvasFrameMask = new Canvas(mBitmapFrameMask);
    }
}
