package com.ralrenix.dxmobil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;

import com.ralrenix.ccmobil.GameExitCallback;
import com.ralrenix.merge.UnityPayListener;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class EgameFeeTest {
	final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
	final List<String> results = new ArrayList<String>();

	static void click(int button) {
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void payByAliasTagsResultCtty() {
		EgameFee.pay(activity, "TOOLS1", new UnityPayListener() {
			public void PayResult(String value, int result, String channel, String message) {
				results.add(value + " " + result + " " + channel + " " + message);
			}
		});
		assertEquals("[TOOLS1 2 CTTY null]", results.toString());
	}

	@Test
	public void exitDialogButtons() {
		EgameFee.exitGame(activity, new GameExitCallback() {
			public void exitGame(Activity activity, int flag) {
				results.add("flag " + flag);
			}
		});
		click(AlertDialog.BUTTON_NEGATIVE);
		EgameFee.exitGame(activity);
		click(AlertDialog.BUTTON_NEGATIVE);
		assertFalse(activity.isFinishing());
		EgameFee.exitGame(activity);
		click(AlertDialog.BUTTON_POSITIVE);
		assertTrue(activity.isFinishing());
		assertEquals("[flag 1]", results.toString());
	}
}
