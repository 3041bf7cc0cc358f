package com.ralrenix.merge;

import android.content.Context;
import android.content.res.Resources;
import android.telephony.TelephonyManager;

public class CommonUtil {
	/**
	 * Maps the SIM operator code to 1, 2 or 3. Null, empty or unlisted codes all fall back to 1,
	 * so the result is never 0.
	 */
	public static int getOperator(final Context context) {
		TelephonyManager iPhoneManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		String operater = iPhoneManager.getSimOperator();
		if (operater != null) {
			if (operater.equals("46000") || operater.equals("46002")
					|| operater.equals("46007")) {
				return 1;
			} else if (operater.equals("46001")) {
				return 2;
			} else if (operater.equals("46003")) {
				return 3;
			} else {
				return 1;
			}
		} else {
			return 1;
		}
	}
	
	/**
	 * Returns 0 when the app package has no resource with that name and type.
	 */
	public static int getResId(Context context,String id,String type) {
		Resources mResources = context.getResources();
        String packageName = context.getApplicationInfo().packageName;
        int id1 = mResources.getIdentifier(id, type, packageName);
        return id1;
	}
}
