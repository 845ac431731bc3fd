/*
 * An image view whose position is a local offset plus a parent offset. This lets views nest
 * logically while each one is added straight to the game activity's single frame layout. getX and
 * getY return the local value, and setX and setY give the platform parent plus local, so the
 * on-screen position is absolute. Helper methods step position, rotation or scale toward a target
 * on each call and return true on arrival. fOnUpdate runs fUpdate only while both the view and its
 * parent are visible.
 */
package myLib;

import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.YovoGames.paintingdragons.GameActivityY;

public abstract class ViewY extends ImageView
{
	/**
	 * Size used for the layout params when the view joins the frame layout, and for the center
	 * math. It comes from the bitmap or from the constructor arguments.
	 */
	protected int mHeight;
	protected int mWidth;


	protected float mSpeedX;
	protected float mSpeedY;

	/**
	 * Absolute offset of the enclosing group, added in setX and setY to get the on-screen
	 * position.
	 */
	protected float mParentX;
	protected float mParentY;
	protected float mLocalX;
	protected float mLocalY;

	/**
	 * The view is VISIBLE only when both flags are true; otherwise it is INVISIBLE.
	 */
	protected boolean mParentVisible = true;
	protected boolean mLocalVisible = true;

	public ViewY()
	{
		this(0, 0);
	}

	public ViewY(int width, int height)
	{
		super(GameActivityY.SELF);
		mHeight = height;
		mWidth = width;
	}

	public ViewY(Bitmap bitmap)
	{
		super(GameActivityY.SELF);
		mHeight = bitmap.getHeight();
		mWidth = bitmap.getWidth();
		setImageBitmap(bitmap);
	}

	public ViewY(String path, boolean mutable)
	{
		super(GameActivityY.SELF);
		Bitmap bitmap = GameActivityY.fGetAssetManager().fGetBitmap(path, mutable);
		mHeight = bitmap.getHeight();
		mWidth = bitmap.getWidth();
		setImageBitmap(bitmap);
	}

	public void fChangeSpeedXYTo(float x, float y)
	{
		// Horizontal control
		x -= fGetCenterX();
		// Keeps the speed's size but points it toward the target. With mSpeedX 3 and the target 10
		// pixels to the left (x = -10), the product is negative, so mSpeedX becomes -3.
		mSpeedX = mSpeedX * x > 0 ? mSpeedX : -mSpeedX;

		// Vertical control
		y -= fGetCenterY();
		mSpeedY = mSpeedY * y > 0 ? mSpeedY : -mSpeedY;

		// Scales down the speed on the shorter axis by the ratio of the offsets. With offsets 10
		// and 5 and a speed of 4 on both axes, mSpeedY becomes 2 in size, so the motion follows
		// the straight line to the target.
		if (Math.abs(x) > Math.abs(y))
		{
			if (x != 0)
				mSpeedY *= Math.abs(y) / Math.abs(x);
		} else
		{
			if (y != 0)
				mSpeedX *= Math.abs(x) / Math.abs(y);
		}
	}

	public float fGetCenterX()
	{
		// mWidth / 2 is integer division, so a width of 5 gives an offset of 2.
		return getX() + mWidth / 2;
	}

	public float fGetCenterY()
	{
		return getY() + mHeight / 2;
	}

	public float fGetGlobalCenterX()
	{
		return getX() + mWidth / 2 + mParentX;
	}

	public float fGetGlobalCenterY()
	{
		return getY() + mHeight / 2 + mParentY;
	}

	public float fGetGlobalX()
	{
		return getX() + mParentX;
	}

	public float fGetGlobalY()
	{
		return getY() + mParentY;
	}

	public int fGetHeight()
	{
		return mHeight;
	}

	public int fGetWidth()
	{
		return mWidth;
	}

	public float fGetX()
	{
		return getX();
	}

	public float fGetY()
	{
		return getY();
	}

	public boolean fMoveCenterXTo(float distX, float speed)
	{
		return fMoveXTo(distX - getWidth() / 2, speed);
	}

	public boolean fMoveCenterYTo(float distY, float speed)
	{
		return fMoveYTo(distY - getHeight() / 2, speed);
	}

	public boolean fMoveXTo(float distX, float speedX)
	{
		// Takes one step. If that step would reach or pass distX, the view snaps to distX and the
		// method returns true. Example: x 8, speed 3, target 10 gives 11, which is not below 10,
		// so x becomes 10 and the method returns true.
		float newX = getX() + speedX;
		boolean condition;
		if (speedX < 0)
		{
			condition = newX > distX;
			fSetX(condition ? newX : distX);
		} else
		{
			condition = newX < distX;
			fSetX(condition ? newX : distX);
		}
		return !condition;
	}

	public boolean fMoveYTo(float distY, float speedY)
	{
		float newY = getY() + speedY;
		boolean condition;
		if (speedY < 0)
		{
			condition = newY > distY;
			fSetY(condition ? newY : distY);
		} else
		{
			condition = newY < distY;
			fSetY(condition ? newY : distY);
		}
		return !condition;
	}

	protected void fOnUpdate(float t)
	{
		if (!mParentVisible || !mLocalVisible)
			return;
		fUpdate(t);
	}

