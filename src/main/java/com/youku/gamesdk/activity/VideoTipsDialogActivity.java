/*
 * Shows a tips dialog chosen by the intent's "key" extra. For "use4GUpload" it asks whether to
 * upload over mobile data and broadcasts the answer on the upload action. For "checkVideo" it
 * offers to open the video manager. Each answer finishes the activity.
 */
package com.youku.gamesdk.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.youku.gamesdk.act.YKCallBack;
import com.youku.gamesdk.data.Bean;
import com.youku.gamesdk.video.BitmapCache;
import com.youku.gamesdk.video.MessageDialog;
import com.youku.gamesdk.video.VideoRecord;

public class VideoTipsDialogActivity extends Activity {
    
    private MessageDialog tipsDialog;
    private Intent intent;
    private VideoRecord videoBean;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout id comes from a static field on BitmapCache.
        setContentView(BitmapCache.videoTipsLayout);
        this.intent = getIntent();
        init();
    }

    private void init() {
        
        // A missing "key" extra makes this throw NullPointerException. Any other value shows no
        // dialog and leaves the activity open.
        String key = intent.getStringExtra("key");
        if(key.equals("use4GUpload")){
            // The video record is read only in this branch, so videoBean stays null for
            // "checkVideo".
            videoBean = (VideoRecord) intent.getSerializableExtra("videobean");
            tipsDialog = new MessageDialog(this, "是否使用移动数据网络上传视频", "VideoUploadService", uploadCallback);
            tipsDialog.show();
        } else if(key.equals("checkVideo")){
            tipsDialog = new MessageDialog(this, "录制成功，您可以到视频管理页中查看已录制的视频", "", managerCallback, "查看");
            tipsDialog.show();
        }
    }
    
    /**
     * Both answers broadcast on the same action, and the boolean "canUpload" tells the receiver
     * which answer was given. Only the success broadcast carries the video record.
     */
    private YKCallBack uploadCallback = new YKCallBack() {
        @Override
        public final void onSuccess(Bean msg) {
            Intent params = new Intent();
            params.putExtra("canUpload", true);
            params.putExtra("videobean", videoBean);
            params.setAction("android.youku.sdk.upload");
            sendBroadcast(params);
            finish();
        }

        @Override
        public final void onFailed(String failReason) {
            Intent params = new Intent();
            params.putExtra("canUpload", false);
            params.setAction("android.youku.sdk.upload");
            sendBroadcast(params);
            finish();
        }
    };
    
    /**
     * Success opens the manager; either answer finishes this activity.
     */
    private YKCallBack managerCallback = new YKCallBack() {
        @Override
        public final void onSuccess(Bean msg) {
            Intent managerIntent = new Intent(VideoTipsDialogActivity.this, YKVideoMangerActivity.class);
            managerIntent.putExtra("from", "VideoManger");
            startActivity(managerIntent);
            finish();
        }

        @Override
        public final void onFailed(String failReason) {
            finish();
        }
    };
}
