/*
 * Fixed palettes of fully opaque ARGB colors. ALL_COLORS is indexed by the color number parsed
 * from picture layer file names in ImageManagerY, so its order matters and any such number must
 * stay below its 35 entries. The other two arrays each hold six bright colors.
 */
package resources;

import android.graphics.Color;

public class ColorsY {

	/**
	 * 35 entries in seven groups of five, each running from dark to light: browns 0-4, reds 5-9,
	 * oranges and yellows 10-14, greens 15-19, blues 20-24, purples and pinks 25-29, and greys
	 * from near-black to white 30-34.
	 */
	public static final int[] ALL_COLORS = { Color.argb(255, 128, 53, 25),
			Color.argb(255, 153, 84, 15), Color.argb(255, 186, 116, 37),
			Color.argb(255, 230, 188, 103), Color.argb(255, 255, 223, 180),
			Color.argb(255, 140, 0, 0), Color.argb(255, 190, 18, 18),
			Color.argb(255, 255, 43, 43), Color.argb(255, 255, 102, 90),
			Color.argb(255, 255, 180, 166), Color.argb(255, 204, 97, 20),
			Color.argb(255, 255, 140, 25), Color.argb(255, 242, 206, 24),
			Color.argb(255, 250, 233, 62), Color.argb(255, 255, 244, 128),
			Color.argb(255, 10, 90, 10), Color.argb(255, 15, 153, 15),
			Color.argb(255, 55, 200, 55), Color.argb(255, 166, 255, 102),
			Color.argb(255, 207, 255, 158), Color.argb(255, 35, 66, 230),
			Color.argb(255, 25, 140, 255), Color.argb(255, 25, 195, 255),
			Color.argb(255, 50, 238, 255), Color.argb(255, 180, 255, 255),
			Color.argb(255, 94, 20, 204), Color.argb(255, 160, 23, 230),
			Color.argb(255, 230, 60, 235), Color.argb(255, 255, 128, 230),
			Color.argb(255, 255, 190, 255), Color.argb(255, 25, 25, 25),
			Color.argb(255, 64, 64, 64), Color.argb(255, 115, 115, 115),
			Color.argb(255, 204, 204, 204), Color.argb(255, 255, 255, 255) };
	/**
	 * Red, yellow, green, cyan, blue, magenta.
	 */
	public static final int[] LAZER_COLORS = {
			Color.argb(255, 255, 0, 0), Color.argb(255, 255, 255, 0),
			Color.argb(255, 0, 210, 0), Color.argb(255, 0, 220, 255),
			Color.argb(255, 0, 100, 255), Color.argb(255, 255, 0, 255) };
	/**
	 * Shares its first four colors with LAZER_COLORS, then has magenta and white where that array
	 * has blue and magenta.
	 */
	public static final int[] FIREWORKS_COLORS = {
			Color.argb(255, 255, 0, 0), Color.argb(255, 255, 255, 0),
			Color.argb(255, 0, 210, 0), Color.argb(255, 0, 220, 255),
			Color.argb(255, 255, 0, 255), Color.argb(255, 255, 255, 255) };
}
