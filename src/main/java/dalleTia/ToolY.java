/*
 * A button in the tools strip for one tool and slot number. Its slot fixes its closed and opened
 * heights and its scale. When its state is set to a moving state, fUpdate snaps the button to the
 * matching border and marks it settled. Releasing it sends the tool and slot to the down menu and
 * starts closing that menu. fDo applies the slot to the drawing field: a shape slot opens the
 * sub-menu, a neon slot sets the shape, and other slots set a color, multi-color or eraser.
 */
package dalleTia;

import dalleTia.DownMenuY.DownMenuTools;

import garroNor.SubDownMenuY;

import myLib.AudioY;
import myLib.SizeY;
import myLib.ViewButtonScaleY;

import resources.ColorsY;

import scenes.GameSceneY;

public class ToolY extends ViewButtonScaleY {
    protected float mDownBorderMoveY;
    protected float mTimeForMoveY;
    public float BORDER_OPENED;
    public float BORDER_CLOSED;
    protected float mUpBorderMoveY;
    private GameSceneY mGameScene;
    private ViewButtonDownMenuState mState;
    private DownMenuTools mTool;
    private int mToolsNum;
    /**
     * Slot offset: 1 for fireworks and 0 otherwise, added to the slot number before it is compared
     * with the ToolsMenuY positions.
     */
    private int delta;

    public ToolY(GameSceneY gameScene, String texturePath, DownMenuTools tool, int number) {
        super(texturePath);
        mGameScene = gameScene;
        mTool = tool;
        mToolsNum = number;

        // The borders must be set before the closed height is applied below.
        fSetBorders(tool, number);
        setY(BORDER_CLOSED);
        mSpeedY = SizeY.fGetCurrentSize(450f);
        fSetTimeForMovingInClose();
        fSetState(ViewButtonDownMenuState.CLOSED);

        // Horizontal pivot at the middle, so the scale from fSetBorders shrinks the button about
        // its centre.
        setPivotX(fGetWidth() / 2);

        if (tool == DownMenuTools.FIREWORKS) delta = 1;
    }

    @Override
    public void fAction() {
        // The chosen tool and slot go to the down menu before it starts closing.
        mGameScene.mDownMenuY.fChoosePencil(mTool, mToolsNum);

        mGameScene.mDownMenuY.fSetState(DownMenuY.DownMenuState.MOVING_FROM_OPEN_TO_CLOSE);
    }

    @Override
    protected void fActionTouchDown() {
        // Only shape buttons get the inherited press and release handling; every tool still plays
        // the click and runs fAction on release.
        if (mTool == DownMenuTools.SHAPES) super.fActionTouchDown();

        AudioY.fPlayEffect(AudioY.AU_BUT);
    }

    @Override
    protected void fActionTouchUp() {
        if (mTool == DownMenuTools.SHAPES) super.fActionTouchUp();

        fAction();
    }

    public void fDo() {
        if (mTool == DownMenuTools.SHAPES) {
            mGameScene.mSubDownMenuY.fSetItems(mTool, mToolsNum);
            mGameScene.mSubDownMenuY.fSetState(SubDownMenuY.SubDownMenuState.MOVING_FROM_CLOSE_TO_OPENED);
        } else if (mTool == DownMenuTools.NEON_SHAPES) {
            mGameScene.mViewFieldY.fSetNeonShape(mToolsNum);
        } else {
            // Color slots run from TOOL_POS_ELSE_COLOR upward; the offset slot value minus that
            // position gives a zero-based color index.
            if ((mToolsNum + delta) >= ToolsMenuY.TOOL_POS_ELSE_COLOR) {
                int[] colorIndexes = new int[]{1, 7, 14, 17, 22, 27, 30};

                int colorIndex = mToolsNum - ToolsMenuY.TOOL_POS_ELSE_COLOR + delta;
                int color;

                if (mTool == DownMenuTools.LAZERS) {
                    color = ColorsY.LAZER_COLORS[colorIndex];
                } else if (mTool == DownMenuTools.FIREWORKS) {
                    color = ColorsY.FIREWORKS_COLORS[colorIndex];
                } else {
                    // Pencils, brushes and tubes map the index through colorIndexes, so it must
                    // lie from 0 to 6; index 0 picks ALL_COLORS[1] and index 2 picks
                    // ALL_COLORS[14].
                    color = ColorsY.ALL_COLORS[colorIndexes[colorIndex]];
                }

                switch (mTool) {
                    case PENCILS:
                        mGameScene.mViewFieldY.fSetColorForPencil(color);
                        break;
                    case BRUSHES:
                        mGameScene.mViewFieldY.fSetColorForBrush(color);
                        break;
                    case TUBES:
                        mGameScene.mViewFieldY.fSetColorForTube(color);
                        break;
                    case LAZERS:
                        mGameScene.mViewFieldY.fSetColorForLazer(color);
                        break;
                    case FIREWORKS:
                        // Fireworks also pass the raw slot number along with the color.
                        mGameScene.mViewFieldY.fSetColorForFireWork(color, mToolsNum);
                        break;
                }

                // Only pencils, brushes and tubes open the sub-menu here, and they pass the
                // zero-based color index rather than the slot number.
                if (mTool != DownMenuTools.LAZERS && mTool != DownMenuTools.FIREWORKS && mTool
                        != DownMenuTools.NEON_SHAPES) {
                    mGameScene.mSubDownMenuY.fSetItems(mTool, colorIndex);
                    mGameScene.mSubDownMenuY.fSetState(SubDownMenuY.SubDownMenuState.MOVING_FROM_CLOSE_TO_OPENED);
                }
            } else if ((mToolsNum + delta) == ToolsMenuY.TOOL_POS_MULTI_COLOR) {
                switch (mTool) {
                    case PENCILS:
                        mGameScene.mViewFieldY.fSetColorForMultiPencil();
                        break;
                    case BRUSHES:
                        mGameScene.mViewFieldY.fSetColorForMultiBrush();
                        break;
                    case TUBES:
                        mGameScene.mViewFieldY.fSetColorForMultiTube();
                        break;
                    case LAZERS:
                        mGameScene.mViewFieldY.fSetColorForMultiLazer();
                        break;
                    case FIREWORKS:
                        mGameScene.mViewFieldY.fSetColorForMultiFireWork();
                        break;
                }

                // Multi-color and eraser slots close the sub-menu, but only when the scene has
                // one.
                if (mGameScene.mSubDownMenuY != null) {
                    mGameScene.mSubDownMenuY.fSetState(SubDownMenuY.SubDownMenuState.MOVING_FROM_OPEN_TO_CLOSE);
                }
            } else if ((mToolsNum + delta) == ToolsMenuY.TOOL_POS_ERASER) {
                mGameScene.mViewFieldY.fSetColorForErase();

                if (mGameScene.mSubDownMenuY != null) {
                    mGameScene.mSubDownMenuY.fSetState(SubDownMenuY.SubDownMenuState.MOVING_FROM_OPEN_TO_CLOSE);
                }
            }
        }
    }

