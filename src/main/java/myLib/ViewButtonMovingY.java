/*
 * A scale button that wobbles on its own: each update advances three independent tasks, a rotation
 * swing and a scale pulse on each axis. Every task first counts down a random delay of 0 to 3.99
 * time units, then animates. After that it schedules itself again with a fresh delay and, for
 * scale, a fresh direction and speed.
 */
package myLib;

public abstract class ViewButtonMovingY extends ViewButtonScaleY {

	private final int
		ANI_UP = 0,
		ANI_DOWN = 1;

	/**
	 * mCurrentAnimationX and mCurrentAnimationY hold ANI_UP or ANI_DOWN, and mNumRotation counts
	 * the bound hits in the current swing.
	 */
	protected int
		mCurrentAnimationX,
		mCurrentAnimationY,
		mNumRotation;
	protected float
		mSpeedScaleRotation = 30,
		mSpeedScaleX,
		mSpeedScaleY,
		mTimeToAnimationRotation,
		mTimeToAnimationX,
		mTimeToAnimationY,
		mMaxAngle = 4;

	public ViewButtonMovingY(String path) {
		super(path);
		fSetDataForTaskX();
		fSetDataForTaskY();
		fSetDataForTaskRotation();
	}
	
	protected float fGetMaxAngle(){
		return 4;
	}


	protected float fGetScaleDownIndex() {
		return 0.93f;
	}
	

	protected float fGetScaleUpIndex() {
		return 1.07f;
		
	}
	
	protected float fGetSpeedRotation() {
		return 30;
	}

	protected void fSetDataForTaskRotation() {
		mTimeToAnimationRotation = SizeY.fNextFloat(4);
		// Overrides the field's initial 4, so swings go to plus or minus 2 degrees. The rotation
		// speed keeps its sign from the last swing.
		mMaxAngle = 2;
		mNumRotation = 0;
		setRotation(0);

	}

	protected void fSetDataForTaskX() {
		mTimeToAnimationX = SizeY.fNextFloat(4);
		mCurrentAnimationX = SizeY.fNextInt(2);
		int _dir = mCurrentAnimationX == ANI_UP ? 1 : -1;
		// ANI_UP gets a positive speed toward 1.07 and ANI_DOWN a negative one toward 0.93, each
		// from 0.16 to 0.31 per time unit.
		mSpeedScaleX = _dir * SizeY.fNextFloat(0.16f, 0.32f);
	}

	protected void fSetDataForTaskY() {
		mTimeToAnimationY = SizeY.fNextFloat(4);
		mCurrentAnimationY = SizeY.fNextInt(2);

		int _dir = mCurrentAnimationY == ANI_UP ? 1 : -1;
		mSpeedScaleY = _dir * SizeY.fNextFloat(0.16f, 0.32f);
	}

	@Override
	public void fUpdate(float _t) {
		super.fUpdate(_t);
		fUpdateTaskForRotation(_t);
		fUpdateTaskScaleX(_t);
		fUpdateTaskScaleY(_t);
	}

	protected void fUpdateTaskForRotation(float _t) {

		mTimeToAnimationRotation -= _t;
		if (mTimeToAnimationRotation < 0) {
			// At 30 degrees per unit the angle moves until it passes a bound, is clamped, and the
			// direction flips. On the seventh hit the bound becomes 0, so the eighth swing ends at
			// 0 degrees and the next call re-arms the task.
			if (mNumRotation < 8) {
				float _rot = getRotation();

				_rot = _rot + mSpeedScaleRotation * _t;
				if(mSpeedScaleRotation < 0){
					if(_rot > -mMaxAngle)
						setRotation(_rot);
					else{
						setRotation(-mMaxAngle);
						mNumRotation++;
						mSpeedScaleRotation *= -1;
						if(mNumRotation == 7)
							mMaxAngle = 0;
					}
				} else{
					if(_rot < mMaxAngle) setRotation(_rot);
					else{
						setRotation(mMaxAngle);
						mNumRotation++;
						mSpeedScaleRotation *= -1;
						if(mNumRotation == 7)
							mMaxAngle = 0;
					}
				}
			} else
				fSetDataForTaskRotation();
		}
	}

	protected void fUpdateTaskScaleX(float _t) {

		mTimeToAnimationX -= _t;
		if (mTimeToAnimationX < 0) {
			switch (mCurrentAnimationX) {

			case ANI_UP:
				// Grows until fScaleXTo returns true at the up target, then flips the speed to
				// shrink back to 1.0. Reaching 1.0 starts a new task.
				if (mSpeedScaleX > 0) {
					if (fScaleXTo(fGetScaleUpIndex(), mSpeedScaleX * _t))
						mSpeedScaleX *= -1;
				} else {
					if (fScaleXTo(1.0f, mSpeedScaleX * _t))
						fSetDataForTaskX();
				}
				break;

			case ANI_DOWN:
				if (mSpeedScaleX < 0) {
					if (fScaleXTo(fGetScaleDownIndex(), mSpeedScaleX * _t))
						mSpeedScaleX *= -1;
				} else {
					if (fScaleXTo(1.0f, mSpeedScaleX * _t))
						fSetDataForTaskX();
				}
				break;

			default:
				break;
			}
		}
	}

	protected void fUpdateTaskScaleY(float _t) {

		mTimeToAnimationY -= _t;
		if (mTimeToAnimationY < 0) {
			switch (mCurrentAnimationY) {

			case ANI_UP:
				if (mSpeedScaleY > 0) {
					if (fScaleYTo(fGetScaleUpIndex(), mSpeedScaleY * _t))
						mSpeedScaleY *= -1;
				} else {
					if (fScaleYTo(1.0f, mSpeedScaleY * _t))
						fSetDataForTaskY();
				}
				break;
			case ANI_DOWN:
				if (mSpeedScaleY < 0) {
					if (fScaleYTo(fGetScaleDownIndex(), mSpeedScaleY * _t))
						mSpeedScaleY *= -1;
				} else {
					if (fScaleYTo(1.0f, mSpeedScaleY * _t))
						fSetDataForTaskY();
				}
				break;
			default:
				break;
			}
		}
	}
}
