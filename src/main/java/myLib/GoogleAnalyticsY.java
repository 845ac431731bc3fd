/*
 * Forwards named events to the activity's Firebase analytics logger. f_Init does nothing, and each
 * f_Send_ helper logs one fixed event name.
 */
package myLib;

import android.app.Activity;

import com.YovoGames.paintingdragons.GameActivityY;

public class GoogleAnalyticsY{

	public static void f_Init(Activity _act, String _key) {
	}

	public static void f_SendEventsScene(String _nameScene) {
		GameActivityY.fFirebaseAnalyticsLogEvent(_nameScene);
	}

	private static void f_SendEvents(String _category) {
		GameActivityY.fFirebaseAnalyticsLogEvent(_category);
	}

	public static void f_Send_YovoSite() {
		f_SendEvents("Yovo");
	}

	public static void f_Send_GoogleBilling() {
		f_SendEvents("Billing");
	}

	public static void f_Send_GoogleRate() {
		f_SendEvents("GoogleRate");
	}
}
