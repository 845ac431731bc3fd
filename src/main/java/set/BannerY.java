/*
 * Wraps one AdView added over the activity content at the top or bottom, and hidden until its
 * group opens it. It holds a LoadState that only callers set and read. It hides the view by moving
 * it far below its place rather than by visibility alone.
 */
package set;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class BannerY {
    private AdView mAdView;
    /**
     * Offset used to push the view off-screen: twice the display height, or 10000 when DataY.fInit
     * has not set the height yet. The value is fixed for each instance when it is constructed.
     */
    private final int AD_DISTANCE_DELTA_Y = (DataY.DISPLAY_HEIGHT != 0 ? DataY.DISPLAY_HEIGHT * 2 : 10000);
    private LoadState mState = LoadState.EMPTY;

    public enum LoadState {
        EMPTY,
        IS_LOADING,
        LOADED_AND_ON_PAUSE,
        OPENED,
        FAILED_TO_LOAD
    }

    public BannerY(Activity activity, String bannerId, int align) {
        mAdView = new AdView(activity);
        // Uses SMART_BANNER when the screen is taller than 400 dp, else the fixed BANNER size.
        mAdView.setAdSize(DataY.DISPLAY_HEIGHT_DP > 400 ? AdSize.SMART_BANNER : AdSize.BANNER);
        mAdView.setAdUnitId(bannerId);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        // Any align other than BANNER_ALIGN_TOP places the banner at the bottom.
        params.gravity |= align == DataY.BANNER_ALIGN_TOP ? Gravity.TOP : Gravity.BOTTOM;
        activity.addContentView(mAdView, params);
        fSetVisible(false);
    }

    public void fLoadAd() {
        mAdView.loadAd(new AdRequest.Builder().build());
    }

    public void fAddAdListener(AdListener adListener) {
        mAdView.setAdListener(adListener);
    }

    public void fStop() {
        // Without its listener, a load that answers later cannot open the banner again.
        mAdView.setAdListener(null);
        fSetVisible(false);
        mAdView.setEnabled(false);
        mAdView.setVisibility(View.GONE);
    }

    public void fOnResume() {
        mAdView.resume();
        mAdView.setVisibility(View.VISIBLE);
    }

    public void fOnPause() {
        mAdView.pause();
        mAdView.setVisibility(View.GONE);
    }

    public void fSetVis(boolean isVisible) {
        mAdView.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
    }

    // Hides the banner by shifting it off-screen, shows it by shifting it back
    public void fSetVisible(boolean visible) {
        // The bounds checks stop a repeated call from shifting twice. With a 1920 px display the
        // offset is 3840, so a banner at y 1800 goes to 5640 when hidden and back to 1800 when
        // shown.
        if (visible && mAdView.getY() >= AD_DISTANCE_DELTA_Y) {
            mAdView.setY(mAdView.getY() - AD_DISTANCE_DELTA_Y);
        } else if (!visible && mAdView.getY() < AD_DISTANCE_DELTA_Y) {
            mAdView.setY(mAdView.getY() + AD_DISTANCE_DELTA_Y);
        }
    }

    public void fSetState(LoadState state) {
        mState = state;
    }

    public LoadState fGetState() {
        return mState;
    }
}
