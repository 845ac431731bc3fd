/*
 * Builds the firework scene by creating a firework drawing field, pour and erase effect views, and
 * top and bottom menus tied to the FIRE_WORK scene, then a front image near the bottom, and
 * finally sets the update-running flag.
 */
package evmeVan;

import com.YovoGames.paintingdragons.GameActivityY;

import dalleTia.DownMenuY;

import garleTo.EraseRainY;

import prilaVel.PourColorMagicY;

import lorviVan.UpMenuY;

import myLib.SizeY;
import myLib.ViewSingleY;

import scenes.GameSceneY;
import scenes.SceneManagerY;

/**
 * Сцена Фейерверк и сопутствующие объекты.
 */
public class SceneFireWorkY extends GameSceneY {

	// Конструктор
	public SceneFireWorkY(){
		super();
		this.fCreateSceneObjects();
	}





	/**
	 *  Создание объектов на самой сцене
	 */
	private void fCreateSceneObjects(){

		this.mViewFieldY = new ViewFieldFireWorkY(this);
		this.fAddView(this.mViewFieldY);

        this.mPourColorMagicY = new PourColorMagicY(this);
        this.fAddView(this.mPourColorMagicY);

        this.mEraseRainY = new EraseRainY(this);
        this.fAddView(this.mEraseRainY);

		this.mUpMenuY = new UpMenuY(this, SceneManagerY.Scenes.FIRE_WORK);
		this.fAddView(this.mUpMenuY);

		this.mDownMenuY = new DownMenuY(this, SceneManagerY.Scenes.FIRE_WORK);
		this.fAddView(this.mDownMenuY);
		// Opens the scene with the fireworks tool at index 0 already chosen in the bottom menu.
		this.mDownMenuY.fChoosePencil(DownMenuY.DownMenuTools.FIREWORKS, 0);

		// Admob
		final ViewSingleY aView = new ViewSingleY("gfx/admob_front.png", false);
		this.fAddView(aView);
		aView.fSetXCenter(SizeY.DISPLAY_WIDTH / 2);
		// Places the image's top at 94.5% of display height, raised by the activity view height.
		aView.setY(SizeY.fGetPositionY(0.945f) - GameActivityY.fGetViewHeight());


		this.mIsUpdateRunning = true;
	}




}
