/*
 * Builds the row of tool-choice buttons shown above the tools strip: a background image centred
 * horizontally, then one ChooseToolY per tool the scene allows, spread evenly across the display
 * width. The constructor creates the background first and the buttons second, so the background is
 * added to the group before them. A scene with no case in the switch gets no buttons, only the
 * background.
 */
package dalleTia;

import java.util.EnumMap;

import dalleTia.DownMenuY.DownMenuTools;

import myLib.SizeY;
import myLib.ViewGroupSingleY;
import myLib.ViewSingleY;

import scenes.SceneManagerY;

public class ChooseToolsMenuY extends ViewGroupSingleY {
    /**
     * EnumMap iterates in DownMenuTools declaration order, not insertion order, and that order
     * decides the left-to-right placement of the buttons.
     */
    private EnumMap<DownMenuTools, ChooseToolY> mChooseTools = new EnumMap<>(DownMenuTools.class);

    public ChooseToolsMenuY(SceneManagerY.Scenes scene, DownMenuY downMenuY) {
        fCreateBack();
        fCreateChooseTools(scene, downMenuY);
    }

    private void fCreateBack() {
        ViewSingleY back = new ViewSingleY("gfx/game/down_menu/choosetools_menu/back.png", false);
        fAddView(back);

        back.fSetXYCenter(SizeY.DISPLAY_WIDTH / 2, SizeY.fGetCurrentSize(65f));
    }

    private void fCreateChooseTools(SceneManagerY.Scenes scene, DownMenuY downMenuY) {
        // In DRAW the buttons are put as pencil, brush, shape, yet they appear as shape, pencil,
        // brush because of the map's iteration order.
        switch (scene) {
            case PAINT:
                mChooseTools.put(DownMenuTools.TUBES, new ChooseToolY(downMenuY,
                        "gfx/game/down_menu/choosetools_menu/but_tube.png", DownMenuTools.TUBES));
                mChooseTools.put(DownMenuTools.SHAPES, new ChooseToolY(downMenuY,
                        "gfx/game/down_menu/choosetools_menu/but_shape.png", DownMenuTools.SHAPES));
                break;

            case DRAW:
            case DRAW_FREE:
                mChooseTools.put(DownMenuTools.PENCILS, new ChooseToolY(downMenuY,
                        "gfx/game/down_menu/choosetools_menu/but_pencil.png", DownMenuTools.PENCILS));
                mChooseTools.put(DownMenuTools.BRUSHES, new ChooseToolY(downMenuY,
                        "gfx/game/down_menu/choosetools_menu/but_brush.png", DownMenuTools.BRUSHES));
                mChooseTools.put(DownMenuTools.SHAPES, new ChooseToolY(downMenuY,
                        "gfx/game/down_menu/choosetools_menu/but_shape.png", DownMenuTools.SHAPES));
                break;

            case LAZER:
                mChooseTools.put(DownMenuTools.LAZERS, new ChooseToolY(downMenuY,
                        "gfx/game/down_menu/choosetools_menu/but_lazer.png", DownMenuTools.LAZERS));
                mChooseTools.put(DownMenuTools.NEON_SHAPES, new ChooseToolY(downMenuY,
                        "gfx/game/down_menu/choosetools_menu/but_neon_shapes.png", DownMenuTools.NEON_SHAPES));
                break;

            case FIRE_WORK:
                mChooseTools.put(DownMenuTools.FIREWORKS, new ChooseToolY(downMenuY,
                        "gfx/game/down_menu/choosetools_menu/but_firework.png", DownMenuTools.FIREWORKS));
                break;
        }

        fSetChooseToolsOnPositions();
    }

    private void fSetChooseToolsOnPositions() {
        int i = 0;

        for (ChooseToolY chooseTool : mChooseTools.values()) {
            // The centres of n buttons sit at k/(n+1) of the display width for k = 1..n, so three
            // buttons land at a quarter, a half and three quarters.
            chooseTool.fSetXCenter((i + 1) * (SizeY.DISPLAY_WIDTH / (mChooseTools.values().size() + 1)));
            fAddView(chooseTool);
            i++;
        }
    }
}
