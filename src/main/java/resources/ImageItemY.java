package resources;

/**
 * INDEX_COLOR holds an already resolved color value, not an index.
 */
public class ImageItemY {

	public final float X, Y;
	public final int INDEX_COLOR;
	public final String PATH;

	public ImageItemY(float x, float y, int indexColor, String path) {
		X = x;
		Y = y;
		INDEX_COLOR = indexColor;
		PATH = path;
	};
}
