/*
 * Shows a modal list of stored messages in an AlertDialog. The messages come from MessageStore
 * into one ArrayList that the dialog and its MessageAdapter share, with an optional bind-phone
 * header row and a footer that shows the total. showDialog builds the views, then initView
 * attaches the header, footer and adapter and loads the messages, and refreshList recomputes the
 * footer total, the unread badge and the empty view after any change. Clicking a row toggles a
 * long body and marks the message read in MessageStore, while clicking its extra area starts
 * YKRelayActivity with the message. Dismissals reach closeDialog, which reports to the YKCallBack,
 * and the class also declares many public static resource ids, some of which its own view lookups
 * read.
 */
package com.youku.gamesdk.orderlist;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.youku.gamesdk.act.AccountManager;
import com.youku.gamesdk.act.YKCallBack;
import com.youku.gamesdk.activity.YKRelayActivity;
import com.youku.gamesdk.data.AppInfo;
import com.youku.gamesdk.data.Bean;
import com.youku.gamesdk.http.SdkApiClient;
import com.youku.gamesdk.lib.ResourceIds.MessageStore;
import com.youku.gamesdk.lib.ResourceIds.StyleIds;
import com.youku.gamesdk.lib.ResourceIds.VideoDao;
import com.youku.gamesdk.memfloat.NotifyBar;
import com.youku.gamesdk.util.NetworkUtil;
import com.youku.gamesdk.video.BitmapCache;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 消息提醒窗口
 */

public class MessageListDialog {
    /**
     * Static ints start at 0 until some code assigns them. The view lookups in showDialog and
     * getView read several of the ids declared in this class, so those must hold real ids before
     * showDialog runs.
     */
    public static int etPwd, btnLogin, btnOtherLogin, btnReg, tvRegName, tvFindPwd, btnBinding, tvLoadingmsg;
    // Resource ids read by other classes; filled by ResourceIds.resolveResourceIds.
    public static int codeListView, VIDEO_CLOSE, MBACK, dialogCancel, idNegativeButton, cancelButtonId,
            dialogConfirm, confirmButtonId, DELETE, MCANCEL, OK, nextButtonId, SINGLEBACK,
            idPositiveButton, resendButtonId, submitButton, videoSelectCheckBox, exchangeTitleText,
            balanceId, moreId, pointsId, userNameId, spareIconId, avatarId, accountEdit,
            passwordEditId, phoneEdit, accountEditId, codeEditId, videoActionButton,
            announcementContent, copyButton, announcementDivider, videoCoverImage, expireText,
            uploadProgressBar, itemIcon, itemTitle, announcementTitle, announcementLink,
            recordTimeText, videoSizeText, videoTitleText, codeText, orderListView,
            amountItemCurrentIcon, amountItemAfterIcon, amountItemBeforeIcon, MESSAGE, errorTextId,
            errorText, VIDEO_EMPTY, titleId, titleText, announcementBannerLayout, idBonusLayout,
            consumeCloseId, consumeGridId, gridItemImage, gridItemName, amountItemText,
            amountItemBackground, amountItemEmptyBackground, amountItemDescription,
            consumeGalleryId, consumeEmptyTextId, consumeHintTextId, idConvertLayout, dialogMessage,
            idDialogMessage, dialogTitle, idDialogTitle, floatExtra, floatHide, floatItem1,
            floatItem2, floatItem3, floatItem4, floatPanel, floatLogo, floatTouchLayout, floatVip,
            slot1Id, slot2Id, slot3Id, slot4Id, slot5Id, slot6Id, slot7Id, slot8Id, extraRowId,
            floatCollapse, recordBackButton, recordSettingButton, recordStartButton, recordTime,
            recordUploadButton, floatMenu, floatRecordPanel, backButton, closeButton, notifyTextId,
            notifyIconId, notifyTitleId, idAlipayIcon, idPayButton, idPayAmount, idPayDesc,
            idMainContent, idDefaultIcon, idBeanIcon, idSmsButton, idBeanHint, idBeanInfo,
            idDetailButton, amount100ButtonId, amount10ButtonId, amount20ButtonId,
            amount300ButtonId, amount30ButtonId, amount50ButtonId, idDetail, amountInputId,
            agreementButtonId, idClose, idHelp, idCardType2, idCardType3, idCardType1,
            idAmountSpinner, idCardIcon, idCardPassword, idCardNumber, idCardInfo, idCardPanel,
            idAgreement, idCardTitle, viewPager, idProductName, idAlipayRow, idBeanRow, idCardRow,
            idBalanceRow, idTenPayRow, idUnionRow, idWeixinRow, idYkWxRow, idBalanceIcon,
            idBalanceInfo, tabTitle, idTenPayIcon, idOrderList, idUnionIcon, idUserInfo, idUserName,
            idWeixinIcon, idYkWxIcon, closeButtonId, idRebateBack, idBonusMsg, idBonusTitle,
            idConvertMsg, idConvertTitle, idRebateLayout, idRebateMsg, idRebateTitle, promoLayout,
            highDefinitionBox, standardDefinitionBox, superClearBox, VIDEO_LIST, TWOBACK,
            highDefinitionLabel, standardDefinitionLabel, superClearLabel, confirmButton,
            mobileUploadBox, recordBox, autoUploadBox, listCloseButton;
    public static int webView;
    public static int refreshTip, refreshLastUpdate, refreshArrow, refreshProgress, footerMore,
            footerLoading, footerLoadFull, footerNoData, orderIdText, orderPriceText,
            orderGoodsText, orderStatusText, orderTimeText;
    /**
     * The activity inflates the views, backs each MessageStore and launches YKRelayActivity. The
     * callback receives onSuccess(null) once the dialog has closed. The no-argument constructor
     * leaves both null, and the private one leaves callback null.
     */
    private Activity activity;
    private YKCallBack callback;

