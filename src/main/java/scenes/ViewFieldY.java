/*
 * Base for drawing-field views. It creates an ARGB bitmap sized to the display width and a scaled
 * height minus the activity's view height, then places it at a scaled offset from the top. It also
 * declares no-op tool and color hooks that subclasses override as needed.
 */
package scenes;

import android.graphics.Bitmap;

import com.YovoGames.paintingdragons.GameActivityY;

import myLib.SizeY;
import myLib.ViewY;

//                                                   композиция как View для работы во вьюшке
public abstract class ViewFieldY extends ViewY {
    public enum ViewFieldTool {
        NO, BRUSH, MULTI_BRUSH, PENCIL, MULTI_PENCIL, LAZER , MULTI_LAZER, TUBE, MULTI_TUBE,
        FIREWORK, MULTI_FIREWORK, CLOUD_ERASE, SHAPE, NEON_SHAPE, ERASE, MOVE_SHAPE,
        ANIMATION_SHAPE_ON_SCENE
    }

    //---- FIELDS-----------------------------
    public static final float TOOL_SIZE_THICK = SizeY.DISPLAY_HEIGHT*0.049f;
    /**
     * Tool sizes scale with display height: on a 1000-pixel-tall display, thick, middle and thin
     * come to 49, 34 and 19 pixels.
     */
    public static final float TOOL_SIZE_MIDDLE = SizeY.DISPLAY_HEIGHT*0.034f;
    public static final float TOOL_SIZE_THIN = SizeY.DISPLAY_HEIGHT*0.019f;
    protected static final int BIN_STATUS_NO_DRAW = 0;
    protected static final int BIN_STATUS_DRAW_SMALL = 1;

    protected final int IMAGE_NATIVE_WIDTH = 1150;
    protected final int IMAGE_NATIVE_HEIGHT = 1030;
    protected final int FIELD_WIDTH = SizeY.DISPLAY_WIDTH;
    /**
     * Uses 1020 scaled units while the bitmap uses 1090, so this height is 70 scaled units less
     * than the bitmap behind it.
     */
    protected final int FIELD_HEIGHT =
            SizeY.fGetCurrentSize(1020.0f) - GameActivityY.fGetViewHeight();

    //---- CONSTRUCTOR -----------------------
    public ViewFieldY() {
        super(Bitmap.createBitmap(SizeY.DISPLAY_WIDTH, (SizeY.fGetCurrentSize(
                1090.0f)) - GameActivityY.fGetViewHeight(),
                Bitmap.Config.ARGB_8888));
        // Offset 110 scaled units down from the top, flush with the left edge.
        fSetXY(0, SizeY.fGetCurrentSize(110.0f));
    }

    //------- VIRTUAL METHODS ---------------
    public void fClickLeft() {}
    public void fClickOk() {}
    public void fEraseByCloud() {}
    public Bitmap fGetFieldBitmap() {
        // The default returns null, so callers must expect no bitmap from a subclass that does not
        // override this.
        return null;
    }
    public void fSetBackColor(int aColor) {}
    public void fSetColor(int aColor) {}
    public void fSetColorForBrush(int aColor) {}
    public void fSetColorForErase() {}
    public void fSetColorForFireWork(int aColor, int aNum) {}
    public void fSetColorForLazer(int aColor) {}
    public void fSetColorForMultiBrush() {}
    public void fSetColorForMultiFireWork() {}
    public void fSetColorForMultiLazer() {}
    public void fSetColorForMultiPencil() {}
    public void fSetColorForMultiTube() {}
    public void fSetColorForPencil(int aColor) {}
    public void fSetColorForTube(int aColor) {}
    public void fSetNeonShape(int aBinShape) {}
    public void fSetShape(int aBinShape) {}
    public void fSetStatus(ViewFieldTool aStatus) {}
}
