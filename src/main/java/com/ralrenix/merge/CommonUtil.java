/*
 * Maps the SIM's MCC+MNC operator string to a small operator number and resolves resource ids by
 * name within the app's own package.
 */
package com.ralrenix.merge;

import android.content.Context;
import android.content.res.Resources;
import android.telephony.TelephonyManager;

public class CommonUtil {
	/**
	 * For example "46001" gives 2 and "46003" gives 3, while a null, empty or unlisted code falls
	 * back to 1, the same value as the first group.
	 */
	public static int getOperator(final Context context) {
		TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		String operator = telephonyManager.getSimOperator();
		if (operator != null) {
			if (operator.equals("46000") || operator.equals("46002")
					|| operator.equals("46007")) {
				return 1;
			} else if (operator.equals("46001")) {
				return 2;
			} else if (operator.equals("46003")) {
				return 3;
			} else {
				return 1;
			}
		} else {
			return 1;
		}
	}
	
	/**
	 * Returns 0 when no resource of that name and type exists, as getIdentifier does.
	 */
	public static int getResId(Context context,String id,String type) {
		Resources resources = context.getResources();
        String packageName = context.getApplicationInfo().packageName;
        return resources.getIdentifier(id, type, packageName);
	}
}
