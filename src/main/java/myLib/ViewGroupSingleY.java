/*
 * Group with an empty per-frame update whose fOnUpdate is final, so subclasses cannot override it.
 */
package myLib;

public class ViewGroupSingleY extends ViewGroupY {

	@Override
	public void fUpdate(float _t) {
	}

	@Override
	protected final void fOnUpdate(float _t) {
		super.fOnUpdate(_t);
	}

	@Override
	protected void fSetVisibleParent(boolean _visible) {
		super.fSetVisibleParent(_visible);
	}

}
