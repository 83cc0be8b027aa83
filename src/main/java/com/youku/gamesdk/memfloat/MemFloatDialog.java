/*
 * Builds a member panel of up to eight item slots from configuration held by AccountManager and
 * runs the action of whichever slot is tapped. showDialog loads icon arrays, enable and prompt
 * flags and a key/value item list, then buildDialog inflates the layout into a separate
 * SafeDialog, drops disabled items, resets and shows the slot icons, and requests balance and
 * points through callbacks that fill the text views. Slot j always stands for the id at
 * itemIds[j-1]: the show and hide passes map it that way, and the slot listener classes read the
 * same index at click time and pass the id to handleAction. Each action reports a source code,
 * closes the panel and starts an activity or sends a broadcast. closeDialog is the exit used by
 * the close button, the Back key and the actions; it hands promptFlags back to AccountManager and
 * notifies the callback.
 */
package com.youku.gamesdk.memfloat;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.youku.gamesdk.act.AccountManager;
import com.youku.gamesdk.act.YKCallBack;
import com.youku.gamesdk.act.YKPlatform;
import com.youku.gamesdk.activity.YKInitActivity;
import com.youku.gamesdk.data.KeyValueBean;
import com.youku.gamesdk.data.UserInfo;
import com.youku.gamesdk.http.SdkApiClient;
import com.youku.gamesdk.lib.ResourceIds;
import com.youku.gamesdk.orderlist.MessageListDialog;
import com.youku.gamesdk.util.Logger;
import com.youku.gamesdk.util.NetworkUtil;
import com.youku.gamesdk.video.BitmapCache;
import com.youku.gamesdk.widget.ConsumeBenefitsActivity;
import com.youku.gamesdk.widget.SafeDialog;
import com.youku.gamesdk.widget.WebViewVipActivity;
import com.youku.gamesdk.widget.WebViewWelfareActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The visible window is panelDialog, not this Dialog itself; this object supplies
 * getLayoutInflater and holds the state that the listener and callback classes share.
 */
public final class MemFloatDialog extends Dialog{
    /**
     * Indexed by type id minus one, so enabledFlags[t-1] decides whether item t stays; the loops
     * read indexes 0 to size-1, so it must hold at least size entries.
     */
    private boolean[] enabledFlags;
    /**
     * Receives onSuccess(null) from closeDialog; the private constructor leaves it null, and
     * closeDialog then skips it.
     */
    private YKCallBack callback;
    private ImageView closeButton;
    /**
     * Package-private together with balanceView so MemFloatPointsCallback and
     * MemFloatBalanceCallback can write the fetched values.
     */
    TextView pointsView;
    TextView balanceView;
    private TextView userNameView;
    private ImageView avatarView;
    private ImageView spareIcon;
    private TextView moreView;
    /**
     * Used for every intent, broadcast and preference access in the actions below.
     */
    Context context;
    /**
     * Slot views in layout order; slot j shows the item at itemIds[j-1].
     */
    private ImageView slotIcon1;
    private ImageView slotIcon2;
    private ImageView slotIcon3;
    private ImageView slotIcon4;
    private ImageView slotIcon5;
    private ImageView slotIcon6;
    private ImageView slotIcon7;
    private ImageView slotIcon8;
    /**
     * Static, so one pair of arrays is shared by every instance and replaced on each showDialog.
     * normalIcons[t-1] is the icon of type t, while activeIcons[0] and activeIcons[1] are the
     * prompt icons for types 1 and 4.
     */
    private static int[] normalIcons;
    private static int[] activeIcons;
    /**
     * Null until buildDialog runs, which is why closeDialog checks it.
     */
    private SafeDialog panelDialog;
    /**
     * Hidden by hideSlots and hideSlotItems when fewer than six ids remain; no method here sets it
     * visible again.
     */
    private LinearLayout extraRow;
    /**
     * Set by updateUserInfo for names longer than 13 characters and kept across later builds on
     * the same instance.
     */
    private Boolean nameTooLong = false;
    /**
     * Both key and value are comma lists: the value gives item ids in slot order, and the two list
     * lengths add up to size.
     */
    private KeyValueBean userConfig = null;
    /**
     * Index 0 marks a prompt on type 1 and index 1 a prompt on type 4; actions clear them and
     * closeDialog hands the array back to AccountManager.
     */
    boolean[] promptFlags = null;
    /**
     * Comma-joined form of itemIds; removeItems rewrites both together so they stay in step.
     */
    private String itemIdList = null;
    String[] itemIds = null;
    /**
     * Highest type id the show and hide loops scan; an id above it is neither shown nor hidden by
     * those loops.
     */
    private int size;

    /**
     * Only stores the context and callback; nothing is fetched or shown until showDialog.
     */
    public MemFloatDialog(Context context, YKCallBack callback){
        super(context);
        this.context = context;
        this.callback = callback;
    }

    private MemFloatDialog(Context context){
        super(context);
        this.context = context;
    }

