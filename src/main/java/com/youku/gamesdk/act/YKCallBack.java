/*
 * Two-outcome callback: a result bean on success, a reason string on failure.
 */
package com.youku.gamesdk.act;

import com.youku.gamesdk.data.Bean;

public interface YKCallBack {
	void onSuccess(Bean bean);

	void onFailed(String failReason);
}
