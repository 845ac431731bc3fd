/*
 * Assembles the painting scene by filling fields inherited from GameSceneY. These are the paint
 * field, the color-pour and erase layers, and three menus tagged with the PAINT scene. A front
 * image is then placed just above the bottom view area.
 */
package telnoFen;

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

public class ScenePaintY extends GameSceneY

{

    public ScenePaintY()
    {
        fCreateViews();
    }
    
    
    
    private void fCreateViews()
    {
        // Each part receives this scene and is added in creation order.
        mViewFieldY = new ViewFieldPaintY(this);
        fAddView(mViewFieldY);
        
        mPourColorMagicY = new PourColorMagicY(this);
        fAddView(mPourColorMagicY);
        
        mEraseRainY = new EraseRainY(this);
        fAddView(mEraseRainY);
        
        mUpMenuY = new UpMenuY(this, SceneManagerY.Scenes.PAINT);
        fAddView(mUpMenuY);
        
        mSubDownMenuY = new SubDownMenuY(this, SceneManagerY.Scenes.PAINT);
        fAddView(mSubDownMenuY);
        
        mDownMenuY = new DownMenuY(this, SceneManagerY.Scenes.PAINT);
        fAddView(mDownMenuY);
        // The scene opens with the tubes tool at index 1 already selected.
        mDownMenuY.fChoosePencil(DownMenuY.DownMenuTools.TUBES, 1);
        
        ViewSingleY admobFront = new ViewSingleY("gfx/admob_front.png", false);
        fAddView(admobFront);
        admobFront.fSetXCenter(SizeY.DISPLAY_WIDTH / 2);
        // The top is placed at 94.5% of the display height, raised by the bottom view height. With
        // height 1000 and view height 100, Y is 945 - 100 = 845.
        admobFront.setY(SizeY.fGetPositionY(0.945f) - GameActivityY.fGetViewHeight());
    }
}
