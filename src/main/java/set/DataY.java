/*
 * Holds screen size and banner height in static fields filled by fInit from the activity's display
 * metrics. They stay zero until fInit runs, so it must be called before any banner is built.
 */
package set;

import android.app.Activity;
import android.content.res.Resources;
import android.util.DisplayMetrics;

public class DataY {
    public static int DISPLAY_WIDTH;
    public static int DISPLAY_HEIGHT;
    public static int DISPLAY_HEIGHT_DP;
    public static int BANNER_HEIGHT_PX;
    public static int BANNER_WIDTH_PX;

    public static final int BANNER_ALIGN_TOP = 0;
    public static final int BANNER_ALIGN_BOTTOM = 1;

    public static void fInit(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        DISPLAY_WIDTH = metrics.widthPixels;
        DISPLAY_HEIGHT = metrics.heightPixels;
        Resources resources = activity.getResources();
        float density = resources.getDisplayMetrics().density;
        DISPLAY_HEIGHT_DP = (int) (DISPLAY_HEIGHT / density);
        // Banner height is 50 dp, or 90 dp on screens taller than 720 dp, converted to pixels; for
        // example 1920 px at density 3 is 640 dp, giving 150 px.
        if (DISPLAY_HEIGHT_DP <= 720) {
            BANNER_HEIGHT_PX = (int) (50 * density);
        } else {
            BANNER_HEIGHT_PX = (int) (90 * density);
        }
        BANNER_WIDTH_PX = DISPLAY_WIDTH;
    }
}
