/*
 * Lists the recorded videos in a SafeDialog and shows each one's upload state as reported by
 * VideoUploadService. show() loads the rows from VideoDao into a VideoListAdapter, binds to the
 * service and also starts it, then shows the dialog. Once connected, it sends the service a
 * message with mMessenger as replyTo, and the service's replies reach handler, which finds the row
 * by video id and redraws it through updateItemState. A retry goes the other way, through
 * onVideoUpdated. An edit label switches the adapter into a delete mode, and close() ends the
 * binding and finishes the host activity.
 */
package com.youku.gamesdk.video;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.youku.gamesdk.act.AccountManager;
import com.youku.gamesdk.act.YKCallBack;
import com.youku.gamesdk.lib.ResourceIds.StyleIds;
import com.youku.gamesdk.lib.ResourceIds.VideoDao;
import com.youku.gamesdk.orderlist.MessageListDialog;
import com.youku.gamesdk.util.Logger;
import com.youku.gamesdk.util.NetworkUtil;
import com.youku.gamesdk.widget.SafeDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频列表窗口
 */
public final class VideoUploadDialog extends Dialog implements VideoUpdateListener {
    /**
     * Hosts the dialog, owns the service binding and start, and is finished by close().
     */
    Activity activity;

    /**
     * Rows shown in the list. The list is replaced wholesale on reload and refilled in place on
     * leaving edit mode, so the adapter keeps drawing the list that indexOfVideo searches.
     */
    List<VideoRecord> videos = new ArrayList<VideoRecord>();

    /**
     * The window that is actually shown; this object itself serves only for its layout inflater
     * and its context.
     */
    private SafeDialog dialog;

    private ImageView closeView;

    private ListView listView;

    private LinearLayout contentView;

    /**
     * Rebuilt on each reload and null until reloadVideos first runs, which is why the edit and
     * delete paths check it.
     */
    VideoListAdapter adapter;

    TextView emptyView;

    TextView editLabel;

    Button deleteButton;

    /**
     * Set only by the private constructor. With the public one it stays null and close() reports
     * nothing.
     */
    private YKCallBack callBack;

    /**
     * Messenger to the service, null before connection and after disconnection; every send here is
     * skipped while it is null.
     */
    private Messenger mService = null;

    private boolean mIsBound;

