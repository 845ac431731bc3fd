package com.YovoGames.paintingdragons;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import java.time.Duration;

import myLib.AudioY;
import scenes.SceneManagerY;
import set.YSDK;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Starts GameActivityY as the host would, through the splash into the menu, and drives it with
 * touches on the content frame and stepped time.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

	protected GameActivityY mActivity;

	@Before
	public void fStartApp() {
		// The host's part: media info for the raw sounds and a clock stepped by the tests.
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(600000, 0));
		ShadowChoreographer.setPaused(true);
		// The app's statics outlive one test in the same sandbox.
		AudioY.mSoundIsTurnedOn = true;
		YSDK.setInterState(YSDK.IS_DONE);
		mActivity = Robolectric.buildActivity(GameActivityY.class).setup().get();
		fStep(16);
		fStep(1000);
		fStep(16);
	}

	/**
	 * Advances the clock by one frame of the given length and runs what is due.
	 */
	protected void fStep(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	protected void fFrames(int count) {
		for (int i = 0; i < count; i++)
			fStep(16);
	}

	/**
	 * Steps frames until the scene key is the given one, at most the given rounds: the top bar's
	 * back waits for the interstitial on another thread.
	 */
	protected void fWaitScene(SceneManagerY.Scenes scene, int rounds) throws InterruptedException {
		for (int i = 0; i < rounds && fScene() != scene; i++) {
			fStep(16);
			Thread.sleep(10);
		}
	}

	protected SceneManagerY.Scenes fScene() {
		return GameActivityY.fGetSceneManagerY().fGetCurrentScene();
	}

	/**
	 * The first view of the class on the content frame.
	 */
	protected <T> T fFind(Class<T> type) {
		FrameLayout frame = GameActivityY.fGetFrameLayout();
		for (int i = 0; i < frame.getChildCount(); i++)
			if (type.isInstance(frame.getChildAt(i)))
				return type.cast(frame.getChildAt(i));
		return null;
	}

	protected void fTouch(int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
		GameActivityY.fGetFrameLayout().dispatchTouchEvent(event);
		event.recycle();
	}

	/**
	 * A stroke through the points, given as x0, y0, x1, y1, …; one frame between moves.
	 */
	protected void fStroke(float... points) {
		fTouch(MotionEvent.ACTION_DOWN, points[0], points[1]);
		for (int i = 2; i < points.length; i += 2) {
			fStep(16);
			fTouch(MotionEvent.ACTION_MOVE, points[i], points[i + 1]);
		}
		fTouch(MotionEvent.ACTION_UP, points[points.length - 2], points[points.length - 1]);
		fStep(16);
	}

	protected void fTap(float x, float y) {
		fStroke(x, y);
	}

	/**
	 * Taps the view at its centre on screen, then lets the posted scene change run.
	 */
	protected void fTap(View view) {
		fTap(view.getX() + view.getWidth() / 2f, view.getY() + view.getHeight() / 2f);
		fStep(16);
	}

	protected Bitmap fScreen() {
		View decor = mActivity.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
		decor.draw(new Canvas(bitmap));
		return bitmap;
	}
}
