/*
 * Holds one frame's layout, parsed from text: X and Y are scaled through SizeY, COLUMNS and LINES
 * are parsed as ints, and both image paths are rebuilt from the raw strings.
 */
package melbeRio;

import myLib.SizeY;

public class FrameDataY {
    public final float X;
    public final float Y;
    public final int COLUMNS;
    public final int LINES;
    public final String PATH_BACK;
    public final String PATH_FRONT;

    /**
     * Инициализация данных уровня
     * @param path
     * @param x
     * @param y
     * @param columns
     * @param lines
     */
    public FrameDataY(String path, String x, String y,
                      String columns, String lines){
        this.X = SizeY.fGetCurrentSize(Float.valueOf(x));
        this.Y = SizeY.fGetCurrentSize(Float.valueOf(y));
        this.COLUMNS = Integer.valueOf(columns);
        this.LINES = Integer.valueOf(lines);
        // The paths use the unscaled strings, so x "100", y "50", columns "4" and lines "3" give
        // path + "100_50_4_3_0_.png" here and "_1_.png" for the front.
        this.PATH_BACK = path + x + "_" + y + "_" + columns + "_" + lines +
                "_0_.png";
        this.PATH_FRONT = path + x + "_" + y + "_" + columns + "_" + lines +
                "_1_.png";
    }
}
