/*
 * Shows a one- or two-button message box and reports the user's answer to a YKCallBack. The object
 * itself only lends its layout inflater: show() inflates the tips layout into a separate
 * SafeDialog kept in dialog, fills in the message and, when type is "VideoUploadService", swaps
 * the single button for a confirm and cancel pair. Confirming goes through close(), which reports
 * onSuccess, while the close icon and cancel go through closeWithFailure(), which reports
 * onFailed. Both remove the dismiss listener before dismissing, so that listener only answers for
 * dismissals made some other way.
 */
package com.youku.gamesdk.video;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.youku.gamesdk.act.YKCallBack;
import com.youku.gamesdk.lib.ResourceIds.StyleIds;
import com.youku.gamesdk.orderlist.MessageListDialog;
import com.youku.gamesdk.widget.SafeDialog;

/**
 * 弹窗
 */
public final class MessageDialog extends SafeDialog {

    /** message 提示信息 */
    private String message;

    /** type 类型 */
    private String type = "";

    /**
     * Used to build the inner SafeDialog, and whether it is an Activity decides the window type
     * chosen in show().
     */
    private Context context;

    /** callBack 回调接口 */
    YKCallBack callBack;

    /**
     * Empty means the single button keeps the label given by the layout; only the five-argument
     * constructor sets it.
     */
    private String buttonText = "";

    /**
     * The window that is actually shown, since show() never shows this object itself. It is set to
     * null once close() or closeWithFailure() has dismissed it.
     */
    private SafeDialog dialog;

    private LinearLayout contentView;

    private ImageView closeView;

    private Button cancelButton;

    private Button confirmButton;

    private Button singleButton;

    private TextView messageText;

    /**
     * Holds the confirm and cancel buttons and is visible only in the two-button layout.
     */
    private LinearLayout twoButtonLayout;

    /**
     * Alert构建
     * 
     * @param context 上下文
     */
    private MessageDialog(Context context) {
    	super(context);
        this.context = context;
    }

    /**
     * @param context 上下文
     * @param message 信息
     * @param callBack 回调
     */
    private MessageDialog(Context context, String message, YKCallBack callBack) {
    	// type stays "", so show() will pick the single-button layout for a dialog built here.
    	super(context);
        this.context = context;
        this.callBack = callBack;
        this.message = message;
    }

    /**
     * @param context 上下文
     * @param message 信息
     * @param type 类型
     * @param callBack 回调
     */
    public MessageDialog(Context context, String message, String type,
            YKCallBack callBack) {
        super(context);
        this.context = context;
        this.message = message;
        this.type = type;
        this.callBack = callBack;
    }

    /**
     * @param context 上下文
     * @param message 信息
     * @param type 类型
     * @param callBack 回调
     * @param btnText 按钮文字
     */
    public MessageDialog(Context context, String message, String type,
            YKCallBack callBack, String btnText) {
        // A null btnText passes the empty-string test in show() and is set as the label.
        super(context);
        this.context = context;
        this.message = message;
        this.type = type;
        this.callBack = callBack;
        this.buttonText = btnText;
    }

