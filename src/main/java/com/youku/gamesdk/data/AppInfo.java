package com.youku.gamesdk.data;

import java.io.Serializable;

/** A push message; JsonUtil.parseAppInfo says which message key each slot holds (appName = msg_id, appIcon = msg_type). */
public class AppInfo implements Serializable {
	private static final long serialVersionUID = 1L;
	private String appName = "";
	private String appIcon = "";
	private String appSize = "";
	private String downloadUrl = "";
	private String iconUrl = "";
	private String md5 = "";
	private String signature = "";
	private String installPath = "";
	private String apkPath = "";
	private String appDescription = "";
	private String versionCode = "";
	private String channelId = "";
	private String channelName = "";
	private String packageName = "";
	private String upgradeLog = "";
	private boolean forceUpdate;
	private boolean installed;

	public String getAppName() {
		return appName;
	}

	public void setAppName(String appName) {
		this.appName = appName;
	}

	public String getAppIcon() {
		return appIcon;
	}

	public void setAppIcon(String appIcon) {
		this.appIcon = appIcon;
	}

	public String getAppSize() {
		return appSize;
	}

	public void setAppSize(String appSize) {
		this.appSize = appSize;
	}

	public String getDownloadUrl() {
		return downloadUrl;
	}

	public void setDownloadUrl(String downloadUrl) {
		this.downloadUrl = downloadUrl;
	}

	public String getIconUrl() {
		return iconUrl;
	}

	public void setIconUrl(String iconUrl) {
		this.iconUrl = iconUrl;
	}

	public String getMd5() {
		return md5;
	}

	public void setMd5(String md5) {
		this.md5 = md5;
	}

	public String getSignature() {
		return signature;
	}

	public void setSignature(String signature) {
		this.signature = signature;
	}

	public String getInstallPath() {
		return installPath;
	}

	public void setInstallPath(String installPath) {
		this.installPath = installPath;
	}

	public String getApkPath() {
		return apkPath;
	}

	public void setApkPath(String apkPath) {
		this.apkPath = apkPath;
	}

	public String getAppDescription() {
		return appDescription;
	}

	public void setAppDescription(String appDescription) {
		this.appDescription = appDescription;
	}

	public String getVersionCode() {
		return versionCode;
	}

	public void setVersionCode(String versionCode) {
		this.versionCode = versionCode;
	}

	public String getChannelId() {
		return channelId;
	}

	public void setChannelId(String channelId) {
		this.channelId = channelId;
	}

	public String getChannelName() {
		return channelName;
	}

	public void setChannelName(String channelName) {
		this.channelName = channelName;
	}

	public String getPackageName() {
		return packageName;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	public String getUpgradeLog() {
		return upgradeLog;
	}

	public void setUpgradeLog(String upgradeLog) {
		this.upgradeLog = upgradeLog;
	}

	public boolean isForceUpdate() {
		return forceUpdate;
	}

	public void setForceUpdate(boolean forceUpdate) {
		this.forceUpdate = forceUpdate;
	}

	public boolean getInstalled() {
		return installed;
	}

	public void setInstalled(boolean installed) {
		this.installed = installed;
	}

	public String getMessageId() {
		return appName;
	}

	public String getMessageType() {
		return appIcon;
	}
}
