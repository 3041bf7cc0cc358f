/*
 * Stand-in for the Egame SDK's exit dialog and more-games page, which no registry serves.
 */
package cn.play.dserv;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;

public class CheckTool {
	/** Asks whether to leave the game: the exit button calls exit(), the cancel button cancel(). */
	public static void exit(Activity activity, final ExitCallBack callBack) {
		DialogInterface.OnClickListener answer = new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				if (which == DialogInterface.BUTTON_POSITIVE) {
					callBack.exit();
				} else {
					callBack.cancel();
				}
			}
		};
		new AlertDialog.Builder(activity).setMessage("Leave the game?")
				.setPositiveButton("Exit", answer)
				.setNegativeButton("Cancel", answer).show();
	}

	/** Stands in for the more-games page. */
	public static void more(Activity activity) {
		Log.i("CheckTool", "more games asked for by " + activity.getPackageName());
	}
}
