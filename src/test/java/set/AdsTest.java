package set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.YovoGames.paintingdragons.AppTestBase;
import com.YovoGames.paintingdragons.GameActivityY;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import myLib.SizeY;
import scenes.SceneManagerY;

/**
 * The banners and the interstitial of YSDK as GameActivityY starts them, with the ad stand-ins.
 * A failure is an answer of the ad service, given through the AdView's listener.
 */
public class AdsTest extends AppTestBase {

	/** The interstitial's openings, counted by a listener wrapped around the app's one. */
	public static class InterWatchY {
		public int mOpens;
		boolean mHold;
		final List<Runnable> mHeld = new ArrayList<>();

		void fPass(Runnable answer) {
			if (mHold)
				mHeld.add(answer);
			else
				answer.run();
		}
	}

	static Object fGet(Object object, Class<?> type, String name) throws Exception {
		Field field = type.getDeclaredField(name);
		field.setAccessible(true);
		return field.get(object);
	}

	static void fSet(Object object, Class<?> type, String name, Object value) throws Exception {
		Field field = type.getDeclaredField(name);
		field.setAccessible(true);
		field.set(object, value);
	}

	static AdListener fListener(AdView adView) throws Exception {
		return (AdListener) fGet(adView, AdView.class, "mAdListener");
	}

	static InterY fInterY() throws Exception {
		return (InterY) fGet(fGet(GameActivityY.SELF, GameActivityY.class, "mYSDK"), YSDK.class, "mInterY");
	}

	public static InterWatchY fWatchInter() throws Exception {
		final InterWatchY watch = new InterWatchY();
		InterstitialAd ad = ((InterstitialAd[]) fGet(fInterY(), InterY.class, "mInterstitials"))[0];
		final AdListener listener = (AdListener) fGet(ad, InterstitialAd.class, "mAdListener");
		fSet(ad, InterstitialAd.class, "mAdListener", new AdListener() {
			public void onAdLoaded() {
				listener.onAdLoaded();
			}

			public void onAdOpened() {
				watch.mOpens++;
				watch.fPass(listener::onAdOpened);
			}

			public void onAdClosed() {
				watch.fPass(listener::onAdClosed);
			}
		});
		return watch;
	}

	/** The app's banners in YSDK's order (ids reversed), as they sit on the content view. */
	public static List<AdView> fBanners() {
		ViewGroup content = (ViewGroup) GameActivityY.fGetFrameLayout().getParent();
		List<AdView> list = new ArrayList<>();
		for (int i = 0; i < content.getChildCount(); i++)
			if (content.getChildAt(i) instanceof AdView)
				list.add((AdView) content.getChildAt(i));
		return list;
	}

	/** Shown means visible with its bottom on the screen's bottom. */
	static boolean fShown(AdView adView) {
		return adView.getVisibility() == View.VISIBLE && adView.getY() + adView.getHeight() == SizeY.DISPLAY_HEIGHT;
	}

	@Test
	public void fBannerShowsAtTheBottomAndTheSlotPassesOnWhenTheShownOneFails() throws Exception {
		List<AdView> banners = fBanners();
		AdView first = banners.get(0), second = banners.get(1);
		assertEquals(2, banners.size());
		assertTrue(fShown(first));
		assertFalse(fShown(second));
		assertEquals(Color.LTGRAY, fScreen().getPixel(5, SizeY.DISPLAY_HEIGHT - 5));

		// The shown one fails and none is loaded: the next empty one loads and takes the slot.
		fListener(first).onAdFailedToLoad(3);
		fStep(16);
		assertFalse(fShown(first));
		assertTrue(fShown(second));

		// The first loads again while the second is shown: it waits paused, and takes the slot
		// when the second fails.
		fListener(first).onAdLoaded();
		assertEquals(View.GONE, first.getVisibility());
		assertTrue(fShown(second));
		fListener(second).onAdFailedToLoad(3);
		fStep(16);
		assertTrue(fShown(first));
		assertFalse(fShown(second));
		assertEquals(Color.LTGRAY, fScreen().getPixel(5, SizeY.DISPLAY_HEIGHT - 5));
	}

