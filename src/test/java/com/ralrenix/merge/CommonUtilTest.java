/*
 * Checks CommonUtil under Robolectric. getOperator must turn the SIM operator code reported by
 * TelephonyManager into 1, 2 or 3. getResId must return 0 only for a resource name that does not
 * exist.
 */
package com.ralrenix.merge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.telephony.TelephonyManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CommonUtilTest {
	@Test
	public void operatorCodesMapToOneTwoOrThree() {
		Context context = RuntimeEnvironment.getApplication();
		// Codes and expected values pair by index: 46001 expects 2, 46003 expects 3, and every
		// other code, including 31026 and the empty code, expects 1.
		String[] codes = { "46000", "46002", "46007", "46001", "46003", "31026", "" };
		int[] expected = { 1, 1, 1, 2, 3, 1, 1 };
		for (int i = 0; i < codes.length; i++) {
			// The SIM operator is set again before each lookup, so no case depends on the one
			// before.
			shadowOf((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE))
					.setSimOperator(codes[i]);
			assertEquals(codes[i], expected[i], CommonUtil.getOperator(context));
		}
	}

	@Test
	public void resIdIsZeroOnlyWhenAbsent() {
		Context context = RuntimeEnvironment.getApplication();
		// Requires a string resource named operatorid in the app's resources.
		assertNotEquals(0, CommonUtil.getResId(context, "operatorid", "string"));
		assertEquals(0, CommonUtil.getResId(context, "absent", "string"));
	}
}