	/**
	 * Must run before any other method here, because they dereference itemIds, the flags and the
	 * slot views that this call and buildDialog set up.
	 */
	public final void showDialog(){
        // Writing through this still sets the static field, so the new arrays apply to every
        // instance.
        this.normalIcons = AccountManager.getInstance().getItemIcons();
        this.activeIcons = AccountManager.getInstance().getItemActiveIcons();
        // An empty icon array closes at once; panelDialog is still null, so closeDialog only hands
        // back the flags, re-shows the float button and notifies. On a first call promptFlags is
        // still the null from its initializer at that point.
        if(normalIcons.length == 0 || activeIcons.length == 0){
              Logger.debug("pack&ver", "获取个人中心配置错误！");
              closeDialog("yes");
              return;
        }
        
        this.enabledFlags = AccountManager.getInstance().getItemEnabledFlags();
        promptFlags = AccountManager.getInstance().getItemPromptFlags();
        this.userConfig = AccountManager.getInstance().getPreCenterConfig(context);
        // A missing config, flag array or id list returns without building the panel and without
        // calling closeDialog.
        if(userConfig == null)
            return;
        this.itemIdList = userConfig.getValue();
        if(enabledFlags == null || itemIdList == null)
            return;
        // Example: value "1,4,9" gives itemIds {"1","4","9"}, so slot 1 runs type 1, slot 2 type 4
        // and slot 3 type 9.
        this.itemIds = itemIdList.split(",");
        // Example: a key splitting into three parts plus the three ids above gives size 6, which
        // leaves type 9 outside the range the loops scan.
        this.size = userConfig.getKey().split(",").length+itemIds.length;
        this.buildDialog();
    }
    
    /**
     * Order matters: the views are looked up before anything touches them, buildItemList filters
     * the ids before the hide and show passes read them, and the panel is shown before user data
     * and click listeners are bound.
     */
    private void buildDialog(){
        LinearLayout layout = (LinearLayout) this.getLayoutInflater().inflate(BitmapCache.preCenterLayout, null);

        panelDialog = new SafeDialog(context, ResourceIds.StyleIds.preDialogStyle);
        // An outside touch does not close the panel, so it goes away through the close button, the
        // Back key or an action, all of which lead to closeDialog.
        panelDialog.setCanceledOnTouchOutside(false);
        panelDialog.setContentView(layout);
        // The view ids are static fields of MessageListDialog; every slot field must be non-null
        // before the hide, show and bind steps below.
        closeButton =  (ImageView) layout.findViewById(MessageListDialog.closeButtonId);
        avatarView =  (ImageView) layout.findViewById(MessageListDialog.avatarId);
        spareIcon =  (ImageView) layout.findViewById(MessageListDialog.spareIconId);
        slotIcon1 =  (ImageView) layout.findViewById(MessageListDialog.slot1Id);
        slotIcon2 =  (ImageView) layout.findViewById(MessageListDialog.slot2Id);
        slotIcon3 =  (ImageView) layout.findViewById(MessageListDialog.slot3Id);
        slotIcon4 =  (ImageView) layout.findViewById(MessageListDialog.slot4Id);
        slotIcon5 =  (ImageView) layout.findViewById(MessageListDialog.slot5Id);
        slotIcon6 =  (ImageView) layout.findViewById(MessageListDialog.slot6Id);
        slotIcon7 =  (ImageView) layout.findViewById(MessageListDialog.slot7Id);
        slotIcon8 =  (ImageView) layout.findViewById(MessageListDialog.slot8Id);
        userNameView =  (TextView) layout.findViewById(MessageListDialog.userNameId);
        moreView = (TextView) layout.findViewById(MessageListDialog.moreId);
        balanceView =  (TextView) layout.findViewById(MessageListDialog.balanceId);
        pointsView =  (TextView) layout.findViewById(MessageListDialog.pointsId);
        extraRow =  (LinearLayout) layout.findViewById(MessageListDialog.extraRowId);
        // Back goes through closeDialog("yes"), so the flags are handed back and the callback
        // fires just as with the close button.
        panelDialog.setOnKeyListener(new MemFloatBackKeyListener(this));
        // Must precede hideSlots and showSlotIcons, which map slots from the filtered itemIds and
        // itemIdList.
        buildItemList();
        // Sets the slots of listed ids to GONE and resets spareIcon, moreView and possibly
        // extraRow; slots past itemIds.length keep their inflated visibility.
        hideSlots();
        showSlotIcons();
        // hideSlots has just set moreView to GONE, so this restores it when an earlier
        // updateUserInfo on this instance found a long name; on a first build the flag is still
        // false and updateUserInfo shows it later.
        if(nameTooLong)
            moreView.setVisibility(View.VISIBLE);
        // Shown before bindUserInfo, so the name, avatar, balance and points are filled in on a
        // panel that is already visible.
        panelDialog.show();
        bindUserInfo();
        bindClickListeners();
    }

    /**
     * Mode "yes" re-shows the float button, "preCenter" sends the float broadcast with that mode,
     * and any other value such as "no" does neither; the callback fires in every mode.
     */
    public final void closeDialog(String mode)
    {
        // Runs before the dismiss; actions that clear a prompt flag do so after this call.
        AccountManager.getInstance().setItemPromptFlags(promptFlags);
        // Null when showDialog closes before buildDialog has created the panel.
        if (this.panelDialog != null)
            if(this.panelDialog.isShowing())
                  this.panelDialog.dismiss();
        if ("yes".equals(mode))
            NetworkUtil.showFloatButton(this.context);
        if ("preCenter".equals(mode))
            NetworkUtil.sendFloatBroadcast(this.context, mode);
        // The callback gets null as its bean, so it carries no result, only the fact that the
        // panel closed.
        if(callback != null)
            this.callback.onSuccess(null);
    }

    /**
     * Starts both requests before filling in the name and avatar; their callbacks write
     * balanceView and pointsView, which buildDialog has already looked up.
     */
    private void bindUserInfo(){
        registerBalanceCallback();
        registerPointsCallback();
        updateUserInfo();
    }
    
