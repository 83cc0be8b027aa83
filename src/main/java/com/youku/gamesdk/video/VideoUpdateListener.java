/*
 * Single callback through which an updated VideoRecord is handed on.
 */
package com.youku.gamesdk.video;

/**
 * 视频数据更新监听.
 */
public interface VideoUpdateListener {

    void onVideoUpdated(VideoRecord videoBean);
}
