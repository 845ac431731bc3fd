/*
 * Full-screen background that turns vertical drags into scrolling of the scene's thumbnail group
 * and short taps into button hits. Each move event shifts the group by the finger's delta. After a
 * drag, the last delta carries on and decays in fUpdate. The first argument to fMoveYTo is a
 * limit: 0 when moving down and minus the group length when moving up.
 */
package braneRen;

import android.view.MotionEvent;

import myLib.SizeY;
import myLib.ViewSingleY;

public class ViewChooseScrollGalleryY extends ViewSingleY
{
	private SceneGalleryY mSceneGalleryY;
	/**
	 * Half the amount by which the image is wider than the screen; it is subtracted from touch X
	 * before hit-testing.
	 */
	private float mDeltaTouchX;
	/**
	 * Total absolute vertical travel since the last ACTION_DOWN.
	 */
	private float mSumDistanceY;
	
	private boolean mIsSelfGoing;
	private float mDeltaMoving;
	/**
	 * Travel under 1% of the screen height counts as a tap.
	 */
	private float mSpaceMovingForTouchAction;
	private float mPrevPositionY;
	
	
	public ViewChooseScrollGalleryY(String filePath, SceneGalleryY sceneGalleryY)
	{
		super(filePath, false);
		mSceneGalleryY = sceneGalleryY;
		
		mSpaceMovingForTouchAction = SizeY.DISPLAY_HEIGHT * 0.01f;
		
		mDeltaTouchX = (mWidth - SizeY.DISPLAY_WIDTH) / 2;
	}
	
	
	@Override
	public void fUpdate(float deltaTime)
	{
		super.fUpdate(deltaTime);
		
		if (mIsSelfGoing)
		{
			// Inertia ends once the step falls to 1 pixel or less.
			if (Math.abs(mDeltaMoving) > 1)
			{
				//slowing down the inertial scroll:
				float coef = (1 - deltaTime * 3.5f);
				if (coef > 0)
				{
					mDeltaMoving *= coef;
				}
				if (mDeltaMoving < 0)
				{
					mSceneGalleryY.mGroupButtons.fMoveYTo(-mSceneGalleryY.mGroupButtons.fGetLength(), mDeltaMoving);
				}
				else
				{
					mSceneGalleryY.mGroupButtons.fMoveYTo(0, mDeltaMoving);
				}
			}
			else
			{
				mIsSelfGoing = false;
			}
		}
	}
	
	
	@Override
	public boolean onTouchEvent(MotionEvent motionEvent)
	{
		switch (motionEvent.getAction())
		{
		case MotionEvent.ACTION_DOWN:
			{
				// Zeroing the step makes any running inertia stop on the next update.
				mDeltaMoving = 0;
				mSumDistanceY = 0;
				mPrevPositionY = motionEvent.getY();
				break;
			}
		case MotionEvent.ACTION_UP:
			{
				if (mSumDistanceY < mSpaceMovingForTouchAction)
				{
					// Short travel counts as a tap, with X shifted into the group's frame.
					mSceneGalleryY.mGroupButtons.fCheckOnHitting(motionEvent.getX() - mDeltaTouchX, motionEvent.getY());
				}
				else
				{
					mIsSelfGoing = true;
				}
				break;
			}
		case MotionEvent.ACTION_MOVE:
			{
				mDeltaMoving = motionEvent.getY() - mPrevPositionY;
				mSumDistanceY += Math.abs(mDeltaMoving);
				if (mDeltaMoving < 0)
				{
					mSceneGalleryY.mGroupButtons.fMoveYTo(-mSceneGalleryY.mGroupButtons.fGetLength(), mDeltaMoving);
				}
				else
				{
					mSceneGalleryY.mGroupButtons.fMoveYTo(0, mDeltaMoving);
				}
				mPrevPositionY = motionEvent.getY();
				break;
			}
		}
		// Consuming every event keeps the move and up events of the gesture coming to this view.
		return true;
	}
	
}
