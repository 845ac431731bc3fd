/*
 * Loads the layer images of one numbered picture from its asset folder and parses each file name
 * into a slot index, position and palette color. The getters then serve the layers by that index.
 * Items are placed by the index in the name, not by listing order.
 */
package resources;

import com.YovoGames.paintingdragons.GameActivityY;

public class ImageManagerY {

	private ImageItemY mItems[];

	public ImageManagerY(int pictureNum) {
		String path = "gfx/game/field_draw/pictures/" + String.valueOf(pictureNum);
		String[] list = GameActivityY.fGetAssetManager().fGetList(path);
		// The array has one slot per file, so the indexes in the names must be exactly 0..n-1 with
		// no gaps or repeats.
		mItems = new ImageItemY[list.length];
		int index;
		// file names have the form index_x_y_colorIndex
		for (int i = 0; i < list.length; i++) {
			String[] str = list[i].split("_");
			// For a name 3_120.5_45_7, the item goes to slot 3 with X 120.5, Y 45 and color
			// ALL_COLORS[7].
			index = Integer.valueOf(str[0]);
			mItems[index] = new ImageItemY(Float.valueOf(str[1]), Float
					.valueOf(str[2]), ColorsY.ALL_COLORS[Integer
					.valueOf(str[3])], path + "/" + list[i]);
		}
	}

	/**
	 * The number of layers, which equals the number of files in the folder.
	 */
	public int fGetLenght() {
		return mItems.length;
	}

	public String fGetPath(int i) {
		return mItems[i].PATH;
	}

	public int fGetColor(int i) {
		return mItems[i].COLOR;
	}

	public float fGetX(int i) {
		return mItems[i].X;
	}

	public float fGetY(int i) {
		return mItems[i].Y;
	}
}
