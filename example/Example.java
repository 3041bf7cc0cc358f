/*
 * Runs, under Robolectric, the sequence of calls a game makes into MergeUtils: init, resume, one
 * payment per id in the "points" property, the more-games page, then exit with a callback. It then
 * answers the newest AlertDialog according to the "exit" property and idles the main looper so the
 * answer takes effect. Finally it pauses and prints whether the activity is finishing. Every
 * callback only prints to stdout.
 */
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;

import com.ralrenix.ccmobil.GameExitCallback;
import com.ralrenix.merge.MergeUtils;
import com.ralrenix.merge.UnityPayListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Does the Unity game's part: mvn -q test -Dtest=Example -Dpoints=1,2 -Dexit=cancel
 */
@RunWith(RobolectricTestRunner.class)
public class Example {
	@Test
	public void run() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		MergeUtils.getInstances().sdkInit(activity);
		MergeUtils.onResume(activity);
		// The ids are split on commas, so "1,,2" also pays an empty id.
		for (String point : System.getProperty("points", "1,2").split(",")) {
			MergeUtils.pay(activity, point, new UnityPayListener() {
				public void PayResult(String value, int result, String channel, String message) {
					System.out.println("PayResult " + value + " " + result + " " + channel + " " + message);
				}
			});
		}
		MergeUtils.moreGame(activity);
		MergeUtils.exitGame(activity, new GameExitCallback() {
			public void exitGame(Activity activity, int flag) {
				System.out.println("exit flag " + flag);
			}
		});
		// Any value other than exactly "exit", including the default, presses the negative
		// (cancel) button.
		boolean exit = "exit".equals(System.getProperty("exit", "cancel"));
		// Throws NullPointerException if exitGame showed no dialog.
		ShadowAlertDialog.getLatestAlertDialog()
				.getButton(exit ? AlertDialog.BUTTON_POSITIVE : AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		MergeUtils.onPause(activity);
		System.out.println("activity finished: " + activity.isFinishing());
	}
}
