/*
 * Stand-in for the Egame SDK's analytics agent, which no registry serves: it only logs the event.
 */
package cn.egame.terminal.sdk.log;

import android.content.Context;
import android.util.Log;

public class EgameAgent {
	public static void onPause(Context context) {
		Log.i("EgameAgent", "onPause " + context.getPackageName());
	}

	public static void onResume(Context context) {
		Log.i("EgameAgent", "onResume " + context.getPackageName());
	}
}
