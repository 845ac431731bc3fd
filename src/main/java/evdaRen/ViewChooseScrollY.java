/*
 * Background view that turns vertical drags into scrolling of the scene's button group and short
 * touches into taps. A down event resets the tracking. Each move event shifts the group by the
 * finger's travel. An up event either forwards a tap to the group or starts coasting, which
 * fUpdate slows each frame until it stops.
 */
package evdaRen;

import android.view.MotionEvent;

import myLib.SizeY;
import myLib.ViewSingleY;

public class ViewChooseScrollY extends ViewSingleY {

	private float mDeltaMoving;
	private float mPrevPositionY;
	private float mSumDistanceY;
	private float mSpaceMovingForTouchAction;
	private float mDeltaTouchX;
	private boolean mIsSelfGoing;
	private SceneChooseImageY mSceneChooseImageY;

	public ViewChooseScrollY(String path, SceneChooseImageY sceneChooseImageY) {
		super(path, false);
		mSceneChooseImageY = sceneChooseImageY;
		// A gesture whose summed vertical travel stays under 1% of the screen height counts as a
		// tap.
		mSpaceMovingForTouchAction = SizeY.DISPLAY_HEIGHT * 0.01f;

		// Half of the background's extra width. Subtracting it converts the x of a touch inside
		// this centred view into screen x.
		mDeltaTouchX = (mWidth - SizeY.DISPLAY_WIDTH) / 2;
	}

	@Override
	public void fUpdate(float dt) {
		super.fUpdate(dt);
		if (mIsSelfGoing) {
			if (Math.abs(mDeltaMoving) > 1) {
				// The speed is multiplied by 1 - 3.5*dt each frame; at dt = 0.016 that is 0.944.
				// If dt reaches about 0.286 the factor would be zero or less, so that frame keeps
				// the speed unchanged. Coasting ends once |mDeltaMoving| is 1 or less.
				mDeltaMoving *= 1 - (3.5f * dt) > 0 ? 1 - (3.5f * dt) : 1;
				// The target is the end of travel in the direction of motion: -length when moving
				// up, 0 when moving down.
				if (mDeltaMoving < 0)
					mSceneChooseImageY.mGroupButtons.fMoveYTo(
							-mSceneChooseImageY.mGroupButtons.fGetLength(),
							mDeltaMoving);
				else
					mSceneChooseImageY.mGroupButtons.fMoveYTo(0, mDeltaMoving);
			} else
				mIsSelfGoing = false;
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_UP:
			if (mSumDistanceY < mSpaceMovingForTouchAction)
				mSceneChooseImageY.mGroupButtons.fCheckOnHitting(
						event.getX() - mDeltaTouchX, event.getY());
			else
				mIsSelfGoing = true;
			break;
		case MotionEvent.ACTION_DOWN:
			mDeltaMoving = 0;
			mSumDistanceY = 0;
			mPrevPositionY = event.getY();
			break;
		case MotionEvent.ACTION_MOVE:
			// The delta is measured from the previous move event, not from the down point. It is
			// kept so that lifting the finger can continue at that speed.
			mDeltaMoving = event.getY() - mPrevPositionY;
			mSumDistanceY += Math.abs(mDeltaMoving);
			if (mDeltaMoving < 0)
				mSceneChooseImageY.mGroupButtons.fMoveYTo(
						-mSceneChooseImageY.mGroupButtons.fGetLength(),
						mDeltaMoving);
			else
				mSceneChooseImageY.mGroupButtons.fMoveYTo(0, mDeltaMoving);
			mPrevPositionY = event.getY();
			break;
		}
		// Returning true for every action keeps the rest of the gesture coming to this view.
		return true;
	}
}
