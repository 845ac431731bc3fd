/*
 * Lays out seven image buttons in two columns and works out how far the group may scroll. The
 * constructor creates the buttons first, then positions them. Positioning fills mLength, which
 * fGetLength hands out as the upward scroll limit. Taps come in through fCheckOnHitting, which
 * stops at the first button that takes the hit.
 */
package welbeVo;

import myLib.SizeY;
import myLib.ViewGroupSingleY;

import scenes.SceneManagerY;

public class GroupButtonsNeonImageY extends ViewGroupSingleY {
	public static final int IMAGES_ACCOUNT = 7;

	private ViewButtonNeonImageY[] mButtons;

	private float mLength;

	public GroupButtonsNeonImageY() {
		fCreateButtons();
		fSetButtonsOnPositions();
	}

	private void fCreateButtons() {
		mButtons = new ViewButtonNeonImageY[IMAGES_ACCOUNT];
		for (int i = 0; i < mButtons.length; i++) {
			ViewButtonNeonImageY button;
			// Slot 0 opens the LAZER scene with image 6. Slots 1 to 6 open TEACH_DRAW_NEON with
			// images 0 to 5.
			if (i == 0) {
				button = new ViewButtonNeonImageY(IMAGES_ACCOUNT - 1, SceneManagerY.Scenes.LAZER);
			} else {
				button = new ViewButtonNeonImageY(i - 1, SceneManagerY.Scenes.TEACH_DRAW_NEON);
			}
			fAddView(button);
			mButtons[i] = button;
		}
	}

	private void fSetButtonsOnPositions() {
		float leftX = SizeY.DISPLAY_WIDTH / 2 - SizeY.fGetCurrentSize(180);
		float rightX = SizeY.DISPLAY_WIDTH / 2 + SizeY.fGetCurrentSize(180);
		float positionY = 0;

		for (int i = 0; i < mButtons.length; i++) {
			float positionX = 0;
			if (i % 2 == 0) {
				// Each even index starts a new row a quarter step lower. Seven buttons give rows
				// at 0.25, 0.5, 0.75 and 1.0, and the last row holds only a left button.
				positionY += 0.25f;
				positionX = leftX;
				mLength += SizeY.DISPLAY_HEIGHT * 0.25f;
			} else {
				positionX = rightX;
			}
			mButtons[i].fSetXYCenter(positionX, SizeY.fGetPositionY(positionY));
		}
		// Four rows add 1.0 of the display height, and subtracting 0.6 leaves 0.4. The floor of
		// one twentieth keeps the limit positive.
		mLength -= SizeY.DISPLAY_HEIGHT * 0.6f;
		if (mLength < SizeY.DISPLAY_HEIGHT / 20.0f) {
			mLength = SizeY.DISPLAY_HEIGHT / 20.0f;
		}
	}

	public void fCheckOnHitting(float x, float y) {
		for (ViewButtonNeonImageY button : mButtons) {
			if (button.fCheckOnHitting(x, y)) {
				break;
			}
		}
	}

	public float fGetLength() {
		return mLength;
	}

}