    /**
     * The avatar URL is read from getAvatarUrl. An empty name leaves the name view as it is. An
     * empty URL or a null from loadAvatar falls back to the default avatar. A null UserInfo
     * changes nothing.
     */
    private void updateUserInfo(){
        UserInfo bean = AccountManager.getInstance().getUserInfo();

        if (bean != null) {
            String userName = bean.getUserName();
            String avatarUrl = bean.getAvatarUrl();
            if (!"".equals(userName)){
                // The limit is 13: a 14-character name sets the flag and shows moreView, a
                // 13-character name does not.
                if(userName.length() > 13){
                    nameTooLong = true;
                    moreView.setVisibility(View.VISIBLE);
                }
                userNameView.setText(userName);
            }
            if (!"".equals(avatarUrl)){
                // avatarView is passed along with the URL; a non-null result is set directly as
                // the background.
                BitmapDrawable bitmapDrawable = AccountManager.getInstance().loadAvatar(avatarUrl, avatarView);
                if(bitmapDrawable != null)
                    avatarView.setBackgroundDrawable(bitmapDrawable);
                else
                    avatarView.setBackgroundResource(NotifyBar.defaultAvatar);
            }else{
                avatarView.setBackgroundResource(NotifyBar.defaultAvatar);
            }
        }
    }
    /**
     * Each request gets a new callback holding this dialog, which writes into balanceView on
     * success.
     */
    private void registerBalanceCallback(){
        SdkApiClient.getInstance().fetchBalance(new MemFloatBalanceCallback(this));
    }
    /**
     * Same pattern for points; the result lands in pointsView as the raw token text.
     */
    private void registerPointsCallback(){
        SdkApiClient.getInstance().fetchPoints(new MemFloatPointsCallback(this));
    }
    /**
     * The listener for slot k reads itemIds[k-1] at click time, so it follows the list left by
     * buildItemList rather than the raw configuration.
     */
    private void bindClickListeners(){
        closeButton.setOnClickListener(new MemFloatCloseClickListener(this));
        slotIcon1.setOnClickListener(new MemFloatSlot1ClickListener(this));
        slotIcon2.setOnClickListener(new MemFloatSlot2ClickListener(this));
        slotIcon3.setOnClickListener(new MemFloatSlot3ClickListener(this));
        slotIcon4.setOnClickListener(new MemFloatSlot4ClickListener(this));
        slotIcon5.setOnClickListener(new MemFloatSlot5ClickListener(this));
        slotIcon6.setOnClickListener(new MemFloatSlot6ClickListener(this));
        slotIcon7.setOnClickListener(new MemFloatSlot7ClickListener(this));
        slotIcon8.setOnClickListener(new MemFloatSlot8ClickListener(this));
    }

    // Runs the action that belongs to a configured item id.
    void handleAction(int type){
        // Type ids 1 to 12 are handled, and any other id does nothing. Case 2 does the same as
        // openPreCenter.
        switch(type){
        // Types 1, 3, 5 and 12 close with mode "yes", type 2 with "preCenter" and the others with
        // "no", so only the first group re-shows the float button.
        case 1:
            openGamePresent();
            break;
        case 2:
            // hideSlots then runs on the dismissed panel, resetting its slot views and moreView.
            closeDialog("preCenter");
            hideSlots();
            break;
        case 3:
            openVipPage();
            break;
        case 4:
            openInitFromFloat();
            break;
        case 5:
            changeAccount();
            break;
        case 6:
            openBindPage();
            break;
        case 7:
            buyVip();
            break;
        case 8:
            openCodePage();
            break;
        case 9:
            openOrderPage();
            break;
        case 10:
            openTaskPage();
            break;
        case 11:
            openWelfarePage();
            break;
        case 12:
            openConsumeBenefits();
            break;
        default:
        }
    }

    /**
     * Reports source "18" and closes with mode "yes", which re-shows the float button before the
     * activity starts.
     */
    private void openConsumeBenefits() {
    	SdkApiClient.getInstance().reportAppSource("18");
        closeDialog("yes");
        Intent intent = new Intent(context, ConsumeBenefitsActivity.class);
        // FLAG_ACTIVITY_NEW_TASK is needed because context may not be an Activity, and Android
        // refuses a plain start from a non-Activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
	}


