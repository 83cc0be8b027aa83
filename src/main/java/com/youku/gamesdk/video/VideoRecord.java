/*
 * Holds one recorded video as a serializable bean: its id, title, length, file path, record time
 * and upload data, plus a selected flag that the list adapter's edit mode sets and deleteSelected
 * reads. Every String field starts as "", so getters return non-null until a setter passes null.
 * Some fields can be reached under several accessor names, so a change to one field shows through
 * all of its aliases.
 */
package com.youku.gamesdk.video;

import com.youku.gamesdk.data.Bean;

/**
 * 视频录制数据对象
 * 
 */
public final class VideoRecord  extends Bean{
	/**
	 * 'uploadId', 'coverUrl', 'remark' and 'progress' are not read by the list adapter.
	 */
	private static final long serialVersionUID = 1L;
	/**
     * 视频Id
     */
    private String videoId = "";
    /**
     * 视频标题
     */
    private String title = "";
    /**
     * 文件大小
     */
    private float fileSize = 0;
    /**
     * Kept separate from uploadProgress, which is the value the list's progress bar shows.
     */
    private float progress = 0;
    /**
     * 文件名
     */
    private String fileName = "";
    /**
     * 上传状态
     */
    private String uploadState = "";
    /**
     * 上传进度百分比
     */
    private int uploadProgress = -1;
    private String coverUrl = "";
    /**
     * 完整文件路径
     */
    private String filePath = "";
    /**
     * 视频录制时间
     */
    private long recordTime;
    /**
     * 视频上传Id
     */
    private String uploadId = "";
    /**
     * 视频url
     */
    private String url = "";
    
    /**
     * Written by the list's checkbox listener, reset to false by exitEditMode, and read by
     * deleteSelected to pick the records to delete.
     */
    private boolean selected;
    
  
    public String getUrl() {
		return url;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	
	public boolean isSelected() {
		return selected;
	}
	public void setSelected(boolean selected) {
		this.selected = selected;
	}
	public String getVideoId() {
        return videoId;
    }
    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }
    // The DAOs write the row id with setId; getId, getVideoId and getRecordId read that one value.
    public String getId() {
        return videoId;
    }
    public void setId(String id) {
        this.videoId = id;
    }
    public String getRecordId() {
        return videoId;
    }
    // lib VideoDao's names for the fields below (column it writes): status, bg address (upload
    // server uri), upload token, create time, info, length, name, path, size, user name, bg id.
    public String getStatus() { return uploadState; }
    public String getBgAddress() { return coverUrl; }
    public String getUploadToken() { return remark; }
    public long getCreateTime() { return recordTime; }
    public String getInfo() { return fileName; }
    public float getLength() { return fileSize; }
    public String getName() { return title; }
    public String getPath() { return filePath; }
    public float getSize() { return progress; }
    public String getUserName() { return uploadId; }
    public String getBgId() { return url; }
    public String getTitle() {
        return title;
    }
    public void setTitle(String title) {
        this.title = title;
    }
    /**
     * The list shows this value as a duration in minutes and seconds, not as a byte count.
     */
    public float getFileSize() {
        return fileSize;
    }
    public void setFileSize(float fileSize) {
        this.fileSize = fileSize;
    }
    public float getProgress() {
        return progress;
    }
    public void setProgress(float progress) {
        this.progress = progress;
    }
    public String getFileName() {
        return fileName;
    }
    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
    /**
     * The list recognises "fail", "uploading" and "uploaded"; any other value, including the
     * default "", gets the plain upload button.
     */
    public String getUploadState() {
        return uploadState;
    }
    public void setUploadState(String uploadState) {
        this.uploadState = uploadState;
    }
    /**
     * Starts at -1 and stays there until setUploadProgress runs; the list passes it straight to
     * its progress bar.
     */
    public int getUploadProgress() {
        return uploadProgress;
    }
    public void setUploadProgress(int uploadProgress) {
        this.uploadProgress = uploadProgress;
    }
    public String getCoverUrl() {
        return coverUrl;
    }
    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }
    /**
     * The list uses this path for the cover bitmap, for playback and for deleting the file; an
     * empty path skips only the cover load.
     */
    public String getFilePath() {
        return filePath;
    }
    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }
    /**
     * The list reads this as milliseconds since the epoch; it is 0 until setRecordTime runs.
     */
    public long getRecordTime() {
        return recordTime;
    }
    public void setRecordTime(long recordTime) {
        this.recordTime = recordTime;
    }
    public String getUploadId() {
        return uploadId;
    }
    public void setUploadId(String uploadId) {
        this.uploadId = uploadId;
    }
    
    private int position;
    
    private int getPosition() {
		return position;
	}
	private void setPosition(int position) {
		this.position = position;
	}
	private String remark ="";
    
    public String getRemark() {
		return remark;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
}
