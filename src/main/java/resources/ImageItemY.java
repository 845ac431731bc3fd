package resources;

/**
 * COLOR holds an already resolved color value, not an index.
 */
public class ImageItemY {

	public final float X, Y;
	public final int COLOR;
	public final String PATH;

	public ImageItemY(float x, float y, int color, String path) {
		X = x;
		Y = y;
		COLOR = color;
		PATH = path;
	};
}
