/*
 * Wraps the EgamePay SDK and the cn.play.dserv CheckTool. init prepares EgamePay, and pay sends an
 * alias and turns the SDK's cancel, failure and success callbacks into numeric results on a
 * UnityPayListener. exitGame hands off to CheckTool.exit, whose exit and cancel callbacks decide
 * the outcome, and onPause and onResume forward activity lifecycle events to EgameAgent.
 * MergeUtils calls init from sdkInit and reaches the other methods only when its inputOperator is
 * 3 or 0.
 */
package com.ralrenix.dxmobil;

import android.app.Activity;

import cn.egame.terminal.paysdk.EgamePay;
import cn.egame.terminal.paysdk.EgamePayListener;
import cn.egame.terminal.sdk.log.EgameAgent;
import cn.play.dserv.ExitCallBack;

import com.ralrenix.ccmobil.GameExitCallback;
import com.ralrenix.merge.UIHelper;
import com.ralrenix.merge.UnityPayListener;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class EgameFee {
	protected static final String TAG = "MergeUtils";
	public static EgameFee egame;
	private static int GameId;
	private static int ChannelId;

	public EgameFee() {
	}

	public static EgameFee getInstances() {
		if (egame == null) {
			egame = new EgameFee();
		}
		return egame;
	}

	public static void init(Activity activity) {
		EgamePay.init(activity);
	}

	/**
	 * The alias is sent as toolsAlias without mapping. The listener gets 1 on success, 2 on
	 * failure and 3 on cancel, each tagged "CTTY".
	 */
	public static void pay(Activity activity, String toolsAlias,
			final UnityPayListener listener) {
		// Only toolsAlias is sent, with no priority entry, whereas MergeUtils.pay also sets
		// priority to sms.
		HashMap<String, String> payParams = new HashMap<String, String>();
		payParams.put("toolsAlias", toolsAlias);
		EgamePay.pay(activity, payParams, new EgamePayListener() {

			// value of the first entry, or null when empty
			public String getValue(Map<String, String> params) {
				String price = null;
				Set<Map.Entry<String, String>> priceSet = params.entrySet();
				Iterator<Map.Entry<String, String>> iter = priceSet.iterator();
				while (iter.hasNext()) {
					Map.Entry<String, String> entry = iter.next();
					price = entry.getValue();
					break;
				}
				return price;
			}

			@Override
			public void payCancel(Map<String, String> params) {
				listener.PayResult(getValue(params),3,"CTTY",null);
			}

			@Override
			public void payFailed(Map<String, String> params, int errorCode) {
				// The error code is only logged; the listener receives just the first params value
				// and code 2.
				UIHelper.printLog("i", TAG, "错误代码为：" + errorCode);
				listener.PayResult(getValue(params),2,"CTTY",null);
			}

			@Override
			public void paySuccess(Map<String, String> params) {
				listener.PayResult(getValue(params),1,"CTTY",null);
			}

		});
	}

	/**
	 * On the SDK's exit callback the activity is finished; cancel leaves it running and notifies
	 * no one.
	 */
	public static void exitGame(final Activity activity) {
		cn.play.dserv.CheckTool.exit(activity, new ExitCallBack() {
			@Override
			public void exit() {
				activity.finish();
			}

			@Override
			public void cancel() {
			}

		});
	}
	
	/**
	 * Reports the choice to the caller instead of finishing: exit passes flag 0 and cancel passes
	 * flag 1.
	 */
	public static void exitGame(final Activity activity,final GameExitCallback back) {
		cn.play.dserv.CheckTool.exit(activity, new ExitCallBack() {
			@Override
			public void exit() {
				back.exitGame(activity,0);
			}

			@Override
			public void cancel() {
				back.exitGame(activity,1);
			}

		});
	}

	public static void moreGame(Activity activity) {
		cn.play.dserv.CheckTool.more(activity);
	}

	public static void onPause(Activity activity) {
		EgameAgent.onPause(activity);
	}

	public static void onResume(Activity activity) {
		EgameAgent.onResume(activity);
	}
}
