/*
 * The game passes this callback to exitGame to learn the dialog's answer.
 */
package com.ralrenix.ccmobil;

import android.app.Activity;

/**
 * Handed in by the game. flag is 0 when exit is confirmed and 1 when it is cancelled.
 */
public interface GameExitCallback {
	public void exitGame(Activity activity, int flag);
}
