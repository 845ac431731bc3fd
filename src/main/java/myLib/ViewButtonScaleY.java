/*
 * Button view that shrinks to 97% while pressed and fires fAction when released inside its bounds.
 * Dragging outside cancels the press and restores the size. Mirror factors of -1 or 1 are kept so
 * that press scaling leaves a flipped image flipped.
 */
package myLib;

import android.graphics.Bitmap;
import android.view.MotionEvent;

public abstract class ViewButtonScaleY extends ViewSingleY {

	private boolean mIsClicked;
	private float mMirrorScaleX = 1, mMirrorScaleY = 1;

	public ViewButtonScaleY(Bitmap _bitmap) {
		super(_bitmap);
	}

	public ViewButtonScaleY(String path) {
		super(path, false);
	}

	public abstract void fAction();

	protected void fActionTouchDown() {
		setScaleX(mMirrorScaleX*0.97f);
		setScaleY(mMirrorScaleY*0.97f);

	}

	protected void fActionTouchDragged() {
		setScaleX(mMirrorScaleX*1);
		setScaleY(mMirrorScaleY*1);

	}

	protected void fActionTouchUp() {
		setScaleX(mMirrorScaleX*1);
		setScaleY(mMirrorScaleY*1);
		fAction();
	}
	
	public void fSetMirrorScaleX(boolean _mirror){
		mMirrorScaleX = _mirror ? -1 : 1;
		// Multiplies the current scale, so a mirrored view keeps its magnitude.
		this.setScaleX(this.getScaleX() * mMirrorScaleX);
	}
	
	public void fSetMirrorScaleY(boolean _mirror){
		mMirrorScaleY = _mirror ? -1 : 1;
		this.setScaleY(this.getScaleY() * mMirrorScaleY);
	}


	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {

		case MotionEvent.ACTION_DOWN:
			mIsClicked = true;
			fActionTouchDown();
			break;

		case MotionEvent.ACTION_MOVE:

			if ((event.getX() > this.getWidth() || event.getX() < 0 || event.getY() > this.getHeight() || event
					.getY() < 0) && mIsClicked) {
				mIsClicked = false;
				fActionTouchDragged();
			}
			break;

		case MotionEvent.ACTION_UP:
			if (mIsClicked) {
				mIsClicked = false;
				fActionTouchUp();

			}
			break;
		}
		// Consumes every event so this view keeps receiving the move and up events of a gesture.
		return true;
	}
}
