/*
 * Stand-in for the maker's cloud SDK's upload listener; called on the main thread.
 */
package com.ykcloud.sdk.opentools.uploader;

import org.json.JSONObject;

public interface IUploadListener {
	void onStart();

	void onProgressUpdate(int progress);

	void onSuccess(JSONObject response);

	void onFailure(int errorCode, String message);
}
