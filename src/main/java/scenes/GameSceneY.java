/*
 * Holds the parts of a game scene as public fields, plus six flags that each mark one ongoing
 * activity. Callers clear their own flag and then ask the scene to stop its animator, which stops
 * only once every flag is false.
 */
package scenes;

import dalleTia.DownMenuY;

import garleTo.EraseRainY;

import prilaVel.PourColorMagicY;

import garroNor.SubDownMenuY;

import lorviVan.UpMenuY;

import myLib.SceneY;
import myLib.SizeY;
import myLib.ViewButtonScaleY;

public class GameSceneY extends SceneY {
    public ViewFieldY mViewFieldY;
    public UpMenuY mUpMenuY;
    public EraseRainY mEraseRainY;
    public DownMenuY mDownMenuY;
    public ViewButtonScaleY mButtonOk;
    public ViewButtonScaleY mButtonLeft;
    public PourColorMagicY mPourColorMagicY;
    public SubDownMenuY mSubDownMenuY;

    public boolean mIsMagicRunning;
    public boolean mIsCloudEraseRunning;
    public boolean mIsDownMenuRunning;
    public boolean mIsSubDownMenuRunning;
    public boolean mIsShapeRunning;
    public boolean mIsUpdateRunning;


    //---- CONSTRUCTOR -----------------------
    public GameSceneY() {
        super(SizeY.DISPLAY_WIDTH, SizeY.DISPLAY_HEIGHT);
    }

    //---- AUXILIARY METHODS -----------------
    private boolean fIsAllStopped() {
        return !(mIsMagicRunning ||
                mIsCloudEraseRunning ||
                mIsDownMenuRunning ||
                mIsSubDownMenuRunning ||
                mIsShapeRunning ||
                mIsUpdateRunning);
    }

    /**
     * Call this after clearing a flag. If any other activity is still flagged as running, the
     * animator keeps going.
     */
    public void fAnimatorTryToStop() {
        if (fIsAllStopped()) fAnimatorStop();
    }
}
