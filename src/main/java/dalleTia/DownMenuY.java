/*
 * Bottom panel that slides between a closed and an opened height, holding the tools strip and,
 * above it, the tool-choice row. Its state drives the motion each frame in fUpdate. Each fSetState
 * call tells the game scene whether the panel is moving and tries to restart or stop the scene's
 * animator. Tool choices from the row pass through fChoosePencil to the tools strip.
 */
package dalleTia;

import com.YovoGames.paintingdragons.GameActivityY;

import myLib.SizeY;
import myLib.ViewGroupSingleY;

import scenes.GameSceneY;
import scenes.SceneManagerY;

public class DownMenuY extends ViewGroupSingleY {
    private final float BORDER_OPENED;
    private final float BORDER_CLOSED;
    private GameSceneY mGameScene;
    private ToolsMenuY mToolsMenu;
    private ChooseToolsMenuY mChooseToolsMenu;
    private DownMenuState mState = DownMenuState.CLOSED;

    public DownMenuY(GameSceneY gameScene, SceneManagerY.Scenes scene) {
        mGameScene = gameScene;

        fSetY(SizeY.fGetPositionY(1.115f) - GameActivityY.fGetViewHeight());
        mSpeedY = SizeY.fGetCurrentSize(1300f);

        // Both borders come from the y just set, so this must follow fSetY; opening moves the
        // panel 143 scaled units toward smaller y.
        BORDER_OPENED = fGetY() + SizeY.fGetCurrentSize(-143f);
        BORDER_CLOSED = fGetY();

        fCreateToolsMenu(gameScene, scene);
        fCreateChooseToolsMenu(scene);
    }

    private void fCreateChooseToolsMenu(SceneManagerY.Scenes scene) {
        mChooseToolsMenu = new ChooseToolsMenuY(scene, this);
        mChooseToolsMenu.fSetY(SizeY.fGetPositionY(-0.113f));
        fAddView(mChooseToolsMenu);
    }

    private void fCreateToolsMenu(GameSceneY gameScene, SceneManagerY.Scenes scene) {
        mToolsMenu = new ToolsMenuY(gameScene, scene);
        mToolsMenu.fSetY(SizeY.fGetPositionY(-0.238f));
        fAddView(mToolsMenu);
    }

    public void fChoosePencil(DownMenuTools tool, int number) {
        mToolsMenu.fChoosePencil(tool, number);
    }

    public DownMenuState fGetState() {
        return mState;
    }

    public void fSetState(DownMenuState state) {
        mState = state;

        if (state == DownMenuState.CLOSED || state == DownMenuState.OPENED) {
            mGameScene.mIsDownMenuRunning = false;
            mGameScene.fAnimatorTryToStop();

            // The choice row is shown as soon as opening starts and hidden only once the panel is
            // fully closed, so it stays visible while the panel slides down.
            if (state == DownMenuState.CLOSED) {
                mChooseToolsMenu.fSetVisible(false);
            }
        } else {
            if (state == DownMenuState.MOVING_FROM_CLOSE_TO_OPENED) {
                mChooseToolsMenu.fSetVisible(true);
            }

            mGameScene.mIsDownMenuRunning = true;
            mGameScene.fAnimatorTryToRestart();
        }
    }

    @Override
    public void fUpdate(float deltaTime) {
        super.fUpdate(deltaTime);

        switch (mState) {
            case MOVING_FROM_CLOSE_TO_OPENED:
                // The step is negative when opening and positive when closing; the state settles
                // once fMoveYTo reports that the border is reached.
                if (fMoveYTo(BORDER_OPENED, -mSpeedY * deltaTime)) fSetState(DownMenuState.OPENED);
                break;

            case MOVING_FROM_OPEN_TO_CLOSE:
                if (fMoveYTo(BORDER_CLOSED, mSpeedY * deltaTime)) fSetState(DownMenuState.CLOSED);
                break;

            case OPENED:
                break;

            case CLOSED:
                break;
        }
    }

    public enum DownMenuState {
        OPENED,
        CLOSED,
        MOVING_FROM_OPEN_TO_CLOSE,
        MOVING_FROM_CLOSE_TO_OPENED
    }

    public enum DownMenuTools {
        TUBES,
        SHAPES,
        PENCILS,
        BRUSHES,
        LAZERS,
        FIREWORKS,
        NEON_SHAPES
    }
}
