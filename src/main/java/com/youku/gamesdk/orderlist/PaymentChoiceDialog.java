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

/**
 * Subclasses Dialog, but this object's own window is never shown: show() builds a separate
 * SafeDialog, and the four state fields mirror that dialog's checkboxes.
 */
public final class PaymentChoiceDialog extends Dialog {
    private LinearLayout contentView;
    private SafeDialog dialog;
    private Activity activity;
    private YKCallBack callback;
    private RelativeLayout promoLayout;
    private CheckBox firstOptionBox, secondOptionBox, thirdOptionBox;
    CheckBox choiceOneBox, choiceTwoBox, choiceThreeBox;
    private TextView labelOne, labelTwo, labelThree;
    private Button confirmButton;
    /**
     * These defaults hold only until show(), which overwrites all four from the AccountManager
     * config; saveAndExit writes them back.
     */
    boolean firstEnabled = true;
    boolean secondEnabled = true;
    boolean thirdEnabled = false;
    /**
     * Holds the selected choice box as "1", "2" or "3"; the choice listeners keep it in step with
     * the boxes.
     */
    String choiceValue = "2";

    private PaymentChoiceDialog(Activity context) {
        super(context);
        this.activity = context;
    }

    public PaymentChoiceDialog(Activity context, YKCallBack callBack) {
        super(context);
        this.activity = context;
        this.callback = callBack;
    }