	@Test
	public void fHiddenBannerFailureLoadsTheNextEmptyOneOnlyWithNoneLoadedBeforeIt() throws Exception {
		BannerGroupY group = new BannerGroupY(mActivity, DataY.BANNER_ALIGN_BOTTOM, new String[] { "b0", "b1", "b2" });
		BannerY[] banners = (BannerY[]) fGet(group, BannerGroupY.class, "mAdViews");
		AdView first = (AdView) fGet(banners[0], BannerY.class, "mAdView");
		final AdListener firstListener = fListener(first);
		// The service answers the first banner's first load with a failure while it is hidden.
		first.setAdListener(new AdListener() {
			public void onAdLoaded() {
				firstListener.onAdFailedToLoad(3);
			}
		});
		fStep(16);
		fStep(16);
		assertEquals(BannerY.LoadState.FAILED_TO_LOAD, banners[0].fGetState());
		assertEquals(BannerY.LoadState.OPENED, banners[1].fGetState());
		assertTrue(fShown((AdView) fGet(banners[1], BannerY.class, "mAdView")));
		assertEquals(BannerY.LoadState.EMPTY, banners[2].fGetState());

		// A hidden failure with a shown banner before the empty one loads nothing.
		firstListener.onAdFailedToLoad(3);
		fStep(16);
		assertEquals(BannerY.LoadState.OPENED, banners[1].fGetState());
		assertEquals(BannerY.LoadState.EMPTY, banners[2].fGetState());
	}

	@Test
	public void fAGroupStoppedWhileItsBannerLoadsStaysHidden() throws Exception {
		BannerGroupY group = new BannerGroupY(mActivity, DataY.BANNER_ALIGN_BOTTOM, new String[] { "b0", "b1" });
		group.fStop();
		fStep(16);
		for (BannerY banner : (BannerY[]) fGet(group, BannerGroupY.class, "mAdViews"))
			assertEquals(View.GONE, ((AdView) fGet(banner, BannerY.class, "mAdView")).getVisibility());
	}

	@Test
	public void fGalleryBackShowsTheInterstitialAtMostOncePerInterval() throws Exception {
		InterWatchY watch = fWatchInter();
		for (int round = 0; round < 3; round++) {
			fTap(SizeY.fGetPositionX(0.5f), SizeY.fGetPositionY(0.87f));
			fStep(16);
			assertEquals(SceneManagerY.Scenes.GALLERY, fScene());
			fTap(SizeY.fGetPositionX(0.14f), SizeY.fGetPositionY(0.045f));
			fStep(16);
			assertEquals(SceneManagerY.Scenes.MENU, fScene());
			assertEquals(round < 2 ? 1 : 2, watch.mOpens);
			if (round == 1) {
				// The wall clock moves on by more than the 60 s interval.
				long shown = (Long) fGet(fInterY(), InterY.class, "mInterTimeShowing");
				fSet(fInterY(), InterY.class, "mInterTimeShowing", shown - 61000);
			}
		}
	}

	void fTapBack() {
		fTouch(MotionEvent.ACTION_DOWN, SizeY.fGetPositionX(0.14f), SizeY.fGetPositionY(0.045f));
		fTouch(MotionEvent.ACTION_UP, SizeY.fGetPositionX(0.14f), SizeY.fGetPositionY(0.045f));
	}

	@Test
	public void fTopBarBackWaitsForTheInterstitialAndIgnoresASecondTap() throws Exception {
		fTap(SizeY.DISPLAY_WIDTH / 2 + SizeY.fGetCurrentSize(170), SizeY.fGetPositionY(0.639f));
		fStep(16);
		assertEquals(SceneManagerY.Scenes.FIRE_WORK, fScene());
		InterWatchY watch = fWatchInter();
		// The ad service's answers to show() are held back.
		watch.mHold = true;

		fTapBack();
		fWaitScene(SceneManagerY.Scenes.MENU, 30);
		assertEquals(1, watch.mOpens);
		assertEquals(SceneManagerY.Scenes.FIRE_WORK, fScene());
		// A second tap while waiting for the interstitial does nothing.
		fTapBack();
		fWaitScene(SceneManagerY.Scenes.MENU, 30);
		assertEquals(1, watch.mOpens);
		assertEquals(SceneManagerY.Scenes.FIRE_WORK, fScene());

		for (Runnable answer : watch.mHeld)
			answer.run();
		fWaitScene(SceneManagerY.Scenes.MENU, 300);
		assertEquals(SceneManagerY.Scenes.MENU, fScene());
	}

	@Test
	public void fNoAdsButtonStartsThePurchaseAndUnpaidAdsStay() throws Exception {
		ShadowLog.clear();
		fTap(SizeY.DISPLAY_WIDTH - SizeY.fGetCurrentSize(100), SizeY.fGetCurrentSize(50));
		fStep(16);
		assertFalse(ShadowLog.getLogsForTag("BillingY").isEmpty());
		assertEquals(DataY.BANNER_HEIGHT_PX, GameActivityY.fGetViewHeight());
		assertTrue(fShown(fBanners().get(0)));
		assertEquals(Color.LTGRAY, fScreen().getPixel(5, SizeY.DISPLAY_HEIGHT - 5));
		InterWatchY watch = fWatchInter();
		fTap(SizeY.fGetPositionX(0.5f), SizeY.fGetPositionY(0.87f));
		fStep(16);
		fTap(SizeY.fGetPositionX(0.14f), SizeY.fGetPositionY(0.045f));
		assertEquals(1, watch.mOpens);
	}
}
