/*
 * Callback that receives one string result.
 */
package com.youku.gamesdk.act;

public interface ResultListener {
	public void onResult(String result);
}
