/*
 * Entry point that sets up screen data, the interstitial set and the banner group from arrays of
 * ad unit ids, and exposes calls to show, finish and read the banner height. The static
 * interstitial state is shared with InterY's listeners through synchronized accessors.
 */
package set;

import android.app.Activity;

public class YSDK {
    private final InterY mInterY;
    private final BannerGroupY mBannerGroupY;
    public static int IS_DONE = 0;
    public static int IS_WAITED = 1;
    private static int stateInter = IS_DONE;

    public YSDK(Activity activity, String[] interIds, int interTime, String[] bannerIds, int bannerAlign) {
        // Must come first: BannerY reads the display height and the height in dp from DataY when
        // it is built.
        DataY.fInit(activity);
        mInterY = new InterY(activity, fReverseArray(interIds), interTime);
        mBannerGroupY = new BannerGroupY(activity, bannerAlign, fReverseArray(bannerIds));
    }

    /**
     * Example: {a, b, c} becomes {c, b, a}, so the last given id gets index 0, which is the first
     * rank for banners and the first checked for interstitials.
     */
    private String[] fReverseArray(String[] array) {
        String[] reversedArray = new String[array.length];
        for (int i = 0; i < array.length; i++) {
            reversedArray[array.length - 1 - i] = array[i];
        }
        return reversedArray;
    }

    public void fFinish() {
        mBannerGroupY.fStop();
        mInterY.fStop();
    }

    public int fGetBannerHeight() {
        return DataY.BANNER_HEIGHT_PX;
    }

    public void fShowInter() {
        mInterY.fShow();
    }

    public static synchronized int getInterState() {
        return stateInter;
    }

    public static synchronized void setInterState(int state) {
        stateInter = state;
    }
}
