/*
 * Builds the picture-choice buttons and lays them out in two columns, two buttons per row,
 * recording how far the group can scroll. The constructor reads the static
 * SceneChooseImageY.FOR_SCENE to decide which set of buttons to create, so that field must be set
 * before a GroupButtonsY is constructed. fCheckOnHitting passes a tap from the scroll view to the
 * buttons, and fGetLength supplies the scroll limit.
 */
package evdaRen;

import myLib.SizeY;
import myLib.ViewGroupSingleY;

import scenes.SceneManagerY;

public class GroupButtonsY extends ViewGroupSingleY {

	public static final int IMAGES_ACCOUNT = 20;

	private float mLength;
	private ViewButtonImageY mButtons[];

	public GroupButtonsY() {
		if (SceneChooseImageY.FOR_SCENE == SceneChooseImageY.ChooseFor.DRAW_DRAWFREE)
			fCreateButtonsForDrawDrawFree();
		else if (SceneChooseImageY.FOR_SCENE == SceneChooseImageY.ChooseFor.PAINT)
			fCreateButtonsForPaint();
		fSetButtonsOnPositions();
	}

	private void fCreateButtonsForDrawDrawFree() {
		mButtons = new ViewButtonImageY[IMAGES_ACCOUNT];
		ViewButtonImageY but;
		for (int i = 0; i < mButtons.length; i++) {
			// Slot 0 shows image IMAGES_ACCOUNT - 1 (19) and opens DRAW_FREE. Slots 1..19 show
			// images 0..18 and open DRAW.
			if (i == 0)
				but = new ViewButtonImageY(IMAGES_ACCOUNT - 1,
						SceneManagerY.Scenes.DRAW_FREE);
			else
				but = new ViewButtonImageY(i - 1, SceneManagerY.Scenes.DRAW);
			fAddView(but);
			mButtons[i] = but;
		}
	}

	private void fCreateButtonsForPaint() {
		// The paint set has one button fewer, showing images 0..18, and each opens PAINT.
		mButtons = new ViewButtonImageY[IMAGES_ACCOUNT - 1];
		ViewButtonImageY but;
		for (int i = 0; i < mButtons.length; i++) {
			but = new ViewButtonImageY(i, SceneManagerY.Scenes.PAINT);
			fAddView(but);
			mButtons[i] = but;
		}
	}

	private void fSetButtonsOnPositions() {
		float valueY = 0;
		float posX1 = SizeY.DISPLAY_WIDTH / 2 - SizeY.fGetCurrentSize(180.0f);
		float posX2 = SizeY.DISPLAY_WIDTH / 2 + SizeY.fGetCurrentSize(180.0f);
		for (int i = 0; i < mButtons.length; i++) {
			// An even index starts a new row 0.25 of the screen height lower, and the odd index
			// that follows shares that row in the right column. With 20 buttons there are 10 rows,
			// so mLength reaches 2.5 heights before the subtraction below.
			if (i % 2 == 0) {
				valueY += 0.25f;
				mLength += SizeY.DISPLAY_HEIGHT * 0.25f;
				mButtons[i].fSetXYCenter(posX1, SizeY.fGetPositionY(valueY));
			} else
				mButtons[i].fSetXYCenter(posX2, SizeY.fGetPositionY(valueY));
		}
		// Subtracting 0.7 heights leaves the farthest upward offset; for 20 buttons that is 2.5H -
		// 0.7H = 1.8H.
		mLength -= SizeY.DISPLAY_HEIGHT * 0.70f;
	}

	public void fCheckOnHitting(float x, float y) {
		for (ViewButtonImageY button : mButtons) {
			// Stops at the first button that reports a hit, so a tap triggers at most one button.
			if (button.fCheckOnHitting(x, y))
				break;
		}
	}

	public float fGetLength() {
		return mLength;
	}
}
