/*
 * Callbacks for touch down, up and move, each receiving coordinates and a Path.
 */
package myLib;

import android.graphics.Path;

public interface TouchEventY {
	public void fActionDown(float _texX, float _texY, Path path);

	public void fActionUp(float _texX, float _texY, Path path);

	public void fActionMove(float _texX, float _texY, Path path);

}
