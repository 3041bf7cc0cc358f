/*
 * Drives MergeUtils, EgameFee and MoveFee under Robolectric with the logging Egame classes, and
 * records what reaches the game. Pay outcomes are collected as strings in results and exit flags
 * in flags. Dialogs are answered by clicking the newest AlertDialog and idling the main looper.
 * Every test starts from sdkInit with operator 3. Checks of which SDK calls were made count
 * ShadowLog entries by tag.
 */
package com.ralrenix.merge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.telephony.TelephonyManager;

import cn.egame.terminal.paysdk.EgamePay;
import cn.egame.terminal.paysdk.EgamePayListener;

import com.ralrenix.ccmobil.GameExitCallback;
import com.ralrenix.ccmobil.MoveFee;
import com.ralrenix.dxmobil.EgameFee;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MergeUtilsTest {
	/** Test code alone answers paid (1) or cancelled (3) in place of the unpaid stand-in. */
	@Implements(EgamePay.class)
	public static class AnsweringPay {
		/**
		 * Static and never reset, so each test that uses this shadow must set it before paying.
		 */
		static int answer;

		@Implementation
		protected static void pay(Activity activity, Map<String, String> params,
				EgamePayListener listener) {
			if (answer == 1) {
				listener.paySuccess(params);
			} else {
				listener.payCancel(params);
			}
		}
	}

	Activity activity;
	final List<String> results = new ArrayList<String>();
	/**
	 * Records each result as "value result channel message". A null channel or message therefore
	 * appears as the word null, which the endsWith checks rely on.
	 */
	final UnityPayListener listener = new UnityPayListener() {
		public void PayResult(String value, int result, String channel, String message) {
			results.add(value + " " + result + " " + channel + " " + message);
		}
	};
	final List<Integer> flags = new ArrayList<Integer>();
	final GameExitCallback back = new GameExitCallback() {
		public void exitGame(Activity activity, int flag) {
			flags.add(flag);
		}
	};

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		// Passing operator 3 here keeps the tests independent of the operatorid resource.
		MergeUtils.getInstances().sdkInit(activity, 3);
	}

	/**
	 * The looper is idled so that the click's listener has run before the caller asserts.
	 */
	static void click(int button) {
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		shadowOf(android.os.Looper.getMainLooper()).idle();
	}

	@Test
	public void sdkInitReadsOperatorResourceAndSim() {
		// With SIM 46001, curOperator must become 2. operatorid and inputOperator come from the
		// resource, which gives 3. Passing 1 later overrides both.
		shadowOf((TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE))
				.setSimOperator("46001");
		MergeUtils.getInstances().sdkInit(activity);
		assertEquals(3, MergeUtils.operatorid);
		assertEquals(3, MergeUtils.inputOperator);
		assertEquals(2, MergeUtils.curOperator);
		MergeUtils.getInstances().sdkInit(activity, 1);
		assertEquals(1, MergeUtils.operatorid);
		assertEquals(1, MergeUtils.inputOperator);
	}

	@Test
	public void payMapsPointIdAndReportsUnpaid() {
		MergeUtils.pay(activity, "2", listener);
		// EgamePay logs each request's params under the tag EgamePay, so the last entry shows that
		// point 2 was mapped to toolsAlias=TOOLS2.
		List<ShadowLog.LogItem> asked = ShadowLog.getLogsForTag("EgamePay");
		assertTrue(asked.get(asked.size() - 1).msg.contains("toolsAlias=TOOLS2"));
		assertEquals(1, results.size());
		// EgamePay always calls payFailed, which must reach the game as result 2 with a null
		// channel and message.
		assertTrue(results.get(0).endsWith(" 2 null null"));
	}

	@Test
	@Config(shadows = AnsweringPay.class, instrumentedPackages = "cn.egame.terminal.paysdk")
	public void payReportsSuccessAndCancel() {
		// Answer 1 must come back as result 1 (paySuccess), and answer 3 as result 3 (payCancel).
		AnsweringPay.answer = 1;
		MergeUtils.pay(activity, "1", listener);
		AnsweringPay.answer = 3;
		MergeUtils.pay(activity, "1", listener);
		assertEquals(2, results.size());
		assertTrue(results.get(0).endsWith(" 1 null null"));
		assertTrue(results.get(1).endsWith(" 3 null null"));
	}

	@Test
	public void payWithUnknownPointGivesNoResult() {
		// An id missing from the code table, and an empty id, must produce no callback at all.
		MergeUtils.pay(activity, "99", listener);
		MergeUtils.pay(activity, "", listener);
		assertTrue(results.isEmpty());
	}

	@Test
	public void exitFinishesOnlyOnExit() {
		MergeUtils.exitGame(activity);
		// Cancel must leave the activity running, and Exit must finish it.
		click(AlertDialog.BUTTON_NEGATIVE);
		assertFalse(activity.isFinishing());
		MergeUtils.exitGame(activity);
		click(AlertDialog.BUTTON_POSITIVE);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void egameFeePaysByAliasTaggedCtty() {
		// EgameFee takes the alias itself, with no point lookup, and must tag the failed result
		// with channel CTTY.
		EgameFee.pay(activity, "TOOLS1", listener);
		assertEquals("[TOOLS1 2 CTTY null]", results.toString());
	}

	@Test
	public void egameFeeExitFinishesOnlyOnExit() {
		EgameFee.exitGame(activity);
		click(AlertDialog.BUTTON_NEGATIVE);
		assertFalse(activity.isFinishing());
		EgameFee.exitGame(activity);
		click(AlertDialog.BUTTON_POSITIVE);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void exitCallbackGetsZeroOnExitAndOneOnCancel() {
		// With a callback, Exit gives flag 0 and Cancel gives flag 1. Unlike the form without a
		// callback, Exit must not finish the activity here.
		MergeUtils.exitGame(activity, back);
		click(AlertDialog.BUTTON_POSITIVE);
		MergeUtils.exitGame(activity, back);
		click(AlertDialog.BUTTON_NEGATIVE);
		assertEquals("[0, 1]", flags.toString());
		assertFalse(activity.isFinishing());
	}

	@Test
	public void moreGamePauseAndResumeReachEgame() {
		MergeUtils.moreGame(activity);
		MergeUtils.onResume(activity);
		MergeUtils.onPause(activity);
		// moreGame must reach CheckTool.more once, and onResume plus onPause must log twice under
		// EgameAgent.
		assertEquals(1, ShadowLog.getLogsForTag("CheckTool").size());
		assertEquals(2, ShadowLog.getLogsForTag("EgameAgent").size());
	}

	@Test
	public void otherOperatorFailsPayAtOnceAndSkipsEgame() {
		// With operator 1, pay must fail at once with a null value. The exit, more-games and
		// lifecycle calls must then show no dialog and leave no Egame log entries.
		MergeUtils.getInstances().sdkInit(activity, 1);
		MergeUtils.pay(activity, "1", listener);
		MergeUtils.exitGame(activity);
		MergeUtils.exitGame(activity, back);
		MergeUtils.moreGame(activity);
		MergeUtils.onResume(activity);
		MergeUtils.onPause(activity);
		assertEquals("[null 2 null null]", results.toString());
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertTrue(ShadowLog.getLogsForTag("CheckTool").isEmpty());
		assertTrue(ShadowLog.getLogsForTag("EgameAgent").isEmpty());
	}

	@Test
	public void musicOnlyInMergeUtils() {
		assertTrue(MergeUtils.isMusicAbled());
		assertFalse(MoveFee.isMusicAbled());
	}

	@Test
	public void moveFeeDoesNothing() {
		MoveFee.getInstances().moveInit(activity);
		MoveFee.pay(activity, "1", listener);
		MoveFee.exitGame(activity);
		MoveFee.exitGame(activity, back);
		assertTrue(results.isEmpty() && flags.isEmpty());
		// MoveFee's calls must show no dialog.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void codeTableReadsDecryptedAsset() throws Exception {
		// The decrypted asset's table must map operator "3", point "1" to the alias TOOLS1.
		assertEquals("TOOLS1", MergeUtils.getInstances().getCodeFromAssets(activity)
				.getJSONObject("3").getString("1"));
		byte[] bytes = "{\"3\":1}".getBytes("utf-8");
		// The test expects decrypt applied twice to restore the input bytes.
		assertEquals("{\"3\":1}", new String(FileUtils.decrypt(FileUtils.decrypt(bytes)), "utf-8"));
		// A missing asset must give null rather than an exception.
		assertNull(FileUtils.readAssetsFileDecrypt(activity, "missing"));
	}
}
