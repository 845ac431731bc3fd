/*
 * Background that turns vertical drags into scrolling of the scene's button group and turns short
 * taps into button presses. On release, a short total drag counts as a tap, and a longer one
 * starts a glide. fUpdate carries the glide on each frame, shrinking the last step until it is 1
 * pixel or less. Moves call fMoveYTo with target 0 when going down, or minus the group's length
 * when going up.
 */
package welbeVo;

import android.view.MotionEvent;

import myLib.SizeY;
import myLib.ViewSingleY;

public class ViewChooseScrollNeonImageY extends ViewSingleY {

	private float mDeltaMoving;
	private float mSumDistanceY;

	private float mPrevPositionY;

	private float mSpaceMovingForTouchAction;

	private SceneChooseNeonImageY mSceneChooseNeonImageY;

	private boolean mIsSelfGoing;

	private float mDeltaTouchX;

	public ViewChooseScrollNeonImageY(String path, SceneChooseNeonImageY scene) {
		super(path, false);
		mSceneChooseNeonImageY = scene;
		// A gesture that moves less than 1% of the display height in total still counts as a tap.
		mSpaceMovingForTouchAction = SizeY.DISPLAY_HEIGHT * 0.01f;

		// Half the amount by which the image is wider than the display. It is subtracted from the
		// tap x before hit testing.
		mDeltaTouchX = (mWidth - SizeY.DISPLAY_WIDTH) / 2;
	}

	@Override
	public void fUpdate(float deltaTime) {
		super.fUpdate(deltaTime);

		if (mIsSelfGoing) {
			if (Math.abs(mDeltaMoving) > 1) {
				// At deltaTime 0.016, k is 0.944, so the step shrinks about 5.6% per frame. At
				// deltaTime 1/3.5 or more, k is not positive and the step stays the same.
				float k = 1 - 3.5f * deltaTime;
				mDeltaMoving *= k > 0 ? k : 1;

				if (mDeltaMoving < 0) {
					mSceneChooseNeonImageY.mGroupButtons.fMoveYTo(-mSceneChooseNeonImageY.mGroupButtons.fGetLength(),
							mDeltaMoving);
				} else {
					mSceneChooseNeonImageY.mGroupButtons.fMoveYTo(0, mDeltaMoving);
				}
			} else {
				mIsSelfGoing = false;
			}
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			mDeltaMoving = 0;
			mSumDistanceY = 0;

			mPrevPositionY = event.getY();
			break;

		case MotionEvent.ACTION_MOVE:
			// Step since the previous event. It is negative when the finger moves up.
			mDeltaMoving = event.getY() - mPrevPositionY;

			mSumDistanceY += Math.abs(mDeltaMoving);

			if (mDeltaMoving < 0) {
				mSceneChooseNeonImageY.mGroupButtons.fMoveYTo(-mSceneChooseNeonImageY.mGroupButtons.fGetLength(),
						mDeltaMoving);
			} else {
				mSceneChooseNeonImageY.mGroupButtons.fMoveYTo(0, mDeltaMoving);
			}

			mPrevPositionY = event.getY();
			break;

		case MotionEvent.ACTION_UP:

			// The sum covers every move of the gesture, so going back and forth adds up and blocks
			// the tap.
			if (mSumDistanceY < mSpaceMovingForTouchAction) {
				mSceneChooseNeonImageY.mGroupButtons.fCheckOnHitting(event.getX() - mDeltaTouchX, event.getY());
				
			} else {
				mIsSelfGoing = true;
			}
			break;
		}
		return true;
	}

}
