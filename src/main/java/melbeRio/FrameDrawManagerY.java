package melbeRio;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import scenes.GameSceneY;
import scenes.ViewFieldY;

/**
 * Менеджер, осуществляющий отрисовку подготовленных кадров
 */
public class FrameDrawManagerY {
    //DATAS
    private GameSceneY mGameScene;
    private FrameDataManagerY mFrameDataManagerY;
    private DrawFrameY[] mFrames;         //Кадры на отрисовку
    private int           mCurrNumOfElement;

    public FrameDrawManagerY(GameSceneY gameScene, int num){
        mGameScene = gameScene;
        //Загружаем всю инфу по уровню
        mFrameDataManagerY = new FrameDataManagerY(num);
        // Frames are created lazily and only the first exists now. A level with no frames fails at
        // fAddFrame(0).
        mFrames = new DrawFrameY[mFrameDataManagerY.fGetFramesLenght()];
        //Добавление данных по первому фрейму
        fAddFrame(mCurrNumOfElement);
        mFrames[mCurrNumOfElement].fTurnOn();
    }

    /**
     * Добавление фрейма в менеджер
     * @param num
     */
    private void fAddFrame(int num){
        mFrames[num] = new DrawFrameY(mFrameDataManagerY.fGetFrame(num));
    }

    /**
     * Отрисовка всех фреймов, текущий - вместе с путём
     * @param canvas
     * @param path
     * @param paintPencil
     * @param paintEraser
     */
    public void fDrawFramesOnCanvas(ViewFieldY.ViewFieldTool tool, float x, float y, Canvas canvas, Path path, Paint paintPencil, Paint paintEraser) {
        for(int i = 0; i < mFrames.length; i++){
            // Frames are created in order, so the first null means none follow.
            if(mFrames[i] == null){
                break;
            }
            if(i != mCurrNumOfElement) {
                mFrames[i].fDrawBitmapOnCanvas(canvas);
            }
            else{
                mFrames[i].fDrawPath(tool, x, y, canvas, path, paintPencil, paintEraser);
            }

        }
    }

    /**
     * Метод, проверяющий, закрашен ли текущий кадр
     * @return
     */
    public boolean fIsDrawn() {
        // This is valid only before fIsFinished, because the index can equal the length.
        return mFrames[mCurrNumOfElement].fIsDrawn();
    }

    /**
     * Метод, проверяющий, всё ли нарисовано
     * @return
     */
    public boolean fIsFinished() {
        // The index moves one past the last frame when the OK button is shown.
        return mCurrNumOfElement >= mFrames.length;
    }

    /**
     * Сброс менеджера в исходные данные
     */
    public void fReset() {
        mCurrNumOfElement = 0;
        for(int i = 0; i < mFrames.length; i++){
            if(mFrames[i] == null){
                break;
            }
            mFrames[i].fReset();
        }
        // Only the first frame is turned on. Later frames stay created but cleared.
        mFrames[0].fTurnOn();

        //Убрать кнопки
        mGameScene.mButtonLeft.fSetVisible(false);
        mGameScene.mButtonOk.fSetVisible(false);
    }

    /**
     * Переход на следующий кадр, при необходимости он создаётся и запоминается
     */
    public void fShowNextFrame() {
        // The index may reach the length. Then no frame is turned on and only OK is shown.
        mCurrNumOfElement++;
        if(mCurrNumOfElement < mFrames.length) {
            //Показать кнопку влево
            mGameScene.mButtonLeft.fSetVisible(true);


            if(mFrames[mCurrNumOfElement] == null) {
                fAddFrame(mCurrNumOfElement);
            }
            mFrames[mCurrNumOfElement].fTurnOn();
        }
        else {
            //Показать кнопку "ОК"
            mGameScene.mButtonOk.fSetVisible(true);
        }
    }

    /**
     * Переход на предыдущий кадр
     */
    public void fShowPrevFrame() {
        //Если текущий кадр меньше длины - то выключить его
        if(mCurrNumOfElement < mFrames.length ) {
            // This is skipped at the end, where the index equals the length.
            mFrames[mCurrNumOfElement].fTurnOff();
        }
        if(mCurrNumOfElement > 0) {
            mCurrNumOfElement--;
            // The frame returned to is cleared (strokes and cell checks) and then turned on, which
            // reloads its guide, so it has to be drawn again.
            mFrames[mCurrNumOfElement].fReset();
            mFrames[mCurrNumOfElement].fTurnOn();

            //Убрать кнопку "ОК"
            mGameScene.mButtonOk.fSetVisible(false);
        }

        if(mCurrNumOfElement == 0){

            //Убрать кнопку влево
            mGameScene.mButtonLeft.fSetVisible(false);
        }
    }

    /**
     * Событие отпускания изображения
     */
    public void fTouchUp(Path path, Paint paintPencil, Paint paintEraser){
        mFrames[mCurrNumOfElement].fTouchUp(path, paintPencil, paintEraser);
    }
}
