/*
 * Builds the free-drawing scene and then starts its animator. The views are created and added in
 * this order: the drawing field, two effect views, the top menu, the sub-menu, the bottom menu and
 * a banner image. The bottom menu is opened on pencil 1. The top and bottom menus and the sub-menu
 * are all built for the DRAW scene.
 */
package telteRo;

import com.YovoGames.paintingdragons.GameActivityY;

import dalleTia.DownMenuY;

import garleTo.EraseRainY;

import prilaVel.PourColorMagicY;

import garroNor.SubDownMenuY;

import lorviVan.UpMenuY;

import myLib.SizeY;
import myLib.ViewSingleY;

import scenes.GameSceneY;
import scenes.SceneManagerY;

public class SceneDrawFreeY extends GameSceneY
{
    public static int NUM_BUT = 1;


    public SceneDrawFreeY()
    {
        super();
        // The views are created before the animator starts.
        fCreateViews();
        fAnimatorRun();
    }

    private void fCreateViews()
    {
        mViewFieldY = new ViewFieldDrawFreeY(this);
        fAddView(mViewFieldY);

        mPourColorMagicY = new PourColorMagicY(this);
        fAddView(mPourColorMagicY);

        mEraseRainY = new EraseRainY(this);
        fAddView(mEraseRainY);

        mUpMenuY = new UpMenuY(this, SceneManagerY.Scenes.DRAW);
        fAddView(mUpMenuY);

        mSubDownMenuY = new SubDownMenuY(this, SceneManagerY.Scenes.DRAW);
        fAddView(mSubDownMenuY);

        mDownMenuY = new DownMenuY(this, SceneManagerY.Scenes.DRAW);
        fAddView(mDownMenuY);
        // This can only run once mDownMenuY is assigned. It selects the starting tool.
        mDownMenuY.fChoosePencil(DownMenuY.DownMenuTools.PENCILS, 1);


        ViewSingleY admobView = new ViewSingleY("gfx/admob_front.png", false);
        fAddView(admobView);
        // The banner is centred horizontally at half the display width. It sits at
        // fGetPositionY(0.945f), raised by the activity's view height.
        admobView.fSetXCenter(SizeY.DISPLAY_WIDTH / 2);
        admobView.setY(SizeY.fGetPositionY(0.945f) - GameActivityY.fGetViewHeight());
    }



}
