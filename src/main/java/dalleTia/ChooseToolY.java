/*
 * Button in the tool-choice row: a press plays the button sound after the inherited press
 * handling, and its action hands its tool to the down menu.
 */
package dalleTia;

import dalleTia.DownMenuY.DownMenuTools;

import myLib.AudioY;
import myLib.ViewButtonScaleY;

public class ChooseToolY extends ViewButtonScaleY {
    private DownMenuY mDownMenuY;
    private DownMenuTools mTool;

    public ChooseToolY(DownMenuY downMenuY, String texturePath, DownMenuTools tool) {
        super(texturePath);

        mDownMenuY = downMenuY;
        mTool = tool;
    }

    @Override
    public void fAction() {
        // The second argument is 0 for neon shapes, -1 for shapes and 1 otherwise, and it is
        // forwarded unchanged to the tools strip.
        if (mTool == DownMenuTools.NEON_SHAPES) {
            mDownMenuY.fChoosePencil(mTool, 0);
        } else if (mTool == DownMenuTools.SHAPES) {
            mDownMenuY.fChoosePencil(mTool, -1);
        } else {
            mDownMenuY.fChoosePencil(mTool, 1);
        }
    }

    @Override
    protected void fActionTouchDown() {
        super.fActionTouchDown();
        AudioY.fPlayEffect(AudioY.AU_BUT);
    }
}
