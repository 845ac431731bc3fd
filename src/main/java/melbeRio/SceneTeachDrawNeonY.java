/*
 * Builds the scene for learning to draw with lasers. The constructor adds the drawing field, the
 * magic and erase views, the upper, sub and lower menus, and a banner backdrop, and then places
 * two image buttons. The left button calls the field's fClickLeft and the OK button calls its
 * fClickOk. Both buttons are stored in the inherited mButtonLeft and mButtonOk fields. A
 * FrameDrawManagerY given this scene shows and hides them as the frames change.
 */
package melbeRio;

import com.YovoGames.paintingdragons.GameActivityY;

import dalleTia.DownMenuY;

import garleTo.EraseRainY;

import prilaVel.PourColorMagicY;

import garroNor.SubDownMenuY;

import lorviVan.UpMenuY;

import myLib.AudioY;
import myLib.SizeY;
import myLib.ViewButtonScaleY;
import myLib.ViewSingleY;

import scenes.GameSceneY;
import scenes.SceneManagerY;

/**
 * Сцена обучения рисованию лазерами
 */
public class SceneTeachDrawNeonY extends GameSceneY {

    public static int NUM_BUT = 1;

    //Инициализация
    public SceneTeachDrawNeonY(){
        fCreateViews();
    }

    private void fCreateViews() {
        // VIEW'S -------------------------------------------------------------
        // Создание игрового поля
        mViewFieldY = new ViewFieldTeachDrawNeonY(this);
        fAddView(mViewFieldY);

        //Создание мага и его облака
        mPourColorMagicY = new PourColorMagicY(this);
        fAddView(mPourColorMagicY);

        //Сброс
        mEraseRainY = new EraseRainY(this);
        fAddView(mEraseRainY);

        //Верхнее меню
        mUpMenuY = new UpMenuY(this, SceneManagerY.Scenes.TEACH_DRAW_NEON);
        fAddView(mUpMenuY);

        //Подменю
        mSubDownMenuY = new SubDownMenuY(this, SceneManagerY.Scenes.TEACH_DRAW_NEON);
        fAddView(mSubDownMenuY);

        //Нижнее меню
        mDownMenuY = new DownMenuY(this, SceneManagerY.Scenes.TEACH_DRAW_NEON);
        fAddView(mDownMenuY);
        // The lower menu starts with the lasers tool already chosen.
        mDownMenuY.fChoosePencil(DownMenuY.DownMenuTools.LAZERS, 1);

        //Фон под рекламный баннер
        ViewSingleY viewAdmobFront = new ViewSingleY("gfx/admob_front.png", false);
        fAddView(viewAdmobFront);
        viewAdmobFront.fSetXCenter(SizeY.DISPLAY_WIDTH/2);
        // The backdrop is centred horizontally, and its top sits fGetViewHeight() above the bottom
        // edge of the display.
        viewAdmobFront.setY(SizeY.DISPLAY_HEIGHT -
                GameActivityY.fGetViewHeight());

        //Кнопка перехода на предыдущий кадр
        mButtonLeft =
                new ViewButtonScaleY("gfx/teach_to_draw/but_prev_next/left.png") {
                    @Override
                    public void fAction() {
                        AudioY.fPlayEffect(AudioY.AU_BUT);
                        mViewFieldY.fClickLeft();
                    }
                };
        fAddView(mButtonLeft);
        mButtonLeft.fSetX(SizeY.fGetPositionX(0.03f));
        mButtonLeft.fSetY(SizeY.fGetPositionY(0.131f));
        // The button starts hidden. FrameDrawManagerY shows it after moving past the first frame
        // and hides it again on returning to frame 0 or on reset.
        mButtonLeft.fSetVisible(false);

        //Кнопка завершения рисунка
        mButtonOk =
                new ViewButtonScaleY("gfx/teach_to_draw/but_prev_next/ok.png") {
                    @Override
                    public void fAction() {
                        AudioY.fPlayEffect(AudioY.AU_BUT);
                        mViewFieldY.fClickOk();
                    }
                };
        fAddView(mButtonOk);
        // The button is right-aligned with the same 0.03 horizontal margin that the left button
        // keeps from the left edge.
        mButtonOk.fSetX(SizeY.DISPLAY_WIDTH
                - mButtonOk.fGetWidth()
                - SizeY.fGetPositionX(0.03f));
        mButtonOk.fSetY(SizeY.fGetPositionY(0.13f));
        // The button stays hidden until fShowNextFrame moves past the last frame. fShowPrevFrame
        // and fReset hide it again.
        mButtonOk.fSetVisible(false);

    }
}
