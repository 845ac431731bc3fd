/*
 * Rotates several banner ad views through one screen slot, ranking them by array index with index
 * 0 first. Only the first banner is loaded at construction. Each banner's listener reads and sets
 * the LoadState of every banner and calls the private helpers, which keep each state paired with a
 * resumed and shown view or a paused and hidden one. A failure starts the next EMPTY banner in
 * index order, so loads run down the chain one at a time. A higher-ranked banner that loads later
 * takes the slot when the shown banner refreshes.
 */
package set;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;

public class BannerGroupY {
    private BannerY[] mAdViews;

    /**
     * Assumes ids is non-empty, since index 0 is loaded right after the loop.
     */
    public BannerGroupY(final Activity activity, int align, String[] ids) {
        mAdViews = new BannerY[ids.length];
        for (int i = 0; i < ids.length; i++) {
            mAdViews[i] = fInitAdView(activity, i, ids[i], align);
        }
        mAdViews[0].fLoadAd();
    }

    /**
     * adNum is this banner's rank; the listener compares it with the ranks of the other banners
     * through the shared mAdViews array.
     */
    private BannerY fInitAdView(Activity activity, final int adNum, String id, int align) {
        final BannerY bannerY = new BannerY(activity, id, align);
        bannerY.fAddAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                if (bannerY.fGetState() == BannerY.LoadState.OPENED) {
                    // A higher-priority banner that is ready takes over the visible slot
                    for (int i = 0; i < adNum; i++) {
                        if (mAdViews[i].fGetState() == BannerY.LoadState.LOADED_AND_ON_PAUSE) {
                            fSetBannerOnPause(bannerY, adNum);
                            fSetBannerOnOpened(mAdViews[i], i);
                            break;
                        }
                    }
                } else {
                    // Only a banner in OPENED counts; paused, failed or loading banners leave the
                    // slot free.
                    boolean hasOpened = false;
                    for (BannerY eachBanner : mAdViews) {
                        if (eachBanner.fGetState() == BannerY.LoadState.OPENED) {
                            hasOpened = true;
                            break;
                        }
                    }
                    if (!hasOpened) {
                        // Loaded banners ranked above this one that wait paused are preferred. The
                        // loop reaches i == adNum only when none of them was found, and then it
                        // opens this one.
                        for (int i = 0; i <= adNum; i++) {
                            if (i < adNum) {
                                if (mAdViews[i].fGetState() == BannerY.LoadState.LOADED_AND_ON_PAUSE) {
                                    fSetBannerOnOpened(mAdViews[i], i);
                                    fSetBannerOnPause(bannerY, adNum);
                                    break;
                                }
                            } else if (i == adNum) {
                                fSetBannerOnOpened(bannerY, adNum);
                            }
                        }
                    } else {
                        // Another banner is showing, so this one stays loaded but paused and
                        // hidden until a swap or a failure opens it.
                        fSetBannerOnPause(bannerY, adNum);
                    }
                }
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // The shown banner failed, so the slot goes to the first banner by rank that is
                // loaded and paused, or else the first EMPTY one starts loading; failed and
                // loading banners are passed over.
                if (bannerY.fGetState() == BannerY.LoadState.OPENED) {
                    fSetBannerOnFailedToLoad(bannerY, adNum);
                    for (int i = 0; i < mAdViews.length; i++) {
                        BannerY eachBanner = mAdViews[i];
                        if (eachBanner.fGetState() == BannerY.LoadState.LOADED_AND_ON_PAUSE) {
                            fSetBannerOnOpened(eachBanner, i);
                            break;
                        } else if (eachBanner.fGetState() == BannerY.LoadState.EMPTY) {
                            fSetBannerOnIsLoading(eachBanner, i);
                            break;
                        }
                    }
                } else {
                    fSetBannerOnFailedToLoad(bannerY, adNum);
                    // Example with three banners: banner 0 fails at start, the scan skips it as
                    // FAILED_TO_LOAD and starts banner 1; if banner 1 also fails, banner 2 starts.
                    // A paused or opened banner found first ends the scan with no new load.
                    for (int i = 0; i < mAdViews.length; i++) {
                        BannerY eachBanner = mAdViews[i];
                        if (eachBanner.fGetState() == BannerY.LoadState.LOADED_AND_ON_PAUSE || eachBanner.fGetState() == BannerY.LoadState.OPENED) {
                            break;
                        } else if (eachBanner.fGetState() == BannerY.LoadState.EMPTY) {
                            fSetBannerOnIsLoading(eachBanner, i);
                            break;
                        }
                    }
                }
            }
        });
        return bannerY;
    }

    private void fSetBannerOnIsLoading(BannerY banner, int j) {
        banner.fSetState(BannerY.LoadState.IS_LOADING);
        banner.fLoadAd();
    }

    private void fSetBannerOnOpened(BannerY banner, int j) {
        banner.fSetState(BannerY.LoadState.OPENED);
        banner.fOnResume();
        banner.fSetVisible(true);
    }

    private void fSetBannerOnPause(BannerY banner, int j) {
        banner.fSetState(BannerY.LoadState.LOADED_AND_ON_PAUSE);
        banner.fOnPause();
        banner.fSetVisible(false);
    }

    /**
     * Unlike pausing, this only moves the view off-screen and leaves the AdView running.
     */
    private void fSetBannerOnFailedToLoad(BannerY banner, int j) {
        banner.fSetState(BannerY.LoadState.FAILED_TO_LOAD);
        banner.fSetVisible(false);
    }

    public void fStop() {
        for (int i = 0; i < mAdViews.length; i++) {
            mAdViews[i].fStop();
        }
    }
}