    /**
     * A new AlertDialog is created on each showDialog call and stays null until the first one.
     * This is why hideDialog and closeDialog check for null before asking isShowing.
     */
    public AlertDialog dialog;
    private LinearLayout dialogLayout;
    private ListView listView;
    private View footerView;
    private MessageAdapter adapter;
    /**
     * countText is found in the footer view, while badgeText and emptyView are found in
     * dialogLayout. refreshList writes to all three.
     */
    private TextView countText;
    private TextView badgeText;
    private RelativeLayout emptyView;
    /**
     * Undisplayed count read from MessageStore on each refreshList. It never includes the header;
     * headerCount is added to it separately.
     */
    private int unreadCount;

    /**
     * The adapter is built with this same list object. Messages added here, and read or expanded
     * flags set on its entries, are what the rows show after notifyDataSetChanged.
     */
    private ArrayList<AppInfo> messages = new ArrayList<AppInfo>();

    private View headerView;
    private LayoutInflater inflater;

    /**
     * Holds 1 while the bind-phone header is attached to the list, else 0. It is added to both the
     * footer total and the badge, so the header counts as one message and as one unread item.
     */
    private int headerCount = 0;

    private MessageListDialog(Activity activity) {
        this.activity = activity;
    }

    /**
     * The only constructor that stores a callback. Dialogs built through the other constructors
     * close without reporting to anyone.
     */
    public MessageListDialog(Activity activity, YKCallBack callback) {
        this.activity = activity;
        this.callback = callback;
    }

    public MessageListDialog() {
    }