    /**
     * 显示界面
     */
    public void show() {
        // Each call inflates a fresh view and builds a fresh SafeDialog, replacing any earlier
        // dialog reference.
        contentView = (LinearLayout)this.getLayoutInflater().inflate(
                BitmapCache.videoTipsDialogLayout, null);
        dialog = new SafeDialog(context, StyleIds.dialogStyle);
        singleButton = (Button)contentView.findViewById(MessageListDialog.SINGLEBACK);
        if (!"".equals(buttonText)) {
            singleButton.setText(buttonText);
        }
        closeView = (ImageView)contentView.findViewById(MessageListDialog.MBACK);
        // The close icon counts as a refusal, so it reports onFailed rather than onSuccess.
        closeView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                closeWithFailure();
            }
        });
        // Only touches outside the box are turned off; any other dismissal still reaches the
        // dismiss listener set below.
        dialog.setCanceledOnTouchOutside(false);
        confirmButton = (Button)contentView.findViewById(MessageListDialog.OK);
        cancelButton = (Button)contentView.findViewById(MessageListDialog.MCANCEL);
        twoButtonLayout = (LinearLayout)contentView
                .findViewById(MessageListDialog.TWOBACK);
        messageText = (TextView)contentView.findViewById(MessageListDialog.MESSAGE);
        messageText.setText(message);
        // Exact, case-sensitive match. Any other type, including the default "", gives the single
        // button, which reports onSuccess through close().
        if ("VideoUploadService".equals(type)) {
            singleButton.setVisibility(View.GONE);
            twoButtonLayout.setVisibility(View.VISIBLE);
            confirmButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    close();
                }
            });
            cancelButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    closeWithFailure();
                }
            });
        } else {
            singleButton.setVisibility(View.VISIBLE);
            twoButtonLayout.setVisibility(View.GONE);
            singleButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    close();
                }
            });
        }

        dialog.setContentView(contentView);
        // Catches dismissals that bypass close() and closeWithFailure(), which both clear this
        // listener first, and reports them as a failure with a null argument.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

            @Override
            public void onDismiss(DialogInterface arg0) {
                if (callBack != null) {
                    callBack.onFailed(null);
                }
            }
        });
        // A dialog built on a non-Activity context has no app window token, so it is given the
        // system alert window type, which the platform allows only with the system alert window
        // permission.
        if (!(context instanceof Activity)) {
        	dialog.getWindow().setType(
                    WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        }
        dialog.show();
    }

    /**
     * 显示界面
     */
    private void showDialog() {
        // Builds and shows the same dialog as show(), step for step, with the same buttons and
        // callbacks.
        contentView = (LinearLayout)this.getLayoutInflater().inflate(
                BitmapCache.videoTipsDialogLayout, null);
        dialog = new SafeDialog(context, StyleIds.dialogStyle);
        singleButton = (Button)contentView.findViewById(MessageListDialog.SINGLEBACK);
        if (!"".equals(buttonText)) {
            singleButton.setText(buttonText);
        }
        closeView = (ImageView)contentView.findViewById(MessageListDialog.MBACK);
        closeView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                closeWithFailure();
            }
        });
        dialog.setCanceledOnTouchOutside(false);
        confirmButton = (Button)contentView.findViewById(MessageListDialog.OK);
        cancelButton = (Button)contentView.findViewById(MessageListDialog.MCANCEL);
        twoButtonLayout = (LinearLayout)contentView
                .findViewById(MessageListDialog.TWOBACK);
        messageText = (TextView)contentView.findViewById(MessageListDialog.MESSAGE);
        messageText.setText(message);
        if ("VideoUploadService".equals(type)) {
            singleButton.setVisibility(View.GONE);
            twoButtonLayout.setVisibility(View.VISIBLE);
            confirmButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    close();
                }
            });
            cancelButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    closeWithFailure();
                }
            });
        } else {
            singleButton.setVisibility(View.VISIBLE);
            twoButtonLayout.setVisibility(View.GONE);
            singleButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    close();
                }
            });
        }

        dialog.setContentView(contentView);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

            @Override
            public void onDismiss(DialogInterface arg0) {
                if (callBack != null) {
                    callBack.onFailed(null);
                }
            }
        });
        if (!(context instanceof Activity)) {
        	dialog.getWindow().setType(
                    WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        }
        dialog.show();
    }

    /**
     * 关闭
     */
    public void close() {
        // Dismisses without checking isShowing, then clears the reference. A second call only
        // repeats the onSuccess callback. The dismiss listener is dropped first, so that the
        // callback hears one answer.
        if (dialog != null) {
            dialog.setOnDismissListener(null);
            dialog.dismiss();
            dialog = null;
        }
        if (callBack != null) {
            callBack.onSuccess(null);
        }
    }

    /**
     * 失败关闭
     */
    public void closeWithFailure() {
        // Unlike close(), this dismisses only a dialog that is showing. If it is not showing, the
        // reference is kept, yet onFailed is still reported.
        if (dialog != null && dialog.isShowing()) {
            dialog.setOnDismissListener(null);
            dialog.dismiss();
            dialog = null;
        }
        if (callBack != null) {
            callBack.onFailed(null);
        }
    }
}
