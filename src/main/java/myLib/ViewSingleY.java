package myLib;

import android.graphics.Bitmap;

/**
 * Leaf view with no children. Subclasses override fUpdate for per-frame work.
 */
public class ViewSingleY extends ViewY
{
	public ViewSingleY()
	{
		this(0, 0);
	}

	public ViewSingleY(int m_width, int m_height)
	{
		super(m_width, m_height);
	}

	public ViewSingleY(Bitmap bitmap)
	{
		super(bitmap);
	}

	public ViewSingleY(String path, boolean scaled)
	{
		super(path, scaled);
	}

	@Override
	public void fUpdate(float phi)
	{

	}

	@Override
	protected final void fOnUpdate(float phi)
	{
		super.fOnUpdate(phi);
	}

	@Override
	protected void fSetVisibleParent(boolean parentVisible)
	{
		super.fSetVisibleParent(parentVisible);
	}
}
