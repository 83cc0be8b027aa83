/*
 * Binds a list of recorded video records to list rows, showing each title, its fileSize as minutes
 * and seconds, the record time, a cover bitmap and upload progress, plus an action button whose
 * label and click action follow the record's upload state. An edit-mode flag, toggled by
 * enterEditMode and exitEditMode, switches every row to a checkbox; checkbox changes write into
 * each record's selected flag, and deleteSelected later removes the checked records from the
 * database, the disk and the list. Upload taps go to a VideoUpdateListener, and cover taps start a
 * system VIEW intent. Rows are reused through a ViewHolder kept in each row's tag.
 */
package com.youku.gamesdk.video;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.youku.gamesdk.act.AccountManager;
import com.youku.gamesdk.lib.ResourceIds.VideoDao;
import com.youku.gamesdk.memfloat.NotifyBar;
import com.youku.gamesdk.orderlist.MessageListDialog;
import com.youku.gamesdk.util.NetworkUtil;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 视频列表
 * 
 */
@SuppressLint("NewApi")
public final class VideoListAdapter extends BaseAdapter {
    /**
     * Used to inflate rows, read colors, build the image cache and start the playback activity.
     */
    public Context mContext;
    /**
     * The caller's list itself, not a copy: selection flags set here and removals in
     * deleteSelected change the list the caller holds.
     */
    private List<VideoRecord> videoList;
    /**
     * May be null, because the two-argument constructor never sets it; upload taps then do
     * nothing.
     */
    private VideoUpdateListener listener;
    private BitmapCache imageLoader;
    /**
     * When true, getView shows a checkbox on each row and makes the button and cover unclickable
     * instead of wiring their actions.
     */
    private boolean editMode;
    
    private VideoListAdapter(Context context, List<VideoRecord> videoList) {
        this.mContext = context;
        this.videoList = videoList;
        this.imageLoader = new BitmapCache(this.mContext);
    }
    
    public VideoListAdapter(Context context, List<VideoRecord> videoList, VideoUpdateListener listener) {
        this.mContext = context;
        this.videoList = videoList;
        this.listener = listener;
        this.imageLoader = new BitmapCache(this.mContext);
    }
    
    public void enterEditMode() {
        editMode = true;
    }
    
    /**
     * Clears every record's selected flag so the next edit session starts with nothing checked. It
     * does not redraw, so the caller must call notifyDataSetChanged for rows to drop their
     * checkboxes.
     */
    public void exitEditMode() {
        editMode = false;
        if (videoList != null) {
            for (int i = 0; i < videoList.size(); i++) {
                videoList.get(i).setSelected(false);
            }
        }
    }
    
    
    private void clearSelection(){
    	if (videoList != null) {
            for (int i = 0; i < videoList.size(); i++) {
                videoList.get(i).setSelected(false);
            }
        }
    }
    
    public boolean isEditMode() {
        return editMode;
    }
    
    /**
     * Expects videoList to be non-null. Selected records are gathered first and removed with one
     * removeAll after the loop, because removing by index inside the loop would shift later items
     * and skip one. Each selected record's database row (by video id) and its file on disk are
     * deleted before the list changes, then the list is redrawn.
     */
    public void deleteSelected() {
        ArrayList<VideoRecord> deleteVideos = new ArrayList<VideoRecord>();
        for (int i = 0; i < videoList.size(); i++) {
            if (videoList.get(i).isSelected()) {
                deleteVideos.add(videoList.get(i));
                VideoDao.deleteVideo(videoList.get(i).getVideoId());
                NetworkUtil.deleteFile(new File(videoList.get(i).getFilePath()));
            }
        }
        videoList.removeAll(deleteVideos);
        deleteVideos.clear();
        notifyDataSetChanged();
    }
    
