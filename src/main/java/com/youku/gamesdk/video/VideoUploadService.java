/*
 * Runs as a bound service that uploads recorded videos one at a time through the cloud uploader
 * and reports progress to a client over Messengers. A client first sends its reply Messenger (what
 * 3 or 8, or 7 for a fallback) and then videos (what 0); each video is checked against network
 * state and the mobile-data setting, then either queued or held behind a prompt activity whose
 * answer comes back as a broadcast to NetworkSwitchReceiver. The queue, the current video and the
 * uploading flag are static, so isInQueue works without an instance. startNextUpload polls the
 * queue and runs an UploadThread, whose listener callbacks update the stored record, message the
 * client and start the next upload on success or failure.
 */
package com.youku.gamesdk.video;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.widget.Toast;

import com.ykcloud.sdk.openapi.YKAPIFactory;
import com.ykcloud.sdk.opentools.YKRecordUploader;
import com.ykcloud.sdk.opentools.uploader.IUploadListener;
import com.ykcloud.sdk.opentools.uploader.UploadEntity;
import com.ykcloud.sdk.opentools.uploader.YKUploader;
import com.youku.gamesdk.act.AccountManager;
import com.youku.gamesdk.activity.VideoTipsDialogActivity;
import com.youku.gamesdk.http.SdkApiClient;
import com.youku.gamesdk.lib.ResourceIds.VideoDao;
import com.youku.gamesdk.util.Logger;
import com.youku.gamesdk.util.NetworkUtil;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.Queue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

public class VideoUploadService extends Service {

    private YKUploader mUploader;

    private Messenger mMessenger;

    /**
     * The handler matches the literal values 3, 7 and 8 rather than these fields; incoming videos
     * use what 0.
     */
    private static int MESSAGE_START = 3;
    private static int MESSAGE_BIND_CLIENT = 8;

    // 服务状态告知客户端
    private static int START = 0;
    private static int LOADING = 1;
    private static int OVER = 2;
    private static int FAIL = 3;
    private static int FAILCARD = 4;
    // 服务将要退出
    private static int MESSAGE_QUIT_NOTICE = 5;
    private static int MESSAGE_SET_REPLY = 7;

    private static Queue<VideoRecord> sUploadQueue = new LinkedList<VideoRecord>();

    /**
     * True from startNextUpload until the listener's onSuccess or onFailure; enqueueVideo starts
     * an upload only while it is false.
     */
    private static boolean isUploading;
    private VideoDao mUploadRecordStore;
    // 正在上传视频
    private static VideoRecord sCurrentVideo;

    /**
     * mHandler is already set here because field initializers run before the constructor body.
     */
    public VideoUploadService() {
        mMessenger = new Messenger(mHandler);
    }

    private Handler mHandler = new Handler() {

        @Override
        public final void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:// 接收待上传的视频

                    VideoRecord video = (VideoRecord) msg.getData().getSerializable("videobean");
                    // Offline: toast and drop the video. Wi-Fi, or mobile uploads enabled: queue
                    // it. Otherwise open the prompt activity with the video attached.
                    if (NetworkUtil.hasInternet(VideoUploadService.this)) {
                        if(NetworkUtil.isWifi()){
                            enqueueVideo(video);
                        }else{
                            if(AccountManager.getInstance().getConfig().isMobileUploadEnabled()){
                                enqueueVideo(video);
                            }else{
                                Intent intent = new Intent(VideoUploadService.this, VideoTipsDialogActivity.class);
                                intent.putExtra("key", "use4GUpload");
                                intent.putExtra("videobean", video);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                                // Post-increment: the first open prompt sees 0 and goes on to
                                // register the receiver, while a third concurrent prompt sees 2
                                // and breaks; the receiver unregisters when the count drops back
                                // to 0.
                                if (mOpenPrompts++ > 0) {
                                    break; // one receiver answers every open prompt
                                }
                                mIntentFilter = new IntentFilter();
                                mNetworkReceiver = new NetworkSwitchReceiver();
                                mIntentFilter.addAction("android.youku.sdk.upload");
                                // On API 33 and later the receiver is registered as not exported,
                                // so broadcasts from other apps are not delivered to it.
                                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) registerReceiver(mNetworkReceiver, mIntentFilter, Context.RECEIVER_NOT_EXPORTED);
                                else registerReceiver(mNetworkReceiver, mIntentFilter);
                            }
                        }
                    } else {
                        Toast.makeText(VideoUploadService.this, "网络连接失败！", 1000).show();
                    }
                    break;

