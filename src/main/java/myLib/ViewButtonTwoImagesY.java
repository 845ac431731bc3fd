/*
 * Toggle button over two child views, only one of which is visible at a time. It starts by showing
 * the second view (BUT_UP), and each tap released inside its bounds swaps to the other view and
 * calls fAction. Dragging out cancels the tap and forces the BUT_UP view.
 */
package myLib;

import android.view.MotionEvent;

public abstract class ViewButtonTwoImagesY extends ViewGroupSingleY {

	public static final int BUT_DOWN = 0, BUT_UP = 1;

	private int mCurrentButton;
	private boolean mIsClicked;

	private ViewY mViews[];

	public ViewButtonTwoImagesY(ViewSingleY _view0, ViewSingleY _view1) {
		fCreateImages(_view0, _view1);

	}

	private void fCreateImages(ViewSingleY _view0, ViewSingleY _view1) {

		mViews = new ViewY[2];

		mViews[0] = _view0;
		mViews[1] = _view1;
		fAddView(mViews[0]);
		fAddView(mViews[1]);

		fSetButton(BUT_UP);
	}

	private void fSetButton(int _butIndex) {
		mCurrentButton = _butIndex;

		for (int k = 0; k < mViews.length; k++) {
			mViews[k].fSetVisible(k == _butIndex);
		}

	}

	public abstract void fAction();

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {

		case MotionEvent.ACTION_DOWN:
			mIsClicked = true;
			break;

		case MotionEvent.ACTION_MOVE:
			if ((event.getX() > this.getWidth() || event.getX() < 0 || event.getY() > this.getHeight() || event
					.getY() < 0) && mIsClicked) {
				mIsClicked = false;
				fSetButton(BUT_UP);
			}
			break;

		case MotionEvent.ACTION_UP:
			if (mIsClicked) {
				mIsClicked = false;

				fSetButton(mCurrentButton == BUT_DOWN ? BUT_UP : BUT_DOWN);
				fAction();

			}
			break;
		}
		return true;
	}
}
