// Stand-in for the ad service's banner view (no ad service is rebuilt here): a grey strip of the
// banner's size with the word "Ad". loadAd always answers onAdLoaded, posted on the main thread.
package com.google.android.gms.ads;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView {
    private AdSize mAdSize = AdSize.BANNER;
    private AdListener mAdListener;

    public AdView(Activity activity) {
        super(activity);
        setText("Ad");
        setGravity(Gravity.CENTER);
        setTextColor(Color.BLACK);
        setBackgroundColor(Color.LTGRAY);
    }

    public void setAdSize(AdSize adSize) {
        mAdSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        mAdListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (mAdListener != null)
                    mAdListener.onAdLoaded();
            }
        });
    }

    public void resume() {
    }

    public void pause() {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        int width = mAdSize.mWidthDp < 0 ? getResources().getDisplayMetrics().widthPixels
                : (int) (mAdSize.mWidthDp * density);
        setMeasuredDimension(width, (int) (mAdSize.mHeightDp * density));
    }
}