    public VideoUploadDialog(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    private VideoUploadDialog(Activity activity, YKCallBack callBack) {
        super(activity);
        this.activity = activity;
        this.callBack = callBack;
    }

    /**
     * 视图初始化
     */
    public void show() {
        // Views are found before reloadVideos runs below, because it needs listView, emptyView and
        // editLabel.
        contentView = (LinearLayout)this.getLayoutInflater().inflate(
                BitmapCache.videoDialogLayout, null);
        dialog = new SafeDialog(activity, StyleIds.videoListStyle);
        listView = (ListView)contentView.findViewById(MessageListDialog.VIDEO_LIST);
        deleteButton = (Button)contentView.findViewById(MessageListDialog.DELETE);
        closeView = (ImageView)contentView.findViewById(MessageListDialog.VIDEO_CLOSE);
        closeView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                close();
            }
        });

        deleteButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                if (adapter != null) {
                    adapter.deleteSelected();
                }
            }
        });
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(contentView);
        emptyView = (TextView)contentView.findViewById(MessageListDialog.VIDEO_EMPTY);
        editLabel = (TextView)contentView.findViewById(MessageListDialog.edit);
        editLabel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // The label's own text is the mode flag: "编辑" means normal mode and "取消" means
                // edit mode. Edit mode is entered only when there is at least one row.
                if ("编辑".equals(editLabel.getText())) {
                    if (videos != null && videos.size() > 0) {
                        enterEditMode();
                        editLabel.setText("取消");
                    }
                } else if ("取消".equals(editLabel.getText())) {
                    // Leaving edit mode re-reads every row from VideoDao into the same list
                    // object, then repeats the empty check, so an empty result shows the empty
                    // view and hides the label.
                    videos.clear();
                    videos.addAll(VideoDao.getInstance(activity).getVideoList());
                    if (videos.size() <= 0) {
                        emptyView.setVisibility(View.VISIBLE);
                        editLabel.setVisibility(View.INVISIBLE);
                    } else {
                        emptyView.setVisibility(View.GONE);
                        editLabel.setVisibility(View.VISIBLE);
                    }
                    exitEditMode();
                    editLabel.setText("编辑");
                }
            }

        });

        // The back key, on press-down only, leaves edit mode just as tapping "取消" does, and
        // otherwise closes the whole flow. Consuming the down event keeps the dialog from handling
        // back on its own.
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode,
                    KeyEvent event) {
                if ((keyCode == KeyEvent.KEYCODE_BACK)
                        && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                    if ("取消".equals(editLabel.getText())) {
                        videos.clear();
                        videos.addAll(VideoDao.getInstance(activity).getVideoList());
                        if (videos.size() <= 0) {
                            emptyView.setVisibility(View.VISIBLE);
                            editLabel.setVisibility(View.INVISIBLE);
                        } else {
                            emptyView.setVisibility(View.GONE);
                            editLabel.setVisibility(View.VISIBLE);
                        }
                        exitEditMode();
                        editLabel.setText("编辑");
                    } else {
                        close();
                    }
                    return true;
                }
                return false;
            }
        });

        // Rows and adapter come first, then the binding. startService keeps the service running
        // after close() unbinds, since a started service runs until it is stopped.
        this.reloadVideos();
        doBindService();
        // 后台启动
        Intent intent = new Intent(activity, VideoUploadService.class);
        activity.startService(intent);

        dialog.show();
    }

    /**
     * 显示弹窗
     */
    private void showDialog() {
        // Builds and shows the same list dialog as show(), including the bind and the service
        // start.
        contentView = (LinearLayout)this.getLayoutInflater().inflate(
                BitmapCache.videoDialogLayout, null);
        dialog = new SafeDialog(activity, StyleIds.videoListStyle);
        listView = (ListView)contentView.findViewById(MessageListDialog.VIDEO_LIST);
        deleteButton = (Button)contentView.findViewById(MessageListDialog.DELETE);
        closeView = (ImageView)contentView.findViewById(MessageListDialog.VIDEO_CLOSE);
        closeView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                close();
            }
        });

        deleteButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                if (adapter != null) {
                    adapter.deleteSelected();
                }
            }
        });
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(contentView);
        emptyView = (TextView)contentView.findViewById(MessageListDialog.VIDEO_EMPTY);
        editLabel = (TextView)contentView.findViewById(MessageListDialog.edit);
        editLabel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                if ("编辑".equals(editLabel.getText())) {
                    if (videos != null && videos.size() > 0) {
                        enterEditMode();
                        editLabel.setText("取消");
                    }
                } else if ("取消".equals(editLabel.getText())) {
                    videos.clear();
                    videos.addAll(VideoDao.getInstance(activity).getVideoList());
                    if (videos.size() <= 0) {
                        emptyView.setVisibility(View.VISIBLE);
                        editLabel.setVisibility(View.INVISIBLE);
                    } else {
                        emptyView.setVisibility(View.GONE);
                        editLabel.setVisibility(View.VISIBLE);
                    }
                    exitEditMode();
                    editLabel.setText("编辑");
                }
            }

        });

        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode,
                    KeyEvent event) {
                if ((keyCode == KeyEvent.KEYCODE_BACK)
                        && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                    if ("取消".equals(editLabel.getText())) {
                        videos.clear();
                        videos.addAll(VideoDao.getInstance(activity).getVideoList());
                        if (videos.size() <= 0) {
                            emptyView.setVisibility(View.VISIBLE);
                            editLabel.setVisibility(View.INVISIBLE);
                        } else {
                            emptyView.setVisibility(View.GONE);
                            editLabel.setVisibility(View.VISIBLE);
                        }
                        exitEditMode();
                        editLabel.setText("编辑");
                    } else {
                        close();
                    }
                    return true;
                }
                return false;
            }
        });

        this.reloadVideos();
        doBindService();
        // 后台启动
        Intent intent = new Intent(activity, VideoUploadService.class);
        activity.startService(intent);

        dialog.show();
    }

    /**
     * 关闭
     */
    public void close() {
        // Order: hide the dialog, show the float window again, tell the service and unbind, end the host
        // activity, then report onSuccess.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        NetworkUtil.showFloatButton(activity);
        doUnbindService();
        handler = null;
        activity.finish();
        if (callBack != null) {
            callBack.onSuccess(null);
        }
    }

    /**
     * 弹窗消失
     */
    public void hideDialog(){
        // Only hides the window. Unlike close(), it keeps the service binding and the activity,
        // and it reports nothing to the callback.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * 进入编辑模式
     */
    private void enterEditMode() {
        // Does nothing before an adapter exists. The delete button is visible only while edit mode
        // is on.
        if (adapter != null) {
            adapter.enterEditMode();
            adapter.notifyDataSetChanged();
            deleteButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 退出编辑模式
     */
    private void exitEditMode() {
        if (adapter != null) {
            adapter.exitEditMode();
            adapter.notifyDataSetChanged();
            deleteButton.setVisibility(View.GONE);
        }
    }

    /**
     * 加载视频
     */
    private void reloadVideos() {
        // Replaces the list reference and builds a new adapter over it, passing this object as its
        // VideoUpdateListener. An empty list shows the empty view and makes the edit label
        // invisible, which keeps its space in the layout.
        synchronized (this) {
            videos = VideoDao.getInstance(activity).getVideoList();
            adapter = new VideoListAdapter(activity, videos, this);
            listView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            if (videos.size() <= 0) {
                emptyView.setVisibility(View.VISIBLE);
                editLabel.setVisibility(View.INVISIBLE);
            } else {
                emptyView.setVisibility(View.GONE);
                editLabel.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * BIND_AUTO_CREATE creates the service if needed. The binding is made on the activity, so it
     * must be unbound there, as doUnbindService does.
     */
    private void doBindService() {
        activity.bindService(new Intent(this.getContext(),
                VideoUploadService.class), mConnection,
                Context.BIND_AUTO_CREATE);
    }

    /**
     * Sends message code 8, carrying no payload, before unbinding, and only while connected. A
     * RemoteException is printed and the unbinding still goes ahead.
     */
    private void doUnbindService() {
        Message msg = Message.obtain(null, 8, 0, 0);
        try {
            if (mService != null) {
                mService.send(msg);
            }
        } catch (RemoteException e1) {
            e1.printStackTrace();
        }
        activity.unbindService(mConnection);
    }

    /**
     * 更新视频状态
     *
     * @param progress 上传进度(100 完成, 负数 失败)
     * @param index 上传的索引
     */
    private void updateItemState(int progress, int index) {
        // Only rows on screen are touched: the child index is the list position minus the first
        // visible one, so first visible 3 and index 5 give child 2. An index of -1 fails the range
        // test, so an unknown id draws nothing.
        int visibleFirstPosi = listView.getFirstVisiblePosition();
        int visibleLastPosi = listView.getLastVisiblePosition();
        if (index >= visibleFirstPosi && index <= visibleLastPosi) {
            View view = listView.getChildAt(index - visibleFirstPosi);
            Object tag = view.getTag();
            if (tag instanceof VideoListAdapter.ViewHolder) {
                final VideoListAdapter.ViewHolder holder = (VideoListAdapter.ViewHolder)tag;
                // In edit mode no row state is changed, so an update that arrives then is not
                // drawn on the row.
                if (adapter.isEditMode()) {
                    // 编辑模式不能做上传操作
                    return;
                }
                // Progress 100 is success: the button becomes "查看" and opens the record's url.
                // Values from 1 to 99 show progress and disable the button, negative values offer
                // a retry, and 0 changes nothing.
                if (progress == 100) {
                    // 完成
                    holder.progressBar.setProgress(-1);
                    holder.actionButton.setClickable(true);
                    holder.actionButton.setText("查看");
                    holder.actionButton.getBackground().setAlpha(255);
                    holder.actionButton
                            .setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The url is read from videos at click time, using the index
                                    // captured when the row was drawn; message 2 sets it from
                                    // "vid".
                                    NetworkUtil.openUrl(
                                            AccountManager.getInstance().getContext(),
                                            videos.get(index).getUrl());
                                }
                            });
                } else if (progress > 0) {
                    // 进度条+
                    holder.progressBar.setProgress(progress);
                    holder.actionButton.setText("上传中");
                    holder.actionButton.setClickable(false);
                    holder.actionButton.getBackground().setAlpha(0);
                } else if (progress < 0) {
                    // 上传失败, 允许重新上传
                    holder.actionButton.setText("重新上传");
                    holder.actionButton.getBackground().setAlpha(255);
                    holder.actionButton.setClickable(true);
                    holder.actionButton
                            .setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View arg0) {
                                    // A retry resends the record to the service through
                                    // onVideoUpdated.
                                    onVideoUpdated(videos.get(index));
                                }
                            });
                }
            }
        }
    }

    /**
     * Bound to the looper of the thread that builds this dialog, and fed by the service through
     * mMessenger. Each message names its row by the "videoid" string: what 0 draws the row as
     * uploading (as progress 1), 1 carries progress, 2 marks success and 3 marks failure.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            String videoId;
            int index;
            switch (msg.what) {
                case 0 :
                    videoId = msg.getData().getString("videoid");
                    index = indexOfVideo(videoId);
                    // No -1 check here, because the range test in updateItemState already drops an
                    // unknown id.
                    updateItemState(1, index);
                    break;
                case 1 :
                    videoId = msg.getData().getString("videoid");
                    int progress = msg.getData().getInt("progress");
                    index = indexOfVideo(videoId);
                    if (index != -1) {
                        // Progress is stored on the record as well as drawn on its row.
                        videos.get(index).setUploadProgress(progress);
                        updateItemState(progress, index);
                        return;
                    }
                    break;
                case 2 :
                    videoId = msg.getData().getString("videoid");
                    index = indexOfVideo(videoId);
                    // The record takes the state and the server's video id, and its row is redrawn.
                    if (videos.size() > index && index != -1) {
                        videos.get(index).setUploadState("uploaded");
                        videos.get(index).setUrl(msg.getData().getString("vid"));
                        updateItemState(100, index);
                    }

                    break;
                case 3 :
                    Logger.verboseDefault("onfailure------- receive  dialog -----");
                    videoId = msg.getData().getString("videoid");
                    index = indexOfVideo(videoId);
                    if (index != -1) {
                        // Failure is drawn as progress -1, which turns the row's button into a
                        // retry.
                        updateItemState(-1, index);
                    }
                    break;
            }
        }
    };

    /**
     * mMessenger,监听从服务端返回的消息
     */
    final Messenger mMessenger = new Messenger(handler);

    /**
     * On connection it registers mMessenger with the service through a what-3 message carrying
     * replyTo, which is how handler starts getting updates. Disconnection only clears mService, so
     * later sends are skipped.
     */
    private ServiceConnection mConnection = new ServiceConnection() {
        public void onServiceConnected(ComponentName className, IBinder service) {
            mService = new Messenger(service);
            try {
                Message msg = Message.obtain(null, 3);
                msg.replyTo = mMessenger;
                mService.send(msg);

            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }

        public void onServiceDisconnected(ComponentName className) {
            mService = null;
        }
    };

    /**
     * @param videoId
     * @return 视频索引
     */
    private int indexOfVideo(final String videoId) {
        // Linear search where the first match wins and -1 means absent. videoId must not be null,
        // since equals is called on it.
        for (int i = 0; i < videos.size(); i++) {
            if (videoId.equals(videos.get(i).getVideoId())) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public void onVideoUpdated(VideoRecord videoRecord) {
        // Sends what 0 with the record serialized under "videobean". When the service is not
        // connected, the request is dropped without notice.
        final Message msg = Message.obtain(null, 0, 0, 0);
        Bundle bundle = new Bundle();
        bundle.putSerializable("videobean", videoRecord);
        msg.setData(bundle);
        try {
            if (mService == null) {
                return;
            }
            mService.send(msg);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

}
