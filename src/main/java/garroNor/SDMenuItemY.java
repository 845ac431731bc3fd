/*
 * A tappable submenu item that shows either a shape picture or a colour blur. When tapped it
 * either applies that shape to the drawing field or sets the colour of the current tool, then
 * tells the submenu to slide shut. fSetItem must run before the item is touched, because it sets
 * both the tool that picks the touch sound and the action that fAction runs. Each frame the item
 * rocks back and forth through fUpdate.
 */
package garroNor;

import com.YovoGames.paintingdragons.GameActivityY;

import dalleTia.DownMenuY;

import myLib.AudioY;
import myLib.SizeY;
import myLib.ViewButtonScaleY;

import resources.ColorsY;

import scenes.GameSceneY;

public class SDMenuItemY extends ViewButtonScaleY {

	/**
	 * The rocking swings toward +3 and then -3: each time fRotateTo reports arrival, fUpdate flips
	 * the sign of both the target and the step.
	 */
	private float mRotateSpeed = 0.1f;
	private float mRotateDestination = 3f;
	private SDMenuItemAction mSDMenuItemAction;
	private DownMenuY.DownMenuTools mTool;

	public SDMenuItemY(String fileName) {
		super(fileName);
	}

	private abstract class SDMenuItemAction {
		public abstract void fAction();
	}

	@Override
	public void fAction() {
		if (mSDMenuItemAction != null) {
			mSDMenuItemAction.fAction();
		}
	}

	@Override
	protected void fActionTouchDown() {
		super.fActionTouchDown();
		// mTool stays null until fSetItem runs, and a Java switch on null throws
		// NullPointerException, so touches before fSetItem fail here.
		switch (mTool) {
		case SHAPES:
			AudioY.fPlayEffect(SizeY.fNextInt(AudioY.AU_PAT_0, AudioY.AU_PAT_2 + 1));
			break;

		default:
			AudioY.fPlayEffect(AudioY.AU_BUT);
			break;
		}
	}

	public void fSetItem(final GameSceneY gameSceneY, final DownMenuY.DownMenuTools tool, final int num) {
		mTool = tool;
		switch (tool) {
		case SHAPES:
			fSetImageBitmapInCenter(GameActivityY.fGetAssetManager().fGetBitmap("gfx/game/subdown_menu/shapes/" + String.valueOf(num) + ".png", false));
			// The same num picks both the shape image file and the shape passed to the field, so
			// the picture shown is the shape applied.
			mSDMenuItemAction = new SDMenuItemAction() {

				@Override
				public void fAction() {
					gameSceneY.mViewFieldY.fSetShape(num);
					gameSceneY.mSubDownMenuY.fSetState(SubDownMenuY.SubDownMenuState.MOVING_FROM_OPEN_TO_CLOSE);
				}
			};
			break;

		default:
			fSetImageBitmapInCenter(GameActivityY.fGetAssetManager().fGetBitmap("gfx/game/subdown_menu/blurs/" + String.valueOf(num) + ".png", false));
			mSDMenuItemAction = new SDMenuItemAction() {

				@Override
				public void fAction() {
					switch (tool) {
					case PENCILS:
						// num also indexes ColorsY.ALL_COLORS, so the num * 5 + i that
						// SubDownMenuY passes must stay below that array's length.
						gameSceneY.mViewFieldY.fSetColorForPencil(ColorsY.ALL_COLORS[num]);
						break;
					case BRUSHES:
						gameSceneY.mViewFieldY.fSetColorForBrush(ColorsY.ALL_COLORS[num]);
						break;
					case TUBES:
						gameSceneY.mViewFieldY.fSetColorForTube(ColorsY.ALL_COLORS[num]);
						break;
					case LAZERS:
						gameSceneY.mViewFieldY.fSetColorForLazer(ColorsY.ALL_COLORS[num]);
						break;

					default:
						break;
					}
					gameSceneY.mSubDownMenuY.fSetState(SubDownMenuY.SubDownMenuState.MOVING_FROM_OPEN_TO_CLOSE);
				}
			};
			break;
		}
	}

	@Override
	public void fUpdate(float timeDelta) {
		super.fUpdate(timeDelta);
		if (fRotateTo(mRotateDestination, mRotateSpeed)) {
			mRotateDestination = -mRotateDestination;
			mRotateSpeed = -mRotateSpeed;
		}
	}
}
