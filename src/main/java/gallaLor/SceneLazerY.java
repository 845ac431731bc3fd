/*
 * Assembles the laser drawing scene by creating its views and adding each in turn: the drawing
 * field, the color magic and erase rain effects, the up, sub down and down menus, and finally a
 * bottom banner image. The menus receive SceneManagerY.Scenes.LAZER so they are set up for this
 * scene.
 */
package gallaLor;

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

public class SceneLazerY extends GameSceneY {

    public SceneLazerY() {
        fCreateViews();
    }
    
    
    private void fCreateViews() {
        //
        // field
        //
        mViewFieldY = new ViewFieldLazerY(this);
        // The views are stored in fields inherited from GameSceneY, which is how ViewFieldLazerY
        // later reaches mDownMenuY and mUpMenuY.
        fAddView(mViewFieldY);
        
        
        //
        // color magic
        //
        mPourColorMagicY = new PourColorMagicY(this);
        fAddView(mPourColorMagicY);
        
        
        //
        // erase rain
        //
        mEraseRainY = new EraseRainY(this);
        fAddView(mEraseRainY);
        
        
        //
        // up menu
        //
        mUpMenuY = new UpMenuY(this, SceneManagerY.Scenes.LAZER);
        fAddView(mUpMenuY);
        
        
        //
        // sub down menu
        //
        mSubDownMenuY = new SubDownMenuY(this, SceneManagerY.Scenes.LAZER);
        fAddView(mSubDownMenuY);
        
        
        //
        // down menu
        //
        mDownMenuY = new DownMenuY(this, SceneManagerY.Scenes.LAZER);
        fAddView(mDownMenuY);
        // Preselects the laser tool set, which can only happen once the down menu exists.
        mDownMenuY.fChoosePencil(DownMenuY.DownMenuTools.LAZERS, 1);
        
        
        //
        // admob
        //
        ViewSingleY tViewSingleY = new ViewSingleY("gfx/admob_front.png", false);
        fAddView(tViewSingleY);  
        // to down
        tViewSingleY.fSetXCenter(SizeY.DISPLAY_WIDTH / 2);
        // Centered horizontally, with its y set to fGetPositionY(0.945f) minus the activity's view
        // height.
        tViewSingleY.setY(SizeY.fGetPositionY(0.945f) - GameActivityY.fGetViewHeight());
    }
}
