/*
 * Base for full-screen scenes: on creation it attaches itself to the activity's frame layout and
 * builds a value animator that drives per-frame updates. The animator runs linearly from 0 to 600
 * over 600000 ms, so its value advances one unit per second. Each update passes the seconds
 * elapsed since the previous frame to fOnUpdate.
 */
package myLib;

import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;

import com.YovoGames.paintingdragons.GameActivityY;

public abstract class SceneY extends ViewGroupY {

	public static long ANIMATOR_TIME = 600000, ANIMATOR_RESTART_TIME = 500000;

	protected ValueAnimator mAnimator;
	protected float mPrevTimeUpdate;

	public SceneY(int w, int h) {
		super(w, h);

		if (this.getParent() == null)
			GameActivityY.fGetFrameLayout().addView(this, this.mWidth, this.mHeight);
		fAnimatorCreate();
	}

	public void fAnimatorCreate() {
		mAnimator = ValueAnimator.ofFloat(0, 600);
		mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

			@Override
			public void onAnimationUpdate(ValueAnimator animation) {

				float _time = (Float) animation.getAnimatedValue();

				// Skips frames with no advance. After fAnimatorStop resets mPrevTimeUpdate to 0,
				// the first frame's delta is measured from zero.
				if (_time - mPrevTimeUpdate > 0) {
					fOnUpdate(_time - mPrevTimeUpdate);
					mPrevTimeUpdate = _time;
				}

			}
		});

		mAnimator.setInterpolator(new LinearInterpolator());
		mAnimator.setDuration(ANIMATOR_TIME);

	}

	public void fAnimatorRun() {
		fAnimatorStop();
		mAnimator.start();
	}

	public void fAnimatorStop() {
		if (mAnimator != null)
			mAnimator.cancel();
		mPrevTimeUpdate = 0;
	}

	public void fAnimatorTryToRestart() {
		// Restarts once more than 500 s of the 600 s run have passed, so updates go on before the
		// animator reaches its end.
		if (mAnimator.getCurrentPlayTime() > ANIMATOR_RESTART_TIME || !mAnimator.isRunning())
			fAnimatorRun();
	}

	@Override
	public void fUpdate(float t) {
	}

	public void fFinilize() {
		fAnimatorStop();
	}
}
