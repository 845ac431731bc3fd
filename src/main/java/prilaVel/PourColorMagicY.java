/*
 * A burst of 15 star images that jump to random screen positions at a fixed interval for a short
 * time, then hide. fRun starts it and raises GameSceneY's flag and animator, and fUpdate counts
 * the ticks down and clears them again at the end.
 */
package prilaVel;

import myLib.SizeY;
import myLib.ViewGroupY;
import myLib.ViewSingleY;

import scenes.GameSceneY;

public class PourColorMagicY extends ViewGroupY {

	private ViewSingleY[] mItems = new ViewSingleY[15];
	private int mCounter;
	private float mTime;

	private GameSceneY mGameSceneY;

	public PourColorMagicY(GameSceneY gameSceneY) {
		mGameSceneY = gameSceneY;
		fCreateItems();
		fSetVisible(false);
	}

	private void fCreateItems() {
		for (int i = 0; i < mItems.length; i++) {
			// i / 3 maps items 0 to 14 onto images 0 to 4, three items per image.
			ViewSingleY item = new ViewSingleY("gfx/game/field_draw/stars/" + String.valueOf(i / 3) + ".png", false);
			mItems[i] = item;
			fAddView(item);
		}
	}

	private void fSetItemPositions() {
		for (int i = 0; i < mItems.length; i++) {
			mItems[i].fSetXYCenter(SizeY.fNextInt(SizeY.DISPLAY_WIDTH), SizeY.fNextInt(SizeY.DISPLAY_HEIGHT));
		}
	}

	public void fRun() {
		mCounter = 15;
		mTime = 0.065f;
		fSetVisible(true);
		mGameSceneY.mIsMagicRunning = true;
		mGameSceneY.fAnimatorTryToRestart();
	}

	@Override
	public void fUpdate(float timeDelta) {
		// With mCounter at 15 and 0.065 s ticks, the stars are moved on 14 ticks and hidden on the
		// 15th, about 0.975 s after fRun. The first random placement comes only on the first tick.
		mTime -= timeDelta;
		if (mTime < 0) {
			mCounter--;
			if (mCounter > 0) {
				fSetItemPositions();
				mTime = 0.065f;
			} else {
				fSetVisible(false);
				mGameSceneY.mIsMagicRunning = false;
				mGameSceneY.fAnimatorTryToStop();
			}
		}
	}
}
