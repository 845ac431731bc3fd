/*
 * Image button for one neon picture, loaded from a path built from its number: 3 gives
 * images_neon/3.png. Its own touch handling is switched off. A hit reported through
 * fCheckOnHitting plays a sound, stores the number in SceneTeachDrawNeonY.NUM_BUT and switches to
 * the stored scene.
 */
package welbeVo;

import android.view.MotionEvent;

import com.YovoGames.paintingdragons.GameActivityY;

import myLib.AudioY;
import myLib.ViewButtonScaleY;

import scenes.SceneManagerY;

import melbeRio.SceneTeachDrawNeonY;

public class ViewButtonNeonImageY extends ViewButtonScaleY {

	private int mNum;
	private SceneManagerY.Scenes mScene;

	public ViewButtonNeonImageY(int num, SceneManagerY.Scenes scene) {
		super("gfx/chooseimage/images_neon/" + String.valueOf(num) + ".png");
		mNum = num;
		mScene = scene;
	}

	@Override
	public void fAction() {
		AudioY.fPlayEffect(AudioY.AU_BUT);
		SceneTeachDrawNeonY.NUM_BUT = mNum;
		GameActivityY.fGetSceneManagerY().fSetScene(mScene);

	}

	public boolean fCheckOnHitting(float px, float py) {
		// Strict test on global bounds: a point exactly on an edge misses.
		if (px > fGetGlobalX() && px < fGetGlobalX() + mWidth && py > fGetGlobalY() && py < fGetGlobalY() + mHeight) {
			fAction();
			return true;
		} else {
			return false;
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Returning false declines the touch, so presses arrive only through fCheckOnHitting.
		return false;
	}

}
