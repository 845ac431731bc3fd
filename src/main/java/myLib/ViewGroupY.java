/*
 * Keeps a list of child views and passes the group's position, visibility, scene membership,
 * per-frame updates and stacking order down to each child, in list order. A child keeps its own
 * local offset and gets the group's offset as its parent offset, so moving the group moves the
 * children with it. Adding a child attaches it to the frame layout, matches its visibility to the
 * group's, and sets the group's position again so the new child takes the current offset.
 */
package myLib;

import java.util.ArrayList;
import java.util.List;

public abstract class ViewGroupY extends ViewY
{
	/**
	 * Children in insertion order. This order sets the update order and which child ends up on top
	 * after bringToFront.
	 */
	protected List<ViewY> mListViewY = new ArrayList<>(30);

	public ViewGroupY()
	{
		this(0, 0);
		setWillNotDraw(true);
	}

	public ViewGroupY(int width, int height)
	{
		super(width, height);
		setWillNotDraw(true);
	}

	@Override
	public void bringToFront()
	{
		// The group is raised first and then each child in list order, so later children sit above
		// earlier ones and all of them sit above the group.
		super.bringToFront();
		for (int i = 0; i < mListViewY.size(); i++)
		{
			mListViewY.get(i).bringToFront();
		}
	}

	public void fAddView(ViewY view)
	{
		view.fSelfAddOnScene();
		mListViewY.add(view);
		view.fSetVisibleParent(mLocalVisible && mParentVisible);
		// Setting the current position again sends the group's offset to every child in the list,
		// including the new one.
		fSetX(fGetX());
		fSetY(fGetY());
	}

	public void fAddView(ViewY view, int index)
	{
		view.fSelfAddOnScene();
		// An index outside 0..size, such as -1, appends the view instead of throwing.
		if (index < 0 || index > mListViewY.size())
		{
			mListViewY.add(view);
		} else
		{
			mListViewY.add(index, view);
		}
		view.fSetVisibleParent(mLocalVisible && mParentVisible);
		fSetX(fGetX());
		fSetY(fGetY());
	}

	@Override
	protected void fOnUpdate(float t)
	{
		// A hidden group skips its own update and the updates of all its children.
		if (!mParentVisible || !mLocalVisible)
			return;
		fUpdate(t);
		for (int i = 0; i < mListViewY.size(); i++)
			mListViewY.get(i).fOnUpdate(t);
	}

	public void fRemoveView(ViewY view)
	{
		// A nested group takes its children off the frame layout along with itself.
		if (view.getParent() != null)
			view.fSelfRemoveOnScene();
		if (mListViewY.contains(view))
			mListViewY.remove(view);
	}

	@Override
	public void fSelfAddOnScene()
	{
		super.fSelfAddOnScene();
		for (int i = 0; i < mListViewY.size(); i++)
			mListViewY.get(i).fSelfAddOnScene();
	}

	@Override
	public void fSelfRemoveOnScene()
	{
		super.fSelfRemoveOnScene();
		for (int i = 0; i < mListViewY.size(); i++)
			mListViewY.get(i).fSelfRemoveOnScene();
	}

	@Override
	public void fSetVisible(boolean visible)
	{
		super.fSetVisible(visible);
		for (int i = 0; i < mListViewY.size(); i++)
			mListViewY.get(i).fSetVisibleParent(mLocalVisible && mParentVisible);
	}

	@Override
	protected void fSetVisibleParent(boolean parentVisible)
	{
		super.fSetVisibleParent(parentVisible);
		for (int i = 0; i < mListViewY.size(); i++)
			mListViewY.get(i).fSetVisibleParent(mLocalVisible && mParentVisible);
	}

	@Override
	public void fSetX(float x)
	{
		super.fSetX(x);
		for (int i = 0; i < mListViewY.size(); i++)
			mListViewY.get(i).fSetXParent(mParentX + x);
	}

	@Override
	protected void fSetXParent(float parentX)
	{
		mParentX = parentX;
		for (int i = 0; i < mListViewY.size(); i++)
			mListViewY.get(i).fSetXParent(mParentX + parentX);
		fSetX(fGetX());
	}

	@Override
	public void fSetY(float y)
	{
		super.fSetY(y);
		for (int i = 0; i < mListViewY.size(); i++)
		{
			ViewY view = mListViewY.get(i);
			view.fSetYParent(mParentY + y);
		}
	}

	@Override
	protected void fSetYParent(float parentY)
	{
		mParentY = parentY;
		for (int i = 0; i < mListViewY.size(); i++)
			mListViewY.get(i).fSetYParent(mParentY + parentY);
		fSetY(fGetY());
	}
}
