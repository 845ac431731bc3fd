/*
 * Builds the drawing scene by stacking its views in a fixed order: the drawing field, two effect
 * views, the upper menu, a sub-menu and the lower menu, then an overlay image. The three menus get
 * this scene and the DRAW scene value. All setup runs in the constructor, so nothing needs calling
 * afterwards.
 */
package sollaRix;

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

public class SceneDrawY extends GameSceneY {

	public static int NUM_BUT = 1;

	public SceneDrawY() {
		fCreateViews();
	}

	private void fCreateViews() {
		mViewFieldY = new ViewFieldDrawY(this);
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

		// Runs after the lower menu is added, so the scene opens with the PENCILS tool chosen at
		// index 1.
		mDownMenuY.fChoosePencil(DownMenuY.DownMenuTools.PENCILS, 1);

		ViewSingleY adMobFrontView = new ViewSingleY("gfx/admob_front.png", false);
		fAddView(adMobFrontView);
		adMobFrontView.fSetXCenter(SizeY.DISPLAY_WIDTH / 2);
		// Lifts the overlay by the activity's view height above the y position given for 0.945.
		adMobFrontView.setY(SizeY.fGetPositionY(0.945f) - GameActivityY.fGetViewHeight());
	}
}
