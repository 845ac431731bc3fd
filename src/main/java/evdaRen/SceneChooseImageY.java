/*
 * Full-screen scene where the player picks a picture. It stacks a scrolling background, the button
 * group, a top panel, a back button and an ad panel. The static FOR_SCENE selects which buttons
 * GroupButtonsY builds and must be set before this constructor runs. mGroupButtons is public
 * because the scroll view moves it and forwards taps to it.
 */
package evdaRen;

import com.YovoGames.paintingdragons.GameActivityY;

import myLib.SceneY;
import myLib.SizeY;
import myLib.ViewSingleY;

import sceneMenu.ViewButtonMenuY;

import scenes.SceneManagerY;

public class SceneChooseImageY extends SceneY {

	public GroupButtonsY mGroupButtons;
	public static ChooseFor FOR_SCENE;

	public SceneChooseImageY() {
		super(SizeY.DISPLAY_WIDTH, SizeY.DISPLAY_HEIGHT);
		fCreateViews();
		fAnimatorRun();
	}

	private void fCreateViews() {

		// The scroll view gets this scene before mGroupButtons exists. It reads that field only
		// from touch handling and updates, which run after construction.
		ViewChooseScrollY scroll = new ViewChooseScrollY(
				"gfx/chooseimage/back.png", this);
		fAddView(scroll);
		scroll.fSetXYCenter(SizeY.DISPLAY_WIDTH / 2, SizeY.DISPLAY_HEIGHT / 2);

		mGroupButtons = new GroupButtonsY();
		fAddView(mGroupButtons);

		ViewSingleY topPanel = new ViewSingleY("gfx/chooseimage/top_panel.png",
				false);
		fAddView(topPanel);
		topPanel.setY(0);
		topPanel.fSetXCenter(SizeY.DISPLAY_WIDTH / 2);

		ViewButtonMenuY backButton = new ViewButtonMenuY(
				"gfx/up_panel/but_back.png") {

			@Override
			public void fAction() {
				// Returns to the menu scene without playing the button sound that picture buttons
				// play.
				GameActivityY.fGetSceneManagerY().fSetScene(
						SceneManagerY.Scenes.MENU);
			}
		};
		fAddView(backButton);
		backButton.fSetXYCenter(SizeY.fGetPositionX(0.14f),
				SizeY.fGetPositionY(0.045f));

		ViewSingleY admobPanel = new ViewSingleY("gfx/admob_front.png", false);
		fAddView(admobPanel);
		admobPanel.setY(SizeY.fGetPositionY(0.945f) - GameActivityY.fGetViewHeight());
		admobPanel.fSetXCenter(SizeY.DISPLAY_WIDTH / 2);
	}

	/**
	 * DRAW_DRAWFREE yields 20 buttons, the first of them for free drawing. PAINT yields 19.
	 */
	public static enum ChooseFor {
		DRAW_DRAWFREE, PAINT
	}
}
