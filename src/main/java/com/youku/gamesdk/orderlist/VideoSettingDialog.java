/*
 * Edits three on/off options and a choice among three quality levels in a dialog shown over an
 * Activity. show reads the stored DialogConfig from AccountManager, sets the boxes to match, and
 * only then attaches change listeners. From then on those listeners copy each box into the
 * recordEnabled, autoUploadEnabled, mobileUploadEnabled and quality fields, and the three quality
 * boxes pass the check among themselves. The close button, confirm button and back key all end in
 * saveAndExit, which stores those fields as a new DialogConfig, finishes the Activity and reports
 * success.
 */
package com.youku.gamesdk.orderlist;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.youku.gamesdk.act.AccountManager;
import com.youku.gamesdk.act.YKCallBack;
import com.youku.gamesdk.data.DialogConfig;
import com.youku.gamesdk.lib.ResourceIds;
import com.youku.gamesdk.util.NetworkUtil;
import com.youku.gamesdk.video.BitmapCache;
import com.youku.gamesdk.widget.SafeDialog;

public final class VideoSettingDialog extends Dialog {
    /**
     * contentView and dialog are rebuilt by each call to show or showDialog; dismissDialog and
     * saveAndExit act on the latest ones.
     */
    private LinearLayout contentView;
    private SafeDialog dialog;
    private Activity activity;
    private YKCallBack callback;
    private RelativeLayout promoLayout;
    /**
     * These views stay null until show, showDialog or initLayout finds them, and selectQuality and
     * bindCheckListeners need them set.
     */
    private CheckBox recordBox, autoUploadBox, mobileUploadBox;
    CheckBox superClearBox, highDefinitionBox, standardDefinitionBox;
    private TextView superClearLabel, highDefinitionLabel, standardDefinitionLabel;
    private Button confirmButton;
    /**
     * These defaults hold only until show reads the stored config over them; after that, each
     * field mirrors its checkbox.
     */
    boolean recordEnabled = true;
    boolean autoUploadEnabled = true;
    boolean mobileUploadEnabled = false;
    /**
     * Holds the selected quality box as "1", "2" or "3"; the quality listeners keep it in step with
     * the boxes.
     */
    String quality = "2";

    /**
     * This constructor leaves callback null, so saveAndExit and exit report to no one.
     */
    private VideoSettingDialog(Activity context) {
        super(context);
        this.activity = context;
    }

    public VideoSettingDialog(Activity context, YKCallBack callBack) {
        super(context);
        this.activity = context;
        this.callback = callBack;
    }

