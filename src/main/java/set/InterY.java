/*
 * Loads a set of interstitial ads up front and, when asked, shows the first loaded one in array
 * order, no more than once per configured interval. It reports completion through the static
 * interstitial state in YSDK, setting IS_DONE when an ad opens, when it closes, or when fShow
 * shows nothing. Each ad reloads itself after closing. After a failed load it retries from a
 * background thread that hands the load back to the UI thread.
 */
package set;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Random;

public class InterY {
    private final Random RANDOM = new Random();
    private InterstitialAd[] mInterstitials;
    private final long mShowTime;
    /**
     * Time of the last show in milliseconds; starting at zero lets the first loaded ad show at
     * once.
     */
    private long mInterTimeShowing;
    private boolean mIsVisible = true;

    public InterY(final Activity activity, String[] ids, int timeS) {
        // timeS is in seconds and is converted to milliseconds for comparison with
        // currentTimeMillis.
        mShowTime = timeS * 1000L;
        mInterstitials = new InterstitialAd[ids.length];
        for (int i = 0; i < mInterstitials.length; i++) {
            mInterstitials[i] = fInitInterstitional(activity, ids[i]);
        }
        for (int i = 0; i < mInterstitials.length; i++) {
            mInterstitials[i].loadAd(new AdRequest.Builder().build());
        }
    }

    private InterstitialAd fInitInterstitional(final Activity activity, String id) {
        final InterstitialAd interstitial = new InterstitialAd(activity);
        interstitial.setAdUnitId(id);
        interstitial.setAdListener(new AdListener() {
            public void onAdLoaded() {
            }

            public void onAdOpened() {
                YSDK.setInterState(YSDK.IS_DONE);
            }

            public void onAdClosed() {
                // Starts the next load for the same ad so it is ready for a later fShow.
                interstitial.loadAd(new AdRequest.Builder().build());
                YSDK.setInterState(YSDK.IS_DONE);
            }

            public void onAdFailedToLoad(int errorCode) {
                // Retry after a random delay of 15-25 seconds
                Thread thread = new Thread(new Runnable() {
                    public void run() {
                        try {
                            Thread.sleep(RANDOM.nextInt(10000) + 15000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        // loadAd is posted to the UI thread instead of being called from this
                        // background thread.
                        activity.runOnUiThread(new Runnable() {
                            public void run() {
                                interstitial.loadAd(new AdRequest.Builder().build());
                            }
                        });
                    }
                });
                // A daemon thread does not keep the process alive while it sleeps.
                thread.setDaemon(true);
                thread.start();
            }

            public void onAdLeftApplication() {
            }
        });
        return interstitial;
    }

    public boolean fIsLoaded() {
        boolean loaded = false;
        for (InterstitialAd interstitial : mInterstitials) {
            if (interstitial != null && interstitial.isLoaded()) {
                loaded = true;
                break;
            }
        }
        return loaded;
    }

    public void fShow() {
        boolean needToSetDone = true;
        long time = System.currentTimeMillis();
        // Example: with a 30 s interval, a call 20 s after the last show is skipped and only sets
        // IS_DONE; a call after fStop does the same.
        if (mIsVisible && time - mInterTimeShowing > mShowTime) {
            for (InterstitialAd interstitial : mInterstitials) {
                if (interstitial != null && interstitial.isLoaded()) {
                    mInterTimeShowing = time;
                    // Once an ad is shown, setting IS_DONE is left to onAdOpened or onAdClosed.
                    needToSetDone = false;
                    interstitial.show();
                    break;
                }
            }
        }
        if (needToSetDone) {
            YSDK.setInterState(YSDK.IS_DONE);
        }
    }

    public void fStop() {
        mIsVisible = false;
    }
}