    /**
     * Expects an activity set by a constructor. Each call creates a new AlertDialog, header and
     * footer, and these fields then point to the new objects.
     */
    public void showDialog() {
        dialog = new AlertDialog.Builder(activity, StyleIds.dialogStyle).create();
        dialog.show();

        // The content view is replaced after the first show(), because an AlertDialog installs its
        // own layout the first time it is shown and would overwrite content set before that.
        dialogLayout = (LinearLayout) dialog.getLayoutInflater().inflate(BitmapCache.messageDialogLayout, null);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(dialogLayout);

        badgeText = (TextView) dialogLayout.findViewById(badgeViewId);
        listView = (ListView) dialogLayout.findViewById(listViewId);
        emptyView = (RelativeLayout) dialogLayout.findViewById(emptyViewId);

        // The adapter is created before initView runs, because initView attaches it to the list
        // right after the header and footer.
        adapter = new MessageAdapter(activity, messages);

        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // The header reuses the message row layout, so the same row ids are looked up in it. Its
        // texts are fixed below instead of coming from an AppInfo.
        headerView = inflater.inflate(BitmapCache.messageItemLayout, null);

        TextView titleText = (TextView) headerView.findViewById(titleTextId);
        TextView contentText = (TextView) headerView.findViewById(contentTextId);
        TextView bindText = (TextView) headerView.findViewById(bindButtonId);
        TextView dateText = (TextView) headerView.findViewById(hintTextId);
        ImageView expandIcon = (ImageView) headerView.findViewById(arrowImageId);

        titleText.setText("未绑定手机号");
        contentText
                .setText("为了您的账号安全，建议您绑定手机号，如您的密码忘记或者被盗，可使用手机号验证找回。");
        contentText.setMaxLines(5);
        bindText.setText("立即绑定");
        // The header has no date and no arrow. GONE removes the date's space from the layout,
        // while INVISIBLE keeps the arrow's space so the header lines up with the rows.
        dateText.setVisibility(View.GONE);
        expandIcon.setVisibility(View.INVISIBLE);

        // The footer holds only the total count. countTextId is searched in this footer, not in
        // dialogLayout.
        footerView = inflater.inflate(BitmapCache.messageFooterLayout, null);

        countText = (TextView) footerView.findViewById(countTextId);

        ImageView closeView = (ImageView) dialogLayout.findViewById(closeImageId);
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeDialog();
            }
        });

        headerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The outcome arrives through innerCallback, which drops the header once the phone
                // is bound.
                NetworkUtil.showBindPhoneDialog(activity, innerCallback, "4");
                // A header click is reported with no message and code 2. An expanded row, by
                // contrast, reports its own AppInfo with code 1.
                SdkApiClient.getInstance().reportMessageResult(null, 2);
            }
        });

        // initView must run before refreshList. It attaches the header, footer and adapter and
        // loads messages, which refreshList then counts and redraws.
        initView();

        dialog.show();

        refreshList();

        // Every dismissal, including the back key and hideDialog, goes through closeDialog so the
        // callback learns the dialog closed. When closeDialog starts the dismissal itself, it
        // returns and reports on the way back in, so the callback runs once.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface arg0) {
                closeDialog();
            }
        });

    }

    /**
     * The header and footer are added before setAdapter, since on older Android versions ListView
     * throws IllegalStateException when a header is added after an adapter has been set.
     */
    private void initView() {
        // The bind-phone header appears only for users who have not bound a phone.
        if (!AccountManager.getInstance().isPhoneBound()) {
            listView.addHeaderView(headerView);
            headerCount = 1;
        }
        listView.addFooterView(footerView);
        listView.setAdapter(adapter);
        // Messages are appended after setAdapter. The rows appear only once refreshList calls
        // notifyDataSetChanged.
        MessageStore store = new MessageStore(activity);
        messages.addAll(store.getMessages());
    }

    /**
     * Derives the header state, the footer total, the badge and the empty view from messages,
     * headerCount and the store's undisplayed count. Example: three stored messages, one of them
     * undisplayed, and no phone bound give a footer total of 3 + 1 = 4 and a badge of 1 + 1 = 2.
     */
    private void refreshList() {
        MessageStore store = new MessageStore(activity);
        unreadCount = MessageStore.getUndisplayedCount();

        if (AccountManager.getInstance().isPhoneBound()) {
            try {
                // Once the phone is bound, the header is dropped and no longer counted. A
                // failure while removing it is only logged, so the refresh still completes.
                listView.removeHeaderView(headerView);
                headerCount = 0;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The total counts the header as a message, so with no stored messages and the header
        // still shown it reads one message.
        countText.setText("共" + (messages.size() + headerCount) + "条消息");
        // The badge shows unreadCount + headerCount. A sum of 0 or less hides it, a sum of 100 or
        // more shows 99, and any other sum is shown as is; for example 7 unread plus the header
        // shows 8.
        if (unreadCount + headerCount <= 0) {
            badgeText.setVisibility(View.GONE);
        } else {
            if (unreadCount + headerCount >= 100) {
                badgeText.setText("99");
            } else {
                badgeText.setText(unreadCount + headerCount + "");
            }
        }

        // The empty view shows, and the footer total hides, only when there are no messages and no
        // header either.
        if (messages.size() + headerCount <= 0) {
            emptyView.setVisibility(View.VISIBLE);
            countText.setVisibility(View.GONE);
        }

        adapter.notifyDataSetChanged();
    }

    /**
     * Does nothing if showDialog never ran or the dialog is already closed. Otherwise the dismiss
     * listener carries the close on to closeDialog and the callback.
     */
    public void hideDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Receives the result of the header's fetch. Success and failure are handled alike: if the
     * phone is bound by then, the header is removed and the counts are redrawn.
     */
    YKCallBack innerCallback = new YKCallBack() {

        @Override
        public void onSuccess(Bean obj) {
            if (AccountManager.getInstance().isPhoneBound()) {
                // headerCount is cleared before refreshList so the removed header is no longer
                // counted in the total or the badge. The same clearing happens inside refreshList
                // when the phone is bound.
                headerCount = 0;
                listView.removeHeaderView(headerView);
            }
            refreshList();
        }

        @Override
        public void onFailed(String reason) {
            if (AccountManager.getInstance().isPhoneBound()) {
                headerCount = 0;
                listView.removeHeaderView(headerView);
            }
            refreshList();
        }

    };

    /**
     * Dismisses the dialog if it is open (the dismiss listener then calls back here), else reports
     * onSuccess(null) to the callback given at construction, if any.
     */
    public void closeDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            return;
        }
        // Reached on the second pass that the dismiss listener makes, or when the dialog was never
        // shown. A null callback means the close is not reported.
        if (callback != null) {
            callback.onSuccess(null);
        }
    }

    /**
     * Binds AppInfo entries as message rows. getMainTitle is the title, getContent the body,
     * getButtonTitle the optional extra label and getSendTime the date. isDisplayed is the
     * read flag, isExpanded the expanded flag, and getMsgId the key passed to markAsRead.
     */
    public final class MessageAdapter extends BaseAdapter {
        /**
         * Inflates the rows, resolves the read and unread colors and shows the toast when the
         * launch fails.
         */
        public Context mContext;
        /**
         * Holds the list object passed in, which showDialog gives as the dialog's own messages.
         * The field shadows the outer one of the same name, but both refer to the same ArrayList.
         */
        private ArrayList<AppInfo> messages;

        public MessageAdapter(Context context, ArrayList<AppInfo> messages) {
            mContext = context;
            this.messages = messages;
        }

        @Override
        public int getCount() {

            return messages.size();
        }

        @Override
        public Object getItem(int arg0) {

            return null;
        }

        @Override
        public long getItemId(int arg0) {

            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            ViewHolder holder;
            // A recycled row keeps whatever the previous binding set. Visibility, text, colors, max
            // lines, the arrow and click listeners are therefore set again on every call.
            if (convertView == null) {
                // Inflating with the parent and attachToRoot false keeps the row's layout
                // parameters without adding the row to the list twice.
                convertView = LayoutInflater.from(mContext).inflate(BitmapCache.messageItemLayout, parent, false);
                holder = new ViewHolder();
                holder.titleView = (TextView) convertView.findViewById(titleTextId);
                holder.contentView = (TextView) convertView.findViewById(contentTextId);
                holder.dateView = (TextView) convertView.findViewById(hintTextId);
                holder.expandIcon = (ImageView) convertView.findViewById(arrowImageId);
                holder.extraContainer = (RelativeLayout) convertView.findViewById(tagLayoutId);
                holder.extraView = (TextView) convertView.findViewById(bindButtonId);
                holder.rowContainer = (RelativeLayout) convertView.findViewById(expandLayoutId);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            holder.titleView.setText(messages.get(position).getMainTitle());
            holder.contentView.setText(messages.get(position).getContent());
            // A null or empty button title hides the extra area, and a hidden area also takes no
            // clicks.
            if (messages.get(position).getButtonTitle() != null && messages.get(position).getButtonTitle().length() > 0) {
                holder.extraContainer.setVisibility(View.VISIBLE);
                holder.extraView.setText(messages.get(position).getButtonTitle());
            } else {
                holder.extraContainer.setVisibility(View.GONE);
            }

            // formatDate returns an empty string for a null or short date, so a recycled row's old
            // date is cleared rather than left in place.
            holder.dateView.setText(formatDate(messages.get(position).getSendTime()));

            // Bodies of 35 characters or more are the expandable ones. getContent must not be null,
            // here or in the row click.
            if (messages.get(position).getContent().length() < 35) {
                holder.expandIcon.setVisibility(View.INVISIBLE);
            } else {
                holder.expandIcon.setVisibility(View.VISIBLE);
            }
            // Collapsed rows show 2 lines and expanded rows 20, and the arrow icon follows the
            // same flag. A short body keeps its flag but hides the arrow.
            holder.contentView.setMaxLines(messages.get(position).isExpanded() ? 20 : 2);
            holder.expandIcon.setImageResource(messages.get(position).isExpanded() ? NotifyBar.expandedIconRes : NotifyBar.collapsedIconRes);

            // isDisplayed true means read and selects readTextColor; otherwise the unread title
            // and content colors apply.
            if (messages.get(position).isDisplayed()) {
                holder.titleView.setTextColor(mContext.getResources().getColor(VideoDao.readTextColor));
                holder.contentView.setTextColor(mContext.getResources().getColor(VideoDao.readTextColor));
            } else {
                holder.titleView.setTextColor(mContext.getResources().getColor(VideoDao.unreadTitleColor));
                holder.contentView.setTextColor(mContext.getResources().getColor(VideoDao.unreadContentColor));
            }

            // A new listener is set on each bind because it captures position. A recycled row must
            // act on the message it now shows, not on the one it showed before.
            holder.extraContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try {
                        // If the Serializable cast or startActivity throws, a toast is shown
                        // instead, and the message is still marked read below.
                        Intent intent = new Intent(activity, YKRelayActivity.class);
                        intent.putExtra("from", "YKNotifyBar");
                        intent.putExtra("msgBean", (Serializable) messages.get(position));
                        intent.putExtra("clickFrom", 2);
                        activity.startActivity(intent);
                    } catch (Exception ex) {
                        Toast.makeText(mContext,
                                "请下载最新的优酷视频客户端！", 2000).show();
                        ex.printStackTrace();
                    }

                    // Marking read happens once per message: the flag flips in memory and the
                    // store persists it by getMsgId. refreshList then recomputes the badge from
                    // the store.
                    if (!messages.get(position).isDisplayed()) {
                        messages.get(position).setDisplayed(true);
                        MessageStore store = new MessageStore(activity);
                        store.markAsRead(messages.get(position).getMsgId());
                    }
                    refreshList();
                    notifyDataSetChanged();
                }
            });

            // Only bodies of 35 characters or more toggle. A 34-character body, for example, keeps
            // its state, and the click only marks it read. The captured holder changes the views
            // at once, and notifyDataSetChanged then rebinds them from the flags.
            holder.rowContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (messages.get(position).getContent().length() >= 35) {

                        if (messages.get(position).isExpanded()) {
                            messages.get(position).setExpanded(false);
                            holder.contentView.setMaxLines(2);
                            holder.expandIcon.setImageResource(NotifyBar.collapsedIconRes);
                        } else {
                            messages.get(position).setExpanded(true);
                            holder.contentView.setMaxLines(20);
                            holder.expandIcon.setImageResource(NotifyBar.expandedIconRes);
                            // Only expanding is reported; collapsing a row sends nothing.
                            SdkApiClient.getInstance().reportMessageResult(messages.get(position), 1);
                        }
                    }

                    if (!messages.get(position).isDisplayed()) {
                        messages.get(position).setDisplayed(true);
                        MessageStore store = new MessageStore(activity);
                        store.markAsRead(messages.get(position).getMsgId());
                    }
                    // refreshList re-reads the undisplayed count from the store, so the badge
                    // drops right after markAsRead. notifyDataSetChanged then redraws the row in
                    // the read colors.
                    refreshList();
                    notifyDataSetChanged();
                }
            });

            return convertView;
        }

        /**
         * Caches a row's views in the row's tag so that a recycled row skips findViewById. The
         * listeners capture the holder to change the views directly.
         */
        final class ViewHolder {
            TextView titleView;
            TextView contentView;
            TextView dateView;
            ImageView expandIcon;
            RelativeLayout extraContainer;
            TextView extraView;
            RelativeLayout rowContainer;
        }

        // Turns "yyyy-MM-dd..." into "yyyy年MM月dd日"
        private String formatDate(String date) {
            String timeText = "";
            if (date != null && date.length() > 10) {
                timeText = date.substring(0, 10).replaceFirst("-", "年").replace("-", "月") + "日";
            }
            return timeText;
        }
    }

    public static int action_settings;
    public static int resId1;
    public static int resId2;
    public static int resId3;
    public static int resId4;
    /**
     * Searched in dialogLayout for the ListView that holds the header, the message rows and the
     * footer.
     */
    public static int listViewId;
    public static int resId5;
    public static int bottom;
    public static int resId6;
    public static int resId7;
    public static int resId8;
    public static int resId9;
    public static int resId10;
    public static int resId11;
    public static int resId12;
    public static int resId13;
    public static int resId14;
    public static int resId15;
    public static int resId16;
    public static int resId17;
    public static int resId18;
    public static int resId19;
    public static int resId20;
    public static int resId21;
    public static int resId22;
    public static int resId23;
    public static int resId24;
    public static int resId25;
    public static int resId26;
    public static int resId27;
    public static int resId28;
    public static int resId29;
    public static int resId30;
    public static int resId31;
    public static int resId32;
    public static int resId33;
    /**
     * The badge TextView in dialogLayout, which refreshList hides or fills with the capped unread
     * sum.
     */
    public static int badgeViewId;
    public static int resId34;
    public static int resId35;
    public static int resId36;
    public static int resId37;
    public static int resId38;
    public static int resId39;
    public static int resId40;
    public static int resId41;
    public static int resId42;
    public static int resId43;
    public static int resId44;
    public static int resId45;
    public static int resId46;
    public static int resId47;
    public static int resId48;
    public static int resId49;
    public static int resId50;
    public static int resId51;
    public static int edit;
    public static int resId52;
    public static int resId53;
    public static int resId54;
    public static int resId55;
    public static int resId56;
    public static int resId57;
    public static int resId58;
    public static int resId59;
    public static int icon;
    public static int resId60;
    public static int resId61;
    public static int resId62;
    public static int resId63;
    public static int resId64;
    public static int resId65;
    public static int resId66;
    public static int resId67;
    public static int resId68;
    public static int resId69;
    public static int resId70;
    public static int resId71;
    public static int resId72;
    public static int resId73;
    public static int resId74;
    public static int resId75;
    public static int resId76;
    public static int resId77;
    /**
     * Searched in both the header and each row. The header writes its fixed action text here, and
     * a row writes its button title inside the tagLayoutId container.
     */
    public static int bindButtonId;
    /**
     * These row ids are searched in headerView as well as in every row, so the item layout must
     * contain each of them. If one is missing, findViewById returns null and the following setText
     * or setVisibility throws NullPointerException.
     */
    public static int contentTextId;
    public static int arrowImageId;
    public static int hintTextId;
    public static int titleTextId;
    public static int resId78;
    public static int resId79;
    public static int resId80;
    public static int resId81;
    public static int resId82;
    public static int resId83;
    public static int resId84;
    public static int resId85;
    public static int resId86;
    public static int resId87;
    public static int resId88;
    public static int resId89;
    public static int resId90;
    public static int resId91;
    public static int resId92;
    public static int resId93;
    public static int resId94;
    public static int resId95;
    public static int resId96;
    public static int resId97;
    public static int resId98;
    public static int resId99;
    public static int resId100;
    public static int resId101;
    public static int resId102;
    public static int resId103;
    public static int resId104;
    public static int resId105;
    public static int resId106;
    public static int resId107;
    public static int resId108;
    public static int resId109;
    public static int resId110;
    public static int resId111;
    public static int resId112;
    public static int resId113;
    public static int resId114;
    public static int resId115;
    public static int resId116;
    public static int resId117;
    public static int resId118;
    public static int resId119;
    public static int resId120;
    public static int resId121;
    public static int resId122;
    public static int resId123;
    public static int resId124;
    public static int resId125;
    public static int resId126;
    public static int resId127;
    public static int resId128;
    public static int resId129;
    public static int resId130;
    public static int resId131;
    public static int resId132;
    public static int resId133;
    public static int resId134;
    public static int resId135;
    public static int resId136;
    public static int resId137;
    public static int resId138;
    public static int resId139;
    public static int resId140;
    public static int resId141;
    public static int resId142;
    public static int resId143;
    public static int resId144;
    public static int resId145;
    public static int resId146;
    public static int resId147;
    public static int resId148;
    public static int resId149;
    public static int resId150;
    public static int resId151;
    public static int resId152;
    public static int resId153;
    public static int resId154;
    public static int resId155;
    public static int resId156;
    public static int resId157;
    public static int resId158;
    public static int resId159;
    public static int resId160;
    public static int resId161;
    public static int resId162;
    public static int resId163;
    public static int resId164;
    public static int resId165;
    public static int resId166;
    public static int resId167;
    public static int resId168;
    public static int resId169;
    public static int resId170;
    public static int resId171;
    public static int resId172;
    public static int resId173;
    public static int resId174;
    public static int resId175;
    public static int resId176;
    public static int resId177;
    public static int resId178;
    public static int resId179;
    public static int resId180;
    public static int resId181;
    public static int resId182;
    public static int resId183;
    public static int resId184;
    public static int resId185;
    public static int resId186;
    public static int resId187;
    public static int resId188;
    public static int resId189;
    public static int resId190;
    public static int resId191;
    public static int resId192;
    public static int resId193;
    public static int resId194;
    public static int resId195;
    public static int resId196;
    public static int resId197;
    public static int resId198;
    public static int resId199;
    public static int resId200;
    public static int resId201;
    public static int resId202;
    public static int resId203;
    public static int resId204;
    public static int resId205;
    public static int resId206;
    public static int resId207;
    public static int resId208;
    public static int resId209;
    public static int resId210;
    public static int resId211;
    public static int resId212;
    public static int resId213;
    public static int resId214;
    public static int resId215;
    public static int resId216;
    public static int resId217;
    public static int resId218;
    public static int resId219;
    public static int resId220;
    public static int resId221;
    public static int resId222;
    public static int layout;
    public static int resId223;
    public static int resId224;
    public static int resId225;
    public static int resId226;
    public static int resId227;
    public static int resId228;
    public static int resId229;
    public static int resId230;
    public static int resId231;
    public static int resId232;
    public static int resId233;
    public static int resId234;
    public static int resId235;
    public static int resId236;
    public static int resId237;
    public static int resId238;
    public static int resId239;
    public static int resId240;
    public static int resId241;
    public static int resId242;
    public static int resId243;
    public static int resId244;
    public static int resId245;
    public static int resId246;
    public static int resId247;
    public static int resId248;
    public static int resId249;
    public static int resId250;
    public static int resId251;
    public static int resId252;
    public static int resId253;
    public static int resId254;
    public static int resId255;
    public static int resId256;
    public static int resId257;
    public static int resId258;
    public static int resId259;
    public static int resId260;
    public static int resId261;
    public static int resId262;
    public static int resId263;
    public static int resId264;
    public static int resId265;
    public static int resId266;
    public static int resId267;
    public static int resId268;
    public static int resId269;
    public static int resId270;
    public static int resId271;
    public static int resId272;
    public static int resId273;
    public static int resId274;
    public static int resId275;
    public static int resId276;
    public static int resId277;
    public static int resId278;
    public static int resId279;
    public static int resId280;
    public static int resId281;
    public static int resId282;
    public static int resId283;
    public static int resId284;
    public static int resId285;
    public static int resId286;
    public static int resId287;
    public static int resId288;
    public static int resId289;
    public static int resId290;
    public static int resId291;
    public static int resId292;
    public static int resId293;
    public static int resId294;
    public static int resId295;
    public static int resId296;
    public static int resId297;
    public static int resId298;
    public static int resId299;
    public static int resId300;
    public static int resId301;
    public static int resId302;
    public static int resId303;
    public static int resId304;
    public static int resId305;
    public static int resId306;
    public static int resId307;
    public static int resId308;
    public static int resId309;
    public static int resId310;
    public static int resId311;
    public static int resId312;
    public static int resId313;
    public static int resId314;
    public static int resId315;
    public static int resId316;
    public static int resId317;
    public static int resId318;
    public static int resId319;
    public static int resId320;
    public static int resId321;
    public static int resId322;
    public static int resId323;
    public static int resId324;
    public static int resId325;
    public static int resId326;
    public static int resId327;
    public static int resId328;
    public static int resId329;
    public static int resId330;
    public static int resId331;
    public static int resId332;
    public static int resId333;
    public static int resId334;
    /**
     * The layout in dialogLayout that refreshList makes visible when there are no messages and no
     * header.
     */
    public static int emptyViewId;
    public static int resId335;
    public static int resId336;
    public static int resId337;
    public static int resId338;
    public static int resId339;
    public static int resId340;
    public static int resId341;
    public static int resId342;
    public static int resId343;
    public static int resId344;
    public static int resId345;
    public static int resId346;
    public static int progress;
    public static int resId347;
    public static int resId348;
    public static int resId349;
    public static int resId350;
    public static int resId351;
    public static int resId352;
    /**
     * A row's extra area. It is hidden when the button title is null or empty, and a click on it
     * starts YKRelayActivity and marks the message read.
     */
    public static int tagLayoutId;
    public static int resId353;
    public static int resId354;
    public static int resId355;
    public static int resId356;
    public static int resId357;
    public static int resId358;
    public static int tabhost;
    public static int resId359;
    public static int top;
    public static int resId360;
    public static int resId361;
    public static int resId362;
    public static int resId363;
    public static int resId364;
    public static int resId365;
    public static int resId366;
    public static int resId367;
    public static int resId368;
    public static int resId369;
    public static int resId370;
    public static int resId371;
    public static int resId372;
    public static int resId373;
    public static int resId374;
    public static int resId375;
    public static int resId376;
    public static int resId377;
    public static int resId378;
    public static int resId379;
    public static int resId380;
    public static int resId381;
    public static int resId382;
    public static int resId383;
    public static int resId384;
    public static int resId385;
    public static int resId386;
    public static int resId387;
    public static int resId388;
    public static int resId389;
    public static int resId390;
    public static int resId391;
    public static int resId392;
    public static int resId393;
    public static int resId394;
    public static int resId395;
    public static int resId396;
    public static int resId397;
    public static int resId398;
    public static int resId399;
    public static int resId400;
    public static int resId401;
    public static int resId402;
    public static int resId403;
    public static int resId404;
    public static int resId405;
    public static int resId406;
    public static int resId407;
    public static int resId408;
    public static int resId409;
    public static int resId410;
    public static int resId411;
    public static int resId412;
    public static int resId413;
    public static int resId414;
    public static int resId415;
    public static int resId416;
    public static int resId417;
    public static int resId418;
    public static int resId419;
    public static int resId420;
    public static int resId421;
    public static int resId422;
    public static int resId423;
    public static int resId424;
    public static int resId425;
    public static int resId426;
    public static int resId427;
    public static int resId428;
    public static int resId429;
    public static int resId430;
    /**
     * The close image in dialogLayout. A click on it calls closeDialog, which dismisses the dialog
     * and then reports through the dismiss listener.
     */
    public static int closeImageId;
    /**
     * The row area whose click expands or collapses a body of 35 characters or more and marks the
     * message read.
     */
    public static int expandLayoutId;
    public static int resId431;
    /**
     * Searched in footerView, not in dialogLayout. It shows the number of messages plus the
     * header, and refreshList hides it when both are zero.
     */
    public static int countTextId;
    public static int resId432;
    public static int resId433;
    public static int resId434;
    public static int resId435;
    public static int resId436;
    public static int resId437;
    public static int resId438;
    public static int resId439;
    public static int resId440;
    public static int resId441;
    public static int resId442;
    public static int resId443;
    public static int resId444;
    public static int resId445;
    public static int resId446;
    public static int resId447;
    public static int resId448;
    public static int resId449;
    public static int resId450;
    public static int resId451;
    public static int resId452;
    public static int resId453;
    public static int resId454;
    public static int resId455;
    public static int resId456;
    public static int resId457;
    public static int resId458;
    public static int resId459;
    public static int resId460;
    public static int resId461;
    public static int resId462;
    public static int resId463;
    public static int resId464;
    public static int resId465;
    public static int resId466;
    public static int resId467;
    public static int resId468;
    public static int resId469;
    public static int resId470;
    public static int resId471;
    public static int resId472;
    public static int resId473;
    public static int resId474;
    public static int resId475;
    public static int resId476;
    public static int resId477;
    public static int resId478;
    public static int resId479;
    public static int resId480;
    public static int resId481;
    public static int resId482;
    public static int resId483;
    public static int resId484;
    public static int resId485;
    public static int resId486;
    public static int resId487;
    public static int resId488;
    public static int resId489;
    public static int resId490;
    public static int resId491;
    public static int resId492;
    public static int resId493;
    public static int resId494;
    public static int resId495;
    public static int resId496;
    public static int resId497;
    public static int resId498;
    public static int resId499;
    public static int resId500;
    public static int resId501;
    public static int resId502;
    public static int resId503;
    public static int resId504;
    public static int resId505;
    public static int resId506;
    public static int resId507;
    public static int resId508;
    public static int resId509;
    public static int resId510;
    public static int resId511;
    public static int resId512;
    public static int resId513;
    public static int resId514;
    public static int resId515;
    public static int resId516;
    public static int resId517;
    public static int resId518;
    public static int resId519;
    public static int resId520;
    public static int resId521;
    public static int resId522;
    public static int resId523;
    public static int resId524;
    public static int resId525;
    public static int resId526;
    public static int resId527;
    public static int resId528;
    public static int resId529;
    public static int resId530;
    public static int resId531;
    public static int resId532;
    public static int resId533;
    public static int resId534;
    public static int resId535;
    public static int resId536;
    public static int resId537;
    public static int resId538;
    public static int resId539;
    public static int resId540;
    public static int resId541;
    public static int resId542;
    public static int resId543;
    public static int resId544;
    public static int resId545;
    public static int resId546;
    public static int resId547;
    public static int resId548;
    public static int resId549;
    public static int resId550;
    public static int resId551;
    public static int resId552;
    public static int resId553;
    public static int resId554;
    public static int resId555;
    public static int resId556;
    public static int resId557;
    public static int resId558;
}
