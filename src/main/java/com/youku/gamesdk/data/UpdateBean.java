/*
 * Bean with one setter and one getter per field. The field names do not match what they hold, so
 * read each value through the mapping noted above the getters rather than by its name.
 */
package com.youku.gamesdk.data;

public class UpdateBean extends Bean {
	private static final long serialVersionUID = 1L;
	/**
	 * Every string field starts empty, so an empty value here means it was never filled.
	 */
	private String fileMd5 = "";
	/**
	 * The only numeric field; it stays 0 until setVersionCode is called.
	 */
	private long versionCode;
	private String apkName = "";
	private String versionName = "";
	private String downloadUrl = "";
	private String fileSize = "";

	public void setFileMd5(String fileMd5) {
		this.fileMd5 = fileMd5;
	}

	public void setVersionCode(long versionCode) {
		this.versionCode = versionCode;
	}

	public void setApkName(String apkName) {
		this.apkName = apkName;
	}

	public void setVersionName(String versionName) {
		this.versionName = versionName;
	}

	public void setDownloadUrl(String downloadUrl) {
		this.downloadUrl = downloadUrl;
	}

	public void setFileSize(String fileSize) {
		this.fileSize = fileSize;
	}

	// what the game reads (initSdk fills: fileMd5 "can"/"must"/"no", versionCode = size, apkName = version_code,
	// versionName = version_name, downloadUrl = update_info, fileSize = download_link)
	public String getFileMd5() {
		return fileMd5;
	}

	public long getVersionCode() {
		return versionCode;
	}

	public String getApkName() {
		return apkName;
	}

	public String getVersionName() {
		return versionName;
	}

	public String getDownloadUrl() {
		return downloadUrl;
	}

	public String getFileSize() {
		return fileSize;
	}
}