    /**
     * Sets the boxes from the saved config first and attaches listeners afterwards, so the initial
     * setChecked calls run no handler code. A fresh layout is inflated on every call, so each call
     * gets new views with no listeners yet.
     */
    public final void show() {
        contentView = (LinearLayout)this.getLayoutInflater().inflate(BitmapCache.choiceDialogLayout, null);
        dialog = new SafeDialog(activity, ResourceIds.StyleIds.choiceDialogStyle);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(contentView);
        dialog.setOnKeyListener(new OnKeyListener() {
            public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Only ACTION_DOWN saves and exits, so one back press saves once and not again on
                // ACTION_UP.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
                    saveAndExit();
                }
                // Returning false leaves the key to the dialog's default back handling as well.
                return false;
            }
        });
        ((ImageView)contentView.findViewById(OrderListDialog2.closeButton)).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View v) {
                saveAndExit();
            }
        });
        promoLayout = (RelativeLayout)contentView.findViewById(OrderListDialog2.promoLayout);
        firstOptionBox = (CheckBox)contentView.findViewById(OrderListDialog2.firstOptionBox);
        secondOptionBox = (CheckBox)contentView.findViewById(OrderListDialog2.secondOptionBox);
        thirdOptionBox = (CheckBox)contentView.findViewById(OrderListDialog2.thirdOptionBox);
        choiceOneBox = (CheckBox)contentView.findViewById(OrderListDialog2.choiceOneBox);
        choiceTwoBox = (CheckBox)contentView.findViewById(OrderListDialog2.choiceTwoBox);
        choiceThreeBox = (CheckBox)contentView.findViewById(OrderListDialog2.choiceThreeBox);
        labelOne = (TextView)contentView.findViewById(OrderListDialog2.labelOne);
        labelTwo = (TextView)contentView.findViewById(OrderListDialog2.labelTwo);
        labelThree = (TextView)contentView.findViewById(OrderListDialog2.labelThree);
        confirmButton = (Button)contentView.findViewById(OrderListDialog2.confirmButton);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View v) {
                saveAndExit();
            }
        });
        DialogConfig config = AccountManager.getInstance().getDialogConfig();
        firstEnabled = config.isEnabled();
        secondEnabled = config.isAutoUpload();
        thirdEnabled = config.isMobileUploadEnabled();
        // A tip other than "1", "2" or "3", null included, selects no box here and stays in
        // choiceValue until the user picks one.
        choiceValue = config.getQuality();

        // The promo layout is always hidden in this dialog.
        promoLayout.setVisibility(View.GONE);

        if (firstEnabled) {
            firstOptionBox.setChecked(true);
        } else {
            firstOptionBox.setChecked(false);
        }
        if (secondEnabled) {
            secondOptionBox.setChecked(true);
        } else {
            secondOptionBox.setChecked(false);
        }
        if (thirdEnabled) {
            thirdOptionBox.setChecked(true);
        } else {
            thirdOptionBox.setChecked(false);
        }
        if ("1".equals(choiceValue)) {
            selectChoice(1);
        } else if ("2".equals(choiceValue)) {
            selectChoice(2);
        } else if ("3".equals(choiceValue)) {
            selectChoice(3);
        }

        firstOptionBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    firstEnabled = true;
                } else {
                    firstEnabled = false;
                }
            }
        });
        secondOptionBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    secondEnabled = true;
                } else {
                    secondEnabled = false;
                }
            }
        });
        thirdOptionBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    thirdEnabled = true;
                } else {
                    thirdEnabled = false;
                }
            }
        });
        // The three choice boxes act as a group: one of them always stays checked
        choiceOneBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // selectChoice unchecks the other two boxes. Their listeners then see this box
                // already checked, so they do not re-check themselves.
                if (isChecked) {
                    selectChoice(1);
                    choiceValue = "1";
                } else {
                    // Tapping the only checked box would leave the group empty, so the box
                    // re-checks itself. That fires this listener again with isChecked true.
                    if (!choiceTwoBox.isChecked() && !choiceThreeBox.isChecked()) {
                        choiceOneBox.setChecked(true);
                    }
                }
            }
        });
        choiceTwoBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    selectChoice(2);
                    choiceValue = "2";
                } else {
                    if (!choiceOneBox.isChecked() && !choiceThreeBox.isChecked()) {
                        choiceTwoBox.setChecked(true);
                    }
                }
            }
        });
        choiceThreeBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    selectChoice(3);
                    choiceValue = "3";
                } else {
                    if (!choiceOneBox.isChecked() && !choiceTwoBox.isChecked()) {
                        choiceThreeBox.setChecked(true);
                    }
                }
            }
        });
        dialog.show();
    }
    
    /**
     * Same setup as show(), with the listeners attached through bindCheckListeners() after the
     * initial box state is set.
     */
    private void showDialog() {
        contentView = (LinearLayout)this.getLayoutInflater().inflate(BitmapCache.choiceDialogLayout, null);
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
        ((ImageView)contentView.findViewById(OrderListDialog2.closeButton)).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View v) {
                saveAndExit();
            }
        });
        promoLayout = (RelativeLayout)contentView.findViewById(OrderListDialog2.promoLayout);
        firstOptionBox = (CheckBox)contentView.findViewById(OrderListDialog2.firstOptionBox);
        secondOptionBox = (CheckBox)contentView.findViewById(OrderListDialog2.secondOptionBox);
        thirdOptionBox = (CheckBox)contentView.findViewById(OrderListDialog2.thirdOptionBox);
        choiceOneBox = (CheckBox)contentView.findViewById(OrderListDialog2.choiceOneBox);
        choiceTwoBox = (CheckBox)contentView.findViewById(OrderListDialog2.choiceTwoBox);
        choiceThreeBox = (CheckBox)contentView.findViewById(OrderListDialog2.choiceThreeBox);
        labelOne = (TextView)contentView.findViewById(OrderListDialog2.labelOne);
        labelTwo = (TextView)contentView.findViewById(OrderListDialog2.labelTwo);
        labelThree = (TextView)contentView.findViewById(OrderListDialog2.labelThree);
        contentView.findViewById(OrderListDialog2.confirmButton);
        DialogConfig config = AccountManager.getInstance().getDialogConfig();
        firstEnabled = config.isEnabled();
        secondEnabled = config.isAutoUpload();
        thirdEnabled = config.isMobileUploadEnabled();
        choiceValue = config.getQuality();

        promoLayout.setVisibility(View.GONE);

        if (firstEnabled) {
            firstOptionBox.setChecked(true);
        } else {
            firstOptionBox.setChecked(false);
        }
        if (secondEnabled) {
            secondOptionBox.setChecked(true);
        } else {
            secondOptionBox.setChecked(false);
        }
        if (thirdEnabled) {
            thirdOptionBox.setChecked(true);
        } else {
            thirdOptionBox.setChecked(false);
        }
        if ("1".equals(choiceValue)) {
            selectChoice(1);
        } else if ("2".equals(choiceValue)) {
            selectChoice(2);
        } else if ("3".equals(choiceValue)) {
            selectChoice(3);
        }

        bindCheckListeners();
        dialog.show();
    }
    
    /**
     * Call only after the boxes are looked up and set from the config. Earlier, the fields are
     * null, or the initial setChecked calls would run these handlers.
     */
    private void bindCheckListeners() {
        firstOptionBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    firstEnabled = true;
                } else {
                    firstEnabled = false;
                }
            }
        });
        secondOptionBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    secondEnabled = true;
                } else {
                    secondEnabled = false;
                }
            }
        });
        thirdOptionBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    thirdEnabled = true;
                } else {
                    thirdEnabled = false;
                }
            }
        });
        choiceOneBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    selectChoice(1);
                    choiceValue = "1";
                } else {
                    if (!choiceTwoBox.isChecked() && !choiceThreeBox.isChecked()) {
                        choiceOneBox.setChecked(true);
                    }
                }
            }
        });
        choiceTwoBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    selectChoice(2);
                    choiceValue = "2";
                } else {
                    if (!choiceOneBox.isChecked() && !choiceThreeBox.isChecked()) {
                        choiceTwoBox.setChecked(true);
                    }
                }
            }
        });
        choiceThreeBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    selectChoice(3);
                    choiceValue = "3";
                } else {
                    if (!choiceOneBox.isChecked() && !choiceTwoBox.isChecked()) {
                        choiceThreeBox.setChecked(true);
                    }
                }
            }
        });
    }
    
    /**
     * Stores the current state as a new DialogConfig before closing, so it is saved even though
     * the activity is finished next. The dialog is dismissed before the activity finishes, and the
     * callback always receives null.
     */
    protected final void saveAndExit() {
        DialogConfig config = new DialogConfig();
        config.setEnabled(firstEnabled);
        config.setAutoUpload(secondEnabled);
        config.setMobileUploadEnabled(thirdEnabled);
        config.setQuality(choiceValue);
        
        AccountManager.getInstance().setDialogConfig(config);
        NetworkUtil.showFloatButton(activity);
        // The isShowing check makes a second exit path, such as back followed by close, skip the
        // dismiss.
        if (null != dialog && dialog.isShowing()) {
            dialog.dismiss();
        }
        activity.finish();
        if (callback != null) {
            callback.onSuccess(null);
        }
    }
    
    /**
     * Needs contentView already inflated. Loads views and saved state like show(), but attaches
     * only the close handler: no key listener and no checkbox listeners.
     */
    private void initLayout() {
        ((ImageView)contentView.findViewById(OrderListDialog2.closeButton)).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View v) {
                saveAndExit();
            }
        });
        promoLayout = (RelativeLayout)contentView.findViewById(OrderListDialog2.promoLayout);
        firstOptionBox = (CheckBox)contentView.findViewById(OrderListDialog2.firstOptionBox);
        secondOptionBox = (CheckBox)contentView.findViewById(OrderListDialog2.secondOptionBox);
        thirdOptionBox = (CheckBox)contentView.findViewById(OrderListDialog2.thirdOptionBox);
        choiceOneBox = (CheckBox)contentView.findViewById(OrderListDialog2.choiceOneBox);
        choiceTwoBox = (CheckBox)contentView.findViewById(OrderListDialog2.choiceTwoBox);
        choiceThreeBox = (CheckBox)contentView.findViewById(OrderListDialog2.choiceThreeBox);
        labelOne = (TextView)contentView.findViewById(OrderListDialog2.labelOne);
        labelTwo = (TextView)contentView.findViewById(OrderListDialog2.labelTwo);
        labelThree = (TextView)contentView.findViewById(OrderListDialog2.labelThree);
        contentView.findViewById(OrderListDialog2.confirmButton);
        DialogConfig config = AccountManager.getInstance().getDialogConfig();
        firstEnabled = config.isEnabled();
        secondEnabled = config.isAutoUpload();
        thirdEnabled = config.isMobileUploadEnabled();
        choiceValue = config.getQuality();

        promoLayout.setVisibility(View.GONE);

        if (firstEnabled) {
            firstOptionBox.setChecked(true);
        } else {
            firstOptionBox.setChecked(false);
        }
        if (secondEnabled) {
            secondOptionBox.setChecked(true);
        } else {
            secondOptionBox.setChecked(false);
        }
        if (thirdEnabled) {
            thirdOptionBox.setChecked(true);
        } else {
            thirdOptionBox.setChecked(false);
        }
        if ("1".equals(choiceValue)) {
            selectChoice(1);
        } else if ("2".equals(choiceValue)) {
            selectChoice(2);
        } else if ("3".equals(choiceValue)) {
            selectChoice(3);
        }
    }

    // Checks only the chosen box and highlights its label
    final void selectChoice(int choice) {
        // Any value other than 1, 2 or 3 changes nothing. The chosen box is checked before the
        // others are cleared, because a cleared box's listener re-checks itself when it finds no
        // other box checked.
        switch (choice) {
        case 1:
            choiceOneBox.setChecked(true);
            choiceTwoBox.setChecked(false);
            choiceThreeBox.setChecked(false);
            // The first colour marks the selected label; the second is used for the two others.
            labelOne.setTextColor(-16473106);
            labelTwo.setTextColor(-8947849);
            labelThree.setTextColor(-8947849);
            break;
        case 2:
            choiceOneBox.setChecked(false);
            choiceTwoBox.setChecked(true);
            choiceThreeBox.setChecked(false);
            labelOne.setTextColor(-8947849);
            labelTwo.setTextColor(-16473106);
            labelThree.setTextColor(-8947849);
            break;
        case 3:
            choiceOneBox.setChecked(false);
            choiceTwoBox.setChecked(false);
            choiceThreeBox.setChecked(true);
            labelOne.setTextColor(-8947849);
            labelTwo.setTextColor(-8947849);
            labelThree.setTextColor(-16473106);
            break;
        }
    }

    /**
     * Closes like saveAndExit but does not write the fields back, so changes made in the dialog
     * are not stored on this path.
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
     * Only hides the dialog: the activity is not finished and the callback is not called.
     */
    public final void dismissDialog() {
        if (null != dialog && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
