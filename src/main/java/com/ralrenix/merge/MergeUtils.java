/*
 * Routes game payment, exit, more-games and lifecycle calls to the EgamePay SDK, EgameFee and
 * CheckTool. sdkInit stores the operator choice in static fields and initializes EgameFee, and pay
 * looks up the game's point id in the decrypted unioncode asset to get an SDK alias. pay,
 * exitGame, moreGame, onPause and onResume act only when inputOperator is 3 or 0. sdkInit sets
 * that field inside a UI-thread runnable, so calls made before it runs see the default 0 and still
 * pass the check. curOperator comes from the SIM and is only logged.
 */
package com.ralrenix.merge;

import android.app.Activity;
import android.content.Context;

import cn.egame.terminal.paysdk.EgamePay;
import cn.egame.terminal.paysdk.EgamePayListener;
import cn.play.dserv.ExitCallBack;

import com.ralrenix.ccmobil.GameExitCallback;
import com.ralrenix.dxmobil.EgameFee;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class MergeUtils {
	private static MergeUtils mergeUtils;
	protected static int curOperator;
	protected static int inputOperator;
	public static int operatorid;
	static String TAG = "MergeUtils";

	public static MergeUtils getInstances() {
		if (mergeUtils == null) {
			mergeUtils = new MergeUtils();
		}
		return mergeUtils;
	}

	public void sdkInit(final Activity activity) {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// The operatorid string resource must hold a decimal integer, otherwise parseInt
				// throws on the UI thread.
				operatorid = Integer.parseInt(activity.getString(CommonUtil.getResId(activity,"operatorid","string")));
				curOperator = CommonUtil.getOperator(activity);
				inputOperator = operatorid;
				UIHelper.printLog("i", TAG, "curOperator is " + curOperator);
				EgameFee.init(activity);
			}
		});
	}
	
	/**
	 * Takes the operator value directly instead of reading the resource, and sets both
	 * inputOperator and operatorid to it.
	 */
	public void sdkInit(final Activity activity,final int operator) {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				curOperator = CommonUtil.getOperator(activity);
				inputOperator = operator;
				operatorid = operator;
				EgameFee.init(activity);
			}
		});
	}

	public static void pay(final Activity activity, final String pointId,
			final UnityPayListener listener) {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (pointId != null && !pointId.equals("")) {
					UIHelper.printLog("i", TAG, "计费点信息=" + pointId);
				}
				int operator = CommonUtil.getOperator(activity);
				// The asset is read, decrypted and parsed again on every payment, on the UI
				// thread.
				String toolsAlias = getRealFeeId(activity, pointId);
				UIHelper.printLog("i", TAG, "pointId is " + pointId);
				HashMap<String, String> payParams = new HashMap<String, String>();
				payParams.put("toolsAlias", toolsAlias);
				payParams.put("priority", "sms");
				// With a null or empty alias nothing is called and the listener receives no
				// result.
				if (toolsAlias != null && !toolsAlias.equals("") && operator != 10) {
					UIHelper.printLog("i", TAG, "the operator is " + operator);
					// Only operator values 3 and 0 reach EgamePay; any other value reports failure
					// code 2 with a null value.
					if (inputOperator == 3 || inputOperator == 0) {
						EgamePay.pay(activity, payParams,
								new EgamePayListener() {

									// value of the first entry, or null when empty
									public String getValue(
											Map<String, String> params) {
										String price = null;
										UIHelper.printLog("i", TAG,
												"the price is " + price);
										Set<Map.Entry<String, String>> priceSet = params
												.entrySet();
										Iterator<Map.Entry<String, String>> iter = priceSet
												.iterator();
										while (iter.hasNext()) {
											Map.Entry<String, String> entry = iter
													.next();
											price = entry.getValue();
											break;
										}
										return price;
									}

									@Override
									public void payCancel(
											Map<String, String> params) {
										// Result codes match EgameFee.pay (3 cancel, 2 failed, 1
										// success), but the tag argument here is null instead of
										// "CTTY".
										listener.PayResult(getValue(params),
												3, null, null);
									}

									@Override
									public void payFailed(
											Map<String, String> params,
											int errorCode) {
										UIHelper.printLog("i", TAG, "错误代码为："
												+ errorCode);
										listener.PayResult(getValue(params),
												2, null, null);
									}

									@Override
									public void paySuccess(
											Map<String, String> params) {
										listener.PayResult(getValue(params),
												1, null, null);
									}

								});
					} else {
						listener.PayResult(null,2, null, null);
					}
				}
			}
		});
	}

	/**
	 * Example: if unioncode decodes to {"3":{"p1":"A"}}, pointId "p1" returns "A"; a missing "3"
	 * object or pointId key makes org.json throw JSONException, which is caught, so the result is
	 * null.
	 */
	protected static String getRealFeeId(Activity activity, String pointId) {
		UIHelper.printLog("i", TAG, "the operator is " + curOperator);
		JSONObject json = MergeUtils.getInstances().getCodeFromAssets(activity.getApplicationContext());
		UIHelper.printLog("i", TAG, "the pointId is " + pointId);
		if (json != null) {
			try {
				JSONObject code = json.getJSONObject("3");
				if (code != null) {
					String toolsAlias = code.getString(pointId);
					UIHelper.printLog("i", TAG, "the point is " + toolsAlias);
					return toolsAlias;
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} else {
			UIHelper.printLog("i", TAG, "the code is not json");
		}
		return null;
	}

	/**
	 * Returns null when the asset cannot be read or its text is not a JSON object.
	 */
	public JSONObject getCodeFromAssets(final Context context) {
		String json = FileUtils.readAssetsFileDecrypt(context, "unioncode");
		if (json != null) {
			try {
				return new JSONObject(json);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} else {
			UIHelper.printLog("i", TAG, "unioncode is null in getCodeFromAssets");
		}
		return null;
	}
	
	/**
	 * Finishes the activity on the SDK exit callback; for operators other than 3 and 0 the call
	 * does nothing.
	 */
	public static void exitGame(final Activity activity) {
		if (inputOperator == 3 || inputOperator == 0) {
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
	}

	public static void exitGame(final Activity activity,final GameExitCallback back) {
		if (inputOperator == 3 || inputOperator == 0) {
			// Passes EgameFee's flag through, 0 for exit and 1 for cancel, with any other value
			// mapped to 1.
			EgameFee.getInstances().exitGame(activity,new GameExitCallback() {
				@Override
				public void exitGame(Activity activity, int flag) {
					switch(flag) {
					case 0:
						back.exitGame(activity,0);
						break;
					default:
						back.exitGame(activity, 1);
					}
				}
			});
		}
	}
	
	/**
	 * Unlike MoveFee.isMusicAbled, always returns true.
	 */
	public static boolean isMusicAbled() {
		return true;
	}
	
	/**
	 * moreGame, onPause and onResume all do nothing unless inputOperator is 3 or 0.
	 */
	public static void moreGame(Activity activity) {
		if (inputOperator == 3 || inputOperator == 0) {
			cn.play.dserv.CheckTool.more(activity);
		}
	}
	
	public static void onPause(final Activity activity) {
		if (inputOperator == 3 || inputOperator == 0) {
			EgameFee.getInstances().onPause(activity);
		}
	}
	
	public static void onResume(final Activity activity) {
		if (inputOperator == 3 || inputOperator == 0) {
			EgameFee.getInstances().onResume(activity);
		}
	}
}