                case 3:// 得到代表UI界面的Messenger，进而可以给UI侧发Message，注意数据的多线程同步
                    // What 3 and 8 both replace the Messenger that START, LOADING, OVER and FAIL
                    // messages go to.
                    mClientMessenger = msg.replyTo;
                    break;
                case 7:
                    // Used only for the success message, and only while no client Messenger is
                    // set.
                    mFallbackMessenger = msg.replyTo;
                    break;
                case 8:// 更新客户端的Messenger
                    mClientMessenger = msg.replyTo;
                    break;
            }

            super.handleMessage(msg);
        }
    };
    IntentFilter mIntentFilter;
    NetworkSwitchReceiver mNetworkReceiver;
    int mOpenPrompts;
    private Messenger mClientMessenger = null;
    private Messenger mFallbackMessenger = null;
    /**
     * Set whenever an upload starts; onSuccess turns it into the elapsed seconds it reports.
     */
    private long mUploadStartTime = 0;
    private ExecutorService mExecutor;

    @Override
    public void onCreate() {
        Executors.newSingleThreadExecutor();
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The uploader and record store set here are needed before any upload runs, so the service
        // must receive a start command, not only a bind.
        YKAPIFactory.initSDK(this, AccountManager.getInstance().getClientId(), AccountManager.getInstance().getClientSecret());
        mUploader = YKRecordUploader.getVideoUploader();
        mUploadRecordStore = VideoDao.getInstance(this);
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The receiver is registered only while at least one prompt is open, so it is unregistered
        // only then.
        if (mOpenPrompts > 0) {
            unregisterReceiver(mNetworkReceiver);
        }
        mHandler = null;
    }

    public IBinder onBind(Intent intent) {
        // 返回本服务的Messenger供客户端通信
        return this.mMessenger.getBinder();
    }

    @Override
    public boolean onUnbind(Intent intent) {
        // Returning true asks the system to call onRebind on a later bind.
        return true;
    }

    /**
     * Reports usage, queues the video, sets its progress to 1 and sends START; an upload starts
     * here only if none is running, otherwise the upload callbacks pick the video up later.
     */
    private void enqueueVideo(VideoRecord video) {
        SdkApiClient.getInstance().reportMediaUsage("3","","","");
        sUploadQueue.add(video);
        video.setUploadProgress(1);

        Message message = Message.obtain(null, START);
        Bundle bundle = new Bundle();
        bundle.putString("videoid",  video.getVideoId());
        message.setData(bundle);
        try {
            if(mClientMessenger != null){
                this.mClientMessenger.send(message);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        if (!isUploading){
            Logger.verboseDefault(" go next .....");
            startNextUpload();
        }
    }

    private void startNextUpload() {
        try {
            // Waits 500 ms on the calling thread before polling; when called from enqueueVideo
            // that is the handler's thread.
            Thread.sleep(500);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        sCurrentVideo = null;
        // An empty queue leaves sCurrentVideo null and isUploading as the caller left it.
        sCurrentVideo = sUploadQueue.poll();
        if (sCurrentVideo != null) {
            isUploading = true;
            mUploadStartTime = System.currentTimeMillis();
            new UploadThread(sCurrentVideo).start();
        }
    }

    /**
     * Matches by video id against the running upload and each queued record.
     */
    public static boolean isInQueue(VideoRecord video) {
        if (sCurrentVideo != null && sCurrentVideo.getVideoId().equals(video.getVideoId())) {
            return true;
        }
        Iterator<VideoRecord> iterator = sUploadQueue.iterator();
        VideoRecord tempVideoRecord = null;

        while (iterator.hasNext()) {
            tempVideoRecord = iterator.next();
            if (video.getVideoId().equals(tempVideoRecord.getVideoId())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Clears only the static queue state; an UploadThread already started keeps running.
     */
    private static void close() {
        sCurrentVideo = null;
        sUploadQueue.clear();
    }


    final class NetworkSwitchReceiver extends BroadcastReceiver{

        private VideoUploadService mService;

        NetworkSwitchReceiver(){
            mService = VideoUploadService.this;
        }

        @Override
        public final void onReceive(Context context, Intent intent) {
            // Serializes answers delivered to this receiver instance.
            synchronized (this) {
                // A missing extra counts as a refusal; either answer closes one open prompt.
                boolean canUpload = intent.getBooleanExtra("canUpload", false);
                try {
                    if(canUpload){
                        // Records the agreement through AccountManager before queuing the video
                        // that came back with the broadcast.
                        AccountManager.getInstance().setMobileUploadEnabled(true);
                        VideoRecord videoBean = (VideoRecord) intent.getSerializableExtra("videobean");
                        mService.enqueueVideo(videoBean); // 4g使用提示之后的业务逻辑处理
                    }
                    if (--mService.mOpenPrompts == 0) {
                        mService.unregisterReceiver(mService.mNetworkReceiver);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Builds an upload request from one record and hands it to the uploader; completion is
     * reported only through the listener callbacks.
     */
    public final class UploadThread extends Thread {

        VideoRecord mVideo;
        private int position;
        private VideoUploadService mService;

        public UploadThread(VideoRecord video) {
            mService = VideoUploadService.this;
            mVideo = video;
        }

        @Override
        public final void run() {
            Logger.verboseDefault("start uplad ......");
            isUploading = true;

            final UploadEntity uploadEntity = new UploadEntity();
            uploadEntity.access_token = AccountManager.getInstance().getAccessToken();
            uploadEntity.file_name = mVideo.getFilePath();
            uploadEntity.title = mVideo.getTitle();
            uploadEntity.tags = "android,原创";
            uploadEntity.is_continue = false;
            // A non-empty remark marks a resumable upload: the remark holds the upload token and
            // the cover URL field holds the server URI, both saved by onFailure.
            if(mVideo.getRemark()!=null&&!"".equals(mVideo.getRemark())){
                uploadEntity.is_continue = true;
                uploadEntity.upload_token = mVideo.getRemark();
                uploadEntity.upload_server_uri = mVideo.getCoverUrl();
            }


            mService.mUploader.upload(uploadEntity, new IUploadListener() {


                public final void onStart() {
                    // Stores the start in the record store before telling the client; without a
                    // client Messenger the START message is skipped.
                    mService.mUploadRecordStore.markUploadStart(mVideo);

                    Message message = Message.obtain(null, START);
                    Bundle bundle = new Bundle();
                    bundle.putString("videoid", mVideo.getVideoId());
                    message.setData(bundle);
                    try {
                        if(mClientMessenger == null){
                            return;
                        }else{
                            mService.mClientMessenger.send(message);
                        }
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }

                }

                public final void onProgressUpdate(int progress) {
                    // The record keeps the latest progress so later readers see it without the
                    // client message.
                    mVideo.setUploadProgress(progress);

                    Message message = Message.obtain(null, LOADING);
                    Bundle bundle = new Bundle();
                    bundle.putString("videoid", mVideo.getVideoId());
                    bundle.putInt("progress", progress);
                    message.setData(bundle);
                    try {
                        if(mClientMessenger == null){
                            return;
                        }else{
                            mService.mClientMessenger.send(message);
                        }
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                }

                public final void onSuccess(JSONObject response) {
                    isUploading = false;
                    try {
                        // The cast applies before the division, so 12,500 ms elapsed reports 12
                        // seconds.
                        int time = (int) (System.currentTimeMillis() - mUploadStartTime)/1000;
                        SdkApiClient.getInstance().reportMediaUsage("4",String.valueOf((int) mVideo.getProgress()),time+"","");
                        // A response without "video_id" throws JSONException, skipping the state
                        // change and store update, yet the client is still notified and the next
                        // upload still starts.
                        String videoId = response.getString("video_id");
                        mVideo.setUploadState("uploaded");
                        mVideo.setUrl(videoId);

                        mService.mUploadRecordStore.markUploaded(mVideo, videoId);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    try {
                        Bundle data = new Bundle();
                        data.putString("videoid",mVideo.getVideoId());
                        data.putString("vid", mVideo.getUrl());
                        // Prefers the client Messenger and falls back to the one set by what 7.
                        if(mClientMessenger != null){
                            Message msg = Message.obtain(null, OVER);
                            msg.what = OVER;
                            msg.setData(data);
                            mService.mClientMessenger.send(msg);
                        }else if(mFallbackMessenger!=null){
                            Message msg = Message.obtain(null, OVER);
                            msg.what = OVER;
                            msg.setData(data);
                            mFallbackMessenger.send(msg);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Called from the uploader's callback, so the next video starts without going
                    // through the handler.
                    mService.startNextUpload();
                }

                public final void onFailure(int errorCode, String message) {
                    isUploading = false;
                    Logger.verboseDefault("onfailure------------");
                    // Saves the token and server URI into the remark and cover URL fields that
                    // run() reads to resume; a null token also passes this check.
                    if(!"".equals(uploadEntity.upload_token)){
                        mVideo.setCoverUrl(uploadEntity.upload_server_uri);
                        mVideo.setRemark(uploadEntity.upload_token);

                        mVideo.setUploadState("fail");
                        mService.mUploadRecordStore.markUploadFailed(mVideo);
                    }
                    Bundle data = new Bundle();
                    data.putString("videoid",mVideo.getVideoId());

                    Toast.makeText(VideoUploadService.this, "上传失败，请重新上传", 1000).show();
                    try {
                        // Only the client Messenger gets FAIL; the fallback Messenger is used for
                        // success alone.
                        if(mClientMessenger != null){
                            Logger.verboseDefault("onfailure------- dialog -----");
                            Message msg = Message.obtain(null, FAIL);
                            msg.setData(data);
                            mService.mClientMessenger.send(msg);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The next queued video starts whether or not the failed one was saved for
                    // resuming.
                    mService.startNextUpload();
                }
            });
        }
    }
}
