/*
 * Holds a lazily created shared instance plus static init, payment, exit and more-games entry
 * points whose bodies are empty; isMusicAbled returns false.
 */
package com.ralrenix.ccmobil;

import android.app.Activity;

import com.ralrenix.merge.UnityPayListener;

public class MoveFee {
	protected static String TAG = "MergeUtils";
	public static int inputOperator;
	public static MoveFee moveFee;

    /**
     * Creates the instance on the first call and returns that same object on later calls.
     */
    public static MoveFee getInstances() {
        if (moveFee == null) {
            moveFee = new MoveFee();
        }
        return moveFee;
    }
	
	public void moveInit(Activity activity) {
	}

	public static void pay(Activity activity, String pointid,
			UnityPayListener listener) {
	}

	public static boolean isMusicAbled() {
		return false;
	}

	public static void moreGame(Activity activity) {
	}

	public static void exitGame(Activity activity) {
	}
	
	public static void exitGame(Activity activity,GameExitCallback back) {
	}
}