	/**
	 * Closes the panel before launching. The target activity is looked up in the package returned
	 * by NetworkUtil.getYoukuPackageName. If the start throws, the catch shows a toast instead.
	 */
	private void openGamePresent(){
        SdkApiClient.getInstance().reportAppSource("2");
        // This runs before the try, so the panel closes even when the launch below fails.
        closeDialog("yes");
        hideSlots();
        try {
            ComponentName cn = new ComponentName(NetworkUtil.getYoukuPackageName(), "com.youku.gamecenter.GamePresentListActivity");
            Intent mIntent = new Intent();
            mIntent.setComponent(cn);
            // EXCLUDE_FROM_RECENTS keeps the launched screen out of the recent-apps list.
            mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            // The extras pass this app's package name and app id to the target activity.
            mIntent.putExtra("packagename", context.getPackageName());
            mIntent.putExtra("appId", AccountManager.getInstance().getAppId());
            context.startActivity(mIntent);
            // The preference write and the flag change come after startActivity returns, so a
            // failed launch leaves both unchanged.
            SharedPreferences sp = context.getSharedPreferences("PREF_FILE_FLOAT_PACKAGE_ID", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            editor.putString("PREF_FILE_FLOAT_PACKAGE_ID", AccountManager.getInstance().getFloatPackageId());
            editor.commit();
            // Clearing index 0 makes type 1 use normalIcons[0] instead of activeIcons[0] wherever
            // this array is read later.
            promptFlags[0] = false;
        } catch (Exception e) {
            Toast.makeText(context, "请下载最新的优酷视频客户端！", 2*1000).show();
            e.printStackTrace();
        }
    }
 
    /**
     * Mode "preCenter" makes closeDialog send the float broadcast instead of re-showing the float
     * button.
     */
    private void openPreCenter(){
        closeDialog("preCenter");
        hideSlots();
    }
    
    private void openVipPage(){
        SdkApiClient.getInstance().reportAppSource("9");
        closeDialog("yes");
        hideSlots();
        Intent intent = new Intent(context, WebViewVipActivity.class);
        intent.putExtra("url",  AccountManager.getInstance().getVipUrl());
        intent.putExtra("fromForum", true);
        // With CLEAR_TOP, when WebViewVipActivity is already in the task the activities above it
        // are finished instead of a copy being stacked on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }
    
    /**
     * Uses the same mapping and icon rule as showSlotIcons, and also brings moreView back when
     * nameTooLong is set, since hideSlots leaves it GONE.
     */
    private void showEnabledSlots(){
        for(int i=1; i<=size; i++){
           if(enabledFlags[i-1]){
                int type = i;
                if(itemIds.length != 0)
                    if(itemIdList.contains(""+type)){
                        for(int j=1; j<=itemIds.length; j++){
                            // The loop does not break, so an id listed twice fills both of its
                            // slots; positions above 8 fall to default and show nothing.
                            if(Integer.parseInt(itemIds[j-1]) == type){
                                switch(j){
                                      case 3:
                                          slotIcon3.setVisibility(View.VISIBLE);
                                          // Example: type 1 with promptFlags[0] set gets
                                          // activeIcons[0]; with the flag clear it gets
                                          // normalIcons[0].
                                          if(type == 1 && promptFlags[0])
                                              slotIcon3.setBackgroundResource(activeIcons[0]);
                                          else if(type == 4 && promptFlags[1])
                                              slotIcon3.setBackgroundResource(activeIcons[1]);
                                          else
                                              slotIcon3.setBackgroundResource(normalIcons[type-1]);
                                          break;
                                      case 4:
                                          slotIcon4.setVisibility(View.VISIBLE);
                                          if(type == 1 && promptFlags[0])
                                              slotIcon4.setBackgroundResource(activeIcons[0]);
                                          else if(type == 4 && promptFlags[1])
                                              slotIcon4.setBackgroundResource(activeIcons[1]);
                                          else
                                              slotIcon4.setBackgroundResource(normalIcons[type-1]);
                                          break;
                                      case 5:
                                          slotIcon5.setVisibility(View.VISIBLE);
                                          if(type == 1 && promptFlags[0])
                                              slotIcon5.setBackgroundResource(activeIcons[0]);
                                          else if(type == 4 && promptFlags[1])
                                              slotIcon5.setBackgroundResource(activeIcons[1]);
                                          else
                                              slotIcon5.setBackgroundResource(normalIcons[type-1]);
                                          break;
                                      case 1:
                                          slotIcon1.setVisibility(View.VISIBLE);
                                          if(type == 1 && promptFlags[0])
                                              slotIcon1.setBackgroundResource(activeIcons[0]);
                                          else if(type == 4 && promptFlags[1])
                                              slotIcon1.setBackgroundResource(activeIcons[1]);
                                          else
                                              slotIcon1.setBackgroundResource(normalIcons[type-1]);
                                          break;
                                      case 2:
                                          slotIcon2.setVisibility(View.VISIBLE);
                                          if(type == 1 && promptFlags[0])
                                              slotIcon2.setBackgroundResource(activeIcons[0]);
                                          else if(type == 4 && promptFlags[1])
                                              slotIcon2.setBackgroundResource(activeIcons[1]);
                                          else
                                              slotIcon2.setBackgroundResource(normalIcons[type-1]);
                                          break;
                                      case 6:
                                          slotIcon6.setVisibility(View.VISIBLE);
                                          if(type == 1 && promptFlags[0])
                                              slotIcon6.setBackgroundResource(activeIcons[0]);
                                          else if(type == 4 && promptFlags[1])
                                              slotIcon6.setBackgroundResource(activeIcons[1]);
                                          else
                                              slotIcon6.setBackgroundResource(normalIcons[type-1]);
                                          break;
                                      case 7:
                                          slotIcon7.setVisibility(View.VISIBLE);
                                          if(type == 1 && promptFlags[0])
                                              slotIcon7.setBackgroundResource(activeIcons[0]);
                                          else if(type == 4 && promptFlags[1])
                                              slotIcon7.setBackgroundResource(activeIcons[1]);
                                          else
                                              slotIcon7.setBackgroundResource(normalIcons[type-1]);
                                          break;
                                      case 8:
                                          slotIcon8.setVisibility(View.VISIBLE);
                                          if(type == 1 && promptFlags[0])
                                              slotIcon8.setBackgroundResource(activeIcons[0]);
                                          else if(type == 4 && promptFlags[1])
                                              slotIcon8.setBackgroundResource(activeIcons[1]);
                                          else
                                              slotIcon8.setBackgroundResource(normalIcons[type-1]);
                                          break;
                                      default:
                                          break;
                                }
                            }
                        }
                    }
               }
           }
          if(nameTooLong)
              moreView.setVisibility(View.VISIBLE);
    }
    /**
     * Package-private so handleAction can call it. It walks types 1 to size and their matching
     * positions like the show passes, but sets GONE, then resets spareIcon, moreView and possibly
     * extraRow.
     */
    final void hideSlots(){
        for(int i=1; i<=size; i++){
                int type = i;
                if(itemIds.length != 0)
                    if(itemIdList.contains(""+type)){
                        for(int j=1; j<=itemIds.length; j++){
                            if(Integer.parseInt(itemIds[j-1]) == type){
                                switch(j){
                                      case 3:
                                          slotIcon3.setVisibility(View.GONE);
                                          break;
                                      case 4:
                                          slotIcon4.setVisibility(View.GONE);
                                          break;
                                      case 5:
                                          slotIcon5.setVisibility(View.GONE);
                                          break;
                                      case 1:
                                          slotIcon1.setVisibility(View.GONE);
                                          break;
                                      case 2:
                                          slotIcon2.setVisibility(View.GONE);
                                          break;
                                      case 6:
                                          slotIcon6.setVisibility(View.GONE);
                                          break;
                                      case 7:
                                          slotIcon7.setVisibility(View.GONE);
                                          break;
                                      case 8:
                                          slotIcon8.setVisibility(View.GONE);
                                          break;
                                      default:
                                          break;
                                }
                            }
                        }
                    }
               }
         // Example: with five ids left extraRow is hidden; with six or more it keeps its current
         // visibility.
         if(itemIds.length < 6)
             extraRow.setVisibility(View.GONE);
         // INVISIBLE keeps the spare icon's space in the layout, unlike GONE.
         spareIcon.setVisibility(View.INVISIBLE);
         // Hidden every time; callers that need it back check nameTooLong afterwards, as
         // buildDialog and showEnabledSlots do.
         moreView.setVisibility(View.GONE);
       }

    /**
     * Same slot and extraRow reset as hideSlots, but spareIcon and moreView are left as they are.
     */
    private void hideSlotItems(){
        for(int i=1; i<=size; i++){
                int type = i;
                if(itemIds.length != 0)
                    if(itemIdList.contains(""+type)){
                        for(int j=1; j<=itemIds.length; j++){
                            if(Integer.parseInt(itemIds[j-1]) == type){
                                switch(j){
                                      case 1:
                                          slotIcon1.setVisibility(View.GONE);
                                          break;
                                      case 2:
                                          slotIcon2.setVisibility(View.GONE);
                                          break;
                                      case 3:
                                          slotIcon3.setVisibility(View.GONE);
                                          break;
                                      case 4:
                                          slotIcon4.setVisibility(View.GONE);
                                          break;
                                      case 5:
                                          slotIcon5.setVisibility(View.GONE);
                                          break;
                                      case 6:
                                          slotIcon6.setVisibility(View.GONE);
                                          break;
                                      case 7:
                                          slotIcon7.setVisibility(View.GONE);
                                          break;
                                      case 8:
                                          slotIcon8.setVisibility(View.GONE);
                                          break;
                                      default:
                                          break;
                                }
                            }
                        }
                    }
               }
         if(itemIds.length < 6)
             extraRow.setVisibility(View.GONE);
    }

     // Drops the configured items whose enabled flag is off.
     private void buildItemList(){
    	 StringBuilder temp = new StringBuilder();
         String remove = "";
         // With no ids there is nothing to filter, and itemIds and itemIdList stay as showDialog
         // split them.
         if(itemIds.length != 0){
         	 // For each disabled type present, the first position holding it is recorded as a
         	 // zero-based index; itemIds {"1","4","9"} with type 4 disabled records "1,".
         	 for(int i=1; i<=size; i++){
                 if(itemIdList.contains(""+i) && !enabledFlags[i-1])
                     for(int j=1; j<=itemIds.length; j++){
                         if(Integer.parseInt(itemIds[j-1]) == i){
                             temp.append((j-1)+",");
                             // break records only the first position of a disabled id; removeItems
                             // later removes by value.
                             break;
                         }
                  }
             }
             remove = temp.toString();
             if(!"".equals(remove)){
                 // Drops the trailing comma, so "1," becomes "1" and "0,2," becomes "0,2".
                 remove = remove.substring(0, remove.length()-1);
                 String[] positions = remove.split(",");
                 // The indexes pass through NetworkUtil.normalizeIndexes, and removeItems reads
                 // each result as an index into itemIds.
                 positions = NetworkUtil.normalizeIndexes(positions);
                 removeItems(itemIds, positions);
             }
          }
     }
     /**
      * Turns each index in toRemove into its id, removes those ids by value from a copy and
      * rebuilds itemIdList and itemIds together. Trace: all {"1","4","9"} with toRemove {"1"}
      * removes "4", leaving "1,9" and {"1","9"}.
      */
     private void removeItems(String[] all, String[] toRemove){
         List after = new ArrayList();
         StringBuilder temp = new StringBuilder();
         int i;
         for(i=1; i<=all.length; i++)
             after.add(all[i-1]);
         for(i=1; i<=toRemove.length; i++){
             // Each entry must parse to an index inside all, or parseInt or the array access
             // throws.
             temp.append(all[Integer.parseInt(toRemove[i-1])]);
             if(i != toRemove.length)
                 temp.append(",");
         }
         String[] forRemove = temp.toString().split(",");
         for(i=1; i<=forRemove.length; i++)
             after.remove(forRemove[i-1]);
         temp = new StringBuilder();
         for(i=1; i<=after.size(); i++){
             temp.append((String)after.get(i-1));
             if(i != after.size())
                 temp.append(",");
        } 
        // Both fields are replaced together; the show and hide passes and the slot listeners read
        // them from here on.
        itemIdList = temp.toString();
        itemIds = temp.toString().split(",");
    }
     
     /**
      * Hides slot number 1 to 8 directly, without consulting itemIds; any other number does
      * nothing.
      */
     private void hideSlot(int slot){
				  switch(slot){
                         case 3:
                              slotIcon3.setVisibility(View.GONE);
                              break;
                         case 4:
                              slotIcon4.setVisibility(View.GONE);
                              break;
                         case 5:
                              slotIcon5.setVisibility(View.GONE);
                              break;
                         case 1:
                              slotIcon1.setVisibility(View.GONE);
                              break;
                         case 2:
                              slotIcon2.setVisibility(View.GONE);
                              break;
                         case 6:
                              slotIcon6.setVisibility(View.GONE);
                              break;
                         case 7:
                              slotIcon7.setVisibility(View.GONE);
                              break;
                         case 8:
                              slotIcon8.setVisibility(View.GONE);
                              break;
                         default:
                              break;
                  }
      }
     
     /**
      * Hides every slot whose id equals type, with no enabledFlags or size check; contains only
      * pre-filters before the exact parseInt match.
      */
     private void hideSlotFor(int type){
         if(itemIds.length != 0)
             if(itemIdList.contains(""+type)){
                 for(int j=1; j<=itemIds.length; j++){
                     if(Integer.parseInt(itemIds[j-1]) == type){
                    	 switch(j){
                         case 3:
                             slotIcon3.setVisibility(View.GONE);
                             break;
                         case 4:
                             slotIcon4.setVisibility(View.GONE);
                             break;
                         case 5:
                             slotIcon5.setVisibility(View.GONE);
                             break;
                         case 1:
                             slotIcon1.setVisibility(View.GONE);
                             break;
                         case 2:
                             slotIcon2.setVisibility(View.GONE);
                             break;
                         case 6:
                             slotIcon6.setVisibility(View.GONE);
                             break;
                         case 7:
                             slotIcon7.setVisibility(View.GONE);
                             break;
                         case 8:
                             slotIcon8.setVisibility(View.GONE);
                             break;
                         default:
                             break;
                    	 }
                     }
                 }
             }
    }
    
     /**
      * For each enabled type from 1 to size, finds every position j whose id equals it and makes
      * slot j visible with its icon. Trace: itemIds {"4","2"} with promptFlags {false,true} puts
      * type 2 in slot 2 with normalIcons[1] and type 4 in slot 1 with activeIcons[1].
      */
     private void showSlotIcons(){
          for(int i=1; i<=size; i++){
             // Disabled types are already gone from itemIds after buildItemList; this check skips
             // them again and needs enabledFlags to cover 1 to size.
             if(enabledFlags[i-1]){
                  int type = i;
                  if(itemIds.length != 0)
                      if(itemIdList.contains(""+type)){
                          for(int j=1; j<=itemIds.length; j++){
                              if(Integer.parseInt(itemIds[j-1]) == type){
                                  switch(j){
                                        case 3:
                                              slotIcon3.setVisibility(View.VISIBLE);
                                              // Type 1 uses activeIcons[0] while promptFlags[0] is
                                              // set, type 4 uses activeIcons[1] while
                                              // promptFlags[1] is set, and anything else uses
                                              // normalIcons[type-1], which must exist for every
                                              // type shown.
                                              if(type == 1 && promptFlags[0])
                                                  slotIcon3.setBackgroundResource(activeIcons[0]);
                                              else if(type == 4 && promptFlags[1])
                                                  slotIcon3.setBackgroundResource(activeIcons[1]);
                                              else
                                                  slotIcon3.setBackgroundResource(normalIcons[type-1]);
                                              break;
                                        case 4:
                                              slotIcon4.setVisibility(View.VISIBLE);
                                              if(type == 1 && promptFlags[0])
                                                  slotIcon4.setBackgroundResource(activeIcons[0]);
                                              else if(type == 4 && promptFlags[1])
                                                  slotIcon4.setBackgroundResource(activeIcons[1]);
                                              else
                                                  slotIcon4.setBackgroundResource(normalIcons[type-1]);
                                              break;
                                        case 1:
                                              slotIcon1.setVisibility(View.VISIBLE);
                                              if(type == 1 && promptFlags[0])
                                                  slotIcon1.setBackgroundResource(activeIcons[0]);
                                              else if(type == 4 && promptFlags[1])
                                                  slotIcon1.setBackgroundResource(activeIcons[1]);
                                              else
                                                  slotIcon1.setBackgroundResource(normalIcons[type-1]);
                                              break;
                                        case 2:
                                              slotIcon2.setVisibility(View.VISIBLE);
                                              if(type == 1 && promptFlags[0])
                                                  slotIcon2.setBackgroundResource(activeIcons[0]);
                                              else if(type == 4 && promptFlags[1])
                                                  slotIcon2.setBackgroundResource(activeIcons[1]);
                                              else
                                                  slotIcon2.setBackgroundResource(normalIcons[type-1]);
                                              break;
                                        case 5:
                                              slotIcon5.setVisibility(View.VISIBLE);
                                              if(type == 1 && promptFlags[0])
                                                  slotIcon5.setBackgroundResource(activeIcons[0]);
                                              else if(type == 4 && promptFlags[1])
                                                  slotIcon5.setBackgroundResource(activeIcons[1]);
                                              else
                                                  slotIcon5.setBackgroundResource(normalIcons[type-1]);
                                              break;
                                        case 6:
                                              slotIcon6.setVisibility(View.VISIBLE);
                                              if(type == 1 && promptFlags[0])
                                                  slotIcon6.setBackgroundResource(activeIcons[0]);
                                              else if(type == 4 && promptFlags[1])
                                                  slotIcon6.setBackgroundResource(activeIcons[1]);
                                              else
                                                  slotIcon6.setBackgroundResource(normalIcons[type-1]);
                                              break;
                                        case 7:
                                              slotIcon7.setVisibility(View.VISIBLE);
                                              if(type == 1 && promptFlags[0])
                                                  slotIcon7.setBackgroundResource(activeIcons[0]);
                                              else if(type == 4 && promptFlags[1])
                                                  slotIcon7.setBackgroundResource(activeIcons[1]);
                                              else
                                                  slotIcon7.setBackgroundResource(normalIcons[type-1]);
                                              break;
                                        case 8:
                                              slotIcon8.setVisibility(View.VISIBLE);
                                              if(type == 1 && promptFlags[0])
                                                  slotIcon8.setBackgroundResource(activeIcons[0]);
                                              else if(type == 4 && promptFlags[1])
                                                  slotIcon8.setBackgroundResource(activeIcons[1]);
                                              else
                                                  slotIcon8.setBackgroundResource(normalIcons[type-1]);
                                              break;
                                        default:
                                              break;
                                  } 
                              }
                          }
                      }
                }
            }
         }
     
     /**
      * Shows the slot or slots holding type with the same icon rule as showSlotIcons, but ignores
      * enabledFlags and size.
      */
     private void showSlotFor(int type){
         if(itemIds.length != 0)
             if(itemIdList.contains(""+type)){
                 for(int j=1; j<=itemIds.length; j++){
                     if(Integer.parseInt(itemIds[j-1]) == type){
                         switch(j){
                         case 3:
                         slotIcon3.setVisibility(View.VISIBLE);
                         if(type == 1 && promptFlags[0])
                             slotIcon3.setBackgroundResource(activeIcons[0]);
                         else if(type == 4 && promptFlags[1])
                             slotIcon3.setBackgroundResource(activeIcons[1]);
                         else
                             slotIcon3.setBackgroundResource(normalIcons[type-1]);
                         break;
                         case 4:
                         slotIcon4.setVisibility(View.VISIBLE);
                         if(type == 1 && promptFlags[0])
                             slotIcon4.setBackgroundResource(activeIcons[0]);
                         else if(type == 4 && promptFlags[1])
                             slotIcon4.setBackgroundResource(activeIcons[1]);
                         else
                             slotIcon4.setBackgroundResource(normalIcons[type-1]);
                         break;
                         case 1:
                         slotIcon1.setVisibility(View.VISIBLE);
                         if(type == 1 && promptFlags[0])
                             slotIcon1.setBackgroundResource(activeIcons[0]);
                         else if(type == 4 && promptFlags[1])
                             slotIcon1.setBackgroundResource(activeIcons[1]);
                         else
                             slotIcon1.setBackgroundResource(normalIcons[type-1]);
                         break;
                         case 2:
                         slotIcon2.setVisibility(View.VISIBLE);
                         if(type == 1 && promptFlags[0])
                             slotIcon2.setBackgroundResource(activeIcons[0]);
                         else if(type == 4 && promptFlags[1])
                             slotIcon2.setBackgroundResource(activeIcons[1]);
                         else
                             slotIcon2.setBackgroundResource(normalIcons[type-1]);
                         break;
                         case 5:
                         slotIcon5.setVisibility(View.VISIBLE);
                         if(type == 1 && promptFlags[0])
                             slotIcon5.setBackgroundResource(activeIcons[0]);
                         else if(type == 4 && promptFlags[1])
                             slotIcon5.setBackgroundResource(activeIcons[1]);
                         else
                             slotIcon5.setBackgroundResource(normalIcons[type-1]);
                         break;
                         case 6:
                         slotIcon6.setVisibility(View.VISIBLE);
                         if(type == 1 && promptFlags[0])
                             slotIcon6.setBackgroundResource(activeIcons[0]);
                         else if(type == 4 && promptFlags[1])
                             slotIcon6.setBackgroundResource(activeIcons[1]);
                         else
                             slotIcon6.setBackgroundResource(normalIcons[type-1]);
                         break;
                         case 7:
                         slotIcon7.setVisibility(View.VISIBLE);
                         if(type == 1 && promptFlags[0])
                             slotIcon7.setBackgroundResource(activeIcons[0]);
                         else if(type == 4 && promptFlags[1])
                             slotIcon7.setBackgroundResource(activeIcons[1]);
                         else
                             slotIcon7.setBackgroundResource(normalIcons[type-1]);
                         break;
                         case 8:
                         slotIcon8.setVisibility(View.VISIBLE);
                         if(type == 1 && promptFlags[0])
                             slotIcon8.setBackgroundResource(activeIcons[0]);
                         else if(type == 4 && promptFlags[1])
                             slotIcon8.setBackgroundResource(activeIcons[1]);
                         else
                             slotIcon8.setBackgroundResource(normalIcons[type-1]);
                         break;
                         default:
                         break;
                         } 
                     }
                 }
             }
    }
     
     /**
      * Makes slot j visible with the icon for type without checking that itemIds[j-1] holds that
      * type; j outside 1 to 8 does nothing.
      */
     private void showSlot(int type, int j){
         switch(j){
               case 3:
                   slotIcon3.setVisibility(View.VISIBLE);
                   if(type == 1 && promptFlags[0])
                       slotIcon3.setBackgroundResource(activeIcons[0]);
                   else if(type == 4 && promptFlags[1])
                       slotIcon3.setBackgroundResource(activeIcons[1]);
                   else
                       slotIcon3.setBackgroundResource(normalIcons[type-1]);
                   break;
               case 4:
                   slotIcon4.setVisibility(View.VISIBLE);
                   if(type == 1 && promptFlags[0])
                       slotIcon4.setBackgroundResource(activeIcons[0]);
                   else if(type == 4 && promptFlags[1])
                       slotIcon4.setBackgroundResource(activeIcons[1]);
                   else
                       slotIcon4.setBackgroundResource(normalIcons[type-1]);
                   break;
               case 1:
                   slotIcon1.setVisibility(View.VISIBLE);
                   if(type == 1 && promptFlags[0])
                       slotIcon1.setBackgroundResource(activeIcons[0]);
                   else if(type == 4 && promptFlags[1])
                       slotIcon1.setBackgroundResource(activeIcons[1]);
                   else
                       slotIcon1.setBackgroundResource(normalIcons[type-1]);
                   break;
               case 2:
                   slotIcon2.setVisibility(View.VISIBLE);
                   if(type == 1 && promptFlags[0])
                       slotIcon2.setBackgroundResource(activeIcons[0]);
                   else if(type == 4 && promptFlags[1])
                       slotIcon2.setBackgroundResource(activeIcons[1]);
                   else
                       slotIcon2.setBackgroundResource(normalIcons[type-1]);
                   break;
               case 5:
                   slotIcon5.setVisibility(View.VISIBLE);
                   if(type == 1 && promptFlags[0])
                       slotIcon5.setBackgroundResource(activeIcons[0]);
                   else if(type == 4 && promptFlags[1])
                       slotIcon5.setBackgroundResource(activeIcons[1]);
                   else
                       slotIcon5.setBackgroundResource(normalIcons[type-1]);
                   break;
               case 6:
                   slotIcon6.setVisibility(View.VISIBLE);
                   if(type == 1 && promptFlags[0])
                       slotIcon6.setBackgroundResource(activeIcons[0]);
                   else if(type == 4 && promptFlags[1])
                       slotIcon6.setBackgroundResource(activeIcons[1]);
                   else
                       slotIcon6.setBackgroundResource(normalIcons[type-1]);
                   break;
               case 7:
                   slotIcon7.setVisibility(View.VISIBLE);
                   if(type == 1 && promptFlags[0])
                       slotIcon7.setBackgroundResource(activeIcons[0]);
                   else if(type == 4 && promptFlags[1])
                       slotIcon7.setBackgroundResource(activeIcons[1]);
                   else
                       slotIcon7.setBackgroundResource(normalIcons[type-1]);
                   break;
               case 8:
                   slotIcon8.setVisibility(View.VISIBLE);
                   if(type == 1 && promptFlags[0])
                       slotIcon8.setBackgroundResource(activeIcons[0]);
                   else if(type == 4 && promptFlags[1])
                       slotIcon8.setBackgroundResource(activeIcons[1]);
                   else
                       slotIcon8.setBackgroundResource(normalIcons[type-1]);
                   break;
               default:
                   break;
         } 
    }  
     
     /**
      * Reports source "3" and closes with mode "yes" before the account change is announced.
      */
     private void changeAccount()
     {
         SdkApiClient.getInstance().reportAppSource("3");
         closeDialog("yes");
         Intent intent = new Intent();
         // The action name ends with the app id, so only receivers registered for this app's
         // action get the broadcast.
         intent.setAction("android.youku.change_account" + AccountManager.getInstance().getAppId());
         intent.putExtra("android.youku.change_account", "android.youku.change_account");
         SharedPreferences sp =  context.getSharedPreferences("PREF_FILE_USER", Context.MODE_PRIVATE);
         SharedPreferences.Editor editor = sp.edit();
         editor.putString("PREF_FILE_USER_YTID", "");
         // commit writes synchronously, so the cleared value is stored before sendBroadcast runs.
         editor.commit();
         context.sendBroadcast(intent);
     }
     
     /**
      * The YKInitActivity launches here differ only in their report code and the value of the
      * "from" extra; mode "no" leaves the float button hidden while that activity runs.
      */
     private void openBindPage()
     {
         SdkApiClient.getInstance().reportAppSource("12");
         closeDialog("no");
         Intent intent = new Intent(context, YKInitActivity.class);
         intent.putExtra("from", "BindByPreCenter");
         intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
         context.startActivity(intent);
     }
 	
 	/**
 	 * Closes with mode "no", then hands the purchase to YKPlatform.buyVip with this context.
 	 */
 	private void buyVip(){
         SdkApiClient.getInstance().reportAppSource("6");
         closeDialog("no");
         YKPlatform.buyVip(context, "1");
    }
    
    /**
     * Same launch pattern as openBindPage, with its own report code and "from" value.
     */
    private void openCodePage(){
         SdkApiClient.getInstance().reportAppSource("7");
         closeDialog("no");
         Intent intent = new Intent(context, YKInitActivity.class);
         intent.putExtra("from", "CodeByPreCenter");
         intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
         context.startActivity(intent);
    }

    private void openOrderPage(){
         SdkApiClient.getInstance().reportAppSource("11");
         closeDialog("no");
         Intent intent = new Intent(context, YKInitActivity.class);
         intent.putExtra("from", "OrderByPreCenter");
         intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
         context.startActivity(intent);
    }
    
    private void openTaskPage(){
         SdkApiClient.getInstance().reportAppSource("13");
         closeDialog("no");
         Intent intent = new Intent(context, YKInitActivity.class);
         intent.putExtra("from", "TaskByPreCenter");
         intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
         context.startActivity(intent);
    }
    
    /**
     * Closes before reporting, the reverse of the other actions; the intent follows openVipPage
     * with the welfare URL instead.
     */
    private void openWelfarePage()
    {
    	 closeDialog("no");
         SdkApiClient.getInstance().reportAppSource("17");
		    Intent intent = new Intent(context, WebViewWelfareActivity.class);
	        intent.putExtra("url", AccountManager.getInstance().getWelfareUrl());
	        intent.putExtra("fromForum", true);
	        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
	        context.startActivity(intent);	     
    }
    
    /**
     * Every step sits in one try, so an exception at any point, including in reportAppSource,
     * skips the rest and is only logged.
     */
    private void openInitFromFloat(){
         try {
             SdkApiClient.getInstance().reportAppSource("8");
             closeDialog("no");
             // Clears the type 4 prompt after closeDialog has already passed promptFlags to
             // AccountManager.
             this.promptFlags[1] = false;
             // Resets the slot views of the dismissed panel, as the other actions that call
             // hideSlots do.
             hideSlots();
             Intent intent = new Intent(context, YKInitActivity.class);
             intent.putExtra("from", "FloatService");
             intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
             context.startActivity(intent);
         } catch (Exception e) {
             e.printStackTrace();
             Logger.verboseDefault("粗错了");
         }
    }
    
}
