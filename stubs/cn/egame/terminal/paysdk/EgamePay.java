/*
 * Stand-in for the Egame pay SDK, a billing service that is not rebuilt here. It takes no money:
 * every payment answers unpaid.
 */
package cn.egame.terminal.paysdk;

import android.app.Activity;
import android.util.Log;

import java.util.Map;

public class EgamePay {
	/** The error code that every payment fails with. */
	public static final int NOT_PAID = -1;

	public static void init(Activity activity) {
		Log.i("EgamePay", "init " + activity.getPackageName());
	}

	/** Calls payFailed with the request's params. */
	public static void pay(Activity activity, Map<String, String> params,
			EgamePayListener listener) {
		Log.i("EgamePay", "pay " + params);
		listener.payFailed(params, NOT_PAID);
	}
}