    @Override
    public int getCount() {
        // A null list counts as empty, so the list view shows no rows.
        return videoList == null ? 0 : videoList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    public VideoRecord getVideo(int position) {
        return videoList.get(position);
    }
    
    private static VideoRecord nullVideo(){
    	return null;
    }
    
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            // A row is inflated only when there is no view to reuse; its child views are looked up
            // once and kept in a ViewHolder stored as the tag.
            convertView = LayoutInflater.from(mContext).inflate(BitmapCache.videoListItemLayout, parent, false);
            holder = new ViewHolder();
            holder.titleView = (TextView) convertView.findViewById(MessageListDialog.videoTitleText);
            holder.sizeView = (TextView) convertView.findViewById(MessageListDialog.videoSizeText);
            holder.recordTimeView = (TextView) convertView.findViewById(MessageListDialog.recordTimeText);
            holder.coverView = (ImageView) convertView.findViewById(MessageListDialog.videoCoverImage);
            holder.progressBar = (ProgressBar) convertView.findViewById(MessageListDialog.uploadProgressBar);
            holder.actionButton = (Button) convertView.findViewById(MessageListDialog.videoActionButton);
            holder.checkBox = (CheckBox) convertView.findViewById(MessageListDialog.videoSelectCheckBox);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final VideoRecord record = getVideo(position);
        // Formats recordTime, a long read as milliseconds since the epoch, to minute precision in
        // the default time zone.
        final String recordTime = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(record.getRecordTime());
        // Shows only the text before the first hyphen: a title of "Race-clip2" shows "Race", and a
        // title without a hyphen is shown whole.
        holder.titleView.setText(record.getTitle().split("-")[0]);
        // The float is truncated to whole seconds before formatting, so 1536.9 is shown as "25分36秒".
        holder.sizeView.setText(NetworkUtil.formatMinutesSeconds((int) record.getFileSize()));
        holder.recordTimeView.setText("录制时间：" + recordTime);
        holder.coverView.setTag(record.getFilePath());
        // The default cover is set first so a reused row never keeps the previous record's image;
        // it is replaced only when loadBitmap returns a bitmap.
        holder.coverView.setBackgroundResource(NotifyBar.defaultVideoCover);
        
        Bitmap bit = null;
        // TextUtils.isEmpty also covers a null path, so records without a file skip the loader.
        if (!TextUtils.isEmpty(record.getFilePath())&&(bit=imageLoader.loadBitmap(holder.coverView, record.getFilePath()))!=null) {
        	holder.coverView.setBackgroundDrawable(new BitmapDrawable(bit));
		}
        holder.progressBar.setProgress(getVideo(position).getUploadProgress());
        if (editMode) {
            holder.checkBox.setVisibility(View.VISIBLE);
            // The new listener is attached before setChecked so that the check state written back
            // goes to this record. In the other order, a reused row's old listener would copy this
            // record's state onto the record that row showed before.
            holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				
				@Override
				public void onCheckedChanged(CompoundButton buttonView,
						boolean isChecked) {
					record.setSelected(isChecked);
				}
			});
            holder.actionButton.setBackgroundColor(mContext.getResources().getColor(VideoDao.editButtonColor));
            holder.checkBox.setChecked(record.isSelected());
            // Only clickability is turned off; listeners attached by earlier non-edit binds stay
            // on the views but cannot fire.
            holder.actionButton.setClickable(false);
            holder.coverView.setClickable(false);
            
            
            // The queue check comes first, so a queued record reads as uploading whatever its
            // stored state. A stored "uploading" state outside the queue is offered as a retry,
            // the same as "fail".
            if (VideoUploadService.isInQueue(record)) {
                holder.actionButton.setText("上传中");
            } else if ("fail".equals(record.getUploadState()) || "uploading".equals(record.getUploadState())) {
                holder.actionButton.setText("重新上传");
            } else if ("uploaded".equals(record.getUploadState())) {
                holder.actionButton.setText("查看");
            } else {
                holder.actionButton.setText("上传至优酷");
            }
        } else {
            holder.actionButton.setBackgroundResource(NotifyBar.videoActionBackground);
            holder.checkBox.setVisibility(View.GONE);
            holder.coverView.setOnClickListener(new View.OnClickListener() {
                
                @Override
                public void onClick(View v) {
                    try {
                        File f = new File(record.getFilePath());
                        Intent i = new Intent(Intent.ACTION_VIEW);  
                        //设置Intent的Flag为FLAG_ACTIVITY_CLEAR_TOP 也可以添加其他  
                        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);    
                        //设置指定的参数  
                        i.putExtra("oneshot", 0);  
                        i.putExtra("configchange", 0);  
                        //设置数据源和类型  
                        i.setDataAndType(Uri.fromFile(f), "video/*");
                        mContext.startActivity(i);  
                    } catch(Exception e){
                    	Toast.makeText(mContext, "请安装优酷视频客户端", 1000).show();
                    }
                }
            });
            if (VideoUploadService.isInQueue(record)) {
                holder.progressBar.setProgress(record.getUploadProgress());
                holder.actionButton.setText("上传中");
                // An alpha of 0 hides the button background, and the button takes no clicks while
                // the upload runs.
                holder.actionButton.getBackground().setAlpha(0);
                holder.actionButton.setClickable(false);
            } else if ("fail".equals(record.getUploadState()) || "uploading".equals(record.getUploadState())) {
                holder.actionButton.setText("重新上传");
                // Each branch sets its own alpha, label and listener because a reused row still
                // carries the previous record's values.
                holder.actionButton.getBackground().setAlpha(255);
                holder.actionButton.setClickable(true);
                holder.actionButton.setOnClickListener(new View.OnClickListener() {
                    
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            // The record is looked up again by position at tap time.
                            listener.onVideoUpdated(getVideo(position));
                        }
                    }
                });
            } else if ("uploaded".equals(record.getUploadState())) {
                holder.progressBar.setProgress(0);
                holder.actionButton.getBackground().setAlpha(255);
                holder.actionButton.setText("查看");
                holder.actionButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the record's url using the AccountManager's context rather than
                        // mContext.
                        NetworkUtil.openUrl(AccountManager.getInstance().getContext(),record.getUrl());
                    }
                });
            } else {
                holder.actionButton.setText("上传至优酷");
                holder.actionButton.getBackground().setAlpha(255);
                holder.actionButton.setOnClickListener(new View.OnClickListener() {
                    
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onVideoUpdated(getVideo(position));
                        }
                    }
                });
            }
        }
        return convertView;
    }
    
    /**
     * Per-row cache of child views, stored as the row's tag so reused rows skip findViewById.
     */
    final class ViewHolder {
        TextView titleView;
        private TextView nameView;
        TextView sizeView;
        private TextView statusView;
        private TextView extraView;
        TextView recordTimeView;
        ImageView coverView;
        ProgressBar progressBar;
        Button actionButton;
        CheckBox checkBox;
    }
}
