/*
 * A leaf view whose per-frame update does nothing. Subclasses can override fUpdate, but fOnUpdate
 * is final, so they cannot remove the visibility check that guards it.
 */
package myLib;

import android.graphics.Bitmap;

public class ViewSingleY extends ViewY
{
	public ViewSingleY()
	{
		this(0, 0);
	}

	public ViewSingleY(int width, int height)
	{
		super(width, height);
	}

	public ViewSingleY(Bitmap bitmap)
	{
		super(bitmap);
	}

	public ViewSingleY(String path, boolean mutable)
	{
		super(path, mutable);
	}

	@Override
	public void fUpdate(float t)
	{

	}

	@Override
	protected final void fOnUpdate(float t)
	{
		super.fOnUpdate(t);
	}

	@Override
	protected void fSetVisibleParent(boolean parentVisible)
	{
		super.fSetVisibleParent(parentVisible);
	}
}