    public ViewButtonDownMenuState fGetState() {
        return mState;
    }

    public void fSetBorders(DownMenuTools tool, int number) {
        switch (tool) {
            case PENCILS:
                // Slot 0 gets its own heights (20 opened, 45 closed) and keeps full scale; for
                // pencils, any other slot rests at 19, rises to -20 and is drawn at 0.92.
                BORDER_OPENED = SizeY.fGetCurrentSize(number != 0 ? -20f : 20f);
                BORDER_CLOSED = SizeY.fGetCurrentSize(number != 0 ? 19f : 45f);

                if (number != 0) {
                    setScaleX(0.92f);
                    setScaleY(0.92f);
                }
                break;

            case BRUSHES:
                BORDER_OPENED = SizeY.fGetCurrentSize(number != 0 ? -20f : 20f);
                BORDER_CLOSED = SizeY.fGetCurrentSize(number != 0 ? 10f : 45f);

                if (number != 0) {
                    setScaleX(0.96f);
                    setScaleY(0.96f);
                }
                break;

            case TUBES:
                BORDER_OPENED = SizeY.fGetCurrentSize(number != 0 ? -20f : 20f);
                BORDER_CLOSED = SizeY.fGetCurrentSize(number != 0 ? 20f : 45f);
                break;

            case LAZERS:
                BORDER_OPENED = SizeY.fGetCurrentSize(number != 0 ? -30f : 20f);
                BORDER_CLOSED = SizeY.fGetCurrentSize(number != 0 ? 6f : 45f);

                if (number != 0) {
                    setScaleX(0.93f);
                    setScaleY(0.93f);
                }
                break;

            case FIREWORKS:
                BORDER_OPENED = SizeY.fGetCurrentSize(-13f);
                BORDER_CLOSED = SizeY.fGetCurrentSize(20f);
                break;

            case NEON_SHAPES:
                BORDER_OPENED = SizeY.fGetCurrentSize(20f);
                BORDER_CLOSED = SizeY.fGetCurrentSize(30f);
                break;

            case SHAPES:
                // The borders are equal, so a shape button does not move when the strip opens or
                // closes.
                BORDER_OPENED = SizeY.fGetCurrentSize(26f);
                BORDER_CLOSED = SizeY.fGetCurrentSize(26f);
                break;
        }
    }

    public void fSetState(ViewButtonDownMenuState state) {
        mState = state;
    }

    public void fSetTimeForMovingInClose() {
        // Drawn from SizeY.fNextFloat with bounds 3 and 3.7.
        mTimeForMoveY = SizeY.fNextFloat(3f, 3.7f);
    }

    @Override
    public void fUpdate(float deltaTime) {
        super.fUpdate(deltaTime);

        // Moving states do not animate here: the button jumps to the border in one frame and
        // settles, and the in-close states do nothing in this method.
        switch (mState) {
            case MOVING_FROM_CLOSE_TO_OPENED:
                fSetY(BORDER_OPENED);
                fSetState(ViewButtonDownMenuState.OPENED);
                break;

            case MOVING_FROM_OPEN_TO_CLOSE:
                fSetY(BORDER_CLOSED);
                fSetState(ViewButtonDownMenuState.CLOSED);
                break;

            case OPENED:
                break;

            case CLOSED:
                break;

            case IN_CLOSE_MOVING_DOWN:
                break;

            case IN_CLOSE_MOVING_UP:
                break;
        }
    }

    public enum ViewButtonDownMenuState {
        OPENED,
        CLOSED,
        MOVING_FROM_OPEN_TO_CLOSE,
        MOVING_FROM_CLOSE_TO_OPENED,
        IN_CLOSE_MOVING_UP,
        IN_CLOSE_MOVING_DOWN
    }
}
