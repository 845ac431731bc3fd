/*
 * Scene for picking a neon image. It adds, in order, a full-screen scroll background, the button
 * group, a top panel, a back button and a bottom overlay. The background view takes the touches
 * and moves the public mGroupButtons. The constructor sizes the scene to the display, builds the
 * views, then starts the animator.
 */
package welbeVo;

import com.YovoGames.paintingdragons.GameActivityY;

import myLib.SceneY;
import myLib.SizeY;
import myLib.ViewSingleY;

import sceneMenu.ViewButtonMenuY;

import scenes.SceneManagerY;

public class SceneChooseNeonImageY extends SceneY {

	/**
	 * Static, so it is shared by every instance. It holds one of the two ChooseFor modes.
	 */
	public static ChooseFor FOR_SCENE;

	public GroupButtonsNeonImageY mGroupButtons;

	public SceneChooseNeonImageY() {
		super(SizeY.DISPLAY_WIDTH, SizeY.DISPLAY_HEIGHT);
		fCreateViews();
		fAnimatorRun();
	}

	private void fCreateViews() {
		// Added first, so it sits beneath the buttons. It gets this scene so it can reach
		// mGroupButtons.
		ViewChooseScrollNeonImageY back = new ViewChooseScrollNeonImageY("gfx/chooseimage/back.png", this);
		fAddView(back);
		back.fSetXYCenter(SizeY.DISPLAY_WIDTH / 2, SizeY.DISPLAY_HEIGHT / 2);

		mGroupButtons = new GroupButtonsNeonImageY();
		fAddView(mGroupButtons);

		ViewSingleY upPanel = new ViewSingleY("gfx/chooseimage/top_panel.png", false);
		fAddView(upPanel);
		upPanel.setY(0);
		upPanel.fSetXCenter(SizeY.DISPLAY_WIDTH / 2);

		// The back button returns to the MENU scene.
		ViewButtonMenuY buttonBack = new ViewButtonMenuY("gfx/up_panel/but_back.png") {

			@Override
			public void fAction() {
				GameActivityY.fGetSceneManagerY().fSetScene(SceneManagerY.Scenes.MENU);
			}

		};
		fAddView(buttonBack);
		buttonBack.fSetXYCenter(SizeY.fGetPositionX(0.14f), SizeY.fGetPositionY(0.045f));

		ViewSingleY adMobFrontView = new ViewSingleY("gfx/admob_front.png", false);
		fAddView(adMobFrontView);
		adMobFrontView.setY(SizeY.fGetPositionY(0.945f) - GameActivityY.fGetViewHeight());
		adMobFrontView.fSetXCenter(SizeY.DISPLAY_WIDTH / 2);
	}

	public static enum ChooseFor {
		DRAW_DRAWFREE, PAINT
	}
}
