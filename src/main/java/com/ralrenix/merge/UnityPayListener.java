/*
 * The game passes this callback with each payment to receive its outcome.
 */
package com.ralrenix.merge;

/**
 * Handed in by the Unity game. result is 1 on success, 2 on failure and 3 on cancel.
 */
public interface UnityPayListener {
	public void PayResult(String value, int result, String channel, String message);
}
