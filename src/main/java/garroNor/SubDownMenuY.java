/*
 * A strip of five SDMenuItemY buttons over a background that slides vertically between a closed
 * and an open position. fSetItems loads the items for a tool and page and then lays them out.
 * fSetState controls visibility and raises GameSceneY's running flag, plus the animator, only
 * while a slide is in progress. fUpdate moves the strip each frame and moves to the matching
 * resting state once fMoveYTo reports the border is reached.
 */
package garroNor;

import com.YovoGames.paintingdragons.GameActivityY;

import dalleTia.DownMenuY;

import myLib.SizeY;
import myLib.ViewGroupSingleY;
import myLib.ViewSingleY;

import scenes.GameSceneY;
import scenes.SceneManagerY;

public class SubDownMenuY extends ViewGroupSingleY {

	/**
	 * Both borders come from the starting Y in the constructor. The open border lies 520 scaled
	 * units above the closed one, which is why fUpdate moves toward it with a negative step.
	 */
	private final float BORDER_OPENED;
	private final float BORDER_CLOSED;

	private SDMenuItemY[] mItems = new SDMenuItemY[5];
	private SubDownMenuState mState = SubDownMenuState.CLOSED;

	private GameSceneY mGameSceneY;

	public SubDownMenuY(GameSceneY gameSceneY, SceneManagerY.Scenes scene) {
		mGameSceneY = gameSceneY;
		fSetY(SizeY.fGetPositionY(1.095f) - GameActivityY.fGetViewHeight());
		mSpeedY = SizeY.fGetCurrentSize(2100f);
		BORDER_OPENED = fGetY() + SizeY.fGetCurrentSize(-520f);
		BORDER_CLOSED = fGetY();
		fCreateBack();
		fCreateButtons();
	}

	private void fCreateBack() {
		ViewSingleY back = new ViewSingleY("gfx/game/subdown_menu/back.png", false);
		fAddView(back);
		back.fSetXYCenter(SizeY.DISPLAY_WIDTH / 2, SizeY.fGetCurrentSize(64f));
	}

	private void fCreateButtons() {
		for (int i = 0; i < mItems.length; i++) {
			SDMenuItemY item = new SDMenuItemY("gfx/game/subdown_menu/shapes/0.png");
			fAddView(item);
			mItems[i] = item;
		}
	}

	private void fSetViewsOnPositions(DownMenuY.DownMenuTools downMenuTools) {
		if (downMenuTools == DownMenuY.DownMenuTools.SHAPES) {
			// If fGetCurrentSize(600f) gives 600, LEN is 150 and the four centres fall at W/2 -
			// 225, -75, +75 and +225, symmetric about the middle. The fifth item is instead moved
			// to fGetPositionX(1.2f).
			float LEN = (float) SizeY.fGetCurrentSize(600f) / (mItems.length - 1);
			float CENTER = SizeY.DISPLAY_WIDTH / 2 - (mItems.length - 1) / 2f * LEN + LEN * 0.5f;
			for (int i = 0; i < mItems.length; i++) {
				if (i == mItems.length - 1) {
					mItems[i].setX(SizeY.fGetPositionX(1.2f));
				} else {
					mItems[i].fSetXCenter(CENTER + i * LEN);
				}
			}
		} else {
			float LEN = (float) SizeY.fGetCurrentSize(630f) / mItems.length;
			// If fGetCurrentSize(630f) gives 630, LEN is 126 and the + 0.6 LEN term puts the five
			// centres at W/2 - 239.4, -113.4, +12.6, +138.6 and +264.6, which is 12.6 right of
			// symmetric.
			float CENTER = SizeY.DISPLAY_WIDTH / 2 - mItems.length / 2f * LEN + LEN * 0.6f;
			for (int i = 0; i < mItems.length; i++) {
				mItems[i].fSetXCenter(CENTER + i * LEN);
			}
		}
	}

	public void fSetItems(DownMenuY.DownMenuTools downMenuTools, int num) {
		if (downMenuTools == DownMenuY.DownMenuTools.SHAPES) {
			// Shapes come four per page, so page num uses shapes num*4 to num*4+3 and the fifth
			// item keeps its previous image. Other tools use all five items per page.
			for (int i = 0; i < mItems.length - 1; i++) {
				mItems[i].fSetItem(mGameSceneY, downMenuTools, num * 4 + i);
			}
		} else {
			for (int i = 0; i < mItems.length; i++) {
				mItems[i].fSetItem(mGameSceneY, downMenuTools, num * 5 + i);
			}
		}
		fSetViewsOnPositions(downMenuTools);
	}

	public static enum SubDownMenuState {
		OPENED, CLOSED, MOVING_FROM_OPEN_TO_CLOSE, MOVING_FROM_CLOSE_TO_OPENED
	}

	public void fSetState(SubDownMenuState state) {
		// Resting states clear the scene's running flag before fAnimatorTryToStop, and moving
		// states set it before fAnimatorTryToRestart, so the scene sees the current flag whenever
		// it decides.
		if (state == SubDownMenuState.CLOSED || state == SubDownMenuState.OPENED) {
			mGameSceneY.mIsSubDownMenuRunning = false;
			mGameSceneY.fAnimatorTryToStop();
			if (state == SubDownMenuState.CLOSED) {
				fSetVisible(false);
			}
		} else {
			fSetVisible(true);
			mGameSceneY.mIsSubDownMenuRunning = true;
			mGameSceneY.fAnimatorTryToRestart();
		}
		mState = state;
	}

	@Override
	public void fUpdate(float timeDelta) {
		super.fUpdate(timeDelta);
		switch (mState) {
		case MOVING_FROM_CLOSE_TO_OPENED:
			if (fMoveYTo(BORDER_OPENED, -mSpeedY * timeDelta)) {
				fSetState(SubDownMenuState.OPENED);
			}
			break;
		case MOVING_FROM_OPEN_TO_CLOSE:
			if (fMoveYTo(BORDER_CLOSED, mSpeedY * timeDelta)) {
				fSetState(SubDownMenuState.CLOSED);
			}
			break;

		default:
			break;
		}
	}
}
