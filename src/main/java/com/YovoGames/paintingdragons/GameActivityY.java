/*
 * Sets up the activity that hosts every scene. In order, it creates the frame the scenes draw
 * into, screen sizes, assets, a main-thread handler, audio, analytics, billing, the ad SDK and
 * then the scene manager. All of these are kept in statics reached through SELF and static
 * getters, and the getters return null until onCreate has run. Removing ads goes from removeAds
 * through the billing purchase to fCheckOnRemoveAds, which stops the ad SDK and makes
 * fGetViewHeight return 0.
 */
package com.YovoGames.paintingdragons;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.google.firebase.analytics.FirebaseAnalytics;

import billing.BillingY;
import myLib.AssetManagerY;
import myLib.AudioY;
import myLib.GoogleAnalyticsY;
import myLib.SizeY;
import scenes.SceneManagerY;
import set.DataY;
import set.YSDK;

/**
 * The start: builds the frame the scenes draw into, the shared managers and the ads, then the
 * scene manager, which shows the splash and then the menu.
 */
public class GameActivityY extends Activity {

	public static GameActivityY SELF;

	private static final String[] INTER_IDS = { "inter_0" };
	private static final String[] BANNER_IDS = { "banner_0", "banner_1" };
	private static final int INTER_TIME_S = 60;

	private static FrameLayout mFrameLayout;
	private static AssetManagerY mAssetManagerY;
	private static Handler mHandlerY;
	private static SceneManagerY mSceneManagerY;
	private static FirebaseAnalytics mFirebaseAnalytics;

	private YSDK mYSDK;
	private BillingY mBillingY;
	private boolean mAdsRemoved;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		SELF = this;
		mFrameLayout = new FrameLayout(this);
		setContentView(mFrameLayout);
		SizeY.fInit();
		mAssetManagerY = new AssetManagerY();
		mHandlerY = new Handler(Looper.getMainLooper());
		AudioY.fInit(this);
		mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
		mBillingY = new BillingY();
		mYSDK = new YSDK(this, INTER_IDS, INTER_TIME_S, BANNER_IDS, DataY.BANNER_ALIGN_BOTTOM);
		// Created last, because scenes read SizeY and fGetViewHeight, which needs mYSDK.
		mSceneManagerY = new SceneManagerY();
	}

	public static FrameLayout fGetFrameLayout() {
		return mFrameLayout;
	}

	public static AssetManagerY fGetAssetManager() {
		return mAssetManagerY;
	}

	public static Handler fGetHandlerY() {
		return mHandlerY;
	}

	public static SceneManagerY fGetSceneManagerY() {
		return mSceneManagerY;
	}

	/**
	 * The banner's height while ads show, 0 once they are removed.
	 */
	public static int fGetViewHeight() {
		return SELF.mAdsRemoved ? 0 : SELF.mYSDK.fGetBannerHeight();
	}

	public static void fFirebaseAnalyticsLogEvent(String name) {
		mFirebaseAnalytics.logEvent(name, null);
	}

	public void fShowInterstitional() {
		mYSDK.fShowInter();
	}

	public void removeAds() {
		GoogleAnalyticsY.f_Send_GoogleBilling();
		// The ownership check runs only when fPurchase returns true.
		if (mBillingY.fPurchase(this, BillingY.SKU_REMOVE_ADS))
			fCheckOnRemoveAds();
	}

	public void fCheckOnRemoveAds() {
		if (mBillingY.fIsOwned(BillingY.SKU_REMOVE_ADS)) {
			// Once set, mAdsRemoved is never cleared on this instance, so scenes built afterwards
			// place their panels with a height of 0.
			mYSDK.fFinish();
			mAdsRemoved = true;
		}
	}
}
