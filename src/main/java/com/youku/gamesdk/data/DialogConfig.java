package com.youku.gamesdk.data;

/** Record settings: enabled = record box, visible = auto upload, forced = upload on mobile data, tip = quality "1"/"2"/"3". */
public class DialogConfig {
	private String tip = "";
	private boolean enabled;
	private boolean visible;
	private boolean forced;

	public String getTip() {
		return tip;
	}

	public void setTip(String tip) {
		this.tip = tip;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public boolean isVisible() {
		return visible;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public boolean isForced() {
		return forced;
	}

	public void setForced(boolean forced) {
		this.forced = forced;
	}

	public boolean isAutoUpload() {
		return visible;
	}

	public boolean isMobileUploadEnabled() {
		return forced;
	}
}
