/*
 * Mutable record-settings holder. quality starts empty rather than as one of its listed values,
 * and all three flags start false until set.
 */
package com.youku.gamesdk.data;

/** Record settings: enabled = record box, quality "1"/"2"/"3", auto upload, upload on mobile data. */
public class DialogConfig {
	/**
	 * Kept as a string, so the listed values are compared with equals, not numerically.
	 */
	private String quality = "";
	private boolean enabled;
	private boolean autoUpload;
	private boolean mobileUploadEnabled;

	public String getQuality() {
		return quality;
	}

	public void setQuality(String quality) {
		this.quality = quality;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	/**
	 * Each flag has one setter and one getter over a single field, with no cross-checks between
	 * auto upload and mobile upload.
	 */
	public void setAutoUpload(boolean autoUpload) {
		this.autoUpload = autoUpload;
	}

	public void setMobileUploadEnabled(boolean mobileUploadEnabled) {
		this.mobileUploadEnabled = mobileUploadEnabled;
	}

	public boolean isAutoUpload() {
		return autoUpload;
	}

	public boolean isMobileUploadEnabled() {
		return mobileUploadEnabled;
	}
}