	public boolean fRotateTo(float toRotation, float speed)
	{
		// Same step-and-snap rule as fMoveXTo, applied to rotation in degrees.
		float newRotation = getRotation() + speed;
		boolean lockPosition;
		if (speed < 0)
		{
			lockPosition = newRotation > toRotation;
			setRotation(lockPosition ? newRotation : toRotation);
		} else
		{
			lockPosition = newRotation < toRotation;
			setRotation(lockPosition ? newRotation : toRotation);
		}
		return !lockPosition;
	}

	public boolean fScaleTo(float scaleTo, float speed)
	{
		// The non-short-circuit & makes both axes step on every call, even after one of them has
		// reached the target.
		return fScaleXTo(scaleTo, speed) & fScaleYTo(scaleTo, speed);
	}

	public boolean fScaleXTo(float scaleTo, float speedX)
	{
		float newX = getScaleX() + speedX;
		boolean lockPosition;
		if (speedX < 0)
		{
			lockPosition = newX > scaleTo;
			setScaleX(lockPosition ? newX : scaleTo);
		} else
		{
			lockPosition = newX < scaleTo;
			setScaleX(lockPosition ? newX : scaleTo);
		}
		return !lockPosition;
	}

	public boolean fScaleYTo(float scaleTo, float speedY)
	{
		float newY = getScaleY() + speedY;
		boolean lockPosition;
		if (speedY < 0)
		{
			lockPosition = newY > scaleTo;
			setScaleY(lockPosition ? newY : scaleTo);
		} else
		{
			lockPosition = newY < scaleTo;
			setScaleY(lockPosition ? newY : scaleTo);
		}
		return !lockPosition;
	}

	public void fSelfAddOnScene()
	{
		// Adds the view only when it has no parent, so calling this twice does not add it twice.
		if (this.getParent() == null)
			GameActivityY.fGetFrameLayout().addView(this, mWidth, mHeight);
	}

	public void fSelfRemoveOnScene()
	{
		if (this.getParent() != null)
			GameActivityY.fGetFrameLayout().removeView(this);
	}

	public void fSetGlobalCenterX(float globalCenterX)
	{
		fSetXCenter(globalCenterX - mParentX);
	}

	public void fSetGlobalCenterY(float globalCenterY)
	{
		fSetYCenter(globalCenterY - mParentY);
	}

	public void fSetGlobalX(float globalX)
	{
		fSetX(globalX - mParentX);
	}

	public void fSetGlobalY(float globalY)
	{
		fSetY(globalY - mParentY);
	}

	public void fSetImageBitmapInCenter(Bitmap bitmap)
	{
		float centerX = fGetCenterX();
		float centerY = fGetCenterY();
		// The center is saved first, then the layout params take the new bitmap's size, then the
		// center is restored. This makes the new image sit around the same point.
		getLayoutParams().height = bitmap.getHeight();
		getLayoutParams().width = bitmap.getWidth();
		super.setImageBitmap(bitmap);
		mWidth = bitmap.getWidth();
		mHeight = bitmap.getHeight();
		fSetXCenter(centerX);
		fSetYCenter(centerY);
		// Hiding and then showing applies the visibility again. The view ends up locally visible
		// whatever its state was before.
		fSetVisible(false);
		fSetVisible(true);
	}

	public void fSetSpeedXY(float speedX, float speedY)
	{
		mSpeedX = speedX;
		mSpeedY = speedY;
	}

	public void fSetVisible(boolean visible)
	{
		mLocalVisible = visible;
		setVisibility(mLocalVisible && mParentVisible ? VISIBLE : INVISIBLE);
	}

	protected void fSetVisibleParent(boolean parentVisible)
	{
		mParentVisible = parentVisible;
		setVisibility(mLocalVisible && mParentVisible ? VISIBLE : INVISIBLE);
	}

	public void fSetX(float x)
	{
		setX(x);
	}

	public void fSetXCenter(float centerX)
	{
		fSetX(centerX - mWidth / 2);
	}

	protected void fSetXParent(float parentX)
	{
		mParentX = parentX;
		// Setting the same local x again recomputes the on-screen position with the new parent
		// offset.
		setX(getX());
	}

	public void fSetXY(float x, float y)
	{
		fSetX(x);
		fSetY(y);
	}

	public void fSetXYCenter(float centerX, float centerY)
	{
		fSetXCenter(centerX);
		fSetYCenter(centerY);
	}

	public void fSetY(float y)
	{
		setY(y);
	}

	public void fSetYCenter(float centerY)
	{
		fSetY(centerY - mHeight / 2);
	}

	protected void fSetYParent(float parentY)
	{
		mParentY = parentY;
		setY(getY());
	}

	public abstract void fUpdate(float t);

	/**
	 * Returns the local position, so the move and center helpers all work in coordinates relative
	 * to the parent.
	 */
	@Override
	public float getX()
	{
		return mLocalX;
	}

	@Override
	public float getY()
	{
		return mLocalY;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		// Returns false, so this view never consumes a touch.
		return false;
	}

	@Override
	public void setX(float x)
	{
		mLocalX = x;
		// For example, parent 100 and local 20 draws the view at 120, while getX still returns 20.
		super.setX(mParentX + x);
	}

	@Override
	public void setY(float y)
	{
		mLocalY = y;
		super.setY(mParentY + y);
	}
}
