/*
 * Logs values at error level under a given tag, with overloads that turn each primitive into its
 * string form before passing it to Android's Log.
 */
package myLib;

import android.util.Log;

public class LogY {

	public static void fLogE(String tag, double msg) {
		Log.e(tag, String.valueOf(msg));
	}

	public static void fLogE(String tag, float msg) {
		Log.e(tag, String.valueOf(msg));
	}

	public static void fLogE(String tag, int msg) {
		Log.e(tag, String.valueOf(msg));
	}

	public static void fLogE(String tag, long msg) {
		Log.e(tag, String.valueOf(msg));
	}

	public static void fLogE(String tag, String msg) {
		Log.e(tag, msg);
	}

	public static void fLogE(String tag, boolean msg) {
		Log.e(tag, String.valueOf(msg));
	}

}
