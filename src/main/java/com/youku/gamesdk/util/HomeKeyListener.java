/*
 * Callback HomeKeyReceiver runs when a home-key press closes system dialogs.
 */
package com.youku.gamesdk.util;

/**
 * 监听home键是否按下的接口
 */
public interface HomeKeyListener {
    public void onHomeKeyPressed();
}
