/*
 * Scalable button that shows picture num. When activated it plays the button sound, stores num in
 * SceneDrawY.NUM_BUT and switches to its scene. It ignores its own touch events, so taps reach it
 * only through fCheckOnHitting, called by the scroll view.
 */
package evdaRen;

import android.view.MotionEvent;

import com.YovoGames.paintingdragons.GameActivityY;

import myLib.AudioY;
import myLib.ViewButtonScaleY;

import sollaRix.SceneDrawY;

import scenes.SceneManagerY;

public class ViewButtonImageY extends ViewButtonScaleY {

	private int mNum;
	private SceneManagerY.Scenes mScene;

	public ViewButtonImageY(int num, SceneManagerY.Scenes scene) {
		super("gfx/chooseimage/images/" + String.valueOf(num) + ".png");
		mNum = num;
		mScene = scene;
	}

	@Override
	public void fAction() {
		AudioY.fPlayEffect(AudioY.AU_BUT);
		SceneDrawY.NUM_BUT = mNum;
		GameActivityY.fGetSceneManagerY().fSetScene(mScene);
	}

	public boolean fCheckOnHitting(float x, float y) {
		// The bounds are strict, so a tap exactly on an edge misses. Coordinates are compared in
		// global space.
		if (x > fGetGlobalX() && x < fGetGlobalX() + mWidth
				&& y > fGetGlobalY() && y < fGetGlobalY() + mHeight) {
			fAction();
			return true;
		} else
			return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Returning false leaves the gesture to the scroll view behind the buttons.
		return false;
	}
}