    public final void show() {
        contentView = (LinearLayout)this.getLayoutInflater().inflate(BitmapCache.videoSettingLayout, null);
        // The visible dialog is a separate SafeDialog, not this Dialog; this object supplies the
        // layout inflater and holds the state the listeners share.
        dialog = new SafeDialog(activity, ResourceIds.StyleIds.choiceDialogStyle);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(contentView);
        // Only the back key's ACTION_DOWN saves and exits, so one press runs saveAndExit once;
        // returning false leaves the event unconsumed.
        dialog.setOnKeyListener(new OnKeyListener() {
            public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
                    saveAndExit();
                }
                return false;
            }
        });
        ((ImageView)contentView.findViewById(MessageListDialog.closeButton)).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View v) {
                saveAndExit();
            }
        });
        // Each lookup uses an id from MessageListDialog; a view missing from the inflated layout
        // comes back null, and the first call on it throws.
        promoLayout = (RelativeLayout)contentView.findViewById(MessageListDialog.promoLayout);
        recordBox = (CheckBox)contentView.findViewById(MessageListDialog.recordBox);
        autoUploadBox = (CheckBox)contentView.findViewById(MessageListDialog.autoUploadBox);
        mobileUploadBox = (CheckBox)contentView.findViewById(MessageListDialog.mobileUploadBox);
        superClearBox = (CheckBox)contentView.findViewById(MessageListDialog.superClearBox);
        highDefinitionBox = (CheckBox)contentView.findViewById(MessageListDialog.highDefinitionBox);
        standardDefinitionBox = (CheckBox)contentView.findViewById(MessageListDialog.standardDefinitionBox);
        superClearLabel = (TextView)contentView.findViewById(MessageListDialog.superClearLabel);
        highDefinitionLabel = (TextView)contentView.findViewById(MessageListDialog.highDefinitionLabel);
        standardDefinitionLabel = (TextView)contentView.findViewById(MessageListDialog.standardDefinitionLabel);
        confirmButton = (Button)contentView.findViewById(MessageListDialog.confirmButton);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View v) {
                saveAndExit();
            }
        });
        // The fields come straight from the stored config, not from the boxes, so they keep the
        // stored values even when a quality value checks no box.
        DialogConfig config = AccountManager.getInstance().getDialogConfig();
        recordEnabled = config.isEnabled();
        autoUploadEnabled = config.isAutoUpload();
        mobileUploadEnabled = config.isMobileUploadEnabled();
        // A quality other than "1", "2" or "3", null included, selects no box here and stays in
        // quality until the user picks one.
        quality = config.getQuality();

        promoLayout.setVisibility(View.GONE);

        // Each box is set explicitly both ways, so whatever check state the layout gives it is
        // overridden.
        if (recordEnabled) {
            recordBox.setChecked(true);
        } else {
            recordBox.setChecked(false);
        }
        if (autoUploadEnabled) {
            autoUploadBox.setChecked(true);
        } else {
            autoUploadBox.setChecked(false);
        }
        if (mobileUploadEnabled) {
            mobileUploadBox.setChecked(true);
        } else {
            mobileUploadBox.setChecked(false);
        }
        if ("1".equals(quality)) {
            selectQuality(1);
        } else if ("2".equals(quality)) {
            selectQuality(2);
        } else if ("3".equals(quality)) {
            selectQuality(3);
        }

        // These listeners are attached only after the boxes were set from the config, so that
        // setup runs none of them. From here on each field tracks its box.
        recordBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    recordEnabled = true;
                } else {
                    recordEnabled = false;
                }
            }
        });
        autoUploadBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    autoUploadEnabled = true;
                } else {
                    autoUploadEnabled = false;
                }
            }
        });
        mobileUploadBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mobileUploadEnabled = true;
                } else {
                    mobileUploadEnabled = false;
                }
            }
        });
        // The three quality boxes act as a group: one of them always stays checked
        superClearBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // selectQuality unchecks the other two boxes. Their listeners then see this box
                // already checked, so they do not re-check themselves.
                if (isChecked) {
                    selectQuality(1);
                    // quality changes only when a box becomes checked; the re-check in the else
                    // branch reaches here through this same listener, called again with true.
                    quality = "1";
                } else {
                    if (!highDefinitionBox.isChecked() && !standardDefinitionBox.isChecked()) {
                        superClearBox.setChecked(true);
                    }
                }
            }
        });
        highDefinitionBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    selectQuality(2);
                    quality = "2";
                } else {
                    // Example: tapping the checked high-definition box unchecks it. Neither other
                    // box is checked, so it is checked again, which re-enters this listener with
                    // true, runs selectQuality(2) and leaves quality "2".
                    if (!superClearBox.isChecked() && !standardDefinitionBox.isChecked()) {
                        highDefinitionBox.setChecked(true);
                    }
                }
            }
        });
        standardDefinitionBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    selectQuality(3);
                    quality = "3";
                } else {
                    if (!superClearBox.isChecked() && !highDefinitionBox.isChecked()) {
                        standardDefinitionBox.setChecked(true);
                    }
                }
            }
        });
        // The dialog is shown last, once every listener is in place.
        dialog.show();
    }
    
    /**
     * Builds the same dialog from the same stored config as show, but attaches the checkbox
     * listeners through bindCheckListeners just before showing.
     */
    private void showDialog() {
        contentView = (LinearLayout)this.getLayoutInflater().inflate(BitmapCache.videoSettingLayout, null);
        dialog = new SafeDialog(activity, ResourceIds.StyleIds.choiceDialogStyle);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(contentView);
        dialog.setOnKeyListener(new OnKeyListener() {
            public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
                    saveAndExit();
                }
                return false;
            }
        });
        ((ImageView)contentView.findViewById(MessageListDialog.closeButton)).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View v) {
                saveAndExit();
            }
        });
        promoLayout = (RelativeLayout)contentView.findViewById(MessageListDialog.promoLayout);
        recordBox = (CheckBox)contentView.findViewById(MessageListDialog.recordBox);
        autoUploadBox = (CheckBox)contentView.findViewById(MessageListDialog.autoUploadBox);
        mobileUploadBox = (CheckBox)contentView.findViewById(MessageListDialog.mobileUploadBox);
        superClearBox = (CheckBox)contentView.findViewById(MessageListDialog.superClearBox);
        highDefinitionBox = (CheckBox)contentView.findViewById(MessageListDialog.highDefinitionBox);
        standardDefinitionBox = (CheckBox)contentView.findViewById(MessageListDialog.standardDefinitionBox);
        superClearLabel = (TextView)contentView.findViewById(MessageListDialog.superClearLabel);
        highDefinitionLabel = (TextView)contentView.findViewById(MessageListDialog.highDefinitionLabel);
        standardDefinitionLabel = (TextView)contentView.findViewById(MessageListDialog.standardDefinitionLabel);
        contentView.findViewById(MessageListDialog.confirmButton);
        DialogConfig config = AccountManager.getInstance().getDialogConfig();
        recordEnabled = config.isEnabled();
        autoUploadEnabled = config.isAutoUpload();
        mobileUploadEnabled = config.isMobileUploadEnabled();
        quality = config.getQuality();

        promoLayout.setVisibility(View.GONE);

        if (recordEnabled) {
            recordBox.setChecked(true);
        } else {
            recordBox.setChecked(false);
        }
        if (autoUploadEnabled) {
            autoUploadBox.setChecked(true);
        } else {
            autoUploadBox.setChecked(false);
        }
        if (mobileUploadEnabled) {
            mobileUploadBox.setChecked(true);
        } else {
            mobileUploadBox.setChecked(false);
        }
        if ("1".equals(quality)) {
            selectQuality(1);
        } else if ("2".equals(quality)) {
            selectQuality(2);
        } else if ("3".equals(quality)) {
            selectQuality(3);
        }

        // This is called after the boxes are set from the config, as in show, so that setup writes
        // nothing back through the listeners.
        bindCheckListeners();
        dialog.show();
    }
    
    /**
     * Installs the same six listeners that show attaches inline: three copy a box into its field,
     * and three treat the quality boxes as a group. The box fields must already be found, or the
     * first call throws on null.
     */
    private void bindCheckListeners() {
        recordBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    recordEnabled = true;
                } else {
                    recordEnabled = false;
                }
            }
        });
        autoUploadBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    autoUploadEnabled = true;
                } else {
                    autoUploadEnabled = false;
                }
            }
        });
        mobileUploadBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mobileUploadEnabled = true;
                } else {
                    mobileUploadEnabled = false;
                }
            }
        });
        superClearBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    selectQuality(1);
                    quality = "1";
                } else {
                    if (!highDefinitionBox.isChecked() && !standardDefinitionBox.isChecked()) {
                        superClearBox.setChecked(true);
                    }
                }
            }
        });
        highDefinitionBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    selectQuality(2);
                    quality = "2";
                } else {
                    if (!superClearBox.isChecked() && !standardDefinitionBox.isChecked()) {
                        highDefinitionBox.setChecked(true);
                    }
                }
            }
        });
        standardDefinitionBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    selectQuality(3);
                    quality = "3";
                } else {
                    if (!superClearBox.isChecked() && !highDefinitionBox.isChecked()) {
                        standardDefinitionBox.setChecked(true);
                    }
                }
            }
        });
    }
    
    /**
     * The new DialogConfig is built from the four fields, not read from the boxes. A stored
     * quality matching no box is written back unchanged unless the user picked one. The callback's
     * onSuccess(null) comes last, after the dialog is dismissed and the Activity is finished.
     */
    protected final void saveAndExit() {
        DialogConfig config = new DialogConfig();
        config.setEnabled(recordEnabled);
        config.setAutoUpload(autoUploadEnabled);
        config.setMobileUploadEnabled(mobileUploadEnabled);
        config.setQuality(quality);
        
        AccountManager.getInstance().setDialogConfig(config);
        NetworkUtil.showFloatButton(activity);
        // Only a showing dialog is dismissed, so a later call still saves, finishes and calls back
        // again.
        if (null != dialog && dialog.isShowing()) {
            dialog.dismiss();
        }
        activity.finish();
        if (callback != null) {
            callback.onSuccess(null);
        }
    }
    
    /**
     * Finds the views and sets the boxes from the stored config as show does, but creates no
     * dialog and attaches only the close listener. contentView must already be inflated, or the
     * first lookup throws.
     */
    private void initLayout() {
        ((ImageView)contentView.findViewById(MessageListDialog.closeButton)).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View v) {
                saveAndExit();
            }
        });
        promoLayout = (RelativeLayout)contentView.findViewById(MessageListDialog.promoLayout);
        recordBox = (CheckBox)contentView.findViewById(MessageListDialog.recordBox);
        autoUploadBox = (CheckBox)contentView.findViewById(MessageListDialog.autoUploadBox);
        mobileUploadBox = (CheckBox)contentView.findViewById(MessageListDialog.mobileUploadBox);
        superClearBox = (CheckBox)contentView.findViewById(MessageListDialog.superClearBox);
        highDefinitionBox = (CheckBox)contentView.findViewById(MessageListDialog.highDefinitionBox);
        standardDefinitionBox = (CheckBox)contentView.findViewById(MessageListDialog.standardDefinitionBox);
        superClearLabel = (TextView)contentView.findViewById(MessageListDialog.superClearLabel);
        highDefinitionLabel = (TextView)contentView.findViewById(MessageListDialog.highDefinitionLabel);
        standardDefinitionLabel = (TextView)contentView.findViewById(MessageListDialog.standardDefinitionLabel);
        contentView.findViewById(MessageListDialog.confirmButton);
        DialogConfig config = AccountManager.getInstance().getDialogConfig();
        recordEnabled = config.isEnabled();
        autoUploadEnabled = config.isAutoUpload();
        mobileUploadEnabled = config.isMobileUploadEnabled();
        quality = config.getQuality();

        promoLayout.setVisibility(View.GONE);

        if (recordEnabled) {
            recordBox.setChecked(true);
        } else {
            recordBox.setChecked(false);
        }
        if (autoUploadEnabled) {
            autoUploadBox.setChecked(true);
        } else {
            autoUploadBox.setChecked(false);
        }
        if (mobileUploadEnabled) {
            mobileUploadBox.setChecked(true);
        } else {
            mobileUploadBox.setChecked(false);
        }
        if ("1".equals(quality)) {
            selectQuality(1);
        } else if ("2".equals(quality)) {
            selectQuality(2);
        } else if ("3".equals(quality)) {
            selectQuality(3);
        }
    }

    // Checks only the chosen box and highlights its label
    final void selectQuality(int choice) {
        // The label colours are ARGB ints: one value marks the chosen label and the other the
        // remaining two. A choice other than 1, 2 or 3 changes nothing. In cases 2 and 3 a box is
        // unchecked before the chosen one is checked. With the group listeners attached, that is
        // harmless only because callers run this before attaching them or from the chosen box's
        // own listener, where the box is already checked. Otherwise the unchecked box's listener
        // would find no box checked and re-check it.
        switch (choice) {
        case 1:
            superClearBox.setChecked(true);
            highDefinitionBox.setChecked(false);
            standardDefinitionBox.setChecked(false);
            superClearLabel.setTextColor(-16473106);
            highDefinitionLabel.setTextColor(-8947849);
            standardDefinitionLabel.setTextColor(-8947849);
            break;
        case 2:
            superClearBox.setChecked(false);
            highDefinitionBox.setChecked(true);
            standardDefinitionBox.setChecked(false);
            superClearLabel.setTextColor(-8947849);
            highDefinitionLabel.setTextColor(-16473106);
            standardDefinitionLabel.setTextColor(-8947849);
            break;
        case 3:
            superClearBox.setChecked(false);
            highDefinitionBox.setChecked(false);
            standardDefinitionBox.setChecked(true);
            superClearLabel.setTextColor(-8947849);
            highDefinitionLabel.setTextColor(-8947849);
            standardDefinitionLabel.setTextColor(-16473106);
            break;
        }
    }

    /**
     * Does what saveAndExit does without storing any settings, so changes made in the dialog are
     * dropped.
     */
    private void exit() {
        NetworkUtil.showFloatButton(activity);
        if (null != dialog && dialog.isShowing()) {
            dialog.dismiss();
        }
        activity.finish();
        if (callback != null) {
            callback.onSuccess(null);
        }
    }

    /**
     * Only hides the dialog: no settings are saved, the Activity stays open and the callback is
     * not called.
     */
    public final void dismissDialog() {
        if (null != dialog && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
